package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Job extends KosStatefulResourceGenerator, Resource {

    // **********************************************************************************
    // * SuccessSourceRows
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successSourceRows}
     *
     * @param literal First element of SuccessSourceRows
     */
    default Job successSourceRows(Long literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.successSourceRows, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successSourceRows}
     *
     * @param literal First element of SuccessSourceRows
     */
    default Job successSourceRows(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.successSourceRows, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#successSourceRows}
     *
     * @param literals Iterable of values
     */
    default Job successSourceRows(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.successSourceRows, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successSourceRows}
     *
     * @param supplier Supplier of value
     */
    default Job successSourceRows(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.successSourceRows, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * FailedSourceRows
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedSourceRows}
     *
     * @param literal First element of FailedSourceRows
     */
    default Job failedSourceRows(Long literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.failedSourceRows, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedSourceRows}
     *
     * @param literal First element of FailedSourceRows
     */
    default Job failedSourceRows(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.failedSourceRows, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#failedSourceRows}
     *
     * @param literals Iterable of values
     */
    default Job failedSourceRows(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.failedSourceRows, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedSourceRows}
     *
     * @param supplier Supplier of value
     */
    default Job failedSourceRows(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.failedSourceRows, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * SuccessTargetRows
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successTargetRows}
     *
     * @param literal First element of SuccessTargetRows
     */
    default Job successTargetRows(Long literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.successTargetRows, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successTargetRows}
     *
     * @param literal First element of SuccessTargetRows
     */
    default Job successTargetRows(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.successTargetRows, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#successTargetRows}
     *
     * @param literals Iterable of values
     */
    default Job successTargetRows(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.successTargetRows, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#successTargetRows}
     *
     * @param supplier Supplier of value
     */
    default Job successTargetRows(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.successTargetRows, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * FailedTargetRows
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedTargetRows}
     *
     * @param literal First element of FailedTargetRows
     */
    default Job failedTargetRows(Long literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.failedTargetRows, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedTargetRows}
     *
     * @param literal First element of FailedTargetRows
     */
    default Job failedTargetRows(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.failedTargetRows, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#failedTargetRows}
     *
     * @param literals Iterable of values
     */
    default Job failedTargetRows(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.failedTargetRows, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#failedTargetRows}
     *
     * @param supplier Supplier of value
     */
    default Job failedTargetRows(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.failedTargetRows, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * JobState
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jobState}
     *
     * @param literal First element of JobState
     */
    default Job jobState(String literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.jobState, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jobState}
     *
     * @param literal First element of JobState
     */
    default Job jobState(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.jobState, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#jobState}
     *
     * @param literals Iterable of values
     */
    default Job jobState(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.jobState, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#jobState}
     *
     * @param supplier Supplier of value
     */
    default Job jobState(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.jobState, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * ErrorMessage
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#errorMessage}
     *
     * @param literal First element of ErrorMessage
     */
    default Job errorMessage(String literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.errorMessage, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#errorMessage}
     *
     * @param literal First element of ErrorMessage
     */
    default Job errorMessage(Literal literal) {
        return (Job) setLiteral(InformaticaCdiKosTerms.errorMessage, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#errorMessage}
     *
     * @param literals Iterable of values
     */
    default Job errorMessage(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.errorMessage, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#errorMessage}
     *
     * @param supplier Supplier of value
     */
    default Job errorMessage(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.errorMessage, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
