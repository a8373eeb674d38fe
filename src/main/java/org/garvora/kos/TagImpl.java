/*
 * A concrete Tag, typed with KosTerms.Tag and backed by a Model or a TripleSink. It adds no
 * setters of its own beyond the generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TagImpl extends KosStatefulResourceGenerator.Impl implements Tag {

    public TagImpl(Model model, String iri) {
        super(model, iri, KosTerms.Tag);
    }

    public TagImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.Tag);
    }

    @Override
    public Tag validate() throws KosValidationException {
        // With no checks, validate always returns this unchanged.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}
}
