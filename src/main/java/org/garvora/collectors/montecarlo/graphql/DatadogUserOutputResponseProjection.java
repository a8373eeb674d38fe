package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection set for a Datadog user: id, email, name and __typename, none of them nested.
 */
@SuppressWarnings({"subtypemarker", "unchecked"})
public class DatadogUserOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DatadogUserOutputResponseProjection() {
    }

    public DatadogUserOutputResponseProjection(DatadogUserOutputResponseProjection projection) {
        super(projection);
    }

    public DatadogUserOutputResponseProjection(List<DatadogUserOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * All non collection and non scalar type fields with default automatic depth (max 3 of the same type)
     */
    public DatadogUserOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * All non collection and non scalar type fields with specific automatic depth in case scalar / collection sub-types have been encountered
     * @param maxDepth maximum amount of the same type in the field nested hierarchy
     */
    public DatadogUserOutputResponseProjection all$(int maxDepth) {
        // maxDepth is not read here. Every call adds the same four fields, in this order.
        this.id();
        this.email();
        this.name();
        this.typename();
        return this;
    }

    public DatadogUserOutputResponseProjection id() {
        // The no-argument variant passes a null alias.
        return id(null);
    }

    public DatadogUserOutputResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatadogUserOutputResponseProjection email() {
        return email(null);
    }

    public DatadogUserOutputResponseProjection email(String alias) {
        add$(new GraphQLResponseField("email").alias(alias));
        return this;
    }

    public DatadogUserOutputResponseProjection name() {
        return name(null);
    }

    public DatadogUserOutputResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DatadogUserOutputResponseProjection typename() {
        return typename(null);
    }

    public DatadogUserOutputResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the object's type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatadogUserOutputResponseProjection deepCopy$() {
        // The copy gets a new, empty depth map; only superclass state is copied.
        return new DatadogUserOutputResponseProjection(this);
    }
}
