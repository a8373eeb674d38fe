/*
 * Declares resolvers for an Incident's paginated connection fields. Each receives the parent
 * Incident as root plus offset and before/after/first/last paging arguments, and events also takes
 * the filter arguments held by IncidentEventsParametrizedInput.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface IncidentResolver {

    @NonNull
    IncidentConnection mergedAlerts(Incident root, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

    EventConnection events(Incident root, String eventType, String eventState, Boolean includeTimelineEvents, Boolean includeAnomalyEvents, Boolean descOrder, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

    @NonNull
    EventConnection originalEvents(Incident root, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

    @NonNull
    SlackMessageDetailsConnection slackMsgDetails(Incident root, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

    @NonNull
    SlackMessageDetailsConnection originalSlackMsgDetails(Incident root, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

}
