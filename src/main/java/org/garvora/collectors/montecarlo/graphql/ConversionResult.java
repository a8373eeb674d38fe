/*
 * Holds the values produced by a conversion as a mutable, serializable bag: account identity, two
 * flags, lists of converted specs and of rules that could not be converted, warnings, counts,
 * validation samples and several pre-formatted text blocks. Nothing in it computes or cross-checks
 * those values. Callers fill it in one of three ways: the no-argument constructor followed by
 * setters, the positional all-arguments constructor, or the fluent Builder, whose build() forwards
 * every collected field into that same constructor. Getters, setters and the constructor pass
 * references straight through, so lists stay shared with whoever supplied or reads them. toString
 * renders both booleans and every non-null field as a brace-wrapped list of "name: value" entries.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

import lombok.NonNull;

/**
 * A plain holder with no logic beyond assignment and formatting. Every field can be read and
 * replaced at any time, so an instance is not a stable snapshot: a later setter call or a change
 * to a shared list alters what every holder of the reference sees.
 */
public class ConversionResult implements Serializable {
    /**
     * Fixed at 1L so the JVM does not derive an identifier from the class shape. Adding, removing
     * or retyping fields therefore does not change it by itself, and older serialized forms are
     * still accepted under the default field-matching rules.
     */
    private static final long serialVersionUID = 1L;

    // Basic fields
    @NonNull
    private String accountName;

    @NonNull
    private String accountUuid;

    /**
     * Primitive, so it has no unset state: it defaults to false in both the no-argument
     * constructor and the Builder, and toString prints it even when it was never set.
     */
    private boolean hasJobConnection;

    /**
     * Behaves the same way as hasJobConnection: defaults to false, is never null, and is always
     * included in toString.
     */
    private boolean useCbpV2;

    /**
     * Stored by reference. A caller that keeps the list it passed in, or the one returned by the
     * getter, can add to or remove from it, and this result will reflect the change.
     */
    @NonNull
    private java.util.List<TableMonitorSpec> tableMonitorSpecs;

    /**
     * Has the same element type as tableMonitorSpecs. Neither the compiler nor the positional
     * constructor can tell the two apart, so swapping their arguments would compile and silently
     * exchange the converted and removed specs.
     */
    @NonNull
    private java.util.List<TableMonitorSpec> removedTableMonitorSpecs;

    /**
     * List of JobRoutingRuleSpec entries. Its getter and setter use the plural "RulesSpecs"
     * spelling, which must be matched exactly by any code that reaches them through bean property
     * names.
     */
    @NonNull
    private java.util.List<JobRoutingRuleSpec> jobRoutingRulesSpecs;

    /**
     * Unconvertible rules are kept in two lists because they differ in element type: routing rules
     * go here as RoutingRuleData, and monitoring rules go in the next field as MonitoringRuleData.
     */
    @NonNull
    private java.util.List<RoutingRuleData> unconvertibleRoutingRules;

    /**
     * Holds the monitoring-rule counterpart of unconvertibleRoutingRules. The class keeps no count
     * or summary text tied to either list; unconvertibleRulesText is set on its own.
     */
    @NonNull
    private java.util.List<MonitoringRuleData> unconvertibleMonitoringRules;

    /**
     * Kept apart from warningsText. Replacing this list does not regenerate that text, and the
     * reverse is also true, so callers must keep the two consistent themselves.
     */
    @NonNull
    private java.util.List<String> warnings;

    // Statistics fields
    private Integer warehouseCount;

    /**
     * Boxed Integer, so null means "not provided" and is different from zero. toString omits a
     * null count entirely but prints a count of 0.
     */
    private Integer routingRulesCount;

    /**
     * Same null-versus-zero rule as routingRulesCount. No code here checks it against the sizes of
     * the rule lists above.
     */
    private Integer monitoringRulesCount;

    /**
     * One of three List<String> fields, together with warnings and validationErrors. Mixing them
     * up in the positional constructor would still compile.
     */
    @NonNull
    private java.util.List<String> convertedMonitorUuids;

