/*
 * Builds the selection set for the setDefaultFailureAudiences payload, made up of a success flag
 * and __typename. Field methods append through add$ and return this for chaining, and all$ adds
 * both.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetDefaultFailureAudiencesResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetDefaultFailureAudiencesResponseProjection() {
    }

    public SetDefaultFailureAudiencesResponseProjection(SetDefaultFailureAudiencesResponseProjection projection) {
        super(projection);
    }

    public SetDefaultFailureAudiencesResponseProjection(List<SetDefaultFailureAudiencesResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public SetDefaultFailureAudiencesResponseProjection all$() {
        return all$(3);
    }

    /**
     * The payload has only scalars, so maxDepth changes nothing and all$ always selects success
     * then __typename.
     */
    public SetDefaultFailureAudiencesResponseProjection all$(int maxDepth) {
        this.success();
        this.typename();
        return this;
    }

    /**
     * Operation success
     */
    public SetDefaultFailureAudiencesResponseProjection success() {
        return success(null);
    }

    /**
     * Operation success
     */
    public SetDefaultFailureAudiencesResponseProjection success(String alias) {
        // The no-argument overload passes a null alias. Giving an alias returns the flag under
        // that name in the response.
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetDefaultFailureAudiencesResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetDefaultFailureAudiencesResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SetDefaultFailureAudiencesResponseProjection deepCopy$() {
        // Builds the copy with the copy constructor; the copy's depth map starts empty.
        return new SetDefaultFailureAudiencesResponseProjection(this);
    }
}
