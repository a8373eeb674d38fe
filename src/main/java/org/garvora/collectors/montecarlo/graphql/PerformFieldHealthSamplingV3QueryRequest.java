/*
 * Describes one performFieldHealthSamplingV3 query: a fixed operation name and type, an optional
 * alias, and an input map of arguments. Each setter stores one argument under its GraphQL name.
 * The Builder holds the same arguments with defaults for maxRows, dryRun and returnTotalCount, and
 * build() passes every one to the matching setter. The no-arg and alias constructors set no
 * arguments at all, so those defaults apply only to objects made by the Builder.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PerformFieldHealthSamplingV3QueryRequest implements GraphQLOperationRequest {
    

    public static final String OPERATION_NAME = "performFieldHealthSamplingV3";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Arguments keep the order in which they were put, and a second put under the same key
     * replaces the earlier value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public PerformFieldHealthSamplingV3QueryRequest() {
    }
    
    public PerformFieldHealthSamplingV3QueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its value even when it is null, so a null becomes an explicit entry
     * rather than a missing key.
     */
    public void setEventUuid(String eventUuid) {
        input.put("eventUuid", eventUuid);
    }
    public void setField(String field) {
        input.put("field", field);
    }
    public void setMetric(SamplingEnabledMetricTypes metric) {
        input.put("metric", metric);
    }
    public void setCondition(String condition) {
        input.put("condition", condition);
    }
    public void setSegmentBy(String segmentBy) {
        input.put("segmentBy", segmentBy);
    }
    public void setMaxRows(Integer maxRows) {
        input.put("maxRows", maxRows);
    }
    public void setDryRun(Boolean dryRun) {
        input.put("dryRun", dryRun);
    }
    public void setReturnTotalCount(Boolean returnTotalCount) {
        input.put("returnTotalCount", returnTotalCount);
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
        // Example: built without an alias the request reports "performFieldHealthSamplingV3";
        // built with alias "s1" it reports "s1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // The live map is returned, so callers that change it change this request's arguments.
        return this.input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return this.useObjectMapperForInputSerialization;
    }
    

    @Override
    public String toString() {
        // Only the arguments are printed; the alias and operation name are not.
        return Objects.toString(this.input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        
        private String eventUuid;
        private String field;
        private SamplingEnabledMetricTypes metric;
        private String condition;
        private String segmentBy;
        /**
         * Builder defaults: at most 1000 rows, a dry run, and no total count, unless the caller
         * overrides them.
         */
        private Integer maxRows = 1000;
        private Boolean dryRun = true;
        private Boolean returnTotalCount = false;

        public Builder alias(String $alias) {
            this.$alias = $alias;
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
        public Builder setCondition(String condition) {
            this.condition = condition;
            return this;
        }
        public Builder setSegmentBy(String segmentBy) {
            this.segmentBy = segmentBy;
            return this;
        }
        public Builder setMaxRows(Integer maxRows) {
            this.maxRows = maxRows;
            return this;
        }
        public Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
            return this;
        }
        public Builder setReturnTotalCount(Boolean returnTotalCount) {
            this.returnTotalCount = returnTotalCount;
            return this;
        }

        public PerformFieldHealthSamplingV3QueryRequest build() {
            // Every setter runs, so the input map always holds all eight keys in this order,
            // including ones left null.
            PerformFieldHealthSamplingV3QueryRequest obj = new PerformFieldHealthSamplingV3QueryRequest($alias);
            
            obj.setEventUuid(eventUuid);
            obj.setField(field);
            obj.setMetric(metric);
            obj.setCondition(condition);
            obj.setSegmentBy(segmentBy);
            obj.setMaxRows(maxRows);
            obj.setDryRun(dryRun);
            obj.setReturnTotalCount(returnTotalCount);
            
            return obj;
        }
    }
}
