/*
 * Holds the optional settings for updating self-hosted credentials: the source kind, the
 * decryption service, and the environment-variable, KMS key, secret, region, role and external-ID
 * strings. Values arrive through the no-arg constructor plus setters, through the all-args
 * constructor, or through the nested Builder, whose build forwards its eight fields to that
 * constructor. Nothing is checked or defaulted, so any field may be null. toString renders only
 * the non-null fields, as name: value entries inside braces, with each value formatted by
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/** Details for self-hosted credentials */
public class SelfHostedUpdateCredentialsConnectionDetails implements Serializable {
    /**
     * An explicit UID stops the JVM from deriving one from the class shape, so adding or removing
     * a field does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    /** env variable or aws secret */
    private SelfHostedUpdateCredentialsTypeEnum selfHostedCredentialsType;

    /** Decryption service type */
    private DecryptionServiceUpdateTypeEnum decryptionServiceType;

    /** env variable name */
    private String envVarName;

    /** AWS KMS key ID */
    private String kmsKeyId;

    /** AWS secret */
    private String awsSecret;

    /** AWS region */
    private String awsRegion;

    /** Assumable role */
    private String assumableRole;

    /** External ID */
    private String externalId;

    public SelfHostedUpdateCredentialsConnectionDetails() {
    }

    /**
     * Assigns each argument straight to its field, with no null check and no copy.
     */
    public SelfHostedUpdateCredentialsConnectionDetails(SelfHostedUpdateCredentialsTypeEnum selfHostedCredentialsType, DecryptionServiceUpdateTypeEnum decryptionServiceType, String envVarName, String kmsKeyId, String awsSecret, String awsRegion, String assumableRole, String externalId) {
        this.selfHostedCredentialsType = selfHostedCredentialsType;
        this.decryptionServiceType = decryptionServiceType;
        this.envVarName = envVarName;
        this.kmsKeyId = kmsKeyId;
        this.awsSecret = awsSecret;
        this.awsRegion = awsRegion;
        this.assumableRole = assumableRole;
        this.externalId = externalId;
    }

    public SelfHostedUpdateCredentialsTypeEnum getSelfHostedCredentialsType() {
        return selfHostedCredentialsType;
    }

    public void setSelfHostedCredentialsType(SelfHostedUpdateCredentialsTypeEnum selfHostedCredentialsType) {
        this.selfHostedCredentialsType = selfHostedCredentialsType;
    }

    public DecryptionServiceUpdateTypeEnum getDecryptionServiceType() {
        return decryptionServiceType;
    }

    public void setDecryptionServiceType(DecryptionServiceUpdateTypeEnum decryptionServiceType) {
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
        // The joiner wraps entries in "{ " and " }" and separates them with ", "; when every field
        // is null no entry is added, and the result is just prefix plus suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each field is tested for null before it is added, so unset fields are left out rather
        // than printed, and the order of these checks fixes the order of entries; with only
        // awsRegion set, for example, the output holds a single awsRegion entry.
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
     * Each call returns a new, empty Builder, so builders are never shared between callers.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Collects the same eight values through chained setters that each return this; every field
     * starts null, and build can be called any number of times, each call producing a new instance
     * from the values held at that moment.
     */
    public static class Builder {
        /** env variable or aws secret */
        private SelfHostedUpdateCredentialsTypeEnum selfHostedCredentialsType;

        /** Decryption service type */
        private DecryptionServiceUpdateTypeEnum decryptionServiceType;

        /** env variable name */
        private String envVarName;

        /** AWS KMS key ID */
        private String kmsKeyId;

        /** AWS secret */
        private String awsSecret;

        /** AWS region */
        private String awsRegion;

        /** Assumable role */
        private String assumableRole;

        /** External ID */
        private String externalId;

        public Builder setSelfHostedCredentialsType(SelfHostedUpdateCredentialsTypeEnum selfHostedCredentialsType) {
            this.selfHostedCredentialsType = selfHostedCredentialsType;
            return this;
        }

        public Builder setDecryptionServiceType(DecryptionServiceUpdateTypeEnum decryptionServiceType) {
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
         * Passes the collected values by position, so this argument list must follow the
         * constructor's parameter order exactly; several parameters are adjacent Strings, and a
         * swap between them would still compile.
         */
        public SelfHostedUpdateCredentialsConnectionDetails build() {
            return new SelfHostedUpdateCredentialsConnectionDetails(selfHostedCredentialsType, decryptionServiceType, envVarName, kmsKeyId, awsSecret, awsRegion, assumableRole, externalId);
        }
    }
}
