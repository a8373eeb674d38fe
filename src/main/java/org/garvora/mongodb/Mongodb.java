/*
 * Fluent setters for a database instance resource. debug and instanceVersion store literals
 * through setLiteral, while hasDatabase links database resources through setReference. Each
 * overload returns a Mongodb so calls can be chained.
 */
package org.garvora.mongodb;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Mongodb
extends 
    KosStatefulResourceGenerator,
    Resource{
    
    default Mongodb debug(Boolean booleanLiteral){
        return (Mongodb)setLiteral(MongoDbKosTerms.debug, booleanLiteral);
    }
    default Mongodb debug(Literal l){
        return (Mongodb)setLiteral(MongoDbKosTerms.debug, l);
    }
    /**
     * Each element of the raw Iterable is passed as Object, so the Object-accepting setLiteral is
     * chosen at compile time, not a typed one. A null Iterable throws from forEach.
     */
    default Mongodb debug(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.debug, element);
        });
        return this;
    }
    default Mongodb debug(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.debug, s.get());
        } catch (NullPointerException e) {
        } finally {
            // A return inside finally discards any exception thrown in the try. So, unlike
            // hasDatabase(Supplier), failures other than NullPointerException are swallowed as
            // well.
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * A bare null argument is ambiguous among the String, Literal, Iterable and Supplier overloads
     * and won't compile.
     */
    default Mongodb instanceVersion(String stringLiteral){
        return (Mongodb)setLiteral(MongoDbKosTerms.instanceVersion, stringLiteral);
    }
    default Mongodb instanceVersion(Literal l){
        return (Mongodb)setLiteral(MongoDbKosTerms.instanceVersion, l);
    }
    default Mongodb instanceVersion(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.instanceVersion, element);
        });
        return this;
    }
    default Mongodb instanceVersion(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.instanceVersion, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    default Mongodb hasDatabase(MongodbDatabase reference){
        return (Mongodb)setReference(MongoDbKosTerms.hasDatabase, reference);
    }
    default Mongodb hasDatabase(org.apache.jena.rdf.model.Resource reference){
        return (Mongodb)setReference(MongoDbKosTerms.hasDatabase, reference);
    }
    default Mongodb hasDatabase(String referenceIri){
        return (Mongodb)setReference(MongoDbKosTerms.hasDatabase, referenceIri);
    }
    
    default Mongodb hasDatabase(Iterable i){
        i.forEach(element -> {
            setReference(MongoDbKosTerms.hasDatabase, element);
        });
        return this;
    }
    /**
     * Only NullPointerException is caught here; any other exception from the supplier or from
     * setReference reaches the caller.
     */
    default Mongodb hasDatabase(Supplier s){
        try {
            setReference(MongoDbKosTerms.hasDatabase, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
}
