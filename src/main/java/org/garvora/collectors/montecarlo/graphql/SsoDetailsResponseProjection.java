/*
 * Builds the field selection for SSO details: entityId, ssoUrl and __typename. Each selector adds
 * one field, optionally aliased, and returns this for chaining, and all$ picks all three.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsoDetailsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SsoDetailsResponseProjection() {
    }

    public SsoDetailsResponseProjection(SsoDetailsResponseProjection projection) {
        super(projection);
    }

    public SsoDetailsResponseProjection(List<SsoDetailsResponseProjection> projections) {
        super(projections);
    }

    public SsoDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect because none of these fields takes a sub-projection; the fields are
     * added in the order entityId, ssoUrl, __typename.
     */
    public SsoDetailsResponseProjection all$(int maxDepth) {
        entityId();
        ssoUrl();
        typename();
        return this;
    }

    public SsoDetailsResponseProjection entityId() {
        return entityId(null);
    }

    public SsoDetailsResponseProjection entityId(String alias) {
        // A null alias, as from entityId(), requests the field under its own name.
        GraphQLResponseField field = new GraphQLResponseField("entityId").alias(alias);
        add$(field);
        return this;
    }

    public SsoDetailsResponseProjection ssoUrl() {
        return ssoUrl(null);
    }

    public SsoDetailsResponseProjection ssoUrl(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("ssoUrl").alias(alias);
        add$(field);
        return this;
    }

    public SsoDetailsResponseProjection typename() {
        return typename(null);
    }

    public SsoDetailsResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the object's concrete type.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SsoDetailsResponseProjection deepCopy$() {
        return new SsoDetailsResponseProjection(this);
    }
}
