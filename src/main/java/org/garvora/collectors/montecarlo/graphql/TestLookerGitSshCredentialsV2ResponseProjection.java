/*
 * Selects which fields of the V2 Looker Git SSH credential test response a GraphQL query returns:
 * key, the nested validationResult object and __typename. Selector methods append fields to the
 * inherited selection via add$ and return this for chaining. all$ also walks into
 * validationResult. It uses the per-instance projectionDepthOnFields counter to shrink the depth
 * it passes down, so the nesting stays bounded.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestLookerGitSshCredentialsV2ResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ on this instance has expanded that field.
     * It starts empty, so a first lookup defaults to 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public TestLookerGitSshCredentialsV2ResponseProjection() {

    }

    public TestLookerGitSshCredentialsV2ResponseProjection(TestLookerGitSshCredentialsV2ResponseProjection projection) {

        super(projection);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection(List<TestLookerGitSshCredentialsV2ResponseProjection> projections) {

        super(projections);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection all$() {
        return all$(3);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection all$(int maxDepth) {
        key();
        // Trace with maxDepth 3 on a fresh instance: the counter is 0 and 0 <= 3, so it becomes 1
        // and the child gets all$(2). A negative maxDepth fails the test at once, so
        // validationResult is left out while key and __typename are still added.
        if (projectionDepthOnFields.getOrDefault("TestLookerGitSshCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0) <= maxDepth) {
            projectionDepthOnFields.put("TestLookerGitSshCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", projectionDepthOnFields.getOrDefault("TestLookerGitSshCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0) + 1);
            // The counter is read again after the put, so the child depth is maxDepth minus the
            // updated count rather than the old one.
            validationResult(new TestCredentialsV2ResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TestLookerGitSshCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0)));
        }
        typename();
        return this;
    }

    public TestLookerGitSshCredentialsV2ResponseProjection key() {
        return key(null);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection key(String alias) {
        add$(new GraphQLResponseField("key").alias(alias));
        return this;
    }

    public TestLookerGitSshCredentialsV2ResponseProjection validationResult(TestCredentialsV2ResponseResponseProjection subProjection) {
        return validationResult(null, subProjection);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection validationResult(String alias, TestCredentialsV2ResponseResponseProjection subProjection) {
        add$(new GraphQLResponseField("validationResult").alias(alias).projection(subProjection));
        return this;
    }

    public TestLookerGitSshCredentialsV2ResponseProjection typename() {
        return typename(null);
    }

    public TestLookerGitSshCredentialsV2ResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TestLookerGitSshCredentialsV2ResponseProjection deepCopy$() {

        return new TestLookerGitSshCredentialsV2ResponseProjection(this);
    }
}
