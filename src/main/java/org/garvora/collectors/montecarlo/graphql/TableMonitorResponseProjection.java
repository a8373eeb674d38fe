/*
 * Builds the field selection for a table monitor in a GraphQL response, as a chainable projection
 * on top of the library's GraphQLResponseProjection. Each selector method puts one field name, an
 * optional alias and, for object-valued fields, a nested projection into a GraphQLResponseField,
 * registers it through add$, and returns the same instance. all$ calls every selector in a fixed
 * order. It builds nested projections for the six object-valued fields, limited by a depth budget
 * and a per-instance counter map. deepCopy$ and the copy and list constructors hand existing state
 * to the superclass, but every new instance starts with an empty counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selector returns this, so calls chain, e.g. new
 * TableMonitorResponseProjection().uuid().monitorName(); the selection builds up in the superclass
 * and no method here removes a field.
 */
public class TableMonitorResponseProjection extends GraphQLResponseProjection {

    public TableMonitorResponseProjection() {
        super();
    }

    /**
     * Passes the source to the superclass copy constructor; the counter map is not taken from the
     * source, because the field initializer gives this instance its own empty HashMap.
     */
    public TableMonitorResponseProjection(TableMonitorResponseProjection fromProjection) {
        super(fromProjection);
    }

    /**
     * Merges the given projections through the superclass; the counter map again starts empty,
     * whatever counts the sources had built up.
     */
    public TableMonitorResponseProjection(List<TableMonitorResponseProjection> fromProjections) {
        super(fromProjections);
    }

