/*
 * Builds the response selection for the deleteCollibraIntegration payload. The deleted and
 * typename selectors each add one field, with an optional alias, to the inherited projection and
 * return this so they can be chained. all$ adds deleted, then __typename; with no nested object
 * fields, maxDepth and the depth map never affect the outcome. The constructors and deepCopy$
 * delegate to the library superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DeleteCollibraIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteCollibraIntegrationResponseProjection() {
        super();
    }

    public DeleteCollibraIntegrationResponseProjection(DeleteCollibraIntegrationResponseProjection projection) {
        super(projection);
    }

    public DeleteCollibraIntegrationResponseProjection(List<DeleteCollibraIntegrationResponseProjection> projections) {
        super(projections);
    }

    public DeleteCollibraIntegrationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the deleted flag and __typename; the maxDepth value from the no-argument overload,
     * 3, has nothing to bound here.
     */
    public DeleteCollibraIntegrationResponseProjection all$(int maxDepth) {
        deleted();
        typename();
        return this;
    }

    public DeleteCollibraIntegrationResponseProjection deleted() {
        return deleted(null);
    }

    public DeleteCollibraIntegrationResponseProjection deleted(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deleted").alias(alias);
        add$(field);
        return this;
    }

    public DeleteCollibraIntegrationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta-field under the optional alias, so the response names its concrete
     * GraphQL type.
     */
    public DeleteCollibraIntegrationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DeleteCollibraIntegrationResponseProjection deepCopy$() {
        // Copies via the single-projection constructor into a new instance of this class.
        return new DeleteCollibraIntegrationResponseProjection(this);
    }

}
