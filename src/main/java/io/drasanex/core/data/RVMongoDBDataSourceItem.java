package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a MongoDB collection.
 */
public class RVMongoDBDataSourceItem extends RVDataSourceItem {
    private String _collection;
    private String _customQuery;

    public RVMongoDBDataSourceItem(RVMongoDBDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The name of the collection.
     */
    public String setCollection(String value) {
        _collection = value;
        return value;
    }

    public String getCollection() {
        return _collection;
    }

    /**
     * The custom query run on the collection.
     */
    public String setCustomQuery(String value) {
        _customQuery = value;
        return value;
    }

    public String getCustomQuery() {
        return _customQuery;
    }
}
