/*
 * Catalogs warehouse tables, incidents and monitors from the Monte Carlo GraphQL API as RDF
 * resources in the shared catalog model, then adds markdown summary tables to each cataloged table
 * or view. Each run builds a CollectorSession, which owns the API client, the term generators and
 * one table-builder function per warehouse connection type. Its run method fetches tables before
 * incidents and monitors, because incidents and monitors reach their tables by looking up a
 * temporary full-id literal that collectTables writes. After every fetch pass, graphPostProcessing
 * reads those links to build the summaries and then deletes the temporary literals. dryRun reuses
 * the session only to run the API health check.
 */
package org.garvora.collectors.montecarlo;

import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import net.steppschuh.markdowngenerator.link.Link;
import net.steppschuh.markdowngenerator.table.Table;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.MonteCarloKosTerms;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.montecarlo.graphql.Connection;
import org.garvora.collectors.montecarlo.graphql.ConnectionIdentifier;
import org.garvora.collectors.montecarlo.graphql.ConnectionModelType;
import org.garvora.collectors.montecarlo.graphql.Incident;
import org.garvora.collectors.montecarlo.graphql.IncidentModelFeedback;
import org.garvora.collectors.montecarlo.graphql.IncidentModelIncidentType;
import org.garvora.collectors.montecarlo.graphql.IncidentSubType;
import org.garvora.collectors.montecarlo.graphql.Monitor;
import org.garvora.collectors.montecarlo.graphql.MonitorStatusType;
import org.garvora.collectors.montecarlo.graphql.ScheduleConfigOutput;
import org.garvora.collectors.montecarlo.graphql.UserDefinedMonitors;
import org.garvora.collectors.montecarlo.graphql.WarehouseModelConnectionType;
import org.garvora.collectors.montecarlo.graphql.WarehouseTable;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.DataResource;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.montecarlo.MonteCarloIncident;
import org.garvora.montecarlo.MonteCarloMonitor;
import org.garvora.util.RdfUtil;

/**
 * Collector entry point. collectDetail hands a full run to a new CollectorSession, and the static
 * members below are shared with that inner class.
 */
@Slf4j
public class MonteCarloCollector extends AbstractBaseKosCollector<MonteCarloCollectorConfig> {

    /**
     * Namespace for the temporary tableFqn property. Statements under it exist only while a
     * session runs and are removed in graphPostProcessing.
     */
    private static final String tmpNs = "urn:tmp:";
    /**
     * Returned by getCollectorName. Unlike the other constants it is package-visible.
     */
    static final String COLLECTOR_NAME = "Monte Carlo";
    /**
     * Temporary property that ties each emitted table or view to its full table id, so incidents
     * and monitors can find the resource by that id. It does not survive a completed run.
     */
    private static final Property tableFqn = ResourceFactory.createProperty(tmpNs, "tableFqn");
    /**
     * Compared case-insensitively against the API table type in generateTableWithDatabaseResources
     * to choose a view over a table.
     */
    private static final String TABLE_TYPE_VIEW = "VIEW";

