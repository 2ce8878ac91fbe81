package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a SharePoint list.
*/
public abstract class RVBaseSharePointDataSourceItem extends RVDataSourceItem {
	
	/**
	 * Shared base for SharePoint items; the constructor requires a SharePoint source.
	 */
	public RVBaseSharePointDataSourceItem(RVSharePointDataSource dataSource) {
		super(dataSource);
	}
	
}
