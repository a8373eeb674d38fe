/*
 * Defines a vocabulary of RDF terms for incidents and monitors under one namespace, as Jena
 * resources and properties built with ResourceFactory, plus a table of prefixes for naming those
 * namespaces. Six nested enums each pair a string label with one membership resource and expose a
 * shared class resource as TYPE_TERM, so a label read from input becomes a term through lookup and
 * turns back into text through toString. StatefulGenerator holds either a Jena Model or a
 * TripleSink together with an IRI base. It coins entity IRIs through the inherited coinIri and
 * builds incident or monitor objects bound to whichever target it holds. Instances come from the
 * two static statefulGenerator factories at the end.
 */
package org.garvora;

import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.montecarlo.MonteCarloIncident;
import org.garvora.montecarlo.MonteCarloIncidentImpl;
import org.garvora.montecarlo.MonteCarloMonitor;
import org.garvora.montecarlo.MonteCarloMonitorImpl;
import org.garvora.sink.TripleSink;

/**
 * Every member here is static, including the nested types, so the class is used through its
 * fields, enums and factory methods rather than through instances.
 */
public class MonteCarloKosTerms {

	/**
	 * Every type, property and membership term below is this string with a local name appended, so
	 * changing it renames all of them; the "kos-montecarlo" entry of CANONICAL_NS_MAP holds the
	 * same string as a separate literal and must be changed together with it.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-montecarlo/";
	
	/**
	 * Maps each short prefix to its namespace IRI; it is assigned once in the static block and is
	 * unmodifiable afterwards, since ImmutableMap rejects put and remove with
	 * UnsupportedOperationException.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP;
	
	static {
		// Guava's builder keeps insertion order for later iteration, and build() throws
		// IllegalArgumentException when a key was put twice, so adding a prefix that is already
		// listed makes class initialization fail.
		final ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
		builder.put("kos-codegen", "https://open-kos.org/codegen/");
		builder.put("owl", "http://www.w3.org/2002/07/owl#");
		builder.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
		builder.put("xml", "http://www.w3.org/XML/1998/namespace");
		builder.put("xsd", "http://www.w3.org/2001/XMLSchema#");
		builder.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#");
		// This vocabulary's own namespace, written out again instead of reading NS; both must stay
		// equal so that prefixed names expand to the IRIs the fields below actually use.
		builder.put("kos-montecarlo", "https://open-kos.org/ext/kos-montecarlo/");
		builder.put("prov", "http://www.w3.org/ns/prov#");
		builder.put("kos", "https://open-kos.org/schema/");
		// Java runs static initializers in textual order, so the map is set before the term fields
		// that follow; none of those fields reads the map, so moving the block would not change
		// them.
		CANONICAL_NS_MAP = builder.build();
	}
	
	// type terms
	
	public static final Resource MonteCarloIncident = createResource(NS + "MonteCarloIncident");
	/**
	 * Type terms come from ResourceFactory, so they belong to no Model and can serve as subjects
	 * or objects in any model or sink. Every type term except MonteCarloIncident and
	 * MonteCarloMonitor is reused as the TYPE_TERM of the nested enum whose name is the term name
	 * followed by Enum.
	 */
	public static final Resource MonteCarloIncidentFeedback = createResource(NS + "MonteCarloIncidentFeedback");
	public static final Resource MonteCarloIncidentSubType = createResource(NS + "MonteCarloIncidentSubType");
	public static final Resource MonteCarloIncidentType = createResource(NS + "MonteCarloIncidentType");
	/**
	 * This field shares its simple name with the imported MonteCarloMonitor interface, as the
	 * incident type term does with MonteCarloIncident; Java keeps variables and types in separate
	 * namespaces, so the name means the field in expressions and the interface in casts and return
	 * types, as the generator below relies on.
	 */
	public static final Resource MonteCarloMonitor = createResource(NS + "MonteCarloMonitor");
	public static final Resource MonteCarloMonitorScheduleType = createResource(NS + "MonteCarloMonitorScheduleType");
	public static final Resource MonteCarloMonitorStatusType = createResource(NS + "MonteCarloMonitorStatusType");
	public static final Resource MonteCarloMonitorType = createResource(NS + "MonteCarloMonitorType");
	
