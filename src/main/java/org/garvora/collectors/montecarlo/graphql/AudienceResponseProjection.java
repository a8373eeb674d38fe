/*
 * Builds the GraphQL selection set for an audience object. Each field method appends one
 * GraphQLResponseField through the inherited add$ and returns this, so calls can be chained. The
 * alias overloads request the same field under another name, and the no-argument forms pass a null
 * alias. deepCopy$ goes through the copy constructor, so a shared projection can be copied and
 * extended without changing the original.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudienceResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AudienceResponseProjection() {
        super();
    }

    public AudienceResponseProjection(AudienceResponseProjection projection) {
        super(projection);
    }

    public AudienceResponseProjection(List<AudienceResponseProjection> projections) {
        super(projections);
    }

    /**
     * Also includes all nested fields recursively in the current projection
     */
    public AudienceResponseProjection all$() {
        return all$(3);
    }

    /**
     * Also includes all nested fields recursively in the current projection up to max-query-depth
     */
    public AudienceResponseProjection all$(int maxDepth) {
        // None of the three fields takes a sub-projection, so maxDepth is never read and the
        // result is the same for any value: uuid, label and __typename are added in that order.
        uuid();
        label();
        typename();
        return this;
    }

    public AudienceResponseProjection uuid() {
        return uuid(null);
    }

    public AudienceResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public AudienceResponseProjection label() {
        return label(null);
    }

    public AudienceResponseProjection label(String alias) {
        add$(new GraphQLResponseField("label").alias(alias));
        return this;
    }

    public AudienceResponseProjection typename() {
        return typename(null);
    }

    public AudienceResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AudienceResponseProjection deepCopy$() {
        return new AudienceResponseProjection(this);
    }

}