    /**
     * Keeps the catalog model that every session writes into. Lombok's NonNull rejects a null
     * model at construction.
     */
    public MonteCarloCollector(@NonNull Model catalogModel) {
        super(catalogModel);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Passes the canonical Monte Carlo namespace map to the base-class prefix setup.
        setNamespacePrefixes(MonteCarloKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // This collector's ontology individuals are read from the named Turtle resource file.
        return getCollectorOntologyIndividualsInFile("montecarlo-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(MonteCarloCollectorConfig config, MintFactory mintFactory) {
        // Builds a fresh session for each call, so generators, API client and table builders are
        // never shared between runs. The mintFactory argument is not used here.
        new CollectorSession(config).run();
    }

    /**
     * Holds the per-run state: config, term generators bound to the outer catalog model and IRI
     * base, the API client and the table builders for each connection type. The constructor builds
     * all of it and run drives it.
     */
    private class CollectorSession implements Runnable {
        final MonteCarloCollectorConfig config;
        final KosTerms.StatefulGenerator kosGenerator;
        final BigQueryKosTerms.StatefulGenerator bigQueryGenerator;
        final MonteCarloKosTerms.StatefulGenerator mcGenerator;
        final MonteCarloGraphqlApi api;
        /**
         * Maps a warehouse connection type to a function that builds and emits a table or view
         * resource. The function returns null when it cannot, after reporting why.
         */
        final Map<WarehouseModelConnectionType, Function<WarehouseTable, DatabaseTable>> dbTableGenerators;

        public CollectorSession(MonteCarloCollectorConfig config) {
            this.config = config;
            this.kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            this.bigQueryGenerator = BigQueryKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            this.mcGenerator = MonteCarloKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // The client takes its retry, timeout, endpoint, credential and page-size settings
            // from config, plus the collector's event reporter for progress and warnings.
            this.api = new MonteCarloGraphqlApi(config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(),
                    config.getReadTimeoutMs(), config.getEndpoint(), config.getKeyId(), config.getSecret(),
                    config.getPageSize(), getEventReporter());
            // The builder lambdas read the generators and config only when applied during
            // collectTables, which is after construction has finished.
            this.dbTableGenerators = buildDbTableGenerators();
        }

        @Override
        public void run() {
            // Runs the health check before any data fetch. dryRun shows it can fail with a
            // CollectorException, and that ends the run here before anything is cataloged.
            api.runHealthCheck(api.getApiHealthCheck());
            // Names of the domains processed in the domain pass. After the passes they are used to
            // find configured names that the API never returned.
            List<String> domainNamesFound = new ArrayList<>();
            Set<String> domainNamesFilter = new HashSet<>();

            // A null or empty domains array leaves the filter empty, and an empty filter selects
            // the unfiltered first pass.
            if (!ArrayUtils.isEmpty(config.getDomains())) {
                domainNamesFilter.addAll(Arrays.asList(config.getDomains()));
            }

            // Stays 0 whenever a domain filter is set, which forces the domain pass. Otherwise it
            // holds the raw monitor count from the unfiltered pass.
            int numMonitors = 0;
            if (domainNamesFilter.isEmpty()) {
                //without a domain filter, first try to fetch everything without a domain
                collectTables(null);
                collectIncidents(null);
                numMonitors = collectMonitors(null);
            }
            if (numMonitors == 0) {
                //either a domain name filter is set or no monitors were found, so fetch via domains
                api.getDomains().filter(d -> domainNamesFilter.isEmpty() || domainNamesFilter.contains(d.getName())).forEach(domain -> {
                    getEventReporter().reportStatusUpdateInfo("Cataloging resources for domain " + domain.getName() + " (" + domain.getUuid() + ")");
                    domainNamesFound.add(domain.getName());
                    // Keeps the same order as the unfiltered pass: tables, then incidents, then
                    // monitors. The per-domain monitor count is ignored.
                    collectTables(domain.getUuid());
                    collectIncidents(domain.getUuid());
                    collectMonitors(domain.getUuid());
                });
            }
            // Reported only when the unfiltered pass found no monitors. By this point the domain
            // pass above has already run.
            if (numMonitors == 0 && domainNamesFilter.isEmpty()) {
                getEventReporter().reportInfo("No monitors were found or unable to fetch all data, attempting to fetch data for each domain individually.");
            }
            if (!domainNamesFilter.isEmpty()) {
                // Removes each processed name, so only configured names with no matching domain
                // remain. Example: with filter {a, b}, if the API returns a and c, a is processed
                // and the warning lists [b].
                domainNamesFound.forEach(domainNamesFilter::remove);
                if (!domainNamesFilter.isEmpty()) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "The domain name(s) " + domainNamesFilter + " not found in the domains returned by the Monte Carlo API");
                }
            }
            // Runs once after every pass, so the summaries see incidents and monitors from all
            // domains. It also drops the temporary tableFqn statements.
            graphPostProcessing();
        }

        /**
         * Fetches tables for one domain, or with a null id in the unfiltered pass, and builds each
         * one through the builder for its warehouse connection type.
         */
        private void collectTables(String domainId) {
            List<WarehouseTable> warehouseTables = api.getTables(domainId);
            getEventReporter().reportStatusUpdateInfo(String.format("Cataloging %s tables", warehouseTables.size()));

            warehouseTables.forEach(table -> {
                WarehouseModelConnectionType key = table.getWarehouse().getConnectionType();
                // An unsupported connection type produces one warning per table, not one per type.
                if (dbTableGenerators.containsKey(key)) {
                    DataResource dataResource = dbTableGenerators.get(key).apply(table);
                    // A null result means the builder has already reported why the table was
                    // skipped, so nothing more is added for it.
                    if (dataResource != null) {
                        // Written before emit and read back by fetchTableFromGraphByFqn when
                        // incidents and monitors are linked to tables.
                        dataResource.setLiteral(tableFqn, table.getFullTableId());
                        dataResource.emit();

                        // The open-in link is built from the table's URL-encoded mcon. If the
                        // result cannot be parsed, a warning is reported and the table is kept
                        // without the link.
                        String openInUrlString = encodeOpenInMonteCarloUrl(table);
                        try {
                            URI openInUrlUri = new URI(openInUrlString);
                            // Stored as a typed literal made from the URI object, not as a
                            // resource.
                            getCatalogModel().add(dataResource.getWrappedResource(), MonteCarloKosTerms.openInMonteCarloLink, ResourceFactory.createTypedLiteral(openInUrlUri));
                        } catch (URISyntaxException e) {
                            getEventReporter().reportWarning("Data resource open-in url cannot be populated due to invalid url: " + openInUrlString);
                        }
                    }
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Warehouse connection type " + key + " is currently unsupported.");
                }
            });
        }

        /**
         * Passes the configured incidents start date-time to the API together with the domain id,
         * which is null in the unfiltered pass.
         */
        private void collectIncidents(String domainId) {
            List<Incident> incidents = api.getIncidents(domainId, config.getIncidentsStartDateTime());
            getEventReporter().reportStatusUpdateInfo(String.format("Cataloging %s incidents", incidents.size()));

            incidents.forEach(incident -> {
                // A missing severity becomes the text No Severity. A missing feedback, or one that
                // mapIncidentFeedback maps to null, becomes No_Status, because Optional.map turns
                // a null result into empty. Example: HELPFUL maps to null, so No_Status is set. A
                // missing or unmapped incident type is passed on as null.
                MonteCarloIncident monteCarloIncident = mcGenerator.generateMonteCarloIncident(incident.getUuid())
                        .severity(incident.getSeverity() != null ? incident.getSeverity() : "No Severity")
                        .ownerEmail(incident.getOwner())
                        .hasMonteCarloIncidentFeedback(
                                Optional.ofNullable(incident.getFeedback()).map(this::mapIncidentFeedback).orElse(MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.No_Status))
                        .hasMonteCarloIncidentType(Optional.ofNullable(incident.getIncidentType()).map(i -> mapIncidentType(incident.getUuid(), i)).orElse(null));

                // Links the incident to cataloged tables by full id. An id with no matching table
                // or view becomes a null entry in this list. The title is the incident uuid, and
                // the external link is built from the same uuid.
                monteCarloIncident.occurredOn(getIncidentTables(incident).stream()
                                .map(this::fetchTableFromGraphByFqn)
                                .collect(Collectors.toList()))
                        .incidentTime(RdfUtil.makeDateTimeLiteral(incident.getIncidentTime()))
                        .title(incident.getUuid())
                        .externalUrl(URI.create(String.format("https://getmontecarlo.com/incidents/%s", incident.getUuid())));

                // Each sub-type string is mapped on its own. An unknown name gives a warning and a
                // null value for that entry.
                if (incident.getIncidentSubTypes() != null) {
                    incident.getIncidentSubTypes().forEach(subType -> {
                        monteCarloIncident.hasMonteCarloIncidentSubType(mapIncidentSubType(subType));
                    });
                }
                // Catalog membership is added before emit, the same as for monitors.
                monteCarloIncident.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            });
        }

        /**
         * Returns full table ids for an incident. The summary path needs summary tables plus both
         * dataset and project. If any is missing, or the path yields no ids, one extra API call
         * for this incident fetches its warehouse tables. Example: project p, dataset d and tables
         * t1 and t2 give p:d.t1 and p:d.t2.
         */
        private List<String> getIncidentTables(Incident incident) {
            List<String> tableIds = new ArrayList<>();

            //adding tables/views to occurredOn relationship based on the contents of an incident's summary JSON and manipulating it
            if (incident.getSummary() != null && incident.getSummary().getTables() != null) {
                List<String> tableNames = incident.getSummary().getTables();
                if (incident.getDataset() != null && incident.getProject() != null) {
                    tableIds.addAll(tableNames.stream()
                            .map(tableName -> getFullTableId(incident.getProject(), incident.getDataset(), tableName))
                            .toList());
                }
            }
            // An empty table list in the summary also leads to the fallback call.
            if (tableIds.isEmpty()) {
                //adding tables/views to occurredOn relationship by querying for incident warehouse tables by incident id w/ getIncidentWarehouseTables() as a fallback
                log.debug("No tables/views were found for incident " + incident.getUuid() + ", or the getIncidents query response didn't include the dataset or project. Attempting to fetch tables/views from the getIncidentWarehouseTables query to the Monte Carlo graphql API.");
                List<WarehouseTable> warehouseTables = api.getIncidentWarehouseTables(incident.getUuid());
                if (!warehouseTables.isEmpty()) {
                    tableIds.addAll(warehouseTables.stream().map(WarehouseTable::getFullTableId).toList());
                } else {
                    // When both paths find nothing, the incident is still cataloged, just without
                    // any occurredOn tables.
                    String logMessage = "No tables/views were found for incident " + incident.getUuid() + " or otherwise unable to find the dataset or project for the incident, so unable to get the full table ids. " +
                                         "The incident response may be in an unexpected format, or the table(s) or view(s) that this incident occurred on may have been removed from the source";
                    // Domain names are added to the message only when a domain filter was
                    // configured.
                    if (!ArrayUtils.isEmpty(config.getDomains())) {
                        logMessage = logMessage + ", or the domain(s) " + Arrays.toString(config.getDomains()) + " may not have access to the warehouse/table.";
                    }
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, logMessage);
                }
            }
            return tableIds;
        }

