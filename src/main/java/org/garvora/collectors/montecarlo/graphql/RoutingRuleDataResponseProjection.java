/*
 * Builds the selection of RoutingRuleData fields for a GraphQL query. Each field method appends
 * one response field, optionally aliased, to the projection held by the GraphQLResponseProjection
 * base class, and returns this for chaining. all$ selects all fifteen data fields plus __typename
 * in one call. Copies go through the copy constructors, which pass the source projection, or a
 * list of projections, to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutingRuleDataResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Starts with an empty selection; fields are added only by the field methods or all$.
     */
    public RoutingRuleDataResponseProjection() {
    }

    public RoutingRuleDataResponseProjection(RoutingRuleDataResponseProjection projection) {
        super(projection);
    }

    /**
     * Accepts several projections and leaves combining them to the base class.
     */
    public RoutingRuleDataResponseProjection(List<RoutingRuleDataResponseProjection> projections) {
        super(projections);
    }

    /**
     * Includes available scalar fields and object fields with projection depth of 3
     */
    public RoutingRuleDataResponseProjection all$() {
        // Uses the same default depth of 3 as the ReportStatus projection.
        return all$(3);
    }

    /**
     * Includes available scalar fields and object fields with provided projection depth
     */
    public RoutingRuleDataResponseProjection all$(int maxDepth) {
        // Fields are selected in the declaration order of RoutingRuleData. None is given a
        // sub-projection, including the list-valued ones.
        uuid();
        audienceUuid();
        audienceLabel();
        anomalyTypes();
        incidentSubTypes();
        tableRules();
        tableIdRules();
        tagRules();
        tableStatsRules();
        assetRules();
        domainRules();
        digestSettingsId();
        createdById();
        lastUpdateUserId();
        customMessage();
        // __typename adds the GraphQL meta-field that names the returned object's type.
        typename();
        return this;
    }

    public RoutingRuleDataResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * A non-null alias makes the server return this field under that key instead of uuid; uuid()
     * passes null.
     */
    public RoutingRuleDataResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection audienceUuid() {
        return audienceUuid(null);
    }

    public RoutingRuleDataResponseProjection audienceUuid(String alias) {
        add$(new GraphQLResponseField("audienceUuid").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection audienceLabel() {
        return audienceLabel(null);
    }

    public RoutingRuleDataResponseProjection audienceLabel(String alias) {
        add$(new GraphQLResponseField("audienceLabel").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection anomalyTypes() {
        return anomalyTypes(null);
    }

    /**
     * anomalyTypes is a list of strings in RoutingRuleData, yet it is selected as a plain field,
     * because GraphQL needs no subfield selection for a list of scalars.
     */
    public RoutingRuleDataResponseProjection anomalyTypes(String alias) {
        add$(new GraphQLResponseField("anomalyTypes").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection incidentSubTypes() {
        return incidentSubTypes(null);
    }

    public RoutingRuleDataResponseProjection incidentSubTypes(String alias) {
        add$(new GraphQLResponseField("incidentSubTypes").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection tableRules() {
        return tableRules(null);
    }

    public RoutingRuleDataResponseProjection tableRules(String alias) {
        add$(new GraphQLResponseField("tableRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection tableIdRules() {
        return tableIdRules(null);
    }

    public RoutingRuleDataResponseProjection tableIdRules(String alias) {
        add$(new GraphQLResponseField("tableIdRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection tagRules() {
        return tagRules(null);
    }

    public RoutingRuleDataResponseProjection tagRules(String alias) {
        add$(new GraphQLResponseField("tagRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection tableStatsRules() {
        return tableStatsRules(null);
    }

    public RoutingRuleDataResponseProjection tableStatsRules(String alias) {
        add$(new GraphQLResponseField("tableStatsRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection assetRules() {
        return assetRules(null);
    }

    public RoutingRuleDataResponseProjection assetRules(String alias) {
        add$(new GraphQLResponseField("assetRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection domainRules() {
        return domainRules(null);
    }

    public RoutingRuleDataResponseProjection domainRules(String alias) {
        add$(new GraphQLResponseField("domainRules").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection digestSettingsId() {
        return digestSettingsId(null);
    }

    public RoutingRuleDataResponseProjection digestSettingsId(String alias) {
        add$(new GraphQLResponseField("digestSettingsId").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection createdById() {
        return createdById(null);
    }

    public RoutingRuleDataResponseProjection createdById(String alias) {
        add$(new GraphQLResponseField("createdById").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection lastUpdateUserId() {
        return lastUpdateUserId(null);
    }

    public RoutingRuleDataResponseProjection lastUpdateUserId(String alias) {
        add$(new GraphQLResponseField("lastUpdateUserId").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection customMessage() {
        return customMessage(null);
    }

    public RoutingRuleDataResponseProjection customMessage(String alias) {
        add$(new GraphQLResponseField("customMessage").alias(alias));
        return this;
    }

    public RoutingRuleDataResponseProjection typename() {
        return typename(null);
    }

    public RoutingRuleDataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public RoutingRuleDataResponseProjection deepCopy$() {
        return new RoutingRuleDataResponseProjection(this);
    }

}
