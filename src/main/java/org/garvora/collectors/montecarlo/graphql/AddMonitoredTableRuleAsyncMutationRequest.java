/*
 * Describes one addMonitoredTableRuleAsync GraphQL mutation call. It holds the fixed operation
 * name and type, an optional alias, and five argument values kept in an insertion-ordered map
 * under their GraphQL argument names. Four arguments are strings, and the rule is a
 * MonitoredTableRuleInput object stored by reference. The nested Builder collects the values and,
 * in build(), calls all five setters, so a built request always has every key present, null where
 * unset.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AddMonitoredTableRuleAsyncMutationRequest implements GraphQLOperationRequest {

    /**
     * Null here makes getAlias fall back to the operation name.
     */
    private String alias;
    public static final String OPERATION_NAME = "addMonitoredTableRuleAsync";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    // Input fields
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

    public AddMonitoredTableRuleAsyncMutationRequest() {
    }

    public AddMonitoredTableRuleAsyncMutationRequest(String alias) {
        this.alias = alias;
    }


    /**
     * Each setter below replaces any earlier value under its key without moving the key's
     * position, and stores null as a present key with a null value.
     */
    public void setDataset(String dataset) {
        input.put("dataset", dataset);
    }

    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }

    public void setPriorityMcon(String priorityMcon) {
        input.put("priorityMcon", priorityMcon);
    }

    public void setProject(String project) {
        input.put("project", project);
    }

    /**
     * Stores the rule object itself, so changes made to it before the request is serialized are
     * included.
     */
    public void setRule(MonitoredTableRuleInput rule) {
        input.put("rule", rule);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // With no alias this reports "addMonitoredTableRuleAsync"; with new
        // AddMonitoredTableRuleAsyncMutationRequest("r") it reports "r".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live argument map rather than a copy.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        return Objects.toString(input);
    }

    public static org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder();
    }

    public static class Builder {

        private String $alias;

        private String dataset;

        private String dwId;

        private String priorityMcon;

        private String project;

        private MonitoredTableRuleInput rule;

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder setPriorityMcon(String priorityMcon) {
            this.priorityMcon = priorityMcon;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest.Builder setRule(MonitoredTableRuleInput rule) {
            this.rule = rule;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest build() {
            // Passes the alias to the constructor, then sets dataset, dwId, priorityMcon, project
            // and rule in that order, which is the key order of the map.
            org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest obj = new org.garvora.collectors.montecarlo.graphql.AddMonitoredTableRuleAsyncMutationRequest(this.$alias);
            obj.setDataset(this.dataset);
            obj.setDwId(this.dwId);
            obj.setPriorityMcon(this.priorityMcon);
            obj.setProject(this.project);
            obj.setRule(this.rule);
            return obj;
        }
    }

}
