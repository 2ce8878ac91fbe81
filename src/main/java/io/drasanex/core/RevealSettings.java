/*
 * Holds the configuration a Reveal server is built from: typed limits, paths and cache switches in
 * one private map keyed by RevealEngineConstants, a separate free-form map of advanced settings,
 * the plugin list, the export configuration and the license. Each typed setter puts its value
 * under its constant and the matching getter casts it back, and only those setters write that map,
 * so each cast matches the type stored. Unset values read as null. RevealServerBuilder fills one
 * instance and passes it to each server it builds.
 */
package io.drasanex.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevealSettings {
    /**
     * A HashMap accepts null values, so a key set to null and a key never set both read back as
     * null.
     */
    private final HashMap<String, Object> settings = new HashMap<>();
    /**
     * Keys here can be any string and values any object, and getAdvancedSettings returns this map
     * itself, so callers can add or remove entries through it.
     */
    private final HashMap<String, Object> advancedSettings = new HashMap<>();
    private final ArrayList<RevealPlugin> plugins = new ArrayList<>();
    private final ExportConfiguration exportConfiguration = new ExportConfiguration();
    private String license;

    /**
     * Returns null for a name that was never set.
     */
    public Object getAdvancedSetting(String settingName) {
        return advancedSettings.get(settingName);
    }

    public void setAdvancedSetting(String settingName, Object settingValue) {
        advancedSettings.put(settingName, settingValue);
    }

    public Map<String, Object> getAdvancedSettings() {
        return this.advancedSettings;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLocalFilesStoragePath() {
        return (String) settings.get(RevealEngineConstants.LOCAL_FILE_ROOT_DIR_PROPERTY);
    }

    public void setLocalFilesStoragePath(String localFilesStoragePath) {
        settings.put(RevealEngineConstants.LOCAL_FILE_ROOT_DIR_PROPERTY, localFilesStoragePath);
    }

    public Long getMaxDownloadSize() {
        return (Long) settings.get(RevealEngineConstants.MAX_DOWNLOAD_SIZE);
    }

    public void setMaxDownloadSize(Long maxDownloadSize) {
        settings.put(RevealEngineConstants.MAX_DOWNLOAD_SIZE, maxDownloadSize);
    }

    public Long getMaxInMemoryCells() {
        return (Long) settings.get(RevealEngineConstants.MAX_IN_MEMORY_CELLS);
    }

    public void setMaxInMemoryCells(Long maxInMemoryCells) {
        settings.put(RevealEngineConstants.MAX_IN_MEMORY_CELLS, maxInMemoryCells);
    }

    public Long getMaxStorageCells() {
        return (Long) settings.get(RevealEngineConstants.MAX_STORAGE_CELLS);
    }

    public void setMaxStorageCells(Long maxStorageCells) {
        settings.put(RevealEngineConstants.MAX_STORAGE_CELLS, maxStorageCells);
    }

    public Long getMaxTotalStringsSize() {
        return (Long) settings.get(RevealEngineConstants.MAX_TOTAL_STRINGS_SIZE);
    }

    public void setMaxTotalStringsSize(Long maxTotalStringsSize) {
        settings.put(RevealEngineConstants.MAX_TOTAL_STRINGS_SIZE, maxTotalStringsSize);
    }

    /**
     * This limit and the filter size are stored as Integer, while the other size and cell limits
     * are stored as Long.
     */
    public Integer getMaxStringCellSize() {
        return (Integer) settings.get(RevealEngineConstants.MAX_STRING_CELL_SIZE);
    }

    public void setMaxStringCellSize(Integer maxStringCellSize) {
        settings.put(RevealEngineConstants.MAX_STRING_CELL_SIZE, maxStringCellSize);
    }

    public String getCachePath() {
        return (String) settings.get(RevealEngineConstants.CACHE_PATH);
    }

    public void setCachePath(String cachePath) {
        settings.put(RevealEngineConstants.CACHE_PATH, cachePath);
    }

    public Integer getMaxFilterSize() {
        return (Integer) settings.get(RevealEngineConstants.MAX_FILTER_SIZE);
    }

    public void setMaxFilterSize(Integer maxFilterSize) {
        settings.put(RevealEngineConstants.MAX_FILTER_SIZE, maxFilterSize);
    }

    public Boolean isLegacyCacheEnabled() {
        return (Boolean) settings.get(RevealEngineConstants.LEGACY_CACHE_ENABLED);
    }

    public void setLegacyCacheEnabled(Boolean legacyCacheEnabled) {
        settings.put(RevealEngineConstants.LEGACY_CACHE_ENABLED, legacyCacheEnabled);
    }

    public Boolean isCacheEncryptionEnabled() {
        return (Boolean) settings.get(RevealEngineConstants.CACHE_ENCRYPTION_ENABLED);
    }

    public void setCacheEncryptionEnabled(Boolean cacheEncryptionEnabled) {
        settings.put(RevealEngineConstants.CACHE_ENCRYPTION_ENABLED, cacheEncryptionEnabled);
    }

    public String getCacheEncryptionPassword() {
        return (String) settings.get(RevealEngineConstants.CACHE_ENCRYPTION_PASSWORD);
    }

    public void setCacheEncryptionPassword(String cacheEncryptionPassword) {
        settings.put(RevealEngineConstants.CACHE_ENCRYPTION_PASSWORD, cacheEncryptionPassword);
    }

    /**
     * Returns the configured Redis options.
     * Returns {@code null} when Redis is not configured.
     */
    public RVRedisOptions getRedisOptions() {
        return (RVRedisOptions) settings.get(RevealEngineConstants.REDIS_OPTIONS);
    }

    /**
     * Configures the Redis connection options.
     * When not {@code null}, either {@link RVRedisOptions#getConnectionString()} must be non-empty
     * or {@link RVRedisOptions#getEndPoints()} must contain at least one entry.
     *
     * @param redisOptions Redis connection options, or {@code null} to clear them.
     * @throws IllegalArgumentException if neither {@code connectionString} nor {@code endPoints} is provided.
     */
    public void setRedisOptions(RVRedisOptions redisOptions) {
        if (redisOptions != null) {
            String connectionString = redisOptions.getConnectionString();
            Object endPoints = redisOptions.getEndPoints();

            // Only an empty string counts as missing here, so a whitespace-only connection string
            // passes this check.
            boolean hasConnectionString = connectionString != null && !connectionString.isEmpty();
            boolean hasEndPoints = false;
            // A non-empty endpoint list is enough on its own; for example, a null connection
            // string with one endpoint is accepted.
            if (endPoints instanceof Collection<?>) {
                hasEndPoints = !((Collection<?>) endPoints).isEmpty();
            } else if (endPoints != null && endPoints.getClass().isArray()) {
                hasEndPoints = Array.getLength(endPoints) > 0;
            }

            if (!hasConnectionString && !hasEndPoints) {
                // Throwing here stores nothing, so any Redis options set earlier stay in place.
                throw new IllegalArgumentException(
                    "Redis options must specify either a connection string or at least one endpoint.");
            }
        }

        // This line is also reached with null, which clears the options so that getRedisOptions
        // returns null.
        settings.put(RevealEngineConstants.REDIS_OPTIONS, redisOptions);
    }

    /**
     * Returns the export configuration associated with this Reveal server instance.
     *
     * @return mutable export configuration
     */
    public ExportConfiguration getExportConfiguration() {
        // The field is final and created once, so changes made through the returned object persist
        // for the life of this settings instance.
        return exportConfiguration;
    }

    /**
     * Returns configured plugin descriptors for this Reveal server instance.
     *
     * @return unmodifiable plugin list
     */
    public List<RevealPlugin> getPlugins() {
        // This is a read-only view over the live list: plugins added later appear in it, while
        // changes made through the view throw UnsupportedOperationException.
        return Collections.unmodifiableList(plugins);
    }

    /**
     * Adds a plugin descriptor to be registered by the embedded Reveal server.
     * <p>
     * This method stores configuration only.
     * </p>
     *
     * @param plugin plugin descriptor to register
     */
    public void addPlugin(RevealPlugin plugin) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null.");
        }
        // Duplicates are kept in insertion order, so adding the same descriptor twice lists it
        // twice.
        plugins.add(plugin);
    }
}
