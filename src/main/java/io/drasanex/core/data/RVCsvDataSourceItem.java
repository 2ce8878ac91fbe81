/*
 * Data source item for a CSV file. It always binds a new CSV data source to the given resource and
 * adds settings for date format, encoding and separator.
 */
package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a CSV file.
 */
public class RVCsvDataSourceItem extends RVResourceBasedDataSourceItem {
	
	public RVCsvDataSourceItem(IRVResourceItem resourceItem) {
		// Each instance gets its own RVCsvDataSource, and the resource item is passed unchanged to
		// the base class.
		super(new RVCsvDataSource(), resourceItem);
	}
	
	/**
	 * Date format, encoding and separator all stay null until they are set.
	 */
	private String _dateFormat;
	
	public String setDateFormat(String value) {
		return _dateFormat = value;
	}
	
	public String getDateFormat() {
		return _dateFormat;
	}
	
	private String _encoding;
	
	public String setEncoding(String value) {
		return _encoding = value;
	}
	
	public String getEncoding() {
		return _encoding;
	}
	
	private String _separator;
	
	public String setSeparator(String value) {
		return _separator = value;
	}
	
	public String getSeparator() {
		return _separator;
	}		
}
