/*
 * Builds the response selection for the workspace-identifier update result. Callers chain methods
 * on one projection, and each call hands a GraphQLResponseField to the inherited add$. The library
 * later renders those fields as the selection set of the request.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateWorkspaceIdentifierResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateWorkspaceIdentifierResponseProjection() {
    }

    public UpdateWorkspaceIdentifierResponseProjection(UpdateWorkspaceIdentifierResponseProjection projection) {
        super(projection);
    }

    public UpdateWorkspaceIdentifierResponseProjection(List<UpdateWorkspaceIdentifierResponseProjection> projections) {
        super(projections);
    }

    /**
     * The no-argument form passes depth 3. Selecting everything adds value and then __typename,
     * both plain fields with no nested selection.
     */
    public UpdateWorkspaceIdentifierResponseProjection all$() {
        return all$(3);
    }

    public UpdateWorkspaceIdentifierResponseProjection all$(int maxDepth) {
        value();
        typename();
        return this;
    }

    public UpdateWorkspaceIdentifierResponseProjection value() {
        return value(null);
    }

    /**
     * value() passes null here, so the field carries no alias. Returning this lets calls be
     * chained.
     */
    public UpdateWorkspaceIdentifierResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }

    public UpdateWorkspaceIdentifierResponseProjection typename() {
        return typename(null);
    }

    public UpdateWorkspaceIdentifierResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a fresh projection through the copy constructor, which hands this instance to the
     * superclass copy logic.
     */
    @Override
    public UpdateWorkspaceIdentifierResponseProjection deepCopy$() {
        return new UpdateWorkspaceIdentifierResponseProjection(this);
    }

}
