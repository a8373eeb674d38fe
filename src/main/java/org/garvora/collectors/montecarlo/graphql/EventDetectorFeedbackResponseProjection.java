/*
 * Builds the GraphQL selection set for an event-detector feedback response by adding named
 * response fields to the inherited projection. Each field method has a no-alias form that passes a
 * null alias, and each returns this so calls can be chained. all$ selects every scalar field and
 * also nests a user projection under createdBy and lastUpdateUser. A per-instance counter map
 * limits how deep that nesting goes across repeated all$ calls. deepCopy$ makes a copy through the
 * copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link EventDetectorFeedback}
 */
@SuppressWarnings("unused")
public class EventDetectorFeedbackResponseProjection extends GraphQLResponseProjection {
	/**
	 * Counts, per instance, how many times all$ has nested each object field, keyed by owner type,
	 * sub-projection type and field name; a new projection, including one made by the copy or list
	 * constructors, starts with an empty map and so with every count at zero.
	 */
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
	public EventDetectorFeedbackResponseProjection() {}
    public EventDetectorFeedbackResponseProjection(EventDetectorFeedbackResponseProjection projection) { super(projection); }
    public EventDetectorFeedbackResponseProjection(List<EventDetectorFeedbackResponseProjection> projections) { super(projections); }

    /**
     * Default depth of 3 for selecting everything, including nested user objects.
     */
    public EventDetectorFeedbackResponseProjection all$() {
        return all$(3);
    }

    public EventDetectorFeedbackResponseProjection all$(int maxDepth) {
        id();
        createdTime();
        updatedTime();
        // The count is raised before the nested depth is worked out, so the first all$(3) call
        // moves the createdBy count from 0 to 1 and nests all$(3 - 1) = all$(2). Repeat calls on
        // the same instance give all$(1), then all$(0), then all$(-1). On the fifth call the count
        // of 4 exceeds 3 and createdBy is skipped.
        if (projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
        	projectionDepthOnFields.put("EventDetectorFeedbackResponseProjection.UserResponseProjection.createdBy",
				projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // lastUpdateUser keeps its own counter under a separate key, so its nesting is limited
        // independently of createdBy.
        if (projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.lastUpdateUser", 0) <= maxDepth) {
        	projectionDepthOnFields.put("EventDetectorFeedbackResponseProjection.UserResponseProjection.lastUpdateUser",
				projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.lastUpdateUser", 0) + 1);
            lastUpdateUser(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventDetectorFeedbackResponseProjection.UserResponseProjection.lastUpdateUser", 0)));
        }
        isFalsePositive();
        metric();
        field();
        whereCondition();
        // Asks for GraphQL's __typename meta-field so the response names the concrete type.
        typename();
        return this;
    }

    /**
     * Returns a new projection built by the copy constructor; its depth-counter map is a fresh
     * empty one, not the source's counts.
     */
    @Override
    public EventDetectorFeedbackResponseProjection deepCopy$() {
        return new EventDetectorFeedbackResponseProjection(this);
    }

    public EventDetectorFeedbackResponseProjection id() {
        return id(null);
    }

    /**
     * The no-argument overload passes null here to request the field without an alias; a non-null
     * alias becomes the key the field has in the response.
     */
    public EventDetectorFeedbackResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection createdTime() {
        return createdTime(null);
    }

    public EventDetectorFeedbackResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public EventDetectorFeedbackResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * createdBy is object-typed, so subProjection supplies the nested selection of user fields to
     * return under it.
     */
    public EventDetectorFeedbackResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public EventDetectorFeedbackResponseProjection lastUpdateUser(UserResponseProjection subProjection) {
        return lastUpdateUser(null, subProjection);
    }

    /**
     * Same pattern as createdBy: the alias renames the response key and subProjection chooses the
     * user fields.
     */
    public EventDetectorFeedbackResponseProjection lastUpdateUser(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdateUser").alias(alias).projection(subProjection));
        return this;
    }

    public EventDetectorFeedbackResponseProjection isFalsePositive() {
        return isFalsePositive(null);
    }

    /**
     * Adds the isFalsePositive field, optionally aliased; it takes no sub-projection.
     */
    public EventDetectorFeedbackResponseProjection isFalsePositive(String alias) {
        add$(new GraphQLResponseField("isFalsePositive").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection metric() {
        return metric(null);
    }

    public EventDetectorFeedbackResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection field() {
        return field(null);
    }

    public EventDetectorFeedbackResponseProjection field(String alias) {
        add$(new GraphQLResponseField("field").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection whereCondition() {
        return whereCondition(null);
    }

    public EventDetectorFeedbackResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public EventDetectorFeedbackResponseProjection typename() {
        return typename(null);
    }

    public EventDetectorFeedbackResponseProjection typename(String alias) {
        // The method is named typename because the schema field is the double-underscore
        // meta-field.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
}
