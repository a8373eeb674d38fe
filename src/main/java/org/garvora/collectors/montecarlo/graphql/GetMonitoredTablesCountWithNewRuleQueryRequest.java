/*
 * Assembles the getMonitoredTablesCountWithNewRule query request. Each setter writes one named
 * argument into an ordered input map, which is exposed with the operation name, QUERY type and
 * alias through GraphQLOperationRequest. Used directly, only the arguments whose setters were
 * called appear. Through the Builder, build passes all five arguments in a fixed order, nulls
 * included.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetMonitoredTablesCountWithNewRuleQueryRequest implements com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getMonitoredTablesCountWithNewRule";
    public static final com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation OPERATION_TYPE = com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation.QUERY;
    private String alias;
    /**
     * LinkedHashMap keeps keys in first-insertion order, so argument order follows the order
     * setters were first called. Calling a setter again replaces the value but keeps its position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final java.util.Set<String> useObjectMapperForInputSerialization = new java.util.HashSet<>();

    public GetMonitoredTablesCountWithNewRuleQueryRequest(){
    }

    public GetMonitoredTablesCountWithNewRuleQueryRequest(String alias)
    {
        // A null alias is allowed; getAlias then falls back to the operation name.
        this.alias = alias;
    }

    public void setDwId(String dwId) {
        // Stores the key even for a null value, so an explicitly set null stays in the map.
        this.input.put("dwId", dwId);
    }

    public void setProject(String project) {
        this.input.put("project", project);
    }

    public void setDataset(String dataset) {
        this.input.put("dataset", dataset);
    }

    public void setRule(MonitoredTableRuleInput rule) {
        this.input.put("rule", rule);
    }

    public void setDomainRestrictions(java.util.List<String> domainRestrictions) {
        this.input.put("domainRestrictions", domainRestrictions);
    }

    @Override
    public com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy; changes made through it alter this request.
        return this.input;
    }

    @Override
    public java.util.Set<String> getUseObjectMapperForInputSerialization() {
        return this.useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, e.g. {dwId=w1, project=null, ...} for a built request.
        return java.util.Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in fields and copies them into a new request only in build, so one Builder
     * can produce several requests. The list and rule references are shared, not copied.
     */
    public static class Builder {
        private String alias;
        private String dwId;
        private String project;
        private String dataset;
        private MonitoredTableRuleInput rule;
        private java.util.List<String> domainRestrictions;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public Builder setRule(MonitoredTableRuleInput rule) {
            this.rule = rule;
            return this;
        }

        public Builder setDomainRestrictions(java.util.List<String> domainRestrictions) {
            this.domainRestrictions = domainRestrictions;
            return this;
        }


        public GetMonitoredTablesCountWithNewRuleQueryRequest build() {
            GetMonitoredTablesCountWithNewRuleQueryRequest obj = new GetMonitoredTablesCountWithNewRuleQueryRequest(alias);
            obj.setDwId(dwId);
            obj.setProject(project);
            obj.setDataset(dataset);
            obj.setRule(rule);
            obj.setDomainRestrictions(domainRestrictions);
            return obj;
        }
    }
}
