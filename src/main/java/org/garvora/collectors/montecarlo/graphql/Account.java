/*
 * Holds one account record as a mutable, serializable bean. It can be filled three ways: the
 * all-arguments constructor, the no-argument constructor plus setters, or the nested Builder,
 * whose build passes its collected values straight to that constructor. Getters and setters read
 * and write the fields directly, with no validation and no copying, so any list or Date handed in
 * stays shared with the caller. toString renders the populated fields through
 * GraphQLRequestSerializer.getEntry as a braces-wrapped, comma-separated text. It skips null
 * fields but always writes the two primitive booleans.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.NonNull;

/**
 * Pure data holder: it does nothing beyond field access, building and formatting. Serializable
 * lets Java serialization write an instance, which succeeds only if every non-null value reachable
 * from the fields is itself serializable.
 */
public class Account implements Serializable {
    /**
     * Fixed stream version id that Java serialization compares on read; changing it makes
     * previously serialized accounts fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marked required, but the constructor and setId shown here assign without any check, so
     * callers must supply a value themselves; toString still tests it for null.
     */
    @NonNull
    private String id;

    /**
     * Required like id and also a plain String; nothing here parses or checks its format.
     */
    @NonNull
    private String uuid;

    /**
     * Optional; toString leaves it out entirely when null.
     */
    private String name;

    /**
     * Kept as a raw String rather than a date type, unlike pendingDeletion, so nothing here parses
     * or orders it.
     */
    @NonNull
    private String createdOn;

    private String config;

    /**
     * Primitive, so it defaults to false and can never be absent; toString always prints it.
     */
    private boolean allowNonSsoLogin;

    private String dataShare;

    /**
     * Primitive like allowNonSsoLogin; its accessors are getIsDeleted and setIsDeleted, keeping
     * the "is" inside the name.
     */
    private boolean isDeleted;

    /**
     * A Date is mutable and is stored by reference, so a caller that later changes its own Date
     * object changes this account's value too.
     */
    private java.util.Date pendingDeletion;

    /**
     * Required list, stored as the exact list object passed in; adding to or removing from that
     * list elsewhere is visible through this account.
     */
    @NonNull
    private java.util.List<DataCollector> dataCollectors;

    @NonNull
    private java.util.List<Warehouse> warehouses;

    /**
     * Holds BiContainer entries; its accessors are getBi and setBi.
     */
    @NonNull
    private java.util.List<BiContainer> bi;

    @NonNull
    private java.util.List<EtlContainer> etlContainers;

    @NonNull
    private java.util.List<Connection> connections;

    @NonNull
    private java.util.List<SlackCredentials> slackCredentials;

    @NonNull
    private java.util.List<SlackCredentialsV2> slackCredentialsV2;

    @NonNull
    private java.util.List<OpsgenieIntegrationOutput> opsgenieIntegrations;

    /**
     * Optional list, unlike the required lists above; null and empty are distinct states here, and
     * toString prints an empty list but omits a null one.
     */
    private java.util.List<EntitlementTypes> entitlements;

    private SamlIdentityProvider identityProvider;

    private java.util.List<TableauAccount> tableauAccounts;

    private java.util.List<String> activeCollectionRegions;

    private java.util.List<InternalNotifications> internalNotifications;

    /**
     * Boxed Boolean, so it has a third state, null, meaning not provided; unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean canGenerateDataCollectorTemplate;

    private java.util.List<AccountEntitlementLimit> entitlementsLimits;

    private MonitorLimits monitorLimits;

    private StatementOption statementOption;

    private java.util.List<String> statementEmails;

    private UsageAlertConfigOutput usageAlertConfig;

    /**
     * Leaves every reference field null and both primitive flags false; the setters are then the
     * only way to fill it.
     */
    public Account() {
    }

