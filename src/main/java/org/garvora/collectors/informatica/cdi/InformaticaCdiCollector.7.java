package org.garvora.collectors.informatica.cdi;
import static org.apache.commons.lang3.StringUtils.isBlank;
import static org.garvora.InformaticaCdiKosTerms.hasConnectionType;
import static org.garvora.KosTerms.statefulGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.InformaticaCdiKosTerms.ConnectionTypeEnum;
import org.garvora.KosTerms;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3Object;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.informatica.cdi.api.model.task.ReplicationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.SynchronizationTaskDetails;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;

/**
 * Builds lineage between Informatica CDI tasks and the database columns, tables, schemas and
 * databases they read and write. Only connections in group 2 produce database lineage.
 */
@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {
    // group 2 == JDBC
    private record ConnectionGroup(int group, Resource dataBaseType) {}

    /**
     * Database name and schema parsed from a connection; either may be null.
     */
    private record DatabaseSchemaRec(String databaseName, String databaseSchema) {}

    private void buildSynchronizationTaskRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails,
            Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        // Connections are looked up by their ID; a task whose source or target ID is not in the
        // map gets no lineage at all.
        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());

        if(targetConnection == null || sourceConnection == null) {
            getEventReporter().reportInfo("No source or target connection found for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
            return;
        }

        // The connection type resource is mapped back to the enum so its connection group and
        // schema handling can be chosen.
        ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(hasConnectionType).getResource());
        ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(sourceConnection.getProperty(hasConnectionType).getResource());

        var targetConnectionGroup = getConnectionGroup(targetConnectionType);
        var sourceConnectionGroup = getConnectionGroup(sourceConnectionType);

        // We need to link the source db columns to the target properties
        Map<String, List<Resource>> targetFieldNamesToLink = new HashMap<>();

        // The source side must run before the target side: it fills targetFieldNamesToLink, which
        // the target side only reads. If the source is not JDBC, or its lineage is skipped, the
        // map stays empty. Target columns are then still associated with the task, but get no
        // sourcedDataFrom links.
        if (sourceConnectionGroup.group == 2) {
            // Collect dependencies
            buildSynchronizationTaskJdbcSourceRelationship(config, taskDetails, taskResource, sourceConnection, sourceConnectionType, targetFieldNamesToLink, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.SynchronizationTask.getLocalName(), taskDetails.getName(), sourceConnection.getProperty(KosTerms.title));
        }

        if (targetConnectionGroup.group == 2) {
            // Collect dependencies
            buildSynchronizationTaskJdbcTargetRelationship(config, taskDetails, taskResource, targetConnection, targetConnectionType, targetFieldNamesToLink, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.SynchronizationTask.getLocalName(), taskDetails.getName(), targetConnection.getProperty(KosTerms.title));
        }
    }

    private void buildSynchronizationTaskJdbcTargetRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails, Resource taskResource, Resource targetConnection, ConnectionTypeEnum targetConnectionType, Map<String, List<Resource>> targetFieldNamesToLink, MintFactory mintFactory) {
        DatabaseSchemaRec targetDatabaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
        String targetDatabaseName = targetDatabaseInfo.databaseName;
        String targetDatabaseSchema = targetDatabaseInfo.databaseSchema;
        String targetDatabaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        // Location, name and schema are all needed to build the column IRIs. Missing any of them
        // skips the whole target side, but source associations made earlier remain.
        if (targetDatabaseLocation == null || targetDatabaseName == null || targetDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in target connection for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            DatabaseAsset databaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(targetDatabaseLocation)
                    .id(targetDatabaseName)
                    .name(targetDatabaseName)
                    .build();
            taskDetails.getFieldMaps()
                    .forEach(fieldMap -> {
                        String column = fieldMap.getTargetField().getName();
                        String table = fieldMap.getTargetField().getParentObject();
                        // Unlike missing connection details, an unparsable field mapping is only
                        // logged at debug level and the remaining mappings still run.
                        if (column == null || table == null) {
                            log.debug("Cannot parse schema or table in field mapping in synchronization task '%s'. No relationship/lineage will be generated."
                                    .formatted(taskDetails.getName()));
                        } else {
                            Resource dbTargetColumnIri = collectDbColumnResource(databaseAsset, targetDatabaseSchema, table, column, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTargetColumnIri);
                            List<Resource> columnResources = targetFieldNamesToLink.get(column);
                            if (columnResources != null) {
                                columnResources
                                        .forEach(resource -> {
                                            // Lineage points from the target column to each source
                                            // column feeding it.
                                            catalogModel.add(dbTargetColumnIri, KosTerms.sourcedDataFrom, resource);
                                            // The formula is stored only when the expression is
                                            // not simply one of the linked field names, so plain
                                            // pass-through mappings carry no expressionFormula.
                                            // The check repeats once for every linked source
                                            // column.
                                            if (fieldMap.getTargetField().getLinkedFields().stream().noneMatch(sourceLinkedField -> sourceLinkedField.equals(fieldMap.getExpression()))) {
                                                addNullableStringLiteralToModel(dbTargetColumnIri, KosTerms.expressionFormula, fieldMap.getExpression());
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    private void buildSynchronizationTaskJdbcSourceRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails, Resource taskResource, Resource sourceConnection, ConnectionTypeEnum sourceConnectionType, Map<String, List<Resource>> targetFieldNamesToLink, MintFactory mintFactory) {
        DatabaseSchemaRec sourceDatabaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String sourceDatabaseName = sourceDatabaseInfo.databaseName;
        String sourceDatabaseSchema = sourceDatabaseInfo.databaseSchema;
        String sourceDatabaseLocation = getDatabaseLocation(sourceConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(sourceDatabaseLocation == null || sourceDatabaseName == null || sourceDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in source connection for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            // A saved query as source produces no source columns, so the target side later finds
            // nothing to link.
            if (!isBlank(taskDetails.getCustomSourceId())) {
                getEventReporter().reportInfo("Saved query is not supported as source for synchronization task '%s'. No relationship/lineage will be generated for source."
                        .formatted(taskDetails.getName()));
            } else {
                DatabaseAsset databaseAsset = DatabaseAsset.builder()
                        .context(context)
                        .subContext(subContext)
                        .location(sourceDatabaseLocation)
                        .id(sourceDatabaseName)
                        .name(sourceDatabaseName)
                        .build();
                taskDetails.getSourceFields()
                        .forEach(sourceField -> {
                            String column = sourceField.getName();
                            String table = sourceField.getParentObject();
                            // Source fields without a name or parent object are skipped silently
                            // and add nothing to the link map.
                            if (column != null && table != null) {
                                Resource dbSourceColumnIri = collectDbColumnResource(databaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbSourceColumnIri);
                                // Create the one-many mapping source -> target fields linked
                                // to be used later in buildSynchronizationTaskJdbcTargetRelationship()
                                sourceField.getLinkedFields()
                                        .forEach(linkedTargetField -> {
                                            // The first list stored for a field is the
                                            // unmodifiable List.of from the put below, so it
                                            // cannot be appended to in place. A copy is made and
                                            // the new source column is appended, e.g. [A] becomes
                                            // [A, B] when a second source column links to the same
                                            // target field. computeIfPresent returns null only
                                            // when the key is absent.
                                            List<Resource> columnResources = targetFieldNamesToLink.computeIfPresent(linkedTargetField, (key, value) -> {
                                                Resource[] resources = new Resource[value.size()];
                                                value.toArray(resources);
                                                var newColumnList = new ArrayList<>(Arrays.asList(resources));
                                                newColumnList.add(dbSourceColumnIri);
                                                return newColumnList;
                                            });
                                            // The key is the linked target field name alone, with
                                            // no table, and it is later looked up by the target
                                            // column name.
                                            if (columnResources == null) {
                                                targetFieldNamesToLink.put(linkedTargetField, List.of(dbSourceColumnIri));
                                            }
                                        });
                            }
                        });
            }
        }
    }

    private void buildReplicationTaskRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails,
                                                  Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        // 'replicateAllObjects' and 'replicationObjects' determines tables to be replicating, but also empty 'filters' and/or 'fieldExclusions' trigger replication of all columns

        HashSet<String> replicatedTables = new HashSet<>();
        // With replicateAllObjects set, or an empty object list, no tables come from this set.
        // Only tables named in filters then reach the lineage.
        if (!taskDetails.isReplicateAllObjects() && !taskDetails.getReplicationObjects().isEmpty()) {
            replicatedTables = new HashSet<>(taskDetails.getReplicationObjects());
        }
        // Columns excluded for tables
        HashMap<String, List<String>> tableColumnsExclusions = new HashMap<>();
        taskDetails.getFieldExclusions()
                .forEach(fieldExclusion -> {
                    String tableName = fieldExclusion.getObjectName();
                    if (tableName != null) {
                        // A later exclusion entry for the same object name replaces the earlier
                        // one instead of merging with it.
                        tableColumnsExclusions.put(tableName, fieldExclusion.getFields().stream().map(ReplicationTaskDetails.Field::getName).toList());
                    }
                });
        // Columns included for tables
        HashMap<String, List<String>> tableColumnsFilters = new HashMap<>();
        taskDetails.getFilters()
                .forEach(filter -> {
                    String tableName = filter.getObjectName();
                    String field = filter.getField();
                    if (tableName != null && field != null) {
                        computeTableColumnsMap(tableName, field, tableColumnsFilters);
                    }
                });

        // Column being explicitly excluded
        tableColumnsExclusions.forEach((table, columns) -> {
            // Exclusions only trim tables that already have filter columns. The list held for the
            // table is changed in place by removeAll.
            tableColumnsFilters.computeIfPresent(table, (key, value) -> {
                value.removeAll(columns);
                return value;
            });});

        // Check for table replicated without explicitly indicating what columns to replicate
        tableColumnsFilters.putAll(replicatedTables.stream()
                .filter(table -> !tableColumnsFilters.containsKey(table))
                .collect(HashMap::new, (m, v) -> m.put(v, List.of()), HashMap::putAll));

        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());

        // The column plan above is built before this check, but nothing is emitted when a
        // connection is missing.
        if(targetConnection == null || sourceConnection == null) {
            getEventReporter().reportInfo("No source or target connection found for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
            return;
        }

        ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(hasConnectionType).getResource());
        ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(sourceConnection.getProperty(hasConnectionType).getResource());

        var targetConnectionGroup = getConnectionGroup(targetConnectionType);
        var sourceConnectionGroup = getConnectionGroup(sourceConnectionType);

        // Only JDBC sources are handled; the target side is reached from inside the source method.
        if (sourceConnectionGroup.group == 2) {
            // Collect dependencies
            buildReplicationTaskJdbcSourceRelationship(config, taskDetails, taskResource, sourceConnection, sourceConnectionType, tableColumnsFilters, sourceConnectionGroup, targetConnectionGroup, targetConnection, targetConnectionType, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.ReplicationTask.getLocalName(), taskDetails.getName(), sourceConnection.getProperty(KosTerms.title));
        }
    }

    private void buildReplicationTaskJdbcSourceRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails, Resource taskResource, Resource sourceConnection, ConnectionTypeEnum sourceConnectionType, HashMap<String, List<String>> tableColumnsFilters, ConnectionGroup sourceConnectionGroup, ConnectionGroup targetConnectionGroup, Resource targetConnection, ConnectionTypeEnum targetConnectionType, MintFactory mintFactory) {
        DatabaseSchemaRec sourceDatabaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String sourceDatabaseName = sourceDatabaseInfo.databaseName;
        String sourceDatabaseSchema = sourceDatabaseInfo.databaseSchema;
        String sourceDatabaseLocation = getDatabaseLocation(sourceConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(sourceDatabaseLocation == null || sourceDatabaseName == null || sourceDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in source connection for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            DatabaseAsset sourceDatabaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(sourceDatabaseLocation)
                    .id(sourceDatabaseName)
                    .name(sourceDatabaseName)
                    .build();

            tableColumnsFilters
                    .forEach((table, columns) -> {
                        // An empty column list marks a whole-table entry, a table to replicate
                        // with no named columns. It is linked at table level instead of per
                        // column.
                        if (columns.isEmpty()) {
                            Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, sourceDatabaseAsset, sourceDatabaseSchema, table, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                        } else {
                            columns.forEach(column -> {
                                Resource dbColumnResource = collectDbColumnResource(sourceDatabaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
                            });
                        }
                    });

            // Target lineage is built only after the source side succeeded, because column links
            // need the source asset and schema built above. This is why the target group is
            // checked here and not in the caller.
            if (targetConnectionGroup.group == 2) {
                buildReplicationTaskJdbcTargetRelationship(config, taskDetails, taskResource, targetConnection, targetConnectionType, tableColumnsFilters, targetConnectionGroup, sourceDatabaseAsset, sourceDatabaseSchema, mintFactory);
            } else {
                getEventReporter().reportInfo("Cannot build lineage for replication task '%s'. Unsupported target connection type found."
                        .formatted(taskDetails.getName()));
            }
        }
    }

    private void buildReplicationTaskJdbcTargetRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails, Resource taskResource, Resource targetConnection, ConnectionTypeEnum targetConnectionType, HashMap<String, List<String>> tableColumnsFilters, ConnectionGroup targetConnectionGroup, DatabaseAsset sourceDatabaseAsset, String sourceDatabaseSchema, MintFactory mintFactory) {
        DatabaseSchemaRec targetDatabaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
        String targetDatabaseName = targetDatabaseInfo.databaseName;
        String targetDatabaseSchema = targetDatabaseInfo.databaseSchema;
        String targetDatabaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(targetDatabaseLocation == null || targetDatabaseName == null || targetDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in target connection for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            String tablePrefix = taskDetails.getTablePrefix();

            DatabaseAsset targetDatabaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(targetDatabaseLocation)
                    .id(targetDatabaseName)
                    .name(targetDatabaseName)
                    .build();

            tableColumnsFilters
                    .forEach((table, columns) -> {
                        // Prefixing the target table
                        String targetTable = StringUtils.isNotBlank(tablePrefix) ?
                                tablePrefix + table :
                                table
                                ;
                        if (columns.isEmpty()) {
                            Resource dbTableResource = collectDbTableResource(targetConnectionGroup.dataBaseType, targetDatabaseAsset, targetDatabaseSchema, targetTable, config, mintFactory);
                            // Only a non-null table resource is marked as generated by the task.
                            if (dbTableResource != null) {
                                catalogModel.add(dbTableResource, PROV.wasGeneratedBy, taskResource);
                            }
                        } else {
                            columns.forEach(column -> {
                                // Column names are taken to be identical on both sides. The source
                                // column uses the unprefixed table name and the target column uses
                                // the prefixed one. Triples are added only when both resources are
                                // non-null.
                                Resource dbSourceColumnIri = collectDbColumnResource(sourceDatabaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                Resource dbTargetColumnIri = collectDbColumnResource(targetDatabaseAsset, targetDatabaseSchema, targetTable, column, config, mintFactory);
                                if (dbSourceColumnIri != null && dbTargetColumnIri != null) {
                                    catalogModel.add(taskResource, PROV.wasAssociatedWith, dbSourceColumnIri);
                                    catalogModel.add(dbTargetColumnIri, PROV.wasGeneratedBy, taskResource);
                                    catalogModel.add(dbTargetColumnIri, KosTerms.sourcedDataFrom, dbSourceColumnIri);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Either value is null when its property is absent from the connection resource.
     */
    private DatabaseSchemaRec getDatabaseNameSchema(Resource connection, ConnectionTypeEnum connectionTypeEnum) {
        Statement database = connection.getProperty(InformaticaCdiKosTerms.database);
        String databaseName = null;
        String databaseSchema = null;
        if (database != null) {
            databaseName = database.getString();
        }
        Statement schema = connection.getProperty(InformaticaCdiKosTerms.schema);
        if (schema != null) {
            databaseSchema = schema.getString();
        }

        // For MySQL the database name is used as the schema, whatever the schema property holds.
        // If the database property is missing, the schema becomes null too, and callers then skip
        // lineage.
        if (isSchemaless(connectionTypeEnum)) {
            databaseSchema = databaseName;
        }

        return new DatabaseSchemaRec(databaseName, databaseSchema);
    }

    private boolean isSchemaless(ConnectionTypeEnum connectionTypeEnum) {
        return
                // DATABASE = SCHEMA
                connectionTypeEnum == ConnectionTypeEnum.Mysql_connection_type;
    }

    /**
     * Returns the S3 object resource, or null when the bucket or object name cannot be parsed.
     */
    private Resource collectS3Resource(InformaticaCdiCollectorConfig config, String bucket_slash_object, String taskName, MintFactory mintFactory) {
        // "%2F" is deleted, not turned into a slash, before splitting, so only literal slashes
        // separate the bucket from the object.
        bucket_slash_object = bucket_slash_object.replace("%2F", "");
        String[] split = bucket_slash_object.split("/");
        // A trailing-slash-only value such as "bucket/" splits into a single element because
        // String.split drops trailing empty strings, so it lands here.
        if (split.length < 2) {
            getEventReporter().reportWarning("Cannot parse bucket or object name from '%s' in task '%s'. No relationship will be generated."
                    .formatted(bucket_slash_object, taskName));
        } else {
            String bucketName = split[0];
            // The object name is everything after the first slash and keeps any inner slashes,
            // e.g. "bucket/dir/file.csv" gives object "dir/file.csv".
            String objectName = bucket_slash_object.substring(bucketName.length() + 1);
            if (!isBlank(bucketName) && !isBlank(objectName)) {
                S3Bucket s3Bucket = S3Util.catalogS3Bucket(config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName, mintFactory);
                S3Object s3Object = S3Util.catalogS3Object(config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName, objectName, mintFactory);
                s3Bucket.hasObject(s3Object).emit();
                return s3Object.getWrappedResource();
            } else {
                // Reached for input such as "/file", where the bucket part is blank.
                getEventReporter().reportWarning("Cannot parse bucket or object name from '%s' in task '%s'. No relationship will be generated."
                        .formatted(bucket_slash_object, taskName));
            }
        }
        return null;
    }

    /**
     * Builds and emits the table, its schema and its database, linked database hasSchema schema
     * hasTable table, and returns the table resource. The schema title and localId are the given
     * schema name, which is the database name for MySQL.
     */
    private Resource collectDbTableResource(Resource databaseType, DatabaseAsset databaseAsset, String schemaName, String tableName, InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        // Generators

        KosTerms.StatefulGenerator generator = statefulGenerator(getCatalogModel(), config.getIriBase());

        // Table
        DatabaseTable databaseTable = generateDatabaseTable(generator, databaseAsset, schemaName, tableName, mintFactory);
        databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource tableResource = databaseTable.getWrappedResource();
        catalogModel.add(tableResource, KosTerms.title, tableName);
        catalogModel.add(tableResource, KosTerms.localId, tableName);

        // Schema
        DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .build();
        // The cast assumes the factory returns a DatabaseSchemaMint for
        // DatabaseSchemaIriParameters; any other mint fails with ClassCastException.
        DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
        schema.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource schemaResource = schema.getWrappedResource();
        catalogModel.add(schemaResource, KosTerms.title, schemaName);
        catalogModel.add(schemaResource, KosTerms.localId, schemaName);
        catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);

        // Database
        Database database = generateDatabase(generator, config, databaseAsset.getLocation(), databaseAsset.getId(), mintFactory);
        database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource dbResource = database.getWrappedResource();
        catalogModel.add(dbResource, KosTerms.localId, databaseAsset.getId());
        catalogModel.add(dbResource, KosTerms.hasSchema, schemaResource);
        // The database type is optional; without it the database resource has no hasDatabaseType
        // triple.
        if(databaseType != null) {
            catalogModel.add(dbResource, KosTerms.hasDatabaseType, databaseType);
        }

        return tableResource;
    }

}