    /**
     * Boxed count, so null is possible and toString skips it. Nothing here relates it to
     * selectedTablesCount or to the size of any list.
     */
    private Integer monitoredTablesCount;

    /**
     * Same boxed-count behaviour as monitoredTablesCount: it is independent of every other field
     * and is shown only when it is non-null.
     */
    private Integer selectedTablesCount;

    // Validation statistics
    @NonNull
    private java.util.List<MconCountPair> topMulticoveredMconsByMonitorCount;

    /**
     * Holds MconMonitorPair elements, the same type as sampleMconsRoutingNotTableMonitor. As the
     * names suggest these are meant as samples, but nothing here enforces a size limit.
     */
    @NonNull
    private java.util.List<MconMonitorPair> sampleCoveredNotMonitored;

    /**
     * Unlike the neighbouring sample list, the elements are MconRuleIdPair. That type difference
     * lets the compiler catch these two being swapped in the constructor.
     */
    @NonNull
    private java.util.List<MconRuleIdPair> sampleMonitoredNotCovered;

    // Destination closure statistics
    private Integer mconsCoveredByTableMonitorAudiences;

    /**
     * Boxed Integer, like mconsCoveredByTableMonitorAudiences. The two counts are stored side by
     * side, but nothing here compares them or derives one from the other.
     */
    private Integer mconsCoveredByNotificationRoutingAudiences;

    /**
     * Shares its element type with sampleCoveredNotMonitored, so the constructor cannot
     * distinguish these two lists by type.
     */
    @NonNull
    private java.util.List<MconMonitorPair> sampleMconsRoutingNotTableMonitor;

    // Audience routing statistics
    @NonNull
    private java.util.List<AudienceRoutingStats> audienceRoutingStats;

    // Formatted text fields
    @NonNull
    private String textOutput;

    /**
     * Each formatted text field is stored as given. None is built from the structured fields, so
     * changing a list or a count does not refresh any of them.
     */
    @NonNull
    private String summaryText;

    /**
     * Text counterpart of tableMonitorSpecs. It is kept in sync only by whoever calls the setters.
     */
    @NonNull
    private String tableMonitorSpecsText;

    /**
     * Text counterpart of jobRoutingRulesSpecs, stored independently of that list.
     */
    @NonNull
    private String jobRoutingRulesText;

    /**
     * A single text field for both kinds of unconvertible rules, even though they are stored as
     * two separate lists above.
     */
    @NonNull
    private String unconvertibleRulesText;

    /**
     * Text counterpart of the warnings list. See the note on that field about keeping the two in
     * step.
     */
    @NonNull
    private String warningsText;

    /**
     * A list placed among the text fields. An empty list and null are different states here:
     * toString prints an empty list but omits null.
     */
    @NonNull
    private java.util.List<String> validationErrors;

    /**
     * Not assembled from summaryText or the other text parts by this class. Setting a part leaves
     * this value unchanged.
     */
    @NonNull
    private String fullOutputText;

    /**
     * Leaves every reference field null and both booleans false. Code that reads a result built
     * this way must expect nulls until the matching setters have run.
     */
    public ConversionResult() {}

