/*
 * Builds the GraphQL selection set for an event group key by adding named scalar fields to the
 * inherited projection. Each field method has a no-alias form that passes a null alias to the
 * aliased form, and each returns this so calls can be chained. all$ selects every field at once,
 * and deepCopy$ makes a copy through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link EventGroupKey}
 */
@SuppressWarnings("unused")
public class EventGroupKeyResponseProjection extends GraphQLResponseProjection {
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
	/**
	 * The copy and list constructors pass their argument to the superclass constructors, which
	 * build the new projection from the given projection or projections.
	 */
	public EventGroupKeyResponseProjection() {}
    public EventGroupKeyResponseProjection(EventGroupKeyResponseProjection projection) { super(projection); }
    public EventGroupKeyResponseProjection(List<EventGroupKeyResponseProjection> projections) { super(projections); }

    /**
     * Same default depth of 3 used by the other projections' all$.
     */
    public EventGroupKeyResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds all eight fields, __typename included, at a single level. None of them is object-typed,
     * so nothing is nested and the result does not change with maxDepth.
     */
    public EventGroupKeyResponseProjection all$(int maxDepth) {
        monitorUuid();
        eventType();
        tableMcon();
        metric();
        queryGroupHash();
        jobMcon();
        jobRunId();
        typename();
        return this;
    }

    /**
     * Returns a new projection built by the copy constructor.
     */
    @Override
    public EventGroupKeyResponseProjection deepCopy$() {
        return new EventGroupKeyResponseProjection(this);
    }

    public EventGroupKeyResponseProjection monitorUuid() {
        return monitorUuid(null);
    }

    /**
     * The no-argument overload passes null here to request monitorUuid without an alias; a
     * non-null alias becomes the key the value has in the response.
     */
    public EventGroupKeyResponseProjection monitorUuid(String alias) {
        add$(new GraphQLResponseField("monitorUuid").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection eventType() {
        return eventType(null);
    }

    /**
     * Adds eventType, optionally aliased; every scalar method here follows this same one-field
     * pattern.
     */
    public EventGroupKeyResponseProjection eventType(String alias) {
        add$(new GraphQLResponseField("eventType").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection tableMcon() {
        return tableMcon(null);
    }

    public EventGroupKeyResponseProjection tableMcon(String alias) {
        add$(new GraphQLResponseField("tableMcon").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection metric() {
        return metric(null);
    }

    public EventGroupKeyResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection queryGroupHash() {
        return queryGroupHash(null);
    }

    public EventGroupKeyResponseProjection queryGroupHash(String alias) {
        add$(new GraphQLResponseField("queryGroupHash").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection jobMcon() {
        return jobMcon(null);
    }

    public EventGroupKeyResponseProjection jobMcon(String alias) {
        add$(new GraphQLResponseField("jobMcon").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection jobRunId() {
        return jobRunId(null);
    }

    /**
     * Adds jobRunId, the last key attribute that all$ selects before __typename.
     */
    public EventGroupKeyResponseProjection jobRunId(String alias) {
        add$(new GraphQLResponseField("jobRunId").alias(alias));
        return this;
    }

    public EventGroupKeyResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests GraphQL's __typename meta-field, which the method name shortens to typename.
     */
    public EventGroupKeyResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
}
