/*
 * Defines the Jena terms of a MongoDB extension vocabulary, plus a generator that coins IRIs for
 * MongoDB entities and wraps each IRI in a typed object. Every class, property and individual IRI
 * is NS followed by a fixed local name. FieldTypeEnum maps text labels to the field-type
 * individuals. StatefulGenerator holds an IRI base and either a Jena Model or a TripleSink. Each
 * of its generate methods first coins the IRI through the matching coin overload, then builds the
 * entity's Impl on that IRI against whichever target it holds. Instances come only from the two
 * static factories, because the generator's constructors are package-private.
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
import org.garvora.mongodb.Mongodb;
import org.garvora.mongodb.MongodbCollection;
import org.garvora.mongodb.MongodbCollectionField;
import org.garvora.mongodb.MongodbCollectionFieldImpl;
import org.garvora.mongodb.MongodbCollectionFieldIriParameters;
import org.garvora.mongodb.MongodbCollectionFieldMint;
import org.garvora.mongodb.MongodbCollectionImpl;
import org.garvora.mongodb.MongodbCollectionIriParameters;
import org.garvora.mongodb.MongodbCollectionMint;
import org.garvora.mongodb.MongodbDatabase;
import org.garvora.mongodb.MongodbDatabaseImpl;
import org.garvora.mongodb.MongodbDatabaseIriParameters;
import org.garvora.mongodb.MongodbDatabaseMint;
import org.garvora.mongodb.MongodbImpl;
import org.garvora.mongodb.MongodbIndex;
import org.garvora.mongodb.MongodbIndexImpl;
import org.garvora.mongodb.MongodbIndexIriParameters;
import org.garvora.mongodb.MongodbIndexMint;
import org.garvora.mongodb.MongodbIriParameters;
import org.garvora.mongodb.MongodbMint;
import org.garvora.mongodb.MongodbSearchIndex;
import org.garvora.mongodb.MongodbSearchIndexImpl;
import org.garvora.mongodb.MongodbSearchIndexIriParameters;
import org.garvora.mongodb.MongodbSearchIndexMint;
import org.garvora.mongodb.MongodbView;
import org.garvora.mongodb.MongodbViewImpl;
import org.garvora.mongodb.MongodbViewIriParameters;
import org.garvora.mongodb.MongodbViewMint;
import org.garvora.sink.TripleSink;

/**
 * Has only static members and nested types, so it is used without instances. Every Jena term below
 * is created with ResourceFactory and so belongs to no Model until a statement using it is added
 * somewhere.
 */
public class MongoDbKosTerms {

	/**
	 * Namespace prefix for every term below, so changing it changes every IRI the constants
	 * produce. The "kos-mongodb" entry of CANONICAL_NS_MAP repeats the same string as a literal
	 * rather than referring to NS, so the two have to be edited together.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-mongodb/";

	/**
	 * Maps preferred prefixes to namespace IRIs, for example "xsd" to the XML Schema namespace.
	 * ImmutableMap keeps this insertion order when iterated and cannot be changed afterwards. Its
	 * builder throws at build() if the same prefix key is put twice, which would make class
	 * initialisation fail.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("kos-codegen", "https://open-kos.org/codegen/")
	.put("owl", "http://www.w3.org/2002/07/owl#")
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-mongodb", "https://open-kos.org/ext/kos-mongodb/")
	.put("xml", "http://www.w3.org/XML/1998/namespace")
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Class terms, each IRI being NS followed by the exact string in quotes. For example, Mongodb
	 * becomes NS followed by "Mongodb".
	 */
	public static final org.apache.jena.rdf.model.Resource Collectable = ResourceFactory.createResource(NS + "Collectable");
	public static final org.apache.jena.rdf.model.Resource FieldType = ResourceFactory.createResource(NS + "FieldType");
	public static final org.apache.jena.rdf.model.Resource Indexable = ResourceFactory.createResource(NS + "Indexable");
	public static final org.apache.jena.rdf.model.Resource Mongodb = ResourceFactory.createResource(NS + "Mongodb");
	public static final org.apache.jena.rdf.model.Resource MongodbCollection = ResourceFactory.createResource(NS + "MongodbCollection");
	public static final org.apache.jena.rdf.model.Resource MongodbCollectionField = ResourceFactory.createResource(NS + "MongodbCollectionField");
	public static final org.apache.jena.rdf.model.Resource MongodbDatabase = ResourceFactory.createResource(NS + "MongodbDatabase");
	public static final org.apache.jena.rdf.model.Resource MongodbIndex = ResourceFactory.createResource(NS + "MongodbIndex");
	public static final org.apache.jena.rdf.model.Resource MongodbSearchIndex = ResourceFactory.createResource(NS + "MongodbSearchIndex");
	public static final org.apache.jena.rdf.model.Resource MongodbView = ResourceFactory.createResource(NS + "MongodbView");

