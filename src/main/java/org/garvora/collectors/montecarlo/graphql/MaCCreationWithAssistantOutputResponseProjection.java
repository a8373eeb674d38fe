/*
 * Builds the GraphQL response field selection for a MaCCreationWithAssistantOutput object, on the
 * codegen library's projection base class. Each selector appends one field, aliased if an alias is
 * given, and returns this for chaining. all$ selects threadId, runId, runStatus, errorMessage and
 * __typename, in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaCCreationWithAssistantOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MaCCreationWithAssistantOutputResponseProjection() {
    }

    public MaCCreationWithAssistantOutputResponseProjection(
            MaCCreationWithAssistantOutputResponseProjection projection) {
        super(projection);
    }

    public MaCCreationWithAssistantOutputResponseProjection(
            List<MaCCreationWithAssistantOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses the default budget of 3, though the selection here is the same for every budget.
     */
    public MaCCreationWithAssistantOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect because none of the five fields takes a sub-projection. all$(0) and
     * all$(3) therefore add the same fields in the same order.
     */
    public MaCCreationWithAssistantOutputResponseProjection all$(int maxDepth) {
        threadId();
        runId();
        runStatus();
        errorMessage();
        typename();
        return this;
    }

    public MaCCreationWithAssistantOutputResponseProjection threadId() {
        return threadId(null);
    }

    /**
     * A null alias, which the no-argument form passes, adds the field under its own name. A
     * non-null alias names the key under which the value is returned in the response.
     */
    public MaCCreationWithAssistantOutputResponseProjection threadId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("threadId").alias(alias);
        add$(field);
        return this;
    }

    public MaCCreationWithAssistantOutputResponseProjection runId() {
        return runId(null);
    }

    public MaCCreationWithAssistantOutputResponseProjection runId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("runId").alias(alias);
        add$(field);
        return this;
    }

    public MaCCreationWithAssistantOutputResponseProjection runStatus() {
        return runStatus(null);
    }

    public MaCCreationWithAssistantOutputResponseProjection runStatus(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("runStatus").alias(alias);
        add$(field);
        return this;
    }

    public MaCCreationWithAssistantOutputResponseProjection errorMessage() {
        return errorMessage(null);
    }

    public MaCCreationWithAssistantOutputResponseProjection errorMessage(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("errorMessage").alias(alias);
        add$(field);
        return this;
    }

    public MaCCreationWithAssistantOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta field that reports the type name of the returned object.
     */
    public MaCCreationWithAssistantOutputResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Builds a new projection through the copy constructor, which passes this instance on to the
     * base class.
     */
    @Override
    public MaCCreationWithAssistantOutputResponseProjection deepCopy$() {
        return new MaCCreationWithAssistantOutputResponseProjection(this);
    }
}
