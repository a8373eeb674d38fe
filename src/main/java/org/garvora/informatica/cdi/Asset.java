package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Asset extends KosStatefulResourceGenerator, Resource, ApiResource {

    // **********************************************************************************
    // * Path
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#path}
     *
     * @param literal First element of Path
     */
    default Asset path(String literal) {
        return (Asset) setLiteral(InformaticaCdiKosTerms.path, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#path}
     *
     * @param literal First element of Path
     */
    default Asset path(Literal literal) {
        return (Asset) setLiteral(InformaticaCdiKosTerms.path, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#path}
     *
     * @param literals Iterable of values
     */
    default Asset path(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.path, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#path}
     *
     * @param supplier Supplier of value
     */
    default Asset path(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.path, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
