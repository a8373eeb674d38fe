/*
 * Models a BigqueryLabelInstance resource typed with the BigqueryLabelInstance term, and writes it
 * into a Jena Model or a TripleSink depending on which constructor is used. validate makes no
 * check of its own: the flag stays true and the error list stays empty, so it returns this
 * whatever the resource holds.
 */
package org.garvora.bigquery;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * A BigqueryLabelInstance resource, built either on a Jena Model or on a TripleSink.
 */
public class BigqueryLabelInstanceImpl extends KosStatefulResourceGenerator.Impl implements BigqueryLabelInstance {

    public BigqueryLabelInstanceImpl(Model model, String iri) {
        super(model, iri, BigQueryKosTerms.BigqueryLabelInstance);
    }

    public BigqueryLabelInstanceImpl(TripleSink sink, String iri) {
        super(sink, iri, BigQueryKosTerms.BigqueryLabelInstance);
    }

    @Override
    public BigqueryLabelInstance validate() throws KosValidationException {
        boolean valid = true;

        List<String> errors = new ArrayList<>();

        if (!valid)
            throw new KosValidationException(errors);
        return this;
    }
}
