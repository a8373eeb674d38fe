package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.informatica.cdi.AzureConnection;
import org.garvora.informatica.cdi.AzureConnectionImpl;
import org.garvora.informatica.cdi.AzureConnectionIriParameters;
import org.garvora.informatica.cdi.AzureConnectionMint;
import org.garvora.informatica.cdi.BigqueryConnection;
import org.garvora.informatica.cdi.BigqueryConnectionImpl;
import org.garvora.informatica.cdi.BigqueryConnectionIriParameters;
import org.garvora.informatica.cdi.BigqueryConnectionMint;
import org.garvora.informatica.cdi.Component;
import org.garvora.informatica.cdi.ComponentImpl;
import org.garvora.informatica.cdi.ComponentIriParameters;
import org.garvora.informatica.cdi.ComponentMint;
import org.garvora.informatica.cdi.Connection;
import org.garvora.informatica.cdi.ConnectionImpl;
import org.garvora.informatica.cdi.ConnectionIriParameters;
import org.garvora.informatica.cdi.ConnectionMint;
import org.garvora.informatica.cdi.DataTransferTask;
import org.garvora.informatica.cdi.DataTransferTaskImpl;
import org.garvora.informatica.cdi.DataTransferTaskIriParameters;
import org.garvora.informatica.cdi.DataTransferTaskMint;
import org.garvora.informatica.cdi.DynamicMappingTask;
import org.garvora.informatica.cdi.DynamicMappingTaskImpl;
import org.garvora.informatica.cdi.DynamicMappingTaskIriParameters;
import org.garvora.informatica.cdi.DynamicMappingTaskMint;
import org.garvora.informatica.cdi.FlatFileConnection;
import org.garvora.informatica.cdi.FlatFileConnectionImpl;
import org.garvora.informatica.cdi.FlatFileConnectionIriParameters;
import org.garvora.informatica.cdi.FlatFileConnectionMint;
import org.garvora.informatica.cdi.JdbcConnection;
import org.garvora.informatica.cdi.JdbcConnectionImpl;
import org.garvora.informatica.cdi.JdbcConnectionIriParameters;
import org.garvora.informatica.cdi.JdbcConnectionMint;
import org.garvora.informatica.cdi.Job;
import org.garvora.informatica.cdi.JobImpl;
import org.garvora.informatica.cdi.JobIriParameters;
import org.garvora.informatica.cdi.JobMint;
import org.garvora.informatica.cdi.Mapping;
import org.garvora.informatica.cdi.MappingImpl;
import org.garvora.informatica.cdi.MappingIriParameters;
import org.garvora.informatica.cdi.MappingMint;
import org.garvora.informatica.cdi.MappingTask;
import org.garvora.informatica.cdi.MappingTaskImpl;
import org.garvora.informatica.cdi.MappingTaskIriParameters;
import org.garvora.informatica.cdi.MappingTaskMint;
import org.garvora.informatica.cdi.Mapplet;
import org.garvora.informatica.cdi.MappletImpl;
import org.garvora.informatica.cdi.MappletIriParameters;
import org.garvora.informatica.cdi.MappletMint;
import org.garvora.informatica.cdi.MaskingTask;
import org.garvora.informatica.cdi.MaskingTaskImpl;
import org.garvora.informatica.cdi.MaskingTaskIriParameters;
import org.garvora.informatica.cdi.MaskingTaskMint;
import org.garvora.informatica.cdi.MassInjectionTask;
import org.garvora.informatica.cdi.MassInjectionTaskImpl;
import org.garvora.informatica.cdi.MassInjectionTaskIriParameters;
import org.garvora.informatica.cdi.MassInjectionTaskMint;
import org.garvora.informatica.cdi.OdbcConnection;
import org.garvora.informatica.cdi.OdbcConnectionImpl;
import org.garvora.informatica.cdi.OdbcConnectionIriParameters;
import org.garvora.informatica.cdi.OdbcConnectionMint;
import org.garvora.informatica.cdi.PowerCenterTask;
import org.garvora.informatica.cdi.PowerCenterTaskImpl;
import org.garvora.informatica.cdi.PowerCenterTaskIriParameters;
import org.garvora.informatica.cdi.PowerCenterTaskMint;
import org.garvora.informatica.cdi.ReplicationTask;
import org.garvora.informatica.cdi.ReplicationTaskImpl;
import org.garvora.informatica.cdi.ReplicationTaskIriParameters;
import org.garvora.informatica.cdi.ReplicationTaskMint;
import org.garvora.informatica.cdi.RuntimeEnvironment;
import org.garvora.informatica.cdi.RuntimeEnvironmentImpl;
import org.garvora.informatica.cdi.RuntimeEnvironmentIriParameters;
import org.garvora.informatica.cdi.RuntimeEnvironmentMint;
import org.garvora.informatica.cdi.S3Connection;
import org.garvora.informatica.cdi.S3ConnectionImpl;
import org.garvora.informatica.cdi.S3ConnectionIriParameters;
import org.garvora.informatica.cdi.S3ConnectionMint;
import org.garvora.informatica.cdi.SavedQuery;
import org.garvora.informatica.cdi.SavedQueryImpl;
import org.garvora.informatica.cdi.SavedQueryIriParameters;
import org.garvora.informatica.cdi.SavedQueryMint;
import org.garvora.informatica.cdi.SecureAgent;
import org.garvora.informatica.cdi.SecureAgentImpl;
import org.garvora.informatica.cdi.SecureAgentIriParameters;
import org.garvora.informatica.cdi.SecureAgentMint;
import org.garvora.informatica.cdi.SharedSequence;
import org.garvora.informatica.cdi.SharedSequenceImpl;
import org.garvora.informatica.cdi.SharedSequenceIriParameters;
import org.garvora.informatica.cdi.SharedSequenceMint;
import org.garvora.informatica.cdi.SynchronizationTask;
import org.garvora.informatica.cdi.SynchronizationTaskImpl;
import org.garvora.informatica.cdi.SynchronizationTaskIriParameters;
import org.garvora.informatica.cdi.SynchronizationTaskMint;
import org.garvora.informatica.cdi.Task;
import org.garvora.informatica.cdi.TaskImpl;
import org.garvora.informatica.cdi.TaskIriParameters;
import org.garvora.informatica.cdi.TaskMint;
import org.garvora.informatica.cdi.Taskflow;
import org.garvora.informatica.cdi.TaskflowImpl;
import org.garvora.informatica.cdi.TaskflowIriParameters;
import org.garvora.informatica.cdi.TaskflowMint;
import org.garvora.informatica.cdi.UserDefinedFunction;
import org.garvora.informatica.cdi.UserDefinedFunctionImpl;
import org.garvora.informatica.cdi.UserDefinedFunctionIriParameters;
import org.garvora.informatica.cdi.UserDefinedFunctionMint;
import org.garvora.informatica.cdi.Workflow;
import org.garvora.informatica.cdi.WorkflowImpl;
import org.garvora.informatica.cdi.WorkflowIriParameters;
import org.garvora.informatica.cdi.WorkflowMint;
import org.garvora.sink.TripleSink;

