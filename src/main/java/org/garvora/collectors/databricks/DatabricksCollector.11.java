package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.CatalogInfo;
import org.garvora.collectors.databricks.model.UnityCatalogMetastore;
import org.garvora.collectors.databricks.model.UnityCatalogModel;
import org.garvora.collectors.databricks.model.Volume;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.databricks.DatabricksJobTaskIriParameters;
import org.garvora.databricks.DatabricksJobTaskMint;
import org.garvora.databricks.DatabricksModel;
import org.garvora.databricks.DatabricksModelIriParameters;
import org.garvora.databricks.DatabricksModelMint;
import org.garvora.databricks.DatabricksObjectIriParameters;
import org.garvora.databricks.DatabricksObjectMint;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.mint.MintFactory;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    private void catalogUnityCatalogModels(
        DatabricksConfiguration config,
        DatabricksApi databricksApi,
        DatabaseAsset databaseAsset,
        String schemaName,
        MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(
            String.format("Cataloging unity catalog models for database: %s, schema: %s", databaseAsset.getName(), schemaName));
        // Models are listed per catalog (the database asset name) and schema, so this runs once
        // for each schema of each harvested catalog.
        List<UnityCatalogModel> models = databricksApi.getModels(config, databaseAsset.getName(), schemaName);

        models.forEach(unityCatalogModel -> {
            getEventReporter().reportStatusUpdateInfo("Processing model : " + unityCatalogModel.getFullName());
            // A model without a full name is skipped without a warning. The full name is what the
            // model IRI, localId and the schema link are all built from, so there is nothing to
            // identify it by.
            if (StringUtils.isNotEmpty(unityCatalogModel.getFullName())) {
                DatabricksModel databricksModel = generateDatabricksModel(config, unityCatalogModel.getFullName(), mintFactory);
                databricksModel
                    .securableKind(unityCatalogModel.getSecurableKind())
                    .securableType(unityCatalogModel.getSecurableType())
                    .description(unityCatalogModel.getComment())
                    .title(unityCatalogModel.getName())
                    .localId(unityCatalogModel.getFullName())
                    .hasOwner(getDatabricksAgentResource(unityCatalogModel.getOwner()))
                    .createdBy(getDatabricksAgentResource(unityCatalogModel.getCreatedBy()))
                    .created(getNullableZonedDateTimeLiteral(unityCatalogModel.getCreatedAt()))
                    .lastModifiedBy(getDatabricksAgentResource(unityCatalogModel.getUpdatedBy()))
                    .lastModified(getNullableZonedDateTimeLiteral(unityCatalogModel.getUpdatedAt()));

                // The schema resource is regenerated for each model so that registersModel can
                // hang off it. The generator works against catalogModel, which makes the same
                // asset and schema name yield the schema resource used elsewhere.
                final DatabaseSchema schema = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

                catalogModel.add(schema.getWrappedResource(), DatabricksKosTerms.registersModel, databricksModel.getWrappedResource());

                if (StringUtils.isNotEmpty(unityCatalogModel.getStorageLocation())) {
                    final String storageLocation = unityCatalogModel.getStorageLocation();
                    // The supplier given here only logs and returns null. The null check below
                    // covers the case where no storage resource comes back.
                    final Resource storageResource = catalogCloudStorageResource(
                        config, storageLocation, mintFactory,
                        () -> {
                            log.debug("Model has storage location in {}", storageLocation);
                            return null;
                        });
                    if (storageResource != null) {
                        databricksModel.isStoredIn(storageResource);
                    }
                }
                // Emitted last, after the optional storage link, so the emitted model carries
                // every property set above.
                databricksModel
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
            }
        });
    }

    private void catalogUnityCatalogVolumes(
        final DatabricksConfiguration config,
        final DatabricksApi databricksApi,
        final DatabaseAsset databaseAsset,
        final String schemaName,
        final MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo(
            String.format("Cataloging unity catalog volumes for database: %s, schema: %s", databaseAsset.getName(), schemaName));

        // Volumes are listed per catalog and schema, like models.
        final List<Volume> volumes = databricksApi.getVolumes(config, databaseAsset.getName(), schemaName);

        volumes.forEach(volume -> {
            getEventReporter().reportStatusUpdateInfo("Processing volume : " + volume.getFullName());

            String volumeId = volume.getVolumeId();
            // The volume ID is the IRI key and localId. Volumes without one are logged and skipped
            // rather than coined under an empty ID.
            if (StringUtils.isNotEmpty(volumeId)) {
                final Resource volumeResource = coinDatabricksObjectUri(config, DatabricksObjectType.VOLUME, volumeId, mintFactory);
                // The volume is registered in the catalog before its type and properties are added
                // to the model.
                addJenaResourceToCatalog(volumeResource);
                getCatalogModel().add(volumeResource, RDF.type, DatabricksKosTerms.DatabricksVolume);
                catalogModel.add(volumeResource, KosTerms.localId, volume.getVolumeId());

                addNullableStringLiteralToModel(volumeResource, KosTerms.title, volume.getName());
                addNullableStringLiteralToModel(volumeResource, DatabricksKosTerms.fullName, volume.getFullName());

                // Both the volume's schema name and catalog name must be present before the schema
                // link is made. The schema itself is generated from the passed-in databaseAsset,
                // so the volume's own catalog name only gates the link and never selects the
                // catalog.
                if (volume.getSchemaName() != null && volume.getCatalogName() != null) {
                    final DatabaseSchema schema = generateDatabaseSchema(config, databaseAsset, volume.getSchemaName(), mintFactory);

                    catalogModel.add(schema.getWrappedResource(), DatabricksKosTerms.hasVolume, volumeResource);
                }

                String storageLocation = volume.getStorageLocation();
                if (StringUtils.isNotEmpty(storageLocation)) {
                    final Resource storageResource = catalogCloudStorageResource(
                        config, storageLocation, mintFactory,
                        () -> {
                            log.debug("Volume has storage location in {}", storageLocation);
                            return null;
                        });
                    addNullableResourceToModel(volumeResource, DatabricksKosTerms.isStoredIn, storageResource);
                }

                Resource volumeTypeResource = null;
                if (volume.getVolumeType() != null) {
                    // The switch covers both volume types. A missing type leaves
                    // volumeTypeResource null and is handled by the nullable add below.
                    volumeTypeResource = switch (volume.getVolumeType()) {
                        case EXTERNAL -> DatabricksKosTerms.DATABRICKS_VOLUME_TYPE_EXTERNAL;
                        case MANAGED -> DatabricksKosTerms.DATABRICKS_VOLUME_TYPE_MANAGED;
                    };
                }
                addNullableResourceToModel(volumeResource, DatabricksKosTerms.hasVolumeType, volumeTypeResource);

                catalogResourceOwner(volumeResource, volume.getOwner());
                addNullableStringLiteralToModel(volumeResource, KosTerms.description, volume.getComment());

                addNullableResourceToModel(volumeResource, KosTerms.createdBy, getDatabricksAgentResource(volume.getCreatedBy()));
                addNullableResourceToModel(volumeResource, KosTerms.lastModifiedBy, getDatabricksAgentResource(volume.getUpdatedBy()));
                addNullableStringLiteralToModel(volumeResource, DatabricksKosTerms.metastoreId, volume.getMetastoreId());
                addNullableZonedDateTimeLiteralToModel(volumeResource, KosTerms.created, getZonedDateTime(volume.getCreatedAt().longValue()));
                addNullableZonedDateTimeLiteralToModel(volumeResource, KosTerms.lastModified, getZonedDateTime(volume.getUpdatedAt().longValue()));
            } else {
                log.warn("Skipping volume due to missing volumeId: fullName={}, name={}", volume.getFullName(), volume.getName());
            }
        });
    }

    private void catalogUnityCatalogMetastores(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging unity catalog metastores");
        final List<UnityCatalogMetastore> unityCatalogMetastores = databricksApi.getMetastores(config);
        // Metastores with an empty ID are dropped, since the ID is the only key for the metastore
        // IRI and localId.
        unityCatalogMetastores.stream()
            .filter(metastore -> StringUtils.isNotEmpty(metastore.getMetastoreId()))
            .forEach(metastore -> catalogMetastore(config, metastore, mintFactory));

        // The containment links coin each metastore resource from the catalog's own metastore ID,
        // not from the metastore list above. A catalog therefore gets its link even when its
        // metastore was filtered out or not returned.
        catalogMetastoreCatalogRelationship(config, databricksApi, mintFactory);
    }

    private void catalogMetastore(DatabricksConfiguration config, UnityCatalogMetastore metastore, MintFactory mintFactory) {
        final Resource metastoreResource = coinDatabricksObjectUri(config, DatabricksObjectType.METASTORE, metastore.getMetastoreId(), mintFactory);
        addJenaResourceToCatalog(metastoreResource);
        getCatalogModel().add(metastoreResource, RDF.type, DatabricksKosTerms.DatabricksUnityCatalogMetastore);
        catalogModel.add(metastoreResource, KosTerms.localId, metastore.getMetastoreId());

        addNullableStringLiteralToModel(metastoreResource, KosTerms.title, metastore.getName());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.region, metastore.getRegion());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.cloud, metastore.getCloud());
        addNullableBooleanLiteralToModel(metastoreResource, DatabricksKosTerms.externalAccessEnabled, metastore.getExternalAccessEnabled());
        addNullableBooleanLiteralToModel(metastoreResource, DatabricksKosTerms.predictiveOptimizationEnabled, metastore.getPredictiveOptimizationEnabled());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.globalMetastoreId, metastore.getGlobalMetastoreId());
        // The Delta Sharing scope value is mapped to a vocabulary resource by
        // MetastoreDeltaSharingScope before it is added.
        addNullableResourceToModel(
            metastoreResource, DatabricksKosTerms.hasDeltaSharingScope, MetastoreDeltaSharingScope.getDeltaSharingScopeResource(metastore.getDeltaSharingScope()));

        String storageRoot = metastore.getStorageRoot();
        if (StringUtils.isNotEmpty(storageRoot)) {
            final Resource storageResource = catalogCloudStorageResource(
                config, storageRoot, mintFactory,
                () -> {
                    log.debug("Metastore has storage root in {}", storageRoot);
                    return null;
                });
            addNullableResourceToModel(metastoreResource, DatabricksKosTerms.isStoredIn, storageResource);
        }

        catalogResourceOwner(metastoreResource, metastore.getOwner());

        addNullableResourceToModel(metastoreResource, KosTerms.createdBy, getDatabricksAgentResource(metastore.getCreatedBy()));
        addNullableResourceToModel(metastoreResource, KosTerms.lastModifiedBy, getDatabricksAgentResource(metastore.getUpdatedBy()));
        addNullableZonedDateTimeLiteralToModel(metastoreResource, KosTerms.created, getZonedDateTime(metastore.getCreatedAt().longValue()));
        addNullableZonedDateTimeLiteralToModel(metastoreResource, KosTerms.lastModified, getZonedDateTime(metastore.getUpdatedAt().longValue()));
    }

    private void catalogMetastoreCatalogRelationship(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        List<CatalogInfo> catalogInfos = databricksApi.getCatalogs(config);

        catalogInfos.stream()
            .filter(catalogInfo -> isCatalogHarvestable(config, catalogInfo.getName()))
            .forEach(catalogInfo -> {
                String metastoreId = catalogInfo.getMetastoreId();
                if (StringUtils.isNotEmpty(metastoreId)) {
                    final Resource metastoreResource = coinDatabricksObjectUri(config, DatabricksObjectType.METASTORE, metastoreId, mintFactory);
                    if (metastoreResource != null) {
                        final KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                        // The catalog's database location always uses the configured host with the
                        // default Databricks port, whatever port the connection uses. It has to
                        // match the location used when that catalog is harvested as a database, or
                        // the link points at a different resource.
                        final String dbLocation = getDatabaseLocationForHostAndPort(config.getHost(), DatabaseTypeUtil.getDatabaseTypeDefaultPort("databricks"));

                        // Id and name are both the catalog name, because the catalog is what this
                        // collector treats as a database.
                        final DatabaseAsset databaseAsset = DatabaseAsset.builder()
                            .context(config.getContext())
                            .subContext(config.getSubContext())
                            .location(dbLocation)
                            .id(catalogInfo.getName())
                            .name(catalogInfo.getName())
                            .build();

                        final Database database = generateDatabase(generator, databaseAsset, mintFactory, config);
                        catalogModel.add(metastoreResource, DatabricksKosTerms.containsCatalog, database.getWrappedResource());
                    }
                }
            });
    }

    /**
     * A catalog is harvested only if the exclusion check passes and it is in the inclusion list.
     * An empty database list includes every catalog. The match is case-insensitive, so a list of
     * ["Main"] admits a catalog named "main".
     */
    private static boolean isCatalogHarvestable(DatabricksConfiguration config, String catalogName) {
        boolean isNotExcluded = config.shouldHarvestDatabase(catalogName);

        boolean isIncluded = config.getDatabase().isEmpty() || config.getDatabase().stream().anyMatch(db -> db.equalsIgnoreCase(catalogName));

        return isNotExcluded && isIncluded;
    }

    @VisibleForTesting
    DatabaseSchema generateDatabaseSchema(
        DatabricksConfiguration config,
        DatabaseAsset databaseAsset,
        String schemaName,
        MintFactory mintFactory) {
        final KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        return generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, config);
    }

    @VisibleForTesting
    public Resource coinDatabricksObjectUri(
        DatabricksConfiguration configuration,
        DatabricksObjectType objectType,
        String objectId,
        MintFactory mintFactory) {

        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());
        // The same string is both the qualified type and the IRI prefix. For an object type named
        // "volume" both become "databricks-volume", so IRIs of different object types stay apart.
        final String qualifiedObjectType = "databricks-" + objectType.getName();

        final DatabricksObjectIriParameters databricksObjectIriParameters = DatabricksObjectIriParameters.builder()
            .context(configuration.getContext())
            .qualifiedObjectType(qualifiedObjectType)
            .objectId(objectId)
            .iriPrefix(qualifiedObjectType) // use IRI prefix closely aligned with the "real" object type
            .build();

        // The mint factory must return a DatabricksObjectMint for this parameter class. Any other
        // mint makes this cast throw ClassCastException.
        DatabricksObjectMint databricksObjectMint = (DatabricksObjectMint) mintFactory.getMintFor(DatabricksObjectIriParameters.class);

        return generator
            .generateDatabricksObject(databricksObjectIriParameters, databricksObjectMint)
            .getWrappedResource();
    }

    @VisibleForTesting
    public Resource coinDatabricksJobTaskUri(
        DatabricksConfiguration configuration,
        DatabricksObjectType objectType,
        String jobId,
        String taskId,
        MintFactory mintFactory) {

        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());
        final String qualifiedObjectType = "databricks-" + objectType.getName();

        final DatabricksJobTaskIriParameters databricksJobTaskIriParameters = DatabricksJobTaskIriParameters.builder()
            .context(configuration.getContext())
            .qualifiedObjectType(qualifiedObjectType)
            .jobId(jobId)
            .taskId(taskId)
            .iriPrefix(qualifiedObjectType) // use IRI prefix closely aligned with the "real" object type
            .build();

        // As with object IRIs, the factory must hand back a DatabricksJobTaskMint here. Both jobId
        // and taskId feed the parameters, so one job's tasks get distinct IRIs.
        DatabricksJobTaskMint databricksJobTaskMint = (DatabricksJobTaskMint) mintFactory.getMintFor(DatabricksJobTaskIriParameters.class);

        return generator
            .generateDatabricksJobTask(databricksJobTaskIriParameters, databricksJobTaskMint)
            .getWrappedResource();
    }

    private DatabricksModel generateDatabricksModel(DatabricksConfiguration configuration, String modelName, MintFactory mintFactory) {
        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());

        // Model IRIs are keyed by context, subcontext, host and the model's full name. Two
        // workspaces with different hosts can therefore hold the same model name without
        // colliding.
        final DatabricksModelIriParameters databricksModelIriParameters = DatabricksModelIriParameters.builder()
            .context(configuration.getContext())
            .subcontext(configuration.getSubContext())
            .host(configuration.getHost())
            .model(modelName)
            .build();

        DatabricksModelMint databricksModel = (DatabricksModelMint) mintFactory.getMintFor(DatabricksModelIriParameters.class);

        return generator.generateDatabricksModel(databricksModelIriParameters, databricksModel);
    }

    /* Holds a connection and a statement; closing it closes the statement before the connection. */
    @Builder
    @Data
    static class ConnectionStatementPair implements AutoCloseable {
        private final ResilientConnection connection;
        private final Statement statement;

        @Override
        public void close() throws SQLException {
            // The finally block closes the connection even when closing the statement throws. The
            // statement's exception still propagates.
            try {
                if (statement != null && !statement.isClosed()) {
                    statement.close();
                }
            } finally {
                // The wrapped JDBC connection is checked, not the wrapper, and an already-closed
                // connection is left alone.
                if (connection != null && !connection.getConnection().isClosed()) {
                    connection.close();
                }
            }
        }
    }

    /*
     * Quotes the name of a Databricks database object (e.g., table, schema, catalog, etc.) in a
     * dialect-specific way by delegating to the underlying JDBC dialect.
     *
     * @param databaseName The name of the database object to quote.
     *
     * @return The quoted identifier as a String.
     *
     * @see JdbcDialect#quoteId(String)
     */
    String quoteDatabaseName(String databaseName) {
        return getJdbcDialect().quoteId(databaseName);
    }

    /**
     * Quotes multi-part identifiers (e.g., schema and table combinations). Delegates the quoting
     * logic to the underlying JDBC dialect.
     *
     * @param identifiers The components of a multi-part identifier.
     * @return The quoted full identifier as a String.
     * @see JdbcDialect#quoteId(String...)
     */
    String quoteDatabaseName(String... identifiers) {
        return getJdbcDialect().quoteId(identifiers);
    }


    @Override
    protected String getCollectorName() {
        return "Databricks";
    }

    /**
     * Each constant holds the label it stands for in key, exposed through the generated getter.
     * The labels keep their exact spelling and case, "Created Time" next to "col_name", so a new
     * entry must copy the label exactly as written.
     */
    @Getter
    protected enum TableExtendedMetadata {
        OWNER("Owner"),
        CREATED_TIME("Created Time"),
        LAST_MODIFIED("Last Modified"),
        CREATED_BY("Created By"),
        UPDATED_BY("Updated By"),
        BROWSE_ONLY("Browse Only"),
        LOCATION("Location"),
        PROVIDER("Provider"),
        TYPE("Type"),
        COLUMN_NAME("col_name"),
        DATA_TYPE("data_type");

        private final String key;

        TableExtendedMetadata(String key) {
            this.key = key;
        }

    }

}