    /**
     * Assigns all 31 values positionally, with no checks or copies. Its parameter order must match
     * the argument order in Builder.build(). Many parameters share a type (Strings, Integers,
     * List<String>, lists of TableMonitorSpec or MconMonitorPair), so a reordering on one side
     * only would still compile while storing values under the wrong names.
     */
    public ConversionResult(String accountName, String accountUuid, boolean hasJobConnection, boolean useCbpV2, java.util.List<TableMonitorSpec> tableMonitorSpecs, java.util.List<TableMonitorSpec> removedTableMonitorSpecs, java.util.List<JobRoutingRuleSpec> jobRoutingRulesSpecs, java.util.List<RoutingRuleData> unconvertibleRoutingRules, java.util.List<MonitoringRuleData> unconvertibleMonitoringRules, java.util.List<String> warnings, Integer warehouseCount, Integer routingRulesCount, Integer monitoringRulesCount, java.util.List<String> convertedMonitorUuids, Integer monitoredTablesCount, Integer selectedTablesCount, java.util.List<MconCountPair> topMulticoveredMconsByMonitorCount, java.util.List<MconMonitorPair> sampleCoveredNotMonitored, java.util.List<MconRuleIdPair> sampleMonitoredNotCovered, Integer mconsCoveredByTableMonitorAudiences, Integer mconsCoveredByNotificationRoutingAudiences, java.util.List<MconMonitorPair> sampleMconsRoutingNotTableMonitor, java.util.List<AudienceRoutingStats> audienceRoutingStats, String textOutput, String summaryText, String tableMonitorSpecsText, String jobRoutingRulesText, String unconvertibleRulesText, String warningsText, java.util.List<String> validationErrors, String fullOutputText) {
        this.accountName = accountName;
        this.accountUuid = accountUuid;
        this.hasJobConnection = hasJobConnection;
        this.useCbpV2 = useCbpV2;
        this.tableMonitorSpecs = tableMonitorSpecs;
        this.removedTableMonitorSpecs = removedTableMonitorSpecs;
        this.jobRoutingRulesSpecs = jobRoutingRulesSpecs;
        this.unconvertibleRoutingRules = unconvertibleRoutingRules;
        this.unconvertibleMonitoringRules = unconvertibleMonitoringRules;
        this.warnings = warnings;
        this.warehouseCount = warehouseCount;
        this.routingRulesCount = routingRulesCount;
        this.monitoringRulesCount = monitoringRulesCount;
        this.convertedMonitorUuids = convertedMonitorUuids;
        this.monitoredTablesCount = monitoredTablesCount;
        this.selectedTablesCount = selectedTablesCount;
        this.topMulticoveredMconsByMonitorCount = topMulticoveredMconsByMonitorCount;
        this.sampleCoveredNotMonitored = sampleCoveredNotMonitored;
        this.sampleMonitoredNotCovered = sampleMonitoredNotCovered;
        this.mconsCoveredByTableMonitorAudiences = mconsCoveredByTableMonitorAudiences;
        this.mconsCoveredByNotificationRoutingAudiences = mconsCoveredByNotificationRoutingAudiences;
        this.sampleMconsRoutingNotTableMonitor = sampleMconsRoutingNotTableMonitor;
        this.audienceRoutingStats = audienceRoutingStats;
        this.textOutput = textOutput;
        this.summaryText = summaryText;
        this.tableMonitorSpecsText = tableMonitorSpecsText;
        this.jobRoutingRulesText = jobRoutingRulesText;
        this.unconvertibleRulesText = unconvertibleRulesText;
        this.warningsText = warningsText;
        this.validationErrors = validationErrors;
        this.fullOutputText = fullOutputText;
    }

    /**
     * The getters that follow return the stored reference itself. A returned list is the live
     * list, and mutating it changes this result.
     */
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    /**
     * Uses a get prefix rather than is for a primitive boolean. JavaBeans introspection accepts
     * both, and it maps this getter to the property "hasJobConnection".
     */
    public boolean getHasJobConnection() {
        return hasJobConnection;
    }

    public void setHasJobConnection(boolean hasJobConnection) {
        this.hasJobConnection = hasJobConnection;
    }

    public boolean getUseCbpV2() {
        return useCbpV2;
    }

    public void setUseCbpV2(boolean useCbpV2) {
        this.useCbpV2 = useCbpV2;
    }

    /**
     * Returns the same list instance that was stored, whether it came from the constructor, a
     * setter or the Builder.
     */
    public java.util.List<TableMonitorSpec> getTableMonitorSpecs() {
        return tableMonitorSpecs;
    }

    public void setTableMonitorSpecs(java.util.List<TableMonitorSpec> tableMonitorSpecs) {
        this.tableMonitorSpecs = tableMonitorSpecs;
    }

    public java.util.List<TableMonitorSpec> getRemovedTableMonitorSpecs() {
        return removedTableMonitorSpecs;
    }

