/*
 * Selects the fields of the result of a Datadog credentials test: the validCredentials flag and
 * __typename. Each method appends one field and returns this so calls can be chained. all$ appends
 * both fields, and since neither has a nested selection its maxDepth argument changes nothing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDatadogCredentialsOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TestDatadogCredentialsOutputResponseProjection() {
    }

    public TestDatadogCredentialsOutputResponseProjection(TestDatadogCredentialsOutputResponseProjection projection) {
        super(projection);
    }

    public TestDatadogCredentialsOutputResponseProjection(List<TestDatadogCredentialsOutputResponseProjection> projections) {
        super(projections);
    }

    public TestDatadogCredentialsOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * all$(0), all$(3) and all$(-1) all add the same two fields.
     */
    public TestDatadogCredentialsOutputResponseProjection all$(int maxDepth) {
        validCredentials();
        typename();
        return this;
    }

    public TestDatadogCredentialsOutputResponseProjection validCredentials() {
        // Forwards a null alias, so the field is requested under its schema name validCredentials.
        return this.validCredentials(null);
    }

    public TestDatadogCredentialsOutputResponseProjection validCredentials(String alias) {
        // A non-null alias renames the field in the response, and the caller must then read it
        // under that alias.
        add$(new GraphQLResponseField("validCredentials").alias(alias));
        return this;
    }

    public TestDatadogCredentialsOutputResponseProjection typename() {
        return this.typename(null);
    }

    public TestDatadogCredentialsOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TestDatadogCredentialsOutputResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, which passes this projection to the
        // superclass.
        return new TestDatadogCredentialsOutputResponseProjection(this);
    }
}
