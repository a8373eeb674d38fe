/*
 * Builds the response selection for the deleteLogsIntegration payload. The success and typename
 * selectors append one optionally aliased field each to the inherited projection and return this,
 * so calls chain. all$ selects both in order; there are no nested object fields, so depth limits
 * and the depth map do not come into play. The constructors and deepCopy$ hand copying to the
 * library superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DeleteLogsIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteLogsIntegrationResponseProjection() {
        super();
    }

    public DeleteLogsIntegrationResponseProjection(DeleteLogsIntegrationResponseProjection projection) {
        super(projection);
    }

    public DeleteLogsIntegrationResponseProjection(List<DeleteLogsIntegrationResponseProjection> projections) {
        super(projections);
    }

    public DeleteLogsIntegrationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects success, then __typename; the maxDepth value, 3 by default, has no nested fields to
     * cap.
     */
    public DeleteLogsIntegrationResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public DeleteLogsIntegrationResponseProjection success() {
        return success(null);
    }

    public DeleteLogsIntegrationResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public DeleteLogsIntegrationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta-field under the optional alias, reporting the concrete GraphQL
     * type.
     */
    public DeleteLogsIntegrationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DeleteLogsIntegrationResponseProjection deepCopy$() {
        // Returns a new instance from the single-projection copy constructor.
        return new DeleteLogsIntegrationResponseProjection(this);
    }

}
