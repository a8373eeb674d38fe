package org.garvora.collectors.microsoft.fabric;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the type of an environment library to its term.
 */
public final class EnvironmentLibraryType {

    private EnvironmentLibraryType() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getLibraryTypeResource(String value) {
        MicrosoftFabricKosTerms.LibraryTypeEnum term = MicrosoftFabricKosTerms.LibraryTypeEnum.lookup(value);
        return term != null ? term.getTerm() : null;
    }
}
