/*
 * Defines the kos-ssis vocabulary as Jena resources and properties built from one namespace
 * string, plus a generator that turns SSIS entity parameters into typed wrapper objects. A caller
 * gets a StatefulGenerator from one of the two statefulGenerator factories, choosing either a Jena
 * Model or a TripleSink as the target, together with an IRI base. For each entity kind, the coin
 * method hands the base and a parameters object to a caller-supplied mint. The matching generate
 * method wraps that IRI in the Impl for that kind, bound to the model or the sink. The generator
 * keeps only the three final fields set at construction, so its methods may be called in any
 * order.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;
import org.garvora.ssis.SsisColumn;
import org.garvora.ssis.SsisColumnImpl;
import org.garvora.ssis.SsisColumnIriParameters;
import org.garvora.ssis.SsisColumnMint;
import org.garvora.ssis.SsisConnectionManager;
import org.garvora.ssis.SsisConnectionManagerImpl;
import org.garvora.ssis.SsisConnectionManagerIriParameters;
import org.garvora.ssis.SsisConnectionManagerMint;
import org.garvora.ssis.SsisControlFlowExecutable;
import org.garvora.ssis.SsisControlFlowExecutableImpl;
import org.garvora.ssis.SsisControlFlowExecutableIriParameters;
import org.garvora.ssis.SsisControlFlowExecutableMint;
import org.garvora.ssis.SsisDataFlowComponent;
import org.garvora.ssis.SsisDataFlowComponentImpl;
import org.garvora.ssis.SsisDataFlowComponentIriParameters;
import org.garvora.ssis.SsisDataFlowComponentMint;
import org.garvora.ssis.SsisDataFlowExecutable;
import org.garvora.ssis.SsisDataFlowExecutableImpl;
import org.garvora.ssis.SsisDataFlowExecutableIriParameters;
import org.garvora.ssis.SsisDataFlowExecutableMint;
import org.garvora.ssis.SsisEnvironment;
import org.garvora.ssis.SsisEnvironmentImpl;
import org.garvora.ssis.SsisEnvironmentIriParameters;
import org.garvora.ssis.SsisEnvironmentMint;
import org.garvora.ssis.SsisEnvironmentVariable;
import org.garvora.ssis.SsisEnvironmentVariableImpl;
import org.garvora.ssis.SsisEnvironmentVariableIriParameters;
import org.garvora.ssis.SsisEnvironmentVariableMint;
import org.garvora.ssis.SsisExecution;
import org.garvora.ssis.SsisExecutionImpl;
import org.garvora.ssis.SsisExecutionIriParameters;
import org.garvora.ssis.SsisExecutionMint;
import org.garvora.ssis.SsisFolder;
import org.garvora.ssis.SsisFolderImpl;
import org.garvora.ssis.SsisFolderIriParameters;
import org.garvora.ssis.SsisFolderMint;
import org.garvora.ssis.SsisOperation;
import org.garvora.ssis.SsisOperationImpl;
import org.garvora.ssis.SsisOperationIriParameters;
import org.garvora.ssis.SsisOperationMint;
import org.garvora.ssis.SsisPackage;
import org.garvora.ssis.SsisPackageImpl;
import org.garvora.ssis.SsisPackageIriParameters;
import org.garvora.ssis.SsisPackageMint;
import org.garvora.ssis.SsisParameter;
import org.garvora.ssis.SsisParameterImpl;
import org.garvora.ssis.SsisParameterIriParameters;
import org.garvora.ssis.SsisParameterMint;
import org.garvora.ssis.SsisProject;
import org.garvora.ssis.SsisProjectImpl;
import org.garvora.ssis.SsisProjectIriParameters;
import org.garvora.ssis.SsisProjectMint;
import org.garvora.ssis.SsisVariable;
import org.garvora.ssis.SsisVariableImpl;
import org.garvora.ssis.SsisVariableIriParameters;
import org.garvora.ssis.SsisVariableMint;

/**
 * Vocabulary constants for the kos-ssis namespace (folders, projects, packages, environments,
 * executables, data flow components, columns and connection managers), the individuals of its
 * code lists, and a generator that coins IRIs through the mints.
 */
