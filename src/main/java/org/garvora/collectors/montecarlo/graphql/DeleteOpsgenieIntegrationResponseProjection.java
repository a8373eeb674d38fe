/*
 * Builds the selection set for a deleteOpsgenieIntegration response. Each chained selector appends
 * one field to the inherited projection and returns this. all$ selects the deleted flag and
 * __typename together, and deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteOpsgenieIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteOpsgenieIntegrationResponseProjection() {
        super();
    }

    /**
     * Used by deepCopy$ and hands the source projection to the superclass.
     */
    public DeleteOpsgenieIntegrationResponseProjection(DeleteOpsgenieIntegrationResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the superclass constructor to combine several projections into one.
     */
    public DeleteOpsgenieIntegrationResponseProjection(List<DeleteOpsgenieIntegrationResponseProjection> projections) {
        super(projections);
    }

    public DeleteOpsgenieIntegrationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Appends deleted and then __typename on every call, whatever the depth value.
     */
    public DeleteOpsgenieIntegrationResponseProjection all$(int depth) {
        deleted();
        typename();
        return this;
    }

    public DeleteOpsgenieIntegrationResponseProjection deleted() {
        return deleted(null);
    }

    /**
     * With a null alias the response key is "deleted". Passing "gone" makes the server return the
     * same value under "gone".
     */
    public DeleteOpsgenieIntegrationResponseProjection deleted(String alias) {
        add$(new GraphQLResponseField("deleted").alias(alias));
        return this;
    }

    public DeleteOpsgenieIntegrationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests __typename, the GraphQL meta-field naming the concrete type of the returned object.
     */
    public DeleteOpsgenieIntegrationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DeleteOpsgenieIntegrationResponseProjection deepCopy$() {
        // Returns a new instance built by the copy constructor rather than this.
        return new DeleteOpsgenieIntegrationResponseProjection(this);
    }

}
