/*
 * Binds a Qlik Sense app resource to either a Jena Model or a TripleSink, typed with the
 * QlikSenseApp term, and validates the datatypes of its seven literal properties, throwing
 * KosValidationException when a check fails.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseAppImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseApp {

	/**
	 * Both constructors pass the same type term to the superclass and differ only in where the
	 * generated triples go.
	 */
	public QlikSenseAppImpl(Model m, String iri) {
		super(m, iri, QlikSenseKosTerms.QlikSenseApp);
	}
	
	public QlikSenseAppImpl(TripleSink sink, String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseApp);
	}

	@Override
	public QlikSenseApp validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// Checks run in order and && short-circuits, so once one fails the rest are skipped: if
		// encrypted is not xsd:boolean, fileName through thumbnail are never checked and errors
		// holds only what the failing check added.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/encrypted", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/fileName", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/hasScript", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isAppPublished", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isAppReadonly", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/lastReloadTime", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/thumbnail", "http://www.w3.org/2001/XMLSchema#string", errors);
		if (!valid) throw new KosValidationException(errors);
    	return this;
	}

}
