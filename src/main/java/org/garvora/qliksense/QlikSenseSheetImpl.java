/*
 * Concrete sheet generator. Both constructors bind an IRI and the QlikSenseSheet type to a Jena
 * Model or a TripleSink, and validate checks the datatypes of the four literal sheet properties.
 * The hasVisualizationType and isBookmarked links are not checked here.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseSheetImpl
        extends KosStatefulResourceGenerator.Impl
        implements QlikSenseSheet {

    public QlikSenseSheetImpl(Model model, String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseSheet);
    }

    public QlikSenseSheetImpl(TripleSink sink, String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseSheet);
    }


    @Override
    public QlikSenseSheet validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // The && short-circuits, so checking stops at the first failure. If isSheetApproved is not
        // xsd:boolean, the other three properties are skipped, and errors holds only what that
        // check added.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isSheetApproved", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isSheetPublished", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/sheetPublishTime", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/sheetThumbnail", "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            // The exception carries the collected messages. On success the sheet itself is
            // returned for further chaining.
            throw new KosValidationException(errors);
        }
        return this;
    }

}
