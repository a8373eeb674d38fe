/*
 * Builds the GraphQL selection for a channel connection; the sole field offered is __typename,
 * which the server resolves to the object's concrete type name, and each builder call returns this
 * same instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SlackChannelV2ConnectionResponseProjection extends GraphQLResponseProjection {
    public SlackChannelV2ConnectionResponseProjection() {
    }

    public SlackChannelV2ConnectionResponseProjection(SlackChannelV2ConnectionResponseProjection projection) {
        super(projection);
    }

    public SlackChannelV2ConnectionResponseProjection all$() {
        return all$(3);
    }

    public SlackChannelV2ConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * Delegates with a null alias, so the field appears under its own name in the result.
     */
    public SlackChannelV2ConnectionResponseProjection typename() {
        return typename(null);
    }

    public SlackChannelV2ConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SlackChannelV2ConnectionResponseProjection deepCopy$() {
        return new SlackChannelV2ConnectionResponseProjection(this);
    }
}
