/*
 * Loads and saves dashboards as .rdash files in one absolute folder, by default a dashboards
 * folder under the user's home directory. Both operations turn an id into a file path through
 * getRdashFilename, which keeps the result inside that folder. Neither operation uses the user
 * context passed in.
 */
package io.drasanex.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RVDashboardProvider implements IRVDashboardProvider {
    private final String _dashboardsPath;

    public RVDashboardProvider() {
        this(RVDashboardProvider.defaultDashboardsPath());
    }

    static String defaultDashboardsPath() {
        String homeDir = System.getProperty("user.home");
        Path dashboardsPath = Paths.get(homeDir, "dashboards");
        return dashboardsPath.toString();
    }

    public RVDashboardProvider(String dashboardsPath) {
        if (!Paths.get(dashboardsPath).isAbsolute()) {
            throw new IllegalArgumentException("dashboardsPath must specify an absolute path.");
        }

        _dashboardsPath = dashboardsPath;
    }

    @Override
    public InputStream getDashboard(IRVUserContext userContext, String dashboardId) throws IOException {
        File file = new File(getRdashFilename(dashboardId));
        // A missing file yields null rather than an exception. The caller owns the returned stream
        // and must close it.
        if (!file.exists()) {
            return null;
        }

        return new FileInputStream(file);
    }

    @Override
    public void saveDashboard(IRVUserContext userContext, String dashboardId, InputStream dashboardStream) throws IOException {
        // The folder is created on first save, so a provider can be built before the folder
        // exists.
        ensureFolder(_dashboardsPath);

        File file = new File(getRdashFilename(dashboardId));

        try (OutputStream outStream = new FileOutputStream(file)) {
            // Read from the input stream and write to the output stream.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = dashboardStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, bytesRead);
            }
        }
        catch(IOException e){
            throw new IOException("Error saving dashboard: " + dashboardId, e);
        }
        finally {
            // The input stream is closed here whether or not the copy succeeded, so the caller
            // must not reuse it.
            if (dashboardStream != null) {
                dashboardStream.close();
            }
        }
    }

    void ensureFolder(String folderPath) throws IOException {
        Path dashboardsPath = Paths.get(folderPath);

        // createDirectories also creates any missing parent folders. An existing path that is a
        // regular file is reported instead of being overwritten.
        if (!Files.exists(dashboardsPath)) {
            Files.createDirectories(dashboardsPath);
        }
        else {
            if (!Files.isDirectory(dashboardsPath)) {
                throw new IOException("Cannot create dashboards folder. A file of the same name was found in the parent folder.");
            }
        }
    }

    String getRdashFilename(String dashboardId) {
        // The .rdash suffix is added unless the id already ends with it in any letter case:
        // "sales" becomes sales.rdash, while "Sales.RDASH" is kept.
        String dashboardFileName = dashboardId + (dashboardId.toLowerCase().endsWith(".rdash") ? "" : ".rdash");
        Path basePath = Paths.get(_dashboardsPath).toAbsolutePath().normalize();
        Path filePath = basePath.resolve(dashboardFileName).normalize();
        // Both paths are normalized first, so an id such as "../other" resolves outside the base
        // folder and is rejected. Any id that resolves to the base folder itself is rejected too.
        if (!filePath.startsWith(basePath) || filePath.equals(basePath)) {
            throw new IllegalArgumentException("Invalid dashboard id: " + dashboardId);
        }
        return filePath.toString();
    }
}
