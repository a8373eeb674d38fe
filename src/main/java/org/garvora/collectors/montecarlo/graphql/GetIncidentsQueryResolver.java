/*
 * Declares the getIncidents query as a single resolver method. Its forty parameters match, by name
 * and in the same order, the keys that GetIncidentsQueryRequest.Builder.build() writes into the
 * request's input map.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetIncidentsQueryResolver {

    /**
     * Marked deprecated, so Java compilers warn at each use. It may throw any checked exception,
     * which callers must catch or declare.
     */
    @Deprecated
    IncidentConnection getIncidents(
        String dwId,
        List<String> incidentTypes,
        List<IncidentSubType> incidentSubTypes,
        List<String> eventTypes,
        List<String> eventStates,
        String startTime,
        String endTime,
        List<String> incidentIds,
        List<String> owners,
        List<String> severities,
        List<String> priorities,
        List<String> includeFeedback,
        List<String> excludeFeedback,
        List<String> projects,
        List<String> datasets,
        List<String> tables,
        List<String> fullTableIds,
        Boolean includeTimelineEvents,
        Boolean includeAnomalyEvents,
        String domainId,
        List<String> monitorIds,
        String ruleId,
        List<TagKeyValuePairInput> tagKeyValuePairs,
        List<TagPair> tagKeyValues,
        List<String> tagKeys,
        Integer minEventCount,
        Integer maxEventCount,
        Boolean containsKeyAsset,
        Boolean includeNormalized,
        Boolean hasJiraTickets,
        Boolean hasServicenowIncidents,
        Boolean hasOpsgenieIncidents,
        List<String> jobMcons,
        List<String> audienceUuids,
        Integer offset,
        String before,
        String after,
        Integer first,
        Integer last,
        String orderBy
    ) throws Exception;
}
