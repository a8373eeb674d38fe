/*
 * Builds an RDF resource typed as an object-schema field and checks it on demand. Each constructor
 * picks where its triples go, either a Jena Model or a TripleSink, and passes the field class term
 * to the shared generator base. validate() then checks the field's properties, including default
 * value, required flag, type link and ordinal position.
 */
package org.garvora.object_schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ObjectSchemaFieldImpl extends KosStatefulResourceGenerator.Impl implements ObjectSchemaField {

  public ObjectSchemaFieldImpl(Model model, String iri) {
    super(model, iri, ObjectSchemaKosTerms.ObjectSchemaField);
  }
	
  public ObjectSchemaFieldImpl(TripleSink sink, String iri) {
    super(sink, iri, ObjectSchemaKosTerms.ObjectSchemaField);
  }
	
  @Override
  public ObjectSchemaField validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // Each check runs only while valid is still true, so checks after the first failing one are
    // skipped. The thrown exception therefore carries only the errors gathered up to that failure,
    // and a passing resource is returned so calls can be chained.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/defaultValue", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/fieldRequired", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-object-schema/hasType", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/ordinalPosition", "http://www.w3.org/2001/XMLSchema#integer", errors);
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
