/*
 * Tests how a collector provider, here the MongoDB one, turns JSON configuration into a config
 * object. The config helper wraps key-value text in braces and passes empty JSON as the second
 * argument, and BASE holds the required options. KeyMapping cases check how keys move between the
 * config and credentials maps.
 */
package org.garvora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.io.Closer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.garvora.AbstractKosCollectorProvider.KeyMapping;
import org.garvora.collectors.mongodb.MongoDbCollectorConfig;
import org.garvora.collectors.mongodb.MongoDbCollectorProvider;
import org.garvora.spi.exceptions.CollectorException;
import org.junit.jupiter.api.Test;

class AbstractKosCollectorProviderTest {

    /**
     * Holds the required options; connection-string is the one the missing-option test leaves out.
     */
    private static final String BASE = "\"context\": \"acme\", \"catalog-name\": \"cat\", \"connection-string\": \"mongodb://h\"";

    private final MongoDbCollectorProvider provider = new MongoDbCollectorProvider();

    private MongoDbCollectorConfig config(String json) {
        return provider.createConfigObject("{" + json + "}", "{}", Closer.create());
    }

    @Test
    void flagsListsAndScalarsBecomeOptions() {
        assertTrue(config(BASE + ", \"dry-run\": true").isDryRun());
        // The strings "false", "0" and the empty string all read as false, while JSON true reads
        // as true.
        assertFalse(config(BASE + ", \"dry-run\": \"false\"").isDryRun());
        assertFalse(config(BASE + ", \"dry-run\": \"0\"").isDryRun());
        assertFalse(config(BASE + ", \"dry-run\": \"\"").isDryRun());
        // A list option takes either a JSON array inside a string or newline-separated text, whose
        // entries are trimmed and whose blank lines are dropped.
        assertEquals(List.of("a", "b"), config(BASE + ", \"include-database\": \"[\\\"a\\\", \\\"b\\\"]\"").getIncludedDatabases());
        assertEquals(List.of("a", "b"), config(BASE + ", \"include-database\": \" a \\n\\nb\"").getIncludedDatabases());
        // Numeric options take JSON numbers, and unknown keys are ignored rather than rejected.
        assertEquals(7, config(BASE + ", \"analysis-samples-count\": 7, \"unknown-key\": \"x\"").getAnalysisSamplesCount());
    }

    @Test
    void missingInvalidAndCliOnlyOptionsAreRejected() {
        CollectorException missing = assertThrows(CollectorException.class,
                () -> config("\"context\": \"acme\", \"catalog-name\": \"cat\""));
        assertEquals("Missing required collector configuration option(s): connection-string", missing.getMessage());
        assertThrows(CollectorException.class, () -> config(BASE + ", \"analysis-samples-count\": \"many\""));
        // Malformed JSON fails with a message naming catalog-mongodb.
        CollectorException json = assertThrows(CollectorException.class, () -> provider.createConfigObject("{", "{}", Closer.create()));
        assertTrue(json.getMessage().contains("catalog-mongodb"));
        // --output is the command line's own: JSON cannot set it, so the key is ignored
        assertEquals("cat", config(BASE + ", \"output\": \"/tmp/x\"").getCatalogName());
    }

    @Test
    void keyMappingsMoveCredentialsIntoConfig() {
        Map<String, String> config = new HashMap<>(Map.of("user", ""));
        Map<String, String> credentials = new HashMap<>(Map.of("username", "ann"));
        // The credential held under username fills the blank user entry and is removed from
        // credentials; an unrecognized first argument is rejected at construction, as the last
        // assertion shows.
        KeyMapping.credential("user_name", "user").applyTo(config, credentials);
        assertEquals(Map.of("user", "ann"), config);
        assertTrue(credentials.isEmpty(), "the credential never reaches the command under its own name");

        Map<String, String> conflicting = new HashMap<>(Map.of("host", "a", "server", "b"));
        // Two config keys with different values conflict and fail, while equal values merge into
        // the second key, here server.
        assertThrows(CollectorException.class, () -> KeyMapping.config("host", "server").applyTo(conflicting, Map.of()));
        Map<String, String> same = new HashMap<>(Map.of("host", "a", "server", "a"));
        KeyMapping.config("host", "server").applyTo(same, Map.of());
        assertEquals(Map.of("server", "a"), same);
        assertThrows(IllegalArgumentException.class, () -> KeyMapping.credential("no_such_property", "x"));
    }
}
