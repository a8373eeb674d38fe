/*
 * Declares one RDF namespace as fixed Jena terms, a prefix-to-namespace map that includes it, and
 * a generator that turns per-type IRI parameters into wrapper objects for five resource kinds plus
 * database tables. Every term is NS followed by a local name equal to its Java field name, and
 * building one adds nothing to any model. A generator comes from either statefulGenerator factory,
 * which fixes a model or a sink and an IRI base for its lifetime. Each generate method passes the
 * parameters and that base to the caller's mint, then wraps the coined IRI in the implementation
 * bound to the fixed backing.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableImpl;
import org.garvora.sink.TripleSink;
import org.garvora.sqlserver.SqlServerAgentJob;
import org.garvora.sqlserver.SqlServerAgentJobImpl;
import org.garvora.sqlserver.SqlServerAgentJobIriParameters;
import org.garvora.sqlserver.SqlServerAgentJobMint;
import org.garvora.sqlserver.SqlServerArticle;
import org.garvora.sqlserver.SqlServerArticleImpl;
import org.garvora.sqlserver.SqlServerArticleIriParameters;
import org.garvora.sqlserver.SqlServerArticleMint;
import org.garvora.sqlserver.SqlServerDatabaseTableIriParameters;
import org.garvora.sqlserver.SqlServerDatabaseTableMint;
import org.garvora.sqlserver.SqlServerJobStep;
import org.garvora.sqlserver.SqlServerJobStepImpl;
import org.garvora.sqlserver.SqlServerJobStepIriParameters;
import org.garvora.sqlserver.SqlServerJobStepMint;
import org.garvora.sqlserver.SqlServerPublication;
import org.garvora.sqlserver.SqlServerPublicationImpl;
import org.garvora.sqlserver.SqlServerPublicationIriParameters;
import org.garvora.sqlserver.SqlServerPublicationMint;
import org.garvora.sqlserver.SqlServerSubscription;
import org.garvora.sqlserver.SqlServerSubscriptionImpl;
import org.garvora.sqlserver.SqlServerSubscriptionIriParameters;
import org.garvora.sqlserver.SqlServerSubscriptionMint;

/**
 * Vocabulary constants for the kos-sqlserver namespace (agent jobs, job steps and replication),
 * the individuals of its code lists, and a generator that coins IRIs through the mints.
 */
public class SqlServerKosTerms {

	/**
	 * Every term below is built as NS plus a local name with no separator added, so the trailing
	 * slash is what divides namespace from name; without it NS + "flag" would fuse into one longer
	 * path segment. As a static final String set from a literal, NS is a compile-time constant,
	 * which Java inlines into other classes that read it, so changing it needs those classes
	 * recompiled too.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-sqlserver/";

	/**
	 * Keys are prefixes and values namespace IRIs; the kos-sqlserver entry reuses NS, so the
	 * prefix and the terms cannot drift apart. Guava's ImmutableMap keeps insertion order, rejects
	 * null keys or values, and throws IllegalArgumentException from build() on a repeated key.
	 * Because this runs in static initialization, such a failure would surface as
	 * ExceptionInInitializerError and leave the class unusable. Callers get an immutable map, and
	 * any put on it throws UnsupportedOperationException.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-sqlserver", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * These five class terms come in the same order as the generator methods below. Each field
	 * shares its simple name with an imported interface, and Java keeps the two apart by context:
	 * in a type position such as a return type the name means the interface, while in an
	 * expression it means this resource. Jena resources compare by their node, so a constant
	 * matches a resource with the same IRI read from any model.
	 */
	public static final org.apache.jena.rdf.model.Resource SqlServerAgentJob = ResourceFactory.createResource(NS + "SqlServerAgentJob");
	public static final org.apache.jena.rdf.model.Resource SqlServerJobStep = ResourceFactory.createResource(NS + "SqlServerJobStep");
	public static final org.apache.jena.rdf.model.Resource SqlServerPublication = ResourceFactory.createResource(NS + "SqlServerPublication");
	public static final org.apache.jena.rdf.model.Resource SqlServerArticle = ResourceFactory.createResource(NS + "SqlServerArticle");
	/**
	 * ResourceFactory builds free-standing resources, so declaring these terms neither needs nor
	 * changes a model; they can be used as subjects, objects or rdf:type values in any model.
	 */
	public static final org.apache.jena.rdf.model.Resource SqlServerSubscription = ResourceFactory.createResource(NS + "SqlServerSubscription");

