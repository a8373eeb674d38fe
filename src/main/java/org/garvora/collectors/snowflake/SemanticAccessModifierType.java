package org.garvora.collectors.snowflake;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SnowflakeKosTerms;

/**
 * The access modifiers of semantic view metrics, dimensions and facts.
 */
public enum SemanticAccessModifierType {
    PUBLIC(SnowflakeKosTerms.SEMANTIC_ACCESS_MODIFIER_PUBLIC),
    PRIVATE(SnowflakeKosTerms.SEMANTIC_ACCESS_MODIFIER_PRIVATE);

    private final Resource resource;

    SemanticAccessModifierType(Resource resource) {
        this.resource = resource;
    }

    /**
     * The term of a modifier as DESC SEMANTIC VIEW writes it (any case), or null for an unknown one.
     */
    public static Resource getResourceForType(String type) {
        for (SemanticAccessModifierType value : values()) {
            if (value.name().equals(type.trim().toUpperCase(Locale.ROOT))) {
                return value.resource;
            }
        }
        return null;
    }
}
