/*
 * Fluent setters that describe a collection as RDF. The size, count and flag properties store
 * literals through setLiteral, and hasIndex and hasSearchIndex attach index resources through
 * setReference, each under its own MongoDbKosTerms property. Literal properties take a typed
 * value, a Literal, an Iterable or a Supplier; references take an index object, a Jena Resource or
 * an IRI string, plus Iterable and Supplier forms. Typed overloads return the cast result of the
 * generator call, while the Iterable and Supplier ones return this. Some Supplier overloads catch
 * only NullPointerException, while others end in a finally-return that swallows every exception.
 */
package org.garvora.mongodb;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Because it extends Collectable, hasField is available here too, but it returns Collectable, so
 * continuing a chain with the setters below needs a cast.
 */
public interface MongodbCollection
extends 
    KosStatefulResourceGenerator,
    Collectable,
    DataResource,
    Resource{
    
    /**
     * BigInteger carries values beyond int range. An int argument boxes to the Integer overload
     * instead, because it can't convert to BigInteger.
     */
    default MongodbCollection averageObjectSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.averageObjectSize, integerLiteral);
    }
    default MongodbCollection averageObjectSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.averageObjectSize, integerLiteral);
    }
    /**
     * Accepts a Literal the caller has built already, for example one with a chosen datatype.
     */
    default MongodbCollection averageObjectSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.averageObjectSize, l);
    }
    /**
     * An empty Iterable records nothing; a null one throws NullPointerException from forEach,
     * which nothing here catches.
     */
    default MongodbCollection averageObjectSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.averageObjectSize, element);
        });
        return this;
    }
    /**
     * A NullPointerException from the supplier or setLiteral is ignored; other exceptions and
     * errors propagate to the caller.
     */
    default MongodbCollection averageObjectSize(Supplier s){
        // s.get() runs inside the try, so a supplier that hits a NullPointerException while
        // computing its value is handled like a null supplier.
        try {
            setLiteral(MongoDbKosTerms.averageObjectSize, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
    
    /**
     * A bare null argument won't compile, because it matches the BigInteger, Integer, Literal,
     * Iterable and Supplier overloads equally.
     */
    default MongodbCollection cappedCollectionMaximunSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedCollectionMaximunSize, integerLiteral);
    }
    default MongodbCollection cappedCollectionMaximunSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedCollectionMaximunSize, integerLiteral);
    }
    default MongodbCollection cappedCollectionMaximunSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedCollectionMaximunSize, l);
    }
    /**
     * Elements arrive as Object from the raw Iterable, so the Object-accepting setLiteral handles
     * them whatever their runtime type.
     */
    default MongodbCollection cappedCollectionMaximunSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.cappedCollectionMaximunSize, element);
        });
        return this;
    }
    /**
     * Same policy as averageObjectSize(Supplier): only NullPointerException is ignored.
     */
    default MongodbCollection cappedCollectionMaximunSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.cappedCollectionMaximunSize, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
    
    /**
     * Both numeric overloads target the same property, so callers may pass Integer for small
     * counts and BigInteger for larger ones.
     */
    default MongodbCollection cappedDocumentsMaximumNumber(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedDocumentsMaximumNumber, integerLiteral);
    }
    default MongodbCollection cappedDocumentsMaximumNumber(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedDocumentsMaximumNumber, integerLiteral);
    }
    default MongodbCollection cappedDocumentsMaximumNumber(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.cappedDocumentsMaximumNumber, l);
    }
    default MongodbCollection cappedDocumentsMaximumNumber(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.cappedDocumentsMaximumNumber, element);
        });
        return this;
    }
    default MongodbCollection cappedDocumentsMaximumNumber(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.cappedDocumentsMaximumNumber, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
    
    default MongodbCollection collectionFreeStorageSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionFreeStorageSize, integerLiteral);
    }
    default MongodbCollection collectionFreeStorageSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionFreeStorageSize, integerLiteral);
    }
    default MongodbCollection collectionFreeStorageSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionFreeStorageSize, l);
    }
    default MongodbCollection collectionFreeStorageSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.collectionFreeStorageSize, element);
        });
        return this;
    }
    /**
     * This overload and the literal Supplier overloads after it, through totalIndexSize, return
     * inside finally. That discards any Throwable from the try or catch, including errors and
     * runtime exceptions other than NullPointerException, and the caller always gets this back.
     */
    default MongodbCollection collectionFreeStorageSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.collectionFreeStorageSize, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * For an int argument, as in collectionSize(2048), boxing picks the Integer overload. A long
     * argument matches none of the typed overloads and needs BigInteger.valueOf.
     */
    default MongodbCollection collectionSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionSize, integerLiteral);
    }
    default MongodbCollection collectionSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionSize, integerLiteral);
    }
    default MongodbCollection collectionSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionSize, l);
    }
    default MongodbCollection collectionSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.collectionSize, element);
        });
        return this;
    }
    /**
     * Because the finally-return suppresses exceptions, a failing supplier leaves collectionSize
     * unset and gives the caller no sign of it.
     */
    default MongodbCollection collectionSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.collectionSize, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    default MongodbCollection collectionStorageSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionStorageSize, integerLiteral);
    }
    default MongodbCollection collectionStorageSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionStorageSize, integerLiteral);
    }
    default MongodbCollection collectionStorageSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionStorageSize, l);
    }
    /**
     * A null element inside the Iterable is passed to setLiteral as it is; no check here filters
     * it out.
     */
    default MongodbCollection collectionStorageSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.collectionStorageSize, element);
        });
        return this;
    }
    default MongodbCollection collectionStorageSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.collectionStorageSize, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    default MongodbCollection collectionTotalSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionTotalSize, integerLiteral);
    }
    default MongodbCollection collectionTotalSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionTotalSize, integerLiteral);
    }
    default MongodbCollection collectionTotalSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.collectionTotalSize, l);
    }
    default MongodbCollection collectionTotalSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.collectionTotalSize, element);
        });
        return this;
    }
    default MongodbCollection collectionTotalSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.collectionTotalSize, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * No check here rejects a negative or zero count before it reaches setLiteral.
     */
    default MongodbCollection documentsCount(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.documentsCount, integerLiteral);
    }
    default MongodbCollection documentsCount(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.documentsCount, integerLiteral);
    }
    default MongodbCollection documentsCount(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.documentsCount, l);
    }
    default MongodbCollection documentsCount(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.documentsCount, element);
        });
        return this;
    }
    default MongodbCollection documentsCount(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.documentsCount, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    default MongodbCollection indexNumber(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.indexNumber, integerLiteral);
    }
    default MongodbCollection indexNumber(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.indexNumber, integerLiteral);
    }
    default MongodbCollection indexNumber(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.indexNumber, l);
    }
    default MongodbCollection indexNumber(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.indexNumber, element);
        });
        return this;
    }
    default MongodbCollection indexNumber(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.indexNumber, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * A primitive true or false boxes into this Boolean overload.
     */
    default MongodbCollection isCapped(Boolean booleanLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.isCapped, booleanLiteral);
    }
    default MongodbCollection isCapped(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.isCapped, l);
    }
    /**
     * A list such as [true, false] makes two setLiteral calls for isCapped, one per element, in
     * iteration order.
     */
    default MongodbCollection isCapped(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.isCapped, element);
        });
        return this;
    }
    /**
     * Even an Error thrown by the supplier is dropped, since the return in the finally block
     * overrides it.
     */
    default MongodbCollection isCapped(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.isCapped, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    default MongodbCollection orphanDocumentsNumber(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.orphanDocumentsNumber, integerLiteral);
    }
    default MongodbCollection orphanDocumentsNumber(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.orphanDocumentsNumber, integerLiteral);
    }
    default MongodbCollection orphanDocumentsNumber(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.orphanDocumentsNumber, l);
    }
    default MongodbCollection orphanDocumentsNumber(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.orphanDocumentsNumber, element);
        });
        return this;
    }
    default MongodbCollection orphanDocumentsNumber(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.orphanDocumentsNumber, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * This property is a literal number on the collection; the index resources themselves are
     * attached with hasIndex below.
     */
    default MongodbCollection totalIndexSize(BigInteger integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.totalIndexSize, integerLiteral);
    }
    default MongodbCollection totalIndexSize(Integer integerLiteral){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.totalIndexSize, integerLiteral);
    }
    default MongodbCollection totalIndexSize(Literal l){
        return (MongodbCollection)setLiteral(MongoDbKosTerms.totalIndexSize, l);
    }
    default MongodbCollection totalIndexSize(Iterable i){
        i.forEach(element -> {
            setLiteral(MongoDbKosTerms.totalIndexSize, element);
        });
        return this;
    }
    default MongodbCollection totalIndexSize(Supplier s){
        try {
            setLiteral(MongoDbKosTerms.totalIndexSize, s.get());
        } catch (NullPointerException e) {
        } finally {
            return this; // Return this regardless of success/failure
        }
    }
    
    /**
     * Takes an index generator object directly; the Resource and String overloads below refer to
     * an index by a Jena resource or by an IRI instead.
     */
    default MongodbCollection hasIndex(MongodbIndex reference){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasIndex, reference);
    }
    default MongodbCollection hasIndex(org.apache.jena.rdf.model.Resource reference){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasIndex, reference);
    }
    /**
     * The string goes to setReference as an IRI; nothing here checks its form.
     */
    default MongodbCollection hasIndex(String referenceIri){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasIndex, referenceIri);
    }
    
    /**
     * Elements may be mixed, since each is passed as Object: generators, Jena resources and IRI
     * strings in one Iterable all reach the same Object-accepting setReference.
     */
    default MongodbCollection hasIndex(Iterable i){
        i.forEach(element -> {
            setReference(MongoDbKosTerms.hasIndex, element);
        });
        return this;
    }
    /**
     * Unlike the literal Supplier overloads that end in a finally-return, this one ignores only
     * NullPointerException; other exceptions reach the caller.
     */
    default MongodbCollection hasIndex(Supplier s){
        try {
            setReference(MongoDbKosTerms.hasIndex, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
    
    /**
     * Search indexes are recorded under their own property, hasSearchIndex, separate from
     * hasIndex.
     */
    default MongodbCollection hasSearchIndex(MongodbSearchIndex reference){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasSearchIndex, reference);
    }
    default MongodbCollection hasSearchIndex(org.apache.jena.rdf.model.Resource reference){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasSearchIndex, reference);
    }
    default MongodbCollection hasSearchIndex(String referenceIri){
        return (MongodbCollection)setReference(MongoDbKosTerms.hasSearchIndex, referenceIri);
    }
    
    /**
     * A null Iterable isn't caught and throws from forEach; an empty one adds no reference.
     */
    default MongodbCollection hasSearchIndex(Iterable i){
        i.forEach(element -> {
            setReference(MongoDbKosTerms.hasSearchIndex, element);
        });
        return this;
    }
    /**
     * A supplier that returns a collection passes it to setReference as one Object. Static
     * overload resolution picks that overload, so the collection is not expanded the way
     * hasSearchIndex(Iterable) expands one.
     */
    default MongodbCollection hasSearchIndex(Supplier s){
        try {
            setReference(MongoDbKosTerms.hasSearchIndex, s.get());
        } catch (NullPointerException e) {
        } // do nothing if input is null, return same object
        return this;
    }
}
