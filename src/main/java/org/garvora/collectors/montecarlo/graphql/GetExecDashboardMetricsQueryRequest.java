/*
 * Describes the getExecDashboardMetrics GraphQL query as a request object for the
 * graphql-java-codegen client. Each setter writes one named argument into an ordered input map.
 * The nested Builder holds the same arguments in fields, then replays them through those setters
 * in a fixed order when built. The operation type and name come from constants, and the alias is
 * optional. Callers read the arguments back through getInput.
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

public class GetExecDashboardMetricsQueryRequest implements GraphQLOperationRequest {

    /**
     * Serves as the reported operation name and as the alias when none is given.
     */
    public static final String OPERATION_NAME = "getExecDashboardMetrics";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Null unless the one-argument constructor sets it; there is no setter, so it is fixed once
     * the object is constructed.
     */
    private String alias;
    /**
     * A LinkedHashMap keeps keys in the order each was first put, and re-putting a key replaces
     * its value without moving it. Example: setEndTime("b"), then setStartTime("a"), then
     * setEndTime("c") leaves {endTime=c, startTime=a}. A null value is stored as an entry, not
     * removed.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class adds to it; the getter returns this same set, so
     * names added through it stay on the request.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves alias null, so getAlias falls back to OPERATION_NAME, and the input map starts with
     * no keys.
     */
    public GetExecDashboardMetricsQueryRequest() {
    }

    public GetExecDashboardMetricsQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the list reference under "metrics" with no copy, so later changes to the caller's
     * list show through. Every setter below works the same way: one fixed key, and the last call
     * wins.
     */
    public void setMetrics(List<ExecDashboardMetrics> metrics) {
        this.input.put("metrics", metrics);
    }

    public void setStartTime(String startTime) {
        this.input.put("startTime", startTime);
    }

    public void setEndTime(String endTime) {
        this.input.put("endTime", endTime);
    }

    public void setPeriodCount(Integer periodCount) {
        this.input.put("periodCount", periodCount);
    }

    /**
     * Takes a PeriodGrouping, the same type as setPeriodGrouping, but stores it under its own
     * "periodUnit" key; the two entries are independent.
     */
    public void setPeriodUnit(PeriodGrouping periodUnit) {
        this.input.put("periodUnit", periodUnit);
    }

    public void setPeriodGrouping(PeriodGrouping periodGrouping) {
        this.input.put("periodGrouping", periodGrouping);
    }

    public void setPeriodTotal(Boolean periodTotal) {
        this.input.put("periodTotal", periodTotal);
    }

    public void setPeriodIncludeCurrent(Boolean periodIncludeCurrent) {
        this.input.put("periodIncludeCurrent", periodIncludeCurrent);
    }

    public void setResourceId(String resourceId) {
        this.input.put("resourceId", resourceId);
    }

    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }

    public void setKeyAssetsOnly(Boolean keyAssetsOnly) {
        this.input.put("keyAssetsOnly", keyAssetsOnly);
    }

    /**
     * The TagKeyValuePairInput list is stored by reference; monitorTags below is handled the same
     * way under a separate key.
     */
    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setMonitorTags(List<TagKeyValuePairInput> monitorTags) {
        this.input.put("monitorTags", monitorTags);
    }

    public void setIncidentTypes(List<String> incidentTypes) {
        this.input.put("incidentTypes", incidentTypes);
    }

    public void setIncludeFeedback(List<String> includeFeedback) {
        this.input.put("includeFeedback", includeFeedback);
    }

    public void setExcludeFeedback(List<String> excludeFeedback) {
        this.input.put("excludeFeedback", excludeFeedback);
    }

    public void setDomainIds(List<String> domainIds) {
        this.input.put("domainIds", domainIds);
    }

    public void setDataProductIds(List<String> dataProductIds) {
        this.input.put("dataProductIds", dataProductIds);
    }

    public void setAudienceIds(List<String> audienceIds) {
        this.input.put("audienceIds", audienceIds);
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
        // Example: with alias "weekly" this returns "weekly"; with the no-argument constructor or
        // a null alias it returns "getExecDashboardMetrics".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the map itself, not a copy, so changes a caller makes to it alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
      // Prints only the arguments, for example {startTime=a, endTime=b}; the alias and operation
      // name are left out. input is never null, so this is the map's own toString.
      return Objects.toString(input);
    }

    /**
     * Creates builder to build {@link GetExecDashboardMetricsQueryRequest}.
     * @return created builder
     */
    public static Builder builder() {
        // Each call gives a fresh Builder with every field null, so no state carries over between
        // requests.
        return new Builder();
    }

    /**
     * Builder to build {@link GetExecDashboardMetricsQueryRequest}.
     */
    public static class Builder {

        /**
         * Values wait here until build; nothing reaches a request map before then, and any field
         * left unset stays null.
         */
        private String alias;
        private List<ExecDashboardMetrics> metrics;
        private String startTime;
        private String endTime;
        private Integer periodCount;
        private PeriodGrouping periodUnit;
        private PeriodGrouping periodGrouping;
        private Boolean periodTotal;
        private Boolean periodIncludeCurrent;
        private String resourceId;
        private String domainId;
        private Boolean keyAssetsOnly;
        private List<TagKeyValuePairInput> tags;
        private List<TagKeyValuePairInput> monitorTags;
        private List<String> incidentTypes;
        private List<String> includeFeedback;
        private List<String> excludeFeedback;
        private List<String> domainIds;
        private List<String> dataProductIds;
        private List<String> audienceIds;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setMetrics(List<ExecDashboardMetrics> metrics) {
            this.metrics = metrics;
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

        public Builder setPeriodCount(Integer periodCount) {
            this.periodCount = periodCount;
            return this;
        }

        public Builder setPeriodUnit(PeriodGrouping periodUnit) {
            this.periodUnit = periodUnit;
            return this;
        }

        public Builder setPeriodGrouping(PeriodGrouping periodGrouping) {
            this.periodGrouping = periodGrouping;
            return this;
        }

        public Builder setPeriodTotal(Boolean periodTotal) {
            this.periodTotal = periodTotal;
            return this;
        }

        public Builder setPeriodIncludeCurrent(Boolean periodIncludeCurrent) {
            this.periodIncludeCurrent = periodIncludeCurrent;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setKeyAssetsOnly(Boolean keyAssetsOnly) {
            this.keyAssetsOnly = keyAssetsOnly;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setMonitorTags(List<TagKeyValuePairInput> monitorTags) {
            this.monitorTags = monitorTags;
            return this;
        }

        public Builder setIncidentTypes(List<String> incidentTypes) {
            this.incidentTypes = incidentTypes;
            return this;
        }

        public Builder setIncludeFeedback(List<String> includeFeedback) {
            this.includeFeedback = includeFeedback;
            return this;
        }

        public Builder setExcludeFeedback(List<String> excludeFeedback) {
            this.excludeFeedback = excludeFeedback;
            return this;
        }

        public Builder setDomainIds(List<String> domainIds) {
            this.domainIds = domainIds;
            return this;
        }

        public Builder setDataProductIds(List<String> dataProductIds) {
            this.dataProductIds = dataProductIds;
            return this;
        }

        public Builder setAudienceIds(List<String> audienceIds) {
            this.audienceIds = audienceIds;
            return this;
        }

        /**
         * May be called more than once; each call makes a new request from the current fields.
         * Lists are passed by reference, so two built requests can share one list.
         */
        public GetExecDashboardMetricsQueryRequest build() {
            GetExecDashboardMetricsQueryRequest obj = new GetExecDashboardMetricsQueryRequest(alias);
            // Every setter is called, even for null fields. A built request therefore always holds
            // all 19 keys in this order, with null for any argument not given. A request filled by
            // hand holds only the keys whose setters were called.
            obj.setMetrics(metrics);
            obj.setStartTime(startTime);
            obj.setEndTime(endTime);
            obj.setPeriodCount(periodCount);
            obj.setPeriodUnit(periodUnit);
            obj.setPeriodGrouping(periodGrouping);
            obj.setPeriodTotal(periodTotal);
            obj.setPeriodIncludeCurrent(periodIncludeCurrent);
            obj.setResourceId(resourceId);
            obj.setDomainId(domainId);
            obj.setKeyAssetsOnly(keyAssetsOnly);
            obj.setTags(tags);
            obj.setMonitorTags(monitorTags);
            obj.setIncidentTypes(incidentTypes);
            obj.setIncludeFeedback(includeFeedback);
            obj.setExcludeFeedback(excludeFeedback);
            obj.setDomainIds(domainIds);
            obj.setDataProductIds(dataProductIds);
            obj.setAudienceIds(audienceIds);
            return obj;
        }
    }

}
