/*
 * Exports a dashboard to PDF, Excel, PowerPoint, image or CSV by building an in-memory POST
 * request and handing it to the reveal server's process method together with a response that
 * captures its body. Every public method delegates to one of two exportInternal overloads. The
 * five-argument one serializes the dashboard id, file path and options to JSON, posts them to the
 * export endpoint with the format in the query string, and completes with the response body as
 * text. The four-argument one runs that with a null path and then opens the returned text as a
 * file path. Failures reported by the server's future are wrapped in ExportException.
 */
package io.drasanex.core.impl.exporter;

import io.drasanex.core.CsvExportOptions;
import io.drasanex.core.ExcelExportOptions;
import io.drasanex.core.ExportException;
import io.drasanex.core.ExportFormat;
import io.drasanex.core.IDashboardExporter;
import io.drasanex.core.IExportOptions;
import io.drasanex.core.IRVUserContext;
import io.drasanex.core.IRevealServer;
import io.drasanex.core.ImageExportOptions;
import io.drasanex.core.PdfExportOptions;
import io.drasanex.core.PowerPointExportOptions;
import io.drasanex.core.impl.IHttpRequest;
import io.drasanex.core.impl.IHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DefaultDashboardExporter implements IDashboardExporter {
    /**
     * Server that processes every export request this class builds; it is set once in the
     * constructor and only read afterwards.
     */
    private final IRevealServer revealServer;

    public DefaultDashboardExporter(IRevealServer revealServer) {
        this.revealServer = revealServer;
    }

    /**
     * Stream-returning variant: it passes a null path, so the JSON carries no FilePath field, then
     * treats the completed text as a file path and opens it. The caller owns the returned
     * FileInputStream and must close it.
     */
    private CompletableFuture<InputStream> exportInternal(ExportFormat format, String dashboardId, IRVUserContext userContext, IExportOptions options) {
        CompletableFuture<InputStream> cf = new CompletableFuture<InputStream>();
        exportInternal(format, dashboardId, userContext, options, null)
        .whenComplete((filePath, t) -> {
            if (t == null) {
                try {
                    // The file is opened on whichever thread completes the inner future, not on
                    // the caller's thread.
                    cf.complete(new FileInputStream(filePath));
                } catch (FileNotFoundException e) {
                    // A missing file is passed on as FileNotFoundException, not wrapped in
                    // ExportException as server failures are.
                    cf.completeExceptionally(e);
                }
            } else {
                cf.completeExceptionally(t);
            }
        });
        return cf;
    }

    /**
     * Completes with the whole response body decoded as UTF-8. For example, with null options the
     * request body is {"DashboardId":"sales","FilePath":"/tmp/a.pdf"}; a null filePath drops that
     * key because null strings are skipped by the serializer.
     */
    private CompletableFuture<String> exportInternal(ExportFormat format, String dashboardId, IRVUserContext userContext, IExportOptions options, String filePath) {
        // The body is encoded once up front so that getContentLength and getInputStream describe
        // the same bytes.
        byte[] requestBodyBytes = ExportRequestDataJsonSerializer.toJsonString(dashboardId, filePath, options).getBytes(StandardCharsets.UTF_8);
        InputStream requestBody = new ByteArrayInputStream(requestBodyBytes);
        // Collects whatever the server writes to the response; it is read only after process
        // completes, so writes must be done by then.
        ByteArrayOutputStream os = new ByteArrayOutputStream();    
        CompletableFuture<String> cf = new CompletableFuture<String>();
        
        // The request is synthetic: the server sees the export path, format, JSON header and body
        // without any network traffic.
        this.revealServer.process(new IHttpRequest() {
            @Override
            public String getMappingRelativePath() {
                return "/revealEnginePrg/tools/exportFromProxy";
            }

            @Override
            public String getQueryString() {
                // The format name is appended as-is with no URL encoding, so its toString must be
                // query-safe.
                return "format=" + format.toString();
            }

            @Override
            public String getMethod() {
                return "POST";
            }

            @Override
            public Enumeration<String> getHeaderNames() {
                // Only one header is advertised, so a single header value is enough.
                return Collections.enumeration(List.of("Content-Type"));
            }

            @Override
            public Enumeration<String> getHeaders(String headerName) {
                // The header name is ignored and every lookup yields application/json; this works
                // only because Content-Type is the sole advertised header.
                return Collections.enumeration(List.of("application/json"));
            }

            @Override
            public long getContentLength() {
                // Length counts UTF-8 bytes rather than characters: an id with "é" adds two bytes
                // for that one character.
                return requestBodyBytes.length;
            }

            @Override
            public InputStream getInputStream() {
                // The same stream instance is returned on every call, so the body can be read only
                // once in total.
                return requestBody;
            }
        }, new IHttpResponse() {
            // Status and headers are dropped; success or failure is decided only by how the
            // process future completes.
            @Override public void setStatus(int status) { }

            @Override public void addHeader(String name, String value) { }

            @Override public OutputStream getOutputStream() { return os; }
        }, userContext)
        .whenComplete((r, t) -> {
            if (t == null) {
                // Decodes the entire buffer, so an empty response yields an empty string rather
                // than null.
                cf.complete(os.toString(StandardCharsets.UTF_8));
            } else {
                // Server-side errors reach callers only as ExportException, with the original
                // error kept as the cause.
                cf.completeExceptionally(new ExportException("Export failed", t));
            }
        });
        return cf;
    }

    @Override
    public CompletableFuture<InputStream> exportToPdf(String dashboardId) {
        // No user context and no options: the JSON body has no Options object at all.
        return exportInternal(ExportFormat.Pdf, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<InputStream> exportToPdf(String dashboardId, IRVUserContext userContext, PdfExportOptions options) {
        return exportInternal(ExportFormat.Pdf, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> exportToPdf(String dashboardId, String filePath) {
        // The caller-supplied path goes into the JSON FilePath field, and the future completes
        // with the response text, not a stream.
        return exportInternal(ExportFormat.Pdf, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<String> exportToPdf(String dashboardId, String filePath, IRVUserContext userContext, PdfExportOptions options) {
        return exportInternal(ExportFormat.Pdf, dashboardId, userContext, options, filePath);
    }

    @Override
    public CompletableFuture<InputStream> exportToExcel(String dashboardId) {
        return exportInternal(ExportFormat.Excel, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<InputStream> exportToExcel(String dashboardId, IRVUserContext userContext, ExcelExportOptions options) {
        return exportInternal(ExportFormat.Excel, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> exportToExcel(String dashboardId, String filePath) {
        return exportInternal(ExportFormat.Excel, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<String> exportToExcel(String dashboardId, String filePath, IRVUserContext userContext, ExcelExportOptions options) {
        return exportInternal(ExportFormat.Excel, dashboardId, userContext, options, filePath);
    }

    /**
     * The PowerPoint, image and CSV overloads below mirror the PDF and Excel ones, differing only
     * in the format constant and the options type.
     */
    @Override
    public CompletableFuture<InputStream> exportToPowerPoint(String dashboardId) {
        return exportInternal(ExportFormat.PowerPoint, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<InputStream> exportToPowerPoint(String dashboardId, IRVUserContext userContext, PowerPointExportOptions options) {
        return exportInternal(ExportFormat.PowerPoint, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> exportToPowerPoint(String dashboardId, String filePath) {
        return exportInternal(ExportFormat.PowerPoint, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<String> exportToPowerPoint(String dashboardId, String filePath, IRVUserContext userContext, PowerPointExportOptions options) {
        return exportInternal(ExportFormat.PowerPoint, dashboardId, userContext, options, filePath);
    }

    @Override
    public CompletableFuture<InputStream> exportToImage(String dashboardId) {
        return exportInternal(ExportFormat.Image, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<InputStream> exportToImage(String dashboardId, IRVUserContext userContext, ImageExportOptions options) {
        return exportInternal(ExportFormat.Image, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> exportToImage(String dashboardId, String filePath) {
        return exportInternal(ExportFormat.Image, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<String> exportToImage(String dashboardId, String filePath, IRVUserContext userContext, ImageExportOptions options) {
        return exportInternal(ExportFormat.Image, dashboardId, userContext, options, filePath);
    }

    @Override
    public CompletableFuture<InputStream> exportToCsv(String dashboardId) {
        // CSV options reach the serializer as ICsvExportOptions only if the object implements that
        // interface, which adds UseFormattedValues.
        return exportInternal(ExportFormat.Csv, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<InputStream> exportToCsv(String dashboardId, IRVUserContext userContext, CsvExportOptions options) {
        return exportInternal(ExportFormat.Csv, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> exportToCsv(String dashboardId, String filePath) {
        return exportInternal(ExportFormat.Csv, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<String> exportToCsv(String dashboardId, String filePath, IRVUserContext userContext, CsvExportOptions options) {
        return exportInternal(ExportFormat.Csv, dashboardId, userContext, options, filePath);
    }

    /**
     * The generic export methods take the format from the caller, so any ExportFormat value is
     * forwarded unchecked into the query string.
     */
    @Override
    public CompletableFuture<InputStream> export(ExportFormat format, String dashboardId) {
        return exportInternal(format, dashboardId, null, null);
    }

    @Override
    public CompletableFuture<String> export(ExportFormat format, String dashboardId, String filePath) {
        return exportInternal(format, dashboardId, null, null, filePath);
    }

    @Override
    public CompletableFuture<InputStream> export(ExportFormat format, String dashboardId, IRVUserContext userContext, IExportOptions options) {
        // Options here are the base interface, so which extra JSON fields are written depends on
        // the runtime type of the object passed.
        return exportInternal(format, dashboardId, userContext, options);
    }

    @Override
    public CompletableFuture<String> export(ExportFormat format, String dashboardId, String filePath, IRVUserContext userContext, IExportOptions options) {
        // Five-argument generic form; it reorders arguments because the internal overload takes
        // filePath last.
        return exportInternal(format, dashboardId, userContext, options, filePath);
    }
}
