/*
 * Builds the field selection for a count-pair GraphQL response. Each selector adds its field name,
 * with an optional alias, to this projection and returns this so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MconCountPairResponseProjection
        extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MconCountPairResponseProjection() {
    }

    public MconCountPairResponseProjection(MconCountPairResponseProjection projection) {
        super(projection);
    }

    public MconCountPairResponseProjection(List<MconCountPairResponseProjection> projections) {
        super(projections);
    }

    public MconCountPairResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects mcon, count and __typename in that order. The type has no nested fields, so maxDepth
     * changes nothing, and all$() with its default 3 gives the same result.
     */
    public MconCountPairResponseProjection all$(final int maxDepth) {
        this.mcon();
        this.count();
        this.typename();
        return this;
    }

    public MconCountPairResponseProjection mcon() {
        return mcon(null);
    }

    public MconCountPairResponseProjection mcon(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mcon").alias(alias);
        add$(field);
        return this;
    }

    public MconCountPairResponseProjection count() {
        return count(null);
    }

    /**
     * A non-null alias renames the key in the response: count("points") returns the count value
     * under points. A null alias requests the field under its own name.
     */
    public MconCountPairResponseProjection count(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("count").alias(alias);
        add$(field);
        return this;
    }

    public MconCountPairResponseProjection typename() {
        return typename(null);
    }

    public MconCountPairResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Copies into a new projection through the copy constructor.
     */
    @Override
    public MconCountPairResponseProjection deepCopy$() {
        return new MconCountPairResponseProjection(this);
    }

}
