package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an ClickHouse table.
 */
public class RVClickHouseDataSourceItem extends RVSqlPDSDataSourceItem {
	/**
	 * Adds nothing to the base item beyond requiring a ClickHouse source.
	 */
	public RVClickHouseDataSourceItem(RVClickHouseDataSource dataSource) {
		super(dataSource);
	}
}