	/**
	 * Properties from containsCollection to hasSearchIndex. As with the classes, the IRI comes
	 * from the quoted string, not the Java field name, so renaming a field alone leaves the IRI
	 * unchanged while editing the string changes it.
	 */
	public static final org.apache.jena.rdf.model.Property containsCollection = ResourceFactory.createProperty(NS + "containsCollection");
	public static final org.apache.jena.rdf.model.Property containsView = ResourceFactory.createProperty(NS + "containsView");
	public static final org.apache.jena.rdf.model.Property hasDatabase = ResourceFactory.createProperty(NS + "hasDatabase");
	public static final org.apache.jena.rdf.model.Property hasField = ResourceFactory.createProperty(NS + "hasField");
	public static final org.apache.jena.rdf.model.Property hasFieldType = ResourceFactory.createProperty(NS + "hasFieldType");
	public static final org.apache.jena.rdf.model.Property hasIndex = ResourceFactory.createProperty(NS + "hasIndex");
	public static final org.apache.jena.rdf.model.Property hasNestedField = ResourceFactory.createProperty(NS + "hasNestedField");
	public static final org.apache.jena.rdf.model.Property hasSearchIndex = ResourceFactory.createProperty(NS + "hasSearchIndex");
	/**
	 * Further properties in alphabetical order of local name. Each quoted local name is used
	 * verbatim in the IRI, so its exact spelling decides which existing triples these constants
	 * match.
	 */
	public static final org.apache.jena.rdf.model.Property averageDatabaseObjectSize = ResourceFactory.createProperty(NS + "averageDatabaseObjectSize");
	public static final org.apache.jena.rdf.model.Property averageObjectSize = ResourceFactory.createProperty(NS + "averageObjectSize");
	public static final org.apache.jena.rdf.model.Property cappedCollectionMaximunSize = ResourceFactory.createProperty(NS + "cappedCollectionMaximunSize");
	public static final org.apache.jena.rdf.model.Property cappedDocumentsMaximumNumber = ResourceFactory.createProperty(NS + "cappedDocumentsMaximumNumber");
	public static final org.apache.jena.rdf.model.Property collectionFreeStorageSize = ResourceFactory.createProperty(NS + "collectionFreeStorageSize");
	public static final org.apache.jena.rdf.model.Property collectionSize = ResourceFactory.createProperty(NS + "collectionSize");
	public static final org.apache.jena.rdf.model.Property collectionStorageSize = ResourceFactory.createProperty(NS + "collectionStorageSize");
	public static final org.apache.jena.rdf.model.Property collectionTotalSize = ResourceFactory.createProperty(NS + "collectionTotalSize");
	public static final org.apache.jena.rdf.model.Property collectionsNumber = ResourceFactory.createProperty(NS + "collectionsNumber");
	public static final org.apache.jena.rdf.model.Property dataSize = ResourceFactory.createProperty(NS + "dataSize");
	public static final org.apache.jena.rdf.model.Property databaseIndexesNumber = ResourceFactory.createProperty(NS + "databaseIndexesNumber");
	public static final org.apache.jena.rdf.model.Property databaseIndexesSize = ResourceFactory.createProperty(NS + "databaseIndexesSize");
	public static final org.apache.jena.rdf.model.Property debug = ResourceFactory.createProperty(NS + "debug");
	public static final org.apache.jena.rdf.model.Property defaultLanguage = ResourceFactory.createProperty(NS + "defaultLanguage");
	public static final org.apache.jena.rdf.model.Property documentsCount = ResourceFactory.createProperty(NS + "documentsCount");
	public static final org.apache.jena.rdf.model.Property indexNumber = ResourceFactory.createProperty(NS + "indexNumber");
	public static final org.apache.jena.rdf.model.Property indexSize = ResourceFactory.createProperty(NS + "indexSize");
	public static final org.apache.jena.rdf.model.Property indexStatus = ResourceFactory.createProperty(NS + "indexStatus");
	public static final org.apache.jena.rdf.model.Property indexType = ResourceFactory.createProperty(NS + "indexType");
	public static final org.apache.jena.rdf.model.Property indexVersion = ResourceFactory.createProperty(NS + "indexVersion");
	public static final org.apache.jena.rdf.model.Property instanceVersion = ResourceFactory.createProperty(NS + "instanceVersion");
	public static final org.apache.jena.rdf.model.Property isCapped = ResourceFactory.createProperty(NS + "isCapped");
	public static final org.apache.jena.rdf.model.Property isDynamic = ResourceFactory.createProperty(NS + "isDynamic");
	public static final org.apache.jena.rdf.model.Property isQueryable = ResourceFactory.createProperty(NS + "isQueryable");
	public static final org.apache.jena.rdf.model.Property isUnique = ResourceFactory.createProperty(NS + "isUnique");
	public static final org.apache.jena.rdf.model.Property orphanDocumentsNumber = ResourceFactory.createProperty(NS + "orphanDocumentsNumber");
	public static final org.apache.jena.rdf.model.Property storageSize = ResourceFactory.createProperty(NS + "storageSize");
	public static final org.apache.jena.rdf.model.Property totalFreeStorageSize = ResourceFactory.createProperty(NS + "totalFreeStorageSize");
	public static final org.apache.jena.rdf.model.Property totalIndexSize = ResourceFactory.createProperty(NS + "totalIndexSize");
	public static final org.apache.jena.rdf.model.Property viewsNumber = ResourceFactory.createProperty(NS + "viewsNumber");

