package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#codePage}
     *
     * @param literal First element of CodePage
     */
    default FlatFileConnection codePage(Literal literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.codePage, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#codePage}
     *
     * @param literals Iterable of values
     */
    default FlatFileConnection codePage(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.codePage, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#codePage}
     *
     * @param supplier Supplier of value
     */
    default FlatFileConnection codePage(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.codePage, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#directory}
     *
     * @param literal First element of Directory
     */
    default FlatFileConnection directory(Literal literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.directory, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#directory}
     *
     * @param literals Iterable of values
     */
    default FlatFileConnection directory(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.directory, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#directory}
     *
     * @param supplier Supplier of value
     */
    default FlatFileConnection directory(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.directory, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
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

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dateFormat}
     *
     * @param literal First element of DateFormat
     */
    default FlatFileConnection dateFormat(Literal literal) {
        return (FlatFileConnection) setLiteral(InformaticaCdiKosTerms.dateFormat, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#dateFormat}
     *
     * @param literals Iterable of values
     */
    default FlatFileConnection dateFormat(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.dateFormat, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#dateFormat}
     *
     * @param supplier Supplier of value
     */
    default FlatFileConnection dateFormat(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.dateFormat, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
