/*
 * Defines a Jena vocabulary for Fabric workspace items, plus a generator that creates typed
 * entities bound to that vocabulary. Nested enums map fixed text labels to enumeration resources,
 * and each enum names its scheme class through TYPE_TERM. Static Resource and Property constants
 * spell out the class, property and member IRIs, and CANONICAL_NS_MAP pairs prefixes with
 * namespaces. StatefulGenerator is created by either statefulGenerator factory and keeps a Model
 * or a TripleSink plus an IRI base. Each generate method first coins an IRI, through the inherited
 * hash coiner or a caller-supplied mint, then wraps it in the matching Impl bound to whichever
 * target is set.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.microsoft.fabric.ActivityRun;
import org.garvora.microsoft.fabric.ActivityRunImpl;
import org.garvora.microsoft.fabric.ActivityRunIriParameters;
import org.garvora.microsoft.fabric.ActivityRunMint;
import org.garvora.microsoft.fabric.CopyActivity;
import org.garvora.microsoft.fabric.CopyActivityImpl;
import org.garvora.microsoft.fabric.CopyActivityIriParameters;
import org.garvora.microsoft.fabric.CopyActivityMint;
import org.garvora.microsoft.fabric.DataPipelineActivity;
import org.garvora.microsoft.fabric.DataPipelineActivityImpl;
import org.garvora.microsoft.fabric.DataPipelineActivityIriParameters;
import org.garvora.microsoft.fabric.DataPipelineActivityMint;
import org.garvora.microsoft.fabric.DataPipelineRun;
import org.garvora.microsoft.fabric.DataPipelineRunImpl;
import org.garvora.microsoft.fabric.DataPipelineRunIriParameters;
import org.garvora.microsoft.fabric.DataPipelineRunMint;
import org.garvora.microsoft.fabric.DataTransformationActivity;
import org.garvora.microsoft.fabric.DataTransformationActivityImpl;
import org.garvora.microsoft.fabric.DataTransformationActivityIriParameters;
import org.garvora.microsoft.fabric.DataTransformationActivityMint;
import org.garvora.microsoft.fabric.EventstreamDestination;
import org.garvora.microsoft.fabric.EventstreamDestinationImpl;
import org.garvora.microsoft.fabric.EventstreamDestinationIriParameters;
import org.garvora.microsoft.fabric.EventstreamDestinationMint;
import org.garvora.microsoft.fabric.EventstreamSource;
import org.garvora.microsoft.fabric.EventstreamSourceImpl;
import org.garvora.microsoft.fabric.EventstreamSourceIriParameters;
import org.garvora.microsoft.fabric.EventstreamSourceMint;
import org.garvora.microsoft.fabric.FabricApp;
import org.garvora.microsoft.fabric.FabricAppImpl;
import org.garvora.microsoft.fabric.FabricAppIriParameters;
import org.garvora.microsoft.fabric.FabricAppMint;
import org.garvora.microsoft.fabric.FabricDataPipeline;
import org.garvora.microsoft.fabric.FabricDataPipelineImpl;
import org.garvora.microsoft.fabric.FabricDataPipelineIriParameters;
import org.garvora.microsoft.fabric.FabricDataPipelineMint;
import org.garvora.microsoft.fabric.FabricDatabaseTable;
import org.garvora.microsoft.fabric.FabricDatabaseTableImpl;
import org.garvora.microsoft.fabric.FabricDatabaseTableIriParameters;
import org.garvora.microsoft.fabric.FabricDatabaseTableMint;
import org.garvora.microsoft.fabric.FabricDataflowGen2Cicd;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdImpl;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdIriParameters;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdMint;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTable;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTableImpl;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTableIriParameters;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTableMint;
import org.garvora.microsoft.fabric.FabricEnvironment;
import org.garvora.microsoft.fabric.FabricEnvironmentImpl;
import org.garvora.microsoft.fabric.FabricEnvironmentIriParameters;
import org.garvora.microsoft.fabric.FabricEnvironmentMint;
import org.garvora.microsoft.fabric.FabricEventhouse;
import org.garvora.microsoft.fabric.FabricEventhouseImpl;
import org.garvora.microsoft.fabric.FabricEventhouseIriParameters;
import org.garvora.microsoft.fabric.FabricEventhouseMint;
import org.garvora.microsoft.fabric.FabricEventstream;
import org.garvora.microsoft.fabric.FabricEventstreamImpl;
import org.garvora.microsoft.fabric.FabricEventstreamIriParameters;
import org.garvora.microsoft.fabric.FabricEventstreamMint;
import org.garvora.microsoft.fabric.FabricGraphQLApi;
import org.garvora.microsoft.fabric.FabricGraphQLApiImpl;
import org.garvora.microsoft.fabric.FabricGraphQLApiIriParameters;
import org.garvora.microsoft.fabric.FabricGraphQLApiMint;
import org.garvora.microsoft.fabric.FabricKqlDatabase;
import org.garvora.microsoft.fabric.FabricKqlDatabaseImpl;
import org.garvora.microsoft.fabric.FabricLakehouse;
import org.garvora.microsoft.fabric.FabricLakehouseColumn;
import org.garvora.microsoft.fabric.FabricLakehouseColumnImpl;
import org.garvora.microsoft.fabric.FabricLakehouseColumnIriParameters;
import org.garvora.microsoft.fabric.FabricLakehouseColumnMint;
import org.garvora.microsoft.fabric.FabricLakehouseImpl;
import org.garvora.microsoft.fabric.FabricLakehouseIriParameters;
import org.garvora.microsoft.fabric.FabricLakehouseMint;
import org.garvora.microsoft.fabric.FabricMirroredDatabase;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseImpl;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseIriParameters;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseMint;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTable;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTableImpl;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTableIriParameters;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTableMint;
import org.garvora.microsoft.fabric.FabricNotebook;
import org.garvora.microsoft.fabric.FabricNotebookImpl;
import org.garvora.microsoft.fabric.FabricNotebookIriParameters;
import org.garvora.microsoft.fabric.FabricNotebookMint;
import org.garvora.microsoft.fabric.FabricOrgApp;
import org.garvora.microsoft.fabric.FabricOrgAppImpl;
import org.garvora.microsoft.fabric.FabricOrgAppIriParameters;
import org.garvora.microsoft.fabric.FabricOrgAppMint;
import org.garvora.microsoft.fabric.FabricResource;
import org.garvora.microsoft.fabric.FabricResourceImpl;
import org.garvora.microsoft.fabric.FabricResourceIriParameters;
import org.garvora.microsoft.fabric.FabricResourceMint;
import org.garvora.microsoft.fabric.FabricSparkJobDefinition;
import org.garvora.microsoft.fabric.FabricSparkJobDefinitionImpl;
import org.garvora.microsoft.fabric.FabricSparkJobDefinitionIriParameters;
import org.garvora.microsoft.fabric.FabricSparkJobDefinitionMint;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpoint;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpointImpl;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpointIriParameters;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpointMint;
import org.garvora.microsoft.fabric.FabricVariableLibrary;
import org.garvora.microsoft.fabric.FabricVariableLibraryImpl;
import org.garvora.microsoft.fabric.FabricVariableLibraryIriParameters;
import org.garvora.microsoft.fabric.FabricVariableLibraryMint;
import org.garvora.microsoft.fabric.FabricWarehouse;
import org.garvora.microsoft.fabric.FabricWarehouseImpl;
import org.garvora.microsoft.fabric.FabricWarehouseIriParameters;
import org.garvora.microsoft.fabric.FabricWarehouseMint;
import org.garvora.microsoft.fabric.JobRun;
import org.garvora.microsoft.fabric.JobRunImpl;
import org.garvora.microsoft.fabric.JobRunIriParameters;
import org.garvora.microsoft.fabric.JobRunMint;
import org.garvora.microsoft.fabric.PowerBICommonObject;
import org.garvora.microsoft.fabric.PowerBICommonObjectImpl;
import org.garvora.microsoft.fabric.PowerBICommonObjectIriParameters;
import org.garvora.microsoft.fabric.PowerBICommonObjectMint;
import org.garvora.microsoft.fabric.SemanticModelRefreshActivity;
import org.garvora.microsoft.fabric.SemanticModelRefreshActivityImpl;
import org.garvora.microsoft.fabric.SemanticModelRefreshActivityIriParameters;
import org.garvora.microsoft.fabric.SemanticModelRefreshActivityMint;
import org.garvora.microsoft.fabric.ValueSet;
import org.garvora.microsoft.fabric.ValueSetCell;
import org.garvora.microsoft.fabric.ValueSetCellImpl;
import org.garvora.microsoft.fabric.ValueSetImpl;
import org.garvora.microsoft.fabric.Variable;
import org.garvora.microsoft.fabric.VariableImpl;
import org.garvora.sink.TripleSink;

/**
 * Holds only static members: the label enums, the term constants and the generator factories, all
 * reached through the class name. The enums read term constants declared further down in this
 * class. That works because the enum constants are built only when an enum is first used, and that
 * use initializes this class's static fields first; none of those field initializers touch the
 * enums in turn.
 */
public class MicrosoftFabricKosTerms {

/**
* Status of an Activity run.
*/
public static enum ActivityRunStatusEnum implements KosTermEnum {
	/**
	 * Each constant pairs a label spelled exactly like the constant's own name with the outer
	 * class's enumeration resource of the same meaning, so Cancelled carries the text "Cancelled"
	 * and the resource ACTIVITY_RUN_STATUS_CANCELLED. Keep label and identifier in step: lookup
	 * and toString use the label, while valueOf and name use the Java identifier, and the two only
	 * agree while they are spelled alike.
	 */
	Cancelled ("Cancelled", ACTIVITY_RUN_STATUS_CANCELLED),
	Failed ("Failed", ACTIVITY_RUN_STATUS_FAILED),
	Inactive ("Inactive", ACTIVITY_RUN_STATUS_INACTIVE),
	In_Progress ("In_Progress", ACTIVITY_RUN_STATUS_IN_PROGRESS),
	Queued ("Queued", ACTIVITY_RUN_STATUS_QUEUED),
	Succeeded ("Succeeded", ACTIVITY_RUN_STATUS_SUCCEEDED),
	
	/**
	 * The comma after the last constant is legal Java, so a new member can be added above this
	 * semicolon without editing the previous line; the semicolon ends the constant list so fields
	 * and methods can follow.
	 */
	;
	
	/**
	 * Class resource of the scheme these members belong to, so code holding only the enum type can
	 * find it without a separate table. It reads the outer ActivityRunStatus field, which is
	 * initialized before any constant of this enum can be used.
	 */
	public static final Resource TYPE_TERM = ActivityRunStatus;
	
	/**
	 * Exact text that lookup compares against and toString returns; the comparison is
	 * case-sensitive and whitespace-sensitive.
	 */
	private final String label;
	/**
	 * Shared enumeration resource taken from the outer class; every member keeps a reference to
	 * that one static object rather than its own copy.
	 */
	private final Resource term;
	
