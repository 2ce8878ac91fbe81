package io.drasanex.core.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.drasanex.core.RevealPlugin;
import io.drasanex.core.RevealSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the engine as a child process that receives all options as one JSON argument, logs its
 * output, and reports its exit.
 */
class EngineProcessHandler {
    /**
     * This decides both the ".exe" suffix of the binary and whether the JSON argument is quoted.
     */
    private static final boolean isWindows = System.getProperty("os.name").toLowerCase().contains("win");
    private static final Logger log = LoggerFactory.getLogger(EngineProcessHandler.class);
    private final String optionalEnginePath;
    private final Map<String, Object> engineOptionsMap = new HashMap<>();
    // The cache encryption password reaches the engine as an environment variable, which other
    // local users can't read, and not on its command line.
    private final String cacheEncryptionPassword;
    private Process engineProcess;

    /**
     * The options map is built once here and serialized in start(). license, logDir and logLevel
     * are left out when null; every other option is put even when its value is null. The cache
     * encryption password is kept apart, in its own field.
     */
    EngineProcessHandler(RevealSettings settings, boolean hasDataSourceItemFilter, boolean hasDataModelProvider, String callbackAuth, int csPort) {
        engineOptionsMap.put("callbacksPort", csPort);
        engineOptionsMap.put("callbackAuth", callbackAuth);
        String license = settings.getLicense();
        if (license != null) {
            engineOptionsMap.put("lic", license);
        }
        if (hasDataSourceItemFilter) {
            engineOptionsMap.put("hasDataSourceItemFilter", true);
        }
        if (hasDataModelProvider) {
            engineOptionsMap.put("hasDataModelProvider", true);
        }
        engineOptionsMap.put("cachePath", settings.getCachePath());
        engineOptionsMap.put("localFileStoragePath", settings.getLocalFilesStoragePath());
        engineOptionsMap.put("maxFilterSize", settings.getMaxFilterSize());
        engineOptionsMap.put("isLegacyCacheEnabled", settings.isLegacyCacheEnabled());
        engineOptionsMap.put("enableCacheEncryption", settings.isCacheEncryptionEnabled());
        cacheEncryptionPassword = settings.getCacheEncryptionPassword();
        engineOptionsMap.put("advancedSettings", settings.getAdvancedSettings());
        engineOptionsMap.put("exportConfiguration", settings.getExportConfiguration().getProperties());
        engineOptionsMap.put("redisOptions", settings.getRedisOptions());
        engineOptionsMap.put("plugins", toEnginePluginOptions(settings.getPlugins()));
        engineOptionsMap.put("MAX_DOWNLOAD_SIZE", settings.getMaxDownloadSize());
        engineOptionsMap.put("MAX_IN_MEMORY_CELLS", settings.getMaxInMemoryCells());
        engineOptionsMap.put("MAX_STORAGE_CELLS", settings.getMaxStorageCells());
        engineOptionsMap.put("MAX_TOTAL_STRINGS_SIZE", settings.getMaxTotalStringsSize());
        engineOptionsMap.put("MAX_STRING_CELL_SIZE", settings.getMaxStringCellSize());

        // Advanced settings read here must be Strings, or the cast throws ClassCastException.
        optionalEnginePath = (String) settings.getAdvancedSetting("enginePath");
        String logDir = (String) settings.getAdvancedSetting("LOG_DIR");
        if (logDir != null) {
            engineOptionsMap.put("logDir", logDir);
        }
        String logLevel = (String) settings.getAdvancedSetting("LOG_LEVEL");
        if (logLevel != null) {
            engineOptionsMap.put("logLevel", logLevel);
        }
    }

