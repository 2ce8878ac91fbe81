package io.drasanex.core.data;

/**
 * A marker interface to indicate the type of a resource item
 * used inside a RVResourceBasedDataSourceItem.
 */
public interface IRVResourceItem {
}
