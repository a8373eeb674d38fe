package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface JdbcConnection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * Host
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#host}
     *
     * @param literal First element of Host
     */
    default JdbcConnection host(String literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.host, literal);
    }

    // **********************************************************************************
    // * Port
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#port}
     *
     * @param literal First element of Port
     */
    default JdbcConnection port(Integer literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.port, literal);
    }

    // **********************************************************************************
    // * Database
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#database}
     *
     * @param literal First element of Database
     */
    default JdbcConnection database(String literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.database, literal);
    }

    // **********************************************************************************
    // * Schema
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#schema}
     *
     * @param literal First element of Schema
     */
    default JdbcConnection schema(String literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.schema, literal);
    }

    // **********************************************************************************
    // * DbUserName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dbUserName}
     *
     * @param literal First element of DbUserName
     */
    default JdbcConnection dbUserName(String literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.dbUserName, literal);
    }

    // **********************************************************************************
    // * JdbcUrl
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jdbcUrl}
     *
     * @param literal First element of JdbcUrl
     */
    default JdbcConnection jdbcUrl(String literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.jdbcUrl, literal);
    }
}
