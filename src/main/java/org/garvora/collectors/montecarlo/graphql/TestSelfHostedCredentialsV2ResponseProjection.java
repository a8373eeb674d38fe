/*
 * Builds the selection set for a TestSelfHostedCredentialsV2 result. Each field method appends one
 * GraphQLResponseField through the inherited add$ and returns this, so calls can be chained. all$
 * selects key, the nested validationResult with its own projection, and __typename, and it limits
 * nesting with a depth counter kept per instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class TestSelfHostedCredentialsV2ResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each nested field path, how many times all$ on this instance has expanded that
     * field. The map starts empty, so every count begins at 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TestSelfHostedCredentialsV2ResponseProjection() {
    }

    public TestSelfHostedCredentialsV2ResponseProjection(TestSelfHostedCredentialsV2ResponseProjection projection) {
        super(projection);
    }

    public TestSelfHostedCredentialsV2ResponseProjection(List<TestSelfHostedCredentialsV2ResponseProjection> projections) {
        super(projections);
    }

    public TestSelfHostedCredentialsV2ResponseProjection all$() {
        return all$(3);
    }

    /**
     * Worked example: all$() passes maxDepth 3. The validationResult count is 0, which is <= 3, so
     * the count becomes 1 and the nested projection is built with all$(3 - 1) = all$(2). Repeated
     * calls on the same object raise the count and lower the depth passed down, and once the count
     * exceeds maxDepth the nested field is skipped. A negative maxDepth skips validationResult at
     * once but still adds key and __typename.
     */
    public TestSelfHostedCredentialsV2ResponseProjection all$(int maxDepth) {
        key();
        if (projectionDepthOnFields.getOrDefault("TestSelfHostedCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0) <= maxDepth) {
            projectionDepthOnFields.put("TestSelfHostedCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", projectionDepthOnFields.getOrDefault("TestSelfHostedCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0) + 1);
            validationResult(new TestCredentialsV2ResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TestSelfHostedCredentialsV2ResponseProjection.TestCredentialsV2ResponseResponseProjection.validationResult", 0)));
        }
        typename();
        return this;
    }

    public TestSelfHostedCredentialsV2ResponseProjection key() {
        return key(null);
    }
    public TestSelfHostedCredentialsV2ResponseProjection key(String alias) {
        add$(new GraphQLResponseField("key").alias(alias));
        return this;
    }

    public TestSelfHostedCredentialsV2ResponseProjection validationResult(TestCredentialsV2ResponseResponseProjection subProjection) {
        return validationResult(null, subProjection);
    }

    public TestSelfHostedCredentialsV2ResponseProjection validationResult(String alias, TestCredentialsV2ResponseResponseProjection subProjection) {
        add$(new GraphQLResponseField("validationResult").alias(alias).projection(subProjection));
        return this;
    }

    public TestSelfHostedCredentialsV2ResponseProjection typename() {
        return typename(null);
    }
    public TestSelfHostedCredentialsV2ResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy goes through the copy constructor, which does not carry over
     * projectionDepthOnFields, so the copy starts with an empty depth map.
     */
    @Override
    public TestSelfHostedCredentialsV2ResponseProjection deepCopy$() {
        return new TestSelfHostedCredentialsV2ResponseProjection(this);
    }
}
