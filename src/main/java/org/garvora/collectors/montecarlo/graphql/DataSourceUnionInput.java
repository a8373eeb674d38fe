/*
 * Carries data source details as a GraphQL input object: an optional SQL text, MCON, transform
 * inputs, connection type and schema input alongside a type, which is the only field marked
 * @NonNull. Like the output type, it can be built through the all-args constructor, setters, or a
 * chained Builder that calls that constructor. toString skips null fields and renders the rest
 * with GraphQLRequestSerializer.getEntry in declaration order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Container for data source details
 */
public class DataSourceUnionInput implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * If this is a query-defined asset, the sql query that was run
     */
    private String sql;
    /**
     * The MCON for this asset ID
     */
    private String mcon;
    /**
     * a list of transforms
     */
    private List<TransformInput> transforms;
    /**
     * Describes the type of data source
     */
    @NonNull
    private DataSourceType type;
    /**
     * Describes the type of connection for a data source
     */
    private String connectionType;
    /**
     * an input field to set the schema that will be created
     */
    private DataSourceSchemaInput schema;

    public DataSourceUnionInput() {
        super();
    }

    /**
     * The parameter order differs from DataSourceTable's constructor, and sql, mcon and
     * connectionType are all Strings, so passing them in the wrong order compiles without error.
     */
    public DataSourceUnionInput(String sql, String mcon, List<TransformInput> transforms, DataSourceType type, String connectionType, DataSourceSchemaInput schema) {
        super();
        this.sql = sql;
        this.mcon = mcon;
        this.transforms = transforms;
        // Assigned without a null check; the @NonNull marking is not enforced by this constructor.
        this.type = type;
        this.connectionType = connectionType;
        this.schema = schema;
    }

    /**
     * Get sql
     *
     * @return sql
     */
    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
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
    public List<TransformInput> getTransforms() {
        // Returns the stored list itself, so changes made by the caller alter this input.
        return transforms;
    }

    public void setTransforms(List<TransformInput> transforms) {
        this.transforms = transforms;
    }

    /**
     * Get type
     *
     * @return type
     */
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
    public DataSourceSchemaInput getSchema() {
        return schema;
    }

    public void setSchema(DataSourceSchemaInput schema) {
        this.schema = schema;
    }

    @Override
    public String toString() {
        // An input with every field null prints as "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.sql != null)
            joiner.add("sql: " + GraphQLRequestSerializer.getEntry(this.sql));

        if (this.mcon != null)
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));

        if (this.transforms != null)
            joiner.add("transforms: " + GraphQLRequestSerializer.getEntry(this.transforms));

        // type is printed fourth because the checks follow field declaration order, after sql,
        // mcon and transforms.
        if (this.type != null)
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(this.type));

        if (this.connectionType != null)
            joiner.add("connectionType: " + GraphQLRequestSerializer.getEntry(this.connectionType));

        if (this.schema != null)
            joiner.add("schema: " + GraphQLRequestSerializer.getEntry(this.schema));

        return joiner.toString();
    }

    /**
     * Returns a fresh builder each time; builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the same six fields as the outer class; each setter returns this builder so calls
     * chain in any order.
     */
    public static class Builder {
        private String sql;
        private String mcon;
        private List<TransformInput> transforms;
        private DataSourceType type;
        private String connectionType;
        private DataSourceSchemaInput schema;

        public Builder() {
        }

        public Builder setSql(String sql) {
            this.sql = sql;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setTransforms(List<TransformInput> transforms) {
            this.transforms = transforms;
            return this;
        }

        public Builder setType(DataSourceType type) {
            this.type = type;
            return this;
        }

        public Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public Builder setSchema(DataSourceSchemaInput schema) {
            this.schema = schema;
            return this;
        }

        /**
         * Passes arguments in the constructor's order (sql, mcon, transforms, type,
         * connectionType, schema); unset fields, including type, arrive as null.
         */
        public DataSourceUnionInput build() {
            return new DataSourceUnionInput(sql, mcon, transforms, type, connectionType, schema);
        }
    }
}
