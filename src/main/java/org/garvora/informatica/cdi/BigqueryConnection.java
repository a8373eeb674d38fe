package org.garvora.informatica.cdi;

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
}
