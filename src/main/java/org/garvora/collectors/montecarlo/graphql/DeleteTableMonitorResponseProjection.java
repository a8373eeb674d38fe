/*
 * Builds the selection set for a deleteTableMonitor response. Selectors each append one field to
 * the inherited projection and return this for chaining. all$ selects everything available, which
 * is success plus __typename, and deepCopy$ duplicates through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteTableMonitorResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteTableMonitorResponseProjection() {
        super();
    }

    /**
     * Copy constructor that deepCopy$ relies on; it defers all copying to the superclass.
     */
    public DeleteTableMonitorResponseProjection(DeleteTableMonitorResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges a list of projections of this type through the superclass constructor.
     */
    public DeleteTableMonitorResponseProjection(List<DeleteTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public DeleteTableMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects success and then __typename unconditionally. Calling it twice adds the same fields
     * again through add$.
     */
    public DeleteTableMonitorResponseProjection all$(int depth) {
        success();
        typename();
        return this;
    }

    public DeleteTableMonitorResponseProjection success() {
        return success(null);
    }

    /**
     * A null alias leaves the key as "success". Alias "removed" makes the server answer under
     * "removed".
     */
    public DeleteTableMonitorResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public DeleteTableMonitorResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects __typename, the meta-field carrying the concrete type name.
     */
    public DeleteTableMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DeleteTableMonitorResponseProjection deepCopy$() {
        return new DeleteTableMonitorResponseProjection(this);
    }

}
