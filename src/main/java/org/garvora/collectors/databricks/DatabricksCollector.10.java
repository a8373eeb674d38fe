package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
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
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.databricks.model.pipeline.IngestionObjects;
import org.garvora.collectors.databricks.model.pipeline.Pipeline;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.mint.MintFactory;
import org.garvora.util.KosCollectorUtil;

public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    private Resource catalogPipelineSourceInfo(DatabricksConfiguration config, org.garvora.collectors.databricks.model.Connection connection, IngestionObjects object, MintFactory mintFactory) {
        Resource sourceResource = null;
        // Without connection options there is no host or port to place the source database, so
        // lineage for the source is skipped with a warning.
        if (connection.getOptions() != null) {
            String host = (String) connection.getOptions().get("host");
            String port = (String) connection.getOptions().get("port");
            // The port is parsed only when it is all digits: "5432" becomes 5432, while "", "-1"
            // or "54a" become null and the location is built from the host alone.
            Integer dbPort = !StringUtils.isEmpty(port) && StringUtils.isNumeric(port)
                    ? Integer.parseInt(port) : null;
            // When both are present, table-level source info takes precedence over schema-level
            // info. A schema-only object has no source table and is cataloged at schema level.
            String sourceDatabaseName = object.getTable() != null ? object.getTable().getSourceCatalog()
                    : object.getSchema() != null ? object.getSchema().getSourceCatalog() : null;
            String sourceSchemaName = object.getTable() != null ? object.getTable().getSourceSchema()
                    : object.getSchema() != null ? object.getSchema().getSourceSchema() : null;
            String sourceTableName = object.getTable() != null ? object.getTable().getSourceTable() : null;
            if (sourceDatabaseName != null) {
                sourceResource = catalogPipelineDatabaseResourceForLineage(config, host, dbPort,
                        sourceDatabaseName, sourceSchemaName, sourceTableName, connection.getConnectionType(),
                        mintFactory);
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Source Database name is not available, so source database info is not cataloged.");
            }
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Source Database connection info is not available, so source database info is not cataloged.");
        }
        return sourceResource;
    }

    private Resource catalogPipelineDestinationInfo(DatabricksConfiguration config, IngestionObjects object, MintFactory mintFactory) {
        Resource destinationResource = null;
        String destinationDatabaseName = object.getTable() != null ? object.getTable().getDestinationCatalog()
                : object.getSchema() != null ? object.getSchema().getDestinationCatalog() : null;
        String destinationSchemaName = object.getTable() != null ? object.getTable().getDestinationSchema()
                : object.getSchema() != null ? object.getSchema().getDestinationSchema() : null;
        String destinationTableName = null;
        if (object.getTable() != null) {
            if (object.getTable().getDestinationTable() != null) {
                destinationTableName = object.getTable().getDestinationTable();
            } else if (object.getTable().getSourceTable() != null) {
                destinationTableName = object.getTable().getSourceTable().toLowerCase();
            }
        }
        // Without a destination catalog nothing is cataloged and null is returned, even if a
        // schema or table name is known.
        if (destinationDatabaseName != null) {
            // The destination always lives in this Databricks workspace, so the configured host
            // and port and the "DATABRICKS" connection type are used rather than the source
            // connection's.
            String host = config.getHost();
            Integer port = config.getPort();
            destinationResource = catalogPipelineDatabaseResourceForLineage(config, host, port,
                    destinationDatabaseName, destinationSchemaName, destinationTableName,
                    "DATABRICKS", mintFactory);
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Destination Database name is not available, so destination database info is not cataloged.");
        }
        return destinationResource;
    }

    private Resource catalogPipelineDatabaseResourceForLineage (DatabricksConfiguration config,
                                                                 String host, Integer port,
                                                                 String databaseName, String schemaName,
                                                                 String tableName, String connectionType,
                                                                  MintFactory mintFactory) {
        // A fresh generator is built on each call over the shared catalog model.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        DatabaseAsset databaseAsset = DatabaseAsset
                .builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .id(databaseName)
                .name(databaseName)
                .location(AbstractJdbcCollector.getDatabaseLocationForHostAndPort(host, port))
                .build();
        // The schema is always generated, even when a table follows, so the table has a parent
        // schema in the graph.
        Resource schemaResource = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, config)
                .getWrappedResource();
        Resource tableResource = null;
        if (tableName != null) {
            // Databricks tables go through this class's table generation. Every other connection
            // type uses the generic JDBC version through super.
            if ("DATABRICKS".equals(connectionType)) {
                tableResource = generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config).getWrappedResource();
            } else {
                tableResource = super.generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config).getWrappedResource();
            }
        }
        // Returns the most specific resource available: the table if a name was given, otherwise
        // the schema.
        if (tableResource != null) {
            return tableResource;
        } else {
            return schemaResource;
        }
    }

    private Resource catalogPipeline(DatabricksConfiguration config, Pipeline pipeline, MintFactory mintFactory) {
        Resource pipelineResource = null;
        // Without a pipeline id no IRI can be coined, so nothing is cataloged and null is
        // returned.
        if (pipeline.getPipelineId() != null) {
            pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, pipeline.getPipelineId(), mintFactory);
            addJenaResourceToCatalog(pipelineResource);
            catalogModel.add(pipelineResource, RDF.type, DatabricksKosTerms.DatabricksPipeline);
            catalogModel.add(pipelineResource, KosTerms.localId, pipeline.getPipelineId());
            addNullableStringLiteralToModel(pipelineResource, KosTerms.title, pipeline.getName());
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineRunAs, pipeline.getRunAsUserName());
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineCreatedBy, pipeline.getCreatorUserName());
            addNullableZonedDateTimeLiteralToModel(pipelineResource, KosTerms.lastModified,
                    getZonedDateTime(pipeline.getLastModified()));
            addNullableResourceToModel(pipelineResource, DatabricksKosTerms.hasPipelineState,
                    PipelineState.getPipelineStateResource(pipeline.getState()));
            // The pipeline type is read from the spec, which may be absent.
            if (pipeline.getSpec() != null) {
                addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineType,
                        pipeline.getSpec().getPipelineType());
            }
        }
        return pipelineResource;
    }

    private Map<String, Resource> catalogStorageCredentials(DatabricksConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportInfo("Harvesting storage credentials");
        Map<String, Resource> storageCredentials = new HashMap<>();
        String message = "Database exception encountered harvesting storage credentials from Databricks";
        executeQuery(config, null,
                "select storage_credential_name, storage_credential_owner, credential, comment, created, created_by, last_altered, last_altered_by from system.information_schema.storage_credentials ",
                message,
                rs -> {
                    try {
                        while (rs.next()) {
                            String name = rs.getString("storage_credential_name");
                            String comment = rs.getString("comment");
                            String owner = rs.getString("storage_credential_owner");
                            String createdAt = rs.getString("created");
                            String createdBy = rs.getString("created_by");
                            String credential = rs.getString("credential");
                            String lastAltered = rs.getString("last_altered");
                            String lastAlteredBy = rs.getString("last_altered_by");
                            Resource storageCredentialResource = coinDatabricksObjectUri(
                                    config, DatabricksObjectType.STORAGE_CREDENTIAL, name, mintFactory);
                            catalogModel.add(storageCredentialResource, RDF.type, DatabricksKosTerms.DatabricksStorageCredential);
                            catalogModel.add(storageCredentialResource, KosTerms.localId, name);
                            addNullableStringLiteralToModel(storageCredentialResource, KosTerms.description, comment);
                            addNullableZonedDateTimeLiteralToModel(storageCredentialResource,
                                    KosTerms.created, getZonedDateTime(createdAt));
                            addNullableZonedDateTimeLiteralToModel(storageCredentialResource,
                                    KosTerms.lastModified, getZonedDateTime(lastAltered));
                            addNullableStringLiteralToModel(storageCredentialResource, DatabricksKosTerms.credential, credential);
                            catalogResourceOwner(storageCredentialResource, owner);
                            addNullableResourceToModel(storageCredentialResource, KosTerms.createdBy,
                                    getDatabricksAgentResource(createdBy));
                            addNullableResourceToModel(storageCredentialResource, KosTerms.lastModifiedBy,
                                    getDatabricksAgentResource(lastAlteredBy));
                            // Keyed by name so that external locations can link to their
                            // credential by the credential name they report. A repeated name keeps
                            // the last row.
                            storageCredentials.put(name, storageCredentialResource);
                        }
                    } catch (SQLException ex) {
                        // A failure while reading rows ends the loop but keeps the credentials
                        // gathered so far.
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, ex);
                    }
                }
        );
        // An empty result can mean no credentials or no permission to read them; the query gives
        // no way to tell these apart.
        if (storageCredentials.isEmpty()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No storage credentials found or you do not have permissions to access storage credentials");
        }
        return storageCredentials;
    }

    private Map<String, Resource> catalogExternalLocations(DatabricksConfiguration config,
                                                                Map<String, Resource> storageCredentials,
                                                                MintFactory mintFactory) {
        getEventReporter().reportInfo("Harvesting external locations");
        Map<String, Resource> externalLocations = new HashMap<>();
        // A lambda cannot assign a local variable, so the "any row seen" flag is held in an
        // AtomicBoolean.
        AtomicBoolean hasExternalLocationAccess = new AtomicBoolean(false);
        String message = "Database exception encountered harvesting external locations from Databricks";
        executeQuery(config, null,
                "select external_location_name, external_location_owner, url, storage_credential_name, comment, created, created_by, last_altered, last_altered_by from system.information_schema.external_locations",
                message,
                rs -> {
                    try {
                        while (rs.next()) {
                            String name = rs.getString("external_location_name");
                            String url = rs.getString("url");
                            String comment = rs.getString("comment");
                            String owner = rs.getString("external_location_owner");
                            String createdAt = rs.getString("created");
                            String createdBy = rs.getString("created_by");
                            String storageCredential = rs.getString("storage_credential_name");
                            String lastModifiedAt = rs.getString("last_altered");
                            String lastModifiedBy = rs.getString("last_altered_by");
                            Resource extLocResource = coinDatabricksObjectUri(config,
                                    DatabricksObjectType.EXTERNAL_LOCATION, name, mintFactory);
                            addJenaResourceToCatalog(extLocResource);
                            catalogModel.add(extLocResource, RDF.type, DatabricksKosTerms.DatabricksExternalLocation);
                            catalogModel.add(extLocResource, KosTerms.localId, name);
                            catalogModel.add(extLocResource, DatabricksKosTerms.url, url);
                            addNullableStringLiteralToModel(extLocResource, KosTerms.description, comment);
                            addNullableZonedDateTimeLiteralToModel(extLocResource,
                                    KosTerms.created, getZonedDateTime(createdAt));
                            addNullableZonedDateTimeLiteralToModel(extLocResource,
                                    KosTerms.lastModified, getZonedDateTime(lastModifiedAt));
                            catalogResourceOwner(extLocResource, owner);
                            addNullableResourceToModel(extLocResource, KosTerms.createdBy,
                                    getDatabricksAgentResource(createdBy));
                            addNullableResourceToModel(extLocResource, KosTerms.lastModifiedBy,
                                    getDatabricksAgentResource(lastModifiedBy));
                            // The credential is looked up by name in the map built by
                            // catalogStorageCredentials, so that map must be filled first. A name
                            // missing from it gives null, which is handed to the nullable adder.
                            if (storageCredential != null) {
                                addNullableResourceToModel(extLocResource,
                                        DatabricksKosTerms.usesStorageCredential,
                                        storageCredentials.get(storageCredential));
                            }
                            if (url != null) {
                                if (url.startsWith("s3://")) {
                                    catalogModel.add(extLocResource, DatabricksKosTerms.hasType,
                                            DatabricksKosTerms.DATABRICKS_EXTERNAL_LOCATION_TYPE_S3);
                                    addNullableResourceToModel(extLocResource,
                                            DatabricksKosTerms.connectsToDatasource,
                                            catalogS3Resource(config, url, mintFactory));
                                } else if (url.startsWith("abfss://")) {
                                    catalogModel.add(extLocResource, DatabricksKosTerms.hasType,
                                            DatabricksKosTerms.DATABRICKS_EXTERNAL_LOCATION_TYPE_ADLS);
                                    addNullableResourceToModel(extLocResource,
                                            DatabricksKosTerms.connectsToDatasource,
                                            catalogAdlsResource(config, url, mintFactory));

                                }
                            }
                            // Locations are keyed by name. A repeated name replaces the earlier
                            // entry.
                            externalLocations.put(name, extLocResource);
                            hasExternalLocationAccess.set(true);
                        }
                    } catch (SQLException ex) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, ex);
                    }
                }
        );
        if (!hasExternalLocationAccess.get()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No external locations found or you do not have permissions to access external locations");
        }
        return externalLocations;
    }

    @VisibleForTesting
    void executeQuery(DatabricksConfiguration config, String database, String query,
                              String errorMessage, Consumer<ResultSet> resultSetConsumer) {
        // The connection and statement are closed by try-with-resources. If connecting or running
        // the query throws, the consumer is never called, the error becomes a warning, and callers
        // just see no rows.
        try (ResilientConnection conn = connect(config, database);
             Statement stmt = conn.getConnection().createStatement(); ) {
            ResultSet rs = stmt.executeQuery(query);
            resultSetConsumer.accept(rs);
            rs.close();
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    errorMessage, null, e);
        }
    }

    private static String convertToZonedDateTimeString(long timeInMillis) {
        ZonedDateTime zonedDateTime = getZonedDateTime(timeInMillis);
        // Sub-millisecond precision is dropped before formatting, and ISO_INSTANT always prints
        // the instant in UTC with a trailing "Z".
        return zonedDateTime != null ?
                zonedDateTime.truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_INSTANT) : null;
    }

    private static ZonedDateTime getZonedDateTime(long timeInMillis) {
        // Zero is treated as "no timestamp" and gives null, so the epoch instant itself is never
        // recorded. Non-zero values are placed in UTC.
        return timeInMillis == 0 ? null : Instant.ofEpochMilli(timeInMillis)
                .atZone(ZoneId.of(ZoneOffset.UTC.getId()));
    }

    private ZonedDateTime getZonedDateTime(String timeForConversion) {
        ZonedDateTime time = null;
        try {
            // A parse failure is reported as a warning and yields null. The nullable adders then
            // leave the property out instead of failing the whole row.
            time = KosCollectorUtil.parseZonedDateTime(timeForConversion);
        } catch (DateTimeParseException dtpe) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Error parsing date time string: " + timeForConversion,
                    "Please change it to ISO-8601 dates, e.g. \"2023-10-09T07:54:46Z\"", dtpe);
        }
        return time;
    }

    private void createDatabricksTag(Resource forResource, String key, String value) {
        // A null target resource means the tag is silently dropped.
        if (forResource != null) {
            // Each tag is an anonymous key/value node. It is linked to the resource even when its
            // key or value is left out.
            Resource keyValuePairResource = catalogModel.createResource();
            catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
            addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairKey, key,
                    "Encountered databricks tag with null key; this tag will not be added to the catalog graph");
            // Blank or null values are left off, so the tag then carries only its key.
            if (StringUtils.isNotBlank(value)) {
                addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairValue, value);
            }
            catalogModel.add(forResource, DatabricksKosTerms.hasDatabricksTag, keyValuePairResource);
        }
    }

    @VisibleForTesting
    protected Resource catalogAdlsResource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        if (path != null && path.startsWith("abfss://")) {
            AzureAdlsKosTerms.StatefulGenerator generator =
                    AzureAdlsKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // The account name stops at the first dot, so only hosts of the form
            // "<account>.dfs.core.windows.net" match. The file path group is optional and excludes
            // the one slash after the host, so a URL without a path yields a null filePath.
            String regex =
                    "abfss://(?<container>[^@]+)@(?<storageAccount>[^\\.]+)\\.dfs\\.core\\.windows\\.net(\\/" +
                            "(?<filePath>.*))?";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(path);
            // find() is used rather than matches(). A URL with the right prefix but another host
            // reaches the warning below and returns null.
            if (matcher.find()) {
                String containerName = matcher.group("container");
                String storageAccountName = matcher.group("storageAccount");
                String filePath = matcher.group("filePath");
                AzureStorageAccountIriParameters storageAccountIriParameters = AzureStorageAccountIriParameters
                        .builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount(storageAccountName)
                        .build();
                AzureStorageAccountMint azureStorageAccountMint = (AzureStorageAccountMint)mintFactory
                        .getMintFor(AzureStorageAccountIriParameters.class);
                AzureStorageAccount storageAccount = generator
                        .generateAzureStorageAccount(storageAccountIriParameters, azureStorageAccountMint);
                AzureContainerIriParameters containerIriParameters = AzureContainerIriParameters
                        .builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount("%s/%s".formatted(storageAccountName, containerName))
                        .build();
                AzureContainerMint azureContainerMint = (AzureContainerMint)mintFactory
                        .getMintFor(AzureContainerIriParameters.class);
                AzureContainer container = generator.generateAzureContainer(containerIriParameters, azureContainerMint);
                container
                        .localId(containerName)
                        .title(containerName)
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                // The account is given its id and title before the container link, and the whole
                // chain is emitted in one go.
                storageAccount
                        .localId(storageAccountName)
                        .title(storageAccountName);

                storageAccount
                        .organizesStoredObjectsInto(container)
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                AzureBlob azureBlob = null;
                if (filePath != null && !filePath.isEmpty()) {
                    // String.split drops trailing empty strings, so a trailing slash adds no empty
                    // segment: "raw/sales/" yields ["raw", "sales"].
                    List<String> filePathParts = Arrays.stream(filePath.split("/")).toList();
                    int count = 0;
                    String filePathWithParentPath = "";
                    // every prefix of the path is cataloged as a blob; the deepest one is returned
                    do {
                        // Walks the segments from the top down, growing the prefix by one segment
                        // per pass. For "raw/sales/file.csv" in container "data" of account
                        // "acct", the blob ids are "acct/data/raw", "acct/data/raw/sales" and
                        // "acct/data/raw/sales/file.csv". The titles are "raw", "sales" and
                        // "file.csv", and the file paths are "data/raw" and so on.
                        filePathWithParentPath = filePathWithParentPath.isEmpty() ?
                                filePathParts.get(count) :
                                "%s/%s".formatted(filePathWithParentPath, filePathParts.get(count));
                        // The account and container names are part of the blob id, so equal paths
                        // in different containers get different identities.
                        String blobId = "%s/%s/%s".formatted(storageAccountName, containerName, filePathWithParentPath);
                        AzureBlobIriParameters azureBlobIriParameters = AzureBlobIriParameters
                                .builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .storageAccount(blobId)
                                .build();
                        AzureBlobMint azureBlobMint = (AzureBlobMint)mintFactory
                                .getMintFor(AzureBlobIriParameters.class);
                        azureBlob =  generator
                                .generateAzureBlob(azureBlobIriParameters, azureBlobMint);
                        azureBlob
                                .filePath("%s/%s".formatted(containerName, filePathWithParentPath))
                                .title(filePathParts.get(count))
                                .localId(blobId)
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                        container
                                .containsBlob(azureBlob)
                                .emit();
                    } while (++count < filePathParts.size());
                }
                // Returns the deepest blob when a path was given, and the container otherwise.
                return azureBlob != null ? azureBlob.getWrappedResource() : container.getWrappedResource();
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Could not parse ADLS path: {}", path);
            }
        }
        return null;
    }

    @VisibleForTesting
    Resource catalogS3Resource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        // The S3 path parsing and cataloging are done by the shared S3 helper against this
        // collector's catalog model.
        return S3Util.catalogS3Resource(config, catalogModel, getCatalogResource(), getCollectorResource(),
                path, mintFactory);
    }

    private Resource catalogCloudStorageResource(DatabricksConfiguration config, String path, MintFactory mintFactory,
                                                 Supplier<Resource> fallbackSupplier) {
        // Dispatches on the URL scheme. Paths that are neither S3 nor ADLS, and null paths, use
        // the fallback, or give null when no fallback is given.
        if (path != null && path.startsWith("s3://")) {
            return catalogS3Resource(config, path, mintFactory);
        } else if (path != null && path.startsWith("abfss://")) {
            return catalogAdlsResource(config, path, mintFactory);
        } else {
            return fallbackSupplier != null ? fallbackSupplier.get() : null;
        }
    }
}
