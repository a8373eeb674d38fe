/*
 * Builds the GraphQL selection set for a warehouse table health object by adding one response
 * field per selector call, and each call returns the same projection so calls can be chained.
 * Scalar selectors add a field by its schema name with an optional alias. Object selectors also
 * attach a nested projection that the caller supplies. all$ selects every field at once and builds
 * the nested projections itself, using a per-instance map of counters to limit how deep the
 * nesting goes. The constructors and deepCopy$ hand existing projections to the base class so a
 * selection can be reused or combined.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selector changes this instance, so one object built up by a chain of calls stands for one
 * selection, and each field added so far stays on it.
 */
public class WarehouseTableHealthResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ has expanded that field on this instance. Each
     * key joins this class name, the nested projection type and the field name. A missing entry
     * reads as 0, and only all$ writes to the map.
     */
    private final Map<String,Integer> projectionDepthOnFields = new HashMap<>();
    /**
     * Starts with no fields selected and an empty depth map; callers add fields through the
     * selectors or through all$.
     */
    public WarehouseTableHealthResponseProjection() {
    }

    /**
     * Hands the source projection to the base class, and deepCopy$ relies on this. The depth map
     * is not taken from the source, so the counters on the new instance start at zero.
     */
    public WarehouseTableHealthResponseProjection(WarehouseTableHealthResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes a list of projections of this same type to the base class. The depth map of the new
     * instance also starts empty.
     */
    public WarehouseTableHealthResponseProjection(List<WarehouseTableHealthResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth is 3. A nested object is expanded while the depth is zero or more, so from
     * here the first level of nested projections receives 3 - 1 = 2.
     */
    public WarehouseTableHealthResponseProjection all$() {
      return all$(3);
    }

    /**
     * Adds fields in a fixed order: scalars directly, and each of the five object fields
     * (warehouse, tags, categoriesWithMonitorCounts, incidents, tableCapabilities) behind its own
     * counter guard. A negative maxDepth fails every guard on a fresh instance, which leaves only
     * the scalar fields and __typename. That is how the chain of nested all$ calls ends.
     */
    public WarehouseTableHealthResponseProjection all$(int maxDepth) {
        this.id();
        this.tableId();
        this.fullTableId();
        // On a fresh instance the counter reads 0, so warehouse is included whenever maxDepth is 0
        // or more.
        if(projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseResponseProjection.warehouse", 0) <= maxDepth) {
           // The counter is raised before the sub-projection is built, so the depth passed down
           // already counts this level. A second all$ call on the same instance reads 1 and passes
           // one level less.
           projectionDepthOnFields.put("WarehouseTableHealthResponseProjection.WarehouseResponseProjection.warehouse", projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseResponseProjection.warehouse", 0)+1);
           // Worked example: all$(3) on a new instance sets the counter to 1 and calls
           // WarehouseResponseProjection.all$(2). all$(0) would pass -1. The nested projection is
           // a new object with its own depth map.
           this.warehouse(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        // The scalar fields from here down to status are added by name only, with no alias and no
        // nested selection.
        this.discoveredTime();
        this.friendlyName();
        this.location();
        this.projectName();
        this.dataset();
        this.description();
        this.tableType();
        this.isEncrypted();
        this.createdTime();
        this.lastModified();
        this.viewQuery();
        this.viewIsMaterialized();
        this.labels();
        this.path();
        this.priority();
        this.tracked();
        this.dynamicTable();
        this.isDeleted();
        this.deletedAt();
        this.lastObserved();
        this.isExcluded();
        this.isMonitored();
        this.dataProvider();
        this.mcon();
        this.importanceScore();
        this.isImportant();
        this.lastActivity();
        this.lastRead();
        this.lastWrite();
        this.lastVolumeChange();
        this.importanceScoreIsCustom();
        this.isImportantIsCustom();
        this.freshnessAnomaly();
        this.sizeAnomaly();
        this.freshnessSizeAnomaly();
        this.metricAnomaly();
        this.status();
        // tags uses the same counter pattern under its own key. Its depth therefore depends only
        // on maxDepth and its own count, not on how often warehouse was expanded.
        if(projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.ObjectPropertyResponseProjection.tags", 0) <= maxDepth) {
           projectionDepthOnFields.put("WarehouseTableHealthResponseProjection.ObjectPropertyResponseProjection.tags", projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.ObjectPropertyResponseProjection.tags", 0)+1);
           this.tags(new ObjectPropertyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.ObjectPropertyResponseProjection.tags", 0)));
        }
        // categoriesWithMonitors is a plain field with no sub-projection, unlike
        // categoriesWithMonitorCounts just below, which takes one.
        this.categoriesWithMonitors();
        if(projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.IncidentCategoryCountResponseProjection.categoriesWithMonitorCounts", 0) <= maxDepth) {
           projectionDepthOnFields.put("WarehouseTableHealthResponseProjection.IncidentCategoryCountResponseProjection.categoriesWithMonitorCounts", projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.IncidentCategoryCountResponseProjection.categoriesWithMonitorCounts", 0)+1);
           this.categoriesWithMonitorCounts(new IncidentCategoryCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.IncidentCategoryCountResponseProjection.categoriesWithMonitorCounts", 0)));
        }
        // all$ selects incidents through the overload without a
        // WarehouseTableHealthIncidentsParametrizedInput, so no arguments are sent for it. Callers
        // who need arguments must use the input overloads directly.
        if(projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseTableIncidentResponseProjection.incidents", 0) <= maxDepth) {
           projectionDepthOnFields.put("WarehouseTableHealthResponseProjection.WarehouseTableIncidentResponseProjection.incidents", projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseTableIncidentResponseProjection.incidents", 0)+1);
           this.incidents(new WarehouseTableIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.WarehouseTableIncidentResponseProjection.incidents", 0)));
        }
        // The same guard applies to tableCapabilities, the last object field that all$ adds.
        if(projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0) <= maxDepth) {
           projectionDepthOnFields.put("WarehouseTableHealthResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0)+1);
           this.tableCapabilities(new TableCapabilitiesResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableHealthResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0)));
        }
        // __typename is added last, so every full selection also asks for the object's GraphQL
        // type name.
        this.typename();
        // Returns the receiver itself, not a copy.
        return this;
    }

    /**
     * Each no-argument selector passes a null alias to its alias overload, so the field is
     * requested under its schema name. The scalar selectors below all follow this pattern.
     */
    public WarehouseTableHealthResponseProjection id() {
        return id(null);
    }

    public WarehouseTableHealthResponseProjection id(String alias) {
        // The string given to GraphQLResponseField is the schema field name the server matches on,
        // so it must stay as written. An alias only renames the key under which the value comes
        // back in the response.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection tableId() {
        return tableId(null);
    }

    public WarehouseTableHealthResponseProjection tableId(String alias) {
        add$(new GraphQLResponseField("tableId").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection fullTableId() {
        return fullTableId(null);
    }

    public WarehouseTableHealthResponseProjection fullTableId(String alias) {
        add$(new GraphQLResponseField("fullTableId").alias(alias));
        return this;
    }

    /**
     * Object fields have no argument-free form. A sub-projection is required, and through it the
     * caller chooses which warehouse fields to request.
     */
    public WarehouseTableHealthResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        return warehouse(null, subProjection);
    }

    public WarehouseTableHealthResponseProjection warehouse(String alias, WarehouseResponseProjection subProjection) {
        // Chains alias and projection on the field so that warehouse is requested with its own
        // nested selection.
        add$(new GraphQLResponseField("warehouse").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseTableHealthResponseProjection discoveredTime() {
        return discoveredTime(null);
    }

    public WarehouseTableHealthResponseProjection discoveredTime(String alias) {
        add$(new GraphQLResponseField("discoveredTime").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection friendlyName() {
        return friendlyName(null);
    }

    public WarehouseTableHealthResponseProjection friendlyName(String alias) {
        add$(new GraphQLResponseField("friendlyName").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection location() {
        return location(null);
    }

    public WarehouseTableHealthResponseProjection location(String alias) {
        add$(new GraphQLResponseField("location").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection projectName() {
        return projectName(null);
    }

    public WarehouseTableHealthResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection dataset() {
        return dataset(null);
    }

    public WarehouseTableHealthResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection description() {
        return description(null);
    }

    public WarehouseTableHealthResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection tableType() {
        return tableType(null);
    }

    public WarehouseTableHealthResponseProjection tableType(String alias) {
        add$(new GraphQLResponseField("tableType").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isEncrypted() {
        return isEncrypted(null);
    }

    public WarehouseTableHealthResponseProjection isEncrypted(String alias) {
        add$(new GraphQLResponseField("isEncrypted").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection createdTime() {
        return createdTime(null);
    }

    public WarehouseTableHealthResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastModified() {
        return lastModified(null);
    }

    public WarehouseTableHealthResponseProjection lastModified(String alias) {
        add$(new GraphQLResponseField("lastModified").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection viewQuery() {
        return viewQuery(null);
    }

    public WarehouseTableHealthResponseProjection viewQuery(String alias) {
        add$(new GraphQLResponseField("viewQuery").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection viewIsMaterialized() {
        return viewIsMaterialized(null);
    }

    public WarehouseTableHealthResponseProjection viewIsMaterialized(String alias) {
        add$(new GraphQLResponseField("viewIsMaterialized").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection labels() {
        return labels(null);
    }

    public WarehouseTableHealthResponseProjection labels(String alias) {
        add$(new GraphQLResponseField("labels").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection path() {
        return path(null);
    }

    public WarehouseTableHealthResponseProjection path(String alias) {
        add$(new GraphQLResponseField("path").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection priority() {
        return priority(null);
    }

    public WarehouseTableHealthResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection tracked() {
        return tracked(null);
    }

    public WarehouseTableHealthResponseProjection tracked(String alias) {
        add$(new GraphQLResponseField("tracked").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection dynamicTable() {
        return dynamicTable(null);
    }

    public WarehouseTableHealthResponseProjection dynamicTable(String alias) {
        add$(new GraphQLResponseField("dynamicTable").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public WarehouseTableHealthResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public WarehouseTableHealthResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastObserved() {
        return lastObserved(null);
    }

    public WarehouseTableHealthResponseProjection lastObserved(String alias) {
        add$(new GraphQLResponseField("lastObserved").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isExcluded() {
        return isExcluded(null);
    }

    public WarehouseTableHealthResponseProjection isExcluded(String alias) {
        add$(new GraphQLResponseField("isExcluded").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isMonitored() {
        return isMonitored(null);
    }

    public WarehouseTableHealthResponseProjection isMonitored(String alias) {
        add$(new GraphQLResponseField("isMonitored").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection dataProvider() {
        return dataProvider(null);
    }

    public WarehouseTableHealthResponseProjection dataProvider(String alias) {
        add$(new GraphQLResponseField("dataProvider").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection mcon() {
        return mcon(null);
    }

    public WarehouseTableHealthResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection importanceScore() {
        return importanceScore(null);
    }

    public WarehouseTableHealthResponseProjection importanceScore(String alias) {
        add$(new GraphQLResponseField("importanceScore").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isImportant() {
        return isImportant(null);
    }

    public WarehouseTableHealthResponseProjection isImportant(String alias) {
        add$(new GraphQLResponseField("isImportant").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastActivity() {
        return lastActivity(null);
    }

    public WarehouseTableHealthResponseProjection lastActivity(String alias) {
        add$(new GraphQLResponseField("lastActivity").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastRead() {
        return lastRead(null);
    }

    public WarehouseTableHealthResponseProjection lastRead(String alias) {
        add$(new GraphQLResponseField("lastRead").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastWrite() {
        return lastWrite(null);
    }

    public WarehouseTableHealthResponseProjection lastWrite(String alias) {
        add$(new GraphQLResponseField("lastWrite").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection lastVolumeChange() {
        return lastVolumeChange(null);
    }

    public WarehouseTableHealthResponseProjection lastVolumeChange(String alias) {
        add$(new GraphQLResponseField("lastVolumeChange").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection importanceScoreIsCustom() {
        return importanceScoreIsCustom(null);
    }

    public WarehouseTableHealthResponseProjection importanceScoreIsCustom(String alias) {
        add$(new GraphQLResponseField("importanceScoreIsCustom").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection isImportantIsCustom() {
        return isImportantIsCustom(null);
    }

    public WarehouseTableHealthResponseProjection isImportantIsCustom(String alias) {
        add$(new GraphQLResponseField("isImportantIsCustom").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection freshnessAnomaly() {
        return freshnessAnomaly(null);
    }

    public WarehouseTableHealthResponseProjection freshnessAnomaly(String alias) {
        add$(new GraphQLResponseField("freshnessAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection sizeAnomaly() {
        return sizeAnomaly(null);
    }

    public WarehouseTableHealthResponseProjection sizeAnomaly(String alias) {
        add$(new GraphQLResponseField("sizeAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection freshnessSizeAnomaly() {
        return freshnessSizeAnomaly(null);
    }

    public WarehouseTableHealthResponseProjection freshnessSizeAnomaly(String alias) {
        add$(new GraphQLResponseField("freshnessSizeAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection metricAnomaly() {
        return metricAnomaly(null);
    }

    public WarehouseTableHealthResponseProjection metricAnomaly(String alias) {
        add$(new GraphQLResponseField("metricAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableHealthResponseProjection status() {
        return status(null);
    }

    public WarehouseTableHealthResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    /**
     * tags takes an ObjectPropertyResponseProjection. all$ fills one with every field, while a
     * caller can pass a narrower one.
     */
    public WarehouseTableHealthResponseProjection tags(ObjectPropertyResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public WarehouseTableHealthResponseProjection tags(String alias, ObjectPropertyResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseTableHealthResponseProjection categoriesWithMonitors() {
        return categoriesWithMonitors(null);
    }

    public WarehouseTableHealthResponseProjection categoriesWithMonitors(String alias) {
        add$(new GraphQLResponseField("categoriesWithMonitors").alias(alias));
        return this;
    }

    /**
     * The list of counts needs an IncidentCategoryCountResponseProjection. This form forwards a
     * null alias.
     */
    public WarehouseTableHealthResponseProjection categoriesWithMonitorCounts(
            IncidentCategoryCountResponseProjection subProjection) {
        return categoriesWithMonitorCounts(null, subProjection);
    }

    public WarehouseTableHealthResponseProjection categoriesWithMonitorCounts(String alias,
            IncidentCategoryCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("categoriesWithMonitorCounts").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseTableHealthResponseProjection incidents(WarehouseTableIncidentResponseProjection subProjection) {
        // The cast is required. With a bare null, Java could not choose between incidents(String,
        // …) and incidents(WarehouseTableHealthIncidentsParametrizedInput, …), since both accept
        // null as their first argument.
        return incidents((String) null, subProjection);
    }

    public WarehouseTableHealthResponseProjection incidents(String alias,
            WarehouseTableIncidentResponseProjection subProjection) {
        add$(new GraphQLResponseField("incidents").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseTableHealthResponseProjection incidents(WarehouseTableHealthIncidentsParametrizedInput input,
            WarehouseTableIncidentResponseProjection subProjection) {
        // A bare null works here because only one three-argument incidents overload exists.
        return incidents(null, input, subProjection);
    }

    public WarehouseTableHealthResponseProjection incidents(String alias,
            WarehouseTableHealthIncidentsParametrizedInput input,
            WarehouseTableIncidentResponseProjection subProjection) {
        // parameters(input) attaches the field arguments alongside the nested projection. The
        // field name is the same as in the argument-free form. In GraphQL, two incidents
        // selections with different arguments need distinct aliases to coexist in one query.
        add$(new GraphQLResponseField("incidents").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * tableCapabilities follows the same object-field pattern, with its own sub-projection type.
     */
    public WarehouseTableHealthResponseProjection tableCapabilities(
            TableCapabilitiesResponseResponseProjection subProjection) {
        return tableCapabilities(null, subProjection);
    }

    public WarehouseTableHealthResponseProjection tableCapabilities(String alias,
            TableCapabilitiesResponseResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableCapabilities").alias(alias).projection(subProjection));
        return this;
    }


    public WarehouseTableHealthResponseProjection typename() {
        return typename(null);
    }

    public WarehouseTableHealthResponseProjection typename(String alias) {
        // The selector is called typename, but the field sent is the GraphQL meta-field
        // __typename, which every object type answers with its type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance built from this one by the copy constructor, with its depth counters
     * starting at zero.
     */
    public WarehouseTableHealthResponseProjection deepCopy$() {
      return new WarehouseTableHealthResponseProjection(this);
    }
}
