package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetailsParameter;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {
    private static final Logger log = LoggerFactory.getLogger(InformaticaCdiCollector.class);

    /**
     * Links the mapping task to the JDBC tables or columns a source reads, through
     * PROV.wasAssociatedWith. Tables come either from the custom query or from the extended
     * object. Database and schema names missing from either fall back to those of the connection.
     */
    private void buildMappingTaskJdbcSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource
            , MappingTaskDetailsParameter source, Resource sourceConnection, InformaticaCdiKosTerms.ConnectionTypeEnum sourceConnectionType,
                                                         ConnectionGroup sourceConnectionGroup, MintFactory mintFactory) {
        DatabaseSchemaRec databaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String databaseNameFromConnection = databaseInfo.databaseName;
        String databaseSchemaFromConnection = databaseInfo.databaseSchema;
        String databaseLocation = getDatabaseLocation(sourceConnection);
        String customQuery = source.getCustomQuery();
        // Without a location, no database asset can be built, so the method returns before the
        // custom query is parsed.
        if (databaseLocation == null) {
            getEventReporter()
                    .reportInfo("No database location found for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    source.getTransformationName()));
            return;
        }

        // A non-blank custom query takes precedence. When it is present, the extended object, its
        // children, filters and sort fields are all ignored for this source.
        if (StringUtils.isNotBlank(customQuery)) {
            // The parser is closed when the block ends, so it is used only for this single
            // statement.
            try (JSqlParser parser = new JSqlParser(getEventReporter(), JSqlParser.DEFAULT_PREPROCESSOR)) {
                ParsedSelect parsedSelect = parser.parseSelectStatement(customQuery);
                // A null result means the query could not be parsed as a select. Nothing is linked
                // for this source.
                if (parsedSelect != null) {
                    // analyze the query
                    parsedSelect.getFromTables().values().forEach(parsedTable -> {
                        String databaseName = parsedTable.getDatabaseName();
                        // Unqualified tables in the query fall back to the connection's database.
                        // For example, "FROM orders" uses the connection database and schema,
                        // while "FROM db1.s1.orders" keeps db1 and s1.
                        if (StringUtils.isBlank(databaseName)) {
                            databaseName = databaseNameFromConnection;
                        }
                        String schemaName = parsedTable.getSchemaName();
                        if (StringUtils.isBlank(schemaName)) {
                            schemaName = databaseSchemaFromConnection;
                        }
                        String tableName = parsedTable.getName();
                        // A table with a blank part is only reported and skipped; the other tables
                        // in the same query are still linked.
                        if (StringUtils.isBlank(schemaName)
                                || StringUtils.isBlank(tableName)
                                || StringUtils.isBlank(databaseName)) {
                            getEventReporter()
                                    .reportWarning("Cannot parse database, schema or table name found in custom query '%s' for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                                            .formatted(customQuery, sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                                    source.getTransformationName()));
                        } else {
                            DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext()).location(databaseLocation).id(databaseName).name(databaseName).build();
                            Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                        }
                    });
                } else {
                    getEventReporter().reportWarning("Failed to parse custom query '%s' for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(customQuery, sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    source.getTransformationName()));
                }
            }
        } else {
            // get table(tables) down the extendedObject
            HashSet<String> tableNames = new HashSet<>();

            // Maps each table object name to the columns used in joins, filters and sort fields.
            // Tables that appear here but not in tableNames are never looked up, so they produce
            // no link.
            Map<String, List<String>> datasetTableColumnFilters = new HashMap<>();
            tableNames.add(source.getExtendedObject().getObject().getName());
            // Each join relation contributes the columns on both of its sides. Child tables are
            // added even when they have no relations.
            source.getExtendedObject().getObject().getChildren().forEach(child -> {
                tableNames.add(child.getName());
                child.getRelations().forEach(relation -> {
                    // this is a join on a child tables
                    computeTableColumnsMap(relation.getObject1(), relation.getField1(), datasetTableColumnFilters);
                    computeTableColumnsMap(relation.getObject2(), relation.getField2(), datasetTableColumnFilters);
                });
            });
            // In multi-object mode, the objects list adds further top-level tables and their
            // joined children on top of the main object.
            if (!source.isSingleMode()) {
                for (MappingTaskDetailsParameter.ExtendedObject.MObject object : source.getExtendedObject().getObjects()) {
                    tableNames.add(object.getName());
                    object.getChildren().forEach(child -> {
                        tableNames.add(child.getName());
                        child.getRelations().forEach(relation -> {
                            // this is a join on a child tables
                            computeTableColumnsMap(relation.getObject1(), relation.getField1(), datasetTableColumnFilters);
                            computeTableColumnsMap(relation.getObject2(), relation.getField2(), datasetTableColumnFilters);
                        });
                    });
                }
            }

            // Filtered columns mark their table for column-level links, just as join columns do.
            source.getExtendedObject().getFilters().forEach(filter -> {
                // get the table and column names
                String table = filter.getObjectName();
                String column = filter.getField();
                computeTableColumnsMap(table, column, datasetTableColumnFilters);
            });

            // Sorted columns are treated the same as filtered ones.
            source.getExtendedObject().getSortFields().forEach(sortField -> {
                // get the table and column names
                String table = sortField.getObjectName();
                String column = sortField.getField();
                computeTableColumnsMap(table, column, datasetTableColumnFilters);
            });

            // tables with filtered, sorted or joined columns are linked through their columns
            tableNames.forEach(tableObject -> {
                String schemaName;
                String tableName;
                String databaseName;
                // Object names containing "/" carry their own qualifiers. The connection's
                // database name is passed as the default for a missing database part.
                if (tableObject.contains("/")) {
                    DatabaseSchemaTableRec databaseSchemaTableRec = parseDatabaseSchemaTable(tableObject, databaseNameFromConnection);
                    databaseName = databaseSchemaTableRec.database;
                    schemaName = databaseSchemaTableRec.schema;
                    tableName = databaseSchemaTableRec.table;
                } else {
                    databaseName = databaseNameFromConnection;
                    schemaName = databaseSchemaFromConnection;
                    tableName = tableObject;
                }
                // This path checks only for null, not blank, unlike the custom query path above.
                // An empty name parsed from the object string would still be linked.
                if (databaseName == null
                        || schemaName == null
                        || tableName == null) {
                    getEventReporter()
                            .reportInfo("No database/schema/table name found for source connection '%s' in mapping task '%s' as transformation '%s' in source object '%s'. No relationship will be generated."
                                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                            source.getTransformationName(), tableObject));
                    log.debug("schema: {}, databaseName: {}, tableName: {}", schemaName, databaseName, tableName);
                } else {
                    DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext()).location(databaseLocation).id(databaseName).name(databaseName).build();
                    // Tables named in a join, filter or sort are linked only through those
                    // columns, and the table itself gets no link. The key is the raw object
                    // string, so it must match the tableNames entry exactly, including any "/"
                    // prefix.
                    if (datasetTableColumnFilters.containsKey(tableObject)) {
                        List<String> columns = datasetTableColumnFilters.get(tableObject);
                        columns.forEach(columnObject -> {
                            Resource dbColumnResource = collectDbColumnResource(databaseAsset, schemaName, tableName, columnObject, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
                        });
                    } else {
                        Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                        addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                    }
                }

            });
        }
    }

    /**
     * Links the task to an existing S3 object read as a source. Source objects are never created
     * by the task, so the link is always wasAssociatedWith.
     */
    private void buildMappingTaskAwsSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                        Resource taskResource, MappingTaskDetailsParameter source,
                                                        Resource sourceConnection, MintFactory mintFactory) {
        String bucketObjectName = source.getExtendedObject().getObject().getName();
        // The object name is treated as "bucket/object", so a name without "/" is not linked.
        if (bucketObjectName != null && bucketObjectName.contains("/")) {
            Resource s3ObjectResource = collectS3Resource(config, bucketObjectName, taskDetails.getName(), mintFactory);
            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, s3ObjectResource);
        } else {
            getEventReporter().reportInfo("No bucket and object name found for source connection '%s' in task '%s'. No relationship will be generated."
                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName()));

        }
    }

    /**
     * Links the task to an ADLS blob read as a source. The label is passed to the collector
     * unchanged, unlike on the target side.
     */
    private void buildMappingTaskAzureSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                          Resource taskResource, MappingTaskDetailsParameter source,
                                                          Resource sourceConnection, MintFactory mintFactory) {
        String filePath = source.getExtendedObject().getObject().getName();
        String blobName = source.getExtendedObject().getObject().getLabel();
        // Both the object name (used as the path) and its label (used as the blob name) are
        // required. The path must contain "/".
        if (StringUtils.isNotBlank(filePath) && filePath.contains("/") && StringUtils.isNotBlank(blobName)) {
            // The account name comes from the connection, not from the source. A missing or blank
            // value is only reported as info.
            if (sourceConnection.getProperty(InformaticaCdiKosTerms.accountName) != null && StringUtils.isNotBlank(sourceConnection.getProperty(InformaticaCdiKosTerms.accountName).getString())) {
                String accountName = sourceConnection.getProperty(InformaticaCdiKosTerms.accountName).getString();
                Resource blobResource = collectAzureResource(config, blobName, filePath, accountName, taskDetails.getName(), mintFactory);
                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, blobResource);
            } else {
                getEventReporter().reportInfo("No account name found for source ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                        .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), source.getName()));
            }
        } else {
            getEventReporter().reportWarning("No file path or file name found for source ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), source.getName()));
        }
    }

    /**
     * Dispatches each target to the builder for its connection group. The group decides which
     * fields of the target are interpreted as the asset's location.
     */
    private void buildMappingTaskTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource,
                                                     List<MappingTaskDetailsParameter> targets, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        targets.forEach(target -> {
            // Targets whose connection id is not in resourceMap are skipped without any report.
            Resource targetConnection = resourceMap.get(target.getTargetConnectionId());
            if (targetConnection != null) {
                // The connection resource must carry hasConnectionType, because its value is
                // dereferenced without a check.
                InformaticaCdiKosTerms.ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(InformaticaCdiKosTerms.hasConnectionType).getResource());

                ConnectionGroup targetConnectionGroup = getConnectionGroup(targetConnectionType);
                // groups: 1 - AWS, 2 - JDBC, 3 - BigQuery, 4 - Azure
                switch (targetConnectionGroup.group) {
                    case 1:
                        buildMappingTaskAwsTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, mintFactory);
                        break;
                    case 2:
                        buildMappingTaskJdbcTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, targetConnectionType, targetConnectionGroup, mintFactory);
                        break;
                    case 3:
                        buildMappingTaskBigQueryTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, targetConnectionGroup, mintFactory);
                        break;
                    case 4:
                        buildMappingTaskAzureTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, mintFactory);
                        break;
                    // Connection types outside groups 1–4 are reported as unsupported, and the
                    // loop continues with the next target.
                    default:
                        handleUnsupportedConnectionType(InformaticaCdiKosTerms.MappingTask.getLocalName(), taskDetails.getName(), targetConnection.getProperty(KosTerms.title));
                        break;
                }
            }
        });
    }


    /**
     * Links the task to a BigQuery table or its update columns. A connection without a project is
     * reported and produces no link.
     */
    private void buildMappingTaskBigQueryTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource,
                                                             MappingTaskDetailsParameter target, Resource targetConnection,
                                                             ConnectionGroup targetConnectionGroup, MintFactory mintFactory) {
        String project = getBiqQueryProject(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if (project == null) {
            getEventReporter().reportWarning("No project found for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
        } else {
            Consumer<Resource> relationshipConsumer;
            // The link direction depends on whether the target is created by the task. A new
            // object becomes the subject of wasGeneratedBy, while an existing one is the object of
            // the task's wasAssociatedWith.
            if (target.isNewObject()) {
                relationshipConsumer = dbResource -> catalogModel.add(dbResource, PROV.wasGeneratedBy, taskResource);
            } else {
                relationshipConsumer = dbResource -> catalogModel.add(taskResource, PROV.wasAssociatedWith, dbResource);
            }

            String datasetTable = target.getTargetObject();
            if (datasetTable != null) {
                String[] parts = datasetTable.split("/");
                // The target object must be exactly "dataset/table" with both parts non-blank.
                // "sales/orders" gives dataset "sales" and table "orders". "a/b/c" is rejected,
                // and so is "sales/", because split drops the trailing empty string and leaves one
                // part.
                if (parts.length == 2 && StringUtils.isNotBlank(parts[0]) && StringUtils.isNotBlank(parts[1])) {
                    String dataset = parts[0];
                    String table = parts[1];
                    DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(context, subContext, project, dataset);

                    // When update columns are listed, only those columns are linked and the table
                    // itself is not.
                    if (target.getTargetUpdateColumns() != null && !target.getTargetUpdateColumns().isEmpty()) {
                        target.getTargetUpdateColumns().forEach(columnName -> {
                            // The schema is null because, for BigQuery, the dataset is already
                            // carried by the database asset.
                            Resource dbColumnResource = collectDbColumnResource(databaseAsset, null, table, columnName, config, mintFactory);
                            if (dbColumnResource != null) {
                                relationshipConsumer.accept(dbColumnResource);
                            }
                        });
                    } else {
                        Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset, targetConnectionGroup.dataBaseType,
                                project, dataset, table, config, mintFactory);
                        if (biqQueryTableResource != null) {
                            relationshipConsumer.accept(biqQueryTableResource);
                        }
                    }
                } else {
                    getEventReporter().reportInfo("Cannot parse dataset and table names for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
                }
            } else {
                getEventReporter().reportInfo("No dataset and table names found for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
            }
        }
    }

    /**
     * Links the task to a JDBC target table or its update columns, using the same database and
     * schema fallback rules as for sources.
     */
    private void buildMappingTaskJdbcTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                         Resource taskResource, MappingTaskDetailsParameter target, Resource targetConnection,
                                                         InformaticaCdiKosTerms.ConnectionTypeEnum targetConnectionType,
                                                         ConnectionGroup targetConnectionGroup, MintFactory mintFactory) {
        String databaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();
        if (databaseLocation == null) {
            getEventReporter()
                    .reportInfo("No database location found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    target.getTransformationName()));
        } else {
            DatabaseSchemaRec databaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
            String tableName;
            String schemaName;
            String databaseName;
            // A target object with "/" is parsed into its parts. Otherwise the whole string is the
            // table name, and the database and schema come from the connection.
            if (target.getTargetObject().contains("/")) {
                DatabaseSchemaTableRec databaseSchemaTableRec = parseDatabaseSchemaTable(target.getTargetObject(), databaseInfo.databaseName());
                databaseName = databaseSchemaTableRec.database;
                schemaName = databaseSchemaTableRec.schema;
                tableName = databaseSchemaTableRec.table;
            } else {
                databaseName = databaseInfo.databaseName();
                schemaName = databaseInfo.databaseSchema();
                tableName = target.getTargetObject();
            }

            // All three names are required. The debug line records which of them was null.
            if (schemaName == null || databaseName == null || tableName == null) {
                getEventReporter()
                        .reportInfo("No database, schema or table found for target connection '%s' in mapping task '%s' as transformation '%s', in target object '%s'. No relationship will be generated."
                                .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                        target.getTransformationName(), target.getTargetObject()));
                log.debug("schema: {}, databaseName: {}, tableName: {}", schemaName, databaseName, tableName);
            } else {
                DatabaseAsset databaseAsset = DatabaseAsset.builder().context(context).subContext(subContext).location(databaseLocation).id(databaseName).name(databaseName).build();
                final Consumer<Resource> relationshipConsumer;
                if (target.isNewObject()) {
                    relationshipConsumer = dbResource -> catalogModel.add(dbResource, PROV.wasGeneratedBy, taskResource);
                } else {
                    relationshipConsumer = dbResource -> catalogModel.add(taskResource, PROV.wasAssociatedWith, dbResource);
                }
                // As for BigQuery, listed update columns replace the table-level link.
                if (target.getTargetUpdateColumns() != null && !target.getTargetUpdateColumns().isEmpty()) {
                    target.getTargetUpdateColumns().forEach(c -> {
                        Resource dbColumnResource = collectDbColumnResource(databaseAsset, schemaName, tableName, c, config, mintFactory);
                        if (dbColumnResource != null) {
                            relationshipConsumer.accept(dbColumnResource);
                        }
                    });
                } else {
                    Resource dbTableResource = collectDbTableResource(targetConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                    if (dbTableResource != null) {
                        relationshipConsumer.accept(dbTableResource);
                    }
                }
            }

        }
    }

    /**
     * Links the task to an S3 target. The branches are chosen by whether the task creates the
     * object.
     */
    private void buildMappingTaskAwsTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                        Resource taskResource, MappingTaskDetailsParameter target,
                                                        Resource targetConnection, MintFactory mintFactory) {
        String bucketObject = target.getTargetObject();
        // An existing object must already be given as "bucket/object". A new object is prefixed
        // with the connection's bucket name, so bucket "raw" and object "out/a.csv" give
        // "raw/out/a.csv". The prefix is added even when the object already contains "/".
        if (bucketObject != null && bucketObject.contains("/") && !target.isNewObject()) { // The bucket and object exist
            Resource s3ObjectResource = collectS3Resource(config, bucketObject, taskDetails.getName(), mintFactory);
            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, s3ObjectResource);
        } else if (bucketObject != null && target.isNewObject()) { // the object will be created
            Statement bucket = targetConnection.getProperty(InformaticaCdiKosTerms.bucketName);
            if (bucket != null) {
                Resource s3BucketResource = collectS3Resource(config, bucket.getString() + "/" + bucketObject, taskDetails.getName(), mintFactory);
                // For a created object, the direction is reversed: the S3 resource is the subject
                // and is generated by the task.
                addNullableResourceToModel(s3BucketResource, PROV.wasGeneratedBy, taskResource);
            } else {
                getEventReporter().reportInfo("No bucket name found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                target.getTransformationName()));
            }
        } else {
            getEventReporter().reportWarning("No bucket and object name found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                            target.getTransformationName()));
        }
    }

    /**
     * Links the task to an ADLS target blob. The direction of the link follows isNewObject, as for
     * the other target types.
     */
    private void buildMappingTaskAzureTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                          Resource taskResource, MappingTaskDetailsParameter target,
                                                          Resource targetConnection, MintFactory mintFactory) {
        String filePath = target.getTargetObject();
        String blobName = target.getTargetObjectLabel();
        // Three things are needed: the path must contain "/", the label must be non-blank, and the
        // connection must have a non-blank account name. Without all of them, no blob link is
        // made.
        if (StringUtils.isNotBlank(filePath) && filePath.contains("/") && StringUtils.isNotBlank(blobName)) {
            if (targetConnection.getProperty(InformaticaCdiKosTerms.accountName) != null && StringUtils.isNotBlank(targetConnection.getProperty(InformaticaCdiKosTerms.accountName).getString())) {
                String accountName = targetConnection.getProperty(InformaticaCdiKosTerms.accountName).getString();
                // Only the last path segment of the label is kept. For example, "dir/sub/file.csv"
                // becomes "file.csv", while filePath still carries the full path.
                if (blobName.contains("/")) {
                    // only blob name is needed to file resource collector.
                    // label for target object can contain '/' characters as a separator,
                    // we leave only a blob name, actual blob name - without all these 'folders'
                    blobName = blobName.substring(blobName.lastIndexOf("/") + 1);
                }
                Resource blobResource = collectAzureResource(config, blobName, filePath, accountName, taskDetails.getName(), mintFactory);
                if (blobResource != null) {
                    if (target.isNewObject()) {
                        catalogModel.add(blobResource, PROV.wasGeneratedBy, taskResource);
                    } else {
                        catalogModel.add(taskResource, PROV.wasAssociatedWith, blobResource);
                    }
                }
            } else {
                getEventReporter().reportInfo("No account name found for target ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getName()));
            }
        } else {
            getEventReporter().reportWarning("No file path or file name found for target ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getName()));
        }
    }

    /**
     * The group is the code switched on in buildMappingTaskTargetsRelationship (1–4). dataBaseType
     * is passed on to the table collectors.
     */
    private record ConnectionGroup(int group, Resource dataBaseType) {
    }

    /**
     * Any field may be null. Callers check all three before building a database asset.
     */
    @VisibleForTesting
    protected record DatabaseSchemaTableRec(String database, String schema, String table) {

    }

    /**
     * The database name and schema taken from a connection, used as defaults when an object name
     * does not qualify them.
     */
    private record DatabaseSchemaRec(String databaseName, String databaseSchema) {
    }

}
