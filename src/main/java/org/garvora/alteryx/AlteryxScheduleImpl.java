/*
 * Creates a schedule resource either in a Jena model or through a TripleSink; both constructors
 * pass the same AlteryxSchedule class term to the generator.
 */
package org.garvora.alteryx;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class AlteryxScheduleImpl extends KosStatefulResourceGenerator.Impl implements AlteryxSchedule {

  public AlteryxScheduleImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxSchedule);
  }

  public AlteryxScheduleImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxSchedule);
  }
}
