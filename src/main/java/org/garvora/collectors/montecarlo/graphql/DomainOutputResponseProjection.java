/*
 * Builds the selection set for a domain object in a GraphQL query. Each field method adds one
 * response field, optionally aliased, to the projection and returns this, so calls chain. all$
 * first selects the scalar fields. It then builds a fresh nested projection for each object field,
 * passing it a reduced depth, and ends with __typename. Apart from the inherited field list, the
 * only state is projectionDepthOnFields, which counts per nested field how often all$ has expanded
 * it on this instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomainOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Keyed by a fixed string naming owner, child projection and field. Each value is how many
     * times all$ on this instance has expanded that field. Only all$ reads or writes it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DomainOutputResponseProjection() {
    }

    /**
     * Passes the source to the superclass constructor. This instance's depth map is a new, empty
     * one and is not carried over.
     */
    public DomainOutputResponseProjection(DomainOutputResponseProjection projection) {
        super(projection);
    }

    public DomainOutputResponseProjection(List<DomainOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default depth of 3. On a fresh instance every nested tag and assignment projection is then
     * built with all$(2).
     */
    public DomainOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * For each nested field the stored count is read and compared with maxDepth, then incremented
     * and read again, so the child gets maxDepth minus the new count. Trace with maxDepth 3 on a
     * fresh instance: the tags count is 0, and 0 <= 3, so it becomes 1 and the child gets all$(2).
     * A second all$(3) on the same instance finds 1, makes it 2 and passes 1. A negative maxDepth
     * such as -1 skips every nested field, because 0 <= -1 is false, yet the scalars and
     * __typename are still added.
     */
    public DomainOutputResponseProjection all$(int maxDepth) {
        uuid();
        name();
        description();
        createdByEmail();
        assignments();
        excludedAssignments();
        // Each of the four nested fields has its own key, so expanding tags leaves the count for
        // excludedTags untouched.
        if (projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            // The child is a new projection with its own empty depth map, so its guards start from
            // zero and see only the reduced maxDepth passed here.
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.excludedTags", 0) <= maxDepth) {
            projectionDepthOnFields.put("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.excludedTags", projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.excludedTags", 0) + 1);
            excludedTags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.TagKeyValuePairOutputResponseProjection.excludedTags", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.assignmentsWithProperties", 0) <= maxDepth) {
            projectionDepthOnFields.put("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.assignmentsWithProperties", projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.assignmentsWithProperties", 0) + 1);
            assignmentsWithProperties(new AssignmentWithPropertiesResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.assignmentsWithProperties", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.excludedAssignmentsWithProperties", 0) <= maxDepth) {
            projectionDepthOnFields.put("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.excludedAssignmentsWithProperties", projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.excludedAssignmentsWithProperties", 0) + 1);
            excludedAssignmentsWithProperties(new AssignmentWithPropertiesResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DomainOutputResponseProjection.AssignmentWithPropertiesResponseProjection.excludedAssignmentsWithProperties", 0)));
        }
        // __typename is added last, after any nested fields, whatever depth was given.
        typename();
        return this;
    }

    public DomainOutputResponseProjection uuid() {
        // Passing null as the alias is how every no-argument field method delegates to its aliased
        // form.
        return uuid(null);
    }

    public DomainOutputResponseProjection uuid(String alias) {
        // The string must match the schema field name. A given alias renames the field in the
        // response.
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public DomainOutputResponseProjection name() {
        return name(null);
    }

    public DomainOutputResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DomainOutputResponseProjection description() {
        return description(null);
    }

    public DomainOutputResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public DomainOutputResponseProjection createdByEmail() {
        return createdByEmail(null);
    }

    public DomainOutputResponseProjection createdByEmail(String alias) {
        add$(new GraphQLResponseField("createdByEmail").alias(alias));
        return this;
    }

    public DomainOutputResponseProjection assignments() {
        return assignments(null);
    }

    public DomainOutputResponseProjection assignments(String alias) {
        add$(new GraphQLResponseField("assignments").alias(alias));
        return this;
    }

    public DomainOutputResponseProjection excludedAssignments() {
        return excludedAssignments(null);
    }

    public DomainOutputResponseProjection excludedAssignments(String alias) {
        add$(new GraphQLResponseField("excludedAssignments").alias(alias));
        return this;
    }

    /**
     * Object fields have no no-argument form: a sub-projection must be supplied to say which of
     * its fields are selected.
     */
    public DomainOutputResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public DomainOutputResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        // The sub-projection is attached to the field, so its selections nest under tags.
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public DomainOutputResponseProjection excludedTags(TagKeyValuePairOutputResponseProjection subProjection) {
        return excludedTags(null, subProjection);
    }

    public DomainOutputResponseProjection excludedTags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("excludedTags").alias(alias).projection(subProjection));
        return this;
    }

    public DomainOutputResponseProjection assignmentsWithProperties(AssignmentWithPropertiesResponseProjection subProjection) {
        return assignmentsWithProperties(null, subProjection);
    }

    public DomainOutputResponseProjection assignmentsWithProperties(String alias, AssignmentWithPropertiesResponseProjection subProjection) {
        add$(new GraphQLResponseField("assignmentsWithProperties").alias(alias).projection(subProjection));
        return this;
    }

    public DomainOutputResponseProjection excludedAssignmentsWithProperties(AssignmentWithPropertiesResponseProjection subProjection) {
        return excludedAssignmentsWithProperties(null, subProjection);
    }

    public DomainOutputResponseProjection excludedAssignmentsWithProperties(String alias, AssignmentWithPropertiesResponseProjection subProjection) {
        add$(new GraphQLResponseField("excludedAssignmentsWithProperties").alias(alias).projection(subProjection));
        return this;
    }

    public DomainOutputResponseProjection typename() {
        return typename(null);
    }

    public DomainOutputResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field that names the concrete type of each returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DomainOutputResponseProjection deepCopy$() {
        return new DomainOutputResponseProjection(this);
    }
}
