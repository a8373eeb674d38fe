/*
 * Writes RDF statements for a generic Alteryx resource into a Jena Model or to a TripleSink, with
 * the subject typed as the resource term. validate checks that status, type and workerTag are XSD
 * strings.
 */
package org.garvora.alteryx;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AlteryxResourceImpl extends KosStatefulResourceGenerator.Impl implements AlteryxResource {

  /**
   * Both constructors hand the subject and type term to the generator base, which owns the Model
   * or sink that every setter writes into.
   */
  public AlteryxResourceImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxResource);
  }

  public AlteryxResourceImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxResource);
  }

  /**
	 * Validate that the relations are set to values of the proper datatypes.
	 * 
	 * @return this
	 * @throws KosValidationException if a check fails
	 */
  @Override
  public AlteryxResource validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();

    // The three checks run in order and stop at the first false result because of &&, so the
    // exception reports only the errors collected by then; on success this is returned.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/status", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/type", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/workerTag", "http://www.w3.org/2001/XMLSchema#string", errors);

    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
