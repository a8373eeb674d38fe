/*
 * Builds a resource typed with the TeradataUserDefinedMethod class term: both constructors hand
 * their target (a Jena Model or a TripleSink), the IRI and that term to the shared superclass.
 */
package org.garvora.teradata;

import org.apache.jena.rdf.model.Model;
import org.garvora.TeradataKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the TeradataUserDefinedMethod class term.
 */
public class TeradataUserDefinedMethodImpl extends KosStatefulResourceGenerator.Impl implements TeradataUserDefinedMethod {

  public TeradataUserDefinedMethodImpl(Model model, String iri) {
    super(model, iri, TeradataKosTerms.TeradataUserDefinedMethod);
  }

  public TeradataUserDefinedMethodImpl(TripleSink sink, String iri) {
    super(sink, iri, TeradataKosTerms.TeradataUserDefinedMethod);
  }
}
