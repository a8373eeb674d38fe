/*
 * Represents a MongoDB view resource, built over either a Jena Model or a TripleSink, with the
 * same view term passed to the base class in both cases.
 */
package org.garvora.mongodb;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class MongodbViewImpl extends KosStatefulResourceGenerator.Impl implements MongodbView {
    public MongodbViewImpl(Model model, String iri) {
        super(model, iri, MongoDbKosTerms.MongodbView);
    }

    public MongodbViewImpl(TripleSink sink, String iri) {
        super(sink, iri, MongoDbKosTerms.MongodbView);
    }

    @Override
    public MongodbView validate() throws KosValidationException {
        var ok = true;
        var errors = new ArrayList<String>();
        if (!ok) throw new KosValidationException(errors);
        return this;
    }
}
