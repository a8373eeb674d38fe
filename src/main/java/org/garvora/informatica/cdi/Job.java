package org.garvora.informatica.cdi;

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
}
