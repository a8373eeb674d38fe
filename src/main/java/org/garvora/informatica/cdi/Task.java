/*
 * Task is a chainable builder interface that combines the stateful generator with the Asset,
 * Runnable, Resource and ApiResource roles. parameterFileName stores the string through setLiteral
 * under the parameterFileName term, then casts the returned generator back to Task.
 */
package org.garvora.informatica.cdi;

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
}