public class SsisKosTerms {

	/**
	 * Prefix for every class, property and individual below; each constant is NS plus a local name
	 * equal to its field name, so changing NS moves all of them at once.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-ssis/";

	/**
	 * Prefix-to-namespace pairs. Guava's ImmutableMap keeps insertion order, and its builder
	 * throws IllegalArgumentException on a duplicate key when build() runs, so adding a prefix
	 * already present fails during class initialisation. The kos-ssis entry reuses NS so the two
	 * cannot drift apart.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-ssis", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Class IRIs, one per entity kind that StatefulGenerator builds. Created through
	 * ResourceFactory, they belong to no Model and can appear in statements of any model. Inside
	 * this class a bare name such as SsisFolder used as an expression means this constant, because
	 * Java prefers a variable over a type of the same name. In a type position, such as a generate
	 * method's return type, it still names the imported interface.
	 */
	public static final org.apache.jena.rdf.model.Resource SsisFolder = ResourceFactory.createResource(NS + "SsisFolder");
	public static final org.apache.jena.rdf.model.Resource SsisProject = ResourceFactory.createResource(NS + "SsisProject");
	public static final org.apache.jena.rdf.model.Resource SsisPackage = ResourceFactory.createResource(NS + "SsisPackage");
	public static final org.apache.jena.rdf.model.Resource SsisEnvironment = ResourceFactory.createResource(NS + "SsisEnvironment");
	public static final org.apache.jena.rdf.model.Resource SsisEnvironmentVariable = ResourceFactory.createResource(NS + "SsisEnvironmentVariable");
	public static final org.apache.jena.rdf.model.Resource SsisParameter = ResourceFactory.createResource(NS + "SsisParameter");
	public static final org.apache.jena.rdf.model.Resource SsisExecution = ResourceFactory.createResource(NS + "SsisExecution");
	public static final org.apache.jena.rdf.model.Resource SsisOperation = ResourceFactory.createResource(NS + "SsisOperation");
	public static final org.apache.jena.rdf.model.Resource SsisControlFlowExecutable = ResourceFactory.createResource(NS + "SsisControlFlowExecutable");
	public static final org.apache.jena.rdf.model.Resource SsisDataFlowComponent = ResourceFactory.createResource(NS + "SsisDataFlowComponent");
	public static final org.apache.jena.rdf.model.Resource SsisDataFlowExecutable = ResourceFactory.createResource(NS + "SsisDataFlowExecutable");
	public static final org.apache.jena.rdf.model.Resource SsisVariable = ResourceFactory.createResource(NS + "SsisVariable");
	public static final org.apache.jena.rdf.model.Resource SsisColumn = ResourceFactory.createResource(NS + "SsisColumn");
	public static final org.apache.jena.rdf.model.Resource SsisConnectionManager = ResourceFactory.createResource(NS + "SsisConnectionManager");

