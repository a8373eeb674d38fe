/*
 * Holds the arguments for the createOrUpdateAlationIntegration mutation as a name-to-value map,
 * which the GraphQL client reads through the GraphQLOperationRequest methods. Each setter writes
 * one named argument into the map. The nested Builder collects values first, and its build() then
 * calls every setter in one fixed order. The alias given at construction labels the operation, or
 * the operation name when no alias was given.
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
 * Request for CreateOrUpdateAlationIntegrationMutation
 */
@SuppressWarnings("unused")
public class CreateOrUpdateAlationIntegrationMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateAlationIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;

    /**
     * Insertion-ordered, so arguments keep the order in which their setters first ran. A later
     * call for the same name replaces the value but keeps its position. Null values are stored as
     * entries, so a setter called with null still adds its key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Returned to the client as is. Nothing in this class adds names to it, so it stays empty
     * unless a caller changes the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateAlationIntegrationMutationRequest() {
    }

    public CreateOrUpdateAlationIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Without a call to this setter the dcProxy key is absent from the input. The Builder, by
     * contrast, always sets it and defaults it to false.
     */
    public void setDcProxy(Boolean dcProxy) {
        this.input.put("dcProxy", dcProxy);
    }

    public void setDisableSslVerification(Boolean disableSslVerification) {
        this.input.put("disableSslVerification", disableSslVerification);
    }

    public void setIntegrationUuid(String integrationUuid) {
        this.input.put("integrationUuid", integrationUuid);
    }

    public void setPassword(String password) {
        this.input.put("password", password);
    }

    public void setRefreshToken(String refreshToken) {
        this.input.put("refreshToken", refreshToken);
    }

    public void setServerUrl(String serverUrl) {
        this.input.put("serverUrl", serverUrl);
    }

    public void setUserId(Integer userId) {
        this.input.put("userId", userId);
    }

    public void setUsername(String username) {
        this.input.put("username", username);
    }

    public void setWarehouseDatasourceMapping(String warehouseDatasourceMapping) {
        this.input.put("warehouseDatasourceMapping", warehouseDatasourceMapping);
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
        // Falls back to the operation name, so a request built without an alias is labelled
        // createOrUpdateAlationIntegration.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made by the caller alter the arguments this
        // request sends.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Renders only the argument map; the alias and operation name are not part of the text.
        return Objects.toString(input);
    }

    //Builder

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String alias;
        /**
         * These two flags default to false, so a built request sends false for them unless they
         * are set. Every other field starts as null.
         */
        private Boolean dcProxy = false;
        private Boolean disableSslVerification = false;
        private String integrationUuid;
        private String password;
        private String refreshToken;
        private String serverUrl;
        private Integer userId;
        private String username;
        private String warehouseDatasourceMapping;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setDcProxy(Boolean dcProxy) {
            this.dcProxy = dcProxy;
            return this;
        }

        public Builder setDisableSslVerification(Boolean disableSslVerification) {
            this.disableSslVerification = disableSslVerification;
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

        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setUserId(Integer userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setWarehouseDatasourceMapping(String warehouseDatasourceMapping) {
            this.warehouseDatasourceMapping = warehouseDatasourceMapping;
            return this;
        }

        public CreateOrUpdateAlationIntegrationMutationRequest build() {
            // The alias goes to the constructor, so a null alias here still yields the operation
            // name from getAlias.
            CreateOrUpdateAlationIntegrationMutationRequest obj = new CreateOrUpdateAlationIntegrationMutationRequest(alias);
            // Every setter runs, so the built input always holds all nine keys in this order.
            // Fields never set on the Builder get null values.
            obj.setDcProxy(dcProxy);
            obj.setDisableSslVerification(disableSslVerification);
            obj.setIntegrationUuid(integrationUuid);
            obj.setPassword(password);
            obj.setRefreshToken(refreshToken);
            obj.setServerUrl(serverUrl);
            obj.setUserId(userId);
            obj.setUsername(username);
            obj.setWarehouseDatasourceMapping(warehouseDatasourceMapping);
            return obj;
        }
    }

}
