/*
 * Builds the request object for the getMetricComparisonEvents GraphQL query. Its thirteen
 * arguments sit in an insertion-ordered map that the codegen client library reads through the
 * GraphQLOperationRequest getters. Callers either call setters directly, which add only the keys
 * they touch, or fill the nested Builder and call build. Build creates the request with its alias
 * and then calls every setter once, in a fixed order. The alias, operation name, operation type
 * and input map are all this class exposes; it sends nothing itself.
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
 * Models a GraphQL query request for the getMetricComparisonEvents operation.
 */
public class GetMetricComparisonEventsQueryRequest implements GraphQLOperationRequest {

    public GetMetricComparisonEventsQueryRequest() {}

    public GetMetricComparisonEventsQueryRequest(String $alias) {
        this.alias = $alias;
    }

    public static final String OPERATION_NAME = "getMetricComparisonEvents";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Keys keep the order in which their setters first ran, so a built request lists monitorUuid
     * first and last at the end. A repeated setter replaces the value but keeps its position, and
     * null arguments are stored as keys with null values.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and is handed out as is by its getter; nothing in this class adds names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * Stays null after the no-argument constructor, and getAlias then falls back to the operation
     * name.
     */
    private String alias;

    public void setMonitorUuid(String monitorUuid) {
        this.input.put("monitorUuid", monitorUuid);
    }

    public void setStartTime(String startTime) {
        this.input.put("startTime", startTime);
    }

    public void setEndTime(String endTime) {
        this.input.put("endTime", endTime);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in
     * getInput.
     */
    public void setSegmentedValues(List<String> segmentedValues) {
        this.input.put("segmentedValues", segmentedValues);
    }

    public void setMetric(String metric) {
        this.input.put("metric", metric);
    }

    public void setSourceField(String sourceField) {
        this.input.put("sourceField", sourceField);
    }

    public void setTargetField(String targetField) {
        this.input.put("targetField", targetField);
    }

    public void setDescOrder(Boolean descOrder) {
        this.input.put("descOrder", descOrder);
    }

    /**
     * Each setter writes one argument under its GraphQL name; e.g. setOffset(20) then
     * setOffset(40) leaves offset mapped to 40.
     */
    public void setOffset(Integer offset) {
        this.input.put("offset", offset);
    }

    public void setBefore(String before) {
        this.input.put("before", before);
    }

    public void setAfter(String after) {
        this.input.put("after", after);
    }

    public void setFirst(Integer first) {
        this.input.put("first", first);
    }

    public void setLast(Integer last) {
        this.input.put("last", last);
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
        // A null alias yields getMetricComparisonEvents, so an unaliased request still has a name.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so later setter calls or caller edits show up
        // in what the library reads.
        return this.input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the input arguments; the alias is not included.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private String monitorUuid;
        private String startTime;
        private String endTime;
        private List<String> segmentedValues;
        private String metric;
        private String sourceField;
        private String targetField;
        /**
         * Defaults to false, so a built request sends descOrder false unless changed. A request
         * filled by direct setters omits the key, and passing null here stores null instead.
         */
        private Boolean descOrder = false;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        private Integer last;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setMonitorUuid(String monitorUuid) {
            this.monitorUuid = monitorUuid;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setSegmentedValues(List<String> segmentedValues) {
            this.segmentedValues = segmentedValues;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setSourceField(String sourceField) {
            this.sourceField = sourceField;
            return this;
        }

        public Builder setTargetField(String targetField) {
            this.targetField = targetField;
            return this;
        }

        public Builder setDescOrder(Boolean descOrder) {
            this.descOrder = descOrder;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setBefore(String before) {
            this.before = before;
            return this;
        }

        public Builder setAfter(String after) {
            this.after = after;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setLast(Integer last) {
            this.last = last;
            return this;
        }

        /**
         * Passes every field, null or not, to the matching request setter, so the built input
         * always holds all thirteen keys. E.g. a builder given only monitorUuid, startTime and
         * endTime yields those three set, descOrder false and the other nine null.
         */
        public GetMetricComparisonEventsQueryRequest build() {
            GetMetricComparisonEventsQueryRequest obj = new GetMetricComparisonEventsQueryRequest($alias);
            obj.setMonitorUuid(this.monitorUuid);
            obj.setStartTime(this.startTime);
            obj.setEndTime(this.endTime);
            obj.setSegmentedValues(this.segmentedValues);
            obj.setMetric(this.metric);
            obj.setSourceField(this.sourceField);
            obj.setTargetField(this.targetField);
            obj.setDescOrder(this.descOrder);
            obj.setOffset(this.offset);
            obj.setBefore(this.before);
            obj.setAfter(this.after);
            obj.setFirst(this.first);
            obj.setLast(this.last);
            return obj;
        }

    }

}
