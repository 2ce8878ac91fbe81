package io.drasanex.core.data;

public class RVDatabricksDataSourceItem extends RVSqlPDSDataSourceItem {
    /**
     * Null until set; it is not taken from the data source.
     */
    private String schema;

    public RVDatabricksDataSourceItem(RVDatabricksDataSource dataSource){
        super(dataSource);
    }

    /**
     * The schema or database name.
     */
    public String getSchema() {
        return schema;
    }
    /**
     * The schema or database name.
     */
    public void setSchema(String value) {
        this.schema = value;
    }
}
