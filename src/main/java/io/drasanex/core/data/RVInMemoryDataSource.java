package io.drasanex.core.data;

/// <summary>
/// Class that represents an in-memory data source.
/// </summary>
public class RVInMemoryDataSource extends RVDashboardDataSource {

    /**
     * Key returned by getProviderKey for every in-memory source.
     */
    public static final String PROVIDER_KEY = "InMemory";

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
