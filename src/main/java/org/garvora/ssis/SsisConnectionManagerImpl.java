/*
 * Concrete SSIS connection manager that writes its triples into a Jena Model or a TripleSink under
 * the given IRI, typed as SsisKosTerms.SsisConnectionManager, and checks literal datatypes in
 * validate.
 */
package org.garvora.ssis;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisConnectionManagerImpl extends KosStatefulResourceGenerator.Impl implements SsisConnectionManager {
    public SsisConnectionManagerImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisConnectionManager);
    }

    public SsisConnectionManagerImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisConnectionManager);
    }

    @Override
    public SsisConnectionManager validate() throws KosValidationException {
        // The && chain stops at the first failing check, so later properties go unchecked and
        // errors holds only what the checks that ran have added.
        boolean valid = true;
        var errors = new ArrayList<String>();

        valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssis/connectionString", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssis/retryCount", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssis/retryInterval", "http://www.w3.org/2001/XMLSchema#integer", errors);

        if (!valid) {
            throw new KosValidationException(errors);
        }

        // Returns this on success so validation can end a fluent chain.
        return this;
    }
}
