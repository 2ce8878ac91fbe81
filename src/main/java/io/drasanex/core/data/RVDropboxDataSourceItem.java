package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a Dropbox file.
 */
public class RVDropboxDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
	
	/**
	 * Each item creates its own Dropbox source and can serve as the resource for file items.
	 */
	public RVDropboxDataSourceItem() {
		super(new RVDropboxDataSource());
	}
	
	private String _path;
	
	/**
	 * The Dropbox file path.
	 */
	public String setPath(String value) {
		return _path = value;
	}
	
	public String getPath() {
		return _path;
	}
}
