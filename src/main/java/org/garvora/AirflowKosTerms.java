/*
 * Declares the kos-airflow vocabulary as Jena constants tied to no Model, each IRI formed as NS
 * plus the field name: six classes, sixty-eight properties and thirty-six individuals for run
 * states, run types, task instance states, trigger rules and weight rules. Two enums map lowercase
 * run-state and run-type names to their individuals through getTerm. StatefulGenerator holds one
 * Model and one IRI base. For each of the six entity types, a generate method coins an IRI by
 * handing that base and the caller's parameters to the caller's mint, then wraps it with the model
 * in the matching Impl. The constructor is package-private, so statefulGenerator is the way in
 * from other packages.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.airflow.AirflowAsset;
import org.garvora.airflow.AirflowAssetImpl;
import org.garvora.airflow.AirflowAssetIriParameters;
import org.garvora.airflow.AirflowAssetMint;
import org.garvora.airflow.AirflowDataset;
import org.garvora.airflow.AirflowDatasetImpl;
import org.garvora.airflow.AirflowDatasetIriParameters;
import org.garvora.airflow.AirflowDatasetMint;
import org.garvora.airflow.AirflowTask;
import org.garvora.airflow.AirflowTaskImpl;
import org.garvora.airflow.AirflowTaskInstance;
import org.garvora.airflow.AirflowTaskInstanceImpl;
import org.garvora.airflow.AirflowTaskInstanceIriParameters;
import org.garvora.airflow.AirflowTaskInstanceMint;
import org.garvora.airflow.AirflowTaskIriParameters;
import org.garvora.airflow.AirflowTaskMint;
import org.garvora.airflow.DirectedAcyclicGraph;
import org.garvora.airflow.DirectedAcyclicGraphImpl;
import org.garvora.airflow.DirectedAcyclicGraphIriParameters;
import org.garvora.airflow.DirectedAcyclicGraphMint;
import org.garvora.airflow.DirectedAcyclicGraphRun;
import org.garvora.airflow.DirectedAcyclicGraphRunImpl;
import org.garvora.airflow.DirectedAcyclicGraphRunIriParameters;
import org.garvora.airflow.DirectedAcyclicGraphRunMint;
import org.garvora.generator.KosOntologyGeneratorBase;

/**
 * Vocabulary constants for the kos-airflow namespace, the run state and run type enums, and a
 * generator that coins IRIs through the Airflow mints and wraps them in Airflow entity objects.
 */
public class AirflowKosTerms {

	/**
	 * Every term below is concatenated onto this string, so changing NS moves all of them and the
	 * kos-airflow prefix at once; e.g. the consumes property is NS followed by consumes.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-airflow/";

	/**
	 * The kos-airflow entry reuses NS, keeping prefix and terms in step. Guava's builder keeps
	 * insertion order and throws IllegalArgumentException at build() on a repeated prefix, which
	 * would make this class fail to initialise.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-airflow", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Field names equal local names, so a name written as kos-airflow:AirflowAsset with the prefix
	 * map above expands to this same IRI. ResourceFactory binds the Resource to no Model, so any
	 * Model can use it in statements.
	 */
	public static final org.apache.jena.rdf.model.Resource AirflowAsset = ResourceFactory.createResource(NS + "AirflowAsset");
	/**
	 * Each class field here shares its name with an imported interface, e.g. AirflowDataset. Java
	 * reads a name in type position as the type, so the generator's return types are the
	 * interfaces, while AirflowDataset used as an expression is this Resource.
	 */
	public static final org.apache.jena.rdf.model.Resource AirflowDataset = ResourceFactory.createResource(NS + "AirflowDataset");
	public static final org.apache.jena.rdf.model.Resource AirflowTask = ResourceFactory.createResource(NS + "AirflowTask");
	public static final org.apache.jena.rdf.model.Resource AirflowTaskInstance = ResourceFactory.createResource(NS + "AirflowTaskInstance");
	public static final org.apache.jena.rdf.model.Resource DirectedAcyclicGraph = ResourceFactory.createResource(NS + "DirectedAcyclicGraph");
	public static final org.apache.jena.rdf.model.Resource DirectedAcyclicGraphRun = ResourceFactory.createResource(NS + "DirectedAcyclicGraphRun");

