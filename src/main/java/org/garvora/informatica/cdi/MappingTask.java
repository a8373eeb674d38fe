package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface MappingTask extends KosStatefulResourceGenerator, Task, Environmental, Connectable, Resource {

    // **********************************************************************************
    // * IsValidMappingTask
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMappingTask}
     *
     * @param literal First element of IsValidMappingTask
     */
    default MappingTask isValidMappingTask(Boolean literal) {
        return (MappingTask) setLiteral(InformaticaCdiKosTerms.isValidMappingTask, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMappingTask}
     *
     * @param literal First element of IsValidMappingTask
     */
    default MappingTask isValidMappingTask(Literal literal) {
        return (MappingTask) setLiteral(InformaticaCdiKosTerms.isValidMappingTask, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#isValidMappingTask}
     *
     * @param literals Iterable of values
     */
    default MappingTask isValidMappingTask(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.isValidMappingTask, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMappingTask}
     *
     * @param supplier Supplier of value
     */
    default MappingTask isValidMappingTask(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.isValidMappingTask, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * ParameterFileType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileType}
     *
     * @param literal First element of ParameterFileType
     */
    default MappingTask parameterFileType(String literal) {
        return (MappingTask) setLiteral(InformaticaCdiKosTerms.parameterFileType, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileType}
     *
     * @param literal First element of ParameterFileType
     */
    default MappingTask parameterFileType(Literal literal) {
        return (MappingTask) setLiteral(InformaticaCdiKosTerms.parameterFileType, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#parameterFileType}
     *
     * @param literals Iterable of values
     */
    default MappingTask parameterFileType(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.parameterFileType, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#parameterFileType}
     *
     * @param supplier Supplier of value
     */
    default MappingTask parameterFileType(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.parameterFileType, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
