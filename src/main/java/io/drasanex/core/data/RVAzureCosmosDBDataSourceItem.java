package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an Azure Cosmos DB container.
 */
public class RVAzureCosmosDBDataSourceItem extends RVDataSourceItem {
    private String _database;
    private String _container;

    public RVAzureCosmosDBDataSourceItem(RVAzureCosmosDBDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The name of the database.
     */
    public String setDatabase(String value) {
        _database = value;
        return value;
    }

    public String getDatabase() {
        return _database;
    }

    /**
     * The name of the container.
     */
    public String setContainer(String value) {
        _container = value;
        return value;
    }

    public String getContainer() {
        return _container;
    }
}
