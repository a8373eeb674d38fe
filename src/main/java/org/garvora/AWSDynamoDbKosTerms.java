/*
 * Defines the fixed IRIs of a DynamoDB vocabulary as Jena resources and properties, enums that
 * pair a text label with one of those individual IRIs, and a generator that mints instance IRIs
 * and wraps them in typed objects. A caller first gets a StatefulGenerator from one of the two
 * statefulGenerator factories, binding it to either a Jena Model or a TripleSink plus an IRI base.
 * Each coin method turns inputs into an IRI string, either through a caller-supplied mint or
 * through the inherited coinIriFromHash. The matching generate method wraps that string in an Impl
 * object aimed at whichever target the generator holds.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws_dynamodb.DynamoDBStream;
import org.garvora.aws_dynamodb.DynamoDBStreamImpl;
import org.garvora.aws_dynamodb.DynamoDBStreamIriParameters;
import org.garvora.aws_dynamodb.DynamoDBStreamMint;
import org.garvora.aws_dynamodb.DynamoDBTable;
import org.garvora.aws_dynamodb.DynamoDBTableImpl;
import org.garvora.aws_dynamodb.DynamoDBTableIriParameters;
import org.garvora.aws_dynamodb.DynamoDBTableMint;
import org.garvora.aws_dynamodb.GlobalSecondaryIndex;
import org.garvora.aws_dynamodb.GlobalSecondaryIndexImpl;
import org.garvora.aws_dynamodb.GlobalSecondaryIndexIriParameters;
import org.garvora.aws_dynamodb.GlobalSecondaryIndexMint;
import org.garvora.aws_dynamodb.LocalSecondaryIndex;
import org.garvora.aws_dynamodb.LocalSecondaryIndexImpl;
import org.garvora.aws_dynamodb.LocalSecondaryIndexIriParameters;
import org.garvora.aws_dynamodb.LocalSecondaryIndexMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * ontology: https://open-kos.org/ext/kos-aws-dynamodb/ Amazon DynamoDB.
 */
public class AWSDynamoDbKosTerms {

	/**
	 * Every term below is built by appending a local name straight onto this string with no
	 * separator, so it must keep its trailing slash; changing it moves every IRI in this class at
	 * once.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-aws-dynamodb/";

	/**
	 * Maps short prefixes to namespace IRIs; Guava's ImmutableMap keeps insertion order, rejects
	 * later puts, and build() throws IllegalArgumentException if a prefix is added twice. The
	 * kos-aws-dynamodb entry repeats the NS literal instead of referencing NS, so the two must be
	 * edited together.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
			.put("kos-aws", "https://open-kos.org/ext/kos-aws/").put("kos-codegen", "https://open-kos.org/codegen/")
			.put("owl", "http://www.w3.org/2002/07/owl#").put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
			.put("xml", "http://www.w3.org/XML/1998/namespace").put("xsd", "http://www.w3.org/2001/XMLSchema#")
			.put("kos-aws-dynamodb", "https://open-kos.org/ext/kos-aws-dynamodb/")
			.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").put("prov", "http://www.w3.org/ns/prov#")
			.put("kos", "https://open-kos.org/schema/").build();

	/**
	 * Class terms, in alphabetical order; ResourceFactory builds them without any Model, so they
	 * act only as shared identifiers and are never added to a graph here.
	 */
	public static final Resource AttributeDefinition = ResourceFactory
			.createResource(NS + "AttributeDefinition");

	public static final Resource AttributeType = ResourceFactory
			.createResource(NS + "AttributeType");

	public static final Resource DynamoDB = ResourceFactory
			.createResource(NS + "DynamoDB");

	public static final Resource DynamoDBResource = ResourceFactory
			.createResource(NS + "DynamoDBResource");

	public static final Resource DynamoDBStream = ResourceFactory
			.createResource(NS + "DynamoDBStream");

	public static final Resource DynamoDBTable = ResourceFactory
			.createResource(NS + "DynamoDBTable");

	public static final Resource GlobalSecondaryIndex = ResourceFactory
			.createResource(NS + "GlobalSecondaryIndex");

	public static final Resource GlobalSecondaryIndexStatus = ResourceFactory
			.createResource(NS + "GlobalSecondaryIndexStatus");

