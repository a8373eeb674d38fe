/*
 * Concrete SecureAgent resource, typed as InformaticaCdiKosTerms.SecureAgent, whose triples go to
 * a Jena Model or a TripleSink under the given IRI. Its setters come from the SecureAgent
 * interface defaults, and validate checks the three literal properties those setters write.
 */
package org.garvora.informatica.cdi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SecureAgentImpl extends KosStatefulResourceGenerator.Impl implements SecureAgent {
    /**
     * @see Impl
     */
    public SecureAgentImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.SecureAgent);
    }

    /**
     * @see Impl
     */
    public SecureAgentImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.SecureAgent);
    }

    @Override
    public SecureAgent validate() throws KosValidationException {
        // Every check runs even after a failure, so errors covers all failed properties.
        var isValid = true;
        var errors = new ArrayList<String>();
        // Each call checks one property (agentHost, agentVersion, then platform) against the XSD
        // string datatype IRI and is handed the shared errors list for its messages.
        isValid = checkDatatype("https://open-kos.org/ext/kos-informatica-cdi/agentHost", "http://www.w3.org/2001/XMLSchema#string", errors) && isValid;
        isValid = checkDatatype("https://open-kos.org/ext/kos-informatica-cdi/agentVersion", "http://www.w3.org/2001/XMLSchema#string", errors) && isValid;
        isValid = checkDatatype("https://open-kos.org/ext/kos-informatica-cdi/platform", "http://www.w3.org/2001/XMLSchema#string", errors) && isValid;
        // Throws only after all three checks have run, carrying every collected message; on
        // success it returns this so calls can chain.
        if(!isValid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
