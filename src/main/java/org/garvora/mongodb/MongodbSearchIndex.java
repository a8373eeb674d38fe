/*
 * Fluent setters for the five literal properties of a MongoDB search index, all built on
 * setLiteral with the matching MongoDbKosTerms property. Each property has four overloads: a plain
 * Java value, a ready-made Jena Literal, an Iterable whose elements each go to setLiteral in turn,
 * and a Supplier evaluated once. Every overload returns the resource so calls chain, and
 * MongodbSearchIndexImpl implements the interface and checks the resulting datatypes in
 * validate().
 */
package org.garvora.mongodb;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * <p>generated for: {@code https://open-kos.org/ext/kos-mongodb/MongodbSearchIndex}</p>
 */
@SuppressWarnings({"java:S104", "java:S113", "java:S115", "java:S1067", "java:S1068", "java:S112", "java:S1133", "java:S1192", "java:S1659", "java:S1944", "java:S2292", "java:S3776", "java:S3457", "java:S4248", "java:S4488", "java:S5361", "java:S5803", "java:S5852" })
public interface MongodbSearchIndex extends KosStatefulResourceGenerator, Indexable, DataResource, Resource {

    // setLiteral's result is cast back to this interface so a chain keeps the specific type;
    // validate() expects this property as xsd:string.
    default MongodbSearchIndex indexStatus(String literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexStatus, literal);

    }

    default MongodbSearchIndex indexStatus(Literal literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexStatus, literal);
    }

    // There is one setLiteral call per element, in iteration order. An empty Iterable adds nothing
    // and still returns the resource, and the raw type accepts elements of any class.
    default MongodbSearchIndex indexStatus(Iterable literals) {
        literals.forEach(l -> setLiteral(MongoDbKosTerms.indexStatus, l));
        return this;
    }

    // s.get() runs once. Any exception from the supplier or from setLiteral, NullPointerException
    // or otherwise, is swallowed and the resource returned, so a supplier that dereferences a null
    // object simply sets nothing.
    default MongodbSearchIndex indexStatus(Supplier s) {
        try {
            setLiteral(MongoDbKosTerms.indexStatus, s.get());
            return this;
        } catch ( NullPointerException e ) {
            return this;
        } catch ( Throwable t ) {
            return this;
        }
    }

    default MongodbSearchIndex indexType(String literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexType, literal);

    }

    default MongodbSearchIndex indexType(Literal literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexType, literal);
    }

    // As with indexStatus, each element becomes its own setLiteral call.
    default MongodbSearchIndex indexType(Iterable literals) {
        literals.forEach(l -> setLiteral(MongoDbKosTerms.indexType, l));
        return this;
    }

    default MongodbSearchIndex indexType(Supplier s) {
        try {
            setLiteral(MongoDbKosTerms.indexType, s.get());
            return this;
        } catch ( NullPointerException e ) {
            return this;
        } catch ( Throwable t ) {
            return this;
        }
    }

    // A Long matches the xsd:long datatype that validate() requires for indexVersion.
    default MongodbSearchIndex indexVersion(Long literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexVersion, literal);

    }

    default MongodbSearchIndex indexVersion(Literal literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.indexVersion, literal);
    }

    default MongodbSearchIndex indexVersion(Iterable literals) {
        literals.forEach(l -> setLiteral(MongoDbKosTerms.indexVersion, l));
        return this;
    }

    // Failures inside the supplier leave indexVersion untouched by this call rather than
    // propagating.
    default MongodbSearchIndex indexVersion(Supplier s) {
        try {
            setLiteral(MongoDbKosTerms.indexVersion, s.get());
            return this;
        } catch ( NullPointerException e ) {
            return this;
        } catch ( Throwable t ) {
            return this;
        }
    }

    // Boolean here and in isQueryable, matching the xsd:boolean checks in validate().
    default MongodbSearchIndex isDynamic(Boolean literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.isDynamic, literal);

    }

    default MongodbSearchIndex isDynamic(Literal literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.isDynamic, literal);
    }

    default MongodbSearchIndex isDynamic(Iterable literals) {
        literals.forEach(l -> setLiteral(MongoDbKosTerms.isDynamic, l));
        return this;
    }

    // Same swallowing rule as the other Supplier overloads: nothing thrown here reaches the
    // caller.
    default MongodbSearchIndex isDynamic(Supplier s) {
        try {
            setLiteral(MongoDbKosTerms.isDynamic, s.get());
            return this;
        } catch ( NullPointerException e ) {
            return this;
        } catch ( Throwable t ) {
            return this;
        }
    }

    default MongodbSearchIndex isQueryable(Boolean literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.isQueryable, literal);

    }

    default MongodbSearchIndex isQueryable(Literal literal) {
        return (MongodbSearchIndex) setLiteral(MongoDbKosTerms.isQueryable, literal);
    }

    default MongodbSearchIndex isQueryable(Iterable literals) {
        literals.forEach(l -> setLiteral(MongoDbKosTerms.isQueryable, l));
        return this;
    }

    // The last Supplier overload behaves the same way: it evaluates once, catches everything and
    // returns the receiver.
    default MongodbSearchIndex isQueryable(Supplier s) {
        try {
            setLiteral(MongoDbKosTerms.isQueryable, s.get());
            return this;
        } catch ( NullPointerException e ) {
            return this;
        } catch ( Throwable t ) {
            return this;
        }
    }
}
