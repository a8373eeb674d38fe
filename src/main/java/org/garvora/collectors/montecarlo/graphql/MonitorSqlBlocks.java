/*
 * Carries the SQL building blocks of a monitor as a serializable input object: alert, where and
 * agent-span filter groups plus a list of group-by values. Instances come from the all-args
 * constructor, from the no-arg constructor followed by setters, or from the Builder, whose build
 * hands its four fields to that constructor. toString renders only the fields that are set, each
 * through the codegen library's request serializer, as a GraphQL-style object literal. Setters and
 * the builder store the given references directly, so a caller that later changes its list also
 * changes this object's groupBy.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonitorSqlBlocks implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @NonNull
    private FilterGroup alertCondition;
    @NonNull
    private FilterGroup whereCondition;
    @NonNull
    private List<FilterValueInterface> groupBy;
    @NonNull
    private FilterGroup agentSpan;

    public MonitorSqlBlocks() {
    }

    public MonitorSqlBlocks(FilterGroup alertCondition, FilterGroup whereCondition, List<FilterValueInterface> groupBy,
                            FilterGroup agentSpan) {
        this.alertCondition = alertCondition;
        this.whereCondition = whereCondition;
        this.groupBy = groupBy;
        this.agentSpan = agentSpan;
    }

    public FilterGroup getAlertCondition() {
        return alertCondition;
    }

    public void setAlertCondition(FilterGroup alertCondition) {
        this.alertCondition = alertCondition;
    }

    public FilterGroup getWhereCondition() {
        return whereCondition;
    }

    public void setWhereCondition(FilterGroup whereCondition) {
        this.whereCondition = whereCondition;
    }

    public List<FilterValueInterface> getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(List<FilterValueInterface> groupBy) {
        this.groupBy = groupBy;
    }

    public FilterGroup getAgentSpan() {
        return agentSpan;
    }

    public void setAgentSpan(FilterGroup agentSpan) {
        this.agentSpan = agentSpan;
    }

    @Override
    public String toString() {
        // Null fields are left out rather than rendered, so an object with only whereCondition set
        // prints as { whereCondition: ... } and one with nothing set prints as {  }, just the
        // prefix and suffix.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        if (alertCondition != null) {
            joiner.add("alertCondition: " + GraphQLRequestSerializer.getEntry(alertCondition));
        }
        if (whereCondition != null) {
            joiner.add("whereCondition: " + GraphQLRequestSerializer.getEntry(whereCondition));
        }
        if (groupBy != null) {
            joiner.add("groupBy: " + GraphQLRequestSerializer.getEntry(groupBy));
        }
        if (agentSpan != null) {
            joiner.add("agentSpan: " + GraphQLRequestSerializer.getEntry(agentSpan));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields start as null and build passes them on as they are, so any part never set
     * stays null in the result.
     */
    public static class Builder {
        private FilterGroup alertCondition;
        private FilterGroup whereCondition;
        private List<FilterValueInterface> groupBy;
        private FilterGroup agentSpan;

        public Builder setAlertCondition(FilterGroup alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }

        public Builder setWhereCondition(FilterGroup whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public Builder setGroupBy(List<FilterValueInterface> groupBy) {
            this.groupBy = groupBy;
            return this;
        }

        public Builder setAgentSpan(FilterGroup agentSpan) {
            this.agentSpan = agentSpan;
            return this;
        }

        public MonitorSqlBlocks build() {
            return new MonitorSqlBlocks(alertCondition, whereCondition, groupBy, agentSpan);
        }
    }
}
