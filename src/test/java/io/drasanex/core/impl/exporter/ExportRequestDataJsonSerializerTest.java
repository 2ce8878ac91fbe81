/*
 * Tests the JSON that ExportRequestDataJsonSerializer.toJsonString writes from a dashboard id, an
 * optional file path and optional export options. The write helper parses that output back into a
 * tree, so tests compare structure rather than text. Cases cover absent options, document options,
 * durations, value and date filters, and a filter class the serializer cannot place.
 */
package io.drasanex.core.impl.exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.drasanex.core.CsvExportOptions;
import io.drasanex.core.ExcelExportOptions;
import io.drasanex.core.ExcelVisualizationMode;
import io.drasanex.core.IRVDashboardFilter;
import io.drasanex.core.PdfExportOptions;
import io.drasanex.core.RVDashboardFilter;
import io.drasanex.core.RVDateDashboardFilter;
import io.drasanex.core.RVDateFilterType;
import io.drasanex.core.RVDateRange;
import io.drasanex.core.RVDateRule;
import io.drasanex.core.RVPeriodRelation;
import io.drasanex.core.RVPeriodType;
import io.drasanex.core.VisualizationExport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class ExportRequestDataJsonSerializerTest {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static JsonNode write(String filePath, io.drasanex.core.IExportOptions options) throws Exception {
        return MAPPER.readTree(ExportRequestDataJsonSerializer.toJsonString("d1", filePath, options));
    }

    @Test
    void withoutOptionsOnlyTheIdsAreWritten() throws Exception {
        // With no path and no options only DashboardId is written. The whole-object equality shows
        // that FilePath and Options are left out rather than written as null.
        assertEquals(MAPPER.readTree("{\"DashboardId\":\"d1\"}"), write(null, null));
        assertEquals("/tmp/x.pdf", write("/tmp/x.pdf", null).get("FilePath").asText());
    }

    @Test
    void documentOptionsAreWritten() throws Exception {
        PdfExportOptions options = new PdfExportOptions();
        options.setAuthor("ann");
        options.setIsLandscape(true);
        // The logo bytes 1 and 2 come out as the Base64 text AQI=.
        options.setLogo(new byte[] {1, 2});
        // 90061.5 seconds is 1 day, 1 hour, 1 minute, 1 second and a half. The expected 1.01:01:01
        // puts days before a dot, then hh:mm:ss, with the fraction dropped.
        options.setMaxCacheAge(Duration.ofSeconds(90061, 500_000_000));
        VisualizationExport viz = new VisualizationExport();
        viz.setId("v1");
        viz.setTitle("Sales");
        viz.setShowTitle(true);
        // The null visualization is skipped, so the array holds one object.
        options.setVisualizations(new ArrayList<>(Arrays.asList(viz, null)));
        JsonNode json = write(null, options).get("Options");
        assertEquals("ann", json.get("Author").asText());
        assertEquals(true, json.get("IsLandscape").asBoolean());
        assertEquals("AQI=", json.get("Logo").asText());
        assertEquals("1.01:01:01", json.get("MaxCacheAge").asText());
        assertEquals(MAPPER.readTree("[{\"Id\":\"v1\",\"Title\":\"Sales\",\"ShowTitle\":true}]"), json.get("Visualizations"));
        // A theme is written although none was set, with ten series colors.
        assertEquals(10, json.get("Theme").get("SeriesColor").size());
        options.setColor(0x123456);
        // The copy constructor carries the color set on the original into the new options.
        assertEquals(0x123456, write(null, new PdfExportOptions(options)).get("Options").get("Color").asInt());
    }

    @Test
    void durationsUnderADayAndNegativeOnes() throws Exception {
        CsvExportOptions options = new CsvExportOptions();
        options.setMaxCacheAge(Duration.ofSeconds(-30));
        JsonNode json = write(null, options).get("Options");
        // The minus sign goes before the whole value. An unset author is omitted, but
        // UseFormattedValues is written without being set.
        assertEquals("-00:00:30", json.get("MaxCacheAge").asText());
        assertEquals(false, json.has("Author"));
        assertEquals(true, json.has("UseFormattedValues"));
    }

    @Test
    void valueAndDateFiltersAreWritten() throws Exception {
        Calendar from = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"));
        // The calendar holds the epoch in a GMT+2 zone yet is written as 1970-01-01T00:00:00Z, so
        // calendars become UTC text. Numbers and nulls in the value list keep their JSON types.
        from.setTimeInMillis(0);
        RVDashboardFilter values = new RVDashboardFilter("Region", "f1");
        values.setValues(Arrays.asList("North", 3, null, from));
        RVDateDashboardFilter rule = new RVDateDashboardFilter(RVDateFilterType.CUSTOM_RANGE, new RVDateRange(from, null));
        rule.setRule(new RVDateRule(RVPeriodRelation.LAST, 3, RVPeriodType.values()[0]));
        ExcelExportOptions options = new ExcelExportOptions();
        options.setVisualizationMode(ExcelVisualizationMode.values()[0]);
        options.setFilters(new ArrayList<IRVDashboardFilter>(List.of(values, rule)));
        JsonNode json = write(null, options).get("Options");
        assertEquals(MAPPER.readTree("{\"Id\":\"f1\",\"Title\":\"Region\",\"Values\":[\"North\",3,null,\"1970-01-01T00:00:00Z\"]}"),
            json.get("Filters").get(0));
        JsonNode date = json.get("Filters").get(1);
        assertEquals(RVDateFilterType.CUSTOM_RANGE.getSerializationFriendlyName(), date.get("FilterType").asText());
        assertEquals("Last", date.get("Rule").get("PeriodRelation").asText());
        assertEquals(3, date.get("Rule").get("Count").asInt());
        // The range has no end, so only From is written.
        assertEquals(MAPPER.readTree("{\"From\":\"1970-01-01T00:00:00Z\"}"), date.get("Range"));
        assertEquals(ExcelVisualizationMode.values()[0].getSerializationFriendlyName(), json.get("VisualizationMode").asText());
    }

    @Test
    void anUnknownFilterTypeIsRejected() {
        PdfExportOptions options = new PdfExportOptions();
        options.setFilters(new ArrayList<>(List.of(new IRVDashboardFilter() {
            public String getId() { return "x"; }
            public String getTitle() { return "x"; }
        })));
        // An anonymous filter that is neither a value nor a date filter makes serialization throw.
        assertThrows(IllegalArgumentException.class, () -> write(null, options));
    }
}
