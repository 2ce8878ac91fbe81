/*
 * Stores export engine settings as entries in one string-keyed map, with typed getters and setters
 * that read and write fixed keys. getProperties hands out the map itself, so entries put through
 * it are seen by the getters and the reverse. A setting that was never set reads as null.
 */
package io.drasanex.core;

import java.util.HashMap;
import java.util.Map;

public class ExportConfiguration {

    private static final String CHROMIUM_EXECUTABLE_PATH = "chromiumExecutablePath";
    private static final String CHROMIUM_DOWNLOAD_FOLDER = "chromiumDownloadFolder";
    private static final String SDK_JS_DISTRIBUTION_FILE = "sdkJsDistributionFile";
    private static final String MAX_CONCURRENT_EXPORTING_THREADS = "maxConcurrentExportingThreads";
    private static final String CREATE_CHROMIUM_INSTANCES_ON_DEMAND = "createChromiumInstancesOnDemand";
    private static final String EXPORTING_TIMEOUT = "exportingTimeout";
    /**
     * Values are stored as Object and each getter casts them. An entry of another type put under
     * one of these keys through getProperties makes that getter throw ClassCastException; for
     * example, the string "30" under exportingTimeout breaks getExportingTimeout.
     */
    private final HashMap<String, Object> properties = new HashMap<>();

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getChromiumExecutablePath() {
        return (String) properties.get(CHROMIUM_EXECUTABLE_PATH);
    }

    public void setChromiumExecutablePath(String chromiumExecutablePath) {
        // Passing null stores a null entry rather than removing the key, so the getter returns
        // null but the map still contains the key.
        properties.put(CHROMIUM_EXECUTABLE_PATH, chromiumExecutablePath);
    }

    public String getChromiumDownloadFolder() {
        return (String) properties.get(CHROMIUM_DOWNLOAD_FOLDER);
    }

    public void setChromiumDownloadFolder(String chromiumDownloadFolder) {
        properties.put(CHROMIUM_DOWNLOAD_FOLDER, chromiumDownloadFolder);
    }

    public String getSdkJsDistributionFile() {
        return (String) properties.get(SDK_JS_DISTRIBUTION_FILE);
    }

    public void setSdkJsDistributionFile(String sdkJsDistributionFile) {
        properties.put(SDK_JS_DISTRIBUTION_FILE, sdkJsDistributionFile);
    }

    public Integer getMaxConcurrentExportingThreads() {
        return (Integer) properties.get(MAX_CONCURRENT_EXPORTING_THREADS);
    }

    public void setMaxConcurrentExportingThreads(Integer maxConcurrentExportingThreads) {
        properties.put(MAX_CONCURRENT_EXPORTING_THREADS, maxConcurrentExportingThreads);
    }

    public Boolean getCreateChromiumInstancesOnDemand() {
        return (Boolean) properties.get(CREATE_CHROMIUM_INSTANCES_ON_DEMAND);
    }

    public void setCreateChromiumInstancesOnDemand(Boolean createChromiumInstancesOnDemand) {
        properties.put(CREATE_CHROMIUM_INSTANCES_ON_DEMAND, createChromiumInstancesOnDemand);
    }

    public Integer getExportingTimeout() {
        return (Integer) properties.get(EXPORTING_TIMEOUT);
    }

    public void setExportingTimeout(Integer exportingTimeout) {
        properties.put(EXPORTING_TIMEOUT, exportingTimeout);
    }
}
