package io.drasanex.core.data;

/**
 * Defines an Amazon S3 data source connector that connects to Amazon S3 data.
 */
public class RVS3DataSource extends RVDashboardDataSource
{
    /**
     * The key that identifies the S3 data source in dashboard.
     */
    public static final String PROVIDER_KEY = "AMAZON_S3";

    /**
     * Initializes an instance of {@link RVS3DataSource}.
     */
    public RVS3DataSource()
    {
        // Region and account id start null. Nothing here requires them before use.
        super();
    }

    private String _region;
    /**
     * Returns the value passed in. setAWSAccountId, by contrast, returns nothing.
     */
    public String setRegion(String value)
    {
        _region = value;
        return value;
    }
    /**
     * The Amazon S3 region.
     */
    public String getRegion()
    {
        return _region;
    }

    private String _awsAccountId;
    public String getAWSAccountId()
    {
        return _awsAccountId;
    }

    public void setAWSAccountId(String v)
    {
        _awsAccountId = v;
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