    /**
     * Selects everything with a depth budget of 3; on a fresh instance each nested projection then
     * receives all$(2), as traced at the first depth check below.
     */
    public TableMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds all scalar fields without condition and each object-valued field only while its counter
     * is at most depth, so a zero or negative depth trims only nesting and never scalars. A nested
     * projection is always a new instance whose counters start at zero. The counters here grow
     * only when all$ is called again on this same instance, which shrinks the depth handed down
     * and finally drops the nested field.
     */
    public TableMonitorResponseProjection all$(int depth) {
        createdTime();
        updatedTime();
        // Worked example with depth 3 on a fresh instance: the count is 0, 0 <= 3, so it becomes 1
        // and createdBy gets all$(3 - 1) = all$(2). Repeated calls on the same instance with depth
        // 3 hand down 1, then 0, then -1, and the fifth call finds 4 > 3 and adds no createdBy.
        // With depth -1 the very first check 0 <= -1 fails.
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.createdBy", 0) <= depth) {
            // The increment comes before the child depth is read back, so the child gets depth
            // minus the new count; reading first would hand down one level more. The key string
            // appears three times per field and all three must stay identical, or the check, the
            // increment and the subtraction would use different counters.
            projectionDepthOnFields.put("TableMonitorResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            // Calls createdBy again with a fresh UserResponseProjection on every qualifying call;
            // how a repeated field is merged is left to add$.
            createdBy(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // Same guard for lastUpdateUser with its own key, so each object-valued field keeps an
        // independent count even where createdBy, lastUpdateUser and deletedBy share the
        // UserResponseProjection type.
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.lastUpdateUser", 0) <= depth) {
            projectionDepthOnFields.put("TableMonitorResponseProjection.UserResponseProjection.lastUpdateUser", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.lastUpdateUser", 0) + 1);
            lastUpdateUser(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.lastUpdateUser", 0)));
        }
        // Scalar selectors run on every call with no depth check.
        uuid();
        accountUuid();
        isDeleted();
        deletedAt();
        description();
        notes();
        isTemplateManaged();
        namespace();
        priority();
        isPaused();
        warehouseUuid();
        monitorName();
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.deletedBy", 0) <= depth) {
            projectionDepthOnFields.put("TableMonitorResponseProjection.UserResponseProjection.deletedBy", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.deletedBy", 0) + 1);
            deletedBy(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.UserResponseProjection.deletedBy", 0)));
        }
        domainRestrictions();
        id();
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.AssetSelectionResponseProjection.assetSelection", 0) <= depth) {
            projectionDepthOnFields.put("TableMonitorResponseProjection.AssetSelectionResponseProjection.assetSelection", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.AssetSelectionResponseProjection.assetSelection", 0) + 1);
            assetSelection(new AssetSelectionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.AssetSelectionResponseProjection.assetSelection", 0)));
        }
        audiences();
        failureAudiences();
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TableMonitorAlertConditionResponseProjection.alertConditions", 0) <= depth) {
            projectionDepthOnFields.put("TableMonitorResponseProjection.TableMonitorAlertConditionResponseProjection.alertConditions", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TableMonitorAlertConditionResponseProjection.alertConditions", 0) + 1);
            // alertConditions takes a TableMonitorAlertConditionResponseProjection built in the
            // same way; that class's own all$ decides what it selects at the reduced depth.
            alertConditions(new TableMonitorAlertConditionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TableMonitorAlertConditionResponseProjection.alertConditions", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= depth) {
            projectionDepthOnFields.put("TableMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TableMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        // Requests the type name as the last field of the selection.
        typename();
        // Returns this so all$ can be chained with other selectors.
        return this;
    }

    /**
     * Counts, per key, how many times all$ on this instance has added that nested field; it is
     * declared after all$ but initialised with the instance, so it exists before any method runs.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * The no-alias form passes null as the alias; every scalar selector below follows this same
     * pair pattern.
     */
    public TableMonitorResponseProjection createdTime() {
        return createdTime(null);
    }

    public TableMonitorResponseProjection createdTime(String alias) {
        // The field name and alias go into one GraphQLResponseField, which add$ registers on this
        // projection.
        GraphQLResponseField field = new GraphQLResponseField("createdTime").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public TableMonitorResponseProjection updatedTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedTime").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Object-valued fields need a sub-projection listing which of the nested object's fields to
     * return; the no-alias form again passes null.
     */
    public TableMonitorResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    public TableMonitorResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        // projection attaches the sub-projection, so its selected fields are nested under
        // createdBy in the query.
        GraphQLResponseField field = new GraphQLResponseField("createdBy").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection lastUpdateUser(UserResponseProjection subProjection) {
        return lastUpdateUser(null, subProjection);
    }

    public TableMonitorResponseProjection lastUpdateUser(String alias, UserResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("lastUpdateUser").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    public TableMonitorResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection accountUuid() {
        return accountUuid(null);
    }

    public TableMonitorResponseProjection accountUuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("accountUuid").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public TableMonitorResponseProjection isDeleted(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("isDeleted").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public TableMonitorResponseProjection deletedAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deletedAt").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection description() {
        return description(null);
    }

    public TableMonitorResponseProjection description(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("description").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection notes() {
        return notes(null);
    }

    public TableMonitorResponseProjection notes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("notes").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }

    public TableMonitorResponseProjection isTemplateManaged(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("isTemplateManaged").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection namespace() {
        return namespace(null);
    }

    public TableMonitorResponseProjection namespace(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("namespace").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection priority() {
        return priority(null);
    }

    public TableMonitorResponseProjection priority(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("priority").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection isPaused() {
        return isPaused(null);
    }

    public TableMonitorResponseProjection isPaused(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("isPaused").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection warehouseUuid() {
        return warehouseUuid(null);
    }

    public TableMonitorResponseProjection warehouseUuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("warehouseUuid").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection monitorName() {
        return monitorName(null);
    }

    public TableMonitorResponseProjection monitorName(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("monitorName").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection deletedBy(UserResponseProjection subProjection) {
        return deletedBy(null, subProjection);
    }

    public TableMonitorResponseProjection deletedBy(String alias, UserResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("deletedBy").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection domainRestrictions() {
        return domainRestrictions(null);
    }

    public TableMonitorResponseProjection domainRestrictions(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("domainRestrictions").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection id() {
        return id(null);
    }

    public TableMonitorResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection assetSelection(AssetSelectionResponseProjection subProjection) {
        return assetSelection(null, subProjection);
    }

    public TableMonitorResponseProjection assetSelection(String alias, AssetSelectionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("assetSelection").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection audiences() {
        return audiences(null);
    }

    public TableMonitorResponseProjection audiences(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("audiences").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection failureAudiences() {
        return failureAudiences(null);
    }

    public TableMonitorResponseProjection failureAudiences(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("failureAudiences").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection alertConditions(TableMonitorAlertConditionResponseProjection subProjection) {
        return alertConditions(null, subProjection);
    }

    public TableMonitorResponseProjection alertConditions(String alias, TableMonitorAlertConditionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("alertConditions").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public TableMonitorResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("tags").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }

    public TableMonitorResponseProjection dataQualityDimension(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dataQualityDimension").alias(alias);
        add$(field);
        return this;
    }

    public TableMonitorResponseProjection typename() {
        return typename(null);
    }

    public TableMonitorResponseProjection typename(String alias) {
        // The Java method is named typename, but the GraphQL name sent is __typename, the meta
        // field whose value is the concrete object type name.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public TableMonitorResponseProjection deepCopy$() {
        // Copies through the copy constructor, so what is carried over is decided by the
        // superclass constructor, while the depth counters start empty.
        return new TableMonitorResponseProjection(this);
    }
}
