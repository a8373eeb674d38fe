/*
 * Harvests Salesforce metadata (objects, fields, dashboards and reports) into the collector's RDF
 * catalog model. collectDetail authenticates and reads the organization ID, then lists object
 * names and filters them by configuration. It describes each object and, recursively, the objects
 * its fields reference, collecting the results in a map of per-object containers that later bulk
 * and tooling queries fill in. The object, dashboard and report harvest methods then write
 * resources through one stateful generator bound to the catalog model, with IRIs built from the
 * mint factory. The object, dashboard, report and agent steps all read and write that catalog
 * model; dryRun only checks that authentication and object listing work.
 */
package org.garvora.collectors.salesforce;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SalesforceKosTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.salesforce.model.SalesforceCustomFieldDetailMetadata;
import org.garvora.collectors.salesforce.model.SalesforceCustomFieldQueryMetadata;
import org.garvora.collectors.salesforce.model.SalesforceFieldQueryMetadata;
import org.garvora.collectors.salesforce.model.SalesforceObjectMetadata;
import org.garvora.collectors.salesforce.model.SalesforceRecentDashboard;
import org.garvora.collectors.salesforce.model.SalesforceRecentReport;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.salesforce.DashboardIriParameters;
import org.garvora.salesforce.DashboardMint;
import org.garvora.salesforce.ReportAggregateColumnIriParameters;
import org.garvora.salesforce.ReportAggregateColumnMint;
import org.garvora.salesforce.ReportColumnIriParameters;
import org.garvora.salesforce.ReportColumnMint;
import org.garvora.salesforce.ReportGroupingColumnIriParameters;
import org.garvora.salesforce.ReportGroupingColumnMint;
import org.garvora.salesforce.ReportIriParameters;
import org.garvora.salesforce.ReportMint;
import org.garvora.salesforce.SalesforceField;
import org.garvora.salesforce.SalesforceFieldIriParameters;
import org.garvora.salesforce.SalesforceFieldMint;
import org.garvora.salesforce.SalesforceObject;
import org.garvora.salesforce.SalesforceObjectIriParameters;
import org.garvora.salesforce.SalesforceObjectMint;
import org.garvora.util.RdfUtil;

/**
 * Collector specialised for SalesforceCollectorConfig; the overrides supply the namespace
 * prefixes, the ontology-individuals Turtle file, and the name and category, and the rest of the
 * class turns API responses into catalog statements.
 */
@Slf4j
public class SalesforceCollector extends AbstractBaseKosCollector<SalesforceCollectorConfig> {

    public SalesforceCollector(@NonNull Model model) {
        super(model);
    }

    /**
     * Package-visible constant returned as both the collector name and the collector category.
     */
    static final String COLLECTOR_NAME = "Salesforce";

    /**
     * Registers the canonical Salesforce prefix map so that serialized catalog output uses those
     * prefixes.
     */
    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(SalesforceKosTerms.CANONICAL_NS_MAP);
    }

    /**
     * The individuals graph is loaded from a Turtle resource by file name, so renaming or moving
     * that file breaks this lookup.
     */
    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("salesforce-collector-ontology-individuals.ttl");
    }

    /**
     * Connectivity check that writes nothing to the catalog: it builds its own API client,
     * authenticates, and counts object names. A null token or an empty object list each end in a
     * CollectorException; success reports a status event and returns null instead of a result
     * object.
     */
    @Override
    public KosDryRunResult dryRun(SalesforceCollectorConfig config, MintFactory mintFactory) {
        // Uses a Logback-backed reporter for this class rather than the collector's own reporter,
        // so dry-run messages go to the log.
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        SalesforceApi api = new SalesforceApi(
                AbstractApi.getClientForContext(),
                AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER,
                config,
                eventReporter
        );
        // A null token is the only sign of failed authentication that this method checks.
        String token = api.authenticate();
        if (token != null) {
            // An instance that authenticates but lists zero objects is treated the same as a
            // connection failure and reaches the exception below.
            long objectNameCount = api.getObjectNames().size();
            if (objectNameCount > 0) {
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                        .message("Successfully connected to salesforce instance at host %s and found %s total objects."
                                .formatted(config.getSalesforceHost(), objectNameCount))
                        .build());
                // Callers learn of success only because no exception is thrown; the returned
                // KosDryRunResult is null.
                return null;
            } else {
                throw new CollectorException("Dry run connection to salesforce failed. See prior log messages for details.");
            }
        } else {
            throw new CollectorException("Dry run connection to salesforce failed due to an authentication problem. See prior log messages for details.");
        }
    }

    /**
     * Per-object holder that the phases of collectDetail fill in: the describe result is fixed at
     * construction, and the three lists are set or appended to later. The lists start empty rather
     * than null, so the writing step can iterate them for objects that no query returned data for.
     */
    private static final class SalesforceObjectMetadataContainer {

        // Constructor
        SalesforceObjectMetadataContainer(
                SalesforceObjectMetadata salesforceObjectMetadata
        ) {
            this.salesforceObjectMetadata = salesforceObjectMetadata;
        }

        /**
         * Set once from the describe call; every container in the object map has a non-null value
         * here because only non-null describe results are wrapped.
         */
        final SalesforceObjectMetadata salesforceObjectMetadata;
        /**
         * Replaced wholesale by the bulk FieldDefinition step; the default empty list is
         * immutable, so code must assign a new list rather than add to this one.
         */
        List<SalesforceFieldQueryMetadata> fieldMetadata = Collections.emptyList();
        /**
         * Replaced by the custom-field step only for objects present in the object map; otherwise
         * it stays the immutable empty list.
         */
        List<SalesforceCustomFieldQueryMetadata> customFieldMetadata = Collections.emptyList();
        /**
         * A mutable list because the summary-field step appends one detail entry per summary field
         * instead of assigning a list.
         */
        List<SalesforceCustomFieldDetailMetadata> customFieldDetailMetadata = new ArrayList<>();
    }

    /**
     * Runs the full harvest in a fixed order: describe objects, enrich them with bulk field
     * queries, fetch summary-field detail, write objects, then dashboards, then reports. The
     * object map must be complete before the bulk query, because the batches are built from its
     * key set. An empty organization ID stops everything and reports an error.
     */
    @Override
    protected void collectDetail(SalesforceCollectorConfig config, MintFactory mintFactory) {

        getEventReporter().reportEvent(KosCollectorEvent.builder()
                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                .message("Authenticating to Salesforce API")
                .build());
        getEventReporter().reportEvent(KosCollectorEvent.builder()
                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                .message("Authenticating to Salesforce API")
                .build());
        // Unlike dryRun, the client reports through the collector's own event reporter, so API
        // problems show up in the collector's execution messages.
        SalesforceApi api = new SalesforceApi(
                AbstractApi.getClientForContext(),
                AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER,
                config,
                getEventReporter()
        );
        // The returned token is ignored here; the organization ID check below is the only gate
        // before harvesting.
        api.authenticate();
        // The organization ID goes into every IRI parameter set built below, which is why
        // harvesting cannot continue without it.
        String salesforceOrganizationId = api.getSalesforceOrganizationId();
        // StringUtils.isEmpty treats null and "" alike, so either one leads to the error branch at
        // the end.
        if (!StringUtils.isEmpty(salesforceOrganizationId)) {
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("Fetching all object names from Salesforce instance with organization ID %s"
                            .formatted(salesforceOrganizationId))
                    .build());

            // Only names accepted by config.shouldHarvestObject become roots; objects they
            // reference can still enter the map through the recursive describe.
            Queue<String> objectsToProcess = new ArrayDeque<>(api.getObjectNames().stream()
                    .filter(config::shouldHarvestObject).toList());
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("After filtering, collector will process %s objects"
                            .formatted(objectsToProcess.size()))
                    .build());
            // Keyed by object API name; after the describe phase it holds the filtered roots plus
            // every related object reached within the configured depth whose describe succeeded.
            Map<String, SalesforceObjectMetadataContainer> objectMap = new HashMap<>();

            // Fetch basic object metadata via regular rest API
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("Fetching basic object information (via API ../describe)")
                    .build());

            // Integer.MAX_VALUE means no limit, so the message is logged only when the depth is
            // bounded.
            if (config.getRelatedObjectDepth() < Integer.MAX_VALUE) {
                log.info("Per configuration, will only navigate %s level(s) of child/referenced objects"
                        .formatted(config.getRelatedObjectDepth()));
            }

            // Each root starts at depth 0. With a depth of 1, Account is described, a User it
            // references is described at depth 1, and User's own references stop because 1 < 1 is
            // false. A root already pulled in as a related object is described again and its
            // container replaced, which loses nothing because the later lists are still empty.
            objectsToProcess.forEach(o -> getBasicMetadata(objectMap, o, 0, config.getRelatedObjectDepth(), api));

