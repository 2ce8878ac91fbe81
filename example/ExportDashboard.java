import io.drasanex.core.ExportFormat;
import io.drasanex.core.IRevealServer;
import io.drasanex.core.RVDashboardProvider;
import io.drasanex.core.RevealServerBuilder;

import java.nio.file.Path;

/**
 * Starts a server over a dashboards folder, exports one dashboard to a file and prints its path.
 * Usage: ExportDashboard <dashboards folder> <dashboard id> <Pdf|Excel|PowerPoint|Image|Csv> <output file>
 */
public class ExportDashboard {
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("Usage: ExportDashboard <dashboards folder> <dashboard id> <Pdf|Excel|PowerPoint|Image|Csv> <output file>");
            System.exit(2);
        }
        IRevealServer server = new RevealServerBuilder()
            .setDashboardProvider(new RVDashboardProvider(Path.of(args[0]).toAbsolutePath().toString()))
            .build();
        try {
            String path = server.getDashboardExporter()
                .export(ExportFormat.valueOf(args[2]), args[1], Path.of(args[3]).toAbsolutePath().toString())
                .get();
            System.out.println(path);
        } finally {
            server.shutdown();
        }
    }
}
