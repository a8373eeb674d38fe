/*
 * Serializable input object holding a data source union value, dwId, an optional where condition,
 * segment filter unions, a connection uuid and a timeout. Values arrive through the all-arguments
 * constructor, through the setters, or through the Builder, whose build forwards its six collected
 * values to that constructor unchanged. toString lists only the non-null fields in GraphQL literal
 * form, so the string for a partly filled object holds just the fields that were set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ExtendedDataSourceInput implements Serializable {

    /**
     * Fixed serialization version; changing it breaks Java deserialization of instances written
     * with the old value.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private DataSourceUnionInput dataSource;

    @NonNull
    private String dwId;

    private String whereCondition;

    private List<FilterValueUnionInput> segments;

    private String connectionUuid;

    private Integer timeout;

    public ExtendedDataSourceInput() {
    }

    /**
     * Stores each argument by reference with no null checks, so the segments list stays shared
     * with whoever passed it in.
     */
    public ExtendedDataSourceInput(DataSourceUnionInput dataSource, String dwId, String whereCondition, List<FilterValueUnionInput> segments, String connectionUuid, Integer timeout) {
        this.dataSource = dataSource;
        this.dwId = dwId;
        this.whereCondition = whereCondition;
        this.segments = segments;
        this.connectionUuid = connectionUuid;
        this.timeout = timeout;
    }

    public DataSourceUnionInput getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSourceUnionInput dataSource) {
        this.dataSource = dataSource;
    }

    public String getDwId() {
        return dwId;
    }

    public void setDwId(String dwId) {
        this.dwId = dwId;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public void setWhereCondition(String whereCondition) {
        this.whereCondition = whereCondition;
    }

    public List<FilterValueUnionInput> getSegments() {
        return segments;
    }

    public void setSegments(List<FilterValueUnionInput> segments) {
        this.segments = segments;
    }

    public String getConnectionUuid() {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        // Joins entries with a comma and a space inside braces. With only whereCondition set to a
        // = 1 this gives { whereCondition: "a = 1" }, and an object with nothing set gives {  }.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.dataSource != null) {
            joiner.add("dataSource: " + GraphQLRequestSerializer.getEntry(this.dataSource));
        }
        if (this.dwId != null) {
            joiner.add("dwId: " + GraphQLRequestSerializer.getEntry(this.dwId));
        }
        if (this.whereCondition != null) {
            joiner.add("whereCondition: " + GraphQLRequestSerializer.getEntry(this.whereCondition));
        }
        if (this.segments != null) {
            joiner.add("segments: " + GraphQLRequestSerializer.getEntry(this.segments));
        }
        if (this.connectionUuid != null) {
            joiner.add("connectionUuid: " + GraphQLRequestSerializer.getEntry(this.connectionUuid));
        }
        if (this.timeout != null) {
            joiner.add("timeout: " + GraphQLRequestSerializer.getEntry(this.timeout));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts with every field null; each setter overwrites one field and returns the builder for
     * chaining.
     */
    public static class Builder {
        private DataSourceUnionInput dataSource;

        private String dwId;

        private String whereCondition;

        private List<FilterValueUnionInput> segments;

        private String connectionUuid;

        private Integer timeout;

        public Builder setDataSource(DataSourceUnionInput dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setSegments(List<FilterValueUnionInput> segments) {
            this.segments = segments;
            return this;
        }

        public Builder setConnectionUuid(String connectionUuid) {
            this.connectionUuid = connectionUuid;
            return this;
        }

        public Builder setTimeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Builds a fresh object on each call, so one builder can produce several instances; no
         * required field is checked.
         */
        public ExtendedDataSourceInput build() {
            return new ExtendedDataSourceInput(dataSource, dwId, whereCondition, segments, connectionUuid, timeout);
        }
    }

}