	/**
	 * Property IRIs, kept in alphabetical order of local name; nothing here gives them a domain or
	 * range.
	 */
	public static final org.apache.jena.rdf.model.Property accessesDataFrom = ResourceFactory.createProperty(NS + "accessesDataFrom");
	public static final org.apache.jena.rdf.model.Property availablePageMemory = ResourceFactory.createProperty(NS + "availablePageMemory");
	public static final org.apache.jena.rdf.model.Property availablePhysicalMemory = ResourceFactory.createProperty(NS + "availablePhysicalMemory");
	public static final org.apache.jena.rdf.model.Property connectionString = ResourceFactory.createProperty(NS + "connectionString");
	public static final org.apache.jena.rdf.model.Property connectsTo = ResourceFactory.createProperty(NS + "connectsTo");
	public static final org.apache.jena.rdf.model.Property containsControlFlowExecutable = ResourceFactory.createProperty(NS + "containsControlFlowExecutable");
	public static final org.apache.jena.rdf.model.Property containsDataFlowComponent = ResourceFactory.createProperty(NS + "containsDataFlowComponent");
	public static final org.apache.jena.rdf.model.Property containsDataFlowExecutable = ResourceFactory.createProperty(NS + "containsDataFlowExecutable");
	public static final org.apache.jena.rdf.model.Property containsEnvironmentVariable = ResourceFactory.createProperty(NS + "containsEnvironmentVariable");
	public static final org.apache.jena.rdf.model.Property containsPackage = ResourceFactory.createProperty(NS + "containsPackage");
	public static final org.apache.jena.rdf.model.Property containsSsisResource = ResourceFactory.createProperty(NS + "containsSsisResource");
	public static final org.apache.jena.rdf.model.Property cpuCount = ResourceFactory.createProperty(NS + "cpuCount");
	public static final org.apache.jena.rdf.model.Property deployedAt = ResourceFactory.createProperty(NS + "deployedAt");
	public static final org.apache.jena.rdf.model.Property deployedBy = ResourceFactory.createProperty(NS + "deployedBy");
	public static final org.apache.jena.rdf.model.Property entryPoint = ResourceFactory.createProperty(NS + "entryPoint");
	public static final org.apache.jena.rdf.model.Property errorOrTruncationOperation = ResourceFactory.createProperty(NS + "errorOrTruncationOperation");
	public static final org.apache.jena.rdf.model.Property errorRowDisposition = ResourceFactory.createProperty(NS + "errorRowDisposition");
	public static final org.apache.jena.rdf.model.Property executesPackage = ResourceFactory.createProperty(NS + "executesPackage");
	public static final org.apache.jena.rdf.model.Property executesStoredProcedure = ResourceFactory.createProperty(NS + "executesStoredProcedure");
	public static final org.apache.jena.rdf.model.Property executionCount = ResourceFactory.createProperty(NS + "executionCount");
	public static final org.apache.jena.rdf.model.Property expression = ResourceFactory.createProperty(NS + "expression");
	public static final org.apache.jena.rdf.model.Property hasOperationType = ResourceFactory.createProperty(NS + "hasOperationType");
	public static final org.apache.jena.rdf.model.Property hasParameter = ResourceFactory.createProperty(NS + "hasParameter");
	public static final org.apache.jena.rdf.model.Property hasSideEffects = ResourceFactory.createProperty(NS + "hasSideEffects");
	public static final org.apache.jena.rdf.model.Property hasStatus = ResourceFactory.createProperty(NS + "hasStatus");
	public static final org.apache.jena.rdf.model.Property hasVariable = ResourceFactory.createProperty(NS + "hasVariable");
	public static final org.apache.jena.rdf.model.Property isConnectionFor = ResourceFactory.createProperty(NS + "isConnectionFor");
	public static final org.apache.jena.rdf.model.Property isSorted = ResourceFactory.createProperty(NS + "isSorted");
	public static final org.apache.jena.rdf.model.Property machineName = ResourceFactory.createProperty(NS + "machineName");
	public static final org.apache.jena.rdf.model.Property packageFormatVersion = ResourceFactory.createProperty(NS + "packageFormatVersion");
	public static final org.apache.jena.rdf.model.Property projectFormatVersion = ResourceFactory.createProperty(NS + "projectFormatVersion");
	public static final org.apache.jena.rdf.model.Property refId = ResourceFactory.createProperty(NS + "refId");
	public static final org.apache.jena.rdf.model.Property referencesParameter = ResourceFactory.createProperty(NS + "referencesParameter");
	public static final org.apache.jena.rdf.model.Property referencesVariable = ResourceFactory.createProperty(NS + "referencesVariable");
	public static final org.apache.jena.rdf.model.Property refersEnvironmentVariable = ResourceFactory.createProperty(NS + "refersEnvironmentVariable");
	public static final org.apache.jena.rdf.model.Property required = ResourceFactory.createProperty(NS + "required");
	public static final org.apache.jena.rdf.model.Property retryCount = ResourceFactory.createProperty(NS + "retryCount");
	public static final org.apache.jena.rdf.model.Property retryInterval = ResourceFactory.createProperty(NS + "retryInterval");
	public static final org.apache.jena.rdf.model.Property sensitive = ResourceFactory.createProperty(NS + "sensitive");
	public static final org.apache.jena.rdf.model.Property sqlStatement = ResourceFactory.createProperty(NS + "sqlStatement");
	public static final org.apache.jena.rdf.model.Property startedBy = ResourceFactory.createProperty(NS + "startedBy");
	public static final org.apache.jena.rdf.model.Property stoppedBy = ResourceFactory.createProperty(NS + "stoppedBy");
	public static final org.apache.jena.rdf.model.Property totalPageMemory = ResourceFactory.createProperty(NS + "totalPageMemory");
	public static final org.apache.jena.rdf.model.Property totalPhysicalMemory = ResourceFactory.createProperty(NS + "totalPhysicalMemory");
	public static final org.apache.jena.rdf.model.Property truncationRowDisposition = ResourceFactory.createProperty(NS + "truncationRowDisposition");
	/**
	 * Local name type inside kos-ssis, which is a different IRI from rdf:type; the rdf namespace
	 * appears separately in CANONICAL_NS_MAP.
	 */
	public static final org.apache.jena.rdf.model.Property type = ResourceFactory.createProperty(NS + "type");
	public static final org.apache.jena.rdf.model.Property usesEnvironment = ResourceFactory.createProperty(NS + "usesEnvironment");
	public static final org.apache.jena.rdf.model.Property value = ResourceFactory.createProperty(NS + "value");
	public static final org.apache.jena.rdf.model.Property version = ResourceFactory.createProperty(NS + "version");
	public static final org.apache.jena.rdf.model.Property versionBuild = ResourceFactory.createProperty(NS + "versionBuild");
	public static final org.apache.jena.rdf.model.Property versionComments = ResourceFactory.createProperty(NS + "versionComments");
	public static final org.apache.jena.rdf.model.Property versionGuid = ResourceFactory.createProperty(NS + "versionGuid");
	public static final org.apache.jena.rdf.model.Property versionMajor = ResourceFactory.createProperty(NS + "versionMajor");
	public static final org.apache.jena.rdf.model.Property versionMinor = ResourceFactory.createProperty(NS + "versionMinor");

