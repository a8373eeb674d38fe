/*
 * Builds the GraphQL selection set for collection details. Both data fields, privateLinkDetails
 * and activeNodeDetails, are objects that need nested projections, and __typename is added as
 * well. Each field method adds a GraphQLResponseField with the sub-projection attached through the
 * base class add$ and returns this. all$ builds each sub-projection itself and passes down a
 * reduced depth, while projectionDepthOnFields counts, per field, how often this instance has done
 * so.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CollectionDetails}
 */
@SuppressWarnings("unchecked")
public class CollectionDetailsResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance expansion counter keyed by owner, nested type and field name; an absent key
     * counts as 0. The map starts empty on every new instance, including copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollectionDetailsResponseProjection() {
    }

    public CollectionDetailsResponseProjection(CollectionDetailsResponseProjection projection) {
        super(projection);
    }

    public CollectionDetailsResponseProjection(List<CollectionDetailsResponseProjection> projections) {
        super(projections);
    }

    public CollectionDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * This class has no scalar fields. A negative maxDepth therefore selects only __typename,
     * since both counters start at 0 and fail the <= check.
     */
    public CollectionDetailsResponseProjection all$(int maxDepth) {

        // For all$() on a fresh instance, the counter check 0 <= 3 passes and the counter is set
        // to 1, so the PrivateLinkDetails sub-projection is built with all$(2). After four
        // expansions on the same instance, the counter is 4 and the field is skipped.
        if (projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.PrivateLinkDetailsResponseProjection.privateLinkDetails", 0) <= maxDepth) {
            projectionDepthOnFields.put("CollectionDetailsResponseProjection.PrivateLinkDetailsResponseProjection.privateLinkDetails", projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.PrivateLinkDetailsResponseProjection.privateLinkDetails", 0) + 1);
            privateLinkDetails(new PrivateLinkDetailsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.PrivateLinkDetailsResponseProjection.privateLinkDetails", 0)));
        }
        // This field has its own key, so expanding privateLinkDetails does not count against
        // activeNodeDetails. On the first all$(), both sub-projections are built with all$(2).
        if (projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.ActiveNodeDetailsResponseProjection.activeNodeDetails", 0) <= maxDepth) {
            projectionDepthOnFields.put("CollectionDetailsResponseProjection.ActiveNodeDetailsResponseProjection.activeNodeDetails", projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.ActiveNodeDetailsResponseProjection.activeNodeDetails", 0) + 1);
            activeNodeDetails(new ActiveNodeDetailsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CollectionDetailsResponseProjection.ActiveNodeDetailsResponseProjection.activeNodeDetails", 0)));
        }
        typename();
        return this;
    }

    public CollectionDetailsResponseProjection privateLinkDetails(PrivateLinkDetailsResponseProjection subProjection) {
        return privateLinkDetails(null, subProjection);
    }

    public CollectionDetailsResponseProjection privateLinkDetails(String alias, PrivateLinkDetailsResponseProjection subProjection) {
        add$(new GraphQLResponseField("privateLinkDetails").alias(alias).projection(subProjection));
        return this;
    }


    /**
     * The field holds a list, but its selection is written as for a single object: one
     * sub-projection describes each element, as GraphQL selections do for lists.
     */
    public CollectionDetailsResponseProjection activeNodeDetails(ActiveNodeDetailsResponseProjection subProjection) {
        return activeNodeDetails(null, subProjection);
    }

    public CollectionDetailsResponseProjection activeNodeDetails(String alias, ActiveNodeDetailsResponseProjection subProjection) {
        add$(new GraphQLResponseField("activeNodeDetails").alias(alias).projection(subProjection));
        return this;
    }

    public CollectionDetailsResponseProjection typename() {
        return typename(null);
    }

    public CollectionDetailsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a fresh instance from the copy constructor, whose depth counters start at zero.
     */
    @Override
    public CollectionDetailsResponseProjection deepCopy$() {
        return new CollectionDetailsResponseProjection(this);
    }
}
