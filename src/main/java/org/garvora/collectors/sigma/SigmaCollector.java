/*
 * Harvests objects from the Sigma API and writes them as RDF resources into the inherited catalog
 * model. collectDetail authenticates and runs a health check, fills a SigmaObjects holder through
 * collectFromApi, and then catalogSigmaObjects mints, links and emits resources in a fixed order.
 * That order ends with lineage, which is skipped when the configuration disables it. Several
 * things are shared across the steps: the member, team, file and table-connection maps held in
 * SigmaObjects, and the shouldCatalogObject and fileDescriptions maps that catalogFiles fills and
 * later steps read. The catalog graph is shared too: later steps query it by localId or urlId, so
 * lineage only resolves objects that earlier steps already wrote. dryRun only authenticates and
 * runs the health check, reporting the outcomes as events.
 */
package org.garvora.collectors.sigma;

import com.google.common.annotations.VisibleForTesting;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SigmaKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.sigma.api.SigmaApi;
import org.garvora.collectors.sigma.model.Connection;
import org.garvora.collectors.sigma.model.DataModel;
import org.garvora.collectors.sigma.model.DataModelSource;
import org.garvora.collectors.sigma.model.Dataset;
import org.garvora.collectors.sigma.model.DatasetSource;
import org.garvora.collectors.sigma.model.File;
import org.garvora.collectors.sigma.model.Grant;
import org.garvora.collectors.sigma.model.Lineage;
import org.garvora.collectors.sigma.model.SigmaObjects;
import org.garvora.collectors.sigma.model.Tag;
import org.garvora.collectors.sigma.model.Workbook;
import org.garvora.collectors.sigma.model.WorkbookElement;
import org.garvora.collectors.sigma.model.WorkbookPage;
import org.garvora.collectors.sigma.model.Workspace;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;
import org.garvora.sigma.SigmaConnection;
import org.garvora.sigma.SigmaConnectionIriParameters;
import org.garvora.sigma.SigmaConnectionMint;
import org.garvora.sigma.SigmaDataElement;
import org.garvora.sigma.SigmaDataElementIriParameters;
import org.garvora.sigma.SigmaDataElementMint;
import org.garvora.sigma.SigmaDataModel;
import org.garvora.sigma.SigmaDataModelIriParameters;
import org.garvora.sigma.SigmaDataModelMint;
import org.garvora.sigma.SigmaDataset;
import org.garvora.sigma.SigmaDatasetIriParameters;
import org.garvora.sigma.SigmaDatasetMint;
import org.garvora.sigma.SigmaFile;
import org.garvora.sigma.SigmaFileIriParameters;
import org.garvora.sigma.SigmaFileMint;
import org.garvora.sigma.SigmaFolder;
import org.garvora.sigma.SigmaFolderIriParameters;
import org.garvora.sigma.SigmaFolderMint;
import org.garvora.sigma.SigmaGrant;
import org.garvora.sigma.SigmaGrantIriParameters;
import org.garvora.sigma.SigmaGrantMint;
import org.garvora.sigma.SigmaMember;
import org.garvora.sigma.SigmaMemberIriParameters;
import org.garvora.sigma.SigmaMemberMint;
import org.garvora.sigma.SigmaResource;
import org.garvora.sigma.SigmaTag;
import org.garvora.sigma.SigmaTagIriParameters;
import org.garvora.sigma.SigmaTagMint;
import org.garvora.sigma.SigmaTeam;
import org.garvora.sigma.SigmaTeamIriParameters;
import org.garvora.sigma.SigmaTeamMint;
import org.garvora.sigma.SigmaWorkbook;
import org.garvora.sigma.SigmaWorkbookIriParameters;
import org.garvora.sigma.SigmaWorkbookMint;
import org.garvora.sigma.SigmaWorkbookPage;
import org.garvora.sigma.SigmaWorkbookPageIriParameters;
import org.garvora.sigma.SigmaWorkbookPageMint;
import org.garvora.sigma.SigmaWorkspace;
import org.garvora.sigma.SigmaWorkspaceIriParameters;
import org.garvora.sigma.SigmaWorkspaceMint;

/**
 * Collector for Sigma, configured by SigmaConfiguration. It reads and writes the catalogModel
 * field, which is not declared in this class, and its only entry points are collectDetail and
 * dryRun.
 */
@Slf4j
public class SigmaCollector extends AbstractBaseKosCollector<SigmaConfiguration> {

    /**
     * Returned both as the collector name and as the collector category.
     */
    static final String COLLECTOR_NAME = "Sigma";
    /**
     * Stripped from node, inode, table and dataset ids with String.replace before lookups, so
     * "inode-abc" becomes "abc". replace removes every occurrence of the text, not only a leading
     * one.
     */
    public static final String INODE_PREFIX = "inode-";
    /**
     * Dependency and source type strings are matched against these constants case-insensitively,
     * so "Dataset" and "DATASET" both match.
     */
    public static final String DATASET_SOURCE_TYPE = "dataset";
    public static final String TABLE_SOURCE_TYPE = "table";
    public static final String DATA_MODEL_SOURCE_TYPE = "data-model";
    public static final String CUSTOM_SQL_SOURCE_TYPE = "custom-sql";
    /**
     * Used in lineage warnings; StringUtils.capitalize turns this into "Dataset" at the start of a
     * message.
     */
    private static final String DATASET_LABEL = "dataset";
    /**
     * Chosen instead of DATASET_LABEL when a dependency's type matches DATA_MODEL_SOURCE_TYPE;
     * capitalized, it reads "Data model".
     */
    private static final String DATA_MODEL_LABEL = "data model";


    public SigmaCollector(@NonNull Model model) {
        super(model);
    }

