/*
 * The concrete LakeFormationTag generator. Both constructors give the superclass the same
 * AWSLakeFormationKosTerms.LakeFormationTag type term.
 */
package org.garvora.aws.lakeformation;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator typed as LakeFormationTag, backed by a Model or a TripleSink.
 */
public class LakeFormationTagImpl extends KosStatefulResourceGenerator.Impl implements LakeFormationTag {

    public LakeFormationTagImpl(Model model, String iri) {
        super(model, iri, AWSLakeFormationKosTerms.LakeFormationTag);
    }

    /**
     * This takes the same type term as the Model constructor; only the backing target changes.
     */
    public LakeFormationTagImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSLakeFormationKosTerms.LakeFormationTag);
    }
}
