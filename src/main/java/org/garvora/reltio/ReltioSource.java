/*
 * Adds chained setters for four source properties: autoGenerationPattern, priority,
 * sourceAbbreviation and sourceGeneratorName. Each property has four overloads: a plain value, a
 * prepared Jena Literal, an Iterable whose elements each go to setLiteral, and a Supplier. Every
 * overload returns this instance, so calls can be chained.
 */
package org.garvora.reltio;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReltioSource extends KosStatefulResourceGenerator, ReltioResource, Resource {
    default ReltioSource autoGenerationPattern(String literal) {
        // The cast narrows setLiteral's result to ReltioSource for chaining; it succeeds only if
        // that result is a ReltioSource.
        return (ReltioSource) setLiteral(ReltioKosTerms.autoGenerationPattern, literal);
    }

    default ReltioSource autoGenerationPattern(Literal literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.autoGenerationPattern, literal);
    }

    /**
     * Every element gets its own setLiteral call on the same property; an empty Iterable makes no
     * call and a null one throws NullPointerException.
     */
    default ReltioSource autoGenerationPattern(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(ReltioKosTerms.autoGenerationPattern, lit));
        return this;
    }

    /**
     * Any Throwable from supplier.get() or setLiteral is swallowed, errors included, and the
     * method still returns this; a supplier that throws leads to no setLiteral call.
     */
    default ReltioSource autoGenerationPattern(Supplier supplier) {
        try {
            this.setLiteral(ReltioKosTerms.autoGenerationPattern, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * Takes an Integer, matching the xsd:int datatype that ReltioSourceImpl.validate checks for
     * priority; the other three properties take strings.
     */
    default ReltioSource priority(Integer literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.priority, literal);
    }

    default ReltioSource priority(Literal literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.priority, literal);
    }

    default ReltioSource priority(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(ReltioKosTerms.priority, lit));
        return this;
    }

    default ReltioSource priority(Supplier supplier) {
        try {
            this.setLiteral(ReltioKosTerms.priority, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    default ReltioSource sourceAbbreviation(String literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.sourceAbbreviation, literal);
    }

    default ReltioSource sourceAbbreviation(Literal literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.sourceAbbreviation, literal);
    }

    default ReltioSource sourceAbbreviation(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(ReltioKosTerms.sourceAbbreviation, lit));
        return this;
    }

    /**
     * Same handling as the other Supplier overloads: the chain continues whatever the supplier
     * does.
     */
    default ReltioSource sourceAbbreviation(Supplier supplier) {
        try {
            this.setLiteral(ReltioKosTerms.sourceAbbreviation, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    default ReltioSource sourceGeneratorName(String literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.sourceGeneratorName, literal);
    }

    default ReltioSource sourceGeneratorName(Literal literal) {
        return (ReltioSource) setLiteral(ReltioKosTerms.sourceGeneratorName, literal);
    }

    default ReltioSource sourceGeneratorName(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(ReltioKosTerms.sourceGeneratorName, lit));
        return this;
    }

    default ReltioSource sourceGeneratorName(Supplier supplier) {
        try {
            this.setLiteral(ReltioKosTerms.sourceGeneratorName, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

}
