/*
 * Harvests an Alteryx Server through AlteryxApi into catalogModel. collectDetail logs in and runs
 * the health check, then collects workflows (each with versions, package tool nodes and jobs),
 * schedules, collections, and server and DCM connections, in that order. Every minted object is
 * built by the shared generator from the config's context, subcontext and host plus entity ids.
 * The workflow, workflowNode and schedule helpers rebuild objects from ids so later steps can link
 * to them, such as a schedule from its workflow or a job message to its tool node. Package parsing
 * is static, while the collect methods and helpers need collectDetail to have set the config,
 * mintFactory and generator fields first.
 */
package org.garvora.collectors.alteryx;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.NonNull;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AlteryxKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.alteryx.AlteryxCollection;
import org.garvora.alteryx.AlteryxCollectionIriParameters;
import org.garvora.alteryx.AlteryxConnection;
import org.garvora.alteryx.AlteryxConnectionIriParameters;
import org.garvora.alteryx.AlteryxCredential;
import org.garvora.alteryx.AlteryxCredentialIriParameters;
import org.garvora.alteryx.AlteryxSchedule;
import org.garvora.alteryx.AlteryxScheduleIriParameters;
import org.garvora.alteryx.AlteryxWorkflow;
import org.garvora.alteryx.AlteryxWorkflowIriParameters;
import org.garvora.alteryx.AlteryxWorkflowJob;
import org.garvora.alteryx.AlteryxWorkflowJobIriParameters;
import org.garvora.alteryx.AlteryxWorkflowNode;
import org.garvora.alteryx.AlteryxWorkflowNodeIriParameters;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.alteryx.model.Collection;
import org.garvora.collectors.alteryx.model.Connection;
import org.garvora.collectors.alteryx.model.ExecutionMode;
import org.garvora.collectors.alteryx.model.JobMessageStatus;
import org.garvora.collectors.alteryx.model.Priority;
import org.garvora.collectors.alteryx.model.Schedule;
import org.garvora.collectors.alteryx.model.Workflow;
import org.garvora.collectors.alteryx.model.WorkflowDetailMinimal;
import org.garvora.collectors.alteryx.model.WorkflowJob;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;

/**
 * Catalogs an Alteryx Server through its web API: workflows with their versions and the tool nodes
 * of their workflow package, the latest jobs of each workflow with messages and outputs, schedules,
 * collections, and server and DCM data connections with their credentials.
 */
public class AlteryxCollector extends AbstractBaseKosCollector<AlteryxCollectorConfig> {

    public static final String COLLECTOR_NAME = "Alteryx";
    /**
     * One mapper is shared by all parses; Jackson mappers can be reused once configured, and
     * nothing here changes its configuration.
     */
    private static final XmlMapper XML_MAPPER = new XmlMapper();
    /**
     * Separates the connection from the table or query in the File setting of an input tool that
     * reads a database, e.g. "odbc:DSN=sales|||orders".
     */
    private static final String QUERY_SEPARATOR = "|||";

    /**
     * These three fields are set at the start of collectDetail and read by every collect method
     * and IRI helper, so none of those may run before it; dryRun leaves them unset.
     */
    private AlteryxKosTerms.StatefulGenerator generator;
    private MintFactory mintFactory;
    private AlteryxCollectorConfig config;

    /**
     * A tool node of a workflow: its id, the tool container holding it (null at the top level),
     * its plugin, and the file it reads or writes or the table or query it reads.
     */
    record ToolNode(String toolId, String parentToolId, String plugin, String fileName, String query) {
    }

    public AlteryxCollector(@NonNull Model model) {
        super(model);
    }

