package io.drasanex.core.data;

/**
 * Class that represents a QuickBooks data source item.
 */
    public class RVQuickBooksDataSourceItem extends RVDataSourceItem {
        /** The query that represents a QuickBooks entity. */
        private String _entity;

        /**
         * Creates a new instance.
         * @param dataSource A QuickBooks data source instance, typically created on IRVDashboardProvider::createDataSourceInfoAsync(String, CancellationToken)
         */
        public RVQuickBooksDataSourceItem(RVQuickBooksDataSource dataSource){
            // The entity starts null. Nothing is taken from the data source, including its realm
            // id.
            super(dataSource);
        }

        /**
         * Gets or sets the SOQL query that represents a QuickBooks entity (a 'SELECT' statement with no aggregate 'function' clauses see https://developer.intuit.com/search?page=1&query=supoorted%20queries for more information)
         */
        public String setEntity(String value) {
            // The query text is stored verbatim. No syntax check is done here.
            this._entity = value;
            return value;
        }

        public String getEntity() {
            return _entity;
        }
    }
