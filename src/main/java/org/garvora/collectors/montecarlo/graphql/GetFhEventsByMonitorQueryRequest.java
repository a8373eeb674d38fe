/*
 * Describes the getFhEventsByMonitor GraphQL query as a request object. Setters put each argument
 * into an ordered input map. The Builder keeps the arguments in fields and copies all of them in
 * through those setters on build. The alias falls back to the operation name when unset, and the
 * type and name come from constants.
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
 * Arguments cover a monitor id, a time window, where-condition filters, segments, a metric and
 * field, first and offset counts, and a sort-order flag.
 */
public class GetFhEventsByMonitorQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getFhEventsByMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion-ordered. Re-setting a key keeps its place and replaces the value, and a null value
     * stays as an entry.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * With no alias, getAlias returns "getFhEventsByMonitor". The map starts empty, and the
     * builder's descOrder default does not apply on this path.
     */
    public GetFhEventsByMonitorQueryRequest() {
    }

    public GetFhEventsByMonitorQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setMonitorId(String monitorId) {
        this.input.put("monitorId", monitorId);
    }

    public void setStartTime(String startTime) {
        this.input.put("startTime", startTime);
    }

    public void setEndTime(String endTime) {
        this.input.put("endTime", endTime);
    }

    /**
     * The single whereCondition and the whereConditions list are separate keys; setting one
     * neither clears nor changes the other.
     */
    public void setWhereCondition(String whereCondition) {
        this.input.put("whereCondition", whereCondition);
    }

    public void setWhereConditions(List<String> whereConditions) {
        this.input.put("whereConditions", whereConditions);
    }

    public void setSegments(List<String> segments) {
        this.input.put("segments", segments);
    }

    public void setMetric(String metric) {
        this.input.put("metric", metric);
    }

    public void setField(String field) {
        this.input.put("field", field);
    }

    /**
     * Stored unchecked, so a null or negative count passes through as given; setOffset below
     * behaves the same way.
     */
    public void setFirst(Integer first) {
        this.input.put("first", first);
    }

    public void setOffset(Integer offset) {
        this.input.put("offset", offset);
    }

    public void setDescOrder(Boolean descOrder) {
        this.input.put("descOrder", descOrder);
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
        // Example: alias "byMon" gives "byMon"; a null alias gives "getFhEventsByMonitor".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the map itself, so caller changes alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
      // Shows only the argument map, not the alias.
      return Objects.toString(input);
    }

    /**
     * Creates builder to build {@link GetFhEventsByMonitorQueryRequest}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder to build {@link GetFhEventsByMonitorQueryRequest}.
     */
    public static class Builder {

        private String alias;
        private String monitorId;
        private String startTime;
        private String endTime;
        private String whereCondition;
        private List<String> whereConditions;
        private List<String> segments;
        private String metric;
        private String field;
        private Integer first;
        private Integer offset;
        /**
         * The only default in this builder. A built request sends false unless this is changed,
         * while a request filled by hand has no descOrder key. Passing null to setDescOrder
         * replaces the default with null.
         */
        private Boolean descOrder = false;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setMonitorId(String monitorId) {
            this.monitorId = monitorId;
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

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setWhereConditions(List<String> whereConditions) {
            this.whereConditions = whereConditions;
            return this;
        }

        public Builder setSegments(List<String> segments) {
            this.segments = segments;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setDescOrder(Boolean descOrder) {
            this.descOrder = descOrder;
            return this;
        }

        /**
         * Calls all eleven setters in a fixed order, so the built map always has these 11 keys in
         * this order. Unset arguments are null, except descOrder, which keeps its default.
         */
        public GetFhEventsByMonitorQueryRequest build() {
            GetFhEventsByMonitorQueryRequest obj = new GetFhEventsByMonitorQueryRequest(alias);
            obj.setMonitorId(monitorId);
            obj.setStartTime(startTime);
            obj.setEndTime(endTime);
            obj.setWhereCondition(whereCondition);
            obj.setWhereConditions(whereConditions);
            obj.setSegments(segments);
            obj.setMetric(metric);
            obj.setField(field);
            obj.setFirst(first);
            obj.setOffset(offset);
            obj.setDescOrder(descOrder);
            return obj;
        }
    }

}
