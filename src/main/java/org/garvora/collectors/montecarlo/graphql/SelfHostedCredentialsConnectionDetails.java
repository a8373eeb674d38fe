/*
 * Holds the settings of a self-hosted credentials connection: a connection type, a credentials
 * type enum, an optional decryption service type and several optional string identifiers. It can
 * be filled through the all-fields constructor, through setters, or through the nested Builder,
 * whose build passes every field to that constructor. toString renders the non-null fields as a
 * brace-wrapped list of name: value pairs.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class SelfHostedCredentialsConnectionDetails implements Serializable {

    /**
     * Fixed version for Java serialization. Field changes that break compatibility with objects
     * already serialized call for a new value.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String connectionType;

    @NonNull
    private SelfHostedCredentialsTypeEnum selfHostedCredentialsType;

    /**
     * Unlike the two fields above, this field and the six after it carry no NonNull mark.
     */
    private DecryptionServiceTypeEnum decryptionServiceType;

    private String envVarName;

    private String kmsKeyId;

    private String awsSecret;

    private String awsRegion;

    private String assumableRole;

    private String externalId;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public SelfHostedCredentialsConnectionDetails() {
        // empty
    }

    /**
     * Arguments follow field declaration order and are assigned as given, so all nine values end
     * up exactly as passed, nulls included.
     */
    public SelfHostedCredentialsConnectionDetails(String connectionType, SelfHostedCredentialsTypeEnum selfHostedCredentialsType, DecryptionServiceTypeEnum decryptionServiceType, String envVarName, String kmsKeyId, String awsSecret, String awsRegion, String assumableRole, String externalId) {
        this.connectionType = connectionType;
        this.selfHostedCredentialsType = selfHostedCredentialsType;
        this.decryptionServiceType = decryptionServiceType;
        this.envVarName = envVarName;
        this.kmsKeyId = kmsKeyId;
        this.awsSecret = awsSecret;
        this.awsRegion = awsRegion;
        this.assumableRole = assumableRole;
        this.externalId = externalId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    /**
     * Setters replace the field directly, and null is accepted.
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public SelfHostedCredentialsTypeEnum getSelfHostedCredentialsType() {
        return selfHostedCredentialsType;
    }

    public void setSelfHostedCredentialsType(SelfHostedCredentialsTypeEnum selfHostedCredentialsType) {
        this.selfHostedCredentialsType = selfHostedCredentialsType;
    }

    public DecryptionServiceTypeEnum getDecryptionServiceType() {
        return decryptionServiceType;
    }

    public void setDecryptionServiceType(DecryptionServiceTypeEnum decryptionServiceType) {
        this.decryptionServiceType = decryptionServiceType;
    }

    public String getEnvVarName() {
        return envVarName;
    }

    public void setEnvVarName(String envVarName) {
        this.envVarName = envVarName;
    }

    public String getKmsKeyId() {
        return kmsKeyId;
    }

    public void setKmsKeyId(String kmsKeyId) {
        this.kmsKeyId = kmsKeyId;
    }

    public String getAwsSecret() {
        return awsSecret;
    }

    public void setAwsSecret(String awsSecret) {
        this.awsSecret = awsSecret;
    }

    public String getAwsRegion() {
        return awsRegion;
    }

    public void setAwsRegion(String awsRegion) {
        this.awsRegion = awsRegion;
    }

    public String getAssumableRole() {
        return assumableRole;
    }

    public void setAssumableRole(String assumableRole) {
        this.assumableRole = assumableRole;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String toString() {
        // The joiner wraps the parts in "{ " and " }" and separates them with ", ". With no
        // non-null field, the result is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each field is added only when it is non-null, in declaration order, with its value
        // formatted by the request serializer's getEntry. With only connectionType and envVarName
        // set, the result holds two pairs: { connectionType: ..., envVarName: ... }.
        if (this.connectionType != null) {
            joiner.add("connectionType: " + GraphQLRequestSerializer.getEntry(this.connectionType));
        }
        if (this.selfHostedCredentialsType != null) {
            joiner.add("selfHostedCredentialsType: " + GraphQLRequestSerializer.getEntry(this.selfHostedCredentialsType));
        }
        if (this.decryptionServiceType != null) {
            joiner.add("decryptionServiceType: " + GraphQLRequestSerializer.getEntry(this.decryptionServiceType));
        }
        if (this.envVarName != null) {
            joiner.add("envVarName: " + GraphQLRequestSerializer.getEntry(this.envVarName));
        }
        if (this.kmsKeyId != null) {
            joiner.add("kmsKeyId: " + GraphQLRequestSerializer.getEntry(this.kmsKeyId));
        }
        if (this.awsSecret != null) {
            joiner.add("awsSecret: " + GraphQLRequestSerializer.getEntry(this.awsSecret));
        }
        if (this.awsRegion != null) {
            joiner.add("awsRegion: " + GraphQLRequestSerializer.getEntry(this.awsRegion));
        }
        if (this.assumableRole != null) {
            joiner.add("assumableRole: " + GraphQLRequestSerializer.getEntry(this.assumableRole));
        }
        if (this.externalId != null) {
            joiner.add("externalId: " + GraphQLRequestSerializer.getEntry(this.externalId));
        }
        return joiner.toString();
    }

    /**
     * The fluent builder for {@link SelfHostedCredentialsConnectionDetails}
     * Sample of usage:
     * 
     * SelfHostedCredentialsConnectionDetails obj = SelfHostedCredentialsConnectionDetails.builder()
     *         .setConnectionType(connectionType)
     *         .setSelfHostedCredentialsType(selfHostedCredentialsType)
     *         .setDecryptionServiceType(decryptionServiceType)
     *         .setEnvVarName(envVarName)
     *         .setKmsKeyId(kmsKeyId)
     *         .setAwsSecret(awsSecret)
     *         .setAwsRegion(awsRegion)
     *         .setAssumableRole(assumableRole)
     *         .setExternalId(externalId)
     *         .build();
     */
    public static class Builder {

        /**
         * Builder fields all start null with no defaults, so an unset field stays null in the
         * built object.
         */
        private String connectionType;
        private SelfHostedCredentialsTypeEnum selfHostedCredentialsType;
        private DecryptionServiceTypeEnum decryptionServiceType;
        private String envVarName;
        private String kmsKeyId;
        private String awsSecret;
        private String awsRegion;
        private String assumableRole;
        private String externalId;

        /**
         * Each builder setter stores the value and returns this for chaining. No check runs here
         * or in build.
         */
        public Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public Builder setSelfHostedCredentialsType(SelfHostedCredentialsTypeEnum selfHostedCredentialsType) {
            this.selfHostedCredentialsType = selfHostedCredentialsType;
            return this;
        }

        public Builder setDecryptionServiceType(DecryptionServiceTypeEnum decryptionServiceType) {
            this.decryptionServiceType = decryptionServiceType;
            return this;
        }

        public Builder setEnvVarName(String envVarName) {
            this.envVarName = envVarName;
            return this;
        }

        public Builder setKmsKeyId(String kmsKeyId) {
            this.kmsKeyId = kmsKeyId;
            return this;
        }

        public Builder setAwsSecret(String awsSecret) {
            this.awsSecret = awsSecret;
            return this;
        }

        public Builder setAwsRegion(String awsRegion) {
            this.awsRegion = awsRegion;
            return this;
        }

        public Builder setAssumableRole(String assumableRole) {
            this.assumableRole = assumableRole;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        /**
         * Builds SelfHostedCredentialsConnectionDetails object
         */
        public SelfHostedCredentialsConnectionDetails build() {
            // Passes the fields in constructor parameter order. Each call creates a new object, so
            // one builder can produce several with the same values.
            return new SelfHostedCredentialsConnectionDetails(connectionType, selfHostedCredentialsType, decryptionServiceType, envVarName, kmsKeyId, awsSecret, awsRegion, assumableRole, externalId);
        }
    }

    public static Builder builder() {
        // Returns a fresh builder with every field null.
        return new Builder();
    }
}
