/*
 * Collects the fields to request for a lineage node in a GraphQL response. Each field method
 * appends one GraphQLResponseField to the inherited fields collection and returns this, so calls
 * chain. The no-arg overloads delegate with a null alias. all$ adds the four scalar node fields
 * plus __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class FlatLineageNodeResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FlatLineageNodeResponseProjection() {
    }


    /**
     * Includes all available response fields. 3 levels deep.
     */
    public FlatLineageNodeResponseProjection all$() {
        return all$(3);
    }

    /**
     * Includes all available response fields.
     *
     * @param depth how deep to query the object graph starting from this node.
     */
    public FlatLineageNodeResponseProjection all$(int depth) {
        // No field here nests another projection, so depth limits nothing: all$(0) adds the same
        // five fields as all$(3).
        mcon();
        displayName();
        resolved();
        importanceScore();
        typename();
        return this;
    }

    public FlatLineageNodeResponseProjection mcon() {
        return mcon(null);
    }

    public FlatLineageNodeResponseProjection mcon(String alias) {
        fields.add(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public FlatLineageNodeResponseProjection displayName() {
        return displayName(null);
    }

    public FlatLineageNodeResponseProjection displayName(String alias) {
        fields.add(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public FlatLineageNodeResponseProjection resolved() {
        return resolved(null);
    }

    public FlatLineageNodeResponseProjection resolved(String alias) {
        fields.add(new GraphQLResponseField("resolved").alias(alias));
        return this;
    }

    public FlatLineageNodeResponseProjection importanceScore() {
        return importanceScore(null);
    }

    public FlatLineageNodeResponseProjection importanceScore(String alias) {
        fields.add(new GraphQLResponseField("importanceScore").alias(alias));
        return this;
    }

    public FlatLineageNodeResponseProjection typename() {
        return typename(null);
    }

    public FlatLineageNodeResponseProjection typename(String alias) {
        // __typename is GraphQL's built-in meta field that returns the concrete object type's
        // name.
        fields.add(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
}
