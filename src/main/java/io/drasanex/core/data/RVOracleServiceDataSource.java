package io.drasanex.core.data;

/// <summary>
/// Class that represents an Oracle data source using a service name.
/// </summary>
/// <remarks>
/// Here's an example:
///
/// <code language="c#">
///     RVOracleServiceDataSource ds = new RVOracleServiceDataSource();
///
///     ds.setHost("mydbhost");
///     ds.setPort(1521);
///     ds.setService("myDB");
///     ds.setDatabase("MyTablespace")              // Optional, to support the second database in the user credentials
///     ds.setUserName("myUser");
/// </code>
/// </remarks>
 public class RVOracleServiceDataSource extends RVOracleDataSource {
        /// <summary>
        /// The service name of the database.
        /// </summary>
        private String _service;

        /// <summary>
        /// Creates a new instance.
        /// </summary>
        public RVOracleServiceDataSource()
        {
        }

        /// <summary>
            /// Gets or sets the Service name of the database.
            /// </summary>
        public String setService(String _service) {
            // Null until set and stored as given. Like the SID class, this class names the
            // database one way, and neither class checks the other.
            this._service = _service;
            return _service;
        }

        public String getService() {
            return _service;
        }
    }