    public void setRemovedTableMonitorSpecs(java.util.List<TableMonitorSpec> removedTableMonitorSpecs) {
        this.removedTableMonitorSpecs = removedTableMonitorSpecs;
    }

    public java.util.List<JobRoutingRuleSpec> getJobRoutingRulesSpecs() {
        return jobRoutingRulesSpecs;
    }

    public void setJobRoutingRulesSpecs(java.util.List<JobRoutingRuleSpec> jobRoutingRulesSpecs) {
        this.jobRoutingRulesSpecs = jobRoutingRulesSpecs;
    }

    public java.util.List<RoutingRuleData> getUnconvertibleRoutingRules() {
        return unconvertibleRoutingRules;
    }

    public void setUnconvertibleRoutingRules(java.util.List<RoutingRuleData> unconvertibleRoutingRules) {
        this.unconvertibleRoutingRules = unconvertibleRoutingRules;
    }

    public java.util.List<MonitoringRuleData> getUnconvertibleMonitoringRules() {
        return unconvertibleMonitoringRules;
    }

    public void setUnconvertibleMonitoringRules(java.util.List<MonitoringRuleData> unconvertibleMonitoringRules) {
        this.unconvertibleMonitoringRules = unconvertibleMonitoringRules;
    }

    public java.util.List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(java.util.List<String> warnings) {
        this.warnings = warnings;
    }

    public Integer getWarehouseCount() {
        return warehouseCount;
    }

    public void setWarehouseCount(Integer warehouseCount) {
        this.warehouseCount = warehouseCount;
    }

    public Integer getRoutingRulesCount() {
        return routingRulesCount;
    }

    public void setRoutingRulesCount(Integer routingRulesCount) {
        this.routingRulesCount = routingRulesCount;
    }

    public Integer getMonitoringRulesCount() {
        return monitoringRulesCount;
    }

    public void setMonitoringRulesCount(Integer monitoringRulesCount) {
        this.monitoringRulesCount = monitoringRulesCount;
    }

    public java.util.List<String> getConvertedMonitorUuids() {
        return convertedMonitorUuids;
    }

    public void setConvertedMonitorUuids(java.util.List<String> convertedMonitorUuids) {
        this.convertedMonitorUuids = convertedMonitorUuids;
    }

    public Integer getMonitoredTablesCount() {
        return monitoredTablesCount;
    }

    public void setMonitoredTablesCount(Integer monitoredTablesCount) {
        this.monitoredTablesCount = monitoredTablesCount;
    }

    public Integer getSelectedTablesCount() {
        return selectedTablesCount;
    }

    public void setSelectedTablesCount(Integer selectedTablesCount) {
        this.selectedTablesCount = selectedTablesCount;
    }

    public java.util.List<MconCountPair> getTopMulticoveredMconsByMonitorCount() {
        return topMulticoveredMconsByMonitorCount;
    }

    public void setTopMulticoveredMconsByMonitorCount(java.util.List<MconCountPair> topMulticoveredMconsByMonitorCount) {
        this.topMulticoveredMconsByMonitorCount = topMulticoveredMconsByMonitorCount;
    }

    public java.util.List<MconMonitorPair> getSampleCoveredNotMonitored() {
        return sampleCoveredNotMonitored;
    }

    public void setSampleCoveredNotMonitored(java.util.List<MconMonitorPair> sampleCoveredNotMonitored) {
        this.sampleCoveredNotMonitored = sampleCoveredNotMonitored;
    }

    public java.util.List<MconRuleIdPair> getSampleMonitoredNotCovered() {
        return sampleMonitoredNotCovered;
    }

    public void setSampleMonitoredNotCovered(java.util.List<MconRuleIdPair> sampleMonitoredNotCovered) {
        this.sampleMonitoredNotCovered = sampleMonitoredNotCovered;
    }

    public Integer getMconsCoveredByTableMonitorAudiences() {
        return mconsCoveredByTableMonitorAudiences;
    }

    public void setMconsCoveredByTableMonitorAudiences(Integer mconsCoveredByTableMonitorAudiences) {
        this.mconsCoveredByTableMonitorAudiences = mconsCoveredByTableMonitorAudiences;
    }

