/*
 * Holds the details of a table-type data source as a serializable value object that satisfies
 * DataSourceInterface through its type, connection type and schema getters. Instances come from
 * the all-args constructor, the no-arg constructor plus setters, or the fluent Builder, which
 * forwards its fields to that same constructor. toString prints the non-null fields in declaration
 * order, each rendered by GraphQLRequestSerializer.getEntry, so the text reads like a GraphQL
 * object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Container for the details of a table type data source
 */
public class DataSourceTable implements Serializable, DataSourceInterface {

    private static final long serialVersionUID = 1L;

    /**
     * Describes the type of data source
     */
    @NonNull
    private DataSourceType type;
    /**
     * Describes the type of connection for a data source
     */
    @NonNull
    private String connectionType;
    /**
     * The schema for a data source
     */
    @NonNull
    private DataSourceSchema schema;
    /**
     * The asset ID for this resource
     */
    @NonNull
    private String mcon;
    /**
     * Transforms that were applied to the table
     */
    private List<Transform> transforms;

    public DataSourceTable() {
        super();
    }

    /**
     * Stores each argument as given, with no null check and no copy of the transforms list, so
     * later changes to that list show through this object.
     */
    public DataSourceTable(DataSourceType type, String connectionType, DataSourceSchema schema, String mcon, List<Transform> transforms) {
        super();
        this.type = type;
        this.connectionType = connectionType;
        this.schema = schema;
        this.mcon = mcon;
        this.transforms = transforms;
    }

    /**
     * Get type
     *
     * @return type
     */
    @Override
    public DataSourceType getType() {
        return type;
    }

    public void setType(DataSourceType type) {
        this.type = type;
    }

    /**
     * Get connectionType
     *
     * @return connectionType
     */
    @Override
    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Get schema
     *
     * @return schema
     */
    @Override
    public DataSourceSchema getSchema() {
        return schema;
    }

    public void setSchema(DataSourceSchema schema) {
        this.schema = schema;
    }

    /**
     * Get mcon
     *
     * @return mcon
     */
    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    /**
     * Get transforms
     *
     * @return transforms
     */
    public List<Transform> getTransforms() {
        // Returns the stored list itself, not a copy, so edits by the caller change this object's
        // state.
        return transforms;
    }

    public void setTransforms(List<Transform> transforms) {
        this.transforms = transforms;
    }

    @Override
    public String toString() {
        // With no non-null fields the joiner still emits its prefix and suffix, giving "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Null fields are omitted entirely rather than printed as null, so output for a partly
        // built object lists only what was set.
        if (this.type != null)
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(this.type));

        if (this.connectionType != null)
            joiner.add("connectionType: " + GraphQLRequestSerializer.getEntry(this.connectionType));

        if (this.schema != null)
            joiner.add("schema: " + GraphQLRequestSerializer.getEntry(this.schema));

        if (this.mcon != null)
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));

        if (this.transforms != null)
            joiner.add("transforms: " + GraphQLRequestSerializer.getEntry(this.transforms));

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors the outer fields one for one; each setter returns the same builder so calls can be
     * chained in any order.
     */
    public static class Builder {
        private DataSourceType type;
        private String connectionType;
        private DataSourceSchema schema;
        private String mcon;
        private List<Transform> transforms;

        public Builder() {
        }

        public Builder setType(DataSourceType type) {
            this.type = type;
            return this;
        }

        public Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public Builder setSchema(DataSourceSchema schema) {
            this.schema = schema;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setTransforms(List<Transform> transforms) {
            this.transforms = transforms;
            return this;
        }

        public DataSourceTable build() {
            return new DataSourceTable(type, connectionType, schema, mcon, transforms);
        }
    }
}
