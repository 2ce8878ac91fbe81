/*
 * Builds the JSON body of an export request with Jackson's streaming generator: a top-level object
 * holding DashboardId, FilePath and an optional Options object. writeOptions first writes the
 * fields common to every options object, then adds more according to which option interfaces the
 * object implements (init script, document, Excel, CSV). Null strings, byte arrays, durations,
 * themes, lists and nested objects are omitted instead of written as JSON null. Every helper
 * writes into the currently open object or array, so calls must stay between the matching start
 * and end calls.
 */
package io.drasanex.core.impl.exporter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.drasanex.core.ExcelVisualizationMode;
import io.drasanex.core.ICsvExportOptions;
import io.drasanex.core.IDashboardTheme;
import io.drasanex.core.IDocumentExportOptions;
import io.drasanex.core.IExcelExportOptions;
import io.drasanex.core.IExportOptions;
import io.drasanex.core.IInitScriptProviderExportOptions;
import io.drasanex.core.IRVDashboardFilter;
import io.drasanex.core.RVDashboardFilter;
import io.drasanex.core.RVDateDashboardFilter;
import io.drasanex.core.RVDateRange;
import io.drasanex.core.RVDateRule;
import io.drasanex.core.VisualizationExport;

import java.io.IOException;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

final class ExportRequestDataJsonSerializer {
    /**
     * One mapper shared by all calls; each call creates its own generator, and because the
     * generator comes from this mapper, writeObject on filter values serializes them with it.
     */
    private static final ObjectMapper exportOptionsObjectMapper = new ObjectMapper();

    static String toJsonString(String dashboardId, String filePath, IExportOptions opt) {
        StringWriter stringWriter = new StringWriter();
        // Try-with-resources closes the generator, flushing its buffer into the StringWriter
        // before the text is read below.
        try (JsonGenerator gen = exportOptionsObjectMapper.createGenerator(stringWriter)) {
            gen.writeStartObject();
            writeStringField(gen, "DashboardId", dashboardId);
            writeStringField(gen, "FilePath", filePath);
            // Null options omit the Options key entirely rather than writing an empty object.
            if (opt != null) {
                writeOptions(gen, "Options", opt);
            }
            gen.writeEndObject();
        } catch (IOException e) {
            // IOException is rethrown unchecked; other exceptions, such as an unknown filter type,
            // pass through unwrapped.
            throw new RuntimeException(e);
        }
        return stringWriter.toString();
    }

    private static void writeOptions(JsonGenerator gen, String name, IExportOptions opt) throws IOException {
        gen.writeObjectFieldStart(name);

        gen.writeBooleanField("UseNewCharts", opt.getUseNewCharts());
        gen.writeBooleanField("IncludeFiltersSummaryPage", opt.getIncludeFiltersSummaryPage());
        gen.writeNumberField("Timeout", opt.getTimeout());
        gen.writeNumberField("MaxCells", opt.getMaxCells());
        // Null time zone or language is left out instead of written as null.
        writeStringField(gen, "TimeZone", opt.getTimeZone());
        writeStringField(gen, "UserLanguage", opt.getUserLanguage());
        writeDuration(gen, "MaxCacheAge", opt.getMaxCacheAge());
        writeTheme(gen, "Theme", opt.getTheme());
        writeVisualizations(gen, "Visualizations", opt.getVisualizations());
        writeFilters(gen, "Filters", opt.getFilters());
        // InitScript is written only when the object implements the interface and the script is
        // non-null.
        if (opt instanceof IInitScriptProviderExportOptions) writeStringField(gen, "InitScript", ((IInitScriptProviderExportOptions) opt).getInitScript());

        if (opt instanceof IDocumentExportOptions) {
            IDocumentExportOptions docOpts = (IDocumentExportOptions) opt;
            // Jackson writes the logo bytes as a base64 string; a null logo leaves the field out.
            writeByteArrayField(gen, "Logo", docOpts.getLogo());
            writeStringField(gen, "Author", docOpts.getAuthor());
            gen.writeNumberField("Color", docOpts.getColor());
            writeStringField(gen, "Company", docOpts.getCompany());
            gen.writeBooleanField("IsLandscape", docOpts.getIsLandscape());
        }

        if (opt instanceof IExcelExportOptions) {
            IExcelExportOptions xOpts = (IExcelExportOptions) opt;
            ExcelVisualizationMode vizMode = xOpts.getVisualizationMode();
            // The mode is written by its serialization-friendly name, not by its enum name, and
            // only when set.
            if (vizMode != null) writeStringField(gen, "VisualizationMode", vizMode.getSerializationFriendlyName());
        }

        if (opt instanceof ICsvExportOptions) {
            ICsvExportOptions csvOpts = (ICsvExportOptions) opt;
            gen.writeBooleanField("UseFormattedValues", csvOpts.getUseFormattedValues());
        }

        gen.writeEndObject();
    }

    private static void writeByteArrayField(JsonGenerator gen, String name, byte[] data) throws IOException {
        if (data == null) return;        
        gen.writeBinaryField(name, data);        
    }

    private static void writeStringField(JsonGenerator gen, String name, String value) throws IOException {
        if (value != null) { gen.writeStringField(name, value); }
    }

