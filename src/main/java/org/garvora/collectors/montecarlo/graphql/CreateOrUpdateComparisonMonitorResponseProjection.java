/*
 * Builds the selection set for the createOrUpdateComparisonMonitor result through chained calls.
 * Each call adds one field and returns this; comparisonMonitor takes its own sub-projection, while
 * the other fields are plain. all$ selects every field, and a per-instance counter limits how
 * often it descends into comparisonMonitor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CreateOrUpdateComparisonMonitorResponseProjection extends GraphQLResponseProjection {

    // Counts how many times all$ has descended into a branch on this instance, keyed by field
    // path. Every constructor creates it new, so copies start at zero.
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOrUpdateComparisonMonitorResponseProjection() {
    }

    public CreateOrUpdateComparisonMonitorResponseProjection(CreateOrUpdateComparisonMonitorResponseProjection projection) {
        super(projection);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection(List<CreateOrUpdateComparisonMonitorResponseProjection> projections) {
        super(projections);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection all$() {
        // Uses a depth limit of 3 when none is given.
        return all$(3);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection all$(int maxDepth) {
        // Prevent infinite recursion with a recursion depth counter map
        if (projectionDepthOnFields.getOrDefault("CreateOrUpdateComparisonMonitorResponseProjection.ComparisonMonitorResponseResponseProjection.comparisonMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateOrUpdateComparisonMonitorResponseProjection.ComparisonMonitorResponseResponseProjection.comparisonMonitor", projectionDepthOnFields.getOrDefault("CreateOrUpdateComparisonMonitorResponseProjection.ComparisonMonitorResponseResponseProjection.comparisonMonitor", 0) + 1);
            comparisonMonitor(new ComparisonMonitorResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateOrUpdateComparisonMonitorResponseProjection.ComparisonMonitorResponseResponseProjection.comparisonMonitor", Integer.valueOf(0))));
        }
        // The plain fields are added on every call, whether or not comparisonMonitor was included.
        yaml();
        sourceQueries();
        targetQueries();
        typename();
        return this;
    }

    public CreateOrUpdateComparisonMonitorResponseProjection comparisonMonitor(ComparisonMonitorResponseResponseProjection subProjection) {
        return comparisonMonitor(null, subProjection);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection comparisonMonitor(String alias, ComparisonMonitorResponseResponseProjection subProjection) {
        // The one-argument overload passes null for the alias. The entry is named
        // comparisonMonitor and carries the given sub-projection.
        add$(new GraphQLResponseField("comparisonMonitor").alias(alias).projection(subProjection));
        return this;
    }

    public CreateOrUpdateComparisonMonitorResponseProjection yaml() {
        return yaml(null);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection yaml(String alias) {
        add$(new GraphQLResponseField("yaml").alias(alias));
        return this;
    }

    public CreateOrUpdateComparisonMonitorResponseProjection sourceQueries() {
        return sourceQueries(null);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection sourceQueries(String alias) {
        add$(new GraphQLResponseField("sourceQueries").alias(alias));
        return this;
    }

    public CreateOrUpdateComparisonMonitorResponseProjection targetQueries() {
        return targetQueries(null);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection targetQueries(String alias) {
        add$(new GraphQLResponseField("targetQueries").alias(alias));
        return this;
    }

    public CreateOrUpdateComparisonMonitorResponseProjection typename() {
        return typename(null);
    }

    public CreateOrUpdateComparisonMonitorResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field __typename, which names the concrete type of the
        // returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateOrUpdateComparisonMonitorResponseProjection deepCopy$() {
        // Goes through the copy constructor, which hands this projection to the base class but
        // gives the copy an empty depth counter.
        return new CreateOrUpdateComparisonMonitorResponseProjection(this);
    }
}
