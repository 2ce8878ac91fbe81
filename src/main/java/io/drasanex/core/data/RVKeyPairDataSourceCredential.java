package io.drasanex.core.data;

    /// <summary>
    /// Key pair authentication credential.
    /// </summary>
    /// <remarks>
    /// You can use key-pair authentication credentials with Snowflake data sources x-www-form-urlencoded forms.
    /// </remarks>
    public class RVKeyPairDataSourceCredential implements IRVDataSourceCredential {
        private String userName;
        private String privateKey;

        /// <summary>
        /// Create a new instance.
        /// </summary>
        public RVKeyPairDataSourceCredential(String userName, String privateKey)
        {
            // Both values are kept as given, with no null or format check. There are no setters,
            // so they stay fixed after construction.
            this.userName = userName;
            this.privateKey = privateKey;
        }

        /// <summary>
        /// Gets the username.
        /// </summary>
        public String getUserName() {
            return userName;
        }

        /// <summary>
        /// Gets the private key.
        /// </summary>
        public String getPrivateKey() {
            return privateKey;
        }
    }
