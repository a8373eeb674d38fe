package org.garvora;

import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.dbt.DbtAnalysis;
import org.garvora.dbt.DbtAnalysisImpl;
import org.garvora.dbt.DbtAnalysisIriParameters;
import org.garvora.dbt.DbtAnalysisMint;
import org.garvora.dbt.DbtDimension;
import org.garvora.dbt.DbtDimensionImpl;
import org.garvora.dbt.DbtDimensionIriParameters;
import org.garvora.dbt.DbtDimensionMint;
import org.garvora.dbt.DbtEntity;
import org.garvora.dbt.DbtEntityImpl;
import org.garvora.dbt.DbtEntityIriParameters;
import org.garvora.dbt.DbtEntityMint;
import org.garvora.dbt.DbtMeasure;
import org.garvora.dbt.DbtMeasureImpl;
import org.garvora.dbt.DbtMeasureIriParameters;
import org.garvora.dbt.DbtMeasureMint;
import org.garvora.dbt.DbtModel;
import org.garvora.dbt.DbtModelColumn;
import org.garvora.dbt.DbtModelColumnImpl;
import org.garvora.dbt.DbtModelColumnIriParameters;
import org.garvora.dbt.DbtModelColumnMint;
import org.garvora.dbt.DbtModelImpl;
import org.garvora.dbt.DbtModelIriParameters;
import org.garvora.dbt.DbtModelMint;
import org.garvora.dbt.DbtResource;
import org.garvora.dbt.DbtResourceImpl;
import org.garvora.dbt.DbtResourceIriParameters;
import org.garvora.dbt.DbtResourceMint;
import org.garvora.dbt.DbtSeed;
import org.garvora.dbt.DbtSeedImpl;
import org.garvora.dbt.DbtSeedIriParameters;
import org.garvora.dbt.DbtSeedMint;
import org.garvora.dbt.DbtSemanticModel;
import org.garvora.dbt.DbtSemanticModelImpl;
import org.garvora.dbt.DbtSnapshot;
import org.garvora.dbt.DbtSnapshotImpl;
import org.garvora.dbt.DbtSnapshotIriParameters;
import org.garvora.dbt.DbtSnapshotMint;
import org.garvora.dbt.DbtSource;
import org.garvora.dbt.DbtSourceImpl;
import org.garvora.dbt.DbtSourceIriParameters;
import org.garvora.dbt.DbtSourceMint;
import org.garvora.dbt.DbtTest;
import org.garvora.dbt.DbtTestImpl;
import org.garvora.dbt.DbtTestIriParameters;
import org.garvora.dbt.DbtTestMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Vocabulary constants for the kos-dbt namespace: class terms, properties and enum individuals,
 * plus a factory for generators that coin IRIs and create typed objects under a chosen base.
 */
