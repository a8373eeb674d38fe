/*
 * Concrete generator for a Qlik Sense variable: it ties an IRI to the QlikSenseVariable class,
 * writes triples into a Jena Model or a TripleSink, and on validate checks the datatypes of its
 * three literal properties.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseVariableImpl extends KosStatefulResourceGenerator.Impl
        implements QlikSenseVariable
{

    public QlikSenseVariableImpl (Model model, String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseVariable);
    }

    public QlikSenseVariableImpl (TripleSink sink, String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseVariable);
    }

    @Override
    public QlikSenseVariable validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // Because of valid &&, the checks after the first failing one are skipped, so errors
        // carries only that failure's messages.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isScriptCreated", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/text", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/variableDefinition", "http://www.w3.org/2001/XMLSchema#string", errors);

        // Throws with the collected messages; on success returns this for chaining.
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
