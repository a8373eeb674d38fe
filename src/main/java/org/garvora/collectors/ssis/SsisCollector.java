/*
 * Harvests SQL Server Integration Services metadata into the catalog model as linked resources,
 * with IRIs minted from configuration values and database ids. For the project deployment model it
 * reads SSISDB catalog views in a fixed order: folders, projects, packages, environments,
 * parameters, executions and operations. It then unpacks each project's deployed archive and
 * parses its connection managers and package XML files. For the package deployment model it reads
 * msdb folders and packages and parses each readable package's stored XML the same way. A
 * per-project or per-package SsisProjectResourceHandler carries connection managers, column
 * resources and the current data flow graph between steps; that shared state is what lets data
 * flow components and columns be tied into column-level lineage reaching external files and
 * database tables.
 */
package org.garvora.collectors.ssis;

import com.google.common.annotations.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.Data;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.IdentifiableAsset;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SsisKosTerms;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.sqlserver.SqlServerUtil;
import org.garvora.collectors.ssis.model.SsisResource;
import org.garvora.collectors.ssis.model.SsisResourceType;
import org.garvora.collectors.ssis.model.resultset.Environment;
import org.garvora.collectors.ssis.model.resultset.Execution;
import org.garvora.collectors.ssis.model.resultset.Folder;
import org.garvora.collectors.ssis.model.resultset.Operation;
import org.garvora.collectors.ssis.model.resultset.OperationType;
import org.garvora.collectors.ssis.model.resultset.Parameter;
import org.garvora.collectors.ssis.model.resultset.ProcessStatus;
import org.garvora.collectors.ssis.model.resultset.Project;
import org.garvora.collectors.ssis.model.xml.ColumnDatatype;
import org.garvora.collectors.ssis.model.xml.ConnectionManager;
import org.garvora.collectors.ssis.model.xml.DataflowTaskResource;
import org.garvora.collectors.ssis.model.xml.PrecedenceConstraint;
import org.garvora.collectors.ssis.model.xml.SsisExecutableResource;
import org.garvora.collectors.ssis.model.xml.SsisGenericColumn;
import org.garvora.collectors.ssis.model.xml.SsisPackageDetail;
import org.garvora.collectors.ssis.model.xml.SsisPackageExecutable;
import org.garvora.collectors.ssis.model.xml.Variable;
import org.garvora.collectors.ssis.model.xml.VariableDatatype;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.kos.DatabaseStoredProcedureIriParameters;
import org.garvora.kos.DatabaseStoredProcedureMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;
import org.garvora.ssis.SsisColumn;
import org.garvora.ssis.SsisColumnIriParameters;
import org.garvora.ssis.SsisColumnMint;
import org.garvora.ssis.SsisConnectionManager;
import org.garvora.ssis.SsisConnectionManagerIriParameters;
import org.garvora.ssis.SsisConnectionManagerMint;
import org.garvora.ssis.SsisControlFlowExecutable;
import org.garvora.ssis.SsisControlFlowExecutableIriParameters;
import org.garvora.ssis.SsisControlFlowExecutableMint;
import org.garvora.ssis.SsisDataFlowComponent;
import org.garvora.ssis.SsisDataFlowComponentIriParameters;
import org.garvora.ssis.SsisDataFlowComponentMint;
import org.garvora.ssis.SsisDataFlowExecutable;
import org.garvora.ssis.SsisDataFlowExecutableIriParameters;
import org.garvora.ssis.SsisDataFlowExecutableMint;
import org.garvora.ssis.SsisEnvironment;
import org.garvora.ssis.SsisEnvironmentIriParameters;
import org.garvora.ssis.SsisEnvironmentMint;
import org.garvora.ssis.SsisEnvironmentVariable;
import org.garvora.ssis.SsisEnvironmentVariableIriParameters;
import org.garvora.ssis.SsisEnvironmentVariableMint;
import org.garvora.ssis.SsisExecution;
import org.garvora.ssis.SsisExecutionIriParameters;
import org.garvora.ssis.SsisExecutionMint;
import org.garvora.ssis.SsisFolder;
import org.garvora.ssis.SsisFolderIriParameters;
import org.garvora.ssis.SsisFolderMint;
import org.garvora.ssis.SsisOperation;
import org.garvora.ssis.SsisOperationIriParameters;
import org.garvora.ssis.SsisOperationMint;
import org.garvora.ssis.SsisPackage;
import org.garvora.ssis.SsisPackageIriParameters;
import org.garvora.ssis.SsisPackageMint;
import org.garvora.ssis.SsisParameter;
import org.garvora.ssis.SsisParameterIriParameters;
import org.garvora.ssis.SsisParameterMint;
import org.garvora.ssis.SsisProject;
import org.garvora.ssis.SsisProjectIriParameters;
import org.garvora.ssis.SsisProjectMint;
import org.garvora.ssis.SsisVariable;
import org.garvora.ssis.SsisVariableIriParameters;
import org.garvora.ssis.SsisVariableMint;

/**
 * Collects integration package metadata from SQL Server Integration Services (SSIS)
 * and generates a KOS-compliant semantic model to represent it in the target catalog.
 * Read <a href="https://learn.microsoft.com/en-us/sql/integration-services/ssis-how-to-create-an-etl-package?view=sql-server-ver16">...</a>
 * for more information on SSIS.
 */

@Slf4j
@SuppressWarnings("java:S1192") // globally ignore duplicate literals
public class SsisCollector extends AbstractBaseKosCollector<SsisConfiguration> {

    /**
     * Returned by getCollectorName and getCollectorCategory; both hold the same text.
     */
    static final String COLLECTOR_NAME = "SSIS";
    static final String COLLECTOR_CATEGORY = "SSIS";
    /**
     * Database names passed to connect. Every project-model query runs against SSISDB and every
     * package-model query against msdb, so each query opens a connection to the one database it
     * reads.
     */
    protected static final String DATABASE_SSISDB = "SSISDB";
    protected static final String DATABASE_MSDB = "msdb";
    /**
     * Finds references of the form @[scope::name] inside expressions. Group 1 is the scope: an
     * optional leading dollar sign followed by characters that are not a colon. Group 2 runs up to
     * the closing bracket. For "@[$Project::Root] + @[User::File]" the matcher yields ($Project,
     * Root) and then (User, File). catalogParameterAndVariableReferences rejoins each pair with
     * "::" to build its lookup key.
     */
    static final Pattern PARAM_VAR_PATTERN = Pattern.compile("@\\[(\\$?[^:]+)::([^\\]]+)\\]");
    /**
     * Source of the JDBC connections that connect wraps in a ResilientConnection; a new connection
     * is opened for every query this class runs.
     */
    private final ConnectionFactory connectionFactory;

    /**
     * Constructs a collector for SSIS sources using the specified connection factory
     * and target Jena model.
     *
     * @param connectionFactory factory for creating SSIS database connections
     * @param model             the Jena model to populate with collected metadata
     */
    public SsisCollector(
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model
    ) {
        // The model goes to the base class; catalogModel, addToCatalog and the event reporter used
        // throughout this class are inherited from there.
        super(model);
        this.connectionFactory = connectionFactory;
    }

