/*
 * Builds the GraphQL selection set for a categorized search result. Each field method wraps a
 * schema field name in a GraphQLResponseField, registers it through the base class add$ and
 * returns this, so calls can be chained. all$ selects every field in one pass. The three
 * object-valued fields (properties, highlight, highlightProperties) need a nested projection: all$
 * builds that projection itself with a reduced depth, while other callers pass one in. The
 * per-instance projectionDepthOnFields map counts how many times this instance has expanded each
 * nested field, and that count is what limits the expansion.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CategorizedSearchResult}
 */
@SuppressWarnings("unchecked")
public class CategorizedSearchResultResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how often all$ has descended into each nested field on this instance, keyed by an
     * owner.nested-type.field string; a missing key reads as 0. The map starts empty on every new
     * instance, including those made by either copy constructor, because neither constructor
     * touches it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CategorizedSearchResultResponseProjection() {
    }

    /**
     * Hands the source to the base-class copy constructor. projectionDepthOnFields is not carried
     * over, so the new instance starts with all depth counters at zero.
     */
    public CategorizedSearchResultResponseProjection(CategorizedSearchResultResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list of projections to the matching base-class constructor; this class adds
     * nothing on top of it.
     */
    public CategorizedSearchResultResponseProjection(List<CategorizedSearchResultResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth of 3 means that, on a fresh instance, each nested field's own projection
     * is built with all$(2).
     */
    public CategorizedSearchResultResponseProjection all$() {
        return all$(3);
    }

    /**
     * Fields are added in the order of the calls below. With a negative maxDepth the three nested
     * fields are left out, because a counter of 0 already exceeds it, but every scalar field and
     * __typename is still selected.
     */
    public CategorizedSearchResultResponseProjection all$(int maxDepth) {

        mcon();
        lineageNodeId();
        objectType();
        objectId();
        displayName();
        parentMcon();
        path();
        projectId();
        dataset();
        tableId();
        // Expands properties only while its counter is at most maxDepth. For repeated all$(3)
        // calls on one instance, the first call raises the counter from 0 to 1 and passes all$(3 -
        // 1) = all$(2) down. The next calls pass all$(1), all$(0) and all$(-1). From the fifth
        // call on, the counter is 4, which is greater than 3, so the field is skipped.
        if (projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.SearchResultPropertyResponseProjection.properties", 0) <= maxDepth) {
            // The counter is raised before the nested call so that the depth handed down already
            // includes this level.
            projectionDepthOnFields.put("CategorizedSearchResultResponseProjection.SearchResultPropertyResponseProjection.properties", projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.SearchResultPropertyResponseProjection.properties", 0) + 1);
            // Each call builds a fresh sub-projection with its own counters, so the shrinking
            // maxDepth argument is the only thing that carries depth from one level to the next.
            properties(new SearchResultPropertyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.SearchResultPropertyResponseProjection.properties", 0)));
        }
        resourceId();
        warehouseDisplayName();
        description();
        fieldType();
        // This uses the same guard as properties, but with its own key, so the number of highlight
        // expansions has no effect on the other nested fields.
        if (projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.HighlightSnippetsResponseProjection.highlight", 0) <= maxDepth) {
            projectionDepthOnFields.put("CategorizedSearchResultResponseProjection.HighlightSnippetsResponseProjection.highlight", projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.HighlightSnippetsResponseProjection.highlight", 0) + 1);
            highlight(new HighlightSnippetsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.HighlightSnippetsResponseProjection.highlight", 0)));
        }
        // highlightProperties keeps a separate counter too. Even all$(0) expands it once, because
        // 0 <= 0 holds, and its nested projection then receives all$(-1).
        if (projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.NestedHighlightSnippetsResponseProjection.highlightProperties", 0) <= maxDepth) {
            projectionDepthOnFields.put("CategorizedSearchResultResponseProjection.NestedHighlightSnippetsResponseProjection.highlightProperties", projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.NestedHighlightSnippetsResponseProjection.highlightProperties", 0) + 1);
            highlightProperties(new NestedHighlightSnippetsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CategorizedSearchResultResponseProjection.NestedHighlightSnippetsResponseProjection.highlightProperties", 0)));
        }
        fieldNames();
        isImportant();
        importanceScore();
        upstreamResourceIds();
        biParentName();
        isMonitored();
        isMuted();
        etlType();
        category();
        isDynamicScheduleSupported();
        // __typename is the GraphQL meta-field that names the concrete object type, and all$ adds
        // it last.
        typename();
        return this;
    }

    /**
     * Each no-argument scalar field method forwards a null alias to its aliased overload.
     */
    public CategorizedSearchResultResponseProjection mcon() {
        return mcon(null);
    }

    /**
     * Builds the GraphQLResponseField for the schema name, sets the given alias, adds it through
     * the base class add$ and returns this so that calls can be chained.
     */
    public CategorizedSearchResultResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection lineageNodeId() {
        return lineageNodeId(null);
    }

    public CategorizedSearchResultResponseProjection lineageNodeId(String alias) {
        add$(new GraphQLResponseField("lineageNodeId").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection objectType() {
        return objectType(null);
    }

    public CategorizedSearchResultResponseProjection objectType(String alias) {
        add$(new GraphQLResponseField("objectType").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection objectId() {
        return objectId(null);
    }

    public CategorizedSearchResultResponseProjection objectId(String alias) {
        add$(new GraphQLResponseField("objectId").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection displayName() {
        return displayName(null);
    }

    public CategorizedSearchResultResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection parentMcon() {
        return parentMcon(null);
    }

    public CategorizedSearchResultResponseProjection parentMcon(String alias) {
        add$(new GraphQLResponseField("parentMcon").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection path() {
        return path(null);
    }

    public CategorizedSearchResultResponseProjection path(String alias) {
        add$(new GraphQLResponseField("path").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection projectId() {
        return projectId(null);
    }

    public CategorizedSearchResultResponseProjection projectId(String alias) {
        add$(new GraphQLResponseField("projectId").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection dataset() {
        return dataset(null);
    }

    public CategorizedSearchResultResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection tableId() {
        return tableId(null);
    }

    public CategorizedSearchResultResponseProjection tableId(String alias) {
        add$(new GraphQLResponseField("tableId").alias(alias));
        return this;
    }

    /**
     * Object-valued fields have no form without a sub-projection: the caller must supply one that
     * chooses which inner fields are returned.
     */
    public CategorizedSearchResultResponseProjection properties(SearchResultPropertyResponseProjection subProjection) {
        return properties(null, subProjection);
    }

    /**
     * The caller's sub-projection is attached to the field through projection() before the field
     * is added, so its selection belongs to properties.
     */
    public CategorizedSearchResultResponseProjection properties(String alias, SearchResultPropertyResponseProjection subProjection) {
        add$(new GraphQLResponseField("properties").alias(alias).projection(subProjection));
        return this;
    }

    public CategorizedSearchResultResponseProjection resourceId() {
        return resourceId(null);
    }

    public CategorizedSearchResultResponseProjection resourceId(String alias) {
        add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection warehouseDisplayName() {
        return warehouseDisplayName(null);
    }

    public CategorizedSearchResultResponseProjection warehouseDisplayName(String alias) {
        add$(new GraphQLResponseField("warehouseDisplayName").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection description() {
        return description(null);
    }

    public CategorizedSearchResultResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection fieldType() {
        return fieldType(null);
    }

    public CategorizedSearchResultResponseProjection fieldType(String alias) {
        add$(new GraphQLResponseField("fieldType").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection highlight(HighlightSnippetsResponseProjection subProjection) {
        return highlight(null, subProjection);
    }

    public CategorizedSearchResultResponseProjection highlight(String alias, HighlightSnippetsResponseProjection subProjection) {
        add$(new GraphQLResponseField("highlight").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Takes a NestedHighlightSnippetsResponseProjection, unlike highlight, which takes a
     * HighlightSnippetsResponseProjection. Passing the wrong projection type does not compile.
     */
    public CategorizedSearchResultResponseProjection highlightProperties(NestedHighlightSnippetsResponseProjection subProjection) {
        return highlightProperties(null, subProjection);
    }

    public CategorizedSearchResultResponseProjection highlightProperties(String alias, NestedHighlightSnippetsResponseProjection subProjection) {
        add$(new GraphQLResponseField("highlightProperties").alias(alias).projection(subProjection));
        return this;
    }

    public CategorizedSearchResultResponseProjection fieldNames() {
        return fieldNames(null);
    }

    public CategorizedSearchResultResponseProjection fieldNames(String alias) {
        add$(new GraphQLResponseField("fieldNames").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection isImportant() {
        return isImportant(null);
    }

    public CategorizedSearchResultResponseProjection isImportant(String alias) {
        add$(new GraphQLResponseField("isImportant").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection importanceScore() {
        return importanceScore(null);
    }

    public CategorizedSearchResultResponseProjection importanceScore(String alias) {
        add$(new GraphQLResponseField("importanceScore").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection upstreamResourceIds() {
        return upstreamResourceIds(null);
    }

    public CategorizedSearchResultResponseProjection upstreamResourceIds(String alias) {
        add$(new GraphQLResponseField("upstreamResourceIds").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection biParentName() {
        return biParentName(null);
    }

    public CategorizedSearchResultResponseProjection biParentName(String alias) {
        add$(new GraphQLResponseField("biParentName").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection isMonitored() {
        return isMonitored(null);
    }

    public CategorizedSearchResultResponseProjection isMonitored(String alias) {
        add$(new GraphQLResponseField("isMonitored").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection isMuted() {
        return isMuted(null);
    }

    public CategorizedSearchResultResponseProjection isMuted(String alias) {
        add$(new GraphQLResponseField("isMuted").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection etlType() {
        return etlType(null);
    }

    public CategorizedSearchResultResponseProjection etlType(String alias) {
        add$(new GraphQLResponseField("etlType").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection category() {
        return category(null);
    }

    public CategorizedSearchResultResponseProjection category(String alias) {
        add$(new GraphQLResponseField("category").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection isDynamicScheduleSupported() {
        return isDynamicScheduleSupported(null);
    }

    public CategorizedSearchResultResponseProjection isDynamicScheduleSupported(String alias) {
        add$(new GraphQLResponseField("isDynamicScheduleSupported").alias(alias));
        return this;
    }

    public CategorizedSearchResultResponseProjection typename() {
        return typename(null);
    }

    /**
     * The Java method is named typename, but the field it selects is the schema name __typename.
     */
    public CategorizedSearchResultResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Overrides the base method with this class as the return type and builds the copy through the
     * copy constructor, so the copy's depth counters start at zero.
     */
    @Override
    public CategorizedSearchResultResponseProjection deepCopy$() {
        return new CategorizedSearchResultResponseProjection(this);
    }
}
