/*
 * Describes one getAlerts query call. The ten setters each put their argument into an
 * insertion-ordered map under its GraphQL name: two time ranges, an id list, a filter object, an
 * offset, the before, after, first and last paging values, and an ordering string. The client
 * library reads that map through getInput, along with the fixed query type, the operation name and
 * the alias. The nested Builder has no defaults, and build() passes all ten values through the
 * setters in a fixed order. A built request therefore holds every key, with null for any value
 * never set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class GetAlertsQueryRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getAlerts";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    /**
     * Insertion order fixes the order in which arguments serialize. A repeated put replaces the
     * value while the key keeps its first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of input keys to serialize with the library's object mapper. This class never fills
     * the set, so it is empty unless a caller changes it through the getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * Null here makes getAlias fall back to "getAlerts".
     */
    private String alias;

    public GetAlertsQueryRequest() {
    }

    public GetAlertsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setUpdatedTime(DateTimeRangeInput updatedTime) {
        input.put("updatedTime", updatedTime);
    }

    public void setCreatedTime(DateTimeRangeInput createdTime) {
        input.put("createdTime", createdTime);
    }

    public void setIds(List<String> ids) {
        input.put("ids", ids);
    }

    public void setFilter(AlertsFilterInput filter) {
        input.put("filter", filter);
    }

    public void setOffset(Integer offset) {
        input.put("offset", offset);
    }

    public void setBefore(String before) {
        input.put("before", before);
    }

    public void setAfter(String after) {
        input.put("after", after);
    }

    public void setFirst(Integer first) {
        input.put("first", first);
    }

    public void setLast(Integer last) {
        input.put("last", last);
    }

    public void setOrderBy(String orderBy) {
        input.put("orderBy", orderBy);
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
        // Example: new GetAlertsQueryRequest("recent") reports "recent", while the no-argument
        // constructor reports "getAlerts".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a snapshot, so caller changes affect what is sent.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the arguments, for example {updatedTime=null, ..., first=50, orderBy=null},
        // without the alias.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values without checks. Two paging values, such as first and last, can be set
     * together, and both are passed on as given.
     */
    public static class Builder {
        private String $alias;
        private DateTimeRangeInput updatedTime;
        private DateTimeRangeInput createdTime;
        private List<String> ids;
        private AlertsFilterInput filter;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        private Integer last;
        private String orderBy;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setUpdatedTime(DateTimeRangeInput updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public Builder setCreatedTime(DateTimeRangeInput createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setIds(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public Builder setFilter(AlertsFilterInput filter) {
            this.filter = filter;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setBefore(String before) {
            this.before = before;
            return this;
        }

        public Builder setAfter(String after) {
            this.after = after;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setLast(Integer last) {
            this.last = last;
            return this;
        }

        public Builder setOrderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        /**
         * A new request is built on each call. The builder keeps its values, so repeated builds
         * share the same list and input objects by reference.
         */
        public GetAlertsQueryRequest build() {
            GetAlertsQueryRequest obj = new GetAlertsQueryRequest($alias);
            obj.setUpdatedTime(updatedTime);
            obj.setCreatedTime(createdTime);
            obj.setIds(ids);
            obj.setFilter(filter);
            obj.setOffset(offset);
            obj.setBefore(before);
            obj.setAfter(after);
            obj.setFirst(first);
            obj.setLast(last);
            obj.setOrderBy(orderBy);
            return obj;
        }
    }
}
