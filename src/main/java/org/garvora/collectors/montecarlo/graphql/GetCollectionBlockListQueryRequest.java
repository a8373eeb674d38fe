/*
 * Holds the arguments of the getCollectionBlockList GraphQL query as a name-to-value map. The
 * GraphQL client library reads that map through GraphQLOperationRequest, together with the fixed
 * QUERY type, the operation name and an alias. Setters on the request write straight into the map.
 * The nested Builder instead keeps each value in its own field until build() creates the request
 * and passes every field through those setters. The arguments cover a resource or project, a
 * parent scope, target object types, and paging by offset and by before/after cursors with
 * first/last counts.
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

public class GetCollectionBlockListQueryRequest implements GraphQLOperationRequest {

    public final static String OPERATION_NAME = "getCollectionBlockList";
    public final static GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion-ordered, so keys iterate in the order setters first ran; setting a key twice keeps
     * its first position but takes the latest value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Handed to the library unchanged; no code in this class adds names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetCollectionBlockListQueryRequest() {
    }

    public GetCollectionBlockListQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setResourceId(String resourceId) {
        input.put("resourceId", resourceId);
    }

    public void setProject(String project) {
        input.put("project", project);
    }

    public void setParentScope(CollectionBlockListParentScopeInput parentScope) {
        input.put("parentScope", parentScope);
    }

    /**
     * The caller's list reference itself goes into the map, so later changes to that list show up
     * in the input.
     */
    public void setTargetObjectTypes(List<CollectionPreferenceTargetObjectType> targetObjectTypes) {
        input.put("targetObjectTypes", targetObjectTypes);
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
        // Falls back to the operation name when no alias was given; e.g. new
        // GetCollectionBlockListQueryRequest() reports getCollectionBlockList.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Only the input map is printed, e.g. {resourceId=r1, project=null, ...}; the alias and
        // operation name do not appear.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String alias;
        private String resourceId;
        private String project;
        private CollectionBlockListParentScopeInput parentScope;
        private List<CollectionPreferenceTargetObjectType> targetObjectTypes;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        /**
         * No field has a default value, so any argument left unset on the Builder reaches the
         * input map as a key with a null value.
         */
        private Integer last;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public Builder setParentScope(CollectionBlockListParentScopeInput parentScope) {
            this.parentScope = parentScope;
            return this;
        }

        public Builder setTargetObjectTypes(List<CollectionPreferenceTargetObjectType> targetObjectTypes) {
            this.targetObjectTypes = targetObjectTypes;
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

        public GetCollectionBlockListQueryRequest build() {
            // Forwards all nine values in a fixed order, so the input keys follow this order
            // whatever order the Builder setters were called in; e.g.
            // builder().setLast(5).setResourceId("r").build() still lists resourceId before last.
            GetCollectionBlockListQueryRequest obj = new GetCollectionBlockListQueryRequest(alias);
            obj.setResourceId(resourceId);
            obj.setProject(project);
            obj.setParentScope(parentScope);
            obj.setTargetObjectTypes(targetObjectTypes);
            obj.setOffset(offset);
            obj.setBefore(before);
            obj.setAfter(after);
            obj.setFirst(first);
            obj.setLast(last);
            return obj;
        }
    }
}
