/*
 * Fluent setters for three measure properties: expression, measureFormatString and
 * measureIsHidden. Each property has a single-value overload, a Literal overload, an Iterable
 * overload and a Supplier overload, and all of them write through setLiteral under the matching
 * PowerBiKosTerms property.
 */
package org.garvora.powerbi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface PowerBIMeasure extends KosStatefulResourceGenerator, Resource {

    default PowerBIMeasure expression(String literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.expression, literal);
    }

    default PowerBIMeasure expression(Literal literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.expression, literal);
    }

    /**
     * Calls setLiteral once for each element in iteration order and returns this. An empty
     * iterable sets nothing.
     */
    default PowerBIMeasure expression(Iterable literals) {
        literals.forEach(lit -> setLiteral(PowerBiKosTerms.expression, lit));
        return this;
    }

    /**
     * The supplier is evaluated here. If it throws anything, including a NullPointerException from
     * navigating a null value, the property is left unset and this is still returned, so chained
     * calls continue.
     */
    default PowerBIMeasure expression(Supplier supplier) {
        try {
            setLiteral(PowerBiKosTerms.expression, supplier.get());
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
        return this;
    }

    default PowerBIMeasure measureFormatString(String literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.measureFormatString, literal);
    }

    default PowerBIMeasure measureFormatString(Literal literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.measureFormatString, literal);
    }

    default PowerBIMeasure measureFormatString(Iterable literals) {
        literals.forEach(lit -> setLiteral(PowerBiKosTerms.measureFormatString, lit));
        return this;
    }

    default PowerBIMeasure measureFormatString(Supplier supplier) {
        try {
            setLiteral(PowerBiKosTerms.measureFormatString, supplier.get());
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
        return this;
    }

    /**
     * Takes a Boolean, unlike the two string properties; validate expects this property to be an
     * xsd:boolean.
     */
    default PowerBIMeasure measureIsHidden(Boolean literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.measureIsHidden, literal);
    }

    default PowerBIMeasure measureIsHidden(Literal literal) {
        return (PowerBIMeasure) setLiteral(PowerBiKosTerms.measureIsHidden, literal);
    }

    default PowerBIMeasure measureIsHidden(Iterable literals) {
        literals.forEach(lit -> setLiteral(PowerBiKosTerms.measureIsHidden, lit));
        return this;
    }

    default PowerBIMeasure measureIsHidden(Supplier supplier) {
        try {
            setLiteral(PowerBiKosTerms.measureIsHidden, supplier.get());
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
        return this;
    }
}
