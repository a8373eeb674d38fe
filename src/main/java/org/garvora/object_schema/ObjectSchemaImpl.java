/*
 * Builds the RDF resource for a whole object schema, writing to a Jena Model or a TripleSink.
 * validate() checks only that sourceText values are xsd:string, and returns the resource for
 * chaining when they are.
 */
package org.garvora.object_schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ObjectSchemaImpl extends KosStatefulResourceGenerator.Impl implements ObjectSchema {

  public ObjectSchemaImpl(Model model, String iri) {
    super(model, iri, ObjectSchemaKosTerms.ObjectSchema);
  }
	
  public ObjectSchemaImpl(TripleSink sink, String iri) {
    super(sink, iri, ObjectSchemaKosTerms.ObjectSchema);
  }
	
  @Override
  public ObjectSchema validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/sourceText", "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