public class DbtKosTerms {
	/**
	 * Namespace of this vocabulary, also registered as the kos-dbt prefix in CANONICAL_NS_MAP. The
	 * term constants below spell their IRIs out in full, so a change here does not carry over to
	 * them.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-dbt/";

	/**
	 * Prefix-to-namespace map, kept in insertion order. The Guava builder rejects null keys or
	 * values and fails at build time on a repeated prefix, so a duplicate entry breaks
	 * initialisation of this class.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String> builder()
			.put("kos-codegen", "https://open-kos.org/codegen/")
			.put("kos-dbt-cloud", "https://open-kos.org/ext/kos-dbt-cloud/").put("owl", "http://www.w3.org/2002/07/owl#")
			.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").put("xml", "http://www.w3.org/XML/1998/namespace")
			.put("kos-dbt", NS).put("xsd", "http://www.w3.org/2001/XMLSchema#")
			.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").put("prov", "http://www.w3.org/ns/prov#")
			.put("kos", "https://open-kos.org/schema/").build();

	/**
	 * Class terms. ResourceFactory resources are not bound to any Model, so the same constant can
	 * be used with any Model or sink. Every IRI must match NS plus the local name by hand.
	 */
	public static final Resource DbtAnalysis = createResource("https://open-kos.org/ext/kos-dbt/DbtAnalysis");
	public static final Resource DbtCompiledResource = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtCompiledResource");
	public static final Resource DbtDimension = createResource("https://open-kos.org/ext/kos-dbt/DbtDimension");
	public static final Resource DbtDimensionType = createResource("https://open-kos.org/ext/kos-dbt/DbtDimensionType");
	public static final Resource DbtEntity = createResource("https://open-kos.org/ext/kos-dbt/DbtEntity");
	public static final Resource DbtEntityType = createResource("https://open-kos.org/ext/kos-dbt/DbtEntityType");
	public static final Resource DbtMeasure = createResource("https://open-kos.org/ext/kos-dbt/DbtMeasure");
	public static final Resource DbtMeasureAggregation = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtMeasureAggregation");
	public static final Resource DbtMetric = createResource("https://open-kos.org/ext/kos-dbt/DbtMetric");
	public static final Resource DbtMetricType = createResource("https://open-kos.org/ext/kos-dbt/DbtMetricType");
	public static final Resource DbtModel = createResource("https://open-kos.org/ext/kos-dbt/DbtModel");
	public static final Resource DbtModelColumn = createResource("https://open-kos.org/ext/kos-dbt/DbtModelColumn");
	public static final Resource DbtModelColumnConstraint = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtModelColumnConstraint");
	public static final Resource DbtModelColumnConstraintType = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtModelColumnConstraintType");
	public static final Resource DbtModelSource = createResource("https://open-kos.org/ext/kos-dbt/DbtModelSource");
	public static final Resource DbtProject = createResource("https://open-kos.org/ext/kos-dbt/DbtProject");
	public static final Resource DbtResource = createResource("https://open-kos.org/ext/kos-dbt/DbtResource");
	public static final Resource DbtSeed = createResource("https://open-kos.org/ext/kos-dbt/DbtSeed");
	public static final Resource DbtSemanticModel = createResource("https://open-kos.org/ext/kos-dbt/DbtSemanticModel");
	public static final Resource DbtSemanticModelComponent = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtSemanticModelComponent");
	public static final Resource DbtSnapshot = createResource("https://open-kos.org/ext/kos-dbt/DbtSnapshot");
	public static final Resource DbtSource = createResource("https://open-kos.org/ext/kos-dbt/DbtSource");
	public static final Resource DbtTabularResource = createResource(
			"https://open-kos.org/ext/kos-dbt/DbtTabularResource");
	public static final Resource DbtTest = createResource("https://open-kos.org/ext/kos-dbt/DbtTest");
	public static final Resource DbtTestResult = createResource("https://open-kos.org/ext/kos-dbt/DbtTestResult");

	/**
	 * Properties, also model-independent. Each IRI is the full literal under NS and must stay in
	 * step with the ontology, because generated data uses these exact IRIs.
	 */
	public static final Property createsAbstractionFor = createProperty(
			"https://open-kos.org/ext/kos-dbt/createsAbstractionFor");
	public static final Property hasArgument = createProperty("https://open-kos.org/ext/kos-dbt/hasArgument");
	public static final Property hasConstraintType = createProperty(
			"https://open-kos.org/ext/kos-dbt/hasConstraintType");
	public static final Property hasDbtResource = createProperty("https://open-kos.org/ext/kos-dbt/hasDbtResource");
	public static final Property hasDimensionType = createProperty("https://open-kos.org/ext/kos-dbt/hasDimensionType");
	public static final Property hasEntityType = createProperty("https://open-kos.org/ext/kos-dbt/hasEntityType");
	public static final Property hasFollowingStep = createProperty("https://open-kos.org/ext/kos-dbt/hasFollowingStep");
	public static final Property hasMeasureAggregation = createProperty(
			"https://open-kos.org/ext/kos-dbt/hasMeasureAggregation");
	public static final Property hasMetricType = createProperty("https://open-kos.org/ext/kos-dbt/hasMetricType");
	public static final Property hasModelColumn = createProperty("https://open-kos.org/ext/kos-dbt/hasModelColumn");
	public static final Property hasSemanticModelComponent = createProperty(
			"https://open-kos.org/ext/kos-dbt/hasSemanticModelComponent");
	public static final Property manifestsConstraint = createProperty(
			"https://open-kos.org/ext/kos-dbt/manifestsConstraint");
	public static final Property providesContextFor = createProperty(
			"https://open-kos.org/ext/kos-dbt/providesContextFor");
	public static final Property providesDataFor = createProperty("https://open-kos.org/ext/kos-dbt/providesDataFor");
	public static final Property representsDataSource = createProperty(
			"https://open-kos.org/ext/kos-dbt/representsDataSource");
	public static final Property specifiesStructureOf = createProperty(
			"https://open-kos.org/ext/kos-dbt/specifiesStructureOf");
	public static final Property testsIntegrityOf = createProperty("https://open-kos.org/ext/kos-dbt/testsIntegrityOf");