	/**
	 * Enum constructors are implicitly private, so the constant list above is the complete member
	 * set and no caller can add a label at run time.
	 */
	ActivityRunStatusEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Returns the stored resource unchanged; for Succeeded this is the very object held in
	 * ACTIVITY_RUN_STATUS_SUCCEEDED, so reference comparison with that constant holds.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	/**
	 * Returns the label instead of the default name(), so editing a label changes printed text and
	 * lookup matching together while leaving valueOf untouched.
	 */
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * Finds the member whose label equals String.valueOf(value), scanning a fresh EnumSet in
	 * declaration order and returning null when nothing matches. lookup("Queued") yields Queued,
	 * while lookup("queued") and lookup(null) both yield null. The null case fails because
	 * String.valueOf turns null into the text "null", which no label equals. Labels are distinct,
	 * so findFirst never chooses between two hits.
	 */
	public static ActivityRunStatusEnum lookup(Object value) {
		// EnumSet.allOf builds a new set on every call; its iteration follows declaration order,
		// here Cancelled through Succeeded.
		return EnumSet.allOf(ActivityRunStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* The type of Data Pipeline activity that was run.
*/
public static enum DataPipelineActivityTypeEnum implements KosTermEnum {
	/**
	 * Twenty-three activity kinds, ordered alphabetically when case is ignored, each tied to a
	 * DATA_PIPELINE_ACTIVITY_TYPE_ resource whose suffix mostly repeats the label in capitals.
	 */
	Append_Variable ("Append_Variable", DATA_PIPELINE_ACTIVITY_TYPE_APPEND_VARIABLE),
	Copy ("Copy", DATA_PIPELINE_ACTIVITY_TYPE_COPY),
	Delete ("Delete", DATA_PIPELINE_ACTIVITY_TYPE_DELETE),
	Fail ("Fail", DATA_PIPELINE_ACTIVITY_TYPE_FAIL),
	Filter ("Filter", DATA_PIPELINE_ACTIVITY_TYPE_FILTER),
	For_Each ("For_Each", DATA_PIPELINE_ACTIVITY_TYPE_FOR_EACH),
	Get_Metadata ("Get_Metadata", DATA_PIPELINE_ACTIVITY_TYPE_GET_METADATA),
	If_Condition ("If_Condition", DATA_PIPELINE_ACTIVITY_TYPE_IF_CONDITION),
	Invoke_Pipeline ("Invoke_Pipeline", DATA_PIPELINE_ACTIVITY_TYPE_INVOKE_PIPELINE),
	KQL ("KQL", DATA_PIPELINE_ACTIVITY_TYPE_KQL),
	Lookup ("Lookup", DATA_PIPELINE_ACTIVITY_TYPE_LOOKUP),
	Notebook ("Notebook", DATA_PIPELINE_ACTIVITY_TYPE_NOTEBOOK),
	Refresh_Dataflow ("Refresh_Dataflow", DATA_PIPELINE_ACTIVITY_TYPE_REFRESH_DATAFLOW),
	Semantic_Model_Refresh ("Semantic_Model_Refresh", DATA_PIPELINE_ACTIVITY_TYPE_SEMANTIC_MODEL_REFRESH),
	Set_Variable ("Set_Variable", DATA_PIPELINE_ACTIVITY_TYPE_SET_VARIABLE),
	Spark_Job_Definition ("Spark_Job_Definition", DATA_PIPELINE_ACTIVITY_TYPE_SPARK_JOB_DEFINITION),
	SQL_Script ("SQL_Script", DATA_PIPELINE_ACTIVITY_TYPE_SQL_SCRIPT),
	/**
	 * The label keeps the full SQL_Server_Stored_Procedure text, but the resource it maps to is
	 * the shorter DATA_PIPELINE_ACTIVITY_TYPE_STORED_PROCEDURE, so searching for the resource by
	 * the label's wording will not find it.
	 */
	SQL_Server_Stored_Procedure ("SQL_Server_Stored_Procedure", DATA_PIPELINE_ACTIVITY_TYPE_STORED_PROCEDURE),
	Switch ("Switch", DATA_PIPELINE_ACTIVITY_TYPE_SWITCH),
	/**
	 * Unknown is an ordinary member, not a fallback: lookup returns null rather than Unknown for
	 * text that matches no label, so a caller wanting Unknown for unmatched input must substitute
	 * it after the call.
	 */
	Unknown ("Unknown", DATA_PIPELINE_ACTIVITY_TYPE_UNKNOWN),
	Until ("Until", DATA_PIPELINE_ACTIVITY_TYPE_UNTIL),
	Wait ("Wait", DATA_PIPELINE_ACTIVITY_TYPE_WAIT),
	Web ("Web", DATA_PIPELINE_ACTIVITY_TYPE_WEB),
	
	;
	
	/**
	 * Scheme class for activity kinds; it is the outer DataPipelineActivityType resource, which
	 * shares its local name with this enum minus the Enum suffix.
	 */
	public static final Resource TYPE_TERM = DataPipelineActivityType;
	
	/**
	 * Underscores are part of the label, so "For_Each" and "For Each" are different keys.
	 */
	private final String label;
	private final Resource term;
	
	DataPipelineActivityTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Gives the resource that the outer hasDataPipelineActivityType property is named to point at;
	 * this enum itself does not write any statement.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		// For Get_Metadata this returns "Get_Metadata", the same text lookup accepts, so toString
		// output round-trips through lookup.
		return this.label;
	}
	
	/**
	 * Linear scan over twenty-three members per call. lookup("For_Each") returns For_Each, while
	 * lookup("ForEach") returns null because the underscore is part of the label; lookup("KQL")
	 * needs upper case, since "Kql" finds nothing.
	 */
	public static DataPipelineActivityTypeEnum lookup(Object value) {
		return EnumSet.allOf(DataPipelineActivityTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* The type of Data Pipeline Run invoke.
*/
public static enum DataPipelineRunInvokeTypeEnum implements KosTermEnum {
	/**
	 * Two members whose labels match JobRunInvokeTypeEnum's, but they map to the
	 * DATA_PIPELINE_RUN_INVOKE_TYPE_ resources, so the two enums give different terms for the same
	 * word.
	 */
	Manual ("Manual", DATA_PIPELINE_RUN_INVOKE_TYPE_MANUAL),
	Scheduled ("Scheduled", DATA_PIPELINE_RUN_INVOKE_TYPE_SCHEDULED),
	
	;
	
	/**
	 * Scheme class DataPipelineRunInvokeType, distinct from the JobRunInvokeType class used by the
	 * job-run counterpart.
	 */
	public static final Resource TYPE_TERM = DataPipelineRunInvokeType;
	
	private final String label;
	private final Resource term;
	
	DataPipelineRunInvokeTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * For Scheduled this returns DATA_PIPELINE_RUN_INVOKE_TYPE_SCHEDULED, never the JOB_RUN_
	 * variant.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * Another enum can be passed, because String.valueOf calls its toString.
	 * lookup(JobRunInvokeTypeEnum.Manual) turns that value into "Manual" and returns this enum's
	 * Manual, whose term is DATA_PIPELINE_RUN_INVOKE_TYPE_MANUAL. Case still matters, so "manual"
	 * gives null.
	 */
	public static DataPipelineRunInvokeTypeEnum lookup(Object value) {
		return EnumSet.allOf(DataPipelineRunInvokeTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Status of a Data Pipeline run.
*/
public static enum DataPipelineRunStatusEnum implements KosTermEnum {
	/**
	 * Five run states. Only Cancelled, Failed and In_Progress share labels with
	 * ActivityRunStatusEnum; its Succeeded, Queued and Inactive have no counterpart here, where
	 * Completed and Not_Started appear instead.
	 */
	Cancelled ("Cancelled", DATA_PIPELINE_RUN_STATUS_CANCELLED),
	Completed ("Completed", DATA_PIPELINE_RUN_STATUS_COMPLETED),
	Failed ("Failed", DATA_PIPELINE_RUN_STATUS_FAILED),
	In_Progress ("In_Progress", DATA_PIPELINE_RUN_STATUS_IN_PROGRESS),
	Not_Started ("Not_Started", DATA_PIPELINE_RUN_STATUS_NOT_STARTED),
	
	;
	
	/**
	 * Scheme class DataPipelineRunStatus; its members are the DATA_PIPELINE_RUN_STATUS_ resources
	 * listed with the other enumeration terms.
	 */
	public static final Resource TYPE_TERM = DataPipelineRunStatus;
	
	private final String label;
	private final Resource term;
	
	/**
	 * Stores the pair given in the constant list; nothing here checks that the label and resource
	 * name agree, so a mismatched pair would compile and be returned as written.
	 */
	DataPipelineRunStatusEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Not_Started") returns Not_Started, whereas "NotStarted" or "Not Started" returns
	 * null. Passing JobRunStatusEnum.Completed returns this enum's Completed through the shared
	 * label.
	 */
	public static DataPipelineRunStatusEnum lookup(Object value) {
		return EnumSet.allOf(DataPipelineRunStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Dynamic executor allocation state.
*/
public static enum DynamicExecutorAllocationStateEnum implements KosTermEnum {
	/**
	 * Two members keyed by the words Disabled and Enabled rather than by a boolean value.
	 */
	Disabled ("Disabled", DYNAMIC_EXECUTOR_ALLOCATION_DISABLED),
	Enabled ("Enabled", DYNAMIC_EXECUTOR_ALLOCATION_ENABLED),
	
	;
	
	/**
	 * Scheme class DynamicExecutorAllocationState; the outer hasDynamicExecutorAllocationState
	 * property is named for linking to these members.
	 */
	public static final Resource TYPE_TERM = DynamicExecutorAllocationState;
	
	private final String label;
	private final Resource term;
	
	DynamicExecutorAllocationStateEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Returns DYNAMIC_EXECUTOR_ALLOCATION_ENABLED for Enabled and
	 * DYNAMIC_EXECUTOR_ALLOCATION_DISABLED for Disabled.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * The argument goes through String.valueOf, so a Boolean true becomes "true", matches no label
	 * and yields null. Map booleans to "Enabled" or "Disabled" before calling if a member is
	 * wanted.
	 */
	public static DynamicExecutorAllocationStateEnum lookup(Object value) {
		return EnumSet.allOf(DynamicExecutorAllocationStateEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* The publish state of an environment.
*/
public static enum EnvironmentPublishStateEnum implements KosTermEnum {
	/**
	 * Cancelled and Cancelling are separate members with separate resources. Matching is on whole
	 * labels, so lookup("Cancel") returns null rather than either one.
	 */
	Cancelled ("Cancelled", ENVIRONMENT_PUBLISH_STATE_CANCELLED),
	Cancelling ("Cancelling", ENVIRONMENT_PUBLISH_STATE_CANCELLING),
	Failed ("Failed", ENVIRONMENT_PUBLISH_STATE_FAILED),
	Running ("Running", ENVIRONMENT_PUBLISH_STATE_RUNNING),
	Success ("Success", ENVIRONMENT_PUBLISH_STATE_SUCCESS),
	Waiting ("Waiting", ENVIRONMENT_PUBLISH_STATE_WAITING),
	
	;
	
	/**
	 * Scheme class EnvironmentPublishState; the outer hasPublishState,
	 * hasSparkLibrariesPublishState and hasSparkSettingsPublishState properties are named for this
	 * scheme.
	 */
	public static final Resource TYPE_TERM = EnvironmentPublishState;
	
	private final String label;
	private final Resource term;
	
	/**
	 * Each constant's resource follows ENVIRONMENT_PUBLISH_STATE_ plus the label in capitals, for
	 * example Waiting and ENVIRONMENT_PUBLISH_STATE_WAITING.
	 */
	EnvironmentPublishStateEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Returns the shared resource object, so two calls on Running give the identical reference.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Success") returns Success. lookup("Succeeded"), a label used by
	 * ActivityRunStatusEnum, returns null here.
	 */
	public static EnvironmentPublishStateEnum lookup(Object value) {
		return EnumSet.allOf(EnvironmentPublishStateEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* The event throughput level.
*/
public static enum EventThroughputLevelEnum implements KosTermEnum {
	/**
	 * Members are declared alphabetically, so ordinal() and compareTo order them High, Low, Medium
	 * rather than by throughput. Compare by an explicit mapping when an ordering by level is
	 * needed.
	 */
	High ("High", EVENT_THROUGHPUT_LEVEL_HIGH),
	Low ("Low", EVENT_THROUGHPUT_LEVEL_LOW),
	Medium ("Medium", EVENT_THROUGHPUT_LEVEL_MEDIUM),
	
	;
	
	/**
	 * Scheme class EventThroughputLevel, which the outer hasEventThroughputLevel property is named
	 * for.
	 */
	public static final Resource TYPE_TERM = EventThroughputLevel;
	
	private final String label;
	private final Resource term;
	
	EventThroughputLevelEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * High maps to EVENT_THROUGHPUT_LEVEL_HIGH; the same naming holds for Low and Medium.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Medium") returns Medium, while "MEDIUM" returns null because matching is
	 * case-sensitive. An Integer argument such as 2 becomes "2" and finds nothing, since no label
	 * is numeric.
	 */
	public static EventThroughputLevelEnum lookup(Object value) {
		return EnumSet.allOf(EventThroughputLevelEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* two-valued enumeration for the types of tables used in Microsoft Fabric.
*/
public static enum FabricTableTypeEnum implements KosTermEnum {
	/**
	 * Labels External and Managed map to resources whose names start FABRIC_DATABASE_TABLE_TYPE_,
	 * not FABRIC_TABLE_TYPE_, even though the scheme class is FabricTableType.
	 */
	External ("External", FABRIC_DATABASE_TABLE_TYPE_EXTERNAL),
	Managed ("Managed", FABRIC_DATABASE_TABLE_TYPE_MANAGED),
	
	;
	
	/**
	 * Scheme class FabricTableType; the outer hasTableType property is named for linking a table
	 * to one of these members.
	 */
	public static final Resource TYPE_TERM = FabricTableType;
	
	private final String label;
	private final Resource term;
	
	FabricTableTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * External yields FABRIC_DATABASE_TABLE_TYPE_EXTERNAL, not LIBRARY_TYPE_EXTERNAL, despite the
	 * shared label with LibraryTypeEnum.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * External is also a label in LibraryTypeEnum, but each lookup searches only its own enum.
	 * Here lookup("External") gives FabricTableTypeEnum.External, and
	 * lookup(LibraryTypeEnum.External) does too, because the argument's toString is "External".
	 */
	public static FabricTableTypeEnum lookup(Object value) {
		return EnumSet.allOf(FabricTableTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Enumeration of the types of execution for a Job Run.
*/
public static enum JobRunInvokeTypeEnum implements KosTermEnum {
	/**
	 * Same two labels as DataPipelineRunInvokeTypeEnum, tied here to the JOB_RUN_INVOKE_TYPE_
	 * resources.
	 */
	Manual ("Manual", JOB_RUN_INVOKE_TYPE_MANUAL),
	Scheduled ("Scheduled", JOB_RUN_INVOKE_TYPE_SCHEDULED),
	
	;
	
	/**
	 * Scheme class JobRunInvokeType, matching the outer hasJobRunInvokeType property.
	 */
	public static final Resource TYPE_TERM = JobRunInvokeType;
	
	private final String label;
	private final Resource term;
	
	JobRunInvokeTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Manual returns JOB_RUN_INVOKE_TYPE_MANUAL, so choose this enum rather than the pipeline one
	 * when the statement concerns a job run.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Scheduled") returns Scheduled; an empty string or text with trailing spaces, such as
	 * "Scheduled ", returns null, since no trimming takes place.
	 */
	public static JobRunInvokeTypeEnum lookup(Object value) {
		return EnumSet.allOf(JobRunInvokeTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Enumeration of the possible statuses of a Job Run.
*/
public static enum JobRunStatusEnum implements KosTermEnum {
	/**
	 * Same five labels as DataPipelineRunStatusEnum but tied to JOB_RUN_STATUS_ resources. The
	 * label alone does not say which term to emit, so pick the enum by the kind of run.
	 */
	Cancelled ("Cancelled", JOB_RUN_STATUS_CANCELLED),
	Completed ("Completed", JOB_RUN_STATUS_COMPLETED),
	Failed ("Failed", JOB_RUN_STATUS_FAILED),
	In_Progress ("In_Progress", JOB_RUN_STATUS_IN_PROGRESS),
	Not_Started ("Not_Started", JOB_RUN_STATUS_NOT_STARTED),
	
	;
	
	/**
	 * Scheme class JobRunStatus, matching the outer hasJobRunStatus property.
	 */
	public static final Resource TYPE_TERM = JobRunStatus;
	
	private final String label;
	private final Resource term;
	
	JobRunStatusEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * For In_Progress this returns JOB_RUN_STATUS_IN_PROGRESS.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("In_Progress") returns In_Progress, while "InProgress" returns null. Passing
	 * DataPipelineRunStatusEnum.Failed returns this enum's Failed through the shared label.
	 */
	public static JobRunStatusEnum lookup(Object value) {
		return EnumSet.allOf(JobRunStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Library dependency type.
*/
public static enum LibraryTypeEnum implements KosTermEnum {
	/**
	 * Two dependency kinds, Custom and External, mapped to LIBRARY_TYPE_CUSTOM and
	 * LIBRARY_TYPE_EXTERNAL.
	 */
	Custom ("Custom", LIBRARY_TYPE_CUSTOM),
	External ("External", LIBRARY_TYPE_EXTERNAL),
	
	;
	
	/**
	 * Scheme class LibraryType, matching the outer hasLibraryType property.
	 */
	public static final Resource TYPE_TERM = LibraryType;
	
	private final String label;
	private final Resource term;
	
	LibraryTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Returns the LIBRARY_TYPE_ resource for this member, never the FABRIC_DATABASE_TABLE_TYPE_
	 * one that FabricTableTypeEnum uses for External.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Custom") returns Custom; lookup("custom") returns null.
	 */
	public static LibraryTypeEnum lookup(Object value) {
		return EnumSet.allOf(LibraryTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Mirroring status.
*/
public static enum MirroringStatusEnum implements KosTermEnum {
	/**
	 * Seven states listed alphabetically. Initialized and Initializing are distinct members with
	 * distinct resources, and so are Stopped and Stopping.
	 */
	Initialized ("Initialized", MIRRORING_STATUS_INITIALIZED),
	Initializing ("Initializing", MIRRORING_STATUS_INITIALIZING),
	Paused ("Paused", MIRRORING_STATUS_PAUSED),
	Running ("Running", MIRRORING_STATUS_RUNNING),
	Starting ("Starting", MIRRORING_STATUS_STARTING),
	Stopped ("Stopped", MIRRORING_STATUS_STOPPED),
	Stopping ("Stopping", MIRRORING_STATUS_STOPPING),
	
	;
	
	/**
	 * Scheme class MirroringStatus, matching the outer hasMirroringStatus property; table-level
	 * states use TableMirroringStatus instead.
	 */
	public static final Resource TYPE_TERM = MirroringStatus;
	
	private final String label;
	private final Resource term;
	
	MirroringStatusEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Paused maps to MIRRORING_STATUS_PAUSED; each member's resource is MIRRORING_STATUS_ plus its
	 * label in capitals.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup("Paused") returns Paused, while lookup("Replicating"), a table-level state, returns
	 * null because that label exists only in TableMirroringStatusEnum.
	 */
	public static MirroringStatusEnum lookup(Object value) {
		return EnumSet.allOf(MirroringStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Table mirroring status.
*/
public static enum TableMirroringStatusEnum implements KosTermEnum {
	/**
	 * Shares the labels Initialized and Stopped with MirroringStatusEnum, but each enum maps them
	 * to its own TABLE_MIRRORING_STATUS_ or MIRRORING_STATUS_ resource.
	 */
	Failed ("Failed", TABLE_MIRRORING_STATUS_FAILED),
	Initialized ("Initialized", TABLE_MIRRORING_STATUS_INITIALIZED),
	Replicating ("Replicating", TABLE_MIRRORING_STATUS_REPLICATING),
	Reseeding ("Reseeding", TABLE_MIRRORING_STATUS_RESEEDING),
	Snapshotting ("Snapshotting", TABLE_MIRRORING_STATUS_SNAPSHOTTING),
	Stopped ("Stopped", TABLE_MIRRORING_STATUS_STOPPED),
	
	;
	
	/**
	 * Scheme class TableMirroringStatus, matching the outer hasTableMirroringStatus property.
	 */
	public static final Resource TYPE_TERM = TableMirroringStatus;
	
	private final String label;
	private final Resource term;
	
	TableMirroringStatusEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Stopped returns TABLE_MIRRORING_STATUS_STOPPED, a different object from
	 * MIRRORING_STATUS_STOPPED.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * lookup(MirroringStatusEnum.Stopped) gives this enum's Stopped through the shared label.
	 * lookup(MirroringStatusEnum.Running) gives null, because no table state carries that label.
	 */
	public static TableMirroringStatusEnum lookup(Object value) {
		return EnumSet.allOf(TableMirroringStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


/**
* Variable types.
*/
public static enum VariableTypeEnum implements KosTermEnum {
	/**
	 * Labels keep the Type suffix, so lookup("Boolean") returns null while lookup("BooleanType")
	 * returns BooleanType, mapped to VARIABLE_TYPE_BOOLEAN.
	 */
	BooleanType ("BooleanType", VARIABLE_TYPE_BOOLEAN),
	ConnectionReferenceType ("ConnectionReferenceType", VARIABLE_TYPE_CONNECTION_REFERENCE),
	/**
	 * DateTimeType maps to VARIABLE_TYPE_DATETIME, written without an underscore between DATE and
	 * TIME even though the label capitalizes both words.
	 */
	DateTimeType ("DateTimeType", VARIABLE_TYPE_DATETIME),
	GuidType ("GuidType", VARIABLE_TYPE_GUID),
	IntegerType ("IntegerType", VARIABLE_TYPE_INTEGER),
	ItemReferenceType ("ItemReferenceType", VARIABLE_TYPE_ITEM_REFERENCE),
	NumberType ("NumberType", VARIABLE_TYPE_NUMBER),
	StringType ("StringType", VARIABLE_TYPE_STRING),
	
	;
	
	/**
	 * Scheme class VariableType, matching the outer hasVariableType property.
	 */
	public static final Resource TYPE_TERM = VariableType;
	
	private final String label;
	private final Resource term;
	
	VariableTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * For GuidType this returns VARIABLE_TYPE_GUID; the resource suffix drops the Type part of the
	 * label.
	 */
	public Resource getTerm() {
		return this.term;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	/**
	 * Eight members scanned in declaration order. lookup("IntegerType") returns IntegerType;
	 * lookup("Integer") or lookup("integerType") returns null.
	 */
	public static VariableTypeEnum lookup(Object value) {
		return EnumSet.allOf(VariableTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst().orElse(null);
	}
}


    
    /**
     * Namespace of this vocabulary. The term constants below write their IRIs out in full as this
     * text followed by the field name, for example ActivityRun or ACTIVITY_RUN_STATUS_FAILED. They
     * do not build on NS, so editing NS alone leaves every term IRI as it was.
     */
    public static final String NS = "https://open-kos.org/ext/kos-microsoft-fabric/";
    
    /**
     * Prefix-to-namespace pairs, iterated in the order they are put, which ImmutableMap preserves.
     * The builder rejects a repeated prefix when the class initializes, which fails the whole
     * class, while repeated namespace values are accepted. The kos-microsoft-fabric entry holds
     * the same text as NS.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
        .put("kos-codegen", "https://open-kos.org/codegen/")
        .put("kos-azure", "https://open-kos.org/ext/kos-azure/")
        .put("owl", "http://www.w3.org/2002/07/owl#")
        .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml", "http://www.w3.org/XML/1998/namespace")
        .put("kos-microsoft-fabric", "https://open-kos.org/ext/kos-microsoft-fabric/")
        .put("xsd", "http://www.w3.org/2001/XMLSchema#")
        .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
        .put("prov", "http://www.w3.org/ns/prov#")
        .put("kos", "https://open-kos.org/schema/")
    .build();

    // === INTERNAL CLASS TERM
    public static final Resource ActivityRun = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ActivityRun");
    

    // === INTERNAL CLASS TERM
    public static final Resource ActivityRunStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ActivityRunStatus");
    

    // === INTERNAL CLASS TERM
    public static final Resource ConditionalControlFlowActivity = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ConditionalControlFlowActivity");
    

    // === INTERNAL CLASS TERM
    public static final Resource CopyActivity = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/CopyActivity");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataPipelineActivity = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataPipelineActivity");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataPipelineActivityType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataPipelineActivityType");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataPipelineRun = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataPipelineRun");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataPipelineRunInvokeType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataPipelineRunInvokeType");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataPipelineRunStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataPipelineRunStatus");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataTransformationActivity = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataTransformationActivity");
    

    // === INTERNAL CLASS TERM
    public static final Resource DataTransformationExecutableResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DataTransformationExecutableResource");
    

    // === INTERNAL CLASS TERM
    public static final Resource DynamicExecutorAllocationConfiguration = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DynamicExecutorAllocationConfiguration");
    

    // === INTERNAL CLASS TERM
    public static final Resource DynamicExecutorAllocationState = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DynamicExecutorAllocationState");
    

    // === INTERNAL CLASS TERM
    public static final Resource EnvironmentPublishState = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EnvironmentPublishState");
    

    // === INTERNAL CLASS TERM
    public static final Resource EventThroughputLevel = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EventThroughputLevel");
    

    // === INTERNAL CLASS TERM
    public static final Resource EventstreamDestination = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EventstreamDestination");
    

    // === INTERNAL CLASS TERM
    public static final Resource EventstreamSource = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EventstreamSource");
    

    // === INTERNAL CLASS TERM
    public static final Resource ExecutionCondition = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ExecutionCondition");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricApp = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricApp");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDashboard = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDashboard");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDataPipeline = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDataPipeline");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDataStorageProduct = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDataStorageProduct");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDatabase = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDatabase");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDatabaseTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDatabaseTable");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDataflow = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDataflow");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDataflowGen2 = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDataflowGen2");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDataflowGen2Cicd = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDataflowGen2Cicd");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricDeltaLakehouseTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricDeltaLakehouseTable");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricEnvironment = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricEnvironment");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricEventhouse = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricEventhouse");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricEventstream = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricEventstream");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricGraphQLApi = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricGraphQLApi");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricKqlDatabase = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricKqlDatabase");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricLakehouse = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricLakehouse");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricLakehouseColumn = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricLakehouseColumn");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricLakehouseFile = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricLakehouseFile");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricLakehouseFolder = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricLakehouseFolder");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricMirroredDatabase = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricMirroredDatabase");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricMirroredDatabaseTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricMirroredDatabaseTable");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricNotebook = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricNotebook");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricOrgApp = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricOrgApp");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricReport = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricReport");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricResource");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricSemanticModel = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricSemanticModel");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricSparkJobDefinition = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricSparkJobDefinition");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricSqlAnalyticsEndpoint = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricSqlAnalyticsEndpoint");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricTable");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricTableType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricTableType");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricVariableLibrary = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricVariableLibrary");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricWarehouse = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricWarehouse");
    

    // === INTERNAL CLASS TERM
    public static final Resource FabricWorkspace = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FabricWorkspace");
    

    // === INTERNAL CLASS TERM
    public static final Resource InstancePool = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/InstancePool");
    

    // === INTERNAL CLASS TERM
    public static final Resource JobRun = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JobRun");
    

    // === INTERNAL CLASS TERM
    public static final Resource JobRunInvokeType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JobRunInvokeType");
    

    // === INTERNAL CLASS TERM
    public static final Resource JobRunStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JobRunStatus");
    

    // === INTERNAL CLASS TERM
    public static final Resource LibraryDependency = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/LibraryDependency");
    

    // === INTERNAL CLASS TERM
    public static final Resource LibraryType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/LibraryType");
    

    // === INTERNAL CLASS TERM
    public static final Resource MirroringStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MirroringStatus");
    

    // === INTERNAL CLASS TERM
    public static final Resource NamedPropertiesList = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/NamedPropertiesList");
    

    // === INTERNAL CLASS TERM
    public static final Resource OneLakeResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/OneLakeResource");
    

    // === INTERNAL CLASS TERM
    public static final Resource PowerBICommonObject = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/PowerBICommonObject");
    

    // === INTERNAL CLASS TERM
    public static final Resource RetryPolicy = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/RetryPolicy");
    

    // === INTERNAL CLASS TERM
    public static final Resource SemanticModelRefreshActivity = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/SemanticModelRefreshActivity");
    

    // === INTERNAL CLASS TERM
    public static final Resource SparkCompute = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/SparkCompute");
    

    // === INTERNAL CLASS TERM
    public static final Resource TableMirroringStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TableMirroringStatus");
    

    // === INTERNAL CLASS TERM
    public static final Resource ValueSet = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ValueSet");
    

    // === INTERNAL CLASS TERM
    public static final Resource ValueSetCell = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ValueSetCell");
    

    // === INTERNAL CLASS TERM
    public static final Resource Variable = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/Variable");
    

    // === INTERNAL CLASS TERM
    public static final Resource VariableType = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VariableType");
    

    // === PROPERTY TERM
    public static final Property connectsToExternalSource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/connectsToExternalSource");

    // === PROPERTY TERM
    public static final Property containsFabricResource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/containsFabricResource");

    // === PROPERTY TERM
    public static final Property containsFolder = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/containsFolder");

    // === PROPERTY TERM
    public static final Property copiesDataFrom = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/copiesDataFrom");

    // === PROPERTY TERM
    public static final Property copiesDataTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/copiesDataTo");

    // === PROPERTY TERM
    public static final Property hasActivityRunStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasActivityRunStatus");

    // === PROPERTY TERM
    public static final Property hasAlternateValueSet = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasAlternateValueSet");

    // === PROPERTY TERM
    public static final Property hasChildKqlDatabase = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasChildKqlDatabase");

    // === PROPERTY TERM
    public static final Property hasCondition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasCondition");

    // === PROPERTY TERM
    public static final Property hasDataPipelineActivityType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDataPipelineActivityType");

    // === PROPERTY TERM
    public static final Property hasDataPipelineRunInvokeType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDataPipelineRunInvokeType");

    // === PROPERTY TERM
    public static final Property hasDataPipelineRunStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDataPipelineRunStatus");

    // === PROPERTY TERM
    public static final Property hasDefaultValueSet = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDefaultValueSet");

    // === PROPERTY TERM
    public static final Property hasDynamicExecutorAllocationConfiguration = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDynamicExecutorAllocationConfiguration");

    // === PROPERTY TERM
    public static final Property hasDynamicExecutorAllocationState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasDynamicExecutorAllocationState");

    // === PROPERTY TERM
    public static final Property hasEventThroughputLevel = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasEventThroughputLevel");

    // === PROPERTY TERM
    public static final Property hasEventstreamDestination = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasEventstreamDestination");

    // === PROPERTY TERM
    public static final Property hasEventstreamSource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasEventstreamSource");

    // === PROPERTY TERM
    public static final Property hasInstancePool = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasInstancePool");

    // === PROPERTY TERM
    public static final Property hasJobRunInvokeType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasJobRunInvokeType");

    // === PROPERTY TERM
    public static final Property hasJobRunStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasJobRunStatus");

    // === PROPERTY TERM
    public static final Property hasLibraryDependency = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasLibraryDependency");

    // === PROPERTY TERM
    public static final Property hasLibraryType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasLibraryType");

    // === PROPERTY TERM
    public static final Property hasMirroringStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasMirroringStatus");

    // === PROPERTY TERM
    public static final Property hasNestedProperties = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasNestedProperties");

    // === PROPERTY TERM
    public static final Property hasPublishState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasPublishState");

    // === PROPERTY TERM
    public static final Property hasRetryPolicy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasRetryPolicy");

    // === PROPERTY TERM
    public static final Property hasSettings = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSettings");

    // === PROPERTY TERM
    public static final Property hasSparkCompute = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSparkCompute");

    // === PROPERTY TERM
    public static final Property hasSparkLibrariesPublishState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSparkLibrariesPublishState");

    // === PROPERTY TERM
    public static final Property hasSparkProperty = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSparkProperty");

    // === PROPERTY TERM
    public static final Property hasSparkSettingsPublishState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSparkSettingsPublishState");

    // === PROPERTY TERM
    public static final Property hasSqlEndpoint = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasSqlEndpoint");

    // === PROPERTY TERM
    public static final Property hasTableMirroringStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasTableMirroringStatus");

    // === PROPERTY TERM
    public static final Property hasTableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasTableType");

    // === PROPERTY TERM
    public static final Property hasValueSetCell = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasValueSetCell");

    // === PROPERTY TERM
    public static final Property hasVariable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasVariable");

    // === PROPERTY TERM
    public static final Property hasVariableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/hasVariableType");

    // === PROPERTY TERM
    public static final Property ingestsDataFrom = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/ingestsDataFrom");

    // === PROPERTY TERM
    public static final Property linksToFabricResource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/linksToFabricResource");

    // === PROPERTY TERM
    public static final Property overridesVariable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/overridesVariable");

    // === PROPERTY TERM
    public static final Property publishesDataTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/publishesDataTo");

    // === PROPERTY TERM
    public static final Property refreshesModel = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/refreshesModel");

    // === PROPERTY TERM
    public static final Property triggersExecutionOf = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/triggersExecutionOf");

    // === PROPERTY TERM
    public static final Property usesEnvironment = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/usesEnvironment");

    // === PROPERTY TERM
    public static final Property usesVariableLibrary = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/usesVariableLibrary");


    // === PROPERTY TERM
    public static final Property abfsFilePath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/abfsFilePath");

    // === PROPERTY TERM
    public static final Property activeValueSetName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/activeValueSetName");

    // === PROPERTY TERM
    public static final Property additionalLibraryUri = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/additionalLibraryUri");

    // === PROPERTY TERM
    public static final Property collationType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/collationType");

    // === PROPERTY TERM
    public static final Property conditionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/conditionType");

    // === PROPERTY TERM
    public static final Property conditionalExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/conditionalExpression");

    // === PROPERTY TERM
    public static final Property connectionInfo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/connectionInfo");

    // === PROPERTY TERM
    public static final Property copyActivitySinkType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/copyActivitySinkType");

    // === PROPERTY TERM
    public static final Property copyActivitySourceQuery = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/copyActivitySourceQuery");

    // === PROPERTY TERM
    public static final Property copyActivitySourceType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/copyActivitySourceType");

    // === PROPERTY TERM
    public static final Property defaultSchema = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/defaultSchema");

    // === PROPERTY TERM
    public static final Property definition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/definition");

    // === PROPERTY TERM
    public static final Property deltaDataType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/deltaDataType");

    // === PROPERTY TERM
    public static final Property destinationStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/destinationStatus");

    // === PROPERTY TERM
    public static final Property destinationType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/destinationType");

    // === PROPERTY TERM
    public static final Property driverCores = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/driverCores");

    // === PROPERTY TERM
    public static final Property driverMemory = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/driverMemory");

    // === PROPERTY TERM
    public static final Property errorMessage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/errorMessage");

    // === PROPERTY TERM
    public static final Property executableFilePath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/executableFilePath");

    // === PROPERTY TERM
    public static final Property executorCores = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/executorCores");

    // === PROPERTY TERM
    public static final Property executorMemory = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/executorMemory");

    // === PROPERTY TERM
    public static final Property expressionConditionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/expressionConditionType");

    // === PROPERTY TERM
    public static final Property fabricId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/fabricId");

    // === PROPERTY TERM
    public static final Property failureReason = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/failureReason");

    // === PROPERTY TERM
    public static final Property format = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/format");

    // === PROPERTY TERM
    public static final Property graphqlApiDefinition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/graphqlApiDefinition");

    // === PROPERTY TERM
    public static final Property ingestionServiceUri = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/ingestionServiceUri");

    // === PROPERTY TERM
    public static final Property instancePoolType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/instancePoolType");

    // === PROPERTY TERM
    public static final Property intervalBetweenRetriesInSeconds = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/intervalBetweenRetriesInSeconds");

    // === PROPERTY TERM
    public static final Property isActive = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/isActive");

    // === PROPERTY TERM
    public static final Property jobRunFailureReason = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/jobRunFailureReason");

    // === PROPERTY TERM
    public static final Property jobType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/jobType");

    // === PROPERTY TERM
    public static final Property language = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/language");

    // === PROPERTY TERM
    public static final Property libraryVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/libraryVersion");

    // === PROPERTY TERM
    public static final Property mainClass = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/mainClass");

    // === PROPERTY TERM
    public static final Property maxExecutors = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/maxExecutors");

    // === PROPERTY TERM
    public static final Property minExecutors = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/minExecutors");

    // === PROPERTY TERM
    public static final Property oneLakeRootPath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/oneLakeRootPath");

    // === PROPERTY TERM
    public static final Property onelakeFilesPath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/onelakeFilesPath");

    // === PROPERTY TERM
    public static final Property onelakeTablesPath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/onelakeTablesPath");

    // === PROPERTY TERM
    public static final Property outputMessage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/outputMessage");

    // === PROPERTY TERM
    public static final Property partitionIndex = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/partitionIndex");

    // === PROPERTY TERM
    public static final Property policyType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/policyType");

    // === PROPERTY TERM
    public static final Property provisioningStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/provisioningStatus");

    // === PROPERTY TERM
    public static final Property publishEndTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/publishEndTime");

    // === PROPERTY TERM
    public static final Property publishStartTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/publishStartTime");

    // === PROPERTY TERM
    public static final Property queryServiceUri = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/queryServiceUri");

    // === PROPERTY TERM
    public static final Property retentionTimeInDays = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/retentionTimeInDays");

    // === PROPERTY TERM
    public static final Property retryAttempt = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/retryAttempt");

    // === PROPERTY TERM
    public static final Property retryCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/retryCount");

    // === PROPERTY TERM
    public static final Property runtimeVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/runtimeVersion");

    // === PROPERTY TERM
    public static final Property sourceStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/sourceStatus");

    // === PROPERTY TERM
    public static final Property sourceType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/sourceType");

    // === PROPERTY TERM
    public static final Property sqlEndpointConnectionString = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/sqlEndpointConnectionString");

    // === PROPERTY TERM
    public static final Property state = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/state");

    // === PROPERTY TERM
    public static final Property value = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/value");

    // === PROPERTY TERM
    public static final Property valueSetName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/valueSetName");

    // === PROPERTY TERM
    public static final Property variableNote = ResourceFactory.createProperty("https://open-kos.org/ext/kos-microsoft-fabric/variableNote");

    
    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_CANCELLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_CANCELLED");

    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_FAILED");

    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_INACTIVE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_INACTIVE");

    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_IN_PROGRESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_IN_PROGRESS");

    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_QUEUED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_QUEUED");

    // === ENUMERATION TERM
    public static final Resource ACTIVITY_RUN_STATUS_SUCCEEDED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ACTIVITY_RUN_STATUS_SUCCEEDED");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_APPEND_VARIABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_APPEND_VARIABLE");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_COPY = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_COPY");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_DELETE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_DELETE");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_FAIL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_FAIL");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_FILTER = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_FILTER");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_FOR_EACH = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_FOR_EACH");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_GET_METADATA = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_GET_METADATA");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_IF_CONDITION = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_IF_CONDITION");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_INVOKE_PIPELINE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_INVOKE_PIPELINE");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_KQL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_KQL");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_LOOKUP = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_LOOKUP");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_NOTEBOOK = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_NOTEBOOK");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_REFRESH_DATAFLOW = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_REFRESH_DATAFLOW");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_SEMANTIC_MODEL_REFRESH = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_SEMANTIC_MODEL_REFRESH");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_SET_VARIABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_SET_VARIABLE");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_SPARK_JOB_DEFINITION = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_SPARK_JOB_DEFINITION");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_SQL_SCRIPT = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_SQL_SCRIPT");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_STORED_PROCEDURE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_STORED_PROCEDURE");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_SWITCH = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_SWITCH");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_UNKNOWN = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_UNKNOWN");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_UNTIL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_UNTIL");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_WAIT = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_WAIT");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_ACTIVITY_TYPE_WEB = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_ACTIVITY_TYPE_WEB");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_INVOKE_TYPE_MANUAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_INVOKE_TYPE_MANUAL");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_INVOKE_TYPE_SCHEDULED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_INVOKE_TYPE_SCHEDULED");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_STATUS_CANCELLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_STATUS_CANCELLED");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_STATUS_COMPLETED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_STATUS_COMPLETED");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_STATUS_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_STATUS_FAILED");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_STATUS_IN_PROGRESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_STATUS_IN_PROGRESS");

    // === ENUMERATION TERM
    public static final Resource DATA_PIPELINE_RUN_STATUS_NOT_STARTED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DATA_PIPELINE_RUN_STATUS_NOT_STARTED");

    // === ENUMERATION TERM
    public static final Resource DYNAMIC_EXECUTOR_ALLOCATION_DISABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DYNAMIC_EXECUTOR_ALLOCATION_DISABLED");

    // === ENUMERATION TERM
    public static final Resource DYNAMIC_EXECUTOR_ALLOCATION_ENABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/DYNAMIC_EXECUTOR_ALLOCATION_ENABLED");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_CANCELLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_CANCELLED");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_CANCELLING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_CANCELLING");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_FAILED");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_RUNNING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_RUNNING");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_SUCCESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_SUCCESS");

    // === ENUMERATION TERM
    public static final Resource ENVIRONMENT_PUBLISH_STATE_WAITING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/ENVIRONMENT_PUBLISH_STATE_WAITING");

    // === ENUMERATION TERM
    public static final Resource EVENT_THROUGHPUT_LEVEL_HIGH = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EVENT_THROUGHPUT_LEVEL_HIGH");

    // === ENUMERATION TERM
    public static final Resource EVENT_THROUGHPUT_LEVEL_LOW = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EVENT_THROUGHPUT_LEVEL_LOW");

    // === ENUMERATION TERM
    public static final Resource EVENT_THROUGHPUT_LEVEL_MEDIUM = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/EVENT_THROUGHPUT_LEVEL_MEDIUM");

    // === ENUMERATION TERM
    public static final Resource FABRIC_DATABASE_TABLE_TYPE_EXTERNAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FABRIC_DATABASE_TABLE_TYPE_EXTERNAL");

    // === ENUMERATION TERM
    public static final Resource FABRIC_DATABASE_TABLE_TYPE_MANAGED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/FABRIC_DATABASE_TABLE_TYPE_MANAGED");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_INVOKE_TYPE_MANUAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_INVOKE_TYPE_MANUAL");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_INVOKE_TYPE_SCHEDULED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_INVOKE_TYPE_SCHEDULED");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_STATUS_CANCELLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_STATUS_CANCELLED");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_STATUS_COMPLETED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_STATUS_COMPLETED");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_STATUS_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_STATUS_FAILED");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_STATUS_IN_PROGRESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_STATUS_IN_PROGRESS");

    // === ENUMERATION TERM
    public static final Resource JOB_RUN_STATUS_NOT_STARTED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/JOB_RUN_STATUS_NOT_STARTED");

    // === ENUMERATION TERM
    public static final Resource LIBRARY_TYPE_CUSTOM = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/LIBRARY_TYPE_CUSTOM");

    // === ENUMERATION TERM
    public static final Resource LIBRARY_TYPE_EXTERNAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/LIBRARY_TYPE_EXTERNAL");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_INITIALIZED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_INITIALIZED");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_INITIALIZING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_INITIALIZING");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_PAUSED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_PAUSED");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_RUNNING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_RUNNING");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_STARTING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_STARTING");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_STOPPED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_STOPPED");

    // === ENUMERATION TERM
    public static final Resource MIRRORING_STATUS_STOPPING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/MIRRORING_STATUS_STOPPING");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_FAILED");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_INITIALIZED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_INITIALIZED");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_REPLICATING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_REPLICATING");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_RESEEDING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_RESEEDING");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_SNAPSHOTTING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_SNAPSHOTTING");

    // === ENUMERATION TERM
    public static final Resource TABLE_MIRRORING_STATUS_STOPPED = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/TABLE_MIRRORING_STATUS_STOPPED");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_BOOLEAN = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_BOOLEAN");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_CONNECTION_REFERENCE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_CONNECTION_REFERENCE");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_DATETIME = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_DATETIME");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_GUID = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_GUID");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_INTEGER = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_INTEGER");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_ITEM_REFERENCE = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_ITEM_REFERENCE");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_NUMBER = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_NUMBER");

    // === ENUMERATION TERM
    public static final Resource VARIABLE_TYPE_STRING = ResourceFactory.createResource("https://open-kos.org/ext/kos-microsoft-fabric/VARIABLE_TYPE_STRING");

    
    
    /**
     * Returns a generator whose entities are built against the given Jena Model. iriBase is handed
     * unchanged to every coining call the generator makes.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
    	return new StatefulGenerator(model, iriBase);
    }
    /**
     * Same as the Model factory, except entities are built against the given TripleSink; the
     * generator's model slot stays null.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
    	return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Coins IRIs and builds typed entity objects for the Fabric classes, writing through the Model
     * or TripleSink fixed at construction. Each type pairs a coin method that computes an IRI
     * string with a generate method that calls it and passes the result to the matching Impl
     * constructor. A type may have a hashing route taking plain strings, a canonical route taking
     * an IriParameters object with a Mint, or both. All three fields are final.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
		/**
		 * Target when built from a Model, and null when built from a TripleSink. Its non-nullness
		 * is the only test the generate methods use to choose between the two Impl constructors.
		 */
		private final Model model;
		/**
		 * Target when built from a TripleSink; the Model constructor sets it to null, and it is
		 * read only when model is null.
		 */
		private final TripleSink sink;
		/**
		 * Root passed to every coining call, both to the inherited coinIriFromHash and to each
		 * mint's coinIri, so one generator produces IRIs under a single base.
		 */
		private final String iriBase;
		
		/**
		 * Package-private, so code outside org.garvora obtains generators only through the
		 * statefulGenerator factories.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			// Setting sink to null leaves the model branch as the only one the generate methods
			// take while model is non-null.
			this.sink = null;
			this.iriBase = iriBase;
		}

		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			// model stays null here, so every generate method falls through to the sink branch of
			// its conditional.
			this.sink = sink;
			this.iriBase = iriBase;
		}
		
    // iri coiner
			public String coinActivityRunIri(String context, String subContext, String pipelineId, String resourceName, String activityRunId) {
				// Hashing route for activity runs: passes the base, the segment "activityRun",
				// context, subContext, "activityRun" again, then pipelineId, resourceName and
				// activityRunId. Reordering these arguments changes what coinIriFromHash receives
				// for the same inputs, so keep the order when editing.
				return coinIriFromHash(iriBase, "activityRun", context, subContext, "activityRun", pipelineId, resourceName, activityRunId);
			}
			// entity generator
			public ActivityRun generateActivityRun(String context, String subContext, String pipelineId, String resourceName, String activityRunId) {
				// Coins the IRI and wraps it in an ActivityRunImpl bound to the model when one is
				// set, otherwise to the sink. Only one branch of the conditional runs, so the
				// coiner is called once per generate call. In the return type, ActivityRun names
				// the imported interface; written as an expression, the same name would resolve to
				// the outer Resource constant, because Java prefers a variable where both could
				// fit.
				return (model != null) ?
						new ActivityRunImpl(model, coinActivityRunIri(context, subContext, pipelineId, resourceName, activityRunId)) :
						new ActivityRunImpl(sink, coinActivityRunIri(context, subContext, pipelineId, resourceName, activityRunId));
			}
			
			// iri coiner (canonical)
			public String coinActivityRunIri(ActivityRunIriParameters parameters, ActivityRunMint mint) {
				// Canonical route: the mint alone decides how the parameters become an IRI, given
				// this generator's iriBase. A null mint fails at this call with a
				// NullPointerException.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public ActivityRun generateActivityRun(ActivityRunIriParameters parameters, ActivityRunMint mint) {
				// Same model-or-sink choice as the hashing generate method, with the IRI coming
				// from the mint; the parameters object is passed through untouched.
				return (model != null) ?
						new ActivityRunImpl(model, coinActivityRunIri(parameters, mint)) :
						new ActivityRunImpl(sink, coinActivityRunIri(parameters, mint));
			}
		
			// iri coiner
			public String coinCopyActivityIri(String context, String subContext, String pipelineId, String resourceName) {
				// Uses the segment "activity" with context, subContext, pipelineId and
				// resourceName. DataPipelineActivity, DataTransformationActivity and
				// SemanticModelRefreshActivity use the same layout, so the four coiners pass
				// coinIriFromHash identical arguments for equal inputs.
				return coinIriFromHash(iriBase, "activity", context, subContext, "activity", pipelineId, resourceName);
			}
			// entity generator
			public CopyActivity generateCopyActivity(String context, String subContext, String pipelineId, String resourceName) {
				// Builds a CopyActivityImpl around the coined IRI. This method adds nothing beyond
				// constructing it; copy-specific values such as copiesDataFrom or
				// copyActivitySourceType have to be set through the returned object.
				return (model != null) ?
						new CopyActivityImpl(model, coinCopyActivityIri(context, subContext, pipelineId, resourceName)) :
						new CopyActivityImpl(sink, coinCopyActivityIri(context, subContext, pipelineId, resourceName));
			}
			
			// iri coiner (canonical)
			public String coinCopyActivityIri(CopyActivityIriParameters parameters, CopyActivityMint mint) {
				// Mint-based IRI for a copy activity; the mint's type ties it to
				// CopyActivityIriParameters, so another type's parameters will not compile here.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public CopyActivity generateCopyActivity(CopyActivityIriParameters parameters, CopyActivityMint mint) {
				// Wraps the minted IRI in a CopyActivityImpl against model or sink, checked in
				// that order.
				return (model != null) ?
						new CopyActivityImpl(model, coinCopyActivityIri(parameters, mint)) :
						new CopyActivityImpl(sink, coinCopyActivityIri(parameters, mint));
			}
		
			// iri coiner
			public String coinDataPipelineActivityIri(String context, String subContext, String pipelineId, String resourceName) {
				// General activity coiner with the "activity" segment pair and the same argument
				// list as the copy, transformation and semantic-model-refresh coiners.
				return coinIriFromHash(iriBase, "activity", context, subContext, "activity", pipelineId, resourceName);
			}
			// entity generator
			public DataPipelineActivity generateDataPipelineActivity(String context, String subContext, String pipelineId, String resourceName) {
				// Builds a DataPipelineActivityImpl, the general activity type, whose kind would
				// be expressed through a DataPipelineActivityTypeEnum term rather than a subclass.
				return (model != null) ?
						new DataPipelineActivityImpl(model, coinDataPipelineActivityIri(context, subContext, pipelineId, resourceName)) :
						new DataPipelineActivityImpl(sink, coinDataPipelineActivityIri(context, subContext, pipelineId, resourceName));
			}
			
			// iri coiner (canonical)
			public String coinDataPipelineActivityIri(DataPipelineActivityIriParameters parameters, DataPipelineActivityMint mint) {
				// Canonical IRI for a general activity, computed entirely by the supplied
				// DataPipelineActivityMint from the parameters and iriBase.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public DataPipelineActivity generateDataPipelineActivity(DataPipelineActivityIriParameters parameters, DataPipelineActivityMint mint) {
				// Same two-target construction as every other generate method, here yielding a
				// DataPipelineActivityImpl.
				return (model != null) ?
						new DataPipelineActivityImpl(model, coinDataPipelineActivityIri(parameters, mint)) :
						new DataPipelineActivityImpl(sink, coinDataPipelineActivityIri(parameters, mint));
			}
		
			// iri coiner
			public String coinDataPipelineRunIri(String context, String subContext, String pipelineId, String pipelineRunId) {
				// Two identifiers after the "pipelineRun" segment pair: pipelineId, then
				// pipelineRunId. An activity run adds resourceName and its own run id on top of
				// pipelineId, so run and activity-run IRIs are coined from different argument
				// lists.
				return coinIriFromHash(iriBase, "pipelineRun", context, subContext, "pipelineRun", pipelineId, pipelineRunId);
			}
			// entity generator
			public DataPipelineRun generateDataPipelineRun(String context, String subContext, String pipelineId, String pipelineRunId) {
				// Builds a DataPipelineRunImpl for one execution of a pipeline; status and invoke
				// type come from the DataPipelineRun enums, attached through the returned object.
				return (model != null) ?
						new DataPipelineRunImpl(model, coinDataPipelineRunIri(context, subContext, pipelineId, pipelineRunId)) :
						new DataPipelineRunImpl(sink, coinDataPipelineRunIri(context, subContext, pipelineId, pipelineRunId));
			}
			
			// iri coiner (canonical)
			public String coinDataPipelineRunIri(DataPipelineRunIriParameters parameters, DataPipelineRunMint mint) {
				// Mint route for pipeline runs; the DataPipelineRunMint receives iriBase first and
				// the parameters second.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public DataPipelineRun generateDataPipelineRun(DataPipelineRunIriParameters parameters, DataPipelineRunMint mint) {
				// Builds the DataPipelineRunImpl against model when present, otherwise sink, using
				// the minted IRI.
				return (model != null) ?
						new DataPipelineRunImpl(model, coinDataPipelineRunIri(parameters, mint)) :
						new DataPipelineRunImpl(sink, coinDataPipelineRunIri(parameters, mint));
			}
		
			// iri coiner
			public String coinDataTransformationActivityIri(String context, String subContext, String pipelineId, String resourceName) {
				// Transformation activities share the "activity" layout with the other activity
				// coiners: context, subContext, pipelineId, resourceName.
				return coinIriFromHash(iriBase, "activity", context, subContext, "activity", pipelineId, resourceName);
			}
			// entity generator
			public DataTransformationActivity generateDataTransformationActivity(String context, String subContext, String pipelineId, String resourceName) {
				// Builds a DataTransformationActivityImpl; the hashing route gives it no field
				// that distinguishes it from another activity type with the same four strings.
				return (model != null) ?
						new DataTransformationActivityImpl(model, coinDataTransformationActivityIri(context, subContext, pipelineId, resourceName)) :
						new DataTransformationActivityImpl(sink, coinDataTransformationActivityIri(context, subContext, pipelineId, resourceName));
			}
			
			// iri coiner (canonical)
			public String coinDataTransformationActivityIri(DataTransformationActivityIriParameters parameters, DataTransformationActivityMint mint) {
				// Canonical transformation-activity IRI from the supplied mint; nothing here adds
				// a type segment, so any distinction comes from the mint itself.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public DataTransformationActivity generateDataTransformationActivity(DataTransformationActivityIriParameters parameters, DataTransformationActivityMint mint) {
				// Wraps the minted IRI in a DataTransformationActivityImpl bound to model or sink.
				return (model != null) ?
						new DataTransformationActivityImpl(model, coinDataTransformationActivityIri(parameters, mint)) :
						new DataTransformationActivityImpl(sink, coinDataTransformationActivityIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinEventstreamDestinationIri(EventstreamDestinationIriParameters parameters, EventstreamDestinationMint mint) {
				// Only the mint route exists for eventstream destinations, so callers must supply
				// both an EventstreamDestinationIriParameters object and a mint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public EventstreamDestination generateEventstreamDestination(EventstreamDestinationIriParameters parameters, EventstreamDestinationMint mint) {
				// Builds the EventstreamDestinationImpl; linking it to its eventstream is left to
				// the caller, for example through the hasEventstreamDestination property.
				return (model != null) ?
						new EventstreamDestinationImpl(model, coinEventstreamDestinationIri(parameters, mint)) :
						new EventstreamDestinationImpl(sink, coinEventstreamDestinationIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinEventstreamSourceIri(EventstreamSourceIriParameters parameters, EventstreamSourceMint mint) {
				// Eventstream sources likewise have no hashing coiner here; the mint decides the
				// IRI.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public EventstreamSource generateEventstreamSource(EventstreamSourceIriParameters parameters, EventstreamSourceMint mint) {
				// Builds an EventstreamSourceImpl against whichever target this generator holds.
				return (model != null) ?
						new EventstreamSourceImpl(model, coinEventstreamSourceIri(parameters, mint)) :
						new EventstreamSourceImpl(sink, coinEventstreamSourceIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricAppIri(FabricAppIriParameters parameters, FabricAppMint mint) {
				// Mint-only coiner for apps; no tenantId and objectId variant exists for this
				// type.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricApp generateFabricApp(FabricAppIriParameters parameters, FabricAppMint mint) {
				// Builds a FabricAppImpl from the minted IRI, model first, sink otherwise.
				return (model != null) ?
						new FabricAppImpl(model, coinFabricAppIri(parameters, mint)) :
						new FabricAppImpl(sink, coinFabricAppIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricDataPipelineIri(String context, String subContext, String tenantId, String objectId) {
				// Keyed by tenantId and objectId under the "dataPipeline" segment pair. The
				// activity and run coiners take a pipelineId string instead, which they pass
				// through as given rather than deriving it here.
				return coinIriFromHash(iriBase, "dataPipeline", context, subContext, "dataPipeline", tenantId, objectId);
			}
			// entity generator
			public FabricDataPipeline generateFabricDataPipeline(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricDataPipelineImpl; activities and runs belonging to it are
				// generated separately and are not created by this call.
				return (model != null) ?
						new FabricDataPipelineImpl(model, coinFabricDataPipelineIri(context, subContext, tenantId, objectId)) :
						new FabricDataPipelineImpl(sink, coinFabricDataPipelineIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricDataPipelineIri(FabricDataPipelineIriParameters parameters, FabricDataPipelineMint mint) {
				// Canonical pipeline IRI from a FabricDataPipelineMint, given iriBase and the
				// parameters.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricDataPipeline generateFabricDataPipeline(FabricDataPipelineIriParameters parameters, FabricDataPipelineMint mint) {
				// Same model-or-sink construction, returning a FabricDataPipelineImpl.
				return (model != null) ?
						new FabricDataPipelineImpl(model, coinFabricDataPipelineIri(parameters, mint)) :
						new FabricDataPipelineImpl(sink, coinFabricDataPipelineIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricDatabaseTableIri(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
				// Places the segment "tbl" twice in a row before context, unlike the item coiners
				// that put context and subContext between the two copies. It then adds dblocation,
				// dbid, schema and table, so a table is keyed by its database location and id plus
				// schema and table name. For example, schema "dbo" and table "orders" arrive as
				// the last two arguments.
				return coinIriFromHash(iriBase, "tbl", "tbl", context, subcontext, dblocation, dbid, schema, table);
			}
			// entity generator
			public FabricDatabaseTable generateFabricDatabaseTable(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
				// Builds a FabricDatabaseTableImpl; table type would come from FabricTableTypeEnum
				// through hasTableType, set on the returned object.
				return (model != null) ?
						new FabricDatabaseTableImpl(model, coinFabricDatabaseTableIri(context, subcontext, dblocation, dbid, schema, table)) :
						new FabricDatabaseTableImpl(sink, coinFabricDatabaseTableIri(context, subcontext, dblocation, dbid, schema, table));
			}
			
			// iri coiner (canonical)
			public String coinFabricDatabaseTableIri(FabricDatabaseTableIriParameters parameters, FabricDatabaseTableMint mint) {
				// Mint route for database tables; the mint receives the whole
				// FabricDatabaseTableIriParameters rather than six loose strings.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricDatabaseTable generateFabricDatabaseTable(FabricDatabaseTableIriParameters parameters, FabricDatabaseTableMint mint) {
				// Wraps the minted IRI in a FabricDatabaseTableImpl for the configured target.
				return (model != null) ?
						new FabricDatabaseTableImpl(model, coinFabricDatabaseTableIri(parameters, mint)) :
						new FabricDatabaseTableImpl(sink, coinFabricDatabaseTableIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricDataflowGen2CicdIri(String context, String subContext, String tenantId, String objectId) {
				// Dataflow coiner with the "dataflow" segment pair around context and subContext,
				// then tenantId and objectId.
				return coinIriFromHash(iriBase, "dataflow", context, subContext, "dataflow", tenantId, objectId);
			}
			// entity generator
			public FabricDataflowGen2Cicd generateFabricDataflowGen2Cicd(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricDataflowGen2CicdImpl from the hashed IRI.
				return (model != null) ?
						new FabricDataflowGen2CicdImpl(model, coinFabricDataflowGen2CicdIri(context, subContext, tenantId, objectId)) :
						new FabricDataflowGen2CicdImpl(sink, coinFabricDataflowGen2CicdIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricDataflowGen2CicdIri(FabricDataflowGen2CicdIriParameters parameters, FabricDataflowGen2CicdMint mint) {
				// Canonical dataflow IRI from the supplied FabricDataflowGen2CicdMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricDataflowGen2Cicd generateFabricDataflowGen2Cicd(FabricDataflowGen2CicdIriParameters parameters, FabricDataflowGen2CicdMint mint) {
				// Model-or-sink construction of the FabricDataflowGen2CicdImpl.
				return (model != null) ?
						new FabricDataflowGen2CicdImpl(model, coinFabricDataflowGen2CicdIri(parameters, mint)) :
						new FabricDataflowGen2CicdImpl(sink, coinFabricDataflowGen2CicdIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricDeltaLakehouseTableIri(FabricDeltaLakehouseTableIriParameters parameters, FabricDeltaLakehouseTableMint mint) {
				// Delta lakehouse tables have only the mint route here, unlike
				// FabricDatabaseTable, which also offers the schema-and-table hashing coiner.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricDeltaLakehouseTable generateFabricDeltaLakehouseTable(FabricDeltaLakehouseTableIriParameters parameters, FabricDeltaLakehouseTableMint mint) {
				// Builds a FabricDeltaLakehouseTableImpl against model or sink.
				return (model != null) ?
						new FabricDeltaLakehouseTableImpl(model, coinFabricDeltaLakehouseTableIri(parameters, mint)) :
						new FabricDeltaLakehouseTableImpl(sink, coinFabricDeltaLakehouseTableIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricEnvironmentIri(FabricEnvironmentIriParameters parameters, FabricEnvironmentMint mint) {
				// Environments are coined only by a mint; there is no tenantId and objectId form
				// for this type.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricEnvironment generateFabricEnvironment(FabricEnvironmentIriParameters parameters, FabricEnvironmentMint mint) {
				// Builds a FabricEnvironmentImpl. Publish states from EnvironmentPublishStateEnum
				// are attached afterwards through the returned object.
				return (model != null) ?
						new FabricEnvironmentImpl(model, coinFabricEnvironmentIri(parameters, mint)) :
						new FabricEnvironmentImpl(sink, coinFabricEnvironmentIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricEventhouseIri(String context, String subContext, String tenantId, String objectId) {
				// Eventhouse coiner: "eventhouse" segment pair, then tenantId and objectId.
				return coinIriFromHash(iriBase, "eventhouse", context, subContext, "eventhouse", tenantId, objectId);
			}
			// entity generator
			public FabricEventhouse generateFabricEventhouse(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricEventhouseImpl. Child KQL databases are generated through
				// generateFabricKqlDatabase, which uses a different argument layout.
				return (model != null) ?
						new FabricEventhouseImpl(model, coinFabricEventhouseIri(context, subContext, tenantId, objectId)) :
						new FabricEventhouseImpl(sink, coinFabricEventhouseIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricEventhouseIri(FabricEventhouseIriParameters parameters, FabricEventhouseMint mint) {
				// Canonical eventhouse IRI from the FabricEventhouseMint and iriBase.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricEventhouse generateFabricEventhouse(FabricEventhouseIriParameters parameters, FabricEventhouseMint mint) {
				// Wraps the minted IRI in a FabricEventhouseImpl for the configured target.
				return (model != null) ?
						new FabricEventhouseImpl(model, coinFabricEventhouseIri(parameters, mint)) :
						new FabricEventhouseImpl(sink, coinFabricEventhouseIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricEventstreamIri(FabricEventstreamIriParameters parameters, FabricEventstreamMint mint) {
				// Eventstreams are coined only by a mint here, as are their sources and
				// destinations.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricEventstream generateFabricEventstream(FabricEventstreamIriParameters parameters, FabricEventstreamMint mint) {
				// Builds a FabricEventstreamImpl against model or sink from the minted IRI.
				return (model != null) ?
						new FabricEventstreamImpl(model, coinFabricEventstreamIri(parameters, mint)) :
						new FabricEventstreamImpl(sink, coinFabricEventstreamIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricGraphQLApiIri(FabricGraphQLApiIriParameters parameters, FabricGraphQLApiMint mint) {
				// Mint-only coiner for GraphQL APIs.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricGraphQLApi generateFabricGraphQLApi(FabricGraphQLApiIriParameters parameters, FabricGraphQLApiMint mint) {
				// Builds a FabricGraphQLApiImpl; its graphqlApiDefinition value is left to the
				// returned object.
				return (model != null) ?
						new FabricGraphQLApiImpl(model, coinFabricGraphQLApiIri(parameters, mint)) :
						new FabricGraphQLApiImpl(sink, coinFabricGraphQLApiIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricKqlDatabaseIri(String context, String subcontext, String dblocation, String dbid) {
				// Segment "db" twice before context, then dblocation and dbid.
				// coinFabricWarehouseIri passes exactly this argument list, while
				// coinFabricSqlAnalyticsEndpointIri places context and subContext between its two
				// "db" copies.
				return coinIriFromHash(iriBase, "db", "db", context, subcontext, dblocation, dbid);
			}
			// entity generator
			public FabricKqlDatabase generateFabricKqlDatabase(String context, String subcontext, String dblocation, String dbid) {
				// No mint route exists for KQL databases, so this hashing generator is the only
				// way this class builds a FabricKqlDatabaseImpl.
				return (model != null) ?
						new FabricKqlDatabaseImpl(model, coinFabricKqlDatabaseIri(context, subcontext, dblocation, dbid)) :
						new FabricKqlDatabaseImpl(sink, coinFabricKqlDatabaseIri(context, subcontext, dblocation, dbid));
			}
			
		
			// iri coiner
			public String coinFabricLakehouseIri(String context, String subContext, String tenantId, String objectId) {
				// Lakehouse coiner: "lakehouse" segment pair around context and subContext, then
				// tenantId and objectId.
				return coinIriFromHash(iriBase, "lakehouse", context, subContext, "lakehouse", tenantId, objectId);
			}
			// entity generator
			public FabricLakehouse generateFabricLakehouse(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricLakehouseImpl. Its SQL endpoint and columns come from their own
				// generate methods and are not created here.
				return (model != null) ?
						new FabricLakehouseImpl(model, coinFabricLakehouseIri(context, subContext, tenantId, objectId)) :
						new FabricLakehouseImpl(sink, coinFabricLakehouseIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricLakehouseIri(FabricLakehouseIriParameters parameters, FabricLakehouseMint mint) {
				// Canonical lakehouse IRI from the FabricLakehouseMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricLakehouse generateFabricLakehouse(FabricLakehouseIriParameters parameters, FabricLakehouseMint mint) {
				// Model-or-sink construction of the FabricLakehouseImpl from the minted IRI.
				return (model != null) ?
						new FabricLakehouseImpl(model, coinFabricLakehouseIri(parameters, mint)) :
						new FabricLakehouseImpl(sink, coinFabricLakehouseIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricLakehouseColumnIri(FabricLakehouseColumnIriParameters parameters, FabricLakehouseColumnMint mint) {
				// Lakehouse columns have only the mint route, so every column IRI depends on the
				// mint's handling of its parameters.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricLakehouseColumn generateFabricLakehouseColumn(FabricLakehouseColumnIriParameters parameters, FabricLakehouseColumnMint mint) {
				// Builds a FabricLakehouseColumnImpl; values such as deltaDataType are set on the
				// returned object.
				return (model != null) ?
						new FabricLakehouseColumnImpl(model, coinFabricLakehouseColumnIri(parameters, mint)) :
						new FabricLakehouseColumnImpl(sink, coinFabricLakehouseColumnIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricMirroredDatabaseIri(String context, String subContext, String tenantId, String objectId) {
				// Mirrored-database coiner: "mirroredDatabase" segment pair, then tenantId and
				// objectId.
				return coinIriFromHash(iriBase, "mirroredDatabase", context, subContext, "mirroredDatabase", tenantId, objectId);
			}
			// entity generator
			public FabricMirroredDatabase generateFabricMirroredDatabase(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricMirroredDatabaseImpl; its status would come from
				// MirroringStatusEnum via hasMirroringStatus.
				return (model != null) ?
						new FabricMirroredDatabaseImpl(model, coinFabricMirroredDatabaseIri(context, subContext, tenantId, objectId)) :
						new FabricMirroredDatabaseImpl(sink, coinFabricMirroredDatabaseIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricMirroredDatabaseIri(FabricMirroredDatabaseIriParameters parameters, FabricMirroredDatabaseMint mint) {
				// Canonical mirrored-database IRI from the FabricMirroredDatabaseMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricMirroredDatabase generateFabricMirroredDatabase(FabricMirroredDatabaseIriParameters parameters, FabricMirroredDatabaseMint mint) {
				// Wraps the minted IRI in a FabricMirroredDatabaseImpl for the configured target.
				return (model != null) ?
						new FabricMirroredDatabaseImpl(model, coinFabricMirroredDatabaseIri(parameters, mint)) :
						new FabricMirroredDatabaseImpl(sink, coinFabricMirroredDatabaseIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricMirroredDatabaseTableIri(FabricMirroredDatabaseTableIriParameters parameters, FabricMirroredDatabaseTableMint mint) {
				// Mirrored tables are mint-only; table-level state uses TableMirroringStatusEnum
				// rather than the database-level MirroringStatusEnum.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricMirroredDatabaseTable generateFabricMirroredDatabaseTable(FabricMirroredDatabaseTableIriParameters parameters, FabricMirroredDatabaseTableMint mint) {
				// Builds a FabricMirroredDatabaseTableImpl against model or sink.
				return (model != null) ?
						new FabricMirroredDatabaseTableImpl(model, coinFabricMirroredDatabaseTableIri(parameters, mint)) :
						new FabricMirroredDatabaseTableImpl(sink, coinFabricMirroredDatabaseTableIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricNotebookIri(String context, String subContext, String tenantId, String objectId) {
				// Notebook coiner: "notebook" segment pair around context and subContext, then
				// tenantId and objectId.
				return coinIriFromHash(iriBase, "notebook", context, subContext, "notebook", tenantId, objectId);
			}
			// entity generator
			public FabricNotebook generateFabricNotebook(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricNotebookImpl from the hashed IRI; an environment link through
				// usesEnvironment is left to the caller.
				return (model != null) ?
						new FabricNotebookImpl(model, coinFabricNotebookIri(context, subContext, tenantId, objectId)) :
						new FabricNotebookImpl(sink, coinFabricNotebookIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricNotebookIri(FabricNotebookIriParameters parameters, FabricNotebookMint mint) {
				// Canonical notebook IRI from the FabricNotebookMint and iriBase.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricNotebook generateFabricNotebook(FabricNotebookIriParameters parameters, FabricNotebookMint mint) {
				// Model-or-sink construction of the FabricNotebookImpl.
				return (model != null) ?
						new FabricNotebookImpl(model, coinFabricNotebookIri(parameters, mint)) :
						new FabricNotebookImpl(sink, coinFabricNotebookIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricOrgAppIri(FabricOrgAppIriParameters parameters, FabricOrgAppMint mint) {
				// Org apps are coined only through their mint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricOrgApp generateFabricOrgApp(FabricOrgAppIriParameters parameters, FabricOrgAppMint mint) {
				// Builds a FabricOrgAppImpl from the minted IRI for the configured target.
				return (model != null) ?
						new FabricOrgAppImpl(model, coinFabricOrgAppIri(parameters, mint)) :
						new FabricOrgAppImpl(sink, coinFabricOrgAppIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricResourceIri(String context, String subContext, String tenantId, String objectId) {
				// Generic item coiner with the segment "unknown". With the same tenantId and
				// objectId it passes different arguments than, for instance,
				// coinFabricNotebookIri, whose segment is "notebook".
				return coinIriFromHash(iriBase, "unknown", context, subContext, "unknown", tenantId, objectId);
			}
			// entity generator
			public FabricResource generateFabricResource(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricResourceImpl, the broad item type, for items that have no more
				// specific generate method.
				return (model != null) ?
						new FabricResourceImpl(model, coinFabricResourceIri(context, subContext, tenantId, objectId)) :
						new FabricResourceImpl(sink, coinFabricResourceIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricResourceIri(FabricResourceIriParameters parameters, FabricResourceMint mint) {
				// Canonical generic-item IRI from the FabricResourceMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricResource generateFabricResource(FabricResourceIriParameters parameters, FabricResourceMint mint) {
				// Wraps the minted IRI in a FabricResourceImpl for model or sink.
				return (model != null) ?
						new FabricResourceImpl(model, coinFabricResourceIri(parameters, mint)) :
						new FabricResourceImpl(sink, coinFabricResourceIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricSparkJobDefinitionIri(String context, String subContext, String tenantId, String objectId) {
				// Spark job coiner: "sparkJob" segment pair, then tenantId and objectId.
				return coinIriFromHash(iriBase, "sparkJob", context, subContext, "sparkJob", tenantId, objectId);
			}
			// entity generator
			public FabricSparkJobDefinition generateFabricSparkJobDefinition(String context, String subContext, String tenantId, String objectId) {
				// Builds a FabricSparkJobDefinitionImpl; executable path and main class values
				// belong on the returned object.
				return (model != null) ?
						new FabricSparkJobDefinitionImpl(model, coinFabricSparkJobDefinitionIri(context, subContext, tenantId, objectId)) :
						new FabricSparkJobDefinitionImpl(sink, coinFabricSparkJobDefinitionIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinFabricSparkJobDefinitionIri(FabricSparkJobDefinitionIriParameters parameters, FabricSparkJobDefinitionMint mint) {
				// Canonical Spark job IRI from the FabricSparkJobDefinitionMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricSparkJobDefinition generateFabricSparkJobDefinition(FabricSparkJobDefinitionIriParameters parameters, FabricSparkJobDefinitionMint mint) {
				// Model-or-sink construction of the FabricSparkJobDefinitionImpl.
				return (model != null) ?
						new FabricSparkJobDefinitionImpl(model, coinFabricSparkJobDefinitionIri(parameters, mint)) :
						new FabricSparkJobDefinitionImpl(sink, coinFabricSparkJobDefinitionIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricSqlAnalyticsEndpointIri(String context, String subContext, String dblocation, String dbid) {
				// Puts context and subContext between two "db" segments, then dblocation and dbid.
				// The KQL database and warehouse coiners instead put both "db" copies first, so
				// this endpoint's argument list differs from theirs for equal inputs.
				return coinIriFromHash(iriBase, "db", context, subContext, "db", dblocation, dbid);
			}
			// entity generator
			public FabricSqlAnalyticsEndpoint generateFabricSqlAnalyticsEndpoint(String context, String subContext, String dblocation, String dbid) {
				// Builds a FabricSqlAnalyticsEndpointImpl; the caller links it from its lakehouse
				// or warehouse, for example with hasSqlEndpoint.
				return (model != null) ?
						new FabricSqlAnalyticsEndpointImpl(model, coinFabricSqlAnalyticsEndpointIri(context, subContext, dblocation, dbid)) :
						new FabricSqlAnalyticsEndpointImpl(sink, coinFabricSqlAnalyticsEndpointIri(context, subContext, dblocation, dbid));
			}
			
			// iri coiner (canonical)
			public String coinFabricSqlAnalyticsEndpointIri(FabricSqlAnalyticsEndpointIriParameters parameters, FabricSqlAnalyticsEndpointMint mint) {
				// Canonical SQL endpoint IRI from the FabricSqlAnalyticsEndpointMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricSqlAnalyticsEndpoint generateFabricSqlAnalyticsEndpoint(FabricSqlAnalyticsEndpointIriParameters parameters, FabricSqlAnalyticsEndpointMint mint) {
				// Wraps the minted IRI in a FabricSqlAnalyticsEndpointImpl for the configured
				// target.
				return (model != null) ?
						new FabricSqlAnalyticsEndpointImpl(model, coinFabricSqlAnalyticsEndpointIri(parameters, mint)) :
						new FabricSqlAnalyticsEndpointImpl(sink, coinFabricSqlAnalyticsEndpointIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinFabricVariableLibraryIri(FabricVariableLibraryIriParameters parameters, FabricVariableLibraryMint mint) {
				// Variable libraries are mint-only, although their value sets, cells and variables
				// below use the hashing route keyed by a variableLibraryId string.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricVariableLibrary generateFabricVariableLibrary(FabricVariableLibraryIriParameters parameters, FabricVariableLibraryMint mint) {
				// Builds a FabricVariableLibraryImpl against model or sink.
				return (model != null) ?
						new FabricVariableLibraryImpl(model, coinFabricVariableLibraryIri(parameters, mint)) :
						new FabricVariableLibraryImpl(sink, coinFabricVariableLibraryIri(parameters, mint));
			}
		
			// iri coiner
			public String coinFabricWarehouseIri(String context, String subcontext, String dblocation, String dbid) {
				// Same argument list as coinFabricKqlDatabaseIri: "db" twice, then context,
				// subcontext, dblocation and dbid.
				return coinIriFromHash(iriBase, "db", "db", context, subcontext, dblocation, dbid);
			}
			// entity generator
			public FabricWarehouse generateFabricWarehouse(String context, String subcontext, String dblocation, String dbid) {
				// Builds a FabricWarehouseImpl from the hashed IRI.
				return (model != null) ?
						new FabricWarehouseImpl(model, coinFabricWarehouseIri(context, subcontext, dblocation, dbid)) :
						new FabricWarehouseImpl(sink, coinFabricWarehouseIri(context, subcontext, dblocation, dbid));
			}
			
			// iri coiner (canonical)
			public String coinFabricWarehouseIri(FabricWarehouseIriParameters parameters, FabricWarehouseMint mint) {
				// Canonical warehouse IRI from the FabricWarehouseMint, which can separate
				// warehouses from other databases through its own parameters.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public FabricWarehouse generateFabricWarehouse(FabricWarehouseIriParameters parameters, FabricWarehouseMint mint) {
				// Model-or-sink construction of the FabricWarehouseImpl.
				return (model != null) ?
						new FabricWarehouseImpl(model, coinFabricWarehouseIri(parameters, mint)) :
						new FabricWarehouseImpl(sink, coinFabricWarehouseIri(parameters, mint));
			}
		
			// iri coiner
			public String coinJobRunIri(String context, String subContext, String tenantId, String objectId) {
				// Takes tenantId and objectId under the "jobRun" segment pair, the same shape as
				// the item coiners, rather than a parent id plus run id as pipeline runs do.
				return coinIriFromHash(iriBase, "jobRun", context, subContext, "jobRun", tenantId, objectId);
			}
			// entity generator
			public JobRun generateJobRun(String context, String subContext, String tenantId, String objectId) {
				// Builds a JobRunImpl; its status and invoke type come from JobRunStatusEnum and
				// JobRunInvokeTypeEnum.
				return (model != null) ?
						new JobRunImpl(model, coinJobRunIri(context, subContext, tenantId, objectId)) :
						new JobRunImpl(sink, coinJobRunIri(context, subContext, tenantId, objectId));
			}
			
			// iri coiner (canonical)
			public String coinJobRunIri(JobRunIriParameters parameters, JobRunMint mint) {
				// Canonical job-run IRI from the JobRunMint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public JobRun generateJobRun(JobRunIriParameters parameters, JobRunMint mint) {
				// Wraps the minted IRI in a JobRunImpl for the configured target.
				return (model != null) ?
						new JobRunImpl(model, coinJobRunIri(parameters, mint)) :
						new JobRunImpl(sink, coinJobRunIri(parameters, mint));
			}
		
			// iri coiner (canonical)
			public String coinPowerBICommonObjectIri(PowerBICommonObjectIriParameters parameters, PowerBICommonObjectMint mint) {
				// Power BI common objects are coined only through their mint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public PowerBICommonObject generatePowerBICommonObject(PowerBICommonObjectIriParameters parameters, PowerBICommonObjectMint mint) {
				// Builds a PowerBICommonObjectImpl against model or sink.
				return (model != null) ?
						new PowerBICommonObjectImpl(model, coinPowerBICommonObjectIri(parameters, mint)) :
						new PowerBICommonObjectImpl(sink, coinPowerBICommonObjectIri(parameters, mint));
			}
		
			// iri coiner
			public String coinSemanticModelRefreshActivityIri(String context, String subContext, String pipelineId, String resourceName) {
				// Uses the shared "activity" layout: context, subContext, pipelineId,
				// resourceName.
				return coinIriFromHash(iriBase, "activity", context, subContext, "activity", pipelineId, resourceName);
			}
			// entity generator
			public SemanticModelRefreshActivity generateSemanticModelRefreshActivity(String context, String subContext, String pipelineId, String resourceName) {
				// Builds a SemanticModelRefreshActivityImpl; the refreshed model is linked
				// afterwards, for instance through refreshesModel.
				return (model != null) ?
						new SemanticModelRefreshActivityImpl(model, coinSemanticModelRefreshActivityIri(context, subContext, pipelineId, resourceName)) :
						new SemanticModelRefreshActivityImpl(sink, coinSemanticModelRefreshActivityIri(context, subContext, pipelineId, resourceName));
			}
			
			// iri coiner (canonical)
			public String coinSemanticModelRefreshActivityIri(SemanticModelRefreshActivityIriParameters parameters, SemanticModelRefreshActivityMint mint) {
				// Canonical semantic-model-refresh IRI from its mint.
				return mint.coinIri(iriBase, parameters);
			}
			// entity generator (canonical)
			public SemanticModelRefreshActivity generateSemanticModelRefreshActivity(SemanticModelRefreshActivityIriParameters parameters, SemanticModelRefreshActivityMint mint) {
				// Model-or-sink construction of the SemanticModelRefreshActivityImpl.
				return (model != null) ?
						new SemanticModelRefreshActivityImpl(model, coinSemanticModelRefreshActivityIri(parameters, mint)) :
						new SemanticModelRefreshActivityImpl(sink, coinSemanticModelRefreshActivityIri(parameters, mint));
			}
		
			// iri coiner
			public String coinValueSetIri(String context, String subContext, String variableLibraryId, String valueSetName) {
				// Keyed by variableLibraryId and valueSetName under the "valueSet" segment pair;
				// this type has no mint route.
				return coinIriFromHash(iriBase, "valueSet", context, subContext, "valueSet", variableLibraryId, valueSetName);
			}
			// entity generator
			public ValueSet generateValueSet(String context, String subContext, String variableLibraryId, String valueSetName) {
				// Builds a ValueSetImpl. Its cells are separate entities made by
				// generateValueSetCell with the same library id and value-set name.
				return (model != null) ?
						new ValueSetImpl(model, coinValueSetIri(context, subContext, variableLibraryId, valueSetName)) :
						new ValueSetImpl(sink, coinValueSetIri(context, subContext, variableLibraryId, valueSetName));
			}
			
		
			// iri coiner
			public String coinValueSetCellIri(String context, String subContext, String variableLibraryId, String valueSetName, String variableName) {
				// Adds variableName to the value-set key. For library id L, value set "Prod" and
				// variable "url", the coiner receives L, "Prod" and "url" after the "valueSetCell"
				// segment pair.
				return coinIriFromHash(iriBase, "valueSetCell", context, subContext, "valueSetCell", variableLibraryId, valueSetName, variableName);
			}
			// entity generator
			public ValueSetCell generateValueSetCell(String context, String subContext, String variableLibraryId, String valueSetName, String variableName) {
				// Builds a ValueSetCellImpl; joining it to its value set, for example with
				// hasValueSetCell, is left to the caller.
				return (model != null) ?
						new ValueSetCellImpl(model, coinValueSetCellIri(context, subContext, variableLibraryId, valueSetName, variableName)) :
						new ValueSetCellImpl(sink, coinValueSetCellIri(context, subContext, variableLibraryId, valueSetName, variableName));
			}
			
		
			// iri coiner
			public String coinVariableIri(String context, String subContext, String variableLibraryId, String variableName) {
				// Same library id as ValueSet and ValueSetCell, followed by variableName. The
				// "variable" segment keeps its argument list apart from a value set whose name
				// equals the variable name.
				return coinIriFromHash(iriBase, "variable", context, subContext, "variable", variableLibraryId, variableName);
			}
			// entity generator
			public Variable generateVariable(String context, String subContext, String variableLibraryId, String variableName) {
				// Builds a VariableImpl against model or sink. There is no mint route for
				// variables, so this hashing form is the only one here.
				return (model != null) ?
						new VariableImpl(model, coinVariableIri(context, subContext, variableLibraryId, variableName)) :
						new VariableImpl(sink, coinVariableIri(context, subContext, variableLibraryId, variableName));
			}
    }
}
