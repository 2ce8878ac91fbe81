package io.drasanex.core;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

/**
 * Interface for dashboard exports.
 */
public interface IDashboardExporter {

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to the given {@link ExportFormat format}.
     *
     * @param format the format
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> export(ExportFormat format, String dashboardId);

    /**
     * asynchronously load a dashboard, save it to a temporary location,
     * then export it to the given {@link ExportFormat format} and destination path.
     *
     * @param format the format
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @return A CompletableFuture object representing the output file path.
     */
    CompletableFuture<String> export(ExportFormat format, String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to the given {@link ExportFormat format}.
     *
     * @param format the format
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param exportOptions the export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> export(ExportFormat format, String dashboardId, IRVUserContext userContext, IExportOptions exportOptions);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to the given {@link ExportFormat format}.
     *
     * @param format the format
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param exportOptions the export options
     * @return A CompletableFuture object representing the output file path.
     */
    CompletableFuture<String> export(ExportFormat format, String dashboardId, String destinationPath, IRVUserContext userContext, IExportOptions exportOptions);

    /**
     * asynchronously load a dashboard and persistently save it to a temporary location,
     * then export it  to PDF.
     *
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToPdf(String dashboardId);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to PDF.
     *
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param options the pdf export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToPdf(String dashboardId, IRVUserContext userContext, PdfExportOptions options);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to PDF.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     */
    CompletableFuture<String> exportToPdf(String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to PDF.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param options the pdf export options
     */
    CompletableFuture<String> exportToPdf(String dashboardId, String destinationPath, IRVUserContext userContext, PdfExportOptions options);

    /**
     * asynchronously load a dashboard and persistently save it to a temporary location,
     * then export it  to Excel.
     *
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToExcel(String dashboardId);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to Excel.
     *
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param options the excel export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToExcel(String dashboardId, IRVUserContext userContext, ExcelExportOptions options);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to Excel.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     */
    CompletableFuture<String> exportToExcel(String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to Excel.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param options the excel export options
     */
    CompletableFuture<String> exportToExcel(String dashboardId, String destinationPath, IRVUserContext userContext, ExcelExportOptions options);

    /**
     * asynchronously load a dashboard and persistently save it to a temporary location,
     * then export it  to Powerpoint.
     *
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToPowerPoint(String dashboardId);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to Powerpoint.
     *
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param options the powerpoint export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToPowerPoint(String dashboardId, IRVUserContext userContext, PowerPointExportOptions options);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to Powerpoint.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     */
    CompletableFuture<String> exportToPowerPoint(String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to Powerpoint.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param options the powerpoint export options
     */
    CompletableFuture<String> exportToPowerPoint(String dashboardId, String destinationPath, IRVUserContext userContext, PowerPointExportOptions options);

    /**
     * asynchronously load a dashboard and persistently save it to a temporary location,
     * then export it  to Image.
     *
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToImage(String dashboardId);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to Image.
     *
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param options the image export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToImage(String dashboardId, IRVUserContext userContext, ImageExportOptions options);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to Image.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     */
    CompletableFuture<String> exportToImage(String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to image.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param options the image export options
     */
    CompletableFuture<String> exportToImage(String dashboardId, String destinationPath, IRVUserContext userContext, ImageExportOptions options);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it  to CSV.
     *
     * @param dashboardId the dashboard id
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToCsv(String dashboardId);

    /**
     * asynchronously load a dashboard, and persistently save it to a temporary location,
     * then export it to Csv.
     *
     * @param dashboardId the dashboard id
     * @param userContext the user context
     * @param options the csv export options
     * @return A CompletableFuture object representing the exported stream.
     */
    CompletableFuture<InputStream> exportToCsv(String dashboardId, IRVUserContext userContext, CsvExportOptions options);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to csv.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     */
    CompletableFuture<String> exportToCsv(String dashboardId, String destinationPath);

    /**
     * asynchronously load a dashboard, save it to a given path,
     * then export it to CSV.
     *
     * @param dashboardId the dashboard id
     * @param destinationPath the output file path
     * @param userContext the user context
     * @param options the csv export options
     */
    CompletableFuture<String> exportToCsv(String dashboardId, String destinationPath, IRVUserContext userContext, CsvExportOptions options);
}