    /**
     * Parameter order must match the argument order in Builder.build exactly. The first five
     * parameters are all String, so swapping two of them, say name and config, still compiles and
     * silently stores each value in the other field.
     */
    public Account(String id, String uuid, String name, String createdOn, String config, boolean allowNonSsoLogin,
            String dataShare, boolean isDeleted, Date pendingDeletion, List<DataCollector> dataCollectors,
            List<Warehouse> warehouses, List<BiContainer> bi, List<EtlContainer> etlContainers,
            List<Connection> connections, List<SlackCredentials> slackCredentials,
            List<SlackCredentialsV2> slackCredentialsV2, List<OpsgenieIntegrationOutput> opsgenieIntegrations,
            List<EntitlementTypes> entitlements, SamlIdentityProvider identityProvider,
            List<TableauAccount> tableauAccounts, List<String> activeCollectionRegions,
            List<InternalNotifications> internalNotifications, Boolean canGenerateDataCollectorTemplate,
            List<AccountEntitlementLimit> entitlementsLimits, MonitorLimits monitorLimits,
            StatementOption statementOption, List<String> statementEmails, UsageAlertConfigOutput usageAlertConfig) {
        // Every argument is assigned as given: no null check, no defensive copy, no trimming.
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.createdOn = createdOn;
        this.config = config;
        this.allowNonSsoLogin = allowNonSsoLogin;
        this.dataShare = dataShare;
        this.isDeleted = isDeleted;
        this.pendingDeletion = pendingDeletion;
        // Lists from here on are kept by reference, so the caller and this account share the same
        // list objects.
        this.dataCollectors = dataCollectors;
        this.warehouses = warehouses;
        this.bi = bi;
        this.etlContainers = etlContainers;
        this.connections = connections;
        this.slackCredentials = slackCredentials;
        this.slackCredentialsV2 = slackCredentialsV2;
        this.opsgenieIntegrations = opsgenieIntegrations;
        this.entitlements = entitlements;
        this.identityProvider = identityProvider;
        this.tableauAccounts = tableauAccounts;
        this.activeCollectionRegions = activeCollectionRegions;
        this.internalNotifications = internalNotifications;
        this.canGenerateDataCollectorTemplate = canGenerateDataCollectorTemplate;
        this.entitlementsLimits = entitlementsLimits;
        this.monitorLimits = monitorLimits;
        this.statementOption = statementOption;
        this.statementEmails = statementEmails;
        this.usageAlertConfig = usageAlertConfig;
    }

    /**
     * Getters return the stored references themselves, so changing a returned list changes this
     * account.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Returns the primitive value, false when it was never set.
     */
    public boolean getAllowNonSsoLogin() {
        return allowNonSsoLogin;
    }

    public void setAllowNonSsoLogin(boolean allowNonSsoLogin) {
        this.allowNonSsoLogin = allowNonSsoLogin;
    }

    public String getDataShare() {
        return dataShare;
    }

    public void setDataShare(String dataShare) {
        this.dataShare = dataShare;
    }

    /**
     * Returns the primitive flag; there is no null state to handle.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Returns the same Date instance that is stored, not a copy, so changing it alters this
     * account.
     */
    public Date getPendingDeletion() {
        return pendingDeletion;
    }

    public void setPendingDeletion(Date pendingDeletion) {
        this.pendingDeletion = pendingDeletion;
    }

    /**
     * May return null when this field was never set or was set to null, despite the required
     * marking.
     */
    public List<DataCollector> getDataCollectors() {
        return dataCollectors;
    }

    public void setDataCollectors(List<DataCollector> dataCollectors) {
        this.dataCollectors = dataCollectors;
    }

