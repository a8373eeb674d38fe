package org.garvora.informatica.cdi;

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
}