//          Fetch field metadata in bulk
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("Fetching extended object information (via tooling API query of FieldDefinition)")
                    .build());

            // Splits the map's object names into batches of objectQueryBatchSize and runs one
            // queryObjects call per batch, then flattens the results and groups them by object
            // with invert. For example, 250 objects with a batch size of 100 make three queries of
            // 100, 100 and 50 names. ListUtils.partition throws IllegalArgumentException if the
            // batch size is zero or negative.
            SalesforceFieldQueryMetadata.invert(
                            ListUtils.partition(objectMap.keySet().stream().toList(), config.getObjectQueryBatchSize()).stream()
                                    .map(api::queryObjects)
                                    .flatMap(Collection::stream)
                                    .toList())
                    .forEach((o, fieldQueryMetadataList) -> objectMap.get(o).fieldMetadata = fieldQueryMetadataList);

//          Fetch custom object/field/summary field metadata via tooling API
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("Fetching custom object/field information (via tooling API query of CustomFieldDefinition)")
                    .build());

            // queryCustomFields takes no object names, so its results can cover objects that are
            // not being harvested; the containsKey check drops those instead of creating
            // containers for them.
            SalesforceCustomFieldQueryMetadata.invert(api.queryCustomFields())
                    .forEach((o, customFieldQueryMetadataList) -> {
                        if (objectMap.containsKey(o)) {
                            objectMap.get(o).customFieldMetadata = customFieldQueryMetadataList;
                        }
                    });

            // A custom field with a non-null summary operation is treated as a summary field and
            // costs one extra API call for its detail. The query metadata is attached to the
            // detail object so the writing step can read the developer name and summary operation
            // from one place.
            objectMap.forEach((o, objectMetadataContainer) -> {
               objectMetadataContainer.customFieldMetadata.stream()
                       .filter(cfm -> cfm.getSummaryOperation() != null)
                       .forEach(customFieldMetadata -> {
                           getEventReporter().reportEvent(KosCollectorEvent.builder()
                                   .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                                   .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                                   .message("Fetching detail metadata for Summary field %s"
                                           .formatted(customFieldMetadata.getDeveloperName()))
                                   .build());
                           var customFieldDetailMetadata = api.getCustomFieldDetailMetadata(customFieldMetadata.getId());
                           customFieldDetailMetadata.setCustomFieldQueryMetadata(customFieldMetadata);
                           objectMetadataContainer.customFieldDetailMetadata.add(customFieldDetailMetadata);
                        });
            });

