package org.garvora.collectors.microsoft.fabric;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps a publish state of an environment ("Success", "Failed", ...) to its term.
 */
public final class EnvironmentPublishState {

    private EnvironmentPublishState() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getPublishStateResource(String value) {
        MicrosoftFabricKosTerms.EnvironmentPublishStateEnum term = MicrosoftFabricKosTerms.EnvironmentPublishStateEnum.lookup(value);
        return term != null ? term.getTerm() : null;
    }
}
