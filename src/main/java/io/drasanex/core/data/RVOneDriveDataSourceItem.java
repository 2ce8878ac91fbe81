package io.drasanex.core.data;

/// <summary>
/// OneDrive data source item.
/// </summary>
    public class RVOneDriveDataSourceItem extends RVDataSourceItem implements IRVResourceItem
    {
        /* Properties */
        private String _identifier;

        /// <summary>
        /// Creates a new instance.
        /// </summary>
        public RVOneDriveDataSourceItem()
        {
            // Without an argument, the item builds its own OneDrive source. Use the other
            // constructor to share one.
            super(new RVOneDriveDataSource());
        }

        /// <summary>
        /// Creates a new instance.
        /// </summary>
        /// <param name="ds">A OneDrive data source.</param>
        public RVOneDriveDataSourceItem(RVOneDriveDataSource ds)
        {
            // The given source goes straight to the base class, so several items can share one
            // source.
            super(ds);
        }

        /// <summary>
        /// If set, gets or sets the identifier to use to retrieve data for this item, otherwise null.
        /// </summary>
        public String setIdentifier(String _identifier) {
            this._identifier = _identifier;
            return _identifier;
        }

        public String getIdentifier() {
            return _identifier;
        }
    }
