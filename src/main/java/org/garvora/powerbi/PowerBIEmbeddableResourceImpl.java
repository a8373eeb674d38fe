/*
 * Implements an embeddable Power BI resource typed with the PowerBIEmbeddableResource term and
 * written into either a Jena Model or a TripleSink. validate checks the embedUrl property and
 * returns the same object for chaining.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIEmbeddableResourceImpl extends KosStatefulResourceGenerator.Impl implements PowerBIEmbeddableResource {

    public PowerBIEmbeddableResourceImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBIEmbeddableResource);
    }

    public PowerBIEmbeddableResourceImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBIEmbeddableResource);
    }

    @Override
    public PowerBIEmbeddableResource validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Because of &&, checks after a failure are skipped, so only the checks up to the first
        // failure get a chance to report into errors.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-powerbi/embedUrl", "http://www.w3.org/2001/XMLSchema#anyURI", errors);
        valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-powerbi/embedUrl", 1, errors);

        if(!valid) {
            throw new KosValidationException(errors);
        }

        return this;
    }

}
