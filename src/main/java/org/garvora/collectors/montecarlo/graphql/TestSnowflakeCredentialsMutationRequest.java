/*
 * Describes one call of the testSnowflakeCredentials GraphQL mutation through the
 * GraphQLOperationRequest interface. Eight setters each store one named argument in an ordered
 * input map, the operation type and name are constants, and the alias is optional. Builder holds
 * the same eight values plus an alias, and its build creates the request and runs every setter in
 * a fixed order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class TestSnowflakeCredentialsMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "testSnowflakeCredentials";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * A null alias makes getAlias report the operation name instead.
     */
    private String alias;

    /**
     * Keyed by argument name, in first-insertion order; a repeated key keeps its place and takes
     * the new value. getInput exposes this same map, so edits made through it change the request.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public TestSnowflakeCredentialsMutationRequest() {
    }

    public TestSnowflakeCredentialsMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Every setter here is a plain put. Null is stored as a null entry rather than removing the
     * key, and calling a setter twice keeps only the last value.
     */
    public void setAccount(String account) {
        input.put("account", account);
    }

    public void setConnectionOptions(ConnectionTestOptions connectionOptions) {
        input.put("connectionOptions", connectionOptions);
    }

    public void setOauth(OAuthConfiguration oauth) {
        input.put("oauth", oauth);
    }

    public void setPassword(String password) {
        input.put("password", password);
    }

    public void setPrivateKey(String privateKey) {
        input.put("privateKey", privateKey);
    }

    public void setPrivateKeyPassphrase(String privateKeyPassphrase) {
        input.put("privateKeyPassphrase", privateKeyPassphrase);
    }

    public void setUser(String user) {
        input.put("user", user);
    }

    public void setWarehouse(String warehouse) {
        input.put("warehouse", warehouse);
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
        // Example: a request built with no alias gives "testSnowflakeCredentials", while alias
        // "t1" gives "t1".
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
        // Shows every argument entry in the input map, but neither the alias nor the operation
        // name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields start as null, and the alias is kept in $alias. Each build call produces an
     * independent request from the current values.
     */
    public static class Builder {
        private String $alias;
        private String account;
        private ConnectionTestOptions connectionOptions;
        private OAuthConfiguration oauth;
        private String password;
        private String privateKey;
        private String privateKeyPassphrase;
        private String user;
        private String warehouse;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setConnectionOptions(ConnectionTestOptions connectionOptions) {
            this.connectionOptions = connectionOptions;
            return this;
        }

        public Builder setOauth(OAuthConfiguration oauth) {
            this.oauth = oauth;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        public Builder setPrivateKeyPassphrase(String privateKeyPassphrase) {
            this.privateKeyPassphrase = privateKeyPassphrase;
            return this;
        }

        public Builder setUser(String user) {
            this.user = user;
            return this;
        }

        public Builder setWarehouse(String warehouse) {
            this.warehouse = warehouse;
            return this;
        }

        public TestSnowflakeCredentialsMutationRequest build() {
            // All eight setters run whether or not a value was given. The input always ends up
            // with eight keys in the order account, connectionOptions, oauth, password,
            // privateKey, privateKeyPassphrase, user, warehouse, and unset ones map to null.
            TestSnowflakeCredentialsMutationRequest obj = new TestSnowflakeCredentialsMutationRequest($alias);
            obj.setAccount(account);
            obj.setConnectionOptions(connectionOptions);
            obj.setOauth(oauth);
            obj.setPassword(password);
            obj.setPrivateKey(privateKey);
            obj.setPrivateKeyPassphrase(privateKeyPassphrase);
            obj.setUser(user);
            obj.setWarehouse(warehouse);
            return obj;
        }
    }

}