	/**
	 * Nine process-status individuals sharing the PROCESS_STATUS_ prefix in both field name and
	 * local name. Like the classes, they are model-free resources.
	 */
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_CREATED = ResourceFactory.createResource(NS + "PROCESS_STATUS_CREATED");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_RUNNING = ResourceFactory.createResource(NS + "PROCESS_STATUS_RUNNING");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_CANCELED = ResourceFactory.createResource(NS + "PROCESS_STATUS_CANCELED");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_FAILED = ResourceFactory.createResource(NS + "PROCESS_STATUS_FAILED");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_PENDING = ResourceFactory.createResource(NS + "PROCESS_STATUS_PENDING");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_ENDED_UNEXPECTEDLY = ResourceFactory.createResource(NS + "PROCESS_STATUS_ENDED_UNEXPECTEDLY");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_SUCCEEDED = ResourceFactory.createResource(NS + "PROCESS_STATUS_SUCCEEDED");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_STOPPING = ResourceFactory.createResource(NS + "PROCESS_STATUS_STOPPING");
	public static final org.apache.jena.rdf.model.Resource PROCESS_STATUS_COMPLETED = ResourceFactory.createResource(NS + "PROCESS_STATUS_COMPLETED");
	/**
	 * Ten operation-type individuals with the OPERATION_TYPE_ prefix, declared the same way as the
	 * statuses. Nothing in this class links them to a property or checks a value against this set.
	 */
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_INTEGRATION_SERVICES_INITIALIZATION = ResourceFactory.createResource(NS + "OPERATION_TYPE_INTEGRATION_SERVICES_INITIALIZATION");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_RETENTION_WINDOW = ResourceFactory.createResource(NS + "OPERATION_TYPE_RETENTION_WINDOW");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_MAX_PROJECT_VERSION = ResourceFactory.createResource(NS + "OPERATION_TYPE_MAX_PROJECT_VERSION");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_DEPLOY_PROJECT = ResourceFactory.createResource(NS + "OPERATION_TYPE_DEPLOY_PROJECT");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_RESTORE_PROJECT = ResourceFactory.createResource(NS + "OPERATION_TYPE_RESTORE_PROJECT");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_CREATE_AND_START_EXECUTION = ResourceFactory.createResource(NS + "OPERATION_TYPE_CREATE_AND_START_EXECUTION");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_STOP_OPERATION = ResourceFactory.createResource(NS + "OPERATION_TYPE_STOP_OPERATION");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_VALIDATE_PROJECT = ResourceFactory.createResource(NS + "OPERATION_TYPE_VALIDATE_PROJECT");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_VALIDATE_PACKAGE = ResourceFactory.createResource(NS + "OPERATION_TYPE_VALIDATE_PACKAGE");
	public static final org.apache.jena.rdf.model.Resource OPERATION_TYPE_CONFIGURE_CATALOG = ResourceFactory.createResource(NS + "OPERATION_TYPE_CONFIGURE_CATALOG");

