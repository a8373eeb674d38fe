/*
 * Defines the RDF vocabulary for AWS Database Migration Service resources, plus a generator that
 * creates instances of three resource kinds. Class and property terms are constant Jena IRIs built
 * from NS. Five enums each pair a string label with one individual IRI: callers turn a raw value
 * into an enum with lookup, then take the IRI to write with getTerm. StatefulGenerator holds an
 * IRI base and one output target; each generate method coins an IRI and wraps it in the matching
 * Impl bound to that target.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws.dms.Endpoint;
import org.garvora.aws.dms.EndpointImpl;
import org.garvora.aws.dms.EndpointIriParameters;
import org.garvora.aws.dms.EndpointMint;
import org.garvora.aws.dms.ReplicationInstance;
import org.garvora.aws.dms.ReplicationInstanceImpl;
import org.garvora.aws.dms.ReplicationInstanceIriParameters;
import org.garvora.aws.dms.ReplicationInstanceMint;
import org.garvora.aws.dms.ReplicationTask;
import org.garvora.aws.dms.ReplicationTaskImpl;
import org.garvora.aws.dms.ReplicationTaskIriParameters;
import org.garvora.aws.dms.ReplicationTaskMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Terms associated with AWS Database Migration Service resources.
 */
public class AWSDmsKosTerms {
  /**
   * Every term below is NS plus its local name, so NS + "Endpoint" gives the Endpoint class IRI.
   * Changing NS moves every term at once, and it should stay equal to the "kos-aws-dms" entry in
   * CANONICAL_NS_MAP so prefixed output still matches these IRIs.
   */
  public static final String NS = "https://open-kos.org/ext/kos-aws-dms/";

  /**
   * Maps prefix to namespace IRI. Guava's ImmutableMap keeps insertion order, and build() throws
   * IllegalArgumentException on a repeated key. Because this runs in the static initializer,
   * adding a prefix twice fails the first time the class is loaded, not at compile time.
   */
  public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String> builder().
    put("kos-aws", "https://open-kos.org/ext/kos-aws/").
    put("kos-codegen", "https://open-kos.org/codegen/").
    put("owl", "http://www.w3.org/2002/07/owl#").
    put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").
    put("xml", "http://www.w3.org/XML/1998/namespace").
    put("xsd", "http://www.w3.org/2001/XMLSchema#").
    put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").
    put("kos-aws-dms", "https://open-kos.org/ext/kos-aws-dms/").
    put("prov", "http://www.w3.org/ns/prov#").
    put("kos", "https://open-kos.org/schema/").
    build();

  /**
   * ResourceFactory creates resources that belong to no Model, so these constants are plain IRIs
   * that can be written into any Model or sink and compared by IRI.
   */
  public static final Resource DatabaseEngine = ResourceFactory.createResource(NS + "DatabaseEngine");

  public static final Resource Endpoint = ResourceFactory.createResource(NS + "Endpoint");

  public static final Resource InstanceStatus = ResourceFactory.createResource(NS + "InstanceStatus");

  public static final Resource MigrationType = ResourceFactory.createResource(NS + "MigrationType");

  public static final Resource ReplicationInstance = ResourceFactory.createResource(NS + "ReplicationInstance");

  public static final Resource ReplicationTask = ResourceFactory.createResource(NS + "ReplicationTask");

  /**
   * SourceEndpoint and TargetEndpoint are separate class IRIs from Endpoint; nothing in this class
   * relates them to it.
   */
  public static final Resource SourceEndpoint = ResourceFactory.createResource(NS + "SourceEndpoint");

  public static final Resource TargetEndpoint = ResourceFactory.createResource(NS + "TargetEndpoint");

  public static final Resource TaskStatistics = ResourceFactory.createResource(NS + "TaskStatistics");

  public static final Resource TaskStatus = ResourceFactory.createResource(NS + "TaskStatus");

  public static final Resource TaskStopReason = ResourceFactory.createResource(NS + "TaskStopReason");

