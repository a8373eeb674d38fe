/*
 * Holds the fields of one table monitoring rule for use as GraphQL input. It can be filled through
 * the all-arguments constructor, through the setters, or through the nested Builder, whose build
 * forwards every collected value to that constructor. toString produces GraphQL-style text for the
 * object by formatting each value with GraphQLRequestSerializer.getEntry. The two enum fields
 * contribute their stored names through their own toString.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/** 
* The input object for a table monitoring rule.
*/
public class MonitoredTableRuleInput implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it defaults to false and can never be absent; toString always emits it, unlike
     * the nullable fields.
     */
    private boolean isExclude;

    private MonitoredTableRuleType ruleType;

    private String tableRuleText;

    /** 
    * The table attribute that is constrained by this rule.
    */
    private MonitoredTableRuleTableAttribute tableRuleAttribute;

    private String id;

    private MonitoredRuleType monitoredRuleType;

    public MonitoredTableRuleInput() {
        // empty constructor
    }

    /**
     * Arguments are assigned by position, and Builder.build relies on this exact order; because id
     * and tableRuleText are both String, swapping those two would still compile.
     */
    public MonitoredTableRuleInput(boolean isExclude, MonitoredTableRuleType ruleType, String tableRuleText, MonitoredTableRuleTableAttribute tableRuleAttribute,String id, MonitoredRuleType monitoredRuleType) {
        this.isExclude = isExclude;
        this.ruleType = ruleType;
        this.tableRuleText = tableRuleText;
        this.tableRuleAttribute = tableRuleAttribute;
        this.id = id;
        this.monitoredRuleType = monitoredRuleType;
    }

    public boolean getIsExclude() {
        return isExclude;
    }

    public void setIsExclude(boolean isExclude) {
        this.isExclude = isExclude;
    }

    public MonitoredTableRuleType getRuleType() {
        return ruleType;
    }

    public void setRuleType(MonitoredTableRuleType ruleType) {
        this.ruleType = ruleType;
    }

    public String getTableRuleText() {
        return tableRuleText;
    }

    public void setTableRuleText(String tableRuleText) {
        this.tableRuleText = tableRuleText;
    }

    public MonitoredTableRuleTableAttribute getTableRuleAttribute() {
        return tableRuleAttribute;
    }

    public void setTableRuleAttribute(MonitoredTableRuleTableAttribute tableRuleAttribute) {
        this.tableRuleAttribute = tableRuleAttribute;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MonitoredRuleType getMonitoredRuleType() {
        return monitoredRuleType;
    }

    public void setMonitoredRuleType(MonitoredRuleType monitoredRuleType) {
        this.monitoredRuleType = monitoredRuleType;
    }

    @Override
    public String toString() {
        // The prefix and suffix wrap the entries in braces, and because isExclude is always added
        // the result is never just the bare braces. Example: with only id set, the output holds
        // two entries, isExclude first and then id, separated by a comma.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        joiner.add("isExclude: " + GraphQLRequestSerializer.getEntry(isExclude));
        // Each null field is skipped entirely rather than written as an explicit null, so an unset
        // field does not appear in the text.
        if (ruleType != null) {
            joiner.add("ruleType: " + GraphQLRequestSerializer.getEntry(ruleType));
        }
        if (tableRuleText != null) {
            joiner.add("tableRuleText: " + GraphQLRequestSerializer.getEntry(tableRuleText));
        }
        if (tableRuleAttribute != null) {
            joiner.add("tableRuleAttribute: " + GraphQLRequestSerializer.getEntry(tableRuleAttribute));
        }
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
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
     * A mutable collector that mirrors the object's fields; unset fields stay null and isExclude
     * stays false. One builder can be reused, and each build call creates a new object from the
     * values it holds at that moment.
     */
    public static class Builder {

        private boolean isExclude;
        private MonitoredTableRuleType ruleType;
        private String tableRuleText;
        private MonitoredTableRuleTableAttribute tableRuleAttribute;
        private String id;
        private MonitoredRuleType monitoredRuleType;

        public Builder setIsExclude(boolean isExclude) {
            this.isExclude = isExclude;
            return this;
        }

        public Builder setRuleType(MonitoredTableRuleType ruleType) {
            this.ruleType = ruleType;
            return this;
        }

        public Builder setTableRuleText(String tableRuleText) {
            this.tableRuleText = tableRuleText;
            return this;
        }

        /** 
        * @param tableRuleAttribute The table attribute that is constrained by this rule.
        */
        public Builder setTableRuleAttribute(MonitoredTableRuleTableAttribute tableRuleAttribute) {
            this.tableRuleAttribute = tableRuleAttribute;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMonitoredRuleType(MonitoredRuleType monitoredRuleType) {
            this.monitoredRuleType = monitoredRuleType;
            return this;
        }

        /**
         * Passes values in the constructor's parameter order, which here begins with isExclude,
         * unlike the rule object's builder, which begins with id.
         */
        public MonitoredTableRuleInput build() {
            return new MonitoredTableRuleInput(
                isExclude,
                ruleType,
                tableRuleText,
                tableRuleAttribute,
                id,
                monitoredRuleType
            );
        }
    }

}
