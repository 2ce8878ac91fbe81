/*
 * Tests settings rules that refuse incomplete configuration. Plugins need a non-blank name,
 * assembly path and class name, Redis options need a connection string or end points, and the
 * server builder keeps earlier Redis options when a later configurer produces invalid ones.
 */
package io.drasanex.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RevealSettingsTest {
    @Test
    void aPluginNeedsANameAnAssemblyAndAClass() {
        // A name of one space is rejected like a missing one. Each field's own message is
        // asserted, so a swapped check would fail.
        assertEquals("Plugin name is required.",
            assertThrows(IllegalArgumentException.class, () -> new RevealPlugin(" ", "a.dll", "C")).getMessage());
        assertEquals("Plugin assemblyPath is required.",
            assertThrows(IllegalArgumentException.class, () -> new RevealPlugin("p", null, "C")).getMessage());
        assertEquals("Plugin className is required.",
            assertThrows(IllegalArgumentException.class, () -> new RevealPlugin("p", "a.dll", "")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new RevealSettings().addPlugin(null));
        RevealPlugin plugin = new RevealPlugin("p", "a.dll", "C");
        // A plugin built without parameters reports an empty map, not null, and its callbacks map
        // refuses writes.
        assertEquals(Map.of(), plugin.getParameters());
        assertThrows(UnsupportedOperationException.class, () -> plugin.getCallbacks().put("x", null));
    }

    @Test
    void redisOptionsNeedAConnectionStringOrAnEndPoint() {
        RevealSettings settings = new RevealSettings();
        RVRedisOptions none = new RVRedisOptions();
        // Options with nothing set fail validation and are refused by the settings setter.
        assertThrows(IllegalArgumentException.class, none::validate);
        assertThrows(IllegalArgumentException.class, () -> settings.setRedisOptions(none));

        RVRedisOptions blank = new RVRedisOptions();
        blank.setConnectionString("  ");
        assertThrows(IllegalArgumentException.class, blank::validate);
        settings.setRedisOptions(blank);
        assertSame(blank, settings.getRedisOptions());

        RVRedisOptions endPoints = new RVRedisOptions();
        // End points alone pass validation without a connection string.
        endPoints.setEndPoints(List.of("localhost:6379"));
        endPoints.validate();
        settings.setRedisOptions(null);
        assertNull(settings.getRedisOptions());
    }

    @Test
    void theBuilderKeepsEarlierRedisOptionsWhenNewOnesAreInvalid() {
        RevealServerBuilder builder = new RevealServerBuilder();
        builder.addRedisCache(o -> o.setConnectionString("localhost:6379"));
        // The second configurer leaves only a blank connection string, so this call throws. The
        // addSettings callback then still sees the first value.
        assertThrows(IllegalArgumentException.class, () -> builder.addRedisCache(o -> o.setConnectionString(" ")));
        builder.addSettings(s -> assertEquals("localhost:6379", s.getRedisOptions().getConnectionString()));
    }
}
