package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LineageNodeTypeStat Response Projection allowing to select which fields should be returned in a query response
 */
@SuppressWarnings("unused")
public class LineageNodeTypeStatResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LineageNodeTypeStatResponseProjection() {
        super();
    }

    /**
     * The base class receives the source projection, while this instance keeps its own freshly
     * created depth map.
     */
    public LineageNodeTypeStatResponseProjection(LineageNodeTypeStatResponseProjection projection) {
        super(projection);
    }

    /**
     * The list goes straight to the base class constructor without any check here.
     */
    public LineageNodeTypeStatResponseProjection(List<LineageNodeTypeStatResponseProjection> projections) {
        super(projections);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @return the response projection for all the available sub-fields
     */
    public LineageNodeTypeStatResponseProjection all$() {
        return all$(3);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @param maxDepth the depth of the full available graph tree to select
     * @return the response projection for all the available sub-fields
     */
    public LineageNodeTypeStatResponseProjection all$(int maxDepth) {

            // objectType and count are both plain fields with no sub-projection. The result is
            // therefore the same for any maxDepth, including zero or negative.
            objectType();
            count();

        // __typename always closes the selection, after the regular fields.
        typename();
        return this;
    }


    /**
     * Adds <strong>objectType</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection objectType() {
        // Passing null keeps the field under its schema name, with no alias prefix.
        return objectType(null);
    }

    /**
     * Adds <strong>objectType</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection objectType(String alias) {
        // This literal is the exact schema field name sent in the query, and GraphQL names are
        // case-sensitive.
        GraphQLResponseField field = new GraphQLResponseField("objectType").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>count</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection count() {
        return count(null);
    }

    /**
     * Adds <strong>count</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection count(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("count").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>__typename</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds <strong>__typename</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field answered by every object type, so no schema field
        // backs it.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        super.add$(field);
        return this;
    }


    @Override
    public LineageNodeTypeStatResponseProjection deepCopy$() {
        // The copy is built through the copy constructor and gets a new, empty depth map.
        return new LineageNodeTypeStatResponseProjection(this);
    }

}
