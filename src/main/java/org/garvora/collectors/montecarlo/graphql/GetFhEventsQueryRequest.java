/*
 * Describes the getFhEvents GraphQL query as a request object keyed by an incident or alert id
 * rather than a monitor. Setters write arguments into an ordered input map. The Builder gathers
 * the same arguments and replays them through those setters on build. The alias falls back to the
 * operation name when none is given.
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

public class GetFhEventsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getFhEvents";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion-ordered; a re-set key keeps its position with the new value, and a null value is
     * still stored.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * No alias, so getAlias returns "getFhEvents"; only keys whose setters are called later appear
     * in the map.
     */
    public GetFhEventsQueryRequest() {
    }

    public GetFhEventsQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * incidentId and alertId are independent keys; setting one does not clear the other, and
     * nothing here requires either of them.
     */
    public void setIncidentId(String incidentId) {
        this.input.put("incidentId", incidentId);
    }

    public void setAlertId(String alertId) {
        this.input.put("alertId", alertId);
    }

    public void setWhereCondition(String whereCondition) {
        this.input.put("whereCondition", whereCondition);
    }

    public void setWhereConditions(List<String> whereConditions) {
        this.input.put("whereConditions", whereConditions);
    }

    public void setMetric(String metric) {
        this.input.put("metric", metric);
    }

    public void setField(String field) {
        this.input.put("field", field);
    }

    public void setSegments(List<String> segments) {
        this.input.put("segments", segments);
    }

    /**
     * searchValues is its own list entry, separate from the where-condition arguments and from
     * segments.
     */
    public void setSearchValues(List<String> searchValues) {
        this.input.put("searchValues", searchValues);
    }

    /**
     * Stored as given, with no bounds check; the same holds for offset.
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
        // Example: alias "ev" gives "ev"; a null alias gives "getFhEvents".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the map itself rather than a copy, so changes made through it alter this
        // request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
      // Prints only the arguments.
      return Objects.toString(input);
    }

    /**
     * Creates builder to build {@link GetFhEventsQueryRequest}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder to build {@link GetFhEventsQueryRequest}.
     */
    public static class Builder {

        private String alias;
        private String incidentId;
        private String alertId;
        private String whereCondition;
        private List<String> whereConditions;
        private String metric;
        private String field;
        private List<String> segments;
        private List<String> searchValues;
        private Integer first;
        private Integer offset;
        /**
         * Defaults to false, so a built request sends descOrder=false unless this is changed; a
         * hand-filled request has no such key.
         */
        private Boolean descOrder = false;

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

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setWhereConditions(List<String> whereConditions) {
            this.whereConditions = whereConditions;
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

        public Builder setSegments(List<String> segments) {
            this.segments = segments;
            return this;
        }

        public Builder setSearchValues(List<String> searchValues) {
            this.searchValues = searchValues;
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
         * Calls all eleven setters in this order, so the built map always holds 11 keys. Any
         * argument not given is null, except descOrder.
         */
        public GetFhEventsQueryRequest build() {
            GetFhEventsQueryRequest obj = new GetFhEventsQueryRequest(alias);
            obj.setIncidentId(incidentId);
            obj.setAlertId(alertId);
            obj.setWhereCondition(whereCondition);
            obj.setWhereConditions(whereConditions);
            obj.setMetric(metric);
            obj.setField(field);
            obj.setSegments(segments);
            obj.setSearchValues(searchValues);
            obj.setFirst(first);
            obj.setOffset(offset);
            obj.setDescOrder(descOrder);
            return obj;
        }
    }

}
