package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GraphQL response projection for {@link QueriedTable}
 */
public class QueriedTableResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public QueriedTableResponseProjection() {}

    public QueriedTableResponseProjection(QueriedTableResponseProjection entity) {
        super(entity);
    }

    public QueriedTableResponseProjection(List<QueriedTableResponseProjection> entities) {
        super(entities);
    }

    public QueriedTableResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds table, count and __typename in that order. None of these fields takes a sub-projection,
     * so nothing nested is built.
     */
    public QueriedTableResponseProjection all$(int depth) {
        table();
        count();
        typename();
        return this;
    }


    public QueriedTableResponseProjection table() {
        // Delegates with a null alias, so table is requested under its own name.
        return table(null);
    }

    public QueriedTableResponseProjection table(String alias) {
        // A non-null alias names this field in the response. A null alias, as passed by table(),
        // keeps the schema name.
        GraphQLResponseField field = new GraphQLResponseField("table").alias(alias);
        add$(field);
        return this;
    }

    public QueriedTableResponseProjection count() {
        return count(null);
    }

    public QueriedTableResponseProjection count(String alias) {
        // The literal count must match the schema field name, because the selection sends this
        // text as written.
        GraphQLResponseField field = new GraphQLResponseField("count").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Name of the GraphQL type
     */
    public QueriedTableResponseProjection typename() {
        return typename(null);
    }

    /**
     * Name of the GraphQL type with alias
     */
    public QueriedTableResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public QueriedTableResponseProjection deepCopy$() {
        return new QueriedTableResponseProjection(this);
    }

}
