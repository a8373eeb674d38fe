/*
 * Builds the GraphQL response field selection for a TestLookerCredentials result, on the codegen
 * library's projection base class. key, success and typename each append one field, aliased if an
 * alias is given, and return this. all$ selects all three.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestLookerCredentialsResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TestLookerCredentialsResponseProjection() {
    }

    public TestLookerCredentialsResponseProjection(TestLookerCredentialsResponseProjection projection) {
        super(projection);
    }

    public TestLookerCredentialsResponseProjection(List<TestLookerCredentialsResponseProjection> projections) {
        super(projections);
    }

    public TestLookerCredentialsResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is never read, because no field here takes a sub-projection. all$(0) gives the same
     * key, success and __typename selection as all$().
     */
    public TestLookerCredentialsResponseProjection all$(int maxDepth) {
        key();
        success();
        typename();
        return this;
    }

    public TestLookerCredentialsResponseProjection key() {
        return key(null);
    }

    /**
     * The no-argument form passes a null alias, so the field is selected under its plain name.
     */
    public TestLookerCredentialsResponseProjection key(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("key").alias(alias);
        add$(field);
        return this;
    }

    public TestLookerCredentialsResponseProjection success() {
        return success(null);
    }

    public TestLookerCredentialsResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public TestLookerCredentialsResponseProjection typename() {
        return typename(null);
    }

    public TestLookerCredentialsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Copies through the copy constructor, which passes this instance to the base class.
     */
    @Override
    public TestLookerCredentialsResponseProjection deepCopy$() {
        return new TestLookerCredentialsResponseProjection(this);
    }
}
