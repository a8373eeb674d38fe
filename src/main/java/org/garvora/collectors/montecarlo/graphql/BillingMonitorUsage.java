/*
 * Holds one record of monitor credit usage: a date plus eleven Double credit amounts, one per
 * monitor kind, all nullable. Instances come from the all-arguments constructor, from the
 * no-argument constructor with setters, or from the nested Builder, whose build passes its fields
 * straight to the all-arguments constructor. toString prints only the fields that are set,
 * formatting each value through GraphQLRequestSerializer.getEntry. Nothing here checks or combines
 * the amounts, so a null or negative value is kept exactly as given. The class is Serializable
 * with a fixed serialVersionUID.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.Date;
import java.util.StringJoiner;

public class BillingMonitorUsage implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written by a compatible earlier form of the class
     * readable. It needs changing only when a field change breaks that compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The field holds the caller's Date reference as assigned, with no copy made. Because Date is
     * mutable, a later change to that object shows through getDate.
     */
    private Date date;
    /**
     * Boxed Double allows null, and toString leaves out any credit field that is null rather than
     * printing it.
     */
    private Double tableMonitorCredits;
    private Double metricMonitorCredits;
    private Double validationMonitorCredits;
    private Double comparisonMonitorCredits;
    private Double customSqlMonitorCredits;
    private Double performanceMonitorCredits;
    private Double jsonSchemaMonitorCredits;
    private Double metricLegacyMonitorCredits;
    private Double freshnessRuleMonitorCredits;
    private Double volumeRuleMonitorCredits;
    private Double metricComparisonMonitorCredits;

    /**
     * Leaves every field null, so toString on such an instance yields "{  }" until setters fill it
     * in.
     */
    public BillingMonitorUsage() {
    }

    /**
     * Parameters follow the field declaration order. Eleven of them share the type Double, so a
     * swapped argument still compiles and silently stores the amount in the wrong field. Callers
     * such as Builder.build must keep this exact order.
     */
    public BillingMonitorUsage(Date date, Double tableMonitorCredits, Double metricMonitorCredits, Double validationMonitorCredits, Double comparisonMonitorCredits, Double customSqlMonitorCredits, Double performanceMonitorCredits, Double jsonSchemaMonitorCredits, Double metricLegacyMonitorCredits, Double freshnessRuleMonitorCredits, Double volumeRuleMonitorCredits, Double metricComparisonMonitorCredits) {
        this.date = date;
        this.tableMonitorCredits = tableMonitorCredits;
        this.metricMonitorCredits = metricMonitorCredits;
        this.validationMonitorCredits = validationMonitorCredits;
        this.comparisonMonitorCredits = comparisonMonitorCredits;
        this.customSqlMonitorCredits = customSqlMonitorCredits;
        this.performanceMonitorCredits = performanceMonitorCredits;
        this.jsonSchemaMonitorCredits = jsonSchemaMonitorCredits;
        this.metricLegacyMonitorCredits = metricLegacyMonitorCredits;
        this.freshnessRuleMonitorCredits = freshnessRuleMonitorCredits;
        this.volumeRuleMonitorCredits = volumeRuleMonitorCredits;
        this.metricComparisonMonitorCredits = metricComparisonMonitorCredits;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Setters replace the value without any check. Passing null clears the field, and toString
     * then omits it.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public Double getTableMonitorCredits() {
        return tableMonitorCredits;
    }

    public void setTableMonitorCredits(Double tableMonitorCredits) {
        this.tableMonitorCredits = tableMonitorCredits;
    }

    public Double getMetricMonitorCredits() {
        return metricMonitorCredits;
    }

    public void setMetricMonitorCredits(Double metricMonitorCredits) {
        this.metricMonitorCredits = metricMonitorCredits;
    }

    public Double getValidationMonitorCredits() {
        return validationMonitorCredits;
    }

    public void setValidationMonitorCredits(Double validationMonitorCredits) {
        this.validationMonitorCredits = validationMonitorCredits;
    }

    public Double getComparisonMonitorCredits() {
        return comparisonMonitorCredits;
    }

    public void setComparisonMonitorCredits(Double comparisonMonitorCredits) {
        this.comparisonMonitorCredits = comparisonMonitorCredits;
    }

    public Double getCustomSqlMonitorCredits() {
        return customSqlMonitorCredits;
    }

    public void setCustomSqlMonitorCredits(Double customSqlMonitorCredits) {
        this.customSqlMonitorCredits = customSqlMonitorCredits;
    }

    public Double getPerformanceMonitorCredits() {
        return performanceMonitorCredits;
    }

    public void setPerformanceMonitorCredits(Double performanceMonitorCredits) {
        this.performanceMonitorCredits = performanceMonitorCredits;
    }

    public Double getJsonSchemaMonitorCredits() {
        return jsonSchemaMonitorCredits;
    }

    public void setJsonSchemaMonitorCredits(Double jsonSchemaMonitorCredits) {
        this.jsonSchemaMonitorCredits = jsonSchemaMonitorCredits;
    }

    public Double getMetricLegacyMonitorCredits() {
        return metricLegacyMonitorCredits;
    }

    public void setMetricLegacyMonitorCredits(Double metricLegacyMonitorCredits) {
        this.metricLegacyMonitorCredits = metricLegacyMonitorCredits;
    }

    public Double getFreshnessRuleMonitorCredits() {
        return freshnessRuleMonitorCredits;
    }

    public void setFreshnessRuleMonitorCredits(Double freshnessRuleMonitorCredits) {
        this.freshnessRuleMonitorCredits = freshnessRuleMonitorCredits;
    }

    public Double getVolumeRuleMonitorCredits() {
        return volumeRuleMonitorCredits;
    }

    public void setVolumeRuleMonitorCredits(Double volumeRuleMonitorCredits) {
        this.volumeRuleMonitorCredits = volumeRuleMonitorCredits;
    }

    public Double getMetricComparisonMonitorCredits() {
        return metricComparisonMonitorCredits;
    }

    public void setMetricComparisonMonitorCredits(Double metricComparisonMonitorCredits) {
        this.metricComparisonMonitorCredits = metricComparisonMonitorCredits;
    }

    /**
     * Builds "{ name: value, ... }" from the non-null fields in declaration order, joined by ", ".
     * With every field null, StringJoiner returns only its prefix and suffix, "{  }". For example,
     * with only date and volumeRuleMonitorCredits set, the result has exactly two entries, date
     * first.
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each null check skips its field entirely, so the number of entries equals the number of
        // fields that are set.
        if (this.date != null) {
            // The entry text comes from GraphQLRequestSerializer.getEntry, so values are rendered
            // in that serializer's format rather than by their own toString.
            joiner.add("date: " + GraphQLRequestSerializer.getEntry(date));
        }
        if (this.tableMonitorCredits != null) {
            joiner.add("tableMonitorCredits: " + GraphQLRequestSerializer.getEntry(tableMonitorCredits));
        }
        if (this.metricMonitorCredits != null) {
            joiner.add("metricMonitorCredits: " + GraphQLRequestSerializer.getEntry(metricMonitorCredits));
        }
        if (this.validationMonitorCredits != null) {
            joiner.add("validationMonitorCredits: " + GraphQLRequestSerializer.getEntry(validationMonitorCredits));
        }
        if (this.comparisonMonitorCredits != null) {
            joiner.add("comparisonMonitorCredits: " + GraphQLRequestSerializer.getEntry(comparisonMonitorCredits));
        }
        if (this.customSqlMonitorCredits != null) {
            joiner.add("customSqlMonitorCredits: " + GraphQLRequestSerializer.getEntry(customSqlMonitorCredits));
        }
        if (this.performanceMonitorCredits != null) {
            joiner.add("performanceMonitorCredits: " + GraphQLRequestSerializer.getEntry(performanceMonitorCredits));
        }
        if (this.jsonSchemaMonitorCredits != null) {
            joiner.add("jsonSchemaMonitorCredits: " + GraphQLRequestSerializer.getEntry(jsonSchemaMonitorCredits));
        }
        if (this.metricLegacyMonitorCredits != null) {
            joiner.add("metricLegacyMonitorCredits: " + GraphQLRequestSerializer.getEntry(metricLegacyMonitorCredits));
        }
        if (this.freshnessRuleMonitorCredits != null) {
            joiner.add("freshnessRuleMonitorCredits: " + GraphQLRequestSerializer.getEntry(freshnessRuleMonitorCredits));
        }
        if (this.volumeRuleMonitorCredits != null) {
            joiner.add("volumeRuleMonitorCredits: " + GraphQLRequestSerializer.getEntry(volumeRuleMonitorCredits));
        }
        if (this.metricComparisonMonitorCredits != null) {
            joiner.add("metricComparisonMonitorCredits: " + GraphQLRequestSerializer.getEntry(metricComparisonMonitorCredits));
        }
        return joiner.toString();
    }

    /**
     * Starts an empty builder. Each field of the object it builds stays null unless its setter is
     * called.
     */
    public static BillingMonitorUsage.Builder builder() {
        return new BillingMonitorUsage.Builder();
    }

    /**
     * A mutable builder holding the same twelve fields. Each setter stores its value and returns
     * this so calls chain, and calling a setter again overwrites the earlier value.
     */
    public static class Builder {

        private Date date;
        private Double tableMonitorCredits;
        private Double metricMonitorCredits;
        private Double validationMonitorCredits;
        private Double comparisonMonitorCredits;
        private Double customSqlMonitorCredits;
        private Double performanceMonitorCredits;
        private Double jsonSchemaMonitorCredits;
        private Double metricLegacyMonitorCredits;
        private Double freshnessRuleMonitorCredits;
        private Double volumeRuleMonitorCredits;
        private Double metricComparisonMonitorCredits;

        public BillingMonitorUsage.Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public BillingMonitorUsage.Builder setTableMonitorCredits(Double tableMonitorCredits) {
            this.tableMonitorCredits = tableMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setMetricMonitorCredits(Double metricMonitorCredits) {
            this.metricMonitorCredits = metricMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setValidationMonitorCredits(Double validationMonitorCredits) {
            this.validationMonitorCredits = validationMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setComparisonMonitorCredits(Double comparisonMonitorCredits) {
            this.comparisonMonitorCredits = comparisonMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setCustomSqlMonitorCredits(Double customSqlMonitorCredits) {
            this.customSqlMonitorCredits = customSqlMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setPerformanceMonitorCredits(Double performanceMonitorCredits) {
            this.performanceMonitorCredits = performanceMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setJsonSchemaMonitorCredits(Double jsonSchemaMonitorCredits) {
            this.jsonSchemaMonitorCredits = jsonSchemaMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setMetricLegacyMonitorCredits(Double metricLegacyMonitorCredits) {
            this.metricLegacyMonitorCredits = metricLegacyMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setFreshnessRuleMonitorCredits(Double freshnessRuleMonitorCredits) {
            this.freshnessRuleMonitorCredits = freshnessRuleMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setVolumeRuleMonitorCredits(Double volumeRuleMonitorCredits) {
            this.volumeRuleMonitorCredits = volumeRuleMonitorCredits;
            return this;
        }

        public BillingMonitorUsage.Builder setMetricComparisonMonitorCredits(Double metricComparisonMonitorCredits) {
            this.metricComparisonMonitorCredits = metricComparisonMonitorCredits;
            return this;
        }

        /**
         * Creates a new instance from the builder's current state on each call, passing the fields
         * in the constructor's parameter order. The builder keeps its values afterwards, so a
         * second build, or a build after further setters, gives another instance that shares the
         * same Date reference.
         */
        public BillingMonitorUsage build() {
            return new BillingMonitorUsage(date, tableMonitorCredits, metricMonitorCredits, validationMonitorCredits, comparisonMonitorCredits, customSqlMonitorCredits
                    , performanceMonitorCredits, jsonSchemaMonitorCredits, metricLegacyMonitorCredits, freshnessRuleMonitorCredits
                    , volumeRuleMonitorCredits, metricComparisonMonitorCredits);
        }

    }

}
