/*
 * The concrete LakeFormationTagValuePair generator. Both constructors give the superclass the same
 * AWSLakeFormationKosTerms.LakeFormationTagValuePair type term, so they differ only in the backing
 * target.
 */
package org.garvora.aws.lakeformation;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator typed as LakeFormationTagValuePair, backed by a Model or a TripleSink.
 */
public class LakeFormationTagValuePairImpl extends KosStatefulResourceGenerator.Impl implements LakeFormationTagValuePair {

    public LakeFormationTagValuePairImpl(Model model, String iri) {
        super(model, iri, AWSLakeFormationKosTerms.LakeFormationTagValuePair);
    }

    /**
     * This takes the same type term as the Model constructor; only the backing target changes.
     */
    public LakeFormationTagValuePairImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSLakeFormationKosTerms.LakeFormationTagValuePair);
    }
}
