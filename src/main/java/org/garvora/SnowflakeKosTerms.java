/*
 * Holds the IRIs of an ontology extension as constant Jena resources and properties, each formed
 * by appending a local name to NS, together with a prefix map and a generator for typed resource
 * wrappers. A caller first gets a StatefulGenerator from one of the two factory methods, which
 * binds it to either an in-memory Model or a TripleSink, plus an IRI base. Each generate method
 * then asks the supplied mint for an IRI built from that base and the parameters. It wraps that
 * IRI in the matching Impl class, passing the bound model or sink to the Impl's constructor.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.snowflake.SnowflakeDatabaseTable;
import org.garvora.snowflake.SnowflakeDatabaseTableImpl;
import org.garvora.snowflake.SnowflakeDatabaseTableIriParameters;
import org.garvora.snowflake.SnowflakeDatabaseTableMint;
import org.garvora.snowflake.SnowflakeFunction;
import org.garvora.snowflake.SnowflakeFunctionImpl;
import org.garvora.snowflake.SnowflakeFunctionIriParameters;
import org.garvora.snowflake.SnowflakeFunctionMint;
import org.garvora.snowflake.SnowflakePolicy;
import org.garvora.snowflake.SnowflakePolicyImpl;
import org.garvora.snowflake.SnowflakePolicyIriParameters;
import org.garvora.snowflake.SnowflakePolicyMint;
import org.garvora.snowflake.SnowflakeSemanticDimension;
import org.garvora.snowflake.SnowflakeSemanticDimensionImpl;
import org.garvora.snowflake.SnowflakeSemanticDimensionIriParameters;
import org.garvora.snowflake.SnowflakeSemanticDimensionMint;
import org.garvora.snowflake.SnowflakeSemanticFact;
import org.garvora.snowflake.SnowflakeSemanticFactImpl;
import org.garvora.snowflake.SnowflakeSemanticFactIriParameters;
import org.garvora.snowflake.SnowflakeSemanticFactMint;
import org.garvora.snowflake.SnowflakeSemanticLogicalTable;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableImpl;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableIriParameters;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableMint;
import org.garvora.snowflake.SnowflakeSemanticMetric;
import org.garvora.snowflake.SnowflakeSemanticMetricImpl;
import org.garvora.snowflake.SnowflakeSemanticMetricIriParameters;
import org.garvora.snowflake.SnowflakeSemanticMetricMint;
import org.garvora.snowflake.SnowflakeSemanticView;
import org.garvora.snowflake.SnowflakeSemanticViewImpl;
import org.garvora.snowflake.SnowflakeSemanticViewIriParameters;
import org.garvora.snowflake.SnowflakeSemanticViewMint;
import org.garvora.snowflake.SnowflakeStoredProcedure;
import org.garvora.snowflake.SnowflakeStoredProcedureImpl;
import org.garvora.snowflake.SnowflakeStoredProcedureIriParameters;
import org.garvora.snowflake.SnowflakeStoredProcedureMint;
import org.garvora.snowflake.SnowflakeStreamlitApplication;
import org.garvora.snowflake.SnowflakeStreamlitApplicationImpl;
import org.garvora.snowflake.SnowflakeStreamlitApplicationIriParameters;
import org.garvora.snowflake.SnowflakeStreamlitApplicationMint;
import org.garvora.snowflake.SnowflakeTag;
import org.garvora.snowflake.SnowflakeTagImpl;
import org.garvora.snowflake.SnowflakeTagIriParameters;
import org.garvora.snowflake.SnowflakeTagMint;
import org.garvora.snowflake.SnowflakeTagValue;
import org.garvora.snowflake.SnowflakeTagValueImpl;
import org.garvora.snowflake.SnowflakeTagValueIriParameters;
import org.garvora.snowflake.SnowflakeTagValueMint;
import org.garvora.snowflake.SnowflakeTask;
import org.garvora.snowflake.SnowflakeTaskImpl;
import org.garvora.snowflake.SnowflakeTaskIriParameters;
import org.garvora.snowflake.SnowflakeTaskMint;
import org.garvora.sink.TripleSink;

/**
 * Terms of the Snowflake extension of the ontology and the generator of its resources.
 */
public class SnowflakeKosTerms {

    /**
     * This is the base of every class, property and value term declared below. The kos-snowflake
     * entry of CANONICAL_NS_MAP repeats the same string, so the two must change together.
     */
    public static final String NS = "https://open-kos.org/ext/kos-snowflake/";