	/**
	 * Individuals for field types, one per FieldTypeEnum constant. FieldTypeEnum exposes the
	 * FieldType class beside them as TYPE_TERM.
	 */
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_ARRAY_LIST = ResourceFactory.createResource(NS + "FIELD_TYPE_ARRAY_LIST");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BINARY = ResourceFactory.createResource(NS + "FIELD_TYPE_BINARY");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BOOLEAN = ResourceFactory.createResource(NS + "FIELD_TYPE_BOOLEAN");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BSON_REGULAR_EXPRESSION = ResourceFactory.createResource(NS + "FIELD_TYPE_BSON_REGULAR_EXPRESSION");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BSON_TIMESTAMP = ResourceFactory.createResource(NS + "FIELD_TYPE_BSON_TIMESTAMP");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_CODE_WITH_SCOPE = ResourceFactory.createResource(NS + "FIELD_TYPE_CODE_WITH_SCOPE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DATE = ResourceFactory.createResource(NS + "FIELD_TYPE_DATE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DECIMAL128 = ResourceFactory.createResource(NS + "FIELD_TYPE_DECIMAL128");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DOCUMENT = ResourceFactory.createResource(NS + "FIELD_TYPE_DOCUMENT");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DOUBLE = ResourceFactory.createResource(NS + "FIELD_TYPE_DOUBLE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_INTEGER = ResourceFactory.createResource(NS + "FIELD_TYPE_INTEGER");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_LONG = ResourceFactory.createResource(NS + "FIELD_TYPE_LONG");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_MAX_KEY = ResourceFactory.createResource(NS + "FIELD_TYPE_MAX_KEY");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_MIN_KEY = ResourceFactory.createResource(NS + "FIELD_TYPE_MIN_KEY");
	/**
	 * The local name here is FIELD_TYPE_OBJECTID, with no underscore before ID, while the enum
	 * label for it is "object_id". Building this IRI by string from the label would therefore not
	 * reach this term; going through FieldTypeEnum.getTerm does.
	 */
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_OBJECTID = ResourceFactory.createResource(NS + "FIELD_TYPE_OBJECTID");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_STRING = ResourceFactory.createResource(NS + "FIELD_TYPE_STRING");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_UNDEFINED = ResourceFactory.createResource(NS + "FIELD_TYPE_UNDEFINED");


	/**
	 * Returns a generator whose entities are all built against this Jena Model.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Returns a generator whose entities go to a TripleSink instead of a Model. A generator never
	 * holds both, so pick the factory for the target you need.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}


	/**
	 * Pairs a text label with a field-type individual, in declaration order. Each constant's label
	 * is identical to its Java name, so lookup by label and Enum.valueOf by name accept the same
	 * strings. getTerm gives the RDF individual.
	 */
	public enum FieldTypeEnum implements KosTermEnum {

		array_list("array_list", FIELD_TYPE_ARRAY_LIST),
		binary("binary", FIELD_TYPE_BINARY),
		/**
		 * The label keeps the trailing underscore, so lookup("boolean") returns null and only
		 * lookup("boolean_") yields this constant. The same holds for double_ and long_.
		 */
		boolean_("boolean_", FIELD_TYPE_BOOLEAN),
		bson_regular_expression("bson_regular_expression", FIELD_TYPE_BSON_REGULAR_EXPRESSION),
		bson_timestamp("bson_timestamp", FIELD_TYPE_BSON_TIMESTAMP),
		code_with_scope("code_with_scope", FIELD_TYPE_CODE_WITH_SCOPE),
		date("date", FIELD_TYPE_DATE),
		decimal128("decimal128", FIELD_TYPE_DECIMAL128),
		document("document", FIELD_TYPE_DOCUMENT),
		double_("double_", FIELD_TYPE_DOUBLE),
		integer("integer", FIELD_TYPE_INTEGER),
		long_("long_", FIELD_TYPE_LONG),
		max_key("max_key", FIELD_TYPE_MAX_KEY),
		min_key("min_key", FIELD_TYPE_MIN_KEY),
		object_id("object_id", FIELD_TYPE_OBJECTID),
		string("string", FIELD_TYPE_STRING),
		undefined("undefined", FIELD_TYPE_UNDEFINED);

		private final String label;
		private final Resource term;

		/**
		 * Gives the FieldType class resource from the enum itself; it is shared by every constant.
		 */
		public static final Resource TYPE_TERM = FieldType;


		/**
		 * Enum constructors are implicitly private, so each label–term pair is fixed when the enum
		 * loads and never changes.
		 */
		private FieldTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the stored label rather than using Enum.toString, so printing a constant gives
		 * exactly the string lookup accepts. Here label and name coincide, but a constant whose
		 * label differed from its name would print the label.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Converts the argument with String.valueOf and returns the first constant whose label
		 * equals it, scanning in declaration order. The labels are distinct, so at most one can
		 * match. Non-string inputs are compared through their toString, and null becomes "null",
		 * which matches nothing. Any unmatched value returns null rather than throwing, so callers
		 * must check the result. Each call builds a fresh EnumSet and stream and scans linearly
		 * over the seventeen constants.
		 */
		public static FieldTypeEnum lookup(Object value) {
			return EnumSet.allOf(FieldTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst()
				.orElse(null);
		}

	}


	/**
	 * Coins IRIs under iriBase and wraps them in entity objects for seven kinds: Mongodb,
	 * database, collection, collection field, index, search index and view. Each kind has up to
	 * three coin/generate pairs. One delegates to a caller-supplied mint with an IriParameters
	 * object. One takes a context, subContext and single id. Every kind except Mongodb also has
	 * one taking the chain of names that places the entity in its cluster and database. Each
	 * generate method calls the coin overload with the same arguments, so its entity's IRI is
	 * whatever that coin call returns.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * The constructors set exactly one of model and sink and leave the other null. Every
		 * generate method tests model first and otherwise uses sink, so one generator always
		 * writes to the single target chosen at construction.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * Prefix passed unchanged to every mint and to every coinIriFromHash call; it is not
		 * validated or normalised here.
		 */
		private final String iriBase;

		/**
		 * Package-private; code outside this package uses statefulGenerator(Model, String).
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		/**
		 * Package-private counterpart for sinks; code outside this package uses
		 * statefulGenerator(TripleSink, String).
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}



		/**
		 * Hands IRI creation entirely to the mint, passing the stored iriBase and the parameters
		 * as given. This generator adds nothing of its own to the result.
		 */
		public String coinMongodbIri(MongodbIriParameters parameters, MongodbMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Chooses the Model-backed constructor when model is set and the sink-backed one
		 * otherwise. The IRI is coined only inside the branch that runs, so the mint is called
		 * once per generate call.
		 */
		public Mongodb generateMongodb(MongodbIriParameters parameters, MongodbMint mint) {
			return model != null
				? new MongodbImpl(model, coinMongodbIri(parameters, mint))
				: new MongodbImpl(sink, coinMongodbIri(parameters, mint));
		}

		/**
		 * Passes to the base class's coinIriFromHash: iriBase, the kind tag "mongodb", context and
		 * subContext, the tag again, and finally the id. The tag and the argument order are part
		 * of the input, so changing either changes the IRIs produced for existing data.
		 */
		public String coinMongodbIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb", context, subContext, "mongodb", id);
		}

		public Mongodb generateMongodb(String context, String subContext, String id) {
			return model != null
				? new MongodbImpl(model, coinMongodbIri(context, subContext, id))
				: new MongodbImpl(sink, coinMongodbIri(context, subContext, id));
		}

		/**
		 * Name-based variant. After the same tag, context, subContext and repeated tag, it appends
		 * clusterName, databaseName and collectionName in that order. Swapping two names changes
		 * the argument list, so database "a" with collection "b" is not the same input as database
		 * "b" with collection "a".
		 */
		public String coinMongodbCollectionIri(String context, String subContext, String clusterName, String databaseName, String collectionName) {
			return coinIriFromHash(iriBase, "mongodb-collection",
				context, subContext,
				"mongodb-collection", clusterName, databaseName, collectionName);
		}

		/**
		 * Takes the same five arguments as the coin overload above, and the entity's IRI is
		 * exactly what that call returns for them.
		 */
		public MongodbCollection generateMongodbCollection(String context, String subContext, String clusterName, String databaseName, String collectionName) {
			return model != null
				? new MongodbCollectionImpl(model, coinMongodbCollectionIri(context, subContext, clusterName, databaseName, collectionName))
				: new MongodbCollectionImpl(sink, coinMongodbCollectionIri(context, subContext, clusterName, databaseName, collectionName));
		}

		/**
		 * Delegates to the collection mint with iriBase, in the same way as the Mongodb mint
		 * overload.
		 */
		public String coinMongodbCollectionIri(MongodbCollectionIriParameters parameters, MongodbCollectionMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbCollection generateMongodbCollection(MongodbCollectionIriParameters parameters, MongodbCollectionMint mint) {
			return model != null
				? new MongodbCollectionImpl(model, coinMongodbCollectionIri(parameters, mint))
				: new MongodbCollectionImpl(sink, coinMongodbCollectionIri(parameters, mint));
		}

		/**
		 * Id-based variant: passes a single id where the name-based overload passes cluster,
		 * database and collection names, with the same "mongodb-collection" tag in both places.
		 */
		public String coinMongodbCollectionIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-collection", context, subContext, "mongodb-collection", id);
		}

		public MongodbCollection generateMongodbCollection(String context, String subContext, String id) {
			return model != null
				? new MongodbCollectionImpl(model, coinMongodbCollectionIri(context, subContext, id))
				: new MongodbCollectionImpl(sink, coinMongodbCollectionIri(context, subContext, id));
		}

		/**
		 * Extends the collection's name chain with fieldName. For cluster c, database d,
		 * collection k and field f, the inputs after the tags are c, d, k, f, so the same field
		 * name in another collection gives a different list.
		 */
		public String coinMongodbCollectionFieldIri(String context, String subContext, String clusterName, String databaseName, String collectionName, String fieldName) {
			return coinIriFromHash(iriBase, "mongodb-collection-field",
				context, subContext,
				"mongodb-collection-field", clusterName, databaseName, collectionName, fieldName);
		}

		public MongodbCollectionField generateMongodbCollectionField(String context, String subContext, String clusterName, String databaseName, String collectionName, String fieldName) {
			return model != null
				? new MongodbCollectionFieldImpl(model, coinMongodbCollectionFieldIri(context, subContext, clusterName, databaseName, collectionName, fieldName))
				: new MongodbCollectionFieldImpl(sink, coinMongodbCollectionFieldIri(context, subContext, clusterName, databaseName, collectionName, fieldName));
		}

		public String coinMongodbCollectionFieldIri(MongodbCollectionFieldIriParameters parameters, MongodbCollectionFieldMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbCollectionField generateMongodbCollectionField(MongodbCollectionFieldIriParameters parameters, MongodbCollectionFieldMint mint) {
			return model != null
				? new MongodbCollectionFieldImpl(model, coinMongodbCollectionFieldIri(parameters, mint))
				: new MongodbCollectionFieldImpl(sink, coinMongodbCollectionFieldIri(parameters, mint));
		}

		/**
		 * Id-based field variant, tagged "mongodb-collection-field" in both positions.
		 */
		public String coinMongodbCollectionFieldIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-collection-field", context, subContext, "mongodb-collection-field", id);
		}

		public MongodbCollectionField generateMongodbCollectionField(String context, String subContext, String id) {
			return model != null
				? new MongodbCollectionFieldImpl(model, coinMongodbCollectionFieldIri(context, subContext, id))
				: new MongodbCollectionFieldImpl(sink, coinMongodbCollectionFieldIri(context, subContext, id));
		}

		/**
		 * Database IRIs take only clusterName and databaseName after the tags, the shortest name
		 * chain of any kind here.
		 */
		public String coinMongodbDatabaseIri(String context, String subContext, String clusterName, String databaseName) {
			return coinIriFromHash(iriBase, "mongodb-database",
				context, subContext,
				"mongodb-database", clusterName, databaseName);
		}

		public MongodbDatabase generateMongodbDatabase(String context, String subContext, String clusterName, String databaseName) {
			return model != null
				? new MongodbDatabaseImpl(model, coinMongodbDatabaseIri(context, subContext, clusterName, databaseName))
				: new MongodbDatabaseImpl(sink, coinMongodbDatabaseIri(context, subContext, clusterName, databaseName));
		}

		public String coinMongodbDatabaseIri(MongodbDatabaseIriParameters parameters, MongodbDatabaseMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbDatabase generateMongodbDatabase(MongodbDatabaseIriParameters parameters, MongodbDatabaseMint mint) {
			return model != null
				? new MongodbDatabaseImpl(model, coinMongodbDatabaseIri(parameters, mint))
				: new MongodbDatabaseImpl(sink, coinMongodbDatabaseIri(parameters, mint));
		}

		public String coinMongodbDatabaseIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-database", context, subContext, "mongodb-database", id);
		}

		public MongodbDatabase generateMongodbDatabase(String context, String subContext, String id) {
			return model != null
				? new MongodbDatabaseImpl(model, coinMongodbDatabaseIri(context, subContext, id))
				: new MongodbDatabaseImpl(sink, coinMongodbDatabaseIri(context, subContext, id));
		}

		/**
		 * Index IRIs use the collection's name chain plus indexName, under their own
		 * "mongodb-index" tag. An index and a field with identical names in the same collection
		 * therefore give coinIriFromHash different inputs.
		 */
		public String coinMongodbIndexIri(String context, String subContext, String clusterName, String databaseName, String collectionName, String indexName) {
			return coinIriFromHash(iriBase, "mongodb-index",
				context, subContext,
				"mongodb-index", clusterName, databaseName, collectionName, indexName);
		}

		public MongodbIndex generateMongodbIndex(String context, String subContext, String clusterName, String databaseName, String collectionName, String indexName) {
			return model != null
				? new MongodbIndexImpl(model, coinMongodbIndexIri(context, subContext, clusterName, databaseName, collectionName, indexName))
				: new MongodbIndexImpl(sink, coinMongodbIndexIri(context, subContext, clusterName, databaseName, collectionName, indexName));
		}

		public String coinMongodbIndexIri(MongodbIndexIriParameters parameters, MongodbIndexMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbIndex generateMongodbIndex(MongodbIndexIriParameters parameters, MongodbIndexMint mint) {
			return model != null
				? new MongodbIndexImpl(model, coinMongodbIndexIri(parameters, mint))
				: new MongodbIndexImpl(sink, coinMongodbIndexIri(parameters, mint));
		}

		public String coinMongodbIndexIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-index", context, subContext, "mongodb-index", id);
		}

		public MongodbIndex generateMongodbIndex(String context, String subContext, String id) {
			return model != null
				? new MongodbIndexImpl(model, coinMongodbIndexIri(context, subContext, id))
				: new MongodbIndexImpl(sink, coinMongodbIndexIri(context, subContext, id));
		}

		/**
		 * Same shape as the index overload, but with searchIndexName and the
		 * "mongodb-search-index" tag. The different tag keeps search indexes apart from ordinary
		 * indexes of the same name.
		 */
		public String coinMongodbSearchIndexIri(String context, String subContext, String clusterName, String databaseName, String collectionName, String searchIndexName) {
			return coinIriFromHash(iriBase, "mongodb-search-index",
				context, subContext,
				"mongodb-search-index", clusterName, databaseName, collectionName, searchIndexName);
		}

		public MongodbSearchIndex generateMongodbSearchIndex(String context, String subContext, String clusterName, String databaseName, String collectionName, String searchIndexName) {
			return model != null
				? new MongodbSearchIndexImpl(model, coinMongodbSearchIndexIri(context, subContext, clusterName, databaseName, collectionName, searchIndexName))
				: new MongodbSearchIndexImpl(sink, coinMongodbSearchIndexIri(context, subContext, clusterName, databaseName, collectionName, searchIndexName));
		}

		public String coinMongodbSearchIndexIri(MongodbSearchIndexIriParameters parameters, MongodbSearchIndexMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbSearchIndex generateMongodbSearchIndex(MongodbSearchIndexIriParameters parameters, MongodbSearchIndexMint mint) {
			return model != null
				? new MongodbSearchIndexImpl(model, coinMongodbSearchIndexIri(parameters, mint))
				: new MongodbSearchIndexImpl(sink, coinMongodbSearchIndexIri(parameters, mint));
		}

		public String coinMongodbSearchIndexIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-search-index", context, subContext, "mongodb-search-index", id);
		}

		public MongodbSearchIndex generateMongodbSearchIndex(String context, String subContext, String id) {
			return model != null
				? new MongodbSearchIndexImpl(model, coinMongodbSearchIndexIri(context, subContext, id))
				: new MongodbSearchIndexImpl(sink, coinMongodbSearchIndexIri(context, subContext, id));
		}

		/**
		 * A view sits directly under a database, so its chain is clusterName, databaseName,
		 * viewName, with no collection name.
		 */
		public String coinMongodbViewIri(String context, String subContext, String clusterName, String databaseName, String viewName) {
			return coinIriFromHash(iriBase, "mongodb-view",
				context, subContext,
				"mongodb-view", clusterName, databaseName, viewName);
		}

		public MongodbView generateMongodbView(String context, String subContext, String clusterName, String databaseName, String viewName) {
			return model != null
				? new MongodbViewImpl(model, coinMongodbViewIri(context, subContext, clusterName, databaseName, viewName))
				: new MongodbViewImpl(sink, coinMongodbViewIri(context, subContext, clusterName, databaseName, viewName));
		}

		/**
		 * Mint-based view variant, delegating with iriBase like the other mint overloads.
		 */
		public String coinMongodbViewIri(MongodbViewIriParameters parameters, MongodbViewMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public MongodbView generateMongodbView(MongodbViewIriParameters parameters, MongodbViewMint mint) {
			return model != null
				? new MongodbViewImpl(model, coinMongodbViewIri(parameters, mint))
				: new MongodbViewImpl(sink, coinMongodbViewIri(parameters, mint));
		}

		public String coinMongodbViewIri(String context, String subContext, String id) {
			return coinIriFromHash(iriBase, "mongodb-view", context, subContext, "mongodb-view", id);
		}

		/**
		 * Like every other generate method, this checks model before sink on each call, so
		 * entities always go to the one target fixed when the generator was built.
		 */
		public MongodbView generateMongodbView(String context, String subContext, String id) {
			return model != null
				? new MongodbViewImpl(model, coinMongodbViewIri(context, subContext, id))
				: new MongodbViewImpl(sink, coinMongodbViewIri(context, subContext, id));
		}


	}


}
