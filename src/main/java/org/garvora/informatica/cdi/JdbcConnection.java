package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#host}
     *
     * @param literal First element of Host
     */
    default JdbcConnection host(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.host, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#host}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection host(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.host, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#host}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection host(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.host, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#port}
     *
     * @param literal First element of Port
     */
    default JdbcConnection port(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.port, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#port}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection port(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.port, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#port}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection port(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.port, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#database}
     *
     * @param literal First element of Database
     */
    default JdbcConnection database(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.database, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#database}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection database(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.database, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#database}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection database(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.database, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#schema}
     *
     * @param literal First element of Schema
     */
    default JdbcConnection schema(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.schema, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#schema}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection schema(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.schema, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#schema}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection schema(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.schema, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dbUserName}
     *
     * @param literal First element of DbUserName
     */
    default JdbcConnection dbUserName(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.dbUserName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#dbUserName}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection dbUserName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.dbUserName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dbUserName}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection dbUserName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.dbUserName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jdbcUrl}
     *
     * @param literal First element of JdbcUrl
     */
    default JdbcConnection jdbcUrl(Literal literal) {
        return (JdbcConnection) setLiteral(InformaticaCdiKosTerms.jdbcUrl, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#jdbcUrl}
     *
     * @param literals Iterable of values
     */
    default JdbcConnection jdbcUrl(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.jdbcUrl, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jdbcUrl}
     *
     * @param supplier Supplier of value
     */
    default JdbcConnection jdbcUrl(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.jdbcUrl, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
