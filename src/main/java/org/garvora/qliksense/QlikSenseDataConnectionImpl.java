/*
 * Builds a concrete Qlik Sense data connection resource. Both constructors hand the
 * QlikSenseDataConnection class term, plus either a Jena Model or a TripleSink, to the shared
 * generator constructor, and validate adds one datatype rule.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseDataConnectionImpl
       extends KosStatefulResourceGenerator.Impl
       implements QlikSenseDataConnection
       {

    public QlikSenseDataConnectionImpl(final Model model, final String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseDataConnection);
    }

    public QlikSenseDataConnectionImpl(final TripleSink sink, final String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseDataConnection);
    }

    @Override
    public QlikSenseDataConnection validate() throws KosValidationException {
        boolean valid = true;
        final List<String> errors = new ArrayList<>();
        // connectionString values must be typed xsd:string. If the check fails, the collected
        // messages are thrown together in a KosValidationException and the resource is not
        // returned.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-qliksense/connectionString", "http://www.w3.org/2001/XMLSchema#string", errors);
        if(! valid) throw new KosValidationException(errors);
        return this;
    }

}
