package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Mapping extends KosStatefulResourceGenerator, Asset, Connectable, Resource, ApiResource {

    // **********************************************************************************
    // * IsValidMapping
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMapping}
     *
     * @param literal First element of IsValidMapping
     */
    default Mapping isValidMapping(Boolean literal) {
        return (Mapping) setLiteral(InformaticaCdiKosTerms.isValidMapping, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMapping}
     *
     * @param literal First element of IsValidMapping
     */
    default Mapping isValidMapping(Literal literal) {
        return (Mapping) setLiteral(InformaticaCdiKosTerms.isValidMapping, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#isValidMapping}
     *
     * @param literals Iterable of values
     */
    default Mapping isValidMapping(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.isValidMapping, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMapping}
     *
     * @param supplier Supplier of value
     */
    default Mapping isValidMapping(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.isValidMapping, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
