package io.drasanex.core.data;

import java.util.HashMap;

/// <summary>
/// Class that represents a Amazon Redshift data source item.
/// </summary>
    public class RVRedshiftDataSourceItem extends RVSqlBasedDataSourceItem {

        /* Properties */
        private String _schema;
        private String _functionName;
        private HashMap<String, Object> _functionParameters;

        /**
         * Creates a new instance.
         * @param dataSource An Amazon Redshift data source.
         */
        public RVRedshiftDataSourceItem(RVRedshiftDataSource dataSource) {
            // Schema, function name and parameters start null. Nothing is copied from the source's
            // schema or database.
            super(dataSource);
        }

        /**
         * If set, gets or sets the schema to use to retrieve data, otherwise null.
         */
        public String setSchema(String _schema) {
            this._schema = _schema;
            return _schema;
        }

        public String getSchema() {
            return _schema;
        }

        /**
         * Gets or sets the stored Function name to use to retrieve data, otherwise null.
         */
        public String setFunctionName(String _functionName) {
            this._functionName = _functionName;
            return _functionName;
        }

        public String getFunctionName() {
            return _functionName;
        }

        /**
         * Gets or sets the stored Function parameters to use to retrieve data, otherwise null.
         */
        public HashMap<String,Object> setFunctionParameters(HashMap<String,Object> _functionParameters) {
            // The map is stored by reference, so the caller's later edits show up here. Null means
            // no function parameters are set.
            this._functionParameters = _functionParameters;
            return _functionParameters;
        }

        public HashMap<String,Object> getFunctionParameters() {
            return _functionParameters;
        }



}
