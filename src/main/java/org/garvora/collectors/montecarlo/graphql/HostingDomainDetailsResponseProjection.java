/*
 * Builds the selection set for hosting-domain objects in a GraphQL request. Each field method adds
 * one response field, optionally aliased, and returns this for chaining. all$ selects ui, api,
 * integrations and __typename, and deepCopy$ duplicates the projection through the copy
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostingDomainDetailsResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public HostingDomainDetailsResponseProjection() {
    }

    public HostingDomainDetailsResponseProjection(HostingDomainDetailsResponseProjection projection) {
        super(projection);
    }

    public HostingDomainDetailsResponseProjection(List<HostingDomainDetailsResponseProjection> projections) {
        super(projections);
    }

    public HostingDomainDetailsResponseProjection all$() {
        return all$(3);
    }


    /**
     * maxDepth is not read, because none of these fields nests another projection. all$() with its
     * default of 3 and all$(n) therefore request the same four fields.
     */
    public HostingDomainDetailsResponseProjection all$(int maxDepth) {
        ui();
        api();
        integrations();
        typename();
        return this;
    }

    /**
     * The no-argument variants pass a null alias to the overloads below.
     */
    public HostingDomainDetailsResponseProjection ui() {
        return ui(null);
    }

    public HostingDomainDetailsResponseProjection ui(String alias) {
        add$(new GraphQLResponseField("ui").alias(alias));
        return this;
    }


    public HostingDomainDetailsResponseProjection api() {
        return api(null);
    }

    public HostingDomainDetailsResponseProjection api(String alias) {
        add$(new GraphQLResponseField("api").alias(alias));
        return this;
    }


    public HostingDomainDetailsResponseProjection integrations() {
        return integrations(null);
    }

    public HostingDomainDetailsResponseProjection integrations(String alias) {
        add$(new GraphQLResponseField("integrations").alias(alias));
        return this;
    }


    public HostingDomainDetailsResponseProjection typename() {
        return typename(null);
    }

    public HostingDomainDetailsResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the object's concrete type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public HostingDomainDetailsResponseProjection deepCopy$() {
        return new HostingDomainDetailsResponseProjection(this);
    }
}
