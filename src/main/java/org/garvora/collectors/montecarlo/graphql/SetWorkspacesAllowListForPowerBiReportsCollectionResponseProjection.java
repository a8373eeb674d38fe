/*
 * Builds the field selection for the allow-list mutation result, whose only fields are success and
 * __typename. Each selector adds one field, optionally aliased, and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection() {
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection(SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection projection) {
        super(projection);
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection(List<SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection> projections) {
        super(projections);
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection all$() {
        // The default depth of 3 is forwarded, but it does not matter here because no field nests.
        return all$(3);
    }

    /**
     * maxDepth does not change the result; each call adds success and then __typename to this
     * projection.
     */
    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection success() {
        return success(null);
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection success(String alias) {
        // Passing null as the alias, as success() does, requests the field under its own name.
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection typename() {
        return typename(null);
    }

    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection deepCopy$() {
        return new SetWorkspacesAllowListForPowerBiReportsCollectionResponseProjection(this);
    }
}