	/**
	 * Properties are kept in case-sensitive ASCII order of local name, which is why
	 * commandExecSuccessCode sorts before commandExecutedIn ('S' before 'u') and replicaVersion
	 * before replicateDdl; keeping that order puts a duplicate next to its twin. Each field name
	 * matches its string exactly, and since the string becomes part of every written IRI, changing
	 * it makes the term stop matching data written with the old name.
	 */
	public static final org.apache.jena.rdf.model.Property activeDirectoryGuid = ResourceFactory.createProperty(NS + "activeDirectoryGuid");
	public static final org.apache.jena.rdf.model.Property additionalParameters = ResourceFactory.createProperty(NS + "additionalParameters");
	public static final org.apache.jena.rdf.model.Property allowAnonymous = ResourceFactory.createProperty(NS + "allowAnonymous");
	public static final org.apache.jena.rdf.model.Property allowDts = ResourceFactory.createProperty(NS + "allowDts");
	public static final org.apache.jena.rdf.model.Property allowInitializeFromBackup = ResourceFactory.createProperty(NS + "allowInitializeFromBackup");
	public static final org.apache.jena.rdf.model.Property allowPartitionRealignment = ResourceFactory.createProperty(NS + "allowPartitionRealignment");
	public static final org.apache.jena.rdf.model.Property allowPull = ResourceFactory.createProperty(NS + "allowPull");
	public static final org.apache.jena.rdf.model.Property allowPush = ResourceFactory.createProperty(NS + "allowPush");
	public static final org.apache.jena.rdf.model.Property allowQueuedTran = ResourceFactory.createProperty(NS + "allowQueuedTran");
	public static final org.apache.jena.rdf.model.Property allowSubscriberInitiatedSnapshot = ResourceFactory.createProperty(NS + "allowSubscriberInitiatedSnapshot");
	public static final org.apache.jena.rdf.model.Property allowSubscriptionCopy = ResourceFactory.createProperty(NS + "allowSubscriptionCopy");
	public static final org.apache.jena.rdf.model.Property allowSyncToAlternate = ResourceFactory.createProperty(NS + "allowSyncToAlternate");
	public static final org.apache.jena.rdf.model.Property allowSyncTran = ResourceFactory.createProperty(NS + "allowSyncTran");
	public static final org.apache.jena.rdf.model.Property allowWebSynchronization = ResourceFactory.createProperty(NS + "allowWebSynchronization");
	public static final org.apache.jena.rdf.model.Property alternateSnapshotFolder = ResourceFactory.createProperty(NS + "alternateSnapshotFolder");
	public static final org.apache.jena.rdf.model.Property attemptedValidate = ResourceFactory.createProperty(NS + "attemptedValidate");
	public static final org.apache.jena.rdf.model.Property autogenSyncProcs = ResourceFactory.createProperty(NS + "autogenSyncProcs");
	public static final org.apache.jena.rdf.model.Property automaticReinitializationPolicy = ResourceFactory.createProperty(NS + "automaticReinitializationPolicy");
	public static final org.apache.jena.rdf.model.Property backwardCompatibilityLevel = ResourceFactory.createProperty(NS + "backwardCompatibilityLevel");
	public static final org.apache.jena.rdf.model.Property category = ResourceFactory.createProperty(NS + "category");
	public static final org.apache.jena.rdf.model.Property centralizedConflicts = ResourceFactory.createProperty(NS + "centralizedConflicts");
	public static final org.apache.jena.rdf.model.Property cleanedupUnsentChanges = ResourceFactory.createProperty(NS + "cleanedupUnsentChanges");
	/**
	 * IRIs are compared whole, so command, commandExecSuccessCode and commandExecutedIn are three
	 * unrelated predicates; a startsWith test on NS + "command" would match all three, as it would
	 * deleteCommand's neighbours only if they shared that prefix, which they do not.
	 */
	public static final org.apache.jena.rdf.model.Property command = ResourceFactory.createProperty(NS + "command");
	public static final org.apache.jena.rdf.model.Property commandExecSuccessCode = ResourceFactory.createProperty(NS + "commandExecSuccessCode");
	public static final org.apache.jena.rdf.model.Property commandExecutedIn = ResourceFactory.createProperty(NS + "commandExecutedIn");
	public static final org.apache.jena.rdf.model.Property compressSnapshot = ResourceFactory.createProperty(NS + "compressSnapshot");
	public static final org.apache.jena.rdf.model.Property conflictRetention = ResourceFactory.createProperty(NS + "conflictRetention");
	public static final org.apache.jena.rdf.model.Property containsArticle = ResourceFactory.createProperty(NS + "containsArticle");
	public static final org.apache.jena.rdf.model.Property containsJobStep = ResourceFactory.createProperty(NS + "containsJobStep");
	public static final org.apache.jena.rdf.model.Property creationScript = ResourceFactory.createProperty(NS + "creationScript");
	public static final org.apache.jena.rdf.model.Property databaseName = ResourceFactory.createProperty(NS + "databaseName");
	public static final org.apache.jena.rdf.model.Property databaseUserName = ResourceFactory.createProperty(NS + "databaseUserName");
	public static final org.apache.jena.rdf.model.Property datasourceType = ResourceFactory.createProperty(NS + "datasourceType");
	public static final org.apache.jena.rdf.model.Property decentralizedConflicts = ResourceFactory.createProperty(NS + "decentralizedConflicts");
	public static final org.apache.jena.rdf.model.Property deleteCommand = ResourceFactory.createProperty(NS + "deleteCommand");
	public static final org.apache.jena.rdf.model.Property deliveredTo = ResourceFactory.createProperty(NS + "deliveredTo");
	public static final org.apache.jena.rdf.model.Property deliveryExecutedByDistributor = ResourceFactory.createProperty(NS + "deliveryExecutedByDistributor");
	public static final org.apache.jena.rdf.model.Property destinationObject = ResourceFactory.createProperty(NS + "destinationObject");
	public static final org.apache.jena.rdf.model.Property destinationOwner = ResourceFactory.createProperty(NS + "destinationOwner");
	public static final org.apache.jena.rdf.model.Property enabled = ResourceFactory.createProperty(NS + "enabled");
	public static final org.apache.jena.rdf.model.Property enabledForInternet = ResourceFactory.createProperty(NS + "enabledForInternet");
	public static final org.apache.jena.rdf.model.Property executesTriggerOnSnapshot = ResourceFactory.createProperty(NS + "executesTriggerOnSnapshot");
	public static final org.apache.jena.rdf.model.Property filterClause = ResourceFactory.createProperty(NS + "filterClause");
	public static final org.apache.jena.rdf.model.Property flag = ResourceFactory.createProperty(NS + "flag");
	public static final org.apache.jena.rdf.model.Property ftpAddress = ResourceFactory.createProperty(NS + "ftpAddress");
	public static final org.apache.jena.rdf.model.Property ftpLogin = ResourceFactory.createProperty(NS + "ftpLogin");
	public static final org.apache.jena.rdf.model.Property ftpPort = ResourceFactory.createProperty(NS + "ftpPort");
	public static final org.apache.jena.rdf.model.Property ftpSubdirectory = ResourceFactory.createProperty(NS + "ftpSubdirectory");
	public static final org.apache.jena.rdf.model.Property generationLevelingThreshold = ResourceFactory.createProperty(NS + "generationLevelingThreshold");
	public static final org.apache.jena.rdf.model.Property hasArticleType = ResourceFactory.createProperty(NS + "hasArticleType");
	public static final org.apache.jena.rdf.model.Property hasConflictPolicy = ResourceFactory.createProperty(NS + "hasConflictPolicy");
	public static final org.apache.jena.rdf.model.Property hasDeleteNotificationLevel = ResourceFactory.createProperty(NS + "hasDeleteNotificationLevel");
	public static final org.apache.jena.rdf.model.Property hasEmailNotificationLevel = ResourceFactory.createProperty(NS + "hasEmailNotificationLevel");
	public static final org.apache.jena.rdf.model.Property hasEventLogNotificationLevel = ResourceFactory.createProperty(NS + "hasEventLogNotificationLevel");
	public static final org.apache.jena.rdf.model.Property hasLastRunOutcome = ResourceFactory.createProperty(NS + "hasLastRunOutcome");
	public static final org.apache.jena.rdf.model.Property hasLastSyncStatus = ResourceFactory.createProperty(NS + "hasLastSyncStatus");
	public static final org.apache.jena.rdf.model.Property hasNetworkNotificationLevel = ResourceFactory.createProperty(NS + "hasNetworkNotificationLevel");
	public static final org.apache.jena.rdf.model.Property hasPageNotificationLevel = ResourceFactory.createProperty(NS + "hasPageNotificationLevel");
	public static final org.apache.jena.rdf.model.Property hasParentPublication = ResourceFactory.createProperty(NS + "hasParentPublication");
	public static final org.apache.jena.rdf.model.Property hasPreCreationCommand = ResourceFactory.createProperty(NS + "hasPreCreationCommand");
	public static final org.apache.jena.rdf.model.Property hasPublicationSyncMethod = ResourceFactory.createProperty(NS + "hasPublicationSyncMethod");
	public static final org.apache.jena.rdf.model.Property hasPublicationType = ResourceFactory.createProperty(NS + "hasPublicationType");
	public static final org.apache.jena.rdf.model.Property hasSnapshotStatus = ResourceFactory.createProperty(NS + "hasSnapshotStatus");
	/**
	 * hasStatus and status (further down) are two distinct predicates with different IRIs, and
	 * data written with one is not found by a query on the other.
	 */
	public static final org.apache.jena.rdf.model.Property hasStatus = ResourceFactory.createProperty(NS + "hasStatus");
	public static final org.apache.jena.rdf.model.Property hasSubscriberType = ResourceFactory.createProperty(NS + "hasSubscriberType");
	/**
	 * hasSubscriptionNoSyncType and hasSubscriptionSyncType differ only by the NoSync part of the
	 * name, yet are separate IRIs, just as the two code lists named after them below are separate.
	 */
	public static final org.apache.jena.rdf.model.Property hasSubscriptionNoSyncType = ResourceFactory.createProperty(NS + "hasSubscriptionNoSyncType");
	public static final org.apache.jena.rdf.model.Property hasSubscriptionSyncType = ResourceFactory.createProperty(NS + "hasSubscriptionSyncType");
	public static final org.apache.jena.rdf.model.Property hasSubscriptionType = ResourceFactory.createProperty(NS + "hasSubscriptionType");
	public static final org.apache.jena.rdf.model.Property immediateSync = ResourceFactory.createProperty(NS + "immediateSync");
	public static final org.apache.jena.rdf.model.Property immediateSyncReady = ResourceFactory.createProperty(NS + "immediateSyncReady");
	public static final org.apache.jena.rdf.model.Property independentAgent = ResourceFactory.createProperty(NS + "independentAgent");
	public static final org.apache.jena.rdf.model.Property insertCommand = ResourceFactory.createProperty(NS + "insertCommand");
	public static final org.apache.jena.rdf.model.Property isFiltered = ResourceFactory.createProperty(NS + "isFiltered");
	public static final org.apache.jena.rdf.model.Property isMergeArticle = ResourceFactory.createProperty(NS + "isMergeArticle");
	public static final org.apache.jena.rdf.model.Property isMergeSubscription = ResourceFactory.createProperty(NS + "isMergeSubscription");
	public static final org.apache.jena.rdf.model.Property lastMakegenerationDatetime = ResourceFactory.createProperty(NS + "lastMakegenerationDatetime");
	public static final org.apache.jena.rdf.model.Property lastRunDate = ResourceFactory.createProperty(NS + "lastRunDate");
	public static final org.apache.jena.rdf.model.Property lastRunDuration = ResourceFactory.createProperty(NS + "lastRunDuration");
	public static final org.apache.jena.rdf.model.Property lastRunRetries = ResourceFactory.createProperty(NS + "lastRunRetries");
	public static final org.apache.jena.rdf.model.Property lastRunTime = ResourceFactory.createProperty(NS + "lastRunTime");
	public static final org.apache.jena.rdf.model.Property lastSyncDate = ResourceFactory.createProperty(NS + "lastSyncDate");
	public static final org.apache.jena.rdf.model.Property lastUserAccess = ResourceFactory.createProperty(NS + "lastUserAccess");
	public static final org.apache.jena.rdf.model.Property lastUserUpdate = ResourceFactory.createProperty(NS + "lastUserUpdate");
	public static final org.apache.jena.rdf.model.Property lastValidated = ResourceFactory.createProperty(NS + "lastValidated");
	public static final org.apache.jena.rdf.model.Property loginName = ResourceFactory.createProperty(NS + "loginName");
	public static final org.apache.jena.rdf.model.Property loopbackDetectionSendBack = ResourceFactory.createProperty(NS + "loopbackDetectionSendBack");
	public static final org.apache.jena.rdf.model.Property maxConcurrentMerge = ResourceFactory.createProperty(NS + "maxConcurrentMerge");
	public static final org.apache.jena.rdf.model.Property onFailureAction = ResourceFactory.createProperty(NS + "onFailureAction");
	public static final org.apache.jena.rdf.model.Property onFailureGoToStep = ResourceFactory.createProperty(NS + "onFailureGoToStep");
	public static final org.apache.jena.rdf.model.Property onSuccessAction = ResourceFactory.createProperty(NS + "onSuccessAction");
	public static final org.apache.jena.rdf.model.Property onSuccessGoToStep = ResourceFactory.createProperty(NS + "onSuccessGoToStep");
	public static final org.apache.jena.rdf.model.Property options = ResourceFactory.createProperty(NS + "options");
	public static final org.apache.jena.rdf.model.Property osRunPriority = ResourceFactory.createProperty(NS + "osRunPriority");
	public static final org.apache.jena.rdf.model.Property outputFile = ResourceFactory.createProperty(NS + "outputFile");
	public static final org.apache.jena.rdf.model.Property postSnapshotScript = ResourceFactory.createProperty(NS + "postSnapshotScript");
	public static final org.apache.jena.rdf.model.Property preSnapshotScript = ResourceFactory.createProperty(NS + "preSnapshotScript");
	/**
	 * priority and osRunPriority are unrelated IRIs; the shared ending carries no link between
	 * them in this code.
	 */
	public static final org.apache.jena.rdf.model.Property priority = ResourceFactory.createProperty(NS + "priority");
	public static final org.apache.jena.rdf.model.Property proxyId = ResourceFactory.createProperty(NS + "proxyId");
	public static final org.apache.jena.rdf.model.Property publishes = ResourceFactory.createProperty(NS + "publishes");
	public static final org.apache.jena.rdf.model.Property queuedReinitialization = ResourceFactory.createProperty(NS + "queuedReinitialization");
	public static final org.apache.jena.rdf.model.Property refersTable = ResourceFactory.createProperty(NS + "refersTable");
	public static final org.apache.jena.rdf.model.Property replicaVersion = ResourceFactory.createProperty(NS + "replicaVersion");
	public static final org.apache.jena.rdf.model.Property replicateDdl = ResourceFactory.createProperty(NS + "replicateDdl");
	public static final org.apache.jena.rdf.model.Property retention = ResourceFactory.createProperty(NS + "retention");
	public static final org.apache.jena.rdf.model.Property retryAttempts = ResourceFactory.createProperty(NS + "retryAttempts");
	public static final org.apache.jena.rdf.model.Property retryInterval = ResourceFactory.createProperty(NS + "retryInterval");
	public static final org.apache.jena.rdf.model.Property sendEmailNotificationTo = ResourceFactory.createProperty(NS + "sendEmailNotificationTo");
	public static final org.apache.jena.rdf.model.Property sendNetworkNotificationTo = ResourceFactory.createProperty(NS + "sendNetworkNotificationTo");
	public static final org.apache.jena.rdf.model.Property sendPageNotificationTo = ResourceFactory.createProperty(NS + "sendPageNotificationTo");
	public static final org.apache.jena.rdf.model.Property server = ResourceFactory.createProperty(NS + "server");
	public static final org.apache.jena.rdf.model.Property snapshotInDefaultFolder = ResourceFactory.createProperty(NS + "snapshotInDefaultFolder");
	public static final org.apache.jena.rdf.model.Property sourceObject = ResourceFactory.createProperty(NS + "sourceObject");
	public static final org.apache.jena.rdf.model.Property sourceOwner = ResourceFactory.createProperty(NS + "sourceOwner");
	public static final org.apache.jena.rdf.model.Property startingJobStep = ResourceFactory.createProperty(NS + "startingJobStep");
	/**
	 * Distinct from hasStatus above; the local names differ, so so do the IRIs.
	 */
	public static final org.apache.jena.rdf.model.Property status = ResourceFactory.createProperty(NS + "status");
	public static final org.apache.jena.rdf.model.Property subscribesTo = ResourceFactory.createProperty(NS + "subscribesTo");
	public static final org.apache.jena.rdf.model.Property subsystem = ResourceFactory.createProperty(NS + "subsystem");
	public static final org.apache.jena.rdf.model.Property suppliesDataToTable = ResourceFactory.createProperty(NS + "suppliesDataToTable");
	public static final org.apache.jena.rdf.model.Property updateCommand = ResourceFactory.createProperty(NS + "updateCommand");
	public static final org.apache.jena.rdf.model.Property updateMode = ResourceFactory.createProperty(NS + "updateMode");
	public static final org.apache.jena.rdf.model.Property usesDistributionDatabase = ResourceFactory.createProperty(NS + "usesDistributionDatabase");
	/**
	 * version and replicaVersion are separate predicates with no tie between them in this code.
	 */
	public static final org.apache.jena.rdf.model.Property version = ResourceFactory.createProperty(NS + "version");
	public static final org.apache.jena.rdf.model.Property webSynchronizationUrl = ResourceFactory.createProperty(NS + "webSynchronizationUrl");

