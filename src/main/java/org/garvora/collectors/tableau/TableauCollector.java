package org.garvora.collectors.tableau;

import com.google.common.annotations.VisibleForTesting;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.sparql.vocabulary.FOAF;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.KosTerms.StatefulGenerator;
import org.garvora.TableauKosTerms;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.parsing.AbstractSelectExpression;
import org.garvora.collectors.jdbc.parsing.AllTableColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.tableau.TableauCollectorConfig.Exclusion;
import org.garvora.collectors.tableau.api.AuthResponse;
import org.garvora.collectors.tableau.api.AuthResponse.Credentials;
import org.garvora.collectors.tableau.api.TableauApi;
import org.garvora.collectors.tableau.api.TableauJWTGenerator;
import org.garvora.collectors.tableau.model.BinField;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.Column;
import org.garvora.collectors.tableau.model.ColumnField;
import org.garvora.collectors.tableau.model.CombinedField;
import org.garvora.collectors.tableau.model.CompositeField;
import org.garvora.collectors.tableau.model.CustomSQLTable;
import org.garvora.collectors.tableau.model.DataSource;
import org.garvora.collectors.tableau.model.DataSourcesContainer;
import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.DatabaseServer;
import org.garvora.collectors.tableau.model.DatabaseTable;
import org.garvora.collectors.tableau.model.DatasourceField;
import org.garvora.collectors.tableau.model.DatasourceFieldRelationship;
import org.garvora.collectors.tableau.model.EmbeddedDatasource;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.GroupField;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.LegacyIdentifiableObject;
import org.garvora.collectors.tableau.model.Metric;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.PublishedDatasource;
import org.garvora.collectors.tableau.model.SheetDashboardAssociation;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.Table;
import org.garvora.collectors.tableau.model.TableauDatabaseTypeUtil;
import org.garvora.collectors.tableau.model.TableauObject;
import org.garvora.collectors.tableau.model.TableauTypedField;
import org.garvora.collectors.tableau.model.Tag;
import org.garvora.collectors.tableau.model.Tags;
import org.garvora.collectors.tableau.model.Usage;
import org.garvora.collectors.tableau.model.User;
import org.garvora.collectors.tableau.model.View;
import org.garvora.collectors.tableau.model.ViewState;
import org.garvora.collectors.tableau.model.Workbook;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;

/**
 * Talks to the Tableau REST API (Tableau Server or Tableau Online) and catalogs
 * the harvested metadata.
 */

@Slf4j
public class TableauCollector extends AbstractBaseKosCollector<TableauCollectorConfig> {

    /**
     * Returned by both getCollectorCategory and getCollectorName at the end of the class, so
     * changing it changes both the category and the name reported for this collector.
     */
    static final String COLLECTOR_NAME = "Tableau";

    /**
     * Matches five runs of ASCII letters or digits joined by four hyphens. matchesLuidPattern also
     * requires exactly 36 characters, which the 8-4-4-4-12 layout meets (32 characters plus 4
     * hyphens). A configured site identifier that matches is treated as a LUID, so
     * authenticateBaseSite signs in to the default site instead of sending it as a content URL.
     */
    private static final Pattern LUID_PATTERN = Pattern.compile("^([a-zA-Z0-9]+-){4}[a-zA-Z0-9]+$");

    public TableauCollector(@NonNull final Model model) {
        super(model);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers the Tableau KOS canonical prefixes together with a foaf prefix; foaf terms are
        // written by getTableauUserResource for an owner's mailbox and full name.
        setNamespacePrefixes(TableauKosTerms.CANONICAL_NS_MAP,
                Map.of("foaf", "http://xmlns.com/foaf/0.1/"));
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The individuals for this collector's ontology come from the named Turtle file, loaded
        // through the base class helper.
        return getCollectorOntologyIndividualsInFile("tableau-collector-ontology-individuals.ttl");
    }

    /**
     * Checks connectivity and authentication without a full harvest on the Online path; the Server
     * path goes through authenticateTableauServerCatalogSites, which checks each site's token when
     * config.isDryRun() is true and otherwise catalogs each site. The reporter here logs through
     * Logback for this class instead of using getEventReporter().
     */
    @Override
    public KosDryRunResult dryRun(TableauCollectorConfig config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        try {
            TableauApi api = new TableauApi(config, eventReporter);
            // Selects the same branch as collectDetail, so a dry run exercises the same
            // authentication route as a real harvest.
            if (api.isTableauOnline()) {
                AuthResponse authResponse = authenticateTableauOnline(config, api);
                if (authResponse != null) {
                    Credentials authResponseCredentials = authResponse.getCredentials();
                    // Reached only when authenticateTableauOnline returned a response; with a null
                    // response and no dry-run flag on the config, the failure has only been
                    // reported as a warning and nothing is logged here.
                    eventReporter.reportStatusUpdateInfo("Dry run passed. Successfully authenticated to Tableau Online site " + authResponseCredentials.getSite().getContentUrl());
                }
            } else {
                // Tableau Server workflow. Look at other sites
                authenticateTableauServerCatalogSites(api, new ArrayList<>(config.getExclusions()), config, mintFactory);
                eventReporter.reportStatusUpdateInfo("Dry run passed.");
            }
            // Success returns null; failure is signalled only through the CollectorException
            // thrown below.
            return null; // The dry run produces no result object
        } catch (Exception e) {
            // Any exception is rewrapped with a "Dry run failed:" prefix and the original as its
            // cause. This includes the RuntimeException for a missing token and the
            // CollectorException that logWarningsOrThrowException throws when the config reports a
            // dry run.
            throw new CollectorException("Dry run failed: " + e.getMessage(), e);
        }
    }

