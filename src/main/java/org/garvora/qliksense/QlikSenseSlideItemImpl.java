/*
 * Concrete slide item generator: each constructor tags the resource with the slide item type term,
 * writing into either a Jena Model or a TripleSink. The validate method checks slideVisualization
 * against xsd:string and throws KosValidationException with the collected errors when that check
 * fails.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseSlideItemImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseSlideItem {

    public QlikSenseSlideItemImpl(final Model holderModel, final String iri) {
        super(holderModel, iri, QlikSenseKosTerms.QlikSenseSlideItem);
    }
    
    public QlikSenseSlideItemImpl(TripleSink sink, final String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseSlideItem);
    }

    @Override
    public QlikSenseSlideItem validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<String>();

        // The errors list is handed to checkDatatype and then to the exception, so its messages
        // reach the caller.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/slideVisualization", "http://www.w3.org/2001/XMLSchema#string", errors);
        
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
