/*
 * Concrete QlikSenseField that ties the interface's default setters to the shared stateful
 * generator, writing triples either into a Jena Model or through a TripleSink. Both constructors
 * tag the resource with the QlikSenseField type. validate checks the literal datatype of each of
 * the ten field properties and returns this for chaining.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseFieldImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseField {

    public QlikSenseFieldImpl(Model model, String iri) {
        super(model, iri, QlikSenseKosTerms.QlikSenseField);
    }

    public QlikSenseFieldImpl(TripleSink sink, String iri) {
        super(sink, iri, QlikSenseKosTerms.QlikSenseField);
    }

    @Override
    public QlikSenseField validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // The && chain short-circuits, so once one check fails, the later properties are not
        // checked at all. cardinal expects xsd:int, while internalNumber and totalCount expect the
        // wider xsd:integer.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/cardinal", "http://www.w3.org/2001/XMLSchema#int", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/fieldTags", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/internalNumber", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isDistinctOnly", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isHidden", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isLocked", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isNumeric", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isSemantic", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isSystem", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/totalCount", "http://www.w3.org/2001/XMLSchema#integer", errors);

        // The exception carries the collected messages. On success the same instance is returned
        // unchanged, so calls can chain.
        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
