/*
 * Adds one fluent setter that stores the API definition as a string literal under
 * graphqlApiDefinition; the cast keeps chained calls typed as FabricGraphQLApi.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricGraphQLApi resource.
 */
public interface FabricGraphQLApi extends KosStatefulResourceGenerator, FabricResource {

    default FabricGraphQLApi graphqlApiDefinition(String literal) {
        return (FabricGraphQLApi) setLiteral(MicrosoftFabricKosTerms.graphqlApiDefinition, literal);
    }
}
