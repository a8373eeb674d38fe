/*
 * Collects the filter and paging arguments for the getIncidentsCountByDate GraphQL query into one
 * ordered map, along with the query's operation type, name and alias. Values reach the map only
 * through the per-argument setters, each of which stores its argument under a key equal to the
 * parameter name, without checking or copying it. The nested Builder holds the same values in
 * plain fields. On build it constructs the request with the alias and replays every setter in a
 * fixed order, so a built request always carries all 38 keys. GraphQL client code then reads the
 * request through getInput, getAlias, getOperationName and getOperationType.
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
 * Implements the client-side request contract, so the four overridden getters below are what the
 * GraphQL client reads; the setters and Builder only fill the input map.
 */
public class GetIncidentsCountByDateQueryRequest implements GraphQLOperationRequest {

    /**
     * Also serves as the fallback alias and as the value getOperationName returns.
     */
    public static final String OPERATION_NAME = "getIncidentsCountByDate";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Stays null with the no-argument constructor, since only the one-argument constructor sets
     * it; getAlias then substitutes the operation name.
     */
    private String alias;
    /**
     * Holds every argument keyed by its GraphQL name; a LinkedHashMap keeps the order in which
     * keys were first put, so a built request lists dwId first and last at the end, while a setter
     * call on a fresh instance adds only that one key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Nothing in this class adds to this set, so it stays empty unless a caller changes the set
     * returned by getUseObjectMapperForInputSerialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves alias null and the input empty; keys appear only as setters are called.
     */
    public GetIncidentsCountByDateQueryRequest() {
    }

    public GetIncidentsCountByDateQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Every setter below follows one rule: put the argument under its own name, replacing any
     * earlier value for that key but keeping its position; a null is stored as an entry rather
     * than removing the key.
     */
    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }

    /**
     * The caller's list is stored by reference, not copied, so adding to it after this call
     * changes what getInput returns; an empty list stays a value distinct from null.
     */
    public void setIncidentTypes(List<String> incidentTypes) {
        input.put("incidentTypes", incidentTypes);
    }

    /**
     * Elements are IncidentSubType objects, kept apart from the string list under incidentTypes;
     * setting one key never touches the other.
     */
    public void setIncidentSubTypes(List<IncidentSubType> incidentSubTypes) {
        input.put("incidentSubTypes", incidentSubTypes);
    }

    public void setEventTypes(List<String> eventTypes) {
        input.put("eventTypes", eventTypes);
    }

    public void setEventStates(List<String> eventStates) {
        input.put("eventStates", eventStates);
    }

    /**
     * Times are plain strings; no parsing or comparison with endTime happens here, so an endTime
     * earlier than startTime passes through unchanged.
     */
    public void setStartTime(String startTime) {
        input.put("startTime", startTime);
    }

    public void setEndTime(String endTime) {
        input.put("endTime", endTime);
    }

    public void setIncidentIds(List<String> incidentIds) {
        input.put("incidentIds", incidentIds);
    }

    public void setOwners(List<String> owners) {
        input.put("owners", owners);
    }

    public void setSeverities(List<String> severities) {
        input.put("severities", severities);
    }

    public void setPriorities(List<String> priorities) {
        input.put("priorities", priorities);
    }

    /**
     * includeFeedback and excludeFeedback are independent keys; nothing here checks whether the
     * same value appears in both lists.
     */
    public void setIncludeFeedback(List<String> includeFeedback) {
        input.put("includeFeedback", includeFeedback);
    }

    public void setExcludeFeedback(List<String> excludeFeedback) {
        input.put("excludeFeedback", excludeFeedback);
    }

    public void setProjects(List<String> projects) {
        input.put("projects", projects);
    }

    public void setDatasets(List<String> datasets) {
        input.put("datasets", datasets);
    }

    public void setTables(List<String> tables) {
        input.put("tables", tables);
    }

    public void setFullTableIds(List<String> fullTableIds) {
        input.put("fullTableIds", fullTableIds);
    }

    /**
     * Boolean wrapper: null, true and false are three different stored values, and a Builder field
     * left unset yields null rather than false.
     */
    public void setIncludeTimelineEvents(Boolean includeTimelineEvents) {
        input.put("includeTimelineEvents", includeTimelineEvents);
    }

    public void setIncludeAnomalyEvents(Boolean includeAnomalyEvents) {
        input.put("includeAnomalyEvents", includeAnomalyEvents);
    }

    public void setDomainId(String domainId) {
        input.put("domainId", domainId);
    }

    public void setMonitorIds(List<String> monitorIds) {
        input.put("monitorIds", monitorIds);
    }

    public void setRuleId(String ruleId) {
        input.put("ruleId", ruleId);
    }

    /**
     * tagKeyValuePairs and tagKeyValues are separate keys with different element types,
     * TagKeyValuePairInput and TagPair, and both may be set in one request.
     */
    public void setTagKeyValuePairs(List<TagKeyValuePairInput> tagKeyValuePairs) {
        input.put("tagKeyValuePairs", tagKeyValuePairs);
    }

    public void setTagKeyValues(List<TagPair> tagKeyValues) {
        input.put("tagKeyValues", tagKeyValues);
    }

    public void setTagKeys(List<String> tagKeys) {
        input.put("tagKeys", tagKeys);
    }

    /**
     * Stored as given, with no check against maxEventCount, e.g. min 10 with max 5 both reach the
     * input unchanged.
     */
    public void setMinEventCount(Integer minEventCount) {
        input.put("minEventCount", minEventCount);
    }

    public void setMaxEventCount(Integer maxEventCount) {
        input.put("maxEventCount", maxEventCount);
    }

    public void setContainsKeyAsset(Boolean containsKeyAsset) {
        input.put("containsKeyAsset", containsKeyAsset);
    }

    public void setIncludeNormalized(Boolean includeNormalized) {
        input.put("includeNormalized", includeNormalized);
    }

    public void setHasJiraTickets(Boolean hasJiraTickets) {
        input.put("hasJiraTickets", hasJiraTickets);
    }

    public void setHasServicenowIncidents(Boolean hasServicenowIncidents) {
        input.put("hasServicenowIncidents", hasServicenowIncidents);
    }

    public void setHasOpsgenieIncidents(Boolean hasOpsgenieIncidents) {
        input.put("hasOpsgenieIncidents", hasOpsgenieIncidents);
    }

    public void setJobMcons(List<String> jobMcons) {
        input.put("jobMcons", jobMcons);
    }

    public void setAudienceUuids(List<String> audienceUuids) {
        input.put("audienceUuids", audienceUuids);
    }

    /**
     * before, after, first and last are put as given, like every other argument, with no
     * cross-check among them.
     */
    public void setBefore(String before) {
        input.put("before", before);
    }

    public void setAfter(String after) {
        input.put("after", after);
    }

    public void setFirst(Integer first) {
        input.put("first", first);
    }

    public void setLast(Integer last) {
        input.put("last", last);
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
        // Example: new GetIncidentsCountByDateQueryRequest() yields "getIncidentsCountByDate",
        // while the constructor given "x" yields "x".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so changes made through it alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the input map, not the alias or operation name, e.g. {dwId=dw1,
        // incidentTypes=null, ...} for a built request with only dwId set.
        return Objects.toString(input);
    }

    /**
     * Each call returns a fresh Builder with every field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Plain value holder: its setters only assign fields and return this for chaining, and nothing
     * reaches a request until build.
     */
    public static class Builder {

        /**
         * Passed to the request constructor rather than into the input map, so it never appears
         * among the query arguments.
         */
        private String $alias;

        /**
         * All fields start null, and build copies each one whether set or not.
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
        private String before;
        private String after;
        private Integer first;
        private Integer last;

        /**
         * Setting alias again replaces the earlier value; only the last one reaches build.
         */
        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        /**
         * Every chained setter overwrites its field, e.g. setDwId("a").setDwId("b") leaves "b".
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
         * Can be called more than once; each call makes a new request, but a list held by the
         * builder goes to every built request as the same reference.
         */
        public GetIncidentsCountByDateQueryRequest build() {
            GetIncidentsCountByDateQueryRequest obj = new GetIncidentsCountByDateQueryRequest($alias);
            // Replays the request setters in field order, which fixes the key order of the input
            // map and puts all 38 keys in it, with unset ones as null entries.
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
            // Paging values go in last, so they close the map's key sequence.
            obj.setBefore(before);
            obj.setAfter(after);
            obj.setFirst(first);
            obj.setLast(last);
            // The returned request shares no map with the builder, so later builder changes do not
            // affect it, though changes to a list passed in earlier do.
            return obj;
        }
    }
}
