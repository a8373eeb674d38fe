/*
 * Builds the selection set for a ServiceNow integration object in a GraphQL query. Each field
 * method appends one GraphQLResponseField through the inherited add$ and returns this, so calls
 * chain and fields are requested in call order. Scalar fields take only an optional alias. The
 * credentials, webhookConfig and options fields also take a sub-projection that becomes their
 * nested selection. all$ calls every field method and fills the three nested ones with fresh
 * sub-projections, using a per-instance counter map to stop expanding them again and again.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceNowIntegrationOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ on this instance has expanded it. Each key
     * joins this class, the sub-projection class and the field name, so credentials, webhookConfig
     * and options each have their own counter. The map starts empty, is never reset, and neither
     * copy constructor fills it, so a copy begins counting from zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ServiceNowIntegrationOutputResponseProjection() {
    }

    public ServiceNowIntegrationOutputResponseProjection(ServiceNowIntegrationOutputResponseProjection projection) {
        super(projection);
    }

    public ServiceNowIntegrationOutputResponseProjection(List<ServiceNowIntegrationOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public ServiceNowIntegrationOutputResponseProjection all$() {
        // The default depth is 3, so the first expansion of each nested field here calls its
        // sub-projection's all$ with 3 - 1 = 2.
        return all$(3);
    }

    /**
     * Scalar fields and __typename are added on every call, whatever maxDepth is; only the three
     * nested fields are gated. A nested field is expanded while its counter is still at most
     * maxDepth. The counter is raised before the sub-projection is built, so the depth passed down
     * is maxDepth minus the new count.
     */
    public ServiceNowIntegrationOutputResponseProjection all$(int maxDepth) {
        this.integrationId();
        this.integrationName();
        this.instanceName();
        this.username();
        // Worked example with maxDepth 3 on one instance: calls one to four find counters 0, 1, 2
        // and 3, raise them to 1 through 4, and pass depths 2, 1, 0 and -1 down. The fifth call
        // sees 4 > 3 and adds no credentials field. With maxDepth -1 the check 0 <= -1 fails at
        // once, so nested fields are left out.
        if (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowCredentialsInterfaceResponseProjection.credentials", 0) <= maxDepth) {
            projectionDepthOnFields.put("ServiceNowIntegrationOutputResponseProjection.ServiceNowCredentialsInterfaceResponseProjection.credentials", projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowCredentialsInterfaceResponseProjection.credentials", 0) + 1);
            // The sub-projection is a new instance with its own empty counters, so the only limit
            // it gets is the number passed in here.
            this.credentials(new ServiceNowCredentialsInterfaceResponseProjection().all$(maxDepth - (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowCredentialsInterfaceResponseProjection.credentials", 0))));
        }
        this.defaultIncidentFields();
        this.defaultAlertFields();
        this.webhookEnabled();
        this.webhookUrl();
        // Same gate as credentials but under a separate key, so expanding one nested field does
        // not use up another's budget.
        if (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowWebhookConfigOutputResponseProjection.webhookConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("ServiceNowIntegrationOutputResponseProjection.ServiceNowWebhookConfigOutputResponseProjection.webhookConfig", projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowWebhookConfigOutputResponseProjection.webhookConfig", 0) + 1);
            this.webhookConfig(new ServiceNowWebhookConfigOutputResponseProjection().all$(maxDepth - (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowWebhookConfigOutputResponseProjection.webhookConfig", 0))));
        }
        if (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowIntegrationOptionsResponseProjection.options", 0) <= maxDepth) {
            projectionDepthOnFields.put("ServiceNowIntegrationOutputResponseProjection.ServiceNowIntegrationOptionsResponseProjection.options", projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowIntegrationOptionsResponseProjection.options", 0) + 1);
            this.options(new ServiceNowIntegrationOptionsResponseProjection().all$(maxDepth - (projectionDepthOnFields.getOrDefault("ServiceNowIntegrationOutputResponseProjection.ServiceNowIntegrationOptionsResponseProjection.options", 0))));
        }
        this.typename();
        return this;
    }

    /**
     * ID of the ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection integrationId() {
        return integrationId(null);
    }

    /**
     * ID of the ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection integrationId(String alias) {
        // The no-argument overload passes a null alias. Every other scalar field method in this
        // class follows the same add-and-return-this pattern.
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    /**
     * Name of the ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection integrationName() {
        return integrationName(null);
    }

    /**
     * Name of the ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection integrationName(String alias) {
        add$(new GraphQLResponseField("integrationName").alias(alias));
        return this;
    }

    /**
     * Name of the ServiceNow instance
     */
    public ServiceNowIntegrationOutputResponseProjection instanceName() {
        return instanceName(null);
    }

    /**
     * Name of the ServiceNow instance
     */
    public ServiceNowIntegrationOutputResponseProjection instanceName(String alias) {
        add$(new GraphQLResponseField("instanceName").alias(alias));
        return this;
    }

    /**
     * The specified ServiceNow username
     */
    public ServiceNowIntegrationOutputResponseProjection username() {
        return username(null);
    }

    /**
     * The specified ServiceNow username
     */
    public ServiceNowIntegrationOutputResponseProjection username(String alias) {
        add$(new GraphQLResponseField("username").alias(alias));
        return this;
    }

    /**
     * ServiceNow credentials
     */
    public ServiceNowIntegrationOutputResponseProjection credentials(ServiceNowCredentialsInterfaceResponseProjection subProjection) {
        return credentials(null, subProjection);
    }

    /**
     * ServiceNow credentials
     */
    public ServiceNowIntegrationOutputResponseProjection credentials(String alias, ServiceNowCredentialsInterfaceResponseProjection subProjection) {
        // The caller's sub-projection decides which credential fields are fetched; all$ supplies
        // one that it has filled through its own all$.
        add$(new GraphQLResponseField("credentials").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Default attributes to include on Data Incidents
     */
    public ServiceNowIntegrationOutputResponseProjection defaultIncidentFields() {
        return defaultIncidentFields(null);
    }

    /**
     * Default attributes to include on Data Incidents
     */
    public ServiceNowIntegrationOutputResponseProjection defaultIncidentFields(String alias) {
        add$(new GraphQLResponseField("defaultIncidentFields").alias(alias));
        return this;
    }

    /**
     * Default attributes to include on Alerts
     */
    public ServiceNowIntegrationOutputResponseProjection defaultAlertFields() {
        return defaultAlertFields(null);
    }

    /**
     * Default attributes to include on Alerts
     */
    public ServiceNowIntegrationOutputResponseProjection defaultAlertFields(String alias) {
        add$(new GraphQLResponseField("defaultAlertFields").alias(alias));
        return this;
    }

    /**
     * Is the ServiceNow webhook enabled?
     */
    public ServiceNowIntegrationOutputResponseProjection webhookEnabled() {
        return webhookEnabled(null);
    }

    /**
     * Is the ServiceNow webhook enabled?
     */
    public ServiceNowIntegrationOutputResponseProjection webhookEnabled(String alias) {
        add$(new GraphQLResponseField("webhookEnabled").alias(alias));
        return this;
    }

    /**
     * The webhook URL
     */
    public ServiceNowIntegrationOutputResponseProjection webhookUrl() {
        return webhookUrl(null);
    }

    /**
     * The webhook URL
     */
    public ServiceNowIntegrationOutputResponseProjection webhookUrl(String alias) {
        add$(new GraphQLResponseField("webhookUrl").alias(alias));
        return this;
    }

    /**
     * The webhook configuration
     */
    public ServiceNowIntegrationOutputResponseProjection webhookConfig(ServiceNowWebhookConfigOutputResponseProjection subProjection) {
        return webhookConfig(null, subProjection);
    }

    /**
     * The webhook configuration
     */
    public ServiceNowIntegrationOutputResponseProjection webhookConfig(String alias, ServiceNowWebhookConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("webhookConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Options that customize your ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection options(ServiceNowIntegrationOptionsResponseProjection subProjection) {
        return options(null, subProjection);
    }

    /**
     * Options that customize your ServiceNow integration
     */
    public ServiceNowIntegrationOutputResponseProjection options(String alias, ServiceNowIntegrationOptionsResponseProjection subProjection) {
        add$(new GraphQLResponseField("options").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public ServiceNowIntegrationOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public ServiceNowIntegrationOutputResponseProjection typename(String alias) {
        // The field string carries the double underscore of the GraphQL meta-field, which the Java
        // method name leaves out.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ServiceNowIntegrationOutputResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the returned projection has a fresh, empty depth
        // map rather than this instance's counters.
        return new ServiceNowIntegrationOutputResponseProjection(this);
    }
}