        /**
         * These ids are matched against tableFqn values, so this format must agree with the full
         * table id stored for cataloged tables.
         */
        private String getFullTableId(String project, String dataset, String tableName) {
            return project + ":" + dataset + "." + tableName;
        }

        /**
         * Catalogs the monitors for one domain (null in the unfiltered pass). Returns the size of
         * the fetched list, null entries included, which run uses to decide whether the domain
         * pass is needed.
         */
        private int collectMonitors(String domainId) {
            List<Monitor> monitors = api.getMonitors(domainId);
            getEventReporter().reportStatusUpdateInfo(String.format("Cataloging %s monitors", monitors.size()));

            monitors.stream().filter(Objects::nonNull).forEach(monitor -> {
                MonteCarloMonitor monteCarloMonitor = mcGenerator.generateMonteCarloMonitor(monitor.getUuid());
                // The description is the title when present, otherwise the uuid. The same value
                // names the monitor in warnings.
                String monitorTitle = monitor.getDescription() == null ? monitor.getUuid() : monitor.getDescription();
                // The optional enum fields work as they do for incidents: a missing value, or a
                // mapping that returns null, leaves the type unset.
                monteCarloMonitor.snoozable(monitor.getIsSnoozeable())
                        .snoozed(monitor.getIsSnoozed())
                        .paused(monitor.getIsPaused())
                        .templateManaged(monitor.getIsTemplateManaged())
                        .hasMonteCarloMonitorType(Optional.ofNullable(monitor.getMonitorType()).map(m -> mapMonitorType(monitorTitle, m)).orElse(null))
                        .hasMonteCarloMonitorStatusType(Optional.ofNullable(monitor.getMonitorStatus()).map(this::mapMonitorStatus).orElse(null))
                        .hasMonteCarloMonitorScheduleType(Optional.ofNullable(monitor.getScheduleConfig()).map(this::mapMonitorScheduleType).orElse(null));

                // Entity values are full table ids resolved through tableFqn. Ids that match
                // nothing become null entries.
                if (monitor.getEntities() != null) {
                    monteCarloMonitor.monitorsResource(
                            monitor.getEntities().stream().map(this::fetchTableFromGraphByFqn).collect(Collectors.toList()));
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Monitor " + monitorTitle + " has no entities associated with it, unable to catalog resources which the Monitor is monitoring.");
                }

                monteCarloMonitor
                        .externalUrl(URI.create(String.format("https://getmontecarlo.com/monitors/%s", monitor.getUuid())))
                        .created(RdfUtil.makeDateTimeLiteral(monitor.getCreatedTime()))
                        .title(monitorTitle)
                        .description(monitor.getDescription());

                // getAgentResource mints a new blank node on every call. Without this check, a
                // monitor seen again in a later domain pass would gain a second creator agent.
                if (!catalogModel.contains(monteCarloMonitor.getWrappedResource(), KosTerms.createdBy)) {
                    //add the creator agent only once per monitor
                    Resource authorAgentResource = getAgentResource(monitor.getCreatorId());
                    catalogModel.add(monteCarloMonitor.getWrappedResource(), KosTerms.createdBy, authorAgentResource);
                }
                // Added to the catalog and emitted once for each time the monitor appears in a
                // fetched list.
                monteCarloMonitor.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            });
            // Counts every fetched entry, including any nulls skipped above.
            return monitors.size();
        }

