/*
 * Holds the JSON property keys shared by several data source and item serializers in this package,
 * so that a writer and its reader agree on the exact spelling. The values are case-sensitive: most
 * are capitalized, but REGION is lower-case and the two _rp keys begin with an underscore.
 * Changing a value changes the serialized format on both sides.
 */
package io.drasanex.core.impl.serializers;

final class PropertyNames {
  static final String HOST = "Host";
  static final String PORT = "Port";
  static final String DATABASE = "Database";
  static final String SCHEMA = "Schema";
  static final String CATALOG = "Catalog";
  static final String TABLE = "Table";
  static final String PROCEDURE = "Procedure";
  static final String FUNCTION = "Function";
  static final String RP_CUSTOM_QUERY = "RPCustomQuery";
  static final String URL = "Url";
  static final String _RP_USE_ANONYMOUS_AUTHENTICATION = "_rpUseAnonymousAuthentication";
  static final String _RP_USE_PREEMPTIVE_AUTHENTICATION = "_rpUsePreemptiveAuthentication";
  static final String TRUST_SERVER_CERTIFICATE = "TrustServerCertificate";
  static final String ENCRYPT = "Encrypt";
  static final String REGION = "region";
  static final String MODE = "Mode";
  static final String CUBE = "Cube";
  static final String PATH = "Path";
  static final String IDENTIFIER = "Identifier";
  static final String ITEM_TYPE = "ItemType";
  static final String WEB_URL = "WebUrl";
  static final String LIST_URL = "ListUrl";
  static final String LIST_NAME = "ListName";
  static final String IS_LIBRARY = "IsLibrary";
  static final String VIEW = "View";
  static final String LIST_ITEM_ID = "ListItemId";
  static final String LIST_ITEM_URL = "ListItemUrl";
  static final String IS_FOLDER = "IsFolder";
  static final String ASSET_CONTENT_TYPE = "AssetContentType";
  static final String FOLDER_RELATIVE_PATH = "FolderRelativePath";
  static final String USER_ID = "UserId";
  static final String ENTITY = "Entity";
  static final String ORGANIZATION = "Organization";
  static final String DATA_SOURCE_ID = "DataSourceId";

  /**
   * Private so that the class only serves as a holder of constants and cannot be instantiated.
   */
  private PropertyNames() {}
}