    public Integer getMconsCoveredByNotificationRoutingAudiences() {
        return mconsCoveredByNotificationRoutingAudiences;
    }

    public void setMconsCoveredByNotificationRoutingAudiences(Integer mconsCoveredByNotificationRoutingAudiences) {
        this.mconsCoveredByNotificationRoutingAudiences = mconsCoveredByNotificationRoutingAudiences;
    }

    public java.util.List<MconMonitorPair> getSampleMconsRoutingNotTableMonitor() {
        return sampleMconsRoutingNotTableMonitor;
    }

    public void setSampleMconsRoutingNotTableMonitor(java.util.List<MconMonitorPair> sampleMconsRoutingNotTableMonitor) {
        this.sampleMconsRoutingNotTableMonitor = sampleMconsRoutingNotTableMonitor;
    }

    public java.util.List<AudienceRoutingStats> getAudienceRoutingStats() {
        return audienceRoutingStats;
    }

    public void setAudienceRoutingStats(java.util.List<AudienceRoutingStats> audienceRoutingStats) {
        this.audienceRoutingStats = audienceRoutingStats;
    }

    public String getTextOutput() {
        return textOutput;
    }

    public void setTextOutput(String textOutput) {
        this.textOutput = textOutput;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getTableMonitorSpecsText() {
        return tableMonitorSpecsText;
    }

    public void setTableMonitorSpecsText(String tableMonitorSpecsText) {
        this.tableMonitorSpecsText = tableMonitorSpecsText;
    }

    public String getJobRoutingRulesText() {
        return jobRoutingRulesText;
    }

    public void setJobRoutingRulesText(String jobRoutingRulesText) {
        this.jobRoutingRulesText = jobRoutingRulesText;
    }

    public String getUnconvertibleRulesText() {
        return unconvertibleRulesText;
    }

    public void setUnconvertibleRulesText(String unconvertibleRulesText) {
        this.unconvertibleRulesText = unconvertibleRulesText;
    }

    public String getWarningsText() {
        return warningsText;
    }

    public void setWarningsText(String warningsText) {
        this.warningsText = warningsText;
    }

    public java.util.List<String> getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(java.util.List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }

    public String getFullOutputText() {
        return fullOutputText;
    }

    public void setFullOutputText(String fullOutputText) {
        this.fullOutputText = fullOutputText;
    }

    /**
     * Walks the fields in declaration order and includes only non-null references. For example, an
     * instance from the no-argument constructor with only accountName set produces three entries:
     * accountName, hasJobConnection and useCbpV2.
     */
    @Override
    public String toString() {
        // A ", " delimiter with "{ " and " }" around the whole, so the output reads like an object
        // literal. The joiner is never empty, because the two booleans are always added.
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        // Null fields are skipped rather than printed as null, so output from a partly filled
        // result lists fewer entries and cannot be told apart from one where those fields were
        // deliberately set to null.
        if (accountName != null) {
            // Each value is formatted by the codegen library's GraphQLRequestSerializer.getEntry
            // rather than by String.valueOf. Strings, numbers, booleans and lists all go through
            // that one formatter.
            joiner.add("accountName: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(accountName));
        }
        if (accountUuid != null) {
            joiner.add("accountUuid: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(accountUuid));
        }
        // No null check here because the field is a primitive. Both booleans appear in every
        // rendering.
        joiner.add("hasJobConnection: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(hasJobConnection));
        joiner.add("useCbpV2: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(useCbpV2));
        // Lists are handed to getEntry whole, so each element is formatted by that serializer and
        // the cost grows with list length.
        if (tableMonitorSpecs != null) {
            joiner.add("tableMonitorSpecs: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableMonitorSpecs));
        }
        if (removedTableMonitorSpecs != null) {
            joiner.add("removedTableMonitorSpecs: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(removedTableMonitorSpecs));
        }
        if (jobRoutingRulesSpecs != null) {
            joiner.add("jobRoutingRulesSpecs: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(jobRoutingRulesSpecs));
        }
        if (unconvertibleRoutingRules != null) {
            joiner.add("unconvertibleRoutingRules: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(unconvertibleRoutingRules));
        }
        if (unconvertibleMonitoringRules != null) {
            joiner.add("unconvertibleMonitoringRules: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(unconvertibleMonitoringRules));
        }
        if (warnings != null) {
            joiner.add("warnings: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(warnings));
        }
        // Counts are Integer, so they take the same null check as reference fields. A count of 0
        // still prints.
        if (warehouseCount != null) {
            joiner.add("warehouseCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(warehouseCount));
        }
        if (routingRulesCount != null) {
            joiner.add("routingRulesCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(routingRulesCount));
        }
        if (monitoringRulesCount != null) {
            joiner.add("monitoringRulesCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(monitoringRulesCount));
        }
        if (convertedMonitorUuids != null) {
            joiner.add("convertedMonitorUuids: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(convertedMonitorUuids));
        }
        if (monitoredTablesCount != null) {
            joiner.add("monitoredTablesCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(monitoredTablesCount));
        }
        if (selectedTablesCount != null) {
            joiner.add("selectedTablesCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(selectedTablesCount));
        }
        if (topMulticoveredMconsByMonitorCount != null) {
            joiner.add("topMulticoveredMconsByMonitorCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(topMulticoveredMconsByMonitorCount));
        }
        if (sampleCoveredNotMonitored != null) {
            joiner.add("sampleCoveredNotMonitored: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(sampleCoveredNotMonitored));
        }
        if (sampleMonitoredNotCovered != null) {
            joiner.add("sampleMonitoredNotCovered: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(sampleMonitoredNotCovered));
        }
        if (mconsCoveredByTableMonitorAudiences != null) {
            joiner.add("mconsCoveredByTableMonitorAudiences: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(mconsCoveredByTableMonitorAudiences));
        }
        if (mconsCoveredByNotificationRoutingAudiences != null) {
            joiner.add("mconsCoveredByNotificationRoutingAudiences: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(mconsCoveredByNotificationRoutingAudiences));
        }
        if (sampleMconsRoutingNotTableMonitor != null) {
            joiner.add("sampleMconsRoutingNotTableMonitor: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(sampleMconsRoutingNotTableMonitor));
        }
        if (audienceRoutingStats != null) {
            joiner.add("audienceRoutingStats: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(audienceRoutingStats));
        }
        // The formatted text fields are printed in full, so toString output grows with the length
        // of each stored text, fullOutputText included.
        if (textOutput != null) {
            joiner.add("textOutput: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(textOutput));
        }
        if (summaryText != null) {
            joiner.add("summaryText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(summaryText));
        }
        if (tableMonitorSpecsText != null) {
            joiner.add("tableMonitorSpecsText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableMonitorSpecsText));
        }
        if (jobRoutingRulesText != null) {
            joiner.add("jobRoutingRulesText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(jobRoutingRulesText));
        }
        if (unconvertibleRulesText != null) {
            joiner.add("unconvertibleRulesText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(unconvertibleRulesText));
        }
        if (warningsText != null) {
            joiner.add("warningsText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(warningsText));
        }
        if (validationErrors != null) {
            joiner.add("validationErrors: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(validationErrors));
        }
        if (fullOutputText != null) {
            joiner.add("fullOutputText: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(fullOutputText));
        }
        // Joins the entries in the order they were added, which is the field declaration order.
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder on every call. Builders are never shared between callers
     * through this method.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values through chained setters and creates the result in a single constructor call.
     * Any field whose setter is never called reaches the result as null, or as false for the two
     * booleans.
     */
    public static class Builder {
        private String accountName;

        private String accountUuid;

        /**
         * Defaults to false, so a build() without setHasJobConnection yields false rather than
         * leaving the value unset.
         */
        private boolean hasJobConnection;

        private boolean useCbpV2;

        private java.util.List<TableMonitorSpec> tableMonitorSpecs;

        private java.util.List<TableMonitorSpec> removedTableMonitorSpecs;

        private java.util.List<JobRoutingRuleSpec> jobRoutingRulesSpecs;

        private java.util.List<RoutingRuleData> unconvertibleRoutingRules;

        private java.util.List<MonitoringRuleData> unconvertibleMonitoringRules;

        private java.util.List<String> warnings;

        private Integer warehouseCount;

        private Integer routingRulesCount;

        private Integer monitoringRulesCount;

        private java.util.List<String> convertedMonitorUuids;

        private Integer monitoredTablesCount;

        private Integer selectedTablesCount;

        private java.util.List<MconCountPair> topMulticoveredMconsByMonitorCount;

        private java.util.List<MconMonitorPair> sampleCoveredNotMonitored;

        private java.util.List<MconRuleIdPair> sampleMonitoredNotCovered;

        private Integer mconsCoveredByTableMonitorAudiences;

        private Integer mconsCoveredByNotificationRoutingAudiences;

        private java.util.List<MconMonitorPair> sampleMconsRoutingNotTableMonitor;

        private java.util.List<AudienceRoutingStats> audienceRoutingStats;

        private String textOutput;

        private String summaryText;

        private String tableMonitorSpecsText;

        private String jobRoutingRulesText;

        private String unconvertibleRulesText;

        private String warningsText;

        private java.util.List<String> validationErrors;

        private String fullOutputText;

        /**
         * Every setter stores the value and returns this, so calls can be chained in any order.
         * Calling the same setter twice keeps only the last value.
         */
        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public Builder setAccountUuid(String accountUuid) {
            this.accountUuid = accountUuid;
            return this;
        }

        public Builder setHasJobConnection(boolean hasJobConnection) {
            this.hasJobConnection = hasJobConnection;
            return this;
        }

        public Builder setUseCbpV2(boolean useCbpV2) {
            this.useCbpV2 = useCbpV2;
            return this;
        }

        /**
         * Stores the caller's list reference, which will later be passed on to the built result.
         * Changing that list after build() also changes the result.
         */
        public Builder setTableMonitorSpecs(java.util.List<TableMonitorSpec> tableMonitorSpecs) {
            this.tableMonitorSpecs = tableMonitorSpecs;
            return this;
        }

        public Builder setRemovedTableMonitorSpecs(java.util.List<TableMonitorSpec> removedTableMonitorSpecs) {
            this.removedTableMonitorSpecs = removedTableMonitorSpecs;
            return this;
        }

        public Builder setJobRoutingRulesSpecs(java.util.List<JobRoutingRuleSpec> jobRoutingRulesSpecs) {
            this.jobRoutingRulesSpecs = jobRoutingRulesSpecs;
            return this;
        }

        public Builder setUnconvertibleRoutingRules(java.util.List<RoutingRuleData> unconvertibleRoutingRules) {
            this.unconvertibleRoutingRules = unconvertibleRoutingRules;
            return this;
        }

        public Builder setUnconvertibleMonitoringRules(java.util.List<MonitoringRuleData> unconvertibleMonitoringRules) {
            this.unconvertibleMonitoringRules = unconvertibleMonitoringRules;
            return this;
        }

        public Builder setWarnings(java.util.List<String> warnings) {
            this.warnings = warnings;
            return this;
        }

        public Builder setWarehouseCount(Integer warehouseCount) {
            this.warehouseCount = warehouseCount;
            return this;
        }

        public Builder setRoutingRulesCount(Integer routingRulesCount) {
            this.routingRulesCount = routingRulesCount;
            return this;
        }

        public Builder setMonitoringRulesCount(Integer monitoringRulesCount) {
            this.monitoringRulesCount = monitoringRulesCount;
            return this;
        }

        public Builder setConvertedMonitorUuids(java.util.List<String> convertedMonitorUuids) {
            this.convertedMonitorUuids = convertedMonitorUuids;
            return this;
        }

        public Builder setMonitoredTablesCount(Integer monitoredTablesCount) {
            this.monitoredTablesCount = monitoredTablesCount;
            return this;
        }

        public Builder setSelectedTablesCount(Integer selectedTablesCount) {
            this.selectedTablesCount = selectedTablesCount;
            return this;
        }

        public Builder setTopMulticoveredMconsByMonitorCount(java.util.List<MconCountPair> topMulticoveredMconsByMonitorCount) {
            this.topMulticoveredMconsByMonitorCount = topMulticoveredMconsByMonitorCount;
            return this;
        }

        public Builder setSampleCoveredNotMonitored(java.util.List<MconMonitorPair> sampleCoveredNotMonitored) {
            this.sampleCoveredNotMonitored = sampleCoveredNotMonitored;
            return this;
        }

        public Builder setSampleMonitoredNotCovered(java.util.List<MconRuleIdPair> sampleMonitoredNotCovered) {
            this.sampleMonitoredNotCovered = sampleMonitoredNotCovered;
            return this;
        }

        public Builder setMconsCoveredByTableMonitorAudiences(Integer mconsCoveredByTableMonitorAudiences) {
            this.mconsCoveredByTableMonitorAudiences = mconsCoveredByTableMonitorAudiences;
            return this;
        }

        public Builder setMconsCoveredByNotificationRoutingAudiences(Integer mconsCoveredByNotificationRoutingAudiences) {
            this.mconsCoveredByNotificationRoutingAudiences = mconsCoveredByNotificationRoutingAudiences;
            return this;
        }

        public Builder setSampleMconsRoutingNotTableMonitor(java.util.List<MconMonitorPair> sampleMconsRoutingNotTableMonitor) {
            this.sampleMconsRoutingNotTableMonitor = sampleMconsRoutingNotTableMonitor;
            return this;
        }

        public Builder setAudienceRoutingStats(java.util.List<AudienceRoutingStats> audienceRoutingStats) {
            this.audienceRoutingStats = audienceRoutingStats;
            return this;
        }

        public Builder setTextOutput(String textOutput) {
            this.textOutput = textOutput;
            return this;
        }

        public Builder setSummaryText(String summaryText) {
            this.summaryText = summaryText;
            return this;
        }

        public Builder setTableMonitorSpecsText(String tableMonitorSpecsText) {
            this.tableMonitorSpecsText = tableMonitorSpecsText;
            return this;
        }

        public Builder setJobRoutingRulesText(String jobRoutingRulesText) {
            this.jobRoutingRulesText = jobRoutingRulesText;
            return this;
        }

        public Builder setUnconvertibleRulesText(String unconvertibleRulesText) {
            this.unconvertibleRulesText = unconvertibleRulesText;
            return this;
        }

        public Builder setWarningsText(String warningsText) {
            this.warningsText = warningsText;
            return this;
        }

        public Builder setValidationErrors(java.util.List<String> validationErrors) {
            this.validationErrors = validationErrors;
            return this;
        }

        public Builder setFullOutputText(String fullOutputText) {
            this.fullOutputText = fullOutputText;
            return this;
        }

        /**
         * Can be called repeatedly. Each call returns a new ConversionResult, but those results
         * share every list the builder holds.
         */
        public ConversionResult build() {
            // The argument order here must match the parameter order of the all-arguments
            // constructor exactly. Because many neighbouring parameters share a type, a mismatch
            // would compile and quietly store values under the wrong fields.
            return new ConversionResult(accountName, accountUuid, hasJobConnection, useCbpV2, tableMonitorSpecs, removedTableMonitorSpecs, jobRoutingRulesSpecs, unconvertibleRoutingRules, unconvertibleMonitoringRules, warnings, warehouseCount, routingRulesCount, monitoringRulesCount, convertedMonitorUuids, monitoredTablesCount, selectedTablesCount, topMulticoveredMconsByMonitorCount, sampleCoveredNotMonitored, sampleMonitoredNotCovered, mconsCoveredByTableMonitorAudiences, mconsCoveredByNotificationRoutingAudiences, sampleMconsRoutingNotTableMonitor, audienceRoutingStats, textOutput, summaryText, tableMonitorSpecsText, jobRoutingRulesText, unconvertibleRulesText, warningsText, validationErrors, fullOutputText);
        }
    }
}
