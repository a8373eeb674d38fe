/*
 * Holds the fields of one table monitoring rule; it is the element type of the rules list in
 * MonitoredTableRuleListUpdateOutput. Values arrive through the all-arguments constructor, the
 * setters or the nested Builder, whose build forwards every field to that constructor in parameter
 * order. toString writes the set fields as GraphQL-style text using
 * GraphQLRequestSerializer.getEntry, with enum fields shown by their stored names. Compared with
 * MonitoredTableRuleInput it adds dataset, project and source, and it orders its constructor
 * parameters differently.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/** 
* A table monitoring rule.
*/
public class MonitoredTableRuleObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The annotation marks id as required, yet toString still tests id for null, so an object made
     * with the empty constructor prints without an id entry.
     */
    @NonNull
    private String id;

    private String dataset;

    /**
     * Primitive, so it defaults to false and is always written by toString, between the dataset
     * and project entries.
     */
    private boolean isExclude;

    private String project;

    private MonitoredTableRuleType ruleType;

    /** 
    * The table attribute that is constrained by this rule.
    */
    private MonitoredTableRuleTableAttribute tableRuleAttribute;

    private String tableRuleText;

    private String source;

    /**
     * Takes the same MonitoredRuleType values as the input class; toString prints this field only
     * when it is non-null.
     */
    private MonitoredRuleType monitoredRuleType;

    public MonitoredTableRuleObject() {
        // empty constructor
    }

    /**
     * Nine arguments are assigned by position, and the Builder's build relies on this order, which
     * starts with id. Five of them are String, so a swapped pair would still compile.
     */
    public MonitoredTableRuleObject(String id, String dataset, boolean isExclude, String project, MonitoredTableRuleType ruleType, MonitoredTableRuleTableAttribute tableRuleAttribute, String tableRuleText, String source, MonitoredRuleType monitoredRuleType) {
        this.id = id;
        this.dataset = dataset;
        this.isExclude = isExclude;
        this.project = project;
        this.ruleType = ruleType;
        this.tableRuleAttribute = tableRuleAttribute;
        this.tableRuleText = tableRuleText;
        this.source = source;
        this.monitoredRuleType = monitoredRuleType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public boolean getIsExclude() {
        return isExclude;
    }

    public void setIsExclude(boolean isExclude) {
        this.isExclude = isExclude;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public MonitoredTableRuleType getRuleType() {
        return ruleType;
    }

    public void setRuleType(MonitoredTableRuleType ruleType) {
        this.ruleType = ruleType;
    }

    public MonitoredTableRuleTableAttribute getTableRuleAttribute() {
        return tableRuleAttribute;
    }

    public void setTableRuleAttribute(MonitoredTableRuleTableAttribute tableRuleAttribute) {
        this.tableRuleAttribute = tableRuleAttribute;
    }

    public String getTableRuleText() {
        return tableRuleText;
    }

    public void setTableRuleText(String tableRuleText) {
        this.tableRuleText = tableRuleText;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public MonitoredRuleType getMonitoredRuleType() {
        return monitoredRuleType;
    }

    public void setMonitoredRuleType(MonitoredRuleType monitoredRuleType) {
        this.monitoredRuleType = monitoredRuleType;
    }

    @Override
    public String toString() {
        // Entries follow the field declaration order, null fields are skipped, and isExclude is
        // always present, so the output is never the bare braces. Example: an object with only id
        // and source set yields three entries, id, isExclude and then source.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (dataset != null) {
            joiner.add("dataset: " + GraphQLRequestSerializer.getEntry(dataset));
        }
        joiner.add("isExclude: " + GraphQLRequestSerializer.getEntry(isExclude));
        if (project != null) {
            joiner.add("project: " + GraphQLRequestSerializer.getEntry(project));
        }
        if (ruleType != null) {
            joiner.add("ruleType: " + GraphQLRequestSerializer.getEntry(ruleType));
        }
        if (tableRuleAttribute != null) {
            joiner.add("tableRuleAttribute: " + GraphQLRequestSerializer.getEntry(tableRuleAttribute));
        }
        if (tableRuleText != null) {
            joiner.add("tableRuleText: " + GraphQLRequestSerializer.getEntry(tableRuleText));
        }
        if (source != null) {
            joiner.add("source: " + GraphQLRequestSerializer.getEntry(source));
        }
        if (monitoredRuleType != null) {
            joiner.add("monitoredRuleType: " + GraphQLRequestSerializer.getEntry(monitoredRuleType));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values until build is called; unset references stay null and isExclude stays false.
     * One builder can produce several objects, each taking the values current at its call.
     */
    public static class Builder {

        private String id;
        private String dataset;
        private boolean isExclude;
        private String project;
        private MonitoredTableRuleType ruleType;
        private MonitoredTableRuleTableAttribute tableRuleAttribute;
        private String tableRuleText;
        private String source;
        private MonitoredRuleType monitoredRuleType;

        public Builder setId(String id) {
            this.id = id;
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

        public Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public Builder setRuleType(MonitoredTableRuleType ruleType) {
            this.ruleType = ruleType;
            return this;
        }

        /** 
        * @param tableRuleAttribute The table attribute that is constrained by this rule.
        */
        public Builder setTableRuleAttribute(MonitoredTableRuleTableAttribute tableRuleAttribute) {
            this.tableRuleAttribute = tableRuleAttribute;
            return this;
        }

        public Builder setTableRuleText(String tableRuleText) {
            this.tableRuleText = tableRuleText;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setMonitoredRuleType(MonitoredRuleType monitoredRuleType) {
            this.monitoredRuleType = monitoredRuleType;
            return this;
        }

        /**
         * Forwards the fields in the constructor's order, which differs from the input class: here
         * tableRuleAttribute comes before tableRuleText, and id leads instead of isExclude.
         */
        public MonitoredTableRuleObject build() {
            return new MonitoredTableRuleObject(
                id,
                dataset,
                isExclude,
                project,
                ruleType,
                tableRuleAttribute,
                tableRuleText,
                source,
                monitoredRuleType
            );
        }
    }

}
