/*
 * Creates a workflow node resource in a Jena model or through a TripleSink; either constructor
 * hands the generator the subject and the AlteryxWorkflowNode class term.
 */
package org.garvora.alteryx;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class AlteryxWorkflowNodeImpl extends KosStatefulResourceGenerator.Impl implements AlteryxWorkflowNode {

  public AlteryxWorkflowNodeImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxWorkflowNode);
  }

  public AlteryxWorkflowNodeImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxWorkflowNode);
  }
}
