/*
 * Builds the RDF resource for a reference-identified schema structure, writing to a Jena Model or
 * a TripleSink.
 */
package org.garvora.object_schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReferenceIdentifiedSchemaStructureImpl extends KosStatefulResourceGenerator.Impl implements ReferenceIdentifiedSchemaStructure {

  public ReferenceIdentifiedSchemaStructureImpl(Model model, String iri) {
    super(model, iri, ObjectSchemaKosTerms.ReferenceIdentifiedSchemaStructure);
  }

  public ReferenceIdentifiedSchemaStructureImpl(TripleSink sink, String iri) {
    super(sink, iri, ObjectSchemaKosTerms.ReferenceIdentifiedSchemaStructure);
  }

  @Override
  public ReferenceIdentifiedSchemaStructure validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // Only the datatype of stringReference is checked. refersTo links are not checked here, and
    // when the check fails its errors are wrapped in a KosValidationException.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-object-schema/stringReference", "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
