/*
 * Projection for the domain restriction connection type that can request only __typename. Methods
 * add to this mutable instance and return it for chaining, and deepCopy$ returns a new projection
 * made by the copy constructor so that one copy can be extended without touching the other.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DomainRestrictionConnectionResponseProjection extends GraphQLResponseProjection {
    public DomainRestrictionConnectionResponseProjection() {
    }

    public DomainRestrictionConnectionResponseProjection(DomainRestrictionConnectionResponseProjection projection) {
        super(projection);
    }

    public DomainRestrictionConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth limit goes unused because __typename is flat, so the selection is the same for
     * every depth.
     */
    public DomainRestrictionConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DomainRestrictionConnectionResponseProjection typename() {
        return typename(null);
    }

    public DomainRestrictionConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DomainRestrictionConnectionResponseProjection deepCopy$() {
        return new DomainRestrictionConnectionResponseProjection(this);
    }
}
