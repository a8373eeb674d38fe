/*
 * Defines the RDF vocabulary of the kos-alteryx extension as Jena constants and builds typed
 * resource objects that are bound to either a Jena Model or a TripleSink. Class, property and
 * individual IRIs are created once as static Resource and Property values under NS. Controlled
 * values are grouped into enums that map a string label to an individual IRI and back again
 * through lookup. Callers get a StatefulGenerator from one of the two statefulGenerator factories,
 * then call a coin…Iri method to get an IRI string, or a generate… method that coins the IRI and
 * wraps it in the matching Impl. The generator holds only its target and iriBase, both final and
 * set at construction, so its coin and generate methods share no changing state and need no
 * particular call order.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.alteryx.AlteryxCollection;
import org.garvora.alteryx.AlteryxCollectionImpl;
import org.garvora.alteryx.AlteryxCollectionIriParameters;
import org.garvora.alteryx.AlteryxCollectionMint;
import org.garvora.alteryx.AlteryxConnection;
import org.garvora.alteryx.AlteryxConnectionImpl;
import org.garvora.alteryx.AlteryxConnectionIriParameters;
import org.garvora.alteryx.AlteryxConnectionMint;
import org.garvora.alteryx.AlteryxCredential;
import org.garvora.alteryx.AlteryxCredentialImpl;
import org.garvora.alteryx.AlteryxCredentialIriParameters;
import org.garvora.alteryx.AlteryxCredentialMint;
import org.garvora.alteryx.AlteryxSchedule;
import org.garvora.alteryx.AlteryxScheduleImpl;
import org.garvora.alteryx.AlteryxScheduleIriParameters;
import org.garvora.alteryx.AlteryxScheduleMint;
import org.garvora.alteryx.AlteryxWorkflow;
import org.garvora.alteryx.AlteryxWorkflowImpl;
import org.garvora.alteryx.AlteryxWorkflowIriParameters;
import org.garvora.alteryx.AlteryxWorkflowJob;
import org.garvora.alteryx.AlteryxWorkflowJobImpl;
import org.garvora.alteryx.AlteryxWorkflowJobIriParameters;
import org.garvora.alteryx.AlteryxWorkflowJobMint;
import org.garvora.alteryx.AlteryxWorkflowMint;
import org.garvora.alteryx.AlteryxWorkflowNode;
import org.garvora.alteryx.AlteryxWorkflowNodeImpl;
import org.garvora.alteryx.AlteryxWorkflowNodeIriParameters;
import org.garvora.alteryx.AlteryxWorkflowNodeMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Serves as a holder of static constants, nested enums and a nested generator, and has no instance
 * state of its own; all IRIs below are built from string literals rather than from NS, so editing
 * NS alone would not move them.
 */
public class AlteryxKosTerms {

    /**
     * Every class, property and individual IRI declared below begins with this string, and the
     * kos-alteryx entry of CANONICAL_NS_MAP holds the same value, so both must change together if
     * the namespace ever moves.
     */
    public static final String NS = "https://open-kos.org/ext/kos-alteryx/";

    /**
     * Maps prefix to namespace for serialisers or writers that want readable prefixes; the Guava
     * builder keeps insertion order and throws at build time on a repeated key, so adding a prefix
     * that is already present fails during class initialisation rather than silently overwriting.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-codegen", "https://open-kos.org/codegen/")
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("kos-alteryx", "https://open-kos.org/ext/kos-alteryx/")
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("kos", "https://open-kos.org/schema/")
            .build();

    /**
     * Class terms made with ResourceFactory are not tied to any Model, so they can be compared
     * with or used as objects in any model. Several of these fields share their simple name with
     * an interface imported above, such as AlteryxCollection. Java keeps the two apart by context:
     * in a type position the name means the interface. In an expression inside this class the
     * field wins, so AlteryxCollection.x would resolve against this Resource, not the interface.
     */
    public static final Resource AlteryxCollection = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxCollection");

    public static final Resource AlteryxConnection = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxConnection");

    public static final Resource AlteryxCredential = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxCredential");

    /**
     * Unlike most class terms here, this one and RunnableEntity are not referenced by any enum or
     * generator method in this class; they are exported only as constants.
     */
    public static final Resource AlteryxResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxResource");

    /**
     * Used as TYPE_TERM of AlteryxResourcePriorityEnum, which ties the five priority individuals
     * declared further down to this class.
     */
    public static final Resource AlteryxResourcePriority = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxResourcePriority");

    public static final Resource AlteryxSchedule = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxSchedule");

    public static final Resource AlteryxWorkflow = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxWorkflow");

    public static final Resource AlteryxWorkflowJob = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxWorkflowJob");

    public static final Resource AlteryxWorkflowNode = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/AlteryxWorkflowNode");

    /**
     * Used as TYPE_TERM of ConnectionTypeEnum, grouping the DCM and Server individuals under one
     * class IRI.
     */
    public static final Resource ConnectionType = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ConnectionType");

    /**
     * Used as TYPE_TERM of ExecutionModeEnum; its individuals are the three EXECUTION_MODE_
     * constants.
     */
    public static final Resource ExecutionMode = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ExecutionMode");

    public static final Resource ExpressionField = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ExpressionField");

    public static final Resource JobMessage = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JobMessage");