//          Write out graph
            getEventReporter().reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
                    .message("Writing catalog resources for %s Salesforce objects".formatted(objectMap.size()))
                    .build());

            // One generator bound to the catalog model and IRI base is shared by the object,
            // dashboard and report steps, so all of them write into the same model.
            var generator = SalesforceKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());


            // Objects and fields are written before dashboards and reports; report columns later
            // link to field resources built from the same object and field names.
            harvestSalesforceObjects(config, salesforceOrganizationId, objectMap, generator, mintFactory);

            // Recent dashboard IDs are fetched one by one for full detail, and null responses are
            // dropped. A recent ID whose fetch returned null is also excluded from the
            // all-dashboards pass below, so that dashboard gets no resource from either path.
            var recentDashboardIds = api.getRecentDashboardIds();
            harvestSalesforceDashboards(config, salesforceOrganizationId,
                    recentDashboardIds.stream()
                    .map(api::getRecentDashboard)
                    .filter(Objects::nonNull)
                    .toList(), generator, mintFactory);
            // Dashboards not on the recent list get a lighter record: ID, title, description and
            // type, but no external URL.
            api.queryAllDashboards().stream()
                    .filter(r -> !recentDashboardIds.contains(r.getId()))
                    .forEach(dashboard -> {
                        log.debug("Harvesting metadata for Salesforce dashboard %s (%s)"
                                .formatted(dashboard.getTitle(), dashboard.getId()));
                        // This path uses the generator overload that takes the IRI parts directly
                        // rather than a mint from the factory.
                        var dashboardResource = generator.generateDashboard(
                                config.getContext(),
                                config.getSubContext(),
                                salesforceOrganizationId,
                                dashboard.getId());
                        // The type can map to null; the nullable-adding helper receives it as is.
                        var dashboardTypeResource = getDashboardTypeResource(dashboard.getType());
                        addNullableResourceToModel(dashboardResource.getWrappedResource(),
                                SalesforceKosTerms.hasDashboardType,
                                dashboardTypeResource);
                        dashboardResource
                                .localId(dashboard.getId())
                                .title(dashboard.getTitle())
                                .description(dashboard.getDescription())
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    });


            // Reports follow the same split as dashboards: recent report IDs get the full column
            // harvest, and all other reports get only ID, name, description and format.
            var recentReportIds = api.getRecentReportIds();
            harvestSalesforceRecentReports(config, salesforceOrganizationId,
                    recentReportIds.stream()
                    .map(api::getRecentReport)
                    .filter(Objects::nonNull)
                    .toList(), generator, mintFactory);
            api.queryAllReports().stream()
                    .filter(r -> !recentReportIds.contains(r.getId()))
                    .forEach(report -> {
                        log.debug("Harvesting metadata for Salesforce report %s (%s)"
                                .formatted(report.getName(), report.getId()));
                        var reportResource = generator.generateReport(
                                config.getContext(),
                                config.getSubContext(),
                                salesforceOrganizationId,
                                report.getId());
                        // The format string is matched case-insensitively, so "summary" and
                        // "SUMMARY" give the same resource.
                        var reportFormatResource = getReportFormatResource(report.getFormat());
                        addNullableResourceToModel(reportResource.getWrappedResource(),
                                SalesforceKosTerms.hasFormat,
                                reportFormatResource);

                        reportResource
                                .localId(report.getId())
                                .title(report.getName())
                                .description(report.getDescription())
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    });
        } else {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                "Salesforce API is not providing a valid organization ID via the identity URL. Cannot harvest catalog metadata.",
                null,
                null);
        }

    }

    /**
     * Writes one resource per recent report that has reportMetadata, plus detail, grouping and
     * aggregate column resources when extended metadata is present. Each column is linked to the
     * report, and detail and grouping columns are also linked to the field that their entity
     * column name points to. The report resource is emitted only after all its columns.
     */
    private void harvestSalesforceRecentReports(
            SalesforceCollectorConfig config,
            String salesforceOrganizationId,
            List<SalesforceRecentReport> reports,
            SalesforceKosTerms.StatefulGenerator generator,
            MintFactory mintFactory) {
        reports.forEach(report -> {
                // The report ID lives in reportMetadata, so without it no IRI can be built and the
                // report is only reported by its toString form.
                if (report.getReportMetadata() != null) {
                    log.debug("Harvesting metadata for Salesforce \"recent\" report %s (%s)"
                            .formatted(report.getReportMetadata().getName(), report.getReportMetadata().getId()));

                    var reportIriParameters = ReportIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .organizationId(salesforceOrganizationId)
                            .id(report.getReportMetadata().getId())
                            .build();
                    // The factory is looked up by parameter class and cast; a factory that maps
                    // ReportIriParameters to another mint type causes a ClassCastException here.
                    var reportMint = (ReportMint) mintFactory.getMintFor(ReportIriParameters.class);
                    var reportResource = generator.generateReport(reportIriParameters, reportMint);

                    // The report type is optional in the response; when it is missing, no report
                    // type is set.
                    if (report.getReportMetadata().getReportType() != null) {
                        reportResource.reportType(report.getReportMetadata().getReportType().getType());
                    }
                    var reportFormatResource = getReportFormatResource(report.getReportMetadata().getReportFormat());
                    addNullableResourceToModel(reportResource.getWrappedResource(),
                            SalesforceKosTerms.hasFormat,
                            reportFormatResource);

                    // Without extended metadata there are no columns, so we can't tell which fields the report uses.
                    if (report.getReportExtendedMetadata() != null) {

                        // Keyed by column name, which becomes part of the column IRI and its local
                        // ID, so two reports with the same column name still get distinct IRIs
                        // through the report ID.
                        report.getReportExtendedMetadata().getDetailColumnInfo().forEach((columnName, detailColumnInfo) -> {
                            var reportColumnIriParameters = ReportColumnIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .organizationId(salesforceOrganizationId)
                                    .reportId(report.getReportMetadata().getId())
                                    .columnName(columnName)
                                    .build();
                            var reportColumnMint = (ReportColumnMint) mintFactory.getMintFor(ReportColumnIriParameters.class);
                            var reportColumnResource = generator.generateReportColumn(reportColumnIriParameters, reportColumnMint);
                            reportColumnResource.fullyQualifiedName(detailColumnInfo.getFullyQualifiedName());

                            // A null or unrecognized data type becomes the unknown column type
                            // rather than failing.
                            reportColumnResource.hasColumnType(getReportColumnTypeEnum(detailColumnInfo.getDataType()));
                            getCatalogModel().add(reportResource.getWrappedResource(),
                                    SalesforceKosTerms.containsDetailColumn,
                                    reportColumnResource.getWrappedResource());

                            // Is the entity (column) name representing an object name and field name using the
                            // [object].[field] convention?
                            var entityColumnName = detailColumnInfo.getEntityColumnName();
                            if (entityColumnName != null) {
                                // Both groups are greedy, so the split happens at the last dot:
                                // "Account.Owner.Name" gives object "Account.Owner" and field
                                // "Name". A name with no dot does not match, and no field link is
                                // made.
                                var objectFieldMatcher = Pattern.compile("(.+)\\.(.+)").matcher(entityColumnName);
                                if (objectFieldMatcher.matches()) {
                                    String objectName = objectFieldMatcher.group(1);
                                    String fieldName = objectFieldMatcher.group(2);
                                    // The field resource is built from the parsed names even if
                                    // that object was not harvested, so the link can point at a
                                    // field with no other statements.
                                    var associatedField = generateSalesforceField(generator, config,
                                            salesforceOrganizationId, objectName, fieldName, mintFactory);
                                    getCatalogModel().add(reportColumnResource.getWrappedResource(),
                                            KosTerms.usesDataFrom, associatedField.getWrappedResource());
                                }
                            }

                            // The column is emitted after its report and field links are in the
                            // model.
                            reportColumnResource.localId(columnName)
                                    .title(detailColumnInfo.getLabel())
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();
                        });

                        // Grouping columns mirror detail columns and also record their grouping
                        // level.
                        report.getReportExtendedMetadata().getGroupingColumnInfo().forEach((columnName, groupingColumnInfo) -> {
                            var reportGroupingColumnIriParameters = ReportGroupingColumnIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .organizationId(salesforceOrganizationId)
                                    .reportId(report.getReportMetadata().getId())
                                    .columnName(columnName)
                                    .build();
                            var reportGroupingColumnMint = (ReportGroupingColumnMint) mintFactory.getMintFor(ReportGroupingColumnIriParameters.class);
                            var reportGroupingColumnResource = generator.generateReportGroupingColumn(reportGroupingColumnIriParameters, reportGroupingColumnMint);
                            reportGroupingColumnResource.fullyQualifiedName(groupingColumnInfo.getFullyQualifiedName());
                            reportGroupingColumnResource.hasColumnType(getReportColumnTypeEnum(groupingColumnInfo.getDataType()));
                            reportGroupingColumnResource.groupingLevel(groupingColumnInfo.getGroupingLevel());
                            getCatalogModel().add(reportResource.getWrappedResource(),
                                    SalesforceKosTerms.containsGroupingColumn,
                                    reportGroupingColumnResource.getWrappedResource());

                            // Is the entity (column) name representing an object name and field name using the
                            // [object].[field] convention?
                            var entityColumnName = groupingColumnInfo.getEntityColumnName();
                            if (entityColumnName != null) {
                                var objectFieldMatcher = Pattern.compile("(.+)\\.(.+)").matcher(entityColumnName);
                                if (objectFieldMatcher.matches()) {
                                    String objectName = objectFieldMatcher.group(1);
                                    String fieldName = objectFieldMatcher.group(2);
                                    var associatedField = generateSalesforceField(generator, config,
                                            salesforceOrganizationId, objectName, fieldName, mintFactory);
                                    getCatalogModel().add(reportGroupingColumnResource.getWrappedResource(),
                                            KosTerms.usesDataFrom, associatedField.getWrappedResource());
                                }
                            }

                            reportGroupingColumnResource.localId(columnName)
                                    .title(groupingColumnInfo.getLabel())
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();
                        });
                        // Custom summary formulas are keyed by aggregate column name; an aggregate
                        // column with no entry in this map simply gets no formula.
                        var customSummaryFormulas = report.getReportMetadata().getCustomSummaryFormula();
                        // Aggregate columns are linked only to the report and never to object
                        // fields.
                        report.getReportExtendedMetadata().getAggregateColumnInfo().forEach((columnName, aggregateColumnInfo) -> {
                            var reportAggregateColumnIriParameters = ReportAggregateColumnIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .organizationId(salesforceOrganizationId)
                                    .reportId(report.getReportMetadata().getId())
                                    .columnName(columnName)
                                    .build();
                            var reportAggregateColumnMint = (ReportAggregateColumnMint) mintFactory.getMintFor(ReportAggregateColumnIriParameters.class);
                            var reportAggregateColumnResource = generator.generateReportAggregateColumn(reportAggregateColumnIriParameters, reportAggregateColumnMint);
                            var customSummaryFormula = customSummaryFormulas.get(columnName);
                            if (customSummaryFormula != null) {
                                reportAggregateColumnResource.aggregateFormula(customSummaryFormula.getFormula());
                            }
                            getCatalogModel().add(reportResource.getWrappedResource(),
                                    SalesforceKosTerms.containsAggregateColumn,
                                    reportAggregateColumnResource.getWrappedResource());

                            reportAggregateColumnResource.localId(columnName)
                                    .title(aggregateColumnInfo.getLabel())
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();
                        });
                    } else {
                        // The report itself is still written below with ID, name, description,
                        // format and type; only the column resources and field links are missing.
                        getEventReporter().reportEvent(KosCollectorEvent.builder()
                                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                                        .message("Report %s had no detail columns in its reportExtendedMetadata in the API response. Unable to associate the report with object fields."
                                                .formatted(report.getReportMetadata().getName()))
                                        .build());
                    }

                    // The report's local ID, title and description are set last, then it is added
                    // to the catalog and emitted.
                    reportResource.localId(report.getReportMetadata().getId())
                            .title(report.getReportMetadata().getName())
                            .description(report.getReportMetadata().getDescription())
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();

                } else {
                    getEventReporter().reportEvent(KosCollectorEvent.builder()
                            .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                            .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                            .message("Report %s had no reportMetadata structure in API response. Unable to create a catalog resource for this report."
                                    .formatted(report))
                            .build());
                }
        });
    }

    /**
     * Maps a report format case-insensitively to a resource, returning null for null input or any
     * other value; the default branch yields the still-null ret.
     */
    private Resource getReportFormatResource(String reportFormat) {
        Resource ret = null;
        if (reportFormat != null) {
            ret = switch (reportFormat.toUpperCase()) {
                case "SUMMARY" -> SalesforceKosTerms.REPORT_FORMAT_SUMMARY;
                case "TABULAR" -> SalesforceKosTerms.REPORT_FORMAT_TABULAR;
                case "MATRIX" -> SalesforceKosTerms.REPORT_FORMAT_MATRIX;
                case "MULTI_BLOCK" -> SalesforceKosTerms.REPORT_FORMAT_MULTI_BLOCK;
                default -> ret;
            };
        }
        return ret;
    }

    /**
     * Lower-cases the data type before matching, so "DateTime" maps to datetime. Null input gives
     * unknown without logging; any other unmatched value gives unknown and writes an info log
     * line.
     */
    SalesforceKosTerms.ReportColumnTypeEnum getReportColumnTypeEnum(String dataType) {
        SalesforceKosTerms.ReportColumnTypeEnum ret;

        if (dataType == null) {
            ret = SalesforceKosTerms.ReportColumnTypeEnum.unknown;
        } else {
            ret = switch (dataType.toLowerCase()) {
                case "string" -> SalesforceKosTerms.ReportColumnTypeEnum.string;
                case "int" -> SalesforceKosTerms.ReportColumnTypeEnum.int_;
                case "double" -> SalesforceKosTerms.ReportColumnTypeEnum.double_;
                case "date" -> SalesforceKosTerms.ReportColumnTypeEnum.date;
                case "datetime" -> SalesforceKosTerms.ReportColumnTypeEnum.datetime;
                case "boolean" -> SalesforceKosTerms.ReportColumnTypeEnum.boolean_;
                case "currency" -> SalesforceKosTerms.ReportColumnTypeEnum.currency;
                case "percent" -> SalesforceKosTerms.ReportColumnTypeEnum.percent;
                case "picklist" -> SalesforceKosTerms.ReportColumnTypeEnum.picklist;
                case "multipicklist" -> SalesforceKosTerms.ReportColumnTypeEnum.multipicklist;
                case "id" -> SalesforceKosTerms.ReportColumnTypeEnum.id;
                case "reference" -> SalesforceKosTerms.ReportColumnTypeEnum.reference;
                case "textarea" -> SalesforceKosTerms.ReportColumnTypeEnum.textarea;
                case "phone" -> SalesforceKosTerms.ReportColumnTypeEnum.phone;
                case "email" -> SalesforceKosTerms.ReportColumnTypeEnum.email;
                case "url" -> SalesforceKosTerms.ReportColumnTypeEnum.url;
                case "combobox" -> SalesforceKosTerms.ReportColumnTypeEnum.combobox;
                default -> {
                    log.info("Unknown report column data type '{}', setting column type to unknown", dataType);
                    yield SalesforceKosTerms.ReportColumnTypeEnum.unknown;
                }
            };
        }
        return ret;
    }

    /**
     * Writes the full record for each recent dashboard: type, local ID, title, description and an
     * external Lightning URL, all built with the dashboard mint from the factory.
     */
    private void harvestSalesforceDashboards(
            SalesforceCollectorConfig config,
            String salesforceOrganizationId,
            List<SalesforceRecentDashboard> dashboards,
            SalesforceKosTerms.StatefulGenerator generator,
            MintFactory mintFactory
    ) {
        dashboards.forEach(dashboard -> {
            log.debug("Harvesting metadata for Salesforce dashboard %s (%s)"
                    .formatted(dashboard.getName(), dashboard.getId()));
            var dashboardIriParameters = DashboardIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .organizationId(salesforceOrganizationId)
                    .id(dashboard.getId())
                    .build();
            var dashboardMint = (DashboardMint) mintFactory.getMintFor(DashboardIriParameters.class);
            var dashboardResource = generator.generateDashboard(dashboardIriParameters, dashboardMint);
            dashboardResource
                    .hasDashboardType(getDashboardTypeResource(dashboard.getDashboardType()))
                    .localId(dashboard.getId())
                    .title(dashboard.getName())
                    .description(dashboard.getDescription());
            // Build the Lightning view URL for the dashboard from the configured host.
            String url = "https://%s/lightning/r/Dashboard/%s/view"
                    .formatted(config.getSalesforceHost(), dashboard.getId());
            // New URL can throw MalformedURLException and the literal helper can throw
            // URISyntaxException; on either one the literal stays null, a warning is reported, and
            // the dashboard is still written without a URL.
            Literal urlLiteral = null;
            try {
                urlLiteral = RdfUtil.makeAnyUriLiteral(catalogModel, new URL(url));
            } catch (MalformedURLException | URISyntaxException mue) {
                getEventReporter().reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                        .message("Malformed external url will not be written to catalog graph: %s".formatted(url))
                        .throwable(mue)
                        .build());
            }
            if (urlLiteral != null) {
                // The host and ID are inserted into the URL unescaped, so a value that breaks the
                // URL syntax leads to the warning path above.
                catalogModel.add(dashboardResource.getWrappedResource(), KosTerms.externalUrl, urlLiteral);
            }
            dashboardResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        });
    }

    /**
     * Matches the dashboard type exactly and case-sensitively, unlike the report format; null and
     * unmatched values both give null.
     */
    private Resource getDashboardTypeResource(String dashboardType) {
        if (dashboardType == null) {
            return null;
        }
        return switch (dashboardType) {
            case "SpecifiedUser" -> SalesforceKosTerms.DASHBOARD_TYPE_SPECIFIED_USER;
            case "LoggedInUser" -> SalesforceKosTerms.DASHBOARD_TYPE_LOGGED_IN_USER;
            case "MyTeamUser" -> SalesforceKosTerms.DASHBOARD_TYPE_MY_TEAM_USER;
            default -> null;
        };
    }

    /**
     * For each described object, writes the object and one field resource per described field,
     * with extra rdf:type statements for each flag, picklist values, referenced objects and the
     * field type. It then adds descriptions, compliance and security data from the bulk query,
     * authorship data from custom-field metadata, and summary-field relationships. The object is
     * emitted once its field data is in place, and the fields are emitted last.
     */
    private void harvestSalesforceObjects(SalesforceCollectorConfig config, String salesforceOrganizationId, Map<String, SalesforceObjectMetadataContainer> objectMap, SalesforceKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        objectMap.forEach((objectName, objectMetadata) -> {

            // Generate object
            log.debug("Harvesting metadata for salesforce object %s"
                    .formatted(objectName));
            // Field resources built further down, including those for referenced and summarized
            // objects, are regenerated from names, so they do not depend on the referenced object
            // being in the map.
            var salesforceObject = generateSalesforceObject(generator, config, salesforceOrganizationId, objectName, mintFactory);
            List<SalesforceField> generatedFields = new ArrayList<>();
            // Holds the names from the describe response; the bulk and custom-field lists below
            // enrich only fields whose names appear here.
            Set<String> fieldNames = new HashSet<>();
            objectMetadata.salesforceObjectMetadata.getFields().forEach(objectField -> {
                var salesforceObjectField = generateSalesforceField(generator, config, salesforceOrganizationId,
                        objectName, objectField.getName(), mintFactory);
                log.debug("Harvesting metadata for field %s"
                        .formatted(objectField.getName()));
                fieldNames.add(objectField.getName());
                generatedFields.add(salesforceObjectField);
                salesforceObject.hasField(salesforceObjectField);
                // The default value arrives as an arbitrary object and is stored as its string
                // form, or null when absent.
                salesforceObjectField.defaultValue(objectField.getDefaultValue() == null ? null : objectField.getDefaultValue().toString())
                        .length(objectField.getLength());
                salesforceObjectField.localId(objectField.getName())
                        .title(objectField.getLabel());
                // Each flag below adds its own rdf:type, so a single field can be calculated,
                // nillable, custom and sortable all at once.
                if (objectField.isCalculated()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(),
                            RDF.type,
                            SalesforceKosTerms.CalculatedField);
                    addNullableStringLiteralToModel(salesforceObjectField.getWrappedResource(), SalesforceKosTerms.formula, objectField.getCalculatedFormula());
                }
                if (objectField.isNillable()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.NillableField);
                }
                if (objectField.isUnique()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.UniqueField);
                }
                if (objectField.isCaseSensitive()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.CaseSensitiveField);
                }
                if (objectField.isSortable()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.SortableField);
                }
                if (objectField.isCustom()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.CustomResource);
                }
                if (objectField.getPicklistValues() != null && !objectField.getPicklistValues().isEmpty()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.PicklistField);
                    // Each picklist value becomes its own blank node holding its active flag,
                    // value and label; identical values on two fields are separate nodes.
                    objectField.getPicklistValues().forEach(picklistValue -> {
                        Resource picklistValueResource = getCatalogModel().createResource();
                        getCatalogModel().add(picklistValueResource, RDF.type, SalesforceKosTerms.PicklistValue);
                        getCatalogModel().add(salesforceObjectField.getWrappedResource(),
                                SalesforceKosTerms.allowsValue,
                                picklistValueResource);
                        getCatalogModel().add(picklistValueResource,
                                SalesforceKosTerms.picklistItemActiveStatus,
                                ResourceFactory.createTypedLiteral(picklistValue.isActive()));
                        addNullableStringLiteralToModel(
                                picklistValueResource,
                                SalesforceKosTerms.picklistItemValue,
                                picklistValue.getValue());
                        addNullableStringLiteralToModel(
                                picklistValueResource,
                                SalesforceKosTerms.picklistItemLabel,
                                picklistValue.getLabel());
                    });
                }
                if (objectField.getReferencedObjectNames() != null && !objectField.getReferencedObjectNames().isEmpty()) {
                    getCatalogModel().add(salesforceObjectField.getWrappedResource(), RDF.type, SalesforceKosTerms.ReferenceField);
                    // A polymorphic reference adds one referencesObject statement per target; for
                    // example, a field referencing both Group and User gets two.
                    objectField.getReferencedObjectNames().forEach(referencedObjectName -> {
                        var referencedSalesforceObject = generateSalesforceObject(generator, config, salesforceOrganizationId, referencedObjectName, mintFactory);
                        getCatalogModel().add(salesforceObjectField.getWrappedResource(),
                                SalesforceKosTerms.referencesObject,
                                referencedSalesforceObject.getWrappedResource());
                    });
                }
                addNullableResourceToModel(salesforceObjectField.getWrappedResource(),
                        SalesforceKosTerms.hasFieldType,
                        getFieldTypeResource(objectField.getType()));
            });
            if (objectMetadata.fieldMetadata != null) {
                // Only the first matching field that carries a nested object supplies the object's
                // description; later fields leave it unchanged.
                boolean foundObjectDescription = false;
                for (var field : objectMetadata.fieldMetadata) {
                    // Matching is on the qualified API name, so bulk rows for fields that the
                    // describe response did not list are ignored.
                    if (fieldNames.contains(field.getQualifiedApiName())) {
                        var o = field.getObject();
                        if(o != null && !foundObjectDescription) {
                            salesforceObject.description(o.getDescription());
                            foundObjectDescription = true;
                        }
                        var salesforceField = generateSalesforceField(
                                generator, config, salesforceOrganizationId, objectName, field.getQualifiedApiName(), mintFactory);
                        // The field is emitted here with its description and emitted again at the
                        // end, when it is added to the catalog.
                        salesforceField.description(field.getDescription())
                                .emit();
                        addNullableResourceToModel(
                                salesforceField.getWrappedResource(),
                                SalesforceKosTerms.hasComplianceGroup,
                                getFieldComplianceGroupResource(field.getComplianceGroup()));
                        addNullableResourceToModel(
                                salesforceField.getWrappedResource(),
                                SalesforceKosTerms.hasSecurityClassification,
                                getFieldSecurityClassification(field.getSecurityClassification()));

                    }
                }
            }
            if (objectMetadata.customFieldMetadata != null && !objectMetadata.customFieldMetadata.isEmpty()) {
                boolean foundObjectStuff = false;
                for (var field : objectMetadata.customFieldMetadata) {
                    // Custom-field rows are matched by a qualified name built from their metadata
                    // rather than by a name field stored in the response.
                    if (fieldNames.contains(field.constructQualifiedApiName())) {
                        // grab some object metadata from the custom field metadata
                        var o = field.getObject();
                        if(o != null && !foundObjectStuff) {
                            // A matching custom field also marks its owning object as a custom
                            // resource and copies the nested object's last-modified agent and time
                            // onto it.
                            getCatalogModel().add(salesforceObject.getWrappedResource(), RDF.type, SalesforceKosTerms.CustomResource);
                            addNullableResourceToModel(salesforceObject.getWrappedResource(), KosTerms.lastModifiedBy,
                                    getOrCreateAgentResource(field.getObject().getLastModifiedBy()));
                            addNullableZonedDateTimeLiteralToModel(
                                    salesforceObject.getWrappedResource(),
                                    KosTerms.lastModified,
                                    field.getObject().getLastModifiedDate());
                        }

//                    obtain salesforce field object
                        var salesforceField = generateSalesforceField(generator,
                                config,
                                salesforceOrganizationId,
                                objectName,
                                field.constructQualifiedApiName(),
                                mintFactory);
                        // Creator and modifier IDs become Agent resources that are shared across
                        // fields by local ID; see getOrCreateAgentResource.
                        addNullableResourceToModel(salesforceField.getWrappedResource(),
                                KosTerms.createdBy, getOrCreateAgentResource(field.getCreatedBy()));
                        addNullableZonedDateTimeLiteralToModel(salesforceField.getWrappedResource(),
                                KosTerms.created, field.getCreatedDate());
                        addNullableResourceToModel(salesforceField.getWrappedResource(), KosTerms.lastModifiedBy,
                                getOrCreateAgentResource(field.getLastModifiedBy()));
                        addNullableZonedDateTimeLiteralToModel(
                                salesforceField.getWrappedResource(),
                                KosTerms.lastModified,
                                field.getLastModifiedDate());
                        addNullableStringLiteralToModel(salesforceField.getWrappedResource(),
                                SalesforceKosTerms.inlineHelpText, field.getInlineHelpText());

                    }
                }
            }

            // Write the summary fields, using the detail metadata fetched earlier for each of them.
            objectMetadata.customFieldDetailMetadata.forEach(customFieldDetailMetadata -> {
                // The query metadata attached during collectDetail supplies the developer name,
                // summary operation and qualified name here.
                var customField = customFieldDetailMetadata.getCustomFieldQueryMetadata();
                var customSalesforceField = generateSalesforceField(generator,
                        config,
                        salesforceOrganizationId,
                        objectName,
                        customField.constructQualifiedApiName(),
                        mintFactory
                );
                addNullableResourceToModel(customSalesforceField.getWrappedResource(), RDF.type,
                        SalesforceKosTerms.SummaryField);
                // The summary operation here is never null, because only custom fields with a
                // non-null summary operation received detail metadata.
                addNullableResourceToModel(customSalesforceField.getWrappedResource(),
                        SalesforceKosTerms.aggregatesUsing,
                        getSummaryOperationForLiteral(customField.getSummaryOperation()));
                // Wire up relationships between custom field, reference object , and reference object field
                var summaryForeignKey = customFieldDetailMetadata.getMetadata().getSummaryForeignKey();
                var summarizedField = customFieldDetailMetadata.getMetadata().getSummarizedField();
                // The first group stops at the first dot: "Opportunity.Amount" gives "Opportunity"
                // and "Amount", while "A.B.C" gives "A" and "B.C".
                Pattern qualifiedObjectPattern = Pattern.compile("([^.]+)\\.(.+)");
                Matcher qualifiedObjectMatcher;
                if (summaryForeignKey != null) {
                    qualifiedObjectMatcher = qualifiedObjectPattern.matcher(summaryForeignKey);
                    if (qualifiedObjectMatcher.matches()) {
                        // Only the object part of the foreign key is used; the field part after
                        // the dot is not recorded.
                        String fkObjectName = qualifiedObjectMatcher.group(1);
                        var fkObject = generateSalesforceObject(generator,
                                config,
                                salesforceOrganizationId,
                                fkObjectName, mintFactory);
                        addNullableResourceToModel(customSalesforceField.getWrappedResource(),
                                SalesforceKosTerms.summarizesObject,
                                fkObject.getWrappedResource());
                        // The summarized field is examined only when the foreign key matched, so a
                        // missing or malformed foreign key also skips the aggregatesField link.
                        if (summarizedField != null) {
                            qualifiedObjectMatcher = qualifiedObjectPattern.matcher(summarizedField);
                            if (qualifiedObjectMatcher.matches()) {
                                String summarizedFieldObjectName = qualifiedObjectMatcher.group(1);
                                String summarizedFieldFieldName = qualifiedObjectMatcher.group(2);
                                var summarizedFieldField = generateSalesforceField(generator,
                                        config,
                                        salesforceOrganizationId,
                                        summarizedFieldObjectName,
                                        summarizedFieldFieldName, mintFactory);
                                addNullableResourceToModel(customSalesforceField.getWrappedResource(),
                                        SalesforceKosTerms.aggregatesField,
                                        summarizedFieldField.getWrappedResource());
                            } else {
                                getEventReporter().reportWarning(
                                        ("Unable to create relationships for summary field %s, " +
                                                "summarizedField property in custom field metadata " +
                                                "does not match [object].[field], value was %s")
                                                .formatted(customField.getDeveloperName(), summarizedField));
                            }
                        }
                    } else {
                        getEventReporter().reportWarning(
                                ("Unable to create relationships for summary field %s, " +
                                        "summaryForeignKey property in custom field metadata " +
                                        "does not match [object].[field], value was %s")
                                        .formatted(customField.getDeveloperName(), summaryForeignKey));
                    }
                } else {
                    getEventReporter().reportWarning(
                            ("Unable to create relationships for summary field %s, " +
                                    "no summaryForeignKey property found in custom field metadata")
                                    .formatted(customField.getDeveloperName()));
                }

                // Add filter relationships and filter properties for the custom field.
                customFieldDetailMetadata.getMetadata().getSummaryFilterItems()
                        .forEach(summaryFieldFilter -> {
                            var filterField = summaryFieldFilter.getFilterField();
                            if (filterField != null) {
                                Matcher qualifiedObjectMatcher2;
                                qualifiedObjectMatcher2 = qualifiedObjectPattern.matcher(filterField);
                                if (qualifiedObjectMatcher2.matches()) {
                                    String filterFieldObjectName = qualifiedObjectMatcher2.group(1);
                                    String filterFieldFieldName = qualifiedObjectMatcher2.group(2);
                                    var filterFieldField = generateSalesforceField(generator,
                                            config,
                                            salesforceOrganizationId,
                                            filterFieldObjectName,
                                            filterFieldFieldName, mintFactory);
                                    // Each filter item gets its own blank node that links the
                                    // summary field to the filtered field, with the operator and
                                    // value stored as optional strings.
                                    var filter = getCatalogModel().createResource();
                                    getCatalogModel().add(customSalesforceField.getWrappedResource(),
                                            SalesforceKosTerms.filtersAggregatedObjectsBy,
                                            filter);
                                    getCatalogModel().add(filter, RDF.type, SalesforceKosTerms.SummaryFieldFilter);
                                    getCatalogModel().add(filter, SalesforceKosTerms.filtersByField,
                                            filterFieldField.getWrappedResource());
                                    addNullableStringLiteralToModel(filter,
                                            SalesforceKosTerms.summaryFieldFilterOperator,
                                            summaryFieldFilter.getFilterOperation());
                                    addNullableStringLiteralToModel(filter,
                                            SalesforceKosTerms.summaryFieldFilterValue,
                                            summaryFieldFilter.getFilterValue());
                                } else {
                                    getEventReporter().reportWarning(
                                            ("Unable to create related filter for summary field %s, " +
                                                    "filterField property in custom field metadata " +
                                                    "does not match [object].[field], value was %s")
                                                    .formatted(customField.getDeveloperName(), filterField));
                                }
                            } else {
                                getEventReporter().reportWarning(
                                        ("Unable to create related filter for summary field %s, " +
                                                "no filterField property in custom field metadata found")
                                                .formatted(customField.getDeveloperName()));
                            }
                        });
            });

            // Local ID, label and catalog membership are set on the object before it is emitted;
            // the mergeable and queryable types are added straight to the model afterwards.
            salesforceObject.localId(objectName)
                    .title(objectMetadata.salesforceObjectMetadata.getLabel())
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();

            if (objectMetadata.salesforceObjectMetadata.isMergeable()) {
                getCatalogModel().add(salesforceObject.getWrappedResource(), RDF.type, SalesforceKosTerms.MergeableObject);
            }
            if (objectMetadata.salesforceObjectMetadata.isQueryable()) {
                getCatalogModel().add(salesforceObject.getWrappedResource(), RDF.type, SalesforceKosTerms.QueryableObject);
            }
            // Fields are added to the catalog and emitted only after every enrichment step above
            // has run for this object.
            generatedFields.forEach(generatedField -> {
                generatedField.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            });
        });
    }

    /**
     * Maps a lower-case summary operation to a resource and returns null for other values; the
     * only caller passes operations already filtered to be non-null, as a switch on a null String
     * would throw.
     */
    private Resource getSummaryOperationForLiteral(String summaryOperation) {
        Resource ret = null;
       ret = switch (summaryOperation) {
            case "count" -> SalesforceKosTerms.SUMMARY_OPERATION_COUNT;
            case "min" -> SalesforceKosTerms.SUMMARY_OPERATION_MIN;
            case "max" -> SalesforceKosTerms.SUMMARY_OPERATION_MAX;
            case "sum" -> SalesforceKosTerms.SUMMARY_OPERATION_SUM;
        default -> ret;
        };
        return ret;

    }

    /**
     * Returns resource of agent, creating it if necessary.
     * <p>
     * Returned resource will have a localId literal, the catalog will have a resource of type Agent added.
     * @param modifiedBy the local id of the agent to return
     * @return the created or retrieved agent, or null if a {@code null} value was given.
     */
    private Resource getOrCreateAgentResource(String modifiedBy) {
        // The lookup matches a subject that has both this local ID and the Agent type, so one
        // agent is reused across all fields and objects it touched. The resource passed to orElse
        // is created even when a match exists, but it gets no statements and so never enters the
        // model.
        Resource ret = null;
        if (modifiedBy != null) {
            Literal modifiedByLiteral = ResourceFactory.createStringLiteral(modifiedBy);
            var agentResource =
                    getCatalogModel().listSubjectsWithProperty(KosTerms.localId, modifiedByLiteral)
                            .filterKeep(r -> getCatalogModel().contains(r, RDF.type, KosTerms.Agent))
                            .nextOptional().orElse(getCatalogModel().createResource());
            // Re-adding the type and local ID to an existing agent does not duplicate statements,
            // because a Jena model holds each statement once.
            getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
            getCatalogModel().add(agentResource, KosTerms.localId, modifiedByLiteral);
            ret = agentResource;
        }
        return ret;
    }

    /**
     * Depth-first describe: a successful result is stored before its references are followed, so
     * cycles stop. For example, A references B and B references A: A is already in the map when
     * B's references are checked. An object whose describe returns null is not stored, so another
     * reference to it triggers another describe call.
     */
    private void getBasicMetadata(
            Map<String, SalesforceObjectMetadataContainer> objectMap,
            String o,
            int currentDepth,
            int maxDepth,
            SalesforceApi api) {
        log.debug("Fetching basic information for object %s".formatted(o));

        SalesforceObjectMetadata salesforceObjectMetadata = api.describeObject(o);
        if (salesforceObjectMetadata != null) {
            // Storing before recursing also lets the containsKey filter below skip objects added
            // by earlier recursive calls in the same stream.
            objectMap.put(o, new SalesforceObjectMetadataContainer(salesforceObjectMetadata));
            // Related objects are followed only while currentDepth is below maxDepth; with
            // maxDepth 0, only the roots are described.
            if (currentDepth < maxDepth) {
                salesforceObjectMetadata.getFields().stream()
                        .map(SalesforceObjectMetadata.SalesforceFieldMetadata::getReferencedObjectNames)
                        .flatMap(Collection::stream)
                        .filter(Predicate.not(objectMap::containsKey))
                        .forEach(relatedObjectName -> getBasicMetadata(objectMap, relatedObjectName, currentDepth + 1, maxDepth, api));
            }
        } else {
            getEventReporter().reportWarning("Salesforce API returned no information for basic info request for object %s".formatted(o));
        }
    }

    /**
     * Converts a compliance group as represented by the API into a KOS Resource.
     * <p>
     * A null/not found value is completely acceptable.
     * @param complianceGroup the string to interpret as a compliance group
     * @return a Resource indicating the compliance group the field belongs to
     */
    private Resource getFieldComplianceGroupResource(String complianceGroup) {
        Resource ret = null;
        if (complianceGroup != null) {
            ret = switch (complianceGroup) {
                case "CCPA" -> SalesforceKosTerms.COMPLIANCE_GROUP_CCPA;
                case "COPPA" -> SalesforceKosTerms.COMPLIANCE_GROUP_COPPA;
                case "GDPR" -> SalesforceKosTerms.COMPLIANCE_GROUP_GDPR;
                case "HIPAA" -> SalesforceKosTerms.COMPLIANCE_GROUP_HIPAA;
                case "PCI" -> SalesforceKosTerms.COMPLIANCE_GROUP_PCI;
                case "PersonalInfo" -> SalesforceKosTerms.COMPLIANCE_GROUP_PERSONAL_INFORMATION;
                case "PII" -> SalesforceKosTerms.COMPLIANCE_GROUP_PII;
                default -> null;
            };
        }
        return ret;
    }

    /**
     * Converts a salesforce-reported field type string into a KOS resource.
     * @param type the field type as reported by the describe API
     * @return if a readable value was provided and it could be interpreted, the Resource that represents this field's type, null otherwise.
     */
    private Resource getFieldTypeResource(String type) {
        Resource ret = null;
        if (type != null) {
            ret = switch (type) {
                case "string" -> SalesforceKosTerms.FIELD_TYPE_STRING;
                case "boolean" -> SalesforceKosTerms.FIELD_TYPE_BOOLEAN;
                case "int" -> SalesforceKosTerms.FIELD_TYPE_INT;
                case "double" -> SalesforceKosTerms.FIELD_TYPE_DOUBLE;
                case "date" -> SalesforceKosTerms.FIELD_TYPE_DATE;
                case "datetime" -> SalesforceKosTerms.FIELD_TYPE_DATETIME;
                case "base64" -> SalesforceKosTerms.FIELD_TYPE_BASE64;
                case "id" -> SalesforceKosTerms.FIELD_TYPE_ID;
                case "reference" -> SalesforceKosTerms.FIELD_TYPE_REFERENCE;
                case "currency" -> SalesforceKosTerms.FIELD_TYPE_CURRENCY;
                case "textarea" -> SalesforceKosTerms.FIELD_TYPE_TEXT_AREA;
                case "percent" -> SalesforceKosTerms.FIELD_TYPE_PERCENT;
                case "phone" -> SalesforceKosTerms.FIELD_TYPE_PHONE;
                case "url" -> SalesforceKosTerms.FIELD_TYPE_URL;
                case "email" -> SalesforceKosTerms.FIELD_TYPE_EMAIL;
                case "combobox" -> SalesforceKosTerms.FIELD_TYPE_COMBOBOX;
                case "picklist" -> SalesforceKosTerms.FIELD_TYPE_PICKLIST;
                case "multipicklist" -> SalesforceKosTerms.FIELD_TYPE_MULTI_PICKLIST;
                case "anyType" -> SalesforceKosTerms.FIELD_TYPE_ANY_TYPE;
                case "location" -> SalesforceKosTerms.FIELD_TYPE_LOCATION;
                default -> null;
            };
        }
        return ret;
    }

    /**
     * Exact, case-sensitive match; the default branch yields the still-null ret, so unknown
     * classifications add nothing.
     */
    private Resource getFieldSecurityClassification(String securityClassification) {
        Resource ret = null;
        if (securityClassification != null) {
           ret = switch (securityClassification) {
                case "Public" -> SalesforceKosTerms.SECURITY_CLASSIFICATION_PUBLIC;
                case "Internal" -> SalesforceKosTerms.SECURITY_CLASSIFICATION_INTERNAL;
                case "Confidential" -> SalesforceKosTerms.SECURITY_CLASSIFICATION_CONFIDENTIAL;
                case "Restricted" -> SalesforceKosTerms.SECURITY_CLASSIFICATION_RESTRICTED;
                case "MissionCritical" -> SalesforceKosTerms.SECURITY_CLASSIFICATION_MISSION_CRITICAL;
            default -> ret;
            };

        }
        return ret;
    }

    /**
     * Builds object IRI parameters from the configured context, subcontext, organization ID and
     * object name; every place that reaches an object by name goes through here with those same
     * parameters.
     */
    private SalesforceObject generateSalesforceObject(SalesforceKosTerms.StatefulGenerator generator, SalesforceCollectorConfig config, String salesforceOrganizationId, String objectName, MintFactory mintFactory) {
        var objectIriParameters = SalesforceObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .organizationId(salesforceOrganizationId)
                .objectName(objectName)
                .build();
        var objectMint = (SalesforceObjectMint) mintFactory.getMintFor(SalesforceObjectIriParameters.class);
        return generator.generateSalesforceObject(objectIriParameters, objectMint);
    }

    /**
     * Same as generateSalesforceObject for fields; describe fields, report columns, summary fields
     * and filter fields all reach their field resource through this method by object and field
     * name.
     */
    private SalesforceField generateSalesforceField(SalesforceKosTerms.StatefulGenerator generator,
                                                    SalesforceCollectorConfig config,
                                                    String salesforceOrganizationId,
                                                    String objectName,
                                                    String fieldName,
                                                    MintFactory mintFactory) {
        var fieldIriParameters = SalesforceFieldIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .organizationId(salesforceOrganizationId)
                .objectName(objectName)
                .fieldName(fieldName)
                .build();
        var fieldMint = (SalesforceFieldMint) mintFactory.getMintFor(SalesforceFieldIriParameters.class);
        return generator.generateSalesforceField(fieldIriParameters, fieldMint);
    }

    /**
     * Name and category return the same constant.
     */
    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

}
