/*
 * Checks how RVDashboardProvider maps dashboard ids to .rdash files under an absolute folder. It
 * also checks that a missing dashboard gives null and that saving fails when the folder path is a
 * file. JUnit gives each test a fresh temporary folder.
 */
package io.drasanex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RVDashboardProviderTest {
    @TempDir
    Path folder;

    @Test
    void anIdMapsToOneRdashFileInsideTheFolder() {
        RVDashboardProvider provider = new RVDashboardProvider(folder.toString());
        // The suffix is appended to a plain id, while an id that already ends in it, in any letter
        // case, is kept as is.
        assertEquals(folder.resolve("sales.rdash").toString(), provider.getRdashFilename("sales"));
        assertEquals(folder.resolve("Sales.RDASH").toString(), provider.getRdashFilename("Sales.RDASH"));
        // Slashes in an id lead into subfolders, but ids that climb out through .. or are absolute
        // are rejected.
        assertEquals(folder.resolve("a/b.rdash").toString(), provider.getRdashFilename("a/b"));
        assertThrows(IllegalArgumentException.class, () -> provider.getRdashFilename("../outside"));
        assertThrows(IllegalArgumentException.class, () -> provider.getRdashFilename("/etc/passwd"));
        assertThrows(IllegalArgumentException.class, () -> new RVDashboardProvider("relative/path"));
    }

    @Test
    void anUnknownIdGivesNullAndAFileInTheFoldersPlaceFailsTheSave() throws IOException {
        // A regular file takes the folder's place, so saving beneath it must throw IOException.
        Path file = Files.writeString(folder.resolve("file"), "x");
        assertNull(new RVDashboardProvider(folder.toString()).getDashboard(null, "missing"));
        RVDashboardProvider provider = new RVDashboardProvider(file.toString());
        assertThrows(IOException.class, () -> provider.saveDashboard(null, "d", new ByteArrayInputStream(new byte[0])));
    }
}
