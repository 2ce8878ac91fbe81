package io.drasanex.core.data;

/// <summary>
/// Class that represents a Postgres data source.
/// </summary>
/// <remarks>
/// The credential provider key that identifies a Postgres data source information.
///
/// Here's an example:
///
/// <code language="c#">
///     RVPostgresDataSource ds = new RVPostgresDataSource();
///
///     ds.setUserName("myUser");
///     ds.setHost("mydbhost");
///     ds.setPort(5432);
///     ds.setDatabase("myDB");
/// </code>
/// </remarks>
    public class RVPostgresDataSource extends RVSqlPDSDataSource {

        /**
         * Key returned for every Postgres source, whatever database or schema is set.
         */
        public static final String PROVIDER_KEY = "POSTGRES";


        /// <summary>
        /// The database service name of the database.
        /// </summary>
        private String _database;


        /// <summary>
        /// The database schema of the database.
        /// </summary>
        private String _schema;

        /// <summary>
        /// Creates a new instance.
        /// </summary>
        public RVPostgresDataSource()
        {
        }

        /// <summary>
        /// If set, gets or sets the database service name of the database to connect to, otherwise null.
        ///</summary>
        public String setDatabase(String _database) {
            // Null until set. Stored as given, with no validation.
            this._database = _database;
            return _database;
        }

        public String getDatabase() {
            return _database;
        }

        /// <summary>
        /// If set, gets or sets the database schema of the database to connect to, otherwise null.
        /// </summary>
        public String setSchema(String _schema) {
            // The source-level schema is separate from the item's own schema field. Setting one
            // does not change the other.
            this._schema = _schema;
            return _schema;
        }

        public String getSchema() {
            return _schema;
        }

        @Override
        public String getProviderKey() {
            return PROVIDER_KEY;
        }
    }
