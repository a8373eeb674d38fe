/*
 * Builds the selection set for the setAzureDevopsSourceSelections payload, which has only a
 * success flag and __typename. Each field method appends a GraphQLResponseField through add$ and
 * returns this for chaining; all$ simply calls both.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAzureDevopsSourceSelectionsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetAzureDevopsSourceSelectionsResponseProjection() {
    }

    public SetAzureDevopsSourceSelectionsResponseProjection(SetAzureDevopsSourceSelectionsResponseProjection projection) {
        super(projection);
    }

    public SetAzureDevopsSourceSelectionsResponseProjection(List<SetAzureDevopsSourceSelectionsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public SetAzureDevopsSourceSelectionsResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect here because there are no nested fields, so all$() and all$(0) select
     * the same two fields.
     */
    public SetAzureDevopsSourceSelectionsResponseProjection all$(int maxDepth) {
        this.success();
        this.typename();
        return this;
    }

    /**
     * Operation success
     */
    public SetAzureDevopsSourceSelectionsResponseProjection success() {
        return success(null);
    }

    /**
     * Operation success
     */
    public SetAzureDevopsSourceSelectionsResponseProjection success(String alias) {
        // A null alias, which the no-argument overload passes, is handed to GraphQLResponseField
        // unchanged. A non-null alias renames the field in the response.
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetAzureDevopsSourceSelectionsResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetAzureDevopsSourceSelectionsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SetAzureDevopsSourceSelectionsResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, which hands this instance to the library's
        // base constructor.
        return new SetAzureDevopsSourceSelectionsResponseProjection(this);
    }
}
