/*
 * Assembles the selection set for a GraphQL User object through chained selector calls, each of
 * which creates one GraphQLResponseField, sets its alias, optionally attaches argument input and a
 * nested projection, hands the field to the inherited add$ and returns this. all$ selects every
 * field in one call. Scalars are added unconditionally. Each object or connection field gets a
 * fresh child projection with a smaller depth, and a per-instance counter map, keyed by parent
 * type, child type and field name, decides whether that field is still expanded. Overloads without
 * an alias pass null, so each field has a single method that builds the field. The constructors
 * that copy delegate to the base class, while the counter map always starts empty.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selector returns UserResponseProjection rather than the base type. A chain such as new
 * UserResponseProjection().id().email().deletedBy(sub) therefore keeps the User-specific selectors
 * available at each step. all$ and every selector return this same instance, and deepCopy$ returns
 * a new instance of this same class, so no method here ever yields a plain base projection.
 */
public class UserResponseProjection extends GraphQLResponseProjection {

    /**
     * Recursion guard for all$, with one entry per nested field. The key joins the parent type,
     * the child projection type and the field name, and the value counts how many times all$ on
     * this instance has expanded that field. Entries are only added or raised, never removed. The
     * map belongs to this instance alone, because every child built in all$ is a new object with
     * its own map. Since the field is initialised inline, every constructor, including the copying
     * ones, starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Starts with an empty counter map, so the first all$ call on a projection built here spends
     * the full depth it is given. Individual selectors can be chained onto the result instead of,
     * or in addition to, all$.
     */
    public UserResponseProjection() {
    }

    /**
     * Delegates to the base constructor for whatever it takes from the source. The counter map is
     * not part of that copy: the field initialiser runs again for the new object and leaves the
     * map empty. A copy of a projection that has already run all$ therefore expands nested fields
     * at the full depth on its next all$ call, while the source keeps its raised counters.
     */
    public UserResponseProjection(UserResponseProjection fromProjection) {
        super(fromProjection);
    }

    /**
     * Passes the list unchanged to the base constructor, which alone decides how the listed
     * projections are combined and how an empty or null list is treated; nothing here inspects the
     * list. As with the single-source constructor, the new object's counter map is empty no matter
     * what the listed projections had counted.
     */
    public UserResponseProjection(List<UserResponseProjection> fromProjections) {
        super(fromProjections);
    }

    /**
     * Convenience entry point with a fixed budget of 3. A caller that needs a shallower or deeper
     * selection calls all$(int) directly. A smaller number is the main lever for cutting the size
     * of the generated selection, because every level of depth multiplies the number of child
     * projections built.
     */
    public UserResponseProjection all$() {
        // Here is the self-referencing deletedBy field traced on fresh instances. The top call
        // runs at depth 3 and gives its deletedBy child 3 - 1 = 2. That child gives 1, and the
        // next gives 0, and that one gives -1. At -1 every guard compares a counter of 0 with -1
        // and fails, so that level holds only scalar fields and __typename. The default therefore
        // produces five nested User levels along deletedBy.
        return all$(3);
    }

