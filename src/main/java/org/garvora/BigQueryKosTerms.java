/*
 * Declares the kos-bigquery vocabulary as Jena classes, properties and value terms built from NS,
 * plus a prefix-to-namespace map, and a nested generator that turns identifying values into IRIs
 * and wraps each one in an entity implementation. The static factories choose the generator's
 * output target, a Jena Model or a TripleSink. Each generate method first coins an IRI and then
 * constructs the matching Impl on whichever target is set. The IRI comes from a caller-supplied
 * mint given iriBase, or for projects and datasets from the inherited coinIriFromHash with a fixed
 * type qualifier. All generator fields are final, so an instance keeps no changing state.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryDatasetImpl;
import org.garvora.bigquery.BigqueryDatasetIriParameters;
import org.garvora.bigquery.BigqueryDatasetMint;
import org.garvora.bigquery.BigqueryLabel;
import org.garvora.bigquery.BigqueryLabelImpl;
import org.garvora.bigquery.BigqueryLabelInstance;
import org.garvora.bigquery.BigqueryLabelInstanceImpl;
import org.garvora.bigquery.BigqueryLabelInstanceIriParameters;
import org.garvora.bigquery.BigqueryLabelInstanceMint;
import org.garvora.bigquery.BigqueryLabelIriParameters;
import org.garvora.bigquery.BigqueryLabelMint;
import org.garvora.bigquery.BigqueryPolicyTag;
import org.garvora.bigquery.BigqueryPolicyTagImpl;
import org.garvora.bigquery.BigqueryPolicyTagIriParameters;
import org.garvora.bigquery.BigqueryPolicyTagMint;
import org.garvora.bigquery.BigqueryPolicyTaxonomy;
import org.garvora.bigquery.BigqueryPolicyTaxonomyImpl;
import org.garvora.bigquery.BigqueryPolicyTaxonomyIriParameters;
import org.garvora.bigquery.BigqueryPolicyTaxonomyMint;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryProjectImpl;
import org.garvora.bigquery.BigqueryProjectIriParameters;
import org.garvora.bigquery.BigqueryProjectMint;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.bigquery.BigqueryTableImpl;
import org.garvora.bigquery.BigqueryTableIriParameters;
import org.garvora.bigquery.BigqueryTableMint;
import org.garvora.bigquery.BigqueryView;
import org.garvora.bigquery.BigqueryViewImpl;
import org.garvora.bigquery.BigqueryViewIriParameters;
import org.garvora.bigquery.BigqueryViewMint;
import org.garvora.sink.TripleSink;

/**
 * Vocabulary constants for the kos-bigquery namespace, and a generator that coins IRIs and wraps
 * them in BigQuery entity objects.
 */
public class BigQueryKosTerms {

	/**
	 * Every term below is this string plus a local name, so changing it moves all their IRIs at
	 * once; the same value is also registered under the kos-bigquery prefix.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-bigquery/";

	/**
	 * Maps seven prefixes to namespace IRIs. Guava's builder keeps insertion order, and build()
	 * throws on a repeated key, so adding a prefix twice would make the static initialiser fail
	 * and the class would not load.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("owl", "http://www.w3.org/2002/07/owl#")
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-bigquery", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Class terms. ResourceFactory creates them without a model, so they can be shared as
	 * constants and used as objects in statements on any model or sink.
	 */
	public static final org.apache.jena.rdf.model.Resource BigqueryDataset = ResourceFactory.createResource(NS + "BigqueryDataset");
	public static final org.apache.jena.rdf.model.Resource BigqueryLabel = ResourceFactory.createResource(NS + "BigqueryLabel");
	public static final org.apache.jena.rdf.model.Resource BigqueryLabelInstance = ResourceFactory.createResource(NS + "BigqueryLabelInstance");
	public static final org.apache.jena.rdf.model.Resource BigqueryPolicyTag = ResourceFactory.createResource(NS + "BigqueryPolicyTag");
	public static final org.apache.jena.rdf.model.Resource BigqueryPolicyTaxonomy = ResourceFactory.createResource(NS + "BigqueryPolicyTaxonomy");
	public static final org.apache.jena.rdf.model.Resource BigqueryProject = ResourceFactory.createResource(NS + "BigqueryProject");
	public static final org.apache.jena.rdf.model.Resource BigqueryTable = ResourceFactory.createResource(NS + "BigqueryTable");
	public static final org.apache.jena.rdf.model.Resource BigqueryView = ResourceFactory.createResource(NS + "BigqueryView");

