/*
 * Declares the object-schema extension vocabulary as model-independent Jena terms, including three
 * schema-language individuals, and a generator for object schema entities. A generator created by
 * statefulGenerator keeps a model and an IRI base. coinObjectSchemaIri only asks the mint for an
 * IRI from that base. generateObjectSchema goes through that same coining step and wraps the
 * result in an entity bound to the model.
 */
package org.garvora;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.object_schema.ObjectSchema;
import org.garvora.object_schema.ObjectSchemaImpl;
import org.garvora.object_schema.ObjectSchemaIriParameters;
import org.garvora.object_schema.ObjectSchemaMint;

/**
 * Vocabulary terms for the kos-object-schema namespace (schemas, their fields and field types, the
 * schema languages) and a generator that coins object schema IRIs.
 */
public class ObjectSchemaKosTerms {

	public static final String NS = "https://open-kos.org/ext/kos-object-schema/";

	public static final org.apache.jena.rdf.model.Resource ObjectSchema = ResourceFactory.createResource(NS + "ObjectSchema");
	public static final org.apache.jena.rdf.model.Resource ObjectSchemaField = ResourceFactory.createResource(NS + "ObjectSchemaField");
	public static final org.apache.jena.rdf.model.Resource ObjectSchemaFieldType = ResourceFactory.createResource(NS + "ObjectSchemaFieldType");
	public static final org.apache.jena.rdf.model.Resource ReferenceIdentifiedSchemaStructure = ResourceFactory.createResource(NS + "ReferenceIdentifiedSchemaStructure");

	public static final org.apache.jena.rdf.model.Property anchor = ResourceFactory.createProperty(NS + "anchor");
	public static final org.apache.jena.rdf.model.Property hasObjectSchemaType = ResourceFactory.createProperty(NS + "hasObjectSchemaType");
	public static final org.apache.jena.rdf.model.Property logicalType = ResourceFactory.createProperty(NS + "logicalType");
	/**
	 * Has the same local name as MarquezKosTerms.namespace but lives under a different NS, so the
	 * two IRIs differ. Importing the wrong class silently writes the other vocabulary's term.
	 */
	public static final org.apache.jena.rdf.model.Property namespace = ResourceFactory.createProperty(NS + "namespace");
	public static final org.apache.jena.rdf.model.Property path = ResourceFactory.createProperty(NS + "path");
	public static final org.apache.jena.rdf.model.Property refersTo = ResourceFactory.createProperty(NS + "refersTo");
	public static final org.apache.jena.rdf.model.Property sourceText = ResourceFactory.createProperty(NS + "sourceText");
	public static final org.apache.jena.rdf.model.Property stringReference = ResourceFactory.createProperty(NS + "stringReference");

	/**
	 * The schema languages an object schema is written in.
	 */
	public static final org.apache.jena.rdf.model.Resource OBJECT_SCHEMA_TYPE_AVRO = ResourceFactory.createResource(NS + "OBJECT_SCHEMA_TYPE_AVRO");
	/**
	 * Together with the Avro constant above, these form the three schema-language individuals.
	 */
	public static final org.apache.jena.rdf.model.Resource OBJECT_SCHEMA_TYPE_JSON_SCHEMA = ResourceFactory.createResource(NS + "OBJECT_SCHEMA_TYPE_JSON_SCHEMA");
	public static final org.apache.jena.rdf.model.Resource OBJECT_SCHEMA_TYPE_PROTOBUF = ResourceFactory.createResource(NS + "OBJECT_SCHEMA_TYPE_PROTOBUF");

	/**
	 * The generator's constructor is package-private, so code outside this package must use this
	 * factory.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		private final Model model;
		private final String iriBase;

		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * Lets callers get an IRI without creating a wrapper. generateObjectSchema calls it, so
		 * both paths share one coining step.
		 */
		public String coinObjectSchemaIri(ObjectSchemaIriParameters parameters, ObjectSchemaMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Coining happens first, so if the mint fails, no wrapper is built on the model.
		 */
		public ObjectSchema generateObjectSchema(ObjectSchemaIriParameters parameters, ObjectSchemaMint mint) {
			return new ObjectSchemaImpl(model, coinObjectSchemaIri(parameters, mint));
		}
	}
}
