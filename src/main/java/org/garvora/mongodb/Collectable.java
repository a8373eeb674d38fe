/*
 * Adds fluent hasField setters to a resource generator. Each overload records a field reference
 * under MongoDbKosTerms.hasField through setReference, so calls can be chained.
 */
package org.garvora.mongodb;

import java.util.function.Supplier;

import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface Collectable
extends 
    KosStatefulResourceGenerator,
    DataResource,
    Resource{
    
    default Collectable hasField(MongodbCollectionField reference){
        return (Collectable)setReference(MongoDbKosTerms.hasField, reference);
    }
    default Collectable hasField(org.apache.jena.rdf.model.Resource reference){
        return (Collectable)setReference(MongoDbKosTerms.hasField, reference);
    }
    default Collectable hasField(String referenceIri){
        return (Collectable)setReference(MongoDbKosTerms.hasField, referenceIri);
    }
    
    /**
     * Elements of the raw Iterable reach setReference as Object. An empty Iterable adds nothing,
     * and a null one throws from forEach.
     */
    default Collectable hasField(Iterable i){
        i.forEach(element -> {
            setReference(MongoDbKosTerms.hasField, element);
        });
        return this;
    }
    /**
     * Only NullPointerException is caught; any other exception from the supplier or from
     * setReference reaches the caller.
     */
    default Collectable hasField(Supplier s){
        try {
            setReference(MongoDbKosTerms.hasField, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
}
