/*
 * Fluent setters that record a field's type and its nested fields as references on the generated
 * resource, each delegating to setReference with the matching MongoDbKosTerms property. Each of
 * the two properties takes an enum term, a Jena resource, a string, an iterable or a supplier, and
 * every overload returns this interface so calls can be chained. Iterable overloads add one
 * reference per element, and supplier overloads swallow a NullPointerException raised while
 * getting or setting the value.
 */
package org.garvora.mongodb;

import java.util.function.Supplier;

import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface MongodbCollectionField extends KosStatefulResourceGenerator, DataResource, Resource {

    default MongodbCollectionField hasFieldType(MongoDbKosTerms.FieldTypeEnum reference) {
        // The cast assumes setReference returns an object implementing this interface; any other
        // return type fails here with a ClassCastException.
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasFieldType, reference); 
    }
    default MongodbCollectionField hasFieldType(org.apache.jena.rdf.model.Resource reference) {
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasFieldType, reference); 
    }
    default MongodbCollectionField hasFieldType(String reference) {
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasFieldType, reference); 
    }
    default MongodbCollectionField hasFieldType(Iterable references) { 
        // Each element becomes its own reference, so an empty iterable adds nothing; the method
        // returns this rather than any setReference result.
        references.forEach(ref -> setReference(MongoDbKosTerms.hasFieldType, ref));
        return this; 
    }
    @SuppressWarnings("unchecked")
    default MongodbCollectionField hasFieldType(Supplier supplier) {
        // A NullPointerException from supplier.get() or from setReference is caught and ignored,
        // so a missing value leaves the call chain intact and still returns this.
        try { setReference(MongoDbKosTerms.hasFieldType, supplier.get());
        } catch (NullPointerException ignore) {}
        return this;
    }
    /**
     * The value is another collection field, which lets a field describe its sub-fields as a tree
     * of resources.
     */
    default MongodbCollectionField hasNestedField(MongodbCollectionField reference) {
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasNestedField, reference); 
    }
    default MongodbCollectionField hasNestedField(org.apache.jena.rdf.model.Resource reference) {
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasNestedField, reference); 
    }
    default MongodbCollectionField hasNestedField(String reference) {
        return (MongodbCollectionField) setReference(MongoDbKosTerms.hasNestedField, reference); 
    }
    default MongodbCollectionField hasNestedField(Iterable references) { 
        references.forEach(ref -> setReference(MongoDbKosTerms.hasNestedField, ref));
        return this; 
    }
    @SuppressWarnings("unchecked")
    default MongodbCollectionField hasNestedField(Supplier supplier) {
        try { setReference(MongoDbKosTerms.hasNestedField, supplier.get());
        } catch (NullPointerException ignore) {}
        return this;
    }

}