  /**
   * Properties from here through usesDatabaseEngine are made with createProperty so they can serve
   * as predicates; which values they take is not set by this class.
   */
  public static final Property hasInstanceStatus = ResourceFactory.createProperty(NS + "hasInstanceStatus");

  public static final Property hasStatistics = ResourceFactory.createProperty(NS + "hasStatistics");

  public static final Property hasStopReason = ResourceFactory.createProperty(NS + "hasStopReason");

  public static final Property hasTaskStatus = ResourceFactory.createProperty(NS + "hasTaskStatus");

  public static final Property isConnectionFor = ResourceFactory.createProperty(NS + "isConnectionFor");

  public static final Property isHostedBy = ResourceFactory.createProperty(NS + "isHostedBy");

  public static final Property managesEndpoint = ResourceFactory.createProperty(NS + "managesEndpoint");

  public static final Property performsMigrationType = ResourceFactory.createProperty(NS + "performsMigrationType");

  public static final Property replicatesDataFrom = ResourceFactory.createProperty(NS + "replicatesDataFrom");

  public static final Property replicatesDataTo = ResourceFactory.createProperty(NS + "replicatesDataTo");

  public static final Property usesDatabaseEngine = ResourceFactory.createProperty(NS + "usesDatabaseEngine");

  /**
   * A second alphabetical run of properties; the split into two runs has no effect on the IRIs,
   * which depend only on NS and the name.
   */
  public static final Property allocatedStorage = ResourceFactory.createProperty(NS + "allocatedStorage");

  public static final Property elapsedTime = ResourceFactory.createProperty(NS + "elapsedTime");

  public static final Property endpointStatus = ResourceFactory.createProperty(NS + "endpointStatus");

  public static final Property endpointType = ResourceFactory.createProperty(NS + "endpointType");

  public static final Property engineDisplayName = ResourceFactory.createProperty(NS + "engineDisplayName");

  public static final Property engineVersion = ResourceFactory.createProperty(NS + "engineVersion");

  public static final Property publiclyAccessible = ResourceFactory.createProperty(NS + "publiclyAccessible");

  public static final Property replicationInstanceClass = ResourceFactory.createProperty(NS + "replicationInstanceClass");

  public static final Property startDate = ResourceFactory.createProperty(NS + "startDate");

  public static final Property stopDate = ResourceFactory.createProperty(NS + "stopDate");

  public static final Property tablesErrored = ResourceFactory.createProperty(NS + "tablesErrored");

  public static final Property tablesLoaded = ResourceFactory.createProperty(NS + "tablesLoaded");

  public static final Property tablesLoading = ResourceFactory.createProperty(NS + "tablesLoading");

  public static final Property tablesQueued = ResourceFactory.createProperty(NS + "tablesQueued");

  public static final Property taskStartDate = ResourceFactory.createProperty(NS + "taskStartDate");


