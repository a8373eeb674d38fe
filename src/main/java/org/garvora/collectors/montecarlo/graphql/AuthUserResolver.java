/*
 * Declares one resolver method per connection-valued field of AuthUser; each takes the AuthUser
 * being resolved as source and returns a type ending in Connection. Every method starts with the
 * same source, first, after, before, last and limit parameters, and some add filter or ordering
 * arguments after them. Each carries @NonNull and declares throws Exception, so an implementation
 * may fail with any checked exception and callers must handle it.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Resolver for type {@code AuthUser}.
 */
public interface AuthUserResolver {

	/**
	 * Boxed Integer and String parameters let a caller pass null for any paging or filter argument
	 * it leaves out. This method adds four string filters after the shared ones: deletedBy, uuid,
	 * email and code.
	 */
	@NonNull
	UserConnection userModelDeletedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String deletedBy, String uuid, String email, String code) throws Exception; // userModelDeletedBy
	/**
	 * Takes only the shared paging parameters, with nothing else to filter on.
	 */
	@NonNull
	UserSettingsConnection userSettings(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // userSettings
	/**
	 * orderBy is a plain String, so the interface itself does not restrict which sort keys a
	 * caller may pass.
	 */
	@NonNull
	UserInviteConnection invitees(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy) throws Exception; // invitees
	@NonNull
	EventConnection eventmodelSet(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // eventmodelSet
	/**
	 * The created-by and updated-by variants for the same type share an identical signature and
	 * return type. The method name is the only thing that tells an implementation which relation
	 * to resolve.
	 */
	@NonNull
	EventDetectorFeedbackConnection eventdetectorfeedbackmodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // eventdetectorfeedbackmodelCreatedBy
	@NonNull
	EventDetectorFeedbackConnection eventdetectorfeedbackmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // eventdetectorfeedbackmodelUpdatedBy
	/**
	 * Carries the widest filter set here: orderBy, plus uuid, name, code and search as strings,
	 * and queryResultType typed as CustomSQLTemplateModelQueryResultType rather than a String.
	 */
	@NonNull
	CustomSQLTemplateConnection customsqltemplatemodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy, String uuid, String name, String code, String search, CustomSQLTemplateModelQueryResultType queryResultType) throws Exception; // customsqltemplatemodelCreatedBy
	@NonNull
	CustomSQLTemplateConnection customsqltemplatemodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy, String uuid, String name, String code, String search, CustomSQLTemplateModelQueryResultType queryResultType) throws Exception; // customsqltemplatemodelUpdatedBy
	/**
	 * This method and metricmonitoringmodelSet below both return
	 * ComparisonMonitorResponseConnection with the same parameters, including orderBy, so an
	 * implementation tells them apart only by which method was called.
	 */
	@NonNull
	ComparisonMonitorResponseConnection creator(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy) throws Exception; // creator
	@NonNull
	ComparisonMonitorResponseConnection metricmonitoringmodelSet(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy) throws Exception; // metricmonitoringmodelSet
	@NonNull
	CustomRuleQueryConnection customrulequerymodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // customrulequerymodelCreatedBy
	@NonNull
	CustomRuleQueryConnection customrulequerymodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // customrulequerymodelUpdatedBy
	/**
	 * Three methods in a row return TableMonitorConnection with only the shared paging parameters,
	 * for the deleted-by, created-by and updated-by relations.
	 */
	@NonNull
	TableMonitorConnection tableMonitorsDeletedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // tableMonitorsDeletedBy
	@NonNull
	TableMonitorConnection tablemonitormodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // tablemonitormodelCreatedBy
	@NonNull
	TableMonitorConnection tablemonitormodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // tablemonitormodelUpdatedBy
	/**
	 * Adds a single search string after the paging parameters, and catalogObjectMetadata below has
	 * the same shape.
	 */
	@NonNull
	ObjectPropertyConnection objectProperties(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String search) throws Exception; // objectProperties
	@NonNull
	CatalogObjectMetadataConnection catalogObjectMetadata(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String search) throws Exception; // catalogObjectMetadata
	@NonNull
	ResourceConnection resources(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // resources
	/**
	 * Takes paging plus orderBy, like invitees and the comparison monitor methods.
	 */
	@NonNull
	MonteCarloConfigTemplateConnection monteCarloConfigTemplates(AuthUser source, Integer first, String after, String before, Integer last, Integer limit, String orderBy) throws Exception; // monteCarloConfigTemplates
	@NonNull
	DomainRestrictionConnection domainCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // domainCreatedBy
	@NonNull
	AlationIntegrationConnection alationintegrationmodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // alationintegrationmodelCreatedBy
	@NonNull
	AlationIntegrationConnection alationintegrationmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // alationintegrationmodelUpdatedBy
	/**
	 * customUsers, unifiedUsers and lastUpdatedUnifiedUsers take only the shared paging
	 * parameters, and the last two share UnifiedUserConnection as their return type.
	 */
	@NonNull
	CustomUserConnection customUsers(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // customUsers
	@NonNull
	UnifiedUserConnection unifiedUsers(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // unifiedUsers
	@NonNull
	UnifiedUserConnection lastUpdatedUnifiedUsers(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // lastUpdatedUnifiedUsers
	/**
	 * Collection preferences and data products below each come as created-by, last-updated-by and
	 * deleted-by triples. Each triple returns its own connection type and takes paging only.
	 */
	@NonNull
	CollectionBlockConnection collectionPreferenceCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // collectionPreferenceCreatedBy
	@NonNull
	CollectionBlockConnection collectionPreferenceLastUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // collectionPreferenceLastUpdatedBy
	@NonNull
	CollectionBlockConnection collectionPreferenceDeletedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // collectionPreferenceDeletedBy
	@NonNull
	DataProductConnection dataProductCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataProductCreatedBy
	@NonNull
	DataProductConnection dataProductLastUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataProductLastUpdatedBy
	@NonNull
	DataProductConnection dataProductDeletedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataProductDeletedBy
	/**
	 * Paired with collibraintegrationmodelUpdatedBy below; both return
	 * CollibraIntegrationConnection with identical paging-only parameters.
	 */
	@NonNull
	CollibraIntegrationConnection collibraIntegrationCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // collibraIntegrationCreatedBy
	@NonNull
	CollibraIntegrationConnection collibraintegrationmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // collibraintegrationmodelUpdatedBy
	/**
	 * The data explorer dashboards, comparison dashboards and widgets each have a created-by and
	 * updated-by pair, six methods in all. None of them takes filters beyond paging.
	 */
	@NonNull
	DataExplorerDashboardTypeConnection dataexplorerdashboardmodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorerdashboardmodelCreatedBy
	@NonNull
	DataExplorerDashboardTypeConnection dataexplorerdashboardmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorerdashboardmodelUpdatedBy
	@NonNull
	DataExplorerComparisonDashboardTypeConnection dataexplorercomparisondashboardmodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorercomparisondashboardmodelCreatedBy
	@NonNull
	DataExplorerComparisonDashboardTypeConnection dataexplorercomparisondashboardmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorercomparisondashboardmodelUpdatedBy
	@NonNull
	DataExplorerWidgetTypeConnection dataexplorerwidgetmodelCreatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorerwidgetmodelCreatedBy
	@NonNull
	DataExplorerWidgetTypeConnection dataexplorerwidgetmodelUpdatedBy(AuthUser source, Integer first, String after, String before, Integer last, Integer limit) throws Exception; // dataexplorerwidgetmodelUpdatedBy
}
