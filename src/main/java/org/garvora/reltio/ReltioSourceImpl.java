/*
 * Concrete ReltioSource whose validate checks the datatype of each of the four source properties.
 * It throws KosValidationException with the gathered messages when a check fails.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioSourceImpl extends KosStatefulResourceGenerator.Impl implements ReltioSource {
    public ReltioSourceImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioSource);
    }

    public ReltioSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioSource);
    }

    @Override
    public ReltioSource validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // Because of &&, once a check returns false the later ones are skipped, so errors holds
        // only what was gathered up to the first failure.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-reltio/autoGenerationPattern", "http://www.w3.org/2001/XMLSchema#string", errors);
        // priority must be xsd:int and the other three xsd:string; the IRIs are literal strings,
        // so renaming a ReltioKosTerms term does not change what is checked here.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-reltio/priority", "http://www.w3.org/2001/XMLSchema#int", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-reltio/sourceAbbreviation", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-reltio/sourceGeneratorName", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
