/*
 * Selects the fields of a single schema change: mcon, startTime, fieldsAdded, fieldsRemoved,
 * fieldTypeChanges and __typename, matching the properties of SchemaChange. The string and
 * string-list fields are added with no subprojection. fieldTypeChanges needs a
 * FieldTypeChangeResponseProjection that describes its own fields. all$ adds all of them, nesting
 * fieldTypeChanges under a shrinking depth budget.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemaChangeResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public SchemaChangeResponseProjection() {
        super();
    }

    public SchemaChangeResponseProjection(SchemaChangeResponseProjection projection) {
        super(projection);
    }

    public SchemaChangeResponseProjection(List<SchemaChangeResponseProjection> projections) {
        super(projections);
    }

    public SchemaChangeResponseProjection all$() {
        return all$(3);
    }

    /**
     * The four simple fields are added before the depth check, so they are selected even when
     * maxDepth is negative; only fieldTypeChanges is gated.
     */
    public SchemaChangeResponseProjection all$(int maxDepth) {
        mcon();
        startTime();
        fieldsAdded();
        fieldsRemoved();
        // Traced from the connection's default all$(), this projection receives maxDepth 1: the
        // counter goes from 0 to 1 and the nested projection gets all$(0). A second call on the
        // same instance still passes the check (1 <= 1), raises the counter to 2 and passes
        // all$(-1). A third call skips the field.
        if (projectionDepthOnFields.getOrDefault("SchemaChangeResponseProjection.FieldTypeChangeResponseProjection.fieldTypeChanges", 0) <= maxDepth) {
            projectionDepthOnFields.put("SchemaChangeResponseProjection.FieldTypeChangeResponseProjection.fieldTypeChanges", projectionDepthOnFields.getOrDefault("SchemaChangeResponseProjection.FieldTypeChangeResponseProjection.fieldTypeChanges", 0) + 1);
            fieldTypeChanges(new FieldTypeChangeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SchemaChangeResponseProjection.FieldTypeChangeResponseProjection.fieldTypeChanges", 0)));
        }
        typename();
        return this;
    }

    public SchemaChangeResponseProjection mcon() {
        return mcon(null);
    }

    public SchemaChangeResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public SchemaChangeResponseProjection startTime() {
        return startTime(null);
    }

    public SchemaChangeResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public SchemaChangeResponseProjection fieldsAdded() {
        return fieldsAdded(null);
    }

    /**
     * fieldsAdded is a list of strings in SchemaChange but is selected like a scalar, because
     * GraphQL lists of scalars need no subselection.
     */
    public SchemaChangeResponseProjection fieldsAdded(String alias) {
        add$(new GraphQLResponseField("fieldsAdded").alias(alias));
        return this;
    }

    public SchemaChangeResponseProjection fieldsRemoved() {
        return fieldsRemoved(null);
    }

    public SchemaChangeResponseProjection fieldsRemoved(String alias) {
        add$(new GraphQLResponseField("fieldsRemoved").alias(alias));
        return this;
    }

    public SchemaChangeResponseProjection fieldTypeChanges(FieldTypeChangeResponseProjection subProjection) {
        return fieldTypeChanges(null, subProjection);
    }

    public SchemaChangeResponseProjection fieldTypeChanges(String alias, FieldTypeChangeResponseProjection subProjection) {
        // Unlike the scalar selectors, this one attaches the subprojection, so the request nests
        // the chosen FieldTypeChange fields under fieldTypeChanges.
        add$(new GraphQLResponseField("fieldTypeChanges").alias(alias).projection(subProjection));
        return this;
    }

    public SchemaChangeResponseProjection typename() {
        return typename(null);
    }

    public SchemaChangeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SchemaChangeResponseProjection deepCopy$() {
        return new SchemaChangeResponseProjection(this);
    }
}
