/*
 * Builds the selection set for an Account object in a GraphQL query. Each builder method appends
 * one named response field through the inherited add$, optionally with an alias, arguments and a
 * nested child projection, and returns this so calls can be chained. all$ walks the whole type: it
 * adds scalar fields directly, and for each object-valued field it builds a fresh child projection
 * whose own all$ receives a reduced depth. A per-instance map counts how often all$ has expanded
 * each nested field, and that count both gates the expansion and sets the child's depth. Overloads
 * without an alias or arguments forward to the fullest form with null in those slots.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies to every member of the class, so no unchecked-conversion warning is reported anywhere in
 * it; it affects compiler diagnostics only, not runtime behaviour.
 */
@SuppressWarnings("unchecked")
public class AccountResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ has expanded that field on this instance. Keys
     * have the form AccountResponseProjection.<child type>.<field>, so two fields that share a
     * child type still get separate counters, and a missing key reads as 0 through getOrDefault.
     * Only all$ reads or writes the map, and each constructor starts a new empty one.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Adds no fields of its own and leaves the depth map empty; fields are selected afterwards by
     * calling builder methods or all$.
     */
    public AccountResponseProjection() {
        super();
    }

    /**
     * Hands the source to the superclass copy constructor and adds nothing here, so the new
     * instance's depth counters start empty rather than mirroring those of fieldProjection;
     * deepCopy$ is built on this constructor.
     */
    public AccountResponseProjection(AccountResponseProjection fieldProjection) {
        super(fieldProjection);
    }

    /**
     * Passes the list straight to the superclass constructor, which decides how the projections
     * are combined; the depth map of the new instance is empty whatever the list holds.
     */
    public AccountResponseProjection(List<AccountResponseProjection> fieldProjections) {
        super(fieldProjections);
    }

    /**
     * Call this method to select all fields recursively up to 3 levels deep.
     */
    public AccountResponseProjection all$() {
        // Default depth 3: on a fresh instance each nested counter goes from 0 to 1, so every
        // child projection is built with all$(2); callers wanting a shallower or deeper query call
        // all$(int) directly.
        return all$(3);
    }

    /**
     * Call this method to select all fields recursively up to the specified maxDepth levels deep.
     * @param maxDepth maximum number of levels deep to include in the response projection
     */
    public AccountResponseProjection all$(int maxDepth) {
        // Scalar fields are added on every call without consulting maxDepth, so even all$(-1)
        // selects them, plus __typename at the end; a second all$ on the same instance calls add$
        // for each of them again.
        id();
        uuid();
        name();
        createdOn();
        config();
        allowNonSsoLogin();
        dataShare();
        isDeleted();
        pendingDeletion();
        // Each nested field follows the same three steps: compare its counter with maxDepth, bump
        // the counter, then expand a new child with what remains. Because the test is <=, a fresh
        // counter of 0 lets the field in for any maxDepth of 0 or more and keeps it out for any
        // negative maxDepth, so all$(-1) on a fresh instance skips every nested block in this
        // method.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) <= maxDepth) {
            // Incrementing before the child call means the subtraction on the next line sees the
            // updated count; on a fresh instance it reads 1, so the child gets exactly one level
            // less than this call's maxDepth.
            projectionDepthOnFields.put("AccountResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) + 1);
            // Worked example for all$(3) on a new instance: 0 <= 3, counter becomes 1, child built
            // with all$(2). A second all$(3) on the same instance gives 1 <= 3, counter 2, child
            // all$(1); a third gives child all$(0); a fourth still passes at 3 <= 3, counter 4,
            // child all$(-1); a fifth fails at 4 <= 3 and the field is not added again. Each child
            // is a new object with its own empty counters.
            notificationSettings(new AccountNotificationSettingResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0)));
        }
        // This counter is separate from the one above, yet in practice all counters stay equal:
        // only all$ touches the map, all start at 0, and each call tests them against the same
        // maxDepth, so they pass or fail together and advance in step.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataCollectorResponseProjection.dataCollectors", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DataCollectorResponseProjection.dataCollectors", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataCollectorResponseProjection.dataCollectors", 0) + 1);
            dataCollectors(new DataCollectorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataCollectorResponseProjection.dataCollectors", 0)));
        }
        // all$ uses the two-argument users overload, so the field is requested without
        // AccountUsersParametrizedInput arguments; the same holds for every nested field here that
        // also has a parametrized form, and callers needing arguments must call those overloads
        // themselves.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserConnectionResponseProjection.users", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.UserConnectionResponseProjection.users", projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserConnectionResponseProjection.users", 0) + 1);
            users(new UserConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserConnectionResponseProjection.users", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userInvites", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.UserInviteConnectionResponseProjection.userInvites", projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userInvites", 0) + 1);
            userInvites(new UserInviteConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userInvites", 0)));
        }
        // userAccountBeforeSwitch uses UserInviteConnectionResponseProjection, the same child type
        // as userInvites; the field name at the end of the key is what keeps their two counters
        // apart.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userAccountBeforeSwitch", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.UserInviteConnectionResponseProjection.userAccountBeforeSwitch", projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userAccountBeforeSwitch", 0) + 1);
            userAccountBeforeSwitch(new UserInviteConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.UserInviteConnectionResponseProjection.userAccountBeforeSwitch", 0)));
        }
        // warehouses has no parametrized overload, so this block is the only way all$ can select
        // it, always with the full child expansion at the reduced depth.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.WarehouseResponseProjection.warehouses", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.WarehouseResponseProjection.warehouses", projectionDepthOnFields.getOrDefault("AccountResponseProjection.WarehouseResponseProjection.warehouses", 0) + 1);
            warehouses(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.WarehouseResponseProjection.warehouses", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.BiContainerResponseProjection.bi", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.BiContainerResponseProjection.bi", projectionDepthOnFields.getOrDefault("AccountResponseProjection.BiContainerResponseProjection.bi", 0) + 1);
            bi(new BiContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.BiContainerResponseProjection.bi", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.EtlContainerResponseProjection.etlContainers", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.EtlContainerResponseProjection.etlContainers", projectionDepthOnFields.getOrDefault("AccountResponseProjection.EtlContainerResponseProjection.etlContainers", 0) + 1);
            etlContainers(new EtlContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.EtlContainerResponseProjection.etlContainers", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.ConnectionResponseProjection.connections", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.ConnectionResponseProjection.connections", projectionDepthOnFields.getOrDefault("AccountResponseProjection.ConnectionResponseProjection.connections", 0) + 1);
            connections(new ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.ConnectionResponseProjection.connections", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.IncidentConnectionResponseProjection.alerts", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.IncidentConnectionResponseProjection.alerts", projectionDepthOnFields.getOrDefault("AccountResponseProjection.IncidentConnectionResponseProjection.alerts", 0) + 1);
            alerts(new IncidentConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.IncidentConnectionResponseProjection.alerts", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.CustomSQLTemplateConnectionResponseProjection.customSqlTemplates", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.CustomSQLTemplateConnectionResponseProjection.customSqlTemplates", projectionDepthOnFields.getOrDefault("AccountResponseProjection.CustomSQLTemplateConnectionResponseProjection.customSqlTemplates", 0) + 1);
            customSqlTemplates(new CustomSQLTemplateConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.CustomSQLTemplateConnectionResponseProjection.customSqlTemplates", 0)));
        }
        // The key, the method and the field literal all use the lower-case spelling
        // tablepartitionkeysmodelSet; a rename must keep the literal in the builder method
        // matching the schema exactly.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.TablePartitionKeysConnectionResponseProjection.tablepartitionkeysmodelSet", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.TablePartitionKeysConnectionResponseProjection.tablepartitionkeysmodelSet", projectionDepthOnFields.getOrDefault("AccountResponseProjection.TablePartitionKeysConnectionResponseProjection.tablepartitionkeysmodelSet", 0) + 1);
            tablepartitionkeysmodelSet(new TablePartitionKeysConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.TablePartitionKeysConnectionResponseProjection.tablepartitionkeysmodelSet", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsResponseProjection.slackCredentials", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.SlackCredentialsResponseProjection.slackCredentials", projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsResponseProjection.slackCredentials", 0) + 1);
            slackCredentials(new SlackCredentialsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsResponseProjection.slackCredentials", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackChannelV2ConnectionResponseProjection.slackChannels", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.SlackChannelV2ConnectionResponseProjection.slackChannels", projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackChannelV2ConnectionResponseProjection.slackChannels", 0) + 1);
            slackChannels(new SlackChannelV2ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackChannelV2ConnectionResponseProjection.slackChannels", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackMessageDetailsConnectionResponseProjection.slackMsgDetails", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.SlackMessageDetailsConnectionResponseProjection.slackMsgDetails", projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackMessageDetailsConnectionResponseProjection.slackMsgDetails", 0) + 1);
            slackMsgDetails(new SlackMessageDetailsConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackMessageDetailsConnectionResponseProjection.slackMsgDetails", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.ResourceConnectionResponseProjection.resources", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.ResourceConnectionResponseProjection.resources", projectionDepthOnFields.getOrDefault("AccountResponseProjection.ResourceConnectionResponseProjection.resources", 0) + 1);
            resources(new ResourceConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.ResourceConnectionResponseProjection.resources", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DomainRestrictionConnectionResponseProjection.accountDomains", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DomainRestrictionConnectionResponseProjection.accountDomains", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DomainRestrictionConnectionResponseProjection.accountDomains", 0) + 1);
            accountDomains(new DomainRestrictionConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DomainRestrictionConnectionResponseProjection.accountDomains", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.AlationIntegrationConnectionResponseProjection.alationIntegrations", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.AlationIntegrationConnectionResponseProjection.alationIntegrations", projectionDepthOnFields.getOrDefault("AccountResponseProjection.AlationIntegrationConnectionResponseProjection.alationIntegrations", 0) + 1);
            alationIntegrations(new AlationIntegrationConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.AlationIntegrationConnectionResponseProjection.alationIntegrations", 0)));
        }
        // slackCredentialsV2 sits next to slackCredentials with a different child type and its own
        // counter, so both are selected by all$ and expanded independently.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0) + 1);
            slackCredentialsV2(new SlackCredentialsV2ResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferences", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferences", projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferences", 0) + 1);
            collectionPreferences(new CollectionBlockConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferences", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataProductConnectionResponseProjection.dataProducts", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DataProductConnectionResponseProjection.dataProducts", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataProductConnectionResponseProjection.dataProducts", 0) + 1);
            dataProducts(new DataProductConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataProductConnectionResponseProjection.dataProducts", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegrations", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegrations", projectionDepthOnFields.getOrDefault("AccountResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegrations", 0) + 1);
            opsgenieIntegrations(new OpsgenieIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegrations", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrations", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrations", projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrations", 0) + 1);
            collibraIntegrations(new CollibraIntegrationConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrations", 0)));
        }
        // entitlements is a scalar placed between nested blocks; all$ adds fields in this fixed
        // sequence, which is the order add$ receives them.
        entitlements();
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0) + 1);
            dashboards(new DataExplorerDashboardTypeConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.comparisonDashboards", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.comparisonDashboards", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.comparisonDashboards", 0) + 1);
            comparisonDashboards(new DataExplorerComparisonDashboardTypeConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.comparisonDashboards", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.widgets", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.widgets", projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.widgets", 0) + 1);
            widgets(new DataExplorerWidgetTypeConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.widgets", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.SamlIdentityProviderResponseProjection.identityProvider", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.SamlIdentityProviderResponseProjection.identityProvider", projectionDepthOnFields.getOrDefault("AccountResponseProjection.SamlIdentityProviderResponseProjection.identityProvider", 0) + 1);
            identityProvider(new SamlIdentityProviderResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.SamlIdentityProviderResponseProjection.identityProvider", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.TableauAccountResponseProjection.tableauAccounts", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.TableauAccountResponseProjection.tableauAccounts", projectionDepthOnFields.getOrDefault("AccountResponseProjection.TableauAccountResponseProjection.tableauAccounts", 0) + 1);
            tableauAccounts(new TableauAccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.TableauAccountResponseProjection.tableauAccounts", 0)));
        }
        // activeCollectionRegions, and further down canGenerateDataCollectorTemplate,
        // statementOption and statementEmails, are scalars added unconditionally, just like the
        // fields at the top of the method.
        activeCollectionRegions();
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.InternalNotificationsResponseProjection.internalNotifications", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.InternalNotificationsResponseProjection.internalNotifications", projectionDepthOnFields.getOrDefault("AccountResponseProjection.InternalNotificationsResponseProjection.internalNotifications", 0) + 1);
            internalNotifications(new InternalNotificationsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.InternalNotificationsResponseProjection.internalNotifications", 0)));
        }
        canGenerateDataCollectorTemplate();
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountEntitlementLimitResponseProjection.entitlementsLimits", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.AccountEntitlementLimitResponseProjection.entitlementsLimits", projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountEntitlementLimitResponseProjection.entitlementsLimits", 0) + 1);
            entitlementsLimits(new AccountEntitlementLimitResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.AccountEntitlementLimitResponseProjection.entitlementsLimits", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.MonitorLimitsResponseProjection.monitorLimits", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.MonitorLimitsResponseProjection.monitorLimits", projectionDepthOnFields.getOrDefault("AccountResponseProjection.MonitorLimitsResponseProjection.monitorLimits", 0) + 1);
            monitorLimits(new MonitorLimitsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.MonitorLimitsResponseProjection.monitorLimits", 0)));
        }
        statementOption();
        statementEmails();
        // usageAlertConfig is the last nested block; once it runs, every counter in the map has
        // advanced by the same amount for this call.
        if (projectionDepthOnFields.getOrDefault("AccountResponseProjection.UsageAlertConfigOutputResponseProjection.usageAlertConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("AccountResponseProjection.UsageAlertConfigOutputResponseProjection.usageAlertConfig", projectionDepthOnFields.getOrDefault("AccountResponseProjection.UsageAlertConfigOutputResponseProjection.usageAlertConfig", 0) + 1);
            usageAlertConfig(new UsageAlertConfigOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AccountResponseProjection.UsageAlertConfigOutputResponseProjection.usageAlertConfig", 0)));
        }
        // __typename is added last on every call, whatever maxDepth is, so this level of an all$
        // selection always asks the server for the object's concrete type name.
        typename();
        // Returning this lets all$ be used inline, as the nested blocks do when they pass new
        // X().all$(n) straight into a builder method.
        return this;
    }

    /**         Account id        */
    public AccountResponseProjection id() {
        // The no-alias form forwards null, so both forms register a field named id through the
        // same single add$ call.
        return id(null);
    }

    /**         Account id        */
    public AccountResponseProjection id(String alias) {
        // A non-null alias is the GraphQL alias under which the server returns this value; the
        // method returns this so further selections can be chained.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**         Account uuid        */
    public AccountResponseProjection uuid() {
        // Forwards a null alias to the one-argument form, which does the only add$ call for uuid.
        return uuid(null);
    }

    /**         Account uuid        */
    public AccountResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /**         Account name         */
    public AccountResponseProjection name() {
        // Forwards a null alias; name is selected through the same path as every other scalar.
        return name(null);
    }

    /**         Account name         */
    public AccountResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    /**
     * Scalar selector with the same two-step shape as id: this form forwards null and the aliased
     * form below performs the add$.
     */
    public AccountResponseProjection createdOn() {
        return createdOn(null);
    }

    public AccountResponseProjection createdOn(String alias) {
        // The string literal must match the schema's field name exactly; the method name is only
        // the Java handle for it.
        add$(new GraphQLResponseField("createdOn").alias(alias));
        return this;
    }

    /**         Account's configuration object         */
    public AccountResponseProjection config() {
        // Forwards a null alias; config is selected as a scalar with no sub-projection, so
        // whatever the server returns for it comes back whole.
        return config(null);
    }

    /**         Account's configuration object         */
    public AccountResponseProjection config(String alias) {
        add$(new GraphQLResponseField("config").alias(alias));
        return this;
    }

    /**         Whether non-SSO login is allowed for the account         */
    public AccountResponseProjection allowNonSsoLogin() {
        // Forwards a null alias to the aliased form below, like every scalar selector in this
        // class.
        return allowNonSsoLogin(null);
    }

    /**         Whether non-SSO login is allowed for the account         */
    public AccountResponseProjection allowNonSsoLogin(String alias) {
        add$(new GraphQLResponseField("allowNonSsoLogin").alias(alias));
        return this;
    }

    /**         DataShare object for the account         */
    public AccountResponseProjection dataShare() {
        // dataShare is selected as a scalar here, with no nested projection, and all$ adds it
        // unconditionally.
        return dataShare(null);
    }

    /**         DataShare object for the account         */
    public AccountResponseProjection dataShare(String alias) {
        add$(new GraphQLResponseField("dataShare").alias(alias));
        return this;
    }

    /**
     * Scalar selector for isDeleted; all$ adds it on every call alongside pendingDeletion.
     */
    public AccountResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public AccountResponseProjection isDeleted(String alias) {
        // Same construction as the other scalars: a new response field with the literal name, an
        // optional alias, then add$.
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    /**         Flag for whether or not the account is pending deletion         */
    public AccountResponseProjection pendingDeletion() {
        // Forwards a null alias to the aliased form, which performs the add$.
        return pendingDeletion(null);
    }

    /**         Flag for whether or not the account is pending deletion         */
    public AccountResponseProjection pendingDeletion(String alias) {
        add$(new GraphQLResponseField("pendingDeletion").alias(alias));
        return this;
    }

    /**         Notification settings for this account         */
    public AccountResponseProjection notificationSettings(AccountNotificationSettingResponseProjection subProjection) {
        // The (String) cast is needed because notificationSettings also has a two-argument
        // overload taking AccountNotificationSettingsParametrizedInput; a bare null would match
        // both and fail to compile.
        return notificationSettings((String) null, subProjection);
    }

    /**         Notification settings for this account         */
    public AccountResponseProjection notificationSettings(String alias, AccountNotificationSettingResponseProjection subProjection) {
        // projection(subProjection) nests the child selection under this field; all$ passes a
        // freshly expanded child here.
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }

    /**         Notification settings for this account         */
    public AccountResponseProjection notificationSettings(AccountNotificationSettingsParametrizedInput parametrizedInputValue, AccountNotificationSettingResponseProjection subProjection) {
        // Here a bare null needs no cast, since only one three-argument overload of
        // notificationSettings exists.
        return notificationSettings(null, parametrizedInputValue, subProjection);
    }

    /**         Notification settings for this account         */
    public AccountResponseProjection notificationSettings(String alias, AccountNotificationSettingsParametrizedInput parametrizedInputValue, AccountNotificationSettingResponseProjection subProjection) {
        // parameters attaches the input object as this field's arguments, alongside the alias and
        // the nested selection, in one add$ call.
        add$(new GraphQLResponseField("notificationSettings").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Data collectors that belong to the account        */
    public AccountResponseProjection dataCollectors(DataCollectorResponseProjection subProjection) {
        // dataCollectors has only one two-argument overload, so a bare null would also compile
        // here; the cast keeps the call pointing at the String form regardless.
        return dataCollectors((String) null, subProjection);
    }

    /**         Data collectors that belong to the account        */
    public AccountResponseProjection dataCollectors(String alias, DataCollectorResponseProjection subProjection) {
        // Nested field with no parametrized variant; the child projection decides which sub-fields
        // of each data collector are requested.
        add$(new GraphQLResponseField("dataCollectors").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection users(UserConnectionResponseProjection subProjection) {
        // Cast needed: users also has a two-argument overload taking
        // AccountUsersParametrizedInput, so a bare null would be ambiguous.
        return users((String) null, subProjection);
    }

    public AccountResponseProjection users(String alias, UserConnectionResponseProjection subProjection) {
        // Adds users with the alias and child selection but no arguments; this is the form all$
        // reaches.
        add$(new GraphQLResponseField("users").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection users(AccountUsersParametrizedInput parametrizedInputValue, UserConnectionResponseProjection subProjection) {
        // Forwards a null alias with the arguments kept, so the field is still added through the
        // four-part form below.
        return users(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection users(String alias, AccountUsersParametrizedInput parametrizedInputValue, UserConnectionResponseProjection subProjection) {
        // The only users form that sends arguments; all$ never calls it.
        add$(new GraphQLResponseField("users").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Get UserInvites         */
    public AccountResponseProjection userInvites(UserInviteConnectionResponseProjection subProjection) {
        // The cast selects the String overload over the AccountUserInvitesParametrizedInput one,
        // which would otherwise both accept a null first argument.
        return userInvites((String) null, subProjection);
    }

    /**         Get UserInvites         */
    public AccountResponseProjection userInvites(String alias, UserInviteConnectionResponseProjection subProjection) {
        // Adds userInvites without arguments; reached from all$ with a child expanded at the
        // reduced depth.
        add$(new GraphQLResponseField("userInvites").alias(alias).projection(subProjection));
        return this;
    }

    /**         Get UserInvites         */
    public AccountResponseProjection userInvites(AccountUserInvitesParametrizedInput parametrizedInputValue, UserInviteConnectionResponseProjection subProjection) {
        // Keeps the arguments and forwards a null alias to the form below.
        return userInvites(null, parametrizedInputValue, subProjection);
    }

    /**         Get UserInvites         */
    public AccountResponseProjection userInvites(String alias, AccountUserInvitesParametrizedInput parametrizedInputValue, UserInviteConnectionResponseProjection subProjection) {
        // Attaches the AccountUserInvitesParametrizedInput as arguments of userInvites together
        // with the nested selection.
        add$(new GraphQLResponseField("userInvites").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection userAccountBeforeSwitch(UserInviteConnectionResponseProjection subProjection) {
        // Cast needed for the same reason as userInvites: a parametrized two-argument overload
        // also exists.
        return userAccountBeforeSwitch((String) null, subProjection);
    }

    public AccountResponseProjection userAccountBeforeSwitch(String alias, UserInviteConnectionResponseProjection subProjection) {
        // userAccountBeforeSwitch takes a UserInviteConnectionResponseProjection as its child
        // selection, the same type userInvites uses.
        add$(new GraphQLResponseField("userAccountBeforeSwitch").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection userAccountBeforeSwitch(AccountUserAccountBeforeSwitchParametrizedInput parametrizedInputValue, UserInviteConnectionResponseProjection subProjection) {
        // Forwards a null alias while keeping the parametrized input.
        return userAccountBeforeSwitch(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection userAccountBeforeSwitch(String alias, AccountUserAccountBeforeSwitchParametrizedInput parametrizedInputValue, UserInviteConnectionResponseProjection subProjection) {
        // Sends AccountUserAccountBeforeSwitchParametrizedInput as this field's arguments.
        add$(new GraphQLResponseField("userAccountBeforeSwitch").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Warehouses connected to the account         */
    public AccountResponseProjection warehouses(WarehouseResponseProjection subProjection) {
        // The cast is not required here, since warehouses has a single two-argument overload, but
        // it keeps the call aimed at the String form.
        return warehouses((String) null, subProjection);
    }

    /**         Warehouses connected to the account         */
    public AccountResponseProjection warehouses(String alias, WarehouseResponseProjection subProjection) {
        // Adds warehouses with its nested selection; no argument-taking variant exists for this
        // field.
        add$(new GraphQLResponseField("warehouses").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection bi(BiContainerResponseProjection subProjection) {
        // Forwards a null alias; bi has no parametrized overload.
        return bi((String) null, subProjection);
    }

    public AccountResponseProjection bi(String alias, BiContainerResponseProjection subProjection) {
        // Adds bi with a BiContainerResponseProjection as its nested selection.
        add$(new GraphQLResponseField("bi").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of ETL Containers connected to an account        */
    public AccountResponseProjection etlContainers(EtlContainerResponseProjection subProjection) {
        // Forwards a null alias to the form below, which performs the only add$ for etlContainers.
        return etlContainers((String) null, subProjection);
    }

    /**         List of ETL Containers connected to an account        */
    public AccountResponseProjection etlContainers(String alias, EtlContainerResponseProjection subProjection) {
        // Adds etlContainers with an EtlContainerResponseProjection as its nested selection.
        add$(new GraphQLResponseField("etlContainers").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of account connections        */
    public AccountResponseProjection connections(ConnectionResponseProjection subProjection) {
        // Forwards a null alias to the form below.
        return connections((String) null, subProjection);
    }

    /**         List of account connections        */
    public AccountResponseProjection connections(String alias, ConnectionResponseProjection subProjection) {
        // Adds connections with its nested selection; all$ reaches this method with a freshly
        // expanded ConnectionResponseProjection.
        add$(new GraphQLResponseField("connections").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection alerts(IncidentConnectionResponseProjection subProjection) {
        // Cast needed because alerts also accepts an AccountAlertsParametrizedInput in a
        // two-argument overload.
        return alerts((String) null, subProjection);
    }

    public AccountResponseProjection alerts(String alias, IncidentConnectionResponseProjection subProjection) {
        // Selects alerts with an IncidentConnectionResponseProjection as child and no arguments.
        add$(new GraphQLResponseField("alerts").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection alerts(AccountAlertsParametrizedInput parametrizedInputValue, IncidentConnectionResponseProjection subProjection) {
        // Forwards a null alias while keeping the AccountAlertsParametrizedInput.
        return alerts(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection alerts(String alias, AccountAlertsParametrizedInput parametrizedInputValue, IncidentConnectionResponseProjection subProjection) {
        // Adds alerts with the arguments and child selection in one add$ call.
        add$(new GraphQLResponseField("alerts").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Custom SQL templates        */
    public AccountResponseProjection customSqlTemplates(CustomSQLTemplateConnectionResponseProjection subProjection) {
        // Cast disambiguates from the parametrized two-argument overload of customSqlTemplates.
        return customSqlTemplates((String) null, subProjection);
    }

    /**         Custom SQL templates        */
    public AccountResponseProjection customSqlTemplates(String alias, CustomSQLTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customSqlTemplates").alias(alias).projection(subProjection));
        return this;
    }

    /**         Custom SQL templates        */
    public AccountResponseProjection customSqlTemplates(AccountCustomSqlTemplatesParametrizedInput parametrizedInputValue, CustomSQLTemplateConnectionResponseProjection subProjection) {
        // Forwards a null alias; the arguments pass through unchanged.
        return customSqlTemplates(null, parametrizedInputValue, subProjection);
    }

    /**         Custom SQL templates        */
    public AccountResponseProjection customSqlTemplates(String alias, AccountCustomSqlTemplatesParametrizedInput parametrizedInputValue, CustomSQLTemplateConnectionResponseProjection subProjection) {
        // Attaches AccountCustomSqlTemplatesParametrizedInput as the field's arguments.
        add$(new GraphQLResponseField("customSqlTemplates").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection tablepartitionkeysmodelSet(TablePartitionKeysConnectionResponseProjection subProjection) {
        // Cast required: a parametrized two-argument overload of tablepartitionkeysmodelSet also
        // exists.
        return tablepartitionkeysmodelSet((String) null, subProjection);
    }

    public AccountResponseProjection tablepartitionkeysmodelSet(String alias, TablePartitionKeysConnectionResponseProjection subProjection) {
        // The literal keeps the schema's lower-case spelling exactly, matching the method name.
        add$(new GraphQLResponseField("tablepartitionkeysmodelSet").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection tablepartitionkeysmodelSet(AccountTablepartitionkeysmodelSetParametrizedInput parametrizedInputValue, TablePartitionKeysConnectionResponseProjection subProjection) {
        return tablepartitionkeysmodelSet(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection tablepartitionkeysmodelSet(String alias, AccountTablepartitionkeysmodelSetParametrizedInput parametrizedInputValue, TablePartitionKeysConnectionResponseProjection subProjection) {
        // Adds the field with arguments and the TablePartitionKeysConnectionResponseProjection
        // child.
        add$(new GraphQLResponseField("tablepartitionkeysmodelSet").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Slack Credentials for an account         */
    public AccountResponseProjection slackCredentials(SlackCredentialsResponseProjection subProjection) {
        // Forwards a null alias; slackCredentials has only the plain and aliased forms.
        return slackCredentials((String) null, subProjection);
    }

    /**         Slack Credentials for an account         */
    public AccountResponseProjection slackCredentials(String alias, SlackCredentialsResponseProjection subProjection) {
        add$(new GraphQLResponseField("slackCredentials").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection slackChannels(SlackChannelV2ConnectionResponseProjection subProjection) {
        // Cast required because slackChannels also has a parametrized two-argument overload.
        return slackChannels((String) null, subProjection);
    }

    public AccountResponseProjection slackChannels(String alias, SlackChannelV2ConnectionResponseProjection subProjection) {
        // Adds slackChannels with a SlackChannelV2ConnectionResponseProjection child and no
        // arguments.
        add$(new GraphQLResponseField("slackChannels").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection slackChannels(AccountSlackChannelsParametrizedInput parametrizedInputValue, SlackChannelV2ConnectionResponseProjection subProjection) {
        return slackChannels(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection slackChannels(String alias, AccountSlackChannelsParametrizedInput parametrizedInputValue, SlackChannelV2ConnectionResponseProjection subProjection) {
        // Sends AccountSlackChannelsParametrizedInput as this field's arguments.
        add$(new GraphQLResponseField("slackChannels").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         List of all slack message details for an account        */
    public AccountResponseProjection slackMsgDetails(SlackMessageDetailsConnectionResponseProjection subProjection) {
        // Cast selects the String overload over the AccountSlackMsgDetailsParametrizedInput one.
        return slackMsgDetails((String) null, subProjection);
    }

    /**         List of all slack message details for an account        */
    public AccountResponseProjection slackMsgDetails(String alias, SlackMessageDetailsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("slackMsgDetails").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of all slack message details for an account        */
    public AccountResponseProjection slackMsgDetails(AccountSlackMsgDetailsParametrizedInput parametrizedInputValue, SlackMessageDetailsConnectionResponseProjection subProjection) {
        return slackMsgDetails(null, parametrizedInputValue, subProjection);
    }

    /**         List of all slack message details for an account        */
    public AccountResponseProjection slackMsgDetails(String alias, AccountSlackMsgDetailsParametrizedInput parametrizedInputValue, SlackMessageDetailsConnectionResponseProjection subProjection) {
        // Adds slackMsgDetails with arguments and nested selection together.
        add$(new GraphQLResponseField("slackMsgDetails").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         List of all resources for an account        */
    public AccountResponseProjection resources(ResourceConnectionResponseProjection subProjection) {
        // Cast needed: resources also has a parametrized two-argument overload.
        return resources((String) null, subProjection);
    }

    /**         List of all resources for an account        */
    public AccountResponseProjection resources(String alias, ResourceConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("resources").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of all resources for an account        */
    public AccountResponseProjection resources(AccountResourcesParametrizedInput parametrizedInputValue, ResourceConnectionResponseProjection subProjection) {
        return resources(null, parametrizedInputValue, subProjection);
    }

    /**         List of all resources for an account        */
    public AccountResponseProjection resources(String alias, AccountResourcesParametrizedInput parametrizedInputValue, ResourceConnectionResponseProjection subProjection) {
        // Attaches AccountResourcesParametrizedInput as the arguments of resources.
        add$(new GraphQLResponseField("resources").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         List of all domains for an account        */
    public AccountResponseProjection accountDomains(DomainRestrictionConnectionResponseProjection subProjection) {
        // Cast needed: accountDomains also has a parametrized two-argument overload.
        return accountDomains((String) null, subProjection);
    }

    /**         List of all domains for an account        */
    public AccountResponseProjection accountDomains(String alias, DomainRestrictionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("accountDomains").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of all domains for an account        */
    public AccountResponseProjection accountDomains(AccountAccountDomainsParametrizedInput parametrizedInputValue, DomainRestrictionConnectionResponseProjection subProjection) {
        return accountDomains(null, parametrizedInputValue, subProjection);
    }

    /**         List of all domains for an account        */
    public AccountResponseProjection accountDomains(String alias, AccountAccountDomainsParametrizedInput parametrizedInputValue, DomainRestrictionConnectionResponseProjection subProjection) {
        // Adds accountDomains with AccountAccountDomainsParametrizedInput arguments and a
        // DomainRestrictionConnectionResponseProjection child.
        add$(new GraphQLResponseField("accountDomains").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         List of Alation integrations for an account        */
    public AccountResponseProjection alationIntegrations(AlationIntegrationConnectionResponseProjection subProjection) {
        // Cast disambiguates from the AccountAlationIntegrationsParametrizedInput overload.
        return alationIntegrations((String) null, subProjection);
    }

    /**         List of Alation integrations for an account        */
    public AccountResponseProjection alationIntegrations(String alias, AlationIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alationIntegrations").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of Alation integrations for an account        */
    public AccountResponseProjection alationIntegrations(AccountAlationIntegrationsParametrizedInput parametrizedInputValue, AlationIntegrationConnectionResponseProjection subProjection) {
        return alationIntegrations(null, parametrizedInputValue, subProjection);
    }

    /**         List of Alation integrations for an account        */
    public AccountResponseProjection alationIntegrations(String alias, AccountAlationIntegrationsParametrizedInput parametrizedInputValue, AlationIntegrationConnectionResponseProjection subProjection) {
        // Adds alationIntegrations with arguments and nested selection.
        add$(new GraphQLResponseField("alationIntegrations").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection slackCredentialsV2(SlackCredentialsV2ResponseProjection subProjection) {
        // A bare null is unambiguous here: slackCredentialsV2 has a single two-argument overload.
        return slackCredentialsV2(null, subProjection);
    }

    public AccountResponseProjection slackCredentialsV2(String alias, SlackCredentialsV2ResponseProjection subProjection) {
        add$(new GraphQLResponseField("slackCredentialsV2").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection collectionPreferences(CollectionBlockConnectionResponseProjection subProjection) {
        // Cast needed because collectionPreferences also accepts a parametrized input in a
        // two-argument form.
        return collectionPreferences((String) null, subProjection);
    }

    public AccountResponseProjection collectionPreferences(String alias, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferences").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection collectionPreferences(AccountCollectionPreferencesParametrizedInput parametrizedInputValue, CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferences(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection collectionPreferences(String alias, AccountCollectionPreferencesParametrizedInput parametrizedInputValue, CollectionBlockConnectionResponseProjection subProjection) {
        // Adds collectionPreferences with AccountCollectionPreferencesParametrizedInput arguments.
        add$(new GraphQLResponseField("collectionPreferences").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection dataProducts(DataProductConnectionResponseProjection subProjection) {
        // Cast needed: dataProducts also has a parametrized two-argument overload.
        return dataProducts((String) null, subProjection);
    }

    public AccountResponseProjection dataProducts(String alias, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProducts").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection dataProducts(AccountDataProductsParametrizedInput parametrizedInputValue, DataProductConnectionResponseProjection subProjection) {
        return dataProducts(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection dataProducts(String alias, AccountDataProductsParametrizedInput parametrizedInputValue, DataProductConnectionResponseProjection subProjection) {
        // Adds dataProducts with arguments and a DataProductConnectionResponseProjection child.
        add$(new GraphQLResponseField("dataProducts").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Gets the opsgenie integrations         */
    public AccountResponseProjection opsgenieIntegrations(OpsgenieIntegrationOutputResponseProjection subProjection) {
        // No cast needed: opsgenieIntegrations has only one two-argument overload.
        return opsgenieIntegrations(null, subProjection);
    }

    /**         Gets the opsgenie integrations         */
    public AccountResponseProjection opsgenieIntegrations(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("opsgenieIntegrations").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of Collibra integrations for an account        */
    public AccountResponseProjection collibraIntegrations(CollibraIntegrationConnectionResponseProjection subProjection) {
        // Cast disambiguates from the AccountCollibraIntegrationsParametrizedInput overload.
        return collibraIntegrations((String) null, subProjection);
    }

    /**         List of Collibra integrations for an account        */
    public AccountResponseProjection collibraIntegrations(String alias, CollibraIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collibraIntegrations").alias(alias).projection(subProjection));
        return this;
    }

    /**         List of Collibra integrations for an account        */
    public AccountResponseProjection collibraIntegrations(AccountCollibraIntegrationsParametrizedInput parametrizedInputValue, CollibraIntegrationConnectionResponseProjection subProjection) {
        return collibraIntegrations(null, parametrizedInputValue, subProjection);
    }

    /**         List of Collibra integrations for an account        */
    public AccountResponseProjection collibraIntegrations(String alias, AccountCollibraIntegrationsParametrizedInput parametrizedInputValue, CollibraIntegrationConnectionResponseProjection subProjection) {
        // Adds collibraIntegrations with arguments and nested selection.
        add$(new GraphQLResponseField("collibraIntegrations").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Entitlements for an account         */
    public AccountResponseProjection entitlements() {
        // Forwards a null alias; entitlements is selected as a scalar with no nested projection.
        return entitlements(null);
    }

    /**         Entitlements for an account         */
    public AccountResponseProjection entitlements(String alias) {
        add$(new GraphQLResponseField("entitlements").alias(alias));
        return this;
    }

    public AccountResponseProjection dashboards(DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        // Cast needed: dashboards also has a parametrized two-argument overload.
        return dashboards((String) null, subProjection);
    }

    public AccountResponseProjection dashboards(String alias, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dashboards").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection dashboards(AccountDashboardsParametrizedInput parametrizedInputValue, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dashboards(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection dashboards(String alias, AccountDashboardsParametrizedInput parametrizedInputValue, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        // Attaches AccountDashboardsParametrizedInput as the arguments of dashboards.
        add$(new GraphQLResponseField("dashboards").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection comparisonDashboards(DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        // Cast required for the same reason as dashboards.
        return comparisonDashboards((String) null, subProjection);
    }

    public AccountResponseProjection comparisonDashboards(String alias, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("comparisonDashboards").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection comparisonDashboards(AccountComparisonDashboardsParametrizedInput parametrizedInputValue, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        return comparisonDashboards(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection comparisonDashboards(String alias, AccountComparisonDashboardsParametrizedInput parametrizedInputValue, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        // Adds comparisonDashboards with AccountComparisonDashboardsParametrizedInput arguments.
        add$(new GraphQLResponseField("comparisonDashboards").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    public AccountResponseProjection widgets(DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        // Cast needed: widgets also has a parametrized two-argument overload.
        return widgets((String) null, subProjection);
    }

    public AccountResponseProjection widgets(String alias, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("widgets").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection widgets(AccountWidgetsParametrizedInput parametrizedInputValue, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        return widgets(null, parametrizedInputValue, subProjection);
    }

    public AccountResponseProjection widgets(String alias, AccountWidgetsParametrizedInput parametrizedInputValue, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        // Adds widgets with AccountWidgetsParametrizedInput arguments and a
        // DataExplorerWidgetTypeConnectionResponseProjection child.
        add$(new GraphQLResponseField("widgets").alias(alias).parameters(parametrizedInputValue).projection(subProjection));
        return this;
    }

    /**         Returns identity provider bound to this account         */
    public AccountResponseProjection identityProvider(SamlIdentityProviderResponseProjection subProjection) {
        // Bare null is unambiguous: identityProvider has one two-argument overload.
        return identityProvider(null, subProjection);
    }

    /**         Returns identity provider bound to this account         */
    public AccountResponseProjection identityProvider(String alias, SamlIdentityProviderResponseProjection subProjection) {
        add$(new GraphQLResponseField("identityProvider").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection tableauAccounts(TableauAccountResponseProjection subProjection) {
        // Bare null is unambiguous: tableauAccounts has one two-argument overload.
        return tableauAccounts(null, subProjection);
    }

    public AccountResponseProjection tableauAccounts(String alias, TableauAccountResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableauAccounts").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection activeCollectionRegions() {
        // Forwards a null alias; activeCollectionRegions is a scalar that all$ always adds.
        return activeCollectionRegions(null);
    }

    public AccountResponseProjection activeCollectionRegions(String alias) {
        add$(new GraphQLResponseField("activeCollectionRegions").alias(alias));
        return this;
    }

    public AccountResponseProjection internalNotifications(InternalNotificationsResponseProjection subProjection) {
        // Bare null is unambiguous here, as internalNotifications takes no parametrized input.
        return internalNotifications(null, subProjection);
    }

    public AccountResponseProjection internalNotifications(String alias, InternalNotificationsResponseProjection subProjection) {
        add$(new GraphQLResponseField("internalNotifications").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection canGenerateDataCollectorTemplate() {
        // Forwards a null alias to the aliased scalar form below.
        return canGenerateDataCollectorTemplate(null);
    }

    public AccountResponseProjection canGenerateDataCollectorTemplate(String alias) {
        add$(new GraphQLResponseField("canGenerateDataCollectorTemplate").alias(alias));
        return this;
    }

    /**         List of entitlements for an account         */
    public AccountResponseProjection entitlementsLimits(AccountEntitlementLimitResponseProjection subProjection) {
        // No cast needed: entitlementsLimits has a single two-argument overload.
        return entitlementsLimits(null, subProjection);
    }

    /**         List of entitlements for an account         */
    public AccountResponseProjection entitlementsLimits(String alias, AccountEntitlementLimitResponseProjection subProjection) {
        add$(new GraphQLResponseField("entitlementsLimits").alias(alias).projection(subProjection));
        return this;
    }

    /**         Monitor limits for an account         */
    public AccountResponseProjection monitorLimits(MonitorLimitsResponseProjection subProjection) {
        // No cast needed: monitorLimits has a single two-argument overload.
        return monitorLimits(null, subProjection);
    }

    /**         Monitor limits for an account         */
    public AccountResponseProjection monitorLimits(String alias, MonitorLimitsResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitorLimits").alias(alias).projection(subProjection));
        return this;
    }

    public AccountResponseProjection statementOption() {
        // Forwards a null alias; statementOption is a scalar.
        return statementOption(null);
    }

    public AccountResponseProjection statementOption(String alias) {
        add$(new GraphQLResponseField("statementOption").alias(alias));
        return this;
    }

    public AccountResponseProjection statementEmails() {
        // Forwards a null alias; statementEmails is a scalar that all$ adds right after
        // statementOption.
        return statementEmails(null);
    }

    public AccountResponseProjection statementEmails(String alias) {
        add$(new GraphQLResponseField("statementEmails").alias(alias));
        return this;
    }

    public AccountResponseProjection usageAlertConfig(UsageAlertConfigOutputResponseProjection subProjection) {
        // No cast needed: usageAlertConfig has a single two-argument overload.
        return usageAlertConfig(null, subProjection);
    }

    public AccountResponseProjection usageAlertConfig(String alias, UsageAlertConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("usageAlertConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**         GraphQL class name.        */
    public AccountResponseProjection typename() {
        // Forwards a null alias to the form below.
        return typename(null);
    }

    /**         GraphQL class name.        */
    public AccountResponseProjection typename(String alias) {
        // "__typename" is the GraphQL meta-field that names the object's concrete type; the
        // literal differs from the Java method name, so the two must be kept apart when editing.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AccountResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, so whatever the superclass carries over is
        // kept while the copy's depth counters start at zero; calling all$ on the copy therefore
        // expands nested fields from full depth again, even if the source had already used up its
        // budget.
        return new AccountResponseProjection(this);
    }

}
