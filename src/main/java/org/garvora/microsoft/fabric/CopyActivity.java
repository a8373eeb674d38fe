/*
 * Gives a copy activity fluent setters for the sources and targets it copies between and for its
 * source query and its source and sink types, on top of the pipeline activity setters.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a CopyActivity resource.
 */
public interface CopyActivity extends KosStatefulResourceGenerator, DataPipelineActivity {

    /**
     * Setters inherited from DataPipelineActivity return that interface, so after one of them the
     * chain no longer exposes these copy setters without a cast.
     */
    default CopyActivity copiesDataFrom(Object reference) {
        return (CopyActivity) setReference(MicrosoftFabricKosTerms.copiesDataFrom, reference);
    }

    default CopyActivity copiesDataTo(Object reference) {
        return (CopyActivity) setReference(MicrosoftFabricKosTerms.copiesDataTo, reference);
    }

    default CopyActivity copyActivitySinkType(String literal) {
        return (CopyActivity) setLiteral(MicrosoftFabricKosTerms.copyActivitySinkType, literal);
    }

    default CopyActivity copyActivitySourceQuery(String literal) {
        return (CopyActivity) setLiteral(MicrosoftFabricKosTerms.copyActivitySourceQuery, literal);
    }

    default CopyActivity copyActivitySourceType(String literal) {
        return (CopyActivity) setLiteral(MicrosoftFabricKosTerms.copyActivitySourceType, literal);
    }
}
