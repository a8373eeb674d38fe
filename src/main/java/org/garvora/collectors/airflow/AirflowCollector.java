/*
 * Harvests metadata from an Apache Airflow server's API into the RDF catalog model and reports
 * progress through the event reporter. collectDetail builds one API client and then runs two
 * phases: collectDags, then collectDatasets. For each DAG, collectDags catalogues its attributes,
 * tags, owners, source code, statistics, sub-DAG link, tasks and latest run with that run's task
 * instances. It also records each DAG's latest run id in a map shared by both phases.
 * collectDatasets uses that map to group datasets by run and to write PROV derivations, so the two
 * phases must run in this order. Every catalogued resource comes from a generate* helper that
 * builds IRI parameters from the config and ids, so relationships can point to a resource by its
 * ids alone.
 */
package org.garvora.collectors.airflow;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AirflowKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.airflow.AirflowAsset;
import org.garvora.airflow.AirflowAssetIriParameters;
import org.garvora.airflow.AirflowAssetMint;
import org.garvora.airflow.AirflowDataset;
import org.garvora.airflow.AirflowDatasetIriParameters;
import org.garvora.airflow.AirflowDatasetMint;
import org.garvora.airflow.AirflowSet;
import org.garvora.airflow.AirflowTask;
import org.garvora.airflow.AirflowTaskInstance;
import org.garvora.airflow.AirflowTaskInstanceIriParameters;
import org.garvora.airflow.AirflowTaskInstanceMint;
import org.garvora.airflow.AirflowTaskIriParameters;
import org.garvora.airflow.AirflowTaskMint;
import org.garvora.airflow.DirectedAcyclicGraph;
import org.garvora.airflow.DirectedAcyclicGraphIriParameters;
import org.garvora.airflow.DirectedAcyclicGraphMint;
import org.garvora.airflow.DirectedAcyclicGraphRun;
import org.garvora.airflow.DirectedAcyclicGraphRunIriParameters;
import org.garvora.airflow.DirectedAcyclicGraphRunMint;
import org.garvora.collectors.airflow.api.AirflowApi;
import org.garvora.collectors.airflow.api.model.AirflowHealth;
import org.garvora.collectors.airflow.api.model.AirflowTag;
import org.garvora.collectors.airflow.api.model.DagRunStateType;
import org.garvora.collectors.airflow.api.model.DagRunType;
import org.garvora.collectors.airflow.api.model.DagStatsModel;
import org.garvora.collectors.airflow.api.model.DagTaskInstanceModel;
import org.garvora.collectors.airflow.api.model.DagTaskModel;
import org.garvora.collectors.airflow.api.model.DirectedAcyclicGraphModel;
import org.garvora.collectors.airflow.api.model.DirectedAcyclicGraphRunModel;
import org.garvora.collectors.airflow.api.model.SetModel;
import org.garvora.collectors.airflow.api.model.TaskInstanceStateType;
import org.garvora.collectors.airflow.api.model.TaskTriggerRuleType;
import org.garvora.collectors.airflow.api.model.TaskWeightRuleType;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Tag;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.mint.MintFactory;

/**
 * Collector for Airflow, typed on AirflowCollectorConfig. It overrides the base collector's hooks
 * for dry runs, harvesting, ontology individuals, namespace prefixes, name and category.
 */
@Slf4j
public class AirflowCollector extends AbstractBaseKosCollector<AirflowCollectorConfig> {
	/**
	 * Returned by getCollectorName.
	 */
	public static final String COLLECTOR_NAME = "Airflow";

	public AirflowCollector(@NonNull Model kosModel) {
		super(kosModel);
	}

	/**
	 * Checks connectivity only and writes nothing to the catalog. The client here takes only the
	 * base URL and reporter, so the configured retry and timeout settings are not applied.
	 */
	@Override
	public KosDryRunResult dryRun(AirflowCollectorConfig config, MintFactory mintFactory) {
		EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());

		AirflowApi api = new AirflowApi(config.getBaseUrl(), eventReporter);

		// Credentials are applied before the first request (the health check) is made.
		api.initialize(config.getUserName(), config.getPassword());

