package org.garvora.informatica.cdi;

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
}