    /**
     * Used as TYPE_TERM of JobMessageStatusEnum, the largest enum in this class with thirty-four
     * individuals.
     */
    public static final Resource JobMessageStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JobMessageStatus");

    public static final Resource JobOutput = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JobOutput");

    public static final Resource RunnableEntity = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/RunnableEntity");

    public static final Resource SummarizeField = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/SummarizeField");

    public static final Resource WorkflowVersion = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/WorkflowVersion");

    /**
     * This first alphabetical run of properties, from connectsTo to usesCredential, holds the
     * names built from verbs such as contains, has, emits and uses; a second alphabetical run
     * starts at action. Keeping each run sorted makes a missing or duplicated term easy to spot.
     */
    public static final Property connectsTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/connectsTo");

    /**
     * Like every property here, this is created with createProperty and is not bound to a Model,
     * so the same constant can be used against the model path and the sink path of
     * StatefulGenerator.
     */
    public static final Property containsNode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/containsNode");

    public static final Property containsSchedule = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/containsSchedule");

    public static final Property containsWorkflow = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/containsWorkflow");

    public static final Property emitsMessage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/emitsMessage");

    public static final Property hasConnectionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasConnectionType");

    public static final Property hasExecutionMode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasExecutionMode");

    public static final Property hasExpressionField = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasExpressionField");

    public static final Property hasMessageStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasMessageStatus");

    public static final Property hasPriority = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasPriority");

    public static final Property hasSummarizeField = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasSummarizeField");

    public static final Property hasWorkflowVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasWorkflowVersion");

    public static final Property isScheduledBy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isScheduledBy");

    public static final Property producesOutput = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/producesOutput");

    public static final Property refersNode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/refersNode");

    public static final Property usesCredential = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/usesCredential");

    /**
     * Second alphabetical run of properties, from action to xmlString, made of plain attribute
     * names; a new attribute-style property belongs in this run in sorted position.
     */
    public static final Property action = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/action");

    public static final Property caseInsensitive = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/caseInsensitive");

    public static final Property changeFieldType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/changeFieldType");

    public static final Property concatEndExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/concatEndExpression");

    public static final Property concatSeparatorExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/concatSeparatorExpression");

    public static final Property concatStartExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/concatStartExpression");

    public static final Property connectionString = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/connectionString");

    public static final Property copyOutput = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/copyOutput");

    public static final Property copyUnmatched = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/copyUnmatched");

    public static final Property disposition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/disposition");

    public static final Property districtTag = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/districtTag");

    public static final Property endTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/endTime");

    public static final Property errorOnUnmatch = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/errorOnUnmatch");

    public static final Property expression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/expression");

    public static final Property fieldName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/fieldName");

    public static final Property fieldSize = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/fieldSize");

    public static final Property fieldType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/fieldType");

    public static final Property fileFormat = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/fileFormat");

    public static final Property fileName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/fileName");

    public static final Property frequency = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/frequency");

    public static final Property groupByField = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/groupByField");

    /**
     * The Java name matches the local name of the IRI exactly, as with every property here, so
     * searching for the field name finds the IRI string too.
     */
    public static final Property hasPrivateDataExemption = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/hasPrivateDataExemption");

    public static final Property initialExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/initialExpression");

    public static final Property isAmp = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isAmp");

    public static final Property isDownloadable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isDownloadable");

    public static final Property isEditable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isEditable");

    public static final Property isEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isEnabled");

    public static final Property isExecutable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isExecutable");

    public static final Property isFieldEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isFieldEnabled");

    public static final Property isHistoryViewable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isHistoryViewable");

    public static final Property isNewField = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isNewField");

    public static final Property isPublic = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isPublic");

    public static final Property isPublished = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isPublished");

    public static final Property isReadyForMigration = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/isReadyForMigration");

    public static final Property loopExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/loopExpression");

    public static final Property method = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/method");

    public static final Property mode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/mode");

    public static final Property newFieldAddon = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/newFieldAddon");

    public static final Property newFieldAddonPosition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/newFieldAddonPosition");

    public static final Property newFieldName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/newFieldName");

    public static final Property numberOfColumns = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/numberOfColumns");

    public static final Property numberOfRows = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/numberOfRows");

    public static final Property onError = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/onError");

    public static final Property operand = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/operand");

    public static final Property operator = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/operator");

    public static final Property orderChanged = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/orderChanged");

    /**
     * Only the IRI is declared here; nothing in this class fixes the datatype or range of its
     * values.
     */
    public static final Property passwordExpiresOn = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/passwordExpiresOn");

    public static final Property query = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/query");

    public static final Property range = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/range");

    public static final Property replaceExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/replaceExpression");

    public static final Property rowValue = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/rowValue");

    public static final Property runCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/runCount");

    public static final Property runWithE2 = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/runWithE2");

    public static final Property selectedField = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/selectedField");

    public static final Property splitType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/splitType");

    public static final Property startTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/startTime");

    public static final Property state = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/state");

    public static final Property status = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/status");

    public static final Property text = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/text");

    /**
     * This is a property in the kos-alteryx namespace, distinct from rdf:type, which lives under
     * the rdf prefix in CANONICAL_NS_MAP; code that means rdf:type must not use this field.
     */
    public static final Property type = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/type");

    public static final Property uploadDate = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/uploadDate");

    public static final Property uploadSource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/uploadSource");

    public static final Property useCommasAsSeparators = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/useCommasAsSeparators");

