/*
 * Builds the field selection for AWS PrivateLink details: accountId and mcdPrincipal are leaf
 * fields, while regions nests an AwsPrivateLinkRegionDetailsResponseProjection that describes the
 * fields selected inside it. all$ selects everything and uses a counter in projectionDepthOnFields
 * to lower the depth limit handed to the nested projection. deepCopy$ returns a copy whose counter
 * map starts empty.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a graphQL query response selection builder
 */
public class AwsPrivateLinkDetailsResponseProjection extends GraphQLResponseProjection {

    public AwsPrivateLinkDetailsResponseProjection() {
        super();
    }

    public AwsPrivateLinkDetailsResponseProjection(AwsPrivateLinkDetailsResponseProjection projection) {
        super(projection);
    }

    public AwsPrivateLinkDetailsResponseProjection(List<AwsPrivateLinkDetailsResponseProjection> projections) {
        super(projections);
    }

    public AwsPrivateLinkDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * For all$() on a fresh instance, the regions counter is 0 and 0 <= 3 holds, so the counter
     * becomes 1 and the child gets all$(2). Repeating all$() on the same instance gives a counter
     * of 2 and all$(1) for a new child. On the fifth call the counter is 4, 4 <= 3 fails, and
     * regions is no longer added. The counter belongs to this instance only, since each child has
     * its own map.
     */
    public AwsPrivateLinkDetailsResponseProjection all$(int maxDepth) {
        accountId();
        mcdPrincipal();
        if (projectionDepthOnFields.getOrDefault("AwsPrivateLinkDetailsResponseProjection.AwsPrivateLinkRegionDetailsResponseProjection.regions", 0) <= maxDepth) {
            projectionDepthOnFields.put("AwsPrivateLinkDetailsResponseProjection.AwsPrivateLinkRegionDetailsResponseProjection.regions", projectionDepthOnFields.getOrDefault("AwsPrivateLinkDetailsResponseProjection.AwsPrivateLinkRegionDetailsResponseProjection.regions", 0) + 1);
            regions(new AwsPrivateLinkRegionDetailsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AwsPrivateLinkDetailsResponseProjection.AwsPrivateLinkRegionDetailsResponseProjection.regions", 0)));
        }
        typename();
        return this;
    }

    public AwsPrivateLinkDetailsResponseProjection accountId() {
        return accountId(null);
    }

    public AwsPrivateLinkDetailsResponseProjection accountId(String alias) {
        add$(new GraphQLResponseField("accountId").alias(alias));
        return this;
    }

    public AwsPrivateLinkDetailsResponseProjection mcdPrincipal() {
        return mcdPrincipal(null);
    }

    public AwsPrivateLinkDetailsResponseProjection mcdPrincipal(String alias) {
        add$(new GraphQLResponseField("mcdPrincipal").alias(alias));
        return this;
    }

    /**
     * regions needs a sub-projection, which is attached through projection(subProjection); this
     * one-argument form passes a null alias.
     */
    public AwsPrivateLinkDetailsResponseProjection regions(AwsPrivateLinkRegionDetailsResponseProjection subProjection) {
        return regions(null, subProjection);
    }

    public AwsPrivateLinkDetailsResponseProjection regions(String alias, AwsPrivateLinkRegionDetailsResponseProjection subProjection) {
        add$(new GraphQLResponseField("regions").alias(alias).projection(subProjection));
        return this;
    }

    public AwsPrivateLinkDetailsResponseProjection typename() {
        return typename(null);
    }

    public AwsPrivateLinkDetailsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AwsPrivateLinkDetailsResponseProjection deepCopy$() {
        return new AwsPrivateLinkDetailsResponseProjection(this);
    }

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
}