	/**
	 * Further properties under the same namespace. Their grouping here has no effect on behaviour.
	 */
	public static final Property aggregationTimeDimension = createProperty(
			"https://open-kos.org/ext/kos-dbt/aggregationTimeDimension");
	public static final Property alias = createProperty("https://open-kos.org/ext/kos-dbt/alias");
	public static final Property codeLanguage = createProperty("https://open-kos.org/ext/kos-dbt/codeLanguage");
	public static final Property compiledCode = createProperty("https://open-kos.org/ext/kos-dbt/compiledCode");
	public static final Property compiledSql = createProperty("https://open-kos.org/ext/kos-dbt/compiledSql");
	public static final Property constraintExpression = createProperty(
			"https://open-kos.org/ext/kos-dbt/constraintExpression");
	public static final Property dbtProductVersion = createProperty(
			"https://open-kos.org/ext/kos-dbt/dbtProductVersion");
	public static final Property enabled = createProperty("https://open-kos.org/ext/kos-dbt/enabled");
	public static final Property injectedSql = createProperty("https://open-kos.org/ext/kos-dbt/injectedSql");
	public static final Property materialized = createProperty("https://open-kos.org/ext/kos-dbt/materialized");
	public static final Property originalFilePath = createProperty("https://open-kos.org/ext/kos-dbt/originalFilePath");
	public static final Property packageName = createProperty("https://open-kos.org/ext/kos-dbt/packageName");
	public static final Property path = createProperty("https://open-kos.org/ext/kos-dbt/path");
	public static final Property primaryEntity = createProperty("https://open-kos.org/ext/kos-dbt/primaryEntity");
	public static final Property projectVersion = createProperty("https://open-kos.org/ext/kos-dbt/projectVersion");
	public static final Property rawCode = createProperty("https://open-kos.org/ext/kos-dbt/rawCode");
	public static final Property rawSql = createProperty("https://open-kos.org/ext/kos-dbt/rawSql");
	public static final Property resourceType = createProperty("https://open-kos.org/ext/kos-dbt/resourceType");
	public static final Property rootPath = createProperty("https://open-kos.org/ext/kos-dbt/rootPath");
	public static final Property sourceName = createProperty("https://open-kos.org/ext/kos-dbt/sourceName");
	public static final Property sqlDescription = createProperty("https://open-kos.org/ext/kos-dbt/sqlDescription");
	public static final Property sqlExpression = createProperty("https://open-kos.org/ext/kos-dbt/sqlExpression");
	public static final Property testName = createProperty("https://open-kos.org/ext/kos-dbt/testName");
	public static final Property testResultFailureCount = createProperty(
			"https://open-kos.org/ext/kos-dbt/testResultFailureCount");
	public static final Property testResultMessage = createProperty(
			"https://open-kos.org/ext/kos-dbt/testResultMessage");
	public static final Property testResultStatus = createProperty("https://open-kos.org/ext/kos-dbt/testResultStatus");
	public static final Property uniqueId = createProperty("https://open-kos.org/ext/kos-dbt/uniqueId");

