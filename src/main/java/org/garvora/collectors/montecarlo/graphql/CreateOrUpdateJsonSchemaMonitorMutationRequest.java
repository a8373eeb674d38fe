/*
 * Collects the arguments of the createOrUpdateJsonSchemaMonitor mutation into an ordered
 * name-to-value map, which the GraphQL codegen request machinery reads through getInput along with
 * a fixed operation name and type. Values reach the map in one of two ways: the request's own
 * setters each put one key per call, or the nested Builder keeps its own fields, with a few
 * defaults, and copies every one of them into a new request in build. Because build calls all 18
 * setters in a fixed order, a built request holds all 18 keys in that order, including keys whose
 * value is null. The alias, if any, goes from Builder.alias through the constructor and replaces
 * the operation name in getAlias.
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

/**
 * The type corresponding to the grandparent of the 'createOrUpdateJsonSchemaMonitor' field defined in the 'Mutation' object type.
 * It's recommended to use {@link CreateOrUpdateJsonSchemaMonitorMutationRequest#builder()} to construct a new instance.
 */
@SuppressWarnings("unused")
public class CreateOrUpdateJsonSchemaMonitorMutationRequest implements GraphQLOperationRequest {

    /**
     * Used both as the operation name and as the fallback alias when none is given.
     */
    public final static String OPERATION_NAME = "createOrUpdateJsonSchemaMonitor";
    public final static GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * LinkedHashMap keeps keys in first-insertion order, so the arguments follow setter call
     * order; calling a setter again replaces the value but leaves the key in its original
     * position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty; nothing in this class adds names to it, and the getter hands out this same
     * set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * A constructor with no arguments.
     */
    public CreateOrUpdateJsonSchemaMonitorMutationRequest() {
    }

    /**
     * Constructs a GraphQL request with the given operation alias.
     *
     * @param alias operation alias
     */
    public CreateOrUpdateJsonSchemaMonitorMutationRequest(String alias) {
        // A null alias is accepted here and is resolved later in getAlias.
        this.alias = alias;
    }

    public void setAudiences(List<String> audiences) {
        // Stores the list reference itself, so later changes to the caller's list show up in the
        // request; passing null still creates the key with a null value.
        this.input.put("audiences", audiences);
    }

    public void setConnectionId(String connectionId) {
        this.input.put("connectionId", connectionId);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        this.input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setDataSource(DataSourceUnionInput dataSource) {
        this.input.put("dataSource", dataSource);
    }

    public void setDescription(String description) {
        this.input.put("description", description);
    }

    public void setDryRun(Boolean dryRun) {
        // Null is stored as a value rather than removing the key, so a request given
        // setDryRun(null) holds dryRun mapped to null.
        this.input.put("dryRun", dryRun);
    }

    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }

    public void setFailOnReset(Boolean failOnReset) {
        this.input.put("failOnReset", failOnReset);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        this.input.put("failureAudiences", failureAudiences);
    }

    public void setField(String field) {
        this.input.put("field", field);
    }

    public void setNotes(String notes) {
        this.input.put("notes", notes);
    }

    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        this.input.put("notifyRuleRunFailure", notifyRuleRunFailure);
    }

    public void setPriority(String priority) {
        this.input.put("priority", priority);
    }

    public void setSkipReset(Boolean skipReset) {
        this.input.put("skipReset", skipReset);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setTimeAxis(FilterValueUnionInput timeAxis) {
        this.input.put("timeAxis", timeAxis);
    }

    public void setUuid(String uuid) {
        this.input.put("uuid", uuid);
    }

    public void setWhereCondition(String whereCondition) {
        this.input.put("whereCondition", whereCondition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String getAlias() {
        // Example: a request built without calling alias returns
        // "createOrUpdateJsonSchemaMonitor", while one built with alias("a1") returns "a1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so callers that modify it change what this request
        // carries.
        return input;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map; alias, operation name and type are left out, and the map is
        // never null because the field is final and initialized.
        return Objects.toString(input);
    }

    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for the GraphQLOperationRequest
     */
    @SuppressWarnings("unused")
    public static class Builder {

        /**
         * Null until alias is called; build passes it to the constructor, where null means fall
         * back to the operation name.
         */
        private String $alias;
        private List<String> audiences;
        private String connectionId;
        private String dataQualityDimension;
        private DataSourceUnionInput dataSource;
        private String description;
        /**
         * dryRun, failOnReset and skipReset start as false and notes starts non-null, so a built
         * request carries these values even if their setters were never called; every other field
         * defaults to null.
         */
        private Boolean dryRun = false;
        private String dwId;
        private Boolean failOnReset = false;
        private List<String> failureAudiences;
        private String field;
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        private Boolean skipReset = false;
        private List<TagKeyValuePairInput> tags;
        private FilterValueUnionInput timeAxis;
        private String uuid;
        private String whereCondition;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setAudiences(List<String> audiences) {
            this.audiences = audiences;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }

        public Builder setDataSource(DataSourceUnionInput dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDryRun(Boolean dryRun) {
            // Passing null here replaces the false default, and build then puts null under dryRun.
            this.dryRun = dryRun;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setFailOnReset(Boolean failOnReset) {
            this.failOnReset = failOnReset;
            return this;
        }

        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
            this.notifyRuleRunFailure = notifyRuleRunFailure;
            return this;
        }

        public Builder setPriority(String priority) {
            this.priority = priority;
            return this;
        }

        public Builder setSkipReset(Boolean skipReset) {
            this.skipReset = skipReset;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTimeAxis(FilterValueUnionInput timeAxis) {
            this.timeAxis = timeAxis;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        /**
         * Builds a new instance of the GraphQLOperationRequest.
         */
        public CreateOrUpdateJsonSchemaMonitorMutationRequest build() {
            // Each build call creates a new request from the current builder state, so one builder
            // can produce several requests, and those requests share any list or input objects set
            // on the builder.
            var obj = new CreateOrUpdateJsonSchemaMonitorMutationRequest($alias);
            // Every setter is called whatever its value, so the resulting map has exactly these 18
            // keys in this order, with nulls for fields never set and without defaults.
            obj.setAudiences(audiences);
            obj.setConnectionId(connectionId);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDataSource(dataSource);
            obj.setDescription(description);
            obj.setDryRun(dryRun);
            obj.setDwId(dwId);
            obj.setFailOnReset(failOnReset);
            obj.setFailureAudiences(failureAudiences);
            obj.setField(field);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPriority(priority);
            obj.setSkipReset(skipReset);
            obj.setTags(tags);
            obj.setTimeAxis(timeAxis);
            obj.setUuid(uuid);
            obj.setWhereCondition(whereCondition);
            return obj;
        }
    }
}