	// property terms
	
	public static final Property hasMonteCarloIncidentFeedback = createProperty(NS + "hasMonteCarloIncidentFeedback");
	/**
	 * Properties come from createProperty, so like the type terms they are independent of any
	 * model and are identified only by their full IRI; two Property objects built from the same
	 * IRI compare equal in Jena.
	 */
	public static final Property hasMonteCarloIncidentSubType = createProperty(NS + "hasMonteCarloIncidentSubType");
	public static final Property hasMonteCarloIncidentType = createProperty(NS + "hasMonteCarloIncidentType");
	public static final Property hasMonteCarloMonitorScheduleType = createProperty(NS + "hasMonteCarloMonitorScheduleType");
	public static final Property hasMonteCarloMonitorStatusType = createProperty(NS + "hasMonteCarloMonitorStatusType");
	public static final Property hasMonteCarloMonitorType = createProperty(NS + "hasMonteCarloMonitorType");
	public static final Property monteCarloIncidentsStatusTable = createProperty(NS + "monteCarloIncidentsStatusTable");
	public static final Property monteCarloInvestigatingIncidentsTable = createProperty(NS + "monteCarloInvestigatingIncidentsTable");
	public static final Property monteCarloMonitorsTable = createProperty(NS + "monteCarloMonitorsTable");
	public static final Property openInMonteCarloLink = createProperty(NS + "openInMonteCarloLink");
	public static final Property ownerEmail = createProperty(NS + "ownerEmail");
	/**
	 * These flag properties are plain terms; nothing in this class ties paused or snoozed to the
	 * Paused or Snoozed status memberships, which are separate resources.
	 */
	public static final Property paused = createProperty(NS + "paused");
	public static final Property severity = createProperty(NS + "severity");
	public static final Property snoozable = createProperty(NS + "snoozable");
	public static final Property snoozed = createProperty(NS + "snoozed");
	public static final Property templateManaged = createProperty(NS + "templateManaged");
	
