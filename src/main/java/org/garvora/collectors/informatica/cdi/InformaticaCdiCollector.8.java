package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.BigQueryKosTerms;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosTerms;
import org.garvora.azure.adls.AzureBlob;
import org.garvora.azure.adls.AzureBlobIriParameters;
import org.garvora.azure.adls.AzureBlobMint;
import org.garvora.azure.adls.AzureContainer;
import org.garvora.azure.adls.AzureContainerIriParameters;
import org.garvora.azure.adls.AzureContainerMint;
import org.garvora.azure.adls.AzureStorageAccount;
import org.garvora.azure.adls.AzureStorageAccountIriParameters;
import org.garvora.azure.adls.AzureStorageAccountMint;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryDatasetIriParameters;
import org.garvora.bigquery.BigqueryDatasetMint;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryProjectIriParameters;
import org.garvora.bigquery.BigqueryProjectMint;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.connection.ConnectionModel;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.informatica.cdi.AzureConnection;
import org.garvora.informatica.cdi.AzureConnectionIriParameters;
import org.garvora.informatica.cdi.AzureConnectionMint;
import org.garvora.informatica.cdi.Connection;
import org.garvora.informatica.cdi.ConnectionIriParameters;
import org.garvora.informatica.cdi.ConnectionMint;
import org.garvora.informatica.cdi.JdbcConnection;
import org.garvora.informatica.cdi.JdbcConnectionIriParameters;
import org.garvora.informatica.cdi.JdbcConnectionMint;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.Tag;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.mint.MintFactory;