    void start(Consumer<String> engineDeadListener) throws IOException {
        String enginePath = optionalEnginePath;
        if (enginePath == null) {
            // create the engine native binary file (from the library resources) if it does not already exist
            enginePath = ensureEngineNativeBinary();
        }
        String engineOptions;
        try {
            engineOptions = new ObjectMapper().writeValueAsString(engineOptionsMap);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
        // On Windows, ProcessBuilder joins the arguments into one command line, so the JSON (which
        // contains quotes) is quoted to reach the engine as one argument with its quotes intact.
        if (isWindows) {
            engineOptions = windowsQuoteArg(engineOptions);
        }

        ProcessBuilder pb =
            new ProcessBuilder(enginePath, engineOptions); // executable + params
        if (cacheEncryptionPassword != null) {
            pb.environment().put("cacheEncryptionPassword", cacheEncryptionPassword);
        }
        // stderr is merged into stdout so the single reader thread below drains both. A pipe left
        // unread can block the engine once its buffer fills.
        pb.redirectErrorStream(true);
        try {
            engineProcess = pb.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        new Thread(() -> {
            try (BufferedReader r =
                     new BufferedReader(
                         new InputStreamReader(engineProcess.getInputStream()))) {
                // The loop ends when the engine closes its output, normally at exit.
                r.lines().forEach(msg -> log.info("Engine message: {}", msg));
            } catch (IOException e) {
                log.error("Exception received while trying to pipe the engine messages", e);
            }
        }).start();
        // This fires on every exit, including one caused by stop(), so the listener decides
        // whether it is an error. Codes 55 to 57 map to fixed messages, and any other code to
        // "Exit code N".
        engineProcess.onExit().thenAccept(p -> {
            int exitValue = p.exitValue();

            String reason = null;
            if (exitValue == 55) {
                reason = "The license key is missing or has expired.";
            } else if (exitValue == 56) {
                reason = "The encryption password is required if cache encryption is enabled.";
            } else if (exitValue == 57) {
                reason = "The legacy cache provider doesn't support encryption.";
            } else {
                reason = "Exit code " + exitValue;
                log.info("Engine closed with exit code {}", exitValue);
            }
            engineDeadListener.accept(reason);
        });
    }

    void stop() {
        if (engineProcess != null) {
            engineProcess.destroy();
            // The engine gets a few seconds to shut down gracefully before it is killed forcibly.
            try {
                if (!engineProcess.waitFor(5, TimeUnit.SECONDS)) {
                    engineProcess.destroyForcibly();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                engineProcess.destroyForcibly();
            }
        }
    }

    private static List<Map<String, Object>> toEnginePluginOptions(List<RevealPlugin> plugins) {
        // Returns null rather than an empty list, so "plugins" is serialized as null.
        if (plugins == null || plugins.isEmpty()) return null;
        ArrayList<Map<String, Object>> pluginOptions = new ArrayList<>();
        for (var plugin : plugins) {
            var pluginOption = new LinkedHashMap<String, Object>();
            pluginOption.put("name", plugin.getName());
            pluginOption.put("assemblyPath", plugin.getAssemblyPath());
            pluginOption.put("className", plugin.getClassName());
            pluginOption.put("parameters", plugin.getParameters());
            pluginOptions.add(pluginOption);
        }
        return pluginOptions;
    }

    /**
     * The binary is extracted once per engine version into <tmpdir>/drasanex/<version>/. A file
     * already at that path is reused only when it holds the same bytes as the resource; any other
     * file there, such as a partly written one, is extracted over.
     */
    private String ensureEngineNativeBinary() throws IOException {
        String execName = "RevealEnginePrg";
        if (isWindows) {
            execName += ".exe";
        }

        String engineVersion = readEngineVersion();
        Path dest = Path.of(System.getProperty("java.io.tmpdir"), "drasanex", engineVersion, execName);
        if (!Files.exists(dest) || !matchesResource(dest)) {
            // extract from resources

            copyResourceToFile(dest);

            if (!isWindows) {
                // mark as executable
                try {
                    // Waits for chmod to finish so the returned path can be executed right away.
                    Runtime.getRuntime().exec(new String[] { "chmod", "+x", dest.toString() }).waitFor();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return dest.toString();
    }

    // Quotes an argument following the Windows command-line backslash/quote rules.
    private static String windowsQuoteArg(String arg) {
        // For example, a"b\ becomes "a\"b\\". The quote is escaped, and the trailing backslash is
        // doubled so it does not escape the closing quote.
        StringBuilder sb = new StringBuilder("\""); // start with a quote
        int i = 0;
        while (i < arg.length()) {
            char c = arg.charAt(i);
            if (c == '\\') {
                // Count the run of backslashes
                int bsCount = 0;
                while (i < arg.length() && arg.charAt(i) == '\\') {
                    bsCount++;
                    i++;
                }
                if (i >= arg.length()) {
                    // Trailing backslashes before the closing quote -- double them
                    sb.append("\\".repeat(bsCount * 2));
                } else if (arg.charAt(i) == '"') {
                    // Backslashes right before a literal quote -- double them AND escape the quote
                    sb.append("\\".repeat(bsCount * 2 + 1));
                    sb.append('"');
                    i++; // consume the quote
                } else {
                    // Backslashes not followed by a quote -- emit as-is (no special meaning)
                    sb.append("\\".repeat(bsCount));
                }
            } else if (c == '"') {
                // A bare quote -- escape it
                sb.append("\\\"");
                i++;
            } else {
                sb.append(c);
                i++;
            }
        }
        sb.append('"'); // close with a quote
        return sb.toString();
    }

    private static String readEngineVersion() throws IOException {
        try (var in = EngineProcessHandler.class.getResourceAsStream("/version")) {
            if (in == null) {
                throw new IllegalArgumentException("Resource not found: /version");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean matchesResource(Path file) throws IOException {
        try (var in = EngineProcessHandler.class.getResourceAsStream("/RevealEnginePrg")) {
            return in != null && Arrays.equals(in.readAllBytes(), Files.readAllBytes(file));
        }
    }

    private static void copyResourceToFile(Path target) throws IOException {
        try (var in = EngineProcessHandler.class.getResourceAsStream("/RevealEnginePrg")) {
            if (in == null) {
                throw new IllegalArgumentException("Resource not found: /RevealEnginePrg");
            }
            Files.createDirectories(target.getParent());
            // REPLACE_EXISTING lets a later extraction overwrite a file left at the target.
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
