/*
 * Writes RDF statements for one Alteryx credential into a Jena Model or to a TripleSink, with the
 * subject typed as the credential term. validate checks that the expiry date is an XSD dateTime
 * and the username an XSD string.
 */
package org.garvora.alteryx;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AlteryxCredentialImpl extends KosStatefulResourceGenerator.Impl implements AlteryxCredential {

  public AlteryxCredentialImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxCredential);
  }

  public AlteryxCredentialImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxCredential);
  }

  /**
	 * Validate that the relations are set to values of the proper datatypes.
	 * 
	 * @return this
	 * @throws KosValidationException if a check fails
	 */
  @Override
  public AlteryxCredential validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();

    // Because the checks are chained with &&, a failing check stops the later ones from running,
    // so the thrown exception holds only the errors gathered up to that point.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/passwordExpiresOn", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/username", "http://www.w3.org/2001/XMLSchema#string", errors);

    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
