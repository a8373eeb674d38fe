/*
 * The concrete LakeFormationDataCellsFilter generator. Both constructors give the superclass the
 * same AWSLakeFormationKosTerms.LakeFormationDataCellsFilter type term, so the two differ only in
 * the backing target.
 */
package org.garvora.aws.lakeformation;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator typed as LakeFormationDataCellsFilter, backed by a Model or a TripleSink.
 */
public class LakeFormationDataCellsFilterImpl extends KosStatefulResourceGenerator.Impl implements LakeFormationDataCellsFilter {

    public LakeFormationDataCellsFilterImpl(Model model, String iri) {
        super(model, iri, AWSLakeFormationKosTerms.LakeFormationDataCellsFilter);
    }

    /**
     * This takes the same type term as the Model constructor; only the target changes.
     */
    public LakeFormationDataCellsFilterImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSLakeFormationKosTerms.LakeFormationDataCellsFilter);
    }
}
