package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface MaskingTask extends KosStatefulResourceGenerator, Task, Environmental, Connectable, Resource {

    // **********************************************************************************
    // * TargetOperation
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetOperation}
     *
     * @param literal First element of TargetOperation
     */
    default MaskingTask targetOperation(String literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.targetOperation, literal);
    }

    // **********************************************************************************
    // * SourceObjectName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#sourceObjectName}
     *
     * @param literal First element of SourceObjectName
     */
    default MaskingTask sourceObjectName(String literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.sourceObjectName, literal);
    }
}
