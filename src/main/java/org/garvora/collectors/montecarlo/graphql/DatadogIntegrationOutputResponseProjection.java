/*
 * Builds the list of response fields for an integration-output GraphQL object. Each field method
 * appends one GraphQLResponseField, optionally aliased, through the inherited add$ and returns
 * this for chaining. all$ adds all four fields in a fixed order, and deepCopy$ returns a
 * same-typed copy through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"subtypemarker", "unchecked"})
public class DatadogIntegrationOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DatadogIntegrationOutputResponseProjection() {
    }

    public DatadogIntegrationOutputResponseProjection(DatadogIntegrationOutputResponseProjection projection) {
        super(projection);
    }

    public DatadogIntegrationOutputResponseProjection(List<DatadogIntegrationOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * All non collection and non scalar type fields with default automatic depth (max 3 of the same type)
     */
    public DatadogIntegrationOutputResponseProjection all$() {
        // Passes a default depth of 3, though the overload below does nothing with it.
        return all$(3);
    }

    /**
     * All non collection and non scalar type fields with specific automatic depth in case scalar / collection sub-types have been encountered
     * @param maxDepth maximum amount of the same type in the field nested hierarchy
     */
    public DatadogIntegrationOutputResponseProjection all$(int maxDepth) {
        // Every field here is a scalar with no sub-projection, so maxDepth has no effect and each
        // call adds the same four fields.
        this.integrationId();
        this.integrationName();
        this.site();
        this.typename();
        return this;
    }

    public DatadogIntegrationOutputResponseProjection integrationId() {
        return integrationId(null);
    }

    public DatadogIntegrationOutputResponseProjection integrationId(String alias) {
        // The no-argument overloads route here with a null alias, so both forms add the same field
        // name.
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    public DatadogIntegrationOutputResponseProjection integrationName() {
        return integrationName(null);
    }

    public DatadogIntegrationOutputResponseProjection integrationName(String alias) {
        add$(new GraphQLResponseField("integrationName").alias(alias));
        return this;
    }

    public DatadogIntegrationOutputResponseProjection site() {
        return site(null);
    }

    public DatadogIntegrationOutputResponseProjection site(String alias) {
        add$(new GraphQLResponseField("site").alias(alias));
        return this;
    }

    public DatadogIntegrationOutputResponseProjection typename() {
        return typename(null);
    }

    public DatadogIntegrationOutputResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field that names the concrete object type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatadogIntegrationOutputResponseProjection deepCopy$() {
        // Returning the subclass type keeps chained field calls available on the copy.
        return new DatadogIntegrationOutputResponseProjection(this);
    }
}
