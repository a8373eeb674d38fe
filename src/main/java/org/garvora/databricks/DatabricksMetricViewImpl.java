/*
 * Builds RDF resources typed DatabricksMetricView, written either into a Jena Model or into a
 * TripleSink, and checks the datatypes of four of its literal properties.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksMetricViewImpl extends KosStatefulResourceGenerator.Impl implements DatabricksMetricView {

    public DatabricksMetricViewImpl(Model model, String iri) {
        super(model, iri, DatabricksKosTerms.DatabricksMetricView);
    }

    public DatabricksMetricViewImpl(TripleSink sink, String iri) {
        super(sink, iri, DatabricksKosTerms.DatabricksMetricView);
    }

    /**
     * Runs the checks in order and throws KosValidationException with the collected errors if any
     * check fails; otherwise it returns this instance for chaining.
     */
    @Override
    public DatabricksMetricView validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Because of &&, once a check returns false the later checks are skipped, so errors only
        // covers checks up to the first failure.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/filter", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/materializationEnabled", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/sourceTable", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/sourceTableType", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (! valid) throw new KosValidationException(errors);
        return this;
    }


}