	/**
	 * Individuals behind the enum constants below. Their local names differ from the enum labels:
	 * MODEL_COLUMN_CONSTRAINT_TYPE_CHECK backs the label check_constraint_type. lookup therefore
	 * matches labels only and never these IRIs.
	 */
	public static final Resource DBT_DIMENSION_TYPE_CATEGORICAL = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_DIMENSION_TYPE_CATEGORICAL");
	public static final Resource DBT_DIMENSION_TYPE_TIME = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_DIMENSION_TYPE_TIME");
	public static final Resource DBT_ENTITY_TYPE_FOREIGN = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_ENTITY_TYPE_FOREIGN");
	public static final Resource DBT_ENTITY_TYPE_NATURAL = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_ENTITY_TYPE_NATURAL");
	public static final Resource DBT_ENTITY_TYPE_PRIMARY = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_ENTITY_TYPE_PRIMARY");
	public static final Resource DBT_ENTITY_TYPE_UNIQUE = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_ENTITY_TYPE_UNIQUE");
	public static final Resource DBT_MEASURE_AGGREGATION_AVG = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_MEASURE_AGGREGATION_AVG");
	public static final Resource DBT_MEASURE_AGGREGATION_COUNT = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_MEASURE_AGGREGATION_COUNT");
	public static final Resource DBT_MEASURE_AGGREGATION_MAX = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_MEASURE_AGGREGATION_MAX");
	public static final Resource DBT_MEASURE_AGGREGATION_MIN = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_MEASURE_AGGREGATION_MIN");
	public static final Resource DBT_MEASURE_AGGREGATION_SUM = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_MEASURE_AGGREGATION_SUM");
	public static final Resource DBT_METRIC_TYPE_CUMULATIVE = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_METRIC_TYPE_CUMULATIVE");
	public static final Resource DBT_METRIC_TYPE_DERIVED = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_METRIC_TYPE_DERIVED");
	public static final Resource DBT_METRIC_TYPE_RATIO = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_METRIC_TYPE_RATIO");
	public static final Resource DBT_METRIC_TYPE_SIMPLE = createResource(
			"https://open-kos.org/ext/kos-dbt/DBT_METRIC_TYPE_SIMPLE");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_CHECK = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_CHECK");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_CUSTOM = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_CUSTOM");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_FOREIGN_KEY = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_FOREIGN_KEY");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_NOT_NULL = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_NOT_NULL");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_PRIMARY_KEY = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_PRIMARY_KEY");
	public static final Resource MODEL_COLUMN_CONSTRAINT_TYPE_UNIQUE = createResource(
			"https://open-kos.org/ext/kos-dbt/MODEL_COLUMN_CONSTRAINT_TYPE_UNIQUE");

	/**
	 * Returns a generator whose objects are backed by the given Jena Model. IRIs are coined under
	 * iriBase.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Returns a generator whose objects write to the given TripleSink instead of a Model. IRIs are
	 * coined under iriBase.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Dimension type labels and their terms. Each label equals its constant name, so valueOf and
	 * lookup accept the same strings. valueOf throws on an unknown name, while lookup returns
	 * null.
	 */
	public enum DbtDimensionTypeEnum implements KosTermEnum {
		CATEGORICAL("CATEGORICAL", DbtKosTerms.DBT_DIMENSION_TYPE_CATEGORICAL),
		TIME("TIME", DbtKosTerms.DBT_DIMENSION_TYPE_TIME);

		/**
		 * Type term shared by all constants of this enum. The per-constant individual comes from
		 * getTerm.
		 */
		public static final Resource TYPE_TERM = DbtKosTerms.DbtDimensionType;
		private final String label;
		private final Resource term;

		/**
		 * The label drives toString and lookup, and the term is what getTerm returns. Two
		 * constants with the same label would make lookup return only the first in declaration
		 * order.
		 */
		private DbtDimensionTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the label rather than the constant name, so String.valueOf(constant) fed back
		 * into lookup gives the same constant.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Exact, case-sensitive match on String.valueOf(value). "TIME" gives TIME and "time" gives
		 * null. A null argument becomes the string "null", which matches no label, so the result
		 * is null rather than an exception. Callers must handle a null result.
		 */
		public static DbtDimensionTypeEnum lookup(Object value) {
			return EnumSet.allOf(DbtDimensionTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value)))
					.findFirst().orElse(null);
		}
	}

	/**
	 * Entity type labels and their terms. Labels equal the constant names, as in
	 * DbtDimensionTypeEnum.
	 */
	public enum DbtEntityTypeEnum implements KosTermEnum {
		FOREIGN("FOREIGN", DbtKosTerms.DBT_ENTITY_TYPE_FOREIGN), NATURAL("NATURAL", DbtKosTerms.DBT_ENTITY_TYPE_NATURAL),
		PRIMARY("PRIMARY", DbtKosTerms.DBT_ENTITY_TYPE_PRIMARY), UNIQUE("UNIQUE", DbtKosTerms.DBT_ENTITY_TYPE_UNIQUE);

		/**
		 * Type term shared by all entity type constants.
		 */
		public static final Resource TYPE_TERM = DbtKosTerms.DbtEntityType;
		private final String label;
		private final Resource term;

		private DbtEntityTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the label, so the text form round-trips through lookup.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Same rules as the other lookups: exact label on String.valueOf(value), and null when
		 * nothing matches, including a null argument. "PRIMARY" gives PRIMARY and "primary" gives
		 * null.
		 */
		public static DbtEntityTypeEnum lookup(Object value) {
			return EnumSet.allOf(DbtEntityTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value)))
					.findFirst().orElse(null);
		}
	}

	/**
	 * Measure aggregation labels and their terms. The labels are upper case, so "sum" does not
	 * resolve to SUM.
	 */
	public enum DbtMeasureAggregationEnum implements KosTermEnum {
		AVG("AVG", DbtKosTerms.DBT_MEASURE_AGGREGATION_AVG),
		COUNT("COUNT", DbtKosTerms.DBT_MEASURE_AGGREGATION_COUNT),
		MAX("MAX", DbtKosTerms.DBT_MEASURE_AGGREGATION_MAX),
		MIN("MIN", DbtKosTerms.DBT_MEASURE_AGGREGATION_MIN),
		SUM("SUM", DbtKosTerms.DBT_MEASURE_AGGREGATION_SUM);

		/**
		 * Type term shared by all aggregation constants.
		 */
		public static final Resource TYPE_TERM = DbtKosTerms.DbtMeasureAggregation;
		private final String label;
		private final Resource term;

		private DbtMeasureAggregationEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the label, so the text form round-trips through lookup.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Exact, case-sensitive label match. Unknown text and null both give null.
		 */
		public static DbtMeasureAggregationEnum lookup(Object value) {
			return EnumSet.allOf(DbtMeasureAggregationEnum.class).stream()
					.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}

	/**
	 * Metric type labels and their terms, following the same label-equals-name rule as the other
	 * enums.
	 */
	public enum DbtMetricTypeEnum implements KosTermEnum {
		CUMULATIVE("CUMULATIVE", DbtKosTerms.DBT_METRIC_TYPE_CUMULATIVE),
		DERIVED("DERIVED", DbtKosTerms.DBT_METRIC_TYPE_DERIVED), RATIO("RATIO", DbtKosTerms.DBT_METRIC_TYPE_RATIO),
		SIMPLE("SIMPLE", DbtKosTerms.DBT_METRIC_TYPE_SIMPLE);

		/**
		 * Type term shared by all metric type constants.
		 */
		public static final Resource TYPE_TERM = DbtKosTerms.DbtMetricType;
		private final String label;
		private final Resource term;

		private DbtMetricTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the label, so the text form round-trips through lookup.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Exact, case-sensitive label match. Unknown text and null both give null.
		 */
		public static DbtMetricTypeEnum lookup(Object value) {
			return EnumSet.allOf(DbtMetricTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value)))
					.findFirst().orElse(null);
		}
	}

	/**
	 * Unlike the other enums, these labels are lower case with a _constraint_type suffix.
	 * "not_null_constraint_type" resolves, but "NOT_NULL" and the term's local name do not.
	 */
	public enum DbtModelColumnConstraintTypeEnum implements KosTermEnum {
		check_constraint_type("check_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_CHECK),
		custom_constraint_type("custom_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_CUSTOM),
		foreign_key_constraint_type("foreign_key_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_FOREIGN_KEY),
		not_null_constraint_type("not_null_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_NOT_NULL),
		primary_key_constraint_type("primary_key_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_PRIMARY_KEY),
		unique_constraint_type("unique_constraint_type", DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_UNIQUE);

		/**
		 * Type term shared by all constraint type constants.
		 */
		public static final Resource TYPE_TERM = DbtKosTerms.DbtModelColumnConstraintType;
		private final String label;
		private final Resource term;

		private DbtModelColumnConstraintTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the lower-case label, which is also the constant name.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Exact label match only. Input such as "unique" or "UNIQUE" gives null.
		 */
		public static DbtModelColumnConstraintTypeEnum lookup(Object value) {
			return EnumSet.allOf(DbtModelColumnConstraintTypeEnum.class).stream()
					.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}

	/**
	 * Coins IRIs under one iriBase and wraps each IRI in a typed object. Exactly one of model and
	 * sink is non-null, depending on the constructor that ran. Every generate method tests model
	 * first and falls back to sink.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {
		private final Model model;
		private final TripleSink sink;
		private final String iriBase;

		/**
		 * Model-backed form. sink stays null, so every generate call takes the model branch.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		/**
		 * Sink-backed form. model is null, so every generate call hands the sink to the Impl
		 * constructor. The sink is stored as given.
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtAnalysis given a
		 * Mint (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtAnalysisIri(DbtAnalysisIriParameters parameters, DbtAnalysisMint mint) {
			// The mint decides the shape of the IRI. This generator only contributes iriBase, so
			// the same parameters and mint under two generators see different bases.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtAnalysis with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtAnalysis
		 */
		public DbtAnalysis generateDbtAnalysis(DbtAnalysisIriParameters parameters, DbtAnalysisMint mint) {
			// The IRI is coined in whichever branch runs, so there is exactly one mint call per
			// generate call. The returned object is a new wrapper each time, even for an IRI
			// coined before.
			return this.model != null ? new DbtAnalysisImpl(this.model, coinDbtAnalysisIri(parameters, mint))
					: new DbtAnalysisImpl(this.sink, coinDbtAnalysisIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtAnalysis by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtAnalysisIri(String context, String objectId) {
			// The type slug is passed on both sides of the context. A different slug per type
			// means the same context and objectId under two types never reach coinIriFromHash as
			// identical arguments.
			return coinIriFromHash( this.iriBase, "dbt-analysis", context, "dbt-analysis", objectId);
		}

		/**
		 * Generates a new DbtAnalysis with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtAnalysis
		 */
		public DbtAnalysis generateDbtAnalysis(String context, String objectId) {
			// Repeating a call with the same context and objectId passes identical arguments to
			// coinIriFromHash. As long as that method depends only on its inputs, the object gets
			// the same IRI again rather than a new node.
			return this.model != null ? new DbtAnalysisImpl(this.model, coinDbtAnalysisIri(context, objectId))
					: new DbtAnalysisImpl(this.sink, coinDbtAnalysisIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtDimension given a
		 * Mint (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtDimensionIri(DbtDimensionIriParameters parameters, DbtDimensionMint mint) {
			// Delegates to the dimension mint with this generator's base. Any rule for the
			// parameters is the mint's.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtDimension with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtDimension
		 */
		public DbtDimension generateDbtDimension(DbtDimensionIriParameters parameters, DbtDimensionMint mint) {
			// Coins with the mint inside the chosen branch, then wraps the IRI for the model or
			// the sink.
			return this.model != null ? new DbtDimensionImpl(this.model, coinDbtDimensionIri(parameters, mint))
					: new DbtDimensionImpl(this.sink, coinDbtDimensionIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtDimension by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtDimensionIri(String context, String objectId) {
			// Slug "dbt-dimension" separates dimension IRIs from other types that share a context
			// and objectId.
			return coinIriFromHash( this.iriBase, "dbt-dimension", context, "dbt-dimension", objectId);
		}

		/**
		 * Generates a new DbtDimension with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtDimension
		 */
		public DbtDimension generateDbtDimension(String context, String objectId) {
			// Same arguments give the same coined IRI, so calling this twice addresses one
			// dimension.
			return this.model != null ? new DbtDimensionImpl(this.model, coinDbtDimensionIri(context, objectId))
					: new DbtDimensionImpl(this.sink, coinDbtDimensionIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtEntity given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtEntityIri(DbtEntityIriParameters parameters, DbtEntityMint mint) {
			// Delegates to the entity mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtEntity with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtEntity
		 */
		public DbtEntity generateDbtEntity(DbtEntityIriParameters parameters, DbtEntityMint mint) {
			// Wraps the mint-coined IRI for the model or the sink, whichever this generator holds.
			return this.model != null ? new DbtEntityImpl(this.model, coinDbtEntityIri(parameters, mint))
					: new DbtEntityImpl(this.sink, coinDbtEntityIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtEntity by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtEntityIri(String context, String objectId) {
			// Slug "dbt-entity" keeps entity IRIs apart from other types with the same context and
			// objectId.
			return coinIriFromHash( this.iriBase, "dbt-entity", context, "dbt-entity", objectId);
		}

		/**
		 * Generates a new DbtEntity with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtEntity
		 */
		public DbtEntity generateDbtEntity(String context, String objectId) {
			// Repeat calls with equal arguments address the same entity IRI.
			return this.model != null ? new DbtEntityImpl(this.model, coinDbtEntityIri(context, objectId))
					: new DbtEntityImpl(this.sink, coinDbtEntityIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtMeasure given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtMeasureIri(DbtMeasureIriParameters parameters, DbtMeasureMint mint) {
			// Delegates to the measure mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtMeasure with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtMeasure
		 */
		public DbtMeasure generateDbtMeasure(DbtMeasureIriParameters parameters, DbtMeasureMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtMeasureImpl(this.model, coinDbtMeasureIri(parameters, mint))
					: new DbtMeasureImpl(this.sink, coinDbtMeasureIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtMeasure by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtMeasureIri(String context, String objectId) {
			// Slug "dbt-measure" keeps measure IRIs apart from other types.
			return coinIriFromHash( this.iriBase, "dbt-measure", context, "dbt-measure", objectId);
		}

		/**
		 * Generates a new DbtMeasure with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtMeasure
		 */
		public DbtMeasure generateDbtMeasure(String context, String objectId) {
			// Repeat calls with equal arguments address the same measure IRI.
			return this.model != null ? new DbtMeasureImpl(this.model, coinDbtMeasureIri(context, objectId))
					: new DbtMeasureImpl(this.sink, coinDbtMeasureIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtModel given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtModelIri(DbtModelIriParameters parameters, DbtModelMint mint) {
			// Delegates to the model mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtModel with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtModel
		 */
		public DbtModel generateDbtModel(DbtModelIriParameters parameters, DbtModelMint mint) {
			// Here model is the Jena Model field, not the dbt model being created. The branch only
			// chooses the backing store.
			return this.model != null ? new DbtModelImpl(this.model, coinDbtModelIri(parameters, mint))
					: new DbtModelImpl(this.sink, coinDbtModelIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtModel by hashing the
		 * given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtModelIri(String context, String objectId) {
			// Slug "dbt-model" keeps these IRIs apart from the multi-word slugs of related types
			// such as "dbt-model-column".
			return coinIriFromHash( this.iriBase, "dbt-model", context, "dbt-model", objectId);
		}

		/**
		 * Generates a new DbtModel with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtModel
		 */
		public DbtModel generateDbtModel(String context, String objectId) {
			// Repeat calls with equal arguments address the same dbt model IRI.
			return this.model != null ? new DbtModelImpl(this.model, coinDbtModelIri(context, objectId))
					: new DbtModelImpl(this.sink, coinDbtModelIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtModelColumn given a
		 * Mint (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtModelColumnIri(DbtModelColumnIriParameters parameters, DbtModelColumnMint mint) {
			// Delegates to the model column mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtModelColumn with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtModelColumn
		 */
		public DbtModelColumn generateDbtModelColumn(DbtModelColumnIriParameters parameters, DbtModelColumnMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtModelColumnImpl(this.model, coinDbtModelColumnIri(parameters, mint))
					: new DbtModelColumnImpl(this.sink, coinDbtModelColumnIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtModelColumn by
		 * hashing the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtModelColumnIri(String context, String objectId) {
			// Slug "dbt-model-column". Only the objectId passed here distinguishes columns within
			// one context, so column ids must be unique within that context.
			return coinIriFromHash( this.iriBase, "dbt-model-column", context, "dbt-model-column", objectId);
		}

		/**
		 * Generates a new DbtModelColumn with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtModelColumn
		 */
		public DbtModelColumn generateDbtModelColumn(String context, String objectId) {
			// Repeat calls with equal arguments address the same column IRI.
			return this.model != null ? new DbtModelColumnImpl(this.model, coinDbtModelColumnIri(context, objectId))
					: new DbtModelColumnImpl(this.sink, coinDbtModelColumnIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtResource given a
		 * Mint (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtResourceIri(DbtResourceIriParameters parameters, DbtResourceMint mint) {
			// Delegates to the resource mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtResource with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtResource
		 */
		public DbtResource generateDbtResource(DbtResourceIriParameters parameters, DbtResourceMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtResourceImpl(this.model, coinDbtResourceIri(parameters, mint))
					: new DbtResourceImpl(this.sink, coinDbtResourceIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtResource by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtResourceIri(String context, String objectId) {
			// Slug "dbt-resource". A resource and, for example, a seed with the same context and
			// objectId are coined with different slugs.
			return coinIriFromHash( this.iriBase, "dbt-resource", context, "dbt-resource", objectId);
		}

		/**
		 * Generates a new DbtResource with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtResource
		 */
		public DbtResource generateDbtResource(String context, String objectId) {
			// Repeat calls with equal arguments address the same resource IRI.
			return this.model != null ? new DbtResourceImpl(this.model, coinDbtResourceIri(context, objectId))
					: new DbtResourceImpl(this.sink, coinDbtResourceIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSeed given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtSeedIri(DbtSeedIriParameters parameters, DbtSeedMint mint) {
			// Delegates to the seed mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtSeed with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtSeed
		 */
		public DbtSeed generateDbtSeed(DbtSeedIriParameters parameters, DbtSeedMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtSeedImpl(this.model, coinDbtSeedIri(parameters, mint))
					: new DbtSeedImpl(this.sink, coinDbtSeedIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSeed by hashing the
		 * given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtSeedIri(String context, String objectId) {
			// Slug "dbt-seed" keeps seed IRIs apart from other types.
			return coinIriFromHash( this.iriBase, "dbt-seed", context, "dbt-seed", objectId);
		}

		/**
		 * Generates a new DbtSeed with an IRI coined from the given context and object
		 * identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtSeed
		 */
		public DbtSeed generateDbtSeed(String context, String objectId) {
			// Repeat calls with equal arguments address the same seed IRI.
			return this.model != null ? new DbtSeedImpl(this.model, coinDbtSeedIri(context, objectId))
					: new DbtSeedImpl(this.sink, coinDbtSeedIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSemanticModel by
		 * hashing the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtSemanticModelIri(String context, String objectId) {
			// Semantic models have only this hash-based form in this class. There is no mint
			// overload, so their IRIs always follow the coinIriFromHash shape.
			return coinIriFromHash( this.iriBase, "dbt-semantic-model", context, "dbt-semantic-model", objectId);
		}

		/**
		 * Generates a new DbtSemanticModel with an IRI coined from the given context
		 * and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtSemanticModel
		 */
		public DbtSemanticModel generateDbtSemanticModel(String context, String objectId) {
			// Repeat calls with equal arguments address the same semantic model IRI.
			return this.model != null ? new DbtSemanticModelImpl(this.model, coinDbtSemanticModelIri(context, objectId))
					: new DbtSemanticModelImpl(this.sink, coinDbtSemanticModelIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSnapshot given a
		 * Mint (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtSnapshotIri(DbtSnapshotIriParameters parameters, DbtSnapshotMint mint) {
			// Delegates to the snapshot mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtSnapshot with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtSnapshot
		 */
		public DbtSnapshot generateDbtSnapshot(DbtSnapshotIriParameters parameters, DbtSnapshotMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtSnapshotImpl(this.model, coinDbtSnapshotIri(parameters, mint))
					: new DbtSnapshotImpl(this.sink, coinDbtSnapshotIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSnapshot by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtSnapshotIri(String context, String objectId) {
			// Slug "dbt-snapshot" keeps snapshot IRIs apart from other types.
			return coinIriFromHash( this.iriBase, "dbt-snapshot", context, "dbt-snapshot", objectId);
		}

		/**
		 * Generates a new DbtSnapshot with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtSnapshot
		 */
		public DbtSnapshot generateDbtSnapshot(String context, String objectId) {
			// Repeat calls with equal arguments address the same snapshot IRI.
			return this.model != null ? new DbtSnapshotImpl(this.model, coinDbtSnapshotIri(context, objectId))
					: new DbtSnapshotImpl(this.sink, coinDbtSnapshotIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSource given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtSourceIri(DbtSourceIriParameters parameters, DbtSourceMint mint) {
			// Delegates to the source mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtSource with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtSource
		 */
		public DbtSource generateDbtSource(DbtSourceIriParameters parameters, DbtSourceMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtSourceImpl(this.model, coinDbtSourceIri(parameters, mint))
					: new DbtSourceImpl(this.sink, coinDbtSourceIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtSource by hashing
		 * the given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtSourceIri(String context, String objectId) {
			// Slug "dbt-source" keeps source IRIs apart from other types.
			return coinIriFromHash( this.iriBase, "dbt-source", context, "dbt-source", objectId);
		}

		/**
		 * Generates a new DbtSource with an IRI coined from the given context and
		 * object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtSource
		 */
		public DbtSource generateDbtSource(String context, String objectId) {
			// Repeat calls with equal arguments address the same source IRI.
			return this.model != null ? new DbtSourceImpl(this.model, coinDbtSourceIri(context, objectId))
					: new DbtSourceImpl(this.sink, coinDbtSourceIri(context, objectId));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtTest given a Mint
		 * (configuration of an identifier factory) and a set of parameters that
		 * identify the object in its context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the IRI
		 */
		public String coinDbtTestIri(DbtTestIriParameters parameters, DbtTestMint mint) {
			// Delegates to the test mint with this generator's base.
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Generates a new DbtTest with an IRI given a Mint (configuration of an
		 * identifier factory) and a set of parameters that identify the object in its
		 * context.
		 *
		 * @param mint       a mint to identify the generator and configure its output
		 * @param parameters a set of parameters.
		 * @return the new DbtTest
		 */
		public DbtTest generateDbtTest(DbtTestIriParameters parameters, DbtTestMint mint) {
			// Wraps the mint-coined IRI for the model or the sink.
			return this.model != null ? new DbtTestImpl(this.model, coinDbtTestIri(parameters, mint))
					: new DbtTestImpl(this.sink, coinDbtTestIri(parameters, mint));
		}

		/**
		 * Generates a context-sensitive IRI for an instance of DbtTest by hashing the
		 * given context and object identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the IRI
		 */
		public String coinDbtTestIri(String context, String objectId) {
			// Slug "dbt-test" keeps test IRIs apart from other types.
			return coinIriFromHash( this.iriBase, "dbt-test", context, "dbt-test", objectId);
		}

		/**
		 * Generates a new DbtTest with an IRI coined from the given context and object
		 * identifier.
		 *
		 * @param context  context for the object
		 * @param objectId identifier unique in that context
		 * @return the new DbtTest
		 */
		public DbtTest generateDbtTest(String context, String objectId) {
			// Repeat calls with equal arguments address the same test IRI.
			return this.model != null ? new DbtTestImpl(this.model, coinDbtTestIri(context, objectId))
					: new DbtTestImpl(this.sink, coinDbtTestIri(context, objectId));
		}
	}
}
