/*
 * Declares a resolver contract with one deprecated method that produces an
 * IncidentsCountByDateConnection from incident filters and paging values.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetIncidentsCountByDateQueryResolver {

    /**
     * Get incident count by date
     */
    @Deprecated
    IncidentsCountByDateConnection getIncidentsCountByDate(String dwId, List<String> incidentTypes, List<IncidentSubType> incidentSubTypes, List<String> eventTypes, List<String> eventStates, String startTime, String endTime, List<String> incidentIds, List<String> owners, List<String> severities, List<String> priorities, List<String> includeFeedback, List<String> excludeFeedback, List<String> projects, List<String> datasets, List<String> tables, List<String> fullTableIds, Boolean includeTimelineEvents, Boolean includeAnomalyEvents, String domainId, List<String> monitorIds, String ruleId, List<TagKeyValuePairInput> tagKeyValuePairs, List<TagPair> tagKeyValues, List<String> tagKeys, Integer minEventCount, Integer maxEventCount, Boolean containsKeyAsset, Boolean includeNormalized, Boolean hasJiraTickets, Boolean hasServicenowIncidents, Boolean hasOpsgenieIncidents, List<String> jobMcons, List<String> audienceUuids, String before, String after, Integer first, Integer last) throws Exception;

}
