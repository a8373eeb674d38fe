package org.garvora.util;

import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;

public final class SparqlUtil {

    private SparqlUtil() {
    }

    /**
     * Runs a SPARQL CONSTRUCT query against the model and returns the constructed model.
     */
    public static Model executeSparqlQuery(String constructQuery, Model model) {
        try (QueryExecution execution = QueryExecutionFactory.create(constructQuery, model)) {
            return execution.execConstruct();
        }
    }
}
