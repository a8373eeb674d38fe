/*
 * A concrete TabularFile, which inherits the reference setters of Table, TabularDataSource and
 * File. It is built over a Model or a TripleSink, with KosTerms.TabularFile as its type term.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TabularFileImpl extends KosStatefulResourceGenerator.Impl implements TabularFile {

    public TabularFileImpl(Model model, String iri) {
        super(model, iri, KosTerms.TabularFile);
    }

    public TabularFileImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.TabularFile);
    }

    @Override
    public TabularFile validate() throws KosValidationException {
        // Nothing is checked, so the error list stays empty and validate always returns this.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}
}
