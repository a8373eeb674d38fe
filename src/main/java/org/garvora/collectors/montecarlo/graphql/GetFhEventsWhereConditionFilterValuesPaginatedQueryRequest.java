/*
 * Describes the getFhEventsWhereConditionFilterValuesPaginated GraphQL query as a request object.
 * Setters put arguments into an ordered input map. The Builder holds the arguments with paging
 * defaults and copies them all in through the setters on build.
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

public class GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getFhEventsWhereConditionFilterValuesPaginated";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Keys stay in first-put order; a re-set key keeps its place, and null values remain as
     * entries.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * With no alias, getAlias returns the operation name, and none of the builder's defaults
     * apply, so the map holds only keys set afterwards.
     */
    public GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest() {
    }

    public GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setIncidentId(String incidentId) {
        this.input.put("incidentId", incidentId);
    }

    public void setAlertId(String alertId) {
        this.input.put("alertId", alertId);
    }

    public void setMetric(String metric) {
        this.input.put("metric", metric);
    }

    public void setField(String field) {
        this.input.put("field", field);
    }

    /**
     * The list is stored by reference under "searchValues", with no copy.
     */
    public void setSearchValues(List<String> searchValues) {
        this.input.put("searchValues", searchValues);
    }

    /**
     * Stored unchecked; null or negative values pass through, as with offset below.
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
        // Example: alias "fv" gives "fv"; a null alias gives the full operation name.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so a caller's changes alter this request.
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

    /**
     * Creates builder to build {@link GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder to build {@link GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest}.
     */
    public static class Builder {

        private String alias;
        private String incidentId;
        private String alertId;
        private String metric;
        private String field;
        private List<String> searchValues;
        /**
         * Defaults mean a built request sends first=1000 and offset=0 unless changed. Passing null
         * to either setter replaces the default with null.
         */
        private Integer first = 1000;
        private Integer offset = 0;
        /**
         * Defaults to false for built requests; a request filled by hand has no descOrder key.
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

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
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
         * Calls all eight setters in order, so the built map always holds these 8 keys, with null
         * for an unset id, metric, field or searchValues.
         */
        public GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest build() {
            GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest obj = new GetFhEventsWhereConditionFilterValuesPaginatedQueryRequest(alias);
            obj.setIncidentId(incidentId);
            obj.setAlertId(alertId);
            obj.setMetric(metric);
            obj.setField(field);
            obj.setSearchValues(searchValues);
            obj.setFirst(first);
            obj.setOffset(offset);
            obj.setDescOrder(descOrder);
            return obj;
        }
    }

}
