/*
 * Selects fields of AlationIntegrationConnection for a GraphQL response; only __typename can be
 * requested, and every selector returns this projection so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class AlationIntegrationConnectionResponseProjection extends GraphQLResponseProjection {
    public AlationIntegrationConnectionResponseProjection() {
    }

    public AlationIntegrationConnectionResponseProjection(AlationIntegrationConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Delegates to all$ with a depth of 3.
     */
    public AlationIntegrationConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Requests __typename, the single field available, and returns this.
     */
    public AlationIntegrationConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public AlationIntegrationConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Registers __typename with the alias given; a null alias, as passed by typename(), requests
     * the field under its own name.
     */
    public AlationIntegrationConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AlationIntegrationConnectionResponseProjection deepCopy$() {
        return new AlationIntegrationConnectionResponseProjection(this);
    }
}
