/*
 * Builds the field selection for a logs-integration GraphQL response, with one method pair per
 * field. The no-argument form passes a null alias; the other wraps the name in a
 * GraphQLResponseField, adds it to this projection and returns this for chaining. all$ picks every
 * field, nesting a new webhook-header projection under headers. A per-instance counter map caps
 * how far that nesting recurses.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class LogsIntegrationOutputResponseProjection
        extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ has expanded that field on this instance;
     * the constructors never fill it, so copies start at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LogsIntegrationOutputResponseProjection() {
    }

    public LogsIntegrationOutputResponseProjection(LogsIntegrationOutputResponseProjection projection) {
        super(projection);
    }

    public LogsIntegrationOutputResponseProjection(List<LogsIntegrationOutputResponseProjection> projections) {
        super(projections);
    }

    public LogsIntegrationOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds fields in a fixed order: the four scalar fields, then headers if the guard allows, then
     * __typename. For headers the counter is read, incremented and read again, so the nested depth
     * is maxDepth minus the new count. With the default 3, the first call passes 0 <= 3, stores 1
     * and expands headers with all$(2). A second all$(3) on the same instance stores 2 and passes
     * 1.
     */
    public LogsIntegrationOutputResponseProjection all$(final int maxDepth) {
        this.integrationId();
        this.integrationName();
        this.webhookUrl();
        this.integrationType();
        if (projectionDepthOnFields.getOrDefault("LogsIntegrationOutputResponseProjection.WebhookHeaderResponseProjection.headers", 0) <= maxDepth) {
            projectionDepthOnFields.put("LogsIntegrationOutputResponseProjection.WebhookHeaderResponseProjection.headers", projectionDepthOnFields.getOrDefault("LogsIntegrationOutputResponseProjection.WebhookHeaderResponseProjection.headers", 0) + 1);
            this.headers(
                    new WebhookHeaderResponseProjection()
                            .all$((maxDepth - projectionDepthOnFields.getOrDefault("LogsIntegrationOutputResponseProjection.WebhookHeaderResponseProjection.headers", 0)))
            );
        }
        this.typename();
        return this;
    }

    public LogsIntegrationOutputResponseProjection integrationId() {
        return integrationId(null);
    }

    public LogsIntegrationOutputResponseProjection integrationId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("integrationId").alias(alias);
        add$(field);
        return this;
    }

    public LogsIntegrationOutputResponseProjection integrationName() {
        return integrationName(null);
    }

    public LogsIntegrationOutputResponseProjection integrationName(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("integrationName").alias(alias);
        add$(field);
        return this;
    }

    public LogsIntegrationOutputResponseProjection webhookUrl() {
        return webhookUrl(null);
    }

    public LogsIntegrationOutputResponseProjection webhookUrl(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("webhookUrl").alias(alias);
        add$(field);
        return this;
    }

    public LogsIntegrationOutputResponseProjection integrationType() {
        return integrationType(null);
    }

    public LogsIntegrationOutputResponseProjection integrationType(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("integrationType").alias(alias);
        add$(field);
        return this;
    }

    public LogsIntegrationOutputResponseProjection headers(WebhookHeaderResponseProjection subProjection) {
        return headers(null, subProjection);
    }

    /**
     * subProjection decides which header subfields are requested; a non-null alias renames the
     * headers key in the response.
     */
    public LogsIntegrationOutputResponseProjection headers(String alias,
                                                           WebhookHeaderResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("headers").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public LogsIntegrationOutputResponseProjection typename() {
        return typename(null);
    }

    public LogsIntegrationOutputResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Returns a new projection made by the copy constructor, which hands this instance to the
     * superclass copy.
     */
    @Override
    public LogsIntegrationOutputResponseProjection deepCopy$() {
        return new LogsIntegrationOutputResponseProjection(this);
    }

}
