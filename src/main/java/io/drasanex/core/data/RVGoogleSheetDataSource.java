package io.drasanex.core.data;

/// <summary>
    /// Represents a Google sheet data source.
    /// </summary>
    public class RVGoogleSheetDataSource extends RVExcelDataSource
    {
        /// <summary>
        /// The credential provider key that identifies a Google Sheets data source information.
        /// </summary>
        public  static final String PROVIDER_KEY = "GOOGLESHEETLOCALFILEPROVIDER";

        /// <summary>
        /// Gets the credential provider key that identifies a Google Sheets data source information.
        /// </summary>
        @Override
        public String getProviderKey() {
            // Replaces the key the Excel base class would report, so Google sheet sources are
            // identified by their own constant.
            return PROVIDER_KEY;
        }
    }
