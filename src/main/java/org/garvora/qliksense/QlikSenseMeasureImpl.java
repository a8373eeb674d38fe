/*
 * Concrete measure generator. Both constructors bind an IRI and the QlikSenseMeasure type to
 * either a Jena Model or a TripleSink, and validate checks the datatype of each measure property.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseMeasureImpl
        extends KosStatefulResourceGenerator.Impl
        implements QlikSenseMeasure {

    public QlikSenseMeasureImpl(Model model, String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseMeasure);
    }

    public QlikSenseMeasureImpl(TripleSink sink, String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseMeasure);
    }


    @Override
    public QlikSenseMeasure validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // The && short-circuits, so checking stops at the first failure. If activeExpression is
        // not xsd:integer, expressions and measureDefinition are never checked, and errors holds
        // only what the checks that ran added.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/activeExpression", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/expressions", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/measureDefinition", "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            // The exception carries the collected messages. On success validate returns this, so
            // it can end a setter chain.
            throw new KosValidationException(errors);
        }
        return this;
    }

}
