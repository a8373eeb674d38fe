/*
 * Builds the request for the getBlastRadiusDirectUsersV2 GraphQL query. Each setter writes one
 * named argument into an insertion-ordered map, which the GraphQL client library reads through
 * GraphQLOperationRequest along with the fixed operation type, the operation name and an alias.
 * The nested Builder holds the same five arguments in fields and copies them across in build(), so
 * a built request always carries all five keys, even those left null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetBlastRadiusDirectUsersV2QueryRequest implements GraphQLOperationRequest {

    public final static String OPERATION_NAME = "getBlastRadiusDirectUsersV2";
    public final static GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion order is kept, so keys iterate in the order their setters first ran; calling a
     * setter again replaces the value without moving its key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetBlastRadiusDirectUsersV2QueryRequest() {
    }

    public GetBlastRadiusDirectUsersV2QueryRequest(String alias) {
        this.alias = alias;
    }

    public void setIncidentId(String incidentId) {
        input.put("incidentId", incidentId);
    }

    public void setAlertId(String alertId) {
        input.put("alertId", alertId);
    }

    public void setLookback(LookbackRange lookback) {
        input.put("lookback", lookback);
    }

    public void setAfterKey(String afterKey) {
        input.put("afterKey", afterKey);
    }

    public void setSize(Integer size) {
        input.put("size", size);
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
        // With no alias, for example after the no-argument constructor, the operation name itself
        // is returned.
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
        // Prints only the argument map; the alias and operation name are left out.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String alias;
        private String incidentId;
        private String alertId;
        private LookbackRange lookback;
        private String afterKey;
        /**
         * A Builder that never calls setSize sends size 20, whereas the plain constructor adds no
         * size key until setSize is called.
         */
        private Integer size = 20;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setIncidentId(String incidentId) {
            this.incidentId = incidentId;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setLookback(LookbackRange lookback) {
            this.lookback = lookback;
            return this;
        }

        public Builder setAfterKey(String afterKey) {
            this.afterKey = afterKey;
            return this;
        }

        public Builder setSize(Integer size) {
            this.size = size;
            return this;
        }

        public GetBlastRadiusDirectUsersV2QueryRequest build() {
            // Every setter runs, nulls included; e.g. builder().setAlertId("a").build() gives
            // input {incidentId=null, alertId=a, lookback=null, afterKey=null, size=20}.
            GetBlastRadiusDirectUsersV2QueryRequest obj = new GetBlastRadiusDirectUsersV2QueryRequest(alias);
            obj.setIncidentId(incidentId);
            obj.setAlertId(alertId);
            obj.setLookback(lookback);
            obj.setAfterKey(afterKey);
            obj.setSize(size);
            return obj;
        }
    }
}
