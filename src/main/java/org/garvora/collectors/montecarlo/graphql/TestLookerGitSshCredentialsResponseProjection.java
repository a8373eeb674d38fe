/*
 * Builds the field selection for a GraphQL response of the Looker Git SSH credential test, which
 * callers pass when forming a query. Each selector adds one scalar field (key, success or
 * __typename) to the inherited selection through add$ and returns this, so calls chain, and all$
 * adds all three.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestLookerGitSshCredentialsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public TestLookerGitSshCredentialsResponseProjection() {

    }

    public TestLookerGitSshCredentialsResponseProjection(TestLookerGitSshCredentialsResponseProjection projection) {

        super(projection);
    }

    public TestLookerGitSshCredentialsResponseProjection(List<TestLookerGitSshCredentialsResponseProjection> projections) {

        super(projections);
    }

    /**
     * The depth of 3 has no effect here because all$(int) never reads maxDepth and this type has
     * no nested fields.
     */
    public TestLookerGitSshCredentialsResponseProjection all$() {
        return all$(3);
    }

    public TestLookerGitSshCredentialsResponseProjection all$(int maxDepth) {
        key();
        success();
        typename();
        return this;
    }

    public TestLookerGitSshCredentialsResponseProjection key() {
        return key(null);
    }

    /**
     * A null alias, as passed by key(), requests the field under its own name, while a non-null
     * alias becomes the field's key in the response.
     */
    public TestLookerGitSshCredentialsResponseProjection key(String alias) {
        add$(new GraphQLResponseField("key").alias(alias));
        return this;
    }

    public TestLookerGitSshCredentialsResponseProjection success() {
        return success(null);
    }

    public TestLookerGitSshCredentialsResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public TestLookerGitSshCredentialsResponseProjection typename() {
        return typename(null);
    }

    public TestLookerGitSshCredentialsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy by handing this projection to the copy constructor, which passes it to the
     * superclass.
     */
    @Override
    public TestLookerGitSshCredentialsResponseProjection deepCopy$() {

        return new TestLookerGitSshCredentialsResponseProjection(this);
    }
}
