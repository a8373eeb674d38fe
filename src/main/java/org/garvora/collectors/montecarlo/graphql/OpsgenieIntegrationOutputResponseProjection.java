/*
 * Builds the selection set for a GraphQL query on the integration object. Each named method
 * appends that field, optionally under an alias, to the projection held by the
 * GraphQLResponseProjection base class, and returns this so calls can be chained. The
 * object-valued fields createdBy and lastUpdateUser take a UserResponseProjection that says which
 * user fields to fetch. all$ selects every field at once and limits how far it descends into the
 * nested user projections with a per-instance counter map. deepCopy$ produces a new projection
 * through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpsgenieIntegrationOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ on this instance has descended into that
     * field; every new instance, copies included, starts with an empty map because it is created
     * here rather than copied.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public OpsgenieIntegrationOutputResponseProjection() {
    }

    /**
     * Passes the source projection to the base-class constructor; this instance's depth counters
     * still start empty.
     */
    public OpsgenieIntegrationOutputResponseProjection(OpsgenieIntegrationOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the base-class constructor; as with the single-projection form, the depth
     * counters start empty.
     */
    public OpsgenieIntegrationOutputResponseProjection(List<OpsgenieIntegrationOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3 for the full selection.
     */
    public OpsgenieIntegrationOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalar fields are added unconditionally; for each user field the counter is checked, then
     * incremented, then subtracted from maxDepth to give the nested depth. On a fresh instance,
     * all$(3) finds createdBy at 0, stores 1 and calls the nested all$(3 - 1), which is all$(2).
     */
    public OpsgenieIntegrationOutputResponseProjection all$(int maxDepth) {
        createdTime();
        updatedTime();
        // Repeated all$ calls on the same instance raise this counter each time. With maxDepth 3
        // the check passes at counts 0, 1, 2 and 3, passing depths 2, 1, 0 and -1 down; on the
        // fifth call the count is 4 and createdBy is skipped.
        if (projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            this.createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // Uses its own key, so lastUpdateUser is counted and limited independently of createdBy.
        if (projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.lastUpdateUser", 0) <= maxDepth) {
            projectionDepthOnFields.put("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.lastUpdateUser", projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.lastUpdateUser", 0) + 1);
            this.lastUpdateUser(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("OpsgenieIntegrationOutputResponseProjection.UserResponseProjection.lastUpdateUser", 0)));
        }
        integrationName();
        webhookEnabled();
        webhookSecretName();
        webhookSecretMismatchDetected();
        integrationId();
        integrationKey();
        serverUrl();
        webhookUrl();
        webhookSecretDefined();
        // Adds __typename, the GraphQL meta-field that names the concrete type of the returned
        // object.
        typename();
        return this;
    }

    /**
     * The no-argument forms pass a null alias, so the field is requested under its own name.
     */
    public OpsgenieIntegrationOutputResponseProjection createdTime() {
        return createdTime(null);
    }

    public OpsgenieIntegrationOutputResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public OpsgenieIntegrationOutputResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    /**
     * GraphQL requires a selection set on object fields, so createdBy and lastUpdateUser have no
     * form without a sub-projection; the given projection supplies the user fields to fetch.
     */
    public OpsgenieIntegrationOutputResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * An alias lets the same field be requested more than once in one query under different
     * response keys.
     */
    public OpsgenieIntegrationOutputResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection lastUpdateUser(UserResponseProjection subProjection) {
        return lastUpdateUser(null, subProjection);
    }

    public OpsgenieIntegrationOutputResponseProjection lastUpdateUser(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdateUser").alias(alias).projection(subProjection));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection integrationName() {
        return integrationName(null);
    }

    public OpsgenieIntegrationOutputResponseProjection integrationName(String alias) {
        add$(new GraphQLResponseField("integrationName").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection webhookEnabled() {
        return webhookEnabled(null);
    }

    public OpsgenieIntegrationOutputResponseProjection webhookEnabled(String alias) {
        add$(new GraphQLResponseField("webhookEnabled").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretName() {
        return webhookSecretName(null);
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretName(String alias) {
        add$(new GraphQLResponseField("webhookSecretName").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretMismatchDetected() {
        return webhookSecretMismatchDetected(null);
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretMismatchDetected(String alias) {
        add$(new GraphQLResponseField("webhookSecretMismatchDetected").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection integrationId() {
        return integrationId(null);
    }

    public OpsgenieIntegrationOutputResponseProjection integrationId(String alias) {
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection integrationKey() {
        return integrationKey(null);
    }

    public OpsgenieIntegrationOutputResponseProjection integrationKey(String alias) {
        add$(new GraphQLResponseField("integrationKey").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection serverUrl() {
        return serverUrl(null);
    }

    public OpsgenieIntegrationOutputResponseProjection serverUrl(String alias) {
        add$(new GraphQLResponseField("serverUrl").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection webhookUrl() {
        return webhookUrl(null);
    }

    public OpsgenieIntegrationOutputResponseProjection webhookUrl(String alias) {
        add$(new GraphQLResponseField("webhookUrl").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretDefined() {
        return webhookSecretDefined(null);
    }

    public OpsgenieIntegrationOutputResponseProjection webhookSecretDefined(String alias) {
        add$(new GraphQLResponseField("webhookSecretDefined").alias(alias));
        return this;
    }

    public OpsgenieIntegrationOutputResponseProjection typename() {
        return typename(null);
    }

    public OpsgenieIntegrationOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance made by the copy constructor; its depth counters start at zero, so
     * all$ on the copy descends as it would on a fresh projection.
     */
    @Override
    public OpsgenieIntegrationOutputResponseProjection deepCopy$() {
        return new OpsgenieIntegrationOutputResponseProjection(this);
    }

}
