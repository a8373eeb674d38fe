/*
 * Binds an IRI to the SigmaConnection type on top of KosStatefulResourceGenerator.Impl, which
 * keeps the resource's state. Callers choose the Jena Model constructor or the TripleSink
 * constructor.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Resource typed SigmaKosTerms.SigmaConnection; both constructors pass that type, so only the write
 * target differs.
 */
public class SigmaConnectionImpl extends KosStatefulResourceGenerator.Impl implements SigmaConnection {



    /**
     * Use this constructor when the resource is built into a Jena Model; iri names the resource.
     */
    public SigmaConnectionImpl(Model model, String iri) {
        super(model, iri, SigmaKosTerms.SigmaConnection);
    }


    /**
     * Use this constructor when the resource's triples go to a TripleSink rather than a Model.
     */
    public SigmaConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, SigmaKosTerms.SigmaConnection);
    }



    @Override
    public SigmaConnection validate() throws KosValidationException {
        final boolean valid = true;// TODO do a validation
        final List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }



}
