/*
 * Describes a monitor's data source: its own uuid, an optional connection uuid, optional custom
 * SQL, a source type, a schema, and lists of warehouse tables and transforms. It is filled through
 * setters, the seven-argument constructor, or the nested Builder, whose build hands every
 * collected value to that constructor. toString writes only the fields that are non-null, in
 * declaration order, each value formatted by GraphQLRequestSerializer.getEntry and the list
 * wrapped in "{ " and " }". The lists are stored as given rather than copied.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonitorDataSource implements Serializable {

    private static final long serialVersionUID = 1L;

    private @NonNull String uuid;
    private String connectionUuid;
    private String customSql;
    private @NonNull DataSourceType type;
    private DataSourceSchema schema;
    private List<WarehouseTable> tables;
    private List<Transform> transforms;

    public MonitorDataSource() {
    }

    /**
     * Parameters are positional; three are Strings in a row (uuid, connectionUuid, customSql), so
     * passing them in the wrong order still compiles.
     */
    public MonitorDataSource(String uuid, String connectionUuid, String customSql, DataSourceType type, DataSourceSchema schema, List<WarehouseTable> tables, List<Transform> transforms) {
        this.uuid = uuid;
        this.connectionUuid = connectionUuid;
        this.customSql = customSql;
        this.type = type;
        this.schema = schema;
        this.tables = tables;
        this.transforms = transforms;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getConnectionUuid() {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }

    public String getCustomSql() {
        return customSql;
    }

    public void setCustomSql(String customSql) {
        this.customSql = customSql;
    }

    public DataSourceType getType() {
        return type;
    }

    public void setType(DataSourceType type) {
        this.type = type;
    }

    public DataSourceSchema getSchema() {
        return schema;
    }

    public void setSchema(DataSourceSchema schema) {
        this.schema = schema;
    }

    public List<WarehouseTable> getTables() {
        return tables;
    }

    public void setTables(List<WarehouseTable> tables) {
        this.tables = tables;
    }

    public List<Transform> getTransforms() {
        return transforms;
    }

    public void setTransforms(List<Transform> transforms) {
        this.transforms = transforms;
    }

    @Override
    public String toString() {
        // A null list is left out, while an empty list is present and still written. For example,
        // with only uuid and an empty tables list set, the result holds a uuid entry then a tables
        // entry, each in the serializer's format.
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            sb.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (connectionUuid != null) {
            sb.add("connectionUuid: " + GraphQLRequestSerializer.getEntry(connectionUuid));
        }
        if (customSql != null) {
            sb.add("customSql: " + GraphQLRequestSerializer.getEntry(customSql));
        }
        if (type != null) {
            sb.add("type: " + GraphQLRequestSerializer.getEntry(type));
        }
        if (schema != null) {
            sb.add("schema: " + GraphQLRequestSerializer.getEntry(schema));
        }
        if (tables != null) {
            sb.add("tables: " + GraphQLRequestSerializer.getEntry(tables));
        }
        if (transforms != null) {
            sb.add("transforms: " + GraphQLRequestSerializer.getEntry(transforms));
        }
        return sb.toString();
    }

    public static MonitorDataSource.Builder builder() {
        return new MonitorDataSource.Builder();
    }

    /**
     * Mirrors the seven fields of the outer class; each setter records one value and returns this
     * for chaining, and unset fields reach the constructor as null.
     */
    public static class Builder {

        private String uuid;
        private String connectionUuid;
        private String customSql;
        private DataSourceType type;
        private DataSourceSchema schema;
        private List<WarehouseTable> tables;
        private List<Transform> transforms;

        public MonitorDataSource.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public MonitorDataSource.Builder setConnectionUuid(String connectionUuid) {
            this.connectionUuid = connectionUuid;
            return this;
        }

        public MonitorDataSource.Builder setCustomSql(String customSql) {
            this.customSql = customSql;
            return this;
        }

        public MonitorDataSource.Builder setType(DataSourceType type) {
            this.type = type;
            return this;
        }

        public MonitorDataSource.Builder setSchema(DataSourceSchema schema) {
            this.schema = schema;
            return this;
        }

        public MonitorDataSource.Builder setTables(List<WarehouseTable> tables) {
            this.tables = tables;
            return this;
        }

        public MonitorDataSource.Builder setTransforms(List<Transform> transforms) {
            this.transforms = transforms;
            return this;
        }

        /**
         * Each call builds a fresh instance from the current builder values, sharing the same list
         * references.
         */
        public MonitorDataSource build() {
            return new MonitorDataSource(uuid, connectionUuid, customSql, type, schema, tables, transforms);
        }
    }
}