  /**
   * One individual IRI per DatabaseEngineEnum entry, with the local name formed as
   * DATABASE_ENGINE_ plus the constant name, for example NS + "DATABASE_ENGINE_MYSQL".
   */
  public static final Resource DATABASE_ENGINE_AURORA = ResourceFactory.createResource(NS + "DATABASE_ENGINE_AURORA");
  public static final Resource DATABASE_ENGINE_AURORA_POSTGRESQL = ResourceFactory.createResource(NS + "DATABASE_ENGINE_AURORA_POSTGRESQL");
  public static final Resource DATABASE_ENGINE_DB2 = ResourceFactory.createResource(NS + "DATABASE_ENGINE_DB2");
  public static final Resource DATABASE_ENGINE_DOCDB = ResourceFactory.createResource(NS + "DATABASE_ENGINE_DOCDB");
  public static final Resource DATABASE_ENGINE_DYNAMODB = ResourceFactory.createResource(NS + "DATABASE_ENGINE_DYNAMODB");
  public static final Resource DATABASE_ENGINE_KAFKA = ResourceFactory.createResource(NS + "DATABASE_ENGINE_KAFKA");
  public static final Resource DATABASE_ENGINE_KINESIS = ResourceFactory.createResource(NS + "DATABASE_ENGINE_KINESIS");
  public static final Resource DATABASE_ENGINE_MARIADB = ResourceFactory.createResource(NS + "DATABASE_ENGINE_MARIADB");
  public static final Resource DATABASE_ENGINE_MONGODB = ResourceFactory.createResource(NS + "DATABASE_ENGINE_MONGODB");
  public static final Resource DATABASE_ENGINE_MYSQL = ResourceFactory.createResource(NS + "DATABASE_ENGINE_MYSQL");
  public static final Resource DATABASE_ENGINE_NEPTUNE = ResourceFactory.createResource(NS + "DATABASE_ENGINE_NEPTUNE");
  public static final Resource DATABASE_ENGINE_OPENSEARCH = ResourceFactory.createResource(NS + "DATABASE_ENGINE_OPENSEARCH");
  public static final Resource DATABASE_ENGINE_ORACLE = ResourceFactory.createResource(NS + "DATABASE_ENGINE_ORACLE");
  public static final Resource DATABASE_ENGINE_POSTGRES = ResourceFactory.createResource(NS + "DATABASE_ENGINE_POSTGRES");
  public static final Resource DATABASE_ENGINE_REDSHIFT = ResourceFactory.createResource(NS + "DATABASE_ENGINE_REDSHIFT");
  public static final Resource DATABASE_ENGINE_S3 = ResourceFactory.createResource(NS + "DATABASE_ENGINE_S3");
  public static final Resource DATABASE_ENGINE_SQLSERVER = ResourceFactory.createResource(NS + "DATABASE_ENGINE_SQLSERVER");
  public static final Resource DATABASE_ENGINE_SYBASE = ResourceFactory.createResource(NS + "DATABASE_ENGINE_SYBASE");

  /**
   * Each entry carries the label used for matching raw input and the individual IRI it stands for;
   * name() stays the Java constant name, so MYSQL.name() is "MYSQL" while its label is "mysql".
   */
  public enum DatabaseEngineEnum implements KosTermEnum {
    AURORA("aurora", DATABASE_ENGINE_AURORA),
    AURORA_POSTGRESQL("aurora-postgresql", DATABASE_ENGINE_AURORA_POSTGRESQL),
    DB2("db2", DATABASE_ENGINE_DB2),
    DOCDB("docdb", DATABASE_ENGINE_DOCDB),
    DYNAMODB("dynamodb", DATABASE_ENGINE_DYNAMODB),
    KAFKA("kafka", DATABASE_ENGINE_KAFKA),
    KINESIS("kinesis", DATABASE_ENGINE_KINESIS),
    MARIADB("mariadb", DATABASE_ENGINE_MARIADB),
    MONGODB("mongodb", DATABASE_ENGINE_MONGODB),
    MYSQL("mysql", DATABASE_ENGINE_MYSQL),
    NEPTUNE("neptune", DATABASE_ENGINE_NEPTUNE),
    OPENSEARCH("opensearch", DATABASE_ENGINE_OPENSEARCH),
    ORACLE("oracle", DATABASE_ENGINE_ORACLE),
    POSTGRES("postgres", DATABASE_ENGINE_POSTGRES),
    REDSHIFT("redshift", DATABASE_ENGINE_REDSHIFT),
    S3("s3", DATABASE_ENGINE_S3),
    SQLSERVER("sqlserver", DATABASE_ENGINE_SQLSERVER),
    SYBASE("sybase", DATABASE_ENGINE_SYBASE);

