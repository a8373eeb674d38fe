/*
 * Concrete Collectable whose constructors pass the model or triple sink and the IRI to the
 * generator base, with MongoDbKosTerms.Collectable as the type.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectableImpl 
    extends KosStatefulResourceGenerator.Impl 
    implements Collectable{
    public CollectableImpl(Model model, String iri){
        super(model,iri, MongoDbKosTerms.Collectable);
    }
    public CollectableImpl(TripleSink sink, String uri){
        super(sink,uri, MongoDbKosTerms.Collectable);
    }
    /**
     * Gathers messages in errors and throws KosValidationException carrying them when valid is
     * false; otherwise returns this, so validation can sit in a chain.
     */
    @Override
    public Collectable validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
