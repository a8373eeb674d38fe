/*
 * Serializable value object holding a data source together with dwId, an optional where condition,
 * segment filters, a connection uuid, a timeout, a uuid and a segment count hint. It can be filled
 * through the all-arguments constructor, through the setters, or through the Builder, whose build
 * passes each collected value straight to that constructor. toString renders only the non-null
 * fields as a GraphQL-style object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ExtendedDataSource implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value
     * unreadable by Java deserialization.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private DataSourceInputInterface dataSource;

    @NonNull
    private String dwId;

    private String whereCondition;

    private List<FilterValueInterface> segments;

    private String connectionUuid;

    private Integer timeout;

    @NonNull
    private String uuid;

    private Integer segmentCountHint;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ExtendedDataSource() {
    }

    /**
     * Assigns each argument as given, with no null checks and no copying. The segments list is
     * shared with the caller, so later changes to that list show through this object.
     */
    public ExtendedDataSource(DataSourceInputInterface dataSource, String dwId, String whereCondition, List<FilterValueInterface> segments, String connectionUuid, Integer timeout, String uuid,
            Integer segmentCountHint) {
        this.dataSource = dataSource;
        this.dwId = dwId;
        this.whereCondition = whereCondition;
        this.segments = segments;
        this.connectionUuid = connectionUuid;
        this.timeout = timeout;
        this.uuid = uuid;
        this.segmentCountHint = segmentCountHint;
    }

    public DataSourceInputInterface getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSourceInputInterface dataSource) {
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

    public List<FilterValueInterface> getSegments() {
        return segments;
    }

    public void setSegments(List<FilterValueInterface> segments) {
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getSegmentCountHint() {
        return segmentCountHint;
    }

    public void setSegmentCountHint(Integer segmentCountHint) {
        this.segmentCountHint = segmentCountHint;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, each as name: value, with the value formatted by
        // GraphQLRequestSerializer.getEntry. With dwId set to w1, timeout set to 30 and the rest
        // null, the result is { dwId: "w1", timeout: 30 }. With every field null it is just the
        // prefix and suffix, {  }.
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
        if (this.uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(this.uuid));
        }
        if (this.segmentCountHint != null) {
            joiner.add("segmentCountHint: " + GraphQLRequestSerializer.getEntry(this.segmentCountHint));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values field by field, and unset ones stay null. The builder can be reused, and
     * each build produces a new object from the builder's current values.
     */
    public static class Builder {
        private DataSourceInputInterface dataSource;

        private String dwId;

        private String whereCondition;

        private List<FilterValueInterface> segments;

        private String connectionUuid;

        private Integer timeout;

        private String uuid;

        private Integer segmentCountHint;

        public Builder setDataSource(DataSourceInputInterface dataSource) {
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

        public Builder setSegments(List<FilterValueInterface> segments) {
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

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setSegmentCountHint(Integer segmentCountHint) {
            this.segmentCountHint = segmentCountHint;
            return this;
        }

        /**
         * No field is validated here, so a built object may have a null dataSource, dwId or uuid.
         */
        public ExtendedDataSource build() {
            return new ExtendedDataSource(dataSource, dwId, whereCondition, segments, connectionUuid, timeout, uuid, segmentCountHint);
        }
    }

}
