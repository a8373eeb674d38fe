/*
 * Builds the GraphQL response selection for a field-health sampling result. Each selector wraps
 * one field name, matching a field of FieldHealthSampling, in a GraphQLResponseField, applies an
 * optional alias, registers it with the inherited add$ and returns this, so selections chain. all$
 * selects every data field plus __typename in one call, and deepCopy$ and the copy constructors
 * build new projections from existing selections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldHealthSamplingResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FieldHealthSamplingResponseProjection() {
        super();
    }

    /**
     * Copies the selections of one projection through the superclass copy constructor.
     */
    public FieldHealthSamplingResponseProjection(FieldHealthSamplingResponseProjection fromProjection) {
        super(fromProjection);
    }

    /**
     * Merges the selections of several projections into this one through the superclass.
     */
    public FieldHealthSamplingResponseProjection(List<FieldHealthSamplingResponseProjection> fromProjectionList) {
        super(fromProjectionList);
    }

    /**
     * Forwards to all$ with a default depth of 3.
     */
    public FieldHealthSamplingResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the seven data fields in declaration order, then __typename; the argument is not
     * passed on, since none of these fields has sub-fields to limit.
     */
    public FieldHealthSamplingResponseProjection all$(int maxDepthPerField) {
        this.columns();
        this.rows();
        this.samplingDisabled();
        this.nextFileIndex();
        this.totalSamplesSize();
        this.normalRecordsQuery();
        this.anomalousRecordsQuery();
        this.typename();
        return this;
    }

    public FieldHealthSamplingResponseProjection columns() {
        return columns(null);
    }

    /**
     * An alias makes the server return this field under the given key, for example columns under
     * "cols"; null requests it under its own name.
     */
    public FieldHealthSamplingResponseProjection columns(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("columns").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection rows() {
        return rows(null);
    }

    /**
     * Rows arrive as a list of string lists, so the field is selected directly with no nested
     * projection.
     */
    public FieldHealthSamplingResponseProjection rows(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rows").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection samplingDisabled() {
        return samplingDisabled(null);
    }

    public FieldHealthSamplingResponseProjection samplingDisabled(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("samplingDisabled").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection nextFileIndex() {
        return nextFileIndex(null);
    }

    /**
     * Same pattern as columns: build the field, register it with add$, return this.
     */
    public FieldHealthSamplingResponseProjection nextFileIndex(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("nextFileIndex").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection totalSamplesSize() {
        return totalSamplesSize(null);
    }

    public FieldHealthSamplingResponseProjection totalSamplesSize(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("totalSamplesSize").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection normalRecordsQuery() {
        return normalRecordsQuery(null);
    }

    public FieldHealthSamplingResponseProjection normalRecordsQuery(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("normalRecordsQuery").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection anomalousRecordsQuery() {
        return anomalousRecordsQuery(null);
    }

    /**
     * Both query-string fields are plain scalars, added the same way as the others.
     */
    public FieldHealthSamplingResponseProjection anomalousRecordsQuery(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("anomalousRecordsQuery").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingResponseProjection typename() {
        return typename(null);
    }

    /**
     * Asks the server for the concrete GraphQL type name of the returned object.
     */
    public FieldHealthSamplingResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public FieldHealthSamplingResponseProjection deepCopy$() {
        // Goes through the copy constructor, so changes made to the copy leave this projection
        // untouched only as far as the superclass copy separates them.
        return new FieldHealthSamplingResponseProjection(this);
    }

}
