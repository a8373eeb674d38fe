/*
 * Selects the fields of a categorized search response for a GraphQL query: the scalar totalHits,
 * the results list shaped by a CategorizedSearchResultResponseProjection sub-projection, and
 * __typename. all$ adds all three in that order. It expands results only while a per-instance
 * counter stays within the depth limit, and it passes the reduced limit down to the child
 * projection. Each field method wraps the name, the optional alias and any sub-projection in a
 * GraphQLResponseField for add$, then returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategorizedSearchResponseResponseProjection extends GraphQLResponseProjection {

    /**
     * Expansion counts for this instance, keyed by one fixed string per nested field. A new
     * instance, including one made by deepCopy$, begins with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CategorizedSearchResponseResponseProjection() {
    }

    public CategorizedSearchResponseResponseProjection(CategorizedSearchResponseResponseProjection casted) {
        super(casted);
    }

    public CategorizedSearchResponseResponseProjection(List<CategorizedSearchResponseResponseProjection> possibleProjections) {
        super(possibleProjections);
    }

    public CategorizedSearchResponseResponseProjection all$() {
        return all$(3);
    }

    @SuppressWarnings("UnusedReturnValue")
    public CategorizedSearchResponseResponseProjection all$(int maxDepthPerField) {
        totalHits();
        
        // Repeated all$(3) calls on one instance raise the count each time. The first call moves
        // it from 0 to 1 with child limit 2, the second to 2 with limit 1, the third to 3 with
        // limit 0 and the fourth to 4 with limit -1. A fifth call finds 4 > 3 and adds no results
        // field.
        if(projectionDepthOnFields.getOrDefault("CategorizedSearchResponseResponseProjection.CategorizedSearchResultResponseProjection.results", 0) <= maxDepthPerField) {
            projectionDepthOnFields.put("CategorizedSearchResponseResponseProjection.CategorizedSearchResultResponseProjection.results", projectionDepthOnFields.getOrDefault("CategorizedSearchResponseResponseProjection.CategorizedSearchResultResponseProjection.results", 0) + 1);
            results(new CategorizedSearchResultResponseProjection().all$(maxDepthPerField - projectionDepthOnFields.getOrDefault("CategorizedSearchResponseResponseProjection.CategorizedSearchResultResponseProjection.results", 0)));
        }
        
        typename();
        return this;
    }

    public CategorizedSearchResponseResponseProjection totalHits() {
        return totalHits(null);
    }

    public CategorizedSearchResponseResponseProjection totalHits(String alias) {
        add$(new GraphQLResponseField("totalHits").alias(alias));
        return this;
    }

    public CategorizedSearchResponseResponseProjection results(CategorizedSearchResultResponseProjection subProjection) {
        return results(null, subProjection);
    }

    public CategorizedSearchResponseResponseProjection results(String alias, CategorizedSearchResultResponseProjection subProjection) {
        // The sub-projection decides which fields of each result are requested.
        add$(new GraphQLResponseField("results").alias(alias).projection(subProjection));
        return this;
    }

    public CategorizedSearchResponseResponseProjection typename() {
        return typename(null);
    }

    public CategorizedSearchResponseResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Make a copy of the current object
     */
    @Override
    public CategorizedSearchResponseResponseProjection deepCopy$() {
        return new CategorizedSearchResponseResponseProjection(this);
    }
}
