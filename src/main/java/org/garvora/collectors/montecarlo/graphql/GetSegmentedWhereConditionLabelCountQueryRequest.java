/*
 * Carries the getSegmentedWhereConditionLabelCount query's type, name, alias and three arguments
 * to the GraphQL codegen client via GraphQLOperationRequest. Setters write into an
 * insertion-ordered map; the Builder stores values in fields and build copies all three into a
 * fresh request. The map and set returned by the getters are the request's own, not copies.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Request for a GraphQL query "getSegmentedWhereConditionLabelCount".
 */
@SuppressWarnings("WeakerAccess")
public class GetSegmentedWhereConditionLabelCountQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getSegmentedWhereConditionLabelCount";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Holds arguments in first-insertion order; a null argument is stored as a key with a null
     * value, and a repeated set replaces the value in place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetSegmentedWhereConditionLabelCountQueryRequest() {
    }

    public GetSegmentedWhereConditionLabelCountQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setMonitorUuid(String monitorUuid) {
        input.put("monitorUuid", monitorUuid);
    }
    public void setWarehouseUuid(String warehouseUuid) {
        input.put("warehouseUuid", warehouseUuid);
    }
    /**
     * Stores the caller's list by reference, so changes to that list after this call show up in
     * the request.
     */
    public void setIncludeTerms(List<String> includeTerms) {
        input.put("includeTerms", includeTerms);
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
        // With no alias given, reports the operation name itself.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Output lists the arguments only, e.g. {monitorUuid=m1, warehouseUuid=null,
        // includeTerms=[a, b]}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private String monitorUuid;
        private String warehouseUuid;
        private List<String> includeTerms;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setMonitorUuid(String monitorUuid) {
            this.monitorUuid = monitorUuid;
            return this;
        }
        public Builder setWarehouseUuid(String warehouseUuid) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }
        public Builder setIncludeTerms(List<String> includeTerms) {
            this.includeTerms = includeTerms;
            return this;
        }

        /**
         * Always sets all three keys in the order monitorUuid, warehouseUuid, includeTerms, null
         * where the builder field was never set; nothing here checks that monitorUuid is present.
         */
        public GetSegmentedWhereConditionLabelCountQueryRequest build() {
            GetSegmentedWhereConditionLabelCountQueryRequest obj = new GetSegmentedWhereConditionLabelCountQueryRequest($alias);
            obj.setMonitorUuid(monitorUuid);
            obj.setWarehouseUuid(warehouseUuid);
            obj.setIncludeTerms(includeTerms);
            return obj;
        }
    }

}