	/**
	 * The 64 individuals from here on are grouped by a shared name prefix and sorted in ASCII
	 * order like the properties. Each is only an IRI: creating it attaches no type, label or group
	 * membership, so a value's group is known here solely from its prefix, and nothing in this
	 * code stops a value from one group being used where another was meant. These four ACTION
	 * values open the list.
	 */
	public static final org.apache.jena.rdf.model.Resource ACTION_GO_TO_NEXT_STEP = ResourceFactory.createResource(NS + "ACTION_GO_TO_NEXT_STEP");
	public static final org.apache.jena.rdf.model.Resource ACTION_GO_TO_SPECIFIED_STEP = ResourceFactory.createResource(NS + "ACTION_GO_TO_SPECIFIED_STEP");
	public static final org.apache.jena.rdf.model.Resource ACTION_QUIT_WITH_FAILURE = ResourceFactory.createResource(NS + "ACTION_QUIT_WITH_FAILURE");
	public static final org.apache.jena.rdf.model.Resource ACTION_QUIT_WITH_SUCCESS = ResourceFactory.createResource(NS + "ACTION_QUIT_WITH_SUCCESS");
	/**
	 * Four pre-creation command values, one per name suffix; as with every individual here, the
	 * field name equals the local name.
	 */
	public static final org.apache.jena.rdf.model.Resource ARTICLE_PRE_CREATION_COMMAND_DELETE = ResourceFactory.createResource(NS + "ARTICLE_PRE_CREATION_COMMAND_DELETE");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_PRE_CREATION_COMMAND_DROP = ResourceFactory.createResource(NS + "ARTICLE_PRE_CREATION_COMMAND_DROP");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_PRE_CREATION_COMMAND_NONE = ResourceFactory.createResource(NS + "ARTICLE_PRE_CREATION_COMMAND_NONE");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_PRE_CREATION_COMMAND_TRUNCATE = ResourceFactory.createResource(NS + "ARTICLE_PRE_CREATION_COMMAND_TRUNCATE");
	/**
	 * Eleven article type values. A prefix test is a poor way to pick one: startsWith on NS +
	 * "ARTICLE_TYPE_LOG_BASED" matches four IRIs (LOG_BASED, LOG_BASED_MANUAL_FILTER,
	 * LOG_BASED_MANUAL_FILTER_AND_VIEW, LOG_BASED_MANUAL_VIEW), and NS +
	 * "ARTICLE_TYPE_STORED_PROCEDURE" matches two; comparing whole resources avoids this.
	 */
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_FUNCTION = ResourceFactory.createResource(NS + "ARTICLE_TYPE_FUNCTION");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_LOG_BASED = ResourceFactory.createResource(NS + "ARTICLE_TYPE_LOG_BASED");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER = ResourceFactory.createResource(NS + "ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER_AND_VIEW = ResourceFactory.createResource(NS + "ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER_AND_VIEW");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_LOG_BASED_MANUAL_VIEW = ResourceFactory.createResource(NS + "ARTICLE_TYPE_LOG_BASED_MANUAL_VIEW");
	/**
	 * SERIALIZABLE_STORED_PROCEDURE_EXECUTION and STORED_PROCEDURE_EXECUTION share a suffix but
	 * not a prefix, so they are neither nested nor equal.
	 */
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_SERIALIZABLE_STORED_PROCEDURE_EXECUTION = ResourceFactory.createResource(NS + "ARTICLE_TYPE_SERIALIZABLE_STORED_PROCEDURE_EXECUTION");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_STORED_PROCEDURE = ResourceFactory.createResource(NS + "ARTICLE_TYPE_STORED_PROCEDURE");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_STORED_PROCEDURE_EXECUTION = ResourceFactory.createResource(NS + "ARTICLE_TYPE_STORED_PROCEDURE_EXECUTION");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_SYNONYM = ResourceFactory.createResource(NS + "ARTICLE_TYPE_SYNONYM");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_TABLE = ResourceFactory.createResource(NS + "ARTICLE_TYPE_TABLE");
	public static final org.apache.jena.rdf.model.Resource ARTICLE_TYPE_VIEW = ResourceFactory.createResource(NS + "ARTICLE_TYPE_VIEW");
	/**
	 * Three conflict policy values.
	 */
	public static final org.apache.jena.rdf.model.Resource CONFLICT_POLICY_PUBLISHER_WINS = ResourceFactory.createResource(NS + "CONFLICT_POLICY_PUBLISHER_WINS");
	public static final org.apache.jena.rdf.model.Resource CONFLICT_POLICY_SUBSCRIBER_WINS = ResourceFactory.createResource(NS + "CONFLICT_POLICY_SUBSCRIBER_WINS");
	public static final org.apache.jena.rdf.model.Resource CONFLICT_POLICY_SUBSCRIPTION_REINITIALIZED = ResourceFactory.createResource(NS + "CONFLICT_POLICY_SUBSCRIPTION_REINITIALIZED");
	/**
	 * Four notification level values, one shared list that several has...NotificationLevel
	 * properties above carry in their names; this code does not bind list to property.
	 */
	public static final org.apache.jena.rdf.model.Resource NOTIFICATION_LEVEL_NEVER = ResourceFactory.createResource(NS + "NOTIFICATION_LEVEL_NEVER");
	public static final org.apache.jena.rdf.model.Resource NOTIFICATION_LEVEL_ON_JOB_COMPLETION = ResourceFactory.createResource(NS + "NOTIFICATION_LEVEL_ON_JOB_COMPLETION");
	public static final org.apache.jena.rdf.model.Resource NOTIFICATION_LEVEL_ON_JOB_FAILURE = ResourceFactory.createResource(NS + "NOTIFICATION_LEVEL_ON_JOB_FAILURE");
	public static final org.apache.jena.rdf.model.Resource NOTIFICATION_LEVEL_ON_JOB_SUCCESS = ResourceFactory.createResource(NS + "NOTIFICATION_LEVEL_ON_JOB_SUCCESS");
	/**
	 * Four synchronization method values; CONCURRENT and CONCURRENT_C are separate IRIs even
	 * though one name extends the other.
	 */
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_SYNC_METHOD_CHARACTER = ResourceFactory.createResource(NS + "PUBLICATION_SYNC_METHOD_CHARACTER");
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_SYNC_METHOD_CONCURRENT = ResourceFactory.createResource(NS + "PUBLICATION_SYNC_METHOD_CONCURRENT");
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_SYNC_METHOD_CONCURRENT_C = ResourceFactory.createResource(NS + "PUBLICATION_SYNC_METHOD_CONCURRENT_C");
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_SYNC_METHOD_NATIVE = ResourceFactory.createResource(NS + "PUBLICATION_SYNC_METHOD_NATIVE");
	/**
	 * Three publication type values.
	 */
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_TYPE_MERGE = ResourceFactory.createResource(NS + "PUBLICATION_TYPE_MERGE");
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_TYPE_SNAPSHOT = ResourceFactory.createResource(NS + "PUBLICATION_TYPE_SNAPSHOT");
	public static final org.apache.jena.rdf.model.Resource PUBLICATION_TYPE_TRANSACTIONAL = ResourceFactory.createResource(NS + "PUBLICATION_TYPE_TRANSACTIONAL");
	/**
	 * Four replication status values, held apart from the snapshot and last-sync status lists by
	 * prefix alone.
	 */
	public static final org.apache.jena.rdf.model.Resource REPLICATION_STATUS_ACTIVE = ResourceFactory.createResource(NS + "REPLICATION_STATUS_ACTIVE");
	public static final org.apache.jena.rdf.model.Resource REPLICATION_STATUS_DELETED = ResourceFactory.createResource(NS + "REPLICATION_STATUS_DELETED");
	public static final org.apache.jena.rdf.model.Resource REPLICATION_STATUS_INACTIVE = ResourceFactory.createResource(NS + "REPLICATION_STATUS_INACTIVE");
	public static final org.apache.jena.rdf.model.Resource REPLICATION_STATUS_SUBSCRIBED = ResourceFactory.createResource(NS + "REPLICATION_STATUS_SUBSCRIBED");
	/**
	 * Five run outcome values.
	 */
	public static final org.apache.jena.rdf.model.Resource RUN_OUTCOME_CANCELED = ResourceFactory.createResource(NS + "RUN_OUTCOME_CANCELED");
	public static final org.apache.jena.rdf.model.Resource RUN_OUTCOME_FAILED = ResourceFactory.createResource(NS + "RUN_OUTCOME_FAILED");
	public static final org.apache.jena.rdf.model.Resource RUN_OUTCOME_RETRY = ResourceFactory.createResource(NS + "RUN_OUTCOME_RETRY");
	public static final org.apache.jena.rdf.model.Resource RUN_OUTCOME_SUCCEEDED = ResourceFactory.createResource(NS + "RUN_OUTCOME_SUCCEEDED");
	public static final org.apache.jena.rdf.model.Resource RUN_OUTCOME_UNKNOWN = ResourceFactory.createResource(NS + "RUN_OUTCOME_UNKNOWN");
	/**
	 * Three snapshot status values; NOT_READY and READY are distinct IRIs, so a test that a name
	 * ends with READY would match both.
	 */
	public static final org.apache.jena.rdf.model.Resource SNAPSHOT_STATUS_CREATE_NEW_SNAPSHOT = ResourceFactory.createResource(NS + "SNAPSHOT_STATUS_CREATE_NEW_SNAPSHOT");
	public static final org.apache.jena.rdf.model.Resource SNAPSHOT_STATUS_NOT_READY = ResourceFactory.createResource(NS + "SNAPSHOT_STATUS_NOT_READY");
	public static final org.apache.jena.rdf.model.Resource SNAPSHOT_STATUS_READY = ResourceFactory.createResource(NS + "SNAPSHOT_STATUS_READY");
	/**
	 * SUBSCRIBER_TYPE_ANONYMOUS here and SUBSCRIPTION_TYPE_ANONYMOUS below are different IRIs
	 * despite the near-identical names; mixing them up silently yields no match.
	 */
	public static final org.apache.jena.rdf.model.Resource SUBSCRIBER_TYPE_ANONYMOUS = ResourceFactory.createResource(NS + "SUBSCRIBER_TYPE_ANONYMOUS");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIBER_TYPE_GLOBAL = ResourceFactory.createResource(NS + "SUBSCRIBER_TYPE_GLOBAL");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIBER_TYPE_LOCAL = ResourceFactory.createResource(NS + "SUBSCRIBER_TYPE_LOCAL");
	/**
	 * Seven last-sync status values, the largest group after article types.
	 * ATLEAST_ONE_JOB_EXECUTING and ATLEAST_ONE_JOB_EXECUTING_AFTER_FAILURE are separate IRIs, so
	 * a prefix test on the shorter name would match both.
	 */
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_EXECUTED = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_EXECUTED");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_SCHEDULED = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_SCHEDULED");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_WAITING = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_WAITING");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING_AFTER_FAILURE = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING_AFTER_FAILURE");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_FAILED = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_FAILED");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_STARTING = ResourceFactory.createResource(NS + "SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_STARTING");
	/**
	 * Four values whose prefix differs from the next group only by NO_;
	 * SUBSCRIPTION_NO_SYNC_TYPE_AUTOMATIC and SUBSCRIPTION_SYNC_TYPE_AUTOMATIC are different IRIs.
	 */
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_NO_SYNC_TYPE_AUTOMATIC = ResourceFactory.createResource(NS + "SUBSCRIPTION_NO_SYNC_TYPE_AUTOMATIC");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_NO_SYNC_TYPE_INIT_FROM_LSN = ResourceFactory.createResource(NS + "SUBSCRIPTION_NO_SYNC_TYPE_INIT_FROM_LSN");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_NO_SYNC_TYPE_INIT_WITH_BACKUP = ResourceFactory.createResource(NS + "SUBSCRIPTION_NO_SYNC_TYPE_INIT_WITH_BACKUP");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_NO_SYNC_TYPE_REPLICATION_SUPPORT_ONLY = ResourceFactory.createResource(NS + "SUBSCRIPTION_NO_SYNC_TYPE_REPLICATION_SUPPORT_ONLY");
	/**
	 * Two values, the smallest group.
	 */
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_SYNC_TYPE_AUTOMATIC = ResourceFactory.createResource(NS + "SUBSCRIPTION_SYNC_TYPE_AUTOMATIC");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_SYNC_TYPE_NO_SYNCHRONIZATION = ResourceFactory.createResource(NS + "SUBSCRIPTION_SYNC_TYPE_NO_SYNCHRONIZATION");
	/**
	 * Three subscription type values that close the code lists.
	 */
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_TYPE_ANONYMOUS = ResourceFactory.createResource(NS + "SUBSCRIPTION_TYPE_ANONYMOUS");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_TYPE_PULL = ResourceFactory.createResource(NS + "SUBSCRIPTION_TYPE_PULL");
	public static final org.apache.jena.rdf.model.Resource SUBSCRIPTION_TYPE_PUSH = ResourceFactory.createResource(NS + "SUBSCRIPTION_TYPE_PUSH");

	/**
	 * Produces a generator whose wrappers are all bound to the given model; iriBase is stored as
	 * is and handed unchanged to every mint call the generator makes.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Same as the model factory but binds every wrapper to the sink, leaving the generator's model
	 * field null.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Builds its wrappers on the model when it has one, otherwise on the sink; the mint alone
	 * decides the IRI layout.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Null exactly when the generator came from the sink factory; every generate method tests
		 * only this field to pick its branch, so a null model always routes to the sink.
		 */
		private final Model model;
		/**
		 * Null when a model was given; read only in the else branch of each generate method.
		 */
		private final TripleSink sink;
		/**
		 * Passed as the first argument to each mint; this class neither checks nor alters it, so
		 * an empty or malformed base reaches the mint as is.
		 */
		private final String iriBase;

		/**
		 * Package-private, so code outside the package goes through the statefulGenerator
		 * factories. The explicit null for sink is required: Java demands that every final field
		 * be assigned in each constructor.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		/**
		 * Mirror of the model constructor; model must be set to null here for the same
		 * definite-assignment rule.
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

        /**
         * Pure delegation: returns whatever the mint returns for this base and these parameters,
         * with no null or format check, and touches neither model nor sink. Note the mint takes
         * iriBase first, the reverse of this method's own argument order.
         */
        public String coinSqlServerAgentJobIri(SqlServerAgentJobIriParameters parameters, SqlServerAgentJobMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Only the chosen branch of the conditional is evaluated, so the mint runs once per call.
         * If a mint keeps state, calling coinSqlServerAgentJobIri and then this method with the
         * same parameters invokes it twice, and the two IRIs need not agree.
         */
        public SqlServerAgentJob generateSqlServerAgentJob(SqlServerAgentJobIriParameters parameters, SqlServerAgentJobMint mint) {
            return model != null
                ? new SqlServerAgentJobImpl(model, coinSqlServerAgentJobIri(parameters, mint))
                : new SqlServerAgentJobImpl(sink, coinSqlServerAgentJobIri(parameters, mint));
        }

        /**
         * Like the other coin methods, this asks the mint for a string and builds nothing; it is
         * the step every job-step generate call goes through.
         */
        public String coinSqlServerJobStepIri(SqlServerJobStepIriParameters parameters, SqlServerJobStepMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Returns the interface type, so the caller cannot tell which backing the wrapper is bound
         * to.
         */
        public SqlServerJobStep generateSqlServerJobStep(SqlServerJobStepIriParameters parameters, SqlServerJobStepMint mint) {
            return model != null
                ? new SqlServerJobStepImpl(model, coinSqlServerJobStepIri(parameters, mint))
                : new SqlServerJobStepImpl(sink, coinSqlServerJobStepIri(parameters, mint));
        }

        /**
         * Delegates to the mint and returns its string untouched; useful for finding a
         * publication's IRI without creating a wrapper.
         */
        public String coinSqlServerPublicationIri(SqlServerPublicationIriParameters parameters, SqlServerPublicationMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Trace for a generator from statefulGenerator(model, base): model is non-null, so the
         * first branch calls coinSqlServerPublicationIri(parameters, mint), which returns
         * mint.coinIri(base, parameters), and that IRI goes to SqlServerPublicationImpl(model,
         * iri).
         */
        public SqlServerPublication generateSqlServerPublication(SqlServerPublicationIriParameters parameters, SqlServerPublicationMint mint) {
            return model != null
                ? new SqlServerPublicationImpl(model, coinSqlServerPublicationIri(parameters, mint))
                : new SqlServerPublicationImpl(sink, coinSqlServerPublicationIri(parameters, mint));
        }

        /**
         * Returns the mint's result for the stored base; no wrapper is made and no backing is
         * read.
         */
        public String coinSqlServerArticleIri(SqlServerArticleIriParameters parameters, SqlServerArticleMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Trace for a generator from statefulGenerator(sink, base): model is null, so only the
         * second branch runs, coining once and passing the IRI to SqlServerArticleImpl(sink, iri).
         */
        public SqlServerArticle generateSqlServerArticle(SqlServerArticleIriParameters parameters, SqlServerArticleMint mint) {
            return model != null
                ? new SqlServerArticleImpl(model, coinSqlServerArticleIri(parameters, mint))
                : new SqlServerArticleImpl(sink, coinSqlServerArticleIri(parameters, mint));
        }

        /**
         * Delegation only; whatever the mint returns, including null, goes straight back to the
         * caller.
         */
        public String coinSqlServerSubscriptionIri(SqlServerSubscriptionIriParameters parameters, SqlServerSubscriptionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * If the mint throws, the exception propagates before any constructor runs, so no
         * subscription wrapper is created for that call.
         */
        public SqlServerSubscription generateSqlServerSubscription(SqlServerSubscriptionIriParameters parameters, SqlServerSubscriptionMint mint) {
            return model != null
                ? new SqlServerSubscriptionImpl(model, coinSqlServerSubscriptionIri(parameters, mint))
                : new SqlServerSubscriptionImpl(sink, coinSqlServerSubscriptionIri(parameters, mint));
        }

        /**
         * A SQL Server table is a kos:DatabaseTable; its parameters and mint have the layout of
         * the kos ones, so the table gets the same IRI on either path.
         */
        public DatabaseTable generateSqlServerDatabaseTable(SqlServerDatabaseTableIriParameters parameters, SqlServerDatabaseTableMint mint) {
            // Unlike the five methods above, this coins inline rather than through a coin method,
            // and does so before the null test; the mint still runs once per call.
            String iri = mint.coinIri(iriBase, parameters);
            // The result is the general DatabaseTable wrapper rather than a SQL Server specific
            // type, chosen between model and sink by the same null test on model as the other
            // generate methods.
            return model != null ? new DatabaseTableImpl(model, iri) : new DatabaseTableImpl(sink, iri);
        }
	}
}
