/*
 * Defines string keys for engine settings, and RevealSettings stores its typed values in a map
 * under these keys, so each setter and getter pair shares one key.
 */
package io.drasanex.core;

public class RevealEngineConstants {
    /**
     * The key string here differs from the constant name, so code must refer to the constant
     * rather than retyping its name.
     */
    public static final String LOCAL_FILE_ROOT_DIR_PROPERTY = "LOCALFILE_ROOT_DIR";
    public static final String MAX_DOWNLOAD_SIZE = "MAX_DOWNLOAD_SIZE";
    public static final String MAX_IN_MEMORY_CELLS = "MAX_IN_MEMORY_CELLS";
    public static final String MAX_STORAGE_CELLS = "MAX_STORAGE_CELLS";
    public static final String MAX_TOTAL_STRINGS_SIZE = "MAX_TOTAL_STRINGS_SIZE";
    public static final String MAX_STRING_CELL_SIZE = "MAX_STRING_CELL_SIZE";
    /**
     * The stored key is FILTER_MAX_ELEMENTS, not MAX_FILTER_SIZE.
     */
    public static final String MAX_FILTER_SIZE = "FILTER_MAX_ELEMENTS";

    public static final String CACHE_PATH = "CACHE_PATH";
    public static final String LOG_DIR = "LOG_DIR";

    public static final String LOG_LEVEL = "LOG_LEVEL";

    public static final String LEGACY_CACHE_ENABLED = "LEGACY_CACHE_ENABLED";

    public static final String CACHE_ENCRYPTION_ENABLED = "CACHE_ENCRYPTION_ENABLED";
    public static final String CACHE_ENCRYPTION_PASSWORD = "CACHE_ENCRYPTION_PASSWORD";
    public static final String REDIS_OPTIONS = "REDIS_OPTIONS";

}
