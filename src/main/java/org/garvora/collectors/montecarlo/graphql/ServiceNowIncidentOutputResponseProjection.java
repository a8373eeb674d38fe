package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ServiceNow incident.
 */
public class ServiceNowIncidentOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ has descended into it on this instance. This
     * bounds recursion when types refer back to each other.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ServiceNowIncidentOutputResponseProjection() {
    }

    /**
     * The superclass copies the selected fields. projectionDepthOnFields is a new empty map in the
     * copy, so its depth counts restart at zero.
     */
    public ServiceNowIncidentOutputResponseProjection(ServiceNowIncidentOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines the given projections through the superclass. Depth counts start empty here as
     * well.
     */
    public ServiceNowIncidentOutputResponseProjection(List<ServiceNowIncidentOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all currently available scalar fields from the current type
     * recursively up to the 3rd depth level of nested fields.
     */
    public ServiceNowIncidentOutputResponseProjection all$() {
        // A default depth of 3 keeps a call with no argument finite for nested types.
        return all$(3);
    }

    /**
     * Adds all currently available scalar fields from the current type
     * recursively up to a specific depth of nested fields.
     */
    public ServiceNowIncidentOutputResponseProjection all$(int maxDepth) {
        id();
        incidentSysId();
        incidentId();
        integrationId();
        notification();
        createWarning();
        // Descend into details only while its count is at most maxDepth. Scalars and __typename
        // are added on every call.
        if (this.projectionDepthOnFields.getOrDefault("ServiceNowIncidentOutputResponseProjection.ServiceNowIncidentDetailsOutputResponseProjection.details", 0) <= maxDepth) {
            // The count is raised before the child is built, so the child receives a smaller depth
            // budget.
            this.projectionDepthOnFields.put("ServiceNowIncidentOutputResponseProjection.ServiceNowIncidentDetailsOutputResponseProjection.details", this.projectionDepthOnFields.getOrDefault("ServiceNowIncidentOutputResponseProjection.ServiceNowIncidentDetailsOutputResponseProjection.details", 0) + 1);
            // Worked example: with all$(3) on a fresh projection the count goes from 0 to 1 and
            // the child gets all$(2). A second all$(3) on the same instance raises it to 2, and
            // the child gets all$(1).
            details(new ServiceNowIncidentDetailsOutputResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("ServiceNowIncidentOutputResponseProjection.ServiceNowIncidentDetailsOutputResponseProjection.details", 0)));
        }
        createdAt();
        typename();
        return this;
    }

    /**
     * The ServiceNow incident ID.
     */
    public ServiceNowIncidentOutputResponseProjection id() {
        // Passes a null alias, so no alias is set.
        return id(null);
    }

    /**
     * The ServiceNow incident ID.
     */
    public ServiceNowIncidentOutputResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * ServiceNow incident sys id
     */
    public ServiceNowIncidentOutputResponseProjection incidentSysId() {
        return incidentSysId(null);
    }

    /**
     * ServiceNow incident sys id
     */
    public ServiceNowIncidentOutputResponseProjection incidentSysId(String alias) {
        add$(new GraphQLResponseField("incidentSysId").alias(alias));
        return this;
    }

    /**
     * ServiceNow incident id
     */
    public ServiceNowIncidentOutputResponseProjection incidentId() {
        return incidentId(null);
    }

    /**
     * ServiceNow incident id
     */
    public ServiceNowIncidentOutputResponseProjection incidentId(String alias) {
        add$(new GraphQLResponseField("incidentId").alias(alias));
        return this;
    }

    /**
     * integration id
     */
    public ServiceNowIncidentOutputResponseProjection integrationId() {
        return integrationId(null);
    }

    /**
     * integration id
     */
    public ServiceNowIncidentOutputResponseProjection integrationId(String alias) {
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    /**
     * flag that indicates whether the incident will send notification
     */
    public ServiceNowIncidentOutputResponseProjection notification() {
        return notification(null);
    }

    /**
     * flag that indicates whether the incident will send notification
     */
    public ServiceNowIncidentOutputResponseProjection notification(String alias) {
        add$(new GraphQLResponseField("notification").alias(alias));
        return this;
    }

    /**
     * indicates whether there is a warning message related to the incident creation
     */
    public ServiceNowIncidentOutputResponseProjection createWarning() {
        return createWarning(null);
    }

    /**
     * indicates whether there is a warning message related to the incident creation
     */
    public ServiceNowIncidentOutputResponseProjection createWarning(String alias) {
        add$(new GraphQLResponseField("createWarning").alias(alias));
        return this;
    }

    /**
     * Contains additional details of the incident
     */
    public ServiceNowIncidentOutputResponseProjection details(ServiceNowIncidentDetailsOutputResponseProjection subProjection) {
        // The sub-projection picks which fields of details are requested, since details is an
        // object type.
        return details(null, subProjection);
    }

    /**
     * Contains additional details of the incident
     */
    public ServiceNowIncidentOutputResponseProjection details(String alias, ServiceNowIncidentDetailsOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("details").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * created at
     */
    public ServiceNowIncidentOutputResponseProjection createdAt() {
        return createdAt(null);
    }

    /**
     * created at
     */
    public ServiceNowIncidentOutputResponseProjection createdAt(String alias) {
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public ServiceNowIncidentOutputResponseProjection typename() {
        return typename(null);
    }

    public ServiceNowIncidentOutputResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the concrete object type of the result.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ServiceNowIncidentOutputResponseProjection deepCopy$() {
        // Delegates to the copy constructor, so the copy's depth counters start empty.
        return new ServiceNowIncidentOutputResponseProjection(this);
    }
}