    // Selects every field; nested projections are expanded while their per-field counter stays within depth.
    public UserResponseProjection all$(int depth) {
        // Scalar selections come first and are unconditional. They take no sub-projection, so they
        // cost nothing against the depth budget and appear at every level, including a level
        // reached with a negative depth. Across the whole method, nineteen selectors run without a
        // guard: the fourteen from here through deletedAt, plus deleteReason, invalidatedAt,
        // persona, role and typename.
        id();
        cognitoUserId();
        email();
        firstName();
        lastName();
        displayName();
        state();
        createdOn();
        isSso();
        ssoGroups();
        ssoGroupsUpdatedAt();
        tokenId();
        isDeleted();
        deletedAt();
        // Guard for the only field whose child is another UserResponseProjection. On a fresh
        // instance the key is absent, getOrDefault yields 0, and 0 <= depth holds for any depth of
        // zero or more, so deletedBy is expanded. For a negative depth the guard fails and the
        // field is left out entirely; it is not selected without a sub-projection.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserResponseProjection.deletedBy", 0) <= depth) {
            // The counter is raised before the child is built, and this order matters because the
            // child's depth is read back from the raised counter. If the increment came after the
            // call, the child would receive depth - 0, the same depth as its parent. Each child is
            // a fresh instance with an empty map, so the deletedBy chain would then never shrink
            // and the recursion would not end until the stack ran out.
            projectionDepthOnFields.put("UserResponseProjection.UserResponseProjection.deletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserResponseProjection.deletedBy", 0) + 1);
            // Builds the nested selection on a new instance and passes it as the sub-projection.
            // The child's budget is depth minus the counter. On this instance's first all$ call
            // the counter is now 1, so depth 3 becomes 2. On a second all$(3) call on the same
            // object the counter becomes 2 and the child gets only 1. A fourth call gives -1, and
            // a fifth fails the guard at 4 <= 3.
            deletedBy(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserResponseProjection.deletedBy", 0)));
        }
        // Three more unguarded scalars follow the first nested field. Where scalars and nested
        // fields interleave follows no depth rule, only the order in which the selectors are
        // written. Moving a scalar call changes only the order of add$ calls, not which fields are
        // chosen or the depth any child receives.
        deleteReason();
        invalidatedAt();
        persona();
        // Same guard, increment and call pattern as deletedBy, here with
        // MonitorLabelObjectResponseProjection as the child type. The key names this parent, the
        // child type and the field, so it cannot collide with any other entry in the map. The
        // child's own all$ decides how it spends the reduced depth, which is depth - 1 on a first
        // call, for example 2 under the default of 3.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorLabelObjectResponseProjection.monitorLabelsCreated", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonitorLabelObjectResponseProjection.monitorLabelsCreated", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorLabelObjectResponseProjection.monitorLabelsCreated", 0) + 1);
            monitorLabelsCreated(new MonitorLabelObjectResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorLabelObjectResponseProjection.monitorLabelsCreated", 0)));
        }
        // This block and the next both expand NotificationRoutingRuleResponseProjection, but their
        // keys differ in the final segment, so each field keeps its own counter. Expanding one
        // does not use up the other's budget. At depth 3 on a fresh instance, both children are
        // built with depth 2.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesCreatedBy", 0) + 1);
            routingRulesCreatedBy(new NotificationRoutingRuleResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesCreatedBy", 0)));
        }
        // The previous block already expanded this same child type once, but the increment here
        // uses this block's own key. The child here therefore also gets depth - 1, not depth - 2.
        // Depth shrinks per field along a path, never per child type within one level.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesUpdatedBy", 0) + 1);
            routingRulesUpdatedBy(new NotificationRoutingRuleResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationRoutingRuleResponseProjection.routingRulesUpdatedBy", 0)));
        }
        // Another pair that shares a child type, NotificationSettingResponseProjection. The two
        // guards read different keys, so at depth 0 both still pass, since 0 <= 0, and each child
        // is built with depth 0 - 1 = -1. Under the guards' rule, such a child can only select
        // scalar fields.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsAdded", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsAdded", projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsAdded", 0) + 1);
            notificationSettingsAdded(new NotificationSettingResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsAdded", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsModified", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsModified", projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsModified", 0) + 1);
            notificationSettingsModified(new NotificationSettingResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.NotificationSettingResponseProjection.notificationSettingsModified", 0)));
        }
        // First block whose field also has a parametrized overload. all$ uses the two-argument
        // form, which attaches no input, so every field that all$ expands is selected without
        // arguments. To attach arguments, call userModelDeletedBy with a
        // UserUserModelDeletedByParametrizedInput directly; if the same field is also selected by
        // all$, it needs an alias.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserConnectionResponseProjection.userModelDeletedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UserConnectionResponseProjection.userModelDeletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserConnectionResponseProjection.userModelDeletedBy", 0) + 1);
            userModelDeletedBy(new UserConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserConnectionResponseProjection.userModelDeletedBy", 0)));
        }
        // A connection-typed child such as UserSettingsConnectionResponseProjection gets the same
        // depth arithmetic as an object-typed one. The guard does not tell list, connection and
        // single-object fields apart; it only counts expansions per key and subtracts that count
        // from the depth handed down.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserSettingsConnectionResponseProjection.userSettings", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UserSettingsConnectionResponseProjection.userSettings", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserSettingsConnectionResponseProjection.userSettings", 0) + 1);
            userSettings(new UserSettingsConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserSettingsConnectionResponseProjection.userSettings", 0)));
        }
        // Each guard reads and writes only its own key, so the blocks are independent of one
        // another. They could be reordered without changing which fields are expanded or the depth
        // each child receives; only the order of the add$ calls would change.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserInviteConnectionResponseProjection.invitees", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UserInviteConnectionResponseProjection.invitees", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserInviteConnectionResponseProjection.invitees", 0) + 1);
            invitees(new UserInviteConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserInviteConnectionResponseProjection.invitees", 0)));
        }
        // warehouseDeletedBy and createdWarehouses share WarehouseResponseProjection and have
        // separate keys. Neither field has a parametrized overload, so a hand-written call differs
        // from what all$ produces only in the alias and in the sub-projection the caller supplies.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.warehouseDeletedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.WarehouseResponseProjection.warehouseDeletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.warehouseDeletedBy", 0) + 1);
            warehouseDeletedBy(new WarehouseResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.warehouseDeletedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.createdWarehouses", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.WarehouseResponseProjection.createdWarehouses", projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.createdWarehouses", 0) + 1);
            createdWarehouses(new WarehouseResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.WarehouseResponseProjection.createdWarehouses", 0)));
        }
        // This traces one guard across levels. At depth 1 it passes and the child is built with
        // depth 0. At depth 0 it still passes and the child gets -1. A nested field therefore
        // appears under any level whose depth is zero or more, and disappears only below that.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.EventConnectionResponseProjection.eventmodelSet", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.EventConnectionResponseProjection.eventmodelSet", projectionDepthOnFields.getOrDefault("UserResponseProjection.EventConnectionResponseProjection.eventmodelSet", 0) + 1);
            eventmodelSet(new EventConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.EventConnectionResponseProjection.eventmodelSet", 0)));
        }
        // The key string appears three times in each block and must match exactly in all three
        // places. If the put used a different string, the guard would keep reading 0 and this
        // field would expand on every repeated all$ call. If only the call's lookup differed, the
        // child would be handed depth - 0 instead of depth - 1.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelCreatedBy", 0) + 1);
            eventdetectorfeedbackmodelCreatedBy(new EventDetectorFeedbackConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelUpdatedBy", 0) + 1);
            eventdetectorfeedbackmodelUpdatedBy(new EventDetectorFeedbackConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.EventDetectorFeedbackConnectionResponseProjection.eventdetectorfeedbackmodelUpdatedBy", 0)));
        }
        // The two custom SQL template fields share CustomSQLTemplateConnectionResponseProjection.
        // Both also have overloads taking their own ParametrizedInput type, which all$ does not
        // use. Arguments for these fields are attached only when the caller selects them
        // explicitly.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelCreatedBy", 0) + 1);
            customsqltemplatemodelCreatedBy(new CustomSQLTemplateConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelUpdatedBy", 0) + 1);
            customsqltemplatemodelUpdatedBy(new CustomSQLTemplateConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomSQLTemplateConnectionResponseProjection.customsqltemplatemodelUpdatedBy", 0)));
        }
        // The data source pair shares MonitorDataSourceResponseProjection. Like the warehouse
        // pair, these fields have only alias and sub-projection overloads and no input, so all$
        // already builds them in the same form a manual call would.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelCreatedBy", 0) + 1);
            datasourcemodelCreatedBy(new MonitorDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelUpdatedBy", 0) + 1);
            datasourcemodelUpdatedBy(new MonitorDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitorDataSourceResponseProjection.datasourcemodelUpdatedBy", 0)));
        }
        // creator and metricmonitoringmodelSet both expand
        // ComparisonMonitorResponseConnectionResponseProjection, and their keys differ only in the
        // field segment. Each gets its own child instance, so the two children never share
        // counters or selections even though they have the same type.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.creator", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.creator", projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.creator", 0) + 1);
            creator(new ComparisonMonitorResponseConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.creator", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricmonitoringmodelSet", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricmonitoringmodelSet", projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricmonitoringmodelSet", 0) + 1);
            metricmonitoringmodelSet(new ComparisonMonitorResponseConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricmonitoringmodelSet", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelCreatedBy", 0) + 1);
            customrulequerymodelCreatedBy(new CustomRuleQueryConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelUpdatedBy", 0) + 1);
            customrulequerymodelUpdatedBy(new CustomRuleQueryConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomRuleQueryConnectionResponseProjection.customrulequerymodelUpdatedBy", 0)));
        }
        // Three fields in a row share TableMonitorConnectionResponseProjection:
        // tableMonitorsDeletedBy, tablemonitormodelCreatedBy and tablemonitormodelUpdatedBy. There
        // are three keys and three counters, so one all$(3) call on a fresh instance builds three
        // separate children of that type, each at depth 2.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tableMonitorsDeletedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.TableMonitorConnectionResponseProjection.tableMonitorsDeletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tableMonitorsDeletedBy", 0) + 1);
            tableMonitorsDeletedBy(new TableMonitorConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tableMonitorsDeletedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelCreatedBy", 0) + 1);
            tablemonitormodelCreatedBy(new TableMonitorConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelUpdatedBy", 0) + 1);
            tablemonitormodelUpdatedBy(new TableMonitorConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.TableMonitorConnectionResponseProjection.tablemonitormodelUpdatedBy", 0)));
        }
        // Every expanded field allocates a child and runs its all$ at once. The guarded blocks in
        // this method number sixty-one, from deletedBy to auth. One all$ call at depth zero or
        // more on a fresh instance therefore builds sixty-one direct children before any deeper
        // levels are counted, which is why small depths keep the selection manageable.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.ObjectPropertyConnectionResponseProjection.objectProperties", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.ObjectPropertyConnectionResponseProjection.objectProperties", projectionDepthOnFields.getOrDefault("UserResponseProjection.ObjectPropertyConnectionResponseProjection.objectProperties", 0) + 1);
            objectProperties(new ObjectPropertyConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.ObjectPropertyConnectionResponseProjection.objectProperties", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CatalogObjectMetadataConnectionResponseProjection.catalogObjectMetadata", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CatalogObjectMetadataConnectionResponseProjection.catalogObjectMetadata", projectionDepthOnFields.getOrDefault("UserResponseProjection.CatalogObjectMetadataConnectionResponseProjection.catalogObjectMetadata", 0) + 1);
            catalogObjectMetadata(new CatalogObjectMetadataConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CatalogObjectMetadataConnectionResponseProjection.catalogObjectMetadata", 0)));
        }
        // The guard for resources follows the same rule as every block above. It gives a child at
        // depth - 1 on a first call. On repeated calls on the same object the child gets a smaller
        // budget each time, and the field drops out once its counter exceeds depth.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.ResourceConnectionResponseProjection.resources", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.ResourceConnectionResponseProjection.resources", projectionDepthOnFields.getOrDefault("UserResponseProjection.ResourceConnectionResponseProjection.resources", 0) + 1);
            resources(new ResourceConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.ResourceConnectionResponseProjection.resources", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonteCarloConfigTemplateConnectionResponseProjection.monteCarloConfigTemplates", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonteCarloConfigTemplateConnectionResponseProjection.monteCarloConfigTemplates", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonteCarloConfigTemplateConnectionResponseProjection.monteCarloConfigTemplates", 0) + 1);
            monteCarloConfigTemplates(new MonteCarloConfigTemplateConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonteCarloConfigTemplateConnectionResponseProjection.monteCarloConfigTemplates", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DomainRestrictionConnectionResponseProjection.domainCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DomainRestrictionConnectionResponseProjection.domainCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DomainRestrictionConnectionResponseProjection.domainCreatedBy", 0) + 1);
            domainCreatedBy(new DomainRestrictionConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DomainRestrictionConnectionResponseProjection.domainCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelCreatedBy", 0) + 1);
            alationintegrationmodelCreatedBy(new AlationIntegrationConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelUpdatedBy", 0) + 1);
            alationintegrationmodelUpdatedBy(new AlationIntegrationConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.AlationIntegrationConnectionResponseProjection.alationintegrationmodelUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", projectionDepthOnFields.getOrDefault("UserResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0) + 1);
            slackCredentialsV2(new SlackCredentialsV2ResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.SlackCredentialsV2ResponseProjection.slackCredentialsV2", 0)));
        }
        // customUsers is a connection child with both plain and parametrized overloads. all$ takes
        // the plain one, so the expanded selection carries no arguments for this field.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomUserConnectionResponseProjection.customUsers", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CustomUserConnectionResponseProjection.customUsers", projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomUserConnectionResponseProjection.customUsers", 0) + 1);
            customUsers(new CustomUserConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CustomUserConnectionResponseProjection.customUsers", 0)));
        }
        // unifiedUsers and lastUpdatedUnifiedUsers both expand
        // UnifiedUserConnectionResponseProjection under separate keys. At any depth of zero or
        // more both appear together, and below zero both are absent.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.unifiedUsers", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UnifiedUserConnectionResponseProjection.unifiedUsers", projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.unifiedUsers", 0) + 1);
            unifiedUsers(new UnifiedUserConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.unifiedUsers", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.lastUpdatedUnifiedUsers", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UnifiedUserConnectionResponseProjection.lastUpdatedUnifiedUsers", projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.lastUpdatedUnifiedUsers", 0) + 1);
            lastUpdatedUnifiedUsers(new UnifiedUserConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UnifiedUserConnectionResponseProjection.lastUpdatedUnifiedUsers", 0)));
        }
        // Three collection preference fields share CollectionBlockConnectionResponseProjection. As
        // with the table monitor trio, each has its own key, so all three children are built with
        // the same depth - 1 budget on a first call.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceCreatedBy", 0) + 1);
            collectionPreferenceCreatedBy(new CollectionBlockConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceLastUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceLastUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceLastUpdatedBy", 0) + 1);
            collectionPreferenceLastUpdatedBy(new CollectionBlockConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceLastUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceDeletedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceDeletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceDeletedBy", 0) + 1);
            collectionPreferenceDeletedBy(new CollectionBlockConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CollectionBlockConnectionResponseProjection.collectionPreferenceDeletedBy", 0)));
        }
        // The data product trio shares DataProductConnectionResponseProjection and follows the
        // same arithmetic. At the default depth of 3 each of the three children starts at 2, and
        // after a second all$(3) call on the same object any new children of these fields start at
        // 1.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataProductConnectionResponseProjection.dataProductCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductCreatedBy", 0) + 1);
            dataProductCreatedBy(new DataProductConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductLastUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataProductConnectionResponseProjection.dataProductLastUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductLastUpdatedBy", 0) + 1);
            dataProductLastUpdatedBy(new DataProductConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductLastUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductDeletedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataProductConnectionResponseProjection.dataProductDeletedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductDeletedBy", 0) + 1);
            dataProductDeletedBy(new DataProductConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataProductConnectionResponseProjection.dataProductDeletedBy", 0)));
        }
        // tutorialUser takes a UserTutorialResponseProjection and has no parametrized overload, so
        // the only differences between this expansion and a manual call are the alias and which
        // sub-fields the caller chooses.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserTutorialResponseProjection.tutorialUser", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UserTutorialResponseProjection.tutorialUser", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserTutorialResponseProjection.tutorialUser", 0) + 1);
            tutorialUser(new UserTutorialResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserTutorialResponseProjection.tutorialUser", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelCreatedBy", 0) + 1);
            opsgenieintegrationmodelCreatedBy(new OpsgenieIntegrationOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelUpdatedBy", 0) + 1);
            opsgenieintegrationmodelUpdatedBy(new OpsgenieIntegrationOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieintegrationmodelUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrationCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrationCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrationCreatedBy", 0) + 1);
            collibraIntegrationCreatedBy(new CollibraIntegrationConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraIntegrationCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraintegrationmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraintegrationmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraintegrationmodelUpdatedBy", 0) + 1);
            collibraintegrationmodelUpdatedBy(new CollibraIntegrationConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.CollibraIntegrationConnectionResponseProjection.collibraintegrationmodelUpdatedBy", 0)));
        }
        // The monitored table rule pair uses the object-typed
        // MonitoredTableRuleObjectResponseProjection rather than a connection type. Both fields
        // have only alias and sub-projection overloads, and the guard treats them exactly like the
        // connection fields around them.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelCreatedBy", 0) + 1);
            monitoredtablerulemodelCreatedBy(new MonitoredTableRuleObjectResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelUpdatedBy", 0) + 1);
            monitoredtablerulemodelUpdatedBy(new MonitoredTableRuleObjectResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredtablerulemodelUpdatedBy", 0)));
        }
        // The dashboard, comparison dashboard and widget pairs that start here each share one
        // child type per pair, with separate keys per field. Each of their plain two-argument
        // selectors casts null to String when forwarding, because parametrized overloads exist for
        // them as well.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelCreatedBy", 0) + 1);
            dataexplorerdashboardmodelCreatedBy(new DataExplorerDashboardTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelUpdatedBy", 0) + 1);
            dataexplorerdashboardmodelUpdatedBy(new DataExplorerDashboardTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dataexplorerdashboardmodelUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelCreatedBy", 0) + 1);
            dataexplorercomparisondashboardmodelCreatedBy(new DataExplorerComparisonDashboardTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelUpdatedBy", 0) + 1);
            dataexplorercomparisondashboardmodelUpdatedBy(new DataExplorerComparisonDashboardTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerComparisonDashboardTypeConnectionResponseProjection.dataexplorercomparisondashboardmodelUpdatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelCreatedBy", 0) + 1);
            dataexplorerwidgetmodelCreatedBy(new DataExplorerWidgetTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelUpdatedBy", 0) + 1);
            dataexplorerwidgetmodelUpdatedBy(new DataExplorerWidgetTypeConnectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.DataExplorerWidgetTypeConnectionResponseProjection.dataexplorerwidgetmodelUpdatedBy", 0)));
        }
        // lineageBlockPatterns and lineageReplRules each have a distinct child type and only alias
        // and sub-projection overloads. Their expansion follows the same guard, so below depth
        // zero neither field is selected.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeBlockPatternResponseProjection.lineageBlockPatterns", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.LineageNodeBlockPatternResponseProjection.lineageBlockPatterns", projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeBlockPatternResponseProjection.lineageBlockPatterns", 0) + 1);
            lineageBlockPatterns(new LineageNodeBlockPatternResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeBlockPatternResponseProjection.lineageBlockPatterns", 0)));
        }
        // Like the other guarded fields, this one is left out completely when the guard fails. It
        // is never sent without a sub-projection, which matters because an object field requested
        // with no sub-fields would not form a usable selection.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeReplacementRuleResponseProjection.lineageReplRules", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.LineageNodeReplacementRuleResponseProjection.lineageReplRules", projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeReplacementRuleResponseProjection.lineageReplRules", 0) + 1);
            lineageReplRules(new LineageNodeReplacementRuleResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeReplacementRuleResponseProjection.lineageReplRules", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelCreatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelCreatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelCreatedBy", 0) + 1);
            lineagenodecollapsingpatternmodelCreatedBy(new LineageNodeCollapsingRuleResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelCreatedBy", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelUpdatedBy", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelUpdatedBy", projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelUpdatedBy", 0) + 1);
            lineagenodecollapsingpatternmodelUpdatedBy(new LineageNodeCollapsingRuleResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.LineageNodeCollapsingRuleResponseProjection.lineagenodecollapsingpatternmodelUpdatedBy", 0)));
        }
        // The counters here limit only repeated all$ calls on this same object. A fresh
        // UserResponseProjection created at any deeper level starts at zero, so across instances
        // it is the shrinking depth argument, not this map, that ends the nesting.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.AccountResponseProjection.account", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.AccountResponseProjection.account", projectionDepthOnFields.getOrDefault("UserResponseProjection.AccountResponseProjection.account", 0) + 1);
            account(new AccountResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.AccountResponseProjection.account", 0)));
        }
        // role is an unguarded scalar placed between the last two nested fields. It is selected at
        // every level, including levels whose depth is negative.
        role();
        // auth is the last guarded field. Its UserAuthorizationOutputResponseProjection child
        // receives depth - 1 on a first call, like every other nested field.
        if (projectionDepthOnFields.getOrDefault("UserResponseProjection.UserAuthorizationOutputResponseProjection.auth", 0) <= depth) {
            projectionDepthOnFields.put("UserResponseProjection.UserAuthorizationOutputResponseProjection.auth", projectionDepthOnFields.getOrDefault("UserResponseProjection.UserAuthorizationOutputResponseProjection.auth", 0) + 1);
            auth(new UserAuthorizationOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UserResponseProjection.UserAuthorizationOutputResponseProjection.auth", 0)));
        }
        // __typename is the standard GraphQL meta-field that returns the concrete object type
        // name. Adding it last, without a guard, makes it present at every User level all$
        // produces, including the scalar-only levels at negative depth.
        typename();
        // Returning this lets all$ be chained with further selectors, and lets a parent pass new
        // UserResponseProjection().all$(n) straight in as a sub-projection argument, as deletedBy
        // does above.
        return this;
    }

    /**
     * Every alias-free scalar selector forwards null as the alias. A null alias leaves the field
     * requested under its schema name, so the response key equals the field name.
     */
    public UserResponseProjection id() {
        return id(null);
    }

    /**
     * Builds the field from its literal schema name, applies the alias and passes the result to
     * the inherited add$. All other scalar selectors follow this shape, differing only in the name
     * string, and each returns this for chaining.
     */
    public UserResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public UserResponseProjection cognitoUserId() {
        return cognitoUserId(null);
    }

    public UserResponseProjection cognitoUserId(String alias) {
        add$(new GraphQLResponseField("cognitoUserId").alias(alias));
        return this;
    }

    public UserResponseProjection email() {
        return email(null);
    }

    public UserResponseProjection email(String alias) {
        add$(new GraphQLResponseField("email").alias(alias));
        return this;
    }

    public UserResponseProjection firstName() {
        return firstName(null);
    }

    public UserResponseProjection firstName(String alias) {
        add$(new GraphQLResponseField("firstName").alias(alias));
        return this;
    }

    public UserResponseProjection lastName() {
        return lastName(null);
    }

    public UserResponseProjection lastName(String alias) {
        add$(new GraphQLResponseField("lastName").alias(alias));
        return this;
    }

    public UserResponseProjection displayName() {
        return displayName(null);
    }

    public UserResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public UserResponseProjection state() {
        return state(null);
    }

    public UserResponseProjection state(String alias) {
        add$(new GraphQLResponseField("state").alias(alias));
        return this;
    }

    public UserResponseProjection createdOn() {
        return createdOn(null);
    }

    public UserResponseProjection createdOn(String alias) {
        add$(new GraphQLResponseField("createdOn").alias(alias));
        return this;
    }

    public UserResponseProjection isSso() {
        return isSso(null);
    }

    public UserResponseProjection isSso(String alias) {
        add$(new GraphQLResponseField("isSso").alias(alias));
        return this;
    }

    public UserResponseProjection ssoGroups() {
        return ssoGroups(null);
    }

    public UserResponseProjection ssoGroups(String alias) {
        add$(new GraphQLResponseField("ssoGroups").alias(alias));
        return this;
    }

    public UserResponseProjection ssoGroupsUpdatedAt() {
        return ssoGroupsUpdatedAt(null);
    }

    public UserResponseProjection ssoGroupsUpdatedAt(String alias) {
        add$(new GraphQLResponseField("ssoGroupsUpdatedAt").alias(alias));
        return this;
    }

    public UserResponseProjection tokenId() {
        return tokenId(null);
    }

    public UserResponseProjection tokenId(String alias) {
        add$(new GraphQLResponseField("tokenId").alias(alias));
        return this;
    }

    public UserResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public UserResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public UserResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public UserResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    /**
     * Takes a caller-built UserResponseProjection for the nested selection. Passing new
     * UserResponseProjection().all$(n) reproduces what all$ does, while hand-picked selectors give
     * a narrower shape.
     */
    public UserResponseProjection deletedBy(UserResponseProjection subProjection) {
        return deletedBy(null, subProjection);
    }

    /**
     * Nested selectors add projection(subProjection) after the alias. The sub-projection object is
     * handed to the field builder as given, and this method neither checks it nor copies it
     * itself.
     */
    public UserResponseProjection deletedBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("deletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection deleteReason() {
        return deleteReason(null);
    }

    public UserResponseProjection deleteReason(String alias) {
        add$(new GraphQLResponseField("deleteReason").alias(alias));
        return this;
    }

    public UserResponseProjection invalidatedAt() {
        return invalidatedAt(null);
    }

    public UserResponseProjection invalidatedAt(String alias) {
        add$(new GraphQLResponseField("invalidatedAt").alias(alias));
        return this;
    }

    public UserResponseProjection persona() {
        return persona(null);
    }

    public UserResponseProjection persona(String alias) {
        add$(new GraphQLResponseField("persona").alias(alias));
        return this;
    }

    public UserResponseProjection monitorLabelsCreated(MonitorLabelObjectResponseProjection subProjection) {
        return monitorLabelsCreated(null, subProjection);
    }

    public UserResponseProjection monitorLabelsCreated(String alias, MonitorLabelObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitorLabelsCreated").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection routingRulesCreatedBy(NotificationRoutingRuleResponseProjection subProjection) {
        return routingRulesCreatedBy(null, subProjection);
    }

    public UserResponseProjection routingRulesCreatedBy(String alias, NotificationRoutingRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("routingRulesCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection routingRulesUpdatedBy(NotificationRoutingRuleResponseProjection subProjection) {
        return routingRulesUpdatedBy(null, subProjection);
    }

    public UserResponseProjection routingRulesUpdatedBy(String alias, NotificationRoutingRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("routingRulesUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection notificationSettingsAdded(NotificationSettingResponseProjection subProjection) {
        return notificationSettingsAdded(null, subProjection);
    }

    public UserResponseProjection notificationSettingsAdded(String alias, NotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettingsAdded").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection notificationSettingsModified(NotificationSettingResponseProjection subProjection) {
        return notificationSettingsModified(null, subProjection);
    }

    public UserResponseProjection notificationSettingsModified(String alias, NotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettingsModified").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The cast to String is needed because a bare null would match both the (String, ...) and the
     * (UserUserModelDeletedByParametrizedInput, ...) overloads, and Java would reject the call as
     * ambiguous. Every field that has a parametrized overload uses this cast in its plain form.
     */
    public UserResponseProjection userModelDeletedBy(UserConnectionResponseProjection subProjection) {
        return userModelDeletedBy((String) null, subProjection);
    }

    public UserResponseProjection userModelDeletedBy(String alias, UserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("userModelDeletedBy").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * A bare null is enough here because only one three-argument overload exists for this field,
     * so there is nothing for it to be confused with.
     */
    public UserResponseProjection userModelDeletedBy(UserUserModelDeletedByParametrizedInput input, UserConnectionResponseProjection subProjection) {
        return userModelDeletedBy(null, input, subProjection);
    }

    /**
     * Adds the argument input between alias and projection. In GraphQL, two selections of the same
     * field with different arguments need different aliases to share one selection set, which is
     * why the alias comes first in every parametrized overload.
     */
    public UserResponseProjection userModelDeletedBy(String alias, UserUserModelDeletedByParametrizedInput input, UserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("userModelDeletedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection userSettings(UserSettingsConnectionResponseProjection subProjection) {
        return userSettings((String) null, subProjection);
    }

    public UserResponseProjection userSettings(String alias, UserSettingsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("userSettings").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection userSettings(UserUserSettingsParametrizedInput input, UserSettingsConnectionResponseProjection subProjection) {
        return userSettings(null, input, subProjection);
    }

    public UserResponseProjection userSettings(String alias, UserUserSettingsParametrizedInput input, UserSettingsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("userSettings")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection invitees(UserInviteConnectionResponseProjection subProjection) {
        return invitees((String) null, subProjection);
    }

    public UserResponseProjection invitees(String alias, UserInviteConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("invitees").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection invitees(UserInviteesParametrizedInput input, UserInviteConnectionResponseProjection subProjection) {
        return invitees(null, input, subProjection);
    }

    public UserResponseProjection invitees(String alias, UserInviteesParametrizedInput input, UserInviteConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("invitees")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    /**
     * A plain null works here with no cast: warehouseDeletedBy has no parametrized overload, so
     * only one two-argument method can match.
     */
    public UserResponseProjection warehouseDeletedBy(WarehouseResponseProjection subProjection) {
        return warehouseDeletedBy(null, subProjection);
    }

    public UserResponseProjection warehouseDeletedBy(String alias, WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouseDeletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection createdWarehouses(WarehouseResponseProjection subProjection) {
        return createdWarehouses(null, subProjection);
    }

    public UserResponseProjection createdWarehouses(String alias, WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdWarehouses").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection eventmodelSet(EventConnectionResponseProjection subProjection) {
        return eventmodelSet((String) null, subProjection);
    }

    public UserResponseProjection eventmodelSet(String alias, EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventmodelSet").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection eventmodelSet(UserEventmodelSetParametrizedInput input, EventConnectionResponseProjection subProjection) {
        return eventmodelSet(null, input, subProjection);
    }

    public UserResponseProjection eventmodelSet(String alias, UserEventmodelSetParametrizedInput input, EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventmodelSet")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection eventdetectorfeedbackmodelCreatedBy(EventDetectorFeedbackConnectionResponseProjection subProjection) {
        return eventdetectorfeedbackmodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection eventdetectorfeedbackmodelCreatedBy(String alias, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventdetectorfeedbackmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection eventdetectorfeedbackmodelCreatedBy(UserEventdetectorfeedbackmodelCreatedByParametrizedInput input, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        return eventdetectorfeedbackmodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection eventdetectorfeedbackmodelCreatedBy(String alias, UserEventdetectorfeedbackmodelCreatedByParametrizedInput input, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventdetectorfeedbackmodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection eventdetectorfeedbackmodelUpdatedBy(EventDetectorFeedbackConnectionResponseProjection subProjection) {
        return eventdetectorfeedbackmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection eventdetectorfeedbackmodelUpdatedBy(String alias, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventdetectorfeedbackmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection eventdetectorfeedbackmodelUpdatedBy(UserEventdetectorfeedbackmodelUpdatedByParametrizedInput input, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        return eventdetectorfeedbackmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection eventdetectorfeedbackmodelUpdatedBy(String alias, UserEventdetectorfeedbackmodelUpdatedByParametrizedInput input, EventDetectorFeedbackConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventdetectorfeedbackmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection customsqltemplatemodelCreatedBy(CustomSQLTemplateConnectionResponseProjection subProjection) {
        return customsqltemplatemodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection customsqltemplatemodelCreatedBy(String alias, CustomSQLTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customsqltemplatemodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customsqltemplatemodelCreatedBy(UserCustomsqltemplatemodelCreatedByParametrizedInput input, CustomSQLTemplateConnectionResponseProjection subProjection) {
        return customsqltemplatemodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection customsqltemplatemodelCreatedBy(String alias, UserCustomsqltemplatemodelCreatedByParametrizedInput input, CustomSQLTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customsqltemplatemodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection customsqltemplatemodelUpdatedBy(CustomSQLTemplateConnectionResponseProjection subProjection) {
        return customsqltemplatemodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection customsqltemplatemodelUpdatedBy(String alias, CustomSQLTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customsqltemplatemodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customsqltemplatemodelUpdatedBy(UserCustomsqltemplatemodelUpdatedByParametrizedInput input, CustomSQLTemplateConnectionResponseProjection subProjection) {
        return customsqltemplatemodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection customsqltemplatemodelUpdatedBy(String alias, UserCustomsqltemplatemodelUpdatedByParametrizedInput input, CustomSQLTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customsqltemplatemodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection datasourcemodelCreatedBy(MonitorDataSourceResponseProjection subProjection) {
        return datasourcemodelCreatedBy(null, subProjection);
    }

    public UserResponseProjection datasourcemodelCreatedBy(String alias, MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("datasourcemodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection datasourcemodelUpdatedBy(MonitorDataSourceResponseProjection subProjection) {
        return datasourcemodelUpdatedBy(null, subProjection);
    }

    public UserResponseProjection datasourcemodelUpdatedBy(String alias, MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("datasourcemodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection creator(ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return creator((String) null, subProjection);
    }

    public UserResponseProjection creator(String alias, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("creator").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection creator(UserCreatorParametrizedInput input, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return creator(null, input, subProjection);
    }

    public UserResponseProjection creator(String alias, UserCreatorParametrizedInput input, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("creator")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection metricmonitoringmodelSet(ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return metricmonitoringmodelSet((String) null, subProjection);
    }

    public UserResponseProjection metricmonitoringmodelSet(String alias, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("metricmonitoringmodelSet").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection metricmonitoringmodelSet(UserMetricmonitoringmodelSetParametrizedInput input, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return metricmonitoringmodelSet(null, input, subProjection);
    }

    public UserResponseProjection metricmonitoringmodelSet(String alias, UserMetricmonitoringmodelSetParametrizedInput input, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("metricmonitoringmodelSet")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection customrulequerymodelCreatedBy(CustomRuleQueryConnectionResponseProjection subProjection) {
        return customrulequerymodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection customrulequerymodelCreatedBy(String alias, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customrulequerymodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customrulequerymodelCreatedBy(UserCustomrulequerymodelCreatedByParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        return customrulequerymodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection customrulequerymodelCreatedBy(String alias, UserCustomrulequerymodelCreatedByParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customrulequerymodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection customrulequerymodelUpdatedBy(CustomRuleQueryConnectionResponseProjection subProjection) {
        return customrulequerymodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection customrulequerymodelUpdatedBy(String alias, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customrulequerymodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customrulequerymodelUpdatedBy(UserCustomrulequerymodelUpdatedByParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        return customrulequerymodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection customrulequerymodelUpdatedBy(String alias, UserCustomrulequerymodelUpdatedByParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customrulequerymodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection tableMonitorsDeletedBy(TableMonitorConnectionResponseProjection subProjection) {
        return tableMonitorsDeletedBy((String) null, subProjection);
    }

    public UserResponseProjection tableMonitorsDeletedBy(String alias, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableMonitorsDeletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection tableMonitorsDeletedBy(UserTableMonitorsDeletedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        return tableMonitorsDeletedBy(null, input, subProjection);
    }

    public UserResponseProjection tableMonitorsDeletedBy(String alias, UserTableMonitorsDeletedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableMonitorsDeletedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection tablemonitormodelCreatedBy(TableMonitorConnectionResponseProjection subProjection) {
        return tablemonitormodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection tablemonitormodelCreatedBy(String alias, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tablemonitormodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection tablemonitormodelCreatedBy(UserTablemonitormodelCreatedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        return tablemonitormodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection tablemonitormodelCreatedBy(String alias, UserTablemonitormodelCreatedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tablemonitormodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection tablemonitormodelUpdatedBy(TableMonitorConnectionResponseProjection subProjection) {
        return tablemonitormodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection tablemonitormodelUpdatedBy(String alias, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tablemonitormodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection tablemonitormodelUpdatedBy(UserTablemonitormodelUpdatedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        return tablemonitormodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection tablemonitormodelUpdatedBy(String alias, UserTablemonitormodelUpdatedByParametrizedInput input, TableMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tablemonitormodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection objectProperties(ObjectPropertyConnectionResponseProjection subProjection) {
        return objectProperties((String) null, subProjection);
    }

    public UserResponseProjection objectProperties(String alias, ObjectPropertyConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("objectProperties").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection objectProperties(UserObjectPropertiesParametrizedInput input, ObjectPropertyConnectionResponseProjection subProjection) {
        return objectProperties(null, input, subProjection);
    }

    public UserResponseProjection objectProperties(String alias, UserObjectPropertiesParametrizedInput input, ObjectPropertyConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("objectProperties")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection catalogObjectMetadata(CatalogObjectMetadataConnectionResponseProjection subProjection) {
        return catalogObjectMetadata((String) null, subProjection);
    }

    public UserResponseProjection catalogObjectMetadata(String alias, CatalogObjectMetadataConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("catalogObjectMetadata").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection catalogObjectMetadata(UserCatalogObjectMetadataParametrizedInput input, CatalogObjectMetadataConnectionResponseProjection subProjection) {
        return catalogObjectMetadata(null, input, subProjection);
    }

    public UserResponseProjection catalogObjectMetadata(String alias, UserCatalogObjectMetadataParametrizedInput input, CatalogObjectMetadataConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("catalogObjectMetadata")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection resources(ResourceConnectionResponseProjection subProjection) {
        return resources((String) null, subProjection);
    }

    public UserResponseProjection resources(String alias, ResourceConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("resources").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection resources(UserResourcesParametrizedInput input, ResourceConnectionResponseProjection subProjection) {
        return resources(null, input, subProjection);
    }

    public UserResponseProjection resources(String alias, UserResourcesParametrizedInput input, ResourceConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("resources")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection monteCarloConfigTemplates(MonteCarloConfigTemplateConnectionResponseProjection subProjection) {
        return monteCarloConfigTemplates((String) null, subProjection);
    }

    public UserResponseProjection monteCarloConfigTemplates(String alias, MonteCarloConfigTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("monteCarloConfigTemplates").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection monteCarloConfigTemplates(UserMonteCarloConfigTemplatesParametrizedInput input, MonteCarloConfigTemplateConnectionResponseProjection subProjection) {
        return monteCarloConfigTemplates(null, input, subProjection);
    }

    public UserResponseProjection monteCarloConfigTemplates(String alias, UserMonteCarloConfigTemplatesParametrizedInput input, MonteCarloConfigTemplateConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("monteCarloConfigTemplates")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection domainCreatedBy(DomainRestrictionConnectionResponseProjection subProjection) {
        return domainCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection domainCreatedBy(String alias, DomainRestrictionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("domainCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection domainCreatedBy(UserDomainCreatedByParametrizedInput input, DomainRestrictionConnectionResponseProjection subProjection) {
        return domainCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection domainCreatedBy(String alias, UserDomainCreatedByParametrizedInput input, DomainRestrictionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("domainCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection alationintegrationmodelCreatedBy(AlationIntegrationConnectionResponseProjection subProjection) {
        return alationintegrationmodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection alationintegrationmodelCreatedBy(String alias, AlationIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alationintegrationmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection alationintegrationmodelCreatedBy(UserAlationintegrationmodelCreatedByParametrizedInput input, AlationIntegrationConnectionResponseProjection subProjection) {
        return alationintegrationmodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection alationintegrationmodelCreatedBy(String alias, UserAlationintegrationmodelCreatedByParametrizedInput input, AlationIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alationintegrationmodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection alationintegrationmodelUpdatedBy(AlationIntegrationConnectionResponseProjection subProjection) {
        return alationintegrationmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection alationintegrationmodelUpdatedBy(String alias, AlationIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alationintegrationmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection alationintegrationmodelUpdatedBy(UserAlationintegrationmodelUpdatedByParametrizedInput input, AlationIntegrationConnectionResponseProjection subProjection) {
        return alationintegrationmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection alationintegrationmodelUpdatedBy(String alias, UserAlationintegrationmodelUpdatedByParametrizedInput input, AlationIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alationintegrationmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection slackCredentialsV2(SlackCredentialsV2ResponseProjection subProjection) {
        // No cast is used because no parametrized overload competes for this two-argument call;
        // the same holds for every field whose selectors come only in alias and sub-projection
        // forms.
        return slackCredentialsV2(null, subProjection);
    }

    public UserResponseProjection slackCredentialsV2(String alias, SlackCredentialsV2ResponseProjection subProjection) {
        add$(new GraphQLResponseField("slackCredentialsV2").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customUsers(CustomUserConnectionResponseProjection subProjection) {
        return customUsers((String) null, subProjection);
    }

    public UserResponseProjection customUsers(String alias, CustomUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customUsers").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection customUsers(UserCustomUsersParametrizedInput input, CustomUserConnectionResponseProjection subProjection) {
        return customUsers(null, input, subProjection);
    }

    public UserResponseProjection customUsers(String alias, UserCustomUsersParametrizedInput input, CustomUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customUsers")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    /**
     * unifiedUsers and lastUpdatedUnifiedUsers accept the same child type, so one projection built
     * for the first could be passed to the second as well. Whether sharing one instance between
     * two fields is appropriate depends on the base class.
     */
    public UserResponseProjection unifiedUsers(UnifiedUserConnectionResponseProjection subProjection) {
        return unifiedUsers((String) null, subProjection);
    }

    public UserResponseProjection unifiedUsers(String alias, UnifiedUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("unifiedUsers").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection unifiedUsers(UserUnifiedUsersParametrizedInput input, UnifiedUserConnectionResponseProjection subProjection) {
        return unifiedUsers(null, input, subProjection);
    }

    public UserResponseProjection unifiedUsers(String alias, UserUnifiedUsersParametrizedInput input, UnifiedUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("unifiedUsers")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection lastUpdatedUnifiedUsers(UnifiedUserConnectionResponseProjection subProjection) {
        return lastUpdatedUnifiedUsers((String) null, subProjection);
    }

    public UserResponseProjection lastUpdatedUnifiedUsers(String alias, UnifiedUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdatedUnifiedUsers").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection lastUpdatedUnifiedUsers(UserLastUpdatedUnifiedUsersParametrizedInput input, UnifiedUserConnectionResponseProjection subProjection) {
        return lastUpdatedUnifiedUsers(null, input, subProjection);
    }

    public UserResponseProjection lastUpdatedUnifiedUsers(String alias, UserLastUpdatedUnifiedUsersParametrizedInput input, UnifiedUserConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdatedUnifiedUsers")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceCreatedBy(CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection collectionPreferenceCreatedBy(String alias, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceCreatedBy(UserCollectionPreferenceCreatedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection collectionPreferenceCreatedBy(String alias, UserCollectionPreferenceCreatedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceLastUpdatedBy(CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceLastUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection collectionPreferenceLastUpdatedBy(String alias, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceLastUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceLastUpdatedBy(UserCollectionPreferenceLastUpdatedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceLastUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection collectionPreferenceLastUpdatedBy(String alias, UserCollectionPreferenceLastUpdatedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceLastUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceDeletedBy(CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceDeletedBy((String) null, subProjection);
    }

    public UserResponseProjection collectionPreferenceDeletedBy(String alias, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceDeletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collectionPreferenceDeletedBy(UserCollectionPreferenceDeletedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        return collectionPreferenceDeletedBy(null, input, subProjection);
    }

    public UserResponseProjection collectionPreferenceDeletedBy(String alias, UserCollectionPreferenceDeletedByParametrizedInput input, CollectionBlockConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionPreferenceDeletedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    /**
     * Each member of the data product trio has four selectors: plain, aliased, with input, and
     * aliased with input. All four end in the aliased form, so changing how the field is built
     * only requires editing the last two methods.
     */
    public UserResponseProjection dataProductCreatedBy(DataProductConnectionResponseProjection subProjection) {
        return dataProductCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataProductCreatedBy(String alias, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataProductCreatedBy(UserDataProductCreatedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        return dataProductCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataProductCreatedBy(String alias, UserDataProductCreatedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataProductLastUpdatedBy(DataProductConnectionResponseProjection subProjection) {
        return dataProductLastUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataProductLastUpdatedBy(String alias, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductLastUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataProductLastUpdatedBy(UserDataProductLastUpdatedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        return dataProductLastUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataProductLastUpdatedBy(String alias, UserDataProductLastUpdatedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductLastUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataProductDeletedBy(DataProductConnectionResponseProjection subProjection) {
        return dataProductDeletedBy((String) null, subProjection);
    }

    public UserResponseProjection dataProductDeletedBy(String alias, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductDeletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataProductDeletedBy(UserDataProductDeletedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        return dataProductDeletedBy(null, input, subProjection);
    }

    public UserResponseProjection dataProductDeletedBy(String alias, UserDataProductDeletedByParametrizedInput input, DataProductConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataProductDeletedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection tutorialUser(UserTutorialResponseProjection subProjection) {
        return tutorialUser(null, subProjection);
    }

    public UserResponseProjection tutorialUser(String alias, UserTutorialResponseProjection subProjection) {
        add$(new GraphQLResponseField("tutorialUser").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection opsgenieintegrationmodelCreatedBy(OpsgenieIntegrationOutputResponseProjection subProjection) {
        return opsgenieintegrationmodelCreatedBy(null, subProjection);
    }

    public UserResponseProjection opsgenieintegrationmodelCreatedBy(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("opsgenieintegrationmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection opsgenieintegrationmodelUpdatedBy(OpsgenieIntegrationOutputResponseProjection subProjection) {
        return opsgenieintegrationmodelUpdatedBy(null, subProjection);
    }

    public UserResponseProjection opsgenieintegrationmodelUpdatedBy(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("opsgenieintegrationmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collibraIntegrationCreatedBy(CollibraIntegrationConnectionResponseProjection subProjection) {
        return collibraIntegrationCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection collibraIntegrationCreatedBy(String alias, CollibraIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collibraIntegrationCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collibraIntegrationCreatedBy(UserCollibraIntegrationCreatedByParametrizedInput input, CollibraIntegrationConnectionResponseProjection subProjection) {
        return collibraIntegrationCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection collibraIntegrationCreatedBy(String alias, UserCollibraIntegrationCreatedByParametrizedInput input, CollibraIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collibraIntegrationCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection collibraintegrationmodelUpdatedBy(CollibraIntegrationConnectionResponseProjection subProjection) {
        return collibraintegrationmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection collibraintegrationmodelUpdatedBy(String alias, CollibraIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collibraintegrationmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection collibraintegrationmodelUpdatedBy(UserCollibraintegrationmodelUpdatedByParametrizedInput input, CollibraIntegrationConnectionResponseProjection subProjection) {
        return collibraintegrationmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection collibraintegrationmodelUpdatedBy(String alias, UserCollibraintegrationmodelUpdatedByParametrizedInput input, CollibraIntegrationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("collibraintegrationmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection monitoredtablerulemodelCreatedBy(MonitoredTableRuleObjectResponseProjection subProjection) {
        return monitoredtablerulemodelCreatedBy(null, subProjection);
    }

    public UserResponseProjection monitoredtablerulemodelCreatedBy(String alias, MonitoredTableRuleObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitoredtablerulemodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection monitoredtablerulemodelUpdatedBy(MonitoredTableRuleObjectResponseProjection subProjection) {
        return monitoredtablerulemodelUpdatedBy(null, subProjection);
    }

    public UserResponseProjection monitoredtablerulemodelUpdatedBy(String alias, MonitoredTableRuleObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitoredtablerulemodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerdashboardmodelCreatedBy(DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorerdashboardmodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorerdashboardmodelCreatedBy(String alias, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerdashboardmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerdashboardmodelCreatedBy(UserDataexplorerdashboardmodelCreatedByParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorerdashboardmodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorerdashboardmodelCreatedBy(String alias, UserDataexplorerdashboardmodelCreatedByParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerdashboardmodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerdashboardmodelUpdatedBy(DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorerdashboardmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorerdashboardmodelUpdatedBy(String alias, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerdashboardmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerdashboardmodelUpdatedBy(UserDataexplorerdashboardmodelUpdatedByParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorerdashboardmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorerdashboardmodelUpdatedBy(String alias, UserDataexplorerdashboardmodelUpdatedByParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerdashboardmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelCreatedBy(DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorercomparisondashboardmodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelCreatedBy(String alias, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorercomparisondashboardmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelCreatedBy(UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput input, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorercomparisondashboardmodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelCreatedBy(String alias, UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput input, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorercomparisondashboardmodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelUpdatedBy(DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorercomparisondashboardmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelUpdatedBy(String alias, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorercomparisondashboardmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelUpdatedBy(UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput input, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        return dataexplorercomparisondashboardmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorercomparisondashboardmodelUpdatedBy(String alias, UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput input, DataExplorerComparisonDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorercomparisondashboardmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerwidgetmodelCreatedBy(DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        return dataexplorerwidgetmodelCreatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorerwidgetmodelCreatedBy(String alias, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerwidgetmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerwidgetmodelCreatedBy(UserDataexplorerwidgetmodelCreatedByParametrizedInput input, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        return dataexplorerwidgetmodelCreatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorerwidgetmodelCreatedBy(String alias, UserDataexplorerwidgetmodelCreatedByParametrizedInput input, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerwidgetmodelCreatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerwidgetmodelUpdatedBy(DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        return dataexplorerwidgetmodelUpdatedBy((String) null, subProjection);
    }

    public UserResponseProjection dataexplorerwidgetmodelUpdatedBy(String alias, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerwidgetmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection dataexplorerwidgetmodelUpdatedBy(UserDataexplorerwidgetmodelUpdatedByParametrizedInput input, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        return dataexplorerwidgetmodelUpdatedBy(null, input, subProjection);
    }

    public UserResponseProjection dataexplorerwidgetmodelUpdatedBy(String alias, UserDataexplorerwidgetmodelUpdatedByParametrizedInput input, DataExplorerWidgetTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataexplorerwidgetmodelUpdatedBy")
                .alias(alias)
                .parameters(input)
                .projection(subProjection));
        return this;
    }

    public UserResponseProjection lineageBlockPatterns(LineageNodeBlockPatternResponseProjection subProjection) {
        return lineageBlockPatterns(null, subProjection);
    }

    public UserResponseProjection lineageBlockPatterns(String alias, LineageNodeBlockPatternResponseProjection subProjection) {
        add$(new GraphQLResponseField("lineageBlockPatterns").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection lineageReplRules(LineageNodeReplacementRuleResponseProjection subProjection) {
        return lineageReplRules(null, subProjection);
    }

    public UserResponseProjection lineageReplRules(String alias, LineageNodeReplacementRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("lineageReplRules").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection lineagenodecollapsingpatternmodelCreatedBy(LineageNodeCollapsingRuleResponseProjection subProjection) {
        return lineagenodecollapsingpatternmodelCreatedBy(null, subProjection);
    }

    public UserResponseProjection lineagenodecollapsingpatternmodelCreatedBy(String alias, LineageNodeCollapsingRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("lineagenodecollapsingpatternmodelCreatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public UserResponseProjection lineagenodecollapsingpatternmodelUpdatedBy(LineageNodeCollapsingRuleResponseProjection subProjection) {
        return lineagenodecollapsingpatternmodelUpdatedBy(null, subProjection);
    }

    public UserResponseProjection lineagenodecollapsingpatternmodelUpdatedBy(String alias, LineageNodeCollapsingRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("lineagenodecollapsingpatternmodelUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * account and auth are single-object fields with no parametrized overload. Their plain forms
     * pass an uncast null for the same reason as warehouseDeletedBy.
     */
    public UserResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }

    public UserResponseProjection account(String alias, AccountResponseProjection subProjection) {
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * role is a scalar selector. In all$ it is added between account and auth, which affects only
     * the order of add$ calls.
     */
    public UserResponseProjection role() {
        return role(null);
    }

    public UserResponseProjection role(String alias) {
        add$(new GraphQLResponseField("role").alias(alias));
        return this;
    }

    public UserResponseProjection auth(UserAuthorizationOutputResponseProjection subProjection) {
        return auth(null, subProjection);
    }

    public UserResponseProjection auth(String alias, UserAuthorizationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("auth").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Alias-free form of the __typename selector. all$ calls it last at every level, so it does
     * not need to be called again after all$.
     */
    public UserResponseProjection typename() {
        return typename(null);
    }

    /**
     * The literal "__typename" is the GraphQL meta-field name and must keep its two leading
     * underscores. The method name drops them because identifiers with a leading double underscore
     * would read poorly as a chained selector.
     */
    public UserResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The return type is narrowed to UserResponseProjection, so callers can keep chaining User
     * selectors on the result without a cast.
     */
    @Override
    public UserResponseProjection deepCopy$() {
        // Builds the result with the copy constructor, so the result's counter map is empty
        // whatever the base constructor carries over. Running all$ on the result is therefore not
        // limited by all$ calls already made on this instance.
        return new UserResponseProjection(this);
    }
}