	public static final Resource LocalSecondaryIndex = ResourceFactory
			.createResource(NS + "LocalSecondaryIndex");

	public static final Resource PartitionKey = ResourceFactory
			.createResource(NS + "PartitionKey");

	public static final Resource Partitionable = ResourceFactory
			.createResource(NS + "Partitionable");

	public static final Resource ProvisionedThroughput = ResourceFactory
			.createResource(NS + "ProvisionedThroughput");

	public static final Resource SecondaryIndex = ResourceFactory
			.createResource(NS + "SecondaryIndex");

	public static final Resource SortKey = ResourceFactory
			.createResource(NS + "SortKey");

	public static final Resource Sortable = ResourceFactory
			.createResource(NS + "Sortable");

	public static final Resource StreamStatus = ResourceFactory
			.createResource(NS + "StreamStatus");

	public static final Resource StreamViewType = ResourceFactory
			.createResource(NS + "StreamViewType");

	public static final Resource TableClass = ResourceFactory
			.createResource(NS + "TableClass");

	public static final Resource TableStatus = ResourceFactory
			.createResource(NS + "TableStatus");

	/**
	 * Relationship properties, sorted alphabetically; like the resources above they are model-free
	 * and only name predicates.
	 */
	public static final Property associatedWithTableClass = ResourceFactory
			.createProperty(NS + "associatedWithTableClass");

	public static final Property capturesDataModificationOf = ResourceFactory
			.createProperty(NS + "capturesDataModificationOf");

	public static final Property containsTable = ResourceFactory
			.createProperty(NS + "containsTable");

	public static final Property currentStateOfGlobalSecondaryIndex = ResourceFactory
			.createProperty(NS + "currentStateOfGlobalSecondaryIndex");

	public static final Property currentStateOfStream = ResourceFactory
			.createProperty(NS + "currentStateOfStream");

	public static final Property currentStateOfTable = ResourceFactory
			.createProperty(NS + "currentStateOfTable");

	public static final Property hasDataType = ResourceFactory
			.createProperty(NS + "hasDataType");

	public static final Property hasGlobalSecondaryIndex = ResourceFactory
			.createProperty(NS + "hasGlobalSecondaryIndex");

	public static final Property hasKeySchemaAttribute = ResourceFactory
			.createProperty(NS + "hasKeySchemaAttribute");

	public static final Property hasLocalSecondaryIndex = ResourceFactory
			.createProperty(NS + "hasLocalSecondaryIndex");

	public static final Property hasProvisionedThroughput = ResourceFactory
			.createProperty(NS + "hasProvisionedThroughput");

	public static final Property hasRecordFormat = ResourceFactory
			.createProperty(NS + "hasRecordFormat");

	public static final Property partitionedBy = ResourceFactory
			.createProperty(NS + "partitionedBy");

	public static final Property sortsBy = ResourceFactory
			.createProperty(NS + "sortsBy");

	/**
	 * A second alphabetical run of properties starts here, kept apart from the relationship
	 * properties above.
	 */
	public static final Property deletionProtectionEnabled = ResourceFactory
			.createProperty(NS + "deletionProtectionEnabled");

	public static final Property indexItemCount = ResourceFactory
			.createProperty(NS + "indexItemCount");

	public static final Property indexSize = ResourceFactory
			.createProperty(NS + "indexSize");

	public static final Property lastDecreaseDateTime = ResourceFactory
			.createProperty(NS + "lastDecreaseDateTime");

	public static final Property lastIncreaseDateTime = ResourceFactory
			.createProperty(NS + "lastIncreaseDateTime");

	public static final Property numberOfDecreasesToday = ResourceFactory
			.createProperty(NS + "numberOfDecreasesToday");

	public static final Property readCapacityUnits = ResourceFactory
			.createProperty(NS + "readCapacityUnits");

	public static final Property tableItemCount = ResourceFactory
			.createProperty(NS + "tableItemCount");

	public static final Property tableSize = ResourceFactory
			.createProperty(NS + "tableSize");

	public static final Property writeCapacityUnits = ResourceFactory
			.createProperty(NS + "writeCapacityUnits");

