/*
 * Holds one deployment description: AWS account, region, tenant, deployment type and integration
 * gateway URL, all kept as strings. It can be built through the five-argument constructor, the
 * setters, or the fluent Builder, which ends by calling that constructor. toString renders only
 * the non-null fields in a brace-wrapped list. The class is Serializable with a fixed
 * serialVersionUID, so the field set defines its serialized form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class DeploymentInfo implements Serializable {

    private static final long serialVersionUID = 1;

    /**
     * No-arg constructor leaves all five fields null until the setters fill them.
     */
    public DeploymentInfo() {
        super();
    }

    @NonNull
    private String awsAccountId;

    @NonNull
    private String awsRegion;

    @NonNull
    private String tenantId;

    @NonNull
    private String deploymentType;

    @NonNull
    private String integrationGatewayUrl;

    /**
     * Arguments are positional strings in the order account id, region, tenant, deployment type,
     * gateway URL. Swapping two would compile silently, which is why Builder exists.
     */
    public DeploymentInfo(String awsAccountId, String awsRegion, String tenantId, String deploymentType, String integrationGatewayUrl) {
        super();
        this.awsAccountId = awsAccountId;
        this.awsRegion = awsRegion;
        this.tenantId = tenantId;
        this.deploymentType = deploymentType;
        this.integrationGatewayUrl = integrationGatewayUrl;
    }

    public String getAwsAccountId() {
        return this.awsAccountId;
    }

    public void setAwsAccountId(String awsAccountId) {
        this.awsAccountId = awsAccountId;
    }

    public String getAwsRegion() {
        return this.awsRegion;
    }

    public void setAwsRegion(String awsRegion) {
        this.awsRegion = awsRegion;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getDeploymentType() {
        return this.deploymentType;
    }

    public void setDeploymentType(String deploymentType) {
        this.deploymentType = deploymentType;
    }

    public String getIntegrationGatewayUrl() {
        return this.integrationGatewayUrl;
    }

    public void setIntegrationGatewayUrl(String integrationGatewayUrl) {
        this.integrationGatewayUrl = integrationGatewayUrl;
    }

    @Override
    public String toString() {
        // Produces "{ a, b }" style output. With every field null no element is added, and
        // StringJoiner returns prefix plus suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // A null field is skipped entirely rather than printed as null. For example, with only
        // awsRegion set the result holds a single "awsRegion: ..." entry.
        if (this.awsAccountId != null) {
            // GraphQLRequestSerializer.getEntry formats the value as a GraphQL literal instead of
            // printing it raw.
            joiner.add("awsAccountId: " + GraphQLRequestSerializer.getEntry(this.awsAccountId));
        }

        if (this.awsRegion != null) {
            joiner.add("awsRegion: " + GraphQLRequestSerializer.getEntry(this.awsRegion));
        }

        if (this.tenantId != null) {
            joiner.add("tenantId: " + GraphQLRequestSerializer.getEntry(this.tenantId));
        }

        if (this.deploymentType != null) {
            joiner.add("deploymentType: " + GraphQLRequestSerializer.getEntry(this.deploymentType));
        }

        if (this.integrationGatewayUrl != null) {
            joiner.add("integrationGatewayUrl: " + GraphQLRequestSerializer.getEntry(this.integrationGatewayUrl));
        }

        return joiner.toString();
    }

    /**
     * Returns a fresh Builder with every field unset.
     */
    public static org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder();
    }

    /**
     * Fluent alternative to the positional constructor. Each setter stores one value and returns
     * the same builder, and build passes the collected values in constructor order.
     */
    public static class Builder {
        /**
         * Fields start null, so any value that is never set reaches the built object as null.
         */
        private String awsAccountId;
        private String awsRegion;
        private String tenantId;
        private String deploymentType;
        private String integrationGatewayUrl;

        public Builder() {
        }

        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder setAwsAccountId(String awsAccountId) {
            this.awsAccountId = awsAccountId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder setAwsRegion(String awsRegion) {
            this.awsRegion = awsRegion;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder setDeploymentType(String deploymentType) {
            this.deploymentType = deploymentType;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo.Builder setIntegrationGatewayUrl(String integrationGatewayUrl) {
            this.integrationGatewayUrl = integrationGatewayUrl;
            return this;
        }

        /**
         * Creates a new DeploymentInfo on each call, so one builder can produce several
         * independent instances.
         */
        public org.garvora.collectors.montecarlo.graphql.DeploymentInfo build() {
            return new org.garvora.collectors.montecarlo.graphql.DeploymentInfo(awsAccountId, awsRegion, tenantId, deploymentType, integrationGatewayUrl);
        }
    }
}
