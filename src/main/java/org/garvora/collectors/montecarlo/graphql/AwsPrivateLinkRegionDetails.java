package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Value object holding one region's private link IDs. All four fields start null and are filled by
 * the four-argument constructor, the setters or the Builder.
 */
public class AwsPrivateLinkRegionDetails
    implements Serializable
{

    /**
     * Fixed serial version. Serialized instances stay readable only while the field set stays
     * compatible, so change this when a field is removed or changes type.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String region;

    @NonNull
    private String connectionVpcId;

    @NonNull
    private String dataStoreVpcEndpointId;

    @NonNull
    private String agentVpcEndpointId;

    public AwsPrivateLinkRegionDetails() {
    }

    /**
     * Arguments are assigned in the order region, connection VPC, data store endpoint, agent
     * endpoint. All four are Strings, so swapped arguments still compile.
     */
    public AwsPrivateLinkRegionDetails(String region, String connectionVpcId, String dataStoreVpcEndpointId, String agentVpcEndpointId) {
        super();
        this.region = region;
        this.connectionVpcId = connectionVpcId;
        this.dataStoreVpcEndpointId = dataStoreVpcEndpointId;
        this.agentVpcEndpointId = agentVpcEndpointId;
    }

    /**
     * Region ID.
     * @return region
     */
    public String getRegion() {
        return region;
    }

    /**
     * Region ID.
     * @param region region
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * ID of the connection VPC.
     * @return connectionVpcId
     */
    public String getConnectionVpcId() {
        return connectionVpcId;
    }

    /**
     * ID of the connection VPC.
     * @param connectionVpcId connectionVpcId
     */
    public void setConnectionVpcId(String connectionVpcId) {
        this.connectionVpcId = connectionVpcId;
    }

    /**
     * ID of the data store's VPC endpoint.
     * @return dataStoreVpcEndpointId
     */
    public String getDataStoreVpcEndpointId() {
        return dataStoreVpcEndpointId;
    }

    /**
     * ID of the data store's VPC endpoint.
     * @param dataStoreVpcEndpointId dataStoreVpcEndpointId
     */
    public void setDataStoreVpcEndpointId(String dataStoreVpcEndpointId) {
        this.dataStoreVpcEndpointId = dataStoreVpcEndpointId;
    }

    /**
     * ID of the agent's VPC endpoint.
     * @return agentVpcEndpointId
     */
    public String getAgentVpcEndpointId() {
        return agentVpcEndpointId;
    }

    /**
     * ID of the agent's VPC endpoint.
     * @param agentVpcEndpointId agentVpcEndpointId
     */
    public void setAgentVpcEndpointId(String agentVpcEndpointId) {
        this.agentVpcEndpointId = agentVpcEndpointId;
    }

    @Override
    public String toString() {
        // Renders in GraphQL input-object syntax, with each value formatted by getEntry and null
        // fields skipped. With only region set the result is "{ region: <entry> }"; with every
        // field null it is "{  }", the prefix and suffix alone.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if(region != null) {
            sj.add("region: " + GraphQLRequestSerializer.getEntry(region));
        }
        if(connectionVpcId != null) {
            sj.add("connectionVpcId: " + GraphQLRequestSerializer.getEntry(connectionVpcId));
        }
        if(dataStoreVpcEndpointId != null) {
            sj.add("dataStoreVpcEndpointId: " + GraphQLRequestSerializer.getEntry(dataStoreVpcEndpointId));
        }
        if(agentVpcEndpointId != null) {
            sj.add("agentVpcEndpointId: " + GraphQLRequestSerializer.getEntry(agentVpcEndpointId));
        }
        return sj.toString();
    }

    /**
     * AwsPrivateLinkRegionDetails builder static inner class.
     */
    public static class Builder {

        /**
         * Builder state is mutable and build() does not reset it, so values carry over into later
         * builds.
         */
        private String region;
        private String connectionVpcId;
        private String dataStoreVpcEndpointId;
        private String agentVpcEndpointId;

        /**
         * Sets the {@code region} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param region the {@code region} to set
         * @return a reference to this Builder
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Sets the {@code connectionVpcId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param connectionVpcId the {@code connectionVpcId} to set
         * @return a reference to this Builder
         */
        public Builder setConnectionVpcId(String connectionVpcId) {
            this.connectionVpcId = connectionVpcId;
            return this;
        }

        /**
         * Sets the {@code dataStoreVpcEndpointId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param dataStoreVpcEndpointId the {@code dataStoreVpcEndpointId} to set
         * @return a reference to this Builder
         */
        public Builder setDataStoreVpcEndpointId(String dataStoreVpcEndpointId) {
            this.dataStoreVpcEndpointId = dataStoreVpcEndpointId;
            return this;
        }

        /**
         * Sets the {@code agentVpcEndpointId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param agentVpcEndpointId the {@code agentVpcEndpointId} to set
         * @return a reference to this Builder
         */
        public Builder setAgentVpcEndpointId(String agentVpcEndpointId) {
            this.agentVpcEndpointId = agentVpcEndpointId;
            return this;
        }

        /**
         * Returns a {@code AwsPrivateLinkRegionDetails} built from the parameters previously set.
         *
         * @return a {@code AwsPrivateLinkRegionDetails} built with parameters of this {@code AwsPrivateLinkRegionDetails.Builder}
         */
        public AwsPrivateLinkRegionDetails build() {
            // Uses the no-arg constructor and then the setters, so any value never set on the
            // Builder stays null. Each call returns a new, separate instance.
            AwsPrivateLinkRegionDetails awsPrivateLinkRegionDetails = new AwsPrivateLinkRegionDetails();
            awsPrivateLinkRegionDetails.setRegion(region);
            awsPrivateLinkRegionDetails.setConnectionVpcId(connectionVpcId);
            awsPrivateLinkRegionDetails.setDataStoreVpcEndpointId(dataStoreVpcEndpointId);
            awsPrivateLinkRegionDetails.setAgentVpcEndpointId(agentVpcEndpointId);
            return awsPrivateLinkRegionDetails;
        }
    }

    /**
     * Creates builder to build {@link AwsPrivateLinkRegionDetails}.
     * @return created builder
     */
    public static Builder builder(){
        return new Builder();
    }

}
