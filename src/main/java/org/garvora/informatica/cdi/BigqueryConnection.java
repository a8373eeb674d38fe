package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface BigqueryConnection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * ProjectId
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#projectId}
     *
     * @param literal First element of ProjectId
     */
    default BigqueryConnection projectId(String literal) {
        return (BigqueryConnection) setLiteral(InformaticaCdiKosTerms.projectId, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#projectId}
     *
     * @param literal First element of ProjectId
     */
    default BigqueryConnection projectId(Literal literal) {
        return (BigqueryConnection) setLiteral(InformaticaCdiKosTerms.projectId, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#projectId}
     *
     * @param literals Iterable of values
     */
    default BigqueryConnection projectId(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.projectId, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#projectId}
     *
     * @param supplier Supplier of value
     */
    default BigqueryConnection projectId(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.projectId, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * DatasetName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#datasetName}
     *
     * @param literal First element of DatasetName
     */
    default BigqueryConnection datasetName(String literal) {
        return (BigqueryConnection) setLiteral(InformaticaCdiKosTerms.datasetName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#datasetName}
     *
     * @param literal First element of DatasetName
     */
    default BigqueryConnection datasetName(Literal literal) {
        return (BigqueryConnection) setLiteral(InformaticaCdiKosTerms.datasetName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#datasetName}
     *
     * @param literals Iterable of values
     */
    default BigqueryConnection datasetName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.datasetName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#datasetName}
     *
     * @param supplier Supplier of value
     */
    default BigqueryConnection datasetName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.datasetName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
