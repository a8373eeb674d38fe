/*
 * Builds the field selection for a PrivateLinkDetails GraphQL response by adding fields to the
 * inherited projection through chained calls that each return this. all$ selects aws, nested
 * through an AwsPrivateLinkDetailsResponseProjection, and then __typename. A counter map kept on
 * each instance limits how many times repeated all$ calls nest aws again.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GraphQL response projection for {@link PrivateLinkDetails}
 */
public class PrivateLinkDetailsResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ has nested that field on this instance.
     * The field initializer gives every instance its own empty map, including instances made by
     * either copying constructor, so a copy starts counting from 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public PrivateLinkDetailsResponseProjection() {}

    public PrivateLinkDetailsResponseProjection(PrivateLinkDetailsResponseProjection entity) {
        super(entity);
    }

    public PrivateLinkDetailsResponseProjection(List<PrivateLinkDetailsResponseProjection> entities) {
        super(entities);
    }

    public PrivateLinkDetailsResponseProjection all$() {
        // The default depth of 3 means the first aws sub-projection on a fresh instance is asked
        // for depth 2.
        return all$(3);
    }

    public PrivateLinkDetailsResponseProjection all$(int depth) {
        // The count is compared before it is incremented, and the child receives depth minus the
        // new count. Calling all$(3) repeatedly on one instance passes the child 2, 1, 0 and then
        // -1 (counts 1 to 4). From the fifth call on, the count is 4, which is greater than 3, so
        // aws is skipped while __typename is still added.
        if (projectionDepthOnFields.getOrDefault("PrivateLinkDetailsResponseProjection.AwsPrivateLinkDetailsResponseProjection.aws", 0) <=  depth) {
            projectionDepthOnFields.put("PrivateLinkDetailsResponseProjection.AwsPrivateLinkDetailsResponseProjection.aws", projectionDepthOnFields.getOrDefault("PrivateLinkDetailsResponseProjection.AwsPrivateLinkDetailsResponseProjection.aws", 0)+1);
            aws(new AwsPrivateLinkDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("PrivateLinkDetailsResponseProjection.AwsPrivateLinkDetailsResponseProjection.aws", 0)));
        }
        typename();
        return this;
    }


    public PrivateLinkDetailsResponseProjection aws(AwsPrivateLinkDetailsResponseProjection subProjection) {
        return aws(null, subProjection);
    }

    public PrivateLinkDetailsResponseProjection aws(String alias, AwsPrivateLinkDetailsResponseProjection subProjection) {
        // The alias may be null, as it is when the one-argument aws overload is used; the caller's
        // sub-projection decides which fields of aws are requested.
        GraphQLResponseField field = new GraphQLResponseField("aws").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    /**
     * Name of the GraphQL type
     */
    public PrivateLinkDetailsResponseProjection typename() {
        return typename(null);
    }

    /**
     * Name of the GraphQL type with alias
     */
    public PrivateLinkDetailsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public PrivateLinkDetailsResponseProjection deepCopy$() {
        return new PrivateLinkDetailsResponseProjection(this);
    }

}
