/*
 * Concrete slide generator: each constructor passes the slide type term to the base class, one
 * writing into a Jena Model and the other into a TripleSink. The validate method checks the
 * datatype of rank.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseSlideImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseSlide {

    public QlikSenseSlideImpl(final Model holderModel, final String iri) {
        super(holderModel, iri, QlikSenseKosTerms.QlikSenseSlide);
    }
    
    public QlikSenseSlideImpl(TripleSink sink, final String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseSlide);
    }

    @Override
    public QlikSenseSlide validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<String>();

        // The valid && pattern skips further checks once one fails. The errors list goes to the
        // exception thrown below.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/rank", "http://www.w3.org/2001/XMLSchema#integer", errors);
        
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
