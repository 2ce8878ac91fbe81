package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a file in Box.
 */
public class RVBoxDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
	
	/**
	 * Builds a new Box source for each item; as an IRVResourceItem the item can back CSV or Excel
	 * items.
	 */
	public RVBoxDataSourceItem() {
		super(new RVBoxDataSource());
	}
	
	private String _identifier;
	
	/**
	 * The Box file identifier.
	 */
	public String setIdentifier(String value) {
		return _identifier = value;
	}
	
	public String getIdentifier() {
		return _identifier;
	}
}