    /**
     * Class resource that all terms of this enum are instances of, reachable from the enum type
     * without naming the outer constant.
     */
    public static final Resource TYPE_TERM = DatabaseEngine;
    private final String label;
    private final Resource term;
    /**
     * Both values are fixed at class load; label must be unique within the enum, because lookup
     * returns the first entry whose label matches.
     */
    DatabaseEngineEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    /**
     * Returns the label rather than the constant name. lookup compares against
     * String.valueOf(value), which calls toString, so passing an entry back in round-trips:
     * lookup(MYSQL) sees "mysql" and returns MYSQL.
     */
    @Override
    public String toString() {
      return label;
    }
    /**
     * Exact, case-sensitive label match (the label is the value as the DMS API spells it); null
     * or an unknown value yields null.
     */
    public static DatabaseEngineEnum lookup(Object value) {
      // Builds a fresh EnumSet on each call and scans it in declaration order, so cost grows with
      // the entry count (18 here). Equality is whole-string, so "aurora" matches only AURORA and
      // never AURORA_POSTGRESQL; "MySQL" returns null.
      return EnumSet.allOf(DatabaseEngineEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Individual IRIs for InstanceStatusEnum, each with the INSTANCE_STATUS_ prefix, which keeps
   * them apart from the TASK_STATUS_ IRIs that share a status word.
   */
  public static final Resource INSTANCE_STATUS_AVAILABLE = ResourceFactory.createResource(NS + "INSTANCE_STATUS_AVAILABLE");
  public static final Resource INSTANCE_STATUS_CREATING = ResourceFactory.createResource(NS + "INSTANCE_STATUS_CREATING");
  public static final Resource INSTANCE_STATUS_DELETED = ResourceFactory.createResource(NS + "INSTANCE_STATUS_DELETED");
  public static final Resource INSTANCE_STATUS_DELETING = ResourceFactory.createResource(NS + "INSTANCE_STATUS_DELETING");
  public static final Resource INSTANCE_STATUS_FAILED = ResourceFactory.createResource(NS + "INSTANCE_STATUS_FAILED");
  public static final Resource INSTANCE_STATUS_INCOMPATIBLE_CREDENTIALS = ResourceFactory.createResource(NS + "INSTANCE_STATUS_INCOMPATIBLE_CREDENTIALS");
  public static final Resource INSTANCE_STATUS_INCOMPATIBLE_NETWORK = ResourceFactory.createResource(NS + "INSTANCE_STATUS_INCOMPATIBLE_NETWORK");
  public static final Resource INSTANCE_STATUS_MAINTENANCE = ResourceFactory.createResource(NS + "INSTANCE_STATUS_MAINTENANCE");
  public static final Resource INSTANCE_STATUS_MODIFYING = ResourceFactory.createResource(NS + "INSTANCE_STATUS_MODIFYING");
  public static final Resource INSTANCE_STATUS_REBOOTING = ResourceFactory.createResource(NS + "INSTANCE_STATUS_REBOOTING");
  public static final Resource INSTANCE_STATUS_RESETTING_MASTER_CREDENTIALS = ResourceFactory.createResource(NS + "INSTANCE_STATUS_RESETTING_MASTER_CREDENTIALS");
  public static final Resource INSTANCE_STATUS_STORAGE_FULL = ResourceFactory.createResource(NS + "INSTANCE_STATUS_STORAGE_FULL");
  public static final Resource INSTANCE_STATUS_UPGRADING = ResourceFactory.createResource(NS + "INSTANCE_STATUS_UPGRADING");

  /**
   * Labels such as "creating", "deleting", "failed" and "modifying" also appear in TaskStatusEnum
   * but map to different IRIs, so the enum whose lookup is called decides the term: "failed"
   * becomes INSTANCE_STATUS_FAILED here and TASK_STATUS_FAILED there.
   */
  public enum InstanceStatusEnum implements KosTermEnum {
    AVAILABLE("available", INSTANCE_STATUS_AVAILABLE),
    CREATING("creating", INSTANCE_STATUS_CREATING),
    DELETED("deleted", INSTANCE_STATUS_DELETED),
    DELETING("deleting", INSTANCE_STATUS_DELETING),
    FAILED("failed", INSTANCE_STATUS_FAILED),
    INCOMPATIBLE_CREDENTIALS("incompatible-credentials", INSTANCE_STATUS_INCOMPATIBLE_CREDENTIALS),
    INCOMPATIBLE_NETWORK("incompatible-network", INSTANCE_STATUS_INCOMPATIBLE_NETWORK),
    MAINTENANCE("maintenance", INSTANCE_STATUS_MAINTENANCE),
    MODIFYING("modifying", INSTANCE_STATUS_MODIFYING),
    REBOOTING("rebooting", INSTANCE_STATUS_REBOOTING),
    RESETTING_MASTER_CREDENTIALS("resetting-master-credentials", INSTANCE_STATUS_RESETTING_MASTER_CREDENTIALS),
    STORAGE_FULL("storage-full", INSTANCE_STATUS_STORAGE_FULL),
    UPGRADING("upgrading", INSTANCE_STATUS_UPGRADING);

    public static final Resource TYPE_TERM = InstanceStatus;
    private final String label;
    private final Resource term;
    InstanceStatusEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    @Override
    public String toString() {
      return label;
    }
    /**
     * Exact, case-sensitive label match (the label is the value as the DMS API spells it); null
     * or an unknown value yields null.
     */
    public static InstanceStatusEnum lookup(Object value) {
      // Labels are lower-case and hyphenated, so "storage-full" returns STORAGE_FULL while
      // "STORAGE_FULL" and "storage_full" both return null.
      return EnumSet.allOf(InstanceStatusEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  public static final Resource MIGRATION_TYPE_CDC = ResourceFactory.createResource(NS + "MIGRATION_TYPE_CDC");
  public static final Resource MIGRATION_TYPE_FULL_LOAD = ResourceFactory.createResource(NS + "MIGRATION_TYPE_FULL_LOAD");
  public static final Resource MIGRATION_TYPE_FULL_LOAD_AND_CDC = ResourceFactory.createResource(NS + "MIGRATION_TYPE_FULL_LOAD_AND_CDC");

  /**
   * Three migration kinds; the longest label contains the other two as substrings.
   */
  public enum MigrationTypeEnum implements KosTermEnum {
    CDC("cdc", MIGRATION_TYPE_CDC),
    FULL_LOAD("full-load", MIGRATION_TYPE_FULL_LOAD),
    FULL_LOAD_AND_CDC("full-load-and-cdc", MIGRATION_TYPE_FULL_LOAD_AND_CDC);

    public static final Resource TYPE_TERM = MigrationType;
    private final String label;
    private final Resource term;
    MigrationTypeEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    @Override
    public String toString() {
      return label;
    }
    /**
     * Exact, case-sensitive label match (the label is the value as the DMS API spells it); null
     * or an unknown value yields null.
     */
    public static MigrationTypeEnum lookup(Object value) {
      // Because equals is used instead of a prefix or contains test, "full-load" returns FULL_LOAD
      // and "full-load-and-cdc" returns FULL_LOAD_AND_CDC, with no overlap.
      return EnumSet.allOf(MigrationTypeEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  public static final Resource TASK_STATUS_CREATING = ResourceFactory.createResource(NS + "TASK_STATUS_CREATING");
  public static final Resource TASK_STATUS_DELETING = ResourceFactory.createResource(NS + "TASK_STATUS_DELETING");
  public static final Resource TASK_STATUS_FAILED = ResourceFactory.createResource(NS + "TASK_STATUS_FAILED");
  public static final Resource TASK_STATUS_FAILED_MOVE = ResourceFactory.createResource(NS + "TASK_STATUS_FAILED_MOVE");
  public static final Resource TASK_STATUS_MODIFYING = ResourceFactory.createResource(NS + "TASK_STATUS_MODIFYING");
  public static final Resource TASK_STATUS_MOVING = ResourceFactory.createResource(NS + "TASK_STATUS_MOVING");
  public static final Resource TASK_STATUS_READY = ResourceFactory.createResource(NS + "TASK_STATUS_READY");
  public static final Resource TASK_STATUS_RUNNING = ResourceFactory.createResource(NS + "TASK_STATUS_RUNNING");
  public static final Resource TASK_STATUS_STARTING = ResourceFactory.createResource(NS + "TASK_STATUS_STARTING");
  public static final Resource TASK_STATUS_STOPPED = ResourceFactory.createResource(NS + "TASK_STATUS_STOPPED");
  public static final Resource TASK_STATUS_STOPPING = ResourceFactory.createResource(NS + "TASK_STATUS_STOPPING");
  public static final Resource TASK_STATUS_TESTING = ResourceFactory.createResource(NS + "TASK_STATUS_TESTING");

  /**
   * Twelve task states, each mapped to a TASK_STATUS_ individual.
   */
  public enum TaskStatusEnum implements KosTermEnum {
    CREATING("creating", TASK_STATUS_CREATING),
    DELETING("deleting", TASK_STATUS_DELETING),
    FAILED("failed", TASK_STATUS_FAILED),
    FAILED_MOVE("failed-move", TASK_STATUS_FAILED_MOVE),
    MODIFYING("modifying", TASK_STATUS_MODIFYING),
    MOVING("moving", TASK_STATUS_MOVING),
    READY("ready", TASK_STATUS_READY),
    RUNNING("running", TASK_STATUS_RUNNING),
    STARTING("starting", TASK_STATUS_STARTING),
    STOPPED("stopped", TASK_STATUS_STOPPED),
    STOPPING("stopping", TASK_STATUS_STOPPING),
    TESTING("testing", TASK_STATUS_TESTING);

    public static final Resource TYPE_TERM = TaskStatus;
    private final String label;
    private final Resource term;
    TaskStatusEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    @Override
    public String toString() {
      return label;
    }
    /**
     * Exact, case-sensitive label match (the label is the value as the DMS API spells it); null
     * or an unknown value yields null.
     */
    public static TaskStatusEnum lookup(Object value) {
      // "failed-move" returns FAILED_MOVE and "failed" returns FAILED; the hyphenated label has to
      // be matched whole.
      return EnumSet.allOf(TaskStatusEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  public static final Resource TASK_STOP_REASON_NORMAL = ResourceFactory.createResource(NS + "TASK_STOP_REASON_NORMAL");
  public static final Resource TASK_STOP_REASON_RECOVERABLE_ERROR = ResourceFactory.createResource(NS + "TASK_STOP_REASON_RECOVERABLE_ERROR");
  public static final Resource TASK_STOP_REASON_FATAL_ERROR = ResourceFactory.createResource(NS + "TASK_STOP_REASON_FATAL_ERROR");
  public static final Resource TASK_STOP_REASON_FULL_LOAD_ONLY_FINISHED = ResourceFactory.createResource(NS + "TASK_STOP_REASON_FULL_LOAD_ONLY_FINISHED");
  public static final Resource TASK_STOP_REASON_STOPPED_AFTER_FULL_LOAD = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_AFTER_FULL_LOAD");
  public static final Resource TASK_STOP_REASON_STOPPED_AFTER_CACHED_EVENTS = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_AFTER_CACHED_EVENTS");
  public static final Resource TASK_STOP_REASON_EXPRESS_LICENSE_LIMITS_REACHED = ResourceFactory.createResource(NS + "TASK_STOP_REASON_EXPRESS_LICENSE_LIMITS_REACHED");
  public static final Resource TASK_STOP_REASON_STOPPED_AFTER_DDL_APPLY = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_AFTER_DDL_APPLY");
  public static final Resource TASK_STOP_REASON_STOPPED_DUE_TO_LOW_MEMORY = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_DUE_TO_LOW_MEMORY");
  public static final Resource TASK_STOP_REASON_STOPPED_DUE_TO_LOW_DISK = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_DUE_TO_LOW_DISK");
  public static final Resource TASK_STOP_REASON_STOPPED_AT_SERVER_TIME = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_AT_SERVER_TIME");
  public static final Resource TASK_STOP_REASON_STOPPED_AT_COMMIT_TIME = ResourceFactory.createResource(NS + "TASK_STOP_REASON_STOPPED_AT_COMMIT_TIME");
  public static final Resource TASK_STOP_REASON_RECONFIGURATION_RESTART = ResourceFactory.createResource(NS + "TASK_STOP_REASON_RECONFIGURATION_RESTART");
  public static final Resource TASK_STOP_REASON_RECYCLE_TASK = ResourceFactory.createResource(NS + "TASK_STOP_REASON_RECYCLE_TASK");

  /**
   * Unlike the other enums here, every label starts with "Stop Reason " followed by the constant
   * name, so input must carry that prefix to match.
   */
  public enum TaskStopReasonEnum implements KosTermEnum {
    NORMAL("Stop Reason NORMAL", TASK_STOP_REASON_NORMAL),
    RECOVERABLE_ERROR("Stop Reason RECOVERABLE_ERROR", TASK_STOP_REASON_RECOVERABLE_ERROR),
    FATAL_ERROR("Stop Reason FATAL_ERROR", TASK_STOP_REASON_FATAL_ERROR),
    FULL_LOAD_ONLY_FINISHED("Stop Reason FULL_LOAD_ONLY_FINISHED", TASK_STOP_REASON_FULL_LOAD_ONLY_FINISHED),
    STOPPED_AFTER_FULL_LOAD("Stop Reason STOPPED_AFTER_FULL_LOAD", TASK_STOP_REASON_STOPPED_AFTER_FULL_LOAD),
    STOPPED_AFTER_CACHED_EVENTS("Stop Reason STOPPED_AFTER_CACHED_EVENTS", TASK_STOP_REASON_STOPPED_AFTER_CACHED_EVENTS),
    EXPRESS_LICENSE_LIMITS_REACHED("Stop Reason EXPRESS_LICENSE_LIMITS_REACHED", TASK_STOP_REASON_EXPRESS_LICENSE_LIMITS_REACHED),
    STOPPED_AFTER_DDL_APPLY("Stop Reason STOPPED_AFTER_DDL_APPLY", TASK_STOP_REASON_STOPPED_AFTER_DDL_APPLY),
    STOPPED_DUE_TO_LOW_MEMORY("Stop Reason STOPPED_DUE_TO_LOW_MEMORY", TASK_STOP_REASON_STOPPED_DUE_TO_LOW_MEMORY),
    STOPPED_DUE_TO_LOW_DISK("Stop Reason STOPPED_DUE_TO_LOW_DISK", TASK_STOP_REASON_STOPPED_DUE_TO_LOW_DISK),
    STOPPED_AT_SERVER_TIME("Stop Reason STOPPED_AT_SERVER_TIME", TASK_STOP_REASON_STOPPED_AT_SERVER_TIME),
    STOPPED_AT_COMMIT_TIME("Stop Reason STOPPED_AT_COMMIT_TIME", TASK_STOP_REASON_STOPPED_AT_COMMIT_TIME),
    RECONFIGURATION_RESTART("Stop Reason RECONFIGURATION_RESTART", TASK_STOP_REASON_RECONFIGURATION_RESTART),
    RECYCLE_TASK("Stop Reason RECYCLE_TASK", TASK_STOP_REASON_RECYCLE_TASK);

    /**
     * All stop-reason individuals are typed by the TaskStopReason class.
     */
    public static final Resource TYPE_TERM = TaskStopReason;
    private final String label;
    private final Resource term;
    TaskStopReasonEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    @Override
    public String toString() {
      return label;
    }
    /**
     * Exact, case-sensitive label match (the label is the value as the DMS API spells it); null
     * or an unknown value yields null.
     */
    public static TaskStopReasonEnum lookup(Object value) {
      // lookup("Stop Reason NORMAL") returns NORMAL, while lookup("NORMAL") returns null because
      // the prefix is part of the label.
      return EnumSet.allOf(TaskStopReasonEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Holds exactly one output target: either a Model or a TripleSink. Every generate method checks
   * model first and otherwise writes to sink.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase {

    /**
     * Null when the generator was built with the TripleSink constructor.
     */
    private final Model model;
    /**
     * Null when the generator was built with the Model constructor; the two fields are never both
     * set by these constructors.
     */
    private final TripleSink sink;
    /**
     * Passed unchanged to every mint and to coinIriFromHash, so all IRIs from one generator share
     * this base.
     */
    private final String iriBase;

    /**
     * Package-private; code outside the package obtains a generator through the static
     * statefulGenerator factories.
     */
    StatefulGenerator(Model model, String iriBase) {
      this.model = model;
      this.sink = null;
      this.iriBase = iriBase;
    }

    StatefulGenerator(TripleSink sink, String iriBase) {
      this.model = null;
      this.sink = sink;
      this.iriBase = iriBase;
    }

    /**
     * The generator adds nothing but its iriBase; the shape of the IRI comes from the mint and the
     * parameters.
     */
    public String coinEndpointIri(EndpointIriParameters parameters, EndpointMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Only one branch of the conditional runs, so the mint is called once per call. Each call
     * returns a new EndpointImpl, and calling coinEndpointIri first and then this method calls the
     * mint twice.
     */
    public Endpoint generateEndpoint(EndpointIriParameters parameters, EndpointMint mint) {
      return model != null ? new EndpointImpl(model, coinEndpointIri(parameters, mint)) : new EndpointImpl(sink, coinEndpointIri(parameters, mint));
    }

    /**
     * Coins the same IRI as EndpointMint for the same context, subcontext and resource id.
     */
    public String coinEndpointIri(String context, String subContext, String resourceId) {
      // coinIriFromHash is inherited from KosOntologyGeneratorBase. The two "endpoint" literals,
      // in the second and fifth positions, are inputs to the coined IRI, so changing either one
      // can change every endpoint IRI this method produces.
      return coinIriFromHash(iriBase, "endpoint", context, subContext, "endpoint", resourceId);
    }

    /**
     * Lets callers create an endpoint from plain strings without building parameters or a mint;
     * the IRI comes from the hash-based overload above.
     */
    public Endpoint generateEndpoint(String context, String subContext, String resourceId) {
      return model != null ? new EndpointImpl(model, coinEndpointIri(context, subContext, resourceId)) : new EndpointImpl(sink, coinEndpointIri(context, subContext, resourceId));
    }

    /**
     * Replication instances and tasks have only mint-based coining here; there is no string
     * overload like the one for endpoints.
     */
    public String coinReplicationInstanceIri(ReplicationInstanceIriParameters parameters, ReplicationInstanceMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Same target choice as generateEndpoint: the Model if present, otherwise the sink.
     */
    public ReplicationInstance generateReplicationInstance(ReplicationInstanceIriParameters parameters, ReplicationInstanceMint mint) {
      return model != null ? new ReplicationInstanceImpl(model, coinReplicationInstanceIri(parameters, mint)) : new ReplicationInstanceImpl(sink, coinReplicationInstanceIri(parameters, mint));
    }

    /**
     * Delegates entirely to the mint, passing this generator's iriBase.
     */
    public String coinReplicationTaskIri(ReplicationTaskIriParameters parameters, ReplicationTaskMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Returns a new ReplicationTaskImpl on every call; the Impl is bound to the same target as
     * every other object this generator creates.
     */
    public ReplicationTask generateReplicationTask(ReplicationTaskIriParameters parameters, ReplicationTaskMint mint) {
      return model != null ? new ReplicationTaskImpl(model, coinReplicationTaskIri(parameters, mint)) : new ReplicationTaskImpl(sink, coinReplicationTaskIri(parameters, mint));
    }
  }

  /**
   * Overloads are chosen by the static type of the first argument, so a bare null literal would
   * not compile; it must be cast to Model or TripleSink.
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) { return new StatefulGenerator(model, iriBase); }

  /**
   * Returns a generator whose generate methods write through the given sink.
   */
  public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) { return new StatefulGenerator(sink, iriBase); }
}