    @Override
    protected void setNamespacePrefixes() {
        // Hands the canonical SSIS namespace map to the base class's prefix registration.
        setNamespacePrefixes(SsisKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Individuals of this collector's ontology are read from the named Turtle file through the
        // base class helper.
        return getCollectorOntologyIndividualsInFile("ssis-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(SsisConfiguration config, MintFactory mintFactory) {
        // Entry point of a harvest. One stateful generator is shared by both deployment models, so
        // resources that both models mint, such as folders, are written into the same catalog
        // model.
        getEventReporter().reportStatusUpdateInfo("Starting to collect SQL Server Integration Services (SSIS) metadata");
        SsisKosTerms.StatefulGenerator ssisGenerator = SsisKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // catalog all deployed SSIS Resources
        // project deployment model
        if (!config.isDisableProjectDeployedModel()) {
            // The project model runs before the package model; each is skipped when its disable
            // flag is set.
            catalogProjectDeployedSsisResources(ssisGenerator, config, mintFactory);
        }
        // package deployment model
        if (!config.isDisablePackageDeployedModel()) {
            catalogPackageDeployedSsisResources(ssisGenerator, config, mintFactory);
        }
        // With both flags set, neither branch runs and the harvest only emits this info message;
        // it is not treated as an error.
        if (config.isDisablePackageDeployedModel() && config.isDisableProjectDeployedModel()) {
            getEventReporter().reportInfo("Both project and package deployed models are disabled. At least one model should be enabled.");
        }

    }

    /**
     * Runs the SSISDB steps in dependency order. The folder name-to-id map and the project list
     * feed environment references and parameters; the package list feeds parameters, executions
     * and operations. The per-project parameter map feeds the variable and expression references
     * found when each archive is parsed. Moving a step ahead of what it consumes would leave those
     * links out without raising any error.
     */
    private void catalogProjectDeployedSsisResources(SsisKosTerms.StatefulGenerator ssisGenerator, SsisConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting SSIS resources deployed using project deployment model");

        // cataloging SSISDB.catalog.<resource> tables
        Map<String, String> ssisFolders = catalogFolders(ssisGenerator, config, mintFactory);
        // Each catalog step below catches its own SQL errors. A failed step therefore yields an
        // empty or partial list or map, and later steps simply find less to link.
        List<Project> ssisProjects = catalogProjects(ssisGenerator, config, mintFactory);
        List<org.garvora.collectors.ssis.model.resultset.Package> ssisPackages = catalogPackages(ssisGenerator, config, ssisProjects, mintFactory);
        List<Environment> environmentList = catalogEnvironmentsAndProjectReferences(ssisGenerator, config, ssisProjects, ssisFolders, mintFactory);
        Map<String, Map<String, Resource>> parameterResourceMapByProject = catalogParameters(ssisGenerator, config, ssisPackages, ssisProjects, environmentList, ssisFolders, mintFactory);
        catalogExecutions(ssisGenerator, config, ssisProjects, ssisPackages, mintFactory);
        catalogOperations(ssisGenerator, config, ssisProjects, ssisPackages, mintFactory);

        //adding actual project/package implementation details by unpacking the ispac
        for (Project project : ssisProjects) {
            // A fresh handler per project keeps connection managers, column caches and the data
            // flow graph of one project out of the next, because the handler's maps are keyed by
            // ref and DTS ids that carry no project part.
            SsisProjectResourceHandler ssisProjectResourceHandler = new SsisProjectResourceHandler();
            // Seeds the handler with this project's parameters, keyed like "$Project::Name". A
            // project with no parameter rows gets an empty map, so parameter references in its
            // expressions are only logged at debug level.
            Map<String, Resource> projectParameterMap = parameterResourceMapByProject.getOrDefault(project.getId(), Collections.emptyMap());
            ssisProjectResourceHandler.getParameterResourceMap().putAll(projectParameterMap);
            getEventReporter().reportStatusUpdateInfo("Collecting details for project " + project.getName());
            // Any exception from one project is reported as a warning and the loop moves on, so
            // one unreadable archive does not stop the others. Resources already written for that
            // project stay in the model.
            try {
                catalogProjectDetails(ssisGenerator, config, project, ssisPackages, ssisProjectResourceHandler, mintFactory);
            } catch (Exception ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error encountered while harvesting project " + project.getName(), null, ex);
                log.debug("Error encountered while harvesting project: {}", project.getName(), ex);

            }
        }
    }

    /**
     * Folders are catalogued before packages. Each package also mints its folder IRI from the
     * folder id, so the containment links do not depend on that order.
     */
    private void catalogPackageDeployedSsisResources(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting packages and folders deployed using package deployment model");
        catalogPackageDeployedFolders(generator, config, mintFactory);
        catalogPackageDeployedPackages(generator, config, mintFactory);
    }

    /**
     * Returns folder name to folder id for all SSISDB folders. Environment references name their
     * folder, and this map turns that name into the id used in environment IRIs. A later row with
     * the same name replaces the earlier id. A failed query returns whatever was read before the
     * failure.
     */
    private Map<String, String> catalogFolders(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging folders");
        Map<String, String> folderNameIdMap = new HashMap<>();
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.folders", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    Folder folderObj = Folder.fromResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging folder: " + folderObj.getName());
                    // Keyed by name rather than id, because environment reference rows and
                    // parameter rows carry only the folder name.
                    folderNameIdMap.put(folderObj.getName(), folderObj.getId());
                    SsisFolder ssisFolder = getSsisFolder(generator, config, folderObj.getId(), mintFactory);
                    ssisFolder.localId(folderObj.getId()).title(folderObj.getName()).description(folderObj.getDescription());
                    ssisFolder.created(getNullableZonedDateTimeLiteral(folderObj.getCreatedTime()));
                    // Each getAgentResource call creates a new blank node, so the same creator on
                    // two folders becomes two separate agent nodes.
                    ssisFolder.createdBy(getAgentResource(folderObj.getCreatedByName(), folderObj.getCreatedBySid()));
                    ssisFolder.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect folders", null, e);
            }
        });
        return folderNameIdMap;
    }

    /**
     * Catalogs each SSISDB project under its folder and returns the rows. This list is the only
     * place later steps find a project's folder id, which they need because project IRIs are built
     * from both the folder id and the project id.
     */
    private List<Project> catalogProjects(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging projects");
        List<Project> projects = new ArrayList<>();
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.projects", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    Project project = Project.fromResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging project: " + project.getName());
                    projects.add(project);
                    SsisProject ssisProject = getSsisProject(generator, config, project.getFolderId(), project.getId(), mintFactory);
                    ssisProject.localId(project.getId()).title(project.getName()).description(project.getDescription());
                    ssisProject.created(getNullableZonedDateTimeLiteral(project.getCreatedTime()));
                    ssisProject.deployedAt(getNullableZonedDateTimeLiteral(project.getLastDeployedTime()));
                    ssisProject.deployedBy(getAgentResource(project.getDeployedByName(), project.getDeployedBySid()));
                    ssisProject.projectFormatVersion(Integer.valueOf(project.getProjectFormatVersion()));
                    ssisProject.version(project.getObjectVersionLsn());
                    ssisProject.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    // The folder is rebuilt from the folder id rather than looked up. A project
                    // whose folder row was never read still gets a containment link to an IRI
                    // built from that id.
                    SsisFolder ssisFolder = getSsisFolder(generator, config, project.getFolderId(), mintFactory);
                    ssisFolder.containsSsisResource(ssisProject).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect projects", null, e);
            }
        });
        return projects;
    }

    /**
     * Catalogs SSISDB packages and returns their rows. Later steps match packages in this list by
     * unique id, project id, name, package GUID and version GUID.
     */
    private List<org.garvora.collectors.ssis.model.resultset.Package> catalogPackages(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            List<Project> projects,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging packages");
        List<org.garvora.collectors.ssis.model.resultset.Package> packageList = new ArrayList<>();
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.packages", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    org.garvora.collectors.ssis.model.resultset.Package packageObj = org.garvora.collectors.ssis.model.resultset.Package.fromResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo(String.format("Cataloging package '%s' with guid %s and version guid %s.", packageObj.getName(), packageObj.getPackageGuid(), packageObj.getVersionGuid()));
                    packageList.add(packageObj);
                    // Package IRIs are keyed by parent id and unique id. Every later step that
                    // reaches a package (parameters, executions, operations, archive parsing)
                    // rebuilds the IRI from the same pair of fields.
                    SsisPackage ssisPackage = getSsisPackage(generator, config, packageObj.getParentId(), packageObj.getUniqueId(), mintFactory);
                    ssisPackage.localId(packageObj.getUniqueId()).title(packageObj.getName()).description(packageObj.getDescription());
                    ssisPackage.packageFormatVersion(Integer.valueOf(packageObj.getPackageFormatVersion()));
                    ssisPackage.versionMajor(Integer.valueOf(packageObj.getVersionMajor()));
                    ssisPackage.versionMinor(Integer.valueOf(packageObj.getVersionMinor()));
                    ssisPackage.versionBuild(Integer.valueOf(packageObj.getVersionBuild()));
                    ssisPackage.versionComments(packageObj.getVersionComments());
                    ssisPackage.versionGuid(packageObj.getVersionGuid());
                    // Only an entry point value of exactly 1 gives true; any other value gives
                    // false.
                    ssisPackage.entryPoint(packageObj.getEntryPoint() == 1);
                    ssisPackage.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    // Associate the package with its project
                    Project project = projects.stream().filter(p -> p.getId().equals(packageObj.getProjectId())).findFirst().orElse(null);
                    // The project is found by a linear search over the list. With no matching
                    // project the package is still catalogued, only without the containsPackage
                    // link.
                    if (project != null) {
                        SsisProject ssisProject = getSsisProject(generator, config, project.getFolderId(), project.getId(), mintFactory);
                        ssisProject.containsPackage(ssisPackage).emit();
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect packages", null, e);
            }
        });

        return packageList;
    }

    /**
     * Package-model folders come from msdb and form a tree: each row is linked under its parent
     * folder id when one is given.
     */
    private void catalogPackageDeployedFolders(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging folders");
        executeMsdbQuery(config, "SELECT * FROM msdb.dbo.sysssispackagefolders;", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    Folder folderObj = Folder.fromPackageDeployedResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging folder: " + folderObj.getName());
                    SsisFolder ssisFolder = getSsisFolder(generator, config, folderObj.getId(), mintFactory);
                    ssisFolder.localId(folderObj.getId());
                    String folderName = folderObj.getName();
                    // One fixed folder id is titled "Root" instead of its stored name; every other
                    // folder keeps the name from its row.
                    if ("00000000-0000-0000-0000-000000000000".equals(folderObj.getId())) {
                        folderName = "Root";
                    }
                    ssisFolder.title(folderName);
                    ssisFolder.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    // connect to parent node
                    if (folderObj.getParentFolderId() != null && !folderObj.getParentFolderId().isEmpty()) {
                        // Reached only for a non-null, non-empty parent id; a folder without one
                        // gets no containment link.
                        SsisFolder parentFolder = getSsisFolder(generator, config, folderObj.getParentFolderId(),  mintFactory);
                        parentFolder.containsSsisResource(ssisFolder).emit();
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect folders", null, e);
            }
        });

    }

    /**
     * Each msdb row is one package. It gets folder containment and version fields, and, for
     * packages that can be read, the nested executables and connection managers parsed from the
     * stored package data.
     */
    private void catalogPackageDeployedPackages(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging packages");

        executeMsdbQuery(config, "SELECT * FROM msdb.dbo.sysssispackages", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    // handler for cross references within the package (connection managers, etc.)
                    SsisProjectResourceHandler ssisProjectResourceHandler = new SsisProjectResourceHandler();
                    // A new handler per package row keeps each package's connection managers and
                    // column caches separate, because package-model packages share no project
                    // scope.
                    org.garvora.collectors.ssis.model.resultset.Package packageObj = org.garvora.collectors.ssis.model.resultset.Package.fromPackageDeployedResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging package: " + packageObj.getName());
                    SsisPackage ssisPackage = getSsisPackage(generator, config, packageObj.getParentId(), packageObj.getUniqueId(), mintFactory);
                    ssisPackage.localId(packageObj.getId()).title(packageObj.getName()).description(packageObj.getDescription());
                    ssisPackage.versionMajor(Integer.valueOf(packageObj.getVersionMajor()));
                    ssisPackage.versionMinor(Integer.valueOf(packageObj.getVersionMinor()));
                    ssisPackage.versionBuild(Integer.valueOf(packageObj.getVersionBuild()));
                    ssisPackage.versionComments(packageObj.getVersionComments());
                    ssisPackage.versionGuid(packageObj.getVersionGuid());

                    // Associate the package with its folder (folder is the parent resource for package in this model)
                    SsisFolder parentFolder =  getSsisFolder(generator, config, packageObj.getFolderId(), mintFactory);
                    parentFolder.containsSsisResource(ssisPackage).emit();

                    // cataloging nested SSIS resources
                    if (!packageObj.isEncrypted() && packageObj.getPackageFormat() == 0) {
                        // Only packages that are not encrypted and whose package format is 0 are
                        // parsed; the dry run lists packages by the same format value. Other
                        // packages keep only the row-level fields set above.
                        catalogContentsInPackageDetailsString(generator, config, packageObj, ssisPackage, ssisProjectResourceHandler, mintFactory);
                    }

                    // Registration happens after the nested parsing and runs even when that
                    // parsing reported an I/O failure, since the failure is caught inside.
                    ssisPackage.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect packages", null, e);
            }
        });
    }

    /**
     * Parses the package XML stored in an msdb row. Connection managers are catalogued before the
     * executables because executables look them up in the handler by ref id and DTS id. An empty
     * package name map is passed, so Execute Package tasks in this model never get an
     * executesPackage link.
     */
    private void catalogContentsInPackageDetailsString(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, org.garvora.collectors.ssis.model.resultset.Package ssisPackage, SsisPackage packageResource, SsisProjectResourceHandler ssisProjectResourceHandler, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Reading package details for " + ssisPackage.getName());
        try {
            SsisPackageDetail packageExecutable = SsisUtil.parseXmlData(ssisPackage.getPackageData(), SsisPackageDetail.class);
            PackageDetails packageDetails = new PackageDetails(ssisPackage, packageResource);
            // Ids such as "User::Count" of the variables declared at package level. Expression
            // references to plain variables are only linked when the referenced id is in this
            // list.
            List<String> packageLevelVariables = extractVariableIds(packageExecutable.getVariables());
            catalogPackageConnectionManagers(config, packageDetails, packageExecutable.getConnectionManagers(), ssisProjectResourceHandler, packageLevelVariables, mintFactory);
            catalogAdditionalPackageInfo(generator, config, packageDetails, packageExecutable, ssisProjectResourceHandler, Collections.emptyMap(), mintFactory);
        } catch (IOException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to parse package details " + ssisPackage.getName(), null, e);
        }
    }

    /**
     * Environments are read into a list first. Their variables and the project references to them
     * are then linked by searching that list, so the list must be complete before either follow-up
     * step runs.
     */
    private List<Environment> catalogEnvironmentsAndProjectReferences(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, List<Project> projects, Map<String, String> folders,
            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging environments");
        List<Environment> environmentList = new ArrayList<>();
        // first catalog environments
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.environments", resultSet -> {
            try {
                while (resultSet.next()) {
                    Environment environment = Environment.fromResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging environment: " + environment.getName());
                    environmentList.add(environment);

                    // Environment IRIs are built from the folder id and environment id. References
                    // and parameters later reach the same resource by rebuilding it from those two
                    // values.
                    SsisEnvironment ssisEnvironment = getSsisEnvironment(generator, config, environment.getFolderId(), environment.getId(), mintFactory);
                    ssisEnvironment.localId(environment.getId()).title(environment.getName()).description(environment.getDescription());
                    ssisEnvironment.created(getNullableZonedDateTimeLiteral(environment.getCreatedTime()));
                    ssisEnvironment.createdBy(getAgentResource(environment.getCreatedByName(), environment.getCreatedBySid()));
                    ssisEnvironment.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    SsisFolder ssisFolder = getSsisFolder(generator, config, environment.getFolderId(), mintFactory);
                    ssisFolder.containsSsisResource(ssisEnvironment).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect environments", null, e);
            }
        });

        catalogEnvironmentVariables(generator, config, environmentList, mintFactory);

        catalogEnvironmentReferences(generator, config, environmentList, projects, folders, mintFactory);

        return environmentList;
    }

    /**
     * Catalogs each environment variable and, when its environment id is in the list, links it
     * from that environment.
     */
    private void catalogEnvironmentVariables(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, List<Environment> environmentList,
            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging environment variables");
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.environment_variables", resultSet -> {
            try {
                while (resultSet.next()) {
                    String environmentId = resultSet.getString("environment_id");
                    String variableId = resultSet.getString("variable_id");
                    String variableName = resultSet.getString("name");
                    String variableValue = resultSet.getString("value");
                    String description = resultSet.getString("description");
                    String type = resultSet.getString("type");
                    getEventReporter().reportStatusUpdateInfo("Cataloging environment variable: " + environmentId);
                    // JDBC getBoolean returns false for a SQL NULL, so a missing sensitive flag is
                    // catalogued as not sensitive.
                    boolean isSensitive = resultSet.getBoolean("sensitive");

                    // The variable IRI is keyed by environment id and variable name, not by
                    // variable id. catalogParameters mints a referenced variable from the same
                    // pair, which is what lets a parameter point at this resource.
                    SsisEnvironmentVariable environmentVariable = generateSsisEnvironmentVariable(generator, config, environmentId, variableName, mintFactory);
                    environmentVariable.localId(variableId).title(variableName).description(description);
                    environmentVariable.sensitive(isSensitive).value(variableValue).type(type);
                    environmentVariable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    // Associate the variable with its environment
                    Environment environment = environmentList.stream().filter(env -> env.getId().equals(environmentId)).findFirst().orElse(null);
                    // A variable whose environment is not in the list is still catalogued, but it
                    // is left unattached to any environment.
                    if (environment != null) {
                        SsisEnvironment ssisEnvironment = getSsisEnvironment(generator, config, environment.getFolderId(), environment.getId(), mintFactory);
                        ssisEnvironment.containsEnvironmentVariable(environmentVariable).emit();
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect environment variables", null, e);
            }
        });
    }

    /**
     * Links projects to the environments they reference. A reference row carries the environment
     * name and the folder name but never the environment id, so the environment is found by name
     * plus folder id in the list.
     */
    private void catalogEnvironmentReferences(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, List<Environment> environmentList, List<Project> projects,
            Map<String, String> folders, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging environment references in projects");
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.environment_references", resultSet -> {
            try {
                while (resultSet.next()) {
                    String projectId = resultSet.getString("project_id");
                    String environmentFolderName = resultSet.getString("environment_folder_name");
                    String environmentName = resultSet.getString("environment_name");
                    getEventReporter().reportStatusUpdateInfo("Cataloging environment references in project " + projectId);
                    // Reference rows for projects that are not in the list are skipped without a
                    // log.
                    Project selectedProject = projects.stream().filter((p) -> p.getId().equals(projectId)).findFirst().orElse(null);
                    if (selectedProject != null) {
                        //associate environment with the project
                        SsisProject ssisProject = getSsisProject(generator, config, selectedProject.getFolderId(), projectId, mintFactory);
                        // A null folder name means the environment is searched for in the
                        // project's own folder. Otherwise the folder name is mapped to an id
                        // through the folders map; if that name is missing, the id is null, no
                        // environment matches, and the reference is dropped silently.
                        if (environmentFolderName == null) {
                            // association with an environment in the same folder
                            Environment environment = environmentList.stream().filter((env) -> env.getName().equals(environmentName) && env.getFolderId().equals(selectedProject.getFolderId())).findFirst().orElse(null);
                            if (environment != null) {
                                SsisEnvironment ssisEnvironment = getSsisEnvironment(generator, config, selectedProject.getFolderId(), environment.getId(), mintFactory);
                                ssisProject.usesEnvironment(ssisEnvironment).emit();
                            }
                        } else {
                            // association with an environment in another folder - look up the folder id by name
                            String folderId = folders.get(environmentFolderName);
                            Environment environment = environmentList.stream().filter((env) -> env.getName().equals(environmentName) && env.getFolderId().equals(folderId)).findFirst().orElse(null);
                            if (environment != null) {
                                SsisEnvironment ssisEnvironment = getSsisEnvironment(generator, config, folderId, environment.getId(), mintFactory);
                                ssisProject.usesEnvironment(ssisEnvironment).emit();
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect environment references", null, e);
            }
        });
    }

    /**
     * Catalogs project and package parameters and returns them grouped per project id. Within each
     * group they are keyed "$Project::Name" or "$Package::Name", so that expression parsing can
     * resolve references to them.
     */
    private Map<String, Map<String, Resource>> catalogParameters(
            SsisKosTerms.StatefulGenerator ssisGenerator,
            SsisConfiguration config,
            List<org.garvora.collectors.ssis.model.resultset.Package> packages,
            List<Project> projects,
            List<Environment> environmentList,
            Map<String, String> folders,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging parameters");
        Map<String, Map<String, Resource>> parameterMapByProject = new HashMap<>();
        // The first half of the UNION reads parameters with value type V. The second half reads
        // type R parameters joined to every environment reference of their project; the not-null
        // filter drops R parameters of projects that have no reference. Names matching 'CM.%.%'
        // are excluded from both halves. With two references, one R parameter yields two rows that
        // differ only in their environment columns, and both mint the same parameter IRI.
        String parameterQuery = """
                SELECT op.parameter_id, op.project_id, NULL AS environment_name, NULL AS environment_folder_name, op.object_type,
                       op.object_name, op.parameter_name, op.data_type, op.required, op.sensitive, op.description,
                       op.design_default_value, op.value_type, op.referenced_variable_name
                FROM SSISDB.catalog.object_parameters op
                WHERE op.parameter_name NOT LIKE 'CM.%.%' AND op.value_type = 'V'
                UNION
                SELECT op.parameter_id, op.project_id, er.environment_name, er.environment_folder_name, op.object_type,
                    op.object_name, op.parameter_name, op.data_type, op.required, op.sensitive,op.description,
                    op.design_default_value, op.value_type, op.referenced_variable_name
                FROM SSISDB.catalog.object_parameters op
                    LEFT JOIN SSISDB.catalog.environment_references er on er.project_id=op.project_id
                WHERE op.parameter_name not like 'CM.%.%' AND op.value_type = 'R' AND er.environment_name is not null
                """;
        executeSsisDbQuery(config, parameterQuery, resultSet -> {
            try {
                while (resultSet.next()) {
                    Parameter parameter = Parameter.fromResultSet(resultSet);
                    getEventReporter().reportStatusUpdateInfo("Cataloging parameter: " + parameter.getName());

                    // Parameter IRIs are keyed by project id and parameter id only; the object
                    // type and the environment columns take no part.
                    SsisParameterIriParameters parameterIriParameters = SsisParameterIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .resourceType(SsisResourceType.PARAMETER.name()).ssisHost(config.getHost())
                            .parentId(parameter.getProjectId())
                            .parameterId(parameter.getId())
                            .build();
                    SsisParameterMint parameterMint = (SsisParameterMint) mintFactory.getMintFor(SsisParameterIriParameters.class);
                    SsisParameter ssisParameter = ssisGenerator.generateSsisParameter(parameterIriParameters, parameterMint);
                    ssisParameter.localId(parameter.getId()).title(parameter.getName()).description(parameter.getDescription());
                    // Next, the object type decides the owner: project-level parameters are linked
                    // from the project, and package-level ones from a package of the same project.
                    ssisParameter.required(parameter.isRequired()).sensitive(parameter.isSensitive()).value(parameter.getDefaultValue()).type(parameter.getDataType());

                    // set a relation to the appropriate resource (project or package) the parameter belongs to
                    if (SsisResourceType.getResourceType(parameter.getObjectType()) == SsisResourceType.PROJECT) {
                        Project selectedProject = projects.stream().filter((p) -> p.getId().equals(parameter.getProjectId())).findFirst().orElse(null);
                        if (selectedProject != null) {
                            SsisProject ssisProject = getSsisProject(ssisGenerator, config, selectedProject.getFolderId(), selectedProject.getId(), mintFactory);
                            ssisProject.hasParameter(ssisParameter).emit();
                        }
                    } else if (SsisResourceType.getResourceType(parameter.getObjectType()) == SsisResourceType.PACKAGE) {
                        // A package matches when its project id equals the parameter's and the
                        // parameter's object name contains the package name as a substring. The
                        // first such package in list order is used. With no match, the parameter
                        // gets no owner link.
                        org.garvora.collectors.ssis.model.resultset.Package selectedPackage = packages.stream().filter((p) -> p.getProjectId().equals(parameter.getProjectId()) && parameter.getObjectName().contains(p.getName())).findFirst().orElse(null);
                        if (selectedPackage != null) {
                            SsisPackage ssisPackage = getSsisPackage(ssisGenerator, config, selectedPackage.getParentId(), selectedPackage.getUniqueId(), mintFactory);
                            ssisPackage.hasParameter(ssisParameter).emit();
                        }
                    }

                    // set a relation to the appropriate environment variable for the object
                    if (parameter.getEnvironmentName() != null) {
                        Environment environment;
                        // Same folder rule as in catalogEnvironmentReferences. A null folder name
                        // means the project's own folder; otherwise the name is looked up in the
                        // folders map.
                        if (parameter.getEnvironmentFolderName() == null) {
                            Project selectedProject = projects.stream().filter((p) -> p.getId().equals(parameter.getProjectId())).findFirst().orElse(null);
                            environment = environmentList.stream().filter(env -> env.getName().equals(parameter.getEnvironmentName()) && (selectedProject != null && env.getFolderId().equals(selectedProject.getFolderId()))).findFirst().orElse(null);
                        } else {
                            String folderId = folders.get(parameter.getEnvironmentFolderName());
                            environment = environmentList.stream().filter(env -> env.getName().equals(parameter.getEnvironmentName()) && env.getFolderId().equals(folderId)).findFirst().orElse(null);
                        }

                        if (environment != null) {
                            // The variable is minted from the environment id and the referenced
                            // variable name, the same pair catalogEnvironmentVariables uses, so
                            // this reaches that variable's IRI.
                            SsisEnvironmentVariable environmentVariable = generateSsisEnvironmentVariable(ssisGenerator, config, environment.getId(),
                                    parameter.getReferencedVariableName(), mintFactory);
                            ssisParameter.refersEnvironmentVariable(environmentVariable);
                        }
                    }
                    ssisParameter.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    // add this parameter to the cache for future refs
                    String parameterScope = (SsisResourceType.getResourceType(parameter.getObjectType()) == SsisResourceType.PROJECT) ? "$Project" : "$Package";
                    // Example: a project parameter named ServerName is stored under
                    // "$Project::ServerName", which is exactly what PARAM_VAR_PATTERN yields for
                    // "@[$Project::ServerName]". Every parameter whose object type is not PROJECT
                    // gets the $Package scope.
                    String parameterKey = String.format("%s::%s", parameterScope, parameter.getName());
                    // Keys carry no package part. Two packages of one project that each have a
                    // parameter with the same name share "$Package::Name", and the later row
                    // replaces the earlier one.
                    parameterMapByProject.computeIfAbsent(parameter.getProjectId(), k -> new HashMap<>()).put(parameterKey, ssisParameter.getWrappedResource());
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect parameters", null, e);
            }
        });
        return parameterMapByProject;
    }

    /**
     * Catalogs each SSISDB execution with its resource counters, status, agents and start and end
     * times, and associates it with the project or package that ran.
     */
    private void catalogExecutions(
            SsisKosTerms.StatefulGenerator ssisGenerator,
            SsisConfiguration config,
            List<Project> projects,
            List<org.garvora.collectors.ssis.model.resultset.Package> packages,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging executions");
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.executions", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    Execution executionObj = Execution.fromResultSet(resultSet);

                    SsisExecutionIriParameters executionIriParameters = SsisExecutionIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .resourceType(SsisResourceType.EXECUTION.name())
                            .ssisHost(config.getHost())
                            .executionId(executionObj.getId())
                            .build();
                    SsisExecutionMint executionMint = (SsisExecutionMint) mintFactory.getMintFor(SsisExecutionIriParameters.class);
                    SsisExecution ssisExecution = ssisGenerator.generateSsisExecution(executionIriParameters, executionMint);
                    ssisExecution.localId(executionObj.getId()).created(getNullableZonedDateTimeLiteral(executionObj.getCreatedTime()));
                    // The memory counters are stored as longs exactly as read; the getter names
                    // carry a Kb suffix and no unit conversion is applied.
                    ssisExecution.totalPhysicalMemory(Long.valueOf(executionObj.getTotalPhysicalMemoryKb()));
                    ssisExecution.availablePhysicalMemory(Long.valueOf(executionObj.getAvailablePhysicalMemoryKb()));
                    ssisExecution.totalPageMemory(Long.valueOf(executionObj.getTotalPageFileKb()));
                    ssisExecution.availablePageMemory(Long.valueOf(executionObj.getAvailablePageFileKb()));
                    ssisExecution.cpuCount(Integer.valueOf(executionObj.getCpuCount()));
                    ssisExecution.executionCount(Integer.valueOf(executionObj.getExecutedCount()));
                    ssisExecution.hasStatus(ProcessStatus.getResource(executionObj.getStatus()))
                            .machineName(executionObj.getMachineName())
                            .serverName(executionObj.getServerName())
                            .startedBy(getAgentResource(executionObj.getExecutedAsName(), executionObj.getExecutedAsSid()))
                            .stoppedBy(getAgentResource(executionObj.getStoppedByName(), executionObj.getStoppedBySid()));

                    // Start and end times are written to the wrapped resource as PROV
                    // startedAtTime and endedAtTime through the nullable helper.
                    addNullableZonedDateTimeLiteralToModel(ssisExecution.getWrappedResource(), PROV.startedAtTime, executionObj.getStartTime());
                    addNullableZonedDateTimeLiteralToModel(ssisExecution.getWrappedResource(), PROV.endedAtTime, executionObj.getEndTime());

                    // Associate the execution with its source (either project or package)
                    if (SsisResourceType.getResourceType(executionObj.getObjectType()) == SsisResourceType.PROJECT) {
                        // Project executions match the object id against the project id; package
                        // executions below match it against the package's unique id. An object
                        // that matches nothing leaves the execution without a wasAssociatedWith
                        // triple.
                        Project project = projects.stream().filter(p -> p.getId().equals(executionObj.getObjectId())).findFirst().orElse(null);
                        if (project != null) {
                            SsisProject ssisProject = getSsisProject(ssisGenerator, config, project.getFolderId(), project.getId(), mintFactory);
                            catalogModel.add(ssisExecution.getWrappedResource(), PROV.wasAssociatedWith, ssisProject.getWrappedResource());
                        }
                    } else if (SsisResourceType.getResourceType(executionObj.getObjectType()) == SsisResourceType.PACKAGE) {
                        org.garvora.collectors.ssis.model.resultset.Package packageObj = packages.stream().filter(p -> p.getUniqueId().equals(executionObj.getObjectId())).findFirst().orElse(null);
                        if (packageObj != null) {
                            SsisPackage ssisPackage = getSsisPackage(ssisGenerator, config, packageObj.getParentId(), packageObj.getUniqueId(), mintFactory);
                            catalogModel.add(ssisExecution.getWrappedResource(), PROV.wasAssociatedWith, ssisPackage.getWrappedResource());
                        }
                    }

                    ssisExecution.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect executions", null, e);
            }
        });
    }

    /**
     * Same shape as catalogExecutions, but for SSISDB operations. It adds an operation type
     * resource and takes the caller as the starting agent.
     */
    private void catalogOperations(
            SsisKosTerms.StatefulGenerator ssisGenerator,
            SsisConfiguration config,
            List<Project> projects,
            List<org.garvora.collectors.ssis.model.resultset.Package> packages,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging operations");
        executeSsisDbQuery(config, "SELECT * FROM SSISDB.catalog.operations", (resultSet) -> {
            try {
                while (resultSet.next()) {
                    Operation operationObj = Operation.fromResultSet(resultSet);

                    SsisOperationIriParameters operationIriParameters = SsisOperationIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .resourceType(SsisResourceType.OPERATION.name())
                            .ssisHost(config.getHost())
                            .operationId(operationObj.getId())
                            .build();
                    SsisOperationMint operationMint = (SsisOperationMint) mintFactory.getMintFor(SsisOperationIriParameters.class);
                    SsisOperation ssisOperation = ssisGenerator.generateSsisOperation(operationIriParameters, operationMint);
                    ssisOperation.localId(operationObj.getId()).created(getNullableZonedDateTimeLiteral(operationObj.getCreatedTime()));
                    ssisOperation.hasOperationType(OperationType.getResource(operationObj.getType()));
                    ssisOperation.hasStatus(ProcessStatus.getResource(operationObj.getStatus()))
                            .machineName(operationObj.getMachineName())
                            .serverName(operationObj.getServerName())
                            .startedBy(getAgentResource(operationObj.getCallerName(), operationObj.getCallerSid()))
                            .stoppedBy(getAgentResource(operationObj.getStoppedByName(), operationObj.getStoppedBySid()));
                    addNullableZonedDateTimeLiteralToModel(ssisOperation.getWrappedResource(), PROV.startedAtTime, operationObj.getStartTime());
                    addNullableZonedDateTimeLiteralToModel(ssisOperation.getWrappedResource(), PROV.endedAtTime, operationObj.getEndTime());

                    // Associate the operation with its source (either project or package)
                    if (SsisResourceType.getResourceType(operationObj.getObjectType()) == SsisResourceType.PROJECT) {
                        Project project = projects.stream().filter(p -> p.getId().equals(operationObj.getObjectId())).findFirst().orElse(null);
                        if (project != null) {
                            SsisProject ssisProject = getSsisProject(ssisGenerator, config, project.getFolderId(), project.getId(), mintFactory);
                            catalogModel.add(ssisOperation.getWrappedResource(), PROV.wasAssociatedWith, ssisProject.getWrappedResource());
                        }
                    } else if (SsisResourceType.getResourceType(operationObj.getObjectType()) == SsisResourceType.PACKAGE) {
                        org.garvora.collectors.ssis.model.resultset.Package packageObj = packages.stream().filter(p -> p.getId().equals(operationObj.getObjectId())).findFirst().orElse(null);
                        if (packageObj != null) {
                            SsisPackage ssisPackage = getSsisPackage(ssisGenerator, config, packageObj.getParentId(), packageObj.getUniqueId(), mintFactory);
                            catalogModel.add(ssisOperation.getWrappedResource(), PROV.wasAssociatedWith, ssisPackage.getWrappedResource());
                        }
                    }

                    ssisOperation.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect operations", null, e);
            }
        });
    }

    /**
     * Fetches one project's deployed archive through the internal procedure. It parses the same
     * bytes in two passes: connection managers first, then packages.
     */
    private void catalogProjectDetails(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            Project project,
            List<org.garvora.collectors.ssis.model.resultset.Package> ssisPackages,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Collecting details for project: " + project.getName());
        // single quotes in the project name are doubled to keep the string literal intact
        String projectStreamQuery = String.format("EXEC SSISDB.internal.get_project_internal %s, %s, '%s'", project.getObjectVersionLsn(), project.getId(), StringUtils.replace(project.getName(), "'", "''"));
        // Maps package name to unique id for the packages whose parent id equals this project id,
        // ignoring case; Execute Package tasks name their target package this way.
        // Collectors.toMap throws IllegalStateException on a duplicate name, which leaves this
        // method and is reported by the per-project catch in the caller.
        Map<String, String> packageNameToIdMap = ssisPackages.stream()
                .filter(item -> project.getId().equalsIgnoreCase(item.getParentId()))
                .collect(Collectors.toMap(SsisResource::getName, org.garvora.collectors.ssis.model.resultset.Package::getUniqueId));
        executeSsisDbQuery(config, projectStreamQuery, resultSet -> {
            try {
                while (resultSet.next()) {
                    getEventReporter().reportStatusUpdateInfo("Reading project details for project " + project.getName());
                    // The first column of each row is read as a binary stream. A null stream means
                    // the row has no archive, and the row is skipped.
                    InputStream inputStream = resultSet.getBinaryStream(1);
                    if (inputStream != null) {
                        // The archive is buffered whole in memory so it can be read twice, because
                        // a ZipInputStream cannot be rewound.
                        byte[] projectDetailsByteData = inputStream.readAllBytes();
                        inputStream.close();

                        // Unpack ispac to handle connection managers
                        try (ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(projectDetailsByteData))) {
                            // First pass: only entries ending in .conmgr are read. This puts
                            // project-level connection managers into the handler before any
                            // package refers to them by id.
                            ZipEntry zipEntry = zipInputStream.getNextEntry();
                            while (zipEntry != null) {
                                if (zipEntry.getName().endsWith(".conmgr")) {
                                    String fileContent = getFileContent(zipInputStream);
                                    catalogProjectConnectionManager(generator, config, fileContent, ssisProjectResourceHandler, project, mintFactory);
                                }
                                zipEntry = zipInputStream.getNextEntry();
                            }
                        }

                        // read pkg details from project ispac
                        try (ZipInputStream zipInputStream2 = new ZipInputStream(new ByteArrayInputStream(projectDetailsByteData))) {
                            // Second pass: each .dtsx entry is parsed as a package file. All of
                            // them share the handler, so each sees the project's connection
                            // managers and parameters.
                            ZipEntry zipEntry = zipInputStream2.getNextEntry();
                            while (zipEntry != null) {
                                if (zipEntry.getName().endsWith(".dtsx")) {
                                    String fileContent = getFileContent(zipInputStream2);
                                    catalogContentsInPackageFile(config, fileContent, ssisPackages, ssisProjectResourceHandler, packageNameToIdMap, mintFactory);
                                }
                                zipEntry = zipInputStream2.getNextEntry();
                            }

                        }
                    }
                }
            } catch (SQLException | IOException e) {
                // An SQL or I/O error ends the work on this project's rows; anything catalogued
                // before the error stays in the model.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect SSIS metadata", null, e);
            }
        });
    }

    /**
     * Reads only the current zip entry. ZipInputStream.read returns -1 at the end of the entry,
     * which ends the loop, and the caller's next getNextEntry moves on. The bytes are decoded with
     * the platform default charset, so how non-ASCII text is read depends on the JVM's setting.
     */
    private static String getFileContent(ZipInputStream zipInputStream) throws IOException {
        int zipFileReadBufferSize = 4096;
        byte[] buf = new byte[zipFileReadBufferSize];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len;
        while ((len = zipInputStream.read(buf)) > 0) {
            baos.write(buf, 0, len);
        }
        baos.close();
        return baos.toString(Charset.defaultCharset());
    }

    /**
     * Parses one .dtsx file from a project archive and catalogs its contents against the SSISDB
     * package row it matches. A file that matches no row is skipped, with only a debug log. Parse
     * errors are reported and swallowed, so the next file in the archive is still processed.
     */
    @VisibleForTesting
    void catalogContentsInPackageFile(
            SsisConfiguration config,
            String packageDetailString,
            List<org.garvora.collectors.ssis.model.resultset.Package> ssisPackages,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            Map<String, String> packageNameToIdMap, // package name to package id, used to resolve Execute Package tasks
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Reading package details from project");
        // Builds its own generator over catalogModel from the config's IRI base instead of taking
        // one as a parameter.
        SsisKosTerms.StatefulGenerator generator = SsisKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            SsisPackageDetail packageExecutable = SsisUtil.parseXmlData(packageDetailString, SsisPackageDetail.class);
            PackageDetails packageDetails = getPackageDetails(generator, config, ssisPackages, packageExecutable, mintFactory);
            if (packageDetails == null || packageDetails.ssisProjectPackage == null || packageDetails.packageResource == null) {
                log.debug("No package details for package executable {}", packageExecutable != null ? packageExecutable.getObjectName() : "null executable");
                return;
            }
            
            List<String> packageLevelVariables = extractVariableIds(packageExecutable.getVariables());
            
            catalogPackageConnectionManagers(config, packageDetails, packageExecutable.getConnectionManagers(), ssisProjectResourceHandler, packageLevelVariables, mintFactory);
            catalogAdditionalPackageInfo(generator, config, packageDetails, packageExecutable, ssisProjectResourceHandler, packageNameToIdMap, mintFactory);
        } catch (IOException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to parse the package file ", null, e);
        }
    }

    /**
     * Matches a parsed package file to an SSISDB row by comparing each row's package GUID with the
     * file's DTS id. When several rows share that GUID, the version GUID picks one, and if none
     * has it the result is null. A single match is taken without checking the version GUID.
     */
    private PackageDetails getPackageDetails(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, List<org.garvora.collectors.ssis.model.resultset.Package> ssisPackages, SsisPackageDetail ssisPackageDetail,
            MintFactory mintFactory) {

        // find the database package entries whose package GUID matches the DTS id of the package file
        List<org.garvora.collectors.ssis.model.resultset.Package> packages = ssisPackages.stream()
                .filter(p -> p.getPackageGuid().equals(ssisPackageDetail.getDtsId())).toList();
        org.garvora.collectors.ssis.model.resultset.Package fetchedPackage = null;
        if (packages.size() > 1) {
            //use version Guid to find the right match
            log.debug("Multiple package entries in the database were found for package with name: {} and GUID: {}. Using version Guid {} to find the right match.", ssisPackageDetail.getObjectName(),
                    ssisPackageDetail.getDtsId(), ssisPackageDetail.getVersionGuid());
            fetchedPackage = packages.stream()
                    .filter(p -> p.getVersionGuid().equals(ssisPackageDetail.getVersionGuid())).findFirst().orElse(null);
        } else if (!packages.isEmpty()) {
            fetchedPackage = packages.get(0);
        }
        PackageDetails packageDetails = null;
        if (fetchedPackage != null) {
            SsisPackage ssisPackage = getSsisPackage(generator, config, fetchedPackage.getParentId(), fetchedPackage.getUniqueId(), mintFactory);
            // The file's creator name becomes the package's createdBy agent. With a null id, the
            // agent's localId falls back to that name.
            ssisPackage.createdBy(getAgentResource(ssisPackageDetail.getCreatorName(), null));
            packageDetails = new PackageDetails(fetchedPackage, ssisPackage);
        } else {
            log.debug("No matching package entry in the database was found for package detail with GUID: {} and version GUID: {}", ssisPackageDetail.getDtsId(), ssisPackageDetail.getVersionGuid());
        }
        return packageDetails;
    }

    /**
     * Catalogs a package's variables, its executable tree and the package-level precedence
     * lineage. The package IRI is rebuilt from the parent id and unique id, so it is the same
     * resource the row-level step created.
     */
    private void catalogAdditionalPackageInfo(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, PackageDetails packageDetails, SsisPackageDetail packageExecutable, SsisProjectResourceHandler ssisProjectResourceHandler, Map<String, String> packageNameToIdMap,
            MintFactory mintFactory) {
        String parentId = packageDetails.ssisProjectPackage.getParentId();
        String packageId = packageDetails.ssisProjectPackage.getUniqueId();
        Resource packageResource = getSsisPackage(generator, config, parentId, packageId, mintFactory).getWrappedResource();
        List<String> packageLevelVariables = extractVariableIds(packageExecutable.getVariables());
        // The handler's variable resolver is replaced for every package, so table names of
        // external columns are resolved against the variables of the package being parsed. Package
        // variables are then catalogued with the package id as their parent.
        ssisProjectResourceHandler.variableResolver = new SsisVariableResolver(packageExecutable.getVariables());

        //fetch package level variables
        catalogVariables(config, packageExecutable.getVariables(), parentId, packageId, packageId, packageResource, ssisProjectResourceHandler.getParameterResourceMap(), packageLevelVariables, mintFactory);

        //fetch executables - recursive function
        packageExecutable.getExecutables().forEach(executable -> {
            // Each top-level executable is walked recursively. Unlike nested children, an
            // exception here is not caught per executable, so it ends the walk of this package.
            catalogNestedControlFlowExecutables(generator, config, packageDetails, ssisProjectResourceHandler, packageNameToIdMap, mintFactory, executable, parentId, packageId, packageLevelVariables);
        });

        //catalog lineage between control flow executables from the package-level precedence constraints
        packageExecutable.getPrecedenceConstraints().forEach(constraint -> catalogControlFlowExecutableLineage(generator, config, mintFactory, constraint, parentId, packageId));
    }

    /**
     * Extract variable identifiers from a list of Variable objects.
     * Variable identifiers are formatted as "namespace::objectName".
     * 
     * @param variables list of Variable objects
     * @return list of variable identifiers
     */
    private List<String> extractVariableIds(List<Variable> variables) {
        // Example: namespace "User" with name "Count" gives "User::Count". Null entries and
        // entries missing either part are dropped, so they can never be matched as references.
        return variables.stream()
            .filter(Objects::nonNull)
            .filter(v -> StringUtils.isNotEmpty(v.getNamespace()) && StringUtils.isNotEmpty(v.getObjectName()))
            .map(v -> v.getNamespace() + "::" + v.getObjectName())
            .toList();
    }

    /**
     * Catalogs each variable under the given parent resource and links the parameters and package
     * variables its expression mentions. The variable IRI uses the projectId and parentId
     * arguments; packageId only feeds reference resolution. Callers pass the package's parent id,
     * then the package id, then either the package id again or an executable's DTS id.
     */
    private void catalogVariables(
        SsisConfiguration config,
        List<Variable> variables,
        String projectId,
        String packageId,
        String parentId,
        Resource parentResource,
        Map<String,Resource> parameterResourceMap,
        List<String> packageLevelVariables,
        MintFactory mintFactory
    ) {
        variables.stream().filter(Objects::nonNull).forEach(variable -> {
            String namespace = variable.getNamespace();
            String name = variable.getObjectName();
            if (StringUtils.isNotEmpty(namespace) && StringUtils.isNotEmpty(name)){
            // Example: namespace "User" with name "Path" gives "User::Path", which is used as the
            // IRI key, the localId and the title alike.
            String variableId = namespace + "::" + name;
            SsisVariable ssisVariable = generateSsisVariable(config, projectId, parentId, variableId, mintFactory);
            ssisVariable.expression(variable.getExpression()).localId(variableId).title(variableId);
            // Value and datatype are set only when the variable carries a value element;
            // VariableDatatype maps the datatype to its text form.
            if (variable.getVariableValue() != null){
                ssisVariable.value(variable.getVariableValue().getValue()).type(VariableDatatype.getStringValue(variable.getVariableValue().getDataType(), getEventReporter()));
            }

            String expression = variable.getExpression();
            // A null or empty expression makes the reference step do nothing.
            catalogParameterAndVariableReferences(config, projectId, packageId, parameterResourceMap, packageLevelVariables, expression, ssisVariable.getWrappedResource(), "variable", variableId, mintFactory);
            addToCatalog(ssisVariable);
            addNullableResourceToModel(parentResource, SsisKosTerms.hasVariable, ssisVariable.getWrappedResource());
            } else {
                log.debug("Variable {}::{} in package with id {} was not harvested.", namespace, name, projectId);
            }
        });
    }

    /**
     * Scans an expression with PARAM_VAR_PATTERN and adds a referencesParameter or
     * referencesVariable triple from the given resource for each match that resolves. Matches that
     * do not resolve are only logged, so a missing parameter or an undeclared variable leaves no
     * trace in the model.
     */
    private void catalogParameterAndVariableReferences(
        SsisConfiguration config,
        String projectId,
        String packageId,
        Map<String,Resource> parameterResourceMap,
        List<String> packageLevelVariables,
        String expression,
        Resource resource,
        String resourceType,
        String variableId, MintFactory mintFactory
    ) {
        if (StringUtils.isNotEmpty(expression)) {
            // Example: "@[User::Path] + @[$Project::Root]" runs the loop twice, first for the
            // variable and then for the parameter.
            Matcher matcher = PARAM_VAR_PATTERN.matcher(expression);
            while (matcher.find()) {
                String scope = matcher.group(1);  // $Project, $Package, User, Project, System
                String referencedName = matcher.group(2);  // Actual variable/parameter name

                // Determine if it's a parameter (starts with $) or regular variable
                boolean isParameter = scope.startsWith("$");

                // A dollar-prefixed scope means a parameter. For example, "@[$Package::Limit]"
                // looks up "$Package::Limit" in the map built by catalogParameters.
                if (isParameter) {
                    String parameterKey = String.format("%s::%s", scope, referencedName);
                    Resource parameterResource = parameterResourceMap.get(parameterKey);
                    if (parameterResource != null) {
                        addNullableResourceToModel(resource, SsisKosTerms.referencesParameter, parameterResource);
                    } else {
                        log.debug("Parameter {} not found in parameter resource map for {} with id {}", parameterKey, resourceType, variableId);
                    }
                } else {
                    // Regular variable (scope is namespace like User, Project, System, or package name)
                    String referencedVariableId = String.format("%s::%s", scope, referencedName);
                    // A plain scope is a variable, linked only when "scope::name" is declared at
                    // package level; "@[System::StartTime]" is dropped unless the package declares
                    // it. The variable IRI uses packageId as its parent, which matches the
                    // package-level variables catalogued with the package id as parent.
                    if (packageLevelVariables.contains(referencedVariableId)) {
                        SsisVariable referencedVariable = generateSsisVariable(config, projectId, packageId, referencedVariableId, mintFactory);
                        addNullableResourceToModel(resource, SsisKosTerms.referencesVariable, referencedVariable.getWrappedResource());
                    } else {
                        log.debug("Variable {} not found in package variables for {} with id {}", referencedVariableId, resourceType, variableId);
                    }
                }
            }
        }
    }

    /**
     * Precedence constraints become lineage between control flow executables: the constraint's
     * target sourcedDataFrom its origin. Both IRIs are minted from the executable ids the
     * constraint names, so the triple is added even if either side is not catalogued elsewhere.
     */
    private void catalogControlFlowExecutableLineage(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, MintFactory mintFactory, PrecedenceConstraint constraint, String parentId, String packageId) {
        log.debug("Cataloging lineage between control flow executables {} and {}", constraint.getFromExecutable(), constraint.getToExecutable());
        SsisControlFlowExecutable fromExecutable = getSsisControlFlowExecutable(generator, config, parentId, packageId, constraint.getFromExecutable(), mintFactory);
        SsisControlFlowExecutable toExecutable = getSsisControlFlowExecutable(generator, config, parentId, packageId, constraint.getToExecutable(), mintFactory);
        catalogModel.add(toExecutable.getWrappedResource(), KosTerms.sourcedDataFrom, fromExecutable.getWrappedResource());
    }

    /**
     * Depth-first walk over the executable tree. A container's own precedence constraints are
     * linked first, then the container itself is catalogued, then each child recursively, each
     * linked from the container with containsControlFlowExecutable. A failing child is reported,
     * and its siblings still run.
     */
    private SsisControlFlowExecutable catalogNestedControlFlowExecutables(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            PackageDetails packageDetails,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            Map<String, String> packageNameToIdMap,
            MintFactory mintFactory,
            SsisPackageExecutable executable, String parentId, String packageId, List<String> packageLevelVariables) {
        executable.getPrecedenceConstraints().forEach(constraint -> {
            catalogControlFlowExecutableLineage(generator, config, mintFactory, constraint, parentId, packageId);
        });

        SsisControlFlowExecutable containerExecutable = catalogExecutable(generator, config, packageDetails, ssisProjectResourceHandler,
                parentId, packageId, executable, packageNameToIdMap, packageLevelVariables, mintFactory);

        executable.getExecutables().forEach(subExecutable -> {
            try {
                SsisControlFlowExecutable childExecutable = catalogNestedControlFlowExecutables(generator, config, packageDetails, ssisProjectResourceHandler,
                        packageNameToIdMap, mintFactory, subExecutable, parentId, packageId, packageLevelVariables);
                containerExecutable.containsControlFlowExecutable(childExecutable).emit();
            } catch (Exception ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Failed to catalog nested control flow executable", null, ex);
            }
        });
        return containerExecutable;
    }

    /**
     * Catalogs one control flow executable: its variables, its connection manager, any stored
     * procedure call, any Execute Package target and, for a data flow task, every pipeline
     * component with column lineage. The data flow steps act on the handler's shared state in a
     * fixed order: graph, components, column sources, then destinations.
     */
    private SsisControlFlowExecutable catalogExecutable(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            PackageDetails packageDetails,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            String parentId,
            String packageId,
            SsisPackageExecutable executable,
            Map<String, String> packageNameToIdMap, // package name to package id, used to resolve Execute Package tasks
            List<String> packageLevelVariables,
            MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Cataloging executable: " + executable.getObjectName() + " in package " + packageDetails.ssisProjectPackage.getName());
        // The IRI is keyed by the executable's refId, while its DTS id becomes the localId.
        SsisControlFlowExecutable ssisControlFlowExecutable = getSsisControlFlowExecutable(generator, config, parentId, packageId, executable.getRefId(), mintFactory);
        ssisControlFlowExecutable.localId(executable.getDtsId()).title(executable.getObjectName()).description(executable.getDescription());
        ssisControlFlowExecutable.refId(executable.getRefId()).type(executable.getCreationName());
        ssisControlFlowExecutable.sqlStatement(executable.getSqlStatement());

        catalogVariables(config, executable.getVariables(), parentId, packageId, executable.getDtsId(),
                ssisControlFlowExecutable.getWrappedResource(), ssisProjectResourceHandler.getParameterResourceMap(), packageLevelVariables, mintFactory);

        // Only the connection's DTS id is known here, so the connection manager is minted from it.
        // catalogConnectionManager mints from the same DTS id.
        if (executable.getConnectionDtsId() != null) {
            //lookup connection manager
            SsisConnectionManager ssisConnectionManager = generateSsisConnectionManager(config, executable.getConnectionDtsId(), mintFactory);
            ssisConnectionManager.localId(executable.getConnectionDtsId());
            ssisConnectionManager.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            ssisControlFlowExecutable.connectsTo(ssisConnectionManager);

            //catalog stored procedures if any exist
            catalogStoredProcedureIfPresent(executable, config, ssisControlFlowExecutable, ssisProjectResourceHandler, mintFactory);
        }

        // Only Execute Package tasks that use a project reference are linked. The .dtsx suffix is
        // removed before lookup, so "Load Customers.dtsx" finds the package named "Load
        // Customers". An unknown name leaves no link.
        if (executable.isExecutePackageTask()) {
            SsisPackageExecutable.ExecutePackageTask executePackageTask = executable.fetchExecutePackageTask();
            if (executePackageTask != null && executePackageTask.isUseProjectReference() && !StringUtils.isEmpty(executePackageTask.getPackageName())) {
                String executePackageId = packageNameToIdMap.get(executePackageTask.getPackageName().replace(".dtsx", ""));
                if (executePackageId != null) {
                    ssisControlFlowExecutable.executesPackage(getSsisPackage(generator, config, parentId, executePackageId, mintFactory));
                }
            }
        }

        // dataflowgraph is a graph of source -> destination relationships, where source and destination are paths in the dataflow (e.g. asdasd34018567.Outputs[Flat File Source Output]) and are the parent influencing the child in lineage
        ssisProjectResourceHandler.dataflowGraph = new DataflowGraph();
        // The graph is replaced for every executable before its components are read, because
        // catalogDataFlowExecutable asks the graph which inputs are final destinations and which
        // outputs start edges. Paths missing either end are skipped.
        executable.getPipelinePaths().forEach(pipelinePath -> {
            if (pipelinePath != null && StringUtils.isNotEmpty(pipelinePath.getStartId()) && StringUtils.isNotEmpty(pipelinePath.getEndId())) {
                ssisProjectResourceHandler.dataflowGraph.addEdge(pipelinePath.getStartId(), pipelinePath.getEndId());
            }
            else {
                log.debug("Invalid pipeline path in executable {}: {}", executable.getRefId(), pipelinePath);
            }
        });

        // Exec components have inputs, outputs and connections that are all defined within one <component></component> node inside the <pipeline></pipeline> node.
        executable.getPipelineComponents().forEach(pipelineComponent -> {
            // First pass: catalog each component with its outputs, inputs and columns, which fills
            // the handler's column maps. A failing component is reported and the rest continue.
            try {
                SsisDataFlowExecutable execComponent = catalogDataFlowExecutable(config, ssisProjectResourceHandler, parentId, packageId, pipelineComponent, mintFactory);
                ssisControlFlowExecutable.containsDataFlowExecutable(execComponent).emit();
            } catch (Exception ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Failed to catalog data flow executable", null, ex);
            }
        });

        // Build lineage within the package
        executable.getPipelineComponents().forEach(pipelineComponent -> {
            // Second pass: lineage needs every component's column map, so it runs only after all
            // components of this executable are catalogued.
            try {
                updateColumnSources(generator, config, parentId, packageId, pipelineComponent, ssisProjectResourceHandler, mintFactory);
            } catch (Exception ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Failed to update column sources for data flow executable", null, ex);
            }
        });

        // final destination(s) could be targets from an external system - cataloging additional details
        log.debug("Cataloging final destination for the last pipeline component in the executable {}", executable.getRefId());
        // Final inputs are matched to external data. For each input whose component feeds nothing,
        // its columns are tied to external file or database columns through that component's
        // connection.
        ssisProjectResourceHandler.dataflowGraph.findDestinationNodes(getEventReporter()).forEach(destinationRefId -> {
            SsisPackageExecutable.PipelineComponent componentDetails = getPipelineComponentByRefId(executable, destinationRefId);
            if (componentDetails != null) {
                List<ProjectConnectionDetails> connectionDetailsList = getConnectionDetails(ssisProjectResourceHandler, componentDetails);

                // The destination path id is compared with each input's refId, so only the input
                // the graph edge ends on is used.
                Optional<SsisPackageExecutable.Input> inputDataflowComponent = componentDetails.getInputs().stream()
                        .filter(input -> input.getRefId().equals(destinationRefId))
                        .findFirst();

                // Get connection details: either directly from the data resource map for the pipeline component
                // or by pointing to a package-level or project-level configured data connection manager; only a single connection is handled
                if (inputDataflowComponent.isPresent() && connectionDetailsList != null && connectionDetailsList.size() == 1) {
                    // Only a lone connection detail is handled; components whose connection
                    // resolves to no entry or to several entries get no destination lineage.
                    ProjectConnectionDetails connectionDetails = connectionDetailsList.get(0);
                    // These are the columns catalogued for this input, which
                    // catalogDataFlowExecutable registered under the input refId.
                    Map<String, SsisColumn> ssisColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.getOrDefault(destinationRefId, Collections.emptyMap());
                    // Fills the connection's external column map only if it is still empty.
                    catalogAllExternalColumns(config, componentDetails, inputDataflowComponent.get().getExternalMetadataColumnList(), connectionDetails, mintFactory, ssisProjectResourceHandler.getVariableResolver());

                    // link target columns to the destination columns via externalcolumns
                    inputDataflowComponent.get().getInputColumns().forEach(columnDetail -> {
                        // Each input column names its external metadata column by refId; the
                        // matching entry supplies the external column's name.
                        Optional<DataflowTaskResource.ExternalMetadataColumn> metadataColumnOpt = inputDataflowComponent.get().getExternalMetadataColumnList()
                                .stream()
                                .filter(metadataColumn -> metadataColumn.getRefId().equals(columnDetail.getExternalMetadataColumnId()))
                                .findFirst();

                        Resource targetColumnResource = null;
                        if (metadataColumnOpt.isPresent()){
                            // External columns are keyed by name in the connection's column map. A
                            // name not seen yet is catalogued on the spot and then used as the
                            // target. A database connection's map is shared by all its tables, so
                            // there the column is always catalogued for this component's table.
                            targetColumnResource = connectionDetails.isDatabaseConnection() ? null : connectionDetails.columnMap.get(metadataColumnOpt.get().getName());
                            if (targetColumnResource == null) {
                                targetColumnResource = catalogExternalColumn(config, componentDetails, connectionDetails, metadataColumnOpt.get(), mintFactory, ssisProjectResourceHandler.getVariableResolver());
                            }
                            // An input column that was not catalogued in the first pass is
                            // catalogued now under the destination path.
                            SsisColumn ssisColumn = ssisColumnMap != null && ssisColumnMap.get(columnDetail.getRefId()) != null ?
                                    ssisColumnMap.get(columnDetail.getRefId()) : catalogSsisColumn(generator, config, parentId, packageId, destinationRefId, columnDetail, mintFactory);
    
                            if (targetColumnResource != null) {
                                log.debug("Cataloging lineage between columns {} and {}", columnDetail.getRefId(), metadataColumnOpt.get().getName());
                                // For destinations the triple runs from the external target column
                                // back to the SSIS column: target sourcedDataFrom SSIS column.
                                catalogModel.add(targetColumnResource, KosTerms.sourcedDataFrom, ssisColumn.getWrappedResource());
                            }
                        }
                        if(targetColumnResource == null) {
                            log.debug("Target column not found for external column {} and pipeline component {}", columnDetail, inputDataflowComponent.get().getName());
                        }
                    });
                }
            } else {
                log.debug("No component details for executable {}, destination {}", executable.getRefId(), destinationRefId);
            }
        });
        // The executable is catalogued last and linked into its package, after all of its data
        // flow parts.
        ssisControlFlowExecutable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        packageDetails.packageResource.containsControlFlowExecutable(ssisControlFlowExecutable).emit();
        return ssisControlFlowExecutable;
    }

    /**
     * Find the pipeline component referenced by an input path id
     * Input path ids follow this general format: dienomgmslg1.Inputs[Destination Input]
     *
     * @param executable executable
     * @param pathId     Pipeline element path id
     * @return PipelineComponent - the data flow executable that the path id references, or null
     */
    private SsisPackageExecutable.PipelineComponent getPipelineComponentByRefId(SsisPackageExecutable executable, String pathId) {
        // The pattern's group is the text before ".Inputs[...]", matched lazily. A path that
        // matches no component, or several, returns null after a warning.
        String inputRefId = SsisUtil.getComponentRefId(pathId, "^(.+?)\\.Inputs\\[.+\\]$");
        if (inputRefId != null) {
            List<SsisPackageExecutable.PipelineComponent> selectedComponents = executable.getPipelineComponents().stream().filter(pipelineComponent -> inputRefId.equals(pipelineComponent.getRefId())).toList();
            if (selectedComponents.size() == 1) {
                return selectedComponents.get(0);
            }
        }
        getEventReporter().reportWarning("Failed to find the data flow executable with path id " + pathId);
        return null;
    }

    /**
     * Catalogs a pipeline component as a data flow executable, together with its outputs,
     * inputs and their columns.
     *
     * @param config                        collector config
     * @param ssisProjectResourceHandler    resource handler
     * @param parentId                      project id
     * @param packageId                     package id
     * @param pipelineComponent             executable object
     * @param mintFactory                   mintFactory to generate uri
     * @return SsisDataFlowExecutable resource
     */
    @VisibleForTesting
    SsisDataFlowExecutable catalogDataFlowExecutable(
            SsisConfiguration config,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            String parentId,
            String packageId,
            SsisPackageExecutable.PipelineComponent pipelineComponent,
            MintFactory mintFactory
    ) {
        // Builds its own generator over catalogModel from the config's IRI base.
        SsisKosTerms.StatefulGenerator generator = SsisKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        getEventReporter().reportStatusUpdateInfo("Cataloging data flow executable " + pipelineComponent.getName());

        // The data flow executable IRI is keyed by the component's refId, which is also its
        // localId and refId property.
        SsisDataFlowExecutable ssisDataFlowExecutable = generateSsisDataFlowExecutable(generator, config, parentId, packageId, pipelineComponent.getRefId(), mintFactory);
        ssisDataFlowExecutable.localId(pipelineComponent.getRefId()).title(pipelineComponent.getName()).description(pipelineComponent.getDescription());
        ssisDataFlowExecutable.refId(pipelineComponent.getRefId()).type(pipelineComponent.getComponentClassID()).version(pipelineComponent.getVersion());

        //connections
        pipelineComponent.getConnections().forEach(connection -> {
            // The lookup key is the component's connection manager ID. When that misses, the
            // part before any ':' suffix, without curly braces, is tried as the DTS id key.
            String connectionManagerId = connection.getConnectionManagerID();
            SsisConnectionManager connectionManager = ssisProjectResourceHandler.connectionManagerMapByRefId.get(connectionManagerId);
            if (connectionManager == null && connectionManagerId != null) {
                connectionManager = ssisProjectResourceHandler.connectionManagerMapByRefId.get(SsisExecutableResource.removeEnclosingCurlyBraces(connectionManagerId.split(":")[0]));
            }
            ssisDataFlowExecutable.connectsTo(connectionManager);
        });

        //if the XML data property is present, catalog the file it points to as the data source
        DataflowTaskResource.ComponentProperty componentProperty = pipelineComponent.getPropertyXMLData();
        // A component with an XML data property is treated as reading the file named there. Only
        // the first file in the value is catalogued, and its details are stored under the
        // component refId, which is where getConnectionDetails looks when a component has no
        // single connection.
        if (componentProperty != null) {
            ProjectConnectionDetails dataSourceDetails = catalogFlatFileViaLocationString(config, componentProperty.getValue(), mintFactory);
            if (dataSourceDetails != null) {
                ssisDataFlowExecutable.accessesDataFrom(dataSourceDetails.parentResource());
                ssisProjectResourceHandler.dataResourceMapByExecutableComponentRefId.put(pipelineComponent.getRefId(), List.of(dataSourceDetails));
            }
        } else {
            log.debug("Pipeline component {} had no property XML data", pipelineComponent.getName());
        }

        // columns catalogued for this component, keyed by column refId
        Map<String, SsisColumn> columnMap = new HashMap<>();

        // Store which outputs are linked with which inputs (used for Outputs connected with Multicast component)
        Map<String, String> synchronousInputToOutput = new HashMap<>();

        // catalog components (outputs)
        pipelineComponent.getOutputs().forEach(output -> {
            // The map goes from output refId to that output's synchronous input id;
            // getOutputsWithSynchronousIds searches its values for an input refId.
            if (output.getSynchronousInputId() != null && output.getRefId() != null) {
                synchronousInputToOutput.put(output.getRefId(), output.getSynchronousInputId());
            }
            SsisDataFlowComponent ssisDataFlowComponent = catalogDataflowComponent(generator, config, parentId, packageId, ssisDataFlowExecutable, output, mintFactory);
            output.getOutputColumns().forEach(outputColumn -> {
                // Output column details are cached by refId so that updateColumnSources can later
                // copy lineage ids onto mapped output columns.
                ssisProjectResourceHandler.columnDetailCache.put(outputColumn.getRefId(), outputColumn);
                catalogSsisColumnAndCacheReferences(generator, config, ssisProjectResourceHandler, parentId, packageId, columnMap, output.getRefId(), ssisDataFlowComponent, outputColumn, mintFactory);
            });
            ssisDataFlowComponent.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        });

        // catalog components (inputs)
        pipelineComponent.getInputs().forEach(input -> {
            // An input whose component starts no edge is a terminal node, so it gets its own data
            // flow component resource and columns.
            if (ssisProjectResourceHandler.dataflowGraph.isFinalDestination(input.getRefId(), getEventReporter())) {
                // Final destination - input is a terminal node of the data flow, so we need to catalog it
                SsisDataFlowComponent ssisDataFlowComponent = catalogDataflowComponent(generator, config, parentId, packageId, ssisDataFlowExecutable, input, mintFactory);
                input.getInputColumns()
                        .forEach(inputColumn -> catalogSsisColumnAndCacheReferences(generator, config, ssisProjectResourceHandler, parentId, packageId, columnMap, input.getRefId(), ssisDataFlowComponent, inputColumn, mintFactory));
                ssisDataFlowComponent.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            } else {
                // For other inputs, outputs synchronous with this input that also start a graph
                // edge each take copies of the input's columns. With a multicast-style component,
                // every such output gets the same set of columns.
                List<String> outputIds = getOutputsWithSynchronousIds(ssisProjectResourceHandler, synchronousInputToOutput, input);

                // if the input is linked with one or more output elements (e.g. in case of multicast component)
                if (!outputIds.isEmpty()) {
                    outputIds.forEach(outputRefId -> {
                        SsisDataFlowComponent ssisDataFlowComponent = getSsisDataFlowComponent(generator, config, parentId, packageId, outputRefId, mintFactory);
                        input.getInputColumns().forEach(inputColumn -> {
                            ssisProjectResourceHandler.columnDetailCache.put(inputColumn.getRefId(), inputColumn);
                            // A copy is made per output, with its refId rewritten for that output,
                            // so the original input column and the other outputs' copies stay
                            // unchanged.
                            SsisPackageExecutable.ColumnDetail inputColumnCopy = SsisPackageExecutable.ColumnDetail.copy(inputColumn);
                            inputColumnCopy.setRefId(SsisUtil.updateColumnRef(inputColumn.getRefId(), outputRefId));
                            catalogSsisColumnAndCacheReferences(generator, config, ssisProjectResourceHandler, parentId, packageId, columnMap, outputRefId, ssisDataFlowComponent, inputColumnCopy, mintFactory);
                        });
                        ssisDataFlowComponent.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    });
                } else {
                    // catalog input columns under the output their lineage id points to
                    input.getInputColumns().forEach(inputColumn -> {
                        ssisProjectResourceHandler.columnDetailCache.put(inputColumn.getRefId(), inputColumn);
                        // Otherwise each input column is moved onto the output its lineage id
                        // points to: its refId becomes that output column's id, and its name is
                        // taken from that id. This changes the parsed column itself, and the cache
                        // entry under the old refId holds the same object, so later passes see the
                        // rewritten values.
                        if (inputColumn.getPropertyOutputColumnLineageId() != null) {
                            String outputColumnRefId = inputColumn.getPropertyOutputColumnLineageId().getValue();
                            if (outputColumnRefId != null) {
                                String outputRefId = SsisUtil.getDataflowRefId(outputColumnRefId);
                                if (outputRefId != null) {
                                    inputColumn.setRefId(outputColumnRefId);
                                    inputColumn.setName(SsisUtil.getColumnName(outputColumnRefId));

                                    SsisDataFlowComponent ssisDataFlowComponent = getSsisDataFlowComponent(generator, config, parentId, packageId, outputRefId, mintFactory);
                                    catalogSsisColumnAndCacheReferences(generator, config, ssisProjectResourceHandler, parentId, packageId, columnMap, outputRefId, ssisDataFlowComponent, inputColumn, mintFactory);
                                    ssisDataFlowExecutable.containsDataFlowComponent(ssisDataFlowComponent);
                                    ssisDataFlowComponent.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                                }
                            }
                        }
                    });
                }
            }
        });
        // The map with every column catalogued for this component is also stored under the
        // component refId.
        ssisProjectResourceHandler.columnResourceMapByComponentRefId.put(pipelineComponent.getRefId(), columnMap);
        ssisDataFlowExecutable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return ssisDataFlowExecutable;
    }

    /**
     * The same columnMap instance is stored under each input or output refId passed in, so every
     * such key of one component sees all of that component's columns, not just its own. Example: a
     * component with outputs O1 and O2 ends with both keys mapping to one map that holds the
     * columns of O1 and O2.
     */
    private void catalogSsisColumnAndCacheReferences(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, SsisProjectResourceHandler ssisProjectResourceHandler, String parentId, String packageId, Map<String, SsisColumn> columnMap,
            String dataflowTaskRefId, SsisDataFlowComponent ssisDataFlowComponent, SsisPackageExecutable.ColumnDetail outputColumn, MintFactory mintFactory) {
        SsisColumn ssisColumn = catalogSsisColumn(generator, config, parentId, packageId, dataflowTaskRefId, outputColumn, mintFactory);
        ssisDataFlowComponent.hasColumn(ssisColumn);
        columnMap.put(outputColumn.getRefId(), ssisColumn);
        ssisProjectResourceHandler.columnResourceMapByComponentRefId.put(dataflowTaskRefId, columnMap);
    }

    /**
     * Data flow component IRIs are keyed by the input or output refId; getSsisDataFlowComponent
     * with the same refId elsewhere builds the same IRI.
     */
    private SsisDataFlowComponent catalogDataflowComponent(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, SsisDataFlowExecutable ssisDataFlowExecutable,
            DataflowTaskResource dataflowComponent, MintFactory mintFactory) {
        SsisDataFlowComponent ssisDataFlowComponent = getSsisDataFlowComponent(generator, config, parentId, packageId, dataflowComponent.getRefId(), mintFactory);
        ssisDataFlowComponent.localId(dataflowComponent.getRefId()).title(dataflowComponent.getName())
                .description(dataflowComponent.getDescription());
        ssisDataFlowExecutable.containsDataFlowComponent(ssisDataFlowComponent);
        return ssisDataFlowComponent;
    }

    /**
     * Get ids of outputs that are synchronously connected with the input
     * (e.g. in case of multiple output flows in Multicast)
     *
     * @param ssisProjectResourceHandler sourceProjectResourceHandler
     * @param synchronousInputToOutput   map that contains information about connections between inputs and outputs
     * @param input                      input
     * @return list of RefIds of outputs that match the input
     */
    private List<String> getOutputsWithSynchronousIds(SsisProjectResourceHandler ssisProjectResourceHandler, Map<String, String> synchronousInputToOutput, SsisPackageExecutable.Input input) {
        // An output qualifies when its recorded synchronous input id contains the input refId as a
        // substring and the output is a key of the graph, that is, it starts some edge. The result
        // order follows HashMap iteration.
        return synchronousInputToOutput.entrySet().stream()
                .filter(entry -> entry.getValue() != null && entry.getValue().contains(input.getRefId()) && ssisProjectResourceHandler.dataflowGraph.isValidSource(entry.getKey()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * Add column to the model
     *
     * @param projectId           project id
     * @param packageId           package id
     * @param dataflowRefId       refId to a node in the dataflow graph (e.g. pdfodjfoisjnvv234)
     * @param column              column details object
     * @return SsisColumn         ssis column resource
     */
    private SsisColumn catalogSsisColumn(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String projectId, String packageId, String dataflowRefId,
            SsisPackageExecutable.ColumnDetail column, MintFactory mintFactory) {
        // The IRI uses the data flow ref id and the column name, not the column refId, so two
        // columns with the same name under one ref id share one IRI. The localId joins ref id and
        // name with a dash, for example "out1-Amount".
        getEventReporter().reportStatusUpdateInfo("Cataloging SSIS column: " + column.getName());
        SsisColumnIriParameters columnIriParameters = SsisColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.COLUMN.name())
                .projectId(projectId)
                .packageId(packageId)
                .dataFlowId(dataflowRefId)
                .columnId(column.getName())
                .build();
        SsisColumnMint columnMint = (SsisColumnMint) mintFactory.getMintFor(SsisColumnIriParameters.class);
        SsisColumn ssisColumn = generator.generateSsisColumn(columnIriParameters, columnMint);
        ssisColumn.localId(dataflowRefId + "-" + column.getName()).title(column.getName()).description(column.getDescription());
        ssisColumn.refId(column.getRefId());
        ssisColumn.isSorted(column.isSorted()).hasSideEffects(column.hasSideEffects());
        ssisColumn.errorRowDisposition(column.getErrorRowDisposition()).truncationRowDisposition(column.getTruncationRowDisposition()).errorOrTruncationOperation(column.getErrorOrTruncationOperation());
        ssisColumn.columnMaximumLength(column.getLength());
        ssisColumn.columnTypeName(column.getCanonicalDatatype());
        ssisColumn.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return ssisColumn;
    }

    /**
     * Second pass over one component: sets lineage ids on output columns and links every output
     * and input column to its sources. Outputs are processed before inputs, because the inputs
     * consult the synchronous output map that the output loop fills.
     */
    private void updateColumnSources(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String projectId, String packageId, SsisPackageExecutable.PipelineComponent pipelineComponent,
            SsisProjectResourceHandler ssisProjectResourceHandler, MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Updating column sources for pipeline component: " + pipelineComponent.getName());
        DataflowGraph dataflowGraph = ssisProjectResourceHandler.dataflowGraph;
        Map<String, String> synchronousInputToOutput = new HashMap<>();

        if (!pipelineComponent.getOutputs().isEmpty()) {
            log.debug("Cataloging outputs for pipeline component {}", pipelineComponent.getName());
        } else {
            log.debug("No outputs for pipeline component {}", pipelineComponent.getName());
        }

        // Process outputs first
        pipelineComponent.getOutputs().forEach(output -> {
            if (output.getSynchronousInputId() != null) {
                synchronousInputToOutput.put(output.getRefId(), output.getSynchronousInputId());
            }

            // Get column resources for current output
            Map<String, SsisColumn> ssisColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.getOrDefault(output.getRefId(), Collections.emptyMap());
            //Nodes from which the current node (output) depends
            List<String> sourceList = dataflowGraph.getSources(output.getRefId(), getEventReporter());

            if (output.getOutputColumns().isEmpty()) {
                log.debug("No output columns for output {} in pipeline component {}", output.getRefId(), pipelineComponent.getName());
            }

            output.getOutputColumns().forEach(outputColumn -> {
                // The lineage id comes from the cached detail of the mapped column when there is
                // one, otherwise from the column's own lineage property; with neither, it is left
                // as it is.
                if (outputColumn.getMappedColumnId() != null && ssisProjectResourceHandler.columnDetailCache.get(outputColumn.getMappedColumnId()) != null){
                    outputColumn.setLineageId(ssisProjectResourceHandler.columnDetailCache.get(outputColumn.getMappedColumnId()).getLineageId());
                } else if (outputColumn.getColumnLineageIdInProperty() != null) {
                    outputColumn.setLineageId(outputColumn.getColumnLineageIdInProperty());
                }

                try {
                    // Failures for one column are logged at debug level, and the remaining columns
                    // continue.
                    catalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, ssisColumnMap, sourceList, output.getExternalMetadataColumnList(), outputColumn, pipelineComponent, mintFactory);
                } catch (Exception ex) {
                    log.debug("Failed to catalog column source for output column: {}", outputColumn.getName(), ex);
                }
            });
        });

        if (pipelineComponent.getInputs().isEmpty()) {
            log.debug("No inputs for pipeline component {}", pipelineComponent.getName());
        } else {
            log.debug("Cataloging inputs for pipeline component");
        }

        // Process inputs - the following scenarios are covered:
        // - if the input is the last node in the graph (e.g. destination)
        // - if the input is linked with an output that is a source (e.g. multicast)
        // - otherwise, via the output column lineage id property of the input column
        pipelineComponent.getInputs().forEach(input -> {
            if (input.getInputColumns().isEmpty()) {
                log.debug("No input columns for input {} in pipeline component {}", input.getRefId(), pipelineComponent.getName());
            }

            // Terminal inputs link their columns against the sources that feed their own
            // component.
            if (ssisProjectResourceHandler.dataflowGraph.isFinalDestination(input.getRefId(), getEventReporter())) {
                Map<String, SsisColumn> ssisColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.getOrDefault(input.getRefId(), Collections.emptyMap());
                List<String> sourceList = dataflowGraph.getSources(input.getRefId(), getEventReporter());

                input.getInputColumns().forEach(inputColumn -> catalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, ssisColumnMap, sourceList, input.getExternalMetadataColumnList(), inputColumn, pipelineComponent,
                        mintFactory));
            } else {
                // This follows the same branch order as catalogDataFlowExecutable and must stay in
                // step with it, because the refId rewrites made there decide the keys looked up
                // here.
                List<String> outputIds = getOutputsWithSynchronousIds(ssisProjectResourceHandler, synchronousInputToOutput, input);
                if (!outputIds.isEmpty()) {
                    outputIds.forEach(outputId -> {
                        Map<String, SsisColumn> ssisColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.getOrDefault(outputId, Collections.emptyMap());
                        if (ssisColumnMap != null) {
                            List<String> sourceList = dataflowGraph.getSources(outputId, getEventReporter());
                            input.getInputColumns().forEach(inputColumn -> {
                                SsisPackageExecutable.ColumnDetail inputColumnDetailCopy = SsisPackageExecutable.ColumnDetail.copy(inputColumn);
                                // The copy's refId is rewritten the same way as in
                                // catalogDataFlowExecutable, so it finds the column catalogued for
                                // this output.
                                inputColumnDetailCopy.setRefId(SsisUtil.updateColumnRef(inputColumn.getRefId(), outputId));
                                try {
                                    catalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, ssisColumnMap, sourceList, input.getExternalMetadataColumnList(), inputColumnDetailCopy, pipelineComponent, mintFactory);
                                } catch (Exception ex) {
                                    log.debug("Failed to catalog column source for input column: {}", inputColumn.getName(), ex);
                                }
                            });
                        } else {
                            log.debug("No column map information found for output ref: {}", outputId);
                        }
                    });
                } else {
                    // see the matching branch in catalogDataFlowExecutable(...)
                    input.getInputColumns().forEach(inputColumn -> {
                        if (inputColumn.getPropertyOutputColumnLineageId() != null) {
                            // The first pass already rewrote this input column's refId to the
                            // output column id, so it is found in the output's column map here.
                            String outputRefId = SsisUtil.getDataflowRefId(inputColumn.getPropertyOutputColumnLineageId().getValue());
                            if (outputRefId != null) {
                                Map<String, SsisColumn> ssisColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.get(outputRefId);
                                if (ssisColumnMap != null) {
                                    List<String> sourceList = dataflowGraph.getSources(outputRefId, getEventReporter());
                                    try {
                                        catalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, ssisColumnMap, sourceList, input.getExternalMetadataColumnList(), inputColumn, pipelineComponent, mintFactory);
                                    } catch (Exception ex) {
                                        log.debug("Failed to catalog column source for input column: {}", inputColumn.getName(), ex);
                                    }
                                } else {
                                    log.debug("No column map information found for output ref: {}", outputRefId);
                                }
                            }
                        } else {
                            log.debug("No property output column lineage id found for input column {}", inputColumn.getName());
                        }
                    });
                }
            }
        });
    }

    /**
     * This method catalogs nodes and edges between columns (e.g. col1 -> col2) and between columns and external metadata columns
     *
     * @param config                        collector config
     * @param projectId                     project id
     * @param ssisProjectResourceHandler    resource handler
     * @param ssisColumnMap                 map containing refIds and column resources
     * @param sourceList                    list of source refIds
     * @param externalMetadataColumns       list of external metadata columns for component
     * @param checkColumn                   column object
     * @param pipelineComponent             executable
     * @param mintFactory                   mint factory for generating unique identifiers
     */
    private void catalogColumnSource(
            SsisKosTerms.StatefulGenerator generator,
            SsisConfiguration config,
            String projectId, String packageId,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            Map<String, SsisColumn> ssisColumnMap,
            List<String> sourceList,
            List<DataflowTaskResource.ExternalMetadataColumn> externalMetadataColumns,
            SsisPackageExecutable.ColumnDetail checkColumn,
            SsisPackageExecutable.PipelineComponent pipelineComponent,
            MintFactory mintFactory) {

        log.debug("Cataloging column source for column {} in pipeline component {} with sourceList size {}",
                checkColumn.getRefId(), pipelineComponent.getName(), sourceList.size());

        // A column missing from the map gets no lineage; only a debug log records it.
        SsisColumn ssisColumn = ssisColumnMap.get(checkColumn.getRefId());
        if (ssisColumn != null) {
            // sources whose path is a prefix of the column lineage id
            List<String> selectedSourcePaths = sourceList.stream()
                    .filter(sourcePathId -> checkColumn.getLineageId().startsWith(sourcePathId))
                    .toList();

            // When refId and lineage id differ, the column carries data from upstream and is
            // linked to a source column. When they are equal, the column starts in this component
            // and is instead linked to external file or database columns through the component's
            // connection.
            if (!checkColumn.getRefId().equals(checkColumn.getLineageId())) {
                // if parent path is a source for the path (who's column references the current path)
                if (!selectedSourcePaths.isEmpty()) {
                    // Sources whose path is a prefix of the lineage id are direct parents, and
                    // only the first of them is used. With none, every source is tried and
                    // checkAndCatalogColumnSource traces graph paths.
                    checkAndCatalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, checkColumn, ssisColumn, selectedSourcePaths.get(0), mintFactory);
                } else {
                    sourceList.forEach(sourcePathId -> {
                        checkAndCatalogColumnSource(generator, config, projectId, packageId, ssisProjectResourceHandler, checkColumn, ssisColumn, sourcePathId, mintFactory);
                    });
                }
            } else {
                List<ProjectConnectionDetails> connectionDetailsList = getConnectionDetails(ssisProjectResourceHandler, pipelineComponent);
                if (connectionDetailsList != null) {
                    if (externalMetadataColumns.isEmpty()) {
                        // With no external metadata columns on the input or output, the
                        // component's reference metadata columns are used instead.
                        externalMetadataColumns = pipelineComponent.getPropertyReferenceMetadataColumns(getEventReporter());
                    }

                    // Each connection detail in the list gets the same treatment; a file
                    // connection manager can contribute several.
                    for (ProjectConnectionDetails connectionDetails : connectionDetailsList) {
                        //add metadata columns
                        catalogAllExternalColumns(config, pipelineComponent, externalMetadataColumns, connectionDetails, mintFactory, ssisProjectResourceHandler.getVariableResolver());

                        Optional<DataflowTaskResource.ExternalMetadataColumn> metadataColumnOpt = externalMetadataColumns.stream()
                                .filter(metadataColumn -> metadataColumn.getRefId() != null && metadataColumn.getRefId().equals(checkColumn.getExternalMetadataColumnId()))
                                .findFirst();

                        // A column with neither an external metadata match nor a
                        // copy-from-reference property cannot be named, so this connection is
                        // skipped for it.
                        if (!metadataColumnOpt.isPresent() && checkColumn.getPropertyCopyFromReferenceColumn() == null) {
                            log.debug("Metadata column not found for Column {} and pipeline component {}", checkColumn, pipelineComponent.getRefId());
                            continue;
                        }

                        // The name comes from the external metadata column, or otherwise from the
                        // value of the copy-from-reference property.
                        String columnName = metadataColumnOpt.isPresent() ?
                                metadataColumnOpt.get().getName() :
                                checkColumn.getPropertyCopyFromReferenceColumn().getValue();

                        // As for destinations, a database connection's map is shared by all its
                        // tables, so there the column is catalogued for this component's table.
                        Resource sourceColumnResource = connectionDetails.isDatabaseConnection() ? null : connectionDetails.columnMap.get(columnName);
                        // With no resource under that name, the column is catalogued now. In the
                        // copy-from-reference case, its metadata column is looked up by name among
                        // the component's reference columns.
                        if (sourceColumnResource == null) {
                            DataflowTaskResource.ExternalMetadataColumn metadataColumn = metadataColumnOpt.orElseGet(() ->
                                    pipelineComponent.getExternalReferenceMetadataColumnByName(columnName, getEventReporter()));
                            sourceColumnResource = catalogExternalColumn(config, pipelineComponent, connectionDetails, metadataColumn, mintFactory, ssisProjectResourceHandler.getVariableResolver());
                        }

                        log.debug("Cataloging lineage between column {} and metadata column {}", checkColumn.getRefId(), columnName);
                        // Here lineage runs from the SSIS column to the external column, the
                        // reverse direction of the destination case.
                        ssisColumn.sourcedDataFrom(sourceColumnResource).emit();
                    }
                } else {
                    log.debug("Connection list not found for Column with refId {} and pipeline component {}", checkColumn.getRefId(), pipelineComponent.getRefId());
                }
            }
        } else {
            log.debug("Column with refId {} not found in column map for pipeline component {}", checkColumn.getRefId(), pipelineComponent.getRefId());
        }
    }

    /**
     * Links one column to its upstream source for one candidate source path, either directly or
     * through every graph path between the lineage source component and the column's own
     * component.
     */
    private void checkAndCatalogColumnSource(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, SsisProjectResourceHandler ssisProjectResourceHandler,
            SsisPackageExecutable.ColumnDetail checkColumn, SsisColumn ssisColumn, String sourcePathId, MintFactory mintFactory) {
        // if column lineage points to parent path, create source-column -> dest-column relationship
        if (checkColumn.getLineageId() != null) {
            // Example: lineage id "src.Outputs[Out].Columns[Id]" with source path
            // "src.Outputs[Out]" is direct, so the source column is read from that path's column
            // map under the full lineage id. A missing entry gives a null source column.
            if (checkColumn.getLineageId().startsWith(sourcePathId)) {
                Map<String, SsisColumn> sourceColumnMap = ssisProjectResourceHandler.columnResourceMapByComponentRefId.getOrDefault(sourcePathId, Collections.emptyMap());
                SsisColumn sourceColumn = sourceColumnMap.get(checkColumn.getLineageId());
                log.debug("Cataloging lineage between columns {} and {}", checkColumn.getRefId(), checkColumn.getLineageId());
                ssisColumn.sourcedDataFrom(sourceColumn).emit();
            } else {
                // Case when column lineage doesn't point to parent path, e.g.:
                // 1. dimjobs.Inputs[Lookup Input] derives from dimrole.Outputs[OLE DB Source Output]
                // 2. dimrole.Outputs[Lookup Match Output] derives from dimREALorg.Outputs[OLE DB Source Output]
                // In this case columns are not connected with each other.
                // Additional columns are created along every path from the lineage source to the column's component
                log.debug("Column lineage id {} is different from source path {}. Calculating lineage info.", checkColumn.getLineageId(), sourcePathId);

                // The lineage source component and the column's own component are the two ends of
                // the search in the data flow graph.
                String sourceRefIdFromColumnLineageId = SsisUtil.getDataflowRefId(checkColumn.getLineageId());
                String destinationRefId = SsisUtil.getDataflowRefId(checkColumn.getRefId());

                // Each returned path lists graph nodes from the lineage source towards the
                // destination component. On every node, one SSIS column named after the lineage
                // column is catalogued, together with its data flow executable and component.
                List<List<String>> sourceToDestPaths = ssisProjectResourceHandler.dataflowGraph.getPathFromSourceToDestination(sourceRefIdFromColumnLineageId, destinationRefId, getEventReporter());
                sourceToDestPaths.forEach((paths) -> {
                    // Columns are pushed in path order, so popping walks back from the destination
                    // towards the source.
                    Stack<SsisColumn> sourceToDestResources = new Stack<>();
                    // add intermediate paths
                    paths.forEach(path -> {
                        String sourceComponentRefId = SsisUtil.getComponentRefId(path, getEventReporter());
                        SsisPackageExecutable.ColumnDetail sourceColumnDetail = new SsisPackageExecutable.ColumnDetail();
                        sourceColumnDetail.setName(SsisUtil.getColumnName(checkColumn.getLineageId()));
                        SsisColumn ssisColumnAddedToSourceComponent = catalogSsisColumn(generator, config, parentId, packageId, path, sourceColumnDetail, mintFactory);
                        SsisDataFlowExecutable ssisDataFlowExecutable = generateSsisDataFlowExecutable(generator, config, parentId, packageId, sourceComponentRefId, mintFactory);
                        SsisDataFlowComponent ssisDataFlowComponent = getSsisDataFlowComponent(generator, config, parentId, packageId, path, mintFactory);
                        ssisDataFlowExecutable.containsDataFlowComponent(ssisDataFlowComponent);
                        ssisDataFlowExecutable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        ssisDataFlowComponent.hasColumn(ssisColumnAddedToSourceComponent);
                        ssisDataFlowComponent.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        sourceToDestResources.push(ssisColumnAddedToSourceComponent);
                        log.debug("Cataloging lineage between columns {} and {} via {} at path {}", checkColumn.getRefId(), checkColumn.getLineageId(), sourceColumnDetail.getName(), path);
                    });
                    // Worked example: path [a.Outputs[O], b.Outputs[O], c.Inputs[I]] pushes
                    // columns Ca, Cb and Cc. Cc, the column on the destination node, is dropped.
                    // The checked column then sourcedDataFrom Cb, and Cb sourcedDataFrom Ca,
                    // giving the chain column from Cb from Ca.
                    sourceToDestResources.pop(); // discard the column of the last path element
                    SsisColumn destColumn = sourceToDestResources.pop(); // column of the path element before it
                    ssisColumn.sourcedDataFrom(destColumn).emit();
                    // chain the remaining columns back towards the source
                    while (!sourceToDestResources.isEmpty()) {
                        SsisColumn sourceColumn = sourceToDestResources.pop();
                        destColumn.sourcedDataFrom(sourceColumn).emit();
                        destColumn = sourceColumn;
                    }
                });
            }
        } else {
            log.debug("No lineage id was set for column {}", checkColumn);
        }
    }

    /**
     * Runs only while the connection's columnMap is empty. The first component that reaches a
     * connection therefore fixes its external columns, and later components only add missing names
     * one at a time at the call sites; for a database connection, whose tables share the map, the
     * call sites catalogue each column for their own component's table instead. A null result from
     * catalogExternalColumn is stored as well, and it still makes the map non-empty.
     */
    private void catalogAllExternalColumns(
            SsisConfiguration config,
            SsisPackageExecutable.PipelineComponent pipelineComponent,
            List<DataflowTaskResource.ExternalMetadataColumn> externalMetadataColumns, ProjectConnectionDetails connectionDetails,
            MintFactory mintFactory,
            SsisVariableResolver variableResolver
    ) {
        // The columns are gathered in a local map and copied in at the end, so the record's map
        // stays empty until every column has been catalogued.
        if (connectionDetails.columnMap().isEmpty()) {
            Map<String, Resource> columnMap = new HashMap<>();
            externalMetadataColumns.forEach(metadataColumn -> {
                Resource columnRes = catalogExternalColumn(config, pipelineComponent, connectionDetails, metadataColumn, mintFactory, variableResolver);
                columnMap.put(metadataColumn.getName(), columnRes);
            });
            connectionDetails.columnMap.putAll(columnMap);
        }
    }

    private Resource catalogExternalColumn(
            SsisConfiguration config,
            SsisPackageExecutable.PipelineComponent pipelineComponent,
            ProjectConnectionDetails connectionDetails,
            DataflowTaskResource.ExternalMetadataColumn metadataColumn,
            MintFactory mintFactory,
            SsisVariableResolver variableResolver
    ) {
        // For a database connection, the table comes from a component property read through the
        // variable resolver, which SsisUtil.getDatabaseObjects splits into "schema" and "table"
        // entries. The column is returned even when no table could be built; in that case no
        // hasColumn link is added.
        if (connectionDetails.isDatabaseConnection()) {
            DataflowTaskResource.ComponentProperty dbTableDetails = pipelineComponent.getPropertyContainingTableDetails(getEventReporter(), variableResolver);
            if (dbTableDetails != null) {
                log.debug("Available db details for {} - {}", pipelineComponent.getRefId(), dbTableDetails.getValue());
                Map<String, String> databaseObjectMap = SsisUtil.getDatabaseObjects(dbTableDetails.getValue());

                Resource tableResource = catalogDatabaseTable(config, connectionDetails.parentResource,
                        databaseObjectMap.get("schema"), databaseObjectMap.get("table"),
                        (DatabaseAsset) connectionDetails.projectAsset(), mintFactory);
                Resource databaseColumn = collectDatabaseColumn(config, databaseObjectMap.get("table"), databaseObjectMap.get("schema"),
                        (DatabaseAsset) connectionDetails.projectAsset(), metadataColumn, mintFactory);
                if (tableResource != null && databaseColumn != null) {
                    catalogModel.add(tableResource, KosTerms.hasColumn, databaseColumn);
                } else {
                    log.debug("Unable to associate column {} with table {}",
                            databaseColumn, tableResource);
                }
                return databaseColumn;
            }
            log.debug("Cannot catalog external column, missing db details. Pipeline component {}}, connection details [{}, {}, {}], metadataColumn {}",
                    pipelineComponent.getName(), connectionDetails.tableName(), connectionDetails.projectAsset(), connectionDetails.parentResource(), metadataColumn);
            // Without the table property nothing is catalogued and null is returned, and
            // catalogAllExternalColumns stores that null under the column name.
            return null;
        } else {
            // File connections use the table name derived from the file name, with the file
            // resource as parent.
            return catalogGenericColumn(config, connectionDetails.tableName(), (FileContainerAsset) connectionDetails.projectAsset(), connectionDetails.parentResource, metadataColumn, mintFactory);
        }
    }

    /**
     * Creates table and schema resources under the database resource. All four inputs must be
     * present; otherwise null is returned and nothing is added. The database is linked to the
     * table both directly and through the schema.
     */
    private Resource catalogDatabaseTable(
            SsisConfiguration config,
            Resource db,
            String schemaName,
            String tableName,
            DatabaseAsset databaseAsset,
            MintFactory mintFactory
    ) {
        Resource tableResource = null;
        if (db != null && schemaName != null && tableName != null && databaseAsset != null) {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                    .context(config.getContext()).subcontext(config.getSubContext()).databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId()).schema(schemaName).table(tableName)
                    .build();
            DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
            DatabaseTable databaseTable = generator.generateDatabaseTable(tableIriParameters, tableMint);
            tableResource = addToCatalog(databaseTable);
            getEventReporter().reportStatusUpdateInfo(String.format("Cataloging table %s in schema %s", tableName, schemaName));
            catalogModel.add(tableResource, KosTerms.localId, tableName);
            catalogModel.add(tableResource, KosTerms.title, tableName);

            DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                    .context(config.getContext()).subcontext(config.getSubContext()).databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId()).schema(schemaName)
                    .build();
            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
            Resource tableParentSchemaResource = addToCatalog(generator.generateDatabaseSchema(schemaIriParameters, schemaMint));
            catalogModel.add(tableParentSchemaResource, KosTerms.localId, schemaName);
            catalogModel.add(tableParentSchemaResource, KosTerms.title, schemaName);
            catalogModel.add(db, KosTerms.hasSchema, tableParentSchemaResource);
            catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
            catalogModel.add(db, KosTerms.hasTable, tableResource);
            catalogModel.add(tableParentSchemaResource, RDF.type, KosTerms.DatabaseSchema);
        } else {
            log.debug("Missing information precludes harvesting database table information for table {}. Required inputs: schema={}, databaseAsset={}, db={}", tableName, schemaName, databaseAsset, db);
        }
        return tableResource;
    }

    /**
     * The column IRI uses the database asset's context and subcontext rather than the config's,
     * together with location, database id, schema, table and column name. The JDBC type resource
     * is derived from the column's canonical datatype.
     */
    private Resource collectDatabaseColumn(
            SsisConfiguration config,
            String tableName,
            String schema,
            DatabaseAsset databaseAsset,
            DataflowTaskResource.ExternalMetadataColumn column,
            MintFactory mintFactory
    ) {
        Resource columnResource = null;
        if (column != null && tableName != null && schema != null && databaseAsset != null) {

            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabaseColumnIriParameters columnIriParameters = DatabaseColumnIriParameters.builder()
                    .context(databaseAsset.getContext()).subcontext(databaseAsset.getSubContext()).databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId()).schema(schema).table(tableName).column(column.getName())
                    .build();
            DatabaseColumnMint columnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
            DatabaseColumn databaseColumn = generator.generateDatabaseColumn(columnIriParameters, columnMint);
            columnResource = addToCatalog(databaseColumn);
            getEventReporter().reportStatusUpdateInfo("Cataloging database column " + schema + "." + tableName + "." + column.getName());
            catalogModel.add(columnResource, KosTerms.localId, column.getName());
            catalogModel.add(columnResource, KosTerms.title, column.getName());
            addNullableResourceToModel(columnResource, KosTerms.hasJdbcType, ColumnDatatype.getJdbcColumnTypeResource(column.getCanonicalDatatype()));
            addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, column.getCanonicalDatatype());
            addNullableIntLiteralToModel(columnResource, KosTerms.columnMaximumLength, column.getMaximumLength());
        } else {
            log.debug("Missing information precludes harvesting database column information for external metadata column {}. Required inputs: tableName={}, schema={}, databaseAsset={}",
                    column, tableName, schema, databaseAsset);
        }
        return columnResource;
    }

    /**
     * Resolves a component's connection to catalogued data sources. Only components with exactly
     * one connection look at the connection manager ref: a ref starting with "Package" is the key
     * itself, and one starting with "Project" is keyed by the part of the connection manager ID
     * before the first ':', without braces. Components without a single connection fall back to
     * the data sources stored under their own refId. Null comes back only for an unrecognised ref
     * or a missing ID.
     */
    private List<ProjectConnectionDetails> getConnectionDetails(
            SsisProjectResourceHandler ssisProjectResourceHandler,
            SsisPackageExecutable.PipelineComponent pipelineComponent
    ) {
        List<ProjectConnectionDetails> connectionDetails = null;
        String connectionRef = pipelineComponent.getConnections().size() == 1 ? pipelineComponent.getConnections().get(0).getConnectionManagerRefId() : null;
        if (connectionRef != null) {
            if (connectionRef.startsWith("Package")) {
                connectionDetails = ssisProjectResourceHandler.connManagerConnectionDetailsMap.getOrDefault(connectionRef, Collections.emptyList());
            } else if (connectionRef.startsWith("Project")) {
                // id:key:value
                String connManagerId = pipelineComponent.getConnections().get(0).getConnectionManagerID();
                if (connManagerId != null) {
                    String[] connManagerIdParts = connManagerId.split(":");
                    String extractedConnManagerId = SsisExecutableResource.removeEnclosingCurlyBraces(connManagerIdParts[0]);
                    connectionDetails = ssisProjectResourceHandler.connManagerConnectionDetailsMap.getOrDefault(extractedConnManagerId, Collections.emptyList());
                }
            } else {
                log.debug("Connection reference {} is not a valid connection manager reference for pipeline component {}", connectionRef, pipelineComponent);
            }
        } else {
            // note: fetch from data resource cache using component refid
            connectionDetails = ssisProjectResourceHandler.dataResourceMapByExecutableComponentRefId.getOrDefault(pipelineComponent.getRefId(), Collections.emptyList());
        }

        if (connectionDetails == null) {
            log.debug("Unable to fetch connection details for pipelineComponent {}. Connection reference: {}", pipelineComponent, connectionRef);
        } else if (connectionDetails.isEmpty()) {
            log.debug("Connection details not found in current connection details cache for pipelineComponent {}. Connection reference: {}", pipelineComponent, connectionRef);
        }
        return connectionDetails;
    }

    /**
     * Catalogs each package-level connection manager and links it from the package with
     * connectsTo. The variable id list lets references in connection string expressions link to
     * package variables.
     */
    private void catalogPackageConnectionManagers(SsisConfiguration config, PackageDetails packageDetails, List<ConnectionManager> connectionManagers, SsisProjectResourceHandler ssisProjectResourceHandler,
            List<String> variables, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging connection managers for package ");
        connectionManagers.forEach(connectionManager -> {
            SsisConnectionManager ssisConnectionManager = catalogConnectionManager(config, packageDetails, ssisProjectResourceHandler, connectionManager, variables, mintFactory);
            SsisPackage ssisPackage = (packageDetails.packageResource);
            ssisPackage.connectsTo(ssisConnectionManager).emit();
        });
    }

    /**
     * Project connection managers come from .conmgr files. No package details are passed, so their
     * expressions are not scanned for references, and each manager is linked from the project.
     */
    private void catalogProjectConnectionManager(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String conMgrDetails, SsisProjectResourceHandler ssisProjectResourceHandler, Project project,
            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Reading connection manager details from project");
        try {
            ConnectionManager connectionManager = SsisUtil.parseXmlData(conMgrDetails, ConnectionManager.class);
            SsisConnectionManager ssisConnectionManager = catalogConnectionManager(config, null, ssisProjectResourceHandler, connectionManager, Collections.emptyList(), mintFactory);
            SsisProject ssisProject = getSsisProject(generator, config, project.getFolderId(), project.getId(), mintFactory);
            ssisProject.connectsTo(ssisConnectionManager).emit();
        } catch (IOException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error encountered while reading connection details ", null, e);
        }
    }

    /**
     * Catalogs a connection manager, registers it in the handler, then catalogs the file or
     * database it points to. The IRI is minted from the DTS id. Handler entries are keyed by
     * refId, or by DTS id when refId is null, and the DTS-id-to-key map lets tasks that only know
     * the DTS id find the same entries.
     */
    @VisibleForTesting
    SsisConnectionManager catalogConnectionManager(
            SsisConfiguration config,
            PackageDetails packageDetails,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            ConnectionManager connectionManager,
            List<String> variables,
            MintFactory mintFactory
    ) {
        getEventReporter().reportStatusUpdateInfo("Cataloging connection manager " + connectionManager.getObjectName());
        SsisConnectionManager ssisConnectionManager = generateSsisConnectionManager(config, connectionManager.getDtsId(), mintFactory);
        ssisConnectionManager.localId(connectionManager.getDtsId()).title(connectionManager.getObjectName()).description(connectionManager.getDescription());
        ssisConnectionManager.refId(connectionManager.getRefId()).type(connectionManager.getCreationName());
        ssisConnectionManager.connectionString(connectionManager.getConnectionString()).retryCount(connectionManager.getConnectRetryCount()).retryInterval(connectionManager.getConnectRetryInterval());
        // With a connection string expression, a missing literal connection string is replaced on
        // the resource by the property expression's value. The expression is scanned for parameter
        // and variable references only for package-level managers that have a matched package row.
        if (connectionManager.getConnectionStringExpression() != null) {
            if (connectionManager.getConnectionString() == null) {
                ssisConnectionManager.connectionString(connectionManager.getPropertyExpression().getValue());
            }
            
            if (packageDetails != null && packageDetails.ssisProjectPackage != null) {
                // parsing variables from the connection string
                catalogParameterAndVariableReferences(config, packageDetails.ssisProjectPackage.getParentId(), packageDetails.ssisProjectPackage.getUniqueId(), ssisProjectResourceHandler.getParameterResourceMap(), variables,
                        connectionManager.getPropertyExpression().getValue(), ssisConnectionManager.getWrappedResource(), "connection manager", connectionManager.getDtsId(), mintFactory);
            }
        }
        ssisConnectionManager.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        String connectionRefId = connectionManager.getRefId() != null ? connectionManager.getRefId() : connectionManager.getDtsId();
        ssisProjectResourceHandler.connectionManagerMapByRefId.put(connectionRefId, ssisConnectionManager);
        ssisProjectResourceHandler.connectionRefIdByDtsId.put(connectionManager.getDtsId(), connectionRefId);
        // Data source cataloguing runs last because it stores connection details under the same
        // key computed just above.
        catalogDatasource(config, ssisConnectionManager, connectionManager, ssisProjectResourceHandler, mintFactory);
        return ssisConnectionManager;
    }

    private void catalogDatasource(
            SsisConfiguration config,
            SsisConnectionManager ssisConnectionManager,
            ConnectionManager connectionManager,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            MintFactory mintFactory
    ) {
        // This checks the parsed manager's own connection string, so a string taken only from an
        // expression does not count and no data source is catalogued. Flat file and Excel managers
        // are treated as files; everything else is treated as a database.
        if (connectionManager.getConnectionString() != null) {
            if (connectionManager.isFlatFileConnection() || connectionManager.isExcelConnection()) {
                catalogFlatFileViaConnectionManager(config, ssisConnectionManager, connectionManager, ssisProjectResourceHandler, mintFactory);
            } else {
                catalogDatabase(config, ssisConnectionManager, connectionManager, ssisProjectResourceHandler, mintFactory);
            }
        }
    }

    /**
     * All files of one connection manager go into one list registered under the refId, or the DTS
     * id when refId is null. The entry is put again after each file, so it ends up holding every
     * file that was catalogued. Files with an empty name are skipped.
     */
    private void catalogFlatFileViaConnectionManager(
            SsisConfiguration config,
            SsisConnectionManager ssisConnectionManager,
            ConnectionManager connectionManager,
            SsisProjectResourceHandler ssisProjectResourceHandler, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging flat file details");
        List<ConnectionManager.FileConnectionProperties> fileInfoList = ConnectionManager.getFileDetails(connectionManager.getConnectionStringForFiles());
        List<ProjectConnectionDetails> connectionDetailsList = new ArrayList<>();
        fileInfoList.forEach(fileInfo -> {
            ProjectConnectionDetails projectConnectionDetails = catalogFlatFile(config, ssisConnectionManager, connectionManager, fileInfo, mintFactory);
            if (projectConnectionDetails != null) {
                connectionDetailsList.add(projectConnectionDetails);
                String connectionRefId = connectionManager.getRefId() != null ? connectionManager.getRefId() : connectionManager.getDtsId();
                ssisProjectResourceHandler.connManagerConnectionDetailsMap.put(connectionRefId, connectionDetailsList);
            }
        });
    }

    /**
     * Only the first file named in the location string is used. With no connection manager, no
     * flat file columns are added, so the column map starts empty and catalogAllExternalColumns
     * fills it later.
     */
    private ProjectConnectionDetails catalogFlatFileViaLocationString(SsisConfiguration config, String fileLocation, MintFactory mintFactory) {
        List<ConnectionManager.FileConnectionProperties> fileInfoList = ConnectionManager.getFileDetails(fileLocation);
        ProjectConnectionDetails connectionDetails = null;
        if (!fileInfoList.isEmpty()){
            ConnectionManager.FileConnectionProperties fileInfo = fileInfoList.get(0);
            connectionDetails = catalogFlatFile(config, null, null, fileInfo, mintFactory);
        }
        if (connectionDetails == null){
            log.debug("Unable to fetch flat file connection details for file location {}", fileLocation);
        }
        return connectionDetails;
    }

    /**
     * Catalogs a file, its directory when known, and the connection manager's flat file columns,
     * and returns them as a non-database connection detail. A file with an empty name gives null.
     */
    private ProjectConnectionDetails catalogFlatFile(
            SsisConfiguration config,
            SsisConnectionManager ssisConnectionManager,
            ConnectionManager connectionManager,
            ConnectionManager.FileConnectionProperties fileInfo,
            MintFactory mintFactory
    ) {
        ProjectConnectionDetails connectionDetails = null;
        if (!StringUtils.isEmpty(fileInfo.getFileName())) {
            getEventReporter().reportStatusUpdateInfo("Cataloging flat file: " + fileInfo.getFileName());

            FileContainerAsset fileContainerAsset = FileContainerAsset.builder().location(fileInfo.getServer()).context(config.getContext()).subContext(config.getSubContext())
                    .orderedPathComponents(fileInfo.getDirectoryNames()).build();
            Resource fileResource = coinFileResource(config, fileContainerAsset, fileInfo.getFileName(), mintFactory);
            addJenaResourceToCatalog(fileResource);
            catalogModel.add(fileResource, RDF.type, KosTerms.TabularFile);
            catalogModel.add(fileResource, KosTerms.localId, fileInfo.getFileName());
            catalogModel.add(fileResource, KosTerms.title, fileInfo.getFileName());

            // catalog the containing directory when directory information is available
            if (fileInfo.getDirectoryNames().length > 0 && !StringUtils.isEmpty(fileInfo.getFilePath())) {
                // A directory resource needs both directory names and a file path. In that case
                // the server name goes on the directory; otherwise it goes on the file.
                Resource directoryResource = coinFileContainerResource(config, fileContainerAsset, mintFactory);
                addJenaResourceToCatalog(directoryResource);
                catalogModel.add(directoryResource, RDF.type, KosTerms.FileContainer);
                catalogModel.add(directoryResource, KosTerms.title, fileInfo.getFilePath());
                catalogModel.add(directoryResource, KosTerms.localId, fileInfo.getFilePath());
                catalogModel.add(directoryResource, KosTerms.hasFile, fileResource);
                addNullableStringLiteralToModel(directoryResource, KosTerms.serverName, fileInfo.getServer());
            } else {
                // if there is no directory information available, at least set the server information on the file
                addNullableStringLiteralToModel(fileResource, KosTerms.serverName, fileInfo.getServer());
            }

            if (ssisConnectionManager != null) {
                ssisConnectionManager.isConnectionFor(fileResource).emit();
            }

            // The table name is the file name without its last extension: "sales.q1.csv" gives
            // "sales.q1", and "README" stays "README". It keys the generic column IRIs.
            String tableName = fileInfo.getFileName().lastIndexOf('.') != -1 ? fileInfo.getFileName().substring(0, fileInfo.getFileName().lastIndexOf('.')) : fileInfo.getFileName();
            Map<String, Resource> columnResourceMap = new HashMap<>();
            if (connectionManager != null) {
                connectionManager.getFlatFileColumns().forEach(flatFileColumn -> {
                    Resource columnResource = catalogGenericColumn(config, tableName, fileContainerAsset, fileResource, flatFileColumn, mintFactory);
                    // Flat file columns are keyed by object name, the same name later used to look
                    // up external columns.
                    columnResourceMap.put(flatFileColumn.getObjectName(), columnResource);
                });
            }
            connectionDetails = new ProjectConnectionDetails(fileContainerAsset, tableName, fileResource, columnResourceMap, false);
        }
        return connectionDetails;
    }

    /**
     * Column IRIs are coined from the container asset, table name and column name, and the column
     * is linked from the parent resource with hasColumn. Any missing input yields null and adds no
     * triples.
     */
    private Resource catalogGenericColumn(
            SsisConfiguration config,
            String tableName,
            FileContainerAsset parentAsset,
            Resource parentResource,
            SsisGenericColumn column,
            MintFactory mintFactory
    ) {
        Resource columnResource = null;
        if (tableName != null && parentAsset != null && parentResource != null && column != null && column.getName() != null) {
            columnResource = coinGenericTableColumnResource(config, parentAsset, tableName, column.getName(), mintFactory);
            addJenaResourceToCatalog(columnResource);
            getEventReporter().reportStatusUpdateInfo("Cataloging generic column " + tableName + "." + column.getName());
            catalogModel.add(columnResource, RDF.type, KosTerms.Column);
            catalogModel.add(columnResource, KosTerms.localId, column.getName());
            catalogModel.add(columnResource, KosTerms.title, column.getName());
            addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, column.getCanonicalDatatype());
            addNullableIntLiteralToModel(columnResource, KosTerms.columnMaximumLength, column.getMaximumLength());
            catalogModel.add(parentResource, KosTerms.hasColumn, columnResource);
        } else {
            log.debug("Missing information precludes harvesting generic column information for external metadata column {}. Required inputs: tableName={}, parentAsset={}",
                    column, tableName, parentAsset);
        }
        return columnResource;
    }

    /**
     * Catalogs the database named by a connection string's initial catalog at its data source,
     * unless the config's database or server filter excludes it. Both the initial catalog and the
     * data source must be present; otherwise nothing happens.
     */
    private void catalogDatabase(
            SsisConfiguration config,
            SsisConnectionManager ssisConnectionManager,
            ConnectionManager connectionManager,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            MintFactory mintFactory
    ) {
        ConnectionManager.ConnectionProperties connectionProperties = connectionManager.extractConnectionProperties();
        if (connectionProperties != null && connectionProperties.getInitialCatalog() != null && connectionProperties.getDataSource() != null) {
            // Check if database should be harvested based on allowList/blocklist filters
            if (!config.shouldCatalogDatabase(connectionProperties.getInitialCatalog()) 
                    || !config.shouldCatalogServer(connectionProperties.getDataSource())) {
                getEventReporter().reportWarning(String.format(
                        "Skipping cataloging database details for database '%s' at location '%s'",
                        connectionProperties.getInitialCatalog(), connectionProperties.getDataSource()));
                return;
            }

            getEventReporter().reportStatusUpdateInfo("Cataloging database details for database: " + connectionProperties.getInitialCatalog());
            // The location is the data source host plus the default port for the database type
            // resource, for example "dbhost:1433".
            DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext())
                    .location(getDatabaseLocation(connectionProperties.getDataSource(), connectionManager.getDbResource()))
                    .id(connectionProperties.getInitialCatalog()).name(connectionProperties.getInitialCatalog())
                    .build();
            Database database = getDatabaseIriResource(config, mintFactory, databaseAsset);
            // catalog database
            database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            Resource db = database.getWrappedResource();
            addNullableStringLiteralToModel(db, KosTerms.localId, connectionProperties.getInitialCatalog());
            addNullableStringLiteralToModel(db, KosTerms.title, connectionProperties.getInitialCatalog());
            addNullableResourceToModel(db, KosTerms.hasDatabaseType, connectionManager.getDbResource());
            // The connection info node is added only once per database, checked by asking the
            // graph whether any hasDatabaseConnectionInfo triple exists. Further managers pointing
            // at the same database add nothing more here.
            if (!catalogModel.getGraph().contains(db.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
                Resource databaseConnectionResource = catalogModel.createResource();
                catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, connectionProperties.getInitialCatalog());
                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, connectionProperties.getDataSource());
            }

            ssisConnectionManager.isConnectionFor(db).emit();

            // Database connection details have no table name and start with an empty column map.
            // Every table reached through this manager shares that map.
            ProjectConnectionDetails connectionDetails = new ProjectConnectionDetails(databaseAsset, null, db, new HashMap<>(), true);
            String connectionRefId = connectionManager.getRefId() != null ? connectionManager.getRefId() : connectionManager.getDtsId();
            ssisProjectResourceHandler.connManagerConnectionDetailsMap.put(connectionRefId, List.of(connectionDetails));
        }
    }

    /**
     * Catalog stored procedure if the task contains a SQL statement
     */
    private void catalogStoredProcedureIfPresent(
            SsisPackageExecutable executable,
            SsisConfiguration config,
            SsisControlFlowExecutable ssisControlFlowExecutable,
            SsisProjectResourceHandler ssisProjectResourceHandler,
            MintFactory mintFactory
    ) {
        // Both the SQL statement and the connection DTS id must be present. The statement is only
        // catalogued as a stored procedure call when the connection resolves to a database
        // connection detail.
        String sqlStatement = executable.getSqlStatement();
        if (!StringUtils.isEmpty(sqlStatement) && !StringUtils.isEmpty(executable.getConnectionDtsId())) {
            // The handler maps are keyed by refId, or by DTS id only when refId is null (see
            // catalogConnectionManager), so the task's connection DTS id is turned into that key.
            String connectionRefId = ssisProjectResourceHandler.connectionRefIdByDtsId.get(executable.getConnectionDtsId());
            SsisConnectionManager connManager = ssisProjectResourceHandler.connectionManagerMapByRefId.get(connectionRefId);
            if (connManager != null) {
                // Get the connection details for database information
                List<ProjectConnectionDetails> connDetails = ssisProjectResourceHandler.connManagerConnectionDetailsMap.get(connectionRefId);
                if (connDetails != null && !connDetails.isEmpty() && connDetails.get(0).isDatabaseConnection()) {
                    // The first connection detail decides; its database asset supplies the name
                    // and server passed on.
                    if (connDetails.get(0).projectAsset instanceof DatabaseAsset dbAsset) {
                        // Extract database details
                        String databaseName = extractDatabaseName(dbAsset);
                        String dataSource = extractDataSource(dbAsset);

                        if (databaseName != null && dataSource != null) {
                            ConnectionManager.ConnectionProperties connectionProps = ConnectionManager.ConnectionProperties.builder()
                                    .initialCatalog(databaseName)
                                    .dataSource(dataSource)
                                    .build();

                            catalogStoredProcedureFromSqlStatement(sqlStatement, config, ssisControlFlowExecutable,
                                    connectionProps, dbAsset.getLocation(), mintFactory);
                        }
                    }
                } else {
                    log.debug("Database details not found to catalog stored procedure");
                }
            }
        }
    }

    private String extractDatabaseName(DatabaseAsset dbAsset) {
        // The asset's name is preferred, falling back to its id when the name is empty.
        return !StringUtils.isEmpty(dbAsset.getName()) ? dbAsset.getName() : dbAsset.getId();
    }

    private String extractDataSource(DatabaseAsset dbAsset) {
        // Extract server/instance from location (format: "server:port")
        String location = dbAsset.getLocation();
        // Example: "dbhost:1433" gives "dbhost", and "dbhost:", built for a location without a
        // port, also gives "dbhost".
        if (location.contains(":")) {
            return location.split(":", -1)[0];
        }
        return location;
    }

    /**
     * Extract stored procedure name from SQL statement and catalog it
     */
    private void catalogStoredProcedureFromSqlStatement(
            String sqlStatement,
            SsisConfiguration config,
            SsisControlFlowExecutable controlFlowExecutable,
            ConnectionManager.ConnectionProperties connectionProperties,
            String dbLocation,
            MintFactory mintFactory
    ) {
        // Turns a SQL statement into a stored procedure resource when SsisUtil finds a procedure
        // name in it. It then links schema to procedure, the task to the procedure, and the
        // database to the schema.
        if (sqlStatement == null || connectionProperties == null) {
            return;
        }
        // Use SsisUtil to extract stored procedure details
        Map<String, String> procDetails = SsisUtil.extractStoredProcedureDetails(sqlStatement);

        if (procDetails.isEmpty() || !procDetails.containsKey("procedureName")) {
            log.debug("No stored procedure found in SQL statement: {}", sqlStatement);
            return;
        }

        String procedureName = procDetails.get("procedureName");
        // Example: when only a procedure name such as LoadSales is found, it is catalogued as
        // dbo.LoadSales in the connection's initial catalog.
        String schemaName = procDetails.getOrDefault("schema", "dbo");
        String databaseName = procDetails.getOrDefault("database", connectionProperties.getInitialCatalog());

        if (databaseName == null) {
            log.debug("Cannot catalog stored procedure without database name");
            return;
        }

        getEventReporter().reportStatusUpdateInfo("Cataloging stored procedure: " + schemaName + "." + procedureName);

        // Create database asset for stored procedure generation
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(dbLocation)
                .id(databaseName)
                .name(databaseName)
                .build();

        // Use KosTerms StatefulGenerator to create stored procedure and schema resources
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Generate stored procedure resource
        DatabaseStoredProcedureIriParameters procIriParams = DatabaseStoredProcedureIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseName)
                .schema(schemaName)
                .specificName(procedureName)
                .build();
        DatabaseStoredProcedureMint procMint = (DatabaseStoredProcedureMint) mintFactory.getMintFor(DatabaseStoredProcedureIriParameters.class);
        DatabaseStoredProcedure storedProcedure = generator.generateDatabaseStoredProcedure(procIriParams, procMint);
        storedProcedure.title(procedureName).localId(procedureName)
                .addToCatalog(getCatalogResource(), getCollectorResource())
                .emit();

        // Generate schema resource
        DatabaseSchemaIriParameters schemaIriParams = DatabaseSchemaIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseName)
                .schema(schemaName)
                .build();
        DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        Resource schemaResource = addToCatalog(generator.generateDatabaseSchema(schemaIriParams, schemaMint));

        // Set schema identifiers
        catalogModel.add(schemaResource, KosTerms.localId, schemaName);
        catalogModel.add(schemaResource, KosTerms.title, schemaName);

        // Add hasStoredProcedure relation from schema to stored procedure
        catalogModel.add(schemaResource, KosTerms.hasStoredProcedure, storedProcedure.getWrappedResource());

        // Add executesStoredProcedure relation from task to stored procedure
        catalogModel.add(controlFlowExecutable.getWrappedResource(), SsisKosTerms.executesStoredProcedure, storedProcedure.getWrappedResource());

        // Link database to schema (hasSchema relation)
        Database database = getDatabaseIriResource(config, mintFactory, databaseAsset);
        // The database resource is minted again from location and id rather than looked up. It
        // matches the one from catalogDatabase only when the procedure's database equals the
        // connection's initial catalog.
        Resource dbResource = database.getWrappedResource();
        catalogModel.add(dbResource, KosTerms.hasSchema, schemaResource);
    }

    /**
     * Mints a database IRI from context, subcontext, location and database id only; the asset's
     * name takes no part.
     */
    @VisibleForTesting
    Database getDatabaseIriResource(SsisConfiguration config, MintFactory mintFactory, DatabaseAsset databaseAsset) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation()).databaseId(databaseAsset.getId())
                .build();
        DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }

    private String getDatabaseLocation(String host, Resource dbResource) {
        // Example: host "dbhost" with default port 1433 gives "dbhost:1433". A port of zero or
        // less gives "dbhost:" with an empty port, and a null host gives null.
        int port = DatabaseTypeUtil.getDefaultPort(getKosSchemaModel(), dbResource);
        return host != null
                ? host + ":" + (port > 0 ? String.valueOf(port) : "")
                : null;
    }

    private Resource getAgentResource(String name, String id) {
        // A new blank node per call, never shared. The localId is the id when present and
        // otherwise the name; with both null, the node carries only its Agent type.
        Resource createdByResource = catalogModel.createResource();
        addNullableStringLiteralToModel(createdByResource, KosTerms.title, name);
        addNullableStringLiteralToModel(createdByResource, KosTerms.localId, id != null ? id : name);
        catalogModel.add(createdByResource, RDF.type, KosTerms.Agent);
        return createdByResource;
    }

    /**
     * Folder IRIs are built only from config context, host and the folder id. Callers rebuild one
     * from the id whenever they need to link to a folder.
     */
    private SsisFolder getSsisFolder(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String folderId, MintFactory mintFactory) {
        SsisFolderIriParameters folderIriParameters = SsisFolderIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.FOLDER.name())
                .folderId(folderId)
                .build();
        SsisFolderMint folderMint = (SsisFolderMint) mintFactory.getMintFor(SsisFolderIriParameters.class);
        return generator.generateSsisFolder(folderIriParameters, folderMint);
    }

    /**
     * Project IRIs take both the folder id and the project id, which is why callers keep the
     * project rows to look up a project's folder.
     */
    private SsisProject getSsisProject(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String folderId, String projectId, MintFactory mintFactory) {
        SsisProjectIriParameters projectIriParameters = SsisProjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.PROJECT.name())
                .folderId(folderId)
                .projectId(projectId)
                .build();
        SsisProjectMint projectMint = (SsisProjectMint) mintFactory.getMintFor(SsisProjectIriParameters.class);
        return generator.generateSsisProject(projectIriParameters, projectMint);
    }

    private SsisPackage getSsisPackage(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, MintFactory mintFactory) {
        SsisPackageIriParameters packageIriParameters = SsisPackageIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.PACKAGE.name())
                .parentId(parentId)
                .packageId(packageId)
                .build();
        SsisPackageMint packageMint = (SsisPackageMint) mintFactory.getMintFor(SsisPackageIriParameters.class);
        return generator.generateSsisPackage(packageIriParameters, packageMint);
    }

    /**
     * The parentId argument becomes the environment's folder id.
     */
    private SsisEnvironment getSsisEnvironment(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String environmentId, MintFactory mintFactory) {
        SsisEnvironmentIriParameters environmentIriParameters = SsisEnvironmentIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.ENVIRONMENT.name())
                .folderId(parentId)
                .environmentId(environmentId)
                .build();
        SsisEnvironmentMint environmentMint = (SsisEnvironmentMint) mintFactory.getMintFor(SsisEnvironmentIriParameters.class);
        return generator.generateSsisEnvironment(environmentIriParameters, environmentMint);
    }

    /**
     * Control flow executables are scoped by the package's parent id and package id plus the
     * executable id, so the same executable id in two packages gives different parameters.
     */
    private SsisControlFlowExecutable getSsisControlFlowExecutable(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, String executableId, MintFactory mintFactory) {
        SsisControlFlowExecutableIriParameters executableIriParameters = SsisControlFlowExecutableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.EXECUTABLE.name())
                .projectId(parentId)
                .packageId(packageId)
                .controlFlowExecutableId(executableId)
                .build();
        SsisControlFlowExecutableMint executableMint = (SsisControlFlowExecutableMint) mintFactory.getMintFor(SsisControlFlowExecutableIriParameters.class);
        return generator.generateSsisControlFlowExecutable(executableIriParameters, executableMint);
    }

    /**
     * The output argument may be any input or output path refId; it becomes the component id.
     */
    private SsisDataFlowComponent getSsisDataFlowComponent(
            SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, String output, MintFactory mintFactory
    ) {
        SsisDataFlowComponentIriParameters componentIriParameters = SsisDataFlowComponentIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.DATAFLOW_COMPONENT.name())
                .projectId(parentId)
                .packageId(packageId)
                .dataFlowComponentId(output)
                .build();
        SsisDataFlowComponentMint componentMint = (SsisDataFlowComponentMint) mintFactory.getMintFor(SsisDataFlowComponentIriParameters.class);
        return generator.generateSsisDataFlowComponent(componentIriParameters, componentMint);
    }

    /**
     * The second id is the variable name, not the variable id; catalogEnvironmentVariables and
     * catalogParameters both pass names.
     */
    private SsisEnvironmentVariable generateSsisEnvironmentVariable(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String environmentVariableId, MintFactory mintFactory) {
        SsisEnvironmentVariableIriParameters environmentVariableIriParameters = SsisEnvironmentVariableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.ENVIRONMENT_VARIABLE.name())
                .environmentId(parentId)
                .variableName(environmentVariableId)
                .build();
        SsisEnvironmentVariableMint environmentVariableMint = (SsisEnvironmentVariableMint) mintFactory.getMintFor(SsisEnvironmentVariableIriParameters.class);
        return generator.generateSsisEnvironmentVariable(environmentVariableIriParameters, environmentVariableMint);
    }

    /**
     * Keyed by a component refId. checkAndCatalogColumnSource also mints these for intermediate
     * components along a lineage path.
     */
    private SsisDataFlowExecutable generateSsisDataFlowExecutable(SsisKosTerms.StatefulGenerator generator, SsisConfiguration config, String parentId, String packageId, String dataFlowId, MintFactory mintFactory) {
        SsisDataFlowExecutableIriParameters dataFlowExecutableIriParameters = SsisDataFlowExecutableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.DATAFLOW_TASK.name())
                .projectId(parentId)
                .packageId(packageId)
                .dataFlowExecutableId(dataFlowId)
                .build();

        SsisDataFlowExecutableMint dataFlowExecutableMint = (SsisDataFlowExecutableMint) mintFactory.getMintFor(SsisDataFlowExecutableIriParameters.class);
        return generator.generateSsisDataFlowExecutable(dataFlowExecutableIriParameters, dataFlowExecutableMint);
    }

    /**
     * Connection manager IRIs carry no project or package part, only the config context, the host
     * and the DTS id.
     */
    SsisConnectionManager generateSsisConnectionManager(SsisConfiguration config, String connectionManagerId, MintFactory mintFactory) {
        SsisKosTerms.StatefulGenerator generator = SsisKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        SsisConnectionManagerIriParameters connectionManagerIriParameters = SsisConnectionManagerIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .resourceType(SsisResourceType.CONNECTION_MANAGER.name())
                .connectionId(connectionManagerId)
                .build();

        SsisConnectionManagerMint connectionManagerMint = (SsisConnectionManagerMint) mintFactory.getMintFor(SsisConnectionManagerIriParameters.class);
        return generator.generateSsisConnectionManager(connectionManagerIriParameters, connectionManagerMint);
    }

    /**
     * Builds its own generator. IRIs come from project id, parent id and variable id, so the same
     * variable id under another parent is a different resource.
     */
    private SsisVariable generateSsisVariable(SsisConfiguration config, String projectId, String parentId, String variableId, MintFactory mintFactory) {
        SsisKosTerms.StatefulGenerator generator = SsisKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        SsisVariableIriParameters variableIriParameters = SsisVariableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .ssisHost(config.getHost())
                .projectId(projectId)
                .parentId(parentId)
                .variableId(variableId)
                .build();

        SsisVariableMint variableMint = (SsisVariableMint) mintFactory.getMintFor(SsisVariableIriParameters.class);
        return generator.generateSsisVariable(variableIriParameters, variableMint);
    }

    private void executeSsisDbQuery(SsisConfiguration config, String query, Consumer<ResultSet> resultSetConsumer) {
        executeQuery(config, DATABASE_SSISDB, query, resultSetConsumer);
    }

    private void executeMsdbQuery(SsisConfiguration config, String query, Consumer<ResultSet> resultSetConsumer) {
        executeQuery(config, DATABASE_MSDB, query, resultSetConsumer);
    }

    /**
     * Opens a new connection for each query and runs the consumer while the result set is open;
     * try-with-resources closes the statement and connection after the consumer returns. An SQL
     * error from connecting or querying becomes a warning, and the consumer is not run.
     */
    private void executeQuery(SsisConfiguration config, String database, String query, Consumer<ResultSet> resultSetConsumer) {
        try (ResilientConnection connection = connect(config, database, getEventReporter());
             Statement stmt = connection.getConnection().createStatement()) {
            resultSetConsumer.accept(stmt.executeQuery(query));
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to collect SSIS metadata", null, e);
        }
    }

    private ResilientConnection connect(SsisConfiguration config, String database, EventReporter eventReporter) throws SQLException {
        // Builds the SQL Server JDBC URL for the given database. Config JDBC properties are copied
        // first, so the config's user and password replace any set there, and the result then
        // passes through SqlServerUtil.addEncryptionProperty.
        String jdbcUrl = SqlServerUtil.makeJdbcUrl(config.getHost(), config.getPort(), database);
        Properties properties = new Properties();
        properties.putAll(config.getJdbcProperties());
        properties.put("user", config.getUsername());
        properties.put("password", config.getPassword());
        properties = SqlServerUtil.addEncryptionProperty(properties, eventReporter);

        // The connection is opened here, before the caller creates a statement, so a failure to
        // connect reaches the caller as SQLException.
        ResilientConnection resilientConnection = new ResilientConnection(connectionFactory, jdbcUrl, properties);
        resilientConnection.connect();
        return resilientConnection;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_CATEGORY;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Checks each enabled deployment model by connecting and running one query, without writing to
     * the catalog model. A failure in one model is reported and does not stop the other. The
     * method returns null rather than a result object.
     */
    @Override
    public KosDryRunResult dryRun(SsisConfiguration config, MintFactory mintFactory) {
        // A logging reporter for this class is used instead of the collector's event reporter.
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        // connect to the SSISDB database -- project deployment model
        if (!config.isDisableProjectDeployedModel()) {
            eventReporter.reportStatusUpdateInfo("Dry run started for project deployed model");
            try (ResilientConnection connection = connect(config, DATABASE_SSISDB, eventReporter);
                 Statement stmt = connection.getConnection().createStatement()) {
                eventReporter.reportInfo("Successfully connected to " + DATABASE_SSISDB + " database.");

                // run a test query
                ResultSet resultSet = stmt.executeQuery("SELECT * FROM SSISDB.catalog.projects");
                List<String> projects = new ArrayList<>();
                while (resultSet.next()) {
                    projects.add(resultSet.getString("name"));
                }

                if (projects.isEmpty()) {
                    eventReporter.reportInfo("No projects found in " + DATABASE_SSISDB + " for user " + config.getUsername());
                } else {
                    eventReporter.reportInfo("Projects in "+ DATABASE_SSISDB + " :" + projects);
                    eventReporter.reportStatusUpdateInfo("Dry run completed successfully for project deployed model");
                }
            } catch (Exception e) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Dry run failed for project deployed model. Failed to connect to " + DATABASE_SSISDB + ".", null, e);
            }
        }

        if (!config.isDisablePackageDeployedModel()) {
            eventReporter.reportStatusUpdateInfo("Dry run started for package deployed model");
            // connect to the msdb database -- package deployment model
            try (ResilientConnection connection = connect(config, DATABASE_MSDB, eventReporter);
                 Statement stmt = connection.getConnection().createStatement()) {
                eventReporter.reportInfo("Successfully connected to MSDB database.");

                // run a test query
                ResultSet resultSet = stmt.executeQuery("SELECT * FROM msdb.dbo.sysssispackages");
                List<String> packages = new ArrayList<>();
                while (resultSet.next()) {
                    // Packages are listed only when their packageformat column is 0, the same
                    // value the full harvest requires before parsing package XML.
                    if (resultSet.getInt("packageformat")==0){
                        packages.add(resultSet.getString("name"));
                    }
                }

                if (packages.isEmpty()) {
                    eventReporter.reportInfo("No packages found in MSDB for user " + config.getUsername());
                } else {
                    eventReporter.reportInfo("Packages in MSDB :" + packages);
                    eventReporter.reportStatusUpdateInfo("Dry run completed successfully for package deployed model");
                }
            } catch (Exception e) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Dry run failed for package deployed model. Failed to connect to MSDB.", null, e);
            }
        }
        return null;
    }


    @Data
    public static class SsisProjectResourceHandler {
        /**
         * Connection managers by refId, or by DTS id when refId is null.
         */
        private final Map<String, SsisConnectionManager> connectionManagerMapByRefId = new HashMap<>();
        /**
         * DTS id to the key used in the other connection maps, for tasks that only name a DTS id.
         */
        private final Map<String, String> connectionRefIdByDtsId = new HashMap<>();
        /**
         * Catalogued data sources per connection manager key; a file manager can list several
         * files, and a database manager lists one.
         */
        private final Map<String, List<ProjectConnectionDetails>> connManagerConnectionDetailsMap = new HashMap<>();
        /**
         * Data sources read from a component's XML data property, keyed by component refId.
         */
        private final Map<String, List<ProjectConnectionDetails>> dataResourceMapByExecutableComponentRefId = new HashMap<>();
        /**
         * Parsed column details by column refId across all components of the current project or
         * package, used to copy lineage ids onto mapped output columns.
         */
        private final Map<String, SsisPackageExecutable.ColumnDetail> columnDetailCache = new HashMap<>();
        /**
         * Column resources by component, input or output refId; several keys of one component
         * share one map instance.
         */
        private final Map<String, Map<String, SsisColumn>> columnResourceMapByComponentRefId = new HashMap<>();
        /**
         * Parameter resources keyed "$Project::Name" or "$Package::Name".
         */
        private final Map<String, Resource> parameterResourceMap = new HashMap<>();
        /**
         * Replaced for every control flow executable, so it only ever holds the paths of the data
         * flow being parsed.
         */
        private DataflowGraph dataflowGraph = new DataflowGraph();
        /**
         * Set per package in catalogAdditionalPackageInfo and null before that.
         */
        private SsisVariableResolver variableResolver;
    }

    /**
     * A catalogued data source as seen from a connection: the asset used to mint its IRIs, a table
     * name for files (null for databases), the file or database resource, and a mutable map of
     * external column resources by name that callers fill in place.
     */
    protected record ProjectConnectionDetails(
            IdentifiableAsset projectAsset,
            String tableName,
            Resource parentResource,
            Map<String, Resource> columnMap,
            boolean isDatabaseConnection
    ) {
    }

    /**
     * Pairs the SSISDB or msdb package row with its package resource.
     */
    private record PackageDetails(org.garvora.collectors.ssis.model.resultset.Package ssisProjectPackage, SsisPackage packageResource) {
    }


    /**
     * Helper class for representing the DataFlow Graph as a graph
     * Allows adding nodes and edges to the graph
     * Graph paths have a specific format (e.g. pkid.Outputs[Flat-out].Columns[2])
     */
    protected static class DataflowGraph {
        /**
         * Adjacency lists from a source path id, normally an output, to destination path ids,
         * normally inputs. Adding the same edge twice stores it twice.
         */
        private final Map<String, List<String>> dataflowMap = new HashMap<>();

        /**
         * Adds an edge from the source node to the destination node.
         *
         * @param source The source node identifier.
         * @param destination The destination node identifier.
         */
        public void addEdge(String source, String destination) {
            dataflowMap.computeIfAbsent(source, k -> new ArrayList<>()).add(destination);
        }

        /**
         * Checks if the given node is a valid source (outputs) in the dataflow graph.
         *
         * @param source The node to check.
         * @return true if the node is a source, false otherwise.
         */
        public boolean isValidSource(String source) {
            // Exact key match: an output that starts no edge is not a valid source, even if other
            // outputs of its component do start edges.
            return dataflowMap.containsKey(source);
        }

        /**
         * Retrieves the list of sources whose destinations belong to the same component as the given node.
         *
         * @param destination The destination node identifier.
         * @return The list of source nodes in the graph's format.
         */
        public List<String> getSources(String destination, EventReporter eventReporter) {
            // compare by component refId
            String destRef = SsisUtil.getComponentRefId(destination, eventReporter);
            // Example: edges a.Outputs[O] to b.Inputs[I] and b.Outputs[O] to c.Inputs[I], where a,
            // b and c are the component refIds. getSources("c.Inputs[I]") gives [b.Outputs[O]],
            // and any path of component b gives [a.Outputs[O]]. A path with no component ref gives
            // an empty list, and the order follows HashMap keys.
            List<String> sources = new ArrayList<>();

            if (destRef != null) {
                sources = dataflowMap.keySet()
                        .stream()
                        .filter(src -> dataflowMap.get(src).stream()
                                .map(dest -> SsisUtil.getComponentRefId(dest, eventReporter))
                                .filter(Objects::nonNull)
                                .anyMatch(ref -> ref.equals(destRef)))
                        .collect(Collectors.toList());
            }
            return sources;
        }

        /**
         * Checks whether the given node belongs to a component that is not the source of any edge.
         *
         * @return true if the node is a final destination
         */
        public boolean isFinalDestination(String destination, EventReporter eventReporter) {
            // compare by component refId
            String destRef = SsisUtil.getComponentRefId(destination, eventReporter);
            // With the same edges, c.Inputs[I] is final because no key belongs to component c,
            // while b.Inputs[I] is not because b.Outputs[O] starts an edge. A path without a
            // component ref counts as not final.
            boolean isFinal = false;
            if (destRef != null) {
                isFinal = dataflowMap.keySet()
                        .stream()
                        .map(src -> SsisUtil.getComponentRefId(src, eventReporter))
                        .filter(Objects::nonNull)
                        .noneMatch(ref -> ref.equals(destRef));
            }
            return isFinal;
        }

        /**
         * Get Ids for nodes that are input paths not present as sources
         *
         * @return The set of destination IDs that are final destinations
         */
        public Set<String> findDestinationNodes(EventReporter eventReporter) {
            // compare by component refId
            Set<String> srcRefs = dataflowMap.keySet()
                    .stream()
                    .map(src -> SsisUtil.getComponentRefId(src, eventReporter))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());

            // Destinations are de-duplicated and mapped to their component refs; a destination is
            // kept when no edge starts in its component. With the same edges, the result is
            // {c.Inputs[I]}.
            Map<String, String> destToRef = dataflowMap.values().stream()
                    .flatMap(Collection::stream)
                    .distinct()
                    .collect(Collectors.toMap(
                            dest -> dest,
                            dest -> SsisUtil.getComponentRefId(dest, eventReporter),
                            (a, b) -> a // keep first in case of duplicate keys
                    ));

            // filter out destinations with no ref
            Map<String, String> filtered = destToRef.entrySet().stream()
                    .filter(e -> e.getValue() != null)
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

            return filtered.entrySet().stream()
                    .filter(e -> !srcRefs.contains(e.getValue()))
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toSet());
        }

        /**
         * Finds all paths from the source node to the final destination node (destination) using DFS.
         * Nodes are compared by their component refId.
         *
         * @param source The source node identifier.
         * @param destination The destination node identifier.
         * @return A list of paths, where each path is represented as a list of node identifiers.
         */
        public List<List<String>> getPathFromSourceToDestination(String source, String destination, EventReporter eventReporter) {
            // The source is marked visited up front so no path returns to it, and every path
            // starts with the source.
            List<List<String>> paths = new ArrayList<>();
            Set<String> visited = new HashSet<>();
            visited.add(source);
            dfs(source, destination, new ArrayList<>(List.of(source)), paths, eventReporter, visited);
            return paths;
        }

        /**
         * Depth-First Search (DFS) helper function to traverse the graph and find all possible paths.
         *
         * @param current The current node in the traversal.
         * @param destination The target node to reach.
         * @param path The current path being explored.
         * @param paths The list to store all valid paths found.
         */
        private void dfs(String current, String destination, List<String> path, List<List<String>> paths, EventReporter eventReporter, Set<String> visited) {
            // A path ends as soon as the current node's component equals the destination's
            // component, so its last node may be any path of that component. Visited marks are
            // removed on backtracking, so a node can appear on several returned paths but never
            // twice in one.
            String currentRef = SsisUtil.getComponentRefId(current, eventReporter);
            String destRef = SsisUtil.getComponentRefId(destination, eventReporter);

            if (currentRef == null || destRef == null) {
                // without component refs the nodes can't be compared
                return;
            }

            if (currentRef.equals(destRef)) {
                paths.add(new ArrayList<>(path));
                return;
            }

            // Edges run from output paths to input paths, and input paths are usually not keys. A
            // neighbor that is not a key is therefore replaced by a key of the neighbor's
            // component, so the search continues out of that component. With no
            // candidate the input id is kept; it either matches the destination component or has
            // no outgoing edges.
            for (String neighbor : dataflowMap.getOrDefault(current, Collections.emptyList())) {
                // if neighbor is not a direct key, match a key by the neighbor's component refId
                if (!dataflowMap.containsKey(neighbor)) {
                    String nbRef = SsisUtil.getComponentRefId(neighbor, eventReporter);
                    if (nbRef == null) {
                        continue;
                    }

                    List<String> candidates = dataflowMap.keySet().stream()
                            .filter(n -> nbRef.equals(SsisUtil.getComponentRefId(n, eventReporter)))
                            .toList();

                    // Worked example with the same edges, from a.Outputs[O] to c.Inputs[I]: the
                    // neighbor b.Inputs[I] is not a key, so its only candidate b.Outputs[O]
                    // replaces it. From there c.Inputs[I] has no candidate and is kept, and its
                    // component matches, giving [a.Outputs[O], b.Outputs[O], c.Inputs[I]].
                    if (candidates.size() == 1) {
                        neighbor = candidates.get(0);
                    } else if (candidates.size() > 1) {
                        // Several outputs of the neighbor's component start edges, as after a
                        // multicast; getTheCorrectNeighbor picks one, so only that branch is
                        // followed for this neighbor.
                        neighbor = getTheCorrectNeighbor(candidates, destination, eventReporter);
                    }
                }

                if (!visited.contains(neighbor)) { // Prevent cycles
                    visited.add(neighbor);
                    path.add(neighbor);
                    dfs(neighbor, destination, path, paths, eventReporter, visited);
                    path.remove(path.size() - 1); // Backtrack
                    visited.remove(neighbor);
                }
            }
        }

        /**
         * Looks one hop ahead: the first candidate with an outgoing edge into the destination's
         * component wins. Otherwise, or when the destination has no
         * ref, the first candidate is used. The order of candidates follows HashMap key order,
         * which is not defined.
         */
        private String getTheCorrectNeighbor(List<String> sourceNeighbours, String requiredDestination, EventReporter eventReporter) {
            // prefer a candidate that flows directly into the required destination; otherwise use the first one
            String destRef = SsisUtil.getComponentRefId(requiredDestination, eventReporter);
            if (destRef == null) {
                return sourceNeighbours.get(0);
            }

            // Example: with candidates b.Outputs[X], which feeds d, and b.Outputs[Y], which feeds
            // c, and the destination in c, b.Outputs[Y] is returned.
            for (String candidate : sourceNeighbours) {
                if (dataflowMap.containsKey(candidate)) {
                    for (String next : dataflowMap.get(candidate)) {
                        String nextRef = SsisUtil.getComponentRefId(next, eventReporter);
                        if (nextRef != null && nextRef.equals(destRef)) {
                            return candidate;
                        }
                    }
                }
            }
            return sourceNeighbours.get(0);
        }
    }
}
