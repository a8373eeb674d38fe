/*
 * Concrete generator for resources typed DatabricksTaggable, writing through either a Jena Model
 * or a TripleSink.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksTaggableImpl extends KosStatefulResourceGenerator.Impl implements DatabricksTaggable {

    public DatabricksTaggableImpl(Model model, String iri) {
        super(model, iri, org.garvora.DatabricksKosTerms.DatabricksTaggable);
    }
    public DatabricksTaggableImpl(TripleSink sink, String iri) {
        super(sink, iri, org.garvora.DatabricksKosTerms.DatabricksTaggable);
    }

    @Override
    public DatabricksTaggable validate() throws KosValidationException {
        var isValid = true;
        List<String> messages = new ArrayList<>();
        if (!isValid) throw new KosValidationException(messages);
        return this;
    }
}
