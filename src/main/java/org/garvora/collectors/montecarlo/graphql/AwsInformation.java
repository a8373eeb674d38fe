package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class AwsInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String accountId;
    @NonNull
    private String region;
    private String secondaryRegion;
    /**
     * Primitive, so it defaults to false and is never null.
     */
    private boolean isSecondary;

    @NonNull
    private AwsEnvConfiguration envConfiguration;

    /**
     * Leaves accountId, region, secondaryRegion and envConfiguration null, and isSecondary false.
     */
    public AwsInformation() {
        super();
    }

    /**
     * This constructor initializes values in all of the fields.
     */
    public AwsInformation(String accountId, String region, String secondaryRegion, boolean isSecondary, AwsEnvConfiguration envConfiguration) {
        this.accountId = accountId;
        this.region = region;
        this.secondaryRegion = secondaryRegion;
        this.isSecondary = isSecondary;
        this.envConfiguration = envConfiguration;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSecondaryRegion() {
        return secondaryRegion;
    }

    public void setSecondaryRegion(String secondaryRegion) {
        this.secondaryRegion = secondaryRegion;
    }

    /**
     * Named after the field, so the bean property is isSecondary rather than secondary.
     */
    public boolean getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(boolean isSecondary) {
        this.isSecondary = isSecondary;
    }

    public AwsEnvConfiguration getEnvConfiguration() {
        return envConfiguration;
    }

    public void setEnvConfiguration(AwsEnvConfiguration envConfiguration) {
        this.envConfiguration = envConfiguration;
    }

    @Override
    public String toString() {
        // Null fields are left out, but isSecondary is always printed. With only region set, the
        // output has the form "{ region: <entry>, isSecondary: <entry> }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (this.accountId != null) {
            sj.add("accountId: " + GraphQLRequestSerializer.getEntry(this.accountId));
        }
        if (this.region != null) {
            sj.add("region: " + GraphQLRequestSerializer.getEntry(this.region));
        }
        if (this.secondaryRegion != null) {
            sj.add("secondaryRegion: " + GraphQLRequestSerializer.getEntry(this.secondaryRegion));
        }
        sj.add("isSecondary: " + GraphQLRequestSerializer.getEntry(this.isSecondary));
        if (this.envConfiguration != null) {
            sj.add("envConfiguration: " + GraphQLRequestSerializer.getEntry(this.envConfiguration));
        }
        return sj.toString();
    }

    /**
     * Unset builder fields pass through as null, or as false for isSecondary. build() performs no
     * checks, and each call returns a new instance.
     */
    public static class Builder {

        private String accountId;
        private String region;
        private String secondaryRegion;
        private boolean isSecondary;
        private AwsEnvConfiguration envConfiguration;

        public Builder() {
        }

        /**
         * Sets the new accountId of this AwsInformation.
         *
         * @param accountId The new accountId of this AwsInformation
         * @return this
         */
        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets the new region of this AwsInformation.
         *
         * @param region The new region of this AwsInformation
         * @return this
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Sets the new secondaryRegion of this AwsInformation.
         *
         * @param secondaryRegion The new secondaryRegion of this AwsInformation
         * @return this
         */
        public Builder setSecondaryRegion(String secondaryRegion) {
            this.secondaryRegion = secondaryRegion;
            return this;
        }

        /**
         * Sets the new isSecondary of this AwsInformation.
         *
         * @param isSecondary The new isSecondary of this AwsInformation
         * @return this
         */
        public Builder setIsSecondary(boolean isSecondary) {
            this.isSecondary = isSecondary;
            return this;
        }

        /**
         * Sets the new envConfiguration of this AwsInformation.
         *
         * @param envConfiguration The new envConfiguration of this AwsInformation
         * @return this
         */
        public Builder setEnvConfiguration(AwsEnvConfiguration envConfiguration) {
            this.envConfiguration = envConfiguration;
            return this;
        }

        /**
         * Builds new instance of AwsInformation with values initialized from this builder
         *
         * @return new AwsInformation
         */
        public AwsInformation build() {
            // Passes values by position, so this order must match the all-fields constructor.
            return new AwsInformation(accountId, region, secondaryRegion, isSecondary, envConfiguration);
        }

    }
}