    public List<Warehouse> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<Warehouse> warehouses) {
        this.warehouses = warehouses;
    }

    public List<BiContainer> getBi() {
        return bi;
    }

    public void setBi(List<BiContainer> bi) {
        this.bi = bi;
    }

    public List<EtlContainer> getEtlContainers() {
        return etlContainers;
    }

    public void setEtlContainers(List<EtlContainer> etlContainers) {
        this.etlContainers = etlContainers;
    }

    public List<Connection> getConnections() {
        return connections;
    }

    public void setConnections(List<Connection> connections) {
        this.connections = connections;
    }

    public List<SlackCredentials> getSlackCredentials() {
        return slackCredentials;
    }

    public void setSlackCredentials(List<SlackCredentials> slackCredentials) {
        this.slackCredentials = slackCredentials;
    }

    public List<SlackCredentialsV2> getSlackCredentialsV2() {
        return slackCredentialsV2;
    }

    public void setSlackCredentialsV2(List<SlackCredentialsV2> slackCredentialsV2) {
        this.slackCredentialsV2 = slackCredentialsV2;
    }

    public List<OpsgenieIntegrationOutput> getOpsgenieIntegrations() {
        return opsgenieIntegrations;
    }

    public void setOpsgenieIntegrations(List<OpsgenieIntegrationOutput> opsgenieIntegrations) {
        this.opsgenieIntegrations = opsgenieIntegrations;
    }

    public List<EntitlementTypes> getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(List<EntitlementTypes> entitlements) {
        this.entitlements = entitlements;
    }

    public SamlIdentityProvider getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(SamlIdentityProvider identityProvider) {
        this.identityProvider = identityProvider;
    }

    public List<TableauAccount> getTableauAccounts() {
        return tableauAccounts;
    }

    public void setTableauAccounts(List<TableauAccount> tableauAccounts) {
        this.tableauAccounts = tableauAccounts;
    }

    public List<String> getActiveCollectionRegions() {
        return activeCollectionRegions;
    }

    public void setActiveCollectionRegions(List<String> activeCollectionRegions) {
        this.activeCollectionRegions = activeCollectionRegions;
    }

    public List<InternalNotifications> getInternalNotifications() {
        return internalNotifications;
    }

    public void setInternalNotifications(List<InternalNotifications> internalNotifications) {
        this.internalNotifications = internalNotifications;
    }

    /**
     * May return null; assign it to a Boolean, or null-check it, before treating it as a boolean.
     */
    public Boolean getCanGenerateDataCollectorTemplate() {
        return canGenerateDataCollectorTemplate;
    }

    public void setCanGenerateDataCollectorTemplate(Boolean canGenerateDataCollectorTemplate) {
        this.canGenerateDataCollectorTemplate = canGenerateDataCollectorTemplate;
    }

    public List<AccountEntitlementLimit> getEntitlementsLimits() {
        return entitlementsLimits;
    }

    public void setEntitlementsLimits(List<AccountEntitlementLimit> entitlementsLimits) {
        this.entitlementsLimits = entitlementsLimits;
    }

    public MonitorLimits getMonitorLimits() {
        return monitorLimits;
    }

    public void setMonitorLimits(MonitorLimits monitorLimits) {
        this.monitorLimits = monitorLimits;
    }

    public StatementOption getStatementOption() {
        return statementOption;
    }

    public void setStatementOption(StatementOption statementOption) {
        this.statementOption = statementOption;
    }

    public List<String> getStatementEmails() {
        return statementEmails;
    }

    public void setStatementEmails(List<String> statementEmails) {
        this.statementEmails = statementEmails;
    }

    public UsageAlertConfigOutput getUsageAlertConfig() {
        return usageAlertConfig;
    }

    public void setUsageAlertConfig(UsageAlertConfigOutput usageAlertConfig) {
        this.usageAlertConfig = usageAlertConfig;
    }

    /**
     * Builds a readable one-line text of the account. Reference fields appear only when non-null,
     * while the two primitive booleans are always written.
     */
    @Override
    public String toString() {
        // Joins entries with ", " between them and wraps the result in "{ " and " }". For example,
        // if only id is set, the output is "{ id: <entry>, allowNonSsoLogin: <entry>, isDeleted:
        // <entry> }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        // Null fields are skipped entirely rather than printed as null, so the absence of a key
        // means the field was null.
        if (null != this.id) {
            joiner.add("id: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.id));
        }
        if (null != this.uuid) {
            joiner.add("uuid: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.uuid));
        }
        if (null != this.name) {
            joiner.add("name: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.name));
        }
        if (null != this.createdOn) {
            joiner.add("createdOn: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.createdOn));
        }
        if (null != this.config) {
            joiner.add("config: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.config));
        }
        // No null check, because a primitive always has a value; this entry and isDeleted
        // guarantee the joiner is never empty.
        joiner.add("allowNonSsoLogin: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.allowNonSsoLogin));
        if (null != this.dataShare) {
            joiner.add("dataShare: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.dataShare));
        }
        // Also unconditional. The entry order follows these statements, which match the field
        // declaration order, with isDeleted placed between dataShare and pendingDeletion.
        joiner.add("isDeleted: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.isDeleted));
        if (null != this.pendingDeletion) {
            joiner.add("pendingDeletion: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.pendingDeletion));
        }
        if (null != this.dataCollectors) {
            // The whole list goes to getEntry, which formats the collection as one value; an empty
            // list still produces an entry.
            joiner.add("dataCollectors: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.dataCollectors));
        }
        if (null != this.warehouses) {
            joiner.add("warehouses: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.warehouses));
        }
        if (null != this.bi) {
            joiner.add("bi: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.bi));
        }
        if (null != this.etlContainers) {
            joiner.add("etlContainers: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.etlContainers));
        }
        if (null != this.connections) {
            joiner.add("connections: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.connections));
        }
        if (null != this.slackCredentials) {
            joiner.add("slackCredentials: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.slackCredentials));
        }
        if (null != this.slackCredentialsV2) {
            joiner.add("slackCredentialsV2: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.slackCredentialsV2));
        }
        if (null != this.opsgenieIntegrations) {
            joiner.add("opsgenieIntegrations: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.opsgenieIntegrations));
        }
        if (null != this.entitlements) {
            joiner.add("entitlements: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.entitlements));
        }
        if (null != this.identityProvider) {
            joiner.add("identityProvider: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.identityProvider));
        }
        if (null != this.tableauAccounts) {
            joiner.add("tableauAccounts: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.tableauAccounts));
        }
        if (null != this.activeCollectionRegions) {
            joiner.add("activeCollectionRegions: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.activeCollectionRegions));
        }
        if (null != this.internalNotifications) {
            joiner.add("internalNotifications: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.internalNotifications));
        }
        // Printed only when non-null, unlike the two primitive booleans; a stored false is still
        // printed.
        if (null != this.canGenerateDataCollectorTemplate) {
            joiner.add("canGenerateDataCollectorTemplate: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.canGenerateDataCollectorTemplate));
        }
        if (null != this.entitlementsLimits) {
            joiner.add("entitlementsLimits: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.entitlementsLimits));
        }
        if (null != this.monitorLimits) {
            joiner.add("monitorLimits: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.monitorLimits));
        }
        if (null != this.statementOption) {
            joiner.add("statementOption: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.statementOption));
        }
        if (null != this.statementEmails) {
            joiner.add("statementEmails: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.statementEmails));
        }
        if (null != this.usageAlertConfig) {
            joiner.add("usageAlertConfig: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.usageAlertConfig));
        }
        // The result contains at least the two boolean entries, plus one entry per non-null
        // reference field.
        return joiner.toString();
    }

    /**
     * Each call returns a fresh Builder, so separate builders never share their collected values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors every field of Account with the same defaults: null references and false primitives.
     * Values sit here until build copies the references into a new Account.
     */
    public static class Builder {
        /**
         * Unset fields stay null in the built Account, including the ones marked required on
         * Account.
         */
        private String id;
        private String uuid;
        private String name;
        private String createdOn;
        private String config;
        private boolean allowNonSsoLogin;
        private String dataShare;
        private boolean isDeleted;
        private Date pendingDeletion;
        private List<DataCollector> dataCollectors;
        private List<Warehouse> warehouses;
        private List<BiContainer> bi;
        private List<EtlContainer> etlContainers;
        private List<Connection> connections;
        private List<SlackCredentials> slackCredentials;
        private List<SlackCredentialsV2> slackCredentialsV2;
        private List<OpsgenieIntegrationOutput> opsgenieIntegrations;
        private List<EntitlementTypes> entitlements;
        private SamlIdentityProvider identityProvider;
        private List<TableauAccount> tableauAccounts;
        private List<String> activeCollectionRegions;
        private List<InternalNotifications> internalNotifications;
        private Boolean canGenerateDataCollectorTemplate;
        private List<AccountEntitlementLimit> entitlementsLimits;
        private MonitorLimits monitorLimits;
        private StatementOption statementOption;
        private List<String> statementEmails;
        private UsageAlertConfigOutput usageAlertConfig;

        /**
         * Each setter stores the value and returns this same builder, so calls can chain and end
         * in build().
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        public Builder setConfig(String config) {
            this.config = config;
            return this;
        }

        /**
         * If this setter is never called, the built account gets false.
         */
        public Builder setAllowNonSsoLogin(boolean allowNonSsoLogin) {
            this.allowNonSsoLogin = allowNonSsoLogin;
            return this;
        }

        public Builder setDataShare(String dataShare) {
            this.dataShare = dataShare;
            return this;
        }

        /**
         * Same defaulting as allowNonSsoLogin: omitting the call yields false.
         */
        public Builder setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder setPendingDeletion(Date pendingDeletion) {
            this.pendingDeletion = pendingDeletion;
            return this;
        }

        /**
         * Stores the list reference itself; the Account built later will hold this same list
         * object.
         */
        public Builder setDataCollectors(List<DataCollector> dataCollectors) {
            this.dataCollectors = dataCollectors;
            return this;
        }

        public Builder setWarehouses(List<Warehouse> warehouses) {
            this.warehouses = warehouses;
            return this;
        }

        public Builder setBi(List<BiContainer> bi) {
            this.bi = bi;
            return this;
        }

        public Builder setEtlContainers(List<EtlContainer> etlContainers) {
            this.etlContainers = etlContainers;
            return this;
        }

        public Builder setConnections(List<Connection> connections) {
            this.connections = connections;
            return this;
        }

        public Builder setSlackCredentials(List<SlackCredentials> slackCredentials) {
            this.slackCredentials = slackCredentials;
            return this;
        }

        public Builder setSlackCredentialsV2(List<SlackCredentialsV2> slackCredentialsV2) {
            this.slackCredentialsV2 = slackCredentialsV2;
            return this;
        }

        public Builder setOpsgenieIntegrations(List<OpsgenieIntegrationOutput> opsgenieIntegrations) {
            this.opsgenieIntegrations = opsgenieIntegrations;
            return this;
        }

        public Builder setEntitlements(List<EntitlementTypes> entitlements) {
            this.entitlements = entitlements;
            return this;
        }

        public Builder setIdentityProvider(SamlIdentityProvider identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public Builder setTableauAccounts(List<TableauAccount> tableauAccounts) {
            this.tableauAccounts = tableauAccounts;
            return this;
        }

        public Builder setActiveCollectionRegions(List<String> activeCollectionRegions) {
            this.activeCollectionRegions = activeCollectionRegions;
            return this;
        }

        public Builder setInternalNotifications(List<InternalNotifications> internalNotifications) {
            this.internalNotifications = internalNotifications;
            return this;
        }

        /**
         * Passing null here, or never calling it, leaves the boxed flag null in the built account.
         */
        public Builder setCanGenerateDataCollectorTemplate(Boolean canGenerateDataCollectorTemplate) {
            this.canGenerateDataCollectorTemplate = canGenerateDataCollectorTemplate;
            return this;
        }

        public Builder setEntitlementsLimits(List<AccountEntitlementLimit> entitlementsLimits) {
            this.entitlementsLimits = entitlementsLimits;
            return this;
        }

        public Builder setMonitorLimits(MonitorLimits monitorLimits) {
            this.monitorLimits = monitorLimits;
            return this;
        }

        public Builder setStatementOption(StatementOption statementOption) {
            this.statementOption = statementOption;
            return this;
        }

        public Builder setStatementEmails(List<String> statementEmails) {
            this.statementEmails = statementEmails;
            return this;
        }

        public Builder setUsageAlertConfig(UsageAlertConfigOutput usageAlertConfig) {
            this.usageAlertConfig = usageAlertConfig;
            return this;
        }

        /**
         * May be called more than once; each call creates a new Account. Those accounts share the
         * same list and Date objects, so adding an item to a list passed to setWarehouses shows up
         * in every account built from it. Calling setWarehouses again before a later build only
         * swaps the builder's reference, and accounts already built keep the old list.
         */
        public Account build() {
            return new Account(id, uuid, name, createdOn, config, allowNonSsoLogin, dataShare, isDeleted,
                    pendingDeletion, dataCollectors, warehouses, bi, etlContainers, connections, slackCredentials,
                    slackCredentialsV2, opsgenieIntegrations, entitlements, identityProvider, tableauAccounts,
                    activeCollectionRegions, internalNotifications, canGenerateDataCollectorTemplate,
                    entitlementsLimits, monitorLimits, statementOption, statementEmails, usageAlertConfig);
        }
    }
}
