/*
 * Describes the configureQueryLogEvents mutation as a GraphQL operation request. The request
 * carries its operation name, type and alias, and keeps its arguments in an ordered map keyed by
 * argument name. Arguments come either from the setters on the request or from the nested Builder,
 * whose build() creates the request with the alias and then copies every stored argument across.
 * getInput hands that map to the caller.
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
 * @noinspection ALL
 */
public class ConfigureQueryLogEventsMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "configureQueryLogEvents";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * LinkedHashMap keeps arguments in the order they were first set. Setting the same key again
     * replaces the value but keeps its position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of inputs to be serialized with an object mapper. Nothing in this class adds to the
     * set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public ConfigureQueryLogEventsMutationRequest() {
    }

    /**
     * A null alias is allowed, and getAlias then falls back to the operation name.
     */
    public ConfigureQueryLogEventsMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its value under a fixed argument name, null included. An argument once
     * set therefore stays in the map, and none of these methods removes it.
     */
    public void setAssumableRole(String assumableRole) {
        this.input.put("assumableRole", assumableRole);
    }

    public void setConnectionType(String connectionType) {
        this.input.put("connectionType", connectionType);
    }

    public void setDcId(String dcId) {
        this.input.put("dcId", dcId);
    }

    public void setExternalId(String externalId) {
        this.input.put("externalId", externalId);
    }

    public void setFormatType(String formatType) {
        this.input.put("formatType", formatType);
    }

    public void setLocation(String location) {
        this.input.put("location", location);
    }

    public void setMapping(String mapping) {
        this.input.put("mapping", mapping);
    }

    public void setName(String name) {
        this.input.put("name", name);
    }

    public void setSourceFormat(String sourceFormat) {
        this.input.put("sourceFormat", sourceFormat);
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
        // For example, new ConfigureQueryLogEventsMutationRequest() returns
        // "configureQueryLogEvents" here, while the constructor given "q1" returns "q1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so the caller's changes alter this request's
        // arguments.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, not the operation name or alias.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Values wait here until build(), and any never set stay null.
         */
        private String $alias;
        private String assumableRole;
        private String connectionType;
        private String dcId;
        private String externalId;
        private String formatType;
        private String location;
        private String mapping;
        private String name;
        private String sourceFormat;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setAssumableRole(String assumableRole) {
            this.assumableRole = assumableRole;
            return this;
        }

        public Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setFormatType(String formatType) {
            this.formatType = formatType;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setMapping(String mapping) {
            this.mapping = mapping;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSourceFormat(String sourceFormat) {
            this.sourceFormat = sourceFormat;
            return this;
        }

        public ConfigureQueryLogEventsMutationRequest build() {
            // build() calls every setter, so all nine argument keys appear in the input in fixed
            // order from assumableRole to sourceFormat. Each argument never set on the builder is
            // present with a null value.
            ConfigureQueryLogEventsMutationRequest obj = new ConfigureQueryLogEventsMutationRequest(this.$alias);
            obj.setAssumableRole(this.assumableRole);
            obj.setConnectionType(this.connectionType);
            obj.setDcId(this.dcId);
            obj.setExternalId(this.externalId);
            obj.setFormatType(this.formatType);
            obj.setLocation(this.location);
            obj.setMapping(this.mapping);
            obj.setName(this.name);
            obj.setSourceFormat(this.sourceFormat);
            return obj;
        }
    }
}
