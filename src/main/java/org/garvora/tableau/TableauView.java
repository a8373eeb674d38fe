/*
 * Fluent setters for a Tableau view's favorite and view counts and its published state, built on
 * the setLiteral and setReference calls of the stateful generator. Each count takes a BigInteger,
 * Integer or Literal, and the state takes an enum value, a Jena Resource or a String. Both kinds
 * also take an Iterable, whose elements are written one by one, or a Supplier, whose result is
 * fetched when the setter runs. Every method returns the view so calls can be chained.
 */
package org.garvora.tableau;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.TableauKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauView extends KosStatefulResourceGenerator, TableauResource, Resource {

    default TableauView numberOfFavorites(java.math.BigInteger _value) {
        // The cast keeps the result typed as TableauView so further setters can be chained.
        return (TableauView) setLiteral(TableauKosTerms.numberOfFavorites, _value);
    }

    default TableauView numberOfFavorites(Integer _value) {
        return (TableauView) setLiteral(TableauKosTerms.numberOfFavorites, _value);
    }

    default TableauView numberOfFavorites(Literal _value) {
        return (TableauView) setLiteral(TableauKosTerms.numberOfFavorites, _value);
    }

    /**
     * setLiteral is called once per element in iteration order; an empty Iterable makes no call
     * and the view is returned as is.
     */
    default TableauView numberOfFavorites(Iterable _values) {
        _values.forEach(_value -> setLiteral(TableauKosTerms.numberOfFavorites, _value));
        return this;
    }

    /**
     * A NullPointerException or any other Throwable from the supplier or from setLiteral is caught
     * and dropped, so a failing supplier never breaks the chain.
     */
    default TableauView numberOfFavorites(Supplier _supplier) {
        try {
            setLiteral(TableauKosTerms.numberOfFavorites, _supplier.get());
        } catch (NullPointerException _e) {
        } catch (Throwable _e) {
        }
        return this;
    }

    default TableauView numberOfViews(java.math.BigInteger _value) {
        return (TableauView) setLiteral(TableauKosTerms.numberOfViews, _value);
    }

    default TableauView numberOfViews(Integer _value) {
        return (TableauView) setLiteral(TableauKosTerms.numberOfViews, _value);
    }

    default TableauView numberOfViews(Literal _value) {
        return (TableauView) setLiteral(TableauKosTerms.numberOfViews, _value);
    }

    default TableauView numberOfViews(Iterable _values) {
        _values.forEach(_value -> setLiteral(TableauKosTerms.numberOfViews, _value));
        return this;
    }

    default TableauView numberOfViews(Supplier _supplier) {
        try {
            setLiteral(TableauKosTerms.numberOfViews, _supplier.get());
        } catch (NullPointerException _e) {
        } catch (Throwable _e) {
        }
        return this;
    }

    default TableauView hasPublishedState(TableauKosTerms.TableauViewStateEnum _reference) {
        return (TableauView) setReference(TableauKosTerms.hasPublishedState, _reference);
    }

    default TableauView hasPublishedState(org.apache.jena.rdf.model.Resource _reference) {
        return (TableauView) setReference(TableauKosTerms.hasPublishedState, _reference);
    }

    default TableauView hasPublishedState(String _reference) {
        return (TableauView) setReference(TableauKosTerms.hasPublishedState, _reference);
    }

    default TableauView hasPublishedState(Iterable _references) {
        _references.forEach(_reference -> setReference(TableauKosTerms.hasPublishedState, _reference));
        return this;
    }

    /**
     * Unlike the count setters' Supplier forms, only NullPointerException is swallowed here; any
     * other exception from the supplier or setReference reaches the caller.
     */
    default TableauView hasPublishedState(Supplier _supplier) {
        try {
            setReference(TableauKosTerms.hasPublishedState, _supplier.get());
        } catch (NullPointerException _e) {
        }
        return this;
    }

}