	/**
	 * Named individuals, each used as the term of exactly one enum constant further down; renaming
	 * one here requires renaming the matching local name in that enum's constructor argument as
	 * well.
	 */
	public static final Resource ATTRIBUTE_TYPE_BINARY = ResourceFactory
			.createResource(NS + "ATTRIBUTE_TYPE_BINARY");

	public static final Resource ATTRIBUTE_TYPE_NUMBER = ResourceFactory
			.createResource(NS + "ATTRIBUTE_TYPE_NUMBER");

	public static final Resource ATTRIBUTE_TYPE_STRING = ResourceFactory
			.createResource(NS + "ATTRIBUTE_TYPE_STRING");

	public static final Resource GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE = ResourceFactory
			.createResource(NS + "GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE");

	public static final Resource GLOBAL_SECONDARY_INDEX_STATUS_CREATING = ResourceFactory
			.createResource(NS + "GLOBAL_SECONDARY_INDEX_STATUS_CREATING");

	public static final Resource GLOBAL_SECONDARY_INDEX_STATUS_DELETING = ResourceFactory
			.createResource(NS + "GLOBAL_SECONDARY_INDEX_STATUS_DELETING");

	public static final Resource GLOBAL_SECONDARY_INDEX_STATUS_UPDATING = ResourceFactory
			.createResource(NS + "GLOBAL_SECONDARY_INDEX_STATUS_UPDATING");

	public static final Resource STREAM_STATUS_DISABLED = ResourceFactory
			.createResource(NS + "STREAM_STATUS_DISABLED");

	public static final Resource STREAM_STATUS_DISABLING = ResourceFactory
			.createResource(NS + "STREAM_STATUS_DISABLING");

	public static final Resource STREAM_STATUS_ENABLED = ResourceFactory
			.createResource(NS + "STREAM_STATUS_ENABLED");

	public static final Resource STREAM_STATUS_ENABLING = ResourceFactory
			.createResource(NS + "STREAM_STATUS_ENABLING");

	public static final Resource STREAM_VIEW_TYPE_KEYS_ONLY = ResourceFactory
			.createResource(NS + "STREAM_VIEW_TYPE_KEYS_ONLY");

	public static final Resource STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE = ResourceFactory
			.createResource(NS + "STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE");

	public static final Resource STREAM_VIEW_TYPE_NEW_IMAGE = ResourceFactory
			.createResource(NS + "STREAM_VIEW_TYPE_NEW_IMAGE");

	public static final Resource STREAM_VIEW_TYPE_OLD_IMAGE = ResourceFactory
			.createResource(NS + "STREAM_VIEW_TYPE_OLD_IMAGE");

	public static final Resource TABLE_CLASS_STANDARD = ResourceFactory
			.createResource(NS + "TABLE_CLASS_STANDARD");

	public static final Resource TABLE_CLASS_STANDARD_INFREQUENT_ACCESS = ResourceFactory
			.createResource(NS + "TABLE_CLASS_STANDARD_INFREQUENT_ACCESS");

	public static final Resource TABLE_STATUS_ACTIVE = ResourceFactory
			.createResource(NS + "TABLE_STATUS_ACTIVE");

	public static final Resource TABLE_STATUS_ARCHIVED = ResourceFactory
			.createResource(NS + "TABLE_STATUS_ARCHIVED");

	public static final Resource TABLE_STATUS_ARCHIVING = ResourceFactory
			.createResource(NS + "TABLE_STATUS_ARCHIVING");

	public static final Resource TABLE_STATUS_CREATING = ResourceFactory
			.createResource(NS + "TABLE_STATUS_CREATING");

	public static final Resource TABLE_STATUS_DELETING = ResourceFactory
			.createResource(NS + "TABLE_STATUS_DELETING");

	public static final Resource TABLE_STATUS_INACCESSIBLE_ENCRYPTION_CREDENTIALS = ResourceFactory
			.createResource(NS + "TABLE_STATUS_INACCESSIBLE_ENCRYPTION_CREDENTIALS");

	public static final Resource TABLE_STATUS_UPDATING = ResourceFactory
			.createResource(NS + "TABLE_STATUS_UPDATING");

