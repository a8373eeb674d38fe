/*
 * Builds the generator for a catalog collector configuration over a Jena Model or a TripleSink,
 * typing it with KosCollectorsTerms.CatalogCollectorConfiguration in place of a KosTerms constant.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CatalogCollectorConfigurationImpl extends KosStatefulResourceGenerator.Impl implements CatalogCollectorConfiguration {
    public CatalogCollectorConfigurationImpl(Model model, String iri) {
        super(model, iri, KosCollectorsTerms.CatalogCollectorConfiguration);
    }

    public CatalogCollectorConfigurationImpl(TripleSink sink, String iri) {
        super(sink, iri, KosCollectorsTerms.CatalogCollectorConfiguration);
    }

    @Override
    public CatalogCollectorConfiguration validate() throws KosValidationException {
        // No check runs, so valid remains true, errors stays empty, and validate returns this
        // without throwing.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
