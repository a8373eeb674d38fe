/*
 * Builds the field selection for a GraphQL object that holds ticket details. Each method appends a
 * field through add$ and returns this for chaining. all$ expands assignee and status through new
 * nested projections, each guarded by its own counter in the per-instance depth map. It then adds
 * the scalar found and __typename. The nested objects are therefore listed before the scalars in
 * the selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiraTicketDetailsOutputResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Holds per-field expansion counts, keyed by owner, sub-projection and field name. The map is
     * empty on each new instance, so the first read of any key is 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JiraTicketDetailsOutputResponseProjection() {
    }

    public JiraTicketDetailsOutputResponseProjection(
            JiraTicketDetailsOutputResponseProjection fieldProjection) {
        super(fieldProjection);
    }

    public JiraTicketDetailsOutputResponseProjection(
            List<JiraTicketDetailsOutputResponseProjection> fieldProjections) {
        super(fieldProjections);
    }

    public JiraTicketDetailsOutputResponseProjection all$() {
    
        // With no argument, the depth defaults to 3.
        return all$(3);
    }

    public JiraTicketDetailsOutputResponseProjection all$(int maxDepth) {
        // The assignee counter is checked, raised and then subtracted from maxDepth. For example,
        // all$(3) on a fresh instance reads 0, stores 1 and expands the assignee with all$(2).
        // Repeated calls on the same instance pass 1, then 0, then -1. Once the counter reaches 4,
        // the check fails against maxDepth 3 and the field is skipped.
        if (projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraUserOutputResponseProjection.assignee", 0) <= maxDepth) {
            projectionDepthOnFields.put("JiraTicketDetailsOutputResponseProjection.JiraUserOutputResponseProjection.assignee", projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraUserOutputResponseProjection.assignee", 0) + 1);
            assignee(new JiraUserOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraUserOutputResponseProjection.assignee", 0)));
        }
        // The status field has a separate counter, so expanding assignee has no effect on whether
        // status is expanded.
        if (projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraTicketStatusOutputResponseProjection.status", 0) <= maxDepth) {
            projectionDepthOnFields.put("JiraTicketDetailsOutputResponseProjection.JiraTicketStatusOutputResponseProjection.status", projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraTicketStatusOutputResponseProjection.status", 0) + 1);
            status(new JiraTicketStatusOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("JiraTicketDetailsOutputResponseProjection.JiraTicketStatusOutputResponseProjection.status", 0)));
        }
        // Scalars need no depth check and are added on every call.
        found();
        typename();
        return this;
    }

    public JiraTicketDetailsOutputResponseProjection assignee(
            JiraUserOutputResponseProjection subProjection) {
        return assignee(null, subProjection);
    }

    public JiraTicketDetailsOutputResponseProjection assignee(String alias,
            JiraUserOutputResponseProjection subProjection) {
        // The nested projection becomes the sub-selection under assignee. The alias, when not
        // null, renames the field in the response.
        add$(new GraphQLResponseField("assignee").alias(alias).projection(subProjection));
        return this;
    }

    public JiraTicketDetailsOutputResponseProjection status(
            JiraTicketStatusOutputResponseProjection subProjection) {
        return status(null, subProjection);
    }

    public JiraTicketDetailsOutputResponseProjection status(String alias,
            JiraTicketStatusOutputResponseProjection subProjection) {
        // Attaches the status sub-projection in the same way as assignee.
        add$(new GraphQLResponseField("status").alias(alias).projection(subProjection));
        return this;
    }

    public JiraTicketDetailsOutputResponseProjection found() {
        return found(null);
    }

    public JiraTicketDetailsOutputResponseProjection found(String alias) {
        add$(new GraphQLResponseField("found").alias(alias));
        return this;
    }

    public JiraTicketDetailsOutputResponseProjection typename() {
        return typename(null);
    }

    public JiraTicketDetailsOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public JiraTicketDetailsOutputResponseProjection deepCopy$() {
        // Passes this instance to the superclass copy constructor. The new instance starts with an
        // empty depth map.
        return new JiraTicketDetailsOutputResponseProjection(this);
    }
}
