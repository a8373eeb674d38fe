/*
 * Represents a BigQuery view resource in the KOS graph. It is built on either a Jena Model or a
 * TripleSink, with the BigqueryView type term.
 */
package org.garvora.bigquery;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class BigqueryViewImpl extends KosStatefulResourceGenerator.Impl implements BigqueryView {

    public BigqueryViewImpl(Model model, String iri) {
        super(model, iri, BigQueryKosTerms.BigqueryView);
    }

    public BigqueryViewImpl(TripleSink sink, String iri) {
        super(sink, iri, BigQueryKosTerms.BigqueryView);
    }

    @Override
    public BigqueryView validate() throws KosValidationException {
        // Nothing here sets valid to false, so validate returns this without throwing and errors
        // stays empty.
        boolean valid = true;

        List<String> errors = new ArrayList<>();

        if (!valid)
            throw new KosValidationException(errors);
        return this;
    }
}
