package org.garvora.object_schema;

import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A schema that constrains the structure of objects, such as an Avro, JSON or Protobuf schema.
 */
public interface ObjectSchema extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

  /**
   * Sets the schema language, one of the ObjectSchemaKosTerms.OBJECT_SCHEMA_TYPE_* individuals.
   */
  default ObjectSchema hasObjectSchemaType(org.apache.jena.rdf.model.Resource reference) {
    return (ObjectSchema) setReference(ObjectSchemaKosTerms.hasObjectSchemaType, reference);
  }

  /**
   * Sets the text of the schema as written in its language.
   */
  default ObjectSchema sourceText(String literal) {
    return (ObjectSchema) setLiteral(ObjectSchemaKosTerms.sourceText, literal);
  }
}