	/**
	 * Property terms, also model-free; each IRI is NS plus the field name exactly as written, e.g.
	 * NS followed by belongsToTaxonomy.
	 */
	public static final org.apache.jena.rdf.model.Property belongsToTaxonomy = ResourceFactory.createProperty(NS + "belongsToTaxonomy");
	public static final org.apache.jena.rdf.model.Property clusteredOn = ResourceFactory.createProperty(NS + "clusteredOn");
	public static final org.apache.jena.rdf.model.Property datasetName = ResourceFactory.createProperty(NS + "datasetName");
	public static final org.apache.jena.rdf.model.Property defaultPartitionExpiration = ResourceFactory.createProperty(NS + "defaultPartitionExpiration");
	public static final org.apache.jena.rdf.model.Property defaultTableExpiration = ResourceFactory.createProperty(NS + "defaultTableExpiration");
	public static final org.apache.jena.rdf.model.Property defaultTableLifetime = ResourceFactory.createProperty(NS + "defaultTableLifetime");
	public static final org.apache.jena.rdf.model.Property derivedFrom = ResourceFactory.createProperty(NS + "derivedFrom");
	public static final org.apache.jena.rdf.model.Property forLabel = ResourceFactory.createProperty(NS + "forLabel");
	public static final org.apache.jena.rdf.model.Property hasDataset = ResourceFactory.createProperty(NS + "hasDataset");
	public static final org.apache.jena.rdf.model.Property hasPartitionType = ResourceFactory.createProperty(NS + "hasPartitionType");
	public static final org.apache.jena.rdf.model.Property hasPolicyTag = ResourceFactory.createProperty(NS + "hasPolicyTag");
	public static final org.apache.jena.rdf.model.Property hasTableType = ResourceFactory.createProperty(NS + "hasTableType");
	public static final org.apache.jena.rdf.model.Property hasTimePartitionType = ResourceFactory.createProperty(NS + "hasTimePartitionType");
	public static final org.apache.jena.rdf.model.Property labelValue = ResourceFactory.createProperty(NS + "labelValue");
	public static final org.apache.jena.rdf.model.Property labelsObject = ResourceFactory.createProperty(NS + "labelsObject");
	public static final org.apache.jena.rdf.model.Property location = ResourceFactory.createProperty(NS + "location");
	public static final org.apache.jena.rdf.model.Property parentPolicyTag = ResourceFactory.createProperty(NS + "parentPolicyTag");
	public static final org.apache.jena.rdf.model.Property partitionExpiration = ResourceFactory.createProperty(NS + "partitionExpiration");
	public static final org.apache.jena.rdf.model.Property partitionedOn = ResourceFactory.createProperty(NS + "partitionedOn");
	public static final org.apache.jena.rdf.model.Property rangePartitionEnd = ResourceFactory.createProperty(NS + "rangePartitionEnd");
	public static final org.apache.jena.rdf.model.Property rangePartitionInterval = ResourceFactory.createProperty(NS + "rangePartitionInterval");
	public static final org.apache.jena.rdf.model.Property rangePartitionStart = ResourceFactory.createProperty(NS + "rangePartitionStart");
	public static final org.apache.jena.rdf.model.Property requiresPartitionFilter = ResourceFactory.createProperty(NS + "requiresPartitionFilter");

	/**
	 * Value terms named after their constants, e.g. NS followed by TABLE_TYPE. They are plain
	 * resources rather than constants of a KosTermEnum, twelve in all.
	 */
	public static final org.apache.jena.rdf.model.Resource EXTERNAL_TABLE_TYPE = ResourceFactory.createResource(NS + "EXTERNAL_TABLE_TYPE");
	public static final org.apache.jena.rdf.model.Resource MATERIALIZED_VIEW_TYPE = ResourceFactory.createResource(NS + "MATERIALIZED_VIEW_TYPE");
	public static final org.apache.jena.rdf.model.Resource MODEL_TABLE_TYPE = ResourceFactory.createResource(NS + "MODEL_TABLE_TYPE");
	public static final org.apache.jena.rdf.model.Resource SNAPSHOT_TYPE = ResourceFactory.createResource(NS + "SNAPSHOT_TYPE");
	public static final org.apache.jena.rdf.model.Resource TABLE_TYPE = ResourceFactory.createResource(NS + "TABLE_TYPE");
	public static final org.apache.jena.rdf.model.Resource VIEW_TYPE = ResourceFactory.createResource(NS + "VIEW_TYPE");
	public static final org.apache.jena.rdf.model.Resource RANGE_PARTITION_TYPE = ResourceFactory.createResource(NS + "RANGE_PARTITION_TYPE");
	public static final org.apache.jena.rdf.model.Resource TIME_PARTITION_TYPE = ResourceFactory.createResource(NS + "TIME_PARTITION_TYPE");
	public static final org.apache.jena.rdf.model.Resource HOUR_PARTITION_TIME_TYPE = ResourceFactory.createResource(NS + "HOUR_PARTITION_TIME_TYPE");
	public static final org.apache.jena.rdf.model.Resource DAY_PARTITION_TIME_TYPE = ResourceFactory.createResource(NS + "DAY_PARTITION_TIME_TYPE");
	public static final org.apache.jena.rdf.model.Resource MONTH_PARTITION_TIME_TYPE = ResourceFactory.createResource(NS + "MONTH_PARTITION_TIME_TYPE");
	public static final org.apache.jena.rdf.model.Resource YEAR_PARTITION_TIME_TYPE = ResourceFactory.createResource(NS + "YEAR_PARTITION_TIME_TYPE");

