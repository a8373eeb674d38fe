package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface FlatFileConnection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * CodePage
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#codePage}
     *
     * @param literal First element of CodePage
     */
    default FlatFileConnection codePage(String literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.codePage, literal);
    }

    // **********************************************************************************
    // * Directory
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#directory}
     *
     * @param literal First element of Directory
     */
    default FlatFileConnection directory(String literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.directory, literal);
    }

    // **********************************************************************************
    // * DateFormat
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dateFormat}
     *
     * @param literal First element of DateFormat
     */
    default FlatFileConnection dateFormat(String literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.dateFormat, literal);
    }
}
