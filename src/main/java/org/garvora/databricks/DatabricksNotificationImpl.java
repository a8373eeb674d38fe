/*
 * Concrete DatabricksNotification, stored in a Jena Model or sent to a TripleSink and typed with
 * the DatabricksNotification term. validate checks that the three notification properties carry
 * xsd:string values.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksNotificationImpl extends KosStatefulResourceGenerator.Impl implements DatabricksNotification {

    public DatabricksNotificationImpl(Model model, String iri) {
        super(
                model,
                iri,
                DatabricksKosTerms.DatabricksNotification
        );
    }

    public DatabricksNotificationImpl(TripleSink sink, String iri) {
        super(
                sink,
                iri,
                DatabricksKosTerms.DatabricksNotification
        );
    }

    /**
     * Throws KosValidationException with the gathered messages if any checked property fails,
     * otherwise returns this.
     */
    @Override
    public DatabricksNotification validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // The && operator short-circuits: once a check fails, later checkDatatype calls are
        // skipped. errors then lists only the first failing property, and the properties after it
        // go unchecked.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/notificationOnFailure", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/notificationOnStart", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/notificationOnSuccess", "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            throw new KosValidationException(errors);
        }

        return this;

    }

}
