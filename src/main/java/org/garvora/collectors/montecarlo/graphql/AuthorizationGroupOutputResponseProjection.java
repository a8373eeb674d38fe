/*
 * Builds the field selection for a GraphQL authorization-group result: each field method appends
 * one GraphQLResponseField to the selection held by the GraphQLResponseProjection base class and
 * returns this, so calls chain. Nested fields take a child projection that describes what to
 * select inside them. all$ selects every field and guards the three nested ones with per-field
 * counters in projectionDepthOnFields, which lower the depth limit handed to each child
 * projection. deepCopy$ goes through the copy constructor, and the counters of the copy start
 * empty.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a graphQL query response selection builder
 */
public class AuthorizationGroupOutputResponseProjection extends GraphQLResponseProjection {

    public AuthorizationGroupOutputResponseProjection() {
        super();
    }

    /**
     * Copy constructor behind deepCopy$; the source goes to the base-class copy constructor, while
     * projectionDepthOnFields is not carried over and starts as a new empty map.
     */
    public AuthorizationGroupOutputResponseProjection(AuthorizationGroupOutputResponseProjection projection) {
        super(projection);
    }

    public AuthorizationGroupOutputResponseProjection(List<AuthorizationGroupOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Selects everything with the default depth limit of 3.
     */
    public AuthorizationGroupOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds every scalar field and __typename, and adds each nested field only while its counter is
     * at most maxDepth. For all$() on a fresh instance, the roles counter reads 0 and 0 <= 3
     * holds, so it is raised to 1 and the new RoleOutputResponseProjection gets all$(3 - 1 = 2);
     * users and domainRestrictions follow the same way with their own counters. A second all$() on
     * the same instance raises each counter to 2 and passes 1 down. With all$(-1), 0 <= -1 fails
     * and no nested field is added.
     */
    public AuthorizationGroupOutputResponseProjection all$(int maxDepth) {
        name();
        // The key joins this class, the child projection class and the field name, so each nested
        // field keeps its own count in this instance's map.
        if (projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.RoleOutputResponseProjection.roles", 0) <= maxDepth) {
            // The counter is raised before the child call because the child's limit is computed
            // from the updated value.
            projectionDepthOnFields.put("AuthorizationGroupOutputResponseProjection.RoleOutputResponseProjection.roles", projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.RoleOutputResponseProjection.roles", 0) + 1);
            roles(new RoleOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.RoleOutputResponseProjection.roles", 0)));
        }
        version();
        isManaged();
        label();
        description();
        if (projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.AuthUserResponseProjection.users", 0) <= maxDepth) {
            projectionDepthOnFields.put("AuthorizationGroupOutputResponseProjection.AuthUserResponseProjection.users", projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.AuthUserResponseProjection.users", 0) + 1);
            users(new AuthUserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.AuthUserResponseProjection.users", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.DomainRestrictionResponseProjection.domainRestrictions", 0) <= maxDepth) {
            projectionDepthOnFields.put("AuthorizationGroupOutputResponseProjection.DomainRestrictionResponseProjection.domainRestrictions", projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.DomainRestrictionResponseProjection.domainRestrictions", 0) + 1);
            domainRestrictions(new DomainRestrictionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AuthorizationGroupOutputResponseProjection.DomainRestrictionResponseProjection.domainRestrictions", 0)));
        }
        ssoGroup();
        source();
        isMembershipManaged();
        typename();
        return this;
    }

    /**
     * Parameterless field methods pass a null alias to their aliased overload, so the field is
     * selected under its own name.
     */
    public AuthorizationGroupOutputResponseProjection name() {
        return name(null);
    }

    public AuthorizationGroupOutputResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    /**
     * Nested fields require a sub-projection, which is attached through projection(subProjection)
     * and decides which fields inside roles are selected.
     */
    public AuthorizationGroupOutputResponseProjection roles(RoleOutputResponseProjection subProjection) {
        return roles(null, subProjection);
    }

    public AuthorizationGroupOutputResponseProjection roles(String alias, RoleOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("roles").alias(alias).projection(subProjection));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection version() {
        return version(null);
    }

    public AuthorizationGroupOutputResponseProjection version(String alias) {
        add$(new GraphQLResponseField("version").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection isManaged() {
        return isManaged(null);
    }

    public AuthorizationGroupOutputResponseProjection isManaged(String alias) {
        add$(new GraphQLResponseField("isManaged").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection label() {
        return label(null);
    }

    public AuthorizationGroupOutputResponseProjection label(String alias) {
        add$(new GraphQLResponseField("label").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection description() {
        return description(null);
    }

    public AuthorizationGroupOutputResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection users(AuthUserResponseProjection subProjection) {
        return users(null, subProjection);
    }

    public AuthorizationGroupOutputResponseProjection users(String alias, AuthUserResponseProjection subProjection) {
        add$(new GraphQLResponseField("users").alias(alias).projection(subProjection));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection domainRestrictions(DomainRestrictionResponseProjection subProjection) {
        return domainRestrictions(null, subProjection);
    }

    public AuthorizationGroupOutputResponseProjection domainRestrictions(String alias, DomainRestrictionResponseProjection subProjection) {
        add$(new GraphQLResponseField("domainRestrictions").alias(alias).projection(subProjection));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection ssoGroup() {
        return ssoGroup(null);
    }

    public AuthorizationGroupOutputResponseProjection ssoGroup(String alias) {
        add$(new GraphQLResponseField("ssoGroup").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection source() {
        return source(null);
    }

    public AuthorizationGroupOutputResponseProjection source(String alias) {
        add$(new GraphQLResponseField("source").alias(alias));
        return this;
    }

    public AuthorizationGroupOutputResponseProjection isMembershipManaged() {
        return isMembershipManaged(null);
    }

    public AuthorizationGroupOutputResponseProjection isMembershipManaged(String alias) {
        add$(new GraphQLResponseField("isMembershipManaged").alias(alias));
        return this;
    }

    /**
     * __typename is the standard GraphQL meta-field that returns the concrete type name of the
     * object.
     */
    public AuthorizationGroupOutputResponseProjection typename() {
        return typename(null);
    }

    public AuthorizationGroupOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AuthorizationGroupOutputResponseProjection deepCopy$() {
        return new AuthorizationGroupOutputResponseProjection(this);
    }

    /**
     * Per-instance counters that only all$ reads and raises; the keys are the strings built at the
     * nested-field checks, and a missing key counts as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
}
