/*
 * Declares how the two connection fields of a NotificationAudience are fetched. Each method
 * receives the parent audience plus that field's arguments; the boxed Integer paging values may be
 * null, and any exception may be thrown.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * Data fetcher for GraphQL NotificationAudience type
 */
@SuppressWarnings("unused")
public interface NotificationAudienceResolver {

    NotificationRoutingRuleConnection routingRules(NotificationAudience notificationAudience, String ordering_direction, String ordering_field, String rule_type, Integer first, Integer last) throws Exception;

    AudienceMonitorConnection customMonitors(NotificationAudience notificationAudience, String orderBy, Integer limit, String query, String tag, Integer first, Integer last) throws Exception;

}