        /**
         * Builds the markdown summaries for every resource typed as a database table or view, then
         * deletes all tableFqn statements. Lookups by full id stop working after this point.
         */
        private void graphPostProcessing() {
            getCatalogModel().listSubjectsWithProperty(RDF.type, KosTerms.DatabaseTable).forEach(this::addGeneratedInfoForTable);
            getCatalogModel().listSubjectsWithProperty(RDF.type, KosTerms.DatabaseView).forEach(this::addGeneratedInfoForTable);
            getCatalogModel().removeAll(null, tableFqn, null);
        }

        /**
         * Each builder adds its property only when the table has at least one related incident or
         * monitor.
         */
        private void addGeneratedInfoForTable(Resource tableRes) {
            buildMonteCarloIncidentsStatusTable(tableRes);
            buildMonteCarloInvestigatingIncidentsTable(tableRes);
            buildMonteCarloMonitorsTable(tableRes);
        }

        /**
         * Returns the first table or view that carries the given full id, or null if none does.
         * The type filter skips any other subject that shares the same literal.
         */
        private Resource fetchTableFromGraphByFqn(String tableFqn) {
            return getCatalogModel().listSubjectsWithProperty(MonteCarloCollector.tableFqn, tableFqn)
                    .filterKeep(res -> res.hasProperty(RDF.type, KosTerms.DatabaseTable) || res.hasProperty(RDF.type, KosTerms.DatabaseView))
                    .nextOptional().orElse(null);
        }

        /**
         * Creates a new blank-node Agent on every call and passes the user id to
         * addNullableStringLiteralToModel as its localId.
         */
        private Resource getAgentResource(String userId) {
            Resource authorAgentResource = getCatalogModel().createResource();
            getCatalogModel().add(authorAgentResource, RDF.type, KosTerms.Agent);
            addNullableStringLiteralToModel(authorAgentResource, KosTerms.localId, userId);
            return authorAgentResource;
        }

        /**
         * Counts the table's incidents by feedback label and writes a markdown table sorted by
         * count, highest first. Incidents with no feedback statement count as No Status. Example:
         * three Fixed and one Investigating give the rows Fixed 3, then Investigating 1. Rows with
         * equal counts come in hash map order.
         */
        private void buildMonteCarloIncidentsStatusTable(Resource tableRes) {
            if (getCatalogModel().contains(null, KosTerms.occurredOn, tableRes)) {
                Table.Builder tableBuilder = new Table.Builder().addRow("Status", "Count");
                getCatalogModel().listSubjectsWithProperty(KosTerms.occurredOn, tableRes).toList().stream()
                        .map(incidentRes -> incidentRes.getProperty(MonteCarloKosTerms.hasMonteCarloIncidentFeedback))
                        .map(severity -> {
                            if (severity == null) {
                                return "No Status";
                            } else {
                                // Maps the statement's object back to its enum constant by
                                // matching term resources.
                                MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum incidentFeedback = reverseLookupEnum(severity.getObject().asResource());
                                return switch (incidentFeedback) {
                                    case False_Positive -> "False Positive";
                                    case Fixed -> "Fixed";
                                    case Expected -> "Expected";
                                    case Investigating -> "Investigating";
                                    case No_Action_Needed -> "No Action Needed";
                                    case Work_In_Progress -> "Work In Progress";
                                    case Anomaly_Normalized -> "Anomaly Normalized";
                                    case No_Status -> "No Status";
                                };
                            }
                        })
                        .collect(Collectors.toMap(Function.identity(), x -> 1, Integer::sum))
                        .entrySet().stream().sorted((a, b) -> b.getValue().compareTo(a.getValue()))
                        .forEach(entry -> tableBuilder.addRow(entry.getKey(), entry.getValue()));

                // The serialized markdown is stored as a literal property of the table resource.
                tableRes.addProperty(MonteCarloKosTerms.monteCarloIncidentsStatusTable, tableBuilder.build().serialize());
            }
        }

        /**
         * The first query only checks that at least one Investigating incident exists, so tables
         * without one get no header-only table. The second query builds the rows.
         */
        private void buildMonteCarloInvestigatingIncidentsTable(Resource tableRes) {
            if (getCatalogModel().listSubjectsWithProperty(KosTerms.occurredOn, tableRes)
                    .filterKeep(incidentRes -> incidentRes.hasProperty(MonteCarloKosTerms.hasMonteCarloIncidentFeedback,
                            MonteCarloKosTerms.MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING)).hasNext()) {
                Table.Builder tableBuilder = new Table.Builder().addRow("Name", "Opened", "Owner", "Severity", "Link");

                getCatalogModel().listSubjectsWithProperty(KosTerms.occurredOn, tableRes)
                        .filterKeep(incidentRes -> incidentRes.hasProperty(MonteCarloKosTerms.hasMonteCarloIncidentFeedback,
                                MonteCarloKosTerms.MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING))
                        .forEach(incidentRes -> tableBuilder
                                .addRow(RdfUtil.getStringLiteralProperty(incidentRes, KosTerms.title),
                                        RdfUtil.getStringLiteralProperty(incidentRes, KosTerms.incidentTime),
                                        RdfUtil.getStringLiteralProperty(incidentRes, MonteCarloKosTerms.ownerEmail),
                                        RdfUtil.getStringLiteralProperty(incidentRes, MonteCarloKosTerms.severity),
                                        new Link("Open In Monte Carlo", RdfUtil.getStringLiteralProperty(incidentRes, KosTerms.externalUrl))));

                tableRes.addProperty(MonteCarloKosTerms.monteCarloInvestigatingIncidentsTable, tableBuilder.build().serialize());
            }
        }

