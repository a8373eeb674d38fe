/*
 * Holds the arguments for the createOrUpdateCollibraIntegration mutation in a map keyed by
 * argument name. The GraphQL client reads that map through the GraphQLOperationRequest methods,
 * together with the operation name, type and alias. Setters write into the map directly. The
 * nested Builder stores values in fields, and its build() passes each one through the matching
 * setter.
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
 * Request for CreateOrUpdateCollibraIntegrationMutation
 */
@SuppressWarnings("unused")
public class CreateOrUpdateCollibraIntegrationMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateCollibraIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;

    /**
     * Keeps insertion order, and null values are stored as entries, so calling a setter with null
     * still puts the key into the input.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Empty here and only exposed through its getter; this class never adds a name to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateCollibraIntegrationMutationRequest() {
    }

    public CreateOrUpdateCollibraIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Until a setter is called its key is missing from the map, unlike a Builder-made request,
     * where every key is present.
     */
    public void setAutomaticSyncDisabled(Boolean automaticSyncDisabled) {
        this.input.put("automaticSyncDisabled", automaticSyncDisabled);
    }

    public void setDomainUuid(String domainUuid) {
        this.input.put("domainUuid", domainUuid);
    }

    public void setIntegrationUuid(String integrationUuid) {
        this.input.put("integrationUuid", integrationUuid);
    }

    public void setPassword(String password) {
        this.input.put("password", password);
    }

    public void setServerUrl(String serverUrl) {
        this.input.put("serverUrl", serverUrl);
    }

    public void setUsername(String username) {
        this.input.put("username", username);
    }

    public void setWarehouseDomainMapping(String warehouseDomainMapping) {
        this.input.put("warehouseDomainMapping", warehouseDomainMapping);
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
        // With no alias given, the operation name createOrUpdateCollibraIntegration is used as the
        // label.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // The map itself is returned, so later changes by the caller affect what this request
        // carries.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        return Objects.toString(input);
    }

    //Builder

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String alias;
        /**
         * No defaults here: every field, automaticSyncDisabled included, is null unless its
         * Builder setter is called.
         */
        private Boolean automaticSyncDisabled;
        private String domainUuid;
        private String integrationUuid;
        private String password;
        private String serverUrl;
        private String username;
        private String warehouseDomainMapping;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setAutomaticSyncDisabled(Boolean automaticSyncDisabled) {
            this.automaticSyncDisabled = automaticSyncDisabled;
            return this;
        }

        public Builder setDomainUuid(String domainUuid) {
            this.domainUuid = domainUuid;
            return this;
        }

        public Builder setIntegrationUuid(String integrationUuid) {
            this.integrationUuid = integrationUuid;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setWarehouseDomainMapping(String warehouseDomainMapping) {
            this.warehouseDomainMapping = warehouseDomainMapping;
            return this;
        }

        public CreateOrUpdateCollibraIntegrationMutationRequest build() {
            // A null alias is passed on as is, leaving getAlias to fall back to the operation
            // name.
            CreateOrUpdateCollibraIntegrationMutationRequest obj = new CreateOrUpdateCollibraIntegrationMutationRequest(alias);
            // All seven setters run in fixed order, so the input always holds every key, with null
            // for any left unset. For example, a build with only serverUrl set gives six null
            // entries and one value.
            obj.setAutomaticSyncDisabled(automaticSyncDisabled);
            obj.setDomainUuid(domainUuid);
            obj.setIntegrationUuid(integrationUuid);
            obj.setPassword(password);
            obj.setServerUrl(serverUrl);
            obj.setUsername(username);
            obj.setWarehouseDomainMapping(warehouseDomainMapping);
            return obj;
        }
    }

}