    /**
     * Maps prefixes to namespaces for this extension, the core schema and the standard RDF, RDFS,
     * XSD and PROV vocabularies. ImmutableMap keeps insertion order, and its builder throws at
     * build time if a prefix is added twice, so a duplicate key fails class initialisation instead
     * of overwriting an earlier entry.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos", "https://open-kos.org/schema/")
            .put("kos-snowflake", "https://open-kos.org/ext/kos-snowflake/")
            .put("kos-collectors", "https://open-kos.org/schema/collectors")
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#").build();

    /**
     * Binds a new generator to a Jena Model. Every wrapper generated from it receives this model
     * in its Impl constructor.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Streaming counterpart of the model factory. The same generate calls build each Impl with the
     * sink instead of a model, so calling code picks its destination only by choosing the factory.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Carries its target and IRI base for its whole life. All three fields are final and are set
     * only in the constructors, so a generator cannot be retargeted; a different base or
     * destination needs a new generator.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * Each constructor assigns one of model and sink from its argument and sets the other to
         * null. The generate methods choose the Impl constructor only by testing whether model is
         * non-null.
         */
        private final Model model;
        private final TripleSink sink;
        /**
         * This prefix is handed to every mint as its first argument. The generator adds nothing
         * else to the IRI, so its whole form, separators included, is decided by the mint.
         */
        private final String iriBase;