    public static final Property username = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/username");

    public static final Property versionComment = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/versionComment");

    public static final Property versionId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/versionId");

    public static final Property versionNumber = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/versionNumber");

    public static final Property workerTag = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/workerTag");

    public static final Property xmlString = ResourceFactory.createProperty("https://open-kos.org/ext/kos-alteryx/xmlString");

    /**
     * Individuals, named as CLASS_VALUE. Each one is referenced by exactly one enum constant
     * below, which is how a label such as "critical" is turned into this IRI. Adding an individual
     * here without an enum entry leaves it unreachable through lookup.
     */
    public static final Resource ALTERYX_RESOURCE_PRIORITY_CRITICAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ALTERYX_RESOURCE_PRIORITY_CRITICAL");

    public static final Resource ALTERYX_RESOURCE_PRIORITY_HIGH = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ALTERYX_RESOURCE_PRIORITY_HIGH");

    public static final Resource ALTERYX_RESOURCE_PRIORITY_LOW = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ALTERYX_RESOURCE_PRIORITY_LOW");

    public static final Resource ALTERYX_RESOURCE_PRIORITY_MEDIUM = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ALTERYX_RESOURCE_PRIORITY_MEDIUM");

    public static final Resource ALTERYX_RESOURCE_PRIORITY_VALIDATION_JOB = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/ALTERYX_RESOURCE_PRIORITY_VALIDATION_JOB");

    /**
     * The two connection type individuals used by ConnectionTypeEnum.DCM and
     * ConnectionTypeEnum.Server.
     */
    public static final Resource CONNECTION_TYPE_DCM = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/CONNECTION_TYPE_DCM");

    public static final Resource CONNECTION_TYPE_SERVER = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/CONNECTION_TYPE_SERVER");

    /**
     * The three execution mode individuals used by ExecutionModeEnum; SEMI_SAFE maps to the label
     * semi_safe.
     */
    public static final Resource EXECUTION_MODE_SAFE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/EXECUTION_MODE_SAFE");

    public static final Resource EXECUTION_MODE_SEMI_SAFE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/EXECUTION_MODE_SEMI_SAFE");

    public static final Resource EXECUTION_MODE_STANDARD = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/EXECUTION_MODE_STANDARD");

    /**
     * Start of the thirty-four job message status individuals used by JobMessageStatusEnum, in the
     * same alphabetical order as its constants.
     */
    public static final Resource JOB_MESSAGE_STATUS_APPEND_OR_UPDATE_OUTPUT_CONFIG_XML = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_APPEND_OR_UPDATE_OUTPUT_CONFIG_XML");

    public static final Resource JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME");

    public static final Resource JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME_EX = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME_EX");

    public static final Resource JOB_MESSAGE_STATUS_CACHE_TEMP_FILE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_CACHE_TEMP_FILE");

    public static final Resource JOB_MESSAGE_STATUS_CHOOSE_FROM_MULTIPLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_CHOOSE_FROM_MULTIPLE");

    public static final Resource JOB_MESSAGE_STATUS_COMPLETE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_COMPLETE");

    public static final Resource JOB_MESSAGE_STATUS_CONNECT_INFO_XML = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_CONNECT_INFO_XML");

    public static final Resource JOB_MESSAGE_STATUS_DISABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_DISABLED");

    public static final Resource JOB_MESSAGE_STATUS_DISPLAY_CUSTOM_DIALOG = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_DISPLAY_CUSTOM_DIALOG");

    public static final Resource JOB_MESSAGE_STATUS_DOCUMENT_TEMP_FILE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_DOCUMENT_TEMP_FILE");

    public static final Resource JOB_MESSAGE_STATUS_ERROR = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_ERROR");

    public static final Resource JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR");

    public static final Resource JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR_LIMIT = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR_LIMIT");

    public static final Resource JOB_MESSAGE_STATUS_FILE_DEPENDENCY = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FILE_DEPENDENCY");

    public static final Resource JOB_MESSAGE_STATUS_FILE_INPUT = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FILE_INPUT");

    public static final Resource JOB_MESSAGE_STATUS_FILE_OUTPUT = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FILE_OUTPUT");

    public static final Resource JOB_MESSAGE_STATUS_FILE_OUTPUT_V2 = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_FILE_OUTPUT_V2");

    /**
     * This IRI ends in INFO, but the enum constant that refers to it is named and labelled
     * information, so lookup("info") returns null and only lookup("information") reaches this
     * term.
     */
    public static final Resource JOB_MESSAGE_STATUS_INFO = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_INFO");

    public static final Resource JOB_MESSAGE_STATUS_INSIGHT_UPDATE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_INSIGHT_UPDATE");

    public static final Resource JOB_MESSAGE_STATUS_LOW_DISK_WARNING = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_LOW_DISK_WARNING");

    public static final Resource JOB_MESSAGE_STATUS_OUTPUT_FIELD_NAMES = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_OUTPUT_FIELD_NAMES");

    public static final Resource JOB_MESSAGE_STATUS_OUTPUT_RECORD = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_OUTPUT_RECORD");

    public static final Resource JOB_MESSAGE_STATUS_PREVIEW_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_PREVIEW_FAILED");

    public static final Resource JOB_MESSAGE_STATUS_RECORD_COUNT_AND_SIZE = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_RECORD_COUNT_AND_SIZE");

