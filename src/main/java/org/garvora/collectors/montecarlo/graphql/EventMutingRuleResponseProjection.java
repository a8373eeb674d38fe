/*
 * Builds the GraphQL selection set for an event muting rule: scalar fields such as ids, rule type,
 * active flag, timestamps and event types, plus a nested warehouse object. Each field method adds
 * a field, optionally aliased, to the inherited collection and returns this for chaining. all$
 * selects every field in a fixed order. It expands the warehouse sub-projection only while this
 * instance's counter for that field stays within maxDepth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventMutingRuleResponseProjection extends GraphQLResponseProjection {

    /**
     * Tracks how often all$ on this instance has expanded warehouse. The count gates further
     * expansion and reduces the depth handed to the warehouse sub-projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public EventMutingRuleResponseProjection() {
    }

    public EventMutingRuleResponseProjection(EventMutingRuleResponseProjection projection) {
        super(projection);
    }

    public EventMutingRuleResponseProjection(List<EventMutingRuleResponseProjection> projections) {
        super(projections);
    }


    /**
     * The default depth of 3 means the first call builds the warehouse selection with all$(2).
     */
    public EventMutingRuleResponseProjection all$() {
        return all$(3);
    }


    /**
     * id, uuid and __typename together with the six scalar fields that follow are added on every
     * call, whatever maxDepth is. Only the warehouse selection depends on the depth guard.
     */
    public EventMutingRuleResponseProjection all$(int maxDepth) {
        id();
        uuid();
        // With maxDepth -1, the starting count 0 fails this test, so warehouse is left out while
        // the other nine fields are still selected. With maxDepth 3, repeated calls on one
        // instance pass 2, 1, 0 and -1 down, and then stop adding warehouse.
        if ( projectionDepthOnFields.getOrDefault("EventMutingRuleResponseProjection.WarehouseResponseProjection.warehouse", 0) <= maxDepth) {
            projectionDepthOnFields.put("EventMutingRuleResponseProjection.WarehouseResponseProjection.warehouse", projectionDepthOnFields.getOrDefault("EventMutingRuleResponseProjection.WarehouseResponseProjection.warehouse", 0) + 1);
            // The count has already been incremented here, so the sub-projection receives maxDepth
            // minus the number of expansions so far.
            warehouse(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventMutingRuleResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        ruleType();
        rule();
        isActive();
        createdTime();
        lastUpdateTime();
        eventTypes();
        typename();
        return this;

    }

    /**
     * The no-argument forms of the schema fields here are marked deprecated while their alias
     * overloads are not. all$ still calls them, so selecting everything goes through these entry
     * points.
     */
    @Deprecated
    public EventMutingRuleResponseProjection id() {
        return id(null);
    }

    public EventMutingRuleResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection uuid() {
        return uuid(null);
    }

    public EventMutingRuleResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        return warehouse(null, subProjection);
    }

    /**
     * The one-argument form passes null as the alias. The given sub-projection becomes the nested
     * selection of warehouse.
     */
    public EventMutingRuleResponseProjection warehouse(String alias, WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouse").alias(alias).projection(
                subProjection));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection ruleType() {
        return ruleType(null);
    }

    public EventMutingRuleResponseProjection ruleType(String alias) {
        add$(new GraphQLResponseField("ruleType").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection rule() {
        return rule(null);
    }

    public EventMutingRuleResponseProjection rule(String alias) {
        add$(new GraphQLResponseField("rule").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection isActive() {
        return isActive(null);
    }

    public EventMutingRuleResponseProjection isActive(String alias) {
        add$(new GraphQLResponseField("isActive").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection createdTime() {
        return createdTime(null);
    }

    public EventMutingRuleResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }

    public EventMutingRuleResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    @Deprecated
    public EventMutingRuleResponseProjection eventTypes() {
        return eventTypes(null);
    }

    public EventMutingRuleResponseProjection eventTypes(String alias) {
        add$(new GraphQLResponseField("eventTypes").alias(alias));
        return this;
    }

    /**
     * Unlike the schema fields above, the no-argument __typename selector is not deprecated.
     */
    public EventMutingRuleResponseProjection typename() {
        return typename(null);
    }

    public EventMutingRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EventMutingRuleResponseProjection deepCopy$() {
        return new EventMutingRuleResponseProjection(this);
    }

}
