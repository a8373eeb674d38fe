/*
 * Response projection for SlackCredentialsV2 objects that can request only __typename; builder
 * methods mutate and return this projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SlackCredentialsV2ResponseProjection extends GraphQLResponseProjection {
    public SlackCredentialsV2ResponseProjection() {
    }

    public SlackCredentialsV2ResponseProjection(SlackCredentialsV2ResponseProjection projection) {
        super(projection);
    }

    public SlackCredentialsV2ResponseProjection all$() {
        return all$(3);
    }

    /**
     * A full selection equals calling typename(), since __typename is the only field this type
     * exposes.
     */
    public SlackCredentialsV2ResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SlackCredentialsV2ResponseProjection typename() {
        return typename(null);
    }

    public SlackCredentialsV2ResponseProjection typename(String alias) {
        // When non-null, the alias becomes the key the value comes back under in the response.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SlackCredentialsV2ResponseProjection deepCopy$() {
        return new SlackCredentialsV2ResponseProjection(this);
    }
}
