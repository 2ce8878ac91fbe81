/*
 * Tabular data made of a column schema plus rows, where each row is an iterable of cell values.
 */
package io.drasanex.core.data;

public interface IRVInMemoryData {
    Iterable<RVSchemaColumn> getSchema();
    Iterable<Iterable<Object>> getData();
}
