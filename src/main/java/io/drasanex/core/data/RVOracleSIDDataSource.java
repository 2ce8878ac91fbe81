package io.drasanex.core.data;

/// <summary>
/// Class that represents an Oracle data source using a SID name.
/// </summary>
/// <remarks>
/// Here's an example:
///
/// <code language="c#">
///     RVOracleSIDDataSource ds = new RVOracleSIDDataSource();
///
///     ds.setHost("mydbhost");
///     ds.setPort(1521);
///     ds.setSID("myDB");
///     ds.setDatabase("MyTablespace")                     // Optional, to support the second database in the user credentials
///     ds.setUserName("myUser");
/// </code>
/// </remarks>
    public class RVOracleSIDDataSource extends RVOracleDataSource {
        /**
         * Null until setSID is called. This class adds only the SID to the inherited Oracle
         * settings and keeps the ORACLE key.
         */
        private String _sID;

        /// <summary>
        /// Creates a new instance.
        /// </summary>
        public RVOracleSIDDataSource()
        {
        }

        /// <summary>
            /// Gets or sets the SID of the database.
            /// </summary>
        public String setSID(String _sID) {
            // Stored as given, with no check that the SID is non-empty.
            this._sID = _sID;
            return _sID;
        }

        public String getSID() {
            return _sID;
        }
    }
