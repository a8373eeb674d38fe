/*
 * Keeps one ResilientConnection per distinct connection setting, so repeated lookups reuse a
 * connection instead of opening another. Lookups by URL with username and password, and lookups by
 * URL with a Properties object, share one map keyed by an int hash. A connection is created
 * through the given factory on the first lookup for its setting, and later matching lookups return
 * the cached one without using the factory they pass. close goes through every cached connection,
 * reporting any close failure as a warning event.
 */
package org.garvora.collectors.jdbc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lombok.extern.slf4j.Slf4j;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
public final class DatabaseConnectionCache {

    private final EventReporter eventReporter;

    /**
     * Only the int hash of the settings is kept, so map lookups match on hash equality alone.
     */
    public static class ConnectionMapKey {
        private final int key;

        ConnectionMapKey(String jdbcUrl, String username, String password) {
            // Arrays.asList accepts nulls, so a missing username or password still yields
            // a key. The "up" and "props" tags keep the two key kinds apart.
            this.key = Arrays.asList("up", jdbcUrl, username, password).hashCode();
        }

        ConnectionMapKey(String jdbcUrl, Properties properties) {
            // Unlike the other constructor, this one needs a non-null URL and properties.
            // Properties hash by their entries, so a new but equal Properties object finds the
            // cached connection.
            this.key = List.of("props".hashCode(), jdbcUrl.hashCode(), properties.hashCode()).hashCode();
        }

        public int getKey() {
            return key;
        }
    }

    /**
     * Keyed by ConnectionMapKey.getKey rather than by the key object, so the key class needs no
     * equals or hashCode of its own.
     */
    private final Map<Integer, ResilientConnection> connectionMap = new HashMap<>();

    public DatabaseConnectionCache(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public ResilientConnection getConnection(ConnectionFactory connectionFactory, final String jdbcUrl, final String username, final String password) {
        final int connectionMapKey = new ConnectionMapKey(jdbcUrl, username, password).getKey();
        ResilientConnection resilientConnection = connectionMap.get(connectionMapKey);
        if (resilientConnection == null) {
            log.debug("Creating new database connection for url: " + jdbcUrl);
            // Username and password become connection properties with no extra entries. The
            // connection is cached under the username and password key, so a later lookup by
            // properties with the same values opens a separate connection.
            resilientConnection = new ResilientConnection(connectionFactory, jdbcUrl, JdbcUtil.getConnectionProperties(username, password, Collections.emptyMap()));
            connectionMap.put(connectionMapKey, resilientConnection);
        }
        return resilientConnection;
    }

    public ResilientConnection getConnection(ConnectionFactory connectionFactory, final String jdbcUrl, final Properties properties) {
        final int connectionMapKey = new ConnectionMapKey(jdbcUrl, properties).getKey();
        ResilientConnection resilientConnection = connectionMap.get(connectionMapKey);
        if (resilientConnection == null) {
            log.debug("Creating new database connection for url: " + jdbcUrl);
            resilientConnection = new ResilientConnection(connectionFactory, jdbcUrl, properties);
            connectionMap.put(connectionMapKey, resilientConnection);
        }
        return resilientConnection;
    }

    public void close() {
        for (ResilientConnection conn : connectionMap.values()) {
            try {
                // A failure on one connection is reported and the loop carries on with the rest.
                conn.close();
            } catch (SQLException e) {
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .message("Exception occurred attempting to close a database connection created during manifest node lineage harvesting")
                        .throwable(e)
                        .build());
            }
        }
    }

}
