package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface OdbcConnection extends KosStatefulResourceGenerator, JdbcConnection {

    // **********************************************************************************
    // * OdbcSubtype
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#odbcSubtype}
     *
     * @param literal First element of OdbcSubtype
     */
    default OdbcConnection odbcSubtype(String literal) {
        return (OdbcConnection) setLiteral(InformaticaCdiKosTerms.odbcSubtype, literal);
    }
}