    /**
     * Formats as [-][days.]hh:mm:ss and drops fractions of a second. For example, 90061 seconds
     * gives 1 day, 1 hour, 1 minute and 1 second, written "1.01:01:01", while minus 30 seconds
     * gives "-00:00:30".
     */
    private static void writeDuration(JsonGenerator gen, String name, Duration d) throws IOException {
        if (d == null) return;
        
        boolean neg = d.isNegative();
        // The sign is taken first and the absolute value split afterwards, so every component is
        // non-negative before formatting.
        d = d.abs();
        long s = d.getSeconds();
        long days = s / 86400; s %= 86400;
        long hh = s / 3600; s %= 3600;
        long mm = s / 60;   s %= 60;
        String core = String.format("%02d:%02d:%02d", hh, mm, s);
        // The day prefix and its dot appear only when days is positive; 45 minutes becomes
        // "00:45:00".
        String out = (days > 0 ? days + "." : "") + core;
        writeStringField(gen, name, neg ? "-" + out : out);
    }
    
    private static void writeTheme(JsonGenerator gen, String name, IDashboardTheme theme) throws IOException {
        // A null theme omits the Theme object; the four colors are always written once a theme
        // exists.
        if (theme == null) return;

        gen.writeObjectFieldStart(name);
        gen.writeNumberField("BrandingColor", theme.getBrandingColor());
        gen.writeNumberField("BrandGreenColor", theme.getBrandGreenColor());
        gen.writeNumberField("BrandRedColor", theme.getBrandRedColor());
        gen.writeNumberField("NeutralColor", theme.getNeutralColor());
        
        // Series colors keep their array order, and the SeriesColor key is left out when the array
        // is null.
        int[] series = theme.getSeriesColor();
        if (series != null) {
            gen.writeArrayFieldStart("SeriesColor");
            for (int c : series) { gen.writeNumber(c); }
            gen.writeEndArray();
        }
        gen.writeEndObject();
    }

    private static void writeVisualizations(JsonGenerator gen, String name, ArrayList<VisualizationExport> list) throws IOException {
        // A null list omits the key, while an empty list writes an empty array; null entries are
        // skipped.
        if (list == null) return;
        
        gen.writeArrayFieldStart(name);
        for (VisualizationExport v : list) {
            if (v == null) continue;
            gen.writeStartObject();
            writeStringField(gen, "Id", v.getId());
            writeStringField(gen, "Title", v.getTitle());
            gen.writeBooleanField("ShowTitle", v.getShowTitle());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }

    /**
     * Writes one date filter; FilterType, Rule and Range are each written only when non-null, but
     * Count is always written inside a Rule.
     */
    private static void writeDateFilterObject(JsonGenerator gen, RVDateDashboardFilter df) throws IOException {
        gen.writeStartObject();

        writeStringField(gen, "Id", df.getId());
        writeStringField(gen, "Title", df.getTitle());
        if (df.getDateFilterType() != null) {
            gen.writeStringField("FilterType", df.getDateFilterType().getSerializationFriendlyName());
        }
        
        RVDateRule rule = df.getRule();
        if (rule != null) {
            gen.writeObjectFieldStart("Rule");
            if (rule.getPeriodRelation() != null) gen.writeStringField("PeriodRelation", rule.getPeriodRelation().getSerializationFriendlyName());
            if (rule.getPeriodType() != null) gen.writeStringField("PeriodType", rule.getPeriodType().getSerializationFriendlyName());
            gen.writeNumberField("Count", rule.getCount());
            gen.writeEndObject();
        }

        RVDateRange rng = df.getRange();
        if (rng != null) {
            gen.writeObjectFieldStart("Range");
            writeCalendarField(gen, "From", rng.getFrom());
            writeCalendarField(gen, "To", rng.getTo());
            gen.writeEndObject();
        }

        gen.writeEndObject();
    }

    private static void writeCalendarField(JsonGenerator gen, String name, Calendar cal) throws IOException {
        if (cal != null) {
            gen.writeFieldName(name);
            writeCalendarObject(gen, cal);
        }
    }

    private static void writeCalendarObject(JsonGenerator gen, Calendar cal) throws IOException {
        // Instant.toString gives ISO-8601 in UTC ending in Z, whatever time zone the Calendar
        // carries.
        gen.writeString(cal.toInstant().toString());
    }

    private static void writeFilters(JsonGenerator gen, String name, ArrayList<IRVDashboardFilter> filters) throws IOException {
        if (filters == null) return;

        gen.writeArrayFieldStart(name);
        for (IRVDashboardFilter f : filters) {
            if (f == null) continue;
            
            // The date-filter type is tested first so that its filters get the Rule and Range form
            // instead of the plain Values form.
            if (f instanceof RVDateDashboardFilter) {
                writeDateFilterObject(gen, (RVDateDashboardFilter) f);
                continue;
            }
            if (f instanceof RVDashboardFilter) {
                writeFilterObject(gen, (RVDashboardFilter) f);
                continue;
            }
            // Any other filter type aborts serialization; this exception escapes toJsonString
            // unchanged because only IOException is caught there.
            throw new IllegalArgumentException("Unknown filter type " + f.getClass());
        }
        gen.writeEndArray();
    }

    private static void writeFilterObject(JsonGenerator gen, RVDashboardFilter f) throws IOException {
        gen.writeStartObject();
                
        writeStringField(gen, "Id", f.getId());
        writeStringField(gen, "Title", f.getTitle());
        
        // Calendars become UTC instant strings like date ranges; other values, including null, go
        // through the mapper's default serialization, so a null element is written as JSON null.
        Iterable<Object> values = f.getValues();
        if (values != null) {
            gen.writeArrayFieldStart("Values");
            for (Object v : values) {
                if (v instanceof Calendar) {
                    writeCalendarObject(gen, (Calendar) v);
                } else {
                    gen.writeObject(v);
                }
            }
            gen.writeEndArray();
        }

        gen.writeEndObject();
    }
}
