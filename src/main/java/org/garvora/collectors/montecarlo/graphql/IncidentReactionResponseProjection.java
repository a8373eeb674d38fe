/*
 * Builds the GraphQL response field selection for an IncidentReaction object, using the codegen
 * library's projection base class. Each selector appends one GraphQLResponseField, under an alias
 * if one is given, and returns this so calls can be chained. The createdBy, lastUpdatedBy and
 * incident selectors nest a sub-projection under their field. all$ selects every field in one
 * call. It descends into the user and incident sub-projections with a depth budget that shrinks at
 * each level, tracked in a per-instance counter map, and it leaves out a nested field once the
 * budget is below that field's count.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncidentReactionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field key, how many times all$ has descended into that field on this
     * instance. A missing key reads as 0. The copy and list constructors start with an empty map,
     * as every new instance does, so counts are not carried into copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentReactionResponseProjection() {
    }

    public IncidentReactionResponseProjection(IncidentReactionResponseProjection projection) {
        super(projection);
    }

    public IncidentReactionResponseProjection(List<IncidentReactionResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default budget of 3, so on a fresh instance each nested sub-projection is built with
     * all$(2).
     */
    public IncidentReactionResponseProjection all$() {
        return all$(3);
    }

    /**
     * A nested field is added only while its count is no greater than maxDepth. The count is
     * raised first, and the child gets maxDepth minus the new count. On a fresh instance, all$(3)
     * sees count 0 <= 3, stores 1 and calls the child with all$(2). With all$(-1), the guard 0 <=
     * -1 fails, so the nested field is left out, while the plain fields below are still added.
     */
    public IncidentReactionResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault(
                "IncidentReactionResponseProjection.UserResponseProjection.createdBy",
                0) <= maxDepth) {
            // The raise must come before the child is built, because the child's budget is read
            // from the updated count. A second all$(3) on the same instance reads 1, stores 2 and
            // hands the child a budget of 1.
            IncidentReactionResponseProjection.this.projectionDepthOnFields.put("IncidentReactionResponseProjection.UserResponseProjection.createdBy",
                    projectionDepthOnFields.getOrDefault(
                            "IncidentReactionResponseProjection.UserResponseProjection.createdBy",
                            0) + 1);
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "IncidentReactionResponseProjection.UserResponseProjection.createdBy",
                    0)));
        }
        if (projectionDepthOnFields.getOrDefault(
                "IncidentReactionResponseProjection.UserResponseProjection.lastUpdatedBy",
                0) <= maxDepth) {
            IncidentReactionResponseProjection.this.projectionDepthOnFields.put("IncidentReactionResponseProjection.UserResponseProjection.lastUpdatedBy",
                    projectionDepthOnFields.getOrDefault(
                            "IncidentReactionResponseProjection.UserResponseProjection.lastUpdatedBy",
                            0) + 1);
            lastUpdatedBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "IncidentReactionResponseProjection.UserResponseProjection.lastUpdatedBy",
                    0)));
        }
        // Fields without a sub-projection are added whatever maxDepth is, and in this fixed order.
        createdTime();
        updatedTime();
        id();
        uuid();
        if (projectionDepthOnFields.getOrDefault(
                "IncidentReactionResponseProjection.IncidentResponseProjection.incident",
                0) <= maxDepth) {
            IncidentReactionResponseProjection.this.projectionDepthOnFields.put("IncidentReactionResponseProjection.IncidentResponseProjection.incident",
                    projectionDepthOnFields.getOrDefault(
                            "IncidentReactionResponseProjection.IncidentResponseProjection.incident",
                            0) + 1);
            incident(new IncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "IncidentReactionResponseProjection.IncidentResponseProjection.incident",
                    0)));
        }
        type();
        reasons();
        notes();
        typename();
        return this;
    }

    public IncidentReactionResponseProjection createdBy(UserResponseProjection
                                                            subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * The one-argument form passes a null alias. The sub-projection chooses which user fields come
     * back under createdBy.
     */
    public IncidentReactionResponseProjection createdBy(String alias, UserResponseProjection
            subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("createdBy").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection lastUpdatedBy(UserResponseProjection
                                                                subProjection) {
        return lastUpdatedBy(null, subProjection);
    }

    /**
     * Works like createdBy: the sub-projection chooses the user fields returned under
     * lastUpdatedBy.
     */
    public IncidentReactionResponseProjection lastUpdatedBy(String alias, UserResponseProjection
            subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("lastUpdatedBy").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    /**
     * Each plain selector has a no-alias form that delegates with null, and an alias form that
     * builds and adds the field.
     */
    public IncidentReactionResponseProjection createdTime() {
        return createdTime(null);
    }

    public IncidentReactionResponseProjection createdTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("createdTime").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public IncidentReactionResponseProjection updatedTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedTime").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection id() {
        return id(null);
    }

    public IncidentReactionResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection uuid() {
        return uuid(null);
    }

    public IncidentReactionResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection incident(IncidentResponseProjection
                                                           subProjection) {
        return incident(null, subProjection);
    }

    /**
     * The sub-projection chooses which incident fields are fetched. With a non-null alias, the
     * value comes back under that key instead of "incident".
     */
    public IncidentReactionResponseProjection incident(String alias, IncidentResponseProjection
            subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("incident").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection type() {
        return type(null);
    }

    public IncidentReactionResponseProjection type(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection reasons() {
        return reasons(null);
    }

    public IncidentReactionResponseProjection reasons(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("reasons").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection notes() {
        return notes(null);
    }

    public IncidentReactionResponseProjection notes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("notes").alias(alias);
        add$(field);
        return this;
    }

    public IncidentReactionResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta field that returns the concrete type name of the object.
     */
    public IncidentReactionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Copies through the copy constructor, so the new instance's depth counters start at zero even
     * if this instance's counters have been raised.
     */
    @Override
    public IncidentReactionResponseProjection deepCopy$() {
        return new IncidentReactionResponseProjection(this);
    }
}