	/**
	 * Builds a fresh generator on each call, so two calls with the same model give separate
	 * generators that write to that one model.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * In the generator built here, model stays null, which sends every generate call to the
	 * sink-based constructors.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Builds wrappers on the model when one is given, otherwise on the sink.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * When built with a non-null target, exactly one of model and sink is set. The generate
		 * methods test model first, so the sink is used only when model is null.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * Base handed unchanged to every mint and to coinIriFromHash; nothing reassigns it after
		 * construction.
		 */
		private final String iriBase;

		/**
		 * Package-private, so code outside the package obtains generators only through the two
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
		 * The mint alone decides how parameters become an IRI, and the generator contributes only
		 * iriBase. Using a different mint therefore changes project IRIs without any change to
		 * this class.
		 */
		public String coinBigqueryProjectIri(BigqueryProjectIriParameters parameters, BigqueryProjectMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Coins the IRI in whichever branch runs, so the mint is called once per generate call.
		 * The Impl is then built on the model if present, otherwise on the sink.
		 */
		public BigqueryProject generateBigqueryProject(BigqueryProjectIriParameters parameters, BigqueryProjectMint mint) {
			return model != null
				? new BigqueryProjectImpl(model, coinBigqueryProjectIri(parameters, mint))
				: new BigqueryProjectImpl(sink, coinBigqueryProjectIri(parameters, mint));
		}

		/**
		 * Coins the same IRI as the default BigqueryProjectMint for these parameters.
		 */
		public String coinBigqueryProjectIri(String projectName) {
			// Hands iriBase, the project type qualifier and the name to the inherited
			// coinIriFromHash. For the Javadoc to stay true, the qualifier and argument order must
			// match what the default mint uses.
			return coinIriFromHash(iriBase, BigqueryProjectIriParameters.TYPE_QUALIFIER, projectName);
		}

		/**
		 * Serves callers that hold only a project name, with no parameters object or mint needed.
		 * The target is chosen exactly as in the mint-based overload.
		 */
		public BigqueryProject generateBigqueryProject(String projectName) {
			return model != null
				? new BigqueryProjectImpl(model, coinBigqueryProjectIri(projectName))
				: new BigqueryProjectImpl(sink, coinBigqueryProjectIri(projectName));
		}

		/**
		 * Same delegation as for projects: the mint receives iriBase and the dataset parameters
		 * and returns the IRI unchanged.
		 */
		public String coinBigqueryDatasetIri(BigqueryDatasetIriParameters parameters, BigqueryDatasetMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * The target choice matches every other generate method: model first, sink otherwise.
		 */
		public BigqueryDataset generateBigqueryDataset(BigqueryDatasetIriParameters parameters, BigqueryDatasetMint mint) {
			return model != null
				? new BigqueryDatasetImpl(model, coinBigqueryDatasetIri(parameters, mint))
				: new BigqueryDatasetImpl(sink, coinBigqueryDatasetIri(parameters, mint));
		}

		/**
		 * Coins the same IRI as the default BigqueryDatasetMint for these parameters.
		 */
		public String coinBigqueryDatasetIri(String projectName, String datasetId) {
			// The project name precedes the dataset id, so the same id under two projects reaches
			// coinIriFromHash as different inputs, e.g. (p1, sales) versus (p2, sales).
			return coinIriFromHash(iriBase, BigqueryDatasetIriParameters.TYPE_QUALIFIER, projectName, datasetId);
		}

		/**
		 * String-based counterpart of the mint overload; both end in a BigqueryDatasetImpl on the
		 * same target.
		 */
		public BigqueryDataset generateBigqueryDataset(String projectName, String datasetId) {
			return model != null
				? new BigqueryDatasetImpl(model, coinBigqueryDatasetIri(projectName, datasetId))
				: new BigqueryDatasetImpl(sink, coinBigqueryDatasetIri(projectName, datasetId));
		}

		/**
		 * Tables, views, labels, label instances, policy tags and taxonomies have only this
		 * mint-based form here; none has a string overload coined through coinIriFromHash.
		 */
		public String coinBigqueryTableIri(BigqueryTableIriParameters parameters, BigqueryTableMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Builds a BigqueryTableImpl for the minted IRI on the model or, when none is set, on the
		 * sink.
		 */
		public BigqueryTable generateBigqueryTable(BigqueryTableIriParameters parameters, BigqueryTableMint mint) {
			return model != null
				? new BigqueryTableImpl(model, coinBigqueryTableIri(parameters, mint))
				: new BigqueryTableImpl(sink, coinBigqueryTableIri(parameters, mint));
		}

		/**
		 * Views get their own mint and parameter types, separate from tables, so each kind can be
		 * coined its own way.
		 */
		public String coinBigqueryViewIri(BigqueryViewIriParameters parameters, BigqueryViewMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Same two-way target choice; the returned view wraps the freshly coined IRI.
		 */
		public BigqueryView generateBigqueryView(BigqueryViewIriParameters parameters, BigqueryViewMint mint) {
			return model != null
				? new BigqueryViewImpl(model, coinBigqueryViewIri(parameters, mint))
				: new BigqueryViewImpl(sink, coinBigqueryViewIri(parameters, mint));
		}

		/**
		 * The label mint receives only iriBase and the label parameters.
		 */
		public String coinBigqueryLabelIri(BigqueryLabelIriParameters parameters, BigqueryLabelMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Returns a label wrapper on whichever target the generator was built with.
		 */
		public BigqueryLabel generateBigqueryLabel(BigqueryLabelIriParameters parameters, BigqueryLabelMint mint) {
			return model != null
				? new BigqueryLabelImpl(model, coinBigqueryLabelIri(parameters, mint))
				: new BigqueryLabelImpl(sink, coinBigqueryLabelIri(parameters, mint));
		}

		/**
		 * Label instances are coined separately from labels, through their own parameters and
		 * mint.
		 */
		public String coinBigqueryLabelInstanceIri(BigqueryLabelInstanceIriParameters parameters, BigqueryLabelInstanceMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Builds the label-instance Impl on the model when set, else on the sink.
		 */
		public BigqueryLabelInstance generateBigqueryLabelInstance(BigqueryLabelInstanceIriParameters parameters, BigqueryLabelInstanceMint mint) {
			return model != null
				? new BigqueryLabelInstanceImpl(model, coinBigqueryLabelInstanceIri(parameters, mint))
				: new BigqueryLabelInstanceImpl(sink, coinBigqueryLabelInstanceIri(parameters, mint));
		}

		/**
		 * Policy tag IRIs come entirely from the supplied mint plus iriBase.
		 */
		public String coinBigqueryPolicyTagIri(BigqueryPolicyTagIriParameters parameters, BigqueryPolicyTagMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Same pattern: coin once, then wrap on the chosen target.
		 */
		public BigqueryPolicyTag generateBigqueryPolicyTag(BigqueryPolicyTagIriParameters parameters, BigqueryPolicyTagMint mint) {
			return model != null
				? new BigqueryPolicyTagImpl(model, coinBigqueryPolicyTagIri(parameters, mint))
				: new BigqueryPolicyTagImpl(sink, coinBigqueryPolicyTagIri(parameters, mint));
		}

		/**
		 * Taxonomy IRIs, like the rest, are whatever the mint returns for iriBase and these
		 * parameters.
		 */
		public String coinBigqueryPolicyTaxonomyIri(BigqueryPolicyTaxonomyIriParameters parameters, BigqueryPolicyTaxonomyMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Last generate method; like the others, it creates no statements itself and only
		 * constructs the Impl for the IRI.
		 */
		public BigqueryPolicyTaxonomy generateBigqueryPolicyTaxonomy(BigqueryPolicyTaxonomyIriParameters parameters, BigqueryPolicyTaxonomyMint mint) {
			return model != null
				? new BigqueryPolicyTaxonomyImpl(model, coinBigqueryPolicyTaxonomyIri(parameters, mint))
				: new BigqueryPolicyTaxonomyImpl(sink, coinBigqueryPolicyTaxonomyIri(parameters, mint));
		}

	}
}
