package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as KosTerms.DatabaseSynonym. One builds it in a Jena model,
 * the other writes its triples to a sink.
 */
public class DatabaseSynonymImpl extends KosStatefulResourceGenerator.Impl implements DatabaseSynonym {
    /**
     * Generates a Kos resource
     *
     * @param model Jena model the Kos resource should be generated in
     * @param iri   IRI to use for the resource
     */
    public DatabaseSynonymImpl(Model model, String iri) {
        super(model, iri, KosTerms.DatabaseSynonym);
    }

    /**
     * Generates a Kos resource
     * @param sink The RDF triples of this Kos resource will be written to the specified sink.
     * @param iri  IRI of the resource to generate
     */
    public DatabaseSynonymImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.DatabaseSynonym);
    }

    @Override
    public DatabaseSynonym validate() throws KosValidationException {
        // No rule sets valid to false, so validate never throws and returns this for chaining.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
