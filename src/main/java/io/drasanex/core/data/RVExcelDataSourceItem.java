package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a particular sheet/range in an Excel file.
 */
public class RVExcelDataSourceItem extends RVResourceBasedDataSourceItem {
	/**
	 * Creates a new Excel source per item; resourceItem locates the file.
	 */
	public RVExcelDataSourceItem(IRVResourceItem resourceItem) {
		super(new RVExcelDataSource(), resourceItem);
		// Excel items assume a header row unless told otherwise.
		setFirstRowContainsLabels(true);
	}
	
	private String _sheet;
	
	/**
	 * The sheet name.
	 */
	public String setSheet(String value) {
		return _sheet = value;
	}
	
	public String getSheet() {
		return _sheet;
	}

	/**
	 * Range, named range and pivot table are separate fields; setting one does not clear the
	 * others.
	 */
	private RVExcelRange _range;
	
	/**
	 * The range to import.
	 */
	public RVExcelRange setRange(RVExcelRange value) {
		return _range = value;
	}
	
	public RVExcelRange getRange() {
		return _range;
	}

	private String _namedRange;
	
	/**
	 * The name of the range to import.
	 */
	public String setNamedRange(String value) {
		return _namedRange = value;
	}
	
	public String getNamedRange() {
		return _namedRange;
	}
	
	private String _pivotTable;
	
	/**
	 * The name of the pivot table to use.
	 */
	public String setPivotTable(String value) {
		return _pivotTable = value;
	}
	
	public String getPivotTable() {
		return _pivotTable;
	}
	
	private boolean _firstRowContainsLabels;
	
	/**
	 * Whether the first row/column contains labels. 
	 */
	public boolean setFirstRowContainsLabels(boolean value) {
		return _firstRowContainsLabels = value;
	}
	
	public boolean getFirstRowContainsLabels() {
		return _firstRowContainsLabels;
	}
}
