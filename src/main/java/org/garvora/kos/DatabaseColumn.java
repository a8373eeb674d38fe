/*
 * Adds fluent setters to a column resource for four properties: its JDBC type and the columns its
 * rows were inserted from, updated from or selected from. Each property has five overloads, taking
 * a typed value, a Jena Resource, an IRI string, an Iterable or a Supplier. All of them pass the
 * value, with the matching KosTerms predicate, to the inherited setReference. The single-value
 * overloads return setReference's result cast to DatabaseColumn, while the Iterable and Supplier
 * overloads ignore that result and return this, so calls chain either way.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Интерфейс мутатора для {@link DatabaseColumn}
 */
public interface DatabaseColumn extends KosStatefulResourceGenerator, Column, Resource, DataResource {
    /**
     * Тип данных, используемый для этой колонки
     */
    default DatabaseColumn hasJdbcType(KosTerms.JdbcTypeEnum ref) {
        // The cast needs setReference to return a DatabaseColumn; any other returned object fails
        // here with a ClassCastException.
        return (DatabaseColumn) setReference(KosTerms.hasJdbcType, ref);
    }

    default DatabaseColumn hasJdbcType(org.apache.jena.rdf.model.Resource ref) {
        return (DatabaseColumn) setReference(KosTerms.hasJdbcType, ref);
    }

    default DatabaseColumn hasJdbcType(String iri) {
        return (DatabaseColumn) setReference(KosTerms.hasJdbcType, iri);
    }

    /**
     * Each element goes to setReference in iteration order under the same predicate, so two
     * elements make two calls. An empty Iterable makes none, and a null one throws a
     * NullPointerException that is not caught.
     */
    default DatabaseColumn hasJdbcType(Iterable refs) {
        refs.forEach(r -> setReference(KosTerms.hasJdbcType, r));
        return this;
    }

    /**
     * A NullPointerException from get(), from setReference or from a null refSource itself is
     * swallowed, so a null supplier is a silent no-op; any other exception propagates.
     */
    default DatabaseColumn hasJdbcType(Supplier refSource) {
        try {
            Object r = refSource.get();
            setReference(KosTerms.hasJdbcType, r);
        } catch (NullPointerException ignore) {}
        return this;
    }

    /**
     * Колонка, из которой вставлялись строки
     */
    default DatabaseColumn rowsInsertedFrom(DatabaseColumn ref) {
        // Same pattern as hasJdbcType, with a DatabaseColumn as the typed value so that one column
        // can point at another.
        return (DatabaseColumn) setReference(KosTerms.rowsInsertedFrom, ref);
    }

    default DatabaseColumn rowsInsertedFrom(org.apache.jena.rdf.model.Resource ref) {
        return (DatabaseColumn) setReference(KosTerms.rowsInsertedFrom, ref);
    }

    default DatabaseColumn rowsInsertedFrom(String iri) {
        return (DatabaseColumn) setReference(KosTerms.rowsInsertedFrom, iri);
    }

    default DatabaseColumn rowsInsertedFrom(Iterable refs) {
        refs.forEach(r -> setReference(KosTerms.rowsInsertedFrom, r));
        return this;
    }

    default DatabaseColumn rowsInsertedFrom(Supplier refSource) {
        try {
            Object r = refSource.get();
            setReference(KosTerms.rowsInsertedFrom, r);
        } catch (NullPointerException ignore) {}
        return this;
    }

    /**
     * Колонка, из которой обновлялись строки
     */
    default DatabaseColumn rowsUpdatedFrom(DatabaseColumn ref) {
        return (DatabaseColumn) setReference(KosTerms.rowsUpdatedFrom, ref);
    }

    default DatabaseColumn rowsUpdatedFrom(org.apache.jena.rdf.model.Resource ref) {
        return (DatabaseColumn) setReference(KosTerms.rowsUpdatedFrom, ref);
    }

    default DatabaseColumn rowsUpdatedFrom(String iri) {
        return (DatabaseColumn) setReference(KosTerms.rowsUpdatedFrom, iri);
    }

    default DatabaseColumn rowsUpdatedFrom(Iterable refs) {
        refs.forEach(r -> setReference(KosTerms.rowsUpdatedFrom, r));
        return this;
    }

    default DatabaseColumn rowsUpdatedFrom(Supplier refSource) {
        try {
            Object r = refSource.get();
            setReference(KosTerms.rowsUpdatedFrom, r);
        } catch (NullPointerException ignore) {}
        return this;
    }

    /**
     * Колонка, из которой SELECT отбирал данные
     */
    default DatabaseColumn selectsDataFrom(DatabaseColumn ref) {
        return (DatabaseColumn) setReference(KosTerms.selectsDataFrom, ref);
    }

    default DatabaseColumn selectsDataFrom(org.apache.jena.rdf.model.Resource ref) {
        return (DatabaseColumn) setReference(KosTerms.selectsDataFrom, ref);
    }

    default DatabaseColumn selectsDataFrom(String iri) {
        return (DatabaseColumn) setReference(KosTerms.selectsDataFrom, iri);
    }

    /**
     * Both chained calls such as selectsDataFrom(a).selectsDataFrom(b) and this Iterable form make
     * repeated setReference calls; whether they add values or replace them is decided inside
     * setReference.
     */
    default DatabaseColumn selectsDataFrom(Iterable refs) {
        refs.forEach(r -> setReference(KosTerms.selectsDataFrom, r));
        return this;
    }

    default DatabaseColumn selectsDataFrom(Supplier refSource) {
        try {
            Object r = refSource.get();
            setReference(KosTerms.selectsDataFrom, r);
        } catch (NullPointerException ignore) {}
        return this;
    }

}
