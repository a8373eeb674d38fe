/*
 * Builds RDF resources typed DatabricksMetricViewMeasure, written either into a Jena Model or into
 * a TripleSink, and validates their sqlExpression literals.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksMetricViewMeasureImpl extends KosStatefulResourceGenerator.Impl implements DatabricksMetricViewMeasure {

    public DatabricksMetricViewMeasureImpl(Model model, String iri) {
        super(model, iri, DatabricksKosTerms.DatabricksMetricViewMeasure);
    }

    public DatabricksMetricViewMeasureImpl(TripleSink sink, String iri) {
        super(sink, iri, DatabricksKosTerms.DatabricksMetricViewMeasure);
    }

    /**
     * Only the sqlExpression datatype is checked; if it is not an xsd:string, a
     * KosValidationException carrying the collected errors is thrown, otherwise this instance is
     * returned.
     */
    @Override
    public DatabricksMetricViewMeasure validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/sqlExpression", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (! valid) throw new KosValidationException(errors);
        return this;
    }


}