	/**
	 * ResourceFactory accepts any string, so a misspelt local name still compiles and yields a
	 * different IRI that matches no other term; keep each quoted name identical to its field name.
	 */
	public static final org.apache.jena.rdf.model.Property consumes = ResourceFactory.createProperty(NS + "consumes");
	public static final org.apache.jena.rdf.model.Property containsTask = ResourceFactory.createProperty(NS + "containsTask");
	public static final org.apache.jena.rdf.model.Property hasDownstreamTask = ResourceFactory.createProperty(NS + "hasDownstreamTask");
	public static final org.apache.jena.rdf.model.Property hasExtraDataset = ResourceFactory.createProperty(NS + "hasExtraDataset");
	public static final org.apache.jena.rdf.model.Property hasExtraMetadata = ResourceFactory.createProperty(NS + "hasExtraMetadata");
	public static final org.apache.jena.rdf.model.Property hasRunState = ResourceFactory.createProperty(NS + "hasRunState");
	public static final org.apache.jena.rdf.model.Property hasRunType = ResourceFactory.createProperty(NS + "hasRunType");
	public static final org.apache.jena.rdf.model.Property hasSubdag = ResourceFactory.createProperty(NS + "hasSubdag");
	public static final org.apache.jena.rdf.model.Property hasTaskInstanceState = ResourceFactory.createProperty(NS + "hasTaskInstanceState");
	public static final org.apache.jena.rdf.model.Property hasTaskTriggerRule = ResourceFactory.createProperty(NS + "hasTaskTriggerRule");
	public static final org.apache.jena.rdf.model.Property hasTaskWeightRule = ResourceFactory.createProperty(NS + "hasTaskWeightRule");
	public static final org.apache.jena.rdf.model.Property runWithin = ResourceFactory.createProperty(NS + "runWithin");
	public static final org.apache.jena.rdf.model.Property wasProducedBy = ResourceFactory.createProperty(NS + "wasProducedBy");
	/**
	 * From here the remaining properties follow, again in alphabetical order, after the block that
	 * ends with wasProducedBy.
	 */
	public static final org.apache.jena.rdf.model.Property dagRunId = ResourceFactory.createProperty(NS + "dagRunId");
	public static final org.apache.jena.rdf.model.Property dataIntervalEnd = ResourceFactory.createProperty(NS + "dataIntervalEnd");
	public static final org.apache.jena.rdf.model.Property dataIntervalStart = ResourceFactory.createProperty(NS + "dataIntervalStart");
	public static final org.apache.jena.rdf.model.Property datasetId = ResourceFactory.createProperty(NS + "datasetId");
	public static final org.apache.jena.rdf.model.Property datasetUri = ResourceFactory.createProperty(NS + "datasetUri");
	public static final org.apache.jena.rdf.model.Property dependsOnPast = ResourceFactory.createProperty(NS + "dependsOnPast");
	public static final org.apache.jena.rdf.model.Property externalTrigger = ResourceFactory.createProperty(NS + "externalTrigger");
	public static final org.apache.jena.rdf.model.Property failedCount = ResourceFactory.createProperty(NS + "failedCount");
	public static final org.apache.jena.rdf.model.Property fileLocation = ResourceFactory.createProperty(NS + "fileLocation");
	public static final org.apache.jena.rdf.model.Property hasImportErrors = ResourceFactory.createProperty(NS + "hasImportErrors");
	public static final org.apache.jena.rdf.model.Property hasTaskConcurrencyLimits = ResourceFactory.createProperty(NS + "hasTaskConcurrencyLimits");
	public static final org.apache.jena.rdf.model.Property hostname = ResourceFactory.createProperty(NS + "hostname");
	public static final org.apache.jena.rdf.model.Property isActive = ResourceFactory.createProperty(NS + "isActive");
	public static final org.apache.jena.rdf.model.Property isMapped = ResourceFactory.createProperty(NS + "isMapped");
	public static final org.apache.jena.rdf.model.Property isPaused = ResourceFactory.createProperty(NS + "isPaused");
	public static final org.apache.jena.rdf.model.Property isSubdag = ResourceFactory.createProperty(NS + "isSubdag");
	public static final org.apache.jena.rdf.model.Property lastExpired = ResourceFactory.createProperty(NS + "lastExpired");
	public static final org.apache.jena.rdf.model.Property lastParsedTime = ResourceFactory.createProperty(NS + "lastParsedTime");
	public static final org.apache.jena.rdf.model.Property lastPickled = ResourceFactory.createProperty(NS + "lastPickled");
	public static final org.apache.jena.rdf.model.Property lastSchedulingDecision = ResourceFactory.createProperty(NS + "lastSchedulingDecision");
	public static final org.apache.jena.rdf.model.Property logicalDate = ResourceFactory.createProperty(NS + "logicalDate");
	public static final org.apache.jena.rdf.model.Property maxActiveRuns = ResourceFactory.createProperty(NS + "maxActiveRuns");
	public static final org.apache.jena.rdf.model.Property maxActiveTasks = ResourceFactory.createProperty(NS + "maxActiveTasks");
	/**
	 * nextDagrun is a complete IRI of its own; the three longer nextDagrun names below are
	 * distinct terms, not parts of it.
	 */
	public static final org.apache.jena.rdf.model.Property nextDagrun = ResourceFactory.createProperty(NS + "nextDagrun");
	public static final org.apache.jena.rdf.model.Property nextDagrunCreateAfter = ResourceFactory.createProperty(NS + "nextDagrunCreateAfter");
	public static final org.apache.jena.rdf.model.Property nextDagrunDataIntervalEnd = ResourceFactory.createProperty(NS + "nextDagrunDataIntervalEnd");
	public static final org.apache.jena.rdf.model.Property nextDagrunDataIntervalStart = ResourceFactory.createProperty(NS + "nextDagrunDataIntervalStart");
	public static final org.apache.jena.rdf.model.Property operatorName = ResourceFactory.createProperty(NS + "operatorName");
	public static final org.apache.jena.rdf.model.Property priorityWeight = ResourceFactory.createProperty(NS + "priorityWeight");
	public static final org.apache.jena.rdf.model.Property queuedCount = ResourceFactory.createProperty(NS + "queuedCount");
	public static final org.apache.jena.rdf.model.Property rootDagId = ResourceFactory.createProperty(NS + "rootDagId");
	public static final org.apache.jena.rdf.model.Property runConfiguration = ResourceFactory.createProperty(NS + "runConfiguration");
	public static final org.apache.jena.rdf.model.Property runEndDate = ResourceFactory.createProperty(NS + "runEndDate");
	public static final org.apache.jena.rdf.model.Property runStartDate = ResourceFactory.createProperty(NS + "runStartDate");
	public static final org.apache.jena.rdf.model.Property runningCount = ResourceFactory.createProperty(NS + "runningCount");
	public static final org.apache.jena.rdf.model.Property sourceCode = ResourceFactory.createProperty(NS + "sourceCode");
	public static final org.apache.jena.rdf.model.Property successfulCount = ResourceFactory.createProperty(NS + "successfulCount");
	public static final org.apache.jena.rdf.model.Property taskInstanceEndDate = ResourceFactory.createProperty(NS + "taskInstanceEndDate");
	public static final org.apache.jena.rdf.model.Property taskInstanceExecutionDate = ResourceFactory.createProperty(NS + "taskInstanceExecutionDate");
	public static final org.apache.jena.rdf.model.Property taskInstanceMapIndex = ResourceFactory.createProperty(NS + "taskInstanceMapIndex");
	public static final org.apache.jena.rdf.model.Property taskInstanceMaxTries = ResourceFactory.createProperty(NS + "taskInstanceMaxTries");
	public static final org.apache.jena.rdf.model.Property taskInstancePriorityWeight = ResourceFactory.createProperty(NS + "taskInstancePriorityWeight");
	public static final org.apache.jena.rdf.model.Property taskInstanceQueuedWhen = ResourceFactory.createProperty(NS + "taskInstanceQueuedWhen");
	public static final org.apache.jena.rdf.model.Property taskInstanceStartDate = ResourceFactory.createProperty(NS + "taskInstanceStartDate");
	public static final org.apache.jena.rdf.model.Property taskInstanceTryNumber = ResourceFactory.createProperty(NS + "taskInstanceTryNumber");
	public static final org.apache.jena.rdf.model.Property templateFields = ResourceFactory.createProperty(NS + "templateFields");
	public static final org.apache.jena.rdf.model.Property timetableDescription = ResourceFactory.createProperty(NS + "timetableDescription");
	public static final org.apache.jena.rdf.model.Property triggerClassPath = ResourceFactory.createProperty(NS + "triggerClassPath");
	public static final org.apache.jena.rdf.model.Property triggerId = ResourceFactory.createProperty(NS + "triggerId");
	public static final org.apache.jena.rdf.model.Property triggererJobExecutorClass = ResourceFactory.createProperty(NS + "triggererJobExecutorClass");
	public static final org.apache.jena.rdf.model.Property triggererJobId = ResourceFactory.createProperty(NS + "triggererJobId");
	public static final org.apache.jena.rdf.model.Property triggererJobState = ResourceFactory.createProperty(NS + "triggererJobState");
	public static final org.apache.jena.rdf.model.Property triggererJobType = ResourceFactory.createProperty(NS + "triggererJobType");
	public static final org.apache.jena.rdf.model.Property unixname = ResourceFactory.createProperty(NS + "unixname");
	public static final org.apache.jena.rdf.model.Property waitForDownstream = ResourceFactory.createProperty(NS + "waitForDownstream");

