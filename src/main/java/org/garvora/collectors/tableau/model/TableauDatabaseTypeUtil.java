package org.garvora.collectors.tableau.model;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.events.EventReporter;

/**
 * Maps Tableau connection types (the Metadata API connectionType) to kos database types and the
 * naming rules of those databases.
 */
public final class TableauDatabaseTypeUtil {

    /** Tableau connection types whose kos database type has another name; the others share it. */
    private static final Map<String, String> CONNECTION_TYPES = Map.of(
            "postgres", "postgresql",
            "azure_sql_dw", "azuresynapse",
            "hadoophive", "hive",
            "awshadoophive", "hive",
            "bigquery", "bigquery");

    /** Databases where Tableau reports no schema between database and table. */
    private static final Set<String> SCHEMALESS = Set.of("mysql", "salesforce");

    private TableauDatabaseTypeUtil() {
    }

    private static String databaseType(String connectionType) {
        if (connectionType == null) {
            return null;
        }
        String type = connectionType.toLowerCase(Locale.ROOT);
        return CONNECTION_TYPES.getOrDefault(type, type);
    }

    /**
     * The kos database type of a connection type, or null when kos has none.
     */
    public static Resource getResourceForConnection(String connectionType) {
        KosTerms.DatabaseTypeEnum type = KosTerms.DatabaseTypeEnum.lookup(databaseType(connectionType));
        return type == null ? null : type.getTerm();
    }

    /**
     * As getResourceForConnection; an unknown connection type is reported and gives the generic type.
     */
    public static Resource getDatabaseTypeForConnectionType(TableauConnection connection, EventReporter eventReporter) {
        Resource resource = getResourceForConnection(connection.getConnectionType());
        if (resource == null) {
            eventReporter.reportWarning("Unknown Tableau connection type '%s', using the generic database type."
                    .formatted(connection.getConnectionType()), TableauDatabaseTypeUtil.class);
            resource = KosTerms.DatabaseTypeEnum.generic.getTerm();
        }
        return resource;
    }

    public static boolean isDatabaseTypeSchemaless(String connectionType) {
        return connectionType != null && SCHEMALESS.contains(databaseType(connectionType));
    }

    /**
     * Snowflake folds unquoted identifiers to upper case; other databases keep them as given.
     */
    public static String convertDatabaseIdentifier(String identifier, String connectionType) {
        if (identifier != null && "snowflake".equals(databaseType(connectionType))) {
            return identifier.toUpperCase(Locale.ROOT);
        }
        return identifier;
    }

    public static SqlParser getSqlParserForConnection(String connectionType, EventReporter eventReporter) {
        return new JSqlParser(eventReporter, JSqlParser.DEFAULT_PREPROCESSOR);
    }
}
