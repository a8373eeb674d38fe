/*
 * Carries a GraphQL object with a cloud designation, a tenant id, a hosting type string and nested
 * AwsInformation and AzureInformation objects. It can be filled through the five-argument
 * constructor, through setters or through the nested Builder. toString writes only the non-null
 * fields in GraphQL object syntax and leaves each value, nested objects included, to
 * GraphQLRequestSerializer.getEntry to format.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class InfrastructureDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private String cloudDesignation;

    @NonNull
    private String tenantId;

    /**
     * possible values are aws, azure
     */
    @NonNull
    private String hostingType;

    @NonNull
    private AwsInformation aws;

    /**
     * An Azure Tenant, if hostingType is Azure
     */
    private AzureInformation azure;

    public InfrastructureDetails() {
    }

    /**
     * Stores the arguments as given; cloudDesignation, tenantId and hostingType are all String, so
     * their positions must line up with the call in Builder.build.
     */
    public InfrastructureDetails(String cloudDesignation, String tenantId, String hostingType, AwsInformation aws, AzureInformation azure) {
        this.cloudDesignation = cloudDesignation;
        this.tenantId = tenantId;
        this.hostingType = hostingType;
        this.aws = aws;
        this.azure = azure;
    }    

    public String getCloudDesignation() {
        return cloudDesignation;
    }

    public void setCloudDesignation(String cloudDesignation) {
        this.cloudDesignation = cloudDesignation;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getHostingType() {
        return hostingType;
    }

    public void setHostingType(String hostingType) {
        this.hostingType = hostingType;
    }

    public AwsInformation getAws() {
        return aws;
    }

    public void setAws(AwsInformation aws) {
        this.aws = aws;
    }

    public AzureInformation getAzure() {
        return azure;
    }

    public void setAzure(AzureInformation azure) {
        this.azure = azure;
    }

    @Override
    public String toString() {
        // Null fields are left out, so an object with only hostingType set to aws prints as {
        // hostingType: "aws" }, with getEntry supplying the quotes.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (cloudDesignation != null) {
            joiner.add("cloudDesignation: " + GraphQLRequestSerializer.getEntry(cloudDesignation));
        }
        if (tenantId != null) {
            joiner.add("tenantId: " + GraphQLRequestSerializer.getEntry(tenantId));
        }
        if (hostingType != null) {
            joiner.add("hostingType: " + GraphQLRequestSerializer.getEntry(hostingType));
        }
        if (aws != null) {
            // aws and azure are nested objects, and getEntry decides how each one is written
            // inside this output.
            joiner.add("aws: " + GraphQLRequestSerializer.getEntry(aws));
        }
        if (azure != null) {
            joiner.add("azure: " + GraphQLRequestSerializer.getEntry(azure));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String cloudDesignation;
        private String tenantId;
        private String hostingType;
        private AwsInformation aws;
        private AzureInformation azure;

        public Builder setCloudDesignation(String cloudDesignation) {
            this.cloudDesignation = cloudDesignation;
            return this;
        }

        public Builder setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder setHostingType(String hostingType) {
            this.hostingType = hostingType;
            return this;
        }

        public Builder setAws(AwsInformation aws) {
            this.aws = aws;
            return this;
        }

        public Builder setAzure(AzureInformation azure) {
            this.azure = azure;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values; any field never set
         * arrives as null.
         */
        public InfrastructureDetails build(){
            return new InfrastructureDetails(cloudDesignation, tenantId, hostingType, aws, azure);
        }
    }


}
