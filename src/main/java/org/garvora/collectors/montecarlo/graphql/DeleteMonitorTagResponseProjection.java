/*
 * Builds the selection set requested from a deleteMonitorTag response. Each selector adds one
 * field to the inherited projection state and returns this, so calls chain. all$ selects every
 * field at once, and deepCopy$ goes through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteMonitorTagResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteMonitorTagResponseProjection() {
        super();
    }

    public DeleteMonitorTagResponseProjection(DeleteMonitorTagResponseProjection projection) {
        super(projection);
    }

    public DeleteMonitorTagResponseProjection(List<DeleteMonitorTagResponseProjection> projections) {
        super(projections);
    }

    /**
     * Delegates with a default depth of 3.
     */
    public DeleteMonitorTagResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds success and then __typename on every call, whatever the depth value.
     */
    public DeleteMonitorTagResponseProjection all$(int depth) {
        success();
        typename();
        return this;
    }

    public DeleteMonitorTagResponseProjection success() {
        return success(null);
    }

    /**
     * A null alias keeps the response key as "success". A non-null alias such as "ok" makes the
     * server return the value under "ok" instead.
     */
    public DeleteMonitorTagResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public DeleteMonitorTagResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the GraphQL meta-field __typename, which reports the concrete type name of the
     * returned object.
     */
    public DeleteMonitorTagResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DeleteMonitorTagResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy's state is whatever the superclass copy
        // constructor takes over.
        return new DeleteMonitorTagResponseProjection(this);
    }

}
