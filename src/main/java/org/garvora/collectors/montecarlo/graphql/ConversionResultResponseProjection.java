/*
 * Builds the GraphQL field selection for a conversion result: each selector appends one field via
 * the inherited add$ and returns this, so callers chain only the fields they want, and
 * object-valued fields take a child projection that defines their sub-selection. all$ instead
 * selects every field in a fixed order, creating child projections for the ten object-valued
 * fields and guarding each with a per-instance counter, so repeated or deep expansion stops once
 * the counter passes the requested depth. deepCopy$ and the copy constructors hand existing
 * selections to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversionResultResponseProjection extends GraphQLResponseProjection {
    /**
     * Maps a key of the form owner.childType.field to the number of times all$ has expanded that
     * nested field on this instance; it is never copied, so an instance from the copy constructor
     * or deepCopy$ starts with every counter at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Empty selection; fields are added only by the selector methods or all$.
     */
    public ConversionResultResponseProjection() {
    }
    /**
     * Passes the existing projection to the base class, which holds the selected fields; the
     * source's depth counters are not carried over.
     */
    public ConversionResultResponseProjection(ConversionResultResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands a list of projections to the base class constructor; this instance's counters still
     * start empty.
     */
    public ConversionResultResponseProjection(List<ConversionResultResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default expansion depth is 3, so first-level children get depth 2 on the first call.
     */
    public ConversionResultResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalar fields are added on every call with no check, so only the object-valued fields depend
     * on depth; a negative depth therefore yields scalars and __typename with no nested fields at
     * all.
     */
    public ConversionResultResponseProjection all$(int depth) {
        accountName();
        accountUuid();
        hasJobConnection();
        useCbpV2();
        // Guard pattern used for each object field: read the counter (default 0), continue only if
        // it is at most depth, increment it, then build a fresh child with depth minus the new
        // counter. For all$(3) the first pass gives the child 3 - 1 = 2; calling all$(3) again on
        // this instance gives 3 - 2 = 1, then 0, then -1, and a fifth call finds 4 > 3 and leaves
        // the field out.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.tableMonitorSpecs", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.tableMonitorSpecs", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.tableMonitorSpecs", 0) + 1);
            tableMonitorSpecs(new TableMonitorSpecResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.tableMonitorSpecs", 0)));
        }
        // Same child type as tableMonitorSpecs but a different key, so the two fields keep
        // separate counters and expand independently.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.removedTableMonitorSpecs", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.removedTableMonitorSpecs", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.removedTableMonitorSpecs", 0) + 1);
            removedTableMonitorSpecs(new TableMonitorSpecResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.TableMonitorSpecResponseProjection.removedTableMonitorSpecs", 0)));
        }
        // Depth 0 still passes the <= test, so the field is added once with a child at depth -1;
        // the field is skipped only when the counter already exceeds depth.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.JobRoutingRuleSpecResponseProjection.jobRoutingRulesSpecs", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.JobRoutingRuleSpecResponseProjection.jobRoutingRulesSpecs", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.JobRoutingRuleSpecResponseProjection.jobRoutingRulesSpecs", 0) + 1);
            jobRoutingRulesSpecs(new JobRoutingRuleSpecResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.JobRoutingRuleSpecResponseProjection.jobRoutingRulesSpecs", 0)));
        }
        // Each child is created here as a new instance, so nothing in this instance's map reaches
        // it; only the depth argument passed down carries the limit.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.RoutingRuleDataResponseProjection.unconvertibleRoutingRules", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.RoutingRuleDataResponseProjection.unconvertibleRoutingRules", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.RoutingRuleDataResponseProjection.unconvertibleRoutingRules", 0) + 1);
            unconvertibleRoutingRules(new RoutingRuleDataResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.RoutingRuleDataResponseProjection.unconvertibleRoutingRules", 0)));
        }
        // The child depth is computed from the counter after the put, so the subtraction removes
        // at least 1 from depth.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MonitoringRuleDataResponseProjection.unconvertibleMonitoringRules", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.MonitoringRuleDataResponseProjection.unconvertibleMonitoringRules", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MonitoringRuleDataResponseProjection.unconvertibleMonitoringRules", 0) + 1);
            unconvertibleMonitoringRules(new MonitoringRuleDataResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MonitoringRuleDataResponseProjection.unconvertibleMonitoringRules", 0)));
        }
        // Seven scalar selectors follow, each called with a null alias, so their response keys are
        // the schema field names.
        warnings();
        warehouseCount();
        routingRulesCount();
        monitoringRulesCount();
        convertedMonitorUuids();
        monitoredTablesCount();
        selectedTablesCount();
        // Keys embed both the child projection type and the field name, so each of the ten guarded
        // fields has its own entry in the map.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconCountPairResponseProjection.topMulticoveredMconsByMonitorCount", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.MconCountPairResponseProjection.topMulticoveredMconsByMonitorCount", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconCountPairResponseProjection.topMulticoveredMconsByMonitorCount", 0) + 1);
            topMulticoveredMconsByMonitorCount(new MconCountPairResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconCountPairResponseProjection.topMulticoveredMconsByMonitorCount", 0)));
        }
        // sampleCoveredNotMonitored and sampleMconsRoutingNotTableMonitor both use
        // MconMonitorPairResponseProjection; their keys differ by field name, so expanding one
        // does not use up the other's count.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleCoveredNotMonitored", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleCoveredNotMonitored", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleCoveredNotMonitored", 0) + 1);
            sampleCoveredNotMonitored(new MconMonitorPairResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleCoveredNotMonitored", 0)));
        }
        // With all$(1) the first pass adds this field with a child at depth 0, a second call adds
        // it again with a child at depth -1, and a third call skips it because the counter 2
        // exceeds 1.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconRuleIdPairResponseProjection.sampleMonitoredNotCovered", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.MconRuleIdPairResponseProjection.sampleMonitoredNotCovered", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconRuleIdPairResponseProjection.sampleMonitoredNotCovered", 0) + 1);
            sampleMonitoredNotCovered(new MconRuleIdPairResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconRuleIdPairResponseProjection.sampleMonitoredNotCovered", 0)));
        }
        mconsCoveredByTableMonitorAudiences();
        mconsCoveredByNotificationRoutingAudiences();
        // The child is built before the field is added, so the child's own all$ finishes before
        // this parent's add$ call records the field.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0) + 1);
            sampleMconsRoutingNotTableMonitor(new MconMonitorPairResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0)));
        }
        // Last object-valued field in all$; after it only scalar text fields and __typename are
        // added.
        if (projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.AudienceRoutingStatsResponseProjection.audienceRoutingStats", 0) <= depth) {
            projectionDepthOnFields.put("ConversionResultResponseProjection.AudienceRoutingStatsResponseProjection.audienceRoutingStats", projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.AudienceRoutingStatsResponseProjection.audienceRoutingStats", 0) + 1);
            audienceRoutingStats(new AudienceRoutingStatsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ConversionResultResponseProjection.AudienceRoutingStatsResponseProjection.audienceRoutingStats", 0)));
        }
        // Text fields are selected after all object fields; none of them takes a sub-projection.
        textOutput();
        summaryText();
        tableMonitorSpecsText();
        jobRoutingRulesText();
        unconvertibleRulesText();
        warningsText();
        validationErrors();
        fullOutputText();
        // __typename is added on every call of all$, including calls where every nested field was
        // skipped.
        typename();
        return this;
    }

    /**
     * Display name of the target account
     */
    public ConversionResultResponseProjection accountName() {
        // Delegates to the alias overload with null, the form all$ uses for every field.
        return accountName(null);
    }

    /**
     * Display name of the target account
     */
    public ConversionResultResponseProjection accountName(String alias) {
        add$(new GraphQLResponseField("accountName").alias(alias));
        return this;
    }

    /**
     * UUID of the target account
     */
    public ConversionResultResponseProjection accountUuid() {
        return accountUuid(null);
    }

    /**
     * UUID of the target account
     */
    public ConversionResultResponseProjection accountUuid(String alias) {
        add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    public ConversionResultResponseProjection hasJobConnection() {
        return hasJobConnection(null);
    }

    /**
     * Adds hasJobConnection as a leaf field; a non-null alias makes the server return it under
     * that key instead of the field name.
     */
    public ConversionResultResponseProjection hasJobConnection(String alias) {
        add$(new GraphQLResponseField("hasJobConnection").alias(alias));
        return this;
    }

    public ConversionResultResponseProjection useCbpV2() {
        return useCbpV2(null);
    }

    /**
     * Leaf field useCbpV2; like every selector it mutates this projection and returns it, so a
     * chain of calls builds one selection.
     */
    public ConversionResultResponseProjection useCbpV2(String alias) {
        add$(new GraphQLResponseField("useCbpV2").alias(alias));
        return this;
    }

    /**
     * Converted table monitor specs
     */
    public ConversionResultResponseProjection tableMonitorSpecs(TableMonitorSpecResponseProjection subProjection) {
        // Delegates with a null alias; the caller-built subProjection decides which sub-fields are
        // requested.
        return tableMonitorSpecs(null, subProjection);
    }

    /**
     * Converted table monitor specs
     */
    public ConversionResultResponseProjection tableMonitorSpecs(String alias, TableMonitorSpecResponseProjection subProjection) {
        // Unlike all$, this path applies no depth check, so a caller can nest any subProjection
        // regardless of the counters.
        add$(new GraphQLResponseField("tableMonitorSpecs").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Takes the same projection type as tableMonitorSpecs, so one child projection type serves
     * both fields.
     */
    public ConversionResultResponseProjection removedTableMonitorSpecs(TableMonitorSpecResponseProjection subProjection) {
        return removedTableMonitorSpecs(null, subProjection);
    }

    public ConversionResultResponseProjection removedTableMonitorSpecs(String alias, TableMonitorSpecResponseProjection subProjection) {
        add$(new GraphQLResponseField("removedTableMonitorSpecs").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Converted job routing rules specs
     */
    public ConversionResultResponseProjection jobRoutingRulesSpecs(JobRoutingRuleSpecResponseProjection subProjection) {
        return jobRoutingRulesSpecs(null, subProjection);
    }

    /**
     * Converted job routing rules specs
     */
    public ConversionResultResponseProjection jobRoutingRulesSpecs(String alias, JobRoutingRuleSpecResponseProjection subProjection) {
        // No depth guard here either; the counters in projectionDepthOnFields are consulted only
        // inside all$.
        add$(new GraphQLResponseField("jobRoutingRulesSpecs").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Routing rules that could not be converted
     */
    public ConversionResultResponseProjection unconvertibleRoutingRules(RoutingRuleDataResponseProjection subProjection) {
        return unconvertibleRoutingRules(null, subProjection);
    }

    /**
     * Routing rules that could not be converted
     */
    public ConversionResultResponseProjection unconvertibleRoutingRules(String alias, RoutingRuleDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("unconvertibleRoutingRules").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Monitoring rules that could not be converted
     */
    public ConversionResultResponseProjection unconvertibleMonitoringRules(MonitoringRuleDataResponseProjection subProjection) {
        return unconvertibleMonitoringRules(null, subProjection);
    }

    /**
     * Monitoring rules that could not be converted
     */
    public ConversionResultResponseProjection unconvertibleMonitoringRules(String alias, MonitoringRuleDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("unconvertibleMonitoringRules").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Warnings generated during conversion
     */
    public ConversionResultResponseProjection warnings() {
        return warnings(null);
    }

    /**
     * Warnings generated during conversion
     */
    public ConversionResultResponseProjection warnings(String alias) {
        // No sub-projection is attached, so the schema must define warnings as a scalar or a list
        // of scalars for the query to be valid.
        add$(new GraphQLResponseField("warnings").alias(alias));
        return this;
    }

    /**
     * Number of warehouses on target account
     */
    public ConversionResultResponseProjection warehouseCount() {
        return warehouseCount(null);
    }

    /**
     * Number of warehouses on target account
     */
    public ConversionResultResponseProjection warehouseCount(String alias) {
        add$(new GraphQLResponseField("warehouseCount").alias(alias));
        return this;
    }

    /**
     * Number of routing rules fetched from target account
     */
    public ConversionResultResponseProjection routingRulesCount() {
        return routingRulesCount(null);
    }

    /**
     * Number of routing rules fetched from target account
     */
    public ConversionResultResponseProjection routingRulesCount(String alias) {
        add$(new GraphQLResponseField("routingRulesCount").alias(alias));
        return this;
    }

    /**
     * Number of monitoring rules fetched from target account
     */
    public ConversionResultResponseProjection monitoringRulesCount() {
        return monitoringRulesCount(null);
    }

    /**
     * Number of monitoring rules fetched from target account
     */
    public ConversionResultResponseProjection monitoringRulesCount(String alias) {
        add$(new GraphQLResponseField("monitoringRulesCount").alias(alias));
        return this;
    }

    /**
     * UUIDs of monitoring rules that were successfully converted to table monitors
     */
    public ConversionResultResponseProjection convertedMonitorUuids() {
        return convertedMonitorUuids(null);
    }

    /**
     * UUIDs of monitoring rules that were successfully converted to table monitors
     */
    public ConversionResultResponseProjection convertedMonitorUuids(String alias) {
        // Same leaf pattern: the field name string here must match the schema exactly, since the
        // method name itself is not sent.
        add$(new GraphQLResponseField("convertedMonitorUuids").alias(alias));
        return this;
    }

    /**
     * Number of unique tables covered by generated monitors
     */
    public ConversionResultResponseProjection monitoredTablesCount() {
        return monitoredTablesCount(null);
    }

    /**
     * Number of unique tables covered by generated monitors
     */
    public ConversionResultResponseProjection monitoredTablesCount(String alias) {
        add$(new GraphQLResponseField("monitoredTablesCount").alias(alias));
        return this;
    }

    public ConversionResultResponseProjection selectedTablesCount() {
        return selectedTablesCount(null);
    }

    /**
     * Leaf field; the overload without an alias forwards null here.
     */
    public ConversionResultResponseProjection selectedTablesCount(String alias) {
        add$(new GraphQLResponseField("selectedTablesCount").alias(alias));
        return this;
    }

    /**
     * Takes a MconCountPairResponseProjection that defines which sub-fields each returned item
     * carries; all$ passes one built at reduced depth.
     */
    public ConversionResultResponseProjection topMulticoveredMconsByMonitorCount(MconCountPairResponseProjection subProjection) {
        return topMulticoveredMconsByMonitorCount(null, subProjection);
    }

    public ConversionResultResponseProjection topMulticoveredMconsByMonitorCount(String alias, MconCountPairResponseProjection subProjection) {
        add$(new GraphQLResponseField("topMulticoveredMconsByMonitorCount").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Shares its child projection type with sampleMconsRoutingNotTableMonitor; all$ builds a
     * separate child for each field.
     */
    public ConversionResultResponseProjection sampleCoveredNotMonitored(MconMonitorPairResponseProjection subProjection) {
        return sampleCoveredNotMonitored(null, subProjection);
    }

    public ConversionResultResponseProjection sampleCoveredNotMonitored(String alias, MconMonitorPairResponseProjection subProjection) {
        add$(new GraphQLResponseField("sampleCoveredNotMonitored").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Child type MconRuleIdPairResponseProjection differs from the pair type used by the two other
     * sample fields.
     */
    public ConversionResultResponseProjection sampleMonitoredNotCovered(MconRuleIdPairResponseProjection subProjection) {
        return sampleMonitoredNotCovered(null, subProjection);
    }

    public ConversionResultResponseProjection sampleMonitoredNotCovered(String alias, MconRuleIdPairResponseProjection subProjection) {
        add$(new GraphQLResponseField("sampleMonitoredNotCovered").alias(alias).projection(subProjection));
        return this;
    }

    public ConversionResultResponseProjection mconsCoveredByTableMonitorAudiences() {
        return mconsCoveredByTableMonitorAudiences(null);
    }

    /**
     * Adds the field with no sub-projection, so the server returns it as a leaf value.
     */
    public ConversionResultResponseProjection mconsCoveredByTableMonitorAudiences(String alias) {
        add$(new GraphQLResponseField("mconsCoveredByTableMonitorAudiences").alias(alias));
        return this;
    }

    public ConversionResultResponseProjection mconsCoveredByNotificationRoutingAudiences() {
        return mconsCoveredByNotificationRoutingAudiences(null);
    }

    public ConversionResultResponseProjection mconsCoveredByNotificationRoutingAudiences(String alias) {
        add$(new GraphQLResponseField("mconsCoveredByNotificationRoutingAudiences").alias(alias));
        return this;
    }

    public ConversionResultResponseProjection sampleMconsRoutingNotTableMonitor(MconMonitorPairResponseProjection subProjection) {
        return sampleMconsRoutingNotTableMonitor(null, subProjection);
    }

    /**
     * The alias overload is the only place this field's name string is written; the no-alias form
     * forwards null.
     */
    public ConversionResultResponseProjection sampleMconsRoutingNotTableMonitor(String alias, MconMonitorPairResponseProjection subProjection) {
        add$(new GraphQLResponseField("sampleMconsRoutingNotTableMonitor").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * audienceRoutingStats takes its own child projection type; all$ expands it last among the
     * object fields.
     */
    public ConversionResultResponseProjection audienceRoutingStats(AudienceRoutingStatsResponseProjection subProjection) {
        return audienceRoutingStats(null, subProjection);
    }

    public ConversionResultResponseProjection audienceRoutingStats(String alias, AudienceRoutingStatsResponseProjection subProjection) {
        add$(new GraphQLResponseField("audienceRoutingStats").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Human-readable output text
     */
    public ConversionResultResponseProjection textOutput() {
        return textOutput(null);
    }

    /**
     * Human-readable output text
     */
    public ConversionResultResponseProjection textOutput(String alias) {
        // Each text field is its own leaf, so a caller wanting only the combined output can chain
        // fullOutputText alone instead of all$.
        add$(new GraphQLResponseField("textOutput").alias(alias));
        return this;
    }

    /**
     * Summary output text
     */
    public ConversionResultResponseProjection summaryText() {
        return summaryText(null);
    }

    /**
     * Summary output text
     */
    public ConversionResultResponseProjection summaryText(String alias) {
        add$(new GraphQLResponseField("summaryText").alias(alias));
        return this;
    }

    /**
     * Table monitor specs output text
     */
    public ConversionResultResponseProjection tableMonitorSpecsText() {
        return tableMonitorSpecsText(null);
    }

    /**
     * Table monitor specs output text
     */
    public ConversionResultResponseProjection tableMonitorSpecsText(String alias) {
        add$(new GraphQLResponseField("tableMonitorSpecsText").alias(alias));
        return this;
    }

    /**
     * Job routing rules output text
     */
    public ConversionResultResponseProjection jobRoutingRulesText() {
        return jobRoutingRulesText(null);
    }

    /**
     * Job routing rules output text
     */
    public ConversionResultResponseProjection jobRoutingRulesText(String alias) {
        add$(new GraphQLResponseField("jobRoutingRulesText").alias(alias));
        return this;
    }

    /**
     * Unconvertible rules output text
     */
    public ConversionResultResponseProjection unconvertibleRulesText() {
        return unconvertibleRulesText(null);
    }

    /**
     * Unconvertible rules output text
     */
    public ConversionResultResponseProjection unconvertibleRulesText(String alias) {
        add$(new GraphQLResponseField("unconvertibleRulesText").alias(alias));
        return this;
    }

    /**
     * Warnings output text
     */
    public ConversionResultResponseProjection warningsText() {
        return warningsText(null);
    }

    /**
     * Warnings output text
     */
    public ConversionResultResponseProjection warningsText(String alias) {
        add$(new GraphQLResponseField("warningsText").alias(alias));
        return this;
    }

    /**
     * Validation errors for the converted specs
     */
    public ConversionResultResponseProjection validationErrors() {
        return validationErrors(null);
    }

    /**
     * Validation errors for the converted specs
     */
    public ConversionResultResponseProjection validationErrors(String alias) {
        add$(new GraphQLResponseField("validationErrors").alias(alias));
        return this;
    }

    /**
     * Full output text
     */
    public ConversionResultResponseProjection fullOutputText() {
        return fullOutputText(null);
    }

    /**
     * Full output text
     */
    public ConversionResultResponseProjection fullOutputText(String alias) {
        // all$ requests fullOutputText after every other text field and before __typename.
        add$(new GraphQLResponseField("fullOutputText").alias(alias));
        return this;
    }

    /**
     * Requests the GraphQL meta-field __typename, which the server answers with the object's type
     * name.
     */
    public ConversionResultResponseProjection typename() {
        return typename(null);
    }

    /**
     * The schema name is the double-underscore meta-field, not the method name.
     */
    public ConversionResultResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance built by the copy constructor, so the result's selected fields come
     * from the base class copy and its depth counters start at zero; the override narrows the
     * return type to this class.
     */
    @Override
    public ConversionResultResponseProjection deepCopy$() {
        return new ConversionResultResponseProjection(this);
    }
}
