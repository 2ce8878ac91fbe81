package io.drasanex.core.data;

/// <summary>
/// Class that represents a Amazon Redshift data source.
/// </summary>
/// <remarks>
/// The table name can be specified in the data source item (see <see cref="RVSqlBasedDataSourceItem.TableName"/> or specifying a query (see <see cref="RVSqlBasedDataSourceItem.Query"/> or <see cref="RVSqlBasedDataSourceItem.QueryRawSqlOnly"/>).
///
/// Here's an example:
///
/// <code language="c#">
///     RVRedshiftDataSource ds = new RVRedshiftDataSource();
///
///     ds.setHost("mydbhost");
///     ds.setPort(5439);
///     ds.setDatabase("myDB");
///     ds.setUserName("myUser");
///     ds.setPassword("mypassword");
/// </code>
/// </remarks>
    public class RVRedshiftDataSource extends RVSqlBasedDataSource {


        /**
         * Key returned for every Redshift source, whatever database or schema is set.
         */
        public static final String PROVIDER_KEY = "AMAZON_REDSHIFT";

        private String _database;
        private String _schema;

        /**
         * Creates a new instance.
         */
        public RVRedshiftDataSource() {
            super();
        }

        /**
         * Gets or sets the database service name of the database.
         */
        public String setDatabase(String _database) {
            // Null until set. Stored as given.
            this._database = _database;
            return _database;
        }

        public String getDatabase() {
            return _database;
        }

        /**
         * Gets or sets the database schema of the database.
         */
        public String setSchema(String _schema) {
            // This schema is separate from the item's schema field. Neither setter updates the
            // other.
            this._schema = _schema;
            return _schema;
        }

        public String getSchema() {
            return _schema;
        }

        @Override
        public String getProviderKey()
        {
            return PROVIDER_KEY;
        }
    }
