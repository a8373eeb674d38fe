/*
 * Builds an RDF resource typed as an object-schema field type, writing to a Jena Model or a
 * TripleSink. validate() checks that the logical type and namespace values are xsd:string.
 */
package org.garvora.object_schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ObjectSchemaFieldTypeImpl extends KosStatefulResourceGenerator.Impl implements ObjectSchemaFieldType {

  public ObjectSchemaFieldTypeImpl(Model model, String iri) {
    super(model, iri, ObjectSchemaKosTerms.ObjectSchemaFieldType);
  }
	
  public ObjectSchemaFieldTypeImpl(TripleSink sink, String iri) {
    super(sink, iri, ObjectSchemaKosTerms.ObjectSchemaFieldType);
  }
	
  @Override
  public ObjectSchemaFieldType validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // The namespace check runs only if the logicalType check passed, so one failing check stops
    // the rest before the exception is thrown.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/logicalType", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/namespace", "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
