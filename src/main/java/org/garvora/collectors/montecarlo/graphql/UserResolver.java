/*
 * Declares the resolvers for the list-valued fields of the User GraphQL type: each method receives
 * the parent User and returns one page of related records as a Connection. Every method takes the
 * same window arguments, first with after to page forward and last with before to page backward,
 * plus an offset, and some also take filter arguments. The methods share no state and need no call
 * order, so each field resolves on its own. Every result is marked @NonNull, and each method
 * declares Exception, so an implementation may throw any checked exception out of field
 * resolution.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Resolver GraphQL API for User
 */
public interface UserResolver {

    /**
     * Besides the window it takes search, createdBy, type and category strings; no other resolver
     * here takes type, category or createdBy.
     */
    @NonNull
    UserConnection userModelDeletedBy(User user, Integer first, String after, String before, Integer last, Integer offset,
                                      String search, String createdBy, String type, String category) throws Exception;

    /**
     * Window only, with no filter arguments.
     */
    @NonNull
    UserSettingsConnection userSettings(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Adds one search string; creator, metricmonitoringmodelSet, objectProperties,
     * catalogObjectMetadata and monteCarloConfigTemplates share this window-plus-search shape.
     */
    @NonNull
    UserInviteConnection invitees(User user, Integer first, String after, String before, Integer last, Integer offset,
                                  String search) throws Exception;

    /**
     * Window only; no other method here returns EventConnection.
     */
    @NonNull
    EventConnection eventmodelSet(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Shares its return type and exact parameters with eventdetectorfeedbackmodelUpdatedBy, so
     * only the method chosen tells the two lists apart.
     */
    @NonNull
    EventDetectorFeedbackConnection eventdetectorfeedbackmodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Mirror of eventdetectorfeedbackmodelCreatedBy.
     */
    @NonNull
    EventDetectorFeedbackConnection eventdetectorfeedbackmodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Has the widest filter set in this interface: search, name, description, tag, sql and a
     * CustomSQLTemplateModelQueryResultType.
     */
    @NonNull
    CustomSQLTemplateConnection customsqltemplatemodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset, String search, String name, String description, String tag, String sql, CustomSQLTemplateModelQueryResultType resultType) throws Exception;

    /**
     * Same parameters and return type as customsqltemplatemodelCreatedBy.
     */
    @NonNull
    CustomSQLTemplateConnection customsqltemplatemodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset, String search, String name, String description, String tag, String sql, CustomSQLTemplateModelQueryResultType resultType) throws Exception;

    /**
     * Returns the same connection type as metricmonitoringmodelSet and takes identical arguments.
     */
    @NonNull
    ComparisonMonitorResponseConnection creator(User user, Integer first, String after, String before, Integer last, Integer offset,
                                                String search) throws Exception;

    /**
     * Same signature as creator apart from the name.
     */
    @NonNull
    ComparisonMonitorResponseConnection metricmonitoringmodelSet(User user, Integer first, String after, String before, Integer last, Integer offset,
                                                                 String search) throws Exception;

    /**
     * Window only; paired with customrulequerymodelUpdatedBy.
     */
    @NonNull
    CustomRuleQueryConnection customrulequerymodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    /**
     * Mirror of customrulequerymodelCreatedBy.
     */
    @NonNull
    CustomRuleQueryConnection customrulequerymodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    /**
     * First of three TableMonitorConnection resolvers, all window-only with identical parameters.
     */
    @NonNull
    TableMonitorConnection tableMonitorsDeletedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    @NonNull
    TableMonitorConnection tablemonitormodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Third TableMonitorConnection resolver, differing from the other two only by name.
     */
    @NonNull
    TableMonitorConnection tablemonitormodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Window plus search.
     */
    @NonNull
    ObjectPropertyConnection objectProperties(User user, Integer first, String after, String before, Integer last, Integer offset,
                                              String search) throws Exception;

    @NonNull
    CatalogObjectMetadataConnection catalogObjectMetadata(User user, Integer first, String after, String before, Integer last, Integer offset,
                                                          String search) throws Exception;

    /**
     * Window only.
     */
    @NonNull
    ResourceConnection resources(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    @NonNull
    MonteCarloConfigTemplateConnection monteCarloConfigTemplates(User user, Integer first, String after, String before, Integer last, Integer offset,
                                                                 String search) throws Exception;

    /**
     * Window only; it has no UpdatedBy counterpart in this interface.
     */
    @NonNull
    DomainRestrictionConnection domainCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Window only; paired with alationintegrationmodelUpdatedBy under the same return type.
     */
    @NonNull
    AlationIntegrationConnection alationintegrationmodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    @NonNull
    AlationIntegrationConnection alationintegrationmodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Window only.
     */
    @NonNull
    CustomUserConnection customUsers(User user, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    /**
     * Shares UnifiedUserConnection and its parameters with lastUpdatedUnifiedUsers.
     */
    @NonNull
    UnifiedUserConnection unifiedUsers(User user, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    @NonNull
    UnifiedUserConnection lastUpdatedUnifiedUsers(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * First of three CollectionBlockConnection resolvers, for created, last updated and deleted,
     * with identical window-only parameters.
     */
    @NonNull
    CollectionBlockConnection collectionPreferenceCreatedBy(User user, Integer first, String after, String before, Integer last,
                                                            Integer offset) throws Exception;

    @NonNull
    CollectionBlockConnection collectionPreferenceLastUpdatedBy(User user, Integer first, String after, String before, Integer last,
                                                                Integer offset) throws Exception;

    @NonNull
    CollectionBlockConnection collectionPreferenceDeletedBy(User user, Integer first, String after, String before, Integer last,
                                                            Integer offset) throws Exception;

    /**
     * Paginated list of data products created by a user
     */
    @NonNull
    DataProductConnection dataProductCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of data products last updated by a user
     */
    @NonNull
    DataProductConnection dataProductLastUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of data products deleted by a user
     */
    @NonNull
    DataProductConnection dataProductDeletedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paired with collibraintegrationmodelUpdatedBy; the two names use different casing, so each
     * must be called exactly as declared.
     */
    @NonNull
    CollibraIntegrationConnection collibraIntegrationCreatedBy(User user, Integer first, String after, String before, Integer last,
                                                               Integer offset) throws Exception;

    @NonNull
    CollibraIntegrationConnection collibraintegrationmodelUpdatedBy(User user, Integer first, String after, String before, Integer last,
                                                                    Integer offset) throws Exception;

    /**
     * Paginated list of Data Explorer dashboards created by the user
     */
    @NonNull
    DataExplorerDashboardTypeConnection dataexplorerdashboardmodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of Data Explorer dashboards last updated by the user
     */
    @NonNull
    DataExplorerDashboardTypeConnection dataexplorerdashboardmodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of Data Explorer Comparison dashboards created by the user
     */
    @NonNull
    DataExplorerComparisonDashboardTypeConnection dataexplorercomparisondashboardmodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of Data Explorer Comparison dashboards updated by the user
     */
    @NonNull
    DataExplorerComparisonDashboardTypeConnection dataexplorercomparisondashboardmodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of Data Explorer widgets created by the user
     */
    @NonNull
    DataExplorerWidgetTypeConnection dataexplorerwidgetmodelCreatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;

    /**
     * Paginated list of Data Explorer widgets updated by the user
     */
    @NonNull
    DataExplorerWidgetTypeConnection dataexplorerwidgetmodelUpdatedBy(User user, Integer first, String after, String before, Integer last, Integer offset)
            throws Exception;
}