    /**
     * Only checks that the server accepts the credentials and answers the health check, then
     * returns null without cataloging anything. It logs through its own Logback reporter and,
     * unlike collectDetail, throws on a failed login.
     */
    @Override
    public KosDryRunResult dryRun(AlteryxCollectorConfig config, MintFactory mintFactory) {
        var eventReporter = LogbackEventReporter.forSource(getClass());
        var api = new AlteryxApi(AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config, eventReporter);
        api.authenticate();
        if (!api.successfullyAuthenticated()) {
            throw new CollectorException("Dry run failed: unable to authenticate to Alteryx Server " + config.getHost());
        }
        api.runHealthCheck(api.getApiHealthCheck());
        eventReporter.reportStatusUpdateInfo("Dry run passed. Alteryx Server " + config.getHost() + " is available");
        return null;
    }

    @Override
    protected void collectDetail(AlteryxCollectorConfig config, MintFactory mintFactory) {
        // Set before anything else, since the IRI helpers and collect methods read config,
        // mintFactory and generator from these fields.
        this.config = config;
        this.mintFactory = mintFactory;
        // The generator writes into catalogModel and builds IRIs under the configured IRI base.
        generator = AlteryxKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var api = new AlteryxApi(AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config, getEventReporter());
        api.authenticate();
        // A failed login is reported as an Authentication error, and the run returns without
        // harvesting instead of throwing as the dry run does.
        if (!api.successfullyAuthenticated()) {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication,
                    "Unable to authenticate to Alteryx Server " + config.getHost() + ", nothing was cataloged.",
                    "Check the client ID and client secret.");
            return;
        }
        api.runHealthCheck(api.getApiHealthCheck());