	/**
	 * Create a new instantiating {@link StatefulGenerator} instance.
	 *
	 * @param model the Jena {@link Model} to instantiate into
	 * @param iriBase
	 *            a base IRI for this instantiation
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		// The returned generator keeps this model and a null sink, so every object it generates is
		// built against the model.
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Create a new instantiating {@link StatefulGenerator} instance.
	 *
	 * @param sink
	 *            the {@link TripleSink} to instantiate into
	 * @param iriBase
	 *            a base IRI for this instantiation
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		// The returned generator keeps this sink and a null model, so its generate methods take
		// the sink branch.
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Links the three attribute-type individuals to Java constants; TYPE_TERM names their shared
	 * class, and each constant's label equals its own name.
	 */
	public static enum AttributeTypeEnum implements KosTermEnum {
		/**
		 * An attribute of type Binary
		 */
		binary("binary", ATTRIBUTE_TYPE_BINARY),
	
		/**
		 * An attribute of type Number.
		 */
		number("number", ATTRIBUTE_TYPE_NUMBER),
	
		/**
		 * An attribute of type String.
		 */
		string("string", ATTRIBUTE_TYPE_STRING);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = AttributeType;
	
		/**
		 * Returned by toString and compared by lookup, so it doubles as the serialised form of the
		 * constant.
		 */
		private final String label;
		private final Resource term;
	
		private AttributeTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * Gives the vocabulary individual for this constant, for example ATTRIBUTE_TYPE_NUMBER for
		 * number.
		 */
		public Resource getTerm() {
			return term;
		}

		public String toString() {
			return label;
		}

