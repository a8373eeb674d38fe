/*
 * Builds the response field selection for a SetAlertReaction object, on the codegen library's
 * projection base class. reaction nests an AlertReactionResponseProjection, typename adds
 * __typename, and each selector returns this for chaining. all$ picks both fields and descends
 * into reaction under a depth budget kept in a per-instance counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetAlertReactionResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds the per-instance count of descents into each nested field. Fresh and copied instances
     * start empty, and a missing key reads as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetAlertReactionResponseProjection() {
    }

    public SetAlertReactionResponseProjection(SetAlertReactionResponseProjection projection) {
        super(projection);
    }

    public SetAlertReactionResponseProjection(List<SetAlertReactionResponseProjection> projections) {
        super(projections);
    }

    public SetAlertReactionResponseProjection all$() {
        return all$(3);
    }

    /**
     * reaction is added only while its count is at most maxDepth. The count is raised first, and
     * the child gets maxDepth minus the new count. So all$(3) on a fresh instance gives the child
     * all$(2), while all$(-1) skips reaction but still adds __typename.
     */
    public SetAlertReactionResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault(
                "SetAlertReactionResponseProjection.AlertReactionResponseProjection.reaction",
                0) <= maxDepth) {
            SetAlertReactionResponseProjection.this.projectionDepthOnFields.put("SetAlertReactionResponseProjection.AlertReactionResponseProjection.reaction",
                    projectionDepthOnFields.getOrDefault(
                            "SetAlertReactionResponseProjection.AlertReactionResponseProjection.reaction",
                            0) + 1);
            reaction(new AlertReactionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "SetAlertReactionResponseProjection.AlertReactionResponseProjection.reaction",
                    0)));
        }
        typename();
        return this;
    }

    public SetAlertReactionResponseProjection reaction(AlertReactionResponseProjection
                                                           subProjection) {
        return reaction(null, subProjection);
    }

    /**
     * The no-alias form passes null. The sub-projection selects the fields of the reaction itself.
     */
    public SetAlertReactionResponseProjection reaction(String alias, AlertReactionResponseProjection
            subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("reaction").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public SetAlertReactionResponseProjection typename() {
        return typename(null);
    }

    public SetAlertReactionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SetAlertReactionResponseProjection deepCopy$() {
        return new SetAlertReactionResponseProjection(this);
    }
}
