/*
 * Creates a workflow resource either in a Jena model or through a TripleSink; both constructors
 * give the generator the same AlteryxWorkflow class term.
 */
package org.garvora.alteryx;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class AlteryxWorkflowImpl extends KosStatefulResourceGenerator.Impl implements AlteryxWorkflow {

  public AlteryxWorkflowImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxWorkflow);
  }

  public AlteryxWorkflowImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxWorkflow);
  }
}
