package org.garvora.collectors.microsoft.fabric;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the event throughput level of an eventstream ("Low", "Medium", "High") to its term.
 */
public final class EventstreamThroughputLevel {

    private EventstreamThroughputLevel() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getEventstreamThroughputLevelResource(String value) {
        MicrosoftFabricKosTerms.EventThroughputLevelEnum term = MicrosoftFabricKosTerms.EventThroughputLevelEnum.lookup(value);
        return term != null ? term.getTerm() : null;
    }
}
