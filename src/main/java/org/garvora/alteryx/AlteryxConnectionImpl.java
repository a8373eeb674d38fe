/*
 * Writes RDF statements about one Alteryx connection, either into a Jena Model or to a TripleSink,
 * with the subject typed as the connection term. Callers set properties first and then call
 * validate to check the connection string's datatype.
 */
package org.garvora.alteryx;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AlteryxConnectionImpl extends KosStatefulResourceGenerator.Impl implements AlteryxConnection {

  /**
   * Each constructor passes the subject IRI and the connection type term to the shared generator
   * base, which holds the write target for every later setter call.
   */
  public AlteryxConnectionImpl(Model model, String subject) {
    super(model, subject, AlteryxKosTerms.AlteryxConnection);
  }

  public AlteryxConnectionImpl(TripleSink tripleSink, String subject) {
    super(tripleSink, subject, AlteryxKosTerms.AlteryxConnection);
  }

  /**
	 * Validate that the relations are set to values of the proper datatypes.
	 * 
	 * @return this
	 * @throws KosValidationException if a check fails
	 */
  @Override
  public AlteryxConnection validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();

    // checkDatatype gets the property IRI, the expected XSD datatype and the error list to fill; a
    // false result makes the method throw those errors, otherwise it returns this for chaining.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/connectionString", "http://www.w3.org/2001/XMLSchema#string", errors);

    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
