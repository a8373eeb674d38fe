/*
 * Gathers the arguments of the createOrUpdateDomain mutation in an insertion-ordered map, which
 * the GraphQL client library reads through the GraphQLOperationRequest getters. The request's own
 * setters write entries directly. The Builder instead stores values in fields, and build() copies
 * all seven into a new request. A built request therefore has every key, with null where nothing
 * was set.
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
public class CreateOrUpdateDomainMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateDomain";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Optional alias; null makes getAlias fall back to OPERATION_NAME.
     */
    private String alias;

    /**
     * Insertion order of keys is kept, and a repeated setter call replaces the value without
     * moving the key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateDomainMutationRequest() {
    }

    public CreateOrUpdateDomainMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * The list is stored by reference, so later changes to it show up in the request's input.
     */
    public void setAssignments(List<String> assignments) {
        this.input.put("assignments", assignments);
    }

    public void setDescription(String description) {
        this.input.put("description", description);
    }

    public void setExcludedAssignments(List<String> excludedAssignments) {
        this.input.put("excludedAssignments", excludedAssignments);
    }

    /**
     * Stored by reference like tags, and kept apart from tags under its own key.
     */
    public void setExcludedTags(List<TagKeyValuePairInput> excludedTags) {
        this.input.put("excludedTags", excludedTags);
    }

    public void setName(String name) {
        this.input.put("name", name);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setUuid(String uuid) {
        this.input.put("uuid", uuid);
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
        // For example, a request made with the no-argument constructor returns
        // "createOrUpdateDomain" here.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so callers can add or remove entries after construction.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Only the argument map is printed; the alias and operation name are not.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields start null and are only assigned by the chained setters, so nothing reaches a request
     * until build().
     */
    public static class Builder {

        private String alias;

        private List<String> assignments;

        private String description;

        private List<String> excludedAssignments;

        private List<TagKeyValuePairInput> excludedTags;

        private String name;

        private List<TagKeyValuePairInput> tags;

        private String uuid;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setAssignments(List<String> assignments) {
            this.assignments = assignments;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setExcludedAssignments(List<String> excludedAssignments) {
            this.excludedAssignments = excludedAssignments;
            return this;
        }

        public Builder setExcludedTags(List<TagKeyValuePairInput> excludedTags) {
            this.excludedTags = excludedTags;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public CreateOrUpdateDomainMutationRequest build() {
            // Passes all seven fields in order, so unset ones become null entries rather than
            // missing keys.
            CreateOrUpdateDomainMutationRequest obj = new CreateOrUpdateDomainMutationRequest(alias);
            obj.setAssignments(this.assignments);
            obj.setDescription(this.description);
            obj.setExcludedAssignments(this.excludedAssignments);
            obj.setExcludedTags(this.excludedTags);
            obj.setName(this.name);
            obj.setTags(this.tags);
            obj.setUuid(this.uuid);
            return obj;
        }

    }
}