	// membership (enumeration) terms
	
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_ANOMALY_NORMALIZED = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_ANOMALY_NORMALIZED"); 
	/**
	 * Membership terms take the constant's own name as the IRI local name, which differs from the
	 * enum label that refers to it: the label "Expected" maps to the resource whose local name is
	 * MONTE_CARLO_INCIDENT_FEEDBACK_EXPECTED, so a label can change without changing any IRI.
	 */
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_EXPECTED = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_EXPECTED"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_FALSE_POSITIVE = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_FALSE_POSITIVE"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_FIXED = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_FIXED"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_NO_ACTION_NEEDED = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_NO_ACTION_NEEDED"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_NO_STATUS = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_NO_STATUS"); 
	public static final Resource MONTE_CARLO_INCIDENT_FEEDBACK_WORK_IN_PROGRESS = createResource(NS + "MONTE_CARLO_INCIDENT_FEEDBACK_WORK_IN_PROGRESS"); 
	/**
	 * Subtype memberships start here; each is handed to exactly one constant of
	 * MonteCarloIncidentSubTypeEnum.
	 */
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_ABNORMAL_SIZE_CHANGE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_ABNORMAL_SIZE_CHANGE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_ADF_JOB_FAILURE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_ADF_JOB_FAILURE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_AGENT_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_AGENT_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_AIRFLOW_DAG_FAILURE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_AIRFLOW_DAG_FAILURE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_COMPARISON_RULE_BREACH = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_COMPARISON_RULE_BREACH"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DATABRICKS_JOB_FAILURE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DATABRICKS_JOB_FAILURE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DATA_ADDED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DATA_ADDED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DATA_REMOVED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DATA_REMOVED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DBT_MODEL_ERROR = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DBT_MODEL_ERROR"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SEED_ERROR = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SEED_ERROR"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SNAPSHOT_ERROR = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SNAPSHOT_ERROR"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_FAILURE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_FAILURE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_WARNING = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_WARNING"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_DIMENSION_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_DIMENSION_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_ADDED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_ADDED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_CHANGED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_CHANGED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_REMOVED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_REMOVED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_METRICS_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_METRICS_ANOMALY"); 
	/**
	 * The local name ends in FIELD_QUALITY while the enum label using it is
	 * Field_Quality_Rule_Breach; the two are connected only by the enum constructor argument, not
	 * by any naming rule.
	 */
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_QUALITY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_QUALITY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_SLI = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_SLI"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_ADDED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_ADDED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_REMOVED = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_REMOVED"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_JSON_SCHEMA_RULE_BREACH = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_JSON_SCHEMA_RULE_BREACH"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_METRIC_COMPARISON_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_METRIC_COMPARISON_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_PERFORMANCE_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_PERFORMANCE_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_SQL_RULE_BREACH = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_SQL_RULE_BREACH"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_UNCHANGED_SIZE = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_UNCHANGED_SIZE"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_VALIDATION_BREACH = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_VALIDATION_BREACH"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_ANOMALY = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_ANOMALY"); 
	public static final Resource MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_SLI = createResource(NS + "MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_SLI"); 
	/**
	 * Incident type memberships start here and are consumed by MonteCarloIncidentTypeEnum.
	 */
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_AGENT_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_AGENT_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_CUSTOM_RULE_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_CUSTOM_RULE_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_DBT_ERRORS = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_DBT_ERRORS"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_DELETED_TABLES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_DELETED_TABLES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_ETL_ERRORS = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_ETL_ERRORS"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_JSON_SCHEMA_CHANGE = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_JSON_SCHEMA_CHANGE"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_MERGED = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_MERGED"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_METRIC_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_METRIC_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_METRIC_COMPARISON_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_METRIC_COMPARISON_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_PERFORMANCE_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_PERFORMANCE_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_PSEUDO_ANOMALIES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_PSEUDO_ANOMALIES"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_RULE_RUN_FAILURE = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_RULE_RUN_FAILURE"); 
	public static final Resource MONTE_CARLO_INCIDENT_TYPE_SCHEMA_CHANGES = createResource(NS + "MONTE_CARLO_INCIDENT_TYPE_SCHEMA_CHANGES"); 
	/**
	 * Schedule memberships, consumed by MonteCarloMonitorScheduleTypeEnum.
	 */
	public static final Resource MONTE_CARLO_MONITOR_SCHEDULE_TYPE_DYNAMIC = createResource(NS + "MONTE_CARLO_MONITOR_SCHEDULE_TYPE_DYNAMIC"); 
	public static final Resource MONTE_CARLO_MONITOR_SCHEDULE_TYPE_FIXED = createResource(NS + "MONTE_CARLO_MONITOR_SCHEDULE_TYPE_FIXED"); 
	public static final Resource MONTE_CARLO_MONITOR_SCHEDULE_TYPE_LOOSE = createResource(NS + "MONTE_CARLO_MONITOR_SCHEDULE_TYPE_LOOSE"); 
	public static final Resource MONTE_CARLO_MONITOR_SCHEDULE_TYPE_MANUAL = createResource(NS + "MONTE_CARLO_MONITOR_SCHEDULE_TYPE_MANUAL"); 
	/**
	 * Status memberships, consumed by MonteCarloMonitorStatusTypeEnum.
	 */
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_ERROR = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_ERROR"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_INSUFFICIENT_DATA = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_INSUFFICIENT_DATA"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_IN_PROGRESS = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_IN_PROGRESS"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_IN_TRAINING = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_IN_TRAINING"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_MISCONFIGURED = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_MISCONFIGURED"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_NO_STATUS = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_NO_STATUS"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_PAUSED = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_PAUSED"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_SNOOZED = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_SNOOZED"); 
	public static final Resource MONTE_CARLO_MONITOR_STATUS_TYPE_SUCCESS = createResource(NS + "MONTE_CARLO_MONITOR_STATUS_TYPE_SUCCESS"); 
	/**
	 * Monitor type memberships, consumed by MonteCarloMonitorTypeEnum; several local names are
	 * shorter than their labels, such as QUERY_PERF for Query_Performance_Rule.
	 */
	public static final Resource MONTE_CARLO_MONITOR_TYPE_AGENT = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_AGENT"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_COMPARISON = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_COMPARISON"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_DIMENSION_TRACKING = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_DIMENSION_TRACKING"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_FIELD_HEALTH = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_FIELD_HEALTH"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_FIELD_QUALITY = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_FIELD_QUALITY"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_FRESHNESS = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_FRESHNESS"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_JSON_SCHEMA = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_JSON_SCHEMA"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_METRIC_COMPARISON = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_METRIC_COMPARISON"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_QUERY_PERF = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_QUERY_PERF"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_SCHEMA = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_SCHEMA"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_SQL = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_SQL"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_TABLE_METRIC = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_TABLE_METRIC"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_TABLE_MONITOR = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_TABLE_MONITOR"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_VALIDATION = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_VALIDATION"); 
	public static final Resource MONTE_CARLO_MONITOR_TYPE_VOLUME = createResource(NS + "MONTE_CARLO_MONITOR_TYPE_VOLUME"); 
	
	// enumerations
	
	public static enum MonteCarloIncidentFeedbackEnum implements KosTermEnum {
	
		/**
		 * Each constant pairs the label that toString returns and lookup matches with one
		 * membership resource. Every label here equals its constant's name, so lookup finds the
		 * same constant valueOf would, but returns null instead of throwing for unknown text.
		 */
		Anomaly_Normalized("Anomaly_Normalized", MONTE_CARLO_INCIDENT_FEEDBACK_ANOMALY_NORMALIZED),
		Expected("Expected", MONTE_CARLO_INCIDENT_FEEDBACK_EXPECTED),
		False_Positive("False_Positive", MONTE_CARLO_INCIDENT_FEEDBACK_FALSE_POSITIVE),
		Fixed("Fixed", MONTE_CARLO_INCIDENT_FEEDBACK_FIXED),
		Investigating("Investigating", MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING),
		No_Action_Needed("No_Action_Needed", MONTE_CARLO_INCIDENT_FEEDBACK_NO_ACTION_NEEDED),
		No_Status("No_Status", MONTE_CARLO_INCIDENT_FEEDBACK_NO_STATUS),
		Work_In_Progress("Work_In_Progress", MONTE_CARLO_INCIDENT_FEEDBACK_WORK_IN_PROGRESS);
		
		/**
		 * Declared after the constants, so it is set only once they are built; building a constant
		 * reads an outer-class term, which triggers the outer static initializer first, so each
		 * constant's term is already set when stored.
		 */
		public static final Resource TYPE_TERM = MonteCarloIncidentFeedback;
		
		/**
		 * label is the text used by toString and lookup; term is the resource returned by getTerm;
		 * both are fixed per constant.
		 */
		private final String label;
		private final Resource term;
	
		MonteCarloIncidentFeedbackEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		/**
		 * Satisfies KosTermEnum by returning this constant's own membership resource, not the
		 * shared TYPE_TERM.
		 */
		@Override
		public Resource getTerm() {return this.term;}
		
		/**
		 * Returning the label makes toString and lookup inverse to each other:
		 * lookup(Fixed.toString()) yields Fixed again.
		 */
		@Override
		public String toString() {return this.label;}
		
		/**
		 * The argument becomes text through String.valueOf, so null turns into "null", matches no
		 * label and yields null. Any other object is compared by its toString, so a constant of
		 * another enum with an equal label also matches: passing
		 * MonteCarloMonitorStatusTypeEnum.No_Status returns this enum's No_Status. Matching is
		 * exact and case-sensitive ("fixed" gives null), and each call scans a fresh EnumSet in
		 * declaration order.
		 */
		public static MonteCarloIncidentFeedbackEnum lookup(final Object value) {
			return EnumSet.allOf(MonteCarloIncidentFeedbackEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	/**
	 * Built the same way as the feedback enum: label plus membership term per constant, TYPE_TERM
	 * for the class resource, and a lookup that returns null when nothing matches.
	 */
	public static enum MonteCarloIncidentSubTypeEnum implements KosTermEnum {
	
		Abnormal_Size_Change("Abnormal_Size_Change", MONTE_CARLO_INCIDENT_SUBTYPE_ABNORMAL_SIZE_CHANGE),
		Adf_Job_Failure("Adf_Job_Failure", MONTE_CARLO_INCIDENT_SUBTYPE_ADF_JOB_FAILURE),
		Agent_Anomaly("Agent_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_AGENT_ANOMALY),
		Airflow_DAG_Failure("Airflow_DAG_Failure", MONTE_CARLO_INCIDENT_SUBTYPE_AIRFLOW_DAG_FAILURE),
		Comparison_Rule_Breach("Comparison_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_COMPARISON_RULE_BREACH),
		Databricks_Job_Failure("Databricks_Job_Failure", MONTE_CARLO_INCIDENT_SUBTYPE_DATABRICKS_JOB_FAILURE),
		Data_Added("Data_Added", MONTE_CARLO_INCIDENT_SUBTYPE_DATA_ADDED),
		Data_Removed("Data_Removed", MONTE_CARLO_INCIDENT_SUBTYPE_DATA_REMOVED),
		/**
		 * These labels keep a lowercase first letter, and lookup is case-sensitive, so
		 * "Dbt_Model_Error" or "DBT_MODEL_ERROR" returns null.
		 */
		dbt_Model_Error("dbt_Model_Error", MONTE_CARLO_INCIDENT_SUBTYPE_DBT_MODEL_ERROR),
		dbt_Seed_Error("dbt_Seed_Error", MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SEED_ERROR),
		dbt_Snapshot_Error("dbt_Snapshot_Error", MONTE_CARLO_INCIDENT_SUBTYPE_DBT_SNAPSHOT_ERROR),
		dbt_Test_Failure("dbt_Test_Failure", MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_FAILURE),
		dbt_Test_Warning("dbt_Test_Warning", MONTE_CARLO_INCIDENT_SUBTYPE_DBT_TEST_WARNING),
		Dimension_Anomaly("Dimension_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_DIMENSION_ANOMALY),
		Fields_Added("Fields_Added", MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_ADDED),
		Fields_Changed("Fields_Changed", MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_CHANGED),
		Fields_Removed("Fields_Removed", MONTE_CARLO_INCIDENT_SUBTYPE_FIELDS_REMOVED),
		Field_Metrics_Anomaly("Field_Metrics_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_METRICS_ANOMALY),
		Field_Quality_Rule_Breach("Field_Quality_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_FIELD_QUALITY),
		Freshness_Anomaly("Freshness_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_ANOMALY),
		/**
		 * As with the field quality entry, the label says Rule_Breach while the term's local name
		 * ends in FRESHNESS_SLI; Volume_Sli_Rule_Breach below follows the same pattern with
		 * VOLUME_SLI.
		 */
		Freshness_Sli_Rule_Breach("Freshness_Sli_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_SLI),
		Json_Fields_Added("Json_Fields_Added", MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_ADDED),
		Json_Fields_Removed("Json_Fields_Removed", MONTE_CARLO_INCIDENT_SUBTYPE_JSON_FIELDS_REMOVED),
		Json_Schema_Rule_Breach("Json_Schema_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_JSON_SCHEMA_RULE_BREACH),
		Metric_Comparison_Anomaly("Metric_Comparison_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_METRIC_COMPARISON_ANOMALY),
		Performance_Anomaly("Performance_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_PERFORMANCE_ANOMALY),
		Sql_Rule_Breach("Sql_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_SQL_RULE_BREACH),
		Unchanged_Size("Unchanged_Size", MONTE_CARLO_INCIDENT_SUBTYPE_UNCHANGED_SIZE),
		Validation_Breach("Validation_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_VALIDATION_BREACH),
		Volume_Anomaly("Volume_Anomaly", MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_ANOMALY),
		Volume_Sli_Rule_Breach("Volume_Sli_Rule_Breach", MONTE_CARLO_INCIDENT_SUBTYPE_VOLUME_SLI);
		
		public static final Resource TYPE_TERM = MonteCarloIncidentSubType;
		
		private final String label;
		private final Resource term;
	
		MonteCarloIncidentSubTypeEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		@Override
		public Resource getTerm() {return this.term;}
		
		@Override
		public String toString() {return this.label;}
		
		public static MonteCarloIncidentSubTypeEnum lookup(final Object value) {
			// Labels in this enum are all distinct, so findFirst has at most one candidate; for
			// example "Volume_Sli_Rule_Breach" returns Volume_Sli_Rule_Breach, whose term local
			// name ends in VOLUME_SLI.
			return EnumSet.allOf(MonteCarloIncidentSubTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	/**
	 * Incident type labels, each tied to one membership resource and sharing
	 * MonteCarloIncidentType as TYPE_TERM.
	 */
	public static enum MonteCarloIncidentTypeEnum implements KosTermEnum {
	
		Agent_Anomalies("Agent_Anomalies", MONTE_CARLO_INCIDENT_TYPE_AGENT_ANOMALIES),
		Anomalies("Anomalies", MONTE_CARLO_INCIDENT_TYPE_ANOMALIES),
		Custom_Rule_Anomalies("Custom_Rule_Anomalies", MONTE_CARLO_INCIDENT_TYPE_CUSTOM_RULE_ANOMALIES),
		dbt_Errors("dbt_Errors", MONTE_CARLO_INCIDENT_TYPE_DBT_ERRORS),
		Deleted_Tables("Deleted_Tables", MONTE_CARLO_INCIDENT_TYPE_DELETED_TABLES),
		ETL_Errors("ETL_Errors", MONTE_CARLO_INCIDENT_TYPE_ETL_ERRORS),
		/**
		 * The label is plural, JSON_Schema_Changes, while the term's local name ends in the
		 * singular JSON_SCHEMA_CHANGE.
		 */
		JSON_Schema_Changes("JSON_Schema_Changes", MONTE_CARLO_INCIDENT_TYPE_JSON_SCHEMA_CHANGE),
		Merged("Merged", MONTE_CARLO_INCIDENT_TYPE_MERGED),
		Metric_Anomalies("Metric_Anomalies", MONTE_CARLO_INCIDENT_TYPE_METRIC_ANOMALIES),
		Metric_Comparison_Anomalies("Metric_Comparison_Anomalies", MONTE_CARLO_INCIDENT_TYPE_METRIC_COMPARISON_ANOMALIES),
		Performance_Anomalies("Performance_Anomalies", MONTE_CARLO_INCIDENT_TYPE_PERFORMANCE_ANOMALIES),
		Pseudo_Anomalies("Pseudo_Anomalies", MONTE_CARLO_INCIDENT_TYPE_PSEUDO_ANOMALIES),
		/**
		 * The label reads Rule_Run_Execution_Error but the term's local name ends in
		 * RULE_RUN_FAILURE; lookup matches only the label text.
		 */
		Rule_Run_Execution_Error("Rule_Run_Execution_Error", MONTE_CARLO_INCIDENT_TYPE_RULE_RUN_FAILURE),
		Schema_Changes("Schema_Changes", MONTE_CARLO_INCIDENT_TYPE_SCHEMA_CHANGES);
		
		public static final Resource TYPE_TERM = MonteCarloIncidentType;
		
		private final String label;
		private final Resource term;
	
		MonteCarloIncidentTypeEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		@Override
		public Resource getTerm() {return this.term;}
		
		@Override
		public String toString() {return this.label;}
		
		public static MonteCarloIncidentTypeEnum lookup(final Object value) {
			// Only whole labels match: "Schema_Changes" returns Schema_Changes, while the singular
			// "JSON_Schema_Change", taken from the IRI's local name, returns null.
			return EnumSet.allOf(MonteCarloIncidentTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	/**
	 * Schedule labels, each tied to one membership resource and sharing
	 * MonteCarloMonitorScheduleType as TYPE_TERM.
	 */
	public static enum MonteCarloMonitorScheduleTypeEnum implements KosTermEnum {
	
		Dynamic("Dynamic", MONTE_CARLO_MONITOR_SCHEDULE_TYPE_DYNAMIC),
		/**
		 * "Fixed" is also a feedback label, so passing MonteCarloIncidentFeedbackEnum.Fixed to
		 * this enum's lookup returns this Fixed through toString matching, even though the two
		 * terms are different resources.
		 */
		Fixed("Fixed", MONTE_CARLO_MONITOR_SCHEDULE_TYPE_FIXED),
		Loose("Loose", MONTE_CARLO_MONITOR_SCHEDULE_TYPE_LOOSE),
		Manual("Manual", MONTE_CARLO_MONITOR_SCHEDULE_TYPE_MANUAL);
		
		public static final Resource TYPE_TERM = MonteCarloMonitorScheduleType;
		
		private final String label;
		private final Resource term;
	
		MonteCarloMonitorScheduleTypeEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		@Override
		public Resource getTerm() {return this.term;}
		
		@Override
		public String toString() {return this.label;}
		
		public static MonteCarloMonitorScheduleTypeEnum lookup(final Object value) {
			// Same rules as the other lookups: null or unknown text yields null, and any object
			// whose toString equals a label selects that constant.
			return EnumSet.allOf(MonteCarloMonitorScheduleTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	public static enum MonteCarloMonitorStatusTypeEnum implements KosTermEnum {
	
		Error("Error", MONTE_CARLO_MONITOR_STATUS_TYPE_ERROR),
		Insufficient_Data("Insufficient_Data", MONTE_CARLO_MONITOR_STATUS_TYPE_INSUFFICIENT_DATA),
		In_Progress("In_Progress", MONTE_CARLO_MONITOR_STATUS_TYPE_IN_PROGRESS),
		In_Training("In_Training", MONTE_CARLO_MONITOR_STATUS_TYPE_IN_TRAINING),
		Misconfigured("Misconfigured", MONTE_CARLO_MONITOR_STATUS_TYPE_MISCONFIGURED),
		/**
		 * Shares the label No_Status with the feedback enum but maps to a different resource, so
		 * the enum being looked up decides which term a plain "No_Status" string becomes.
		 */
		No_Status("No_Status", MONTE_CARLO_MONITOR_STATUS_TYPE_NO_STATUS),
		Paused("Paused", MONTE_CARLO_MONITOR_STATUS_TYPE_PAUSED),
		Snoozed("Snoozed", MONTE_CARLO_MONITOR_STATUS_TYPE_SNOOZED),
		Success("Success", MONTE_CARLO_MONITOR_STATUS_TYPE_SUCCESS);
		
		/**
		 * The class resource for monitor status values; the constants' own terms come from
		 * getTerm.
		 */
		public static final Resource TYPE_TERM = MonteCarloMonitorStatusType;
		
		private final String label;
		private final Resource term;
	
		MonteCarloMonitorStatusTypeEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		@Override
		public Resource getTerm() {return this.term;}
		
		@Override
		public String toString() {return this.label;}
		
		public static MonteCarloMonitorStatusTypeEnum lookup(final Object value) {
			// Returns null for null, for empty text and for any label not listed above, such as
			// "paused" in lowercase.
			return EnumSet.allOf(MonteCarloMonitorStatusTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	public static enum MonteCarloMonitorTypeEnum implements KosTermEnum {
	
		Agent("Agent", MONTE_CARLO_MONITOR_TYPE_AGENT),
		/**
		 * The label Comparison_Rule maps to the term whose local name ends only in COMPARISON.
		 */
		Comparison_Rule("Comparison_Rule", MONTE_CARLO_MONITOR_TYPE_COMPARISON),
		Dimension_Tracking("Dimension_Tracking", MONTE_CARLO_MONITOR_TYPE_DIMENSION_TRACKING),
		Field_Health_Monitor("Field_Health_Monitor", MONTE_CARLO_MONITOR_TYPE_FIELD_HEALTH),
		Field_Quality_Rule("Field_Quality_Rule", MONTE_CARLO_MONITOR_TYPE_FIELD_QUALITY),
		Freshness_Rule("Freshness_Rule", MONTE_CARLO_MONITOR_TYPE_FRESHNESS),
		JSON_Schema_Monitor("JSON_Schema_Monitor", MONTE_CARLO_MONITOR_TYPE_JSON_SCHEMA),
		Metric_Comparison("Metric_Comparison", MONTE_CARLO_MONITOR_TYPE_METRIC_COMPARISON),
		/**
		 * The label Query_Performance_Rule maps to the term whose local name ends in QUERY_PERF;
		 * Freshness_Rule and Volume_Rule likewise map to local names without the Rule suffix.
		 */
		Query_Performance_Rule("Query_Performance_Rule", MONTE_CARLO_MONITOR_TYPE_QUERY_PERF),
		Schema_Monitor("Schema_Monitor", MONTE_CARLO_MONITOR_TYPE_SCHEMA),
		SQL_Rule("SQL_Rule", MONTE_CARLO_MONITOR_TYPE_SQL),
		Table_Metric("Table_Metric", MONTE_CARLO_MONITOR_TYPE_TABLE_METRIC),
		Table_Monitor("Table_Monitor", MONTE_CARLO_MONITOR_TYPE_TABLE_MONITOR),
		Validation("Validation", MONTE_CARLO_MONITOR_TYPE_VALIDATION),
		Volume_Rule("Volume_Rule", MONTE_CARLO_MONITOR_TYPE_VOLUME);
		
		public static final Resource TYPE_TERM = MonteCarloMonitorType;
		
		private final String label;
		private final Resource term;
	
		MonteCarloMonitorTypeEnum(final String label, final Resource term) {
			this.label = label;
			this.term = term;
		}
		
		@Override
		public Resource getTerm() {return this.term;}
		
		@Override
		public String toString() {return this.label;}
		
		public static MonteCarloMonitorTypeEnum lookup(final Object value) {
			// Same exact, case-sensitive label match as the other enums; each call rebuilds the
			// EnumSet and scans it in declaration order.
			return EnumSet.allOf(MonteCarloMonitorTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
		
	// stateful and static generator functions
	
	public static class StatefulGenerator extends KosOntologyGeneratorBase {
		
		/**
		 * Output target chosen by the generate methods whenever it is non-null.
		 */
		private final Model model;
		/**
		 * Output target used only when model is null; each constructor sets exactly one of the
		 * two.
		 */
		private final TripleSink sink;
		/**
		 * Passed unchanged as the first argument of every coinIri call, so all IRIs coined by one
		 * generator share it.
		 */
		private final String iriBase;
		
		/**
		 * Package-private, so code outside org.garvora obtains generators only through the static
		 * factories; callers must pass a non-null model, because with a null model the generate
		 * methods take the sink branch, and sink is null here.
		 */
		StatefulGenerator(final Model model, final String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}
		
		/**
		 * Leaves model null, so every generate call takes the sink branch and builds objects that
		 * write to this sink.
		 */
		StatefulGenerator(final TripleSink sink, final String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}
		
		// entity methods
		
		public String coinMonteCarloIncidentIri(final String localId) {return coinIri(iriBase, "montecarlo", "incident", localId);}
		/**
		 * Coins the IRI from iriBase, the segments "montecarlo" and "incident", and localId, then
		 * builds an incident bound to the model when one is held and to the sink otherwise. Only
		 * one ternary branch runs, so the IRI is coined once per call. The same localId is then
		 * recorded on the new object through localId(...), and that result is cast back to the
		 * MonteCarloIncident interface.
		 */
		public MonteCarloIncident generateMonteCarloIncident(final String localId) {
			return (MonteCarloIncident)(model != null ? new MonteCarloIncidentImpl(model, coinMonteCarloIncidentIri(localId)) : new MonteCarloIncidentImpl(sink, coinMonteCarloIncidentIri(localId))).localId(localId);
		}
		
		/**
		 * Differs from the incident variant only in passing "monitor" instead of "incident" as the
		 * second segment.
		 */
		public String coinMonteCarloMonitorIri(final String localId) {return coinIri(iriBase, "montecarlo", "monitor", localId);}
		/**
		 * Same steps as generateMonteCarloIncident: coin the monitor IRI, bind the new object to
		 * the model or else the sink, record localId on it, and cast the result to
		 * MonteCarloMonitor; each call creates a new object.
		 */
		public MonteCarloMonitor generateMonteCarloMonitor(final String localId) {
			return (MonteCarloMonitor)(model != null ? new MonteCarloMonitorImpl(model, coinMonteCarloMonitorIri(localId)) : new MonteCarloMonitorImpl(sink, coinMonteCarloMonitorIri(localId))).localId(localId);
		}
		
	}
	
	/**
	 * Creates a generator whose entities go into the given Jena Model.
	 */
	public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}
	
	/**
	 * Creates a generator whose entities go to the given TripleSink; which overload runs is fixed
	 * at compile time by the declared type of the first argument.
	 */
	public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}
	
}
