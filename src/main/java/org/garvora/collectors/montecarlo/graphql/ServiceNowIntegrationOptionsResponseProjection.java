package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects which ServiceNowIntegrationOptions fields a query asks for. Each method appends a field
 * to this projection and returns this, so calls can be chained.
 */
public class ServiceNowIntegrationOptionsResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how often all$ has expanded each nested field on this instance. It limits how deep
     * the recursive statusMappings expansion goes. Each instance, including a copy, starts with an
     * empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ServiceNowIntegrationOptionsResponseProjection() {
    }

    public ServiceNowIntegrationOptionsResponseProjection(ServiceNowIntegrationOptionsResponseProjection fieldProjection) {
        super(fieldProjection);
    }

    /**
     * Only the superclass receives the given projections; the depth counter of the new instance
     * still starts empty.
     */
    public ServiceNowIntegrationOptionsResponseProjection(List<ServiceNowIntegrationOptionsResponseProjection> fieldProjections) {
        super(fieldProjections);
    }

    /**
     * Add all available scalars on 'ServiceNowIntegrationOptions.MonteCarloStatusMapping' to the projection
     */
    public ServiceNowIntegrationOptionsResponseProjection all$() {
        // Default expansion depth is 3.
        return all$(3);
    }

    /**
     * Add all available scalars on 'ServiceNowIntegrationOptions.MonteCarloStatusMapping' to the projection
     *
     * @param maxDepth - the maximum recursive depth to create the projection
     */
    public ServiceNowIntegrationOptionsResponseProjection all$(int maxDepth) {
        oauthTokenEndpoint();
        apiBaseUrl();
        incidentLinkUrlPattern();
        supportsUserTable();
        supportsFetchFields();
        supportsFetchIncident();
        setDescriptionField();
        // The check reads the counter before incrementing it, and the child depth uses the value
        // after. On a fresh instance, all$(3) passes (0 <= 3), stores 1 and calls the child with
        // all$(2). Repeated calls on the same instance shrink the child depth, and statusMappings
        // is skipped once the counter exceeds maxDepth.
        if (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOptionsResponseProjection.MonteCarloStatusMappingResponseProjection.statusMappings", 0) <= maxDepth) {
            projectionDepthOnFields.put("ServiceNowIntegrationOptionsResponseProjection.MonteCarloStatusMappingResponseProjection.statusMappings", projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOptionsResponseProjection.MonteCarloStatusMappingResponseProjection.statusMappings", 0) + 1);
            statusMappings(new MonteCarloStatusMappingResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOptionsResponseProjection.MonteCarloStatusMappingResponseProjection.statusMappings", 0)));
        }
        // __typename is always added, whatever the depth.
        typename();
        return this;
    }

    /**
     * OAUTH LOGIN_ENDPOINT
     */
    public ServiceNowIntegrationOptionsResponseProjection oauthTokenEndpoint() {
        // The no-arg forms pass a null alias to the aliased variant. This applies to every scalar
        // selector here.
        return oauthTokenEndpoint(null);
    }

    /**
     * OAUTH LOGIN_ENDPOINT
     */
    public ServiceNowIntegrationOptionsResponseProjection oauthTokenEndpoint(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("oauthTokenEndpoint").alias(alias);
        add$(field);
        return this;
    }

    /**
     * A SERVICE_NOW API_BASE_URI.
     */
    public ServiceNowIntegrationOptionsResponseProjection apiBaseUrl() {
        return apiBaseUrl(null);
    }

    /**
     * A SERVICE_NOW API_BASE_URI.
     */
    public ServiceNowIntegrationOptionsResponseProjection apiBaseUrl(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("apiBaseUrl").alias(alias);
        add$(field);
        return this;
    }

    /**
     * A URI thats opens a view of the snow controlled object i.e: https://OWNER.service-now.com/ui/incident.do?sys_id=<ENTITY_ID>
     */
    public ServiceNowIntegrationOptionsResponseProjection incidentLinkUrlPattern() {
        return incidentLinkUrlPattern(null);
    }

    /**
     * A URI thats opens a view of the snow controlled object i.e: https://OWNER.service-now.com/ui/incident.do?sys_id=<ENTITY_ID>
     */
    public ServiceNowIntegrationOptionsResponseProjection incidentLinkUrlPattern(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("incidentLinkUrlPattern").alias(alias);
        add$(field);
        return this;
    }

    /**
     * If set, the integration will return a pool of existing users for users requesting addition of assignees to an incident
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsUserTable() {
        return supportsUserTable(null);
    }

    /**
     * If set, the integration will return a pool of existing users for users requesting addition of assignees to an incident
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsUserTable(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("supportsUserTable").alias(alias);
        add$(field);
        return this;
    }

    /**
     * If set, the integration will support re-fetching fields based on the incident ID attribute
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsFetchFields() {
        return supportsFetchFields(null);
    }

    /**
     * If set, the integration will support re-fetching fields based on the incident ID attribute
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsFetchFields(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("supportsFetchFields").alias(alias);
        add$(field);
        return this;
    }

    /**
     * If set, all incidents will be fetched using the id attribute of the incident
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsFetchIncident() {
        return supportsFetchIncident(null);
    }

    /**
     * If set, all incidents will be fetched using the id attribute of the incident
     */
    public ServiceNowIntegrationOptionsResponseProjection supportsFetchIncident(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("supportsFetchIncident").alias(alias);
        add$(field);
        return this;
    }

    /**
     * If set, theres a short description table entry set for incidents
     */
    public ServiceNowIntegrationOptionsResponseProjection setDescriptionField() {
        return setDescriptionField(null);
    }

    /**
     * If set, theres a short description table entry set for incidents
     */
    public ServiceNowIntegrationOptionsResponseProjection setDescriptionField(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("setDescriptionField").alias(alias);
        add$(field);
        return this;
    }

    /**
     * statusMappings is an object field, so it always needs a sub-projection. Unlike the scalar
     * selectors, it has no no-arg form.
     */
    public ServiceNowIntegrationOptionsResponseProjection statusMappings(MonteCarloStatusMappingResponseProjection subProjection) {
        return statusMappings(null, subProjection);
    }

    public ServiceNowIntegrationOptionsResponseProjection statusMappings(String alias, MonteCarloStatusMappingResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("statusMappings")
                .alias(alias)
                .projection(subProjection);
        add$(field);
        return this;
    }

    public ServiceNowIntegrationOptionsResponseProjection typename() {
        return typename(null);
    }

    public ServiceNowIntegrationOptionsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public ServiceNowIntegrationOptionsResponseProjection deepCopy$() {
        return new ServiceNowIntegrationOptionsResponseProjection(this);
    }

    
}
