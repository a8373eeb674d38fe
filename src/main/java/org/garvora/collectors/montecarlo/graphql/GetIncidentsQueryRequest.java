/*
 * Collects the arguments of a GraphQL query named getIncidents into a request object that
 * implements the imported codegen library's GraphQLOperationRequest interface. Each setter writes
 * one named argument into an insertion-ordered map. The nested Builder holds the same arguments in
 * fields until build() passes all of them through those setters into a new request. Because
 * build() calls every setter, a built request holds all forty keys, with null for any the caller
 * never set, while a request filled by hand holds only the keys it was given. getInput hands out
 * that live map, and getAlias, getOperationName and getOperationType report how the operation is
 * named and typed.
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
 * Instances stay mutable after construction or build(): every setter changes the same input map
 * that getInput returns.
 */
public class GetIncidentsQueryRequest implements GraphQLOperationRequest {

    
    /**
     * Optional name that getAlias reports. It stays null when the no-argument constructor is used,
     * and getAlias then falls back to OPERATION_NAME.
     */
    private String alias;
    
    
    /**
     * Maps argument names to values in the order each name was first put. A LinkedHashMap accepts
     * null values, so a setter given null still records its key. Putting an existing key again
     * replaces the value but leaves the key at its first position: setFirst(10) then
     * setFirst(null) keeps first where it was, now mapped to null.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty, and getUseObjectMapperForInputSerialization hands out this same instance, so
     * names a caller adds there stay with this request.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    /**
     * Returned by getOperationName, and also used as the alias whenever none was supplied.
     */
    public static final String OPERATION_NAME = "getIncidents";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Leaves alias null, so getAlias reports OPERATION_NAME. The input map starts empty and gains
     * keys only as setters are called.
     */
    public GetIncidentsQueryRequest() {
    }

    /**
     * Passing null here behaves the same as the no-argument constructor.
     */
    public GetIncidentsQueryRequest(String alias) {
        this.alias = alias;
    }
    
