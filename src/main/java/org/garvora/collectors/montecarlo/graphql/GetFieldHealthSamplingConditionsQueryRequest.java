/*
 * Builds the arguments for one GraphQL query that takes an event UUID, a field name and a sampling
 * metric. There are two ways to fill it: call the three setters on a fresh instance, or fill a
 * Builder and call build. build creates the request and copies each value in through those same
 * setters. Every value lands in one ordered map, which getInput hands to the GraphQL client as the
 * operation's arguments. The overridden getters supply the operation type, name and alias.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetFieldHealthSamplingConditionsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getFieldHealthSamplingConditions";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion order is kept, so after build the keys read eventUuid, field, metric; calling a
     * setter again on the same key swaps the value but keeps its place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetFieldHealthSamplingConditionsQueryRequest() {
    }

    public GetFieldHealthSamplingConditionsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setEventUuid(String eventUuid) {
        input.put("eventUuid", eventUuid);
    }

    public void setField(String field) {
        input.put("field", field);
    }

    public void setMetric(SamplingEnabledMetricTypes metric) {
        input.put("metric", metric);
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
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;

        private String eventUuid;
        private String field;
        private SamplingEnabledMetricTypes metric;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setEventUuid(String eventUuid) {
            this.eventUuid = eventUuid;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
            return this;
        }

        public Builder setMetric(SamplingEnabledMetricTypes metric) {
            this.metric = metric;
            return this;
        }

        public GetFieldHealthSamplingConditionsQueryRequest build() {
            GetFieldHealthSamplingConditionsQueryRequest obj = new GetFieldHealthSamplingConditionsQueryRequest($alias);
            // build always sets all three keys, so a value never set on the builder still appears
            // as a null entry, e.g. {eventUuid=e1, field=null, metric=null}.
            obj.setEventUuid(eventUuid);
            obj.setField(field);
            obj.setMetric(metric);
            return obj;
        }
    }
}
