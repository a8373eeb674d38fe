/*
 * Describes which fields to request from a paginated users result: a cursor (afterKey), the page
 * of user records (data, with its own nested projection), totalCount and __typename. Each field
 * method appends one GraphQLResponseField through add$ and returns this, so calls chain and fields
 * are sent in call order. all$ selects every field, descending into data with a depth budget that
 * shrinks by the count stored in projectionDepthOnFields. deepCopy$ goes through the copy
 * constructor, which hands the work to the library base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaginateUsersBlastRadius2ResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per instance, how often all$ has descended into the data sub-projection; copies
     * start with a new empty map because this is an instance field initializer.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public PaginateUsersBlastRadius2ResponseProjection() {
    }

    public PaginateUsersBlastRadius2ResponseProjection(PaginateUsersBlastRadius2ResponseProjection projection) {
        super(projection);
    }

    public PaginateUsersBlastRadius2ResponseProjection(List<PaginateUsersBlastRadius2ResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth
     *
     * @param maxDepth how deep in the graph to traverse when adding fields
     * @return this
     */
    public PaginateUsersBlastRadius2ResponseProjection all$(int maxDepth) {
        afterKey();
        // Worked example: on a fresh instance all$(3) finds 0 <= 3, stores 1 and builds the child
        // with all$(3 - 1 = 2); a second all$(3) on the same instance stores 2 and passes 1. With
        // maxDepth 0 the test 0 <= 0 still passes and the child gets -1.
        if (projectionDepthOnFields.getOrDefault("PaginateUsersBlastRadius2ResponseProjection.UserBlastRadius2ResponseProjection.data", 0) <= maxDepth) {
            projectionDepthOnFields.put("PaginateUsersBlastRadius2ResponseProjection.UserBlastRadius2ResponseProjection.data", projectionDepthOnFields.getOrDefault("PaginateUsersBlastRadius2ResponseProjection.UserBlastRadius2ResponseProjection.data", 0) + 1);
            data(new UserBlastRadius2ResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("PaginateUsersBlastRadius2ResponseProjection.UserBlastRadius2ResponseProjection.data", 0)));
        }
        totalCount();
        typename();
        return this;
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth (default = 3)
     *
     * @return this
     */
    public PaginateUsersBlastRadius2ResponseProjection all$() {
        // The default depth is 3, so the data sub-projection is built with all$(2) on a fresh
        // instance.
        return all$(3);
    }

    public PaginateUsersBlastRadius2ResponseProjection afterKey() {
        return afterKey((String) null);
    }

    public PaginateUsersBlastRadius2ResponseProjection afterKey(String alias) {
        add$(new GraphQLResponseField("afterKey").alias(alias));
        return this;
    }

    public PaginateUsersBlastRadius2ResponseProjection data(UserBlastRadius2ResponseProjection subProjection) {
        return data(null, subProjection);
    }

    public PaginateUsersBlastRadius2ResponseProjection data(String alias, UserBlastRadius2ResponseProjection subProjection) {
        // Unlike the scalar fields, data carries a sub-projection that chooses the user fields
        // nested under it.
        add$(new GraphQLResponseField("data").alias(alias).projection(subProjection));
        return this;
    }

    public PaginateUsersBlastRadius2ResponseProjection totalCount() {
        return totalCount(null);
    }

    public PaginateUsersBlastRadius2ResponseProjection totalCount(String alias) {
        add$(new GraphQLResponseField("totalCount").alias(alias));
        return this;
    }

    public PaginateUsersBlastRadius2ResponseProjection typename() {
        return typename(null);
    }

    public PaginateUsersBlastRadius2ResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public PaginateUsersBlastRadius2ResponseProjection deepCopy$() {
        return new PaginateUsersBlastRadius2ResponseProjection(this);
    }
}
