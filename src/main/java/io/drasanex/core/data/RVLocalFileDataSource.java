package io.drasanex.core.data;

/// <summary>
    /// Class that represents a local file data source.
    /// </summary>
    public class RVLocalFileDataSource extends RVDashboardDataSource {

        /**
         * Fixed key returned by getProviderKey for every local file source.
         */
        public static final String PROVIDER_KEY = "LOCALFILE";

        @Override
        public String getProviderKey()
        {
            return PROVIDER_KEY;
        }
    }
