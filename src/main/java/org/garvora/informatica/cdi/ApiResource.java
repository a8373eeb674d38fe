package org.garvora.informatica.cdi;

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
}
