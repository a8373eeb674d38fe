package org.garvora.collectors.servicenow;

import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.SchemaDO;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.SensitiveDataClassificationKosTerms;
import org.garvora.SensitiveDataClassificationKosTerms.SensitivityTierEnum;
import org.garvora.ServiceNowKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.JdbcUrl;
import org.garvora.collectors.servicenow.api.ServiceNowApi;
import org.garvora.collectors.servicenow.api.model.DFConnectionAttribute;
import org.garvora.collectors.servicenow.api.model.DFConnectionData;
import org.garvora.collectors.servicenow.api.model.DFConnectionMetadata;
import org.garvora.collectors.servicenow.api.model.DFConnectionVariable;
import org.garvora.collectors.servicenow.api.model.DFConnector;
import org.garvora.collectors.servicenow.api.model.DFDataDictionary;
import org.garvora.collectors.servicenow.api.model.DataInterfaceImplementation;
import org.garvora.collectors.servicenow.api.model.DataProduct;
import org.garvora.collectors.servicenow.api.model.DataProductContent;
import org.garvora.collectors.servicenow.api.model.DictionaryDataclassMapping;
import org.garvora.collectors.servicenow.api.model.ServiceNowApplicationScope;
import org.garvora.collectors.servicenow.api.model.ServiceNowDocumentation;
import org.garvora.collectors.servicenow.api.model.ServiceNowField;
import org.garvora.collectors.servicenow.api.model.ServiceNowTable;
import org.garvora.collectors.servicenow.api.model.ServiceNowTable.ReferenceValue;
import org.garvora.collectors.servicenow.api.model.ServiceNowView;
import org.garvora.collectors.servicenow.api.model.SystemApp;
import org.garvora.collectors.servicenow.api.model.TransformEntry;
import org.garvora.collectors.servicenow.api.model.TransformMap;
import org.garvora.collectors.servicenow.api.model.VaultDataClassification;
import org.garvora.collectors.servicenow.api.model.ViewTableMapping;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;
import org.garvora.servicenow.ApplicationScope;
import org.garvora.servicenow.ApplicationScopeIriParameters;
import org.garvora.servicenow.ApplicationScopeMint;
import org.garvora.servicenow.DataFabricFieldIriParameters;
import org.garvora.servicenow.DataFabricFieldMint;
import org.garvora.servicenow.DataFabricTableIriParameters;
import org.garvora.servicenow.DataFabricTableMint;
import org.garvora.servicenow.DataInterface;
import org.garvora.servicenow.DataInterfaceIriParameters;
import org.garvora.servicenow.DataInterfaceMint;
import org.garvora.servicenow.DataProductIriParameters;
import org.garvora.servicenow.DataProductMint;
import org.garvora.servicenow.Field;
import org.garvora.servicenow.FieldIriParameters;
import org.garvora.servicenow.FieldMint;
import org.garvora.servicenow.SystemAppIriParameters;
import org.garvora.servicenow.SystemAppMint;
import org.garvora.servicenow.Table;
import org.garvora.servicenow.TableIriParameters;
import org.garvora.servicenow.TableMint;
import org.garvora.servicenow.VaultDataClassificationAssignmentIriParameters;
import org.garvora.servicenow.VaultDataClassificationAssignmentMint;
import org.garvora.servicenow.VaultDataClassificationIriParameters;
import org.garvora.servicenow.VaultDataClassificationMint;
import org.garvora.servicenow.View;
import org.garvora.servicenow.ViewIriParameters;
import org.garvora.servicenow.ViewMint;
import org.garvora.servicenow.ViewTableMappingIriParameters;
import org.garvora.servicenow.ViewTableMappingMint;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.SensitivityTierUtil;

/**
 * Collector for ServiceNow instances that harvests table and field definitions from the ServiceNow API.
 * <p>
 * This collector retrieves table metadata (from sys_db_object) and field metadata (from sys_dictionary)
 * and catalogs them as ServiceNowKos Table and Field resources.
 * Also catalogs lineage for Data Fabric tables that reference external tables.
 */
@Slf4j
public class ServiceNowCollector extends AbstractBaseKosCollector<ServiceNowCollectorConfig> {

    /**
     * Collector name constant for this collector.
     */
    public static final String COLLECTOR_NAME = "ServiceNow";

    /**
     * Cache key for view resources in the harvestViews return map.
     */
    private static final String VIEWS_CACHE_KEY = "views";

    /**
     * Cache key for view table mapping resources in the harvestViews return map.
     */
    private static final String MAPPINGS_CACHE_KEY = "mappings";

    /**
     * Resource type identifier for field-level classifications.
     */
    private static final String FIELD_RESOURCE_TYPE = "field";

    /**
     * Resource type identifier for table-level classifications.
     */
    private static final String TABLE_RESOURCE_TYPE = "table";

    /**
     * Default database-settings variable names searched on Data Fabric connections when the source type does
     * not map a specific setting in DATABASE_SETTING_NAMES_BY_TYPE.
     */
    private static final Set<String> DEFAULT_DATABASE_SETTING_NAMES = Set.of("snowflake.database", "database");

    /**
     * Prefix of Data Fabric connector names; stripped to obtain the database type.
     */
    private static final String DATA_FABRIC_CONNECTOR_PREFIX = "snc_";

    /**
     * Connector types from which the collector can build a JDBC collector context.
     */
    private static final Set<Resource> TYPES_WITH_JDBC_CONTEXT = Set.of(KosTerms.DB_TYPE_DATABRICKS, KosTerms.DB_TYPE_SNOWFLAKE);

    /**
     * Database setting name per source type; types not mapped fall back to DEFAULT_DATABASE_SETTING_NAMES.
     */
    private static final Map<Resource, String> DATABASE_SETTING_NAMES_BY_TYPE = Map.of(
            KosTerms.DB_TYPE_DATABRICKS, "snc.databricks.catalog-name");

    /**
     * Field internal types that hold string values. For these types the Field's maxLength is also recorded
     * as columnMaximumLength, alongside columnSize.
     */
    private static final Set<String> STRING_LIKE_INTERNAL_TYPES = Set.of("string", "char", "longtext", "wide_text",
            "html", "translated_html", "journal", "journal_input", "journal_list",
            "password", "password2", "url", "email", "ph_number", "phone_number",
            "conditions", "glide_var", "translated_text", "translated_field");

    /**
     * Creates a new ServiceNowCollector.
     *
     * @param model the Jena Model for storing catalog data
     */
    public ServiceNowCollector(@NonNull Model model) {
        super(model);
    }

