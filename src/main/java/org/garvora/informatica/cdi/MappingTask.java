package org.garvora.informatica.cdi;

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
}