    /**
     * Main harvest entry. It builds the client, validates the API version, logs the connection
     * target, reports skipped images and risky exclusions, then authenticates and catalogs one
     * site (Online) or every matching site (Server). The only exception handled here is
     * MalformedURLException.
     */
    @Override
    protected void collectDetail(TableauCollectorConfig config, MintFactory mintFactory) {
        config.checkOptions(getEventReporter());
        final String configuredBaseUrl = config.getApiBaseUrl();
        try {
            TableauApi api = new TableauApi(config, getEventReporter());
            // The parsed URL is used only in the connection log line. A malformed base URL jumps
            // to the catch below, which ends the harvest with a warning before the version check
            // and authentication run.
            URL baseUrl = new URL(configuredBaseUrl);
            boolean tableauOnline = api.isTableauOnline();
            // On a dry run an unsupported version throws; a normal harvest only warns and carries
            // on.
            validateApiVersion(api, config);
            logConnectionMessage(tableauOnline, baseUrl, config);

            // Check the skip images option and log an info message if it's set
            if (!config.isCatalogImages()) {
                getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration,
                        "Skipping collection of view images because the 'tableau-skip-images' option was true " +
                        "(catalog will not contain previewImage information)");
            }

            // A mutable copy of the configured exclusions; this copy is what every later phase
            // consults.
            ArrayList<Exclusion> exclusions = new ArrayList<>(config.getExclusions());
            writeExclusionWarningLogMessages(exclusions);
            if (tableauOnline) {
                // Tableau Online workflow. Only the configured site is cataloged
                AuthResponse authResponse = authenticateTableauOnline(config, api);
                if (authResponse != null) {
                    Credentials authResponseCredentials = authResponse.getCredentials();
                    catalogSite(api, authResponseCredentials.getSite(), exclusions, config, mintFactory);
                }
            } else {
                // Tableau Server workflow. Look at other sites
                authenticateTableauServerCatalogSites(api, exclusions, config, mintFactory);
            }
        } catch (final MalformedURLException mue) {
            getEventReporter().reportWarning("Tableau base URL " + configuredBaseUrl
                        + " is not a valid URL. Unable to harvest metadata from Tableau");
        }
    }

    /**
     * Primary site metadata collection logic. 
     * @param api API client used to interact with Tableau REST API
     * @param site The site being cataloged
     * @param exclusions List of object types to be excluded from the cataloging logic.
     * @param config Tableau collector config options
     * @param mintFactory factory for IRIs, sharing an internal cache of minted IRIs
     */
    private void catalogSite(
            TableauApi api,
            Site site,
            List<Exclusion> exclusions,
            TableauCollectorConfig config,
            MintFactory mintFactory
    ) {
        // Get configuration options for project filtering
        List<String> selectedProjectIdentifiers = config.getProjectIdentifiers();
        // Either list being non-empty turns on project filtering. For example, an empty include
        // list and an exclude list with one project still filters, and every API call below is
        // then scoped to the filtered projects.
        List<String> excludedProjectIdentifiers = config.getExcludedProjectIdentifiers();
        // Matters only when no project filter is set: it then stops the full project listing,
        // which leaves the project list empty (see below).
        boolean catalogPersonalSpaceWorkbooks = config.isCatalogPersonalSpaceWorkbooks();

        // Determine if we're filtering projects (included or excluded projects specified)
        boolean filterProjects = !selectedProjectIdentifiers.isEmpty() || !excludedProjectIdentifiers.isEmpty();

        // The status line shows only the included identifiers, even when only exclusions are set.
        getEventReporter().reportStatusUpdateInfo("Cataloging site " + site.getDisplayName() + ": "
                + (filterProjects
                ? "Filtering for project: " + selectedProjectIdentifiers
                : "All projects"));

        // Debug logging for project filtering configuration
        if (filterProjects) {
            log.debug("Project filtering enabled with: included=%s, excluded=%s, filterDescendantProjects=%s"
                    .formatted(selectedProjectIdentifiers, excludedProjectIdentifiers,
                            config.isFilterDescendantProjects()));
        }



        // Get all projects and then filter them according to user configuration
        List<Project> projects = Collections.emptyList();
        // Three cases set the project list. Filtering uses the API's filtered list. No filtering
        // without the personal-space option lists every project of the site. No filtering with the
        // option leaves the list empty, and that empty list is what getWorkbooks, getViews and
        // getMetrics receive and what the project loop iterates; workbooks and views still catalog
        // their own projects through associateProjectResource.
        if (filterProjects) {
            // The unfiltered list is fetched here only to log its size; the filtered call below is
            // what drives cataloging.
            final List<Project> allProjects = api.getProjects(site.getId());
            log.debug("Retrieved %d total projects from site".formatted(allProjects.size()));
        
            // The include list, the exclude list and the descendant flag are all passed to the
            // API, which returns the projects to catalog.
            projects = api.getProjects(site.getId(), selectedProjectIdentifiers, excludedProjectIdentifiers, config.isFilterDescendantProjects());
            // An empty filtered result ends the site with a configuration warning before anything
            // from the site is written.
            if (projects.isEmpty()) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                        "Combination of included/excluded projects resulted in no projects to catalog within site "
                                + site.getId() + " at api url " + config.getApiBaseUrl(),
                        "Please validate passed in arguments and that the user has access to the project(s).", null,
                        this.getClass());
                return;
            }
        } else if(!catalogPersonalSpaceWorkbooks) {
            // No filter and no personal-space request: every project of the site is in scope.
            projects = api.getProjects(site.getId());
        }

        List<String> projectNames = projects.stream().map(project -> project.getName() + "(" + project.getId() + ")")
                .toList();
        getEventReporter().reportInfo("Cataloging project(s) " + projectNames + " within site " + site.getDisplayName());

        // Each InstrumentationUtil.start in this method is closed by an end after its phase, so
        // the timing brackets nest one at a time and must stay paired when phases are moved.
        InstrumentationUtil.start("harvesting workbooks");
        List<Workbook> workbooks = api.getWorkbooks(site, projects, config);
        // Filled only by the project loop further down, after workbooks and views are cataloged.
        // Until then every associateProjectResource lookup misses and catalogs the project itself;
        // that lands on the same IRI catalogProject gives it later, because project IRIs depend
        // only on the IRI base, prefix and ID.
        Map<String, Resource> projectResourceMap = new HashMap<>(); // Map of Tableau project ID to Jena Resource object
        Map<String, Pair<Workbook, Resource>> workbookMap = new HashMap<>(); // Map of workbook ID to Pair of Workbook
                                                                             // object and Jena Resource object
        workbooks.forEach(workbook -> {
            // Writes the workbook's properties, owner, tags and project link; the returned
            // resource is what views, embedded data sources and custom SQL tables attach to later.
            Resource workbookResource = catalogWorkbook(config, workbook, projectResourceMap, mintFactory);
            // Keyed by workbook.getId(). Its key set is also the list handed to
            // getEmbeddedDatasources, and published views look up their workbook here by the same
            // ID.
            workbookMap.put(workbook.getId(), Pair.of(workbook, workbookResource));
        });
        InstrumentationUtil.end();

        InstrumentationUtil.start("harvesting views");
        // Images are fetched with the views only when catalogImages is set; the project list
        // limits which views are returned.
        List<View> publishedViews = api.getViews(site, config.isCatalogImages(), projects); // getViews call also fetches preview image
        
        List<View> views;
        // Unpublished sheets and dashboards come from the already-harvested workbooks and are
        // appended after the published views unless excludeUnpublishedViews is set.
        if (!config.isExcludeUnpublishedViews()) {
            views = new ArrayList<>(publishedViews);
            List<View> unpublishedViews = api.getUnpublishedViewsForWorkbooks(workbooks); // get unpublished sheet/dashboard objects for workbooks
            views.addAll(unpublishedViews);
        } else {
            log.debug("Excluding unpublished views as per configuration");
            views = new ArrayList<>(publishedViews);
        }

        // Holds both view IDs and view LUIDs as keys, so lookups from metrics, fields and table
        // relationships can use either.
        Map<String, Resource> viewResourceMap = new HashMap<>(); // Map of sheet ID or dashboard ID to Jena Resource object

        // A Dashboard exclusion drops only sheetType "dashboard" and a View exclusion drops only
        // "view"; any other sheet type passes both filters. Dropped views get no resource, so
        // every later link to them is skipped.
        views.stream()
            .filter(view -> !exclusions.contains(Exclusion.Dashboard) || !"dashboard".equals(view.getSheetType()))
            .filter(view -> !exclusions.contains(Exclusion.View) || !"view".equals(view.getSheetType()))
            .forEach(view -> {
                Resource viewResource = catalogView(config, view, site, workbookMap, projectResourceMap, mintFactory);
                viewResourceMap.put(view.getId(), viewResource);

                // Ensure that the luid is also mapped to the view resource
                if (StringUtils.isNotBlank(view.getLuid())) {
                    viewResourceMap.put(view.getLuid(), viewResource);
                }
            }
        );
        InstrumentationUtil.end();

        // Projects with a parent are remembered so the parent relationship can be resolved below
        Map<Project, Resource> projectsWithParent = new HashMap<>();
        // Projects are cataloged after workbooks and views. Because catalogProject is
        // deterministic, a project already created through associateProjectResource is written
        // again onto the same resource and registered here.
        projects.forEach(project -> {
            Resource projectResource = catalogProject(config, project);
            projectResourceMap.put(project.getId(), projectResource);

            // Only child projects are kept, so that parent links can be resolved once every
            // selected project is in projectResourceMap.
            if (project.getParentProjectId() != null) {
                projectsWithParent.put(project, projectResource);
            }
        });

        // warn user about duplicate project names when user queries by name, as tableau manages project
        // by unique id
        Set<String> encounteredNames = new HashSet<>(); 
        // The first project with a name is added to the set and each later one with that name logs
        // a warning. Example: three selected projects named "Sales" produce two warnings.
        projects.forEach(p -> {
            String projectName = p.getName();
            if (encounteredNames.contains(projectName)) {
                log.warn(("This tableau site/instance has multiple included projects with the name %s."
                        + " This will likely cause issues with filtering of objects for cataloging,"
                        + " like published data sources.")
                        .formatted(projectName));
            }
            encounteredNames.add(projectName);
        });

        // Runs after the loop above so that a parent that is also selected is found in the map.
        // Otherwise getParentResourceForProject may fetch and catalog the parent when filtering is
        // on. The containsInnerProject link points from parent to child.
        projectsWithParent.keySet().forEach(project -> {
            Resource parentResource = getParentResourceForProject(api, site, config, excludedProjectIdentifiers, filterProjects, projectResourceMap, project);
            if (parentResource != null) {
                getCatalogModel().add(parentResource, TableauKosTerms.containsInnerProject, projectsWithParent.get(project));
            }
        });

        // Catalog sheet/dashboard relationships
        List<SheetDashboardAssociation> sheetDashboardAssociations = api.getSheetDashboardAssociations();
        // Keyed by the sheet LUID when both LUIDs are present, otherwise by the sheet ID when both
        // IDs are present. An association with neither complete pair is dropped, and several
        // associations for one sheet share a list.
        Map<String, List<SheetDashboardAssociation>> sheetDashboardAssociationMap = new HashMap<>();
        sheetDashboardAssociations.forEach(association -> {
            // Most sheets will have both an ID and LUID
            if (StringUtils.isNotBlank(association.getSheetLuid()) && StringUtils.isNotBlank(association.getDashboardLuid())) {
                sheetDashboardAssociationMap.computeIfAbsent(association.getSheetLuid(), k -> new ArrayList<>())
                        .add(association);
            } 
            // Fall back to the sheet and dashboard IDs if we do not have LUIDs
            else if (StringUtils.isNotBlank(association.getSheetId()) && StringUtils.isNotBlank(association.getDashboardId())) {
                sheetDashboardAssociationMap.computeIfAbsent(association.getSheetId(), k -> new ArrayList<>())
                        .add(association);
            }
        });

        // Only views that survived the exclusion filters are linked. The association lookup uses
        // view.getId(), so only associations stored under a key equal to the view's ID are found.
        views.stream()
            // Only include views that are present in viewResourceMap
            .filter(view -> viewResourceMap.containsKey(view.getId()))
            .forEach(view -> {
                // A sheet may have more than one dashboard association, loop through each
                List<SheetDashboardAssociation> associations = sheetDashboardAssociationMap.get(view.getId());
                if (associations != null) {
                    associations.forEach(association -> {
                        Resource viewResource = viewResourceMap.get(view.getId());
                        // The dashboard is tried by ID first and then by LUID; viewResourceMap
                        // holds both keys for each cataloged view.
                        Resource dashboardResource = viewResourceMap.get(association.getDashboardId());

                        // Fall back to the dashboard luid if not found by id
                        if (dashboardResource == null && StringUtils.isNotBlank(association.getDashboardLuid())) {
                            dashboardResource = viewResourceMap.get(association.getDashboardLuid());
                        }

                        if (dashboardResource != null) {
                            // The link runs from the dashboard to the sheet it embeds. A dashboard
                            // that was excluded or not harvested is skipped with a debug log
                            // instead of a warning.
                            getCatalogModel().add(dashboardResource, TableauKosTerms.embedsView, viewResource);
                        } else {
                            log.debug("Dashboard not found in viewResourceMap for embedsView relationship: "
                                + "viewId={}, dashboardId={}, dashboardLuid={}",
                                view.getId(), association.getDashboardId(), association.getDashboardLuid());
                        }
                    });
                }
            });

        // Metrics use viewResourceMap to link to their underlying view, so they must be cataloged
        // after the views.
        if (!exclusions.contains(Exclusion.Metric)) {
            api.getMetrics(site, projects).forEach(metric ->
                catalogMetric(config, api, metric, viewResourceMap)
            );
        } else {
            log.info("Metrics were excluded, skipping");
        }
        InstrumentationUtil.start("harvesting datasources");
        // A null project list means published data sources are not restricted by project; it is
        // passed only when no project filter is active.
        DataSourcesContainer dataSourcesContainer = catalogDataSources(config, site, api, workbookMap, projectResourceMap, exclusions, filterProjects? projects : null);
        InstrumentationUtil.end();

        // With no data sources at all, the database, field, custom SQL and table-to-view phases
        // are skipped entirely, since each of them starts from data source references.
        if (dataSourcesContainer.getEmbeddedDatasources().isEmpty() && dataSourcesContainer.getPublishedDatasources().isEmpty()) {
            log.debug("No data sources found, so no datasource/database/field information will be harvested");
        } else {
            getEventReporter().reportStatusUpdateInfo("Cataloging datasource information");
            log.debug("Embedded datasources: %s".formatted(
                    dataSourcesContainer.getEmbeddedDatasources().stream().map(IdentifiableObject::getId)
                            .toList()));
            log.debug("Published datasources: %s".formatted(
                    dataSourcesContainer.getPublishedDatasources().stream().map(IdentifiableObject::getId)
                            .toList()));
            log.debug("Database luids referenced by these datasources: %s".formatted(dataSourcesContainer.getReferencedDatabaseLuids()));

            InstrumentationUtil.start("harvesting databases");
            // Passes the database LUIDs the data sources refer to. With filtering on,
            // catalogDatabases only coins IRIs for databases outside that set and writes nothing
            // about them.
            AllDatabasesCatalogingResult databaseCatalogingResult =
                    catalogDatabases(api, dataSourcesContainer.getReferencedDatabaseLuids(), exclusions, filterProjects, config, mintFactory); // Map of Tableau database ID to
                                                                          // corresponding table IRIs
            InstrumentationUtil.end();

            // Get field info
            InstrumentationUtil.start("harvesting fields");
            getEventReporter().reportStatusUpdateInfo("Retrieving datasource to field relationships");
            // Relationships are fetched once and used twice: to scope column fields when
            // filtering, and to write datasource-to-field links below.
            List<DatasourceFieldRelationship> datasourceFields = getDatasourceFieldRelationships(api, dataSourcesContainer, filterProjects);

            getEventReporter().reportStatusUpdateInfo("Cataloging fields");
            Map<String, Field> fieldMap;
            // With filtering, the field harvests are scoped by the datasource relationships and
            // the cataloged views. Without it, both arguments are empty lists.
            if (filterProjects) {
                fieldMap = catalogFields(api, config, databaseCatalogingResult, viewResourceMap, exclusions, datasourceFields, views);
            } else {
                fieldMap = catalogFields(api, config, databaseCatalogingResult, viewResourceMap, exclusions, Collections.emptyList(), Collections.emptyList());
            }
            
            getEventReporter().reportStatusUpdateInfo("Cataloging datasource to field relationships");
            // An empty field map means every field type was excluded or none were found, so there
            // is nothing for a data source to contain.
            if (!fieldMap.isEmpty()) {
                    catalogDatasourceFieldRelationships(config, datasourceFields, fieldMap, dataSourcesContainer, exclusions);
            }
            InstrumentationUtil.end();


            // Custom sql tables and their relationship to fields and workbooks
            InstrumentationUtil.start("harvesting custom sql tables");
            getEventReporter().reportStatusUpdateInfo("Cataloging custom SQL tables");
            // Maps custom SQL table ID to its resource; the table-to-view step below needs it to
            // resolve tables of type "CustomSQLTable".
            Map<String, Resource> customSQLTableResourceMap = catalogCustomSQLTables(api, config, databaseCatalogingResult, exclusions, workbookMap, projectResourceMap);
            InstrumentationUtil.end();

            // view to table relationships
            InstrumentationUtil.start("harvesting table view relationships");
            getEventReporter().reportStatusUpdateInfo("Cataloging table to view relationships");
            // Runs last because it needs the custom SQL tables, the database tables and the views
            // to already have resources.
            catalogTableViewRelationships(api, customSQLTableResourceMap, databaseCatalogingResult, viewResourceMap, filterProjects);

            InstrumentationUtil.end();

        }
    }

    /**
     * Authenticate to every accessible site that matches the configured site identifier, and catalog each
     * (or, on a dry run, only check authentication).
     * @param api Tableau REST API client
     * @param exclusions List of data types to be filtered out from the catalog as configured by exclusion arguments.
     * @param configuration Collector configuration containing authentication and processing options
     * @param mintFactory factory for IRIs, sharing an internal cache of minted IRIs
     */
    private void authenticateTableauServerCatalogSites(
            TableauApi api,
            List<Exclusion> exclusions,
            TableauCollectorConfig configuration,
            MintFactory mintFactory
    ) {
        // A null identifier lets every site the session can list pass the filter below.
        final String siteIdentifier = configuration.getSiteIdentifier();

        // The base site sign-in gives a session from which getSites can list sites; a null auth
        // response after it means that sign-in failed.
        authenticateBaseSite(api, configuration);
        final AuthResponse authResponse = api.getAuthResponse();
        if (authResponse != null) {
            // Catalog for whatever site we have access to as long as site is included in the site filter
            api.getSites()
                    .stream()
                    .filter(site -> {
                        // The match is exact and case-sensitive against site ID or name. Example:
                        // identifier "finance" matches a site named "finance" but not "Finance".
                        return siteIdentifier == null || siteIdentifier.equals(site.getId()) || siteIdentifier.equals(site.getName());
                    })
                    .forEach(site -> {
                        // Each site gets a fresh sign-in using its content URL, and the session
                        // from this call is the one catalogSite works with.
                        handleAuthentication(configuration, api, site.getContentUrl());

                        // On a dry run, a missing response, missing credentials or missing token
                        // throws, which stops the loop at the first site that fails.
                        if (configuration.isDryRun()) {
                            // For dry-run, just check authentication instead
                            final AuthResponse currentAuthResponse = api.getAuthResponse();
                            if (currentAuthResponse == null || 
                                currentAuthResponse.getCredentials() == null || 
                                currentAuthResponse.getCredentials().getToken() == null) {
                                throw new RuntimeException("Tableau API is not authenticated, unable to access API endpoints");
                            }
                            getEventReporter().reportStatusUpdateInfo("Successfully authenticated to site " +
                                    currentAuthResponse.getCredentials().getSite().getContentUrl());
                        } else {
                            catalogSite(api, site, exclusions, configuration, mintFactory);
                        }
            });
        } else {
            // On a dry run this message is thrown as a CollectorException; otherwise it is only a
            // warning and no site is cataloged.
            final String msg = "Error authenticating to REST API at Tableau. Tableau username/password may be incorrect, or tableau-site option may not represent a valid/accessible Tableau tenant/site";
            logWarningsOrThrowException(CollectorExecutionMessageTypeEnum.Authentication,
                        msg, configuration);
        }
    }

    /**
     * Signs in by the configured auth type and returns nothing; every caller checks the outcome
     * through api.getAuthResponse(). A blank site identifier selects the API overloads without a
     * site argument, which the callers use for the default site.
     */
    private void handleAuthentication(TableauCollectorConfig config, TableauApi api, String siteIdentifier) {
        getEventReporter().reportStatusUpdateInfo("Authenticating to Tableau site " +
                                (siteIdentifier != null ? siteIdentifier : "(default)") +
                                " using " + config.getAuthType() + " authentication");

        switch (config.getAuthType()) {
            // Handle JWT Authentication by generating JWT Token
            case JWT -> {
                // A JWT is generated for the configured username with the configured expiration in
                // minutes, then exchanged for a session below.
                TableauJWTGenerator jwtGen = new TableauJWTGenerator(config, getEventReporter());
                String jwtToken = jwtGen.generateJWTToken(
                        config.getUsername(),
                        config.getJwtTokenExpirationMinutes()
                );
                // Authenticate using JWT Token returned by the generator
                if (StringUtils.isNotBlank(siteIdentifier)) {
                    api.authWithJwt(jwtToken, siteIdentifier);
                } else {
                    api.authWithJwt(jwtToken);
                }
            }
            // PAT and Username and Password use the same workflow
            case PAT, USERNAME_PASSWORD -> {
                // Username, password, PAT name and PAT secret are all passed together for both
                // auth types.
                if (StringUtils.isNotBlank(siteIdentifier)) {
                    api.auth(config.getUsername(), config.getPassword(),
                             config.getPersonalAccessTokenName(), config.getPersonalAccessTokenSecret(), siteIdentifier);
                } else {
                    api.auth(config.getUsername(), config.getPassword(),
                             config.getPersonalAccessTokenName(), config.getPersonalAccessTokenSecret());
                }
            }
            // An unknown auth type only warns. No exception is thrown, so the failure shows up
            // only through api.getAuthResponse() in the caller.
            default -> getEventReporter().reportWarning("No valid authentication type found, unable to authenticate to Tableau");
        }
    }

    /**
     * Skips null, empty and whitespace-only strings, so a blank description adds no triple.
     */
    private void addNonBlankStringLiteralToModel(Resource s, Property p, String o) {
        if (StringUtils.isNotBlank(o)) {
            getCatalogModel().add(s, p, o);
        }
    }

    /**
     * Writes the project as a TableauProject with its ID and name, plus a description when it is
     * not blank. It does not register the result in projectResourceMap; callers do that when they
     * need the lookup.
     */
    @VisibleForTesting
    Resource catalogProject(TableauCollectorConfig config, Project project) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Project " + project.toLogString());
        final Resource projectResource = catalogTableauObject(config, project, project.getId(),
                project.getName(), TableauKosTerms.TableauProject);
        addNonBlankStringLiteralToModel(projectResource, KosTerms.description, project.getDescription());

        return projectResource;
    }

    /**
     * Writes one workbook: type, description, owner, created and updated times, last revision
     * details, external URL, project link and tags. The returned resource is what catalogSite
     * stores in workbookMap.
     */
    @VisibleForTesting
    Resource catalogWorkbook(TableauCollectorConfig config, Workbook workbook, Map<String, Resource> projectResourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Workbook " + workbook.toLogString());
        final Resource workbookResource = catalogTableauObject(config, workbook, TableauKosTerms.TableauWorkbook);
        addNonBlankStringLiteralToModel(workbookResource, KosTerms.description, workbook.getDescription());
        // getTableauUserResource creates a new blank node on each call, so two workbooks with the
        // same owner get two separate agent nodes with identical properties.
        addNullableResourceToModel(workbookResource, KosTerms.hasOwner, getTableauUserResource(workbook.getOwner()));

        addNullableDateTimeLiteralToModel(workbookResource, KosTerms.created, workbook.getCreatedAt());
        addNullableDateTimeLiteralToModel(workbookResource, KosTerms.lastModified, workbook.getUpdatedAt());
        
        addNullableStringLiteralToModel(workbookResource, TableauKosTerms.lastRevisionPublishedBy,
                workbook.getLastRevisionPublishedBy());
        addNullableDateTimeLiteralToModel(workbookResource, TableauKosTerms.lastRevisionPublishedAt,
                workbook.getLastRevisionPublishedAt());
        addNullableStringLiteralToModel(workbookResource, TableauKosTerms.lastRevisionVersion,
                workbook.getLastRevisionVersion());

        // Null when the webpage URL cannot be rebuilt as a valid URL; makeWorkbookExternalUrl has
        // already warned in that case.
        final Literal workbookExternalUrl = makeWorkbookExternalUrl(config, workbook);
        if (workbookExternalUrl != null) {
            getCatalogModel().add(workbookResource, KosTerms.externalUrl, workbookExternalUrl);
        }

        // projectResourceMap is still empty when catalogSite catalogs workbooks, so this catalogs
        // the owning project directly.
        associateProjectResource(config, workbook.getProject(), workbookResource, projectResourceMap);

        addTags(config, workbook.getTags(), workbookResource, mintFactory);

        return workbookResource;
    }

    /**
     * Writes one sheet or dashboard and links it to its workbook. Published views also get owner,
     * URL, statistics, project, tags and images; unpublished ones get only type, published state,
     * timestamps and the workbook link.
     */
    @VisibleForTesting
    Resource catalogView(TableauCollectorConfig config, View view, Site site,
            Map<String, Pair<Workbook, Resource>> workbookMap, Map<String, Resource> projectResourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging (" + view.getState() + ") view (" + view.getSheetType() + "): " + view.getId());
        final Resource resource;
        final Property containsPredicate;
        // Only sheetType "view" becomes a TableauView; every other value, null included, is
        // cataloged as a dashboard with containsDashboard.
        if ("view".equals(view.getSheetType())) {
            // Catalog view that is a sheet
            resource = catalogTableauObject(config, view, TableauKosTerms.TableauView);
            containsPredicate = TableauKosTerms.containsView;
        } else {
            // Catalog view that is a dashboard
            resource = catalogTableauObject(config, view, TableauKosTerms.TableauDashboard);
            containsPredicate = TableauKosTerms.containsDashboard;
        }

        // Anything other than ViewState.Unpublished is recorded as published.
        getCatalogModel().add(resource, TableauKosTerms.hasPublishedState,
                view.getState().equals(ViewState.Unpublished)
                        ? TableauKosTerms.TABLEAU_VIEW_STATE_UNPUBLISHED
                        : TableauKosTerms.TABLEAU_VIEW_STATE_PUBLISHED);
        addNullableDateTimeLiteralToModel(resource, KosTerms.created, view.getCreatedAt());
        addNullableDateTimeLiteralToModel(resource, KosTerms.lastModified, view.getUpdatedAt());


        final String workbookId;
        // Published views find their workbook by the workbook's ID and unpublished views by its
        // LUID, because that is what each harvest supplies as the workbookMap key.
        if (view.getState().equals(ViewState.Published)) {
            catalogPublishedViewDetails(config, view, site, workbookMap, projectResourceMap, resource, mintFactory);
            workbookId = view.getWorkbook().getId();
        } else {
            workbookId = view.getWorkbook().getLuid();
        }

        addWorkbookViewRelationship(workbookId, workbookMap, resource, containsPredicate, view);
        return resource;
    }

    private void catalogPublishedViewDetails(TableauCollectorConfig config, View view, Site site,
            Map<String, Pair<Workbook, Resource>> workbookMap, Map<String, Resource> projectResourceMap,
            Resource resource, MintFactory mintFactory) {
        // Owner, external URL, favourites, view count, project link, tags and preview image are
        // written only for published views.
        addNullableResourceToModel(resource, KosTerms.hasOwner, getTableauUserResource(view.getOwner()));
        final Literal viewExternalUrl = makeViewExternalUrl(config, view, site);
        if (viewExternalUrl != null) {
            getCatalogModel().add(resource, KosTerms.externalUrl, viewExternalUrl);
        }

        // Statistics
        addNullableIntLiteralToModel(resource, TableauKosTerms.numberOfFavorites, view.getFavoritesTotal());
        
        // Usage may be absent, in which case no view count is written; favourites are still passed
        // to the nullable helper.
        Usage	usage = view.getUsage();
        if(usage != null)
        	addNullableIntLiteralToModel(resource, TableauKosTerms.numberOfViews, usage.getTotalViewCount());

        // Link to parent resource
        associateProjectResource(config, view.getProject(), resource, projectResourceMap);

        addTags(config, view.getTags(), resource, mintFactory);

        // Preview images are attached only when image cataloging is on, matching the images
        // getViews fetched.
        if (config.isCatalogImages()) {
            catalogPreviewImage(workbookMap, view, resource);
        }
    }

    /**
     * Builds the image resource once and attaches the same resource to the view and to its parent
     * workbook. A workbook with three published views that all have images therefore gets three
     * hasPreviewImage values.
     */
    private void catalogPreviewImage(Map<String, Pair<Workbook, Resource>> workbookMap, View view, Resource resource) {
        final Resource previewImageResource = getPreviewImageResource(view.getPreviewImage(),
                view.getName() + "[" + view.getId() + "]");
        addNullableResourceToModel(resource, KosTerms.hasPreviewImage, previewImageResource);
        final Pair<Workbook, Resource> parentWorkbookResourcePair =
                workbookMap.get(view.getWorkbook().getId());
        // The parent is looked up by the workbook ID; without a match only the view keeps the
        // image and a warning is reported.
        if (parentWorkbookResourcePair != null && parentWorkbookResourcePair.getRight() != null) {
            addNullableResourceToModel(parentWorkbookResourcePair.getRight(), KosTerms.hasPreviewImage,
                    previewImageResource);
        } else {
            getEventReporter().reportWarning("View " + view.toLogString() + " found no matching workbook");
        }
    }

    /**
     * Writes workbook-contains-view with the predicate chosen in catalogView. A missing workbook
     * is reported as info, not as a warning, and leaves the view unattached.
     */
    private void addWorkbookViewRelationship(String workbookId, Map<String, Pair<Workbook, Resource>> workbookMap, Resource resource, Property containsPredicate, View view) {
        final Pair<Workbook, Resource> workbookResourcePair = workbookMap.get(workbookId);
        if (workbookResourcePair != null && workbookResourcePair.getRight() != null) {
            getCatalogModel().add(workbookResourcePair.getRight(), containsPredicate, resource);
        } else {
            getEventReporter().reportInfo("No workbook found for view " + view.getName());
        }
    }

    /**
     * Metrics take their IRI and local ID from the LUID, not the ID, and link to their underlying
     * view through the LUID keys that catalogSite added to viewResourceMap.
     */
    private void catalogMetric(TableauCollectorConfig config, TableauApi api, Metric metric, Map<String, Resource> viewResourceMap) {
        getEventReporter().reportStatusUpdateInfo("Cataloging metric " + metric.toLogString());
        final Resource metricResource = catalogTableauObject(config, metric, metric.getLuid(), metric.getName(), TableauKosTerms.TableauMetric);
        addNullableStringLiteralToModel(metricResource, KosTerms.description, metric.getDescription());
        addNullableResourceToModel(metricResource, KosTerms.hasOwner, getTableauUserResource(metric.getOwner()));
        addNullableDateTimeLiteralToModel(metricResource, KosTerms.created, metric.getCreatedAt());
        addNullableDateTimeLiteralToModel(metricResource, KosTerms.lastModified, metric.getUpdatedAt());
        final Literal metricExternalUrl = makeMetricExternalUrl(api, metric);
        if (metricExternalUrl != null) {
            getCatalogModel().add(metricResource, KosTerms.externalUrl, metricExternalUrl);
        }

        View underlyingView = metric.getUnderlyingView();
        if (underlyingView != null) {
            // A view that was excluded, or not harvested, is missing from the map; the metric is
            // still cataloged and only the presentsView link is dropped with a warning.
            final Resource viewResource = viewResourceMap.get(underlyingView.getLuid());

            if (viewResource != null) {
                getCatalogModel().add(metricResource, TableauKosTerms.presentsView, viewResource);
            } else {
                getEventReporter().reportWarning("No view found for metric " + metric.getName());
            }
        }
    }

    /**
     * If the map already contains the specified project resource, then use the
     * existing resource. Otherwise, catalog the container project first.
     * @param config   Tableau collector configuration options
     * @param container    The Project container
     * @param containedResource    Resource of the contained object
     * @param projectResourceMap Map that contains Resource objects for projects
     */
    @VisibleForTesting
    void associateProjectResource(TableauCollectorConfig config, Project container, Resource containedResource,
            Map<String, Resource> projectResourceMap) {
        // A null container writes nothing, which leaves objects without a project unattached.
        if (container != null) {
            final Resource projectResource = projectResourceMap.get(container.getId());
            if (projectResource != null) {
                getCatalogModel().add(projectResource, TableauKosTerms.containsResource, containedResource);
            } else {
                // The freshly cataloged project is not stored in projectResourceMap, so each miss
                // catalogs it again. Repeated calls write identical triples onto the same IRI,
                // which the model keeps only once.
                getCatalogModel().add(catalogProject(config, container), TableauKosTerms.containsResource, containedResource);
            }
        }
    }

    /**
     * Returns the resource of the child's parent project, or null. The parent is fetched from the
     * API only when filtering is on and the parent was not among the selected projects; without
     * filtering a missing parent quietly yields null.
     */
    @VisibleForTesting
    Resource getParentResourceForProject(TableauApi api, Site site, TableauCollectorConfig config,
            List<String> excludedProjectIdentifiers, boolean filterProjects,
            Map<String, Resource> projectResourceMap, Project childProject) {
        String parentId = childProject.getParentProjectId();
        Resource parentResource = projectResourceMap.get(parentId);
        if (parentResource == null && filterProjects) {
            // Asks for the parent by ID with the same exclusions and no descendants, so a parent
            // that the exclusions remove yields an empty list and a warning below.
            List<Project> parentProjects = api.getProjects(site.getId(),
                    List.of(parentId), excludedProjectIdentifiers, false)
                // this filtering condition should be unnecessary; just being safe
                .stream().filter(p -> parentId.equals(p.getId())).toList();
            if (parentProjects.isEmpty()) {
                getEventReporter().reportWarning("Parent project with id " + parentId
                        + " was not found for child project " + childProject.toLogString());
            } else if (parentProjects.size() > 1) {
                // this should never happen
                getEventReporter().reportWarning("Parent project with id " + parentId
                        + " for child project " + childProject.toLogString()
                        + " resulted in multiple projects found: " + parentProjects);
            } else {
                getEventReporter().reportInfo("Cataloging a Tableau project which was not included in"
                    + " the selected projects filter, as it is a parent project to filtered project: "
                    + childProject.toLogString() + ". No additional relationships or properties will be cataloged"
                    + " for this parent project. To fully catalog this project, run the collector with"
                    + " the following project name or id: " + parentProjects.get(0).toLogString());
                // The fetched parent is cataloged but not added to projectResourceMap. Two
                // children of the same unselected parent therefore cause two API calls and two
                // info messages, both ending at the same parent IRI.
                parentResource = catalogProject(config, parentProjects.get(0));
            }
        }

        return parentResource;
    }

    /**
     * Catalog embedded and published data sources. Also ensures that
     * embedded/published data sources are linked via prov:wasDerivedFrom.
     * @param config   Tableau collector configuration options
     * @param site The site being cataloged
     * @param api  Tableau REST API client
     * @param workbookMap Map of workbook ID to Pair of Workbook object and Jena
     *                     Resource object
     * @param projectResourceMap Map of Tableau project ID to Jena Resource object
     * @param exclusions List of object types excluded from cataloging
     * @param selectedProjects Projects to restrict published data sources to, or null for no restriction
     */
    @VisibleForTesting
    DataSourcesContainer catalogDataSources(TableauCollectorConfig config, Site site, TableauApi api,
            Map<String, Pair<Workbook, Resource>> workbookMap, Map<String, Resource> projectResourceMap, List<Exclusion> exclusions, List<Project> selectedProjects) {
        List<EmbeddedDatasource> embeddedDataSources = new ArrayList<>();
        List<PublishedDatasource> publishedDataSources = new ArrayList<>();
        Map<String, Resource> embeddedDatasourcesResourceMap;
        // Embedded data sources are fetched for the harvested workbook IDs, so an empty
        // workbookMap skips the call altogether.
        if (!exclusions.contains(Exclusion.EmbeddedDataSource) && !workbookMap.isEmpty()) {
            InstrumentationUtil.start("harvesting embedded datasources");
            log.debug("Fetching embedded data sources");
            embeddedDataSources = api.getEmbeddedDatasources(workbookMap.keySet().stream().toList());
            log.debug("Found " + embeddedDataSources.size() + " embedded data sources from "
                    + workbookMap.size() + " workbooks.");
            embeddedDatasourcesResourceMap = catalogEmbeddedDataSources(config, embeddedDataSources, workbookMap);
            InstrumentationUtil.end();
        } else {
            embeddedDatasourcesResourceMap = new HashMap<>();
        }

        Map<String, Resource> publishedDatasourcesResourceMap;
        // Published data sources are catalogued before lineage is resolved, because the lineage
        // loops below need both resource maps complete.
        if (!exclusions.contains(Exclusion.PublishedDataSource)) {
            InstrumentationUtil.start("harvesting published datasources");
            log.debug("Fetching published data sources");
            publishedDataSources = api.getPublishedDatasources(selectedProjects, site, config);
            log.debug("Found " + publishedDataSources.size() + " published data sources.");
            publishedDatasourcesResourceMap = catalogPublishedDataSources(
                    api, site, config, publishedDataSources, projectResourceMap, workbookMap);
            InstrumentationUtil.end();
        } else {
            publishedDatasourcesResourceMap = new HashMap<>();
        }

        // If both embedded and published data sources are included, also determine
        // the lineage between them by traversing the upstream relationships.
        if (!exclusions.contains(Exclusion.PublishedDataSource) && !exclusions.contains(Exclusion.EmbeddedDataSource)) {
            // Lineage runs both ways. An embedded source whose upstream list names a cataloged
            // published source gets wasDerivedFrom pointing at it, and a published source whose
            // upstream list names a cataloged embedded source gets wasDerivedFrom pointing the
            // other way.
            embeddedDataSources.forEach(embeddedDatasource -> {
                List<IdentifiableObject> upstreamDatasources = embeddedDatasource.getUpstreamDatasources();
                if (upstreamDatasources != null) {
                    upstreamDatasources.forEach(upstreamDatasource -> {
                        if (publishedDatasourcesResourceMap.containsKey(upstreamDatasource.getId())) {
                            final Resource publishedDatasource = publishedDatasourcesResourceMap.get(upstreamDatasource.getId());
                            final Resource emdeddedDatasourceResource = embeddedDatasourcesResourceMap.get(embeddedDatasource.getId());
                            // Both resources must exist. An embedded source whose workbook was not
                            // found is absent from its map and gets no lineage.
                            if (publishedDatasource != null && emdeddedDatasourceResource != null) {
                                log.debug("Writing lineage relationship from embedded data source "
                                        + embeddedDatasource.getName() + " to published data source "
                                        + publishedDatasource.getProperty(KosTerms.title).getString());
                                getCatalogModel().add(emdeddedDatasourceResource, PROV.wasDerivedFrom, publishedDatasource);
                            }
                        }
                    });
                }
            });

            publishedDataSources.forEach(publishedDatasource -> {
                List<PublishedDatasource> upstreamDatasources = publishedDatasource.getUpstreamDatasources();
                if (upstreamDatasources != null) {
                    upstreamDatasources.forEach(upstreamDatasource -> {
                        if (embeddedDatasourcesResourceMap.containsKey(upstreamDatasource.getId())) {
                            final Resource embeddedDatasource = embeddedDatasourcesResourceMap.get(upstreamDatasource.getId());
                            final Resource publishedDatasourceResource = publishedDatasourcesResourceMap.get(publishedDatasource.getId());
                            if (embeddedDatasource != null && publishedDatasourceResource != null) {
                                log.debug("Writing lineage relationship from published data source "
                                        + publishedDatasource.getName() + " to embedded data source "
                                        + embeddedDatasource.getProperty(KosTerms.title).getString());
                                getCatalogModel().add(publishedDatasourceResource, PROV.wasDerivedFrom, embeddedDatasource);
                            }
                        }
                    });
                }
            });
        } else if (
                !exclusions.contains(Exclusion.PublishedDataSource) ||
                !exclusions.contains(Exclusion.EmbeddedDataSource)) {
            // Fires only when exactly one of the two data source kinds is excluded. With both
            // excluded nothing is logged here, and writeExclusionWarningLogMessages covers that
            // case earlier.
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "User requested exclusion of embedded or published data sources, but not both. " +
                            "Lineage relationships between data sources will not be harvested.");
        }
        // The container carries both lists and both resource maps; later phases ask it for
        // referenced database LUIDs, referenced datasource IDs and resources by ID.
        return new DataSourcesContainer(publishedDataSources, embeddedDataSources, 
            publishedDatasourcesResourceMap, embeddedDatasourcesResourceMap);
    }

    /**
     * Returns embedded data source ID to resource, only for sources whose workbook LUID is a key
     * of workbookMap. The others are skipped with a debug log and get no lineage or field links
     * later.
     */
    private Map<String, Resource> catalogEmbeddedDataSources(TableauCollectorConfig config, List<EmbeddedDatasource> embeddedDatasources, Map<String, Pair<Workbook, Resource>> workbookMap) {
        final Map<String, Resource> resourceMap = new HashMap<>();

        embeddedDatasources.forEach(dataSource -> {
            final Pair<Workbook, Resource> workbookResourcePair =
                    workbookMap.get(dataSource.getWorkbook().getLuid());

            if (workbookResourcePair != null && workbookResourcePair.getRight() != null) {
                final Resource workbookResource = workbookResourcePair.getRight();
                // The workbook's title and local ID are read back from the model, where
                // catalogWorkbook wrote them.
                final String workbookName = workbookResource.getProperty(KosTerms.title).getString();
                final String workbookId = workbookResource.getProperty(KosTerms.localId).getString();

                getEventReporter().reportInfo("Cataloging embedded data source " + dataSource.toLogString() +
                        " within workbook " + workbookName + " [" + workbookId + "]");

                // The title falls back to the ID. Example: a null name, ID "abc" and workbook
                // "Sales" give "Data Source abc (embedded in Sales)".
                String datasourceTitleLabel = dataSource.getName();
                if (datasourceTitleLabel == null) {
                    datasourceTitleLabel = dataSource.getId();
                }
                
                final Resource tableauEmbeddedDataSource = catalogTableauObject(config, dataSource,
                        dataSource.getId(),
                        "Data Source " + datasourceTitleLabel + " (embedded in " + workbookName + ")",
                        TableauKosTerms.TableauEmbeddedDataSource);
                addNullableDateTimeLiteralToModel(tableauEmbeddedDataSource,
                        TableauKosTerms.extractLastUpdateTime, dataSource.getExtractLastUpdateTime());
                addNullableDateTimeLiteralToModel(tableauEmbeddedDataSource,
                        TableauKosTerms.extractLastRefreshTime, dataSource.getExtractLastRefreshTime());

                // The containment link runs from workbook to data source; it is the only parent
                // link embedded sources get.
                getCatalogModel().add(workbookResource, TableauKosTerms.containsDataSource, tableauEmbeddedDataSource);

                resourceMap.put(dataSource.getId(), tableauEmbeddedDataSource);
            } else {
                log.debug("No workbook found for embedded data source " + dataSource.toLogString());
            }
        });

        return resourceMap;
    }

    /**
     * Writes each published data source with its description, extract times and revision details,
     * then tries to attach it to a project. Returns data source ID to resource.
     */
    @VisibleForTesting
    Map<String, Resource> catalogPublishedDataSources(
            TableauApi api,
            Site site,
            TableauCollectorConfig config,
            List<PublishedDatasource> publishedDatasources,
            Map<String, Resource> projectResourceMap,
            Map<String, Pair<Workbook, Resource>> workbookMap
    ) {
        final Map<String, Resource> resourceMap = new HashMap<>();

        publishedDatasources.forEach(dataSource -> {
            getEventReporter().reportStatusUpdateInfo("Cataloging published data source " + dataSource.toLogString());
            // A missing name falls back to the ID as the title.
            final String datasourceTitleLabel = dataSource.getName() == null ? dataSource.getId() : dataSource.getName();
            final Resource tableauPublishedDataSource = catalogTableauObject(
                    config,
                    dataSource,
                    dataSource.getId(),
                    datasourceTitleLabel,
                    TableauKosTerms.TableauPublishedDataSource
            );

            addNullableStringLiteralToModel(tableauPublishedDataSource, KosTerms.description, dataSource.getDescription());
            addNullableDateTimeLiteralToModel(tableauPublishedDataSource, TableauKosTerms.extractLastUpdateTime,
                    dataSource.getExtractLastUpdateTime());
            addNullableDateTimeLiteralToModel(tableauPublishedDataSource, TableauKosTerms.extractLastRefreshTime,
                    dataSource.getExtractLastRefreshTime());
            addNullableDateTimeLiteralToModel(tableauPublishedDataSource, TableauKosTerms.lastRevisionPublishedAt,
                    dataSource.getLastRevisionPublishedAt());
            addNullableStringLiteralToModel(tableauPublishedDataSource, TableauKosTerms.lastRevisionPublishedBy,
                    dataSource.getLastRevisionPublishedBy());
            addNullableStringLiteralToModel(tableauPublishedDataSource, TableauKosTerms.lastRevisionVersion,
                    dataSource.getLastRevisionVersion());

            // Registered before the project link is attempted, so lineage and field links still
            // work when no project can be found.
            resourceMap.put(dataSource.getId(), tableauPublishedDataSource);

            catalogParentProjectRelationship(api, site, projectResourceMap, workbookMap, dataSource, tableauPublishedDataSource);
        });

        return resourceMap;
    }
    
    /**
     * Finds the project by first collecting the downstream workbooks whose project name equals the
     * data source's, then their project IDs. Exactly one ID is used directly. Zero or several IDs
     * cost one extra API call for the data source by LUID. Example: workbooks in projects P1 and
     * P1 give one ID; P1 and P2 fall back to the API.
     */
    private void catalogParentProjectRelationship(TableauApi api, Site site, 
            Map<String, Resource> projectResourceMap,
            Map<String, Pair<Workbook, Resource>> workbookMap,
            PublishedDatasource dataSource, Resource tableauPublishedDataSource) {
        // Collect the downstream workbooks in the same project as the data source
        Set<String> workbookIds = dataSource.getDownstreamWorkbooks().stream()
                .filter(dw -> Objects.equals(dataSource.getProjectName(), dw.getProjectName()))
                .map(LegacyIdentifiableObject::getLuid)
                .collect(Collectors.toSet());
    
        // Get the unique project IDs from the found workbooks
        Set<String> projectIds = new HashSet<>();
        // Workbooks missing from workbookMap, or without a project, add nothing to the set.
        workbookIds.forEach(workbookId -> {
            Pair<Workbook, Resource> workbookResourcePair = workbookMap.get(workbookId);
            if (workbookResourcePair != null && workbookResourcePair.getLeft() != null && workbookResourcePair.getLeft().getProject() != null) {
                String workbookProjectId = workbookResourcePair.getLeft().getProject().getId();
                projectIds.add(workbookProjectId);
            }
        });
        Resource projectResource = null;

        // Check if there is exactly one unique project.
        if (projectIds.size() == 1) {
            String projectId = projectIds.iterator().next();
            // The project must already be in projectResourceMap, which catalogSite filled before
            // data sources; otherwise no link is written.
            projectResource = projectResourceMap.get(projectId);
        } else {
            // If the number of unique projects is not exactly one, we cannot determine
            // a single parent from the workbooks. Ask the REST API for the data source's project.
            log.debug("Cannot uniquely determine the parent project for published data source "
                    + dataSource.toLogString() + " as it is used by workbooks in multiple or no projects: " 
                    + projectIds + "; "
                    + "attempting to use the REST API to find the correct Project ID");
            // Returns null when the data source cannot be fetched, which leads to the info message
            // below.
            PublishedDatasource publishedDataSource = api.getPublishedDataSource(site, dataSource.getLuid());
            if (publishedDataSource != null && publishedDataSource.getProject() != null) {
                String projectId = publishedDataSource.getProject().getId();
                projectResource = projectResourceMap.get(projectId);
            }
        }
    
        // If a parent project is found, add the relationship.
        if (projectResource != null) {
            getCatalogModel().add(projectResource, TableauKosTerms.containsResource, tableauPublishedDataSource);
        } else {
            getEventReporter().reportInfo("Cannot determine the parent project for published data source "
                + dataSource.toLogString()
                + "; no relationship to project will be created in catalog graph");
        }
    }

    /**
     * Returns custom SQL table ID to resource. Tables pass two filters: they must be non-null and
     * have a database, and they must be in project scope. Each survivor is typed, given its query
     * text, linked to its database tables and columns, and linked to its workbooks. An exclusion
     * returns an empty map without calling the API.
     */
    private Map<String, Resource> catalogCustomSQLTables(TableauApi api,
            TableauCollectorConfig config,
            AllDatabasesCatalogingResult databasesCatalogingResult,
            List<Exclusion> exclusions,
            Map<String, Pair<Workbook, Resource>> workbookMap,
            Map<String, Resource> projectResourceMap) {
        final Map<String, Resource> ret = new HashMap<>();
        if (!exclusions.contains(Exclusion.CustomSQLTable)) {
            List<CustomSQLTable> customSQLTables = api.getCustomSQLTables();
            customSQLTables.stream()
                .filter(customSQLTable -> {
                    // Null entries are dropped silently, while tables without a database are
                    // dropped with a warning, since lineage needs the database LUID.
                    boolean keep = false;

                    if (customSQLTable != null) {
                        if (customSQLTable.getDatabase() != null) {
                            keep = true;
                        } else {
                            getEventReporter().reportWarning("Custom SQL Table " + customSQLTable.getName()
                                + " has no database associated and will not be written to the catalog graph");
                        }
                    }

                    return keep;
                })
                .filter(customSQLTable -> {
                    // Check for project filtering.
                    // If we're not filtering whatsoever, we keep everything
                    if (projectResourceMap.isEmpty()) return true;

                    // Keep to only CST that are referenced by workbook in a scoped project
                    boolean keep = customSQLTable.getDownstreamWorkbooks().stream()
                        .map(wb -> workbookMap.get(wb.getLuid()))
                        .filter(Objects::nonNull) // Some tables may not link to workbooks, so prevent NPE
                        .map(Pair::getLeft)
                        .anyMatch(wb -> {
                            // prevent NullPointerException
                            if (wb.getProject() == null) {
                                log.debug("Workbook %s has no associated project; this may contribute to Custom SQL Table %s being excluded due to project filtering".formatted(
                                        wb.getLuid(), customSQLTable.getId()
                                ));
                                return false;
                            }

                            // Check workbook's project ID against our project tracker
                            String projectId = wb.getProject().getId();
                            // In scope means at least one downstream workbook known to workbookMap
                            // belongs to a project that is a key of projectResourceMap; anyMatch
                            // stops at the first such workbook. The earlier empty-map check lets
                            // everything through, which happens when no project was cataloged in
                            // catalogSite.
                            return projectResourceMap.containsKey(projectId);
                        });

                    if (!keep) {
                        log.debug("Skipping CST %s - not referenced by any workbook in a scoped project".formatted(
                                customSQLTable.getName()));
                    }

                    return keep;
                })
                .forEach(customSQLTable -> {
                    // The IRI, title and local ID come from the table's own ID and name.
                    Resource customSQLTableResource = catalogTableauObject(config, customSQLTable, TableauKosTerms.TableauCustomSqlTable);
                    ret.put(customSQLTable.getId(), customSQLTableResource);
                    addNullableStringLiteralToModel(customSQLTableResource, KosTerms.description,
                            customSQLTable.getDescription());
                    addNullableStringLiteralToModel(customSQLTableResource, TableauKosTerms.querySql,
                            customSQLTable.getQuery());

                    // Link the Custom SQL Table to its database and add columns
                    String databaseLuid = customSQLTable.getDatabase().getLuid();
                    // Without a database LUID there is nothing to look up, so the table gets no
                    // table or column lineage but keeps its workbook links.
                    if (databaseLuid != null) {
                        catalogCustomSQLTableTables(databaseLuid, databasesCatalogingResult, customSQLTable, customSQLTableResource);
                    }

                    // Link the Custom SQL Table to its associated workbook(s)
                    catalogCustomSQLTablesWorkbookRelationships(customSQLTable, customSQLTableResource, workbookMap);
                });
        }

        return ret;
    }

    // Link the SQL Table to its associated workbook(s)
    private void catalogCustomSQLTablesWorkbookRelationships(CustomSQLTable customSQLTable, Resource customSQLTableResource, Map<String, Pair<Workbook, Resource>> workbookMap) {
        // Each downstream workbook is looked up by LUID; one missing from workbookMap only adds a
        // warning for that workbook.
        customSQLTable.getDownstreamWorkbooks().forEach(downstreamWorkbook -> {
            final Pair<Workbook, Resource> workbookResourcePair = workbookMap.get(downstreamWorkbook.getLuid());
            if (workbookResourcePair != null && workbookResourcePair.getRight() != null) {
                final Resource workbookResource = workbookResourcePair.getRight();
                getCatalogModel().add(workbookResource, TableauKosTerms.usesCustomSqlTable, customSQLTableResource);
            } else {
                getEventReporter().reportWarning("No workbook found for custom SQL table " + customSQLTable.getName());
            }
        });
    }

    /**
     * First links the custom SQL table to each database table it reads, using sourcedDataFrom,
     * then parses its query for column lineage. Some of those table links are removed again when
     * column-level links replace them.
     */
    @VisibleForTesting
    void catalogCustomSQLTableTables(String databaseLuid, AllDatabasesCatalogingResult databasesCatalogingResult, CustomSQLTable customSQLTable, Resource customSQLTableResource) {
        // When Database is excluded, catalogDatabases returns an empty result, not null, so such
        // calls reach the missing-database warning below instead.
        if (databasesCatalogingResult == null) {
            getEventReporter().reportWarning("Databases excluded; skipping lineage collection for CST " + customSQLTable.getName());
        } else {
            final SingleDatabaseCatalogingResult singleDatabaseCatalogingResult = databasesCatalogingResult
                    .getDatabaseInfoMap().get(databaseLuid);
            // The database is looked up by LUID among the cataloged databases, coin-only ones
            // included.
            if (singleDatabaseCatalogingResult == null) {
                getEventReporter().reportWarning("No database info found for database " + databaseLuid
                    + "; skipping lineage for CST " + customSQLTable.getName());
            } else {
                // Add table lineage
                customSQLTable.getTables().forEach(table -> {
                    String tableId = table.getId();
                    // The lookup is by Tableau table ID within this database only.
                    final DatabaseTableInfo tableInfo = singleDatabaseCatalogingResult.findTableResourceBy(tableId);
                    if (tableInfo != null && tableInfo.getTableResource() != null) {
                        final Resource tableIriResource = tableInfo.getTableResource();
                        // This table-level link stays only if no column-level lineage to the same
                        // table is found afterwards.
                        getCatalogModel().add(customSQLTableResource, KosTerms.sourcedDataFrom, tableIriResource);
                    } else {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Table " + tableId + " was not found in cataloged database. " +
                                        "Cannot establish lineage to this table for Custom SQL Query " + customSQLTable.getName());
                    }
                });

                // Add column lineage
                    catalogCustomSQLTableColumns(singleDatabaseCatalogingResult, customSQLTable, customSQLTableResource);
            }
        }
    }

    /**
     * Parses the query with a dialect parser chosen from the database connection type and maps
     * each select item to database columns. "t.*" maps all CST columns of t, "t.col" maps one
     * column of t, a bare "col" searches every FROM table, and anything else only warns.
     * try-with-resources closes the parser.
     */
    private void catalogCustomSQLTableColumns(SingleDatabaseCatalogingResult singleDatabaseCatalogingResult,
            CustomSQLTable customSQLTable, 
            Resource customSQLTableResource) {
        try (SqlParser parser = TableauDatabaseTypeUtil.getSqlParserForConnection(singleDatabaseCatalogingResult.getDbConnectionType(),
                getEventReporter());) {
            // A null parse result writes nothing and gives no warning; the table-level links
            // already written stay in place.
            ParsedSelect parsedSelect = parser.parseSelectStatement(customSQLTable.getQuery());
            if (parsedSelect != null) {
                Map<String, ParsedTable> parsedTableMap = parsedSelect.getFromTables();
                parsedSelect.getSelectItems().forEach(selectItem -> {
                    // For "t.*" the column name passed on is null, which makes the next step map
                    // every CST column to a column of that table.
                    if (selectItem instanceof AllTableColumnsSelectExpression) {
                        ParsedTableReference table = ((AllTableColumnsSelectExpression) selectItem).getTableReference();
                        String tableName = table.getTableName();
                        // The lookup uses the table name as written in the select item against the
                        // keys returned by getFromTables; a miss only logs at debug.
                        ParsedTable parsedTable = parsedTableMap.get(tableName);
                        if (parsedTable != null) {
                            catalogCustomSQLTableColumnLineage(customSQLTable, customSQLTableResource,
                                    singleDatabaseCatalogingResult, parsedTable.getName(), parsedTable.getSchemaName(),
                                    null);
                        } else {
                            log.debug("Cannot parse table name %s in custom sql %s".formatted(tableName, customSQLTable.getName()));
                        }
                    } else if (selectItem instanceof AtomicSelectExpression) {
                        String columnNameExpression = ((AtomicSelectExpression) selectItem).getExpressionString();
                        if (columnNameExpression.contains(".")) {
                            // "orders.amount" gives table "orders" and column "amount"; only the
                            // first two dot-separated parts are read.
                            String[] parts = columnNameExpression.split("\\.");
                            String tableName = parts[0];
                            String columnName = parts[1];
                            ParsedTable parsedTable = parsedTableMap.get(tableName);
                            // An unknown qualifier writes nothing and gives no warning, unlike the
                            // bare-name path.
                            if (parsedTable != null) {
                                catalogCustomSQLTableColumnLineage(customSQLTable, customSQLTableResource,
                                        singleDatabaseCatalogingResult, parsedTable.getName(),
                                        parsedTable.getSchemaName(), columnName);
                            }
                        } else {
                            // A bare name goes to the overload that searches the FROM tables for
                            // one whose cataloged columns include it.
                            catalogCustomSQLTableColumnLineage(customSQLTable, customSQLTableResource, singleDatabaseCatalogingResult, parsedTableMap, columnNameExpression);
                        }
                    } else {
                        // Expressions that are neither "t.*" nor a plain column reference cannot
                        // be mapped to a column, so only a lineage warning is reported.
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "Cannot establish lineage related to the column "
                                + selectItem.getExpressionString()
                                + " in custom sql table " + customSQLTable.getName());
                    }
                });
            }
        } 
    }

    /** For a column name with no table qualification (i.e., bare columnName), find the table that contains the column
     *  For example, for the query 
     *  <pre>
     *  SELECT columnName 
     *  FROM 
     *  (SELECT * FROM table1 JOIN table2 ON table1.id = table2.id)
     *  </pre>
     *  we need to map "columnName" to "table1" or "table2".
     *  
     * @param customSQLTable the custom SQL table being cataloged
     * @param customSQLTableResource resource of the custom SQL table
     * @param singleDatabaseCatalogingResult cataloging result of the database the query runs against
     * @param parsedTableMap tables referenced in the FROM clause of the query
     * @param columnNameExpression the bare column name
     */
    private void catalogCustomSQLTableColumnLineage(CustomSQLTable customSQLTable, Resource customSQLTableResource, 
            SingleDatabaseCatalogingResult singleDatabaseCatalogingResult, 
            Map<String, ParsedTable> parsedTableMap, 
            String columnNameExpression) {
        // Look for a cataloged table whose columns contain the selected column name
        boolean columnWasCataloged = false;

        // For each potential candidate tables, check if the column is in the table
        for (ParsedTable parsedTable : parsedTableMap.values()) {
            // A null entry cannot be searched, so it is skipped without ending the search.
            if (parsedTable == null) {
                log.debug("Skipping null ParsedTable entry while processing column lineage for Custom SQL Table: {}",
                        customSQLTable.getName());
                continue;
            }

            // If the table is found, catalog lineage
            if (singleDatabaseCatalogingResult.findTableResourceBy(parsedTable.getName(),
                    parsedTable.getSchemaName(), columnNameExpression) != null) {
                catalogCustomSQLTableColumnLineage(customSQLTable, customSQLTableResource,
                        singleDatabaseCatalogingResult, parsedTable.getName(),
                        parsedTable.getSchemaName(), columnNameExpression);

                columnWasCataloged = true;

                // If the column is cataloged, stop looking in more tables and break
                // We are only interested in the first found table in the event multiple tables have the same column
                break;
            }
        }

        // If the column was not found in any table, log a warning
        if (!columnWasCataloged) {
            // Reached when no FROM table holds the column; the table-level links from
            // catalogCustomSQLTableTables stay as they are.
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                "Cannot establish lineage related to the column "
                        + columnNameExpression
                        + " in custom sql table " + customSQLTable.getName());
        }
    }

    /**
     * Needs the named table to be cataloged and, when a column name is given, to contain it. CST
     * columns are then filtered by name, where a null name keeps all of them, and each is matched
     * to a database column by schema, table and column name.
     */
    private void catalogCustomSQLTableColumnLineage(CustomSQLTable customSQLTable, Resource customSQLTableResource, 
            SingleDatabaseCatalogingResult singleDatabaseCatalogingResult, 
            String tableName, String schemaName, String columnName) {
        final DatabaseTableInfo databaseTableInfo = singleDatabaseCatalogingResult.findTableResourceBy(tableName, schemaName, columnName);
        if (databaseTableInfo != null) {
            // Only CST columns named like the requested column qualify. With a null column name
            // every CST column is tried against the table.
            customSQLTable.getColumns().stream().filter(column -> columnName == null || columnName.equals(column.getName())).forEach(column -> {
                // A null schema matches a column of that table in any schema.
                final Resource columnResource = singleDatabaseCatalogingResult.findColumnResourceBy(schemaName, tableName, column.getName());
                if (columnResource != null) {                                               
                    // Each column-level link replaces the coarser table link. The removal covers
                    // every same-named table in the matching schema as well as any schemaless one,
                    // so no stale sourcedDataFrom link survives.
                    getCatalogModel().add(customSQLTableResource, PROV.wasDerivedFrom, columnResource);

                    // If the column resource is found, remove the sourcedDataFrom relationship
                    singleDatabaseCatalogingResult
                            .findAllTableResourcesByNameAndSchemaOrSchemaless(tableName, schemaName)
                            .forEach(tableInfo -> getCatalogModel()
                                    .remove(customSQLTableResource, KosTerms.sourcedDataFrom, tableInfo.getTableResource()));
                } else {
                    log.debug(
                            ("Cannot find column resource for %s in table %s in schema %s; database: %s (%s) in custom sql table %s. " +
                                "No lineage relationship to a database column for this CST column will be written.")
                            .formatted(column.getName(), tableName, schemaName, singleDatabaseCatalogingResult.getDatabaseName(), singleDatabaseCatalogingResult.getDatabaseType(), customSQLTable.getName()));
                }
            });
        }
    }

    /**
     * Gets View relationships from Tableau
     * @param api  Tableau REST API client
     * @param customSQLTableResourceMap Map of Jena custom SQL table Resource objects
     * @param databasesCatalogingResult  Map of Tableau database ID to corresponding table IRIs
     * @param viewResourceMap     Map of Jena View Resource objects
     * @param filterProjects whether project filtering is enabled
     */
    private void catalogTableViewRelationships(TableauApi api,
            Map<String, Resource> customSQLTableResourceMap,
            AllDatabasesCatalogingResult databasesCatalogingResult,
            Map<String, Resource> viewResourceMap,
            boolean filterProjects) {
        // Links each view or dashboard to the tables it reads, with usesDataFrom pointing from
        // view to table. Custom SQL tables are resolved through their own map; database tables are
        // resolved per upstream database, or globally when none is given.
        List<Table> tableViewRelationships;
        
        if (filterProjects) {
            // If filtering projects, only request relationships for the custom SQL tables
            // and database tables that were cataloged
            List<String> tableIds = new ArrayList<>(customSQLTableResourceMap.keySet());
            // The table IDs of every database returned by catalogDatabases are included, coin-only
            // databases among them.
            for (Database database : databasesCatalogingResult.getDatabases()) {
                tableIds.addAll(database.getTables().stream().map(DatabaseTable::getId).toList());
            }
            log.debug("Collecting view relationships from " + tableIds.size() + " tables");
            tableViewRelationships = api.getTableViewRelationships(tableIds);
        } else {
            // Without filtering, relationships for all tables are fetched.
            tableViewRelationships = api.getTableViewRelationships();
        }
        // With no cataloged views there is nothing to link, so the fetched relationships are
        // ignored.
        if (!viewResourceMap.isEmpty()) {
            tableViewRelationships.forEach(tableRef -> {
                Resource tableResource = null;

                String tableRawId = tableRef.getId(); // Table ID

                // First look up the table resource in the custom SQL table map
                if ("CustomSQLTable".equals(tableRef.getType())) {
                    tableResource = customSQLTableResourceMap.get(tableRef.getId());
                } else { // Otherwise, look up the table resource in the database table map
                    List<Database> upstreamDatabases = tableRef.getUpstreamDatabases();
                    // A table with several upstream databases gets no link, because its ID cannot
                    // be pinned to one database's resource.
                    if (upstreamDatabases.size() > 1) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Table " +  tableRef.toLogString() +
                                        " is part of multiple upstream databases. Cannot link to a specific table resource.");
                    } else if (upstreamDatabases.size() == 1) {
                        // Use single database-scoped lookup when we have exactly one upstream database
                        String databaseLuid = tableRef.getUpstreamDatabases().get(0).getLuid();
                        if (databaseLuid != null) {
                            var dbCatalogingResult = databasesCatalogingResult.getDatabaseInfoMap().get(databaseLuid);
                            if (dbCatalogingResult != null) {
                                // The lookup is by Tableau table ID within that single database.
                                var tableInfo = dbCatalogingResult.findTableResourceBy(tableRawId);
                                if (tableInfo != null) {
                                    tableResource = tableInfo.getTableResource();
                                    if (tableResource == null) {
                                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                                "No table resource found for table ID " + tableRawId +
                                                        " in database " + databaseLuid);
                                    }
                                } else {
                                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                            "No table info found for table ID " + tableRawId +
                                                    " in database " + databaseLuid);
                                }
                            }
                        }
                    } else {
                        // Fall back to global lookup when upstream database is not specified
                        log.trace("Could not find upstream database reference. Checking DatabaseInfoMap for table "
                                + tableRef.toLogString());
                        // With no upstream database the first cataloged database that has this
                        // table ID supplies the resource.
                        tableResource = databasesCatalogingResult.findTableResource(tableRawId);
                    }
                }

                if (tableResource != null) {

                    final Resource finalTableResource = tableResource;
                    // Dashboards and sheets are looked up by LUID; views not in the map are
                    // skipped without a message.
                    Stream.concat(tableRef.getDownstreamDashboards().stream(), tableRef.getDownstreamSheets().stream()).forEach(view -> {
                        final Resource viewResource = viewResourceMap.get(view.getLuid());
                        if (viewResource != null) {
                            getCatalogModel().add(viewResource, KosTerms.usesDataFrom, finalTableResource);
                        }
                    });
                } else {
                    // Reached for any table left without a resource, including an unknown custom
                    // SQL table or a table with several databases, even though the message speaks
                    // of missing upstream databases.
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Table " + tableRef.toLogString() + " has no upstream databases. Cannot link to a specific table resource."
                    );

                }
            });
        }     
    }

   /**
    * Validate the api version.
    * If the Tableau API version is unsupported or lower than 3.10, throws on a dry run and logs a warning otherwise.
    */
    private void validateApiVersion(TableauApi api, TableauCollectorConfig configuration) {
        // Support is judged by the API client; the minimum shown in the messages is 3.10.
        if (!api.isSupportedAPIVersion()) {
            if (configuration.isDryRun()) {
                throw new RuntimeException(
                        "Tableau API base URL specified is invalid or lower than minimum supported version of 3.10");
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                        String.format("Tableau API base URL specified is invalid or lower than minimum supported version of %s.%s" ,								
                                3, 10));
            }
        }
    }

    private void addTags(TableauCollectorConfig config, Tags tags, Resource parentResource, MintFactory mintFactory) {
        // The generator is created on every call, even when tags is null and nothing is written.
        final KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        if (tags != null) {
            // Only tag labels are used; a label is both the tag's IRI parameter and its local ID
            // and title.
            List<String> tagList = Arrays.stream(tags.getTag()).map(Tag::getLabel).toList();
            tagList.forEach(tagValue -> {
                // The parameters carry only context, subcontext and the label with no parent, so
                // the same label on a workbook and a view is minted from identical parameters.
                final TagIriParameters tagIriParameters = TagIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .parentId(null)
                        .tagId(tagValue)
                        .build();
                TagMint tagMint = (TagMint) mintFactory.getMintFor(TagIriParameters.class);
                // The tag mint comes from the shared factory, whose cache of minted IRIs is shared
                // across this run.
                final org.garvora.kos.Tag tagGenerator = generator.generateTag(tagIriParameters, tagMint);
                final Resource tagResource = tagGenerator.getWrappedResource();
                getCatalogModel().add(tagResource, KosTerms.localId, ResourceFactory.createStringLiteral(tagValue));
                getCatalogModel().add(tagResource, KosTerms.title, ResourceFactory.createStringLiteral(tagValue));
                getCatalogModel().add(parentResource, KosTerms.hasTag, tagResource);
                // The tag is registered with the catalog and collector resources and then emitted;
                // the hasTag link above is written independently of this.
                tagGenerator.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            });
        }
    }

    private Literal makeWorkbookExternalUrl(TableauCollectorConfig config, Workbook workbook) {
        final String rawUrl = workbook.getWebpageUrl();
        Literal result = null;
        try {
            final URL rawUrlObject = new URL(rawUrl);
            // The pattern matches "<protocol>://<host>", any non-slash characters such as a port,
            // then a slash, and captures the rest. Example: "<protocol>://<host>:<port>/<path>"
            // leaves "<path>", which is appended to the display URL derived from the API base URL.
            final String regex = "^" + rawUrlObject.getProtocol() + "://" + rawUrlObject.getHost() + "[^/]*/(.+)";
            final String url = makeObjectDisplayUrl(config.getApiBaseUrl()) + rawUrl.replaceFirst(regex, "$1");

            // A null or malformed webpage URL throws from new URL above, so control reaches the
            // catch and the method returns null.
            result = RdfUtil.makeAnyUriLiteral(getCatalogModel(), new URL(url));
        } catch (final MalformedURLException | URISyntaxException e) {
            // The warning carries the raw URL; the caller then writes no externalUrl.
            getEventReporter().reportWarning("Unable to create external url resource for workbook "
                        + workbook.getName() + ", attempted url was " + rawUrl);
        }

        return result;
    }

    private Literal makeViewExternalUrl(TableauCollectorConfig config, View view, Site site) {
        Literal result = null;
        // The URL is built from the view's content URL and the site's content URL, then checked by
        // new URL, which reports malformed results below.
        final String url = makeViewTableauUrl(view, site, config.getApiBaseUrl());
        try {
            result = RdfUtil.makeAnyUriLiteral(getCatalogModel(), new URL(url));
        } catch (final MalformedURLException | URISyntaxException e) {
            getEventReporter().reportWarning("Unable to create external url resource for view "
                    + view.getName() + ", attempted url was " + url);
        }

        return result;
    }

    private Literal makeMetricExternalUrl(TableauApi api, Metric metric) {
        Literal result = null;

        try {
            // The metric URL is the API client's base URL, "#/metrics/", and the metric's
            // vizportal URL ID; the warning below reports only that ID.
            String rawUrl = api.getBaseUrl() + "#/metrics/" + metric.getVizportalUrlId();

            result = RdfUtil.makeAnyUriLiteral(getCatalogModel(), new URL(rawUrl));
        } catch (final MalformedURLException | URISyntaxException e) {
            getEventReporter().reportWarning("Unable to create external url resource for metric "
                    + metric.getName() + ", attempted url was " + metric.getVizportalUrlId());
        }

        return result;
    }

    /**
     * Builds display URL + "#" + site part + "views/" + content URL with its first "/sheets"
     * removed. Example: site "fin" and content URL "Sales/sheets/Overview" give
     * "<display>/#/site/fin/views/Sales/Overview"; the default site gives
     * "<display>/#/views/Sales/Overview".
     */
    @VisibleForTesting
    static String makeViewTableauUrl(View view, Site site, String baseUrl) {
        // The default site has an empty content URL, in which case no site portion is added
        String sitePortion = "/";
        if (StringUtils.isNotBlank(site.getContentUrl())) {
            sitePortion = "/site/" + site.getContentUrl() + "/";
        }

        return makeObjectDisplayUrl(baseUrl) + "#" + sitePortion
                + "views/" + view.getContentUrl().replaceFirst("/sheets", "");
    }

    private Resource getPreviewImageResource(byte[] previewImageBits, String resourceName) {
        Resource previewImageResource = null;
    
        // Null or zero-length bytes return null; the caller passes that null on to
        // addNullableResourceToModel.
        if (previewImageBits != null && previewImageBits.length > 0) {
            // Each image becomes a new blank node, typed as an image, whose externalUrl holds the
            // whole encoded image as an anyURI literal.
            previewImageResource = getCatalogModel().createResource();
            getCatalogModel().add(previewImageResource, RDF.type, KosTerms.Image);
            getCatalogModel().add(previewImageResource, KosTerms.externalUrl, ResourceFactory.createTypedLiteral(
                getBase64EncodedData(previewImageBits), 
                XSDDatatype.XSDanyURI)
            );
        } else {
            log.debug("Unable to generate preview image resource for %s. Byte array is empty.".formatted(resourceName));
        }
    
        return previewImageResource;
    }

    private String getBase64EncodedData(byte[] data) {
        // Encoding the byte array to Base64 format
        String base64EncodedImage = Base64.getEncoder().encodeToString(data);

        // Creating a data URI with a fixed "image/png" media type
        return "data:image/png;base64," + base64EncodedImage;
    }

    /**
     * Uses the object's own ID and name; objects whose IRI or title must come from something else
     * call the five-argument form.
     */
    private Resource catalogTableauObject(TableauCollectorConfig config, TableauObject object, Resource typeResource) {
        return catalogTableauObject(config, object, object.getId(), object.getName(), typeResource);
    }

    /**
     * With coinIriOnly the IRI is computed and nothing is written. catalogDatabase uses this for
     * databases outside the project filter, so lookups still resolve to the IRIs a full catalog
     * run would give.
     */
    private Resource catalogTableauObject(TableauCollectorConfig config, TableauObject object, String objectId, String title, Resource typeResource, boolean coinIriOnly) {
        if (coinIriOnly) {
            return coinTableauObjectUri(config, object, objectId);
        }

        return catalogTableauObject(config, object, objectId, title, typeResource);
    }

    private Resource catalogTableauObject(TableauCollectorConfig config, TableauObject object, String objectId, String title, Resource typeResource) {
        // The IRI is deterministic, so cataloging the same object twice writes identical triples
        // onto one resource.
        final Resource objectResource = coinTableauObjectUri(config, object, objectId);
        // Catalog registration happens only when both the catalog and collector resources exist;
        // the descriptive triples below are written either way.
        if (getCatalogResource() != null && getCollectorResource() != null) {
            addJenaResourceToCatalog(objectResource);
        }

        addNullableStringLiteralToModel(objectResource, KosTerms.localId, objectId, true);
        addNullableStringLiteralToModel(objectResource, KosTerms.title, title);
        // The type is always written, even when the ID and title are null.
        getCatalogModel().add(objectResource, RDF.type, typeResource);

        return objectResource;
    }

    private Resource coinTableauObjectUri(TableauCollectorConfig config, TableauObject object, String objectId) {
        // IRI = IRI base + the object's resource-prefix value + "-" + the ID, with no escaping.
        // Example: base "<base>", prefix value "<p>" and ID "42" give "<base><p>-42".
        return getCatalogModel().createResource(config.getIriBase() + object.getResourcePrefix().getValue() + "-" + objectId);
    }

    /**
     * Returns a new blank agent node per call, or null for a null user. The title falls back to
     * the user ID when the name is null, and mailbox and full name are added only when present.
     */
    private Resource getTableauUserResource(User user) {
        if (user != null) {
            final Resource agentResource = getCatalogModel().createResource();

            getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
            getCatalogModel().add(agentResource, KosTerms.localId, user.getId());

            if (user.getName() != null) {
            	getCatalogModel().add(agentResource, KosTerms.title, user.getName());
            } else {
                getCatalogModel().add(agentResource, KosTerms.title, user.getId());
            }

            addNullableStringLiteralToModel(agentResource, FOAF.mbox, user.getEmail());
            addNullableStringLiteralToModel(agentResource, FOAF.name, user.getFullName());

            return agentResource;
        } else {
            return null;
        }
    }
    /**
     * The greedy ".+" makes the capture run up to the last "/api/". Example:
     * "<scheme-and-host>/api/<version>" gives "<scheme-and-host>/". A string that does not start
     * with "http" or has no "/api/" is returned unchanged with "/" appended.
     */
    @VisibleForTesting
    static String makeObjectDisplayUrl(String apiBaseUrl) {
        return apiBaseUrl.replaceFirst("(^http.+)/api/.+", "$1") + "/";
    }

    @VisibleForTesting
    public void authenticateBaseSite(TableauApi api, TableauCollectorConfig configuration) {
        final String siteIdentifier = configuration.getSiteIdentifier();

        // A null identifier, or one that looks like a LUID, goes straight to the default site;
        // anything else is first tried as a content URL.
        if (siteIdentifier != null && !matchesLuidPattern(siteIdentifier)) {
            // Clean siteIdentifier to keep only letters, digits, '-' and '_'
            final String contentUrl = siteIdentifier.replaceAll("[^A-Za-z0-9-_]", "");
            // The cleaned value is what gets sent. Example: "My Site!" becomes "MySite".
            log.debug("Authenticating to the site " + siteIdentifier + " using contentUrl " + contentUrl);

            // Initially try authentication with the provided siteIdentifier
            handleAuthentication(configuration, api, contentUrl);

            // If authentication fails, fall back to using the default base site
            if (api.getAuthResponse() == null) {
                // A failed site sign-in falls back to the default site, and
                // validateSiteIdentifierAndLogMessage then tells the user whether the identifier
                // names any accessible site.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Authentication,
                        "Authentication was unsuccessful when using site contentUrl=\"" + contentUrl + "\", "
                                + "authenticating to the default site using contentUrl=\"\"");

                // Fallback to default base site using empty contentUrl
                handleAuthentication(configuration, api, null);

                // Verify the fallback authentication
                validateSiteIdentifierAndLogMessage(api, siteIdentifier, configuration);
            }
        } else { // LUID Pattern matched OR site identifier is null, use default contentUrl which is ""
            // A LUID is not usable as a content URL for sign-in, so the default site is used; the
            // site filter in authenticateTableauServerCatalogSites then matches the LUID against
            // site IDs.
            handleAuthentication(configuration, api, null);
        }
    }

    /**
     * Runs after the fallback sign-in. If it succeeded, the identifier is compared
     * case-insensitively with each site's content URL; if nothing matches, the user is warned and
     * shown the non-blank content URLs they can reach. If the fallback failed too, the message is
     * thrown on a dry run and only warned otherwise.
     */
    private void validateSiteIdentifierAndLogMessage(TableauApi api, String siteIdentifier, TableauCollectorConfig configuration) {
        final AuthResponse authResponse = api.getAuthResponse();

        if (authResponse != null) {
            // get all listed sites
            final List<Site> sites = api.getSites();

            // The siteIdentifier is not part of the TableauSites list
            if (siteIdentifier != null && sites.stream().noneMatch(s -> siteIdentifier.equalsIgnoreCase(s.getContentUrl()))) {
                // Blank content URLs, such as the default site's, are filtered from the list shown
                // to the user.
                getEventReporter()
                        .reportWarning(CollectorExecutionMessageTypeEnum.Authentication,
                                "Tableau site '" + siteIdentifier + "' is not a valid site name your user has access to." +
                                        " Please check your permissions, or the spelling of the site.");
                // List the sites that are accessible instead
                getEventReporter().reportInfo("The specified user or token has access to" +
                        " these sites: " + sites
                        .stream()
                        .map(Site::getContentUrl)
                        .filter(s -> s != null && !s.isBlank())
                        .collect(Collectors.joining(", ")));
            }

        } else {
            final String msg = "Authentication was unsuccessful when using default site contentUrl=\"\". Tableau username/password may be incorrect.";
            logWarningsOrThrowException(CollectorExecutionMessageTypeEnum.Authentication, msg, configuration);
        }
    }

    /**
     * The length check runs first, so the pattern is only tried on 36-character strings.
     */
    private boolean matchesLuidPattern(final String siteIdentifier) {
        return siteIdentifier.length() == 36 && LUID_PATTERN.matcher(siteIdentifier).matches();
    }

    private void logConnectionMessage(boolean tableauOnline, URL baseUrl, TableauCollectorConfig config) {
        String username = config.getUsername();
        String pat = config.getPersonalAccessTokenName();
        // With no username the log names the PAT instead; the label is only for the status
        // message.
        String credLabel = username == null ? "with PAT " + pat : "as " + username;
        getEventReporter().reportStatusUpdateInfo(
            "Cataloging Tableau " + (tableauOnline ? "Online" : "Server") + " via API at " + baseUrl
            + ", logging in " + credLabel);
    }

    /**
     * Online sign-in requires a site identifier. Returns the auth response, or null after a
     * reported failure; on a dry run each failure is thrown instead by
     * logWarningsOrThrowException.
     */
    private AuthResponse authenticateTableauOnline(TableauCollectorConfig config, TableauApi api) {
        AuthResponse authResponse = null;
        String siteIdentifier = config.getSiteIdentifier();

        // No default-site fallback exists here, unlike authenticateBaseSite.
        if (siteIdentifier != null) {
            handleAuthentication(config, api, siteIdentifier);
            authResponse = api.getAuthResponse();
            if (authResponse != null) { // Site-level authentication
                Credentials authResponseCredentials = authResponse.getCredentials();
                getEventReporter().reportStatusUpdateInfo("Successfully authenticated to site "
                            + authResponseCredentials.getSite().getContentUrl());
            } else {
                final String msg = "Error authenticating to REST API at Tableau Online. Tableau "
                        + "username/password may be incorrect, or tableau-site option may not represent a valid/accessible Tableau Online tenant/site";
                logWarningsOrThrowException(CollectorExecutionMessageTypeEnum.Authentication, msg, config);
            }
        } else {
            // A missing site is a configuration error, reported under the Configuration type, not
            // Authentication.
            final String msg = "Tableau collector requires specification of a site (via the tableau-site option) "
                    + "when harvesting metadata from Tableau Online";
            logWarningsOrThrowException(CollectorExecutionMessageTypeEnum.Configuration, msg, config);
        }

        return authResponse;
    }

    private void writeExclusionWarningLogMessages(ArrayList<Exclusion> exclusions) {

        // The Database warning takes precedence. Example: excluding Database and both data source
        // kinds reports only the Database warning.
        if (exclusions.contains(Exclusion.Database)) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "Excluding Tableau Databases from the catalog will also exclude Tableau Custom SQL Tables");
        } else if (exclusions.containsAll(Set.of(Exclusion.EmbeddedDataSource, Exclusion.PublishedDataSource))) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "Excluding all data sources (both embedded and published) prevents cataloging of Tableau Databases, " +
                            "Fields, and Custom SQL Tables");
        }
    }

    /**
     * On a dry run the message is thrown as a CollectorException, otherwise it is reported as a
     * warning of the given type and the caller continues with a null or missing result.
     */
    private void logWarningsOrThrowException(
            CollectorExecutionMessageTypeEnum type,
            String message,
            TableauCollectorConfig configuration
    ) {
        if (configuration.isDryRun()) {
            throw new CollectorException(message);
        } else {
            getEventReporter().reportWarning(type, message);
        }
    }

    @VisibleForTesting
    AllDatabasesCatalogingResult catalogDatabases(TableauApi api, Set<String> filteredProjectDatabaseLuids, List<Exclusion> exclusions, boolean filterProjects, TableauCollectorConfig config, MintFactory mintFactory) {
        // With Database excluded this empty default is returned, so later lookups miss, not fail
        // on null.
        AllDatabasesCatalogingResult ret = AllDatabasesCatalogingResult.builder().build();
        if (!exclusions.contains(Exclusion.Database)) {
            InstrumentationUtil.start("harvesting database servers");
            // Servers are keyed by LUID, and catalogDatabase looks them up with the database's own
            // LUID. Collectors.toMap throws IllegalStateException if two servers share a LUID.
            Map<String, DatabaseServer> databaseServerMap = api.getDatabaseServers().stream()
                    .collect(Collectors.toMap(LegacyIdentifiableObject::getLuid, databaseServer -> databaseServer));
            InstrumentationUtil.end();

            Map<String, SingleDatabaseCatalogingResult> databaseInfoMap = new HashMap<>();
            InstrumentationUtil.start("harvesting databases");

            // Every database visible to the session is fetched; the project filter only decides
            // below which ones are written and which are only coined.
            List<Database> databases = api.getDatabases();
            log.debug("Total queried %d databases from Tableau API on the site '%s'".formatted(databases.size(), config.getSiteIdentifier() == null ? "Default" :  config.getSiteIdentifier()));
            databases.forEach(database -> log.trace("Queried '%s' [%s] database from Tableau API, child tables and columns:\n%s".formatted(
                    database.getName(), database.getLuid(), database.getTables().stream().map(table -> {
                        String id = table.getId();
                        String name = table.getName();
                        String columnsIds = table.getColumns().stream().map(IdentifiableObject::getId).collect(Collectors.joining(", "));

                        return "Table ID: " + id + ", table name: " + name + ", \n columns IDs: " + columnsIds;
                    }).collect(Collectors.joining("\n")))));

            // A database not referenced by any harvested data source is processed with
            // coinIriOnly, so its IRIs exist for lookups but nothing about it is written. Example:
            // referenced {A} with databases A and B catalogs A fully and only coins B.
            if (filterProjects) { // If filtering based on inclusive or exclusive project filters
                databases.forEach(database -> databaseInfoMap.put(database.getLuid(), catalogDatabase(databaseServerMap,
                        database, config, !filteredProjectDatabaseLuids.contains(database.getLuid()), mintFactory)));
            } else { // All databases
                databases.forEach(database -> databaseInfoMap.put(database.getLuid(), catalogDatabase(databaseServerMap, database, config, false, mintFactory)));
            }

            // The result keeps the raw database list, which catalogTableViewRelationships reads
            // for table IDs, the per-LUID results and the referenced LUIDs.
            ret =
                    AllDatabasesCatalogingResult.builder()
                            .databases(databases)
                            .filteredProjectDatabaseLuids(filteredProjectDatabaseLuids)
                            .databaseInfoMap(databaseInfoMap)
                            .build();

            log.debug("Total cataloged %d databases from Tableau API on the site '%s'".formatted(ret.getDatabaseInfoMap().size(), config.getSiteIdentifier() == null ? "Default" :  config.getSiteIdentifier()));
            InstrumentationUtil.end();
        }
        
        return ret;
    }

    /**
     * Resolve the schema to use for a table. If the table has no schema of its
     * own, fall back to the schema of other tables in the same database that
     * share the same name, provided exactly one such schema exists.
     *
     * @param table             the table whose schema may be missing
     * @param schemasByTableName map of table name -> set of non-blank schemas
     *                          reported for tables of that name in the database
     * @return the resolved schema name, or {@code null} if no unique schema
     *         could be determined for the table
     */
    private static String resolveTableSchema(final DatabaseTable table, final Map<String, Set<String>> schemasByTableName) {
        final String ownSchema = table.getSchema();
        final String resolvedSchema;

        if (StringUtils.isNotBlank(ownSchema)) {
            resolvedSchema = ownSchema;
        } else if (table.getName() == null) {
            resolvedSchema = null;
        } else {
            // Example: a table "orders" with no schema, whose same-named siblings report only
            // "sales", resolves to "sales". Siblings reporting "sales" and "archive" resolve to
            // null, and so do no siblings at all.
            final Set<String> candidateSchemas = schemasByTableName.getOrDefault(table.getName(), Set.of());
            resolvedSchema = candidateSchemas.size() == 1 ? candidateSchemas.iterator().next() : null;
        }

        return resolvedSchema;
    }

    /**
     * Chooses three builders by whether a database server shares this database's LUID:
     * databaseMaker, tableResourceMaker and columnResourceMaker. It then walks the tables and
     * columns, recording table info by Tableau table ID and column pairs by column ID. The table
     * and column builders call databaseMaker themselves, so it runs several times per table and
     * must stay idempotent.
     */
    private SingleDatabaseCatalogingResult catalogDatabase(Map<String, DatabaseServer> databaseServerMap, Database database, TableauCollectorConfig config, boolean coinIriOnly, MintFactory mintFactory) {
        String luid = database.getLuid();
        // A database with no server of the same LUID is treated as a Tableau-internal database.
        DatabaseServer server = databaseServerMap.get(luid);

        // Build an index of every non-blank schema reported for each table name
        // across all tables in this database. Tables without a schema below
        // fall back to the schema of another table in the same database that
        // shares the name; see resolveTableSchema.
        final Map<String, Set<String>> schemasByTableName = database.getTables().stream()
                .filter(sibling -> sibling.getName() != null && StringUtils.isNotBlank(sibling.getSchema()))
                .collect(Collectors.groupingBy(
                        DatabaseTable::getName,
                        Collectors.mapping(DatabaseTable::getSchema, Collectors.toSet())
                ));

        // For all the types below, we receive the Table object as
        // parameter because the bigquery case needs the table's schema
        String finalDbConnectionType;
        // Each builder takes the Tableau table or column, because for "bigquery" connections the
        // database asset depends on the table's schema.
        Function<DatabaseTable, Resource> tableResourceMaker;
        Function<Column, Resource> columnResourceMaker;
        Function<DatabaseTable, DatabaseAssetResourcePair> databaseMaker;
        // Internal path: one TableauDatabase resource, with tables and columns given
        // Tableau-object IRIs from their IDs; finalDbConnectionType stays null.
        if (server == null) {
            log.debug("No database server found for database '%s'. Cataloging internal Tableau database.".formatted(database));

            finalDbConnectionType = null;

            Resource databaseResource = catalogTableauObject(
                    config, database, database.getLuid(), database.getName(), TableauKosTerms.TableauDatabase, coinIriOnly);
            tableResourceMaker = (table) -> {
                String name = database.getName();
                // The table title is prefixed with the database name unless they are equal.
                // Example: database "Sales" and table "Orders" give "Sales.Orders"; table "Sales"
                // stays "Sales".
                if (name != null && !name.equals(table.getName())) {
                    name += "." + table.getName();
                }
                log.trace("Cataloging table %s [%s] in database %s [%s]".formatted(table.getName(), table.getId(), database.getName(), database.getLuid()));
                return catalogTableauObject(config, table, table.getId(), name, TableauKosTerms.TableauDatabaseTable, coinIriOnly);
            };
            columnResourceMaker = (column) -> {
                log.trace("Cataloging Tableau Database Column %s [%s] in database %s [%s]".formatted(column.getName(), column.getId(), database.getName(), database.getLuid()));
                return catalogTableauObject(config, column, column.getId(), column.getName(), TableauKosTerms.TableauDatabaseColumn, coinIriOnly);
            };
            if (!coinIriOnly) {
                addNullableStringLiteralToModel(databaseResource, TableauKosTerms.databaseConnectionType, database.getConnectionType());
                addNullableStringLiteralToModel(databaseResource, KosTerms.description, database.getDescription());
            }
            // The internal maker always returns the same database resource and leaves
            // databaseAsset null.
            databaseMaker = (table) -> { var ret = new DatabaseAssetResourcePair(); ret.dbResource = databaseResource; return ret; };
        } else {
            // The database type resource comes from the server and is written only when the
            // database is first typed below.
            final Resource dbType = server.getDatabaseType(getEventReporter());

            String dbConnectionType = server.getConnectionType();
            finalDbConnectionType = dbConnectionType;
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // External path: builds the database asset and IRI per table. Identifier conversion is
            // applied to the database name when the config asks for it.
            databaseMaker = (table) -> {
                String databaseName = database.getName();
                if (config.isConvertDatabaseIdentifiers()) {
                    databaseName = TableauDatabaseTypeUtil.convertDatabaseIdentifier(database.getName(), dbConnectionType);
                }

                DatabaseAsset databaseAsset;
                Resource dbResourceForAsset;
                // Every connection type except "bigquery" uses one asset per server location and
                // database name, so all tables of the database share one database IRI.
                if (!"bigquery".equals(dbConnectionType)) {
                    databaseAsset = makeDatabaseAssetForDatabase(config, server, databaseName, getEventReporter());
                    dbResourceForAsset = getCatalogModel().createResource(getDatabaseIri(generator, databaseAsset, mintFactory));
                    log.debug("Cataloging external relational database: %s".formatted(server));
                    if (!coinIriOnly) {
                        // Connection info is written only if the database resource has none yet.
                        // The maker runs for every table and column, so without this check each
                        // call would add another blank connection node.
                        if (!getCatalogModel().getGraph().contains(dbResourceForAsset.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
                            Resource databaseConnectionResource = getCatalogModel().createResource();
                            getCatalogModel().add(dbResourceForAsset, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                            getCatalogModel().add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                            // A null database name still creates the connection node but only
                            // warns; the name literal below is then skipped by the nullable
                            // helper.
                            if (databaseName == null) {
                                getEventReporter().reportWarning(
                                    "Database name for Tableau server-based database with ID " + database.toLogString() + " is missing, possibly because collector is running with a non-admin credential.");
                                getEventReporter().reportWarning(
                                    "No database connection information will be written to the catalog, and database object IRIs will likely not match IRIs generated from the actual database.");
                            }
                            String hostname = server.getHostName();
                            if (StringUtils.isEmpty(hostname)) {
                                getEventReporter().reportWarning(
                                    "External database resource with ID " + database.toLogString() + " has missing hostname. Database object IRIs will not align with IRIs from the source database collector.");
                            } else {
                                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, hostname, false);
                            }
                            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, databaseName, false);
                            Integer port = null;
                            try {
                                // No port is written for the "salesforce" database type, and a
                                // port that cannot be resolved becomes a warning without stopping
                                // the database.
                                if (server.getDatabaseType(getEventReporter()) != TableauDatabaseTypeUtil.getResourceForConnection("salesforce")) {
                                    port = server.getResolvedPort(getEventReporter());
                                }
                            } catch (CollectorException ce) {
                                getEventReporter().reportWarning(ce.getMessage());
                            }
                            if (port != null) {
                                getCatalogModel().add(databaseConnectionResource, KosTerms.databasePort, ResourceFactory.createTypedLiteral(port));
                            }
                        }
                        addNullableStringLiteralToModel(dbResourceForAsset, KosTerms.title, databaseName);
                    }
                } else {
                    // Special case for bigquery connections, whose database asset is built from the table's schema
                    databaseAsset = BigQueryOntologyUtil
                            .makeDatabaseAsset(config.getContext(), config.getSubContext(), databaseName, table.getSchema());
                    // For "bigquery" the asset is built from the table's schema, so tables in
                    // different schemas produce different database resources, each titled with its
                    // schema.
                    dbResourceForAsset = getCatalogModel().createResource(getDatabaseIri(generator, databaseAsset, mintFactory));
                    log.debug("Cataloging external bigquery database %s".formatted(databaseName));
                    if (!coinIriOnly) {
                        addNullableStringLiteralToModel(dbResourceForAsset, KosTerms.title, table.getSchema());
                    }
                }
                if (!coinIriOnly) {
                    addNullableStringLiteralToModel(dbResourceForAsset, TableauKosTerms.databaseConnectionType, database.getConnectionType());
                    addNullableStringLiteralToModel(dbResourceForAsset, KosTerms.description, database.getDescription());
                    // The full database object is generated only once per IRI, checked by its
                    // rdf:type. dbResourceForAsset is replaced by the resource addToCatalog
                    // returns, and the local ID and database type are written on that first pass
                    // only.
                    if (!getCatalogModel().getGraph().contains(dbResourceForAsset.asNode(), RDF.type.asNode(), KosTerms.Database.asNode())) {
                        org.garvora.kos.Database generateDatabase = generateDatabase(generator, databaseAsset, mintFactory);
                        dbResourceForAsset = addToCatalog(generateDatabase);
                        addNullableStringLiteralToModel(dbResourceForAsset, KosTerms.localId, database.getLuid(), true);
                        getCatalogModel().add(dbResourceForAsset, KosTerms.hasDatabaseType, dbType);
                    }
                }

                // Return the components for further processing
                var ret = new DatabaseAssetResourcePair();
                ret.dbResource = dbResourceForAsset;
                ret.databaseAsset = databaseAsset;
                return ret;
            };
            tableResourceMaker = (table) -> {
                // Get the IRI components, and declare the content to make before inspecting database type
                var databaseAssetResourcePair = databaseMaker.apply(table);
                // Stays null when the connection type is missing, and the caller then skips the
                // table and its columns.
                Resource tableResource = null;
    
                // Process table name with identifier conversion rules
                String tableName = table.getName();
                if (config.isConvertDatabaseIdentifiers()) {
                    tableName = TableauDatabaseTypeUtil.convertDatabaseIdentifier(table.getName(), dbConnectionType);
                }

                // A known connection type is needed to decide schema handling; schemaless types
                // never get a schema.
                if (dbConnectionType != null) { //Know database type
                    // Default to emitting a hierarchical table (with Schema) unless database type is schemaless.
                    // If the table has no schema, fall back to the schema reported by another table of the
                    // same name. If we still can't resolve a schema, emit a schemaless table reference
                    // instead. See resolveTableSchema for details.
                    final String resolvedSchema = TableauDatabaseTypeUtil.isDatabaseTypeSchemaless(dbConnectionType) ? null
                            : resolveTableSchema(table, schemasByTableName);

                    // Schemaless types and tables whose schema cannot be resolved get a table IRI
                    // without a schema, hung directly off the database with hasTable.
                    if (resolvedSchema == null) {
                        // We can't resolve the schema; emit a schemaless table reference and log
                        // accordingly.
                        if (StringUtils.isBlank(table.getSchema())
                                && !TableauDatabaseTypeUtil.isDatabaseTypeSchemaless(dbConnectionType)) {
                            log.debug(
                                    "Table {} [{}] has no schema information. Cataloging without a schema.",
                                    tableName,
                                    table.getId());
                        }

                        log.trace("Cataloging table %s [%s] in database %s [%s]"
                                .formatted(tableName, table.getId(),
                                        databaseAssetResourcePair.databaseAsset.getName(), database.getLuid())
                        );
        
                        // The schema parameter is null here, which yields the schemaless table IRI
                        // that createColumnResource also builds when a column's table has a blank
                        // schema.
                        org.garvora.kos.DatabaseTable databaseTable =
                                generateDatabaseTable(generator, databaseAssetResourcePair.databaseAsset, null,
                                        tableName, mintFactory);
                        // Coin-only runs take the wrapped resource's IRI without writing anything.
                        if (!coinIriOnly) {
                            tableResource = addToCatalog(databaseTable);
                            addNullableStringLiteralToModel(tableResource, KosTerms.title, tableName);

                            getCatalogModel().add(databaseAssetResourcePair.dbResource, KosTerms.hasTable, tableResource);
                        } else {
                            tableResource = databaseTable.getWrappedResource();
                        }
                    } else {
                        // The resolved schema may come from a sibling table; it is converted like
                        // the other identifiers when conversion is on.
                        String tableSchema = resolvedSchema;
                        if (config.isConvertDatabaseIdentifiers()) {
                            tableSchema = TableauDatabaseTypeUtil.convertDatabaseIdentifier(resolvedSchema, dbConnectionType);
                        }

                        if (StringUtils.isBlank(table.getSchema())) {
                            log.debug(
                                    "Table {} [{}] has no schema information from Tableau; "
                                            + "resolved schema {} from another cataloged table with the same name.",
                                    tableName,
                                    table.getId(),
                                    tableSchema);
                        }

                        log.trace("Cataloging table %s [%s] in database %s [%s] with schema %s".formatted(tableName, table.getId(),
                                databaseAssetResourcePair.databaseAsset.getName(), database.getLuid(), tableSchema));
                        org.garvora.kos.DatabaseTable databaseTable =
                                generateDatabaseTable(generator, databaseAssetResourcePair.databaseAsset,
                                        tableSchema,
                                        tableName, mintFactory);
                        if (!coinIriOnly) {
                            tableResource = addToCatalog(databaseTable);
                            addNullableStringLiteralToModel(tableResource, KosTerms.title, tableName);

                            // A schema object is generated per table from the database asset and
                            // schema name, and gets localId, title and hasTable. The database gets
                            // both hasSchema and a direct hasTable.
                            DatabaseSchemaIriParameters schemaIriParameters = org.garvora.kos.DatabaseSchemaIriParameters.builder()
                                    .context(databaseAssetResourcePair.databaseAsset.getContext())
                                    .subcontext(databaseAssetResourcePair.databaseAsset.getSubContext())
                                    .databaseLocation(databaseAssetResourcePair.databaseAsset.getLocation())
                                    .databaseId(databaseAssetResourcePair.databaseAsset.getId())
                                    .schema(tableSchema).build();
                            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                            DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
                            Resource schemaResource = addToCatalog(schema);
                            getCatalogModel().add(schemaResource, KosTerms.localId, tableSchema);
                            getCatalogModel().add(schemaResource, KosTerms.title, tableSchema);
                            getCatalogModel().add(schemaResource, KosTerms.hasTable, tableResource);

                            getCatalogModel().add(databaseAssetResourcePair.dbResource, KosTerms.hasSchema, schemaResource);
                            getCatalogModel().add(databaseAssetResourcePair.dbResource, KosTerms.hasTable, tableResource);
                        } else {
                            tableResource = databaseTable.getWrappedResource();
                        }
                    }
                } else {
                    // Without a connection type neither schema nor table can be derived, so no
                    // table resource is produced for this database.
                    log.debug("Connection type for database %s is missing. Unable to catalog database server information.".formatted(database));
                }

                // A null table resource also means this table's columns are never visited in the
                // loop below.
                if (tableResource == null) {
                    log.debug("Resource for table %s [%s] wasn't created. This could cause the lineage mismatch. See logs for details.".formatted(tableName, table.getId()));
                }
                return tableResource;
            };
            // Builds external column IRIs from the column's own table. Unlike tableResourceMaker
            // it uses the table's own schema, not resolveTableSchema, and converts names using
            // server.getConnectionType().
            columnResourceMaker = (column) -> {
                DatabaseTable table = column.getDatabaseTable();
                // Get the IRI components, and declare the content to make before inspecting database type
                var databaseAssetResourcePair = databaseMaker.apply(table);

                String schema = table.getSchema();
                if (config.isConvertDatabaseIdentifiers()) {
                    schema = TableauDatabaseTypeUtil.convertDatabaseIdentifier(table.getSchema(), server.getConnectionType());
                }
                String tableName = table.getName();
                if (config.isConvertDatabaseIdentifiers()) {
                    tableName = TableauDatabaseTypeUtil.convertDatabaseIdentifier(table.getName(), server.getConnectionType());
                }
                String columnName = column.getName();
                if (config.isConvertDatabaseIdentifiers()) {
                    columnName = TableauDatabaseTypeUtil.convertDatabaseIdentifier(column.getName(), server.getConnectionType());
                }

                log.trace("Cataloging column %s [%s] in table %s [%s] in schema %s".formatted(columnName, column.getId(),
                        tableName, table.getId(), schema));
                Resource columnResource;
                // Coin-only columns get the IRI without triples; otherwise createColumnResource
                // writes the column and its hasColumn link from the table.
                if (coinIriOnly) {
                    columnResource = coinColumnResource(
                        config, databaseAssetResourcePair.databaseAsset, dbConnectionType,
                        columnName, tableName, schema, mintFactory
                    );
                } else {
                    columnResource = createColumnResource(
                        config, databaseAssetResourcePair.databaseAsset, dbConnectionType,
                        columnName, tableName, schema, mintFactory
                    );
                }
                return columnResource;
            };
        }

        // Per table actions:
        // Build a table map of these IRIs
        // Per column actions:
        // Build a column map of these IRIs, to be used in usesDataFrom property that links fields to columns/tables
        Map<String, DatabaseTableInfo> tableResourceMap = new HashMap<>();
        // Column pairs are keyed by Tableau column ID; field lineage finds the column and its
        // parent table through this key.
        Map<String, ColumnResourceObjectPair> columnResourceMap = new HashMap<>();

        // Extract the main dbResource by catching it in a holder
        Resource[] dbResource = {null};

        // For each table the database is resolved, then the table resource, then every column; a
        // table with no resource contributes nothing to either map.
        database.getTables().forEach(table -> {
            // Create the components of the table, capture the database resource and asset
            var databaseAssetResourcePair = databaseMaker.apply(table);
            // The first database resource seen becomes the result's dbResource; with no tables it
            // stays null.
            if (dbResource[0] == null) {
                dbResource[0] = databaseAssetResourcePair.dbResource;
            }


            Resource tableResource = tableResourceMaker.apply(table);
            if (tableResource != null) {
                if (!coinIriOnly) {
                    // The Tableau unique identifier is written only when the table has no local ID
                    // yet, so tables shared across calls keep their first value.
                    if (!getCatalogModel().getGraph().contains(tableResource.asNode(), KosTerms.localId.asNode(), Node.ANY)) {
                        addNullableStringLiteralToModel(tableResource, KosTerms.localId, table.getUniqueIdentifier(), true);
                    }
                    // Only internal databases, typed TableauDatabase, get the Tableau hasTable
                    // here; external tables were linked inside tableResourceMaker.
                    if (databaseAssetResourcePair.dbResource != null && databaseAssetResourcePair.dbResource.getProperty(RDF.type).getObject().equals(TableauKosTerms.TableauDatabase)) {
                        getCatalogModel().add(databaseAssetResourcePair.dbResource, TableauKosTerms.hasTable, tableResource);
                    }
                }
                table.getColumns().forEach(column -> {
                    var pair = ColumnResourceObjectPair.builder()
                            .column(column)
                            .resource(columnResourceMaker.apply(column))
                            .build();
                    // Only internal tables, typed TableauDatabaseTable, get hasColumn here;
                    // external columns are attached to their table inside createColumnResource.
                    // Coin-only pairs are still recorded for lookups.
                    if (!coinIriOnly && tableResource.getProperty(RDF.type).getObject().equals(TableauKosTerms.TableauDatabaseTable)) {
                        // Adding hasColumn (only for internal Tableau database tables)
                        getCatalogModel().add(tableResource, TableauKosTerms.hasColumn, pair.getResource());
                    }
                    columnResourceMap.put(column.getId(), pair);
                });

                // Records Tableau's unconverted table name and own schema together with the column
                // names; the name-based lookups in SingleDatabaseCatalogingResult compare against
                // these values.
                var databaseTableInfo = DatabaseTableInfo.builder()
                        .id(table.getId())
                        .name(table.getName())
                        .columnNames(table.getColumns().stream().map(IdentifiableObject::getName).collect(Collectors.toList()))
                        .schemaName(table.getSchema())
                        .databaseAsset(databaseAssetResourcePair.databaseAsset)
                        .dbResource(databaseAssetResourcePair.dbResource)
                        .tableResource(tableResource)
                        .build();
                
                // Keyed by Tableau table ID, the key used by the custom SQL, field and view
                // lineage lookups.
                tableResourceMap.put(table.getId(), databaseTableInfo);
            } else {
                log.debug("Resource for table %s [%s] wasn't created. This could cause the lineage mismatch.".formatted(table.getName(), table.getId()));
            }
        });

        // Counts only tables that got a resource and their columns.
        log.debug("Cataloged database '%s' with %d tables and %d columns".formatted(database.getName(), tableResourceMap.size(), columnResourceMap.size()));
        log.trace("For database '%s' [id %s, luid %s], found following tables and added to the map:\n%s".formatted(database.getName(), database.getId(), database.getLuid(),
            tableResourceMap.entrySet().stream().map(entry -> {
                String resource = "N/A";
                if (entry.getValue() != null && entry.getValue().getTableResource() != null) {
                    resource = entry.getValue().getTableResource().getURI();
                }
                String name = "N/A";
                if (entry.getValue() != null && entry.getValue().getName() != null) {
                    name = entry.getValue().getName();
                }
                return "Table ID: " + entry.getKey() + ", Resource: " + resource + ", Name: " + name;
            }).collect(Collectors.joining("\n"))));
        log.trace("For database '%s' [id %s, luid %s], found following column IDs and added to the map:\n%s".formatted(database.getName(), database.getId(), database.getLuid(),
            columnResourceMap.entrySet().stream().map(entry -> {
                String resource = "N/A";
                if (entry.getValue() != null && entry.getValue().getResource() != null) {
                    resource = entry.getValue().getResource().getURI();
                }
                String name = "N/A";
                if (entry.getValue() != null && entry.getValue().getColumn() != null) {
                    name = entry.getValue().getColumn().getName();
                }
                return "Column ID: " + entry.getKey() + ", Resource: " + resource + ", Name: " + name;
            }).collect(Collectors.joining("\n"))));

        // finalDbConnectionType is null for internal databases; the custom SQL parser is chosen
        // from it.
        return SingleDatabaseCatalogingResult.builder().databaseName(database.getName())
                .databaseType(database.getConnectionType())
                .tableResourceMap(tableResourceMap)
                .columnResourceObjectMap(columnResourceMap)
                .dbConnectionType(finalDbConnectionType)
                .dbResource(dbResource[0])
                .build();
    }

    private Resource createColumnResource(
        TableauCollectorConfig config, DatabaseAsset databaseAsset,
        String dbConnectionType, String columnName,
        String tableName, String schemaName, MintFactory mintFactory
    ) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Use the schema only if the database type isn't schemaless and the schema is not blank
        String tableSchema = (TableauDatabaseTypeUtil.isDatabaseTypeSchemaless(dbConnectionType) || StringUtils.isBlank(schemaName)) ? null : schemaName;
        // The schema is dropped for schemaless types or a blank schema, matching the schemaless
        // table IRI built in tableResourceMaker.
        DatabaseColumn databaseColumn =
                generateDatabaseColumn(generator, databaseAsset, tableSchema, tableName, columnName, mintFactory);
        // addToCatalog returns the resource the column is written on; local ID and title are both
        // the column name.
        Resource columnResource = addToCatalog(databaseColumn);
        addNullableStringLiteralToModel(columnResource, KosTerms.localId, columnName);
        addNullableStringLiteralToModel(columnResource, KosTerms.title, columnName);
        // The table IRI is coined, not generated, from the same schema and table name, so the
        // hasColumn link attaches to the table resource that tableResourceMaker created with the
        // same parameters.
        Resource tableResource =
            getCatalogModel().createResource(getDatabaseTableIri(generator, databaseAsset, tableSchema, tableName, mintFactory));
        getCatalogModel().add(tableResource, KosTerms.hasColumn, columnResource);

        return columnResource;
    }

    /**
     * Computes the same column IRI as createColumnResource and writes nothing; it is used for
     * coin-only databases.
     */
    private Resource coinColumnResource(
        TableauCollectorConfig config, DatabaseAsset databaseAsset,
        String dbConnectionType, String columnName,
        String tableName, String schemaName, MintFactory mintFactory
    ) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Use the schema only if the database type isn't schemaless and the schema is not blank
        String tableSchema = (TableauDatabaseTypeUtil.isDatabaseTypeSchemaless(dbConnectionType) || StringUtils.isBlank(schemaName)) ? null : schemaName;
        return getCatalogModel().createResource(
                getDatabaseColumnIri(generator, databaseAsset, tableSchema, tableName, columnName, mintFactory)
        );
    }

    // Holder for a database resource and, for external databases, its database asset
    final static class DatabaseAssetResourcePair {
        /**
         * Always set by every databaseMaker; databaseAsset below stays null on the internal path,
         * so asset-based code runs only for external databases.
         */
        private Resource dbResource;
        private DatabaseAsset databaseAsset;
    }

    @lombok.Value
    @lombok.Builder
    final static class DatabaseTableInfo {
        String id;
        String name;
        String schemaName;
        List<String> columnNames;
        DatabaseAsset databaseAsset;
        Resource dbResource;
        Resource tableResource;
    }

    /**
     * Name and ID of the asset are both the database name. The location comes from the server;
     * when that throws a CollectorException, the bare host name is used and only a debug message
     * is logged.
     */
    public static DatabaseAsset makeDatabaseAssetForDatabase(TableauCollectorConfig config, DatabaseServer databaseServer, String databaseName, EventReporter eventReporter) {
        String location;
        try {
            location = databaseServer.getServerLocation(config, eventReporter);
        } catch (CollectorException ce) {
            log.debug("Cannot parse database host/port: " + ce.getMessage());
            location = databaseServer.getHostName();
        }
        return DatabaseAsset.builder()
                .name(databaseName)
                .id(databaseName)
                .location(location)
                .context(config.getContext())
                .subContext(config.getSubContext())
                .build();
    }

    private List<DatasourceFieldRelationship> getDatasourceFieldRelationships(TableauApi api, DataSourcesContainer dataSourcesContainer, boolean filterProjects) {
        List<DatasourceFieldRelationship> datasourceFields;
        
        // When filtering, only the relationships of the data sources the container reports as
        // referenced are fetched.
        if (filterProjects) {
            // If filtering projects, we need to filter the datasource fields to only include those
            // that are used in the project we care about
            datasourceFields = api.getDatasourceFieldRelationships(dataSourcesContainer.getReferencedDatasourceids());
        } else {
            datasourceFields = api.getDatasourceFieldRelationships();
        }
        return datasourceFields;
    }

    /**
     * Handles field catalog process related to non-database fields, including
     * calculations and column objects. Does not write relationships between fields
     * and data sources, which is a separate call.
     * @param api API client
     * @param config configuration options
     * @param databasesCatalogingResult cataloging result of all databases
     * @param viewMap map from view ID or LUID to Resource object
     * @param exclusions list of elements that were excluded from processing,
     *     specified by user
     * @param datasourceFieldRelationships list of field objects grouped by datasource
     * @param views list of views used for field processing
     * @return cataloged fields, in map of field ID to Field object
     */
    @VisibleForTesting
    Map<String, Field> catalogFields(
        TableauApi api,
        TableauCollectorConfig config,
        AllDatabasesCatalogingResult databasesCatalogingResult,
        Map<String, Resource> viewMap,
        List<Exclusion> exclusions,
        List<DatasourceFieldRelationship> datasourceFieldRelationships,
        List<View> views
    ) {
        // Field ID to field object; a later field type with the same ID replaces an earlier entry.
        Map<String, Field> catalogedFieldsMap = new HashMap<>();

        // These stay empty if the field type is excluded, so no composite
        // references are cataloged for excluded field types
        List<CalculatedField> calculatedFields = new ArrayList<>();

        // Harvested types run in a fixed order: calculated, datasource, bin, group, combined, then
        // column fields; each type can be excluded on its own.
        if (!exclusions.contains(Exclusion.CalculatedField)) {
            InstrumentationUtil.start("harvesting calculated fields");
            calculatedFields = api.getCalculatedFields(views);
            log.debug("Harvesting " + calculatedFields.size() + " calculated fields");
            calculatedFields.forEach(field -> {
                catalogField(config, field, viewMap);
                // Each field is linked to the views and dashboards that use it inside catalogField
                // before being recorded.
                catalogedFieldsMap.put(field.getId(), field); 
                });
            InstrumentationUtil.end();
        } 

        if (!exclusions.contains(Exclusion.DatasourceField)) {
            InstrumentationUtil.start("harvesting datasource fields");
            List<DatasourceField> datasourceFields = api.getDatasourceFields(views);
            log.debug("Harvesting " + datasourceFields.size() + " datasource fields");
            datasourceFields.forEach(field -> {
                catalogField(config, field, viewMap);  
                catalogedFieldsMap.put(field.getId(), field); 
                });
            InstrumentationUtil.end();
        }

        // Excluded lists stay empty so the composite pass at the end has nothing to walk for them.
        List<BinField> binFields = Collections.emptyList();
        if (!exclusions.contains(Exclusion.BinField)) {
            InstrumentationUtil.start("harvesting bin fields");
            binFields = api.getBinFields(views);
            log.debug("Harvesting " + binFields.size() + " bin fields");
            binFields.forEach(field -> {
                catalogField(config, field, viewMap);
                catalogedFieldsMap.put(field.getId(), field);
            });
            InstrumentationUtil.end();
        } 
        
        List<GroupField> groupFields = Collections.emptyList();
        if (!exclusions.contains(Exclusion.GroupField)) {
            InstrumentationUtil.start("harvesting group fields");
            groupFields = api.getGroupFields(views);
            log.debug("Harvesting " + groupFields.size() + " group fields");
            groupFields.forEach(field -> {
                catalogField(config, field, viewMap);
                catalogedFieldsMap.put(field.getId(), field);
            });
            InstrumentationUtil.end();
        } 
        
        List<CombinedField> combinedFields = Collections.emptyList();
        if (!exclusions.contains(Exclusion.CombinedField)) {
            InstrumentationUtil.start("harvesting combined fields");
            combinedFields = api.getCombinedFields(views);
            log.debug("Harvesting " + combinedFields.size() + " combined fields");
            combinedFields.forEach(field -> {
                catalogField(config, field, viewMap);
                catalogedFieldsMap.put(field.getId(), field);
            });
            InstrumentationUtil.end();
        }

        if (!exclusions.contains(Exclusion.ColumnField)) {
            InstrumentationUtil.start("harvesting column fields");
            // Column fields are scoped by the datasource relationships, which are empty when
            // project filtering is off.
            List<ColumnField> columnFields = api.getColumnFields(datasourceFieldRelationships);
            log.debug("Harvesting " + columnFields.size() + " column fields");
            columnFields.forEach(field -> {
                Resource fieldResource = catalogField(config, field, viewMap);
                
                // Catalog the relationship between field and column objects
                if (field.getUpstreamColumns().isEmpty()) {
                    log.debug("Column field %s (%s) has no upstream columns".formatted(field.getName(), field.getId()));
                } else {
                    log.trace("Column field %s (%s) has %d upstream column(s): %s".formatted(
                        field.getName(),
                        field.getId(),
                        field.getUpstreamColumns().size(),
                        field.getUpstreamColumns().stream().map(column -> column.getName() + "(" + column.getId() + ")").collect(Collectors.toList())
                    ));
                }
                // Each upstream column is resolved among all cataloged databases; the field gets
                // referencesColumn to the column and usesDataFrom to the column's parent table.
                field.getUpstreamColumns().forEach(columnRef -> {
                    // The first database containing this column ID supplies the pair; coin-only
                    // databases also have pairs.
                    var columnResourceObjectPair = databasesCatalogingResult.findColumnResourceObjectPair(columnRef.getId());
                    if (columnResourceObjectPair != null) {
                        Resource columnResource = columnResourceObjectPair.getResource();
                        if (columnResource != null) {
                            log.debug("Harvesting relationship field %s references column %s".formatted(field.getId(), columnRef.getId()));
                            getCatalogModel().add(fieldResource, TableauKosTerms.referencesColumn, columnResource);
                        } else {
                            log.debug("Tableau database column with ID %s for column field %s is in a pair with no matching column resource".formatted(
                                    columnRef.getId(), field.getId()));
                        }
                        // The parent table comes from the pair's column object and is resolved by
                        // table ID among all databases.
                        var parentTable = columnResourceObjectPair.getColumn().getDatabaseTable();
                        var tableResource = databasesCatalogingResult.findTableResource(parentTable.getId());
                        if (tableResource != null) {
                            getCatalogModel().add(fieldResource, KosTerms.usesDataFrom, tableResource);
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Table with id " + parentTable.getLuid() +
                                " that is parent table of column " + columnRef.getName() +
                                " with id " + columnRef.getId() +
                                " associated with field " + field.getName() +
                                " not found in any cataloged Tableau database. " +
                                "Cannot establish lineage to this table for this field."
                            );
                        }
                    } else { // Unlike datasource->field relationships, this can happen without causing an error
                        log.debug("Tableau database column with ID %s for column field %s found no matching database column resource".formatted(
                                columnRef.getId(), field.getId()));
                    }
                });
                // Column fields are recorded only after their lineage is written.
                catalogedFieldsMap.put(field.getId(), field);

                });
            InstrumentationUtil.end();
        }

        // Now that all the main fields are cataloged, catalog the references of the composite fields
        // (and, recursively, of nested composite fields)
        Stream.of(calculatedFields, binFields, groupFields, combinedFields)
                .flatMap(List::stream)
                .forEach(compositeField -> catalogFieldReference(compositeField, config, catalogedFieldsMap, databasesCatalogingResult));

        // The map includes fields first met as references of composite fields, which
        // catalogFieldReference adds without replacing existing entries.
        return catalogedFieldsMap;
    }

    /**
     * Writes referencesField from a composite field to each field it references, recursing into
     * nested composite fields and linking referenced column fields to their columns. Non-composite
     * fields are ignored. Fields are rewritten through coinTableauField, which only repeats
     * identical triples.
     */
    private void catalogFieldReference(Field field, TableauCollectorConfig config, Map<String, Field> catalogedFieldsMap,
            AllDatabasesCatalogingResult databasesCatalogingResult) {
        if (field instanceof CompositeField compositeField) {
            // Register the composite field, if not already present
            catalogedFieldsMap.putIfAbsent(field.getId(), field);
            // Coining the composite here writes its type and properties again, so referenced
            // fields that were never harvested directly still become typed resources.
            Resource compositeFieldResource = coinTableauField(field, config);

            // Writing the relationship between the fields
            // A referenced field may be null, e.g. if that field isn't present in the current project/site
            compositeField.getFields().forEach(referencedField -> {
                // Null references are skipped with a debug log, not a warning.
                if (referencedField != null) {
                    // Add the referenced field to the global field map, if not already present
                    catalogedFieldsMap.putIfAbsent(referencedField.getId(), referencedField);

                    Resource referencedFieldResource = coinTableauField(referencedField, config);
                    // The link points from the composite field to the referenced one.
                    getCatalogModel().add(compositeFieldResource, TableauKosTerms.referencesField, referencedFieldResource);

                    // Nested composites recurse with the same map, so their own references are
                    // written as well.
                    if (referencedField instanceof CompositeField) {
                        log.debug("Nested related field with id %s for parent composite field %s is itself a composite field. Cataloging its nested fields."
                                .formatted(referencedField.getId(), field.getId()));

                        // Catalog the nested fields, if not already cataloged
                        catalogFieldReference(referencedField, config, catalogedFieldsMap, databasesCatalogingResult);
                    }
                    // Column fields reached only through a reference still get their
                    // referencesColumn links, but no usesDataFrom table link as in catalogFields.
                    if (referencedField instanceof ColumnField referencedColumnField) {
                        // Get upstream column objects and link the field to the respective cataloged resources
                        referencedColumnField.getUpstreamColumns().forEach(upstreamColumn -> {
                            var columnResourceObjectPair = databasesCatalogingResult.findColumnResourceObjectPair(upstreamColumn.getId());
                            if (columnResourceObjectPair != null) {
                                Resource upstreamColumnResource = columnResourceObjectPair.getResource();
                                if (upstreamColumnResource != null) {
                                    getCatalogModel().add(referencedFieldResource, TableauKosTerms.referencesColumn, upstreamColumnResource);
                                } else {
                                    log.debug("Tableau database column with ID %s for nested column field %s is in a pair with no matching column resource".formatted(
                                            upstreamColumn.getId(), referencedField.getId()));
                                }
                            } else {
                                log.debug("Tableau database column with ID %s for nested column field %s found no matching database column resource".formatted(
                                        upstreamColumn.getId(), referencedField.getId()));
                            }
                        });
                    }
                } else {
                    // Skip writing relationship if relatedField is null
                    log.debug("Skipping null relatedField for typedField: {}", field.getName());
                }
            });
        }
    }

    /**
     * datasource --> field relationships
     *
     * @param config Tableau collector configuration options
     * @param datasourceRelationshipsDatasources datasource to field relationships
     * @param fieldMap cataloged fields, by field ID
     * @param dataSourcesContainer cataloged data sources
     * @param exclusions list of object types excluded from cataloging
     */
    private void catalogDatasourceFieldRelationships(
        TableauCollectorConfig config,
        List<DatasourceFieldRelationship> datasourceRelationshipsDatasources,
        Map<String, Field> fieldMap, 
        DataSourcesContainer dataSourcesContainer, 
        List<Exclusion> exclusions
    ) {
        // For each relationship, writes containsField from a cataloged data source to a cataloged
        // field. Missing or excluded data sources are logged at debug, and fields missing from the
        // map are logged at trace.
        datasourceRelationshipsDatasources.forEach(dataSourceRef -> {
            // Ensure data source is not excluded
            String dataSourceId = dataSourceRef.getDatasourceId();
            // Looks up either kind of data source by ID in the container.
            DataSource dataSource = dataSourcesContainer.findForId(dataSourceId);
            // The exclusion checks guard against a data source of an excluded kind being linked,
            // even if the container returns one.
            if (dataSource == null || 
                    dataSource instanceof EmbeddedDatasource && exclusions.contains(Exclusion.EmbeddedDataSource) ||
                    dataSource instanceof PublishedDatasource && exclusions.contains(Exclusion.PublishedDataSource)) {
                    log.debug("Expected data source with id " + dataSourceId +
                        " not found in cataloging datasource-field relationships (could be because it's in a different site / project than the one being cataloged)" );
            } else {
                // Ensure field is not excluded and referenced resource is present
                String fieldId = dataSourceRef.getFieldId();
                Field field = fieldMap.get(fieldId);
                if (field != null) {
                    // Coining the field again only repeats its existing triples.
                    Resource fieldResource = coinTableauField(field, config);
                    Resource dataSourceResource = dataSourcesContainer.findResourceForId(dataSourceId);
                    // A data source without a resource, for example an embedded one whose workbook
                    // was not found, gets no link.
                    if (dataSourceResource != null) {
                        getCatalogModel().add(dataSourceResource, TableauKosTerms.containsField, fieldResource);
                    }
                } else {
                    log.trace("Expected field " + fieldId +
                            " not found in cataloging datasource-field relationships");

                }
            }
        });
    }

    @VisibleForTesting
    Resource catalogField(TableauCollectorConfig config, Field field, Map<String, Resource> viewMap) {
        // Creates or rewrites the field resource, then links each downstream dashboard and sheet
        // to it with usesDataFrom, pointing from view to field.
        Resource fieldResource = coinTableauField(field, config);

        // Link field to downstream dashboards and sheets
        field.getDownstreamDashboards().forEach(dashboardRef -> {
            // First check by ID
            Resource dashboardResource = null;
            // References are tried by ID first and then by LUID, since viewResourceMap holds both
            // keys.
            if (dashboardRef.getId() != null) {
                dashboardResource = viewMap.get(dashboardRef.getId());
            }
            
            // If not found by ID and LUID is available, try LUID
            if (dashboardResource == null && dashboardRef.getLuid() != null) {
                dashboardResource = viewMap.get(dashboardRef.getLuid());
            }
            
            // Views not cataloged, such as excluded dashboards, are skipped silently.
            if (dashboardResource != null) {
                getCatalogModel().add(dashboardResource, KosTerms.usesDataFrom, fieldResource);
            }
        });
        field.getDownstreamSheets().forEach(sheetRef -> {
            // First check by ID
            Resource sheetResource = null;
            if (sheetRef.getId() != null) {
                sheetResource = viewMap.get(sheetRef.getId());
            }
            
            // If not found by ID and LUID is available, try LUID
            if (sheetResource == null && sheetRef.getLuid() != null) {
                sheetResource = viewMap.get(sheetRef.getLuid());
            }
            
            if (sheetResource != null) {
                getCatalogModel().add(sheetResource, KosTerms.usesDataFrom, fieldResource);
            }
        });
        return fieldResource;
    }

    // Get or build the wireframe field object with relationships to roles, types and categories
    private Resource coinTableauField(Field field, TableauCollectorConfig config) {
        // The type comes from the field itself. Role, category and data type are written for typed
        // fields, the formula for calculated fields and the bin size for bin fields; the
        // description applies to every field.
        Resource fieldResource = catalogTableauObject(config, field, field.getTableauKosResourceType());

        // Add field-type_or_calc-specific properties (role, formula, etc.) and other common properties (description, etc.)
        if (field instanceof TableauTypedField typedField) { // NOPMD
            // The nullable helper is given role, category and type resources that may be null.
            addNullableResourceToModel(fieldResource, TableauKosTerms.hasRole, typedField.getRoleResource());
            addNullableResourceToModel(fieldResource, TableauKosTerms.hasCategory, typedField.getDataCategoryResource());
            addNullableResourceToModel(fieldResource, TableauKosTerms.hasType, typedField.getDataTypeResource());
        }
        if (field instanceof CalculatedField calculatedField) { // NOPMD
            addNullableStringLiteralToModel(fieldResource, TableauKosTerms.formula, calculatedField.getFormula());
        }
        if (field instanceof BinField binField) { // NOPMD
            addNullableStringLiteralToModel(fieldResource, TableauKosTerms.binSize, binField.getBinSize());
        }
        addNullableStringLiteralToModel(fieldResource, KosTerms.description, field.getDescription());

        return fieldResource;
    }

    /**
     * Generates a full database object from the asset's context, subcontext, location and ID,
     * using the factory's database mint.
     */
    private org.garvora.kos.Database generateDatabase(StatefulGenerator generator, DatabaseAsset databaseAsset,
            MintFactory mintFactory) {
        final var databaseIriParameters = getDatabaseIriParameters(databaseAsset);
        final DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }
    /**
     * Builds the IRI from the same parameters and mint as generateDatabase, without creating the
     * object.
     */
    private String getDatabaseIri(final StatefulGenerator generator, final DatabaseAsset databaseAsset,
            MintFactory mintFactory) {
        final var databaseIriParameters = getDatabaseIriParameters(databaseAsset);
        final DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.coinDatabaseIri(databaseIriParameters, databaseMint);
    }
    /**
     * The database IRI depends only on the asset's context, subcontext, location and ID, not on
     * its name.
     */
    private DatabaseIriParameters getDatabaseIriParameters(DatabaseAsset databaseAsset) {
        return DatabaseIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();
    }
    /**
     * Same as generateDatabase, with schema and table name added; a null schema gives the
     * schemaless form.
     */
    private org.garvora.kos.DatabaseTable generateDatabaseTable(final StatefulGenerator generator,
            final DatabaseAsset databaseAsset, final String schemaName, final String tableName,
            MintFactory mintFactory) {
        final var databaseTableIriParameters = getDatabaseTableIriParameters(databaseAsset, schemaName, tableName);
        final DatabaseTableMint databaseTableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }
    /**
     * Coins only the table IRI; createColumnResource uses it to attach columns to their table.
     */
    private String getDatabaseTableIri(final StatefulGenerator generator,
                                       final DatabaseAsset databaseAsset, final String schemaName, final String tableName,
                                       MintFactory mintFactory) {
        final var databaseTableIriParameters = getDatabaseTableIriParameters(databaseAsset, schemaName, tableName);
        final DatabaseTableMint databaseTableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.coinDatabaseTableIri(databaseTableIriParameters, databaseTableMint);
    }
    /**
     * Schema may be null; every table IRI path passes through these parameters, so tables and
     * columns agree on the schema they use.
     */
    private DatabaseTableIriParameters getDatabaseTableIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName) {
        return DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
    }

    /**
     * Generates the column object from database, schema, table and column name through the column
     * mint.
     */
    @SuppressWarnings("checkstyle:LineLength")
    protected DatabaseColumn generateDatabaseColumn(
        final StatefulGenerator generator,
        final DatabaseAsset databaseAsset, final String schemaName, final String tableName, final String columnName,
        MintFactory mintFactory
    ) {
        final var databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName);
        final DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(
            DatabaseColumnIriParameters.class);
        return generator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
    }
    /**
     * Coins only the column IRI, for coin-only databases.
     */
    @SuppressWarnings("checkstyle:LineLength")
    protected String getDatabaseColumnIri(
        final StatefulGenerator generator,
        final DatabaseAsset databaseAsset, final String schemaName, final String tableName, final String columnName,
        MintFactory mintFactory
    ) {
        final var databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName);
        final DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(
            DatabaseColumnIriParameters.class);
        return generator.coinDatabaseColumnIri(databaseColumnIriParameters, databaseColumnMint);
    }
    /**
     * Extends the table parameters with the column name; a null schema gives the schemaless column
     * IRI.
     */
    protected DatabaseColumnIriParameters getDatabaseColumnIriParameters(final DatabaseAsset databaseAsset, final String schemaName,
            final String tableName, final String columnName) {
        return DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();

    }

    /**
     * Holds results for all databases. Every field defaults to empty, so the result returned when
     * Database is excluded answers every lookup with null instead of failing.
     */
    @lombok.Value
    @lombok.Builder
    static class AllDatabasesCatalogingResult {
        @lombok.Builder.Default
        private List<Database> databases = Collections.emptyList();
        @lombok.Builder.Default
        private Map<String, SingleDatabaseCatalogingResult> databaseInfoMap = Collections.emptyMap();
        @lombok.Builder.Default
        private Set<String> filteredProjectDatabaseLuids = Collections.emptySet();

        /**
         * Searches all databases for one whose table map has the ID and takes the first such
         * database's table resource, or null.
         */
        public Resource findTableResource(final String tableId) {
            // Find a non-null table resource
            final List<SingleDatabaseCatalogingResult> dbList = databaseInfoMap.values().stream().filter(v -> v.getTableResourceMap().containsKey(tableId)).toList();
            Resource ret = null;
            if (dbList.isEmpty()) {
                log.debug("No cataloged database found for table ID %s".formatted(tableId));
            } else {
                // The map's value may be null even when the key exists, which is why the entry is
                // checked before reading its resource.
                if (dbList.get(0).findTableResourceBy(tableId) != null) {
                    ret = dbList.get(0).findTableResourceBy(tableId).getTableResource();
                } else {
                    log.debug("No cataloged table found for table ID %s".formatted(tableId));
                }
            }
            return ret;
        }
        /**
         * Returns the first pair found for the column ID among all databases, or null; the pair's
         * resource may still be null.
         */
        public ColumnResourceObjectPair findColumnResourceObjectPair(final String columnId) {
            // Find a non-null column resource object
            final List<SingleDatabaseCatalogingResult> dbList = databaseInfoMap.values().stream().filter(v -> v.getColumnResourceObjectMap().containsKey(columnId)).toList();
            ColumnResourceObjectPair ret = null;
            if (dbList.isEmpty()) {
                log.debug("No cataloged database found for column ID %s".formatted(columnId));
            } else {
                ret = dbList.get(0).getColumnResourceObjectMap().get(columnId);
            }
            return ret;
        }
    }
    /**
     * Holds one database's table info by Tableau table ID and column pairs by column ID, plus its
     * connection type, resource, name and type. The name-based finders serve custom SQL lineage.
     */
    @lombok.Value
    @lombok.Builder
    static class SingleDatabaseCatalogingResult {
        /**
         * Keyed by Tableau table ID; values hold Tableau's own table names and schemas.
         */
        private Map<String, DatabaseTableInfo> tableResourceMap;
        private Map<String, ColumnResourceObjectPair> columnResourceObjectMap;
        /**
         * Null for internal databases; used to choose the SQL parser for custom SQL tables.
         */
        private String dbConnectionType;
        /**
         * The first database resource seen while walking the tables; with "bigquery" connections
         * other tables may point to other database resources.
         */
        private Resource dbResource;
        private String databaseName;
        private String databaseType;

        /**
         * Simple find in map by Tableau table ID.
         */
        private DatabaseTableInfo findTableResourceBy(final String tableId) {
            // An exact ID match; returns null when the table was skipped or belongs to another
            // database.
            return getTableResourceMap().get(tableId);
        }

        /**
         * Finds the first table with the given name and, if given, schema, that
         * also contains the given column (if a column name is given).
         */
        private DatabaseTableInfo findTableResourceBy(final String table, final String schema, final String columnName) {
            // Tableau may quote table names and schemas, so strip the quotes before comparing
            final String tableName = table.replace("\"", "");
            // A null schema matches a table in any schema, and a null column name accepts the
            // first name and schema match. Example: table "\"Orders\"" is compared as "Orders".
            final String schemaName = schema != null ? schema.replace("\"", "") : null;

            // First get a filter over name and schema
            Stream<DatabaseTableInfo> nameAndSchemaMatches = getTableResourceMap().values().stream()
                    .filter(v ->
                            tableName.equals(v.getName()) &&
                                (schemaName == null || schemaName.equals(v.getSchemaName()))
                    );

            // Then also match on the column name, if one is given
            return columnName == null
                ? nameAndSchemaMatches.findFirst().orElse(null)
                : nameAndSchemaMatches.filter(v -> v.getColumnNames().contains(columnName)).findFirst().orElse(null);
        }

        /**
         * Returns every table resource whose name matches and whose schema matches
         * (by exact name) or is blank (i.e. a schema-less / flat table). Used so
         * that, when a superseded sourcedDataFrom relation is dropped, all
         * candidate tables are processed rather than just the first match.
         *
         * @param table  the table name to match (quotes are stripped)
         * @param schema the schema name to match (quotes are stripped); may be null
         * @return all matching table-info entries, possibly empty
         */
        private List<DatabaseTableInfo> findAllTableResourcesByNameAndSchemaOrSchemaless(
                final String table, final String schema) {
            // Quotes are stripped the same way as in findTableResourceBy, so both finders compare
            // the same cleaned names.
            final String tableName = table.replace("\"", "");
            final String schemaName = schema != null ? schema.replace("\"", "") : null;

            // A table with a blank schema matches any requested schema, null included, while a
            // schema-bearing table matches only an equal schema. Example: for "orders" in "sales",
            // tables orders@sales and orders@(blank) match but orders@archive does not.
            return getTableResourceMap().values().stream()
                    .filter(v -> tableName.equals(v.getName()) &&
                            (StringUtils.isBlank(v.getSchemaName()) ||
                                    (schemaName != null && schemaName.equals(v.getSchemaName()))))
                    .toList();
        }

        /**
         * Use names to find a column object in the column resource map.
         *
         * @param schemaName schema name, or null to match any schema
         * @param tableName table name
         * @param columnName column name
         * @return the column resource, or null if none matches
         */
        public Resource findColumnResourceBy(final String schemaName, final String tableName, final String columnName) {
            // Compares the column's own name, table name and schema exactly with no quote
            // stripping; a null schema matches any schema. Returns the first match's resource, or
            // null.
            return getColumnResourceObjectMap().values().stream()
                    .filter(v ->
                            v.getColumn().getName().equals(columnName) &&
                            v.getColumn().getDatabaseTable().getName().equals(tableName) &&
                            (schemaName == null || schemaName.equals(v.getColumn().getDatabaseTable().getSchema()))
                    )
                    .findFirst()
                    .map(ColumnResourceObjectPair::getResource)
                    .orElse(null);
        }

    }


    /**
     * Pairs a column's resource with its Tableau column object so lineage code can reach the
     * parent table through getDatabaseTable().
     */
    @lombok.Value
    @lombok.Builder
    private static class ColumnResourceObjectPair {
        Resource resource;
        Column column;
    }

    /**
     * Category and name are both COLLECTOR_NAME.
     */
    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

}
