package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an Elasticsearch index.
 */
public class RVElasticsearchDataSourceItem extends RVDataSourceItem {
    private String _index;
    private String _customQuery;
    /**
     * Boxed, so it stays null until set, which is distinct from false.
     */
    private Boolean _fieldMultiValueLeniency;

    public RVElasticsearchDataSourceItem(RVElasticsearchDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The name of the index.
     */
    public String setIndex(String value) {
        _index = value;
        return value;
    }

    public String getIndex() {
        return _index;
    }

    /**
     * The custom query run on the index.
     */
    public String setCustomQuery(String value) {
        _customQuery = value;
        return value;
    }

    public String getCustomQuery() {
        return _customQuery;
    }

    /**
     * Whether fields holding several values are accepted.
     */
    public Boolean setFieldMultiValueLeniency(Boolean value) {
        _fieldMultiValueLeniency = value;
        return value;
    }

    public Boolean getFieldMultiValueLeniency() {
        return _fieldMultiValueLeniency;
    }
}
