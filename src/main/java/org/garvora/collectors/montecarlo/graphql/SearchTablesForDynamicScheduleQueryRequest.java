/*
 * Describes one call of the GraphQL query searchTablesForDynamicSchedule: an operation name, an
 * optional alias and an ordered map of six variables. Instance setters write straight into that
 * map. The nested Builder holds values in fields and, in build, passes them through the setters in
 * a fixed order, so a built request carries every key, with null for any never set. Only limit has
 * a builder default, 50.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Request for the GraphQL query 'searchTablesForDynamicSchedule'.
 */
public class SearchTablesForDynamicScheduleQueryRequest implements GraphQLOperationRequest {

    /**
     * Operation's name
     */
    public static final String OPERATION_NAME = "searchTablesForDynamicSchedule";

    /**
     * Operation's type
     */
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Alias in the resulting response
     */
    private String alias;

    /**
     * Raw list of the operation's variables for internal usage
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Starts empty and no method in this class adds to it; getUseObjectMapperForInputSerialization
     * hands out this same set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Creates a request with no alias and an empty input map. Variables appear only as setters are
     * called, with no limit default.
     */
    public SearchTablesForDynamicScheduleQueryRequest() {
        // left empty
    }

    /**
     * Sets alias explicitly
     *
     * @param alias alias in the resulting response
     */
    public SearchTablesForDynamicScheduleQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * A setter stores its argument even when it is null, so the key is then present with a null
     * value. A repeat call replaces the value but keeps the key's first position in the map.
     */
    public void setQuery(String query) {
        this.input.put("query", query);
    }

    public void setLimit(Integer limit) {
        this.input.put("limit", limit);
    }

    /**
     * The DataSourceUnionInput object is stored by reference, so later changes to it are seen when
     * the request is serialized.
     */
    public void setDataSource(DataSourceUnionInput dataSource) {
        this.input.put("dataSource", dataSource);
    }

    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }

    public void setResourceId(String resourceId) {
        this.input.put("resourceId", resourceId);
    }

    public void setConnectionUuid(String connectionUuid) {
        this.input.put("connectionUuid", connectionUuid);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // Example: built without an alias, this returns "searchTablesForDynamicSchedule"; built
        // with alias("t1"), it returns "t1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Live map, not a copy: changes made through the returned map alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the variables, such as {query=orders, limit=50, dataSource=null, ...}, never
        // the alias.
        return Objects.toString(input);
    }

    /**
     * The fluent builder for {@link SearchTablesForDynamicScheduleQueryRequest}
     * Sample of usage:
     * 
     * SearchTablesForDynamicScheduleQueryRequest query = SearchTablesForDynamicScheduleQueryRequest.builder()
     *         .setQuery(query)
     *         .setLimit(limit)
     *         .setDataSource(dataSource)
     *         .setDomainId(domainId)
     *         .setResourceId(resourceId)
     *         .setConnectionUuid(connectionUuid)
     *         .alias("myOperationAlias")
     *         .build();
     */
    public static class Builder {

        private String $alias;
        private String query;
        /**
         * Preset to 50, so a builder used without setLimit still sends a limit. setLimit(null)
         * replaces the default and sends null.
         */
        private Integer limit = 50;
        private DataSourceUnionInput dataSource;
        private String domainId;
        private String resourceId;
        private String connectionUuid;

        /**
         * Sets the alias for this operation
         */
        public Builder alias(String alias) {
            // Only the last alias given is kept; it is applied when build creates the request.
            this.$alias = alias;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setDataSource(DataSourceUnionInput dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setConnectionUuid(String connectionUuid) {
            this.connectionUuid = connectionUuid;
            return this;
        }

        /**
         * Builds SearchTablesForDynamicScheduleQueryRequest object
         */
        public SearchTablesForDynamicScheduleQueryRequest build() {
            // Every call makes a new request, so one builder can yield several that share the same
            // dataSource object. The setters run in a fixed order that becomes the map's key
            // order.
            SearchTablesForDynamicScheduleQueryRequest obj = new SearchTablesForDynamicScheduleQueryRequest($alias);
            obj.setQuery(this.query);
            obj.setLimit(this.limit);
            obj.setDataSource(this.dataSource);
            obj.setDomainId(this.domainId);
            obj.setResourceId(this.resourceId);
            obj.setConnectionUuid(this.connectionUuid);
            return obj;
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
