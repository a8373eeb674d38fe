/*
 * A concrete TabularDataSource that writes either to a Jena Model or to a TripleSink. Each
 * constructor passes the IRI and KosTerms.TabularDataSource to the generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TabularDataSourceImpl extends KosStatefulResourceGenerator.Impl implements TabularDataSource {

    public TabularDataSourceImpl(Model model, String iri) {
        super(model, iri, KosTerms.TabularDataSource);
    }

    public TabularDataSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.TabularDataSource);
    }

    @Override
    public TabularDataSource validate() throws KosValidationException {
        // No checks are registered: valid never becomes false, so validate always returns this.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}
}
