/*
 * Selects which fields of a monitored table a GraphQL query returns: displayName, mcons and
 * __typename. Each field method adds one field, with an optional alias, to the selection held by
 * the base class and returns this so calls chain; all$ adds all three in order, and deepCopy$
 * makes a new instance through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorTableResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorTableResponseProjection() {
    }

    public MonitorTableResponseProjection(MonitorTableResponseProjection fromProjection) {
        super(fromProjection);
    }

    public MonitorTableResponseProjection(List<MonitorTableResponseProjection> fromProjections) {
        super(fromProjections);
    }

    public MonitorTableResponseProjection all$() {
        return all$(3);
    }

    /**
     * No field here has a sub-selection, so all$ adds the three leaf fields directly without
     * touching any depth counter.
     */
    public MonitorTableResponseProjection all$(int maxDepth) {
                this.displayName();
        this.mcons();
        this.typename();
        return this;
    }

    public MonitorTableResponseProjection displayName() {
        return displayName(null);
    }

    /**
     * A null alias, as the no-argument overload passes, leaves the response key equal to the field
     * name.
     */
    public MonitorTableResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public MonitorTableResponseProjection mcons() {
        return mcons(null);
    }

    public MonitorTableResponseProjection mcons(String alias) {
        add$(new GraphQLResponseField("mcons").alias(alias));
        return this;
    }

    public MonitorTableResponseProjection typename() {
        return typename(null);
    }

    public MonitorTableResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorTableResponseProjection deepCopy$() {
        return new MonitorTableResponseProjection(this);
    }
}