        /**
         * Lists every monitor linked to the table, with its title, created time and link.
         */
        private void buildMonteCarloMonitorsTable(Resource tableRes) {
            if (getCatalogModel().contains(null, KosTerms.monitorsResource, tableRes)) {
                Table.Builder tableBuilder = new Table.Builder().addRow("Name", "Created", "Link");

                getCatalogModel().listSubjectsWithProperty(KosTerms.monitorsResource, tableRes)
                        .forEach(monitorRes -> {
                            // Escape any pipe characters in the title to prevent breaking the markdown table
                            String title = escapePipes(RdfUtil.getStringLiteralProperty(monitorRes, KosTerms.title));
                            // Only the title is escaped. The other cells are written exactly as
                            // read.
                            tableBuilder.addRow(title,
                                    RdfUtil.getStringLiteralProperty(monitorRes, KosTerms.created),
                                    new Link("Open In Monte Carlo", RdfUtil.getStringLiteralProperty(monitorRes, KosTerms.externalUrl)));
                        });

                tableRes.addProperty(MonteCarloKosTerms.monteCarloMonitorsTable, tableBuilder.build().serialize());
            }
        }

        /**
         * this is a utility escape method that does minimal escaping to prevent breaking a table
         */
        private static String escapePipes(String input) {
            // A null input passes through unchanged.
            if (input == null) {
                return null;
            }
            // Example: a|b becomes a\|b, so the pipe no longer ends a markdown cell.
            return input.replace("|", "\\|");
        }