    /**
     * Registers the Sigma vocabulary prefixes from SigmaKosTerms so that serialized output uses
     * the canonical short names.
     */
    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(SigmaKosTerms.CANONICAL_NS_MAP);
    }

    /**
     * Reads the collector's ontology individuals from the named Turtle resource through the
     * base-class loader.
     */
    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("kos-sigma-collector-ontology-individuals.ttl");
    }

    /**
     * Builds the API client, adjusting only the pagination limit and passing every other setting
     * through unchanged. It is package-private and marked for testing, so code in the same package
     * can replace the client.
     */
    @VisibleForTesting
    SigmaApi makeSigmaApi(SigmaConfiguration config) {
        // Cap the pagination limit at 1000
        int paginationLimit = config.getPaginationLimit() != null ? config.getPaginationLimit() : 100; // Default pagination limit
        // The limit defaults to 100 when unset and is capped at 1000. A configured 2500 becomes
        // 1000 with an info event, while 500 passes unchanged. Values of 1000 or less, including
        // zero or negatives, are not adjusted here.
        if (paginationLimit > 1000) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                     "Pagination limit is greater than the Sigma API defined maximum. Setting it to the maximum value of %d.".formatted(1000));
            // The header map is passed as a method reference rather than a map, so the client
            // reads it from the configuration whenever it calls the supplier.
            paginationLimit = 1000;
        }
        // Building the Sigma API client
        return new SigmaApi(config.getApiHostname(), config.getCloudProvider(), config.getClientId(), config.getApiToken(), config::getApiHttpHeaderMap, config.getMaxRetries(),
                config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), paginationLimit);
    }

    /**
     * Runs one full harvest: authenticate, health check, collect everything from the API into a
     * new SigmaObjects, then catalog it. The catalog step reads the lists filled by collection, so
     * the two calls cannot be swapped.
     */
    @Override
    protected void collectDetail(SigmaConfiguration config, MintFactory mintFactory) {
        // A new holder per run, so maps and lists from an earlier run are not reused.
        var sigmaObjects = new SigmaObjects();
        // Connect to the Sigma API
        SigmaApi sigmaApi = makeSigmaApi(config);
        // successfullyAuthenticated reports on this call, so authenticate must come first.
        sigmaApi.authenticate();
        if (!sigmaApi.successfullyAuthenticated()) {
            // Failed authentication ends the run before any API data is fetched or any triple is
            // written.
            throw new CollectorException("Failed to authenticate with Sigma API. Please check your client ID and API token.");
        }
        // A failing check can surface as a CollectorException (dryRun catches that type); here it
        // is not caught, so it ends the run before harvesting.
        sigmaApi.runHealthCheck(sigmaApi.getApiHealthCheck());
        // Harvest the API
        collectFromApi(config, sigmaApi, sigmaObjects);
        // Catalog the Sigma objects
        catalogSigmaObjects(config, sigmaApi, sigmaObjects, mintFactory);
    }

    /**
     * Same constant as getCollectorCategory, so name and category cannot differ.
     */
    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

    /**
     * Checks credentials and API health without collecting or cataloging anything. It reports
     * through a Logback reporter for this class rather than the collector's event reporter. A
     * failed authentication is reported but does not stop the health check from being attempted.
     */
    @Override
    public KosDryRunResult dryRun(SigmaConfiguration config, MintFactory mintFactory) {
        // A separate reporter is built here, so dry-run messages go to Logback for this class and
        // not to getEventReporter().
        var eventReporter = LogbackEventReporter.forSource(getClass());
        SigmaApi sigmaApi = makeSigmaApi(config);
        sigmaApi.authenticate();
        // Both outcomes are reported at info level, so an invalid client ID or token produces no
        // warning, only the "Dry Run failed" text.
        if (sigmaApi.successfullyAuthenticated()) {
            eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "Successfully authenticated with Sigma API");
        } else {
            eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "Dry Run failed. Client ID and/or API Token are invalid.");
        }
        // Only CollectorException is caught and turned into a warning; any other exception type
        // from the health check leaves this method.
        try {
            sigmaApi.runHealthCheck(sigmaApi.getApiHealthCheck());
        } catch (CollectorException e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "Dry Run failed. Health check failed, one or more of the APIs was not responding properly.");
        }
        // The outcome is conveyed only through the reporter events above; the returned value is
        // null in every path.
        return null;
    }

    /**
     * Fills SigmaObjects from the API in a fixed sequence and reports a status line before each
     * fetch. Workspace and workbook filtering use the configuration's include and exclude lists;
     * every other list is fetched unfiltered.
     */
    protected void collectFromApi(SigmaConfiguration config, SigmaApi sigmaApi, SigmaObjects sigmaObjects) {
        getEventReporter().reportStatusUpdateInfo("Collecting members");
        // Members are fetched together with the files each can access; updateMemberHomeFolders
        // later reads those file lists.
        sigmaObjects.setMemberList(sigmaApi.getMembersAndFilesAccessibleToThem());
        getEventReporter().reportStatusUpdateInfo("Collecting workspaces");
        // Collecting workspace data
        List<Workspace> workspaces = sigmaApi.getWorkspaces();
        // The API client applies the include and exclude lists to the full workspace list and
        // returns the selected workspaces with their grants.
        List<Workspace> includedWorkspaces = sigmaApi.getSelectedWorkspacesAndTheirGrants(
                workspaces,
                config.getIncludeWorkspaces(),
                config.getExcludeWorkspaces()
        );
        // Only the selected workspaces are cataloged by catalogWorkspaces; catalogFiles uses their
        // ids to decide which files pass.
        sigmaObjects.setWorkspaceList(includedWorkspaces);
        // Excluded means every fetched workspace whose id is not among the selected ids. With
        // workspaces A, B and C and only A selected, B and C are stored as excluded; these ids
        // veto files in shouldCatalogFile and stop home-folder lookups.
        sigmaObjects.setExcludedWorkspaceList(workspaces.stream().filter(workspace -> !includedWorkspaces.stream().map(Workspace::getWorkspaceId).toList().contains(workspace.getWorkspaceId())).toList());
        getEventReporter().reportStatusUpdateInfo("Collecting files");
        // All files are fetched; which of them get cataloged is decided later by
        // shouldCatalogFile.
        sigmaObjects.setFileList(sigmaApi.getFiles());
        getEventReporter().reportStatusUpdateInfo("Collecting datasets");
        // Datasets come with their grants; catalogDatasets catalogs only those whose id also
        // passed the file filter.
        sigmaObjects.setDatasetList(sigmaApi.getDatasetsAndTheirGrants());
        getEventReporter().reportStatusUpdateInfo("Collecting data models");
        // Data models also come with grants and are filtered against shouldCatalogObject later,
        // just like datasets.
        sigmaObjects.setDataModelList(sigmaApi.getDataModelsAndTheirGrants());
        getEventReporter().reportStatusUpdateInfo("Collecting teams");
        // Teams come with member ids, which catalogTeams resolves through the member function.
        sigmaObjects.setTeamList(sigmaApi.getTeamsAndTheirMembers());
        getEventReporter().reportStatusUpdateInfo("Collecting connections");
        // The connection list is also used during lineage to find a table's connection by id in
        // catalogDatabaseAndTable.
        sigmaObjects.setConnectionList(sigmaApi.getConnectionsAndTheirGrants());
        getEventReporter().reportStatusUpdateInfo("Collecting workbooks");
        // Workbooks are filtered here by the workbook include and exclude lists. catalogFiles
        // mints a workbook only if its id appears in this list, and harvestLineage walks this
        // list.
        sigmaObjects.setWorkbookList(sigmaApi.getRequiredWorkbooksAndTheirElements(config.getIncludeWorkbooks(), config.getExcludeWorkbooks()));
        getEventReporter().reportStatusUpdateInfo("Collecting tags");
        // Tags are cataloged on their own in catalogTags, and again through workbooks that
        // reference them.
        sigmaObjects.setTagList(sigmaApi.getTags());
    }

    /**
     * Turns the collected objects into catalog resources, and the call order carries dependencies.
     * Members come first, so creator and modifier references resolve to full member resources. The
     * parent folder map is built before files, which need it for filtering. Teams precede
     * workspaces and the other objects whose grants point at teams. Workspaces are registered in
     * the file map before parent links and home folders are resolved. Datasets, data models and
     * workbooks read the flags and descriptions that catalogFiles recorded. Lineage runs last
     * because it looks up resources written by all earlier steps.
     */
    private void catalogSigmaObjects(SigmaConfiguration config, SigmaApi sigmaApi, SigmaObjects sigmaObjects, MintFactory mintFactory) {
        // One stateful generator, bound to the catalog model and IRI base, is shared by every
        // generate helper in this run.
        var generator = SigmaKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Maps a member id to its catalog resource and returns null for a null id. An id not yet
        // in the member map is minted on demand with only its local id set and cached. No
        // addToCatalog or emit call is made here, so a member that appears only as a reference
        // carries just that local id.
        Function<String, Resource> memberResourceFunction = memberId -> {
            // Add in member references
            Resource ret = null;
            if (memberId != null) {
                // Caching in the shared map means a later reference to the same id returns the
                // same generator and does not mint again.
                SigmaMember memberGen = sigmaObjects.getMemberResourceMap().computeIfAbsent(memberId, k -> {
                    var sigmaMember = generateSigmaMember(config, generator, k, mintFactory);
                    sigmaMember.localId(k);
                    return sigmaMember;
                });
                // The caller receives the wrapped RDF resource rather than the generator, so it
                // can use it directly as an object value.
                ret = memberGen.getWrappedResource();
            }
            return ret;
        };
        // Catalog members
        catalogMembers(config, generator, sigmaObjects, memberResourceFunction, mintFactory);
        // Populate the parent folder map
        sigmaObjects.initializeParentFolderMap();
        // Catalog files
        Map<String, Boolean> shouldCatalogObject = new HashMap<>();
        // File id to description for files that passed the filter. Datasets and workbooks fall
        // back to it when their own description is blank, and data models use only this value.
        Map<String, String> fileDescriptions = new HashMap<>();
        // This call fills the shouldCatalogObject and fileDescriptions maps. A file id maps to
        // true when the file passed the workspace filter and false when it did not, and has no
        // entry when it was not in the file list, which later steps report as a warning.
        catalogFiles(config, generator, sigmaObjects, memberResourceFunction, shouldCatalogObject, fileDescriptions, mintFactory);
        // Same lookup-or-mint pattern as the member function, backed by the team map that
        // catalogTeams fills.
        Function<String, Resource> teamResourceFunction = teamId -> {
            // Add in team references
            Resource ret = null;
            if (teamId != null) {
                // Teams first seen here, for example in a grant, get only their local id, and the
                // entry is cached for later references.
                SigmaTeam team = sigmaObjects.getTeamResourceMap().computeIfAbsent(teamId, k -> {
                    var sigmaTeam = generateSigmaTeam(config, generator, k, mintFactory);
                    sigmaTeam.localId(k);
                    return sigmaTeam;
                });
                ret = team.getWrappedResource();
            }
            return ret;
        };
        // Resolves a file, folder or workspace id to its generator. It first checks the file map
        // filled by catalogFiles and catalogWorkspaces, and on a miss fetches the object from the
        // API. Only a fetched folder is minted and cataloged; any other result yields null.
        Function<String,SigmaResource> fileResourceFunction = fileId -> {
            // Add in file references
            SigmaResource ret = null;
            // A null id returns null without touching the map or the API.
            if (fileId != null) {
                // computeIfAbsent stores nothing when the lambda returns null, so each later miss
                // for the same id repeats the API call.
                ret = sigmaObjects.getFileResourceMap().computeIfAbsent(fileId, k -> {
                    // Stays null unless the fetched object turns out to be a folder, so misses
                    // resolve to null.
                    SigmaFolder homeFolderGenerator = null;
                    // Excluded workspaces are not cataloged as home folders
                    if (!sigmaObjects.getExcludedWorkspaceList().stream().map(Workspace::getWorkspaceId).toList().contains(k)) {
                        // If the file is a folder, we get the folder and catalog it
                        File homeFolder = sigmaApi.getFileById(k);
                        // Checking for a null object and type before comparing means a failed
                        // fetch or an untyped file simply yields null.
                        if (homeFolder != null && homeFolder.getType() != null && homeFolder.getType().equals(SigmaFileType.FOLDER)) {
                            // This path covers folders outside the filtered file list, typically
                            // members' home folders, which still need a resource as parents or
                            // home folders.
                            homeFolderGenerator = generateSigmaFolder(config, generator, homeFolder.getId(), mintFactory);
                            // catalogFile already emits the folder; the description set on the
                            // next line is added to the same generator afterwards.
                            catalogFile(memberResourceFunction, homeFolder, homeFolderGenerator);
                            homeFolderGenerator.description(homeFolder.getDescription()); // Add the description to the home folder
                        }
                    }
                    // The result is what updateFileParent and updateMemberHomeFolders receive for
                    // this id.
                    return homeFolderGenerator;
                });
            }
            // Can be null for a null id, an excluded workspace id, or an id that does not resolve
            // to a folder.
            return ret;
        };
        // Catalog teams
        catalogTeams(config, generator, sigmaObjects, memberResourceFunction, mintFactory);
        // Catalog workspaces
        catalogWorkspaces(config, generator, sigmaObjects, memberResourceFunction, teamResourceFunction, mintFactory);
        // Update file parent folder resources
        updateFileParent(sigmaObjects, fileResourceFunction);
        // Determine member home folders now that we have the fileResourceFunction
        updateMemberHomeFolders(sigmaObjects, fileResourceFunction);
        // Catalog datasets
        catalogDatasets(config, generator, sigmaObjects.getDatasetList(), memberResourceFunction, teamResourceFunction, shouldCatalogObject, fileDescriptions, mintFactory);
        // Catalog data models
        catalogDataModels(config, generator, sigmaObjects.getDataModelList(), memberResourceFunction, teamResourceFunction, shouldCatalogObject, fileDescriptions, mintFactory);
        // Catalog connections
        catalogConnections(config, generator, sigmaObjects.getConnectionList(), memberResourceFunction, teamResourceFunction, mintFactory);
        // Catalog workbooks
        catalogWorkbooks(config, generator, sigmaObjects.getWorkbookList(), memberResourceFunction, shouldCatalogObject, fileDescriptions, mintFactory);
        // Catalog tags
        catalogTags(config, generator, sigmaObjects.getTagList(), memberResourceFunction, mintFactory);
        // Harvest lineage from workbooks
        if (!config.isDisableLineage()) {
            // Lineage runs only when lineage is not disabled in the configuration, and after all
            // cataloging, because its lookups by localId and urlId need the triples written above.
            harvestLineage(sigmaObjects, generator, config, sigmaApi, mintFactory);
        }
    }

    /**
     * Catalogs each selected workspace and stores it in the file map under its workspace id. That
     * entry lets updateFileParent attach files whose parent id is a workspace without an API call.
     * The workspace is emitted only after its grants are attached.
     */
    private void catalogWorkspaces(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, SigmaObjects sigmaObjects, Function<String, Resource> memberResourceFunction, Function<String, Resource> teamResourceFunction, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging workspaces");
        sigmaObjects.getWorkspaceList().forEach(workspace -> {
            // Workspaces are minted with the workspace IRI parameters, not the folder ones, even
            // though they share the file map.
            var sigmaWorkspace = generateSigmaWorkspace(config, generator, workspace.getWorkspaceId(), mintFactory);
            sigmaWorkspace.title(workspace.getName())
                    .localId(workspace.getWorkspaceId())
                    .createdBy(memberResourceFunction.apply(workspace.getCreatedBy()))
                    .created(getNullableZonedDateTimeLiteral(workspace.getCreatedAt()))
                    .lastModifiedBy(memberResourceFunction.apply(workspace.getUpdatedBy()))
                    .lastModified(getNullableZonedDateTimeLiteral(workspace.getUpdatedAt()));
            // Catalog the workspace
            sigmaWorkspace.addToCatalog(getCatalogResource(), getCollectorResource());
            // Registering the workspace here makes fileResourceFunction return it as a cache hit,
            // so the API is not asked for it.
            sigmaObjects.getFileResourceMap().put(workspace.getWorkspaceId(), sigmaWorkspace);
            // Each grant is cataloged and emitted as its own resource before being linked to the
            // workspace.
            workspace.getGrants().forEach(grant -> sigmaWorkspace.hasGrants(catalogGrant(config, generator, memberResourceFunction, teamResourceFunction, grant, mintFactory)));
            // Emitting last means the emitted workspace includes the grant links added on the line
            // above.
            sigmaWorkspace.emit();
        });
    }

    /**
     * Builds, catalogs and emits one grant resource, then returns it so the caller can link it
     * from the object it covers. A grant can name a member, a team or both; a null id on either
     * side yields null from its function.
     */
    private SigmaGrant catalogGrant(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, Function<String, Resource> memberResourceFunction, Function<String, Resource> teamResourceFunction, Grant grant, MintFactory mintFactory) {
        var sigmaGrant = generateSigmaGrant(config, generator, grant.getGrantId(), mintFactory);
        sigmaGrant.localId(grant.getGrantId())
                .createdBy(memberResourceFunction.apply(grant.getCreatedBy()))
                .created(getNullableZonedDateTimeLiteral(grant.getCreatedAt()))
                .lastModifiedBy(memberResourceFunction.apply(grant.getUpdatedBy()))
                .lastModified(getNullableZonedDateTimeLiteral(grant.getUpdatedAt()));
        // The organization id is stored as given, with no null check here.
        sigmaGrant.organizationId(grant.getOrganizationId());
        // The permission string is mapped to a resource by SigmaPermissionType, and
        // grantIsProvidedTo is called twice, once for the member and once for the team.
        sigmaGrant.withPermission(SigmaPermissionType.getResource(grant.getPermission()))
                .grantIsProvidedTo(memberResourceFunction.apply(grant.getMemberId()))
                .grantIsProvidedTo(teamResourceFunction.apply(grant.getTeamId()));
        // Emitted here, so callers only attach the returned grant and do not emit it again.
        sigmaGrant.addToCatalog(getCatalogResource(), getCollectorResource())
                .emit();
        return sigmaGrant;
    }

    /**
     * Decides per file whether it passes the workspace filter and records the result in
     * shouldCatalogObject. For passing files it stores the description and mints a typed resource:
     * workbook, dataset, data model, folder, or a generic file for any other type. Every file
     * minted here is put in the file map under its file id, which is how datasets, data models,
     * workbooks and parent links find it later.
     */
    private void catalogFiles(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, SigmaObjects sigmaObjects, Function<String, Resource> memberResourceFunction, Map<String, Boolean> shouldCatalogObject, Map<String, String> fileDescriptions, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging files");
        // Sets are built once so that the per-file filter checks are hash lookups.
        Set<String> includedWorkspaceIds = sigmaObjects.getWorkspaceList().stream().map(Workspace::getWorkspaceId).collect(Collectors.toSet());
        Set<String> excludedWorkspaceIds = sigmaObjects.getExcludedWorkspaceList().stream().map(Workspace::getWorkspaceId).collect(Collectors.toSet());
        // Ids of the workbooks that survived the workbook include and exclude filter during
        // collection.
        Set<String> workboookIds = sigmaObjects.getWorkbookList().stream().map(Workbook::getWorkbookId).collect(Collectors.toSet());
        sigmaObjects.getFileList().forEach(file -> {
            // A passing file always gets true in shouldCatalogObject, whatever its type.
            if (shouldCatalogFile(config, sigmaObjects, file, excludedWorkspaceIds, includedWorkspaceIds)) {
                // Saving the description for later use by a dataset, data model or workbook
                fileDescriptions.put(file.getId(), file.getDescription());
                // Workbooks are flagged true even when the next check declines to mint them, so
                // catalogWorkbooks still finds a true flag for any such id.
                if (file.getType() != null && file.getType().equals(SigmaFileType.WORKBOOK)) {
                    shouldCatalogObject.put(file.getId(), true);
                    // If the file is a workbook and it was also explicitly included, then catalog it
                    boolean harvestWorkbook = workboookIds.contains(file.getId());
                    // Only workbooks also present in the filtered workbook list are minted here;
                    // others passing the workspace filter get no resource at this point.
                    if (harvestWorkbook) {
                        // The file id serves as the workbook id, which is what later lets
                        // catalogWorkbooks find the flag and description by workbook id.
                        SigmaWorkbook sigmaWorkbook = generateSigmaWorkbook(config, generator, file.getId(), mintFactory);
                        catalogFile(memberResourceFunction, file, sigmaWorkbook);
                        sigmaObjects.getFileResourceMap().put(file.getId(), sigmaWorkbook);
                    }
                } else if (file.getType() != null && file.getType().equals(SigmaFileType.DATASET)) {
                    // The dataset is minted from the file id. catalogDatasets later generates the
                    // same id again to add dataset-specific properties.
                    shouldCatalogObject.put(file.getId(), true);
                    // The description is not set here; catalogDatasets supplies it, falling back
                    // to the stored file description.
                    SigmaDataset sigmaDataset = generateSigmaDataset(config, generator, file.getId(), mintFactory);
                    catalogFile(memberResourceFunction, file, sigmaDataset);
                    sigmaObjects.getFileResourceMap().put(file.getId(), sigmaDataset);
                } else if (file.getType() != null && file.getType().equals(SigmaFileType.DATA_MODEL)) {
                    // Like datasets, the data model's description is left to catalogDataModels,
                    // which takes it from fileDescriptions.
                    shouldCatalogObject.put(file.getId(), true);
                    SigmaDataModel sigmaDataModel = generateSigmaDataModel(config, generator, file.getId(), mintFactory);
                    catalogFile(memberResourceFunction, file, sigmaDataModel);
                    sigmaObjects.getFileResourceMap().put(file.getId(), sigmaDataModel);
                } else if (file.getType() != null && file.getType().equals(SigmaFileType.FOLDER)) {
                    // Folders set their description right away, since no later step revisits
                    // folder metadata.
                    shouldCatalogObject.put(file.getId(), true);
                    SigmaFolder sigmaFolder = generateSigmaFolder(config, generator, file.getId(), mintFactory);
                    catalogFile(memberResourceFunction, file, sigmaFolder);
                    // This runs after catalogFile has already emitted the folder, so the
                    // description is added to the generator afterwards.
                    sigmaFolder.description(file.getDescription()); // Setting the description for the sigma Folder
                    sigmaObjects.getFileResourceMap().put(file.getId(), sigmaFolder);
                } else {
                    // Any type not matched above, including a null type, falls through to a
                    // generic file resource.
                    shouldCatalogObject.put(file.getId(), true);
                    SigmaFile sigmaFile = generateSigmaFile(config, generator, file.getId(), mintFactory);
                    catalogFile(memberResourceFunction, file, sigmaFile);
                    // Generic files, like folders, take the file description directly because no
                    // later step adds one.
                    sigmaFile.description(file.getDescription()); // Setting the description for the sigma File
                    sigmaObjects.getFileResourceMap().put(file.getId(), sigmaFile);
                }
            } else {
                // A false flag makes the dataset, data model and workbook steps skip the object
                // silently, unlike a missing entry, which they report as a warning.
                shouldCatalogObject.put(file.getId(), false);
            }
        });
    }

    /**
     * A file passes when the include list is empty, or when its parent or any ancestor in the
     * folder-parent map is an included workspace. Exclusion wins over inclusion. For a file in
     * folder F whose ancestors are {W1, W2}, W1 included and W2 excluded, include and exclude are
     * both true, so the file is rejected.
     */
    private static boolean shouldCatalogFile(SigmaConfiguration config, SigmaObjects sigmaObjects, File file, Set<String> excludedWorkspaceIds, Set<String> includedWorkspaceIds) {
        // The lookup uses the file's parent id, so ancestors are those recorded for the containing
        // folder; a parent with no entry gives an empty set and only direct-parent checks apply.
        Set<String> parentFolders = sigmaObjects.getFolderParentMap().getOrDefault(file.getParentId(), Collections.emptySet()); // Getting all the parent folders of a file
        // include it if its parent is in the included workspace list or if the included workspace list is empty or if any of its parent folders are in the included workspace list
        boolean include = config.getIncludeWorkspaces().isEmpty() || includedWorkspaceIds.contains(file.getParentId()) || parentFolders.stream().anyMatch(includedWorkspaceIds::contains);
        // exclude it if its parent is in the excluded workspace list or if any of its parent folders are in the excluded workspace list
        boolean exclude = excludedWorkspaceIds.contains(file.getParentId()) || parentFolders.stream().anyMatch(excludedWorkspaceIds::contains);
        // Whether the include list is empty is read from the configuration rather than from the
        // selected ids, so an empty configured list lets everything through except excluded
        // branches.
        return include && !exclude;
    }

    /**
     * Writes the metadata shared by every file-like resource, then catalogs and emits it. It is
     * used for workbooks, datasets, data models, folders, generic files and fetched home folders.
     * Type, permission and badge strings are mapped to resources through their enum helpers.
     */
    private void catalogFile(Function<String, Resource> memberResourceFunction, File file, SigmaFile fileResource) {
        fileResource.title(file.getName())
                .localId(file.getId())
                .createdBy(memberResourceFunction.apply(file.getCreatedBy()))
                .created(getNullableZonedDateTimeLiteral(file.getCreatedAt()))
                .lastModifiedBy(memberResourceFunction.apply(file.getUpdatedBy()))
                .lastModified(getNullableZonedDateTimeLiteral(file.getUpdatedAt()));
        // The urlId written here is what getLineageResource later searches to resolve dataset and
        // data model dependencies by node id.
        fileResource.urlId(file.getUrlId())
                .path(file.getPath())
                .isArchived(file.isArchived());
        fileResource.hasFileType(SigmaFileType.getResource(file.getType()))
                .hasPermission(SigmaPermissionType.getResource(file.getPermission()))
                .hasBadge(SigmaBadgeType.getResource(file.getBadge()));
        // The resource is emitted at once; properties set by callers after this return are added
        // to the same generator afterwards.
        fileResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    /**
     * Links each cataloged file to its parent container and re-emits the parent. Files not minted
     * in catalogFiles are skipped, and so are files without a parent id. A parent missing from the
     * map is resolved through fileResourceFunction, which may fetch and catalog it from the API.
     */
    private void updateFileParent(SigmaObjects sigmaObjects, Function<String, SigmaResource> fileResourceFunction) {
        getEventReporter().reportStatusUpdateInfo("Updating file parent references");
        Map<String, SigmaResource> fileGeneratorMap = sigmaObjects.getFileResourceMap();
        sigmaObjects.getFileList().forEach(file -> {
            // Both checks are needed: a missing parent id has nothing to link, and a file absent
            // from the map was filtered out and has no child resource.
            if (file.getParentId() != null && fileGeneratorMap.get(file.getId()) != null) {
                // Returns the workspace or folder already in the map, or fetches the parent once,
                // if it is a folder, and caches it.
                SigmaResource relatedResource = fileResourceFunction.apply(file.getParentId());
                // A null parent means an excluded workspace, an unresolvable id or a non-folder,
                // so no containment link is written.
                if (relatedResource != null) {  // Catalogging folder only if folder is not null
                    Resource childResource = fileGeneratorMap.get(file.getId()).getWrappedResource();
                    ((SigmaFile) relatedResource).containsSigmaResource(childResource);
                    // The parent is re-emitted after each child is added, so a folder with many
                    // children is emitted once per child.
                    relatedResource.emit();
                }
            }
        });
    }

    private void catalogDatasets(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, List<Dataset> datasetList, Function<String, Resource> memberResourceFunction, Function<String, Resource> teamResourceFunction, Map<String, Boolean> shouldCatalogObject, Map<String, String> fileDescriptions, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging datasets");
        datasetList.forEach(dataset -> {
            // Keyed by file id, so a hit requires the dataset id to equal the id of a file from
            // the file list.
            Boolean catalogFlag = shouldCatalogObject.get(dataset.getDatasetId());
            // No entry means the dataset did not appear in the file list at all, which is
            // reported, whereas false is skipped quietly.
            if (catalogFlag == null) {
                getEventReporter().reportWarning("Dataset %s not found in filter map, skipping".formatted(dataset.getName()));
            } else if (catalogFlag) {
                // Check if the dataset is already in catalog. If so, do not add it again
                boolean dup = catalogModel
                        .getGraph()
                        .contains(Node.ANY,
                                KosTerms.localId.asNode(),
                                ResourceFactory.createTypedLiteral(dataset.getDatasetId()).asNode());
                // Generating by the same id again yields a generator for the resource minted in
                // catalogFiles, so the properties below extend it.
                var sigmaDataset = generateSigmaDataset(config, generator, dataset.getDatasetId(), mintFactory);
                // The dataset's own description wins unless blank. With "" from the dataset and
                // "Sales data" from the file, defaultIfBlank gives "Sales data"; with both blank,
                // the file value, possibly null, is passed on.
                sigmaDataset.title(dataset.getName())
                        .localId(dataset.getDatasetId())
                        .description(StringUtils.defaultIfBlank(dataset.getDescription(), fileDescriptions.get(dataset.getDatasetId())))
                        .externalUrl(URI.create(dataset.getUrl()))
                        .createdBy(memberResourceFunction.apply(dataset.getCreatedBy()))
                        .created(getNullableZonedDateTimeLiteral(dataset.getCreatedAt()))
                        .lastModifiedBy(memberResourceFunction.apply(dataset.getUpdatedBy()))
                        .lastModified(getNullableZonedDateTimeLiteral(dataset.getUpdatedAt()));
                // Archived status comes from the dataset record here, and from the file record in
                // catalogFile.
                sigmaDataset.isArchived(dataset.isArchived());
                // dup only governs the addToCatalog link; properties and grants are written in
                // both cases.
                if (!dup) {
                    // Add to catalog only if it is not already added
                    sigmaDataset.addToCatalog(getCatalogResource(), getCollectorResource());
                }
                // Grants are attached even when the dataset was already present, so each run of
                // this step links every listed grant.
                dataset.getGrants().forEach(grant -> sigmaDataset.hasGrants(catalogGrant(config, generator, memberResourceFunction, teamResourceFunction, grant, mintFactory)));
                // The final emit publishes the added properties and grant links for this dataset.
                sigmaDataset.emit();
            }
        });
    }

    /**
     * Mirrors catalogDatasets for data models, with two differences: the description comes only
     * from the stored file description, and the latest version is recorded.
     */
    private void catalogDataModels(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, List<DataModel> dataModelList, Function<String, Resource> memberResourceFunction, Function<String, Resource> teamResourceFunction, Map<String, Boolean> shouldCatalogObject, Map<String, String> fileDescriptions, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging data models");
        dataModelList.forEach(dataModel -> {
            // The lookup is by data model id in the map keyed by file id, so the two ids must
            // coincide for the model to be cataloged.
            Boolean catalogFlag = shouldCatalogObject.get(dataModel.getDataModelId());
            // A missing entry means no file with this id was collected; it is warned about and
            // skipped.
            if (catalogFlag == null) {
                getEventReporter().reportWarning("Data model %s not found in filter map, skipping".formatted(dataModel.getName()));
            } else if (catalogFlag) {
                // Check if the data model is already in catalog. If so, do not add it again
                boolean dup = catalogModel
                        .getGraph()
                        .contains(Node.ANY,
                                KosTerms.localId.asNode(),
                                ResourceFactory.createTypedLiteral(dataModel.getDataModelId()).asNode());
                // Regenerating by id reaches the resource that catalogFiles minted for the same
                // id, so properties accumulate on it.
                var sigmaDataModel = generateSigmaDataModel(config, generator, dataModel.getDataModelId(), mintFactory);
                // The description uses only fileDescriptions, so a data model gets whatever
                // description its file record had, or null.
                sigmaDataModel.title(dataModel.getName())
                        .localId(dataModel.getDataModelId())
                        .description(fileDescriptions.get(dataModel.getDataModelId()))
                        .externalUrl(URI.create(dataModel.getUrl()))
                        .createdBy(memberResourceFunction.apply(dataModel.getCreatedBy()))
                        .created(getNullableZonedDateTimeLiteral(dataModel.getCreatedAt()))
                        .lastModifiedBy(memberResourceFunction.apply(dataModel.getUpdatedBy()))
                        .lastModified(getNullableZonedDateTimeLiteral(dataModel.getUpdatedAt()));
                // latestVersion is stored as provided by the API; the lineage step strips version
                // suffixes when matching node ids instead.
                sigmaDataModel.latestVersion(dataModel.getLatestVersion());
                // As with datasets, the localId check only avoids a second catalog link; the rest
                // is always applied.
                if (!dup) {
                    // Add to catalog only if it is not already added
                    sigmaDataModel.addToCatalog(getCatalogResource(), getCollectorResource());
                }
                // Grants are cataloged as separate resources and linked here before the final
                // emit.
                dataModel.getGrants().forEach(grant -> sigmaDataModel.hasGrants(catalogGrant(config, generator, memberResourceFunction, teamResourceFunction, grant, mintFactory)));
                sigmaDataModel.emit();
            }
        });
    }

    /**
     * Catalogs every collected member, stores it in the member map, and then resolves creator and
     * modifier references in a second pass. Two passes are needed because a member can be created
     * by a member later in the list; resolving in the first pass would mint a bare placeholder for
     * that member, which would then be overwritten in the map.
     */
    private void catalogMembers(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, SigmaObjects sigmaObjects, Function<String, Resource> memberResourceFunction, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting members");
        sigmaObjects.getMemberList().forEach(member -> {
            var sigmaMember = generateSigmaMember(config, generator, member.getMemberId(), mintFactory);
            // The title joins first and last name with a single space.
            sigmaMember.title(member.getFirstName() + " " + member.getLastName())
                    .localId(member.getMemberId())
                    .externalUrl(member.getProfileImgUrl() != null ? URI.create(member.getProfileImgUrl()) : null)
                    .created(getNullableZonedDateTimeLiteral(member.getCreatedAt()))
                    .lastModified(getNullableZonedDateTimeLiteral(member.getUpdatedAt()));
            // The member type and organization id are stored as given; archived status comes from
            // the member record.
            sigmaMember.memberType(member.getMemberType()).organizationId(member.getOrganizationId()).isArchived(member.isArchived());
            sigmaMember.email(member.getEmail());
            // Catalog the member
            sigmaMember.addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
            // Stored after emit, so the map holds the fully populated member before the reference
            // pass runs.
            sigmaObjects.getMemberResourceMap().put(member.getMemberId(), sigmaMember);
        });
        // Runs after every member is in the map, so each creator and modifier id that matches a
        // collected member resolves to the full resource.
        updateMemberReferences(sigmaObjects, memberResourceFunction);
    }

    /**
     * Second pass over members that sets creator and modifier references and re-emits each member.
     * Ids not among collected members are minted lazily by the member function.
     */
    private void updateMemberReferences(SigmaObjects sigmaObjects, Function<String, Resource> memberResourceFunction) {
        sigmaObjects.getMemberList().forEach(member -> {
            // Every member in the list was put into the map by catalogMembers, so this lookup
            // finds a generator; with duplicate ids, the last stored one is found.
            var sigmaMember = sigmaObjects.getMemberResourceMap().get(member.getMemberId());
            // A null creator id yields null from the function.
            sigmaMember.createdBy(memberResourceFunction.apply(member.getCreatedBy()));
            sigmaMember.lastModifiedBy(memberResourceFunction.apply(member.getUpdatedBy()));
            // Re-emitting publishes the two references added in this pass.
            sigmaMember.emit();
        });
    }

    /**
     * Sets each member's home folder and accessible files. It runs after workspaces and parent
     * links, so home folders already in the file map are cache hits, while others are fetched from
     * the API by fileResourceFunction.
     */
    private void updateMemberHomeFolders(SigmaObjects sigmaObjects, Function<String, SigmaResource> fileResourceFunction) {
        getEventReporter().reportStatusUpdateInfo("Updating member home folder references");
        sigmaObjects.getMemberList().forEach(member -> {
            var sigmaMember = sigmaObjects.getMemberResourceMap().get(member.getMemberId());
            // A null id, an excluded workspace id or a non-folder result gives null here.
            SigmaResource homeFolder = fileResourceFunction.apply(member.getHomeFolderId());
            // A null home folder is passed on as null, so no home-folder resource is written for
            // that member.
            sigmaMember.hasHomeFolder(homeFolder != null ? homeFolder.getWrappedResource() : null);
            // The file list comes from the member fetch and can be null for members without file
            // data.
            if (member.getFiles() != null) {
                member.getFiles().forEach(file -> {
                    // Only files that passed filtering and were minted in catalogFiles are linked;
                    // others are skipped.
                    if (sigmaObjects.getFileResourceMap().get(file.getId()) != null) {
                        // The presence check above guarantees a map entry, so this call is a cache
                        // hit and returns a non-null generator.
                        sigmaMember.hasAccessToFiles(fileResourceFunction.apply(file.getId()).getWrappedResource());
                    }
                });
            }
            // Emitted once per member after both home folder and file links are added.
            sigmaMember.emit();
        });
    }

    /**
     * Catalogs each team with its members and stores it in the team map. It must run before
     * workspaces, datasets, data models and connections, whose grants resolve team ids through
     * that map.
     */
    private void catalogTeams(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, SigmaObjects sigmaObjects, Function<String, Resource> memberResourceFunction, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting teams");
        sigmaObjects.getTeamList().forEach(team -> {
            var sigmaTeam = generateSigmaTeam(config, generator, team.getTeamId(), mintFactory);
            sigmaTeam.title(team.getName())
                    .localId(team.getTeamId())
                    .description(team.getDescription())
                    .createdBy(memberResourceFunction.apply(team.getCreatedBy()))
                    .created(getNullableZonedDateTimeLiteral(team.getCreatedAt()))
                    .lastModifiedBy(memberResourceFunction.apply(team.getUpdatedBy()))
                    .lastModified(getNullableZonedDateTimeLiteral(team.getUpdatedAt()));
            sigmaTeam.isArchived(team.isArchived());
            // Member ids not among collected members are minted as bare resources by the member
            // function.
            team.getMembers().forEach(memberId -> sigmaTeam.hasMembers(memberResourceFunction.apply(memberId)));
            // Catalog the team
            sigmaTeam.addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
            // Later team references, for example in grants, return this fully populated generator
            // instead of minting a placeholder.
            sigmaObjects.getTeamResourceMap().put(team.getTeamId(), sigmaTeam);
        });
    }

    /**
     * Catalogs each collected connection with core metadata and optional key-value settings, and
     * attaches its grants before emitting.
     */
    private void catalogConnections(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, List<Connection> connectionList, Function<String, Resource> memberResourceFunction, Function<String, Resource> teamResourceFunction, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting connections");
        connectionList.forEach(connection -> {
            var sigmaConnection = generateSigmaConnection(config, generator, connection.getConnectionId(), mintFactory);
            sigmaConnection.title(connection.getName())
                    .localId(connection.getConnectionId())
                    .createdBy(memberResourceFunction.apply(connection.getCreatedBy()))
                    .created(getNullableZonedDateTimeLiteral(connection.getCreatedAt()))
                    .lastModifiedBy(memberResourceFunction.apply(connection.getUpdatedBy()))
                    .lastModified(getNullableZonedDateTimeLiteral(connection.getUpdatedAt()));
            sigmaConnection.organizationId(connection.getOrganizationId());
            sigmaConnection.isArchived(connection.isArchived());
            // The connection type is stored as given. catalogDatabaseAndTable later uses that same
            // type to pick a database type and default port.
            sigmaConnection.connectionType(connection.getType())
                    .lastActiveAt(getNullableZonedDateTimeLiteral(connection.getLastActiveAt()))
                    .isSampleConnection(connection.isSample())
                    .useOauth(connection.isUseOauth());
            // Optional fields
            addKeyValuePairToConnection(sigmaConnection, "account", connection.getAccount());
            // Each setting from this line on, and the account setting before it, is stored as its
            // own key-value node only when its value is not null.
            addKeyValuePairToConnection(sigmaConnection, "host", connection.getHost());
            addKeyValuePairToConnection(sigmaConnection, "user", connection.getUser());
            addKeyValuePairToConnection(sigmaConnection, "warehouse", connection.getWarehouse());
            addKeyValuePairToConnection(sigmaConnection, "role", connection.getRole());
            // Grants
            connection.getGrants().forEach(grant -> sigmaConnection.hasGrants(catalogGrant(config, generator, memberResourceFunction, teamResourceFunction, grant, mintFactory)));
            // Catalog the connection
            sigmaConnection.addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        });
    }

    /**
     * Adds one key-value pair node with RDF type KeyValuePair and links it from the connection;
     * with a null value nothing is added. For key "role" and value "reader", the pair holds those
     * two strings.
     */
    private void addKeyValuePairToConnection(SigmaConnection sigmaConnection, String key, String value) {
        if (value != null) {
            // createResource with no URI gives a blank node, so each call adds a new, distinct
            // pair node.
            var resource = catalogModel.createResource();
            catalogModel.add(resource, RDF.type, KosTerms.KeyValuePair);
            catalogModel.add(resource, KosTerms.keyValuePairKey, key);
            catalogModel.add(resource, KosTerms.keyValuePairValue, value);
            sigmaConnection.hasKeyValuePair(resource);
        }
    }

    /**
     * Catalogs workbooks that passed the file filter, adding workbook properties, tags, pages and
     * the pages' data elements. Elements that are not data elements are not cataloged. A data
     * element's query text and error come from the first entry in the workbook's queries list with
     * the same element id.
     */
    private void catalogWorkbooks(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, List<Workbook> workbookList, Function<String, Resource> memberResourceFunction, Map<String, Boolean> shouldCatalogWorkbook, Map<String, String> fileDescriptions, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging workbooks");
        workbookList.forEach(workbook -> {
            getEventReporter().reportStatusUpdateInfo("Cataloging pages and their elements in workbook: %s".formatted(workbook.getName()));
            // The status line above is reported before this check, so skipped workbooks still
            // produce a status message.
            Boolean catalogFlag = shouldCatalogWorkbook.get(workbook.getWorkbookId()); // Check whether the workbook passed the file filter
            // No entry means the workbook id was not among the collected files; it is warned about
            // and skipped.
            if (catalogFlag == null) {
                getEventReporter().reportWarning("Workbook %s not found in filter map, skipping".formatted(workbook.getName()));
                // return inside the forEach lambda only moves on to the next workbook.
                return; // Skip this workbook if it is not in the filter map
            }
            // A false flag skips the workbook with no message.
            if (catalogFlag) {
                // Check if the workbook is already in catalog. If so, do not add it again
                boolean dup = catalogModel
                        .getGraph()
                        .contains(Node.ANY,
                                KosTerms.localId.asNode(),
                                ResourceFactory.createTypedLiteral(workbook.getWorkbookId()).asNode());
                // Regenerating by id reaches the resource catalogFiles minted for this workbook,
                // if it minted one.
                var sigmaWorkbook = generateSigmaWorkbook(config, generator, workbook.getWorkbookId(), mintFactory);
                // The workbook description wins unless blank, otherwise the stored file
                // description is used, as with datasets.
                sigmaWorkbook.title(workbook.getName())
                        .localId(workbook.getWorkbookId())
                        .description(StringUtils.defaultIfBlank(workbook.getDescription(), fileDescriptions.get(workbook.getWorkbookId())))
                        .externalUrl(URI.create(workbook.getUrl()))
                        .createdBy(memberResourceFunction.apply(workbook.getCreatedBy()))
                        .created(getNullableZonedDateTimeLiteral(workbook.getCreatedAt()))
                        .lastModifiedBy(memberResourceFunction.apply(workbook.getUpdatedBy()))
                        .lastModified(getNullableZonedDateTimeLiteral(workbook.getUpdatedAt()));
                // urlId is written here as well, so the workbook can be found by url id in the
                // graph.
                sigmaWorkbook.urlId(workbook.getWorkbookUrlId())
                        .path(workbook.getPath())
                        .latestVersion(workbook.getLatestVersion())
                        .isArchived(workbook.isArchived());
                // dup guards only the catalog link; properties, tags and pages are added either
                // way.
                if (!dup) {
                    // Add to catalog only if it is not already added
                    sigmaWorkbook.addToCatalog(getCatalogResource(), getCollectorResource());
                }
                // Tags
                if (workbook.getTags() != null) {
                    // Each referenced tag is cataloged through catalogTag, which itself skips the
                    // catalog link for tags already present.
                    workbook.getTags().forEach(tag -> sigmaWorkbook.hasTags(catalogTag(config, generator, tag, memberResourceFunction, mintFactory)));
                }
                // Pages/Elements
                if (workbook.getPages() != null) {
                    // Each page is cataloged and linked before its elements, then emitted once its
                    // elements have been attached.
                    workbook.getPages().forEach(page -> {
                        // load in page and all its elements
                        SigmaWorkbookPage sigmaWorkbookPage = catalogPage(config, generator, page, mintFactory);
                        // The page generator is linked directly to the workbook.
                        sigmaWorkbook.containsPage(sigmaWorkbookPage);
                        // Pages without elements are still linked and emitted, just with no data
                        // elements.
                        if (page.getElements() != null) {
                            // Elements are visited in list order, and each qualifying one is
                            // linked to the current page.
                            page.getElements().forEach(element -> {
                                // load in all workbook elements which have data
                                if (element.isDataElement()) {
                                    // catalogElement already adds the element to the catalog and
                                    // emits it, and the query fields set next are added before the
                                    // second emit below.
                                    SigmaDataElement sigmaDataElement = catalogElement(config, generator, element, mintFactory);
                                    // To discover the query (if any) we look for it in the workbook elements in the "queries" list
                                    workbook.getQueries().stream()
                                            .filter(elementQuery -> elementQuery.getElementId().equals(element.getElementId()))
                                            .findFirst().ifPresent(elementQuery -> sigmaDataElement
                                                    .query(elementQuery.getSql())
                                                    .queryError(elementQuery.getError()));
                                    // Linking happens after the query is set, so the element
                                    // carries its query, when found, before the page is emitted.
                                    sigmaWorkbookPage.containsDataElement(sigmaDataElement);
                                    // This second emit publishes the query text and error added
                                    // after catalogElement's own emit.
                                    sigmaDataElement.emit();
                                }
                            });
                        }
                        // The page is emitted only after all its data elements are attached.
                        sigmaWorkbookPage.emit();
                    });
                }
                // Emitted last so that tags and pages added above are published with the workbook.
                sigmaWorkbook.emit();
            }
        });
    }

    /**
     * Creates and catalogs a page but does not emit it; the caller emits it after attaching its
     * data elements.
     */
    private SigmaWorkbookPage catalogPage(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, WorkbookPage page, MintFactory mintFactory) {
        var sigmaWorkbookPage = generateSigmaWorkbookPage(config, generator, page.getPageId(), mintFactory);
        sigmaWorkbookPage.title(page.getName()).localId(page.getPageId());
        // The page's hidden flag is recorded with the archived property.
        sigmaWorkbookPage.isArchived(page.isHidden());
        sigmaWorkbookPage.addToCatalog(getCatalogResource(), getCollectorResource());
        return sigmaWorkbookPage;
    }

    /**
     * Creates, catalogs and emits a data element from its id, name, type and visualization type.
     * Lineage also calls it with an element built from only an id and a name, so type fields are
     * null on that path.
     */
    private SigmaDataElement catalogElement(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, WorkbookElement element, MintFactory mintFactory) {
        var sigmaDataElement = generateSigmaDataElement(config, generator, element.getElementId(), mintFactory);
        sigmaDataElement.title(element.getName()).localId(element.getElementId());
        sigmaDataElement.elementType(element.getType()).elementVizualizationType(element.getVizualizationType());
        sigmaDataElement.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return sigmaDataElement;
    }

    /**
     * A null tag list is tolerated and produces no tags.
     */
    private void catalogTags(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, List<Tag> tagList, Function<String, Resource> memberResourceFunction, MintFactory mintFactory) {
        if (tagList != null) {
            tagList.forEach(tag -> catalogTag(config, generator, tag, memberResourceFunction, mintFactory));
        }
    }

    /**
     * Generates, populates and emits a tag keyed by its version tag id, and returns it for
     * linking. If a literal with that id already exists under localId, the catalog link is
     * skipped, so a tag referenced by several workbooks is added to the catalog once but emitted
     * on each call.
     */
    private SigmaTag catalogTag(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, Tag tag, Function<String, Resource> memberResourceFunction, MintFactory mintFactory) {
        // Check if the tag is already in catalog. If so, do not add it again
        boolean dup = catalogModel
                .getGraph()
                .contains(Node.ANY,
                        KosTerms.localId.asNode(),
                        ResourceFactory.createTypedLiteral(tag.getVersionTagId()).asNode());
        // The version tag id, not the tag name, determines which tag resource is generated.
        var sigmaTag = generateSigmaTag(config, generator, tag.getVersionTagId(), mintFactory);
        sigmaTag.title(tag.getName()).localId(tag.getVersionTagId())
                .createdBy(memberResourceFunction.apply(tag.getCreatedBy()))
                .created(getNullableZonedDateTimeLiteral(tag.getCreatedAt()))
                .lastModifiedBy(memberResourceFunction.apply(tag.getUpdatedBy()))
                .lastModified(getNullableZonedDateTimeLiteral(tag.getUpdatedAt()))
                .hasOwner(memberResourceFunction.apply(tag.getOwnerId()));
        // Archived status is set on every call, including repeated ones for the same tag.
        sigmaTag.isArchived(tag.isArchived());
        // Catalog the tag
        if (!dup) {
            // Add to catalog only if it is not already added
            sigmaTag.addToCatalog(getCatalogResource(), getCollectorResource());
        }
        // Emitted regardless of dup, so each reference refreshes the tag's properties.
        sigmaTag.emit();
        return sigmaTag;
    }

    /**
     * Lineage runs in three phases: element-level edges from every collected workbook, then
     * dataset sources, then data model sources. The last two share one cache of table connection
     * paths, so a table used by several datasets or models is looked up once per run. The element
     * phase uses a separate map held in SigmaObjects.
     */
    private void harvestLineage(SigmaObjects sigmaObjects, SigmaKosTerms.StatefulGenerator generator, SigmaConfiguration config, SigmaApi sigmaApi, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Starting lineage harvesting");

        // Walks the collected workbook list directly, without consulting the shouldCatalogObject
        // flags used during cataloging.
        sigmaObjects.getWorkbookList().forEach(workbook -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting lineage for elements in workbook %s".formatted(workbook.getName()));
            // We need to loop over all elements in a workbook because lineage is stored at the element level
            workbook.getPages().forEach(page -> {
                // Lineage is requested per element because the API exposes it per workbook
                // element.
                page.getElements().forEach(element -> {
                    // We only need to load lineage information for elements with data
                    if (element.isDataElement()) {
                        // One API call per data element; elements that are not data elements never
                        // reach this call.
                        Lineage lineageObject = sigmaApi.getLineage(workbook.getWorkbookId(), element.getElementId());
                        // A null result means no lineage for this element; the return moves on to
                        // the next element only.
                        if (lineageObject == null) {
                            return; // Skip this element if no lineage data is found
                        }
                        // Now for each edge in edges section we load in the relationship between the source and target. Each of them is a key in the "dependencies" section
                        lineageObject.getEdges().forEach(edge -> {
                            // Edge endpoints are keys into the dependencies map; an edge naming a
                            // key absent from that map is skipped by the null check below.
                            Lineage.Dependency sourceDep = lineageObject.getDependencies().get(edge.getSource());
                            Lineage.Dependency targetDep = lineageObject.getDependencies().get(edge.getTarget());
                            // Both endpoints must be described before any resource is minted.
                            if (sourceDep != null && targetDep != null) {
                                // We use the getLineageResource function to catalog the resource and return a fully minted IRI of the resource in question
                                Resource sourceResource = getLineageResource(generator, config, sourceDep, sigmaObjects, sigmaApi, mintFactory);
                                // The target is resolved after the source; either may be null for
                                // an unknown type, a missing table path, or a dataset or model not
                                // found by url id.
                                Resource targetResource = getLineageResource(generator, config, targetDep, sigmaObjects, sigmaApi, mintFactory);
                                // Only edges where both sides resolve produce a triple.
                                if (sourceResource != null && targetResource != null) {
                                    // Matched case-insensitively. An edge of type "Source" from A
                                    // to B adds B sourcedDataFrom A; any other type adds B
                                    // usesDataFrom A. The subject is always the target.
                                    if ("source".equalsIgnoreCase(edge.getType())) {
                                        catalogModel.add(targetResource, KosTerms.sourcedDataFrom, sourceResource);
                                    } else {
                                        catalogModel.add(targetResource, KosTerms.usesDataFrom, sourceResource);
                                    }
                                }
                            }
                        });
                    }
                });
            });
        });

        // Harvest dataset sources
        Map<String, Connection> connectionPathsCache = new HashMap<>();
        // The cache is keyed by table id with the inode prefix removed, and is reused by the data
        // model step below.
        harvestDatasetSources(sigmaObjects, generator, config, sigmaApi, mintFactory, connectionPathsCache);

        // Harvest data model sources
        harvestDataModelSources(sigmaObjects, generator, config, sigmaApi, mintFactory, connectionPathsCache);
    }

    /**
     * Resolves one lineage dependency to a catalog resource, checking in order: element id,
     * connection id, then table, dataset or data model type. Elements and connections are minted
     * directly, tables go through the database cataloging path, and datasets and data models must
     * already exist in the graph with a matching urlId. Anything unresolved yields null, which
     * makes the caller drop the edge.
     */
    private Resource getLineageResource(SigmaKosTerms.StatefulGenerator generator, SigmaConfiguration config, Lineage.Dependency dependencyObject, SigmaObjects sigmaObjects, SigmaApi sigmaApi, MintFactory mintFactory) {
        // An element id takes precedence over every type check, so a dependency with an element id
        // is treated as a data element whatever its type says.
        if (dependencyObject.getElementId() != null) {
            // Data Element Type
            var dataElement = WorkbookElement.builder()
                    .elementId(dependencyObject.getElementId())
                    .name(dependencyObject.getName())
                    .build();
            // The element is cataloged with only id and name, since the dependency carries nothing
            // more.
            var sigmaDataElement = catalogElement(config, generator, dataElement, mintFactory);
            // catalogElement has already emitted; this call emits again with no added properties.
            sigmaDataElement.emit();
            return sigmaDataElement.getWrappedResource();
        } else if (dependencyObject.getConnectionId() != null) {
            // Connection Type
            var sigmaConnection = generateSigmaConnection(config, generator, dependencyObject.getConnectionId(), mintFactory);
            // A connection seen only through lineage gets its local id and no other metadata here.
            sigmaConnection.localId(dependencyObject.getConnectionId());
            // Emitting ensures the local id is published even if catalogConnections never saw this
            // connection.
            sigmaConnection.emit();
            return sigmaConnection.getWrappedResource();
        } else if (TABLE_SOURCE_TYPE.equalsIgnoreCase(dependencyObject.getType())) {
            // Table Type
            if (dependencyObject.getNodeId() == null) {
                // Without a node id there is no table id to look up, so the dependency resolves to
                // null.
                return null; // Skip if nodeId is null
            }
            // Table Type - We load in the table, schema, and database information
            getEventReporter().reportStatusUpdateInfo("Harvesting database and schema information for table %s with id %s".formatted(dependencyObject.getName(), dependencyObject.getNodeId()));
            // "inode-t1" becomes "t1", the key used both for the cache and for the API lookup.
            String tableId = dependencyObject.getNodeId().replace(INODE_PREFIX, ""); // Remove the prefix to get the actual table ID
            // A null path is not stored by computeIfAbsent, so the API is asked again the next
            // time this table appears.
            Connection tableConnection = sigmaObjects.getTableConnectionPathMap().computeIfAbsent(tableId, sigmaApi::getConnectionPathForTable);
            // A found path still needs exactly three parts and a known connection for
            // catalogDatabaseAndTable to return a table.
            if (tableConnection != null) {
                // At this point, we just need to catalog the table and schema. If those already exist, no issue, we will just add in the structures
                return catalogDatabaseAndTable(config, generator, tableConnection, tableId, mintFactory, sigmaObjects);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Connection path for table with id %s not found".formatted(tableId));
            }
        } else if (DATASET_SOURCE_TYPE.equalsIgnoreCase(dependencyObject.getType()) || DATA_MODEL_SOURCE_TYPE.equalsIgnoreCase(dependencyObject.getType())) {
            // Dataset and DataModel Type
            Resource resource = null;
            // The type decides whether a version suffix is stripped and which label the warning
            // uses.
            boolean isDataModel = DATA_MODEL_SOURCE_TYPE.equalsIgnoreCase(dependencyObject.getType());
            String resourceLabel = isDataModel ? DATA_MODEL_LABEL : DATASET_LABEL;
            // Without a node id the dependency resolves to null with no warning.
            if (dependencyObject.getNodeId() != null) {
                // Node ids come in two forms; data model ids carry a version suffix that is stripped:
                // Version1: inode-4l8D2rieKGopapt6xXtRKT/4 -> 4l8D2rieKGopapt6xXtRKT
                // Version2: inode-4l4zeofhaTkAC1eXQjJXh1 -> 4l4zeofhaTkAC1eXQjJXh1
                String urlId = dependencyObject.getNodeId().replace(INODE_PREFIX, "");
                // Only data model ids are split, so "m1/7" becomes "m1", while a dataset id
                // containing "/" is kept whole.
                if (isDataModel) {
                    // split keeps the part before the first slash; an id without a slash is
                    // returned unchanged.
                    urlId = urlId.split("/")[0];
                }
                // Find the triple with the urlId and get the subject resource. If not found, we will return null
                Optional<Triple> triple = catalogModel.getGraph().find(
                        Node.ANY,
                        SigmaKosTerms.urlId.asNode(),
                        ResourceFactory.createTypedLiteral(urlId).asNode()
                ).nextOptional();
                // The first match is used; the urlId must have been written earlier by catalogFile
                // or catalogWorkbooks for the lookup to succeed.
                if (triple.isPresent()) {
                    // The subject's URI is used to fetch the resource, so a match is expected to
                    // have an IRI subject.
                    resource = catalogModel.getResource(triple.get().getSubject().getURI());
                } else {
                    // The hint points at permissions because objects the credentials cannot see
                    // are absent from the collected files and so have no urlId in the graph.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "%s \"%s\" with url id \"%s\" not found".formatted(StringUtils.capitalize(resourceLabel), dependencyObject.getName(), urlId),
                            "Verify you have permissions for this %s.".formatted(resourceLabel));
                }
            }
            // Returns the found resource, or null when there was no node id or no match.
            return resource;
        } else {
            // Types other than table, dataset and data model, with no element or connection id,
            // are reported and resolve to null.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unknown dependency type: %s".formatted(dependencyObject.getType()));
        }
        return null;
    }

    /**
     * Catalogs the database, schema and table named by a connection path of the form [database,
     * schema, table] and returns the table resource. It requires exactly three path parts and a
     * connection id that appears among the collected connections; otherwise it warns and returns
     * null. For path ["SALES", "PUBLIC", "ORDERS"], it mints database SALES, schema PUBLIC and
     * table ORDERS and links them.
     */
    private Resource catalogDatabaseAndTable(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, Connection tableConnection, String tableId, MintFactory mintFactory, SigmaObjects sigmaObjects) {
        Resource tableResource = null;
        // Paths with two or four parts are rejected, so only fully qualified three-level table
        // paths are cataloged.
        if (tableConnection == null || tableConnection.getPath() == null || tableConnection.getPath().size() != 3) {
            // We need to ensure we have all three pieces of information: database, schema, and table name
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Database information is not available for the table with id %s".formatted(tableId));
        } else {
            // Look up the table's connection among the collected connections
            Connection sigmaConnectionObject = sigmaObjects.getConnectionList().stream()
                    .filter(connection -> connection.getConnectionId().equals(tableConnection.getConnectionId()))
                    .findFirst().orElse(null);
            // Now we manually extract this information and save it
            if (sigmaConnectionObject != null) {
                // Path positions are fixed: database at 0, schema at 1, table at 2.
                String databaseName = tableConnection.getPath().get(0);
                String schemaName = tableConnection.getPath().get(1);
                String tableName = tableConnection.getPath().get(2);

                // Go over connection's information and get the data source type
                Integer databasePort = null;
                Resource dbTypeResource = null;
                // Without a connection type, both port and database type stay null, and the
                // location is then built from the host alone.
                if (sigmaConnectionObject.getType() != null) {
                    // The type string is looked up in the shared JDBC type table; an unknown type
                    // returns null and leaves both values unset.
                    DatabaseTypeUtil.DatabaseTypeInfo dbInfo = DatabaseTypeUtil.getDatabaseTypeInfo(sigmaConnectionObject.getType());
                    // The default port for the type stands in for the real port, which the
                    // connection record does not carry.
                    if (dbInfo != null) {
                        // The default port for the database type is used as an approximation
                        databasePort = dbInfo.getDefaultPort();
                        // Get the database type resource
                        dbTypeResource = dbInfo.getDatabaseTypeResource();
                    }
                }

                // Database asset and properties
                DatabaseAsset databaseAsset = DatabaseAsset.builder()
                        .context(config.getContext())
                        .subContext(config.getSubContext())
                        .location(AbstractJdbcCollector.getDatabaseLocationForHostAndPort(sigmaConnectionObject.getHost(), databasePort))
                        .id(databaseName)
                        .name(databaseName)
                        .build();

                // Load in the database and schema. If this already exists it will acquire the appropriate ones from our record
                var kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                // Catalog the database
                DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .build();
                // The mint is chosen by parameter class and cast to the database mint type.
                DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
                // Generating with the same context, subcontext, location and database id again
                // addresses the same database resource, so repeated tables reuse it.
                Database database = kosGenerator.generateDatabase(databaseIriParameters, databaseMint);
                // The database is cataloged and emitted on every call, once per table that reaches
                // this point.
                database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                Resource db = database.getWrappedResource();
                // The database name is added as its local id, so the same triple is added again
                // for each table in that database.
                catalogModel.add(db, KosTerms.localId, databaseName);

                // Set the database type resource
                addNullableResourceToModel(db, KosTerms.hasDatabaseType, dbTypeResource);

                // Adding the connection information to the database
                if (!catalogModel.getGraph().contains(db.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
                    // The containment check above ensures only one connection-info node per
                    // database, even when many tables share it.
                    Resource databaseConnectionResource = catalogModel.createResource();
                    catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                    catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                    catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseName);
                    // The server is added only when the connection has a host, through the
                    // nullable helper.
                    addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, sigmaConnectionObject.getHost());
                }

                // Load in the table
                DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .table(tableName)
                        .build();
                // The table IRI parameters repeat the database's location and id and add schema
                // and table names.
                DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
                // The table is minted before the schema so its resource can be linked from both
                // schema and database below.
                DatabaseTable databaseTable = kosGenerator.generateDatabaseTable(tableIriParameters, tableMint);
                // Each call catalogs and emits the table, so a table reached from several lineage
                // paths is emitted each time.
                databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                tableResource = databaseTable.getWrappedResource();
                // The table name is stored as a plain string literal under localId.
                catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));

                // Do the same to the parent schema, and add the table as a child of the schema and of the database
                DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .build();
                // Only the schema's wrapped resource is used; it is not added to the catalog or
                // emitted here.
                DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                // Same location and database id as the table, so the schema IRI matches the one
                // the table belongs to.
                Resource tableParentSchemaResource = kosGenerator.generateDatabaseSchema(schemaIriParameters, schemaMint).getWrappedResource();
                // The schema name is recorded as its local id on every call.
                catalogModel.add(tableParentSchemaResource, KosTerms.localId, schemaName);
                // The table is linked both from its schema and directly from the database.
                catalogModel.add(db, KosTerms.hasSchema, tableParentSchemaResource);
                catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
                catalogModel.add(db, KosTerms.hasTable, tableResource);
                // Add the connection source to the database
                var sigmaConnection = generateSigmaConnection(config, generator, sigmaConnectionObject.getConnectionId(), mintFactory);
                // The connection is generated by id only to obtain its resource, then marked as
                // sourcing data from this database.
                catalogModel.add(sigmaConnection.getWrappedResource(), KosTerms.sourcedDataFrom, db);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Connection information is not found among our available connections for the table with id %s".formatted(tableId));
            }
        }
        // Null when the path was incomplete or the connection was not among those collected.
        return tableResource;
    }

    /**
     * For each collected dataset already in the graph, fetches its sources and records
     * sourcedDataFrom links to tables or other datasets. Datasets filtered out earlier have no
     * localId triple and are skipped without any API call.
     */
    private void harvestDatasetSources(SigmaObjects sigmaObjects, SigmaKosTerms.StatefulGenerator generator, SigmaConfiguration config, SigmaApi sigmaApi, MintFactory mintFactory, Map<String, Connection> connectionPathsCache) {
        // Harvest dataset sources
        getEventReporter().reportStatusUpdateInfo("Starting dataset sources harvesting");
        sigmaObjects.getDatasetList().forEach(dataset -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting sources for dataset \"%s\"".formatted(dataset.getName()));
            // The graph lookup by local id also serves as a check that the dataset was cataloged.
            Resource datasetResource = getResourceFromLocalId(dataset.getDatasetId());
            if (datasetResource != null) {
                // One API call per cataloged dataset.
                List<DatasetSource> sources = sigmaApi.getDatasetSources(dataset.getDatasetId());
                sources.forEach(source -> {
                    // Table sources need an inode id; the prefix is stripped before it becomes the
                    // table id.
                    if (TABLE_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getInodeId() != null) {
                        // Goes through the shared cache, so tables already resolved for an earlier
                        // dataset are not fetched again.
                        harvestTableSource(datasetResource, "dataset", dataset.getName(), source.getInodeId().replace(INODE_PREFIX, ""),
                                connectionPathsCache, config, generator, sigmaApi, sigmaObjects, mintFactory);
                    } else if (DATASET_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getInodeId() != null) {
                        // The source dataset must already be in the graph under that local id, or
                        // a warning is issued instead of a link.
                        harvestResourceSource(datasetResource, "dataset", dataset.getName(), "dataset", source.getInodeId().replace(INODE_PREFIX, ""));
                    } else {
                        // Source types other than table and dataset, and sources missing the
                        // needed id, are reported and skipped.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Source type %s not supported for dataset %s".formatted(source.getType(), dataset.getName()));
                    }
                });
            }
        });
    }

    /**
     * For each collected data model already in the graph, fetches its sources and records
     * sourcedDataFrom links. A source can be a table, another data model, a dataset, or a
     * connection behind custom SQL.
     */
    private void harvestDataModelSources(SigmaObjects sigmaObjects, SigmaKosTerms.StatefulGenerator generator, SigmaConfiguration config, SigmaApi sigmaApi, MintFactory mintFactory, Map<String, Connection> connectionPathsCache) {
        // Harvest data model sources
        getEventReporter().reportStatusUpdateInfo("Starting data model sources harvesting");
        sigmaObjects.getDataModelList().forEach(dataModel -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting sources for data model \"%s\"".formatted(dataModel.getName()));
            // Data models filtered out earlier have no localId triple, so they are skipped without
            // an API call.
            Resource dataModelResource = getResourceFromLocalId(dataModel.getDataModelId());
            if (dataModelResource != null) {
                // One API call per cataloged data model.
                List<DataModelSource> sources = sigmaApi.getDataModelSources(dataModel.getDataModelId());
                sources.forEach(source -> {
                    // Table sources use the table id field, with the inode prefix removed, and
                    // share the cache with the dataset step.
                    if (TABLE_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getTableId() != null) {
                        harvestTableSource(dataModelResource, "data model", dataModel.getName(), source.getTableId().replace(INODE_PREFIX, ""),
                                connectionPathsCache, config, generator, sigmaApi, sigmaObjects, mintFactory);
                    } else if (DATA_MODEL_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getDataModelId() != null) {
                        // A data model source is resolved by its id after removing the prefix, and
                        // must already be cataloged.
                        harvestResourceSource(dataModelResource, "data model", dataModel.getName(), "data model", source.getDataModelId().replace(INODE_PREFIX, ""));
                    } else if (DATASET_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getDatasetId() != null) {
                        // Dataset sources of a data model are resolved the same way, by local id
                        // in the graph.
                        harvestResourceSource(dataModelResource, "data model", dataModel.getName(), "dataset", source.getDatasetId().replace(INODE_PREFIX, ""));
                    } else if (CUSTOM_SQL_SOURCE_TYPE.equalsIgnoreCase(source.getType()) && source.getConnectionId() != null) {
                        // For custom SQL, the connection itself is the source, since no table is
                        // named.
                        var sigmaConnection = generateSigmaConnection(config, generator, source.getConnectionId(), mintFactory);
                        sigmaConnection.localId(source.getConnectionId());
                        sigmaConnection.emit();
                        // The link points from the data model to the connection resource, which
                        // gets at least its local id from the line above.
                        catalogModel.add(dataModelResource, KosTerms.sourcedDataFrom, sigmaConnection.getWrappedResource());
                        log.debug("Added lineage from data model {} to connection with id {}", dataModel.getName(), source.getConnectionId());
                    } else {
                        // Any other type, or a recognized type missing its id field, is reported
                        // and skipped.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Source type %s not supported for data model %s".formatted(source.getType(), dataModel.getName()));
                    }
                });
            }
        });
    }

    /**
     * Resolves a table id to its connection path through the shared cache, catalogs the table, and
     * links the owner to it with sourcedDataFrom. API failures are turned into warnings. Because
     * computeIfAbsent stores nothing for a null result, a failed or empty lookup is retried the
     * next time the same table id appears.
     */
    private void harvestTableSource(Resource owner, String ownerKind, String ownerName, String tableId, Map<String, Connection> connectionPathsCache, SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, SigmaApi sigmaApi, SigmaObjects sigmaObjects, MintFactory mintFactory) {
        // This path uses getConnectionPathById and the cache passed in, separate from the table
        // connection map used by element lineage.
        Connection tableConnection = connectionPathsCache.computeIfAbsent(tableId, nodeId -> {
            Connection connection = null;
            // Any exception from the API call is caught, so one bad table does not stop the
            // harvest.
            try {
                connection = sigmaApi.getConnectionPathById(nodeId);
            } catch (Exception e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Failed to get connection path for table ID %s".formatted(nodeId),
                        "See the log for more information.", e);
            }
            return connection;
        });
        // A null connection means the lookup failed or returned nothing; that case gets the
        // warning at the end.
        if (tableConnection != null) {
            // Call the catalogDatabaseAndTable method to catalog the database, schema, and table
            Resource tableResource = catalogDatabaseAndTable(config, generator, tableConnection, tableId, mintFactory, sigmaObjects);
            if (tableResource != null) {
                // The owner is the subject: the dataset or data model sources data from the table.
                catalogModel.add(owner, KosTerms.sourcedDataFrom, tableResource);
                // A non-null table resource implies a three-part path, so the last element is the
                // table name shown in the message.
                getEventReporter().reportStatusUpdateInfo("Added lineage from %s \"%s\" to table \"%s\"".formatted(ownerKind, ownerName, tableConnection.getPath().get(tableConnection.getPath().size() - 1)));
            }
        } else {
            // Emitted both when the API threw, after the warning from the catch, and when it
            // returned null.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Connection path for table with id %s not found".formatted(tableId));
        }
    }

    /**
     * Links an owner to an already cataloged dataset or data model found by local id. When the
     * source is not in the graph, it warns instead and suggests checking permissions.
     */
    private void harvestResourceSource(Resource owner, String ownerKind, String ownerName, String sourceKind, String sourceId) {
        // Only resources already written to the graph can be found, so the order of the catalog
        // steps before lineage matters here.
        Resource sourceResource = getResourceFromLocalId(sourceId);
        if (sourceResource != null) {
            // Same direction as table sources: the owner sources data from the found resource.
            catalogModel.add(owner, KosTerms.sourcedDataFrom, sourceResource);
            log.debug("Added lineage from {} {} to {} with id {}", ownerKind, ownerName, sourceKind, sourceId);
        } else {
            // For source kind "dataset", the message reads "Dataset with id ... referenced by data
            // model ...", with the kind capitalized.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "%s with id %s referenced by %s %s as a source was not found.".formatted(StringUtils.capitalize(sourceKind), sourceId, ownerKind, ownerName),
                    "Verify you have permissions for this %s.".formatted(sourceKind));
        }
    }

    /**
     * Finds a resource whose localId equals the given string as a typed literal and returns the
     * first match, or null. If several subjects share the same local id value, which one is
     * returned depends on the graph's iteration order.
     */
    private Resource getResourceFromLocalId(String localId) {
        Resource resource = null;
        // nextOptional takes at most one triple from the iterator.
        Optional<Triple> triple = catalogModel.getGraph().find(
                Node.ANY,
                KosTerms.localId.asNode(),
                ResourceFactory.createTypedLiteral(localId).asNode()
        ).nextOptional();
        // With no match the result stays null, which callers treat as not cataloged.
        if (triple.isPresent()) {
            // The subject's URI is used to fetch the resource from the model.
            resource = catalogModel.getResource(triple.get().getSubject().getURI());
        }
        return resource;
    }

    /**
     * Every generate helper follows this pattern: build IRI parameters from the configured context
     * and subcontext plus the object id, fetch the matching mint from the factory by parameter
     * class, and let the shared generator produce the resource. The mint's inputs are only these
     * three values, so calls with the same id pass identical parameters.
     */
    private SigmaWorkbook generateSigmaWorkbook(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String workbookId, MintFactory mintFactory) {
        SigmaWorkbookIriParameters workbookIriParameters = SigmaWorkbookIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(workbookId)
                .build();
        // The factory returns a mint looked up by the parameter class; the cast assumes it is the
        // workbook mint.
        SigmaWorkbookMint workbookMint = (SigmaWorkbookMint) mintFactory.getMintFor(SigmaWorkbookIriParameters.class);
        return generator.generateSigmaWorkbook(workbookIriParameters, workbookMint);
    }

    /**
     * Used both by catalogTeams and by the team function for teams first seen in grants.
     */
    private SigmaTeam generateSigmaTeam(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String teamId, MintFactory mintFactory) {
        var teamIriParameters = SigmaTeamIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(teamId)
                .build();
        // Mint chosen by the team parameter class and cast to the team mint type.
        var teamMint = (SigmaTeamMint) mintFactory.getMintFor(SigmaTeamIriParameters.class);
        return generator.generateSigmaTeam(teamIriParameters, teamMint);
    }

    /**
     * Called from catalogFiles and again from catalogDatasets with the same id, so both steps pass
     * identical IRI parameters.
     */
    private SigmaDataset generateSigmaDataset(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String datasetId, MintFactory mintFactory) {
        var datasetIriParameters = SigmaDatasetIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(datasetId)
                .build();
        // Mint chosen by the dataset parameter class and cast to the dataset mint type.
        var datasetMint = (SigmaDatasetMint) mintFactory.getMintFor(SigmaDatasetIriParameters.class);
        return generator.generateSigmaDataset(datasetIriParameters, datasetMint);
    }

    /**
     * Shared by catalogFiles and catalogDataModels for the same id, so both pass identical IRI
     * parameters.
     */
    private SigmaDataModel generateSigmaDataModel(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String dataModelId, MintFactory mintFactory) {
        var dataModelIriParameters = SigmaDataModelIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(dataModelId)
                .build();
        // Mint chosen by the data model parameter class and cast to the data model mint type.
        var dataModelMint = (SigmaDataModelMint) mintFactory.getMintFor(SigmaDataModelIriParameters.class);
        return generator.generateSigmaDataModel(dataModelIriParameters, dataModelMint);
    }

    /**
     * Called from cataloging, lineage dependencies, custom SQL sources and database linking,
     * always keyed only by connection id.
     */
    private SigmaConnection generateSigmaConnection(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String connectionId, MintFactory mintFactory) {
        var connectionIriParameters = SigmaConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(connectionId)
                .build();
        // Mint chosen by the connection parameter class and cast to the connection mint type.
        var connectionMint = (SigmaConnectionMint) mintFactory.getMintFor(SigmaConnectionIriParameters.class);
        return generator.generateSigmaConnection(connectionIriParameters, connectionMint);
    }

    /**
     * Keyed by the version tag id, which catalogTag also uses for its duplicate check.
     */
    private SigmaTag generateSigmaTag(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String tagId, MintFactory mintFactory) {
        var tagIriParameters = SigmaTagIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(tagId)
                .build();
        // Mint chosen by the tag parameter class and cast to the tag mint type.
        var tagMint = (SigmaTagMint) mintFactory.getMintFor(SigmaTagIriParameters.class);
        return generator.generateSigmaTag(tagIriParameters, tagMint);
    }

    /**
     * Used for files whose type matched none of the specific kinds in catalogFiles.
     */
    private SigmaFile generateSigmaFile(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String fileId, MintFactory mintFactory) {
        var fileIriParameters = SigmaFileIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(fileId)
                .build();
        // Mint chosen by the file parameter class and cast to the file mint type.
        var fileMint = (SigmaFileMint) mintFactory.getMintFor(SigmaFileIriParameters.class);
        return generator.generateSigmaFile(fileIriParameters, fileMint);
    }

    /**
     * Used by catalogMembers and by the member function for ids first seen as references.
     */
    private SigmaMember generateSigmaMember(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String memberId, MintFactory mintFactory) {
        var memberIriParameters = SigmaMemberIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(memberId)
                .build();
        // Mint chosen by the member parameter class and cast to the member mint type.
        var memberMint = (SigmaMemberMint) mintFactory.getMintFor(SigmaMemberIriParameters.class);
        return generator.generateSigmaMember(memberIriParameters, memberMint);
    }

    /**
     * Keyed by workspace id; the resulting generator is also stored in the file map under that id.
     */
    private SigmaWorkspace generateSigmaWorkspace(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String workspaceId, MintFactory mintFactory) {
        var workspaceIriParameters = SigmaWorkspaceIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(workspaceId)
                .build();
        // Mint chosen by the workspace parameter class and cast to the workspace mint type.
        var workspaceMint = (SigmaWorkspaceMint) mintFactory.getMintFor(SigmaWorkspaceIriParameters.class);
        return generator.generateSigmaWorkspace(workspaceIriParameters, workspaceMint);
    }

    /**
     * Keyed by page id alone, with no workbook id in the parameters.
     */
    private SigmaWorkbookPage generateSigmaWorkbookPage(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String pageId, MintFactory mintFactory) {
        var pageIriParameters = SigmaWorkbookPageIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(pageId)
                .build();
        // Mint chosen by the page parameter class and cast to the page mint type.
        var pageMint = (SigmaWorkbookPageMint) mintFactory.getMintFor(SigmaWorkbookPageIriParameters.class);
        return generator.generateSigmaWorkbookPage(pageIriParameters, pageMint);
    }

    /**
     * Keyed by element id alone, so an element seen in a workbook and again in lineage passes the
     * same parameters both times.
     */
    private SigmaDataElement generateSigmaDataElement(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String elementId, MintFactory mintFactory) {
        var dataElementIriParameters = SigmaDataElementIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(elementId)
                .build();
        // Mint chosen by the data element parameter class and cast to the data element mint type.
        var dataElementMint = (SigmaDataElementMint) mintFactory.getMintFor(SigmaDataElementIriParameters.class);
        return generator.generateSigmaDataElement(dataElementIriParameters, dataElementMint);
    }

    /**
     * Keyed by grant id; each grant listed on a workspace, dataset, data model or connection
     * passes through here.
     */
    private SigmaGrant generateSigmaGrant(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String grantId, MintFactory mintFactory) {
        var grantIriParameters = SigmaGrantIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(grantId)
                .build();
        // Mint chosen by the grant parameter class and cast to the grant mint type.
        var grantMint = (SigmaGrantMint) mintFactory.getMintFor(SigmaGrantIriParameters.class);
        return generator.generateSigmaGrant(grantIriParameters, grantMint);
    }

    /**
     * Used for folders in the filtered file list and for folders fetched on demand by the file
     * function.
     */
    private SigmaFolder generateSigmaFolder(SigmaConfiguration config, SigmaKosTerms.StatefulGenerator generator, String folderId, MintFactory mintFactory) {
        var folderIriParameters = SigmaFolderIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(folderId)
                .build();
        // Mint chosen by the folder parameter class and cast to the folder mint type.
        var folderMint = (SigmaFolderMint) mintFactory.getMintFor(SigmaFolderIriParameters.class);
        return generator.generateSigmaFolder(folderIriParameters, folderMint);
    }
}
