/*
 * Holds one monitoring rule's fields as a serializable, mutable value with getters and setters,
 * and renders them as a GraphQL-style argument literal in toString. Objects are made either with
 * the no-argument constructor plus setters, or through the nested Builder, which gathers values in
 * its own fields and passes them all at once to the fourteen-argument constructor. Each
 * constructor and setter stores its argument as given, with no null check, so a null in a field
 * marked @NonNull is kept and is simply left out of toString.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonitoringRuleData implements Serializable {
    /**
     * Fixed so that Java serialization uses this stated id instead of computing one from the
     * class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it is never null: an object built without an id holds 0, and toString always
     * writes it.
     */
    private int id;
    @NonNull
    private String warehouseUuid;
    @NonNull
    private String warehouseName;
    private String projectName;
    private String dataset;
    /**
     * Primitive like isDisabled, so it defaults to false and is always written by toString, unlike
     * the nullable String fields.
     */
    private boolean isExclude;
    @NonNull
    private String ruleType;
    @NonNull
    private String tableRuleAttribute;
    private String tableRuleText;
    private boolean isDisabled;
    private String source;
    @NonNull
    private String monitoredRuleType;
    /**
     * Boxed Integer rather than int so that an unknown value can be null; toString then omits
     * createdById and lastUpdateUserId instead of writing 0.
     */
    private Integer createdById;
    private Integer lastUpdateUserId;

    /**
     * Leaves every reference field null and id, isExclude and isDisabled at 0, false and false;
     * values are then filled in through the setters.
     */
    public MonitoringRuleData() {
    }

    /**
     * Assigns each argument to the field of the same name in this exact order. Builder.build
     * relies on the same positional order, and because ten of the parameters are Strings, a
     * reordering would still compile but would swap values.
     */
    public MonitoringRuleData(int id, String warehouseUuid, String warehouseName, String projectName, String dataset, boolean isExclude, String ruleType, String tableRuleAttribute, String tableRuleText, boolean isDisabled, String source, String monitoredRuleType, Integer createdById, Integer lastUpdateUserId) {
        this.id = id;
        this.warehouseUuid = warehouseUuid;
        this.warehouseName = warehouseName;
        this.projectName = projectName;
        this.dataset = dataset;
        this.isExclude = isExclude;
        this.ruleType = ruleType;
        this.tableRuleAttribute = tableRuleAttribute;
        this.tableRuleText = tableRuleText;
        this.isDisabled = isDisabled;
        this.source = source;
        this.monitoredRuleType = monitoredRuleType;
        this.createdById = createdById;
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWarehouseUuid() {
        return this.warehouseUuid;
    }

    public void setWarehouseUuid(String warehouseUuid) {
        this.warehouseUuid = warehouseUuid;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDataset() {
        return this.dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    /**
     * Named getIsExclude rather than isExclude, so bean-style tools read the property as
     * isExclude; the same holds for getIsDisabled.
     */
    public boolean getIsExclude() {
        return this.isExclude;
    }

    public void setIsExclude(boolean isExclude) {
        this.isExclude = isExclude;
    }

    public String getRuleType() {
        return this.ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getTableRuleAttribute() {
        return this.tableRuleAttribute;
    }

    public void setTableRuleAttribute(String tableRuleAttribute) {
        this.tableRuleAttribute = tableRuleAttribute;
    }

    public String getTableRuleText() {
        return this.tableRuleText;
    }

    public void setTableRuleText(String tableRuleText) {
        this.tableRuleText = tableRuleText;
    }

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMonitoredRuleType() {
        return this.monitoredRuleType;
    }

    public void setMonitoredRuleType(String monitoredRuleType) {
        this.monitoredRuleType = monitoredRuleType;
    }

    public Integer getCreatedById() {
        return this.createdById;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public Integer getLastUpdateUserId() {
        return this.lastUpdateUserId;
    }

    public void setLastUpdateUserId(Integer lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    /**
     * Builds a brace-wrapped, comma-separated list of name: value pairs in field declaration
     * order, passing each value through GraphQLRequestSerializer.getEntry. The three primitive
     * fields are always added, and each String or Integer field is added only when it is non-null.
     * For example, new MonitoringRuleData().toString() has exactly three entries, id, isExclude
     * and isDisabled, holding 0, false and false as rendered by getEntry, between "{ " and " }".
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        if(this.warehouseUuid != null) {
            joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
        }
        if(this.warehouseName != null) {
            joiner.add("warehouseName: " + GraphQLRequestSerializer.getEntry(warehouseName));
        }
        if(this.projectName != null) {
            joiner.add("projectName: " + GraphQLRequestSerializer.getEntry(projectName));
        }
        if(this.dataset != null) {
            joiner.add("dataset: " + GraphQLRequestSerializer.getEntry(dataset));
        }
        joiner.add("isExclude: " + GraphQLRequestSerializer.getEntry(isExclude));
        if(this.ruleType != null) {
            joiner.add("ruleType: " + GraphQLRequestSerializer.getEntry(ruleType));
        }
        if(this.tableRuleAttribute != null) {
            joiner.add("tableRuleAttribute: " + GraphQLRequestSerializer.getEntry(tableRuleAttribute));
        }
        if(this.tableRuleText != null) {
            joiner.add("tableRuleText: " + GraphQLRequestSerializer.getEntry(tableRuleText));
        }
        joiner.add("isDisabled: " + GraphQLRequestSerializer.getEntry(isDisabled));
        if(this.source != null) {
            joiner.add("source: " + GraphQLRequestSerializer.getEntry(source));
        }
        if(this.monitoredRuleType != null) {
            joiner.add("monitoredRuleType: " + GraphQLRequestSerializer.getEntry(monitoredRuleType));
        }
        if(this.createdById != null) {
            joiner.add("createdById: " + GraphQLRequestSerializer.getEntry(createdById));
        }
        if(this.lastUpdateUserId != null) {
            joiner.add("lastUpdateUserId: " + GraphQLRequestSerializer.getEntry(lastUpdateUserId));
        }
        return joiner.toString();
    }

    /**
     * Returns a fresh Builder on each call, so settings made on one builder never affect another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in fields of its own that mirror the outer class. Nothing reaches a
     * MonitoringRuleData until build is called, and any field that is never set stays at 0, false
     * or null.
     */
    public static class Builder {

        private int id;
        private String warehouseUuid;
        private String warehouseName;
        private String projectName;
        private String dataset;
        private boolean isExclude;
        private String ruleType;
        private String tableRuleAttribute;
        private String tableRuleText;
        private boolean isDisabled;
        private String source;
        private String monitoredRuleType;
        private Integer createdById;
        private Integer lastUpdateUserId;

        /**
         * Each setter stores its value and returns this builder so that calls can be chained, as
         * in builder().setId(7).setRuleType(t).build().
         */
        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setWarehouseUuid(String warehouseUuid) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }

        public Builder setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
            return this;
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public Builder setIsExclude(boolean isExclude) {
            this.isExclude = isExclude;
            return this;
        }

        public Builder setRuleType(String ruleType) {
            this.ruleType = ruleType;
            return this;
        }

        public Builder setTableRuleAttribute(String tableRuleAttribute) {
            this.tableRuleAttribute = tableRuleAttribute;
            return this;
        }

        public Builder setTableRuleText(String tableRuleText) {
            this.tableRuleText = tableRuleText;
            return this;
        }

        public Builder setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setMonitoredRuleType(String monitoredRuleType) {
            this.monitoredRuleType = monitoredRuleType;
            return this;
        }

        public Builder setCreatedById(Integer createdById) {
            this.createdById = createdById;
            return this;
        }

        public Builder setLastUpdateUserId(Integer lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
            return this;
        }

        /**
         * Creates a new object from the builder's current values on every call, so one builder can
         * produce several objects, and later setter calls don't change objects already built.
         */
        public MonitoringRuleData build() {
            return new MonitoringRuleData(id, warehouseUuid, warehouseName, projectName, dataset, isExclude, ruleType, tableRuleAttribute, tableRuleText, isDisabled, source, monitoredRuleType, createdById, lastUpdateUserId);
        }
    }
}
