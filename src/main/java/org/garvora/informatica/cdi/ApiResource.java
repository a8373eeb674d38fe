package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ApiResource extends KosStatefulResourceGenerator, Resource {

    // **********************************************************************************
    // * Idv2
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv2}
     *
     * @param literal First element of Idv2
     */
    default ApiResource idv2(String literal) {
        return (ApiResource) setLiteral(InformaticaCdiKosTerms.idv2, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv2}
     *
     * @param literal First element of Idv2
     */
    default ApiResource idv2(Literal literal) {
        return (ApiResource) setLiteral(InformaticaCdiKosTerms.idv2, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#idv2}
     *
     * @param literals Iterable of values
     */
    default ApiResource idv2(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.idv2, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv2}
     *
     * @param supplier Supplier of value
     */
    default ApiResource idv2(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.idv2, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * Idv3
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv3}
     *
     * @param literal First element of Idv3
     */
    default ApiResource idv3(String literal) {
        return (ApiResource) setLiteral(InformaticaCdiKosTerms.idv3, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv3}
     *
     * @param literal First element of Idv3
     */
    default ApiResource idv3(Literal literal) {
        return (ApiResource) setLiteral(InformaticaCdiKosTerms.idv3, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#idv3}
     *
     * @param literals Iterable of values
     */
    default ApiResource idv3(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.idv3, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#idv3}
     *
     * @param supplier Supplier of value
     */
    default ApiResource idv3(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.idv3, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
