/*
 * Builds the response selection for the deleteDatadogIntegration payload. The deleted and typename
 * methods each append one field, with an optional alias, to the inherited projection and return
 * this so calls chain. all$ picks both fields in that order; because neither is an object field,
 * the depth argument and the depth map have no effect. The copy constructors and deepCopy$ rely on
 * the library superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DeleteDatadogIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteDatadogIntegrationResponseProjection() {
        super();
    }

    public DeleteDatadogIntegrationResponseProjection(DeleteDatadogIntegrationResponseProjection projection) {
        super(projection);
    }

    public DeleteDatadogIntegrationResponseProjection(List<DeleteDatadogIntegrationResponseProjection> projections) {
        super(projections);
    }

    public DeleteDatadogIntegrationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds deleted and then __typename; the depth argument, 3 by default, never limits this flat
     * selection.
     */
    public DeleteDatadogIntegrationResponseProjection all$(int maxDepth) {
        deleted();
        typename();
        return this;
    }

    public DeleteDatadogIntegrationResponseProjection deleted() {
        return deleted(null);
    }

    public DeleteDatadogIntegrationResponseProjection deleted(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deleted").alias(alias);
        add$(field);
        return this;
    }

    public DeleteDatadogIntegrationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests __typename, the GraphQL meta-field giving the concrete type of the returned object.
     */
    public DeleteDatadogIntegrationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DeleteDatadogIntegrationResponseProjection deepCopy$() {
        // Produces a new instance through the single-projection constructor.
        return new DeleteDatadogIntegrationResponseProjection(this);
    }

}