	/**
	 * Individuals of the run state, run type, task instance state, trigger rule and weight rule
	 * classes; the api.model enums map Airflow's values onto them.
	 */
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_STATE_FAILED = ResourceFactory.createResource(NS + "DAG_RUN_STATE_FAILED");
	/**
	 * Each run-state individual's local name is DAG_RUN_STATE_ plus the uppercase form of a
	 * DirectedAcyclicGraphRunStateEnum constant, e.g. failed and DAG_RUN_STATE_FAILED; a state
	 * added here has no enum constant until one is written.
	 */
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_STATE_QUEUED = ResourceFactory.createResource(NS + "DAG_RUN_STATE_QUEUED");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_STATE_RUNNING = ResourceFactory.createResource(NS + "DAG_RUN_STATE_RUNNING");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_STATE_SUCCESS = ResourceFactory.createResource(NS + "DAG_RUN_STATE_SUCCESS");
	/**
	 * Run-type individuals are DAG_RUN_TYPE_ plus the uppercased run-type constant;
	 * ASSET_TRIGGERED and DATASET_TRIGGERED are distinct IRIs, and the run-type enum keeps one
	 * constant for each.
	 */
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_TYPE_ASSET_TRIGGERED = ResourceFactory.createResource(NS + "DAG_RUN_TYPE_ASSET_TRIGGERED");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_TYPE_BACKFILL = ResourceFactory.createResource(NS + "DAG_RUN_TYPE_BACKFILL");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_TYPE_DATASET_TRIGGERED = ResourceFactory.createResource(NS + "DAG_RUN_TYPE_DATASET_TRIGGERED");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_TYPE_MANUAL = ResourceFactory.createResource(NS + "DAG_RUN_TYPE_MANUAL");
	public static final org.apache.jena.rdf.model.Resource DAG_RUN_TYPE_SCHEDULED = ResourceFactory.createResource(NS + "DAG_RUN_TYPE_SCHEDULED");
	/**
	 * Task instance states, trigger rules and weight rules use the same NS-plus-name pattern with
	 * their own uppercase prefixes; neither enum in this class refers to them, so this class holds
	 * no name-to-term mapping for them.
	 */
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_DEFERRED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_DEFERRED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_FAILED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_FAILED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_QUEUED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_QUEUED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_REMOVED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_REMOVED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_RESTARTING = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_RESTARTING");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_RUNNING = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_RUNNING");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_SCHEDULED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_SCHEDULED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_SKIPPED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_SKIPPED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_SUCCESS = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_SUCCESS");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_UPSTREAM_FAILED = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_UPSTREAM_FAILED");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_UP_FOR_RESCHEDULE = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_UP_FOR_RESCHEDULE");
	public static final org.apache.jena.rdf.model.Resource TASK_INSTANCE_STATE_UP_FOR_RETRY = ResourceFactory.createResource(NS + "TASK_INSTANCE_STATE_UP_FOR_RETRY");
	/**
	 * Trigger-rule local names are TASK_TRIGGER_RULE_ plus the rule name, e.g.
	 * TASK_TRIGGER_RULE_ALL_SUCCESS.
	 */
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALL_DONE = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALL_DONE");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALL_DONE_SETUP_SUCCESS = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALL_DONE_SETUP_SUCCESS");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALL_FAILED = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALL_FAILED");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALL_SKIPPED = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALL_SKIPPED");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALL_SUCCESS = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALL_SUCCESS");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ALWAYS = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ALWAYS");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_NONE_FAILED = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_NONE_FAILED");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_NONE_FAILED_MIN_ONE_SUCCESS = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_NONE_FAILED_MIN_ONE_SUCCESS");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_NONE_SKIPPED = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_NONE_SKIPPED");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ONE_DONE = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ONE_DONE");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ONE_FAILED = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ONE_FAILED");
	public static final org.apache.jena.rdf.model.Resource TASK_TRIGGER_RULE_ONE_SUCCESS = ResourceFactory.createResource(NS + "TASK_TRIGGER_RULE_ONE_SUCCESS");
	public static final org.apache.jena.rdf.model.Resource TASK_WEIGHT_RULE_ABSOLUTE = ResourceFactory.createResource(NS + "TASK_WEIGHT_RULE_ABSOLUTE");
	public static final org.apache.jena.rdf.model.Resource TASK_WEIGHT_RULE_DOWNSTREAM = ResourceFactory.createResource(NS + "TASK_WEIGHT_RULE_DOWNSTREAM");
	public static final org.apache.jena.rdf.model.Resource TASK_WEIGHT_RULE_UPSTREAM = ResourceFactory.createResource(NS + "TASK_WEIGHT_RULE_UPSTREAM");

	/**
	 * Each call returns a new generator; generators built on the same model share it by reference,
	 * while each keeps its own IRI base.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * The run states a DirectedAcyclicGraphRun may reference.
	 */
	public enum DirectedAcyclicGraphRunStateEnum implements KosTermEnum {

		/**
		 * Constant names are lowercase and carry no separate label, so toString() gives the name
		 * itself. Strings resolve through the built-in valueOf: valueOf("failed") gives failed,
		 * while valueOf("FAILED") throws IllegalArgumentException and a null name throws
		 * NullPointerException, unlike the null-returning lookup in AWSLakeFormationKosTerms.
		 */
		failed(DAG_RUN_STATE_FAILED),
		queued(DAG_RUN_STATE_QUEUED),
		running(DAG_RUN_STATE_RUNNING),
		success(DAG_RUN_STATE_SUCCESS);

		/**
		 * Fixed per constant at construction; the enum has no TYPE_TERM, so the class of these
		 * individuals cannot be reached from it.
		 */
		private final Resource term;

		DirectedAcyclicGraphRunStateEnum(Resource term) {
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}
	}

	/**
	 * The run types a DirectedAcyclicGraphRun may reference.
	 */
	public enum DirectedAcyclicGraphRunTypeEnum implements KosTermEnum {

		/**
		 * Names keep their underscores, so valueOf("asset_triggered") resolves, while
		 * "asset-triggered" or "ASSET_TRIGGERED" makes valueOf throw IllegalArgumentException; the
		 * matching individual is DAG_RUN_TYPE_ plus the uppercased name.
		 */
		asset_triggered(DAG_RUN_TYPE_ASSET_TRIGGERED),
		backfill(DAG_RUN_TYPE_BACKFILL),
		dataset_triggered(DAG_RUN_TYPE_DATASET_TRIGGERED),
		manual(DAG_RUN_TYPE_MANUAL),
		scheduled(DAG_RUN_TYPE_SCHEDULED);

		/**
		 * Fixed per constant; getTerm returns this one shared Resource, so equal constants always
		 * yield the same term.
		 */
		private final Resource term;

		DirectedAcyclicGraphRunTypeEnum(Resource term) {
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}
	}

	/**
	 * Builds its wrappers on the model; every IRI comes from the mint handed in, with this
	 * generator's IRI base.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Neither field changes after construction, so every wrapper one generator makes is built
		 * on the same model and coined against the same base.
		 */
		private final Model model;
		/**
		 * Passed unchanged to each mint; how it joins the parameters is decided by the mint.
		 */
		private final String iriBase;

		/**
		 * Package-private; other packages obtain a generator from statefulGenerator.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * Unlike the generators in AWSKosTerms and AWSLakeFormationKosTerms, this one has no
		 * separate coin method, so the coined IRI is reachable only through the returned wrapper.
		 * The mint runs first; if it throws, no AirflowAssetImpl is built.
		 */
		public AirflowAsset generateAirflowAsset(AirflowAssetIriParameters parameters, AirflowAssetMint mint) {
			return new AirflowAssetImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Same coin-then-wrap order; each entity type takes its own mint and parameter types, so
		 * the compiler rejects a mint meant for another entity.
		 */
		public AirflowDataset generateAirflowDataset(AirflowDatasetIriParameters parameters, AirflowDatasetMint mint) {
			return new AirflowDatasetImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Same pattern with the task mint; the wrapper gets this generator's model.
		 */
		public AirflowTask generateAirflowTask(AirflowTaskIriParameters parameters, AirflowTaskMint mint) {
			return new AirflowTaskImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Same pattern with the task instance mint and parameters.
		 */
		public AirflowTaskInstance generateAirflowTaskInstance(AirflowTaskInstanceIriParameters parameters, AirflowTaskInstanceMint mint) {
			return new AirflowTaskInstanceImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Same pattern for a graph; the mint sees the same IRI base as for every other entity type
		 * here.
		 */
		public DirectedAcyclicGraph generateDirectedAcyclicGraph(DirectedAcyclicGraphIriParameters parameters, DirectedAcyclicGraphMint mint) {
			return new DirectedAcyclicGraphImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Same pattern for a graph run; coining and wrapping happen in one call, as in the other
		 * generate methods.
		 */
		public DirectedAcyclicGraphRun generateDirectedAcyclicGraphRun(DirectedAcyclicGraphRunIriParameters parameters, DirectedAcyclicGraphRunMint mint) {
			return new DirectedAcyclicGraphRunImpl(model, mint.coinIri(iriBase, parameters));
		}
	}
}