    public static final Resource JOB_MESSAGE_STATUS_RELEASE_ASSET_REQUESTED = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_RELEASE_ASSET_REQUESTED");

    public static final Resource JOB_MESSAGE_STATUS_REQUEST_AUTO_CONFIG_REFRESH = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_REQUEST_AUTO_CONFIG_REFRESH");

    public static final Resource JOB_MESSAGE_STATUS_RESTRICTED_DATASET_ERROR = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_RESTRICTED_DATASET_ERROR");

    public static final Resource JOB_MESSAGE_STATUS_SAFE_MODE_ERROR = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_SAFE_MODE_ERROR");

    public static final Resource JOB_MESSAGE_STATUS_SHARED_ASSET_CREATED = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_SHARED_ASSET_CREATED");

    public static final Resource JOB_MESSAGE_STATUS_SHARED_ASSET_REQUESTED = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_SHARED_ASSET_REQUESTED");

    public static final Resource JOB_MESSAGE_STATUS_TEMP_DIRECTORY = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_TEMP_DIRECTORY");

    public static final Resource JOB_MESSAGE_STATUS_UPDATE_OUTPUT_CONFIG_XML = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_UPDATE_OUTPUT_CONFIG_XML");

    public static final Resource JOB_MESSAGE_STATUS_UPDATE_OUTPUT_META_INFO_XML = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_UPDATE_OUTPUT_META_INFO_XML");

    public static final Resource JOB_MESSAGE_STATUS_WARNING = ResourceFactory.createResource("https://open-kos.org/ext/kos-alteryx/JOB_MESSAGE_STATUS_WARNING");

    /**
     * Returns a fresh generator bound to a Jena Model; it is the public way to get one, because
     * the StatefulGenerator constructors are package-private. The generator takes its model path
     * only when the Model given here is non-null.
     */
    public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Returns a fresh generator bound to a TripleSink instead of a Model, so generate… methods
     * pass this sink to the Impl constructors.
     */
    public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Maps the five priority labels to their individuals; the label passed to each constructor
     * equals the constant name, so name() and toString() agree for every constant here.
     */
    public enum AlteryxResourcePriorityEnum implements KosTermEnum {
        
        critical("critical", ALTERYX_RESOURCE_PRIORITY_CRITICAL),
        
        high("high", ALTERYX_RESOURCE_PRIORITY_HIGH),
        
        low("low", ALTERYX_RESOURCE_PRIORITY_LOW),
        
        medium("medium", ALTERYX_RESOURCE_PRIORITY_MEDIUM),
        
        validation_job("validation_job", ALTERYX_RESOURCE_PRIORITY_VALIDATION_JOB);
        
        /**
         * Links the enum to its class term, so code holding only the enum type can still find the
         * class IRI without naming the outer field.
         */
        public static final Resource TYPE_TERM = AlteryxResourcePriority;
        
