/*
 * Builds the GraphQL selection for an access-request output object: success, a nested
 * accessRequest selection and __typename. Each selector wraps one field name in a
 * GraphQLResponseField, passes it to add$ on the base projection and returns this so calls chain.
 * all$ selects everything, and uses a per-instance depth map to limit how often and how deeply it
 * builds the nested accessRequest selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertAccessRequestOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has embedded the accessRequest sub-projection.
     * The same key string is read, written and read again, so all three occurrences must stay
     * identical.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlertAccessRequestOutputResponseProjection() {
    }

    public AlertAccessRequestOutputResponseProjection(AlertAccessRequestOutputResponseProjection projection) {
        super(projection);
    }

    public AlertAccessRequestOutputResponseProjection(List<AlertAccessRequestOutputResponseProjection> projections) {
        super(projections);
    }

    public AlertAccessRequestOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * On a fresh instance with maxDepth 3 the counter is 0, so it becomes 1 and the nested
     * projection gets all$(3 - 1 = 2). From the fifth call on, the counter is 4 and accessRequest
     * is skipped, but success and __typename are still passed to add$ every time.
     */
    public AlertAccessRequestOutputResponseProjection all$(int maxDepth) {
        success();
        if (projectionDepthOnFields.getOrDefault("AlertAccessRequestOutputResponseProjection.AlertAccessRequestResponseProjection.accessRequest", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertAccessRequestOutputResponseProjection.AlertAccessRequestResponseProjection.accessRequest", projectionDepthOnFields.getOrDefault("AlertAccessRequestOutputResponseProjection.AlertAccessRequestResponseProjection.accessRequest", 0) + 1);
            accessRequest(new org.garvora.collectors.montecarlo.graphql.AlertAccessRequestResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertAccessRequestOutputResponseProjection.AlertAccessRequestResponseProjection.accessRequest", 0)));
        }
        typename();
        return this;
    }

    public AlertAccessRequestOutputResponseProjection success() {
        return success(null);
    }

    public AlertAccessRequestOutputResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestOutputResponseProjection accessRequest(org.garvora.collectors.montecarlo.graphql.AlertAccessRequestResponseProjection subProjection) {
        return accessRequest(null, subProjection);
    }

    public AlertAccessRequestOutputResponseProjection accessRequest(String alias, org.garvora.collectors.montecarlo.graphql.AlertAccessRequestResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("accessRequest").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertAccessRequestOutputResponseProjection typename() {
        return typename(null);
    }

    public AlertAccessRequestOutputResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * The copy starts with its own empty depth map, because the field initializer runs again for
     * the new object.
     */
    @Override
    public AlertAccessRequestOutputResponseProjection deepCopy$() {
        return new AlertAccessRequestOutputResponseProjection(this);
    }
}
