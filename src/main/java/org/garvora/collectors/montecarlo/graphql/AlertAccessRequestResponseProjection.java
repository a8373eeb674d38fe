/*
 * Selects the fields of an alert access request for a GraphQL query: id, userId, alertId, status,
 * createdTime, updatedTime, notifiedAdmins and __typename. Every selector has a no-argument form
 * that forwards a null alias. Its alias form wraps the field name in a GraphQLResponseField, hands
 * it to add$ and returns this for chaining. all$ calls the eight no-argument selectors in turn.
 * None of these fields takes a sub-projection, so nothing here nests.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertAccessRequestResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlertAccessRequestResponseProjection() {
    }

    public AlertAccessRequestResponseProjection(AlertAccessRequestResponseProjection projection) {
        super(projection);
    }

    public AlertAccessRequestResponseProjection(List<AlertAccessRequestResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth of 3 is forwarded but has no effect, because all$(int) never reads
     * maxDepth.
     */
    public AlertAccessRequestResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is ignored, so the all$(2) call from AlertAccessRequestOutputResponseProjection
     * selects the same eight fields as all$(3) or all$(0). Each call passes all eight fields to
     * add$ again.
     */
    public AlertAccessRequestResponseProjection all$(int maxDepth) {
        id();
        userId();
        alertId();
        status();
        createdTime();
        updatedTime();
        notifiedAdmins();
        typename();
        return this;
    }

    public AlertAccessRequestResponseProjection id() {
        return id(null);
    }

    /**
     * The alias is attached to the field before it is added. The no-argument overload above passes
     * null here.
     */
    public AlertAccessRequestResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection userId() {
        return userId(null);
    }

    public AlertAccessRequestResponseProjection userId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("userId").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection alertId() {
        return alertId(null);
    }

    public AlertAccessRequestResponseProjection alertId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("alertId").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection status() {
        return status(null);
    }

    public AlertAccessRequestResponseProjection status(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("status").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection createdTime() {
        return createdTime(null);
    }

    public AlertAccessRequestResponseProjection createdTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("createdTime").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public AlertAccessRequestResponseProjection updatedTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedTime").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection notifiedAdmins() {
        return notifiedAdmins(null);
    }

    public AlertAccessRequestResponseProjection notifiedAdmins(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("notifiedAdmins").alias(alias);
        add$(field);
        return this;
    }

    public AlertAccessRequestResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field that returns the concrete type name of the object.
     */
    public AlertAccessRequestResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Copies through the copy constructor, so callers get an instance of this subclass.
     */
    @Override
    public AlertAccessRequestResponseProjection deepCopy$() {
        return new AlertAccessRequestResponseProjection(this);
    }
}
