/*
 * Builds the selection set for a webhook header, which has only the scalar fields key and value
 * plus __typename. Each selector adds one field and returns the same instance for chaining, and
 * all$ selects all three.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebhookHeaderResponseProjection extends GraphQLResponseProjection {
    private final Map<String,Integer> projectionDepthOnFields = new HashMap<>();
    public WebhookHeaderResponseProjection() {
    }

    public WebhookHeaderResponseProjection(WebhookHeaderResponseProjection projection) {
        super(projection);
    }

    public WebhookHeaderResponseProjection(List<WebhookHeaderResponseProjection> projections) {
        super(projections);
    }

    public WebhookHeaderResponseProjection all$() {
      return all$(3);
    }

    /**
     * Takes maxDepth like the other projections but never reads it, since no field here needs a
     * nested projection.
     */
    public WebhookHeaderResponseProjection all$(int maxDepth) {
        this.key();
        this.value();
        this.typename();
        return this;
    }

    public WebhookHeaderResponseProjection key() {
        return key(null);
    }

    public WebhookHeaderResponseProjection key(String alias) {
        add$(new GraphQLResponseField("key").alias(alias));
        return this;
    }

    public WebhookHeaderResponseProjection value() {
        return value(null);
    }

    public WebhookHeaderResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }


    public WebhookHeaderResponseProjection typename() {
        return typename(null);
    }

    public WebhookHeaderResponseProjection typename(String alias) {
        // Sends the GraphQL meta-field __typename under the optional alias.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance built by the copy constructor, which passes this projection to the
     * base class.
     */
    public WebhookHeaderResponseProjection deepCopy$() {
      return new WebhookHeaderResponseProjection(this);
    }
}
