/*
 * Each constructor passes its IRI and the TeradataFunction term to the superclass; one takes a
 * Jena Model, the other a TripleSink, so callers pick either target.
 */
package org.garvora.teradata;

import org.apache.jena.rdf.model.Model;
import org.garvora.TeradataKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the TeradataFunction class term.
 */
public class TeradataFunctionImpl extends KosStatefulResourceGenerator.Impl implements TeradataFunction {

  public TeradataFunctionImpl(Model model, String iri) {
    super(model, iri, TeradataKosTerms.TeradataFunction);
  }

  public TeradataFunctionImpl(TripleSink sink, String iri) {
    super(sink, iri, TeradataKosTerms.TeradataFunction);
  }
}
