/*
 * Selects which fields of the updateMonitorsSchedules result the server returns. The result offers
 * only the scalar success flag and __typename, so nothing nests. Each method appends a field
 * through the inherited add$ and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateMonitorsSchedulesResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateMonitorsSchedulesResponseProjection() {
    }

    public UpdateMonitorsSchedulesResponseProjection(UpdateMonitorsSchedulesResponseProjection projection) {
        super(projection);
    }

    public UpdateMonitorsSchedulesResponseProjection(List<UpdateMonitorsSchedulesResponseProjection> projections) {
        super(projections);
    }

    public UpdateMonitorsSchedulesResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth goes unused because no field nests, so every call appends success and __typename.
     */
    public UpdateMonitorsSchedulesResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public UpdateMonitorsSchedulesResponseProjection success() {
        return success(null);
    }

    public UpdateMonitorsSchedulesResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public UpdateMonitorsSchedulesResponseProjection typename() {
        return typename(null);
    }

    public UpdateMonitorsSchedulesResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateMonitorsSchedulesResponseProjection deepCopy$() {
        // Copies through the superclass copy constructor.
        return new UpdateMonitorsSchedulesResponseProjection(this);
    }
}