		if (api.isHealthy()) {
			eventReporter.reportStatusUpdateInfo("Dry Run passed. Apache Airflow platform is healthy");
			AirflowHealth health = api.getAirflowHealth();
			// Component statuses are logged only when a health object comes back, even after
			// isHealthy has passed.
			if (health != null) {
				eventReporter.reportInfo("Dag processor status: " + health.getDagProcessor().getStatus());
				eventReporter.reportInfo("Scheduler status: " + health.getScheduler().getStatus());
				eventReporter.reportInfo("Triggerer status: " + health.getTriggerer().getStatus());
				eventReporter.reportInfo("Metadatabase status: " + health.getMetadatabase().getStatus());
			}
		} else {
			eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection,
					"Dry Run failed. Apache Airflow platform is not available");
		}

		// The outcome is reported only through events, and the method returns null instead of a
		// result object.
		return null;
	}

	/**
	 * Main harvest entry point. The latest-run map it creates is filled by the DAG phase and read
	 * by the dataset phase.
	 */
	@Override
	protected void collectDetail(AirflowCollectorConfig config, MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Starting to harvest Apache Airflow platform resources");

		// To take a note of DAG and respective latest DAG Run for the DAG
		HashMap<String, String> dagDagRunMap = new HashMap<>();

		// Unlike dryRun, this client is built with the configured retry count, retry delay and
		// connect and read timeouts.
		AirflowApi api = new AirflowApi(config.getBaseUrl(), config.getMaxRetries(), config.getRetryDelay(),
				config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
		// collectDags has to run before collectDatasets, because dataset derivations only cover
		// DAGs whose latest run collectDags has put into dagDagRunMap.
		api.initialize(config.getUserName(), config.getPassword());

		// Harvest DAGs
		collectDags(config, api, dagDagRunMap, mintFactory);

		// Harvest Datasets
		collectDatasets(config, api, dagDagRunMap, mintFactory);
	}

	/**
	 * Supplies the collector's ontology individuals, read through the base helper from the named
	 * Turtle file.
	 */
	@Override
	protected Graph getCollectorOntologyIndividualsGraph() {
		return getCollectorOntologyIndividualsInFile("airflow-collector-ontology-individuals.ttl");
	}

	/**
	 * Registers the Airflow namespace prefix map on the catalog.
	 */
	@Override
	protected void setNamespacePrefixes() {
		setNamespacePrefixes(AirflowKosTerms.CANONICAL_NS_MAP);
	}

	/**
	 * Catalogues every DAG the API returns. For each DAG it also harvests statistics, source code,
	 * tasks and the latest run, and fills dagDagRunMap as a side effect.
	 */
	private void collectDags(AirflowCollectorConfig config, AirflowApi api, HashMap<String, String> dagDagRunMap,
			MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Harvesting Directed Acyclic Graphs (DAGs), tasks and latest DAG Run");

		// Each collect method builds its own stateful generator over the same catalogModel and IRI
		// base.
		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());

		List<DirectedAcyclicGraphModel> allDags = api.getAllDags();

		allDags.forEach(dagModel -> {
			String dagId = dagModel.getDagId();

			DirectedAcyclicGraph directedAcyclicGraph = this.generateDirectedAcyclicGraph(generator, config, dagId,
					mintFactory);

			// Attributes are set on the wrapper before addToCatalog. addToCatalog yields the
			// resource that the timestamps, tags, owners and links below attach to.
			directedAcyclicGraph.fileLocation(dagModel.getFileLocation())
					.timetableDescription(dagModel.getTimetableDescription()).isActive(dagModel.getIsActive())
					.isPaused(dagModel.getIsPaused()).isSubdag(dagModel.getIsSubdag()).rootDagId(dagModel.getRootDagId())
					.hasImportErrors(dagModel.getHasImportErrors())
					.hasTaskConcurrencyLimits(dagModel.getHasTaskConcurrencyLimits())
					.maxActiveRuns(dagModel.getMaxActiveRuns()).maxActiveTasks(dagModel.getMaxActiveTasks())
					.localId(dagId).title(dagModel.getDagDisplayName()).description(dagModel.getDescription());
			Resource dagResource = addToCatalog(directedAcyclicGraph);
			// Each timestamp string goes through getNullableZonedDateTime, so a missing or
			// unparsable value reaches the helper as null.
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.lastParsedTime,
					getNullableZonedDateTime(dagModel.getLastParsedTime()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.lastPickled,
					getNullableZonedDateTime(dagModel.getLastPickled()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.lastExpired,
					getNullableZonedDateTime(dagModel.getLastExpired()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.nextDagrun,
					getNullableZonedDateTime(dagModel.getNextDagRun()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.nextDagrunCreateAfter,
					getNullableZonedDateTime(dagModel.getNextDagRunCreateAfter()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.nextDagrunDataIntervalStart,
					getNullableZonedDateTime(dagModel.getNextDagRunDataIntervalStart()));
			addNullableZonedDateTimeLiteralToModel(dagResource, AirflowKosTerms.nextDagrunDataIntervalEnd,
					getNullableZonedDateTime(dagModel.getNextDagRunDataIntervalEnd()));

			// Add Tags (if any)
			addTags(config, dagModel.getAirflowTags().stream().map(AirflowTag::getName).toList(), dagResource,
					mintFactory);

			// Add Ownership (if any).
			dagModel.getOwners().forEach(owner -> addOwner(dagResource, owner));

			// Retrieve Source Code
			collectSourceCode(api, dagModel, directedAcyclicGraph.getWrappedResource());

			// Retrieve DAG Statistics
			collectDagStatistics(api, dagId, directedAcyclicGraph.getWrappedResource());

			// Root DAG Id for Sub-DAG
			String rootDagId = dagModel.getRootDagId();
			// A sub-DAG produces a hasSubdag link from its root DAG. The root resource is
			// generated from its id alone, so the link holds even when the root DAG is processed
			// later or not at all.
			if (StringUtils.isNotBlank(rootDagId)) {
				Resource rootDagResource = generateDirectedAcyclicGraph(generator, config, rootDagId, mintFactory)
						.getWrappedResource();
				catalogModel.add(rootDagResource, AirflowKosTerms.hasSubdag, directedAcyclicGraph.getWrappedResource());
			}

			// Collect Tasks
			collectTasks(config, api, dagId, directedAcyclicGraph.getWrappedResource(), mintFactory);
			// Collect latest DAG Run
			collectDagRun(config, api, dagId, directedAcyclicGraph.getWrappedResource(), dagDagRunMap, mintFactory);
		});
	}

	/**
	 * Adds the four total counts as integer literals. It does nothing when the API returns no
	 * statistics.
	 */
	private void collectDagStatistics(AirflowApi api, String dagId, Resource wrappedResource) {
		DagStatsModel dagStats = api.getDagStats(dagId);
		if (dagStats != null) {
			addNullableIntLiteralToModel(wrappedResource, AirflowKosTerms.successfulCount,
					dagStats.getTotalSuccessCount());
			addNullableIntLiteralToModel(wrappedResource, AirflowKosTerms.failedCount, dagStats.getTotalFailureCount());
			addNullableIntLiteralToModel(wrappedResource, AirflowKosTerms.runningCount, dagStats.getTotalRunningCount());
			addNullableIntLiteralToModel(wrappedResource, AirflowKosTerms.queuedCount, dagStats.getTotalQueuedCount());
		}
	}

	/**
	 * Airflow 3 looks up source code by DAG id, while earlier versions use the DAG's file token.
	 */
	private void collectSourceCode(AirflowApi api, DirectedAcyclicGraphModel dagModel, Resource wrappedResource) {
		String sourceCodeIdentifier = api.isV3() ? dagModel.getDagId() : dagModel.getFileToken();
		String sourceCode = api.getDagSourceCode(sourceCodeIdentifier);
		// A null, empty or whitespace-only source is not stored.
		if (StringUtils.isNotBlank(sourceCode)) {
			addNullableStringLiteralToModel(wrappedResource, AirflowKosTerms.sourceCode, sourceCode);
		}
	}

	/**
	 * Catalogues only the latest run of the DAG. It links the run to its DAG and records the run
	 * id in dagDagRunMap for the dataset phase.
	 */
	private void collectDagRun(AirflowCollectorConfig config, AirflowApi api, String dagId, Resource dagResource,
			HashMap<String, String> dagDagRunMap, MintFactory mintFactory) {
		DirectedAcyclicGraphRunModel latestDagRunModel = api.getLatestDagRun(dagId);

		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());

		// When a DAG has no run, nothing goes into dagDagRunMap. The DAG's datasets are then left
		// out of any derivation.
		if (latestDagRunModel != null) {
			String dagRunId = latestDagRunModel.getDagRunId();

			getEventReporter()
					.reportStatusUpdateInfo("Harvesting latest DAG Run for [%s] DAG with run id [%s]".formatted(dagId, dagRunId));

			DirectedAcyclicGraphRun dagRun = generateDirectedAcyclicGraphRun(generator, config, dagId, dagRunId, mintFactory);

			// localId and title both use getDagRunId, so they are the DAG id and run id joined by
			// a dot. dagRunId holds the raw run id.
			dagRun.dagRunId(dagRunId).externalTrigger(latestDagRunModel.getExternalTrigger())
					.runConfiguration(latestDagRunModel.getConfJson()).localId(getDagRunId(latestDagRunModel))
					.title(getDagRunId(latestDagRunModel))
					.description(latestDagRunModel.getNote());
			Resource dagRunResource = addToCatalog(dagRun);

			// Later runs of the same DAG id would replace this entry, but the map keeps only one
			// run per DAG.
			dagDagRunMap.put(dagId, dagRunId);

			// The run is tied to its DAG through prov:wasAssociatedWith, not through an
			// Airflow-specific property.
			catalogModel.add(dagRunResource, PROV.wasAssociatedWith, dagResource);
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.runStartDate,
					getNullableZonedDateTime(latestDagRunModel.getStartDate()));
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.runEndDate,
					getNullableZonedDateTime(latestDagRunModel.getEndDate()));
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.dataIntervalStart,
					getNullableZonedDateTime(latestDagRunModel.getDataIntervalStart()));
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.dataIntervalEnd,
					getNullableZonedDateTime(latestDagRunModel.getDataIntervalEnd()));
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.lastSchedulingDecision,
					getNullableZonedDateTime(latestDagRunModel.getLastSchedulingDecision()));
			addNullableZonedDateTimeLiteralToModel(dagRunResource, AirflowKosTerms.logicalDate,
					getNullableZonedDateTime(latestDagRunModel.getLogicalDate()));

			// Add Status and Run Type
			addNullableResourceToModel(dagRunResource, AirflowKosTerms.hasRunState,
					DagRunStateType.getResourceForType(latestDagRunModel.getState()));
			// The state and run-type values are mapped to ontology resources by their enum
			// helpers, and those results go to the nullable helper.
			addNullableResourceToModel(dagRunResource, AirflowKosTerms.hasRunType,
					DagRunType.getResourceForType(latestDagRunModel.getRunType()));

			// Task instances are harvested only for this latest run.
			catalogTaskInstances(config, api, dagId, dagRunId, mintFactory);
		}
	}

	/**
	 * Catalogues every task of one DAG with its attributes, owner, trigger and weight rules,
	 * template fields and downstream links, and links the DAG to each task through containsTask.
	 */
	private void collectTasks(AirflowCollectorConfig config, AirflowApi api, String dagId, Resource dagResource,
			MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Harvesting tasks for [%s] DAG id".formatted(dagId));

		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());
		List<DagTaskModel> tasks = api.getDagTasks(dagId);
		tasks.forEach(taskModel -> {
			// Null entries in the task list are skipped.
			if (taskModel != null) {
				AirflowTask task = generateAirflowTask(generator, config, dagId, taskModel.getTaskId(), mintFactory);

				task.isMapped(taskModel.getIsMapped()).dependsOnPast(taskModel.getDependsOnPast())
						.operatorName(taskModel.getOperatorName()).waitForDownstream(taskModel.getWaitForDownstream())
						.priorityWeight(taskModel.getPriorityWeight()).title(taskModel.getTaskDisplayName())
						.localId(taskModel.getTaskId());

				Resource taskResource = addToCatalog(task);

				catalogModel.add(dagResource, AirflowKosTerms.containsTask, taskResource);
				// A task has at most one owner string, and a blank one is ignored inside addOwner.
				addOwner(taskResource, taskModel.getOwner());

				addNullableResourceToModel(taskResource, AirflowKosTerms.hasTaskTriggerRule,
						TaskTriggerRuleType.getResourceForType(taskModel.getTriggerRule()));
				addNullableResourceToModel(taskResource, AirflowKosTerms.hasTaskWeightRule,
						TaskWeightRuleType.getResourceForType(taskModel.getWeightRule()));

				// Template fields become one comma-separated literal, for example ["sql",
				// "params"] becomes "sql, params". A null or empty list adds nothing.
				if (taskModel.getTemplateFields() != null && !taskModel.getTemplateFields().isEmpty()) {
					String templateFields = String.join(", ", taskModel.getTemplateFields());
					addNullableStringLiteralToModel(taskResource, AirflowKosTerms.templateFields, templateFields);
				}

				// Each downstream task resource is generated from its DAG id and task id. The link
				// can therefore exist before that task's own attributes are catalogued on its own
				// pass through this loop.
				taskModel.getDownstreamTaskIds().forEach(downstreamTaskId -> {
					Resource downstreamTaskResource = generateAirflowTask(generator, config, dagId, downstreamTaskId,
							mintFactory).getWrappedResource();
					catalogModel.add(taskResource, AirflowKosTerms.hasDownstreamTask, downstreamTaskResource);
				});
			}
		});
	}

	/**
	 * Catalogues the task instances of one DAG run and links each one to its run and its task.
	 */
	private void catalogTaskInstances(AirflowCollectorConfig config, AirflowApi api, String dagId, String dagRunId,
			MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo(
				"Harvesting task instances for DAG [%s] and DAG Run [%s]".formatted(dagId, dagRunId));

		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());

		List<DagTaskInstanceModel> taskInstances = api.getTaskInstances(dagId, dagRunId);

		taskInstances.forEach(taskInstanceModel -> {
			if (taskInstanceModel != null) {
				// The task and run resources are generated again from their ids rather than passed
				// in, with the same parameters used when they were catalogued.
				Resource taskResource = generateAirflowTask(generator, config, dagId, taskInstanceModel.getTaskId(),
						mintFactory).getWrappedResource();

				Resource dagRunResource = generateDirectedAcyclicGraphRun(generator, config, dagId, dagRunId,
						mintFactory).getWrappedResource();

				// Fall back to the run-after time when no execution date is present
				String executionIdentifier = taskInstanceModel.getExecutionDate() != null ? taskInstanceModel.getExecutionDate() : taskInstanceModel.getRunAfter();
				// The fallback identifier also feeds the IRI parameters, so an instance with no
				// execution date is identified by its run-after value.
				AirflowTaskInstance taskInstance = generateAirflowTaskInstance(generator, config, dagId,
						taskInstanceModel.getTaskId(), executionIdentifier , mintFactory);

				taskInstance.taskInstanceMaxTries(taskInstanceModel.getMaxTries())
						.taskInstanceMapIndex(taskInstanceModel.getMapIndex())
						.taskInstancePriorityWeight(taskInstanceModel.getPriorityWeight())
						.taskInstanceTryNumber(taskInstanceModel.getTryNumber()).hostname(taskInstanceModel.getHostname())
						.unixname(taskInstanceModel.getUnixname());

				// Trigger and triggerer-job attributes are set only when those nested objects are
				// present.
				if (taskInstanceModel.getTrigger() != null) {
					taskInstance.triggerId(taskInstanceModel.getTrigger().getId())
							.triggerClassPath(taskInstanceModel.getTrigger().getClasspath());
				}

				if (taskInstanceModel.getTriggererJob() != null) {
					taskInstance.triggererJobId(taskInstanceModel.getTriggererJob().getId())
							.triggererJobState(taskInstanceModel.getTriggererJob().getState())
							.triggererJobExecutorClass(taskInstanceModel.getTriggererJob().getExecutorClass())
							.triggererJobType(taskInstanceModel.getTriggererJob().getJobType());
				}

				// localId and title are the DAG id, task id and execution identifier joined by
				// dots, for example "etl", "load" and X give "etl.load.X".
				taskInstance.description(taskInstanceModel.getNote())
						.localId(dagId + "." + taskInstanceModel.getTaskId() + "." + executionIdentifier)
						.title(dagId + "." + taskInstanceModel.getTaskId() + "." + executionIdentifier);

				Resource taskInstanceResource = addToCatalog(taskInstance);

				addNullableZonedDateTimeLiteralToModel(taskInstanceResource,
						AirflowKosTerms.taskInstanceStartDate, getNullableZonedDateTime(taskInstanceModel.getStartDate()));
				addNullableZonedDateTimeLiteralToModel(taskInstanceResource,
						AirflowKosTerms.taskInstanceEndDate, getNullableZonedDateTime(taskInstanceModel.getEndDate()));
				// The execution-date literal uses the raw execution date, not the run-after
				// fallback, so it is absent when the fallback was used.
				addNullableZonedDateTimeLiteralToModel(taskInstanceResource,
						AirflowKosTerms.taskInstanceExecutionDate,
						getNullableZonedDateTime(taskInstanceModel.getExecutionDate()));
				addNullableZonedDateTimeLiteralToModel(taskInstanceResource,
						AirflowKosTerms.taskInstanceQueuedWhen,
						getNullableZonedDateTime(taskInstanceModel.getQueuedWhen()));
				addNullableResourceToModel(taskInstanceResource, AirflowKosTerms.hasTaskInstanceState,
						TaskInstanceStateType.getResourceForType(taskInstanceModel.getState()));

				// runWithin ties the instance to its run, and prov:wasAssociatedWith ties it to
				// its task definition.
				catalogModel.add(taskInstanceResource, AirflowKosTerms.runWithin, dagRunResource);
				catalogModel.add(taskInstanceResource, PROV.wasAssociatedWith, taskResource);
			}
		});
	}

	/**
	 * Catalogues every dataset or asset with its extras and its producer and consumer links. While
	 * doing so it builds the per-run derivation map, then writes the derivations once all datasets
	 * are processed.
	 */
	private void collectDatasets(AirflowCollectorConfig config, AirflowApi api, Map<String, String> dagDagRunMap,
			MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Harvesting Datasets");

		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());

		// Derivations keyed by DAG id and DAG Run id
		HashMap<Map.Entry<String, String>, DatasetDerivation> derivationMap = new HashMap<>();

		// Null entries in the returned list are skipped below.
		List<SetModel> allDatasets = api.getAllDatasets();
		allDatasets.forEach(setModel -> {
			if (setModel != null) {
				// The numeric id becomes a string for minting. api.isV3() decides whether an asset
				// or a dataset resource is generated.
				AirflowSet airflowSet = generateAirflowSet(generator, config, String.valueOf(setModel.getId()), api.isV3(), mintFactory);
				// A null name falls back to the dataset URI for the title.
				String title = setModel.getName() != null ? setModel.getName() : setModel.getUri();
				airflowSet.datasetId(setModel.getId()).datasetUri(setModel.getUri())
						.localId(String.valueOf(setModel.getId())).title(title);
				Resource setResource = addToCatalog(airflowSet);

				addNullableZonedDateTimeLiteralToModel(setResource, KosTerms.created,
						getNullableZonedDateTime(setModel.getCreatedAt()));
				addNullableZonedDateTimeLiteralToModel(setResource, KosTerms.lastModified,
						getNullableZonedDateTime(setModel.getUpdatedAt()));

				// Blank extra values are dropped in addExtraDatasetPair.
				if (setModel.getExtra() != null) {
					setModel.getExtra().forEach((key, value) -> addExtraDatasetPair(key, value, airflowSet, api.isV3()));
				}

				// A producing task makes this dataset an outgoing (target) dataset of that task's
				// DAG run.
				if (setModel.getProducingTasks() != null) {
					setModel.getProducingTasks().forEach(producingTask -> {
						Resource producingTaskResource = generateAirflowTask(generator, config,
								producingTask.getDagId(), producingTask.getTaskId(), mintFactory).getWrappedResource();
						catalogModel.add(setResource, AirflowKosTerms.wasProducedBy, producingTaskResource);

						// Consider this dataset as target
						updateDatasetDerivationMap(dagDagRunMap, derivationMap, producingTask.getDagId(),
								setModel.getId(), true);
					});
				}

				// A consuming DAG makes this dataset a source dataset of that DAG's latest run.
				if (setModel.getConsumingDags() != null) {
					setModel.getConsumingDags().forEach(consumingDag -> {
						Resource consumingDagResource = generateDirectedAcyclicGraph(generator, config, consumingDag.getDagId(),
								mintFactory).getWrappedResource();
						catalogModel.add(consumingDagResource, AirflowKosTerms.consumes, setResource);

						// Use this dataset as source of data
						updateDatasetDerivationMap(dagDagRunMap, derivationMap, consumingDag.getDagId(),
								setModel.getId(), false);
					});
				}

				// Consuming tasks only get a consumes link and add nothing to the derivation map.
				if (setModel.getConsumingTasks() != null) {
					setModel.getConsumingTasks().forEach(consumingTask -> {
						Resource consumingTaskResource = generateAirflowTask(generator, config, consumingTask.getDagId(),
								consumingTask.getTaskId(), mintFactory).getWrappedResource();
						catalogModel.add(consumingTaskResource, AirflowKosTerms.consumes, setResource);
					});
				}
			}
		});

		// Derivations are written only after every dataset has been seen, so each run's source and
		// outgoing lists are complete.
		collectDatasetDerivations(config, derivationMap, api.isV3(), mintFactory);
	}

	/**
	 * isOutgoing is true for datasets produced by the DAG's tasks and false for datasets the DAG
	 * consumes. For example, a DAG that produces dataset 7 and consumes dataset 3 ends with
	 * outgoing [7] and sources [3] under its single run key.
	 */
	private void updateDatasetDerivationMap(Map<String, String> dagDagRunMap,
											Map<Map.Entry<String, String>, DatasetDerivation> derivationMap,
											String dagId, Integer datasetId, boolean isOutgoing) {
		// Only DAGs whose latest run was harvested appear in dagDagRunMap. Datasets tied to a DAG
		// with no run are therefore left out of the derivations. Entries are keyed by DAG id and
		// run id, since run ids are unique per DAG only.
		String dagRunId = dagDagRunMap.get(dagId);
		if (dagRunId != null) {
			// computeIfPresent returns null when no entry exists for this DAG run. That is the
			// signal to create a new derivation below.
			DatasetDerivation datasetDerivation = derivationMap.computeIfPresent(Map.entry(dagId, dagRunId), (key, derivation) -> {
						if (isOutgoing) {
							derivation.getOutgoingDatasets().add(datasetId);
						} else {
							derivation.getSourceDatasets().add(datasetId);
						}
						return derivation;
					}
			);

			// The first dataset for a run key starts a new derivation, which stores the DAG id for
			// later resource generation.
			if (datasetDerivation == null) {
				datasetDerivation = new DatasetDerivation();
				datasetDerivation.setDagId(dagId);
				if (isOutgoing) {
					datasetDerivation.getOutgoingDatasets().add(datasetId);
				} else {
					datasetDerivation.getSourceDatasets().add(datasetId);
				}
				// Map.entry keys compare by both DAG id and run id, so later calls for the same
				// run reach the computeIfPresent branch.
				derivationMap.put(Map.entry(dagId, dagRunId), datasetDerivation);
			}
		}
	}

	/**
	 * Writes one qualified derivation per source dataset of each run and links every outgoing
	 * dataset of that run to it. For example, sources [3, 4] and outgoing [7] give two blank
	 * derivation nodes, and dataset 7 gets two sourcedDataFrom links and two qualifiedDerivation
	 * links.
	 */
	private void collectDatasetDerivations(AirflowCollectorConfig config,
										   HashMap<Map.Entry<String, String>, DatasetDerivation> derivationMap, boolean isV3,
										   MintFactory mintFactory) {
		AirflowKosTerms.StatefulGenerator generator = AirflowKosTerms.statefulGenerator(this.catalogModel,
				config.getIriBase());

		derivationMap.forEach((dagRun, datasetDerivation) -> {
			Resource dagRunResource = generateDirectedAcyclicGraphRun(generator, config, datasetDerivation.getDagId(),
					dagRun.getValue(), mintFactory).getWrappedResource();

			datasetDerivation.getSourceDatasets().forEach(incomingDatasetId -> {
				Resource sourceDataset = generateAirflowSet(generator, config, String.valueOf(incomingDatasetId),
						isV3, mintFactory).getWrappedResource();

				// A blank node is created once per source dataset and shared by all outgoing
				// datasets of the same run.
				Resource destDatasetQualifiedDerivation = catalogModel.createResource();
				catalogModel.add(destDatasetQualifiedDerivation, PROV.entity, sourceDataset);
				catalogModel.add(destDatasetQualifiedDerivation, PROV.hadActivity, dagRunResource);

				// Each outgoing dataset is regenerated from its id with the same version flag, so
				// it resolves to the resource catalogued in collectDatasets.
				datasetDerivation.getOutgoingDatasets().forEach(outgoingDatasetId -> {
					Resource targetDataset = generateAirflowSet(generator, config, String.valueOf(outgoingDatasetId),
							isV3, mintFactory).getWrappedResource();
					catalogModel.add(targetDataset, KosTerms.sourcedDataFrom, sourceDataset);
					catalogModel.add(targetDataset, PROV.qualifiedDerivation, destDatasetQualifiedDerivation);
				});
			});
		});
	}

	/**
	 * Stores one extras entry as a KeyValuePair blank node attached to the set. Entries with a
	 * blank value are skipped entirely.
	 */
	private void addExtraDatasetPair(String key, String value, AirflowSet set, boolean isV3) {
		if (StringUtils.isNotBlank(value)) {
			Resource keyValuePairResource = catalogModel.createResource();
			catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
			catalogModel.add(keyValuePairResource, KosTerms.keyValuePairKey, key);
			catalogModel.add(keyValuePairResource, KosTerms.keyValuePairValue, value);
			// Airflow 3 assets use hasExtraMetadata, and earlier datasets use hasExtraDataset.
			Property extraProperty = isV3 ? AirflowKosTerms.hasExtraMetadata : AirflowKosTerms.hasExtraDataset;
			catalogModel.add(set.getWrappedResource(), extraProperty, keyValuePairResource);
		}
	}

	/**
	 * Links a resource to an Agent identified by the owner string and reuses an agent that is
	 * already linked through hasOwner, so each owner name gets one agent. A blank owner adds
	 * nothing.
	 */
	private void addOwner(Resource resource, String owner) {
		if (StringUtils.isNotBlank(owner)) {
			// Reuse an existing owner agent with the same local id, if any
			Node ownerNodeExists = catalogModel.getGraph().find(Node.ANY, KosTerms.hasOwner.asNode(), Node.ANY)
					.mapWith(Triple::getObject).toList().stream().filter(ownerNode -> catalogModel.getGraph()
							.find(ownerNode, KosTerms.localId.asNode(), NodeFactory.createLiteralString(owner))
							.hasNext())
					.findFirst().orElse(null);

			Resource agentResource;
			// The lookup only finds agents already reachable through hasOwner with a plain string
			// localId, and a new agent becomes reachable as soon as it is linked below.
			if (ownerNodeExists == null) {
				agentResource = getCatalogModel().createResource();
				getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
				addNullableStringLiteralToModel(agentResource, KosTerms.localId, owner);
				addNullableStringLiteralToModel(agentResource, KosTerms.title, owner);
			} else {
				// The existing node is wrapped as a resource of the catalog model so the same
				// agent is shared.
				agentResource = catalogModel.wrapAsResource(ownerNodeExists);
			}
			catalogModel.add(resource, KosTerms.hasOwner, agentResource);
		}
	}

	/**
	 * Mints a Tag for each tag name from the context and subcontext and links the resource to it.
	 * Each tag's catalog event is then emitted.
	 */
	private void addTags(AirflowCollectorConfig config, List<String> tags, Resource forResource,
			MintFactory mintFactory) {
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

		tags.forEach(tagValue -> {
			// Tags are minted with no parent, so only the context, subcontext and tag text go into
			// the IRI parameters.
			TagIriParameters tagIriParameters = TagIriParameters.builder().context(config.getContext())
					.subcontext(config.getSubContext()).parentId(null).tagId(tagValue).build();

			TagMint tagMint = mintFactory.getMintFor(TagIriParameters.class);
			Tag tagGenerator = generator.generateTag(tagIriParameters, tagMint);

			Resource tagResource = tagGenerator.getWrappedResource();

			// A Jena model is a set of triples, so adding the same localId and title again for a
			// tag reused by another DAG adds no duplicates.
			catalogModel.add(tagResource, KosTerms.localId, ResourceFactory.createStringLiteral(tagValue));
			catalogModel.add(tagResource, KosTerms.title, ResourceFactory.createStringLiteral(tagValue));
			catalogModel.add(forResource, KosTerms.hasTag, tagResource);

			// Emit Tag Events
			tagGenerator.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
		});
	}

	/**
	 * Generates the DAG resource from context, subcontext, base URL and DAG id. DAGs, sub-DAG
	 * roots and consuming DAGs all use this helper, so equal ids give equal IRI parameters.
	 */
	private DirectedAcyclicGraph generateDirectedAcyclicGraph(AirflowKosTerms.StatefulGenerator generator,
			AirflowCollectorConfig config, String dagId, MintFactory mintFactory) {

		DirectedAcyclicGraphIriParameters dagIriParameters = DirectedAcyclicGraphIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.dagId(dagId).build();

		DirectedAcyclicGraphMint dagMint = mintFactory.getMintFor(DirectedAcyclicGraphIriParameters.class);

		return generator.generateDirectedAcyclicGraph(dagIriParameters, dagMint);
	}

	/**
	 * Generates the DAG-run resource from the same config fields plus the DAG id and run id. The
	 * run id is raw, not dot-joined.
	 */
	private DirectedAcyclicGraphRun generateDirectedAcyclicGraphRun(AirflowKosTerms.StatefulGenerator generator,
			AirflowCollectorConfig config, String dagId, String dagRunId, MintFactory mintFactory) {

		DirectedAcyclicGraphRunIriParameters dagRunIriParameters = DirectedAcyclicGraphRunIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.dagId(dagId).dagRunId(dagRunId).build();

		DirectedAcyclicGraphRunMint dagRunMint = mintFactory.getMintFor(DirectedAcyclicGraphRunIriParameters.class);

		return generator.generateDirectedAcyclicGraphRun(dagRunIriParameters, dagRunMint);
	}

	/**
	 * Generates a task resource from the DAG id and task id. Task definitions, downstream links,
	 * task instances and dataset producers and consumers all go through it.
	 */
	private AirflowTask generateAirflowTask(AirflowKosTerms.StatefulGenerator generator, AirflowCollectorConfig config,
			String dagId, String taskId, MintFactory mintFactory) {

		AirflowTaskIriParameters taskIriParameters = AirflowTaskIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.dagId(dagId).taskId(taskId).build();

		AirflowTaskMint taskMint = mintFactory.getMintFor(AirflowTaskIriParameters.class);

		return generator.generateAirflowTask(taskIriParameters, taskMint);
	}

	/**
	 * Generates a task-instance resource. executionDate may hold the run-after fallback chosen in
	 * catalogTaskInstances.
	 */
	private AirflowTaskInstance generateAirflowTaskInstance(AirflowKosTerms.StatefulGenerator generator,
			AirflowCollectorConfig config, String dagId, String taskId, String executionDate, MintFactory mintFactory) {

		AirflowTaskInstanceIriParameters taskIriParameters = AirflowTaskInstanceIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.dagId(dagId).taskId(taskId).executionDateTime(executionDate).build();

		AirflowTaskInstanceMint taskMint = mintFactory.getMintFor(AirflowTaskInstanceIriParameters.class);

		return generator.generateAirflowTaskInstance(taskIriParameters, taskMint);
	}

	/**
	 * Chooses the resource kind by server version. The same id yields an asset for Airflow 3 and a
	 * dataset otherwise, so both phases must pass the same flag.
	 */
	private AirflowSet generateAirflowSet(AirflowKosTerms.StatefulGenerator generator,
											   AirflowCollectorConfig config, String setId, boolean isV3,
											   MintFactory mintFactory) {

		AirflowSet result;

		// Airflow 3 exposes assets, earlier versions datasets
		if (isV3) {
			result = generateAirflowAsset(generator, config, setId, mintFactory);
		} else {
			result = generateAirflowDataset(generator, config, setId, mintFactory);
		}

		return result;
	}

	/**
	 * Builds dataset IRI parameters for pre-3 servers.
	 */
	private AirflowDataset generateAirflowDataset(AirflowKosTerms.StatefulGenerator generator,
			AirflowCollectorConfig config, String setId, MintFactory mintFactory) {

		AirflowDatasetIriParameters datasetIriParameters = AirflowDatasetIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.setId(setId).build();

		AirflowDatasetMint datasetMint = mintFactory.getMintFor(AirflowDatasetIriParameters.class);

		return generator.generateAirflowDataset(datasetIriParameters, datasetMint);
	}

	/**
	 * Builds asset IRI parameters for Airflow 3 servers.
	 */
	private AirflowAsset generateAirflowAsset(AirflowKosTerms.StatefulGenerator generator,
			AirflowCollectorConfig config, String setId, MintFactory mintFactory) {

		AirflowAssetIriParameters assetIriParameters = AirflowAssetIriParameters.builder()
				.context(config.getContext()).subcontext(config.getSubContext()).baseUrl(config.getBaseUrl())
				.setId(setId).build();

		AirflowAssetMint assetMint = mintFactory.getMintFor(AirflowAssetIriParameters.class);

		return generator.generateAirflowAsset(assetIriParameters, assetMint);
	}

	/**
	 * Joins the DAG id and run id with a dot, for example "etl" and "manual_1" give
	 * "etl.manual_1".
	 */
	private String getDagRunId(DirectedAcyclicGraphRunModel darRunModel) {
		return darRunModel.getDagId() + "." + darRunModel.getDagRunId();
	}

	/**
	 * Returns null for a null input or for a string ZonedDateTime.parse rejects, such as one
	 * without a zone or offset. The failure is logged at debug level and not raised.
	 */
	private static ZonedDateTime getNullableZonedDateTime(String value) {
		ZonedDateTime zonedDateTime = null;

		try {
			zonedDateTime = (value == null ? null : ZonedDateTime.parse(value));
		} catch (DateTimeParseException dtpe) {
			log.debug("Date/time value {} could not be parsed.", value);
		}

		return zonedDateTime;
	}

	/**
	 * Category reported by the base collector.
	 */
	@Override
	protected String getCollectorCategory() {
		return "Apache Airflow";
	}

	/**
	 * Uses the shared constant so the name matches COLLECTOR_NAME.
	 */
	@Override
	protected String getCollectorName() {
		return COLLECTOR_NAME;
	}
}