    /**
     * Executes a dry run of the ServiceNow collector by testing connectivity to the ServiceNow instance
     * and reporting the outcome.
     *
     * @param config the ServiceNow-specific collector configuration
     * @return always null
     */
    @Override
    public KosDryRunResult dryRun(ServiceNowCollectorConfig config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        ServiceNowApi api = new ServiceNowApi(config.getInstanceUrl(), config.getUsername(), config.getPassword(), eventReporter);
        // Only connectivity is tested here; no metadata is fetched and nothing is written to the
        // model.
        if (api.testConnection()) {
            eventReporter.reportStatusUpdateInfo("Dry Run passed. ServiceNow instance is accessible");
        }
        else {
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Connection, "Dry Run failed. Cannot connect to ServiceNow instance");
        }
        // Dry run result is not yet implemented
        return null;
    }

    /**
     * Executes the main data collection process for the ServiceNow collector.
     * <p>
     * This method:
     * <ul>
     *   <li>Fetches table metadata from sys_db_object</li>
     *   <li>Fetches field metadata from sys_dictionary</li>
     *   <li>Fetches view metadata from sys_db_view (unless --skip-glide is set)</li>
     *   <li>Fetches view table mapping metadata from sys_db_view_table (unless --skip-glide is set)</li>
     *   <li>Fetches data products, data product content and data interface implementations</li>
     *   <li>Creates Table, Field, View, ViewTableMapping, and DataProduct resources in the RDF graph</li>
     *   <li>Links Fields to their parent Tables via hasField relationships</li>
     *   <li>Links Views to their ViewTableMappings via hasViewTableMapping</li>
     *   <li>Populates ViewTableMapping with where clause, order, left join, and variable prefix metadata</li>
     *   <li>Catalogs view lineage (view table mapping -&gt; underlying tables)</li>
     *   <li>Catalogs field-level relationships for reference fields (field -&gt; referenced field)</li>
     *   <li>Catalogs data product relationships (data product -&gt; content: Table/View)</li>
     *   <li>Catalogs data interface relationships (Table -&gt; implementing Table/View)</li>
     *   <li>Harvests lineage for Data Fabric tables that reference external tables</li>
     * </ul>
     *
     * @param config the ServiceNow-specific collector configuration
     */
    @Override
    protected void collectDetail(ServiceNowCollectorConfig config, MintFactory mintFactory) {

        // set up the API connection
        ServiceNowApi api = new ServiceNowApi(config.getInstanceUrl(), config.getUsername(), config.getPassword(), config.getApiPageSize(), getEventReporter());

        // call the collect method
        collectSystemMetadata(config, api, mintFactory);
    }

    /**
     * Harvests ServiceNow system metadata (application scopes, system applications, tables, fields,
     * views, view table mappings, data products, Data Fabric Data Dictionary, Vault classifications,
     * transform maps, and lineage) and catalogs resources in the RDF graph.
     * <p>
     * The harvesting proceeds in these phases:
     * <ol>
     *   <li><b>API fetching</b>: Fetch all records up front</li>
     *   <li><b>Resource harvesting</b>: Create Table, Field, View, and ViewTableMapping resources</li>
     *   <li><b>Relationship cataloging</b>: Establish relationship edges between resources, including
     *   external database lineage for Data Fabric tables</li>
     *   <li><b>Platform analytics</b>: Harvest platform analytics metadata</li>
     * </ol>
     */
    private void collectSystemMetadata(ServiceNowCollectorConfig config, ServiceNowApi api, MintFactory mintFactory) {
        // This generator is shared by all ServiceNow resources created in this run. Vault
        // classifications and the external database resources use generators of their own.
        ServiceNowKosTerms.StatefulGenerator generator = ServiceNowKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // phase 1: fetch all records up front
        InstrumentationUtil.start("API fetching");
        getEventReporter().reportStatusUpdateInfo("Fetching application scopes from ServiceNow API");
        InstrumentationUtil.start("fetching application scopes");
        List<ServiceNowApplicationScope> scopes = api.getApplicationScopes();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching system applications from ServiceNow API");
        InstrumentationUtil.start("fetching system applications");
        List<SystemApp> apps = api.getSystemApps();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching table definitions from ServiceNow API");
        InstrumentationUtil.start("fetching table definitions");
        List<ServiceNowTable> tables = api.getServiceNowTables();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching field definitions from ServiceNow API");
        InstrumentationUtil.start("fetching field definitions");
        List<ServiceNowField> allFields = api.getServiceNowFields();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching platform documentation hints from ServiceNow API");
        InstrumentationUtil.start("fetching documentation hints");
        List<ServiceNowDocumentation> documentation = api.getServiceNowDocumentation();
        InstrumentationUtil.end();
        // under --skip-glide, view definitions and view table mappings are not fetched
        List<ServiceNowView> views;
        List<ViewTableMapping> viewTableMappings;
        // Empty lists make the later view steps no-ops. harvestViewLineage still runs but has
        // nothing to iterate.
        if (config.isSkipGlide()) {
            getEventReporter().reportStatusUpdateInfo("--skip-glide is set: skipping fetches of view definitions and view table mappings");
            views = List.of();
            viewTableMappings = List.of();
        }
        else {
            getEventReporter().reportStatusUpdateInfo("Fetching view definitions from ServiceNow API");
            InstrumentationUtil.start("fetching view definitions");
            views = api.getServiceNowViews();
            InstrumentationUtil.end();
            getEventReporter().reportStatusUpdateInfo("Fetching view table mappings from ServiceNow API");
            InstrumentationUtil.start("fetching view table mappings");
            viewTableMappings = api.getViewTableMappings();
            InstrumentationUtil.end();
        }
        getEventReporter().reportStatusUpdateInfo("Fetching data products from ServiceNow API");
        InstrumentationUtil.start("fetching data products");
        List<DataProduct> dataProducts = api.getDataProducts();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching data product content from ServiceNow API");
        InstrumentationUtil.start("fetching data product content");
        List<DataProductContent> dataProductContent = api.getDataProductContent();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching data interface implementations from ServiceNow API");
        InstrumentationUtil.start("fetching data interface implementations");
        List<DataInterfaceImplementation> dataInterfaceImplementations = api.getDataInterfaceImplementations();
        InstrumentationUtil.end();
        InstrumentationUtil.start("fetching data fabric data dictionary");
        List<DFDataDictionary> dfDataDictionary = api.getDFDataDictionary();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching Vault data classifications from ServiceNow API");
        InstrumentationUtil.start("fetching vault data classifications");
        List<VaultDataClassification> vaultClassifications = api.getVaultDataClassifications();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching dictionary-to-dataclass mappings from ServiceNow API");
        InstrumentationUtil.start("fetching dictionary dataclass mappings");
        List<DictionaryDataclassMapping> dictionaryDataclassMappings = api.getDictionaryDataclassMappings();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching transform maps from ServiceNow API");
        InstrumentationUtil.start("fetching transform maps");
        List<TransformMap> transformMaps = api.getTransformMaps();
        InstrumentationUtil.end();
        getEventReporter().reportStatusUpdateInfo("Fetching transform entries from ServiceNow API");
        InstrumentationUtil.start("fetching transform entries");
        List<TransformEntry> transformEntries = api.getTransformEntries();
        InstrumentationUtil.end();
        InstrumentationUtil.end();  // end API fetching

        // Table-level Data Fabric dictionary entries are the ones with a blank element. They are
        // keyed by table name, and on a duplicate name the first entry in fetch order wins. This
        // map is only read to build the sys_id set below.
        Map<String, DFDataDictionary> dfTableMappingsByTableName =
                dfDataDictionary.stream()
                        .filter(dfTable -> StringUtils.isBlank(dfTable.getElement()))
                        .filter(dfTable -> {
                            if (StringUtils.isBlank(dfTable.getName())) {
                                log.debug("Skipping Data Fabric table-level entry with blank name (sys_id: {})", dfTable.getSysId());
                                return false;
                            }
                            return true;
                        })
                        .collect(Collectors.toMap(
                                DFDataDictionary::getName,
                                dfTable -> dfTable,
                                (existing, duplicate) -> existing
                        ));

        // DFDataDictionary (dictionary records with element field populated)
        Map<String, DFDataDictionary> dfColumnMappingsBySysId =
                dfDataDictionary.stream()
                        .filter(dfField -> StringUtils.isNotBlank(dfField.getElement()))
                        .filter(dfField -> {
                            // A column entry without a sys_id cannot be joined to a field by
                            // harvestFields, so it is dropped here with a debug log. On duplicate
                            // sys_ids the first entry wins, which fixes the sqlType and isPrimary
                            // a field receives.
                            if (StringUtils.isBlank(dfField.getSysId())) {
                                log.debug("Skipping Data Fabric column-level entry with blank sys_id (name: {}, element: {})",
                                        dfField.getName(), dfField.getElement());
                                return false;
                            }
                            return true;
                        })
                        .collect(Collectors.toMap(
                                DFDataDictionary::getSysId,
                                dfField -> dfField,
                                (existing, duplicate) -> existing
                        ));

        // Only sys_ids of entries kept in the map above are collected. On a duplicate table name
        // the later entry was dropped there, so its sys_id is not in this set and a field with
        // that sys_id is not filtered out below.
        Set<String> dfTableLevelMappingSysIds = dfTableMappingsByTableName.values()
                .stream()
                .map(DFDataDictionary::getSysId)
                .collect(Collectors.toSet());

        // build documentation hint lookups: table-level by table name, column-level by "tableName.element"
        Map<String, String> tableHintsByName =
                documentation.stream()
                        .filter(doc -> StringUtils.isBlank(doc.getElement()))
                        .filter(doc -> StringUtils.isNotBlank(doc.getName()))
                        .filter(doc -> StringUtils.isNotBlank(doc.getHint()))
                        .collect(Collectors.toMap(
                                ServiceNowDocumentation::getName,
                                ServiceNowDocumentation::getHint,
                                (existing, duplicate) -> existing
                        ));
        // Key example: table incident with element short_description gives
        // "incident.short_description". harvestFields builds the same key from the field's name
        // and element. On duplicate keys the first hint wins.
        Map<String, String> columnHintsByTableAndElement =
                documentation.stream()
                        .filter(doc -> StringUtils.isNotBlank(doc.getElement()))
                        .filter(doc -> StringUtils.isNotBlank(doc.getName()))
                        .filter(doc -> StringUtils.isNotBlank(doc.getHint()))
                        .collect(Collectors.toMap(
                                doc -> doc.getName() + "." + doc.getElement(),
                                ServiceNowDocumentation::getHint,
                                (existing, duplicate) -> existing
                        ));

        // This filtered list replaces allFields for every later step: field harvesting, the glide
        // field lookup, table and field relationships, Data Fabric lineage and the Vault fallback
        // lookup. A field whose sys_id matches a Data Fabric table-level dictionary entry
        // therefore never becomes a Field resource and cannot be found through any of those steps.
        List<ServiceNowField> fields = allFields.stream()
                .filter(field -> !dfTableLevelMappingSysIds.contains(field.getSysId()))
                .toList();

        // phase 2: create resources and populate property values
        InstrumentationUtil.start("resource harvesting");
        InstrumentationUtil.start("harvesting application scopes");
        Map<String, ApplicationScope> scopeResourceCache = harvestScopes(scopes, config, generator, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting system applications");
        harvestApps(apps, config, generator, mintFactory, scopeResourceCache);
        InstrumentationUtil.end();
        // skip-glide lookups used to title and resolve pure-Glide stubs; empty maps when --skip-glide is off
        Map<String, String> glideTableNamesBySysId = buildGlideLookup(tables, config.isSkipGlide());
        Map<String, String> glideTableSysIdByName = buildGlideTableSysIdByName(tables, config.isSkipGlide());
        Map<String, String> glideFieldNamesBySysId = buildGlideFieldLookup(fields, tables, config.isSkipGlide());
        // Tables must be harvested and added to the graph before fields. harvestFields reads each
        // parent table's rdf:type from the graph to choose between Field and DataFabricField.
        // Under --skip-glide it also keeps only fields whose table name is already a key in
        // tableResourceCache.
        InstrumentationUtil.start("harvesting tables");
        Map<String, Resource> tableResourceCache = harvestTables(tables, config, generator, mintFactory, scopeResourceCache, tableHintsByName);
        InstrumentationUtil.end();
        // Data interfaces enter tableResourceCache here, before fields are harvested. Under
        // --skip-glide, fields of a data interface therefore still pass the catalogued-table
        // filter and get hasField links to it.
        InstrumentationUtil.start("harvesting data interfaces");
        harvestDataInterfaces(tables, config, generator, mintFactory, scopeResourceCache, tableResourceCache, tableHintsByName);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting fields");
        // Each field is registered under <table name>.<field element name> so transform map entries
        // (source_field / target_field) can resolve to the corresponding Field resource.
        Map<String, Resource> fieldByTableAndName = new HashMap<>();
        Map<String, Resource> fieldResourceCache = harvestFields(fields, dfColumnMappingsBySysId, columnHintsByTableAndElement, config, generator, mintFactory, tableResourceCache, fieldByTableAndName);
        InstrumentationUtil.end();
        // views and view-table-mappings are pure-Glide — skipped under --skip-glide
        Map<String, Resource> viewResourceCache;
        Map<String, Resource> viewTableMappingResourceCache;
        // Mutable maps are needed even when views are skipped. The stub helpers later put view
        // stubs into viewResourceCache and mapping lookups into this cache's neighbour.
        if (config.isSkipGlide()) {
            viewResourceCache = new HashMap<>();
            viewTableMappingResourceCache = new HashMap<>();
        }
        else {
            InstrumentationUtil.start("harvesting views");
            Map<String, Map<String, Resource>> viewCaches = harvestViews(views, viewTableMappings, config, generator, mintFactory, scopeResourceCache, tableResourceCache);
            viewResourceCache = viewCaches.get(VIEWS_CACHE_KEY);
            viewTableMappingResourceCache = viewCaches.get(MAPPINGS_CACHE_KEY);
            InstrumentationUtil.end();
        }
        InstrumentationUtil.start("harvesting vault data classifications");
        Map<String, String> classificationNamesBySysId = new HashMap<>();
        Map<String, Resource> classificationResourceCache = harvestVaultDataClassifications(vaultClassifications, config, mintFactory, classificationNamesBySysId);
        InstrumentationUtil.end();
        InstrumentationUtil.end(); // end resource harvesting

        // phase 3: establish all relationships and catalog lineage
        InstrumentationUtil.start("relationship cataloging");
        InstrumentationUtil.start("cataloging table relationships");
        // All relationship passes run after harvesting, so every lookup cache is complete. Under
        // --skip-glide the stub helpers add entries to tableResourceCache, fieldResourceCache and
        // viewResourceCache as they go. Later passes reuse those stubs instead of minting them
        // again.
        catalogTableRelationships(tables, tableResourceCache, fields, fieldResourceCache, config, generator, mintFactory, glideTableNamesBySysId);
        InstrumentationUtil.end();
        InstrumentationUtil.start("cataloging field relationships");
        catalogFieldRelationships(fields, fieldResourceCache, tableResourceCache, config, generator, mintFactory, glideFieldNamesBySysId);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting view lineage");
        harvestViewLineage(viewTableMappings, tableResourceCache, viewTableMappingResourceCache);
        InstrumentationUtil.end();
        InstrumentationUtil.start("cataloging data interface relationships");
        // Runs before the data product pass. Both may create table or view stubs in the same
        // caches, so a stub made here for a sys_id is reused by any data product content that
        // names the same sys_id.
        catalogDataInterfaceRelationships(dataInterfaceImplementations, tableResourceCache, viewResourceCache, config, generator, mintFactory, glideTableNamesBySysId);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting data products");
        harvestDataProducts(dataProducts, dataProductContent, config, generator, mintFactory, scopeResourceCache, tableResourceCache, viewResourceCache, glideTableNamesBySysId, glideTableSysIdByName);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting data fabric lineage");
        harvestDataFabricLineage(tables, tableResourceCache, fields, fieldResourceCache, config, api, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("cataloging vault classification relationships");
        // Runs after catalogFieldRelationships. Under --skip-glide, a field stub created there is
        // already in fieldResourceCache, so a classification mapping on that sys_id resolves to
        // the stub as a field-level assignment.
        catalogVaultClassificationRelationships(dictionaryDataclassMappings, fields, fieldResourceCache, tableResourceCache, classificationResourceCache, classificationNamesBySysId, config, generator, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting transform map lineage");
        // fieldByTableAndName holds only fields created by harvestFields. Stubs created in the
        // relationship passes are not in it, so transform entries never resolve to a stub.
        harvestTransformLineage(transformMaps, transformEntries, tableResourceCache, fieldByTableAndName);
        InstrumentationUtil.end();
        InstrumentationUtil.end(); // end relationship cataloging

        // This must stay before the scopes are added to the catalog below, because the platform
        // analytics harvester is handed scopeResourceCache. The cache holds each scope under both
        // its sys_id and its scope identifier, so the loop below reaches the same scope object
        // once per key.
        InstrumentationUtil.start("harvesting platform analytics");
        PlatformAnalyticsHarvester platformAnalyticsHarvester = new PlatformAnalyticsHarvester(mintFactory, config, api, getCatalogModel(), getCollectorResource(), getCatalogResource(), getEventReporter(), tableResourceCache, viewResourceCache, fieldByTableAndName, scopeResourceCache, generator);
        platformAnalyticsHarvester.collectPlatformAnalyticsMetadata();
        InstrumentationUtil.end();

        // add all harvested App Scopes to Catalog last, after all scoped resources have been linked to them
        scopeResourceCache.values().forEach(scope ->
            addToCatalog(scope));

        if (config.isSkipGlide()) {
            reportSkipGlideStubSummary();
        }
    }

    /**
     * Reports, at the end of a {@code --skip-glide} run, how many Glide Table / Field / View stubs were emitted into
     * the graph — i.e. the number of Glide resources referenced by some non-skipped resource (Data Fabric, Data
     * Interface, Data Product) and emitted as a stub to preserve that cross-boundary relationship. The count scans
     * the catalog graph for Tables / Fields that have no Glide-derived name ({@code tableName} / {@code fieldName})
     * and are not DataFabricTable / DataInterface / DataFabricField, plus all Views. Informational only.
     */
    private void reportSkipGlideStubSummary() {
        Graph graph = getCatalogModel().getGraph();

        // A Table counts as a stub only when it is neither a DataFabricTable nor a DataInterface
        // and has no tableName. harvestTables and harvestDataInterfaces set tableName on
        // everything they create, while stubs get only localId and title.
        long tableStubs = graph.find(Node.ANY, RDF.type.asNode(), ServiceNowKosTerms.Table.asNode())
                .filterKeep(t -> !graph.contains(t.getSubject(), RDF.type.asNode(), ServiceNowKosTerms.DataFabricTable.asNode())
                        && !graph.contains(t.getSubject(), RDF.type.asNode(), ServiceNowKosTerms.DataInterface.asNode())
                        && !graph.contains(t.getSubject(), ServiceNowKosTerms.tableName.asNode(), Node.ANY))
                .toList().size();
        // harvestFields only keeps fields with a non-blank element and sets it as fieldName. So a
        // Field without fieldName that is not a DataFabricField can only be a stub.
        long fieldStubs = graph.find(Node.ANY, RDF.type.asNode(), ServiceNowKosTerms.Field.asNode())
                .filterKeep(t -> !graph.contains(t.getSubject(), RDF.type.asNode(), ServiceNowKosTerms.DataFabricField.asNode())
                        && !graph.contains(t.getSubject(), ServiceNowKosTerms.fieldName.asNode(), Node.ANY))
                .toList().size();
        // Every View is counted, because harvestViews does not run under --skip-glide.
        long viewStubs = graph.find(Node.ANY, RDF.type.asNode(), ServiceNowKosTerms.View.asNode())
                .toList().size();

        getEventReporter().reportStatusUpdateInfo(
                ("--skip-glide: %d Glide table(s), %d field(s), and %d view(s) were referenced by non-skipped resources "
                + "(Data Fabric, Data Interface, or Data Product) and emitted as lightweight stubs "
                + "(localId + title only) to preserve those cross-boundary relationships. Full Glide metadata was not harvested.")
                        .formatted(tableStubs, fieldStubs, viewStubs));
    }

    /**
     * Creates lightweight ApplicationScope resources for all harvested ApplicationScope records.
     *
     * @return A Map of ApplicationScope sys_ids and scope identifiers (e.g. "x_mycomp_myapp") to ApplicationScope Resources
     */
    private Map<String, ApplicationScope> harvestScopes(List<ServiceNowApplicationScope> scopes, ServiceNowCollectorConfig config,
                                                     ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Harvesting application scopes");
        // Scopes are not added to the catalog here. collectSystemMetadata adds them last, after
        // every hasScopedResource link has been set on these objects.
        Map<String, ApplicationScope> scopeResourceCache = new HashMap<>();

        scopes.stream()
                .filter(scopeModel -> StringUtils.isNotBlank(scopeModel.getSysId()))
                .forEach(scopeModel -> {
                    String sysId = scopeModel.getSysId();
                    ApplicationScopeIriParameters scopeIriParameters = ApplicationScopeIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    ApplicationScopeMint scopeMint = (ApplicationScopeMint) mintFactory.getMintFor(ApplicationScopeIriParameters.class);
                    ApplicationScope scope = generator.generateApplicationScope(scopeIriParameters, scopeMint);
                    scope.localId(sysId);
                    scope.title(scopeModel.getName());
                    scope.scopeName(scopeModel.getName());
                    scope.scopeIdentifier(scopeModel.getScope());
                    scope.sourceTable("sys_scope");
                    scope.vendor(scopeModel.getVendor());
                    scope.version(scopeModel.getVersion());
                    scope.active(scopeModel.getActive());

                    // Cached under the sys_id and, when present, the scope identifier, so lookups
                    // work with either value. A blank identifier is never used as a key.
                    scopeResourceCache.put(sysId, scope);
                    if (StringUtils.isNotBlank(scopeModel.getScope())) {
                        scopeResourceCache.put(scopeModel.getScope(), scope);
                    }
                });
        return scopeResourceCache;
    }

    /**
     * Creates SystemApp resources for all harvested system application records and links each to its
     * ApplicationScope when that scope was harvested.
     */
    private void harvestApps(List<SystemApp> apps, ServiceNowCollectorConfig config,
                          ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory, Map<String, ApplicationScope> scopeResourceCache) {

        getEventReporter().reportStatusUpdateInfo("Harvesting system applications");
        apps.stream()
                .filter(appModel -> StringUtils.isNotBlank(appModel.getSysId()))
                .forEach(appModel -> {
                    String sysId = appModel.getSysId();
                    SystemAppIriParameters appIriParameters = SystemAppIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    SystemAppMint appMint = (SystemAppMint) mintFactory.getMintFor(SystemAppIriParameters.class);
                    org.garvora.servicenow.SystemApp app = generator.generateSystemApp(appIriParameters, appMint);
                    app.localId(sysId);
                    app.title(appModel.getName());
                    app.shortDescription(appModel.getShortDescription());
                    // shortDescription is set even when blank, but description only when
                    // non-blank.
                    if (StringUtils.isNotBlank(appModel.getShortDescription())) {
                        app.description(appModel.getShortDescription());
                    }
                    app.sourceTable("sys_app");
                    app.vendor(appModel.getVendor());
                    app.version(appModel.getVersion());
                    app.active(appModel.getActive());

                    Resource appResource = addToCatalog(app);

                    // The app's scope value is checked against both sys_id and identifier keys. A
                    // null or unmatched value leaves the app without a scope link.
                    ApplicationScope scopeResource = scopeResourceCache.get(appModel.getScope());
                    if (scopeResource != null) {
                        scopeResource.hasScopedResource(appResource);
                    }
                });
    }

    /**
     * Links a resource to its owning ApplicationScope when the source record references one.
     * Most scope-bearing ServiceNow tables (sys_db_object, sys_db_view, sys_data_product) share a
     * "sys_scope" reference column.
     *
     * @param resourceWithScope the catalogued Resource (Table, View, or DataProduct), added as a
     *                          hasScopedResource child of the scope
     * @param sysScopeRef the "sys_scope" reference column from the source record (may be null/blank)
     * @param scopeResourceCache the cache of previously harvested ApplicationScopes, keyed by sys_id
     */
    static void setScopeIfPresent(Resource resourceWithScope, ReferenceValue sysScopeRef,
                                  Map<String, ApplicationScope> scopeResourceCache) {
        // A null reference, a blank value or a scope that was not harvested all leave the resource
        // without a scope link, with no warning.
        String scopeValue = sysScopeRef != null ? sysScopeRef.getValue() : null;
        if (StringUtils.isNotBlank(scopeValue)) {
            ApplicationScope scopeResource = scopeResourceCache.get(scopeValue);
            if (scopeResource != null) {
                scopeResource.hasScopedResource(resourceWithScope);
            }
        }
    }

    /**
     * Creates a Table or DataFabricTable resource based on the Data Fabric flag.
     * This helper reduces duplication of the DF vs non-DF resource creation pattern.
     *
     * @param tableSysId the ServiceNow table sys_id
     * @param isDataFabric whether to create a DataFabricTable (true) or Table (false)
     * @param config the collector configuration
     * @param generator the StatefulGenerator for creating resources
     * @param mintFactory the MintFactory for resource IRI minting
     * @return the created Table or DataFabricTable resource
     */
    private Table createTableResource(String tableSysId, boolean isDataFabric,
                                         ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        if (isDataFabric) {
            DataFabricTableIriParameters dfTableIriParameters = DataFabricTableIriParameters.builder()
                    .context(config.getContext())
                    .localId(tableSysId)
                    .build();
            DataFabricTableMint dfTableMint = (DataFabricTableMint) mintFactory.getMintFor(DataFabricTableIriParameters.class);
            return generator.generateDataFabricTable(dfTableIriParameters, dfTableMint);
        } else {
            TableIriParameters tableIriParameters = TableIriParameters.builder()
                    .context(config.getContext())
                    .localId(tableSysId)
                    .build();
            TableMint tableMint = (TableMint) mintFactory.getMintFor(TableIriParameters.class);
            return generator.generateTable(tableIriParameters, tableMint);
        }
    }

    /**
     * Creates a Table, DataFabricTable, or DataInterface resource based on table classification flags.
     * <p>
     * This method dispatches to the appropriate resource creator based on table classification:
     * <ul>
     *   <li>DataFabricTable - if isDfTable is true</li>
     *   <li>DataInterface - if isDataInterface is true (and not a DF table)</li>
     *   <li>Table - otherwise</li>
     * </ul>
     *
     * @param tableModel the ServiceNow table model with classification flags
     * @param config the collector configuration
     * @param generator the StatefulGenerator for creating resources
     * @param mintFactory the MintFactory for resource IRI minting
     * @return the created Table-like resource
     */
    private Table createTableRelationshipResource(ServiceNowTable tableModel,
                                                             ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        // Used in the relationship pass to rebuild a wrapper for a sys_id that was already
        // harvested. The priority matches harvestTables (DataFabricTable when isDfTable) and
        // harvestDataInterfaces (DataInterface only when not a DF table). The relationship triples
        // therefore go onto the same kind of resource as the descriptive ones. A record with both
        // flags set is treated as a DataFabricTable.
        String sysId = tableModel.getSysId();
        // dispatch based on table classification priority:
        // 1. DataFabricTable (isDfTable=true) - takes priority over other classifications
        // 2. DataInterface (isDataInterface=true) - interface tables that are not DF tables
        // 3. Table - default fallback for all other tables
        Table result;
        if (Boolean.TRUE.equals(tableModel.getIsDfTable())) {
            result = createTableResource(sysId, true, config, generator, mintFactory);
        } else if (Boolean.TRUE.equals(tableModel.getIsDataInterface())) {
            DataInterfaceIriParameters diIriParameters = DataInterfaceIriParameters.builder()
                    .context(config.getContext())
                    .localId(sysId)
                    .build();
            DataInterfaceMint diMint = (DataInterfaceMint) mintFactory.getMintFor(DataInterfaceIriParameters.class);
            result = generator.generateDataInterface(diIriParameters, diMint);
        } else {
            result = createTableResource(sysId, false, config, generator, mintFactory);
        }
        return result;
    }

    /**
     * Creates a Field or DataFabricField resource based on the table's Data Fabric status.
     * This helper reduces duplication of the DF vs non-DF field resource creation pattern.
     *
     * @param fieldSysId the ServiceNow field sys_id
     * @param isDataFabric whether to create a DataFabricField (true) or Field (false)
     * @param config the collector configuration
     * @param generator the StatefulGenerator for creating resources
     * @param mintFactory the MintFactory for resource IRI minting
     * @return the created Field or DataFabricField resource
     */
    private Field createFieldResource(String fieldSysId, boolean isDataFabric,
                                             ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        Field result;
        if (isDataFabric) {
            // fields of a Data Fabric table become DataFabricFields
            DataFabricFieldIriParameters dfFieldParams =
                                    DataFabricFieldIriParameters.builder()
                                            .context(config.getContext())
                                            .localId(fieldSysId)
                                            .build();
            DataFabricFieldMint dfFieldMint = (DataFabricFieldMint) mintFactory.getMintFor(DataFabricFieldIriParameters.class);
            result = generator.generateDataFabricField(dfFieldParams, dfFieldMint);
        }
        else {
            // all other fields become plain Fields
            FieldIriParameters fieldParams =
                                    FieldIriParameters.builder()
                                            .context(config.getContext())
                                            .localId(fieldSysId)
                                            .build();
            FieldMint fieldMint = (FieldMint) mintFactory.getMintFor(FieldIriParameters.class);
            result = generator.generateField(fieldParams, fieldMint);
        }
        return result;
    }

    /**
     * Checks whether the table that owns a field is a Data Fabric table (KOS DataFabricTable).
     * Uses the ServiceNowKos {@code catalogModel} graph to determine the table's type via {@code rdf:type}
     * so that {@code DataFabricField}s are created when their parent table is a {@code DataFabricTable}.
     *
     * @param tableName the field's parent table name (ServiceNowField.name)
     * @param tableResourceCache mapping from table name to the generated Table/DataFabricTable Resource
     * @return true if the field belongs to a DataFabricTable, false otherwise
     */
    private boolean fieldBelongsToDataFabricTable(String tableName,
                                                         Map<String, Resource> tableResourceCache) {
        boolean result = false;
        if (StringUtils.isNotBlank(tableName)) {
            Resource tableResource = tableResourceCache.get(tableName);
            if (tableResource != null) {
                // Reads the type from the graph, so the parent table must already have been added
                // to the catalog. A table that is only cached, or a Table stub, gives false.
                Graph graph = getCatalogModel().getGraph();
                result = graph.contains(tableResource.asNode(), RDF.type.asNode(), ServiceNowKosTerms.DataFabricTable.asNode());
            }
        }
        return result;
    }

    /**
     * Checks whether a field model's parent table has been catalogued.
     *
     * @param fieldModel the ServiceNow field model
     * @param tableResourceCache mapping from table name to the generated Table/DataFabricTable Resource
     * @return true if the field belongs to a catalogued table
     */
    private static boolean fieldBelongsToCataloguedTable(ServiceNowField fieldModel,
                                                         Map<String, Resource> tableResourceCache) {
        return StringUtils.isNotBlank(fieldModel.getName())
                && tableResourceCache.containsKey(fieldModel.getName());
    }

    /**
     * Whether a harvested Table is a pure Glide table — neither a Data-Fabric table nor a Data Interface.
     *
     * @param tableModel the ServiceNow table model to check
     * @return {@code true} when the table is a plain (non-DataFabric, non-DataInterface) Glide table
     */
    private static boolean isPureGlideTable(ServiceNowTable tableModel) {
        return !Boolean.TRUE.equals(tableModel.getIsDfTable()) && !Boolean.TRUE.equals(tableModel.getIsDataInterface());
    }

    /**
     * Builds a sys_id -> label lookup (falling back to the table name) over pure-Glide tables (not DataFabric,
     * not DataInterface), used under {@code --skip-glide} to title Glide table stubs. Returns an empty map when
     * skipping is off.
     */
    private static Map<String, String> buildGlideLookup(List<ServiceNowTable> tables, boolean skipGlide) {
        Map<String, String> lookup;
        if (skipGlide) {
            lookup = tables.stream()
                    .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                    .filter(ServiceNowCollector::isPureGlideTable)
                    .collect(Collectors.toMap(ServiceNowTable::getSysId,
                            tableModel -> StringUtils.defaultIfBlank(tableModel.getLabel(), tableModel.getName()),
                            (existing, duplicate) -> existing));
        }
        else {
            lookup = Map.of();
        }
        return lookup;
    }

    /**
     * Builds a table-name -> sys_id lookup over pure-Glide tables, used under {@code --skip-glide} to resolve the
     * Data Product {@code content_table} name to the content sys_id so data products link to table stubs by real
     * ID. Returns an empty map when skipping is off.
     */
    private static Map<String, String> buildGlideTableSysIdByName(List<ServiceNowTable> tables, boolean skipGlide) {
        Map<String, String> lookup;
        if (skipGlide) {
            lookup = tables.stream()
                    .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                    .filter(tableModel -> StringUtils.isNotBlank(tableModel.getName()))
                    .filter(ServiceNowCollector::isPureGlideTable)
                    .collect(Collectors.toMap(ServiceNowTable::getName,
                            ServiceNowTable::getSysId,
                            (existing, duplicate) -> existing));
        }
        else {
            lookup = Map.of();
        }
        return lookup;
    }

    /**
     * Builds a sys_id -> human-readable field-name lookup limited to fields that belong to a pure-Glide table
     * (not DataFabric, not DataInterface), used under {@code --skip-glide} to label Glide field stubs. The
     * human-readable name prefers {@code columnLabel} and falls back to {@code element} (the internal column
     * name) when the label is blank. Returns an empty map when skipping is off.
     */
    private static Map<String, String> buildGlideFieldLookup(List<ServiceNowField> fields,
                                                             List<ServiceNowTable> tables,
                                                             boolean skipGlide) {
        Map<String, String> lookup;
        if (skipGlide) {
            Set<String> pureGlideTableNames = tables.stream()
                    .filter(ServiceNowCollector::isPureGlideTable)
                    .map(ServiceNowTable::getName)
                    .filter(StringUtils::isNotBlank)
                    .collect(Collectors.toSet());
            lookup = fields.stream()
                    .filter(fieldModel -> StringUtils.isNotBlank(fieldModel.getSysId()))
                    .filter(fieldModel -> StringUtils.isNotBlank(fieldModel.getElement()))
                    .filter(fieldModel -> pureGlideTableNames.contains(fieldModel.getName()))
                    .collect(Collectors.toMap(ServiceNowField::getSysId,
                            fieldModel -> StringUtils.defaultIfBlank(fieldModel.getColumnLabel(), fieldModel.getElement()),
                            (existing, duplicate) -> existing));
        }
        else {
            lookup = Map.of();
        }
        return lookup;
    }

    /**
     * Returns the Table resource for a table already in the cache, or creates — emits into the graph, caches,
     * and returns — a lightweight stub keyed by the table's sys_id. Used under {@code --skip-glide} so that when a
     * pure-Glide table is referenced from a non-skipped resource (an extended parent table, a data product content
     * table, or a data interface implementation) the reference resolves to a resource carrying the sys_id and a
     * title.
     *
     * @param sysId the pure-Glide table's sys_id; may be blank (returns {@code null})
     * @param tableResourceCache sys_id → {@link Table} cache, consulted first and populated on miss
     * @param glideTableNamesBySysId sys_id → name/label map used only to title the stub
     * @return the cached or newly emitted {@link Table} resource, or {@code null} when {@code sysId} is blank
     */
    private Resource getOrCreateGlideTableStub(String sysId,
                                               Map<String, Resource> tableResourceCache,
                                               Map<String, String> glideTableNamesBySysId,
                                               ServiceNowCollectorConfig config,
                                               ServiceNowKosTerms.StatefulGenerator generator,
                                               MintFactory mintFactory) {
        Resource result = null;
        if (StringUtils.isNotBlank(sysId)) {
            Resource cached = tableResourceCache.get(sysId);
            if (cached != null) {
                result = cached;
            }
            else {
                // The title falls back to the sys_id when the lookup has no label or name for it.
                // The lookup only covers fetched pure-Glide tables.
                String title = StringUtils.defaultIfBlank(glideTableNamesBySysId.get(sysId), sysId);
                TableIriParameters tableIriParameters = TableIriParameters.builder()
                        .context(config.getContext())
                        .localId(sysId)
                        .build();
                TableMint tableMint = (TableMint) mintFactory.getMintFor(TableIriParameters.class);
                Table stub = generator.generateTable(tableIriParameters, tableMint);
                stub.localId(sysId);
                stub.title(title);
                result = addToCatalog(stub);
                // The stub is cached only under its sys_id, not a name, so a second reference by
                // sys_id reuses it. A lookup by table name still misses it.
                tableResourceCache.put(sysId, result);
                log.debug("Emitted Glide table stub for sys_id={} (title={})", sysId, title);
            }
        }
        return result;
    }

    /**
     * Returns the Field resource for a field already in the cache, or creates — emits into the graph, caches,
     * and returns — a lightweight stub keyed by the field's sys_id. Used under {@code --skip-glide} so that when a
     * pure-Glide field is the target of a reference field, the {@code referencesField} edge resolves to a resource
     * carrying the sys_id and a title.
     *
     * @param sysId the pure-Glide field's sys_id; may be blank (returns {@code null})
     * @param fieldResourceCache sys_id → {@link Field} cache, consulted first and populated on miss
     * @param glideFieldNamesBySysId sys_id → name/label map used only to title the stub
     * @return the cached or newly emitted {@link Field} resource, or {@code null} when {@code sysId} is blank
     */
    private Resource getOrCreateGlideFieldStub(String sysId,
                                               Map<String, Resource> fieldResourceCache,
                                               Map<String, String> glideFieldNamesBySysId,
                                               ServiceNowCollectorConfig config,
                                               ServiceNowKosTerms.StatefulGenerator generator,
                                               MintFactory mintFactory) {
        Resource result = null;
        if (StringUtils.isNotBlank(sysId)) {
            Resource cached = fieldResourceCache.get(sysId);
            if (cached != null) {
                result = cached;
            }
            else {
                // The title falls back to the sys_id when the field is not in the pure-Glide field
                // lookup, or when its label and element are both blank.
                String title = StringUtils.defaultIfBlank(glideFieldNamesBySysId.get(sysId), sysId);
                FieldIriParameters fieldIriParameters = FieldIriParameters.builder()
                        .context(config.getContext())
                        .localId(sysId)
                        .build();
                FieldMint fieldMint = (FieldMint) mintFactory.getMintFor(FieldIriParameters.class);
                Field stub = generator.generateField(fieldIriParameters, fieldMint);
                stub.localId(sysId);
                stub.title(title);
                result = addToCatalog(stub);
                // The stub is cached under the sys_id, so a later reference field targeting the
                // same sys_id field reuses it.
                fieldResourceCache.put(sysId, result);
                log.debug("Emitted Glide field stub for sys_id={} (title={})", sysId, title);
            }
        }
        return result;
    }

    /**
     * Returns the View resource for a view already in the cache, or creates — emits into the graph, caches, and
     * returns — a lightweight stub keyed by the view's sys_id. Mirrors {@link #getOrCreateGlideTableStub} but for
     * views: {@code --skip-glide} does not fetch the view API at all, so a view referenced from a non-skipped
     * resource must be created here, titled by its sys_id. Only used when {@code --skip-glide} is set.
     *
     * @param sysId the view's sys_id; may be blank (returns {@code null})
     * @param viewResourceCache sys_id → {@link View} cache, consulted first and populated on miss
     * @return the cached or newly emitted {@link View} resource, or {@code null} when {@code sysId} is blank
     */
    private Resource getOrCreateGlideViewStub(String sysId,
                                              Map<String, Resource> viewResourceCache,
                                              ServiceNowCollectorConfig config,
                                              ServiceNowKosTerms.StatefulGenerator generator,
                                              MintFactory mintFactory) {
        Resource result = null;
        if (StringUtils.isNotBlank(sysId)) {
            Resource cached = viewResourceCache.get(sysId);
            if (cached != null) {
                result = cached;
            }
            else {
                ViewIriParameters viewIriParameters = ViewIriParameters.builder()
                        .context(config.getContext())
                        .localId(sysId)
                        .build();
                ViewMint viewMint = (ViewMint) mintFactory.getMintFor(ViewIriParameters.class);
                View stub = generator.generateView(viewIriParameters, viewMint);
                stub.localId(sysId);
                // no display name is fetched under --skip-glide, so title the stub by its sys_id
                stub.title(sysId);
                result = addToCatalog(stub);
                viewResourceCache.put(sysId, result);
                log.debug("Emitted Glide view stub for sys_id={} (title=sys_id; views API not fetched when --skip-glide is set)", sysId);
            }
        }
        return result;
    }

    /**
     * Resolves a content or implementation reference (sys_id + table) to the already-harvested resource in either
     * the view or table cache — the non-creating counterpart to {@link #getOrCreateTableOrViewStub}. References
     * whose table is {@code sys_db_view} go to the view cache, everything else to the table cache.
     *
     * @param sysId the referenced record's sys_id
     * @param sourceTable the referenced record's table name, used to choose the cache
     * @param tableResourceCache sys_id → {@link Table} cache
     * @param viewResourceCache sys_id → {@link View} cache
     * @return the cached resource, or {@code null} when it was never harvested
     */
    private static Resource lookupTableOrViewResource(String sysId,
                                                      String sourceTable,
                                                      Map<String, Resource> tableResourceCache,
                                                      Map<String, Resource> viewResourceCache) {
        // Only the exact string sys_db_view selects the view cache. A null or any other table
        // value selects the table cache.
        return "sys_db_view".equals(sourceTable)
                ? viewResourceCache.get(sysId)
                : tableResourceCache.get(sysId);
    }

    /**
     * Resolves a content or implementation reference (sys_id + table) to a resource — creating a Glide view stub
     * when the table is exactly {@code sys_db_view}, and a Glide table stub otherwise.
     *
     * @param sysId the referenced record's sys_id
     * @param sourceTable the referenced record's table, branched on exact {@code "sys_db_view"}
     * @param tableResourceCache sys_id → {@link Table} cache, consulted first and populated on miss
     * @param viewResourceCache sys_id → {@link View} cache, consulted first and populated on miss
     * @param glideTableNamesBySysId sys_id → name/label map used only to title a stub
     * @return the cached or newly emitted Table/View resource, or {@code null} when {@code sysId} is blank
     */
    private Resource getOrCreateTableOrViewStub(String sysId,
                                                String sourceTable,
                                                Map<String, Resource> tableResourceCache,
                                                Map<String, Resource> viewResourceCache,
                                                Map<String, String> glideTableNamesBySysId,
                                                ServiceNowCollectorConfig config,
                                                ServiceNowKosTerms.StatefulGenerator generator,
                                                MintFactory mintFactory) {
        return "sys_db_view".equals(sourceTable)
                ? getOrCreateGlideViewStub(sysId, viewResourceCache, config, generator, mintFactory)
                : getOrCreateGlideTableStub(sysId, tableResourceCache, glideTableNamesBySysId, config, generator, mintFactory);
    }

    /**
     * Decides whether a harvested {@code sys_db_object} record should be catalogued as a {@link Table}, applying
     * the skip-glide filter:
     * <ul>
     *   <li>Data-Fabric tables ({@code isDfTable=true}) — always harvested</li>
     *   <li>Data Interfaces ({@code isDataInterface=true}, not DF) — never harvested as Tables</li>
     *   <li>pure-Glide tables — harvested unless {@code --skip-glide} is set</li>
     * </ul>
     *
     * @param tableModel the harvested table record
     * @param skipGlide  whether {@code --skip-glide} is set
     * @return {@code true} when the table record is catalogued as a Table resource
     */
    private static boolean shouldHarvestAsTable(ServiceNowTable tableModel, boolean skipGlide) {
        boolean isDf = Boolean.TRUE.equals(tableModel.getIsDfTable());
        boolean isDataInterface = Boolean.TRUE.equals(tableModel.getIsDataInterface());
        boolean result;
        if (isDf) {
            result = true;
        }
        else if (isDataInterface) {
            // Data interfaces are left to harvestDataInterfaces, which creates DataInterface
            // resources and caches them under the same sys_id and name keys.
            result = false;
        }
        else {
            result = !skipGlide;
        }
        return result;
    }

    /**
     * Creates Table or DataFabricTable resources from harvested table metadata.
     * <p>
     * Data-Fabric tables ({@code isDfTable=true}) are always catalogued as Table resources.
     * Data Interfaces are never catalogued as Tables. Pure-Glide tables are catalogued unless
     * {@code --skip-glide} is set.
     *
     * @param tables the list of harvested table models from the ServiceNow API
     * @param config the collector configuration (for context)
     * @param generator the stateful generator
     * @param mintFactory the IRI minting factory
     * @param tableHintsByName table-level documentation hints keyed by table name
     * @return map of sys_id and name to created Table resources
     */
    private Map<String, Resource> harvestTables(List<ServiceNowTable> tables, ServiceNowCollectorConfig config,
                                                ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory,
                                                Map<String, ApplicationScope> scopeResourceCache,
                                                Map<String, String> tableHintsByName) {
        getEventReporter().reportStatusUpdateInfo("Harvesting table definitions");
        Map<String, Resource> tableResourceCache = new HashMap<>();
        tables.stream()
                .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                .filter(tableModel -> shouldHarvestAsTable(tableModel, config.isSkipGlide()))
                .forEach(tableModel -> {
                    String sysId = tableModel.getSysId();
                    // create Table (or DataFabricTable) resource based on Data Fabric flag
                    boolean isDataFabric = Boolean.TRUE.equals(tableModel.getIsDfTable());
                    Table table = createTableResource(sysId, isDataFabric, config, generator, mintFactory);
                    table.localId(sysId);
                    table.title(tableModel.getLabel());
                    table.tableName(tableModel.getName());
                    table.isExtendable(tableModel.getIsExtendable());
                    table.sourceTable("sys_db_object");
                    // record the sys_updated_on value from sys_db_object
                    table.sysUpdatedOn(Collections.singleton(tableModel.getSysUpdatedOn()));
                    String tableHint = tableHintsByName.get(tableModel.getName());
                    if (StringUtils.isNotBlank(tableHint)) {
                        table.description(tableHint);
                    }
                    Resource tableResource = addToCatalog(table);
                    // cache by sys_id and name
                    tableResourceCache.put(sysId, tableResource);
                    // The name key lets fields, view mappings, transform maps and data product
                    // content find the table by name. The sys_id key serves superclass, data
                    // interface, classification and stub lookups.
                    tableResourceCache.put(tableModel.getName(), tableResource);
                    // link the table to its owning application scope, when one was harvested
                    setScopeIfPresent(tableResource, tableModel.getSysScope(), scopeResourceCache);
                });
        return tableResourceCache;
    }

    /**
     * Creates Field or DataFabricField resources from harvested field metadata and establishes hasField relationships
     * to parent Table/DataFabricTable resources. Fields with a Data Fabric Data Dictionary mapping also get sqlType
     * and isPrimary from it.
     *
     * @param fields the list of harvested field models from the ServiceNow API
     * @param dfColumnMappingsBySysId map of column sys_ids to Data Fabric field mappings for sqlType enrichment
     * @param config the collector configuration (for context)
     * @param generator the stateful generator
     * @param mintFactory the IRI minting factory
     * @param fieldByTableAndName map populated with Field resources keyed by
     *                            {@code <table name>.<field element name>}. Existing entries are replaced.
     *                            Fields with blank {@code name} or {@code element} are still harvested as normal
     *                            Field resources but are not added to this map.
     * @return map of field sys_id to created Field resources
     */
    private Map<String, Resource> harvestFields(List<ServiceNowField> fields,
                                                Map<String, DFDataDictionary> dfColumnMappingsBySysId,
                                                Map<String, String> columnHintsByTableAndElement,
                                                ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory,
                                                Map<String, Resource> tableResourceCache,
                                                Map<String, Resource> fieldByTableAndName) {
        getEventReporter().reportStatusUpdateInfo("Harvesting field definitions");
        Map<String, Resource> fieldResourceCache = new HashMap<>();
        // Fields need both a sys_id and an element. Under --skip-glide the parent table must
        // already be in tableResourceCache by name, which covers Data Fabric tables and data
        // interfaces but not skipped pure-Glide tables.
        fields.stream()
                .filter(fieldModel -> StringUtils.isNotBlank(fieldModel.getSysId()))
                .filter(fieldModel -> StringUtils.isNotBlank(fieldModel.getElement()))
                // under --skip-glide, only catalog fields that belong to a catalogued table; fields of skipped
                // pure-Glide tables are excluded
                .filter(fieldModel -> !config.isSkipGlide()
                        || fieldBelongsToCataloguedTable(fieldModel, tableResourceCache))
                .forEach(fieldModel -> {
                    String sysId = fieldModel.getSysId();
                    String fieldName = fieldModel.getElement();
                    // extract internalType and reference values once to avoid repeated computation
                    String internalType = fieldModel.getInternalType() != null ? fieldModel.getInternalType().getValue() : null;
                    String referenceTable = fieldModel.getReference() != null ? fieldModel.getReference().getValue() : null;
                    String tableName = fieldModel.getName();
                    // check if the field's parent table is a DataFabric table (per ServiceNowKos graph)
                    boolean isDataFabricField = fieldBelongsToDataFabricTable(tableName, tableResourceCache);
                    // create Field (or DataFabricField) resource based on parent table type
                    Field field = createFieldResource(sysId, isDataFabricField, config, generator, mintFactory);
                    field.localId(sysId);
                    field.title(fieldModel.getColumnLabel());
                    field.fieldName(fieldName);
                    field.mandatory(fieldModel.getMandatory());
                    field.maxLength(fieldModel.getMaxLength());
                    // apply computed properties only when non-null
                    if (internalType != null) {
                        field.internalType(internalType);
                    }
                    if (referenceTable != null) {
                        field.referenceTable(referenceTable);
                    }
                    field.sourceTable("sys_dictionary");
                    // prefer the documentation hint over the short column_label
                    String columnHint = columnHintsByTableAndElement.get(tableName + "." + fieldName);
                    // The title is always the column label. The description prefers the hint: with
                    // a hint present it is used, and with none the label is repeated as the
                    // description. Both blank leaves description unset.
                    String columnDescription = StringUtils.isNotBlank(columnHint) ? columnHint : fieldModel.getColumnLabel();
                    if (StringUtils.isNotBlank(columnDescription)) {
                        field.description(columnDescription);
                    }

                    // enrich fields with sqlType and isPrimary from the Data Fabric Data Dictionary
                    DFDataDictionary dfMapping = dfColumnMappingsBySysId.get(sysId);
                    if (dfMapping != null) {
                        // A blank sqlType leaves sqlType unset here, and populateColumnProperties
                        // then falls back to the internal type for columnTypeName.
                        if (StringUtils.isNotBlank(dfMapping.getSqlType())) {
                            field.sqlType(dfMapping.getSqlType());
                        }
                        if (dfMapping.getPrimary() != null) {
                            field.isPrimary(dfMapping.getPrimary());
                        }
                    }

                    // populate column-level properties (applies to both Field and DataFabricField)
                    populateColumnProperties(field, fieldModel, dfMapping);

                    Resource fieldResource = addToCatalog(field);
                    // cache by field sys_id
                    fieldResourceCache.put(sysId, fieldResource);
                    // index by <table name>.<field element name> for transform map lineage resolution
                    if (StringUtils.isNotBlank(tableName) && StringUtils.isNotBlank(fieldName)) {
                        // A later field with the same table and element replaces the earlier one
                        // in this index, so transform lineage uses the last one harvested.
                        fieldByTableAndName.put(tableName + "." + fieldName, fieldResource);
                    }

                    // link field to parent table via hasField
                    if (StringUtils.isNotBlank(tableName)) {
                        Resource tableResource = tableResourceCache.get(tableName);
                        // The link is only made when the cached value is a Table instance.
                        // catalogTableRelationships writes hasField again for every cached field,
                        // independent of this check.
                        if (tableResource instanceof Table) {
                            ((Table) tableResource).hasField(fieldResource);
                        }
                    }
                });
        return fieldResourceCache;
    }

    /**
     * Populates column-level properties on a field model.
     * <p>
     * Sets <b>columnTypeName</b> (the Data Fabric sqlType when available, otherwise the internal type),
     * the column size (max length), the maximum character length for string-like types, whether the
     * column can be null, and the column default value.
     *
     * @param field the field model to enrich with column properties
     * @param fieldModel the ServiceNow field model containing the source data
     * @param dfMapping optional DataFabricField mapping for Data Fabric tables (can be null)
     */
    private void populateColumnProperties(Field field, ServiceNowField fieldModel, DFDataDictionary dfMapping) {
        // extract internal type for reuse across multiple property computations
        String internalType = fieldModel.getInternalType() != null ? fieldModel.getInternalType().getValue() : null;

        // set columnTypeName (prefer sqlType from DataFabricField mapping, fallback to internalType)
        String columnTypeName = (dfMapping != null && StringUtils.isNotBlank(dfMapping.getSqlType()))
                ? dfMapping.getSqlType()
                : internalType;
        // Example: a Data Fabric mapping with sqlType VARCHAR and internal type string gives
        // VARCHAR. With no mapping, or a blank sqlType, it gives string.
        if (StringUtils.isNotBlank(columnTypeName)) {
            field.columnTypeName(columnTypeName);
        }

        // set columnSize from maxLength
        if (fieldModel.getMaxLength() != null) {
            // Example: maxLength 40 with internal type string sets columnSize 40 and
            // columnMaximumLength 40. Internal type integer sets only columnSize 40. A null
            // maxLength sets neither.
            field.columnSize(fieldModel.getMaxLength());
            // character-length variant: only for string-valued internal types
            if (internalType != null && STRING_LIKE_INTERNAL_TYPES.contains(internalType)) {
                field.columnMaximumLength(fieldModel.getMaxLength());
            }
        }

        // set columnIsNullable (invert mandatory)
        if (fieldModel.getMandatory() != null) {
            // mandatory true gives columnIsNullable false. A null mandatory leaves nullability
            // unset instead of assuming nullable.
            field.columnIsNullable(!fieldModel.getMandatory());
        }

        // set columnDefaultValue
        if (StringUtils.isNotBlank(fieldModel.getDefaultValue())) {
            // A blank default value is treated as having no default.
            field.columnDefaultValue(fieldModel.getDefaultValue());
        }
    }


    /**
     * Harvests Vault Data Classifications.
     * <p>
     * Creates VaultDataClassification resources for each classification found in the data_classification table,
     * links them to a ServiceNow Vault provider resource via wasClassifiedBy, and links child classifications
     * to their parents via hasParentClassification.
     *
     * @return map of classification sys_id to classification resources for relationship cataloging
     */
    private Map<String, Resource> harvestVaultDataClassifications(
            List<VaultDataClassification> classifications,
            ServiceNowCollectorConfig config,
            MintFactory mintFactory,
            Map<String, String> classificationNamesBySysId) {

        getEventReporter().reportStatusUpdateInfo("Harvesting Vault data classifications");
        Map<String, Resource> classificationResourceCache = new HashMap<>();

        // create a generator for classification resources
        ServiceNowKosTerms.StatefulGenerator vaultGenerator =
                ServiceNowKosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        // create the ServiceNow Vault provider resource for linking classifications
        Resource vaultProvider = catalogModel.createResource(
                config.getIriBase() + "/servicenow-vault-provider");
        // The provider IRI depends only on the IRI base, so every run with the same base writes
        // the same provider node. Every classification points to it through wasClassifiedBy.
        catalogModel.add(vaultProvider, RDF.type, SensitiveDataClassificationKosTerms.SensitiveDataClassificationProvider);
        catalogModel.add(vaultProvider, KosTerms.title, catalogModel.createLiteral("ServiceNow Vault"));
        catalogModel.add(vaultProvider, SensitiveDataClassificationKosTerms.classifiesVia, SensitiveDataClassificationKosTerms.CLASSIFICATION_MECHANISM_OBJECT_NAME_ANALYSIS);

        // create classification resources for all classifications and link to provider
        classifications
                .stream()
                .filter(classModel -> StringUtils.isNotBlank(classModel.getSysId()))
                .forEach(classModel -> {
                    String sysId = classModel.getSysId();
                    VaultDataClassificationIriParameters classIriParameters = VaultDataClassificationIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    VaultDataClassificationMint classMint = (VaultDataClassificationMint) mintFactory.getMintFor(VaultDataClassificationIriParameters.class);
                    org.garvora.servicenow.VaultDataClassification classification =
                            vaultGenerator.generateVaultDataClassification(classIriParameters, classMint);

                    classification.localId(sysId);
                    classification.sourceTable("data_classification");
                    // Only named classifications enter classificationNamesBySysId. An unnamed one
                    // later maps to a tier from a null name and gets no title.
                    if (StringUtils.isNotBlank(classModel.getName())) {
                        classification.classificationName(classModel.getName());
                        classification.title(classModel.getName());
                        classificationNamesBySysId.put(sysId, classModel.getName());
                    }
                    if (StringUtils.isNotBlank(classModel.getDescription())) {
                        classification.classificationDescription(classModel.getDescription());
                        classification.description(classModel.getDescription());
                    }
                    if (classModel.getActive() != null) {
                        classification.active(classModel.getActive());
                    }

                    // catalog the classification resource
                    Resource classResource = addToCatalog(classification);

                    // link classification to its provider
                    catalogModel.add(classResource, SensitiveDataClassificationKosTerms.wasClassifiedBy, vaultProvider);

                    // cache by sys_id
                    classificationResourceCache.put(sysId, classResource);
                });

        // link child classifications to their parent (the parent reference holds the parent's sys_id);
        // done in a second pass so that every parent is already in the cache
        classifications
                .stream()
                .filter(classModel -> StringUtils.isNotBlank(classModel.getSysId()))
                .filter(classModel -> classModel.getParent() != null && StringUtils.isNotBlank(classModel.getParent().getValue()))
                .forEach(classModel -> {
                    String sysId = classModel.getSysId();
                    String parentSysId = classModel.getParent().getValue();
                    Resource childResource = classificationResourceCache.get(sysId);
                    Resource parentResource = classificationResourceCache.get(parentSysId);
                    // Both passes use the same sys_id filter, so the child is always in the cache.
                    // Only a missing parent, for example one with a blank sys_id or one not
                    // fetched, leads to the warning, and the child then has no parent edge.
                    if (childResource != null && parentResource != null) {
                        catalogModel.add(childResource, SensitiveDataClassificationKosTerms.hasParentClassification, parentResource);
                        log.debug("Linked classification '{}' to parent '{}'", classModel.getName(), parentSysId);
                    } else if (parentResource == null) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Parent classification not found for '%s' (parent sys_id: '%s')".formatted(
                                        classModel.getName(), parentSysId));
                    }
                });

        return classificationResourceCache;
    }

    /**
     * Creates View resources from harvested view metadata and links them to tables via ViewTableMapping.
     * <p>
     * View metadata is harvested from the sys_db_view table.
     * <p>
     * For views with associated active ViewTableMapping rows (from sys_db_view_table), creates
     * ViewTableMapping resources and links them to the View and their underlying tables.
     * <p>
     * Note: This method is only called when --skip-glide is not set.
     */
    private Map<String, Map<String, Resource>> harvestViews(List<ServiceNowView> views,
                                                      List<ViewTableMapping> viewTableMappings,
                                                      ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory,
                                                      Map<String, ApplicationScope> scopeResourceCache,
                                                      Map<String, Resource> tableResourceCache) {

        getEventReporter().reportStatusUpdateInfo("Harvesting view definitions");
        Map<String, Resource> viewResourceCache = new HashMap<>();
        Map<String, Resource> viewTableMappingResourceCache = new HashMap<>();

        // group view table mappings by view reference for efficient lookup
        Map<String, List<ViewTableMapping>> mappingsByView = viewTableMappings.stream()
                .filter(mapping -> mapping.getView() != null && StringUtils.isNotBlank(mapping.getView().getValue()))
                .filter(mapping -> Boolean.TRUE.equals(mapping.getActive()))
                .collect(Collectors.groupingBy(mapping -> mapping.getView().getValue()));

        // Only active mappings with a view reference were grouped above, so inactive mappings
        // never become ViewTableMapping resources. harvestViewLineage applies the same filters and
        // finds only resources created here.
        views
                .stream()
                .filter(viewModel -> StringUtils.isNotBlank(viewModel.getSysId()))
                .forEach(viewModel -> {
                    String sysId = viewModel.getSysId();

                    // create View resource
                    ViewIriParameters viewIriParameters = ViewIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    ViewMint viewMint = (ViewMint) mintFactory.getMintFor(ViewIriParameters.class);
                    View view = generator.generateView(viewIriParameters, viewMint);

                    view.localId(sysId);

                    // set title from label if available, otherwise use name
                    String title = org.apache.commons.lang3.StringUtils.isNotBlank(viewModel.getLabel())
                            ? viewModel.getLabel()
                            : viewModel.getName();
                    view.title(title);

                    view.tableName(viewModel.getName());
                    view.sourceTable("sys_db_view");
                    // record the sys_updated_on value from sys_db_view
                    view.sysUpdatedOn(Collections.singleton(viewModel.getSysUpdatedOn()));

                    if (StringUtils.isNotBlank(viewModel.getDescription())) {
                        view.description(viewModel.getDescription());
                    }

                    // process view table mappings for this view
                    List<ViewTableMapping> mappings = mappingsByView.get(sysId);
                    // A mapping with a blank sys_id yields null from the helper. It is neither
                    // linked nor cached, so harvestViewLineage skips it as well.
                    if (mappings != null && !mappings.isEmpty()) {
                        mappings.forEach(mapping -> {
                            Resource mappingResource = createViewTableMappingResource(mapping, config, generator, tableResourceCache);
                            if (mappingResource != null) {
                                view.hasViewTableMapping(mappingResource);
                                viewTableMappingResourceCache.put(mapping.getSysId(), mappingResource);
                            }
                        });
                    }

                    // catalog the view resource
                    Resource viewResource = addToCatalog(view);

                    // cache by sys_id and name for lookup
                    viewResourceCache.put(sysId, viewResource);
                    // The view is cached under both sys_id and name. Data product content is
                    // looked up by content_id and also by content_table name, so either key can
                    // hit.
                    viewResourceCache.put(viewModel.getName(), viewResource);

                    // link the view to its owning application scope, when one was harvested
                    setScopeIfPresent(viewResource, viewModel.getSysScope(), scopeResourceCache);
                });

        Map<String, Map<String, Resource>> result = new HashMap<>();
        result.put(VIEWS_CACHE_KEY, viewResourceCache);
        result.put(MAPPINGS_CACHE_KEY, viewTableMappingResourceCache);
        return result;
    }

    /**
     * Helper method to create and populate a ViewTableMapping resource from mapping metadata.
     *
     * @param mapping the ViewTableMapping model from the ServiceNow API
     * @param config the collector configuration
     * @param generator the stateful generator
     * @param tableResourceCache map of table names to Table resources for mapsToTable relationships
     * @return the created ViewTableMapping resource, or null if the mapping has no sys_id
     */
    private Resource createViewTableMappingResource(ViewTableMapping mapping, ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, Map<String, Resource> tableResourceCache) {
        if (org.apache.commons.lang3.StringUtils.isBlank(mapping.getSysId())) {
            return null;
        }

        ViewTableMappingIriParameters mappingIriParameters =
                ViewTableMappingIriParameters.builder()
                        .context(config.getContext())
                        .localId(mapping.getSysId())
                        .build();
        ViewTableMappingMint mappingMint = new ViewTableMappingMint();
        org.garvora.servicenow.ViewTableMapping mappingResource =
                generator.generateViewTableMapping(mappingIriParameters, mappingMint);

        mappingResource.localId(mapping.getSysId());
        mappingResource.sourceTable("sys_db_view_table");
        if (org.apache.commons.lang3.StringUtils.isNotBlank(mapping.getSysName())) {
            mappingResource.title(mapping.getSysName());
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(mapping.getWhereClause())) {
            mappingResource.whereClause(mapping.getWhereClause());
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(mapping.getVariablePrefix())) {
            mappingResource.variablePrefix(mapping.getVariablePrefix());
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(mapping.getOrder())) {
            mappingResource.mappingOrder(mapping.getOrder());
        }
        if (mapping.getLeftJoin() != null) {
            mappingResource.isLeftJoin(mapping.getLeftJoin());
        }

        // link mapping to underlying table
        if (org.apache.commons.lang3.StringUtils.isNotBlank(mapping.getTable())) {
            // mapsToTable is set only when the mapping's table value is a key in
            // tableResourceCache, which holds both sys_ids and names. Otherwise the mapping stays
            // unlinked and gets no lineage edge.
            Resource tableResource = tableResourceCache.get(mapping.getTable());
            if (tableResource != null) {
                mappingResource.mapsToTable(tableResource);
            }
        }

        return addToCatalog(mappingResource);
    }

    /**
     * Catalogs view-to-table lineage relationships by linking view table mappings to their underlying tables.
     * <p>
     * Uses ViewTableMapping resources to establish lineage from each view_table_mapping to its
     * underlying table. This provides more granular lineage than linking views directly to tables.
     */
    private void harvestViewLineage(List<ViewTableMapping> viewTableMappings,
                                   Map<String, Resource> tableResourceCache,
                                   Map<String, Resource> viewTableMappingResourceCache) {

        getEventReporter().reportStatusUpdateInfo("Harvesting view lineage");

        // link view table mappings to their underlying tables
        viewTableMappings.stream()
                .filter(mapping -> mapping.getView() != null && StringUtils.isNotBlank(mapping.getView().getValue()))
                .filter(mapping -> StringUtils.isNotBlank(mapping.getTable()))
                .filter(mapping -> Boolean.TRUE.equals(mapping.getActive()))
                .forEach(mapping -> {
                    String mappingSysId = mapping.getSysId();
                    String tableName = mapping.getTable();

                    Resource mappingResource = viewTableMappingResourceCache.get(mappingSysId);
                    Resource tableResource = tableResourceCache.get(tableName);

                    if (mappingResource != null && tableResource != null) {
                        // Uses the same non-blank table value and the same cache as mapsToTable in
                        // createViewTableMappingResource. selectsDataFrom is therefore written for
                        // the same mappings that got mapsToTable.
                        catalogModel.add(mappingResource, ServiceNowKosTerms.selectsDataFrom, tableResource);
                    }
                });
    }

    /**
     * Establishes table-to-table relationships (inheritance via superClass) and table-to-field relationships.
     * <p>
     * This method:
     * <ul>
     *   <li>Links tables to their parent tables via the superClass field (extendsTable)</li>
     *   <li>Links tables to their fields via the Field.name field</li>
     *   <li>Links tables to fields inherited from ancestor tables (hasInheritedField)</li>
     *   <li>Only processes tables that exist in the cache</li>
     * </ul>
     *
     * @param tables list of ServiceNowTable models from the collection
     * @param tableResourceCache mapping of table sys_ids to Resource objects
     * @param fields list of ServiceNowField models from the collection
     * @param fieldResourceCache mapping of field sys_ids to Resource objects
     */
    private void catalogTableRelationships(List<ServiceNowTable> tables, Map<String, Resource> tableResourceCache,
                                       List<ServiceNowField> fields, Map<String, Resource> fieldResourceCache,
                                       ServiceNowCollectorConfig config, ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory,
                                       Map<String, String> glideTableNamesBySysId) {

        getEventReporter().reportStatusUpdateInfo("Cataloging table relationships");

        // pre-index fields by their parent table name for efficient lookup
        Map<String, List<Resource>> fieldResourcesByTableName =
                fields.stream()
                        .filter(fieldModel -> StringUtils.isNotBlank(fieldModel.getName()))
                        .filter(fieldModel -> fieldResourceCache.get(fieldModel.getSysId()) != null)
                        .collect(Collectors.groupingBy(
                                ServiceNowField::getName,
                                Collectors.mapping(
                                        fieldModel -> fieldResourceCache.get(fieldModel.getSysId()),
                                        Collectors.toList()
                                )
                        ));

        // Collectors.toMap without a merge function throws IllegalStateException on a repeated
        // key, so table sys_ids must be unique here. The same holds for tableNameBySysId below.
        // Null values are excluded by the blank filters, since toMap rejects them too.
        Map<String, String> superClassSysIdByTableSysId =
                tables.stream()
                        .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                        .filter(tableModel -> tableModel.getSuperClass() != null)
                        .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSuperClass().getValue()))
                        .collect(Collectors.toMap(
                                ServiceNowTable::getSysId,
                                tableModel -> tableModel.getSuperClass().getValue()
                        ));

        Map<String, String> tableNameBySysId =
                tables.stream()
                        .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                        .filter(tableModel -> StringUtils.isNotBlank(tableModel.getName()))
                        .collect(Collectors.toMap(
                                ServiceNowTable::getSysId,
                                ServiceNowTable::getName
                        ));

        // iterate cached tables and establish relationships
        tables.stream()
                .filter(tableModel -> tableResourceCache.containsKey(tableModel.getSysId()))
                .forEach(tableModel -> {
                    // The containsKey filter above runs per element as the stream advances. Under
                    // --skip-glide, a parent stub put into tableResourceCache earlier in this loop
                    // lets that parent's own record pass the filter when it appears later in the
                    // list. That record then gets its own extendsTable and inherited-field edges.
                    String tableSysId = tableModel.getSysId();
                    String tableName = tableModel.getName();
                    String superClassSysId = tableModel.getSuperClass() != null ? tableModel.getSuperClass().getValue() : null;

                    // find parent table resource if superClass is present
                    Resource parentTableResource = null;
                    if (StringUtils.isNotBlank(superClassSysId)) {
                        parentTableResource = tableResourceCache.get(superClassSysId);
                        // A parent stub is only made under --skip-glide. With it off, an uncached
                        // parent means the parent record was not harvested, so no extendsTable
                        // edge is written.
                        if (parentTableResource == null && config.isSkipGlide()) {
                            // the extended (parent) table is pure-Glide and was skipped — materialize a stub so the
                            // extendsTable edge resolves to a real resource
                            parentTableResource = getOrCreateGlideTableStub(superClassSysId, tableResourceCache,
                                    glideTableNamesBySysId, config, generator, mintFactory);
                        }
                    }

                    boolean hasInheritance = parentTableResource != null;

                    // A table with no name gets no direct fields. It can still get inherited
                    // fields through the sys_id chain.
                    List<Resource> fieldResources = StringUtils.isNotBlank(tableName)
                            ? fieldResourcesByTableName.getOrDefault(tableName, Collections.emptyList())
                            : Collections.emptyList();
                    boolean hasFields = !fieldResources.isEmpty();
                    List<Resource> inheritedFieldResources = collectInheritedFieldResources(
                            tableSysId,
                            superClassSysIdByTableSysId,
                            tableNameBySysId,
                            fieldResourcesByTableName
                    );
                    boolean hasInheritedFields = !inheritedFieldResources.isEmpty();

                    // only create and emit the table resource if it has relationships to establish
                    if (hasInheritance || hasFields || hasInheritedFields) {
                        // create the table resource
                        Table table = createTableRelationshipResource(tableModel, config, generator, mintFactory);

                        // establish extendsTable relationship if inheritance exists
                        if (hasInheritance) {
                            table.extendsTable(parentTableResource);
                        }

                        // establish hasField relationships if field resources exist
                        if (hasFields) {
                            fieldResources.forEach(table::hasField);
                        }

                        // link fields inherited through the superclass chain without duplicating Field resources
                        if (hasInheritedFields) {
                            inheritedFieldResources.forEach(table::hasInheritedField);
                        }

                        // emit the table resource only if it has relationship predicates
                        table.emit();
                    }
                });
    }

    /**
     * Collects field resources inherited through superClass chains without duplicating Field nodes.
     *
     * @param tableSysId starting table sys_id whose inherited fields should be collected
     * @param superClassSysIdByTableSysId table sys_id to parent table sys_id mapping
     * @param tableNameBySysId table sys_id to logical table name mapping
     * @param fieldResourcesByTableName field resources grouped by the table name stored in Field.name
     * @return inherited field resources ordered from the nearest ancestor outwards; cycles in the chain are
     *         visited only once
     */
    private List<Resource> collectInheritedFieldResources(String tableSysId,
                                                          Map<String, String> superClassSysIdByTableSysId,
                                                          Map<String, String> tableNameBySysId,
                                                          Map<String, List<Resource>> fieldResourcesByTableName) {
        List<Resource> inheritedFieldResources = new ArrayList<>();
        // The starting table is marked visited first. A chain that leads back to it stops there,
        // so its own fields are never listed as inherited.
        Set<String> visitedTableSysIds = new HashSet<>();
        visitedTableSysIds.add(tableSysId);

        String currentAncestorSysId = superClassSysIdByTableSysId.get(tableSysId);
        // Set.add returns false for a sys_id already seen, so a superclass cycle such as A -> B ->
        // A stops after B instead of looping. Example: incident extends task, and task has no
        // parent, so incident gets only task's fields. An ancestor with no known name adds
        // nothing, but the walk still moves on to its parent.
        while (currentAncestorSysId != null && visitedTableSysIds.add(currentAncestorSysId)) {
            String ancestorTableName = tableNameBySysId.get(currentAncestorSysId);
            if (StringUtils.isNotBlank(ancestorTableName)) {
                inheritedFieldResources.addAll(fieldResourcesByTableName.getOrDefault(ancestorTableName, Collections.emptyList()));
            }
            currentAncestorSysId = superClassSysIdByTableSysId.get(currentAncestorSysId);
        }

        return inheritedFieldResources;
    }

    /**
     * Establishes field-to-field relationships for reference fields.
     * <p>
     * For fields with internalType "reference", this method:
     * <ol>
     *   <li>Gets the referenced table name from the reference field (e.g., "sys_user")</li>
     *   <li>Looks up the corresponding sys_id field in that table (e.g., "sys_user.sys_id")</li>
     *   <li>Links the source field to the target sys_id field (field-to-field reference)</li>
     * </ol>
     * This creates true field-to-field lineage rather than table-level relationships.
     *
     * @param fields list of ServiceNowField models from the collection
     * @param fieldResourceCache mapping of field sys_ids to Resource objects
     * @param tableResourceCache mapping of table names to Resource objects (used to check Data Fabric status)
     */
    private void catalogFieldRelationships(List<ServiceNowField> fields, Map<String, Resource> fieldResourceCache,
                                    Map<String, Resource> tableResourceCache, ServiceNowCollectorConfig config,
                                    ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory,
                                    Map<String, String> glideFieldNamesBySysId) {

        getEventReporter().reportStatusUpdateInfo("Cataloging field relationships");

        // iterate cached fields and establish field-level relationships
        fields.stream()
                .filter(fieldModel -> fieldResourceCache.containsKey(fieldModel.getSysId()))
                .forEach(fieldModel -> {
                    // check if this is a reference field with a reference table
                    String internalType = fieldModel.getInternalType() != null ? fieldModel.getInternalType().getValue() : null;
                    // Only fields whose internal type is exactly "reference" are linked. Example:
                    // caller_id on incident, referencing sys_user, is linked to the sys_user field
                    // whose element is sys_id.
                    if ("reference".equals(internalType)) {
                        String referenceTable = fieldModel.getReference() != null ? fieldModel.getReference().getValue() : null;
                        // For each reference field the whole field list is scanned, and the first
                        // field of the referenced table with element sys_id wins. If the
                        // referenced table has no sys_id field in the list, no edge is written.
                        if (StringUtils.isNotBlank(referenceTable)) {
                            // find the sys_id field in the referenced table
                            ServiceNowField targetFieldModel = fields.stream()
                                    .filter(f -> referenceTable.equals(f.getName()) && "sys_id".equals(f.getElement()))
                                    .findFirst()
                                    .orElse(null);

                            // resolve the target sys_id field resource from the cache
                            Resource targetFieldResource = null;
                            if (targetFieldModel != null) {
                                targetFieldResource = fieldResourceCache.get(targetFieldModel.getSysId());
                                // Outside --skip-glide, a target that is not in the cache yields
                                // no edge. A stub is only created when the flag is set.
                                if (targetFieldResource == null && config.isSkipGlide()) {
                                    // the referenced sys_id field is itself a pure-Glide field whose parent table
                                    // was skipped — materialize a stub so the referencesField edge points at a real
                                    // resource
                                    targetFieldResource = getOrCreateGlideFieldStub(targetFieldModel.getSysId(),
                                            fieldResourceCache, glideFieldNamesBySysId, config, generator, mintFactory);
                                }
                            }

                            // The source is rebuilt with the same sys_id and the same Field or
                            // DataFabricField choice as in harvestFields, so referencesField is
                            // added to the same kind of resource that holds its descriptive
                            // properties.
                            if (targetFieldResource != null) {
                                // check if the source field belongs to a DataFabricTable (per ServiceNowKos graph)
                                boolean sourceIsDataFabric = fieldBelongsToDataFabricTable(
                                        fieldModel.getName(), tableResourceCache);
                                // create Field or DataFabricField based on source table type
                                Field sourceField = createFieldResource(
                                        fieldModel.getSysId(), sourceIsDataFabric, config, generator, mintFactory);
                                // link source field to target field (field-to-field reference)
                                sourceField.referencesField(targetFieldResource);
                                sourceField.emit();
                            }
                        }
                    }
                });
    }

    /**
     * Catalogs relationships between data dictionary fields (or tables) and their assigned data classifications.
     * <p>
     * For each DictionaryDataclassMapping (m2m_dictionary_dataclass), this method:
     * <ol>
     *   <li>Looks up the Field Resource using the sys_dictionary reference (field-level)</li>
     *   <li>If not found as a field, falls back to looking up a Table Resource by the dictionary entry's table name (table-level)</li>
     *   <li>Looks up the classification Resource using the data_class reference</li>
     *   <li>Creates a VaultDataClassificationAssignment and links the dictionary resource to it and to the classification</li>
     * </ol>
     * <p>
     * Table-level mappings arise when a sys_dictionary entry has an empty element,
     * indicating the classification applies to the whole table, not a specific column.
     * <p>
     * Warnings are reported when either dictionary resources or classifications are not found in the catalog.
     * Finally, sensitivity tiers derived from field-level classifications are catalogued and rolled up to tables.
     *
     * @param mappings list of DictionaryDataclassMapping models from the ServiceNow API
     * @param fields list of all ServiceNowField models (used to resolve sys_id to table name for table-level fallback)
     * @param fieldResourceCache mapping from field sys_id to Field Resource for field-level lookups
     * @param tableResourceCache mapping from table sys_id and name to Table Resource for table-level fallback
     * @param classificationResourceCache mapping from classification sys_id to classification Resource
     * @param classificationNamesBySysId vault classification sys_id to human-readable name (e.g. "Restricted")
     */
    private void catalogVaultClassificationRelationships(List<DictionaryDataclassMapping> mappings,
                                                                       List<ServiceNowField> fields,
                                                                       Map<String, Resource> fieldResourceCache,
                                                                       Map<String, Resource> tableResourceCache,
                                                                       Map<String, Resource> classificationResourceCache,
                                                                       Map<String, String> classificationNamesBySysId,
                                                                       ServiceNowCollectorConfig config,
                                                                       ServiceNowKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Vault classification relationships");
        // classification tier(s) assigned to each FIELD, keyed by field sys_id. Table-level mappings are
        // not accumulated here. A field may carry multiple assignments, captured as a list.
        Map<String, List<SensitivityTierEnum>> classificationTiersByFieldSysId = new HashMap<>();
        // shared cache of agent resources, keyed by the createdBy identifier
        Map<String, Resource> vaultAssignmentAgentCache = new HashMap<>();
        VaultDataClassificationAssignmentMint assignmentMint = (VaultDataClassificationAssignmentMint) mintFactory.getMintFor(VaultDataClassificationAssignmentIriParameters.class);
        // lookup a field model by its sys_id, used for the table-level fallback branch
        Map<String, ServiceNowField> fieldLookup = fields.stream()
                .filter(field -> StringUtils.isNotBlank(field.getSysId()))
                .collect(Collectors.toMap(
                        ServiceNowField::getSysId,
                        field -> field,
                        (existing, duplicate) -> existing
                ));

        mappings.stream()
                .filter(mapping -> mapping.getSysDictionary() != null && StringUtils.isNotBlank(mapping.getSysDictionary().getValue()))
                .filter(mapping -> mapping.getDataClass() != null && StringUtils.isNotBlank(mapping.getDataClass().getValue()))
                .forEach(mapping -> {
                    String dictionarySysId = mapping.getSysDictionary().getValue();
                    String classificationSysId = mapping.getDataClass().getValue();

                    // first, try to resolve as a Field via the sys_dictionary sys_id (field-level)
                    Resource dictionaryResource = fieldResourceCache.get(dictionarySysId);
                    String resourceType = FIELD_RESOURCE_TYPE;

                    // if not found as a field, check if it's a table-level dictionary entry (empty element)
                    if (dictionaryResource == null) {
                        // fieldLookup is only consulted on a cache miss. harvestFields skips
                        // records with a blank element, so a table-level dictionary row never has
                        // a Field and is resolved here by its table name. Rows removed earlier as
                        // Data Fabric table-level sys_ids are not in fieldLookup and end in the
                        // warning below.
                        ServiceNowField field = fieldLookup.get(dictionarySysId);
                        if (field != null && StringUtils.isBlank(field.getElement())) {
                            // this is a table-level dictionary entry, link to the Table resource instead
                            String tableName = field.getName();
                            if (StringUtils.isNotBlank(tableName)) {
                                dictionaryResource = tableResourceCache.get(tableName);
                                if (dictionaryResource != null) {
                                    resourceType = TABLE_RESOURCE_TYPE;
                                }
                            }
                        }
                    }

                    // look up the classification Resource by its sys_id
                    Resource classificationResource = classificationResourceCache.get(classificationSysId);

                    // Neither warning stops the loop; the mapping is just skipped. When both the
                    // dictionary resource and the classification are missing, only the dictionary
                    // warning is reported.
                    if (dictionaryResource == null) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Dictionary resource not found for classification mapping (sys_id: %s)".formatted(dictionarySysId));
                    } else if (classificationResource == null) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Classification not found for mapping (classification sys_id: %s)".formatted(classificationSysId));
                    } else {
                        // reify the assignment as a VaultDataClassificationAssignment resource (one per m2m
                        // mapping), with when/who/what provenance. A direct hasVaultDataClassification
                        // assertion is kept alongside for simple traversal.
                        VaultDataClassificationAssignmentIriParameters assignmentIriParameters = VaultDataClassificationAssignmentIriParameters.builder()
                                .context(config.getContext())
                                .localId(mapping.getSysId())
                                .build();
                        org.garvora.servicenow.VaultDataClassificationAssignment assignment =
                                generator.generateVaultDataClassificationAssignment(assignmentIriParameters, assignmentMint);
                        assignment.localId(mapping.getSysId());
                        assignment.sourceTable("m2m_dictionary_dataclass");
                        // what: the classification applied
                        assignment.appliesVaultDataClassification(classificationResource);
                        // when: sys_created_on, parsed via ServiceNowUtil.parseSnTimestamp; unparseable or
                        //       absent values are left unset
                        java.time.ZonedDateTime assignedOn = ServiceNowUtil.parseSnTimestamp(mapping.getSysCreatedOn());
                        if (assignedOn != null) {
                            // Jena types a Calendar literal as xsd:dateTime, and
                            // GregorianCalendar.from keeps the zone of the parsed value.
                            assignment.created(() -> org.apache.jena.rdf.model.ResourceFactory
                                    .createTypedLiteral(GregorianCalendar.from(assignedOn)));
                        }
                        // who: sys_created_by, as an agent resource deduped per distinct identifier via the
                        //      shared cache. Absent sys_created_by -> left unset.
                        if (StringUtils.isNotBlank(mapping.getSysCreatedBy())) {
                            assignment.createdBy(getOrCreateVaultAssignmentAgentResource(
                                    mapping.getSysCreatedBy(), vaultAssignmentAgentCache));
                        }
                        Resource assignmentResource = addToCatalog(assignment);
                        catalogModel.add(dictionaryResource, ServiceNowKosTerms.hasVaultDataClassification, classificationResource);
                        catalogModel.add(dictionaryResource, ServiceNowKosTerms.hasVaultDataClassificationAssignment, assignmentResource);

                        log.debug("Linked {} '{}' to classification '{}' via assignment '{}'",
                                resourceType, dictionarySysId, classificationSysId, mapping.getSysId());

                        // accumulate the tier for FIELD-level assignments only
                        if (FIELD_RESOURCE_TYPE.equals(resourceType)) {
                            // A field with several mappings gets one list entry per mapping,
                            // duplicates included. A classification with no name passes null to
                            // the tier mapping. Table-level assignments are left out so a table's
                            // tier comes only from the roll-up below.
                            classificationTiersByFieldSysId
                                    .computeIfAbsent(dictionarySysId, sysId -> new ArrayList<>())
                                    .add(mapClassificationNameToTier(classificationNamesBySysId.get(classificationSysId)));
                        }
                    }
                });
        // stamp the sensitivity tiers onto the field resources, remapping the accumulated
        // field sys_id -> tier list to field Resource -> tier list via the existing cache.
        Map<Resource, List<SensitivityTierEnum>> classificationTiersByField = classificationTiersByFieldSysId.entrySet().stream()
                .filter(entry -> fieldResourceCache.get(entry.getKey()) != null)
                .collect(Collectors.toMap(
                        entry -> fieldResourceCache.get(entry.getKey()),
                        Map.Entry::getValue,
                        (existing, duplicate) -> existing
                ));
        // The roll-up works from the map returned here, so it must follow the field stamping. It
        // carries each field's tier to whatever is linked to it by hasField.
        Map<Resource, SensitivityTierEnum> tierByField = SensitivityTierUtil.catalogResourceSensitivityTiers(catalogModel, classificationTiersByField);
        // roll the field tiers up onto parent containers through hasField (field→table)
        SensitivityTierUtil.rollUpSensitivityTiersToParents(catalogModel, tierByField, ServiceNowKosTerms.hasField);
    }

    /**
     * Maps a ServiceNow Vault data-classification name to a {@link SensitivityTierEnum}.
     * Thin named wrapper over {@link SensitivityTierUtil#mapServiceNowVaultLabelToTier}, also used as a test seam.
     *
     * @param classificationName the Vault data-classification {@code name}
     *                           (e.g. {@code "PII"}, {@code "Restricted"}); may be {@code null} or blank
     * @return the resolved tier
     */
    @VisibleForTesting
    static SensitivityTierEnum mapClassificationNameToTier(String classificationName) {
        return SensitivityTierUtil.mapServiceNowVaultLabelToTier(classificationName);
    }

    /**
     * Creates RDF lineage edges for ServiceNow transform maps, covering both table-level and field-level
     * mappings. Called during relationship cataloging after all Table and Field resources are in the graph.
     * <p>
     * Table-level pass: for each active transform map with non-blank source and target tables, adds a
     * KosTerms.sourcedDataFrom edge from target Table to source Table.
     * <p>
     * Field-level pass: for each transform entry with a source field belonging to an active transform map, adds a
     * KosTerms.sourcedDataFrom edge from target Field to source Field, resolved via the
     * "&lt;table&gt;.&lt;element&gt;" index built in harvestFields.
     *
     * @param transformMaps list of TransformMap models from the ServiceNow API
     * @param transformEntries list of TransformEntry models from the ServiceNow API
     * @param tableResourceCache mapping from table sys_id and name to Table/DataFabricTable Resource
     * @param fieldByTableAndName index of Field/DataFabricField resources keyed by "&lt;table name&gt;.&lt;field element name&gt;"
     */
    private void harvestTransformLineage(List<TransformMap> transformMaps, List<TransformEntry> transformEntries,
                                 Map<String, Resource> tableResourceCache,
                                 Map<String, Resource> fieldByTableAndName) {


        // pre-filter transform maps: only active maps with both source_table and target_table present
        Map<String, TransformMap> activeMapsBySysId =
                transformMaps.stream()
                        .filter(map -> StringUtils.isNotBlank(map.getSysId()))
                        .filter(map -> map.getActive() != null && map.getActive())
                        .filter(map -> {
                            // Maps missing either table are kept out of activeMapsBySysId. Their
                            // entries are then dropped by the containsKey filter and produce no
                            // warning of their own.
                            boolean hasSourceAndTargetTable = StringUtils.isNotBlank(map.getSourceTable()) && StringUtils.isNotBlank(map.getTargetTable());
                            if (!hasSourceAndTargetTable) {
                                // can't create any lineage without both source and target tables
                                log.debug("Skipping transform map '{}': missing source_table or target_table", map.getName());
                            }
                            return hasSourceAndTargetTable;
                        })
                        .collect(Collectors.toMap(
                                TransformMap::getSysId,
                                map -> map,
                                (existing, duplicate) -> existing
                        ));

        // table-level lineage: one sourcedDataFrom edge per qualifying transform map, created when both
        // tables are in the catalog
        activeMapsBySysId.values().forEach(map -> catalogTransformMapTableLineage(map, tableResourceCache));

        // field-level lineage: entries with a source field that belong to an active transform map
        transformEntries.stream()
                .filter(entry -> StringUtils.isNotBlank(entry.getSourceField()))
                .filter(entry -> entry.getMap() != null && StringUtils.isNotBlank(entry.getMap().getValue()))
                .filter(entry -> activeMapsBySysId.containsKey(entry.getMap().getValue()))
                .forEach(entry -> catalogTransformEntryFieldLineage(entry,
                        activeMapsBySysId.get(entry.getMap().getValue()), tableResourceCache, fieldByTableAndName));
    }

    /**
     * Adds a table-level lineage edge for one transform map: target Table --KosTerms.sourcedDataFrom--> source Table.
     * Reports a warning when either table is not in the catalog.
     */
    private void catalogTransformMapTableLineage(TransformMap map, Map<String, Resource> tableResourceCache) {

        // Both tables are looked up by name. The edge goes from target to source: a map from
        // u_import to incident gives incident sourcedDataFrom u_import.
        String sourceTableName = map.getSourceTable();
        String targetTableName = map.getTargetTable();

        Resource sourceTableResource = tableResourceCache.get(sourceTableName);
        Resource targetTableResource = tableResourceCache.get(targetTableName);

        if (sourceTableResource != null && targetTableResource != null) {
            catalogModel.add(targetTableResource, KosTerms.sourcedDataFrom, sourceTableResource);
            log.debug("Created transform map table lineage: '{}' -> '{}' (map: '{}')",
                    sourceTableName, targetTableName, map.getName());
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    ("Could not catalog transform map table lineage for map '%s': source table '%s'"
                            + " or target table '%s' not found in catalog")
                            .formatted(map.getName(), sourceTableName, targetTableName));
        }
    }

    /**
     * Adds a field-level lineage edge for one transform entry when field resources are available,
     * otherwise no-ops. Field resolution is driven by the "&lt;table name&gt;.&lt;field name&gt;"
     * index. If neither the field resources nor their parent table resources are in the catalog,
     * a warning is reported rather than failing the entry.
     */
    private void catalogTransformEntryFieldLineage(TransformEntry entry, TransformMap map,
                                           Map<String, Resource> tableResourceCache,
                                           Map<String, Resource> fieldByTableAndName) {

        String sourceTableName = map.getSourceTable();
        String targetTableName = map.getTargetTable();

        // Example: source table u_import with source field u_caller gives the key
        // "u_import.u_caller". A null target field gives a key ending in ".null", which is never
        // in the index, so the entry falls through to the else branch.
        Resource sourceFieldResource = fieldByTableAndName.get(sourceTableName + "." + entry.getSourceField());
        Resource targetFieldResource = fieldByTableAndName.get(targetTableName + "." + entry.getTargetField());

        if (sourceFieldResource != null && targetFieldResource != null) {
            catalogModel.add(targetFieldResource, KosTerms.sourcedDataFrom, sourceFieldResource);
            log.debug("Created transform entry field lineage: '{}.{}' -> '{}.{}' (map: '{}')",
                    sourceTableName, entry.getSourceField(),
                    targetTableName, entry.getTargetField(),
                    map.getName());
        } else {
            // field-level lineage cannot be derived when any field is unresolved;
            // table-level lineage already captures the high-level relationship
            Resource sourceTableResource = tableResourceCache.get(sourceTableName);
            Resource targetTableResource = tableResourceCache.get(targetTableName);
            // Both tables being present means catalogTransformMapTableLineage already wrote the
            // table edge for this map. The missing field lineage is therefore only logged at debug
            // level.
            if (sourceTableResource != null && targetTableResource != null) {
                log.debug("Transform entry field(s) not found in catalog for map '{}'"
                                + " ('{}.{}' -> '{}.{}'); table-level lineage already covers this map",
                        map.getName(), sourceTableName, entry.getSourceField(),
                        targetTableName, entry.getTargetField());
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        ("Could not derive lineage for transform entry '%s' (map '%s'): neither field(s)"
                                + " nor table(s) found in catalog")
                                .formatted(entry.getSysId(), map.getName()));
            }
        }
    }

    /**
     * Returns the agent resource for the creator of a Vault classification assignment (shared through the
     * given cache) and records the identifier on it.
     *
     * @param identifier the sys_created_by value of the assignment
     * @param agentCache cache of agent resources keyed by identifier
     * @return the agent resource
     */
    private Resource getOrCreateVaultAssignmentAgentResource(String identifier, Map<String, Resource> agentCache) {
        Resource agent = ServiceNowUtil.getOrCreateAgentResource(identifier, agentCache, catalogModel);
        // A Jena Model holds a set of triples, so adding the identifier again for an agent from
        // the cache does not duplicate it.
        catalogModel.add(agent, SchemaDO.identifier, catalogModel.createLiteral(identifier));
        return agent;
    }

    /**
     * Provides the collector individuals graph.
     *
     * @return A Jena Graph containing the individual definitions.
     */
    @Override
    protected org.apache.jena.graph.Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("servicenow-collector-ontology-individuals.ttl");
    }

    /**
     * Sets the namespace prefixes for the ServiceNow Model (the output of this collector).
     */
    @Override
    protected void setNamespacePrefixes() {
        this.setNamespacePrefixes(ServiceNowKosTerms.CANONICAL_NS_MAP);
    }

    /**
     * Harvests external database lineage for Data Fabric tables.
     * For each Data Fabric table, resolves its connection and connector, extracts the underlying source
     * table information, creates the external database, schema and table in the model, and adds a
     * virtualizesDataFrom edge from the Data Fabric table to the external table (plus column-level edges
     * from Data Fabric fields to external columns).
     *
     * @param tables list of all ServiceNow tables
     * @param tableResourceCache cache of table sys_id/name to Resource mappings for relationship cataloging
     * @param config the collector configuration
     * @param mintFactory the factory for minting resources
     */
    private void harvestDataFabricLineage(List<ServiceNowTable> tables,
                                          Map<String, Resource> tableResourceCache,
                                          List<ServiceNowField> fields,
                                          Map<String, Resource> fieldResourceCache,
                                          ServiceNowCollectorConfig config,
                                          ServiceNowApi api,
                                          MintFactory mintFactory) {

        // get all Data Fabric tables (isDfTable=true)
        List<ServiceNowTable> dfTables = tables.stream()
                .filter(table -> Boolean.TRUE.equals(table.getIsDfTable()))
                .toList();

        // The lineage context is fetched only when at least one Data Fabric table exists, so a run
        // without them makes no extra API call.
        if (!dfTables.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting Data Fabric table lineage for %d tables".formatted(dfTables.size()));

            // fetch all the lineage context (eagerly loaded cross-table data)
            DataFabricLineageContext context = api.getDataFabricLineageContext();

            // process each Data Fabric table
            dfTables.forEach(dataFabricTable ->
                    harvestTableLineage(dataFabricTable, context, tableResourceCache, fields, fieldResourceCache, config, mintFactory));

            getEventReporter().reportStatusUpdateInfo("Finished harvesting Data Fabric table lineage");
        } else {
            getEventReporter().reportStatusUpdateInfo("No Data Fabric tables found, skipping lineage harvesting");
        }
    }

    /**
     * Harvests data products.
     * <p>
     * Creates DataProduct resources for each data product found in sys_data_product,
     * and links them to their content (Tables and Views) via hasDataContent relationships
     * based on the data product content records.
     * <p>
     * The content table field indicates whether the content is a view ({@code sys_db_view}) or a table.
     *
     * @param dataProducts list of DataProduct models from the collection
     * @param dataProductContent list of DataProductContent models from the collection
     * @param config the collector configuration with context settings
     * @param generator the stateful generator for creating KOS resources
     * @param mintFactory the factory for minting resources
     * @param tableResourceCache mapping from table sys_id and name to Table/DataFabricTable Resource
     * @param viewResourceCache mapping from view sys_id and name to View Resource
     * @param glideTableNamesBySysId sys_id → pure-Glide table name/label, used to title a content-table stub
     *                               when the content table was skipped under --skip-glide; empty otherwise
     * @param glideTableSysIdByName  pure-Glide table name → sys_id, used to resolve the content-table name to its
     *                               sys_id when no content_id was given; empty when --skip-glide is off
     */
    private void harvestDataProducts(List<DataProduct> dataProducts,
                                   List<DataProductContent> dataProductContent,
                                   ServiceNowCollectorConfig config,
                                   ServiceNowKosTerms.StatefulGenerator generator,
                                   MintFactory mintFactory,
                                   Map<String, ApplicationScope> scopeResourceCache,
                                   Map<String, Resource> tableResourceCache,
                                   Map<String, Resource> viewResourceCache,
                                   Map<String, String> glideTableNamesBySysId,
                                   Map<String, String> glideTableSysIdByName) {

        getEventReporter().reportStatusUpdateInfo("Harvesting data products");

        // pre-index content by data product reference for efficient lookup
        Map<String, List<DataProductContent>> contentByDataProduct = dataProductContent.stream()
                .filter(content -> content.getDataProduct() != null)
                .filter(content -> StringUtils.isNotBlank(content.getDataProduct().getValue()))
                .collect(Collectors.groupingBy(content -> content.getDataProduct().getValue()));

        // process each data product
        dataProducts.stream()
                .filter(dpModel -> StringUtils.isNotBlank(dpModel.getSysId()))
                .forEach(dpModel -> {
                    String sysId = dpModel.getSysId();

                    // create DataProduct resource
                    DataProductIriParameters dpIriParameters = DataProductIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    DataProductMint dpMint = (DataProductMint) mintFactory.getMintFor(DataProductIriParameters.class);
                    org.garvora.servicenow.DataProduct dataProduct = generator.generateDataProduct(dpIriParameters, dpMint);

                    dataProduct.localId(sysId);
                    dataProduct.title(dpModel.getName());
                    dataProduct.dataProductName(dpModel.getName());
                    dataProduct.sourceTable("sys_data_product");
                    if (StringUtils.isNotBlank(dpModel.getDescription())) {
                        dataProduct.dataProductDescription(dpModel.getDescription());
                        dataProduct.description(dpModel.getDescription());
                    }
                    if (StringUtils.isNotBlank(dpModel.getState())) {
                        dataProduct.dataProductState(dpModel.getState());
                    }
                    if (StringUtils.isNotBlank(dpModel.getTags())) {
                        dataProduct.dataProductTags(dpModel.getTags());
                    }
                    if (StringUtils.isNotBlank(dpModel.getSysCreatedBy())) {
                        dataProduct.dataProductCreatedBy(dpModel.getSysCreatedBy());
                    }
                    if (StringUtils.isNotBlank(dpModel.getSysCreatedOn())) {
                        dataProduct.dataProductCreatedOn(Collections.singleton(dpModel.getSysCreatedOn()));
                    }
                    if (StringUtils.isNotBlank(dpModel.getSysUpdatedOn())) {
                        dataProduct.dataProductUpdatedOn(Collections.singleton(dpModel.getSysUpdatedOn()));
                    }

                    // link data product to its content (Tables and Views)
                    List<DataProductContent> contents = contentByDataProduct.get(sysId);
                    // Content is grouped by the data_product reference value, which is matched
                    // against the product's sys_id.
                    if (contents != null && !contents.isEmpty()) {
                        contents.forEach(content -> {
                            // look up the content by its content_id in the view or table cache, chosen by content_table
                            Resource contentResource = null;
                            String contentSysId = content.getContentId() != null ? content.getContentId().getValue() : null;
                            if (StringUtils.isNotBlank(contentSysId)) {
                                // content_id is matched by sys_id in the cache chosen by
                                // content_table. On a miss, the content_table value itself is
                                // tried as a table name and then as a view name.
                                contentResource = lookupTableOrViewResource(contentSysId, content.getContentTable(),
                                        tableResourceCache, viewResourceCache);
                            }

                            // fallback: look up by content_table name
                            if (contentResource == null) {
                                String tableName = content.getContentTable();
                                if (StringUtils.isNotBlank(tableName)) {
                                    // try table cache first, then view cache
                                    contentResource = tableResourceCache.get(tableName);
                                    if (contentResource == null) {
                                        contentResource = viewResourceCache.get(tableName);
                                    }
                                }
                            }

                            // under --skip-glide the content may be a pure-Glide table or a view that was never
                            // harvested; emit a stub so the edge resolves by sys_id instead of being dropped
                            if (contentResource == null && config.isSkipGlide()) {
                                // Without a content_id, the content_table name is turned into a
                                // pure-Glide table sys_id. The stub then takes the table branch
                                // unless content_table is exactly sys_db_view.
                                String stubSysId = contentSysId;
                                if (StringUtils.isBlank(stubSysId) && StringUtils.isNotBlank(content.getContentTable())) {
                                    stubSysId = glideTableSysIdByName.get(content.getContentTable());
                                }
                                if (StringUtils.isNotBlank(stubSysId)) {
                                    contentResource = getOrCreateTableOrViewStub(stubSysId, content.getContentTable(),
                                            tableResourceCache, viewResourceCache, glideTableNamesBySysId, config, generator, mintFactory);
                                }
                            }

                            // report content that could not be resolved instead of dropping it silently
                            if (contentResource != null) {
                                dataProduct.hasDataContent(contentResource);
                                log.debug("Linked data product '{}' to content", dpModel.getName());
                            } else {
                                String contentIdValue = content.getContentId() != null
                                        ? content.getContentId().getValue() : null;
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                        "Content not found for data product '%s' (content_table='%s', content_id='%s')"
                                                .formatted(dpModel.getName(),
                                                        content.getContentTable(), contentIdValue));
                            }
                        });
                    }

                    // catalog the data product resource
                    Resource dpResource = addToCatalog(dataProduct);

                    // link the data product to its owning application scope, when one was harvested
                    setScopeIfPresent(dpResource, dpModel.getSysScope(), scopeResourceCache);
                });

        getEventReporter().reportStatusUpdateInfo("Harvested %d data products".formatted(dataProducts.size()));
    }

    /**
     * Harvests data interfaces from tables with is_data_interface = true.
     * <p>
     * Data interfaces are Tables that serve as abstract interface definitions.
     * Implementations are handled separately by catalogDataInterfaceRelationships.
     *
     * @param tables list of all harvested tables
     * @param config the collector configuration
     * @param generator the stateful generator
     * @param mintFactory the factory for minting resources
     * @param tableResourceCache mapping for table resources (updated with data interface resources)
     */
    private void harvestDataInterfaces(List<ServiceNowTable> tables,
                                      ServiceNowCollectorConfig config,
                                      ServiceNowKosTerms.StatefulGenerator generator,
                                      MintFactory mintFactory,
                                      Map<String, ApplicationScope> scopeResourceCache,
                                      Map<String, Resource> tableResourceCache,
                                      Map<String, String> tableHintsByName) {

        // Records flagged as both data interface and Data Fabric table are left to harvestTables
        // as DataFabricTables, matching the priority in createTableRelationshipResource.
        getEventReporter().reportStatusUpdateInfo("Harvesting data interfaces");

        // filter for tables that are data interfaces (isDataInterface = true, not DF tables)
        tables.stream()
                .filter(tableModel -> StringUtils.isNotBlank(tableModel.getSysId()))
                .filter(tableModel -> Boolean.TRUE.equals(tableModel.getIsDataInterface()))
                .filter(tableModel -> !Boolean.TRUE.equals(tableModel.getIsDfTable()))
                .forEach(tableModel -> {
                    String sysId = tableModel.getSysId();

                    // create DataInterface resource (IS-A Table)
                    DataInterfaceIriParameters diIriParameters = DataInterfaceIriParameters.builder()
                            .context(config.getContext())
                            .localId(sysId)
                            .build();
                    DataInterfaceMint diDataInterfaceMint = (DataInterfaceMint) mintFactory.getMintFor(DataInterfaceIriParameters.class);
                    DataInterface dataInterface = generator.generateDataInterface(diIriParameters, diDataInterfaceMint);

                    dataInterface.localId(sysId);
                    dataInterface.title(tableModel.getLabel());
                    dataInterface.tableName(tableModel.getName());
                    dataInterface.isExtendable(tableModel.getIsExtendable());
                    dataInterface.sourceTable("sys_db_object");
                    // record the sys_updated_on value from sys_db_object
                    dataInterface.sysUpdatedOn(Collections.singleton(tableModel.getSysUpdatedOn()));
                    String tableHint = tableHintsByName.get(tableModel.getName());
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(tableHint)) {
                        dataInterface.description(tableHint);
                    }

                    // catalog the data interface resource
                    Resource diResource = addToCatalog(dataInterface);

                    // cache for later relationship building
                    tableResourceCache.put(sysId, diResource);
                    // Cached under sys_id and name in the shared table cache, so interface
                    // references look it up by sys_id and field filters look it up by table name.
                    tableResourceCache.put(tableModel.getName(), diResource);

                    // link the data interface to its owning application scope, when one was harvested
                    setScopeIfPresent(diResource, tableModel.getSysScope(), scopeResourceCache);
                });
    }

    /**
     * Catalogs data interface implementation relationships.
     * <p>
     * Links data interface Tables to their implementing Tables and/or Views via models relationships.
     *
     * @param implementations list of data interface implementation models
     * @param tableResourceCache mapping of table sys_id to Resource objects
     * @param viewResourceCache mapping of view sys_id to Resource objects
     */
    private void catalogDataInterfaceRelationships(List<DataInterfaceImplementation> implementations,
                                                   Map<String, Resource> tableResourceCache,
                                                   Map<String, Resource> viewResourceCache,
                                                   ServiceNowCollectorConfig config,
                                                   ServiceNowKosTerms.StatefulGenerator generator,
                                                   MintFactory mintFactory,
                                                   Map<String, String> glideTableNamesBySysId) {

        // filter for active implementations with valid references
        implementations.stream()
                .filter(impl -> Boolean.TRUE.equals(impl.getActive()))
                .filter(impl -> impl.getInterfaceRef() != null && org.apache.commons.lang3.StringUtils.isNotBlank(impl.getInterfaceRef().getValue()))
                .filter(impl -> impl.getImplementationDocId() != null && org.apache.commons.lang3.StringUtils.isNotBlank(impl.getImplementationDocId().getValue()))
                .forEach(impl -> {
                    // lookup the data interface (as a Table - DataInterface IS-A Table)
                    Resource diResource = tableResourceCache.get(impl.getInterfaceRef().getValue());

                    // lookup the implementation resource (could be Table or View)
                    String implDocSysId = impl.getImplementationDocId().getValue();
                    // Only an implementation_type of exactly sys_db_view selects the view cache.
                    // The resulting edge goes from interface to implementation through models.
                    Resource implResource = lookupTableOrViewResource(implDocSysId, impl.getImplementationType(),
                            tableResourceCache, viewResourceCache);
                    // under --skip-glide the implementation may be a pure-Glide table or view that was not
                    // harvested — materialize a stub so the models edge resolves by sys_id
                    if (implResource == null && config.isSkipGlide()) {
                        implResource = getOrCreateTableOrViewStub(implDocSysId, impl.getImplementationType(),
                                tableResourceCache, viewResourceCache, glideTableNamesBySysId, config, generator, mintFactory);
                    }

                    if (diResource == null) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Data interface not found for implementation: '%s'".formatted(impl.getSysId()));
                    } else if (implResource == null) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Implementation resource not found for data interface implementation: '%s'".formatted(impl.getSysId()));
                    } else {
                        // link data interface to its implementation
                        catalogModel.add(diResource, ServiceNowKosTerms.models, implResource);
                    }
                });
    }

    /**
     * Harvests lineage for a single Data Fabric table.
     * <p>
     * Resolves the table's connection and connector, creates the external database, schema and table,
     * and links the Data Fabric table to the external table via virtualizesDataFrom. Missing data along
     * the way is reported as a warning and lineage cataloging is skipped for the table.
     *
     * @param dataFabricTable the Data Fabric table model from the ServiceNow API
     * @param context the pre-fetched Data Fabric lineage context containing all lookup data
     * @param tableResourceCache mapping of table sys_ids/names to their Resource objects
     * @param fields list of all ServiceNow fields (for resolving DF field to DFDataDictionary)
     * @param fieldResourceCache mapping of field sys_ids to their Resource objects
     * @param config the collector configuration
     * @param mintFactory the factory for minting resources
     */
    private void harvestTableLineage(ServiceNowTable dataFabricTable,
                                     DataFabricLineageContext context,
                                     Map<String, Resource> tableResourceCache,
                                     List<ServiceNowField> fields,
                                     Map<String, Resource> fieldResourceCache,
                                     ServiceNowCollectorConfig config,
                                     MintFactory mintFactory) {

        String tableName = dataFabricTable.getName();

        // get data dictionary entries for this table from the context
        List<DFDataDictionary> tableMetadata = context.getDataDictionaryByTable().get(tableName);

        // Entries are grouped by table name in the context. A table with none is skipped at debug
        // level only, while the later gaps below are reported as warnings.
        if (tableMetadata == null || tableMetadata.isEmpty()) {
            log.debug("No data dictionary entries found for Data Fabric table '{}' - skipping lineage cataloging", tableName);
            return;
        }

        // find the table-level mapping (element is empty/null)
        DFDataDictionary tableEntry = tableMetadata.stream()
                .filter(entry -> StringUtils.isBlank(entry.getElement()))
                .findFirst()
                .orElse(null);

        // The first entry with a blank element is the table-level one; any further blank-element
        // entries are ignored.
        if (tableEntry == null) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No table-level data dictionary entry found for Data Fabric table '%s' - skipping lineage cataloging".formatted(tableName));
            return;
        }

        ReferenceValue catalogRef = tableEntry.getCatalog();

        log.debug("Processing Data Fabric table '{}' with {} data dictionary entries", tableName, tableMetadata.size());
        log.debug("Table entry - element: {}, storageName: {}, schema: {}", tableEntry.getElement(), tableEntry.getStorageName(), tableEntry.getSchema());

        if (catalogRef == null || StringUtils.isBlank(catalogRef.getValue())) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No connection catalog reference found for Data Fabric table '%s' - skipping lineage cataloging".formatted(tableName));
            return;
        }

        // look up connection by sys_id, then by name
        String catalogValue = catalogRef.getValue();
        // The catalog reference is tried first as a connection sys_id, then as a connection name.
        DFConnectionMetadata connection = context.getConnectionsBySysId().get(catalogValue);
        if (connection == null) {
            // try lookup by name if sys_id lookup failed
            connection = context.getConnectionsByName().get(catalogValue);
        }
        if (connection == null) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Connection metadata not found for Data Fabric table '%s' (catalog reference: '%s') - skipping lineage cataloging"
                            .formatted(tableName, catalogRef.getValue()));
            return;
        }

        // get connector reference from connection metadata
        ReferenceValue connectorRef = connection.getConnector();
        if (connectorRef == null || StringUtils.isBlank(connectorRef.getValue())) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No connector reference found for Data Fabric table '%s' (connection: '%s') - skipping lineage cataloging"
                            .formatted(tableName, connection.getConnectionName()));
            return;
        }

        // look up connector from the context
        DFConnector connector = context.getConnectorsBySysId().get(connectorRef.getValue());
        if (connector == null) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Connector not found for Data Fabric table '%s' - skipping lineage cataloging".formatted(tableName));
            return;
        }

        // strip the Data Fabric connector prefix from the connector name to get the database type
        String databaseType = StringUtils.removeStart(connector.getName(), DATA_FABRIC_CONNECTOR_PREFIX);
        Resource databaseTypeResource = DatabaseTypeUtil.getDatabaseTypeResource(databaseType);
        // Only Databricks and Snowflake get a JdbcCollectorContext. Other types, and names that
        // resolve to no type, get null and fall back to uppercasing in toSourceIdentifier.
        JdbcCollectorContext jdbcContext = (databaseTypeResource != null && TYPES_WITH_JDBC_CONTEXT.contains(databaseTypeResource))
                ? JdbcCollectorContext.Factory.INSTANCE.getContextFor(databaseTypeResource)
                : null;

        // get schema and external table name from the table-level entry;
        // conversion to source identifier conventions is delegated to the type's JdbcCollectorContext
        String dataFabricSchema = tableEntry.getSchema();
        String dataFabricStorageName = tableEntry.getStorageName();

        // Both schema and storage name are needed to name the external table. Without them no
        // external resource is created for this table.
        if (StringUtils.isNotBlank(dataFabricSchema) && StringUtils.isNotBlank(dataFabricStorageName)) {
            String schema = toSourceIdentifier(jdbcContext, dataFabricSchema);
            String externalTableName = toSourceIdentifier(jdbcContext, dataFabricStorageName);

            // extract JDBC URL details directly from the connection data using the context
            JdbcUrl jdbcUrl = extractJdbcUrl(connection, databaseTypeResource, jdbcContext,
                                             context.getConnectionDataByMetadataSysId(),
                                             context.getAttributesByConnectionMetadata(),
                                             context.getVariablesByConnectionData(),
                                             tableName);
            if (jdbcUrl != null && jdbcUrl.getHost() != null) {
                // use extracted port or fall back to default for the database type
                Integer port = jdbcUrl.getPort();
                // A URL without a port takes the type's default port. When the type has none (0 or
                // less), the location is built with a null port.
                if (port == null) {
                    int defaultPort = DatabaseTypeUtil.getDatabaseTypeDefaultPort(databaseType);
                    if (defaultPort > 0) {
                        port = defaultPort;
                    }
                }
                // build the full database location including port
                String externalLocation =
                        AbstractJdbcCollector.getDatabaseLocationForHostAndPort(jdbcUrl.getHost(), port);

                // use the database from URL if available
                String databaseId = jdbcUrl.getDatabase() != null ? jdbcUrl.getDatabase() : connection.getConnectionName();

                // databaseId is the URL's database, or else the connection name. It is part of
                // every external IRI below, so changing this fallback moves all external resources
                // for such connections.
                getEventReporter().reportInfo(
                    "Creating external database/schema/table stubs: location=%s, databaseId=%s, schema=%s, table=%s"
                    .formatted(externalLocation, databaseId, schema, externalTableName));

                // create and catalog the database hierarchy in the proper order: Database -> Schema -> Table

                // 1. create the database resource first
                Database externalDatabase = catalogExternalDatabase(databaseId, externalLocation, mintFactory, config);
                // Database, schema and table are built from the same location and databaseId, and
                // each is emitted before the hierarchy edges are added.
                Resource dbResource = externalDatabase.getWrappedResource();

                // 2. create the schema resource
                DatabaseSchema externalSchema = catalogExternalSchema(databaseId, schema, externalLocation, mintFactory, config);
                Resource schemaResource = externalSchema.getWrappedResource();

                // 3. create the external table resource
                DatabaseTable externalTable = catalogExternalTable(databaseId, schema, externalTableName, externalLocation, config, mintFactory);
                Resource tableResource = externalTable.getWrappedResource();

                // 4. establish the hierarchy relationships: Database -> Schema -> Table
                getCatalogModel().add(dbResource, KosTerms.hasSchema, schemaResource);
                getCatalogModel().add(schemaResource, KosTerms.hasTable, tableResource);
                // The table is linked both from its schema and directly from the database.
                getCatalogModel().add(dbResource, KosTerms.hasTable, tableResource);

                // 5. create a lineage relationship between the Data Fabric table and the external table
                Resource dfTableResource = tableResourceCache.get(dataFabricTable.getSysId());
                // DF tables are cached by sys_id whenever the sys_id is non-blank. Column lineage
                // is only attempted when this table edge is written.
                if (dfTableResource != null) {
                    getCatalogModel().add(dfTableResource, ServiceNowKosTerms.virtualizesDataFrom, tableResource);
                    log.debug("Created lineage: ServiceNow DF table '{}' -> {} table '{}.{}.{}'",
                            tableName, connector.getLabel(), databaseId, schema, externalTableName);

                    // 6. harvest column-level lineage for Data Fabric fields to external columns
                    harvestColumnLineage(tableName, tableMetadata, databaseId, schema, externalTableName, externalLocation, connector, fields, fieldResourceCache, config, mintFactory);
                }
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Could not parse connection URL for Data Fabric table '%s' (connection: '%s', connector: '%s') - skipping lineage cataloging"
                                .formatted(tableName, connection.getConnectionName(), connector.getLabel()));
            }
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Missing schema or external table name for Data Fabric table '%s' (schema: '%s', storageName: '%s') - skipping lineage cataloging"
                            .formatted(tableName, dataFabricSchema, dataFabricStorageName));
        }
    }

    /**
     * Converts a Data Fabric schema/storage-name into the source's identifier conventions via the type's
     * {@link JdbcCollectorContext} (delegating casing to its {@code LiteralIdentifierConverter}), falling
     * back to uppercase when no context exists.
     */
    private static String toSourceIdentifier(JdbcCollectorContext jdbcContext, String dataFabricName) {
        // Example without a context: schema sales becomes SALES. Locale.ROOT keeps the result
        // independent of the default locale.
        return jdbcContext != null
                ? jdbcContext.getLiteralIdentifierConverter().convertLiteralIdentifier(dataFabricName)
                : dataFabricName.toUpperCase(Locale.ROOT);
    }

    /**
     * Extracts JDBC URL details from a connection and its related metadata.
     *
     * @param connection the connection to extract URL from
     * @param connectionDataByConnectionMetadata map of connection data by connection metadata sys_id
     * @param attributesByConnectionMetadata map of attributes by connection metadata sys_id
     * @param variablesByConnectionData map of variables by connection data sys_id
     * @param tableName the table name for logging purposes
     * @return extracted JdbcUrl or null if extraction fails
     */
    private JdbcUrl extractJdbcUrl(DFConnectionMetadata connection,
                                   Resource databaseTypeResource,
                                   JdbcCollectorContext jdbcContext,
                                   Map<String, DFConnectionData> connectionDataByConnectionMetadata,
                                   Map<String, List<DFConnectionAttribute>> attributesByConnectionMetadata,
                                   Map<String, List<DFConnectionVariable>> variablesByConnectionData,
                                   String tableName) {
        // step 1: get the connection data using the connection metadata sys_id
        DFConnectionData connectionData = connectionDataByConnectionMetadata.get(connection.getSysId());

        // Each step returns null on a gap. The caller then reports that the connection URL could
        // not be parsed for this table.
        if (connectionData == null) {
            log.debug("No connection data found for Data Fabric table '{}', connection: '{}'", tableName, connection.getConnectionName());
            return null;
        }

        // step 2: get the connection attributes for this connection metadata
        List<DFConnectionAttribute> attrs = attributesByConnectionMetadata.get(connection.getSysId());

        if (attrs == null) {
            log.debug("No connection attributes found for Data Fabric table '{}', connection: '{}'", tableName, connection.getConnectionName());
            return null;
        }

        // step 3: find the sys_id of the connection-url attribute
        String connectionUrlAttributeSysId = attrs.stream()
                .filter(attr -> "connection-url".equals(attr.getElement()))
                .map(DFConnectionAttribute::getSysId)
                .findFirst()
                .orElse(null);

        if (connectionUrlAttributeSysId == null) {
            log.debug("No connection-url attribute found for Data Fabric table '{}', connection: '{}'", tableName, connection.getConnectionName());
            return null;
        }

        // step 4: get the connection variables for this connection data
        List<DFConnectionVariable> variables = variablesByConnectionData.get(connectionData.getSysId());

        if (variables == null) {
            log.debug("No connection variables found for Data Fabric table '{}', connection: '{}'", tableName, connection.getConnectionName());
            return null;
        }

        // The URL is the value of the connection variable whose variable reference is the
        // connection-url attribute's sys_id. The first non-blank one wins.
        String connectionUrl = variables.stream()
                .filter(var -> var.getVariable() != null)
                .filter(var -> connectionUrlAttributeSysId.equals(var.getVariable().getValue()))
                .map(DFConnectionVariable::getValue)
                .filter(StringUtils::isNotBlank)
                .findFirst()
                .orElse(null);

        if (connectionUrl != null) {
            JdbcUrl jdbcUrl = AbstractJdbcCollector.extractUrlDetails(connectionUrl);
            if (jdbcUrl != null) {
                String databaseSettingName = databaseTypeResource != null
                        ? DATABASE_SETTING_NAMES_BY_TYPE.get(databaseTypeResource) : null;

                // For types listed in DATABASE_SETTING_NAMES_BY_TYPE (only Databricks), the
                // setting replaces the database from the URL, and getDatabaseFromUrl on the
                // context is the second choice. If both are missing, the database parsed from the
                // URL is kept and a warning is reported. Other types keep a database already in
                // the URL and only otherwise look at snowflake.database or database.
                if (databaseSettingName != null) {
                    // the database comes from a type-specific setting variable, else from the URL
                    String database = extractSettingValue(variables, attrs, Set.of(databaseSettingName));

                    if (database == null && jdbcContext instanceof AbstractJdbcCollectorContext abstractJdbcContext) {
                        database = abstractJdbcContext.getDatabaseFromUrl(connectionUrl);
                    }
                    if (database != null) {
                        jdbcUrl.setDatabase(database);
                    } else {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "No '%s' setting or database in the connection URL for Data Fabric table '%s' (connection: '%s') - lineage to the source may not connect"
                                        .formatted(databaseSettingName, tableName, connection.getConnectionName()));
                    }
                } else if (jdbcUrl.getDatabase() == null) {
                    // fallback: a default database setting (snowflake.database, database)
                    String databaseFromVariable = extractSettingValue(variables, attrs, DEFAULT_DATABASE_SETTING_NAMES);

                    if (databaseFromVariable != null) {
                        jdbcUrl.setDatabase(databaseFromVariable);
                    }
                }

                log.debug("Extracted JDBC URL details for Data Fabric table '{}', connection '{}': host={}, port={}, database={}",
                        tableName, connection.getConnectionName(), jdbcUrl.getHost(), jdbcUrl.getPort(), jdbcUrl.getDatabase());
                return jdbcUrl;
            } else {
                log.warn("Failed to parse JDBC URL for Data Fabric table '{}', connection '{}'. URL: '{}'",
                        tableName, connection.getConnectionName(), connectionUrl);
            }
        } else {
            log.debug("No connection URL found for Data Fabric table '{}', connection: '{}'", tableName, connection.getConnectionName());
        }

        return null;
    }

    /**
     * Returns the first non-blank value of the first setting attribute (by element name) present on a Data Fabric
     * connection, resolving the attribute sys_id to its connection variable value.
     */
    private static String extractSettingValue(List<DFConnectionVariable> variables,
                                              List<DFConnectionAttribute> attrs,
                                              Set<String> settingNames) {
        // The first attribute in attrs whose element is in settingNames wins. With both
        // snowflake.database and database present, the list order decides, not the set. If that
        // attribute's variable is blank, no other matching attribute is tried.
        String settingAttributeSysId = attrs.stream()
                .filter(attr -> settingNames.contains(attr.getElement()))
                .map(DFConnectionAttribute::getSysId)
                .findFirst()
                .orElse(null);

        if (settingAttributeSysId != null) {
            return variables.stream()
                    .filter(var -> var.getVariable() != null)
                    .filter(var -> settingAttributeSysId.equals(var.getVariable().getValue()))
                    .map(DFConnectionVariable::getValue)
                    .filter(StringUtils::isNotBlank)
                    .findFirst()
                    .orElse(null);
        }
        return null;
    }

    /**
     * Catalogs an external database for Data Fabric lineage.
     *
     * @param databaseId the database identifier
     * @param externalLocation the database location
     * @param mintFactory the factory for minting resources
     * @param config the collector configuration
     * @return a Database instance
     */
    private Database catalogExternalDatabase(String databaseId,
                                             String externalLocation,
                                             MintFactory mintFactory,
                                             ServiceNowCollectorConfig config) {
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        // create Database
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(externalLocation)
                .databaseId(databaseId)
                .build();

        DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
        Database externalDatabase = kosGenerator.generateDatabase(databaseIriParameters, databaseMint);
        externalDatabase.emit();

        return externalDatabase;
    }

    /**
     * Catalogs an external schema for Data Fabric lineage.
     *
     * @param databaseId the database identifier
     * @param schema the schema name
     * @param externalLocation the database location
     * @param mintFactory the factory for minting resources
     * @param config the collector configuration
     * @return a DatabaseSchema instance
     */
    private DatabaseSchema catalogExternalSchema(String databaseId,
                                                 String schema,
                                                 String externalLocation,
                                                 MintFactory mintFactory,
                                                 ServiceNowCollectorConfig config) {
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        // create DatabaseSchema
        DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(externalLocation)
                .databaseId(databaseId)
                .schema(schema)
                .build();

        DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        DatabaseSchema externalSchema = kosGenerator.generateDatabaseSchema(schemaIriParameters, schemaMint);
        externalSchema.emit();

        return externalSchema;
    }

    /**
     * Catalogs an external table for Data Fabric lineage.
     *
     * @param databaseId the database identifier
     * @param schema the schema name
     * @param externalTableName the table name
     * @param externalLocation the database location
     * @param config the collector configuration
     * @param mintFactory the factory for minting resources
     * @return a DatabaseTable instance
     */
    private DatabaseTable catalogExternalTable(String databaseId,
                                               String schema,
                                               String externalTableName,
                                               String externalLocation,
                                               ServiceNowCollectorConfig config,
                                               MintFactory mintFactory) {
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        // create DatabaseTable
        DatabaseTableIriParameters externalTableIriParameters = DatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(externalLocation)
                .databaseId(databaseId)
                .schema(schema)
                .table(externalTableName)
                .build();

        DatabaseTableMint databaseTableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        DatabaseTable externalTable = kosGenerator.generateDatabaseTable(externalTableIriParameters, databaseTableMint);
        externalTable.emit();

        return externalTable;
    }

    /**
     * Harvests column-level lineage for Data Fabric fields to external table columns.
     * <p>
     * For each field-level dictionary entry of the Data Fabric table, creates the corresponding external
     * column and links the matching Field to it. The entry's element is the ServiceNow field name and its
     * storageName is the external column name.
     *
     * @param tableName the ServiceNow table name
     * @param tableMetadata the dictionary entries for this table (including table-level and field-level entries)
     * @param databaseId the external database identifier
     * @param schema the external schema name
     * @param externalTableName the external table name
     * @param externalLocation the external database location (host:port)
     * @param connector the connection connector information
     * @param fields all ServiceNow fields (used to find matching Field resources in fieldResourceCache)
     * @param fieldResourceCache mapping of field sys_ids to Field Resources
     */
    private void harvestColumnLineage(String tableName,
                                      List<DFDataDictionary> tableMetadata,
                                      String databaseId,
                                      String schema,
                                      String externalTableName,
                                      String externalLocation,
                                      DFConnector connector,
                                      List<ServiceNowField> fields,
                                      Map<String, Resource> fieldResourceCache,
                                      ServiceNowCollectorConfig config,
                                      MintFactory mintFactory) {
        // process field-level dictionary entries (element and storageName present)
        tableMetadata.stream()
                .filter(dictEntry -> StringUtils.isNotBlank(dictEntry.getElement()))
                .filter(dictEntry -> StringUtils.isNotBlank(dictEntry.getStorageName()))
                .forEach(dictEntry -> {
                    // the ServiceNow field name
                    String fieldName = dictEntry.getElement();

                    // the external column name
                    String externalColumnName = dictEntry.getStorageName();

                    // create external column stub
                    DatabaseColumn externalColumn = catalogExternalColumn(
                            databaseId, schema, externalTableName, externalColumnName, externalLocation, config, mintFactory);
                    // A column resource is created for every entry with a storage name, even when
                    // no catalogued field matches. Only the lineage edge depends on the field.
                    Resource columnResource = externalColumn.getWrappedResource();

                    // link field to column if the field exists
                    linkFieldToColumn(tableName, fieldName, externalColumnName, columnResource,
                            databaseId, schema, externalTableName, connector, fields, fieldResourceCache);
                });
    }

    /**
     * Catalogs an external column for Data Fabric lineage.
     * <p>
     * Column names are converted to uppercase.
     *
     * @param databaseId the database identifier
     * @param schema the schema name
     * @param externalTableName the table name
     * @param externalColumnName the column name
     * @param externalLocation the database location
     * @param config the collector configuration
     * @param mintFactory the factory for minting resources
     * @return a DatabaseColumn instance
     */
    private DatabaseColumn catalogExternalColumn(String databaseId,
                                                  String schema,
                                                  String externalTableName,
                                                  String externalColumnName,
                                                  String externalLocation,
                                                  ServiceNowCollectorConfig config,
                                                  MintFactory mintFactory) {
        // Schema and table go through the type's identifier converter, but the column name is
        // always uppercased here. Example: storage name short_desc becomes SHORT_DESC.
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        // create DatabaseColumn
        DatabaseColumnIriParameters columnIriParameters = DatabaseColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(externalLocation)
                .databaseId(databaseId)
                .schema(schema)
                .table(externalTableName)
                .column(externalColumnName.toUpperCase())
                .build();

        DatabaseColumnMint columnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn externalColumn = kosGenerator.generateDatabaseColumn(columnIriParameters, columnMint);
        externalColumn.emit();

        return externalColumn;
    }

    /**
     * Links a ServiceNow Data Fabric field to an external column.
     *
     * @param tableName the ServiceNow table name
     * @param fieldName the ServiceNow field name
     * @param externalColumnName the external column name
     * @param externalColumnResource the external column resource
     * @param databaseId the external database identifier
     * @param schema the external schema name
     * @param externalTableName the external table name
     * @param connector the connection connector information
     * @param fields all ServiceNow fields (used to find matching Field resources)
     * @param fieldResourceCache mapping of field sys_ids to Field resources
     */
    private void linkFieldToColumn(String tableName,
                                   String fieldName,
                                   String externalColumnName,
                                   Resource externalColumnResource,
                                   String databaseId,
                                   String schema,
                                   String externalTableName,
                                   DFConnector connector,
                                   List<ServiceNowField> fields,
                                   Map<String, Resource> fieldResourceCache) {
        // find the corresponding Field resource by matching table name and field name (element)
        fields.stream()
                .filter(field -> tableName.equals(field.getName()) && fieldName.equals(field.getElement()))
                .findFirst()
                .ifPresent(field -> {
                    // The first field with a matching table name and element is used, and it must
                    // be in fieldResourceCache. Fields dropped by harvestFields get no edge,
                    // though their column still exists.
                    Resource dfFieldResource = fieldResourceCache.get(field.getSysId());

                    if (dfFieldResource != null) {
                        // create relationship from ServiceNow DF field to the external column
                        getCatalogModel().add(dfFieldResource, ServiceNowKosTerms.virtualizesDataFrom, externalColumnResource);
                        log.debug("Created column lineage: ServiceNow DF field '{}.{}' -> {} column '{}.{}.{}.{}'",
                                tableName, fieldName, connector.getLabel(),
                                databaseId, schema, externalTableName, externalColumnName);
                    }
                });
    }

    /**
     * Returns the collector category for cataloging purposes.
     *
     * @return the ServiceNow collector category name ("ServiceNow")
     */
    @Override
    protected String getCollectorCategory() { return "ServiceNow"; }

    /**
     * Returns the collector name for cataloging purposes.
     *
     * @return the ServiceNow collector name ("ServiceNow")
     */
    @Override
    protected String getCollectorName() { return COLLECTOR_NAME; }

}
