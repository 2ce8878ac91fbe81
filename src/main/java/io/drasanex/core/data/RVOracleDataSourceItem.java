package io.drasanex.core.data;

    /// <summary>
    /// Class that represents an Oracle data source item.
    /// </summary>
    public class RVOracleDataSourceItem extends RVSqlBasedDataSourceItem {
        /// <summary>
        /// Creates a new instance.
        /// </summary>
        /// <param name="dataSource">A <see cref="RVOracleDataSource"/> instance, typically created on <see cref="IRVDashboardProvider.CreateDataSourceInfoAsync(String, CancellationToken)"/>.</param>
        public RVOracleDataSourceItem(RVOracleDataSource dataSource)
        {
            // Accepts either Oracle subclass, SID or service, since both extend the abstract type.
            super(dataSource);
        }
    }