        getEventReporter().reportStatusUpdateInfo("Harvesting Alteryx workflows, nodes and jobs");
        // Each workflow costs one package request, one jobs request and one detail request per
        // job, e.g. three jobs give five requests, so this step makes most of the calls.
        api.getWorkflows().forEach(workflow -> collectWorkflow(api, workflow));
        getEventReporter().reportStatusUpdateInfo("Harvesting Alteryx schedules and collections");
        api.getSchedules().forEach(this::collectSchedule);
        api.getCollections().forEach(this::collectCollection);
        getEventReporter().reportStatusUpdateInfo("Harvesting Alteryx data connections");
        // Server and DCM connections go through the same method and are minted from the connection
        // id alone, so both lists share one IRI scheme.
        api.getServerConnections().forEach(this::collectConnection);
        api.getDCMConnections().forEach(this::collectConnection);
    }

    /**
     * Catalogs one workflow with its versions, package nodes and jobs; a package that cannot be
     * read costs only the nodes, and the jobs are still collected.
     */
    private void collectWorkflow(AlteryxApi api, Workflow workflow) {
        AlteryxWorkflow alteryxWorkflow = workflow(workflow.getId());
        alteryxWorkflow.workerTag(workflow.getWorkerTag());
        alteryxWorkflow.localId(workflow.getId());
        alteryxWorkflow.title(workflow.getName());
        alteryxWorkflow.description(workflow.getPublishedVersionDescription());
        Resource resource = addToCatalog(alteryxWorkflow);
        addNullableZonedDateTimeLiteralToModel(resource, KosTerms.created, parseDateTime(workflow.getDateCreated()));
        addNullableIntLiteralToModel(resource, AlteryxKosTerms.runCount, workflow.getRunCount());
        // Adds one districtTag literal per tag; the list must not be null, and an empty list adds
        // nothing.
        workflow.getDistrictTags().forEach(tag -> addNullableStringLiteralToModel(resource, AlteryxKosTerms.districtTag, tag));
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isPublic, workflow.isPublic());
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isReadyForMigration, workflow.isReadyForMigration());
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isDownloadable, workflow.isDownloadable());
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isHistoryViewable, workflow.isHistoryViewable());
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isExecutable, workflow.isExecutable());
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.hasPrivateDataExemption, workflow.isPrivateDataExempted());
        // The check keeps ExecutionMode.getResource from being called when no mode is set.
        if (workflow.getExecutionMode() != null) {
            addNullableResourceToModel(resource, AlteryxKosTerms.hasExecutionMode,
                    ExecutionMode.getResource(workflow.getExecutionMode(), getEventReporter()));
        }
        workflow.getVersions().forEach(version -> {
            // Versions get no minted IRI: Jena's createResource with a type makes a new blank
            // node, so each call adds fresh version nodes reachable only through
            // hasWorkflowVersion.
            Resource versionResource = catalogModel.createResource(AlteryxKosTerms.WorkflowVersion);
            addNullableStringLiteralToModel(versionResource, AlteryxKosTerms.versionId, version.getVersionId());
            addNullableIntLiteralToModel(versionResource, AlteryxKosTerms.versionNumber, version.getVersionNumber());
            addNullableZonedDateTimeLiteralToModel(versionResource, AlteryxKosTerms.uploadDate, parseDateTime(version.getUploadDate()));
            addNullableStringLiteralToModel(versionResource, AlteryxKosTerms.uploadSource, version.getUploadSource());
            addNullableBooleanLiteralToModel(versionResource, AlteryxKosTerms.isPublished, version.isPublished());
            addNullableBooleanLiteralToModel(versionResource, AlteryxKosTerms.isAmp, version.isAmp());
            addNullableStringLiteralToModel(versionResource, AlteryxKosTerms.versionComment, version.getComments());
            catalogModel.add(resource, AlteryxKosTerms.hasWorkflowVersion, versionResource);
        });

        try {
            // Nodes come back parents first, but a child's link to its container is made by
            // rebuilding the container from its tool id, so it does not rest on that order.
            for (ToolNode toolNode : parseWorkflowPackage(api.getWorkflowPackageDetails(workflow.getId()))) {
                AlteryxWorkflowNode node = workflowNode(workflow.getId(), toolNode.toolId());
                node.type(toolNode.plugin());
                node.localId(toolNode.toolId());
                Resource nodeResource = addToCatalog(node);
                addNullableStringLiteralToModel(nodeResource, AlteryxKosTerms.fileName, toolNode.fileName());
                addNullableStringLiteralToModel(nodeResource, AlteryxKosTerms.query, toolNode.query());
                catalogModel.add(resource, AlteryxKosTerms.containsNode, nodeResource);
                // A nested node is linked both from the workflow and from its container; a
                // top-level node is linked only from the workflow.
                if (toolNode.parentToolId() != null) {
                    catalogModel.add(workflowNode(workflow.getId(), toolNode.parentToolId()).getWrappedResource(),
                            AlteryxKosTerms.containsNode, nodeResource);
                }
            }
        } catch (IOException | RuntimeException e) {
            AlteryxCollectorUtil.logWarning(getEventReporter(),
                    "Unable to read the package of workflow %s, its nodes are not cataloged".formatted(workflow.getId()), e);
        }

        api.getWorkflowJobs(workflow.getId()).forEach(job -> collectJob(api, workflow.getId(), resource, job));
    }

    /**
     * Fetches the job's full record and uses the list entry when that comes back null. Id and name
     * are always taken from the list entry, and every other field from whichever record was
     * chosen.
     */
    private void collectJob(AlteryxApi api, String workflowId, Resource workflowResource, WorkflowJob job) {
        WorkflowJob details = api.getWorkflowJobById(job.getId());
        if (details == null) {
            details = job;
        }
        AlteryxWorkflowJob alteryxJob = generator.generateAlteryxWorkflowJob(AlteryxWorkflowJobIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .workflowId(workflowId).jobId(job.getId()).build(), mintFactory.getMintFor(AlteryxWorkflowJobIriParameters.class));
        alteryxJob.disposition(details.getDisposition()).runWithE2(details.isRunWithE2());
        // Priority is mapped only when present, so Priority.getResource never sees null here.
        if (details.getPriority() != null) {
            alteryxJob.hasPriority(Priority.getResource(details.getPriority(), getEventReporter()));
        }
        alteryxJob.status(details.getStatus());
        alteryxJob.workerTag(details.getWorkerTag());
        alteryxJob.localId(job.getId());
        alteryxJob.title(job.getName());
        Resource resource = addToCatalog(alteryxJob);
        addNullableZonedDateTimeLiteralToModel(resource, KosTerms.created, parseDateTime(details.getCreateDate()));
        // The job points to its workflow with PROV wasAssociatedWith; this method adds no link
        // from the workflow to the job.
        catalogModel.add(resource, PROV.wasAssociatedWith, workflowResource);
        details.getMessages().forEach(message -> {
            // Each message and output becomes a new blank node hung off the job, so both lists
            // must be non-null, empty when there is nothing.
            Resource messageResource = catalogModel.createResource(AlteryxKosTerms.JobMessage);
            addNullableResourceToModel(messageResource, AlteryxKosTerms.hasMessageStatus,
                    JobMessageStatus.getResource(message.getStatus(), getEventReporter()));
            addNullableStringLiteralToModel(messageResource, AlteryxKosTerms.text, message.getText());
            // A message tied to a tool links to a node rebuilt from workflow id and tool id, the
            // same parameters collectWorkflow uses for package nodes, and this happens even if
            // that package could not be read.
            if (message.getToolId() != null) {
                catalogModel.add(messageResource, AlteryxKosTerms.refersNode,
                        workflowNode(workflowId, message.getToolId()).getWrappedResource());
            }
            catalogModel.add(resource, AlteryxKosTerms.emitsMessage, messageResource);
        });
        details.getOutputs().forEach(output -> {
            Resource outputResource = catalogModel.createResource(AlteryxKosTerms.JobOutput);
            addNullableStringLiteralToModel(outputResource, AlteryxKosTerms.fileName, output.getFileName());
            catalogModel.add(resource, AlteryxKosTerms.producesOutput, outputResource);
        });
    }

    private void collectSchedule(Schedule schedule) {
        AlteryxSchedule alteryxSchedule = schedule(schedule.getId());
        alteryxSchedule.status(schedule.getStatus());
        alteryxSchedule.workerTag(schedule.getWorkerTag());
        alteryxSchedule.localId(schedule.getId());
        alteryxSchedule.title(schedule.getName());
        if (schedule.getPriority() != null) {
            // Priority goes through setReference rather than a typed setter, and only when
            // present.
            alteryxSchedule.setReference(AlteryxKosTerms.hasPriority, Priority.getResource(schedule.getPriority(), getEventReporter()));
        }
        Resource resource = addToCatalog(alteryxSchedule);
        addNullableStringLiteralToModel(resource, AlteryxKosTerms.frequency, schedule.getFrequency());
        addNullableZonedDateTimeLiteralToModel(resource, AlteryxKosTerms.startTime, parseDateTime(schedule.getStartTime()));
        addNullableZonedDateTimeLiteralToModel(resource, AlteryxKosTerms.endTime, parseDateTime(schedule.getEndTime()));
        addNullableBooleanLiteralToModel(resource, AlteryxKosTerms.isEnabled, schedule.isEnabled());
        addNullableStringLiteralToModel(resource, AlteryxKosTerms.state, schedule.getState());
        // The triple runs from the workflow to the schedule through isScheduledBy; a schedule
        // without a workflow id stays unlinked.
        if (schedule.getWorkflowId() != null) {
            catalogModel.add(workflow(schedule.getWorkflowId()).getWrappedResource(), AlteryxKosTerms.isScheduledBy, resource);
        }
    }

    private void collectCollection(Collection collection) {
        AlteryxCollection alteryxCollection = generator.generateAlteryxCollection(AlteryxCollectionIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .collectionId(collection.getId()).build(), mintFactory.getMintFor(AlteryxCollectionIriParameters.class));
        // Members are referenced by rebuilding each workflow or schedule from its id; nothing
        // checks that the id was cataloged.
        collection.getWorkflowIds().forEach(id -> alteryxCollection.containsWorkflow(workflow(id).getWrappedResource()));
        collection.getScheduleIds().forEach(id -> alteryxCollection.containsSchedule(schedule(id).getWrappedResource()));
        alteryxCollection.localId(collection.getId());
        alteryxCollection.title(collection.getName());
        Resource resource = addToCatalog(alteryxCollection);
        addNullableZonedDateTimeLiteralToModel(resource, KosTerms.created, parseDateTime(collection.getDateAdded()));
    }

    private void collectConnection(Connection connection) {
        AlteryxConnection alteryxConnection = generator.generateAlteryxConnection(AlteryxConnectionIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .connectionId(connection.getId()).build(), mintFactory.getMintFor(AlteryxConnectionIriParameters.class));
        // The connection type must be non-null here, since getResource is called on it directly.
        alteryxConnection.connectionString(connection.getConnectionString())
                .hasConnectionType(connection.getConnectionType().getResource());
        Connection.Credential credential = connection.getCredential();
        // The credential is cataloged first so its resource can be referenced by usesCredential; a
        // connection without one gets no such link.
        if (credential != null) {
            AlteryxCredential alteryxCredential = generator.generateAlteryxCredential(AlteryxCredentialIriParameters.builder()
                    .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                    .credentialId(credential.getId()).build(), mintFactory.getMintFor(AlteryxCredentialIriParameters.class));
            alteryxCredential.username(credential.getUsername());
            alteryxCredential.localId(credential.getId());
            Resource credentialResource = addToCatalog(alteryxCredential);
            addNullableZonedDateTimeLiteralToModel(credentialResource, AlteryxKosTerms.passwordExpiresOn,
                    parseDateTime(credential.getPasswordExpiresOn()));
            alteryxConnection.usesCredential(credentialResource);
        }
        alteryxConnection.localId(connection.getId());
        alteryxConnection.title(connection.getName());
        addToCatalog(alteryxConnection);
    }

    /**
     * Reads the tool nodes of a workflow package: a zip (.yxzp) holding the workflow's .yxmd XML.
     * Nodes inside a tool container (ChildNodes) name it as their parent. An input tool whose File
     * setting holds "connection|||table or query" reads a database, any other File is a file name.
     */
    static List<ToolNode> parseWorkflowPackage(byte[] workflowPackage) throws IOException {
        List<ToolNode> toolNodes = new ArrayList<>();
        // Reads the package from memory entry by entry and returns as soon as the first entry
        // whose name ends in .yxmd is parsed, so any later workflow file is ignored.
        try (var zip = new ZipInputStream(new ByteArrayInputStream(workflowPackage))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // The suffix test is case-sensitive, so an entry named flow.YXMD is skipped.
                if (entry.getName().endsWith(".yxmd")) {
                    // readAllBytes stops at the end of the current entry, because ZipInputStream
                    // ends each entry's stream there.
                    byte[] xml = zip.readAllBytes();
                    Map<String, JsonNode> settings = new HashMap<>();
                    // The XML is read twice: as a tree to gather each tool's settings by ToolID,
                    // and into WorkflowDetailMinimal for the node hierarchy. addToolNode joins the
                    // two by tool id.
                    collectSettings(XML_MAPPER.readTree(xml).path("Nodes").path("Node"), settings);
                    WorkflowDetailMinimal detail = XML_MAPPER.readValue(xml, WorkflowDetailMinimal.class);
                    detail.getNodes().forEach(node -> addToolNode(node, null, settings, toolNodes));
                    return toolNodes;
                }
            }
        }
        // Reached when no entry name ends in .yxmd, including an empty zip.
        throw new IOException("The workflow package holds no .yxmd workflow");
    }

    /**
     * Walks Nodes/Node and every nested ChildNodes/Node, storing each raw node under its ToolID in
     * one flat map, so nested tools are found without knowing their container. A later node with
     * the same ToolID replaces the earlier one.
     */
    private static void collectSettings(JsonNode nodes, Map<String, JsonNode> settings) {
        // A missing path ends the recursion, which is how tools without ChildNodes stop it.
        if (!nodes.isMissingNode()) {
            // Jackson's XML tree gives an object for a lone Node element and an array for repeated
            // ones; the loop runs over what convertJsonNodeToArrayNode returns for either.
            AlteryxCollectorUtil.convertJsonNodeToArrayNode(nodes).forEach(node -> {
                settings.put(node.path("ToolID").asText(), node);
                collectSettings(node.path("ChildNodes").path("Node"), settings);
            });
        }
    }

    /**
     * Adds the node, then recurses into its children with its own id as their parent, so the list
     * is depth-first with each container before its contents.
     */
    private static void addToolNode(WorkflowDetailMinimal.WorkflowNode node, String parentToolId,
                                    Map<String, JsonNode> settings, List<ToolNode> toolNodes) {
        // A tool missing from the settings map gets an empty object, so every path below is
        // missing and plugin, file and query all come out null.
        JsonNode setting = settings.getOrDefault(node.getToolId(), XML_MAPPER.createObjectNode());
        JsonNode fileNode = setting.path("Properties").path("Configuration").path("File");
        // An element with attributes keeps its text under the empty key.
        String file = fileNode.isObject() ? fileNode.path("").asText(null) : fileNode.asText(null);
        String query = null;
        // Example: "odbc:DSN=sales|||orders" gives query "orders" and file null. The part before
        // the first separator is dropped, and any later separator stays inside the query, e.g.
        // "a|||b|||c" gives "b|||c".
        if (file != null && file.contains(QUERY_SEPARATOR)) {
            query = file.substring(file.indexOf(QUERY_SEPARATOR) + QUERY_SEPARATOR.length());
            file = null;
        }
        // The plugin comes from GuiSettings/Plugin and is null when that element is absent.
        toolNodes.add(new ToolNode(node.getToolId(), parentToolId,
                setting.path("GuiSettings").path("Plugin").asText(null), file, query));
        node.getChildNodes().forEach(child -> addToolNode(child, node.getToolId(), settings, toolNodes));
    }

    /**
     * Rebuilds a workflow object from the config and its id alone; collectWorkflow,
     * collectSchedule and collectCollection all reach workflows through it.
     */
    private AlteryxWorkflow workflow(String workflowId) {
        return generator.generateAlteryxWorkflow(AlteryxWorkflowIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .workflowId(workflowId).build(), mintFactory.getMintFor(AlteryxWorkflowIriParameters.class));
    }

    /**
     * Keyed by workflow id and tool id together, so the same tool id in two workflows gives two
     * different parameter sets.
     */
    private AlteryxWorkflowNode workflowNode(String workflowId, String toolId) {
        return generator.generateAlteryxWorkflowNode(AlteryxWorkflowNodeIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .workflowId(workflowId).nodeId(toolId).build(), mintFactory.getMintFor(AlteryxWorkflowNodeIriParameters.class));
    }

    /**
     * Rebuilds a schedule from its id for collectSchedule and for collection membership.
     */
    private AlteryxSchedule schedule(String scheduleId) {
        return generator.generateAlteryxSchedule(AlteryxScheduleIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).alteryxHost(config.getHost())
                .scheduleId(scheduleId).build(), mintFactory.getMintFor(AlteryxScheduleIriParameters.class));
    }

    /**
     * ZonedDateTime.parse needs an ISO date-time with an offset or zone. A value without one fails
     * and becomes null with a warning, so one bad date never stops the run, and null input gives
     * null without a warning.
     */
    private ZonedDateTime parseDateTime(String value) {
        try {
            return value == null ? null : ZonedDateTime.parse(value);
        } catch (DateTimeParseException e) {
            AlteryxCollectorUtil.logWarning(getEventReporter(), "Unable to read the date " + value, e);
            return null;
        }
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The collector's ontology individuals are read from this Turtle file name.
        return getCollectorOntologyIndividualsInFile("alteryx-collector-ontology-individuals.ttl");
    }

    @Override
    protected void setNamespacePrefixes() {
        // Namespace prefixes come from the canonical map of AlteryxKosTerms.
        setNamespacePrefixes(AlteryxKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected String getCollectorCategory() {
        return "Alteryx Server";
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }
}
