/*
 * Concrete collection-field generator that passes its IRI and the MongodbCollectionField type term
 * to the shared stateful generator base, writing either into a Jena Model or through a TripleSink.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class MongodbCollectionFieldImpl extends KosStatefulResourceGenerator.Impl implements MongodbCollectionField {

    public MongodbCollectionFieldImpl(Model model, String iri) {
        super(model, iri, MongoDbKosTerms.MongodbCollectionField);
    }

    public MongodbCollectionFieldImpl(TripleSink sink, String iri) {
        super(sink, iri, MongoDbKosTerms.MongodbCollectionField);
    }

    @Override
    public MongodbCollectionField validate() throws KosValidationException {
        // No property checks are run, so valid stays true, the exception below is never thrown and
        // validate always returns this.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
