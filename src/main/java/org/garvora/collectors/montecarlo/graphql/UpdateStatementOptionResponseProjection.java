/*
 * Builds the selection set for the statement-option update response, which has only leaf fields,
 * success and __typename, each optionally aliased. Each field method adds its field through the
 * base class's add$ and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateStatementOptionResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateStatementOptionResponseProjection() {
    }

    public UpdateStatementOptionResponseProjection(UpdateStatementOptionResponseProjection projection) {
        super(projection);
    }

    public UpdateStatementOptionResponseProjection(List<UpdateStatementOptionResponseProjection> projections) {
        super(projections);
    }

    public UpdateStatementOptionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth goes unused because neither field has a sub-projection, so all$() and all$(n)
     * select the same two fields.
     */
    public UpdateStatementOptionResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public UpdateStatementOptionResponseProjection success() {
        return success(null);
    }

    /**
     * Leaf field with no sub-projection attached.
     */
    public UpdateStatementOptionResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public UpdateStatementOptionResponseProjection typename() {
        return typename(null);
    }

    public UpdateStatementOptionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateStatementOptionResponseProjection deepCopy$() {
        // Builds the copy through the base copy constructor.
        return new UpdateStatementOptionResponseProjection(this);
    }
}