		/**
		 * Converts the argument with String.valueOf and scans the constants in declaration order
		 * for an exact, case-sensitive label match. lookup("number") returns number,
		 * lookup("Number") returns null, and lookup(null) compares the text "null" and also
		 * returns null; a constant passed in matches through its toString.
		 */
		public static AttributeTypeEnum lookup(Object value) {
			return EnumSet.allOf(AttributeTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}
	
	/**
	 * Maps the four index states to their individuals, using the same label, term and lookup
	 * pattern as the other enums in this class.
	 */
	public static enum GlobalSecondaryIndexStatusEnum implements KosTermEnum {
		/**
		 * The index is ready for use.
		 */
		active("active", GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE),
	
		/**
		 * Applies only to creating global secondary indexes. This indicates that an
		 * index is being built in the background from an existing table with
		 * provisioned throughput capacity. The index is not online and cannot be used.
		 */
		creating("creating", GLOBAL_SECONDARY_INDEX_STATUS_CREATING),
	
		/**
		 * The index is being deleted.
		 */
		deleting("deleting", GLOBAL_SECONDARY_INDEX_STATUS_DELETING),
	
		/**
		 * The index is being updated.
		 */
		updating("updating", GLOBAL_SECONDARY_INDEX_STATUS_UPDATING);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = GlobalSecondaryIndexStatus;
	
		/**
		 * Labels overlap with TableStatusEnum (active, creating, deleting, updating), so the text
		 * alone does not show which enum produced it.
		 */
		private final String label;
		private final Resource term;
	
		private GlobalSecondaryIndexStatusEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
		
		public String toString() {
			return label;
		}

		/**
		 * Because the match is on text, lookup(TableStatusEnum.active) returns active here; any
		 * value whose string form is not one of the four labels gives null.
		 */
		public static GlobalSecondaryIndexStatusEnum lookup(Object value) {
			return EnumSet.allOf(GlobalSecondaryIndexStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}
	
	/**
	 * Four stream states; the label is always the lowercase constant name, so name() and
	 * toString() return the same text.
	 */
	public static enum StreamStatusEnum implements KosTermEnum {
		/**
		 * The stream is disabled.
		 */
		disabled("disabled", STREAM_STATUS_DISABLED),
	
		/**
		 * The stream is being disabled.
		 */
		disabling("disabling", STREAM_STATUS_DISABLING),
	
		/**
		 * The stream is enabled.
		 */
		enabled("enabled", STREAM_STATUS_ENABLED),
	
		/**
		 * The stream is being enabled.
		 */
		enabling("enabling", STREAM_STATUS_ENABLING);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = StreamStatus;
	
		/**
		 * Read by toString and lookup; all labels are distinct, so at most one constant can match.
		 */
		private final String label;
		private final Resource term;
	
		private StreamStatusEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
		
		public String toString() {
			return label;
		}

		/**
		 * Linear scan over EnumSet.allOf on every call; with four constants the cost is small, and
		 * a miss returns null rather than throwing.
		 */
		public static StreamStatusEnum lookup(Object value) {
			return EnumSet.allOf(StreamStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}
	
	/**
	 * Labels keep underscores exactly as written, so text such as "new and old image" or
	 * "NEW_AND_OLD_IMAGE" does not resolve through lookup.
	 */
	public static enum StreamViewTypeEnum implements KosTermEnum {
		/**
		 * Only the key attributes of the updated item are written to the stream.
		 */
		keys_only("keys_only", STREAM_VIEW_TYPE_KEYS_ONLY),
	
		/**
		 * Both the new and the old item images of the item are written to the stream.
		 */
		new_and_old_image("new_and_old_image", STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE),
	
		/**
		 * The entire item, as it appears after it was modified, is written to the
		 * stream.
		 */
		new_image("new_image", STREAM_VIEW_TYPE_NEW_IMAGE),
	
		/**
		 * The entire item, as it appeared before it was modified, is written to the
		 * stream.
		 */
		old_image("old_image", STREAM_VIEW_TYPE_OLD_IMAGE);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = StreamViewType;
	
		/**
		 * Same text that toString returns, for example "new_and_old_image" for the second
		 * constant.
		 */
		private final String label;
		private final Resource term;
	
		private StreamViewTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
		
		public String toString() {
			return label;
		}

		/**
		 * Example: lookup("keys_only") stringifies to "keys_only", matches the first constant, and
		 * returns keys_only; lookup("keys-only") finds no label and returns null.
		 */
		public static StreamViewTypeEnum lookup(Object value) {
			return EnumSet.allOf(StreamViewTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}
	
	/**
	 * Two table classes; the longer label must be passed to lookup in full, underscores included.
	 */
	public static enum TableClassEnum implements KosTermEnum {
		/**
		 * Default table class, for most workloads
		 */
		standard("standard", TABLE_CLASS_STANDARD),
	
		/**
		 * Cost optimized table class, for tables where storage costs dominate the
		 * overall cost of the table
		 */
		standard_infrequent_access("standard_infrequent_access", TABLE_CLASS_STANDARD_INFREQUENT_ACCESS);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = TableClass;
	
		/**
		 * Compared with String.equals in lookup, so surrounding whitespace in the input causes a
		 * miss.
		 */
		private final String label;
		private final Resource term;
	
		private TableClassEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
		
		public String toString() {
			return label;
		}
	
		/**
		 * Returns standard only for the exact text "standard"; "standard_infrequent_access" is a
		 * different label, so lookup cannot confuse the two despite the shared prefix.
		 */
		public static TableClassEnum lookup(Object value) {
			return EnumSet.allOf(TableClassEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}

	}
	
	/**
	 * Seven table states, each tied to one TABLE_STATUS_ individual; the
	 * inaccessible_encryption_credentials constant wraps its arguments across two lines but
	 * follows the same pattern.
	 */
	public static enum TableStatusEnum implements KosTermEnum {
		/**
		 * The table is ready for use.
		 */
		active("active", TABLE_STATUS_ACTIVE),
	
		/**
		 * The table has been archived.
		 */
		archived("archived", TABLE_STATUS_ARCHIVED),
	
		/**
		 * The table is being archived.
		 */
		archiving("archiving", TABLE_STATUS_ARCHIVING),
	
		/**
		 * A request to create a dynamodb table was made but the resource is not yet
		 * available
		 */
		creating("creating", TABLE_STATUS_CREATING),
	
		/**
		 * The table is being deleted
		 */
		deleting("deleting", TABLE_STATUS_DELETING),
	
		/**
		 * The AWS KMS customer master key (CMK) used to encrypt the table is
		 * inaccessible. Table operations may fail due to failure to use the AWS KMS CMK.
		 * If table data was archived, the table can only be restored after the CMK used
		 * during the archival operation is accessible to DynamoDB.
		 */
		inaccessible_encryption_credentials("inaccessible_encryption_credentials",
				TABLE_STATUS_INACCESSIBLE_ENCRYPTION_CREDENTIALS),
	
		/**
		 * The table is being updated.
		 */
		updating("updating", TABLE_STATUS_UPDATING);
	
		/** vocabulary type resources */
		static public final Resource TYPE_TERM = TableStatus;
	
		/**
		 * The label equals the constant name, so serialised values round-trip through lookup.
		 */
		private final String label;
		private final Resource term;
	
		private TableStatusEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
		
		public String toString() {
			return label;
		}

		/**
		 * Scans the seven constants in declaration order and returns the first exact label match,
		 * or null when none matches or when the input is null.
		 */
		public static TableStatusEnum lookup(Object value) {
			return EnumSet.allOf(TableStatusEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}
	}

	/**
	 * A {@link KosOntologyGeneratorBase} that instantiates individuals using stateful internal assets.
	 */
	static public class StatefulGenerator extends KosOntologyGeneratorBase {
		
		/**
		 * Each constructor sets one of model and sink and nulls the other; the generate methods
		 * choose their target only by testing whether model is non-null.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * Passed unchanged as the first argument to every mint and to coinIriFromHash, so every
		 * IRI this generator coins starts from the same base input.
		 */
		private final String iriBase;

		/**
		 * Package-private; outside code obtains a generator through the static statefulGenerator
		 * factories.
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
		 * The mint alone decides the IRI shape; this method only supplies the stored base and
		 * returns the mint's string unchanged.
		 */
		public String coinDynamoDBStreamIri(DynamoDBStreamIriParameters parameters, DynamoDBStreamMint mint) {
			return mint.coinIri(this.iriBase, parameters);
		}

		/**
		 * The ternary evaluates just one branch, so the mint is called once per generated object,
		 * and the Impl is bound to the model when one is present, otherwise to the sink.
		 */
		public DynamoDBStream generateDynamoDBStream(DynamoDBStreamIriParameters parameters, DynamoDBStreamMint mint) {
			return model != null ? new DynamoDBStreamImpl(model, coinDynamoDBStreamIri(parameters, mint))
					: new DynamoDBStreamImpl(sink, coinDynamoDBStreamIri(parameters, mint));
		}

		/**
		 * The type token "dynamodbStream" goes in as both the second and fifth arguments, with
		 * context, subContext and resourceId in between; changing a token or the argument order
		 * changes what coinIriFromHash receives.
		 */
		public String coinDynamoDBStreamIri(String context, String subContext, String resourceId) {
			return coinIriFromHash(this.iriBase, "dynamodbStream", context, subContext, "dynamodbStream", resourceId);
		}

		/**
		 * Coins through the hash path above and then wraps the IRI in a DynamoDBStreamImpl for the
		 * model or sink held by this generator.
		 */
		public DynamoDBStream generateDynamoDBStream(String context, String subContext, String resourceId) {
			return model != null ? new DynamoDBStreamImpl(model, coinDynamoDBStreamIri(context, subContext, resourceId))
					: new DynamoDBStreamImpl(sink, coinDynamoDBStreamIri(context, subContext, resourceId));
		}

		/**
		 * Delegates to the table mint with the stored base; no checks are made on the parameters
		 * here.
		 */
		public String coinDynamoDBTableIri(DynamoDBTableIriParameters parameters, DynamoDBTableMint mint) {
			return mint.coinIri(this.iriBase, parameters);
		}

		/**
		 * The IRI is coined inside whichever branch runs, so only one coin call happens for each
		 * table object created.
		 */
		public DynamoDBTable generateDynamoDBTable(DynamoDBTableIriParameters parameters, DynamoDBTableMint mint) {
			return model != null ? new DynamoDBTableImpl(model, coinDynamoDBTableIri(parameters, mint))
					: new DynamoDBTableImpl(sink, coinDynamoDBTableIri(parameters, mint));
		}

		/**
		 * Uses the token "dynamodbTable" in both slots; a stream and a table given the same three
		 * strings still reach coinIriFromHash with different inputs because of this token.
		 */
		public String coinDynamoDBTableIri(String context, String subContext, String resourceId) {
			return coinIriFromHash(this.iriBase, "dynamodbTable", context, subContext, "dynamodbTable", resourceId);
		}

		/**
		 * Pairs the hash-based table IRI with a DynamoDBTableImpl bound to the model when present,
		 * otherwise to the sink.
		 */
		public DynamoDBTable generateDynamoDBTable(String context, String subContext, String resourceId) {
			return model != null ? new DynamoDBTableImpl(model, coinDynamoDBTableIri(context, subContext, resourceId))
					: new DynamoDBTableImpl(sink, coinDynamoDBTableIri(context, subContext, resourceId));
		}

		/**
		 * The index mint receives the stored base together with the parameters and returns the
		 * final string.
		 */
		public String coinGlobalSecondaryIndexIri(GlobalSecondaryIndexIriParameters parameters,
				GlobalSecondaryIndexMint mint) {
			return mint.coinIri(this.iriBase, parameters);
		}

		/**
		 * Same branch rule as the other generate methods: a non-null model wins, otherwise the
		 * sink is used.
		 */
		public GlobalSecondaryIndex generateGlobalSecondaryIndex(GlobalSecondaryIndexIriParameters parameters,
				GlobalSecondaryIndexMint mint) {
			return model != null ? new GlobalSecondaryIndexImpl(model, coinGlobalSecondaryIndexIri(parameters, mint))
					: new GlobalSecondaryIndexImpl(sink, coinGlobalSecondaryIndexIri(parameters, mint));
		}

		/**
		 * Passes "globalSecondaryIndex" twice, so these IRIs get different hash input from local
		 * indexes even when context, subContext and resourceId match.
		 */
		public String coinGlobalSecondaryIndexIri(String context, String subContext, String resourceId) {
			return coinIriFromHash(this.iriBase, "globalSecondaryIndex", context, subContext, "globalSecondaryIndex",
					resourceId);
		}

		/**
		 * The branch is split across lines, but each side still coins the IRI once before building
		 * the Impl.
		 */
		public GlobalSecondaryIndex generateGlobalSecondaryIndex(String context, String subContext, String resourceId) {
			return model != null
					? new GlobalSecondaryIndexImpl(model, coinGlobalSecondaryIndexIri(context, subContext, resourceId))
					: new GlobalSecondaryIndexImpl(sink, coinGlobalSecondaryIndexIri(context, subContext, resourceId));
		}

		/**
		 * Delegates to the local index mint with the stored base; any validation depends on the
		 * mint.
		 */
		public String coinLocalSecondaryIndexIri(LocalSecondaryIndexIriParameters parameters,
				LocalSecondaryIndexMint mint) {
			return mint.coinIri(this.iriBase, parameters);
		}

		/**
		 * Builds a LocalSecondaryIndexImpl on the model if one is held, otherwise on the sink,
		 * with the IRI coined just once.
		 */
		public LocalSecondaryIndex generateLocalSecondaryIndex(LocalSecondaryIndexIriParameters parameters,
				LocalSecondaryIndexMint mint) {
			return model != null ? new LocalSecondaryIndexImpl(model, coinLocalSecondaryIndexIri(parameters, mint))
					: new LocalSecondaryIndexImpl(sink, coinLocalSecondaryIndexIri(parameters, mint));
		}

		/**
		 * Uses the token "localSecondaryIndex" in both slots, keeping these inputs apart from the
		 * global index variant.
		 */
		public String coinLocalSecondaryIndexIri(String context, String subContext, String resourceId) {
			return coinIriFromHash(this.iriBase, "localSecondaryIndex", context, subContext, "localSecondaryIndex",
					resourceId);
		}

		/**
		 * Last hash-based generator; it follows the same pattern of coining once and then binding
		 * the new object to the model or the sink.
		 */
		public LocalSecondaryIndex generateLocalSecondaryIndex(String context, String subContext, String resourceId) {
			return model != null
					? new LocalSecondaryIndexImpl(model, coinLocalSecondaryIndexIri(context, subContext, resourceId))
					: new LocalSecondaryIndexImpl(sink, coinLocalSecondaryIndexIri(context, subContext, resourceId));
		}
	}
}