        /**
         * Kept separate from name() so that toString and lookup can use a label that differs from
         * the Java constant name, as JobMessageStatusEnum.information does.
         */
        private final String label;
        private final Resource term;
        /**
         * Enum constants read the outer class's static Resource fields here; the outer class is
         * initialised first on that access, and it never refers back to the enums during its own
         * static initialisation, so no constant sees a null term.
         */
        AlteryxResourcePriorityEnum(final String label, final Resource term) {
            this.label = label;
            this.term = term;
        }
        /**
         * Returns the individual IRI for this value, for example ALTERYX_RESOURCE_PRIORITY_HIGH
         * for high, ready to use as the object of a hasPriority statement.
         */
        public Resource getTerm() {
            return this.term;
        }
        /**
         * Returns the label, which lookup compares against; this makes lookup(x.toString()) and
         * lookup(x) both return x for any constant x.
         */
        public String toString() {
            return this.label;
        }
        /**
         * Reverse mapping from any object to a constant: the value goes through String.valueOf,
         * then is matched against each label in declaration order. Matching uses equals, so it is
         * case-sensitive: "low" returns low, "LOW" returns null. A null argument becomes the
         * string "null", matches no label and also yields null. Passing a constant of this enum
         * works because toString returns its label. Callers must check for null, since an unknown
         * value does not throw.
         */
        public static AlteryxResourcePriorityEnum lookup(final Object value) {
            return EnumSet.allOf(AlteryxResourcePriorityEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Maps the two connection type labels to their individuals. Unlike the other enums, these
     * labels are mixed or upper case, so lookup("Server") succeeds while lookup("server") returns
     * null.
     */
    public enum ConnectionTypeEnum implements KosTermEnum {
        
        DCM("DCM", CONNECTION_TYPE_DCM),
        
        Server("Server", CONNECTION_TYPE_SERVER);
        
        /**
         * Class term of these values, the same Resource as the outer ConnectionType field.
         */
        public static final Resource TYPE_TERM = ConnectionType;
        
        private final String label;
        private final Resource term;
        ConnectionTypeEnum(final String label, final Resource term) {
            this.label = label;
            this.term = term;
        }
        /**
         * Returns CONNECTION_TYPE_DCM or CONNECTION_TYPE_SERVER, the object for a
         * hasConnectionType statement.
         */
        public Resource getTerm() {
            return this.term;
        }
        public String toString() {
            return this.label;
        }
        /**
         * Case-sensitive search by label, as in AlteryxResourcePriorityEnum.lookup: "DCM" returns
         * DCM, "dcm" or null returns null.
         */
        public static ConnectionTypeEnum lookup(final Object value) {
            return EnumSet.allOf(ConnectionTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Maps the three execution mode labels to their individuals; the underscore in semi_safe is
     * part of the label, so lookup("semi-safe") returns null.
     */
    public enum ExecutionModeEnum implements KosTermEnum {
        
        safe("safe", EXECUTION_MODE_SAFE),
        
        semi_safe("semi_safe", EXECUTION_MODE_SEMI_SAFE),
        
        standard("standard", EXECUTION_MODE_STANDARD);
        
        /**
         * Class term of these values, the outer ExecutionMode field.
         */
        public static final Resource TYPE_TERM = ExecutionMode;
        
        private final String label;
        private final Resource term;
        ExecutionModeEnum(final String label, final Resource term) {
            this.label = label;
            this.term = term;
        }
        /**
         * Returns the individual IRI, for example EXECUTION_MODE_STANDARD for standard, for use as
         * the object of hasExecutionMode.
         */
        public Resource getTerm() {
            return this.term;
        }
        public String toString() {
            return this.label;
        }
        /**
         * Scans all three constants and returns the first whose label equals
         * String.valueOf(value); with distinct labels at most one can match, and any other input
         * gives null.
         */
        public static ExecutionModeEnum lookup(final Object value) {
            return EnumSet.allOf(ExecutionModeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Maps thirty-four job message status labels to their individuals, in the same alphabetical
     * order as the constants above. Every label equals its constant name. All but one also match
     * the IRI suffix in lower case; the exception is information.
     */
    public enum JobMessageStatusEnum implements KosTermEnum {
        
        append_or_update_output_config_xml("append_or_update_output_config_xml", JOB_MESSAGE_STATUS_APPEND_OR_UPDATE_OUTPUT_CONFIG_XML),
        
        browse_everywhere_file_name("browse_everywhere_file_name", JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME),
        
        browse_everywhere_file_name_ex("browse_everywhere_file_name_ex", JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME_EX),
        
        cache_temp_file("cache_temp_file", JOB_MESSAGE_STATUS_CACHE_TEMP_FILE),
        
        choose_from_multiple("choose_from_multiple", JOB_MESSAGE_STATUS_CHOOSE_FROM_MULTIPLE),
        
        complete("complete", JOB_MESSAGE_STATUS_COMPLETE),
        
        connect_info_xml("connect_info_xml", JOB_MESSAGE_STATUS_CONNECT_INFO_XML),
        
        disabled("disabled", JOB_MESSAGE_STATUS_DISABLED),
        
        display_custom_dialog("display_custom_dialog", JOB_MESSAGE_STATUS_DISPLAY_CUSTOM_DIALOG),
        
        document_temp_file("document_temp_file", JOB_MESSAGE_STATUS_DOCUMENT_TEMP_FILE),
        
        error("error", JOB_MESSAGE_STATUS_ERROR),
        
        field_conversion_error("field_conversion_error", JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR),
        
        field_conversion_error_limit("field_conversion_error_limit", JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR_LIMIT),
        
        file_dependency("file_dependency", JOB_MESSAGE_STATUS_FILE_DEPENDENCY),
        
        file_input("file_input", JOB_MESSAGE_STATUS_FILE_INPUT),
        
        file_output("file_output", JOB_MESSAGE_STATUS_FILE_OUTPUT),
        
        file_output_v2("file_output_v2", JOB_MESSAGE_STATUS_FILE_OUTPUT_V2),
        
        /**
         * Named and labelled information although its term is JOB_MESSAGE_STATUS_INFO; renaming
         * either side changes which string lookup accepts, so stored labels may stop resolving.
         */
        information("information", JOB_MESSAGE_STATUS_INFO),
        
        insight_update("insight_update", JOB_MESSAGE_STATUS_INSIGHT_UPDATE),
        
        low_disk_warning("low_disk_warning", JOB_MESSAGE_STATUS_LOW_DISK_WARNING),
        
        output_field_names("output_field_names", JOB_MESSAGE_STATUS_OUTPUT_FIELD_NAMES),
        
        output_record("output_record", JOB_MESSAGE_STATUS_OUTPUT_RECORD),
        
        preview_failed("preview_failed", JOB_MESSAGE_STATUS_PREVIEW_FAILED),
        
        record_count_and_size("record_count_and_size", JOB_MESSAGE_STATUS_RECORD_COUNT_AND_SIZE),
        
        release_asset_requested("release_asset_requested", JOB_MESSAGE_STATUS_RELEASE_ASSET_REQUESTED),
        
        request_auto_config_refresh("request_auto_config_refresh", JOB_MESSAGE_STATUS_REQUEST_AUTO_CONFIG_REFRESH),
        
        restricted_dataset_error("restricted_dataset_error", JOB_MESSAGE_STATUS_RESTRICTED_DATASET_ERROR),
        
        safe_mode_error("safe_mode_error", JOB_MESSAGE_STATUS_SAFE_MODE_ERROR),
        
        shared_asset_created("shared_asset_created", JOB_MESSAGE_STATUS_SHARED_ASSET_CREATED),
        
        shared_asset_requested("shared_asset_requested", JOB_MESSAGE_STATUS_SHARED_ASSET_REQUESTED),
        
        temp_directory("temp_directory", JOB_MESSAGE_STATUS_TEMP_DIRECTORY),
        
        update_output_config_xml("update_output_config_xml", JOB_MESSAGE_STATUS_UPDATE_OUTPUT_CONFIG_XML),
        
        update_output_meta_info_xml("update_output_meta_info_xml", JOB_MESSAGE_STATUS_UPDATE_OUTPUT_META_INFO_XML),
        
        warning("warning", JOB_MESSAGE_STATUS_WARNING);
        
        /**
         * Class term of these values, the outer JobMessageStatus field, to be used with
         * hasMessageStatus objects.
         */
        public static final Resource TYPE_TERM = JobMessageStatus;
        
        private final String label;
        private final Resource term;
        JobMessageStatusEnum(final String label, final Resource term) {
            this.label = label;
            this.term = term;
        }
        /**
         * Returns the individual IRI for this status, for example JOB_MESSAGE_STATUS_WARNING for
         * warning.
         */
        public Resource getTerm() {
            return this.term;
        }
        public String toString() {
            return this.label;
        }
        /**
         * Linear search over all thirty-four labels, building a new EnumSet on each call; it
         * returns the first exact, case-sensitive match, or null for an unknown string or a null
         * argument.
         */
        public static JobMessageStatusEnum lookup(final Object value) {
            return EnumSet.allOf(JobMessageStatusEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Builds typed resources for each Alteryx entity class, writing through either a Model or a
     * TripleSink chosen when it was built. Every entity type has two ways in. A coin/generate pair
     * takes plain strings and passes them to the inherited coinIriFromHash. A second pair takes a
     * parameters object and a mint that coins the IRI itself. The generate… methods always call
     * their coin… method first, so the IRI a generate returns is the one coin would give for the
     * same arguments.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * Exactly one of model and sink is set by each constructor; the other is left null, and
         * every generate… method branches on whether model is null.
         */
        private final Model model;
        private final TripleSink sink;
        /**
         * Base string passed, unchanged, to every coin call, whether coinIriFromHash or a mint;
         * two generators with different bases coin IRIs from different inputs for the same
         * identifiers.
         */
        private final String iriBase;
        /**
         * Package-private so that outside the package the statefulGenerator factories are the only
         * way in; sink is set to null, which is what sends generate… calls down the model branch.
         */
        StatefulGenerator(final Model model, final String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }
        /**
         * Sets model to null, so every generate… call uses the sink branch and passes this sink to
         * the Impl constructor.
         */
        StatefulGenerator(final TripleSink sink, final String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }
        
        /**
         * Passes iriBase, the type key alteryxCollection twice, then context, subContext,
         * alteryxHost and collectionId, in that order, to the inherited coinIriFromHash. Callers
         * must keep the same order and values to get back the IRI of a collection coined earlier.
         */
        public String coinAlteryxCollectionIri(final String context, final String subContext, final String alteryxHost, final String collectionId) {
            return coinIriFromHash(this.iriBase, "alteryxCollection", context, subContext, "alteryxCollection", alteryxHost, collectionId);
        }
        /**
         * Coins the IRI from the four strings, then wraps it in an AlteryxCollectionImpl bound to
         * the model if one was given, otherwise to the sink. Only one branch of the conditional
         * runs, so the IRI is coined once per call.
         */
        public AlteryxCollection generateAlteryxCollection(final String context, final String subContext, final String alteryxHost, final String collectionId) {
            return this.model != null ? 
                new AlteryxCollectionImpl(this.model, this.coinAlteryxCollectionIri(context, subContext, alteryxHost, collectionId)) : 
                new AlteryxCollectionImpl(this.sink, this.coinAlteryxCollectionIri(context, subContext, alteryxHost, collectionId));
        }
        
        /**
         * Hands IRI coining to the caller's mint, with this generator's iriBase and the parameters
         * object; the form of the result depends entirely on the mint.
         */
        public String coinAlteryxCollectionIri(final AlteryxCollectionIriParameters parameters, final AlteryxCollectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Same model-or-sink choice as the string overload, but the IRI comes from the mint, so a
         * collection built here and one built from strings only share an IRI if the mint produces
         * the same one.
         */
        public AlteryxCollection generateAlteryxCollection(final AlteryxCollectionIriParameters parameters, final AlteryxCollectionMint mint) {
            return this.model != null ? 
                new AlteryxCollectionImpl(this.model, this.coinAlteryxCollectionIri(parameters, mint)) : 
                new AlteryxCollectionImpl(this.sink, this.coinAlteryxCollectionIri(parameters, mint));
        }
        
        /**
         * Same pattern as collections, with alteryxConnection as the type key and connectionId as
         * the final identifier; a connection and a collection with equal host and id still get
         * different arguments because the type key differs.
         */
        public String coinAlteryxConnectionIri(final String context, final String subContext, final String alteryxHost, final String connectionId) {
            return coinIriFromHash(this.iriBase, "alteryxConnection", context, subContext, "alteryxConnection", alteryxHost, connectionId);
        }
        /**
         * Coins a connection IRI from the four strings and wraps it in an AlteryxConnectionImpl
         * bound to the model if present, otherwise to the sink.
         */
        public AlteryxConnection generateAlteryxConnection(final String context, final String subContext, final String alteryxHost, final String connectionId) {
            return this.model != null ? 
                new AlteryxConnectionImpl(this.model, this.coinAlteryxConnectionIri(context, subContext, alteryxHost, connectionId)) : 
                new AlteryxConnectionImpl(this.sink, this.coinAlteryxConnectionIri(context, subContext, alteryxHost, connectionId));
        }
        
        /**
         * Mint-based coining for connections; iriBase comes from this generator, the rest from the
         * parameters the caller built.
         */
        public String coinAlteryxConnectionIri(final AlteryxConnectionIriParameters parameters, final AlteryxConnectionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined connection IRI in an AlteryxConnectionImpl, choosing model or sink
         * exactly as the string overload does.
         */
        public AlteryxConnection generateAlteryxConnection(final AlteryxConnectionIriParameters parameters, final AlteryxConnectionMint mint) {
            return this.model != null ? 
                new AlteryxConnectionImpl(this.model, this.coinAlteryxConnectionIri(parameters, mint)) : 
                new AlteryxConnectionImpl(this.sink, this.coinAlteryxConnectionIri(parameters, mint));
        }
        
        /**
         * Uses alteryxCredential as the type key and credentialId as the last argument; the order
         * context, subContext, host, id matches every other single-identifier coin method here.
         */
        public String coinAlteryxCredentialIri(final String context, final String subContext, final String alteryxHost, final String credentialId) {
            return coinIriFromHash(this.iriBase, "alteryxCredential", context, subContext, "alteryxCredential", alteryxHost, credentialId);
        }
        /**
         * Coins a credential IRI and wraps it in an AlteryxCredentialImpl on the model if one is
         * set, else on the sink.
         */
        public AlteryxCredential generateAlteryxCredential(final String context, final String subContext, final String alteryxHost, final String credentialId) {
            return this.model != null ? 
                new AlteryxCredentialImpl(this.model, this.coinAlteryxCredentialIri(context, subContext, alteryxHost, credentialId)) : 
                new AlteryxCredentialImpl(this.sink, this.coinAlteryxCredentialIri(context, subContext, alteryxHost, credentialId));
        }
        
        /**
         * Hands credential IRI coining to the caller's mint, passing iriBase and the parameters
         * unchanged.
         */
        public String coinAlteryxCredentialIri(final AlteryxCredentialIriParameters parameters, final AlteryxCredentialMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined credential IRI, using the same model-or-sink rule as the other
         * generate methods.
         */
        public AlteryxCredential generateAlteryxCredential(final AlteryxCredentialIriParameters parameters, final AlteryxCredentialMint mint) {
            return this.model != null ? 
                new AlteryxCredentialImpl(this.model, this.coinAlteryxCredentialIri(parameters, mint)) : 
                new AlteryxCredentialImpl(this.sink, this.coinAlteryxCredentialIri(parameters, mint));
        }
        
        /**
         * Uses alteryxSchedule as the type key and scheduleId as the last argument to
         * coinIriFromHash.
         */
        public String coinAlteryxScheduleIri(final String context, final String subContext, final String alteryxHost, final String scheduleId) {
            return coinIriFromHash(this.iriBase, "alteryxSchedule", context, subContext, "alteryxSchedule", alteryxHost, scheduleId);
        }
        /**
         * Coins a schedule IRI from strings and wraps it in an AlteryxScheduleImpl bound to the
         * chosen target.
         */
        public AlteryxSchedule generateAlteryxSchedule(final String context, final String subContext, final String alteryxHost, final String scheduleId) {
            return this.model != null ? 
                new AlteryxScheduleImpl(this.model, this.coinAlteryxScheduleIri(context, subContext, alteryxHost, scheduleId)) : 
                new AlteryxScheduleImpl(this.sink, this.coinAlteryxScheduleIri(context, subContext, alteryxHost, scheduleId));
        }
        
        /**
         * Hands schedule IRI coining to the caller's mint with this generator's iriBase.
         */
        public String coinAlteryxScheduleIri(final AlteryxScheduleIriParameters parameters, final AlteryxScheduleMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined schedule IRI in an AlteryxScheduleImpl on the model, or on the sink
         * when no model was given.
         */
        public AlteryxSchedule generateAlteryxSchedule(final AlteryxScheduleIriParameters parameters, final AlteryxScheduleMint mint) {
            return this.model != null ? 
                new AlteryxScheduleImpl(this.model, this.coinAlteryxScheduleIri(parameters, mint)) : 
                new AlteryxScheduleImpl(this.sink, this.coinAlteryxScheduleIri(parameters, mint));
        }
        
        /**
         * Uses alteryxWorkflow as the type key and workflowId as the last argument. The same
         * workflowId is also passed to the job and node coin methods below, where it sits before
         * their own identifier.
         */
        public String coinAlteryxWorkflowIri(final String context, final String subContext, final String alteryxHost, final String workflowId) {
            return coinIriFromHash(this.iriBase, "alteryxWorkflow", context, subContext, "alteryxWorkflow", alteryxHost, workflowId);
        }
        /**
         * Coins a workflow IRI and wraps it in an AlteryxWorkflowImpl bound to the model or sink.
         */
        public AlteryxWorkflow generateAlteryxWorkflow(final String context, final String subContext, final String alteryxHost, final String workflowId) {
            return this.model != null ? 
                new AlteryxWorkflowImpl(this.model, this.coinAlteryxWorkflowIri(context, subContext, alteryxHost, workflowId)) : 
                new AlteryxWorkflowImpl(this.sink, this.coinAlteryxWorkflowIri(context, subContext, alteryxHost, workflowId));
        }
        
        /**
         * Hands workflow IRI coining to the caller's mint, passing iriBase and the parameters.
         */
        public String coinAlteryxWorkflowIri(final AlteryxWorkflowIriParameters parameters, final AlteryxWorkflowMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined workflow IRI, using the same model-or-sink choice as the string
         * overload.
         */
        public AlteryxWorkflow generateAlteryxWorkflow(final AlteryxWorkflowIriParameters parameters, final AlteryxWorkflowMint mint) {
            return this.model != null ? 
                new AlteryxWorkflowImpl(this.model, this.coinAlteryxWorkflowIri(parameters, mint)) : 
                new AlteryxWorkflowImpl(this.sink, this.coinAlteryxWorkflowIri(parameters, mint));
        }
        
        /**
         * Adds workflowId before jobId, so coinIriFromHash gets eight arguments rather than seven.
         * Job "7" under workflow "a" and job "7" under workflow "b" therefore produce different
         * argument lists. Dropping workflowId would make those two calls identical.
         */
        public String coinAlteryxWorkflowJobIri(final String context, final String subContext, final String alteryxHost, final String workflowId, final String jobId) {
            return coinIriFromHash(this.iriBase, "alteryxWorkflowJob", context, subContext, "alteryxWorkflowJob", alteryxHost, workflowId, jobId);
        }
        /**
         * Coins a job IRI from host, workflow and job identifiers and wraps it in an
         * AlteryxWorkflowJobImpl on the model or the sink.
         */
        public AlteryxWorkflowJob generateAlteryxWorkflowJob(final String context, final String subContext, final String alteryxHost, final String workflowId, final String jobId) {
            return this.model != null ? 
                new AlteryxWorkflowJobImpl(this.model, this.coinAlteryxWorkflowJobIri(context, subContext, alteryxHost, workflowId, jobId)) : 
                new AlteryxWorkflowJobImpl(this.sink, this.coinAlteryxWorkflowJobIri(context, subContext, alteryxHost, workflowId, jobId));
        }
        
        /**
         * Mint-based coining for jobs; whether the workflow identifier takes part depends on the
         * mint and on the parameters it reads.
         */
        public String coinAlteryxWorkflowJobIri(final AlteryxWorkflowJobIriParameters parameters, final AlteryxWorkflowJobMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined job IRI in an AlteryxWorkflowJobImpl, choosing model or sink by
         * whether model is null.
         */
        public AlteryxWorkflowJob generateAlteryxWorkflowJob(final AlteryxWorkflowJobIriParameters parameters, final AlteryxWorkflowJobMint mint) {
            return this.model != null ? 
                new AlteryxWorkflowJobImpl(this.model, this.coinAlteryxWorkflowJobIri(parameters, mint)) : 
                new AlteryxWorkflowJobImpl(this.sink, this.coinAlteryxWorkflowJobIri(parameters, mint));
        }
        
        /**
         * Like jobs, nodes are coined with workflowId before nodeId. A node id that repeats across
         * workflows, such as "1" in workflows "a" and "b", still gives two distinct argument
         * lists.
         */
        public String coinAlteryxWorkflowNodeIri(final String context, final String subContext, final String alteryxHost, final String workflowId, final String nodeId) {
            return coinIriFromHash(this.iriBase, "alteryxWorkflowNode", context, subContext, "alteryxWorkflowNode", alteryxHost, workflowId, nodeId);
        }
        /**
         * Coins a node IRI from host, workflow and node identifiers and wraps it in an
         * AlteryxWorkflowNodeImpl bound to the chosen target.
         */
        public AlteryxWorkflowNode generateAlteryxWorkflowNode(final String context, final String subContext, final String alteryxHost, final String workflowId, final String nodeId) {
            return this.model != null ? 
                new AlteryxWorkflowNodeImpl(this.model, this.coinAlteryxWorkflowNodeIri(context, subContext, alteryxHost, workflowId, nodeId)) : 
                new AlteryxWorkflowNodeImpl(this.sink, this.coinAlteryxWorkflowNodeIri(context, subContext, alteryxHost, workflowId, nodeId));
        }
        
        /**
         * Hands node IRI coining to the caller's mint, with this generator's iriBase.
         */
        public String coinAlteryxWorkflowNodeIri(final AlteryxWorkflowNodeIriParameters parameters, final AlteryxWorkflowNodeMint mint) {
            return mint.coinIri(iriBase, parameters);
        }
        /**
         * Wraps a mint-coined node IRI in an AlteryxWorkflowNodeImpl. As with every generate
         * method here, the IRI is coined inside the chosen branch, so the mint is called once per
         * call.
         */
        public AlteryxWorkflowNode generateAlteryxWorkflowNode(final AlteryxWorkflowNodeIriParameters parameters, final AlteryxWorkflowNodeMint mint) {
            return this.model != null ? 
                new AlteryxWorkflowNodeImpl(this.model, this.coinAlteryxWorkflowNodeIri(parameters, mint)) : 
                new AlteryxWorkflowNodeImpl(this.sink, this.coinAlteryxWorkflowNodeIri(parameters, mint));
        }
    }
}
