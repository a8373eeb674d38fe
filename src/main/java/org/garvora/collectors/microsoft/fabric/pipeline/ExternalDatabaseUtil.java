/*
 * Resolves a pipeline connection id to a database location and mints catalog resources for
 * external tables and stored procedures at that location. Each public resolve method finds the
 * connection path and takes its first ';' part as the server. It splits off an optional ',port',
 * or else uses the default port of the database type. A stateful generator then builds the table
 * or procedure resource; its title and local id are set to the object name, and it is added to the
 * collector's catalog and emitted. A connection that is absent or has no server part gives an
 * empty Optional and a lineage warning.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.events.EventReporter;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Catalogs the tables and stored procedures of databases outside Fabric that pipeline activities
 * reach through a connection: the server is the first part of the connection's path
 * ("server[,port];database").
 */
public final class ExternalDatabaseUtil {

    private ExternalDatabaseUtil() {
    }

    /**
     * Splits "[[database.]schema.]name" (brackets allowed) into {database, schema, name}; missing
     * parts are null.
     */
    public static String[] parseQualifiedName(String qualifiedName) {
        // Brackets are removed before the split, so "[sales].[dbo].[Orders]" gives the parts
        // sales, dbo and Orders. A null qualifiedName throws NullPointerException.
        String[] parts = qualifiedName.replace("[", "").replace("]", "").split("\\.");
        String[] ret = new String[3];
        // Slots are filled from the right: "dbo.Orders" gives {null, dbo, Orders}, and "a.b.c.d"
        // keeps only b, c and d.
        for (int i = 0; i < Math.min(parts.length, 3); i++) {
            ret[2 - i] = parts[parts.length - 1 - i];
        }
        return ret;
    }

    /**
     * databaseName is passed on as it is; only the schema and object name come from
     * storedProcName.
     */
    public static Optional<Resource> resolveAndCatalogExternalStoredProcedure(Model catalogModel, String connectionId, String storedProcName,
            String databaseName, String context, String subContext, String iriBase, List<Connection> connections,
            EventReporter eventReporter, FabricCollector collector) {
        String[] name = parseQualifiedName(storedProcName);
        // Procedures are always placed on a SQL Server location. A missing schema becomes dbo, so
        // "Load" gives schema dbo and name Load.
        return location(connectionId, connections, KosTerms.DB_TYPE_SQLSERVER, eventReporter).map(location ->
                catalog(KosTerms.statefulGenerator(catalogModel, iriBase).generateDatabaseStoredProcedure(context, subContext,
                        location, databaseName, StringUtils.defaultIfEmpty(name[1], "dbo"), name[2]), name[2], collector));
    }

    public static Optional<Resource> resolveAndCatalogExternalTable(Model catalogModel, String connectionId, String databaseName,
            String schemaName, String tableName, String context, String subContext, String iriBase, List<Connection> connections,
            EventReporter eventReporter, FabricCollector collector, Resource databaseType) {
        // databaseType matters only for the default port when the connection path gives none.
        return location(connectionId, connections, databaseType, eventReporter).map(location ->
                catalog(KosTerms.statefulGenerator(catalogModel, iriBase).generateDatabaseTable(context, subContext,
                        location, databaseName, schemaName, tableName), tableName, collector));
    }

    /**
     * An Oracle connection names its service instead of a database; that name stands for the
     * database when the dataset gives none.
     */
    public static Optional<Resource> resolveAndCatalogOracleTable(Model catalogModel, String connectionId, String databaseName,
            String schemaName, String tableName, String context, String subContext, String iriBase, List<Connection> connections,
            EventReporter eventReporter, FabricCollector collector) {
        // The service name is the second ';' part of the path: with "orahost,1521;ORCL" and no
        // databaseName, database becomes ORCL.
        String database = StringUtils.isEmpty(databaseName) ? connectionPart(connectionId, connections, 1) : databaseName;
        return resolveAndCatalogExternalTable(catalogModel, connectionId, database, schemaName, tableName, context, subContext,
                iriBase, connections, eventReporter, collector, KosTerms.DB_TYPE_ORACLE);
    }

    /**
     * addToCatalog runs before emit(), so the catalog link is already set when the resource is
     * emitted.
     */
    private static Resource catalog(KosStatefulResourceGenerator resource, String title, FabricCollector collector) {
        resource.setLiteral(KosTerms.title, title);
        resource.setLiteral(KosTerms.localId, title);
        resource.addToCatalog(collector.getCatalogResource(), collector.getCollectorResource()).emit();
        return resource.getWrappedResource();
    }

    private static Optional<String> location(String connectionId, List<Connection> connections, Resource databaseType,
                                             EventReporter eventReporter) {
        String server = connectionPart(connectionId, connections, 0);
        if (server == null) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Connection " + connectionId + " of the pipeline was not found or has no path; its database is not cataloged.");
            return Optional.empty();
        }
        String[] hostPort = server.split(",");
        // "sqlhost,1433" gives host sqlhost and port 1433. Without a comma, the default port of
        // databaseType is looked up. A port that is not a number throws NumberFormatException.
        Integer port = hostPort.length > 1 ? Integer.valueOf(hostPort[1].trim())
                : DatabaseTypeUtil.getDefaultPort(org.garvora.AbstractBaseKosCollector.getKosSchemaModel(), databaseType);
        return Optional.of(AbstractJdbcCollector.getDatabaseLocationForHostAndPort(hostPort[0].trim(), port));
    }

    private static String connectionPart(String connectionId, List<Connection> connections, int index) {
        // The first connection with a matching id and non-null details wins, and a null list
        // counts as not found. A null connectionId throws when the list has entries.
        String path = connections == null ? null : connections.stream()
                .filter(connection -> connectionId.equals(connection.getId()) && connection.getConnectionDetails() != null)
                .map(connection -> connection.getConnectionDetails().getPath())
                .findFirst().orElse(null);
        String[] parts = path == null ? new String[0] : path.split(";");
        // Each part is trimmed, and a blank or absent part gives null. For example, path "srv;db"
        // gives "srv" for index 0, "db" for 1 and null for 2.
        return parts.length > index && !parts[index].isBlank() ? parts[index].trim() : null;
    }
}
