/*
 * Concrete generator for a Qlik Sense visualization, bound to the QlikSenseVisualization class and
 * writing to a Jena Model or a TripleSink; validate checks that chartType literals are xsd:string.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseVisualizationImpl extends KosStatefulResourceGenerator.Impl
        implements QlikSenseVisualization
{

    public QlikSenseVisualizationImpl (Model model, String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseVisualization);
    }

    public QlikSenseVisualizationImpl (TripleSink sink, String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseVisualization);
    }

    @Override
    public QlikSenseVisualization validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // There is a single check, so errors holds only chartType datatype messages.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/chartType", "http://www.w3.org/2001/XMLSchema#string", errors);

        // Throws a KosValidationException carrying them; otherwise returns this.
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
