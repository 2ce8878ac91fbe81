/*
 * Common type for credentials; it declares no members, so each implementation carries its own
 * fields.
 */
package io.drasanex.core.data;

public interface IRVDataSourceCredential {
}
