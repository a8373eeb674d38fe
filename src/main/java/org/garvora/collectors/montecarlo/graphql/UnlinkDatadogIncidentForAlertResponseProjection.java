/*
 * Builds the selection set for the result of the unlinkDatadogIncidentForAlert mutation, which has
 * two scalar fields: unlinked and __typename. Each method adds one field to the base-class
 * projection and returns this for chaining. deepCopy$ makes a new instance through the copy
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlinkDatadogIncidentForAlertResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UnlinkDatadogIncidentForAlertResponseProjection() {
    }

    public UnlinkDatadogIncidentForAlertResponseProjection(UnlinkDatadogIncidentForAlertResponseProjection projection) {
        super(projection);
    }

    public UnlinkDatadogIncidentForAlertResponseProjection(List<UnlinkDatadogIncidentForAlertResponseProjection> projections) {
        super(projections);
    }

    public UnlinkDatadogIncidentForAlertResponseProjection all$() {
        return all$(3);
    }

    /**
     * Both fields are scalars with no sub-projection, so this selects them directly on every call,
     * whatever maxDepth is.
     */
    public UnlinkDatadogIncidentForAlertResponseProjection all$(int maxDepth) {
        unlinked();
        typename();
        return this;
    }

    public UnlinkDatadogIncidentForAlertResponseProjection unlinked() {
        return unlinked(null);
    }

    public UnlinkDatadogIncidentForAlertResponseProjection unlinked(String alias) {
        add$(new GraphQLResponseField("unlinked").alias(alias));
        return this;
    }

    public UnlinkDatadogIncidentForAlertResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta-field __typename, under the given alias when one is supplied.
     */
    public UnlinkDatadogIncidentForAlertResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UnlinkDatadogIncidentForAlertResponseProjection deepCopy$() {
        return new UnlinkDatadogIncidentForAlertResponseProjection(this);
    }
}
