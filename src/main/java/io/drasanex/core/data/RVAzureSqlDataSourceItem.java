package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an Azure SQL table.
 */
public class RVAzureSqlDataSourceItem extends RVSqlServerDataSourceItem {

    /**
     * The typed constructor only accepts an Azure SQL source.
     */
    public RVAzureSqlDataSourceItem(RVAzureSqlDataSource dataSource) {
        super(dataSource);
    }
}
