package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#odbcSubtype}
     *
     * @param literal First element of OdbcSubtype
     */
    default OdbcConnection odbcSubtype(Literal literal) {
        return (OdbcConnection) setLiteral(InformaticaCdiKosTerms.odbcSubtype, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#odbcSubtype}
     *
     * @param literals Iterable of values
     */
    default OdbcConnection odbcSubtype(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.odbcSubtype, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#odbcSubtype}
     *
     * @param supplier Supplier of value
     */
    default OdbcConnection odbcSubtype(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.odbcSubtype, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
