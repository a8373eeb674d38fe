/*
 * Concrete Indexable; both constructors forward the model or triple sink and the IRI to the
 * generator base, typed as MongoDbKosTerms.Indexable.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class IndexableImpl 
    extends KosStatefulResourceGenerator.Impl 
    implements Indexable{
    public IndexableImpl(Model model, String iri){
        super(model,iri, MongoDbKosTerms.Indexable);
    }
    public IndexableImpl(TripleSink sink, String uri){
        super(sink,uri, MongoDbKosTerms.Indexable);
    }
    /**
     * Throws KosValidationException with the collected errors only when valid is false, and
     * otherwise returns this.
     */
    @Override
    public Indexable validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
