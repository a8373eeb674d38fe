package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SynchronizationTask extends KosStatefulResourceGenerator, Task, Connectable, Resource {

    // **********************************************************************************
    // * TargetObject
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetObject}
     *
     * @param literal First element of TargetObject
     */
    default SynchronizationTask targetObject(String literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.targetObject, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetObject}
     *
     * @param literal First element of TargetObject
     */
    default SynchronizationTask targetObject(Literal literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.targetObject, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#targetObject}
     *
     * @param literals Iterable of values
     */
    default SynchronizationTask targetObject(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.targetObject, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetObject}
     *
     * @param supplier Supplier of value
     */
    default SynchronizationTask targetObject(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.targetObject, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * Operation
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#operation}
     *
     * @param literal First element of Operation
     */
    default SynchronizationTask operation(String literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.operation, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#operation}
     *
     * @param literal First element of Operation
     */
    default SynchronizationTask operation(Literal literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.operation, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#operation}
     *
     * @param literals Iterable of values
     */
    default SynchronizationTask operation(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.operation, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#operation}
     *
     * @param supplier Supplier of value
     */
    default SynchronizationTask operation(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.operation, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * PostprocessingCommand
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#postprocessingCommand}
     *
     * @param literal First element of PostprocessingCommand
     */
    default SynchronizationTask postprocessingCommand(String literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.postprocessingCommand, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#postprocessingCommand}
     *
     * @param literal First element of PostprocessingCommand
     */
    default SynchronizationTask postprocessingCommand(Literal literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.postprocessingCommand, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#postprocessingCommand}
     *
     * @param literals Iterable of values
     */
    default SynchronizationTask postprocessingCommand(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.postprocessingCommand, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#postprocessingCommand}
     *
     * @param supplier Supplier of value
     */
    default SynchronizationTask postprocessingCommand(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.postprocessingCommand, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * PreprocessingCommand
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#preprocessingCommand}
     *
     * @param literal First element of PreprocessingCommand
     */
    default SynchronizationTask preprocessingCommand(String literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.preprocessingCommand, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#preprocessingCommand}
     *
     * @param literal First element of PreprocessingCommand
     */
    default SynchronizationTask preprocessingCommand(Literal literal) {
        return (SynchronizationTask) setLiteral(InformaticaCdiKosTerms.preprocessingCommand, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#preprocessingCommand}
     *
     * @param literals Iterable of values
     */
    default SynchronizationTask preprocessingCommand(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.preprocessingCommand, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#preprocessingCommand}
     *
     * @param supplier Supplier of value
     */
    default SynchronizationTask preprocessingCommand(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.preprocessingCommand, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
