/*
 * Builds the response field selection for a SetIncidentReaction object, on the codegen library's
 * projection base class. incident nests an IncidentResponseProjection, typename adds __typename,
 * and each selector returns this for chaining. all$ selects both fields and descends into incident
 * under a depth budget kept in a per-instance counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetIncidentReactionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts the descents into the incident field made by all$ on this instance. New and copied
     * instances start with no entries, which read as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetIncidentReactionResponseProjection() {
    }

    public SetIncidentReactionResponseProjection(SetIncidentReactionResponseProjection projection) {
        super(projection);
    }

    public SetIncidentReactionResponseProjection(List<SetIncidentReactionResponseProjection> projections) {
        super(projections);
    }

    public SetIncidentReactionResponseProjection all$() {
        return all$(3);
    }

    /**
     * incident is added only while its count is at most maxDepth. The count goes up before the
     * child is built, and the child receives maxDepth minus that new count. A second all$(3) on
     * the same instance reads 1, stores 2 and hands the child all$(1). all$(-1) leaves out
     * incident but keeps __typename.
     */
    public SetIncidentReactionResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault(
                "SetIncidentReactionResponseProjection.IncidentResponseProjection.incident",
                0) <= maxDepth) {
            SetIncidentReactionResponseProjection.this.projectionDepthOnFields.put("SetIncidentReactionResponseProjection.IncidentResponseProjection.incident",
                    projectionDepthOnFields.getOrDefault(
                            "SetIncidentReactionResponseProjection.IncidentResponseProjection.incident",
                            0) + 1);
            incident(new IncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "SetIncidentReactionResponseProjection.IncidentResponseProjection.incident",
                    0)));
        }
        typename();
        return this;
    }

    public SetIncidentReactionResponseProjection incident(IncidentResponseProjection
                                                              subProjection) {
        return incident(null, subProjection);
    }

    /**
     * The sub-projection decides which incident fields are fetched. The one-argument form passes a
     * null alias.
     */
    public SetIncidentReactionResponseProjection incident(String alias, IncidentResponseProjection
            subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("incident").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public SetIncidentReactionResponseProjection typename() {
        return typename(null);
    }

    public SetIncidentReactionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SetIncidentReactionResponseProjection deepCopy$() {
        return new SetIncidentReactionResponseProjection(this);
    }
}