    /**
     * Every setter below follows this pattern: a single put under a fixed key spelled like the
     * argument, with the value stored exactly as passed. No null or range check is made. A list is
     * stored by reference, so changing the list after the call changes what the map holds.
     */
    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }
    
    public void setIncidentTypes(List<String> incidentTypes) {
        this.input.put("incidentTypes", incidentTypes);
    }
    
    /**
     * The list of IncidentSubType values goes into the map as the same list object, not as
     * converted strings.
     */
    public void setIncidentSubTypes(List<IncidentSubType> incidentSubTypes) {
        this.input.put("incidentSubTypes", incidentSubTypes);
    }
    
    public void setEventTypes(List<String> eventTypes) {
        this.input.put("eventTypes", eventTypes);
    }
    
    public void setEventStates(List<String> eventStates) {
        this.input.put("eventStates", eventStates);
    }
    
    public void setStartTime(String startTime) {
        this.input.put("startTime", startTime);
    }
    
    public void setEndTime(String endTime) {
        this.input.put("endTime", endTime);
    }
    
    public void setIncidentIds(List<String> incidentIds) {
        this.input.put("incidentIds", incidentIds);
    }
    
    public void setOwners(List<String> owners) {
        this.input.put("owners", owners);
    }
    
    public void setSeverities(List<String> severities) {
        this.input.put("severities", severities);
    }
    
    public void setPriorities(List<String> priorities) {
        this.input.put("priorities", priorities);
    }
    
    public void setIncludeFeedback(List<String> includeFeedback) {
        this.input.put("includeFeedback", includeFeedback);
    }
    
    public void setExcludeFeedback(List<String> excludeFeedback) {
        this.input.put("excludeFeedback", excludeFeedback);
    }
    
    public void setProjects(List<String> projects) {
        this.input.put("projects", projects);
    }
    
    public void setDatasets(List<String> datasets) {
        this.input.put("datasets", datasets);
    }
    
    public void setTables(List<String> tables) {
        this.input.put("tables", tables);
    }
    
    public void setFullTableIds(List<String> fullTableIds) {
        this.input.put("fullTableIds", fullTableIds);
    }
    
    /**
     * Uses Boolean rather than boolean so a flag can be absent, but setIncludeTimelineEvents(null)
     * still adds the key with a null value rather than leaving it out.
     */
    public void setIncludeTimelineEvents(Boolean includeTimelineEvents) {
        this.input.put("includeTimelineEvents", includeTimelineEvents);
    }
    
    public void setIncludeAnomalyEvents(Boolean includeAnomalyEvents) {
        this.input.put("includeAnomalyEvents", includeAnomalyEvents);
    }
    
    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }
    
    public void setMonitorIds(List<String> monitorIds) {
        this.input.put("monitorIds", monitorIds);
    }
    
    public void setRuleId(String ruleId) {
        this.input.put("ruleId", ruleId);
    }
    
    /**
     * Lists of TagKeyValuePairInput and TagPair objects are stored under their own keys just as
     * given, like the string lists.
     */
    public void setTagKeyValuePairs(List<TagKeyValuePairInput> tagKeyValuePairs) {
        this.input.put("tagKeyValuePairs", tagKeyValuePairs);
    }
    
    public void setTagKeyValues(List<TagPair> tagKeyValues) {
        this.input.put("tagKeyValues", tagKeyValues);
    }
    
    public void setTagKeys(List<String> tagKeys) {
        this.input.put("tagKeys", tagKeys);
    }
    
    /**
     * The two counts are stored independently, and nothing compares minEventCount with
     * maxEventCount.
     */
    public void setMinEventCount(Integer minEventCount) {
        this.input.put("minEventCount", minEventCount);
    }
    
    public void setMaxEventCount(Integer maxEventCount) {
        this.input.put("maxEventCount", maxEventCount);
    }
    
    public void setContainsKeyAsset(Boolean containsKeyAsset) {
        this.input.put("containsKeyAsset", containsKeyAsset);
    }
    
    public void setIncludeNormalized(Boolean includeNormalized) {
        this.input.put("includeNormalized", includeNormalized);
    }
    
    public void setHasJiraTickets(Boolean hasJiraTickets) {
        this.input.put("hasJiraTickets", hasJiraTickets);
    }
    
    public void setHasServicenowIncidents(Boolean hasServicenowIncidents) {
        this.input.put("hasServicenowIncidents", hasServicenowIncidents);
    }
    
    public void setHasOpsgenieIncidents(Boolean hasOpsgenieIncidents) {
        this.input.put("hasOpsgenieIncidents", hasOpsgenieIncidents);
    }
    
    public void setJobMcons(List<String> jobMcons) {
        this.input.put("jobMcons", jobMcons);
    }
    
    public void setAudienceUuids(List<String> audienceUuids) {
        this.input.put("audienceUuids", audienceUuids);
    }
    
    /**
     * Paging values offset, before, after, first and last are each stored as given, and none is
     * checked against the others.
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
    
    public void setOrderBy(String orderBy) {
        this.input.put("orderBy", orderBy);
    }

    /**
     * Always QUERY for this class, read from the static constant.
     */
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    /**
     * Fixed for the class and, unlike getAlias, unaffected by the alias.
     */
    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    /**
     * Example: new GetIncidentsQueryRequest() reports "getIncidents", while new
     * GetIncidentsQueryRequest("recent") reports "recent".
     */
    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    /**
     * Returns the map itself, not a copy, so edits made through the returned map change this
     * request.
     */
    @Override
    public Map<String, Object> getInput() {
        return input;
    }
    
    /**
     * Returns the same set on each call, so additions made by a caller persist on this request.
     */
    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    /**
     * input is final and never null, so this prints the map's own form. For example, after
     * setDwId("w1") and setFirst(10) it gives {dwId=w1, first=10}.
     */
    @Override
    public String toString() {
        return Objects.toString(input);
    }

    /**
     * Each call gives a new Builder whose fields are all null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds each argument in its own field until build(). Unlike the request's setters, these
     * return the builder so calls can be chained, and calling one twice keeps only the last value.
     */
    public static class Builder {

        /**
         * Handed to the request's constructor by build(); null there makes getAlias fall back to
         * OPERATION_NAME.
         */
        private String $alias;
        
        /**
         * All argument fields start null and stay null unless their setter is called.
         */
        private String dwId;
        private List<String> incidentTypes;
        private List<IncidentSubType> incidentSubTypes;
        private List<String> eventTypes;
        private List<String> eventStates;
        private String startTime;
        private String endTime;
        private List<String> incidentIds;
        private List<String> owners;
        private List<String> severities;
        private List<String> priorities;
        private List<String> includeFeedback;
        private List<String> excludeFeedback;
        private List<String> projects;
        private List<String> datasets;
        private List<String> tables;
        private List<String> fullTableIds;
        private Boolean includeTimelineEvents;
        private Boolean includeAnomalyEvents;
        private String domainId;
        private List<String> monitorIds;
        private String ruleId;
        private List<TagKeyValuePairInput> tagKeyValuePairs;
        private List<TagPair> tagKeyValues;
        private List<String> tagKeys;
        private Integer minEventCount;
        private Integer maxEventCount;
        private Boolean containsKeyAsset;
        private Boolean includeNormalized;
        private Boolean hasJiraTickets;
        private Boolean hasServicenowIncidents;
        private Boolean hasOpsgenieIncidents;
        private List<String> jobMcons;
        private List<String> audienceUuids;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        private Integer last;
        private String orderBy;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        /**
         * Only stores the value on the builder; nothing reaches a request until build() runs.
         */
        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setIncidentTypes(List<String> incidentTypes) {
            this.incidentTypes = incidentTypes;
            return this;
        }

        public Builder setIncidentSubTypes(List<IncidentSubType> incidentSubTypes) {
            this.incidentSubTypes = incidentSubTypes;
            return this;
        }

        public Builder setEventTypes(List<String> eventTypes) {
            this.eventTypes = eventTypes;
            return this;
        }

        public Builder setEventStates(List<String> eventStates) {
            this.eventStates = eventStates;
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

        public Builder setIncidentIds(List<String> incidentIds) {
            this.incidentIds = incidentIds;
            return this;
        }

        public Builder setOwners(List<String> owners) {
            this.owners = owners;
            return this;
        }

        public Builder setSeverities(List<String> severities) {
            this.severities = severities;
            return this;
        }

        public Builder setPriorities(List<String> priorities) {
            this.priorities = priorities;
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

        public Builder setProjects(List<String> projects) {
            this.projects = projects;
            return this;
        }

        public Builder setDatasets(List<String> datasets) {
            this.datasets = datasets;
            return this;
        }

        public Builder setTables(List<String> tables) {
            this.tables = tables;
            return this;
        }

        public Builder setFullTableIds(List<String> fullTableIds) {
            this.fullTableIds = fullTableIds;
            return this;
        }

        public Builder setIncludeTimelineEvents(Boolean includeTimelineEvents) {
            this.includeTimelineEvents = includeTimelineEvents;
            return this;
        }

        public Builder setIncludeAnomalyEvents(Boolean includeAnomalyEvents) {
            this.includeAnomalyEvents = includeAnomalyEvents;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setMonitorIds(List<String> monitorIds) {
            this.monitorIds = monitorIds;
            return this;
        }

        public Builder setRuleId(String ruleId) {
            this.ruleId = ruleId;
            return this;
        }

        public Builder setTagKeyValuePairs(List<TagKeyValuePairInput> tagKeyValuePairs) {
            this.tagKeyValuePairs = tagKeyValuePairs;
            return this;
        }

        public Builder setTagKeyValues(List<TagPair> tagKeyValues) {
            this.tagKeyValues = tagKeyValues;
            return this;
        }

        public Builder setTagKeys(List<String> tagKeys) {
            this.tagKeys = tagKeys;
            return this;
        }

        public Builder setMinEventCount(Integer minEventCount) {
            this.minEventCount = minEventCount;
            return this;
        }

        public Builder setMaxEventCount(Integer maxEventCount) {
            this.maxEventCount = maxEventCount;
            return this;
        }

        public Builder setContainsKeyAsset(Boolean containsKeyAsset) {
            this.containsKeyAsset = containsKeyAsset;
            return this;
        }

        public Builder setIncludeNormalized(Boolean includeNormalized) {
            this.includeNormalized = includeNormalized;
            return this;
        }

        public Builder setHasJiraTickets(Boolean hasJiraTickets) {
            this.hasJiraTickets = hasJiraTickets;
            return this;
        }

        public Builder setHasServicenowIncidents(Boolean hasServicenowIncidents) {
            this.hasServicenowIncidents = hasServicenowIncidents;
            return this;
        }

        public Builder setHasOpsgenieIncidents(Boolean hasOpsgenieIncidents) {
            this.hasOpsgenieIncidents = hasOpsgenieIncidents;
            return this;
        }

        public Builder setJobMcons(List<String> jobMcons) {
            this.jobMcons = jobMcons;
            return this;
        }

        public Builder setAudienceUuids(List<String> audienceUuids) {
            this.audienceUuids = audienceUuids;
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

        public Builder setOrderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        

        /**
         * Creates a fresh request on each call and calls all forty of its setters in this fixed
         * order, which becomes the key order of the input map. Unset fields are written as null,
         * so builder().setFirst(10).build() yields a map of forty keys where only first is
         * non-null. The builder's fields are not cleared, so building twice gives two requests
         * that share the same list objects.
         */
        public GetIncidentsQueryRequest build() {
            GetIncidentsQueryRequest obj = new GetIncidentsQueryRequest($alias);
            obj.setDwId(dwId);
            obj.setIncidentTypes(incidentTypes);
            obj.setIncidentSubTypes(incidentSubTypes);
            obj.setEventTypes(eventTypes);
            obj.setEventStates(eventStates);
            obj.setStartTime(startTime);
            obj.setEndTime(endTime);
            obj.setIncidentIds(incidentIds);
            obj.setOwners(owners);
            obj.setSeverities(severities);
            obj.setPriorities(priorities);
            obj.setIncludeFeedback(includeFeedback);
            obj.setExcludeFeedback(excludeFeedback);
            obj.setProjects(projects);
            obj.setDatasets(datasets);
            obj.setTables(tables);
            obj.setFullTableIds(fullTableIds);
            obj.setIncludeTimelineEvents(includeTimelineEvents);
            obj.setIncludeAnomalyEvents(includeAnomalyEvents);
            obj.setDomainId(domainId);
            obj.setMonitorIds(monitorIds);
            obj.setRuleId(ruleId);
            obj.setTagKeyValuePairs(tagKeyValuePairs);
            obj.setTagKeyValues(tagKeyValues);
            obj.setTagKeys(tagKeys);
            obj.setMinEventCount(minEventCount);
            obj.setMaxEventCount(maxEventCount);
            obj.setContainsKeyAsset(containsKeyAsset);
            obj.setIncludeNormalized(includeNormalized);
            obj.setHasJiraTickets(hasJiraTickets);
            obj.setHasServicenowIncidents(hasServicenowIncidents);
            obj.setHasOpsgenieIncidents(hasOpsgenieIncidents);
            obj.setJobMcons(jobMcons);
            obj.setAudienceUuids(audienceUuids);
            obj.setOffset(offset);
            obj.setBefore(before);
            obj.setAfter(after);
            obj.setFirst(first);
            obj.setLast(last);
            obj.setOrderBy(orderBy);
            // obj is local, so the builder keeps no reference to the request it returns.
            return obj;
        }
    }

}