        /**
         * Package-private, so code outside the package goes through statefulGenerator. Passing a
         * null model leaves both targets null, and generate calls then take the sink branch with a
         * null sink.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Mirror of the model constructor. Because model is null here, every generate method on
         * this instance takes the sink branch.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * Delegates entirely to the mint, with iriBase first and the parameters second. Callers
         * can use it to learn a table's IRI, for example to reference it, without constructing a
         * wrapper. Whether two calls with equal parameters return the same IRI depends on the
         * mint.
         */
        public String coinSnowflakeDatabaseTableIri(SnowflakeDatabaseTableIriParameters parameters, SnowflakeDatabaseTableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Only the chosen branch of the conditional runs, so the mint is called once per generate
         * call. The coined IRI goes to the Impl constructor that takes the model when one is
         * bound, and to the one that takes the sink otherwise.
         */
        public SnowflakeDatabaseTable generateSnowflakeDatabaseTable(SnowflakeDatabaseTableIriParameters parameters, SnowflakeDatabaseTableMint mint) {
            return (model != null) ? new SnowflakeDatabaseTableImpl(model, coinSnowflakeDatabaseTableIri(parameters, mint)) : new SnowflakeDatabaseTableImpl(sink, coinSnowflakeDatabaseTableIri(parameters, mint));
        }

        /**
         * Same delegation as for tables: iriBase and the function parameters go to the function
         * mint, and its result is returned unchanged.
         */
        public String coinSnowflakeFunctionIri(SnowflakeFunctionIriParameters parameters, SnowflakeFunctionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * An exception thrown by the mint propagates before any Impl constructor runs, so a failed
         * IRI leaves no wrapper behind; this holds for every generate method here.
         */
        public SnowflakeFunction generateSnowflakeFunction(SnowflakeFunctionIriParameters parameters, SnowflakeFunctionMint mint) {
            return (model != null) ? new SnowflakeFunctionImpl(model, coinSnowflakeFunctionIri(parameters, mint)) : new SnowflakeFunctionImpl(sink, coinSnowflakeFunctionIri(parameters, mint));
        }

        /**
         * The masking and row access policy class terms declared below have no coin or generate
         * method of their own. This pair is the generator's only entry point for policies.
         */
        public String coinSnowflakePolicyIri(SnowflakePolicyIriParameters parameters, SnowflakePolicyMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Returns the general policy wrapper type, with its IRI coined from iriBase and the
         * parameters in the same way as for tables.
         */
        public SnowflakePolicy generateSnowflakePolicy(SnowflakePolicyIriParameters parameters, SnowflakePolicyMint mint) {
            return (model != null) ? new SnowflakePolicyImpl(model, coinSnowflakePolicyIri(parameters, mint)) : new SnowflakePolicyImpl(sink, coinSnowflakePolicyIri(parameters, mint));
        }

        /**
         * The semantic pairs follow, one each for dimension, fact, logical table, metric and view.
         * Each pair has its own parameter and mint types, so one part's IRI scheme can differ from
         * another's.
         */
        public String coinSnowflakeSemanticDimensionIri(SnowflakeSemanticDimensionIriParameters parameters, SnowflakeSemanticDimensionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Each call constructs a fresh wrapper, so two calls whose parameters the mint maps to one
         * IRI return two distinct objects for the same resource.
         */
        public SnowflakeSemanticDimension generateSnowflakeSemanticDimension(SnowflakeSemanticDimensionIriParameters parameters, SnowflakeSemanticDimensionMint mint) {
            return (model != null) ? new SnowflakeSemanticDimensionImpl(model, coinSnowflakeSemanticDimensionIri(parameters, mint)) : new SnowflakeSemanticDimensionImpl(sink, coinSnowflakeSemanticDimensionIri(parameters, mint));
        }

        /**
         * Fact IRIs come only from the fact mint. Nothing checks that they differ from dimension
         * or metric IRIs coined from the same base.
         */
        public String coinSnowflakeSemanticFactIri(SnowflakeSemanticFactIriParameters parameters, SnowflakeSemanticFactMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Builds the fact wrapper on whichever target was bound at construction, through the same
         * single-evaluation conditional as the other generate methods.
         */
        public SnowflakeSemanticFact generateSnowflakeSemanticFact(SnowflakeSemanticFactIriParameters parameters, SnowflakeSemanticFactMint mint) {
            return (model != null) ? new SnowflakeSemanticFactImpl(model, coinSnowflakeSemanticFactIri(parameters, mint)) : new SnowflakeSemanticFactImpl(sink, coinSnowflakeSemanticFactIri(parameters, mint));
        }

        /**
         * Logical table IRIs are coined separately from database table IRIs, each through its own
         * mint type, even though both start from the same iriBase.
         */
        public String coinSnowflakeSemanticLogicalTableIri(SnowflakeSemanticLogicalTableIriParameters parameters, SnowflakeSemanticLogicalTableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The resulting wrapper is the logical table resource; the generator itself writes no link
         * between it and any dimension, fact or metric.
         */
        public SnowflakeSemanticLogicalTable generateSnowflakeSemanticLogicalTable(SnowflakeSemanticLogicalTableIriParameters parameters, SnowflakeSemanticLogicalTableMint mint) {
            return (model != null) ? new SnowflakeSemanticLogicalTableImpl(model, coinSnowflakeSemanticLogicalTableIri(parameters, mint)) : new SnowflakeSemanticLogicalTableImpl(sink, coinSnowflakeSemanticLogicalTableIri(parameters, mint));
        }

        /**
         * Metric IRIs follow the same contract: the mint receives iriBase and the parameters and
         * decides the whole string.
         */
        public String coinSnowflakeSemanticMetricIri(SnowflakeSemanticMetricIriParameters parameters, SnowflakeSemanticMetricMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Generates the metric wrapper; a null mint or null parameters fail inside this call,
         * before any Impl is built.
         */
        public SnowflakeSemanticMetric generateSnowflakeSemanticMetric(SnowflakeSemanticMetricIriParameters parameters, SnowflakeSemanticMetricMint mint) {
            return (model != null) ? new SnowflakeSemanticMetricImpl(model, coinSnowflakeSemanticMetricIri(parameters, mint)) : new SnowflakeSemanticMetricImpl(sink, coinSnowflakeSemanticMetricIri(parameters, mint));
        }

        /**
         * The view IRI is coined without any reference to the logical tables, dimensions, facts or
         * metrics it may later be linked to. Those links use the hasDimension, hasFact and
         * hasMetric properties declared below.
         */
        public String coinSnowflakeSemanticViewIri(SnowflakeSemanticViewIriParameters parameters, SnowflakeSemanticViewMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Constructs the view wrapper on the bound target, using the same branch on model as every
         * other generate method.
         */
        public SnowflakeSemanticView generateSnowflakeSemanticView(SnowflakeSemanticViewIriParameters parameters, SnowflakeSemanticViewMint mint) {
            return (model != null) ? new SnowflakeSemanticViewImpl(model, coinSnowflakeSemanticViewIri(parameters, mint)) : new SnowflakeSemanticViewImpl(sink, coinSnowflakeSemanticViewIri(parameters, mint));
        }

        /**
         * Stored procedure IRIs come from their own mint, separate from the function mint, so
         * procedures and functions may follow different IRI schemes.
         */
        public String coinSnowflakeStoredProcedureIri(SnowflakeStoredProcedureIriParameters parameters, SnowflakeStoredProcedureMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps the coined procedure IRI in its Impl for the bound model or sink.
         */
        public SnowflakeStoredProcedure generateSnowflakeStoredProcedure(SnowflakeStoredProcedureIriParameters parameters, SnowflakeStoredProcedureMint mint) {
            return (model != null) ? new SnowflakeStoredProcedureImpl(model, coinSnowflakeStoredProcedureIri(parameters, mint)) : new SnowflakeStoredProcedureImpl(sink, coinSnowflakeStoredProcedureIri(parameters, mint));
        }

        /**
         * The application IRI is coined from the base and the application parameters alone.
         */
        public String coinSnowflakeStreamlitApplicationIri(SnowflakeStreamlitApplicationIriParameters parameters, SnowflakeStreamlitApplicationMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Builds the application wrapper, with the single mint call guaranteed by the conditional.
         */
        public SnowflakeStreamlitApplication generateSnowflakeStreamlitApplication(SnowflakeStreamlitApplicationIriParameters parameters, SnowflakeStreamlitApplicationMint mint) {
            return (model != null) ? new SnowflakeStreamlitApplicationImpl(model, coinSnowflakeStreamlitApplicationIri(parameters, mint)) : new SnowflakeStreamlitApplicationImpl(sink, coinSnowflakeStreamlitApplicationIri(parameters, mint));
        }

        /**
         * Tag IRIs and tag value IRIs use separate mints, so a tag value's IRI is whatever its own
         * mint derives from its parameters.
         */
        public String coinSnowflakeTagIri(SnowflakeTagIriParameters parameters, SnowflakeTagMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Generates the tag wrapper; allowed values are separate tag value resources produced by
         * the next pair.
         */
        public SnowflakeTag generateSnowflakeTag(SnowflakeTagIriParameters parameters, SnowflakeTagMint mint) {
            return (model != null) ? new SnowflakeTagImpl(model, coinSnowflakeTagIri(parameters, mint)) : new SnowflakeTagImpl(sink, coinSnowflakeTagIri(parameters, mint));
        }

        public String coinSnowflakeTagValueIri(SnowflakeTagValueIriParameters parameters, SnowflakeTagValueMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Constructs the tag value wrapper on the same target as its tag, because a generator
         * holds a single target.
         */
        public SnowflakeTagValue generateSnowflakeTagValue(SnowflakeTagValueIriParameters parameters, SnowflakeTagValueMint mint) {
            return (model != null) ? new SnowflakeTagValueImpl(model, coinSnowflakeTagValueIri(parameters, mint)) : new SnowflakeTagValueImpl(sink, coinSnowflakeTagValueIri(parameters, mint));
        }

        /**
         * Task IRIs are coined like every other kind; a dependency on another task needs that
         * task's IRI, which this method can supply without creating a wrapper.
         */
        public String coinSnowflakeTaskIri(SnowflakeTaskIriParameters parameters, SnowflakeTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The last generate method follows the pattern of all the others: it mints once and builds
         * the Impl for the model when it is non-null, and for the sink otherwise.
         */
        public SnowflakeTask generateSnowflakeTask(SnowflakeTaskIriParameters parameters, SnowflakeTaskMint mint) {
            return (model != null) ? new SnowflakeTaskImpl(model, coinSnowflakeTaskIri(parameters, mint)) : new SnowflakeTaskImpl(sink, coinSnowflakeTaskIri(parameters, mint));
        }
    }

    /**
     * Each class term's field name equals its local name after NS, so renaming only one of them
     * splits the Java name from the IRI. Thirteen of these classes have a generate method above;
     * the data metric function, its table association and the masking and row access policies have
     * none.
     */
    public static final Resource SnowflakeDataMetricFunction = ResourceFactory.createResource(NS + "SnowflakeDataMetricFunction");
    public static final Resource SnowflakeDataMetricFunctionTableAssociation = ResourceFactory.createResource(NS + "SnowflakeDataMetricFunctionTableAssociation");
    public static final Resource SnowflakeDatabaseTable = ResourceFactory.createResource(NS + "SnowflakeDatabaseTable");
    public static final Resource SnowflakeFunction = ResourceFactory.createResource(NS + "SnowflakeFunction");
    public static final Resource SnowflakeMaskingPolicy = ResourceFactory.createResource(NS + "SnowflakeMaskingPolicy");
    public static final Resource SnowflakePolicy = ResourceFactory.createResource(NS + "SnowflakePolicy");
    public static final Resource SnowflakeRowAccessPolicy = ResourceFactory.createResource(NS + "SnowflakeRowAccessPolicy");
    public static final Resource SnowflakeSemanticDimension = ResourceFactory.createResource(NS + "SnowflakeSemanticDimension");
    public static final Resource SnowflakeSemanticFact = ResourceFactory.createResource(NS + "SnowflakeSemanticFact");
    public static final Resource SnowflakeSemanticLogicalTable = ResourceFactory.createResource(NS + "SnowflakeSemanticLogicalTable");
    public static final Resource SnowflakeSemanticMetric = ResourceFactory.createResource(NS + "SnowflakeSemanticMetric");
    public static final Resource SnowflakeSemanticView = ResourceFactory.createResource(NS + "SnowflakeSemanticView");
    public static final Resource SnowflakeStoredProcedure = ResourceFactory.createResource(NS + "SnowflakeStoredProcedure");
    public static final Resource SnowflakeStreamlitApplication = ResourceFactory.createResource(NS + "SnowflakeStreamlitApplication");
    public static final Resource SnowflakeTag = ResourceFactory.createResource(NS + "SnowflakeTag");
    public static final Resource SnowflakeTagValue = ResourceFactory.createResource(NS + "SnowflakeTagValue");
    public static final Resource SnowflakeTask = ResourceFactory.createResource(NS + "SnowflakeTask");

    /**
     * Predicates, built the same way as the class terms. StatefulGenerator never references them,
     * so they matter only to code that writes statements about the generated resources.
     */
    public static final Property allowOverlappingExecution = ResourceFactory.createProperty(NS + "allowOverlappingExecution");
    public static final Property allowedTagValue = ResourceFactory.createProperty(NS + "allowedTagValue");
    public static final Property appliesToObject = ResourceFactory.createProperty(NS + "appliesToObject");
    public static final Property argumentSignature = ResourceFactory.createProperty(NS + "argumentSignature");
    public static final Property associatesFunction = ResourceFactory.createProperty(NS + "associatesFunction");
    public static final Property associatesTable = ResourceFactory.createProperty(NS + "associatesTable");
    public static final Property belongsToLogicalTable = ResourceFactory.createProperty(NS + "belongsToLogicalTable");
    public static final Property body = ResourceFactory.createProperty(NS + "body");
    public static final Property containsApplication = ResourceFactory.createProperty(NS + "containsApplication");
    public static final Property containsPolicy = ResourceFactory.createProperty(NS + "containsPolicy");
    public static final Property containsTag = ResourceFactory.createProperty(NS + "containsTag");
    public static final Property dataMetricFunctionSchedule = ResourceFactory.createProperty(NS + "dataMetricFunctionSchedule");
    public static final Property dataMetricObservationTime = ResourceFactory.createProperty(NS + "dataMetricObservationTime");
    public static final Property dataMetricObservationValue = ResourceFactory.createProperty(NS + "dataMetricObservationValue");
    public static final Property definitionAltered = ResourceFactory.createProperty(NS + "definitionAltered");
    public static final Property dependsOnTask = ResourceFactory.createProperty(NS + "dependsOnTask");
    public static final Property errorIntegration = ResourceFactory.createProperty(NS + "errorIntegration");
    public static final Property executeAsUser = ResourceFactory.createProperty(NS + "executeAsUser");
    public static final Property forTag = ResourceFactory.createProperty(NS + "forTag");
    public static final Property hasColumnArgumentAssocation = ResourceFactory.createProperty(NS + "hasColumnArgumentAssocation");
    public static final Property hasDimension = ResourceFactory.createProperty(NS + "hasDimension");
    public static final Property hasFact = ResourceFactory.createProperty(NS + "hasFact");
    public static final Property hasMetric = ResourceFactory.createProperty(NS + "hasMetric");
    public static final Property hasObservedMetricResult = ResourceFactory.createProperty(NS + "hasObservedMetricResult");
    public static final Property hasPrimaryKeyColumn = ResourceFactory.createProperty(NS + "hasPrimaryKeyColumn");
    public static final Property hasTask = ResourceFactory.createProperty(NS + "hasTask");
    public static final Property isDynamic = ResourceFactory.createProperty(NS + "isDynamic");
    public static final Property isIceberg = ResourceFactory.createProperty(NS + "isIceberg");
    public static final Property isTransient = ResourceFactory.createProperty(NS + "isTransient");
    public static final Property language = ResourceFactory.createProperty(NS + "language");
    public static final Property lastCommittedOn = ResourceFactory.createProperty(NS + "lastCommittedOn");
    public static final Property lastSuspendedOn = ResourceFactory.createProperty(NS + "lastSuspendedOn");
    public static final Property lastSuspendedReason = ResourceFactory.createProperty(NS + "lastSuspendedReason");
    public static final Property logicalTableSynonyms = ResourceFactory.createProperty(NS + "logicalTableSynonyms");
    public static final Property mainFile = ResourceFactory.createProperty(NS + "mainFile");
    public static final Property ownerRoleType = ResourceFactory.createProperty(NS + "ownerRoleType");
    public static final Property packages = ResourceFactory.createProperty(NS + "packages");
    public static final Property referencesLogicalTable = ResourceFactory.createProperty(NS + "referencesLogicalTable");
    public static final Property referencesTable = ResourceFactory.createProperty(NS + "referencesTable");
    public static final Property returnType = ResourceFactory.createProperty(NS + "returnType");
    public static final Property rootLocation = ResourceFactory.createProperty(NS + "rootLocation");
    public static final Property runtimeVersion = ResourceFactory.createProperty(NS + "runtimeVersion");
    public static final Property schedulingMode = ResourceFactory.createProperty(NS + "schedulingMode");
    public static final Property semanticAccessModifier = ResourceFactory.createProperty(NS + "semanticAccessModifier");
    public static final Property semanticCortexSearchServiceName = ResourceFactory.createProperty(NS + "semanticCortexSearchServiceName");
    public static final Property semanticDataType = ResourceFactory.createProperty(NS + "semanticDataType");
    public static final Property semanticExpression = ResourceFactory.createProperty(NS + "semanticExpression");
    public static final Property signature = ResourceFactory.createProperty(NS + "signature");
    public static final Property successIntegration = ResourceFactory.createProperty(NS + "successIntegration");
    public static final Property tagsObject = ResourceFactory.createProperty(NS + "tagsObject");
    public static final Property targetCompletionInterval = ResourceFactory.createProperty(NS + "targetCompletionInterval");
    public static final Property taskCondition = ResourceFactory.createProperty(NS + "taskCondition");
    public static final Property taskConfig = ResourceFactory.createProperty(NS + "taskConfig");
    public static final Property taskCreatedOn = ResourceFactory.createProperty(NS + "taskCreatedOn");
    public static final Property taskDefinition = ResourceFactory.createProperty(NS + "taskDefinition");
    public static final Property taskOwner = ResourceFactory.createProperty(NS + "taskOwner");
    public static final Property taskSchedule = ResourceFactory.createProperty(NS + "taskSchedule");
    public static final Property taskState = ResourceFactory.createProperty(NS + "taskState");
    public static final Property taskWarehouse = ResourceFactory.createProperty(NS + "taskWarehouse");
    public static final Property value = ResourceFactory.createProperty(NS + "value");

    /**
     * Fixed value terms in three pairs, whose prefixes match the property names schedulingMode,
     * taskState and semanticAccessModifier. They are plain constants, unlike the tier enum in the
     * classification vocabulary, so there is no lookup from text to term.
     */
    public static final Resource SCHEDULING_MODE_FIXED = ResourceFactory.createResource(NS + "SCHEDULING_MODE_FIXED");
    public static final Resource SCHEDULING_MODE_FLEXIBLE = ResourceFactory.createResource(NS + "SCHEDULING_MODE_FLEXIBLE");
    public static final Resource TASK_STATE_STARTED = ResourceFactory.createResource(NS + "TASK_STATE_STARTED");
    public static final Resource TASK_STATE_SUSPENDED = ResourceFactory.createResource(NS + "TASK_STATE_SUSPENDED");
    public static final Resource SEMANTIC_ACCESS_MODIFIER_PUBLIC = ResourceFactory.createResource(NS + "SEMANTIC_ACCESS_MODIFIER_PUBLIC");
    public static final Resource SEMANTIC_ACCESS_MODIFIER_PRIVATE = ResourceFactory.createResource(NS + "SEMANTIC_ACCESS_MODIFIER_PRIVATE");
}