@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {

    /**
     * Mints the column, then mints the table from the same asset, schema and table, so the
     * hasColumn link joins matching IRIs. The column's title and localId are both the bare column
     * name.
     */
    private Resource collectDbColumnResource(DatabaseAsset databaseAsset, String schema, String table, String column,
                                             InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(table)
                .column(column)
                .build();
        DatabaseColumnMint databaseColumnMint = mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
        Resource columnResource = addToCatalog(databaseColumn);
        catalogModel.add(columnResource, KosTerms.title, column);
        catalogModel.add(columnResource, KosTerms.localId, column);

        // create the table resource
        Resource tableResource = generateDatabaseTable(generator, databaseAsset, schema, table, mintFactory).getWrappedResource();

        // put everything together
        catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);

        return columnResource;
    }

    /**
     * Builds the project, database, dataset and table chain for one BigQuery table. The database
     * node carries the dataset name as its title and localId.
     */
    private Resource collectBiqQueryTableResource(DatabaseAsset databaseAsset, Resource dbType, String project,
                                                  String dataset, String table, InformaticaCdiCollectorConfig config,
                                                  MintFactory mintFactory) {

        BigQueryKosTerms.StatefulGenerator bigQueryGenerator =
                BigQueryKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // BigQuery stuff
        BigqueryProjectIriParameters bigqueryProjectIriParameters = BigqueryProjectIriParameters.builder()
                .projectName(project)
                .build();
        BigqueryProjectMint bigqueryProjectMint = mintFactory.getMintFor(BigqueryProjectIriParameters.class);
        BigqueryProject bigQueryProject =
                bigQueryGenerator.generateBigqueryProject(bigqueryProjectIriParameters, bigqueryProjectMint);
        bigQueryProject.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource projectResource = bigQueryProject.getWrappedResource();

        catalogModel.add(projectResource, KosTerms.localId, project);
        catalogModel.add(projectResource, KosTerms.title, project);


        // create the database resource
        Database database = generateDatabase(generator, config, databaseAsset.getLocation(), databaseAsset.getId(), mintFactory);
        database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource dbResource = database.getWrappedResource();

        catalogModel.add(dbResource, KosTerms.localId, dataset);
        catalogModel.add(dbResource, KosTerms.title, dataset);

        // The type is attached only when the connection mapping supplied one.
        if (dbType != null) {
            catalogModel.add(dbResource, KosTerms.hasDatabaseType, dbType);
        }

        // then create the dataset
        BigqueryDatasetIriParameters datasetIriParameters = BigqueryDatasetIriParameters.builder()
                .projectName(project)
                .datasetId(dataset)
                .build();
        BigqueryDatasetMint datasetMint = mintFactory.getMintFor(BigqueryDatasetIriParameters.class);
        BigqueryDataset bigqueryDataset =
                bigQueryGenerator.generateBigqueryDataset(datasetIriParameters, datasetMint);
        Resource datasetResource = bigqueryDataset.getWrappedResource();

        bigqueryDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        // add some extra info and relationships
        catalogModel.add(datasetResource, KosTerms.localId, dataset);
        catalogModel.add(datasetResource, KosTerms.title, dataset);
        catalogModel.add(datasetResource, BigQueryKosTerms.datasetName, dataset);
        // This links the BigQuery dataset to the generic database node minted above.
        catalogModel.add(datasetResource, BigQueryKosTerms.derivedFrom, dbResource);
        catalogModel.add(projectResource, BigQueryKosTerms.hasDataset, datasetResource);

        // The table is minted with a null schema. Any lookup of this table must pass null as well
        // to get the same IRI.
        DatabaseTable databaseTable =
                generateDatabaseTable(generator, databaseAsset, null, table, mintFactory);
        databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource tableResource = databaseTable.getWrappedResource();

        catalogModel.add(tableResource, KosTerms.title, table);
        catalogModel.add(tableResource, KosTerms.localId, table);

        // link table up to the dataset and to the database
        catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);
        catalogModel.add(dbResource, KosTerms.hasTable, tableResource);
        return tableResource;
    }

    private Resource collectAzureResource(InformaticaCdiCollectorConfig config, String blobName, String filePath, String accountName, String taskName, MintFactory mintFactory) {
        AzureAdlsKosTerms.StatefulGenerator azureGenerator =
                AzureAdlsKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // Every literal "%2F" is deleted, not turned into a slash. For example "data%2Fin/f.csv"
        // becomes "datain/f.csv", and the container below is then taken as "datain".
        filePath = filePath.replace("%2F", "");

        // The account name is prepended so blobs with the same path in different accounts get
        // different IRIs. For example "acct" and "data/in.csv" give "acct/data/in.csv", used as
        // both the IRI parameter and the localId.
        String uniqueBlobId = accountName + "/" + filePath;

        AzureBlobIriParameters azureBlobIriParameters = AzureBlobIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .storageAccount(uniqueBlobId)
                .build();

        AzureBlobMint azureBlobMint = mintFactory.getMintFor(AzureBlobIriParameters.class);
        AzureBlob azureBlob = azureGenerator.generateAzureBlob(azureBlobIriParameters, azureBlobMint);
        azureBlob.filePath(filePath).localId(uniqueBlobId).title(blobName);
        azureBlob.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        // The container is the first path segment. A path starting with "/" or an empty path
        // yields "" here, so it takes the warning branch.
        String containerName = filePath.split("/")[0];

        if (StringUtils.isNotBlank(containerName)) {
            String containerId = accountName + "/" + containerName;
            AzureContainerIriParameters azureContainerIriParameters = AzureContainerIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .storageAccount(containerId)
                    .build();
            AzureContainerMint azureContainerMint = mintFactory.getMintFor(AzureContainerIriParameters.class);

            AzureContainer azureContainer = azureGenerator.generateAzureContainer(azureContainerIriParameters, azureContainerMint);
            azureContainer.localId(containerId).title(containerName);

            // The blob is attached through containsBlob before the container is emitted, so the
            // relationship goes out with it.
            azureContainer.containsBlob(azureBlob).addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            AzureStorageAccountIriParameters azureStorageAccountIriParameters = AzureStorageAccountIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .storageAccount(accountName)
                    .build();

            AzureStorageAccountMint azureStorageAccountMint = mintFactory.getMintFor(AzureStorageAccountIriParameters.class);
            AzureStorageAccount azureStorageAccount = azureGenerator.generateAzureStorageAccount(azureStorageAccountIriParameters, azureStorageAccountMint);
            azureStorageAccount.localId(accountName).title(accountName);
            azureStorageAccount.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            // This runs after the account's own addToCatalog/emit, so the link is emitted as a
            // separate step.
            azureStorageAccount.organizesStoredObjectsInto(azureContainer).emit();
        } else {
            // The blob itself has already been emitted and is still returned. Only the container
            // and account hierarchy is skipped.
            getEventReporter().reportWarning("Cannot parse ADLS container name from '%s' in task '%s'. No relationship will be generated."
                    .formatted(filePath, taskName));
        }
        return azureBlob.getWrappedResource();
    }

    /**
     * Appends a column to the list kept for a table key. Nothing happens if either argument is
     * null. Duplicates and insertion order are kept.
     */
    private void computeTableColumnsMap(String tableKey, String column, Map<String, List<String>> map) {
        if (tableKey != null && column != null) {
            // Stored lists may be immutable List.of instances, so the list is copied and replaced
            // rather than mutated. computeIfPresent returns null only when the key is absent,
            // because the remapping never returns null.
            List<String> columns = map.computeIfPresent(tableKey, (k, v) -> {
                ArrayList<String> newColumnList = new ArrayList<>(v);
                newColumnList.add(column);
                return newColumnList;
            });
            if (columns == null) {
                map.put(tableKey, List.of(column));
            }
        }
    }

    /**
     * Returns null when there is no connection or it lacks a projectId.
     */
    private String getBiqQueryProject(Resource sourceConnection) {
        if (sourceConnection != null && sourceConnection.hasProperty(InformaticaCdiKosTerms.projectId)) {
            return sourceConnection.getProperty(InformaticaCdiKosTerms.projectId).getString();
        }
        return null;
    }

    /**
     * Maps a connection type to a group code plus an optional database type. 0 means null or any
     * unlisted type, 1 is S3, 2 is the JDBC-style databases, 3 is BigQuery, and 4 is ADLS. The
     * database type stays null for groups 0, 1 and 4.
     */
    private ConnectionGroup getConnectionGroup(InformaticaCdiKosTerms.ConnectionTypeEnum connectionTypeEnum) {
        int group = 0;
        Resource dbType = null;

        if (connectionTypeEnum != null) {
            // There is no default branch, so enum values not listed here keep group 0.
            switch (connectionTypeEnum) {
                case AWS_S3_connection_type -> group = 1;
                case Oracle_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_ORACLE;
                }
                case Redshift_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_REDSHIFT;
                }
                case Teradata_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_TERADATA;
                }
                case Postgres_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_POSTGRESQL;
                }
                case Mysql_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_MYSQL;
                }
                case Snowflake_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_SNOWFLAKE;
                }
                case Netezza_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_NETEZZA;
                }
                case MSSQL_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_SQLSERVER;
                }
                case Bigquery_connection_type -> {
                    group = 3;
                    dbType = KosTerms.DB_TYPE_BIGQUERY;
                }
                case ADLS_gen2_connection_type -> {
                    group = 4;
                }
            }
        }
        return new ConnectionGroup(group, dbType);
    }

    private record ConnectionGroup(int group, Resource dataBaseType) {
    }

    /**
     * Splits on "/" into database, schema and table. With only two parts the default database name
     * is used. Any other count returns a record whose fields are all null, so callers must check
     * for null.
     */
    @VisibleForTesting
    protected DatabaseSchemaTableRec parseDatabaseSchemaTable(String databaseTableColumn, String defaultDatabaseName) {

        String databaseName;
        String schemaName;
        String tableName;
        // String.split drops trailing empty parts but keeps leading ones. So "s/t/" counts as two
        // parts, and "/s/t" gives three parts with database "".
        String[] parts = databaseTableColumn.split("/");
        if (parts.length == 3) {
            databaseName = parts[0];
            schemaName = parts[1];
            tableName = parts[2];
        } else if (parts.length == 2) {
            databaseName = defaultDatabaseName;
            schemaName = parts[0];
            tableName = parts[1];
        } else {
            log.debug("Input string must be in the format DATABASE_NAME/TABLE_NAME/COLUMN_NAME or TABLE_NAME/COLUMN_NAME, have found '{}'", databaseTableColumn);
            return new DatabaseSchemaTableRec(null, null, null);
        }
        return new DatabaseSchemaTableRec(databaseName, schemaName, tableName);
    }

    @VisibleForTesting
    protected record DatabaseSchemaTableRec(String database, String schema, String table) {

    }

    /**
     * A missing connection name is reported as "N/A". This is reported as info, not as a warning.
     */
    private void handleUnsupportedConnectionType(String taskType, String taskName, Statement connectionNameProperty) {
        String connectionName = (connectionNameProperty == null) ? "N/A" : connectionNameProperty.getString();
        getEventReporter().reportInfo("Connection '%s' in task '%s' with type '%s' is not supported for relationship/lineage generation."
                .formatted(connectionName, taskName, taskType));
    }

    private DatabaseAsset makeBigQueryDatabaseAsset(String context, String subContext, String project, String bigQueryDataset) {
        return BigQueryOntologyUtil.makeDatabaseAsset(context, subContext, project, bigQueryDataset);
    }

    /**
     * Returns the first enum constant whose term equals the resource. No match, including a null
     * resource, falls back to Unsupported_connection_type instead of returning null.
     */
    private InformaticaCdiKosTerms.ConnectionTypeEnum reverseLookupEnum(Resource asResource) {
        return Arrays.stream(InformaticaCdiKosTerms.ConnectionTypeEnum.values())
                .filter(e -> e.getTerm().equals(asResource))
                .findFirst()
                .orElse(InformaticaCdiKosTerms.ConnectionTypeEnum.Unsupported_connection_type);
    }

    /**
     * A missing host or port is passed on as null, so the location is built from whatever is
     * present.
     */
    private String getDatabaseLocation(Resource jdbcConnection) {
        Statement hostProperty = jdbcConnection.getProperty(InformaticaCdiKosTerms.host);
        Statement portProperty = jdbcConnection.getProperty(InformaticaCdiKosTerms.port);
        String host = null;
        Integer port = null;
        if (hostProperty != null) {
            host = hostProperty.getString();
        }
        if (portProperty != null) {
            port = portProperty.getInt();
        }
        return AbstractJdbcCollector.getDatabaseLocationForHostAndPort(host, port);
    }

    private record DatabaseSchemaRec(String databaseName, String databaseSchema) {
    }

    /**
     * A null tag list adds nothing. Tag IRIs are scoped by the asset's idv3, so the same tag name
     * on two assets yields two tag nodes. A repeated name within one asset mints the same IRI
     * again.
     */
    private void addTags(InformaticaCdiCollectorConfig config, AssetModel assetModel, Resource manifestNodeResource, MintFactory mintFactory) {
        List<String> tags = assetModel.getTags();
        if (tags != null) {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            tags.forEach(tagModel -> {
                TagIriParameters tagIriParameters = TagIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .parentId(assetModel.getIdv3())
                        .tagId(tagModel)
                        .build();
                TagMint tagMint = mintFactory.getMintFor(TagIriParameters.class);
                Tag tag = generator.generateTag(tagIriParameters, tagMint);
                tag.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                Resource tagResource = tag.getWrappedResource();

                catalogModel.add(tagResource, KosTerms.localId, ResourceFactory.createStringLiteral(tagModel));
                catalogModel.add(tagResource, KosTerms.title, ResourceFactory.createStringLiteral(tagModel));
                catalogModel.add(manifestNodeResource, KosTerms.hasTag, tagResource);
            });
        }
    }

    private Connection generateConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        ConnectionIriParameters connectionIriParameters = ConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        ConnectionMint connectionMint = mintFactory.getMintFor(ConnectionIriParameters.class);
        return generator.generateConnection(connectionIriParameters, connectionMint);
    }

    private JdbcConnection generateJdbcConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        JdbcConnectionIriParameters jdbcConnectionIriParameters = JdbcConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        JdbcConnectionMint connectionMint = mintFactory.getMintFor(JdbcConnectionIriParameters.class);
        return generator.generateJdbcConnection(jdbcConnectionIriParameters, connectionMint);
    }

    private AzureConnection generateAzureConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        AzureConnectionIriParameters azureConnectionIriParameters = AzureConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        AzureConnectionMint connectionMint = mintFactory.getMintFor(AzureConnectionIriParameters.class);
        return generator.generateAzureConnection(azureConnectionIriParameters, connectionMint);
    }

    private Database generateDatabase(KosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String location, String databaseId, MintFactory mintFactory) {
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseId(databaseId)
                .databaseLocation(location)
                .build();
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }

    private DatabaseTable generateDatabaseTable(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schema, String tableName, MintFactory mintFactory) {
        DatabaseTableIriParameters databaseTableIriParameters = DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(tableName)
                .build();
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    /**
     * Returns null both for null input and for text ZonedDateTime.parse rejects, which requires an
     * ISO date-time with an offset or zone. A parse failure is only logged at debug level.
     */
    private static ZonedDateTime getNullableZonedDateTime(String value) {
        ZonedDateTime zonedDateTime = null;
        try {
            zonedDateTime = (value == null) ? null : ZonedDateTime.parse(value);
        } catch (DateTimeParseException dtpe) {
            log.debug("Date/time value {} could not be parsed.", value);
        }
        return zonedDateTime;
    }

    /**
     * A null model leaves the connection untouched. Unlike the Redshift parser, this does not
     * emit.
     */
    private void addCommonJdbcConnectionProperty(JdbcConnection connectionResource, ConnectionModel connectionModel) {
        if (connectionModel != null) {
            connectionResource
                    .host(connectionModel.getHost())
                    .port(Integer.valueOf(connectionModel.getPort()))
                    .database(connectionModel.getDatabase())
                    .schema(connectionModel.getSchema())
                    .dbUserName(connectionModel.getUsername());
        }
    }

    /**
     * The pattern is matched with find(), so it need not start at the beginning of the string. A
     * URL without an explicit port does not match, and nothing is set.
     */
    static void parseRedshiftJdbcUrl(JdbcConnection connectionResource, String jdbcUrl) {
        if (jdbcUrl != null) {
            // Regular expression to match the Redshift JDBC URL pattern
            String regex = "jdbc:redshift://([^:]+):(\\d+)/(\\S+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(jdbcUrl);

            if (matcher.find()) {
                try {
                    // Extract the hostname, port, and database name using the matched groups
                    connectionResource
                            .host(matcher.group(1))
                            .port(Integer.parseInt(matcher.group(2)))
                            .database(matcher.group(3));
                    // Emitted only when all three values were parsed.
                    connectionResource.emit();
                } catch (NumberFormatException e) {
                    log.warn("Error parsing Redshift JDBC URL - " + jdbcUrl, e);
                }
            }
        }
    }

    /**
     * Only these task types are considered inside a taskflow. The list is immutable.
     */
    List<Resource> getTaskTypesForTaskflow() {
        return List.of(InformaticaCdiKosTerms.ReplicationTask,
                InformaticaCdiKosTerms.DataTransferTask,
                InformaticaCdiKosTerms.MappingTask,
                InformaticaCdiKosTerms.PowerCenterTask,
                InformaticaCdiKosTerms.SynchronizationTask);
    }

    @Override
    protected String getCollectorCategory() {
        return "Informatica Intelligent Cloud Services";
    }

    @Override
    protected String getCollectorName() {
        return "InformaticaCDI";
    }
}
