/*
 * Builds the response selection for a UserTutorial GraphQL query: each selector appends one field
 * through the inherited add$ and returns this, so calls chain. The no-argument selectors delegate
 * to their alias overloads with a null alias. all$ picks every scalar field plus a nested user
 * selection, and a per-instance counter map limits how often that nested selection is expanded.
 * Copies go through the base-class constructors, which deepCopy$ uses.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTutorialResponseProjection extends GraphQLResponseProjection {
    /**
     * Maps a nested-field key to the number of times all$ on this instance has expanded it; the
     * constructors only call super, so every new instance starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UserTutorialResponseProjection() {
    }

    public UserTutorialResponseProjection(UserTutorialResponseProjection projection) {
        super(projection);
    }

    public UserTutorialResponseProjection(List<UserTutorialResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default maxDepth of 3.
     */
    public UserTutorialResponseProjection all$() {
        return all$(3);
    }

    /**
     * The scalar fields and __typename are always selected; only the nested user selection is
     * guarded by the depth counter.
     */
    public UserTutorialResponseProjection all$(int maxDepth) {
        id();
        createdTime();
        updatedTime();
        accountUuid();
        // The counter starts at 0, which is at most 3, so it becomes 1; with maxDepth 3 the calls
        // at 0, 1, 2 and 3 pass, and once it reaches 4 later calls skip user.
        if (projectionDepthOnFields.getOrDefault("UserTutorialResponseProjection.UserResponseProjection.user", 0) <= maxDepth) {
            projectionDepthOnFields.put("UserTutorialResponseProjection.UserResponseProjection.user", projectionDepthOnFields.getOrDefault("UserTutorialResponseProjection.UserResponseProjection.user", 0) + 1);
            // The nested projection is a fresh instance with its own empty map, so depth travels
            // through the argument: maxDepth 3 minus the just-raised counter 1 gives all$(2).
            user(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserTutorialResponseProjection.UserResponseProjection.user", 0)));
        }
        tutorialName();
        tutorialStarted();
        tutorialCompleted();
        state();
        typename();
        return this;
    }

    public UserTutorialResponseProjection id() {
        return id(null);
    }

    public UserTutorialResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection createdTime() {
        return createdTime(null);
    }

    public UserTutorialResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public UserTutorialResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection accountUuid() {
        return accountUuid(null);
    }

    public UserTutorialResponseProjection accountUuid(String alias) {
        add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    /**
     * Object-typed fields need a sub-projection naming their own fields; it is attached to the
     * user entry through projection.
     */
    public UserTutorialResponseProjection user(UserResponseProjection subProjection) {
        return user(null, subProjection);
    }

    public UserTutorialResponseProjection user(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("user").alias(alias).projection(subProjection));
        return this;
    }

    public UserTutorialResponseProjection tutorialName() {
        return tutorialName(null);
    }

    public UserTutorialResponseProjection tutorialName(String alias) {
        add$(new GraphQLResponseField("tutorialName").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection tutorialStarted() {
        return tutorialStarted(null);
    }

    public UserTutorialResponseProjection tutorialStarted(String alias) {
        add$(new GraphQLResponseField("tutorialStarted").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection tutorialCompleted() {
        return tutorialCompleted(null);
    }

    public UserTutorialResponseProjection tutorialCompleted(String alias) {
        add$(new GraphQLResponseField("tutorialCompleted").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection state() {
        return state(null);
    }

    public UserTutorialResponseProjection state(String alias) {
        add$(new GraphQLResponseField("state").alias(alias));
        return this;
    }

    public UserTutorialResponseProjection typename() {
        return typename(null);
    }

    public UserTutorialResponseProjection typename(String alias) {
        // Selects the GraphQL meta-field __typename, which returns the concrete type name of the
        // object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UserTutorialResponseProjection deepCopy$() {
        // The copy carries the selected fields but a new, empty depth map.
        return new UserTutorialResponseProjection(this);
    }
}
