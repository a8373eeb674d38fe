/*
 * Concrete Endpoint generator that binds an IRI to the Endpoint class term, writes into either a
 * Jena Model or a TripleSink, and checks that its three text properties carry xsd:string literals.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class EndpointImpl extends KosStatefulResourceGenerator.Impl implements Endpoint {

    public EndpointImpl(Model model, String iri) {
        super(model, iri, AWSDmsKosTerms.Endpoint);
    }

    public EndpointImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSDmsKosTerms.Endpoint);
    }

    @Override
    public Endpoint validate() throws KosValidationException {
        // With &&, a check runs only while every earlier one passed, so after the first false
        // result the remaining properties go unchecked and the exception gets only the list those
        // checks received.
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/endpointStatus",
                "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/endpointType",
                "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/engineDisplayName",
                "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
