package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVS3DataSource;
import io.drasanex.core.data.RVS3DataSourceItem;

class S3DataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVS3DataSourceItem> {
  private static final String BUCKET_NAME = "bucketName";
  private static final String KEY = "key";

  S3DataSourceItemSerializer() {
    super("AMAZON_S3");
  }

  @Override
  protected RVS3DataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
    return new RVS3DataSourceItem((RVS3DataSource)dataSource);
  }

  @Override
  protected void populateProperties(RVS3DataSourceItem dsi, ObjectNode properties) {
    /*
    The path is held as "s3://<bucketName>/<key>".
    It is written out split into the bucketName and key properties.
    */
    var path = dsi.getPath();
    if (path != null) {
      var bucketName = bucketNameFromS3Path(path);
      var key = keyFromS3Path(path);

      if (bucketName != null) {
        properties.put(BUCKET_NAME, bucketName);
      }
      if (key != null) {
        properties.put(KEY, key);
      }
    }
  }

  @Override
  protected void populateDataSourceItem(RVS3DataSourceItem dsi, ObjectNode properties) {
    var bucketName = getStringValue(properties, BUCKET_NAME);
    var key = getStringValue(properties, KEY);
    if (bucketName != null) {
      dsi.setPath(s3Path(bucketName, key));
    }
  }

  private static String s3Path(String bucketName, String key) {
    return "s3://" + bucketName + "/" + (key != null ? key : "");
  }

  private static String bucketNameFromS3Path(String s3path) {
    if (s3path != null && s3path.startsWith("s3://")) {
      String withoutScheme = s3path.substring("s3://".length());
      int slashIndex = withoutScheme.indexOf('/');
      return slashIndex > 0 ? withoutScheme.substring(0, slashIndex) : withoutScheme;
    }
    return null;
  }

  private static String keyFromS3Path(String s3path) {
    if (s3path != null && s3path.startsWith("s3://")) {
      String withoutScheme = s3path.substring("s3://".length());
      int slashIndex = withoutScheme.indexOf('/');
      if (slashIndex >= 0 && slashIndex < withoutScheme.length() - 1) {
        return withoutScheme.substring(slashIndex + 1);
      }
      return null;
    }
    return null;
  }
}