        /**
         * Maps the API monitor type to its catalog enum. The default branch warns using the
         * monitor title and returns null, which leaves the monitor type unset.
         */
        private MonteCarloKosTerms.MonteCarloMonitorTypeEnum mapMonitorType(String monitorDescriptor, UserDefinedMonitors monitorType) {
            MonteCarloKosTerms.MonteCarloMonitorTypeEnum ret;
            switch (monitorType) {
                // CATEGORIES maps to Dimension_Tracking and STATS to Field_Health_Monitor. These
                // names differ between the API and the catalog, unlike most cases here.
                case CATEGORIES -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Dimension_Tracking;
                case STATS -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Field_Health_Monitor;
                case JSON_SCHEMA -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.JSON_Schema_Monitor;
                case CUSTOM_SQL -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.SQL_Rule;
                case FIELD_QUALITY -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Field_Quality_Rule;
                case FRESHNESS -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Freshness_Rule;
                case TABLE_METRIC -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Table_Metric;
                case VOLUME -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Volume_Rule;
                case QUERY_PERF -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Query_Performance_Rule;
                case COMPARISON -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Comparison_Rule;
                case VALIDATION -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Validation;
                case SCHEMA -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Schema_Monitor;
                case METRIC_COMPARISON -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Metric_Comparison;
                case TABLE -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Table_Monitor;
                case AGENT -> ret = MonteCarloKosTerms.MonteCarloMonitorTypeEnum.Agent;
                default -> {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "An unknown or currently unsupported monitor type was encountered for monitor " + monitorDescriptor);
                    ret = null;
                }
            }
            return ret;
        }

        /**
         * Unlike mapMonitorType, an unmatched status returns null without a warning.
         */
        private MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum mapMonitorStatus(MonitorStatusType status) {
            MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum ret;
            switch (status) {
                case PAUSED -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Paused;
                case SNOOZED -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Snoozed;
                case SUCCESS -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Success;
                case ERROR -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Error;
                case MISCONFIGURED -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Misconfigured;
                case IN_PROGRESS -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.In_Progress;
                case IN_TRAINING -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.In_Training;
                case NO_STATUS -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.No_Status;
                case INSUFFICIENT_DATA -> ret = MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum.Insufficient_Data;
                default -> ret = null;
            }
            return ret;
        }

        /**
         * Returns null when the schedule type is missing. The switch expression has no default, so
         * it compiles only if every schedule type constant is listed.
         */
        private MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum mapMonitorScheduleType(ScheduleConfigOutput config) {
            if (config.getScheduleType() != null) {
                MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum ret = switch (config.getScheduleType()) {
                    case DYNAMIC -> MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum.Dynamic;
                    case MANUAL -> MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum.Manual;
                    case LOOSE -> MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum.Loose;
                    case FIXED -> MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum.Fixed;
                };
                return ret;
            }
            return null;
        }

        /**
         * HELPFUL and NOT_HELPFUL return null directly. Through Optional.map in collectIncidents,
         * that null ends up as No_Status, as does any unmatched value.
         */
        private MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum mapIncidentFeedback(IncidentModelFeedback feedback) {
            MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum ret;
            switch (feedback) {
                case FALSE_POSITIVE -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.False_Positive;
                case FIXED -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.Fixed;
                case EXPECTED -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.Expected;
                case INVESTIGATING -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.Investigating;
                case NO_ACTION_NEEDED -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.No_Action_Needed;
                case WORK_IN_PROGRESS -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.Work_In_Progress;
                case ANOMALY_NORMALIZED -> ret = MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.Anomaly_Normalized;
                case HELPFUL, NOT_HELPFUL -> {
                    return null;
                }
                default -> ret = null;
            }
            return ret;
        }

        /**
         * An unmatched type warns with the incident uuid and returns null, so the incident gets no
         * type.
         */
        private MonteCarloKosTerms.MonteCarloIncidentTypeEnum mapIncidentType(String incidentUuid, IncidentModelIncidentType type) {
            MonteCarloKosTerms.MonteCarloIncidentTypeEnum ret;
            switch (type) {
                case ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Anomalies;
                case SCHEMA_CHANGES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Schema_Changes;
                case JSON_SCHEMA_CHANGES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.JSON_Schema_Changes;
                case DELETED_TABLES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Deleted_Tables;
                case METRIC_ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Metric_Anomalies;
                case CUSTOM_RULE_ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Custom_Rule_Anomalies;
                case PERFORMANCE_ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Performance_Anomalies;
                case DBT_ERRORS -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.dbt_Errors;
                // PSEUDO_INTEGRATION_TEST maps to Pseudo_Anomalies. This is the only case here
                // whose names differ.
                case PSEUDO_INTEGRATION_TEST -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Pseudo_Anomalies;
                case ETL_ERRORS -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.ETL_Errors;
                case RULE_RUN_EXECUTION_ERROR -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Rule_Run_Execution_Error;
                case METRIC_COMPARISON_ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Metric_Comparison_Anomalies;
                case MERGED -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Merged;
                case AGENT_ANOMALIES -> ret = MonteCarloKosTerms.MonteCarloIncidentTypeEnum.Agent_Anomalies;
                default -> {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "An unknown or currently unsupported incident type was encountered for incident " + incidentUuid);
                    ret = null;
                }
            }
            return ret;
        }

        /**
         * Sub types arrive as strings and match only by exact constant name, so case matters:
         * volume_anomaly matches, while VOLUME_ANOMALY makes valueOf throw and is reported as
         * unknown. A recognized constant with no case here returns null without a warning.
         */
        private MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum mapIncidentSubType(String subType) {
            MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum ret = null;
            try {
                IncidentSubType subTypeEnum = IncidentSubType.valueOf(subType);
                ret = switch (subTypeEnum) {
                    case freshness_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Freshness_Anomaly;
                    case volume_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Volume_Anomaly;
                    case field_metrics_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Field_Metrics_Anomaly;
                    case dimension_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Dimension_Anomaly;
                    case unchanged_size -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Unchanged_Size;
                    case abnormal_size_change -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Abnormal_Size_Change;
                    case data_added -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Data_Added;
                    case data_removed -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Data_Removed;
                    case fields_added -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Fields_Added;
                    case fields_removed -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Fields_Removed;
                    case fields_changed -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Fields_Changed;
                    case dbt_model_error -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.dbt_Model_Error;
                    case dbt_test_failure -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.dbt_Test_Failure;
                    case dbt_test_warning -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.dbt_Test_Warning;
                    case dbt_snapshot_error -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.dbt_Snapshot_Error;
                    case dbt_seed_error -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.dbt_Seed_Error;
                    case freshness_sli_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Freshness_Sli_Rule_Breach;
                    case volume_sli_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Volume_Sli_Rule_Breach;
                    case json_fields_added -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Json_Fields_Added;
                    case json_fields_removed -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Json_Fields_Removed;
                    case json_schema_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Json_Schema_Rule_Breach;
                    case sql_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Sql_Rule_Breach;
                    case field_quality_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Field_Quality_Rule_Breach;
                    case validation_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Validation_Breach;
                    case airflow_dag_failure -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Airflow_DAG_Failure;
                    case databricks_job_failure -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Databricks_Job_Failure;
                    case adf_job_failure -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Adf_Job_Failure;
                    case comparison_rule_breach -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Comparison_Rule_Breach;
                    case metric_comparison_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Metric_Comparison_Anomaly;
                    case performance_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Performance_Anomaly;
                    case agent_anomaly -> MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum.Agent_Anomaly;
                    default -> null;
                };
            } catch (IllegalArgumentException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "An unknown or currently unsupported incident sub type was encountered: " + subType);
            }
            return ret;
        }

        /**
         * Scans all feedback enum values in order and returns null when no term equals the
         * resource.
         */
        private MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum reverseLookupEnum(Resource asResource) {
            return Arrays.stream(MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum.values())
                    .filter(e -> e.getTerm().equals(asResource))
                    .findFirst().orElse(null);
        }

        /**
         * Registers builders for four connection types. Each builder turns the project, dataset
         * and table id into database, schema and table names and returns the emitted table, or
         * null after a warning.
         */
        private Map<WarehouseModelConnectionType, Function<WarehouseTable, DatabaseTable>> buildDbTableGenerators() {
            Map<WarehouseModelConnectionType, Function<WarehouseTable, DatabaseTable>> dbTableGenerators = new HashMap<>();

            dbTableGenerators.put(WarehouseModelConnectionType.SNOWFLAKE, table -> {
                // Names pass through the Snowflake context's literal identifier converter before
                // minting.
                JdbcCollectorContext snowflakeContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(KosTerms.DB_TYPE_SNOWFLAKE);
                String dbName = snowflakeContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getProjectName());
                String schemaName = snowflakeContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getDataset());
                String tableName = snowflakeContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getTableId());

                // Only the first connection's identifiers are read. No connections gives an empty
                // list, which leads to the missing-account warning.
                List<ConnectionIdentifier> connectionIdentifiers = table.getWarehouse().getConnections().stream().findFirst()
                        .map(Connection::getConnectionIdentifiers).orElse(List.of());
                String account = fetchValueFromConnectionIdentifiers("account", connectionIdentifiers).orElse(null);
                if (account == null) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Unable to retrieve account for table with id " + table.getTableId() + "; unable to catalog table");
                    return null;
                }

                // Uses the default port for the type. The location is the account host plus that
                // port, and the hostname is the host alone.
                int port = DatabaseTypeUtil.getDatabaseTypeDefaultPort("snowflake");
                return generateTableWithDatabaseResources(
                        String.format("%s.snowflakecomputing.com:%d", account, port),
                        String.format("%s.snowflakecomputing.com", account),
                        port,
                        dbName, KosTerms.DB_TYPE_SNOWFLAKE, schemaName, tableName,
                        table.getTableType());
            });

            dbTableGenerators.put(WarehouseModelConnectionType.REDSHIFT, table -> {
                JdbcCollectorContext redshiftContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(KosTerms.DB_TYPE_REDSHIFT);
                String dbName = redshiftContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getProjectName());
                String schemaName = redshiftContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getDataset());
                String tableName = redshiftContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getTableId());

                List<ConnectionIdentifier> connectionIdentifiers = table.getWarehouse().getConnections().stream().findFirst()
                        .map(Connection::getConnectionIdentifiers).orElse(List.of());
                // Redshift reads the host identifier instead of an account.
                String hostname = fetchValueFromConnectionIdentifiers("host", connectionIdentifiers).orElse(null);
                if (hostname == null) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Unable to retrieve hostname for table with id " + table.getTableId() + "; unable to catalog table");
                    return null;
                }

                int port = DatabaseTypeUtil.getDatabaseTypeDefaultPort("redshift");
                return generateTableWithDatabaseResources(String.format("%s:%d", hostname, port), hostname, port,
                        dbName, KosTerms.DB_TYPE_REDSHIFT, schemaName, tableName,
                        table.getTableType());
            });

            // BigQuery has no host, port or schema here. The project name is the location, the
            // dataset becomes the database name, and the schema step and connection info are
            // skipped later.
            dbTableGenerators.put(WarehouseModelConnectionType.BIGQUERY, table ->
                    generateTableWithDatabaseResources(table.getProjectName(), null, null,
                            table.getDataset(), KosTerms.DB_TYPE_BIGQUERY,
                            null, table.getTableId(), table.getTableType()));

            // Data lake tables are supported only through Databricks connection types. Any
            // connection whose type is in databricksConnectionTypes qualifies, but the identifiers
            // are still taken from the first connection.
            dbTableGenerators.put(WarehouseModelConnectionType.DATA_LAKE, table -> {
                DatabaseTable ret = null;
                List<ConnectionModelType> connectionModelTypes = table.getWarehouse().getConnections().stream()
                        .map(Connection::getType).toList();
                Optional<ConnectionModelType> dataLakeType = connectionModelTypes.stream()
                        .filter(databricksConnectionTypes::contains).findAny();
                if (dataLakeType.isPresent()) {
                    JdbcCollectorContext databricksContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(KosTerms.DB_TYPE_DATABRICKS);
                    String dbName = databricksContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getProjectName());
                    String schemaName = databricksContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getDataset());
                    String tableName = databricksContext.getLiteralIdentifierConverter().convertLiteralIdentifier(table.getTableId());

                    // get() cannot fail here, because a matching type means the connection list is
                    // not empty.
                    List<ConnectionIdentifier> connectionIdentifiers = table.getWarehouse().getConnections().stream().findFirst().get().getConnectionIdentifiers();
                    Optional<String> host = fetchValueFromConnectionIdentifiers("databricks_workspace_url", connectionIdentifiers);
                    int port = DatabaseTypeUtil.getDatabaseTypeDefaultPort("databricks");
                    if (host.isPresent()) {
                        String hostname = host.get();

                        // A workspace URL that starts with http, in any case, is reduced to its
                        // host part, so the location becomes host:port. Any other value is used as
                        // given.
                        if (hostname.toLowerCase().startsWith("http")) {
                            URI test = URI.create(hostname);
                            hostname = test.getHost();
                        }

                        ret = generateTableWithDatabaseResources(String.format("%s:%d", hostname, port), hostname, port,
                                dbName, KosTerms.DB_TYPE_DATABRICKS, schemaName, tableName,
                                table.getTableType());
                    } else {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Unable to retrieve hostname for table with id " + table.getTableId() + "; unable to catalog table");
                    }
                } else if (!connectionModelTypes.isEmpty()){
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Table with id " + table.getTableId() + " has connection types " + connectionModelTypes.stream()
                                    .map(Enum::name).collect(Collectors.joining(",")) + " which are not currently supported; unable to catalog table");
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Table with id  " + table.getTableId() + " does not have any connection types; unable to catalog table");
                }
                return ret;
            });

            return dbTableGenerators;
        }

        /**
         * Returns the value of a connection identifier with the given key, or empty. If a key
         * repeats, findAny may return any of the matches.
         */
        private Optional<String> fetchValueFromConnectionIdentifiers(String key, List<ConnectionIdentifier> connectionIdentifiers) {
            return connectionIdentifiers.stream()
                    .filter(connectionIdentifier -> connectionIdentifier.getKey().equals(key))
                    .map(ConnectionIdentifier::getValue).findAny();
        }

        /**
         * Mints the table or view, the database, an optional schema, and either BigQuery or
         * connection-info resources, then links them. The database and table are emitted last so
         * every link is in place first. Example: tableType view gives a view, while null or TABLE
         * gives a table.
         */
        private DatabaseTable generateTableWithDatabaseResources(String location, String hostname, Integer port,
                                                                 String dbName, Resource dbType, String schemaName, String tableName, String tableType) {
            DatabaseTable databaseTable;
            if (TABLE_TYPE_VIEW.equalsIgnoreCase(tableType)) {
                databaseTable = kosGenerator.generateDatabaseView(config.getContext(), config.getSubContext(), location, dbName, schemaName,
                        tableName);
            } else {
                databaseTable = kosGenerator.generateDatabaseTable(config.getContext(), config.getSubContext(), location, dbName, schemaName,
                        tableName);
            }
            // localId holds the converted table name, not the full table id.
            databaseTable.localId(tableName);
            databaseTable.addToCatalog(getCatalogResource(), getCollectorResource());

            Database database = kosGenerator.generateDatabase(config.getContext(), config.getSubContext(), location, dbName);
            database.hasDatabaseType(dbType).localId(dbName);
            database.addToCatalog(getCatalogResource(), getCollectorResource());
            // The database links straight to the table, and also through the schema when there is
            // one.
            database.hasTable(databaseTable);

            // Only the BigQuery builder passes a null schema.
            if (schemaName != null) {
                DatabaseSchema databaseSchema = kosGenerator.generateDatabaseSchema(config.getContext(), config.getSubContext(), location,
                        dbName, schemaName);
                databaseSchema.localId(schemaName);
                databaseSchema.addToCatalog(getCatalogResource(), getCollectorResource());
                databaseSchema.hasTable(databaseTable);
                database.hasSchema(databaseSchema);
                databaseSchema.emit();
            }

            // BigQuery tables get a project and dataset hierarchy instead of connection info. The
            // dataset points back to the database through derivedFrom and to the table through
            // hasTable.
            if (KosTerms.DB_TYPE_BIGQUERY.equals(dbType)) {
                BigqueryProject bigQueryProject = bigQueryGenerator.generateBigqueryProject(location);
                // The project goes through the base-class addToCatalog helper instead of its own,
                // and it is not emitted here.
                Resource project = addToCatalog(bigQueryProject);
                catalogModel.add(project, KosTerms.localId, location);

                BigqueryDataset bigqueryDataset = bigQueryGenerator.generateBigqueryDataset(location, dbName);
                Resource datasetResource = bigqueryDataset.getWrappedResource();
                bigqueryDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                catalogModel.add(datasetResource, KosTerms.localId, dbName);
                catalogModel.add(project, BigQueryKosTerms.hasDataset, datasetResource);
                catalogModel.add(datasetResource, BigQueryKosTerms.derivedFrom, database.getWrappedResource());
                catalogModel.add(datasetResource, KosTerms.hasTable, databaseTable.getWrappedResource());
            } else {
                // Only BigQuery passes a null hostname and port, and BigQuery does not reach this
                // branch.
                addDatabaseConnectionInfoStatements(database.getWrappedResource(), dbName, hostname, port);
            }
            database.emit();
            databaseTable.emit();
            return databaseTable;
        }

        /**
         * Adds connection info only once per database resource. Later tables in the same database
         * leave the first blank node in place.
         */
        private void addDatabaseConnectionInfoStatements(Resource databaseResource, String dbName, String hostname, Integer port) {
            if (!catalogModel.contains(databaseResource, KosTerms.hasDatabaseConnectionInfo)) {
                Resource databaseConnectionResource = catalogModel.createResource();
                catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, dbName);
                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, hostname);
                addNullableIntLiteralToModel(databaseConnectionResource, KosTerms.databasePort, port);
            }
        }
    }

    /**
     * Builds a full session only to use its API client. Runs the health check, then checks the
     * primary response. It either returns null or throws.
     */
    @Override
    public KosDryRunResult dryRun(MonteCarloCollectorConfig config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        CollectorSession collectorSession = new CollectorSession(config);
        AbstractApi.ApiHealthCheck apiHealthCheck  = collectorSession.api.getApiHealthCheck();
        try {
            collectorSession.api.runHealthCheck(apiHealthCheck);
        } catch (CollectorException e) {
            // Rewrapped with a dry-run message. The original exception is not attached as the
            // cause.
            throw new CollectorException("Montecarlo collector dry run failed. Reason: " + e.getMessage());
        }
        // Health check responses are looked up by name, and the one named primary is checked.
        Response responseForHealthCheck = apiHealthCheck.getResponseForHealthCheck("primary");
        // Any status in the 2xx family counts as success. Anything else throws with the status
        // code.
        if(Response.Status.Family.SUCCESSFUL.equals(responseForHealthCheck.getStatusInfo().getFamily())) {
            eventReporter.reportInfo("Montecarlo collector dry run successful.");
        } else {
            throw new CollectorException("Montecarlo collector dry run failed. Status: " + responseForHealthCheck.getStatus());
        }
        return null;
    }

    /**
     * The mcon is form-encoded as UTF-8, so reserved characters become percent escapes and spaces
     * become plus signs.
     */
    @VisibleForTesting
    static String encodeOpenInMonteCarloUrl(WarehouseTable table) {
        return String.format("https://getmontecarlo.com/catalog/%s/table", URLEncoder.encode(table.getMcon(), StandardCharsets.UTF_8));
    }

    /**
     * Connection types that the data lake builder accepts as Databricks.
     */
    private final static List<ConnectionModelType> databricksConnectionTypes = List.of(ConnectionModelType.DATABRICKS_DELTA,
            ConnectionModelType.DATABRICKS_METASTORE,
            ConnectionModelType.DATABRICKS_METASTORE_SQL_WAREHOUSE,
            ConnectionModelType.DATABRICKS_SQL_WAREHOUSE);

    @Override
    protected final String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected final String getCollectorCategory() {
        return "Monte Carlo";
    }
}