	/**
	 * Returns a new generator that targets the given Model; each call builds a fresh instance and
	 * nothing is cached. Because the two overloads differ only in the first parameter type, a bare
	 * null literal there does not compile, whereas a typed null does and selects the matching
	 * overload.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Sink-backed counterpart of the Model factory; generators built here hand the sink, not a
	 * model, to every Impl they construct.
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
		 * Set only by the Model constructor and left null by the sink constructor. Every generate
		 * method tests this field alone to pick its branch.
		 */
		private final Model model;
		/**
		 * Read only when model is null, so a generator built from a non-null Model never uses it.
		 */
		private final TripleSink sink;
		/**
		 * Passed unchanged as the first argument to every mint; the generator never joins, escapes
		 * or normalises it itself.
		 */
		private final String iriBase;

		/**
		 * Package-private, like the sink constructor, so code outside org.garvora reaches it only
		 * through statefulGenerator. Neither argument is checked.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		/**
		 * Leaves model null so that each generate call falls through to the sink branch.
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

        /**
         * Returns whatever the mint produces for iriBase and these parameters, with no prefix,
         * escaping or uniqueness check added. A null mint raises NullPointerException here, while
         * null parameters reach the mint as given.
         */
        public String coinSsisFolderIri(SsisFolderIriParameters parameters, SsisFolderMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Coins inside whichever branch runs, so the mint is called once per generate call.
         * Calling coinSsisFolderIri first and then this method calls the mint twice, and the two
         * IRIs match only if the mint returns the same string for the same inputs.
         */
        public SsisFolder generateSsisFolder(SsisFolderIriParameters parameters, SsisFolderMint mint) {
            return model != null
                ? new SsisFolderImpl(model, coinSsisFolderIri(parameters, mint))
                : new SsisFolderImpl(sink, coinSsisFolderIri(parameters, mint));
        }

        /**
         * Same pass-through as the folder variant, typed to project parameters and mint so that a
         * mint for another kind is rejected at compile time.
         */
        public String coinSsisProjectIri(SsisProjectIriParameters parameters, SsisProjectMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * A generator from statefulGenerator(model, base) yields new SsisProjectImpl(model, iri);
         * one from statefulGenerator(sink, base) yields new SsisProjectImpl(sink, iri), where iri
         * comes from the same coin call either way.
         */
        public SsisProject generateSsisProject(SsisProjectIriParameters parameters, SsisProjectMint mint) {
            return model != null
                ? new SsisProjectImpl(model, coinSsisProjectIri(parameters, mint))
                : new SsisProjectImpl(sink, coinSsisProjectIri(parameters, mint));
        }

        /**
         * The generator passes nothing but iriBase and these parameters, so any dependence of a
         * package IRI on its project or folder has to be carried inside SsisPackageIriParameters.
         */
        public String coinSsisPackageIri(SsisPackageIriParameters parameters, SsisPackageMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Returns a new wrapper object on every call, even for parameters already seen; two such
         * wrappers share an IRI only if the mint coined the same string.
         */
        public SsisPackage generateSsisPackage(SsisPackageIriParameters parameters, SsisPackageMint mint) {
            return model != null
                ? new SsisPackageImpl(model, coinSsisPackageIri(parameters, mint))
                : new SsisPackageImpl(sink, coinSsisPackageIri(parameters, mint));
        }

        /**
         * Uses only iriBase and the environment parameters; nothing from earlier calls, such as a
         * previously generated folder, enters the result.
         */
        public String coinSsisEnvironmentIri(SsisEnvironmentIriParameters parameters, SsisEnvironmentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Only picks the target and constructs the Impl; whatever that constructor does with the
         * model or sink is up to the Impl.
         */
        public SsisEnvironment generateSsisEnvironment(SsisEnvironmentIriParameters parameters, SsisEnvironmentMint mint) {
            return model != null
                ? new SsisEnvironmentImpl(model, coinSsisEnvironmentIri(parameters, mint))
                : new SsisEnvironmentImpl(sink, coinSsisEnvironmentIri(parameters, mint));
        }

        /**
         * As with packages, any link to the owning environment must be inside the parameters
         * object for the mint to see it.
         */
        public String coinSsisEnvironmentVariableIri(SsisEnvironmentVariableIriParameters parameters, SsisEnvironmentVariableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Both branches call the same coin method, so for identical parameters the model and sink
         * paths give the same IRI whenever the mint is deterministic.
         */
        public SsisEnvironmentVariable generateSsisEnvironmentVariable(SsisEnvironmentVariableIriParameters parameters, SsisEnvironmentVariableMint mint) {
            return model != null
                ? new SsisEnvironmentVariableImpl(model, coinSsisEnvironmentVariableIri(parameters, mint))
                : new SsisEnvironmentVariableImpl(sink, coinSsisEnvironmentVariableIri(parameters, mint));
        }

        /**
         * Parameter IRIs come from the parameter mint with iriBase and this parameter's own
         * parameters object.
         */
        public String coinSsisParameterIri(SsisParameterIriParameters parameters, SsisParameterMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The model field is final, so a given generator always takes the same branch here and in
         * every other generate method.
         */
        public SsisParameter generateSsisParameter(SsisParameterIriParameters parameters, SsisParameterMint mint) {
            return model != null
                ? new SsisParameterImpl(model, coinSsisParameterIri(parameters, mint))
                : new SsisParameterImpl(sink, coinSsisParameterIri(parameters, mint));
        }

        /**
         * The generator keeps no counter, so telling repeated executions apart is left to the
         * parameters or the mint.
         */
        public String coinSsisExecutionIri(SsisExecutionIriParameters parameters, SsisExecutionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps the execution IRI, choosing between model and sink in the same way as every other
         * generate method.
         */
        public SsisExecution generateSsisExecution(SsisExecutionIriParameters parameters, SsisExecutionMint mint) {
            return model != null
                ? new SsisExecutionImpl(model, coinSsisExecutionIri(parameters, mint))
                : new SsisExecutionImpl(sink, coinSsisExecutionIri(parameters, mint));
        }

        /**
         * Operation IRIs come from the operation mint alone; the OPERATION_TYPE_ individuals above
         * play no part in coining.
         */
        public String coinSsisOperationIri(SsisOperationIriParameters parameters, SsisOperationMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Builds an SsisOperationImpl over the coined IRI in the generator's model, or in its sink
         * when there is no model.
         */
        public SsisOperation generateSsisOperation(SsisOperationIriParameters parameters, SsisOperationMint mint) {
            return model != null
                ? new SsisOperationImpl(model, coinSsisOperationIri(parameters, mint))
                : new SsisOperationImpl(sink, coinSsisOperationIri(parameters, mint));
        }

        /**
         * Control-flow executables have their own parameters and mint types, separate from
         * data-flow executables, so each kind can follow its own IRI layout.
         */
        public String coinSsisControlFlowExecutableIri(SsisControlFlowExecutableIriParameters parameters, SsisControlFlowExecutableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * A null mint fails inside the coin call, before any Impl is constructed.
         */
        public SsisControlFlowExecutable generateSsisControlFlowExecutable(SsisControlFlowExecutableIriParameters parameters, SsisControlFlowExecutableMint mint) {
            return model != null
                ? new SsisControlFlowExecutableImpl(model, coinSsisControlFlowExecutableIri(parameters, mint))
                : new SsisControlFlowExecutableImpl(sink, coinSsisControlFlowExecutableIri(parameters, mint));
        }

        /**
         * Data-flow component IRIs; the mint gets the same iriBase as every other kind.
         */
        public String coinSsisDataFlowComponentIri(SsisDataFlowComponentIriParameters parameters, SsisDataFlowComponentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps the component IRI in an SsisDataFlowComponentImpl on the chosen target.
         */
        public SsisDataFlowComponent generateSsisDataFlowComponent(SsisDataFlowComponentIriParameters parameters, SsisDataFlowComponentMint mint) {
            return model != null
                ? new SsisDataFlowComponentImpl(model, coinSsisDataFlowComponentIri(parameters, mint))
                : new SsisDataFlowComponentImpl(sink, coinSsisDataFlowComponentIri(parameters, mint));
        }

        /**
         * Kept apart from coinSsisControlFlowExecutableIri by its parameter and mint types,
         * although the code path is the same.
         */
        public String coinSsisDataFlowExecutableIri(SsisDataFlowExecutableIriParameters parameters, SsisDataFlowExecutableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * One mint call per invocation, made after the target has been chosen.
         */
        public SsisDataFlowExecutable generateSsisDataFlowExecutable(SsisDataFlowExecutableIriParameters parameters, SsisDataFlowExecutableMint mint) {
            return model != null
                ? new SsisDataFlowExecutableImpl(model, coinSsisDataFlowExecutableIri(parameters, mint))
                : new SsisDataFlowExecutableImpl(sink, coinSsisDataFlowExecutableIri(parameters, mint));
        }

        /**
         * Variable IRIs; any scoping to a package or executable must be carried in the parameters.
         */
        public String coinSsisVariableIri(SsisVariableIriParameters parameters, SsisVariableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Returns a new SsisVariableImpl for each call, with no lookup of earlier ones.
         */
        public SsisVariable generateSsisVariable(SsisVariableIriParameters parameters, SsisVariableMint mint) {
            return model != null
                ? new SsisVariableImpl(model, coinSsisVariableIri(parameters, mint))
                : new SsisVariableImpl(sink, coinSsisVariableIri(parameters, mint));
        }

        /**
         * Column IRIs come straight from the column mint.
         */
        public String coinSsisColumnIri(SsisColumnIriParameters parameters, SsisColumnMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps the column IRI on the model when present, otherwise on the sink.
         */
        public SsisColumn generateSsisColumn(SsisColumnIriParameters parameters, SsisColumnMint mint) {
            return model != null
                ? new SsisColumnImpl(model, coinSsisColumnIri(parameters, mint))
                : new SsisColumnImpl(sink, coinSsisColumnIri(parameters, mint));
        }

        /**
         * Last of the fourteen coin methods, all of which share the shape mint.coinIri(iriBase,
         * parameters).
         */
        public String coinSsisConnectionManagerIri(SsisConnectionManagerIriParameters parameters, SsisConnectionManagerMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Same model-or-sink choice as the other thirteen generate methods.
         */
        public SsisConnectionManager generateSsisConnectionManager(SsisConnectionManagerIriParameters parameters, SsisConnectionManagerMint mint) {
            return model != null
                ? new SsisConnectionManagerImpl(model, coinSsisConnectionManagerIri(parameters, mint))
                : new SsisConnectionManagerImpl(sink, coinSsisConnectionManagerIri(parameters, mint));
        }
	}
}
