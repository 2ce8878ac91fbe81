package io.drasanex.core.data;

import java.util.HashMap;

/// <summary>
/// Class that represents a in-memory data source item.
/// These objects are associated with the data source items registered previously with IRVDashboardProvider.RegisterDatasetAsync().
///
/// <para/>This class does not contain the actual data source information. Instead, it contains the mapping between the data source
/// item and the data source registered with IRVDashboardProvider.RegisterDatasetAsync().
/// </summary>
public class RVInMemoryDataSourceItem extends RVDataSourceItem {
    /**
     * The key that identifies the dataset that was registed with IRVDashboardProvider.RegisterDatasetAsync().
     */
    private String _datasetId;

    /// <summary>
    /// A dictionary for every DS parameters to use
    ///  - Dictionary Key = parameter Name
    ///  - Dictionnary Value = parameter Value
    ///  </summary>
    private HashMap<String, Object> _parameters;

    /**
     * Creates a new instance.
     * @param datasetId - The key that identifies the dataset that was registred with IRVDashboardProvider.regidsterDatasetAsync().
     */
    public RVInMemoryDataSourceItem(String datasetId)
    {
        // Each item gets a fresh in-memory data source of its own.
        super(new RVInMemoryDataSource());
        // The dataset id doubles as the item id, so both hold the same value after construction.
        // Changing either one later through its setter does not update the other.
        setDatasetId(datasetId);
        super.setId(datasetId);
    }

    /**
     * Gets or sets the key that identifies the dataset that was registed with IRVDashboardProvider.RegisterDatasetAsync().
     */
    public String setDatasetId(String _datasetId) {
        this._datasetId = _datasetId;
        return _datasetId;
    }

    public String getDatasetId() {
        return _datasetId;
    }

    /**
     * Gets or sets a dictionnary containing parameters and parameter's values for the data source
     * The dictionary key represents the parameter name and the dictionary value represents the parameter value
     */
    public HashMap<String,Object> setParameters(HashMap<String, Object> _parameters) {
        // Stores the map itself, so the caller's later edits show up here. It stays null until
        // set.
        this._parameters = _parameters;
        return _parameters;
    }

    public HashMap<String,Object> getParameters() {
        return _parameters;
    }

}
