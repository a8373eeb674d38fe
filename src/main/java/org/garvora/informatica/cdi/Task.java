package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Task extends KosStatefulResourceGenerator, Asset, Runnable, Resource, ApiResource {

    // **********************************************************************************
    // * ParameterFileName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileName}
     *
     * @param literal First element of ParameterFileName
     */
    default Task parameterFileName(String literal) {
        return (Task) setLiteral(InformaticaCdiKosTerms.parameterFileName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileName}
     *
     * @param literal First element of ParameterFileName
     */
    default Task parameterFileName(Literal literal) {
        return (Task) setLiteral(InformaticaCdiKosTerms.parameterFileName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#parameterFileName}
     *
     * @param literals Iterable of values
     */
    default Task parameterFileName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.parameterFileName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileName}
     *
     * @param supplier Supplier of value
     */
    default Task parameterFileName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.parameterFileName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