/**
 * Many terms and generator methods have no caller inside this file, and are reached only from
 * other code.
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public class InformaticaCdiKosTerms {
    // The term constants below spell out their full IRIs rather than concatenating NS. Changing
    // this value alone would not move any term, and it would stop matching the
    // "kos-informatica-cdi" entry in CANONICAL_NS_MAP.
    public static final String NS = "https://open-kos.org/ext/kos-informatica-cdi/";
    public static final Map<String, String> CANONICAL_NS_MAP;

    static {
        // Guava's builder rejects duplicate keys when build() is called, so adding a prefix that
        // already exists fails class initialisation. Entries keep insertion order.
        ImmutableMap.Builder<String, String> mapBuilder = ImmutableMap.builder();
        // Maps each prefix to its namespace IRI for serialising or reading this vocabulary. The
        // "kos-informatica-cdi" entry must equal NS.
        mapBuilder.put("kos-codegen", "https://open-kos.org/codegen/")
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("kos-informatica-cdi", "https://open-kos.org/ext/kos-informatica-cdi/")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("kos", "https://open-kos.org/schema/");
        // The built map is immutable, so callers cannot add or replace prefixes at runtime.
        CANONICAL_NS_MAP = mapBuilder.build();
    }

    /** Representation of the ApiClass installed resource (Class) */
    public static final Resource ApiResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ApiResource");
    /** Representation of the Asset Class (Class) */
    public static final Resource Asset = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Asset");
    /** AWSConnection is a subtype of connection for AWS account. (Class) */
    public static final Resource AwsConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/AwsConnection");
    /** AzureConnection is a subtype of connection for Azure related accounts. (Class) */
    public static final Resource AzureConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/AzureConnection");
    /** Bigquery is a subtype of Connection that is specifically intended for support of GCP BigQuery connections (Class) */
    public static final Resource BigqueryConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/BigqueryConnection");
    /** Mini-task or Task that is envoked by other Components (Class) */
    public static final Resource Component = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Component");
    /** Represention of an EDC GraphQL asset type of Componentable. (Class) */
    public static final Resource Componentable = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Componentable");
    /** Represention of an EDC GraphQL asset type of Connectable. (Class) */
    public static final Resource Connectable = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Connectable");
    /** Connection represents connectivity with various applications. All access requises credentials and one or more Connections are required for tasks. (Class) */
    public static final Resource Connection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Connection");
    /** Classification of different Connection types (Class) */
    public static final Resource ConnectionType = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ConnectionType");
    /** Represents a data transfter task in Informatica IICS (Class) */
    public static final Resource DataTransferTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/DataTransferTask");
    /** Representation of a subtype of task used to dynamically map the results of a source query to a target table. (Class) */
    public static final Resource DynamicMappingTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/DynamicMappingTask");
    /** Represention of an EDC asset type of Environmental. (Class) */
    public static final Resource Environmental = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Environmental");
    /** FlatFileConnection is used for file access (Class) */
    public static final Resource FlatFileConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/FlatFileConnection");
    /** JDBC (Java Database Connectivity) is a subtype of connection for manages JDBC connections to a database. (Class) */
    public static final Resource JdbcConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/JdbcConnection");
    /** A job represents a task, task flow, or a workflow. Jobs execute asynchronously and produce results that can be monitored. (Class) */
    public static final Resource Job = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Job");
    /** A defintion of a flow of fields through components (Class) */
    public static final Resource Mapping = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Mapping");
    /** Defines a task in Informatica IICS with mappings (Class) */
    public static final Resource MappingTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/MappingTask");
    /** Logical fragments of mappings intended for re-use (Class) */
    public static final Resource Mapplet = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Mapplet");
    /** Represention of an EDC GraphQL asset type of Mappletable. (Class) */
    public static final Resource Mappletable = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Mappletable");
    /** Represents a masks that are configured for masking entire tables from schemas at source end points (Class) */
    public static final Resource MaskingTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/MaskingTask");
    /** Represents a mass injection task in Informatica IICS (Class) */
    public static final Resource MassInjectionTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/MassInjectionTask");
    /** OdbcConnection provides support for ODBC (Open Database Connectivity) connectivity as a first-class citizen. (Class) */
    public static final Resource OdbcConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/OdbcConnection");
    /** Represents a power center task in Informatica IICS (Class) */
    public static final Resource PowerCenterTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/PowerCenterTask");
    /** Represents a replication task in Informatica IICS (Class) */
    public static final Resource ReplicationTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ReplicationTask");
    /** Representation of an EDC GraphQL asset type of Runnable. (Class) */
    public static final Resource Runnable = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Runnable");
    /** Runtime environments configure a set of agents that will run tasks. (Class) */
    public static final Resource RuntimeEnvironment = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/RuntimeEnvironment");
    /** S3Connection is a subtype of connection that leverages s3 to manage data. (Class) */
    public static final Resource S3Connection = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/S3Connection");
    /** Result of a query managed by the Informatica runtime (Class) */
    public static final Resource SavedQuery = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SavedQuery");
    /** Additional runtime servers for running tasks on other secure servers outside of the public cloud. (Class) */
    public static final Resource SecureAgent = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SecureAgent");
    /** SharedSequence is a 128-bit binary key that enables distributed execution. It allows rows of data to be distributed to additional instances of a Mapping. (Class) */
    public static final Resource SharedSequence = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SharedSequence");
    /** Represents a Database and flat file imports to targets like Oracle, MS SQL Server,DB2, Teradata, etc (Class) */
    public static final Resource SynchronizationTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SynchronizationTask");
    /** Represents configurable mini-tasks employed in an IICS task flow (Class) */
    public static final Resource Task = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Task");
    /** Implements the ETL orchestration for mappings and individual components developed with no-code template in unison. (Class) */
    public static final Resource Taskflow = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Taskflow");
    /** UDF is a function created by any developer that may be used in logic configured in Informatica ETL pipelines. (Class) */
    public static final Resource UserDefinedFunction = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/UserDefinedFunction");
    /** Workflow source and target transformation for extraction and loading of data (Class) */
    public static final Resource Workflow = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/Workflow");
    /** connection type URI of a connection (ObjectProperty) */
    public static final Property hasConnectionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/hasConnectionType");
    /** Represention of an EDC GraphQL asset has inner mapplets relationship. (ObjectProperty) */
    public static final Property hasInnerMapplet = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/hasInnerMapplet");
    /** Represents a component that is contained within
as a detail of the asset (ObjectProperty) */
    public static final Property usesComponent = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesComponent");
    /** Represents a connection that is contained within
as a detail of the asset (ObjectProperty) */
    public static final Property usesConnection = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesConnection");
    /** Represents a mapping that is contained within
as a detail of the asset (ObjectProperty) */
    public static final Property usesMapping = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesMapping");
    /** Mapplet that is used by the component (ObjectProperty) */
    public static final Property usesMapplet = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesMapplet");
    /** Represents a runtime environment that is contained within
as a detail of the asset (ObjectProperty) */
    public static final Property usesRuntimeEnvironment = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesRuntimeEnvironment");
    /** Components can not be directly placed in Taskflows, instead Tasks are employed that may execute components (ObjectProperty) */
    public static final Property usesTaskflowTask = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesTaskflowTask");
    /** Components can not be directly placed in workflows, instead Tasks are employed that may execute components (ObjectProperty) */
    public static final Property usesWorkflowTask = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/usesWorkflowTask");
    /** Common account name for login. (DatatypeProperty) */
    public static final Property accountName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/accountName");
    /** Portal/Api username (login) (DatatypeProperty) */
    public static final Property accountUserName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/accountUserName");
    /** Host name for agent installation. Note that the installed agent may or may not be running. (DatatypeProperty) */
    public static final Property agentHost = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/agentHost");
    /** The version of the agent. (DatatypeProperty) */
    public static final Property agentVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/agentVersion");
    /** Authentication type to employed for this connection (DatatypeProperty) */
    public static final Property authenticationType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/authenticationType");
    /** AWS region code/label where the account is owned. (DatatypeProperty) */
    public static final Property awsRegionName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/awsRegionName");
    /** Implicit bucket where files are contained in the S3 instance. (DatatypeProperty) */
    public static final Property bucketName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/bucketName");
    /** Developer account's clientID for authenticating with IICS. (DatatypeProperty) */
    public static final Property clientId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/clientId");
    public static final Property codePage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/codePage");
    public static final Property database = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/database");
    /** the optional identifier for this dataset, it is used as the default suffix for resource IDs when generationg expression-based merge jobs (DatatypeProperty) */
	public static final Property datasetName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/datasetName");
    /** Date format to be expected in the flat file that follow java format. yyyy is the year, MM is the two-digit month, dd is the two-digit day in the month, HH is the hour in the day (0-23), mm is minutes, ss is seconds, and SSS is millisecond (from 0-999), e.g., yyyyMMdd.HHmmss.SSS corresponds to 20201231.235959.999 at 1ms before 2021. (DatatypeProperty) */
    public static final Property dateFormat = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/dateFormat");
    /** The username used to access the database specified by this connection. (DatatypeProperty) */
    public static final Property dbUserName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/dbUserName");
    /** When a wildcard filename is specified, this is the directory where the set of files will be examined for processing. (DatatypeProperty) */
    public static final Property directory = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/directory");
    /** Error message that may be associated with a failed job. (DatatypeProperty) */
    public static final Property errorMessage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/errorMessage");
    /** Captures the number of source rows that have failed during a migration. (DatatypeProperty) */
    public static final Property failedSourceRows = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/failedSourceRows");
    /** Captures the number of target rows that have failed during a migration. (DatatypeProperty) */
    public static final Property failedTargetRows = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/failedTargetRows");
    /** Name of file in S3 bucket for connectivity. (DatatypeProperty) */
    public static final Property fileSystemName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/fileSystemName");
    public static final Property host = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/host");
    /** privileged role for resource access (DatatypeProperty) */
    public static final Property iamRoleArn = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/iamRoleArn");
    /** the documentId is the v2 way of id-ing artifacts in Informatica (DatatypeProperty) */
    public static final Property idv2 = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/idv2");
    /** ExternalId for Informatica v3 - typically an id generated by Informatica for objects. (DatatypeProperty) */
    public static final Property idv3 = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/idv3");
    /** label for Informatica object sub-types for assets that may exhibit multiple specialized behaviors. */
    public static final Property informaticaSubType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/informaticaSubType");
    /** label/class for Informatica objects for graphnode categorizations */
    public static final Property informaticaType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/informaticaType");
    /** boolean that asserts if the mapping is either compiled or validated. (DatatypeProperty) */
    public static final Property isValidMapping = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/isValidMapping");
    /** boolean that asserts if the mapping task is either compiled or validated. (DatatypeProperty) */
    public static final Property isValidMappingTask = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/isValidMappingTask");
    /** Connection information for accessing database. (DatatypeProperty) */
    public static final Property jdbcUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/jdbcUrl");
    /** state of the accessed job. (DatatypeProperty) */
    public static final Property jobState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/jobState");
    /** Subtype for expanding ODBC driver support beyond the default 32-bit Microsoft ODBC driver. (DatatypeProperty) */
    public static final Property odbcSubtype = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/odbcSubtype");
    public static final Property operation = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/operation");
    /** Informatica job can delegate the specification of read/write parameters to a file (e.g., example extractFromFile.param). This parameter is used to supply the name of that file. (DatatypeProperty) */
    public static final Property parameterFileName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/parameterFileName");
    /** Informatica job can delegate the specification of read/write parameters to a file (e.g., example extractFromFile.param). This parameter is used to supply the type of that file (typically 'PARAM'). (DatatypeProperty) */
    public static final Property parameterFileType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/parameterFileType");
    /** FlatFile path expression that may use tag replacements. (DatatypeProperty) */
    public static final Property path = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/path");
    /** Operating system ('Unix', 'Windows') (DatatypeProperty) */
    public static final Property platform = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/platform");
    public static final Property port = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/port");
    public static final Property postprocessingCommand = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/postprocessingCommand");
    public static final Property preprocessingCommand = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/preprocessingCommand");
    /** Billing projectId for resource access (DatatypeProperty) */
    public static final Property projectId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/projectId");
    /** s3 classification account type */
    public static final Property s3AccountType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/s3AccountType");
    public static final Property schema = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/schema");
    public static final Property serviceUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/serviceUrl");
    /** Used to map to named objects at source and target endpoints for load. Flat file examples: a wildcard that is expanded to collect source files to process or a single file that is to be the source to process. (DatatypeProperty) */
    public static final Property sourceObjectName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/sourceObjectName");
    /** Captures the number of source rows that have succeeded during a migration. (DatatypeProperty) */
    public static final Property successSourceRows = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/successSourceRows");
    /** Captures the number of target rows that have succeeded during a migration. (DatatypeProperty) */
    public static final Property successTargetRows = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/successTargetRows");
    /** Informatica data load tasks have options that provide a capacity to create new table instances at target endpoints. These are used to label them. (DatatypeProperty) */
    public static final Property tablePrefix = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/tablePrefix");
    /** Used to map to a named objects at source and target endpoints for load. Flat file examples: Unique filename to write data. (DatatypeProperty) */
    public static final Property targetObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/targetObject");
    public static final Property targetOperation = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/targetOperation");
    /** Porta and API login tenant. (DatatypeProperty) */
    public static final Property tenantId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-informatica-cdi/tenantId");
    /** The Informatica type describing the ADLS Gen1 connection of type ObjectProperty (terms, values) */
    public static final Resource ADLS_GEN1_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ADLS_GEN1_CONNECTION_TYPE");
    /** The Informatica type describing the ADLS Gen2 connection of type ObjectProperty (terms, values) */
    public static final Resource ADLS_GEN2_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ADLS_GEN2_CONNECTION_TYPE");
    /** The Informatica type describing the AWS_S_3 connection of type ObjectProperty (terms, values) */
    public static final Resource AWS_S3_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/AWS_S3_CONNECTION_TYPE");
    /** The Informatica type describing the Bigquery connection of type ObjectProperty (terms, values) */
    public static final Resource BIGQUERY_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/BIGQUERY_CONNECTION_TYPE");
    /** The Informatica type describing the databricks connection of type ObjectProperty (terms, values) */
    public static final Resource DATABRICKS_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/DATABRICKS_CONNECTION_TYPE");
    /** The Informatica type describing the Flat_File connection of type ObjectProperty (terms, values) */
    public static final Resource FLAT_FILE_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/FLAT_FILE_CONNECTION_TYPE");
    /** The Informatica type describing the MSSQL connection of type ObjectProperty (terms, values) */
    public static final Resource MSSQL_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/MSSQL_CONNECTION_TYPE");
    /** The Informatica type describing the mysql connection of type ObjectProperty (terms, values) */
    public static final Resource MYSQL_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/MYSQL_CONNECTION_TYPE");
    /** The Informatica type describing the Netezza connection of type ObjectProperty (terms, values) */
    public static final Resource NETEZZA_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/NETEZZA_CONNECTION_TYPE");
    /** The Informatica type describing the odbc connection of type ObjectProperty (terms, values) */
    public static final Resource ODBC_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ODBC_CONNECTION_TYPE");
    /** The Informatica type describing the Oracle connection of type ObjectProperty (terms, values) */
    public static final Resource ORACLE_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/ORACLE_CONNECTION_TYPE");
    /** The Informatica type describing the postgres connection of type ObjectProperty (terms, values) */
    public static final Resource POSTGRES_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/POSTGRES_CONNECTION_TYPE");
    /** The Informatica type describing the Redshift connection of type ObjectProperty (terms, values) */
    public static final Resource REDSHIFT_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/REDSHIFT_CONNECTION_TYPE");
    /** The Informatica type describing the Salesforce connection of type ObjectProperty (terms, values) */
    public static final Resource SALESFORCE_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SALESFORCE_CONNECTION_TYPE");
    /** The Informatica type describing the Salesforce Marketing Cloud connection of type ObjectProperty (terms, values) */
    public static final Resource SALESFORCE_MARKETING_CLOUD_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SALESFORCE_MARKETING_CLOUD_CONNECTION_TYPE");
    /** The Informatica type describing the Snowflake connection of type ObjectProperty (terms, values) */
    public static final Resource SNOWFLAKE_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/SNOWFLAKE_CONNECTION_TYPE");
    /** The Informatica type describing the Teradata connection of type ObjectProperty (terms, values) */
    public static final Resource TERADATA_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/TERADATA_CONNECTION_TYPE");
    /** The Informatica type describing the Unsupported connection of type ObjectProperty (terms, values) */
    public static final Resource UNSUPPORTED_CONNECTION_TYPE = ResourceFactory.createResource("https://open-kos.org/ext/kos-informatica-cdi/UNSUPPORTED_CONNECTION_TYPE");

    // The only way to get a Model-backed generator outside this package. All generated wrappers
    // attach to this model.
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    // The only way to get a sink-backed generator outside this package. Wrappers write through the
    // sink instead of a Model.
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    // Builds typed wrapper objects whose IRIs are coined under one fixed iriBase. Each instance
    // writes either to a Jena Model or to a TripleSink, never both. Every generate method picks
    // the Model when it is non-null and otherwise uses the sink. The instance holds no state
    // beyond the three final fields, so repeated calls with the same arguments coin from the same
    // inputs.
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        private final Model model;
        private final TripleSink sink;
        private final String iriBase;

        /**
         * Package-private, so outside code gets an instance only through statefulGenerator(Model,
         * String). The model must be non-null. Otherwise every generate method falls through to
         * the sink branch, and the sink is always null for instances built here.
         */
        StatefulGenerator(Model model, String iriBase) {
            super();
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Package-private, so outside code gets an instance only through
         * statefulGenerator(TripleSink, String). The model is forced to null so that every
         * generate method takes the sink branch.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            super();
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * The mint decides the IRI layout. This generator adds only its own iriBase, so the same
         * parameters and mint give different IRIs under different generators.
         */
        public String coinAzureConnectionIri(AzureConnectionIriParameters parameters, AzureConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Only the chosen branch of the conditional runs, so the mint is asked for an IRI exactly
         * once per call. The result is a new wrapper bound to whichever target this generator was
         * built with.
         */
        public AzureConnection generateAzureConnection(AzureConnectionIriParameters parameters, AzureConnectionMint mint) {
            return model != null
                ? new AzureConnectionImpl(model, coinAzureConnectionIri(parameters, mint))
                : new AzureConnectionImpl(sink, coinAzureConnectionIri(parameters, mint));
        }

        /**
         * The IRI is derived from iriBase, the type slug (passed in both slug positions), context,
         * subContext and id. Every one of these is an input, so changing the slug text changes
         * every IRI coined for this type, and resources coined before the change are no longer
         * matched by new ones.
         */
        public String coinAzureConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-azure-connection", context, subContext, "informatica-cdi-azure-connection", id);
        }

        /**
         * Coins the IRI from the three strings, then wraps it for the model when one is present,
         * otherwise for the sink.
         */
        public AzureConnection generateAzureConnection(String context, String subContext, String id) {
            return model != null
                ? new AzureConnectionImpl(model, coinAzureConnectionIri(context, subContext, id))
                : new AzureConnectionImpl(sink, coinAzureConnectionIri(context, subContext, id));
        }

        /**
         * The mint-based form for BigqueryConnection. The mint receives iriBase and the parameters
         * and decides the IRI itself.
         */
        public String coinBigqueryConnectionIri(BigqueryConnectionIriParameters parameters, BigqueryConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public BigqueryConnection generateBigqueryConnection(BigqueryConnectionIriParameters parameters, BigqueryConnectionMint mint) {
            return model != null
                ? new BigqueryConnectionImpl(model, coinBigqueryConnectionIri(parameters, mint))
                : new BigqueryConnectionImpl(sink, coinBigqueryConnectionIri(parameters, mint));
        }

        /**
         * The slug is spelled "big-query", with a hyphen the class name does not have. This
         * spelling is what coined IRIs contain, so it must stay as is for them to line up with
         * earlier output.
         */
        public String coinBigqueryConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-big-query-connection", context, subContext, "informatica-cdi-big-query-connection", id);
        }

        public BigqueryConnection generateBigqueryConnection(String context, String subContext, String id) {
            return model != null
                ? new BigqueryConnectionImpl(model, coinBigqueryConnectionIri(context, subContext, id))
                : new BigqueryConnectionImpl(sink, coinBigqueryConnectionIri(context, subContext, id));
        }

        /**
         * The mint-based form for Component. No hash slug is involved, so the slug below does not
         * affect these IRIs.
         */
        public String coinComponentIri(ComponentIriParameters parameters, ComponentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Component generateComponent(ComponentIriParameters parameters, ComponentMint mint) {
            return model != null
                ? new ComponentImpl(model, coinComponentIri(parameters, mint))
                : new ComponentImpl(sink, coinComponentIri(parameters, mint));
        }

        /**
         * The slug "informatica-cdi-component" appears in both slug positions. The same rule
         * applies as for every hash-coined IRI: editing it re-identifies all components.
         */
        public String coinComponentIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-component", context, subContext, "informatica-cdi-component", id);
        }

        public Component generateComponent(String context, String subContext, String id) {
            return model != null
                ? new ComponentImpl(model, coinComponentIri(context, subContext, id))
                : new ComponentImpl(sink, coinComponentIri(context, subContext, id));
        }

        public String coinConnectionIri(ConnectionIriParameters parameters, ConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Connection generateConnection(ConnectionIriParameters parameters, ConnectionMint mint) {
            return model != null
                ? new ConnectionImpl(model, coinConnectionIri(parameters, mint))
                : new ConnectionImpl(sink, coinConnectionIri(parameters, mint));
        }

        /**
         * This slug belongs to the generic Connection. Subtype connections use their own slugs, so
         * the same context, subContext and id give a different IRI per connection type.
         */
        public String coinConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-connection", context, subContext, "informatica-cdi-connection", id);
        }

        public Connection generateConnection(String context, String subContext, String id) {
            return model != null
                ? new ConnectionImpl(model, coinConnectionIri(context, subContext, id))
                : new ConnectionImpl(sink, coinConnectionIri(context, subContext, id));
        }

        public String coinDataTransferTaskIri(DataTransferTaskIriParameters parameters, DataTransferTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public DataTransferTask generateDataTransferTask(DataTransferTaskIriParameters parameters, DataTransferTaskMint mint) {
            return model != null
                ? new DataTransferTaskImpl(model, coinDataTransferTaskIri(parameters, mint))
                : new DataTransferTaskImpl(sink, coinDataTransferTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, and it is one of the hash inputs for
         * DataTransferTask IRIs.
         */
        public String coinDataTransferTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-data-transfer-task", context, subContext, "informatica-cdi-data-transfer-task", id);
        }

        public DataTransferTask generateDataTransferTask(String context, String subContext, String id) {
            return model != null
                ? new DataTransferTaskImpl(model, coinDataTransferTaskIri(context, subContext, id))
                : new DataTransferTaskImpl(sink, coinDataTransferTaskIri(context, subContext, id));
        }

        public String coinDynamicMappingTaskIri(DynamicMappingTaskIriParameters parameters, DynamicMappingTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public DynamicMappingTask generateDynamicMappingTask(DynamicMappingTaskIriParameters parameters, DynamicMappingTaskMint mint) {
            return model != null
                ? new DynamicMappingTaskImpl(model, coinDynamicMappingTaskIri(parameters, mint))
                : new DynamicMappingTaskImpl(sink, coinDynamicMappingTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used twice as a hash input for DynamicMappingTask
         * IRIs.
         */
        public String coinDynamicMappingTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-dynamic-mapping-task", context, subContext, "informatica-cdi-dynamic-mapping-task", id);
        }

        public DynamicMappingTask generateDynamicMappingTask(String context, String subContext, String id) {
            return model != null
                ? new DynamicMappingTaskImpl(model, coinDynamicMappingTaskIri(context, subContext, id))
                : new DynamicMappingTaskImpl(sink, coinDynamicMappingTaskIri(context, subContext, id));
        }

        public String coinFlatFileConnectionIri(FlatFileConnectionIriParameters parameters, FlatFileConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public FlatFileConnection generateFlatFileConnection(FlatFileConnectionIriParameters parameters, FlatFileConnectionMint mint) {
            return model != null
                ? new FlatFileConnectionImpl(model, coinFlatFileConnectionIri(parameters, mint))
                : new FlatFileConnectionImpl(sink, coinFlatFileConnectionIri(parameters, mint));
        }

        /**
         * "flat-file" is split into two words here, and coined FlatFileConnection IRIs depend on
         * that exact spelling.
         */
        public String coinFlatFileConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-flat-file-connection", context, subContext, "informatica-cdi-flat-file-connection", id);
        }

        public FlatFileConnection generateFlatFileConnection(String context, String subContext, String id) {
            return model != null
                ? new FlatFileConnectionImpl(model, coinFlatFileConnectionIri(context, subContext, id))
                : new FlatFileConnectionImpl(sink, coinFlatFileConnectionIri(context, subContext, id));
        }

        public String coinJdbcConnectionIri(JdbcConnectionIriParameters parameters, JdbcConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public JdbcConnection generateJdbcConnection(JdbcConnectionIriParameters parameters, JdbcConnectionMint mint) {
            return model != null
                ? new JdbcConnectionImpl(model, coinJdbcConnectionIri(parameters, mint))
                : new JdbcConnectionImpl(sink, coinJdbcConnectionIri(parameters, mint));
        }

        /**
         * The slug is the lowercase class name with hyphens, passed in both slug positions.
         */
        public String coinJdbcConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-jdbc-connection", context, subContext, "informatica-cdi-jdbc-connection", id);
        }

        public JdbcConnection generateJdbcConnection(String context, String subContext, String id) {
            return model != null
                ? new JdbcConnectionImpl(model, coinJdbcConnectionIri(context, subContext, id))
                : new JdbcConnectionImpl(sink, coinJdbcConnectionIri(context, subContext, id));
        }

        public String coinJobIri(JobIriParameters parameters, JobMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Job generateJob(JobIriParameters parameters, JobMint mint) {
            return model != null
                ? new JobImpl(model, coinJobIri(parameters, mint))
                : new JobImpl(sink, coinJobIri(parameters, mint));
        }

        /**
         * Job IRIs come from the three strings plus this slug, so two jobs differ only if their
         * context, subContext or id differ.
         */
        public String coinJobIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-job", context, subContext, "informatica-cdi-job", id);
        }

        public Job generateJob(String context, String subContext, String id) {
            return model != null
                ? new JobImpl(model, coinJobIri(context, subContext, id))
                : new JobImpl(sink, coinJobIri(context, subContext, id));
        }

        public String coinMappingIri(MappingIriParameters parameters, MappingMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Mapping generateMapping(MappingIriParameters parameters, MappingMint mint) {
            return model != null
                ? new MappingImpl(model, coinMappingIri(parameters, mint))
                : new MappingImpl(sink, coinMappingIri(parameters, mint));
        }

        /**
         * Mapping and MappingTask have distinct slugs, so the same id coins distinct IRIs for the
         * two types.
         */
        public String coinMappingIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-mapping", context, subContext, "informatica-cdi-mapping", id);
        }

        public Mapping generateMapping(String context, String subContext, String id) {
            return model != null
                ? new MappingImpl(model, coinMappingIri(context, subContext, id))
                : new MappingImpl(sink, coinMappingIri(context, subContext, id));
        }

        public String coinMappingTaskIri(MappingTaskIriParameters parameters, MappingTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public MappingTask generateMappingTask(MappingTaskIriParameters parameters, MappingTaskMint mint) {
            return model != null
                ? new MappingTaskImpl(model, coinMappingTaskIri(parameters, mint))
                : new MappingTaskImpl(sink, coinMappingTaskIri(parameters, mint));
        }

        /**
         * The "mapping-task" slug keeps these IRIs apart from Mapping IRIs built with the same
         * context, subContext and id.
         */
        public String coinMappingTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-mapping-task", context, subContext, "informatica-cdi-mapping-task", id);
        }

        public MappingTask generateMappingTask(String context, String subContext, String id) {
            return model != null
                ? new MappingTaskImpl(model, coinMappingTaskIri(context, subContext, id))
                : new MappingTaskImpl(sink, coinMappingTaskIri(context, subContext, id));
        }

        public String coinMappletIri(MappletIriParameters parameters, MappletMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Mapplet generateMapplet(MappletIriParameters parameters, MappletMint mint) {
            return model != null
                ? new MappletImpl(model, coinMappletIri(parameters, mint))
                : new MappletImpl(sink, coinMappletIri(parameters, mint));
        }

        /**
         * The slug for Mapplet, distinct from the Mapping slug.
         */
        public String coinMappletIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-mapplet", context, subContext, "informatica-cdi-mapplet", id);
        }

        public Mapplet generateMapplet(String context, String subContext, String id) {
            return model != null
                ? new MappletImpl(model, coinMappletIri(context, subContext, id))
                : new MappletImpl(sink, coinMappletIri(context, subContext, id));
        }

        public String coinMaskingTaskIri(MaskingTaskIriParameters parameters, MaskingTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public MaskingTask generateMaskingTask(MaskingTaskIriParameters parameters, MaskingTaskMint mint) {
            return model != null
                ? new MaskingTaskImpl(model, coinMaskingTaskIri(parameters, mint))
                : new MaskingTaskImpl(sink, coinMaskingTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for MaskingTask IRIs.
         */
        public String coinMaskingTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-masking-task", context, subContext, "informatica-cdi-masking-task", id);
        }

        public MaskingTask generateMaskingTask(String context, String subContext, String id) {
            return model != null
                ? new MaskingTaskImpl(model, coinMaskingTaskIri(context, subContext, id))
                : new MaskingTaskImpl(sink, coinMaskingTaskIri(context, subContext, id));
        }

        public String coinMassInjectionTaskIri(MassInjectionTaskIriParameters parameters, MassInjectionTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public MassInjectionTask generateMassInjectionTask(MassInjectionTaskIriParameters parameters, MassInjectionTaskMint mint) {
            return model != null
                ? new MassInjectionTaskImpl(model, coinMassInjectionTaskIri(parameters, mint))
                : new MassInjectionTaskImpl(sink, coinMassInjectionTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for MassInjectionTask IRIs.
         */
        public String coinMassInjectionTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-mass-injection-task", context, subContext, "informatica-cdi-mass-injection-task", id);
        }

        public MassInjectionTask generateMassInjectionTask(String context, String subContext, String id) {
            return model != null
                ? new MassInjectionTaskImpl(model, coinMassInjectionTaskIri(context, subContext, id))
                : new MassInjectionTaskImpl(sink, coinMassInjectionTaskIri(context, subContext, id));
        }

        public String coinOdbcConnectionIri(OdbcConnectionIriParameters parameters, OdbcConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public OdbcConnection generateOdbcConnection(OdbcConnectionIriParameters parameters, OdbcConnectionMint mint) {
            return model != null
                ? new OdbcConnectionImpl(model, coinOdbcConnectionIri(parameters, mint))
                : new OdbcConnectionImpl(sink, coinOdbcConnectionIri(parameters, mint));
        }

        /**
         * The slug for OdbcConnection. It is a separate slug from jdbc-connection, so the same id
         * gives separate IRIs.
         */
        public String coinOdbcConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-odbc-connection", context, subContext, "informatica-cdi-odbc-connection", id);
        }

        public OdbcConnection generateOdbcConnection(String context, String subContext, String id) {
            return model != null
                ? new OdbcConnectionImpl(model, coinOdbcConnectionIri(context, subContext, id))
                : new OdbcConnectionImpl(sink, coinOdbcConnectionIri(context, subContext, id));
        }

        public String coinPowerCenterTaskIri(PowerCenterTaskIriParameters parameters, PowerCenterTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public PowerCenterTask generatePowerCenterTask(PowerCenterTaskIriParameters parameters, PowerCenterTaskMint mint) {
            return model != null
                ? new PowerCenterTaskImpl(model, coinPowerCenterTaskIri(parameters, mint))
                : new PowerCenterTaskImpl(sink, coinPowerCenterTaskIri(parameters, mint));
        }

        /**
         * "power-center" is split into two words, matching the class name's capitalisation.
         */
        public String coinPowerCenterTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-power-center-task", context, subContext, "informatica-cdi-power-center-task", id);
        }

        public PowerCenterTask generatePowerCenterTask(String context, String subContext, String id) {
            return model != null
                ? new PowerCenterTaskImpl(model, coinPowerCenterTaskIri(context, subContext, id))
                : new PowerCenterTaskImpl(sink, coinPowerCenterTaskIri(context, subContext, id));
        }

        public String coinReplicationTaskIri(ReplicationTaskIriParameters parameters, ReplicationTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public ReplicationTask generateReplicationTask(ReplicationTaskIriParameters parameters, ReplicationTaskMint mint) {
            return model != null
                ? new ReplicationTaskImpl(model, coinReplicationTaskIri(parameters, mint))
                : new ReplicationTaskImpl(sink, coinReplicationTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for ReplicationTask IRIs.
         */
        public String coinReplicationTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-replication-task", context, subContext, "informatica-cdi-replication-task", id);
        }

        public ReplicationTask generateReplicationTask(String context, String subContext, String id) {
            return model != null
                ? new ReplicationTaskImpl(model, coinReplicationTaskIri(context, subContext, id))
                : new ReplicationTaskImpl(sink, coinReplicationTaskIri(context, subContext, id));
        }

        public String coinRuntimeEnvironmentIri(RuntimeEnvironmentIriParameters parameters, RuntimeEnvironmentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public RuntimeEnvironment generateRuntimeEnvironment(RuntimeEnvironmentIriParameters parameters, RuntimeEnvironmentMint mint) {
            return model != null
                ? new RuntimeEnvironmentImpl(model, coinRuntimeEnvironmentIri(parameters, mint))
                : new RuntimeEnvironmentImpl(sink, coinRuntimeEnvironmentIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for RuntimeEnvironment IRIs.
         */
        public String coinRuntimeEnvironmentIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-runtime-environment", context, subContext, "informatica-cdi-runtime-environment", id);
        }

        public RuntimeEnvironment generateRuntimeEnvironment(String context, String subContext, String id) {
            return model != null
                ? new RuntimeEnvironmentImpl(model, coinRuntimeEnvironmentIri(context, subContext, id))
                : new RuntimeEnvironmentImpl(sink, coinRuntimeEnvironmentIri(context, subContext, id));
        }

        public String coinS3ConnectionIri(S3ConnectionIriParameters parameters, S3ConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public S3Connection generateS3Connection(S3ConnectionIriParameters parameters, S3ConnectionMint mint) {
            return model != null
                ? new S3ConnectionImpl(model, coinS3ConnectionIri(parameters, mint))
                : new S3ConnectionImpl(sink, coinS3ConnectionIri(parameters, mint));
        }

        /**
         * The slug keeps "s3" as a single token, with no hyphen between the letter and the digit.
         */
        public String coinS3ConnectionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-s3-connection", context, subContext, "informatica-cdi-s3-connection", id);
        }

        public S3Connection generateS3Connection(String context, String subContext, String id) {
            return model != null
                ? new S3ConnectionImpl(model, coinS3ConnectionIri(context, subContext, id))
                : new S3ConnectionImpl(sink, coinS3ConnectionIri(context, subContext, id));
        }

        public String coinSavedQueryIri(SavedQueryIriParameters parameters, SavedQueryMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public SavedQuery generateSavedQuery(SavedQueryIriParameters parameters, SavedQueryMint mint) {
            return model != null
                ? new SavedQueryImpl(model, coinSavedQueryIri(parameters, mint))
                : new SavedQueryImpl(sink, coinSavedQueryIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for SavedQuery IRIs.
         */
        public String coinSavedQueryIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-saved-query", context, subContext, "informatica-cdi-saved-query", id);
        }

        public SavedQuery generateSavedQuery(String context, String subContext, String id) {
            return model != null
                ? new SavedQueryImpl(model, coinSavedQueryIri(context, subContext, id))
                : new SavedQueryImpl(sink, coinSavedQueryIri(context, subContext, id));
        }

        public String coinSecureAgentIri(SecureAgentIriParameters parameters, SecureAgentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public SecureAgent generateSecureAgent(SecureAgentIriParameters parameters, SecureAgentMint mint) {
            return model != null
                ? new SecureAgentImpl(model, coinSecureAgentIri(parameters, mint))
                : new SecureAgentImpl(sink, coinSecureAgentIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for SecureAgent IRIs.
         */
        public String coinSecureAgentIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-secure-agent", context, subContext, "informatica-cdi-secure-agent", id);
        }

        public SecureAgent generateSecureAgent(String context, String subContext, String id) {
            return model != null
                ? new SecureAgentImpl(model, coinSecureAgentIri(context, subContext, id))
                : new SecureAgentImpl(sink, coinSecureAgentIri(context, subContext, id));
        }

        public String coinSharedSequenceIri(SharedSequenceIriParameters parameters, SharedSequenceMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public SharedSequence generateSharedSequence(SharedSequenceIriParameters parameters, SharedSequenceMint mint) {
            return model != null
                ? new SharedSequenceImpl(model, coinSharedSequenceIri(parameters, mint))
                : new SharedSequenceImpl(sink, coinSharedSequenceIri(parameters, mint));
        }

        /**
         * The slug here is "informatica-cdi-sequence", without "shared". It does not follow the
         * class name, and existing IRIs depend on this exact text.
         */
        public String coinSharedSequenceIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-sequence", context, subContext, "informatica-cdi-sequence", id);
        }

        public SharedSequence generateSharedSequence(String context, String subContext, String id) {
            return model != null
                ? new SharedSequenceImpl(model, coinSharedSequenceIri(context, subContext, id))
                : new SharedSequenceImpl(sink, coinSharedSequenceIri(context, subContext, id));
        }

        public String coinSynchronizationTaskIri(SynchronizationTaskIriParameters parameters, SynchronizationTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public SynchronizationTask generateSynchronizationTask(SynchronizationTaskIriParameters parameters, SynchronizationTaskMint mint) {
            return model != null
                ? new SynchronizationTaskImpl(model, coinSynchronizationTaskIri(parameters, mint))
                : new SynchronizationTaskImpl(sink, coinSynchronizationTaskIri(parameters, mint));
        }

        /**
         * The slug is the hyphenated class name, used for SynchronizationTask IRIs.
         */
        public String coinSynchronizationTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-synchronization-task", context, subContext, "informatica-cdi-synchronization-task", id);
        }

        public SynchronizationTask generateSynchronizationTask(String context, String subContext, String id) {
            return model != null
                ? new SynchronizationTaskImpl(model, coinSynchronizationTaskIri(context, subContext, id))
                : new SynchronizationTaskImpl(sink, coinSynchronizationTaskIri(context, subContext, id));
        }

        public String coinTaskIri(TaskIriParameters parameters, TaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Task generateTask(TaskIriParameters parameters, TaskMint mint) {
            return model != null
                ? new TaskImpl(model, coinTaskIri(parameters, mint))
                : new TaskImpl(sink, coinTaskIri(parameters, mint));
        }

        /**
         * The generic Task slug. Specific task types have their own slugs, so a task coined
         * through both forms gets two different IRIs.
         */
        public String coinTaskIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-task", context, subContext, "informatica-cdi-task", id);
        }

        public Task generateTask(String context, String subContext, String id) {
            return model != null
                ? new TaskImpl(model, coinTaskIri(context, subContext, id))
                : new TaskImpl(sink, coinTaskIri(context, subContext, id));
        }

        public String coinTaskflowIri(TaskflowIriParameters parameters, TaskflowMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Taskflow generateTaskflow(TaskflowIriParameters parameters, TaskflowMint mint) {
            return model != null
                ? new TaskflowImpl(model, coinTaskflowIri(parameters, mint))
                : new TaskflowImpl(sink, coinTaskflowIri(parameters, mint));
        }

        /**
         * "taskflow" is a single word here, following the class name, not "task-flow".
         */
        public String coinTaskflowIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-taskflow", context, subContext, "informatica-cdi-taskflow", id);
        }

        public Taskflow generateTaskflow(String context, String subContext, String id) {
            return model != null
                ? new TaskflowImpl(model, coinTaskflowIri(context, subContext, id))
                : new TaskflowImpl(sink, coinTaskflowIri(context, subContext, id));
        }

        public String coinUserDefinedFunctionIri(UserDefinedFunctionIriParameters parameters, UserDefinedFunctionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public UserDefinedFunction generateUserDefinedFunction(UserDefinedFunctionIriParameters parameters, UserDefinedFunctionMint mint) {
            return model != null
                ? new UserDefinedFunctionImpl(model, coinUserDefinedFunctionIri(parameters, mint))
                : new UserDefinedFunctionImpl(sink, coinUserDefinedFunctionIri(parameters, mint));
        }

        /**
         * The slug is the short form "informatica-cdi-udf", not a hyphenated class name. Keep it
         * unchanged, since it feeds every UserDefinedFunction IRI.
         */
        public String coinUserDefinedFunctionIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-udf", context, subContext, "informatica-cdi-udf", id);
        }

        public UserDefinedFunction generateUserDefinedFunction(String context, String subContext, String id) {
            return model != null
                ? new UserDefinedFunctionImpl(model, coinUserDefinedFunctionIri(context, subContext, id))
                : new UserDefinedFunctionImpl(sink, coinUserDefinedFunctionIri(context, subContext, id));
        }

        public String coinWorkflowIri(WorkflowIriParameters parameters, WorkflowMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Workflow generateWorkflow(WorkflowIriParameters parameters, WorkflowMint mint) {
            return model != null
                ? new WorkflowImpl(model, coinWorkflowIri(parameters, mint))
                : new WorkflowImpl(sink, coinWorkflowIri(parameters, mint));
        }

        /**
         * The slug is the lowercase class name, used for Workflow IRIs.
         */
        public String coinWorkflowIri(String context, String subContext, String id) {
            return coinIriFromHash(iriBase, "informatica-cdi-workflow", context, subContext, "informatica-cdi-workflow", id);
        }

        public Workflow generateWorkflow(String context, String subContext, String id) {
            return model != null
                ? new WorkflowImpl(model, coinWorkflowIri(context, subContext, id))
                : new WorkflowImpl(sink, coinWorkflowIri(context, subContext, id));
        }
    }

    // Pairs each connection type label with its term Resource in this namespace. The labels are
    // the string form used by toString and lookup. The terms are the IRIs that are meant to be
    // objects of hasConnectionType.
    public enum ConnectionTypeEnum implements KosTermEnum {
        /**
         * The label must stay equal to the constant name, because lookup matches on the label and
         * toString returns it. The label's casing differs from the term's IRI local name:
         * "ADLS_gen1_connection_type" here against ADLS_GEN1_CONNECTION_TYPE in the IRI. Text
         * taken from an IRI therefore does not resolve through lookup.
         */
        ADLS_gen1_connection_type("ADLS_gen1_connection_type", ADLS_GEN1_CONNECTION_TYPE),
        ADLS_gen2_connection_type("ADLS_gen2_connection_type", ADLS_GEN2_CONNECTION_TYPE),
        AWS_S3_connection_type("AWS_S3_connection_type", AWS_S3_CONNECTION_TYPE),
        Bigquery_connection_type("Bigquery_connection_type", BIGQUERY_CONNECTION_TYPE),
        Databricks_connection_type("Databricks_connection_type", DATABRICKS_CONNECTION_TYPE),
        Flat_file_connection_type("Flat_file_connection_type", FLAT_FILE_CONNECTION_TYPE),
        MSSQL_connection_type("MSSQL_connection_type", MSSQL_CONNECTION_TYPE),
        Mysql_connection_type("Mysql_connection_type", MYSQL_CONNECTION_TYPE),
        Netezza_connection_type("Netezza_connection_type", NETEZZA_CONNECTION_TYPE),
        ODBC_connection_type("ODBC_connection_type", ODBC_CONNECTION_TYPE),
        Oracle_connection_type("Oracle_connection_type", ORACLE_CONNECTION_TYPE),
        Postgres_connection_type("Postgres_connection_type", POSTGRES_CONNECTION_TYPE),
        Redshift_connection_type("Redshift_connection_type", REDSHIFT_CONNECTION_TYPE),
        Salesforce_connection_type("Salesforce_connection_type", SALESFORCE_CONNECTION_TYPE),
        Salesforce_marketing_cloud_connection_type("Salesforce_marketing_cloud_connection_type", SALESFORCE_MARKETING_CLOUD_CONNECTION_TYPE),
        Snowflake_connection_type("Snowflake_connection_type", SNOWFLAKE_CONNECTION_TYPE),
        Teradata_connection_type("Teradata_connection_type", TERADATA_CONNECTION_TYPE),
        /**
         * The trailing comma before the semicolon is legal Java and adds no constant. A new type
         * can be appended above it without touching the last line.
         */
        Unsupported_connection_type("Unsupported_connection_type", UNSUPPORTED_CONNECTION_TYPE),;

        /**
         * Points at the ConnectionType class resource defined above, so the enum can name the
         * class its terms belong to. It is read from the outer class's static field when the enum
         * initialises.
         */
        public static final Resource TYPE_TERM = ConnectionType;

        private final String label;
        private final Resource term;

        /**
         * The label and term are stored as given. Nothing checks that the label matches the
         * constant name or that labels are unique.
         */
        ConnectionTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the IRI resource paired with this constant, fixed when the enum is initialised.
         */
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the label, not the IRI. This is what makes lookup(String.valueOf(constant))
         * round-trip to the same constant.
         */
        public String toString() {
            return label;
        }

        /**
         * Finds the constant whose label equals String.valueOf(value). The match is exact and
         * case-sensitive, and it is made on the label, not on the IRI local name. For example,
         * lookup("Oracle_connection_type") returns Oracle_connection_type, whose term is
         * .../ORACLE_CONNECTION_TYPE, but lookup("ORACLE_CONNECTION_TYPE") returns null. A null
         * argument becomes the string "null", which matches no label, so the result is null rather
         * than an exception. Passing a constant back in returns that same constant, because
         * toString yields its label. Each call scans every constant in declaration order, so if
         * two labels were ever equal the first declared would win.
         */
        public static ConnectionTypeEnum lookup(Object value) {
            return EnumSet.allOf(ConnectionTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst().orElse(null);
        }
    }

}
