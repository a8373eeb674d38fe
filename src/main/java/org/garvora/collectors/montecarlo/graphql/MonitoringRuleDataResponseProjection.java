/*
 * Selects which fields of a monitoring rule a GraphQL response should carry, by adding named
 * response fields to the selection kept in the GraphQLResponseProjection base class. Each field
 * has a pair of methods: the no-argument one passes a null alias to the one-argument one, which
 * wraps the field name in a GraphQLResponseField, sets the alias and hands the field to add$.
 * Every method returns this, so selections chain, for example new
 * MonitoringRuleDataResponseProjection().id().ruleType(). all$ selects the whole set at once, and
 * deepCopy$ copies the projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitoringRuleDataResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitoringRuleDataResponseProjection() {
    }

    /**
     * Passes an existing projection to the base-class copy constructor, which is the constructor
     * that deepCopy$ relies on.
     */
    public MonitoringRuleDataResponseProjection(MonitoringRuleDataResponseProjection projection) {
        super(projection);
    }

    public MonitoringRuleDataResponseProjection(List<MonitoringRuleDataResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a depth of 3 when the caller gives no depth.
     */
    public MonitoringRuleDataResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds fifteen fields: the fourteen that MonitoringRuleData declares, in the same order,
     * followed by __typename. Each one goes through its no-argument method, so none of them gets
     * an alias.
     */
    public MonitoringRuleDataResponseProjection all$(int maxDepth) {
        id();
        warehouseUuid();
        warehouseName();
        projectName();
        dataset();
        isExclude();
        ruleType();
        tableRuleAttribute();
        tableRuleText();
        isDisabled();
        source();
        monitoredRuleType();
        createdById();
        lastUpdateUserId();
        typename();
        return this;
    }

    public MonitoringRuleDataResponseProjection id() {
        return id(null);
    }

    /**
     * Following GraphQL aliasing, id("ruleId") requests id under the response key ruleId. Every
     * other one-argument method below works the same way for its own field.
     */
    public MonitoringRuleDataResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection warehouseUuid() {
        return warehouseUuid(null);
    }

    public MonitoringRuleDataResponseProjection warehouseUuid(String alias) {
        add$(new GraphQLResponseField("warehouseUuid").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection warehouseName() {
        return warehouseName(null);
    }

    public MonitoringRuleDataResponseProjection warehouseName(String alias) {
        add$(new GraphQLResponseField("warehouseName").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection projectName() {
        return projectName(null);
    }

    public MonitoringRuleDataResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection dataset() {
        return dataset(null);
    }

    public MonitoringRuleDataResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection isExclude() {
        return isExclude(null);
    }

    public MonitoringRuleDataResponseProjection isExclude(String alias) {
        add$(new GraphQLResponseField("isExclude").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection ruleType() {
        return ruleType(null);
    }

    public MonitoringRuleDataResponseProjection ruleType(String alias) {
        add$(new GraphQLResponseField("ruleType").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection tableRuleAttribute() {
        return tableRuleAttribute(null);
    }

    public MonitoringRuleDataResponseProjection tableRuleAttribute(String alias) {
        add$(new GraphQLResponseField("tableRuleAttribute").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection tableRuleText() {
        return tableRuleText(null);
    }

    public MonitoringRuleDataResponseProjection tableRuleText(String alias) {
        add$(new GraphQLResponseField("tableRuleText").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection isDisabled() {
        return isDisabled(null);
    }

    public MonitoringRuleDataResponseProjection isDisabled(String alias) {
        add$(new GraphQLResponseField("isDisabled").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection source() {
        return source(null);
    }

    public MonitoringRuleDataResponseProjection source(String alias) {
        add$(new GraphQLResponseField("source").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection monitoredRuleType() {
        return monitoredRuleType(null);
    }

    public MonitoringRuleDataResponseProjection monitoredRuleType(String alias) {
        add$(new GraphQLResponseField("monitoredRuleType").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection createdById() {
        return createdById(null);
    }

    public MonitoringRuleDataResponseProjection createdById(String alias) {
        add$(new GraphQLResponseField("createdById").alias(alias));
        return this;
    }

    public MonitoringRuleDataResponseProjection lastUpdateUserId() {
        return lastUpdateUserId(null);
    }

    public MonitoringRuleDataResponseProjection lastUpdateUserId(String alias) {
        add$(new GraphQLResponseField("lastUpdateUserId").alias(alias));
        return this;
    }

    /**
     * __typename is the GraphQL meta-field that names the object's concrete type; all$ includes it
     * as well.
     */
    public MonitoringRuleDataResponseProjection typename() {
        return typename(null);
    }

    public MonitoringRuleDataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection built by the copy constructor, typed as this class so that chained
     * calls keep the field-specific methods.
     */
    @Override
    public MonitoringRuleDataResponseProjection deepCopy$() {
        return new MonitoringRuleDataResponseProjection(this);
    }
}
