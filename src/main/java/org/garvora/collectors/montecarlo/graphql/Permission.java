/*
 * Fixed set of permission values, each bound to the string used for it in GraphQL. For every
 * constant that string is spelled the same as the constant, so toString() and name() give equal
 * text. The constants sit in groups by area (catalog, dashboards, data exports, data products,
 * GraphQL, incidents, monitors, performance, pipelines, products, settings, users). Declaration
 * order sets each constant's ordinal and its compareTo result. Inserting a constant mid-list
 * shifts the ordinals of all later ones. Code that saves or compares ordinals would then see
 * different numbers.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum Permission {

    
    /**
     * Each constant passes its GraphQL spelling to the private constructor, which stores it in
     * graphqlName for toString().
     */
    CatalogAccess("CatalogAccess"),
    
    CatalogEdit("CatalogEdit"),
    
    DashboardAccess("DashboardAccess"),
    
    DashboardEdit("DashboardEdit"),
    
    DashboardEditTheirOwn("DashboardEditTheirOwn"),
    
    DataExportsAccess("DataExportsAccess"),
    
    DataproductsAccess("DataproductsAccess"),
    
    DataproductsEdit("DataproductsEdit"),
    
    DataproductsEditAll("DataproductsEditAll"),
    
    DataproductsEditTheirOwn("DataproductsEditTheirOwn"),
    
    GraphqlMutate("GraphqlMutate"),
    
    GraphqlQuery("GraphqlQuery"),
    
    IncidentsAccess("IncidentsAccess"),
    
    IncidentsEdit("IncidentsEdit"),
    
    IncidentsUpdateStatus("IncidentsUpdateStatus"),
    
    MonitorsAccess("MonitorsAccess"),
    
    MonitorsAggregates("MonitorsAggregates"),
    
    MonitorsEdit("MonitorsEdit"),
    
    PerformanceAccess("PerformanceAccess"),
    
    PipelinesAccess("PipelinesAccess"),
    
    PipelinesEdit("PipelinesEdit"),
    
    ProductsAccess("ProductsAccess"),
    
    ProductsDiscoveryAccess("ProductsDiscoveryAccess"),
    
    ProductsObservabilityAccess("ProductsObservabilityAccess"),
    
    ProductsSamplingAccess("ProductsSamplingAccess"),
    
    SettingsAccess("SettingsAccess"),
    
    SettingsEdit("SettingsEdit"),
    
    SettingsApiAccess("SettingsApiAccess"),
    
    SettingsApiEdit("SettingsApiEdit"),
    
    SettingsApiTokensManage("SettingsApiTokensManage"),
    
    SettingsBillingAccess("SettingsBillingAccess"),
    
    SettingsCollectionPreferencesEdit("SettingsCollectionPreferencesEdit"),
    
    SettingsCollectionPreferencesList("SettingsCollectionPreferencesList"),
    
    SettingsCollectionPreferencesUpgrade("SettingsCollectionPreferencesUpgrade"),
    
    SettingsDomainsAccess("SettingsDomainsAccess"),
    
    SettingsDomainsEdit("SettingsDomainsEdit"),
    
    SettingsDomainsList("SettingsDomainsList"),
    
    SettingsDomainsViewDetail("SettingsDomainsViewDetail"),
    
    SettingsIntegrationsAccess("SettingsIntegrationsAccess"),
    
    SettingsIntegrationsEdit("SettingsIntegrationsEdit"),
    
    SettingsMutedDataAccess("SettingsMutedDataAccess"),
    
    SettingsMutedDataEdit("SettingsMutedDataEdit"),
    
    SettingsNotificationsAccess("SettingsNotificationsAccess"),
    
    SettingsNotificationsEdit("SettingsNotificationsEdit"),
    
    SettingsPiiFiltersEdit("SettingsPiiFiltersEdit"),
    
    SettingsPiiFiltersList("SettingsPiiFiltersList"),
    
    SettingsPiiFiltersViewMetrics("SettingsPiiFiltersViewMetrics"),
    
    SettingsSecretsAccess("SettingsSecretsAccess"),
    
    SettingsSecretsEdit("SettingsSecretsEdit"),
    
    SettingsSecretsValuesAccess("SettingsSecretsValuesAccess"),
    
    SettingsUsageAccess("SettingsUsageAccess"),
    
    SettingsUsageEdit("SettingsUsageEdit"),
    
    SettingsUserSubscribeWeeklyDigest("SettingsUserSubscribeWeeklyDigest"),
    
    SettingsUsersAccess("SettingsUsersAccess"),
    
    SettingsUsersEdit("SettingsUsersEdit"),
    
    SettingsUsersEditAuthProvisioning("SettingsUsersEditAuthProvisioning"),
    
    SettingsUsersEditSso("SettingsUsersEditSso"),
    
    SettingsUsersManageDomainsManagers("SettingsUsersManageDomainsManagers"),
    
    SettingsUsersManageOwners("SettingsUsersManageOwners"),
    
    /**
     * The semicolon closes the constant list; a new constant added after it would not compile, so
     * new entries go before it with commas.
     */
    UsersList("UsersList");

    /**
     * Final and set once per constant, so the text a constant prints cannot change at runtime.
     */
    private final String graphqlName;

    Permission(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the GraphQL spelling instead of the default name(); string concatenation and logging
     * therefore print this stored value.
     */
    @Override
    public String toString() {
        return this.graphqlName;
    }
}
