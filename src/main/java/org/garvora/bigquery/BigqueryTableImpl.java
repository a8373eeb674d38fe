/*
 * Models a BigqueryTable resource typed with the BigqueryTable term, over a Jena Model or a
 * TripleSink chosen by the constructor.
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
 * A BigqueryTable resource, built either on a Jena Model or on a TripleSink.
 */
public class BigqueryTableImpl extends KosStatefulResourceGenerator.Impl implements BigqueryTable {

    public BigqueryTableImpl(Model model, String iri) {
        super(model, iri, BigQueryKosTerms.BigqueryTable);
    }

    public BigqueryTableImpl(TripleSink sink, String iri) {
        super(sink, iri, BigQueryKosTerms.BigqueryTable);
    }

    @Override
    public BigqueryTable validate() throws KosValidationException {
        // Nothing sets this flag to false, so the exception below is never thrown and validate
        // returns this for any state.
        boolean valid = true;

        List<String> errors = new ArrayList<>();

        if (!valid)
            throw new KosValidationException(errors);
        return this;
    }
}
