/*
 * Builds the GraphQL response field selection for a SqlBlockError object, on the codegen library's
 * projection base class. Each selector appends one field, aliased if an alias is given, and
 * returns this for chaining. all$ selects code, message, id, extra and __typename, in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlBlockErrorResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SqlBlockErrorResponseProjection() {
    }

    public SqlBlockErrorResponseProjection(SqlBlockErrorResponseProjection projection) {
        super(projection);
    }

    public SqlBlockErrorResponseProjection(List<SqlBlockErrorResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default budget of 3. With no nested fields, the budget does not change what is
     * selected.
     */
    public SqlBlockErrorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the five fields in a fixed order whatever maxDepth is, since none of them takes a
     * sub-projection.
     */
    public SqlBlockErrorResponseProjection all$(int maxDepth) {
        code();
        message();
        id();
        extra();
        typename();
        return this;
    }

    public SqlBlockErrorResponseProjection code() {
        return code(null);
    }

    /**
     * A null alias, which the no-argument form passes, adds the field under its own name.
     * Otherwise the value comes back under the alias key.
     */
    public SqlBlockErrorResponseProjection code(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("code").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockErrorResponseProjection message() {
        return message(null);
    }

    public SqlBlockErrorResponseProjection message(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("message").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockErrorResponseProjection id() {
        return id(null);
    }

    public SqlBlockErrorResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockErrorResponseProjection extra() {
        return extra(null);
    }

    public SqlBlockErrorResponseProjection extra(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("extra").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockErrorResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta field that names the concrete type of the returned object.
     */
    public SqlBlockErrorResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Copies by passing this instance to the copy constructor, which hands it to the base class.
     */
    @Override
    public SqlBlockErrorResponseProjection deepCopy$() {
        return new SqlBlockErrorResponseProjection(this);
    }
}
