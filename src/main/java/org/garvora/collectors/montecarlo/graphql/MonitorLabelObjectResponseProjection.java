/*
 * Builds the selection set for a monitor label object in a GraphQL query. Each method adds one
 * response field, optionally under an alias, and returns the same instance for chaining.
 * Object-typed fields take a sub-projection, and the monitors field can also carry a
 * MonitorLabelObjectMonitorsParametrizedInput as its arguments. all$ selects every field at once,
 * using a per-instance counter map to bound how deep the nested user and monitor projections
 * expand. deepCopy$ and the copy and merge constructors leave copying and merging of fields to the
 * library base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The label object associated with a monitor.
 */
@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier", "SpellCheckingInspection", "RedundantSuppression"})
public class MonitorLabelObjectResponseProjection extends GraphQLResponseProjection {
    // Counts, per nested-field key, how many times all$ on this instance has expanded that field.
    // Nested projections do not share it, and the copy and merge constructors start with it empty.
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorLabelObjectResponseProjection() {

    }

    // The base class copies the selected fields; projectionDepthOnFields is not carried over.
    public MonitorLabelObjectResponseProjection(MonitorLabelObjectResponseProjection projectionToCopy) {
        super(projectionToCopy);
    }

    public MonitorLabelObjectResponseProjection(List<MonitorLabelObjectResponseProjection> projectionsToMerge) {
        super(projectionsToMerge);
    }

    // Uses 3 as the depth budget; all$(int) shows how that budget shrinks for nested projections.
    public MonitorLabelObjectResponseProjection all$() {
        return all$(3);
    }

    // Adds every scalar field, plus nested projections for createdBy and monitors built with their
    // own all$. Before each nested expansion, the field's counter is compared with $level, raised
    // by one, and the nested call gets $level minus the new count. For a fresh instance at level
    // 3, the counter goes from 0 to 1 and UserResponseProjection.all$(2) runs. A second call moves
    // it to 2 and passes 1. From the fifth call on, the counter exceeds 3 and the nested field is
    // skipped.
    public MonitorLabelObjectResponseProjection all$(int $level) {
        uuid();
        label();
        if (projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.UserResponseProjection.createdBy", 0) <= $level) {
            projectionDepthOnFields.put("MonitorLabelObjectResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$($level - projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        defaultFailureAudience();
        // monitors is added here without arguments, so all$ never attaches a
        // MonitorLabelObjectMonitorsParametrizedInput.
        if (projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.MonitorResponseProjection.monitors", 0) <= $level) {
            projectionDepthOnFields.put("MonitorLabelObjectResponseProjection.MonitorResponseProjection.monitors", projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.MonitorResponseProjection.monitors", 0) + 1);
            monitors(new MonitorResponseProjection().all$($level - projectionDepthOnFields.getOrDefault("MonitorLabelObjectResponseProjection.MonitorResponseProjection.monitors", 0)));
        }
        monitorCount();
        notificationCount();
        usedInMac();
        typename();
        return this;
    }

    /**
     * The ID for each label object
     */
    public MonitorLabelObjectResponseProjection uuid() {
        // A null alias selects the field under its own name.
        return uuid(null);
    }

    /**
     * The ID for each label object
     */
    public MonitorLabelObjectResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /**
     * The label object display name
     */
    public MonitorLabelObjectResponseProjection label() {
        return label(null);
    }

    /**
     * The label object display name
     */
    public MonitorLabelObjectResponseProjection label(String alias) {
        add$(new GraphQLResponseField("label").alias(alias));
        return this;
    }

    /**
     * The user that created the label
     */
    public MonitorLabelObjectResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * The user that created the label
     */
    public MonitorLabelObjectResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        // The sub-projection decides which fields of the creating user are selected inside
        // createdBy.
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorLabelObjectResponseProjection defaultFailureAudience() {
        return defaultFailureAudience(null);
    }

    public MonitorLabelObjectResponseProjection defaultFailureAudience(String alias) {
        add$(new GraphQLResponseField("defaultFailureAudience").alias(alias));
        return this;
    }

    /**
     * Array of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitors(MonitorResponseProjection subProjection) {
        // The cast picks the alias overload. A bare null would match both the String and the
        // parametrized-input two-argument forms, and the call would not compile.
        return monitors((String) null, subProjection);
    }

    /**
     * Array of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitors(String alias, MonitorResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitors").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Array of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitors(MonitorLabelObjectMonitorsParametrizedInput $parametrizedInput, MonitorResponseProjection subProjection) {
        return monitors(null, $parametrizedInput, subProjection);
    }

    /**
     * Array of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitors(String alias, MonitorLabelObjectMonitorsParametrizedInput $parametrizedInput, MonitorResponseProjection subProjection) {
        // Attaches the argument object to the field, so the monitors selection carries these
        // arguments together with its sub-projection.
        add$(new GraphQLResponseField("monitors").alias(alias).parameters($parametrizedInput).projection(subProjection));
        return this;
    }

    /**
     * The number of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitorCount() {
        return monitorCount(null);
    }

    /**
     * The number of monitors applied to the label object
     */
    public MonitorLabelObjectResponseProjection monitorCount(String alias) {
        add$(new GraphQLResponseField("monitorCount").alias(alias));
        return this;
    }

    /**
     * The number of notifications applied to the label object
     */
    public MonitorLabelObjectResponseProjection notificationCount() {
        return notificationCount(null);
    }

    /**
     * The number of notifications applied to the label object
     */
    public MonitorLabelObjectResponseProjection notificationCount(String alias) {
        add$(new GraphQLResponseField("notificationCount").alias(alias));
        return this;
    }

    public MonitorLabelObjectResponseProjection usedInMac() {
        return usedInMac(null);
    }

    public MonitorLabelObjectResponseProjection usedInMac(String alias) {
        add$(new GraphQLResponseField("usedInMac").alias(alias));
        return this;
    }

    public MonitorLabelObjectResponseProjection typename() {
        return typename(null);
    }

    public MonitorLabelObjectResponseProjection typename(String alias) {
        // Selects the standard GraphQL __typename meta-field, which returns the name of the
        // object's type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorLabelObjectResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy shares no depth counters with this
        // instance and starts with an empty map.
        return new MonitorLabelObjectResponseProjection(this);
    }
}
