/*
 * Builds the field selection for the response of a webhook-URL generation call. Each field method
 * appends one named field, optionally under an alias, to the selection held by the inherited
 * projection, and returns this so calls can be chained. all$ selects the four fields webhookUrl,
 * webhookId, service and __typename in that order. deepCopy$ builds a new projection by handing
 * this one to the single-projection constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class GenerateWebhookUrlResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public GenerateWebhookUrlResponseProjection() {
    }

    /**
     * Passes an existing projection to the library constructor, which deepCopy$ relies on.
     */
    public GenerateWebhookUrlResponseProjection(GenerateWebhookUrlResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands a list of projections to the library constructor, for callers that combine several
     * selections into one.
     */
    public GenerateWebhookUrlResponseProjection(List<GenerateWebhookUrlResponseProjection> projections) {
        super(projections);
    }

    public GenerateWebhookUrlResponseProjection all$() {
        // Uses a default depth of 3. None of the four fields selected below is nested.
        return all$(3);
    }

    public GenerateWebhookUrlResponseProjection all$(int maxDepth) {
        webhookUrl();
        webhookId();
        service();
        typename();

        return this;
    }

    public GenerateWebhookUrlResponseProjection webhookUrl() {
        return webhookUrl(null);
    }

    public GenerateWebhookUrlResponseProjection webhookUrl(String alias) {
        // The no-argument form passes a null alias here. Any other value becomes the alias of this
        // field in the query.
        add$(new GraphQLResponseField("webhookUrl").alias(alias));
        return this;
    }

    public GenerateWebhookUrlResponseProjection webhookId() {
        return webhookId(null);
    }

    public GenerateWebhookUrlResponseProjection webhookId(String alias) {
        add$(new GraphQLResponseField("webhookId").alias(alias));
        return this;
    }

    public GenerateWebhookUrlResponseProjection service() {
        return service(null);
    }

    public GenerateWebhookUrlResponseProjection service(String alias) {
        add$(new GraphQLResponseField("service").alias(alias));
        return this;
    }

    public GenerateWebhookUrlResponseProjection typename() {
        return typename(null);
    }

    public GenerateWebhookUrlResponseProjection typename(String alias) {
        // The GraphQL meta-field keeps its double-underscore name on the wire. Only the Java
        // method name drops the underscores.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public GenerateWebhookUrlResponseProjection deepCopy$() {
        return new GenerateWebhookUrlResponseProjection(this);
    }
}
