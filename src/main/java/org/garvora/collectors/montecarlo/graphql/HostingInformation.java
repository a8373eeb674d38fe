/*
 * Holds the hosting settings exchanged over GraphQL as one serializable value: domain, login,
 * infrastructure, network and collection details, plus a list of AwsEnvConfiguration entries.
 * Callers fill it through the six-argument constructor, through the setters, or through the nested
 * Builder, whose build() passes its collected values to that same constructor. toString renders
 * only the fields that are not null, so the same object prints differently as fields are filled
 * in. No method here requires another to be called first.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class HostingInformation implements Serializable {
    private static final long serialVersionUID = 1L;
    @NonNull
    private HostingDomainDetails domainDetails;
    @NonNull
    private LoginDetails loginDetails;
    @NonNull
    private InfrastructureDetails infrastructureDetails;
    @NonNull
    private NetworkDetails networkDetails;
    private CollectionDetails collectionDetails;
    @NonNull
    private List<AwsEnvConfiguration> availableEnvConfigurations;

    /**
     * Leaves every field null until the setters run.
     */
    public HostingInformation() {
    }

    /**
     * Assigns all six references as given, without null checks and without copying the list, so
     * later changes to the caller's list show through getAvailableEnvConfigurations.
     */
    public HostingInformation(HostingDomainDetails domainDetails, LoginDetails loginDetails, InfrastructureDetails infrastructureDetails, NetworkDetails networkDetails, CollectionDetails collectionDetails, List<AwsEnvConfiguration> availableEnvConfigurations) {
        this.domainDetails = domainDetails;
        this.loginDetails = loginDetails;
        this.infrastructureDetails = infrastructureDetails;
        this.networkDetails = networkDetails;
        this.collectionDetails = collectionDetails;
        this.availableEnvConfigurations = availableEnvConfigurations;
    }

    public HostingDomainDetails getDomainDetails() {
        return domainDetails;
    }

    public void setDomainDetails(HostingDomainDetails domainDetails) {
        this.domainDetails = domainDetails;
    }

    public LoginDetails getLoginDetails() {
        return loginDetails;
    }

    public void setLoginDetails(LoginDetails loginDetails) {
        this.loginDetails = loginDetails;
    }

    public InfrastructureDetails getInfrastructureDetails() {
        return infrastructureDetails;
    }

    public void setInfrastructureDetails(InfrastructureDetails infrastructureDetails) {
        this.infrastructureDetails = infrastructureDetails;
    }

    public NetworkDetails getNetworkDetails() {
        return networkDetails;
    }

    public void setNetworkDetails(NetworkDetails networkDetails) {
        this.networkDetails = networkDetails;
    }

    public CollectionDetails getCollectionDetails() {
        return collectionDetails;
    }

    public void setCollectionDetails(CollectionDetails collectionDetails) {
        this.collectionDetails = collectionDetails;
    }

    public List<AwsEnvConfiguration> getAvailableEnvConfigurations() {
        return availableEnvConfigurations;
    }

    public void setAvailableEnvConfigurations(List<AwsEnvConfiguration> availableEnvConfigurations) {
        this.availableEnvConfigurations = availableEnvConfigurations;
    }

    @Override
    public String toString() {
        // StringJoiner always adds the prefix and suffix and puts ", " only between added entries.
        // An object with every field null prints as "{  }", and one with only loginDetails set
        // prints "{ loginDetails: ... }" with no stray separators.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (domainDetails != null) {
            joiner.add("domainDetails: " + GraphQLRequestSerializer.getEntry(domainDetails));
        }
        if (loginDetails != null) {
            joiner.add("loginDetails: " + GraphQLRequestSerializer.getEntry(loginDetails));
        }
        if (infrastructureDetails != null) {
            joiner.add("infrastructureDetails: " + GraphQLRequestSerializer.getEntry(infrastructureDetails));
        }
        if (networkDetails != null) {
            joiner.add("networkDetails: " + GraphQLRequestSerializer.getEntry(networkDetails));
        }
        if (collectionDetails != null) {
            joiner.add("collectionDetails: " + GraphQLRequestSerializer.getEntry(collectionDetails));
        }
        if (availableEnvConfigurations != null) {
            joiner.add("availableEnvConfigurations: " + GraphQLRequestSerializer.getEntry(availableEnvConfigurations));
        }
        return joiner.toString();
    }

    /**
     * Returns a new Builder on each call, so separate builds never share builder state.
     */
    public static HostingInformation.Builder builder() {
        return new HostingInformation.Builder();
    }

    /**
     * A mutable staging area for the six fields. Each setter returns this, so calls chain. A
     * Builder can be reused, and a later build() sees every value set before it.
     */
    public static class Builder {
        private HostingDomainDetails domainDetails;
        private LoginDetails loginDetails;
        private InfrastructureDetails infrastructureDetails;
        private NetworkDetails networkDetails;
        private CollectionDetails collectionDetails;
        private List<AwsEnvConfiguration> availableEnvConfigurations;

        public Builder setDomainDetails(HostingDomainDetails domainDetails) {
            this.domainDetails = domainDetails;
            return this;
        }

        public Builder setLoginDetails(LoginDetails loginDetails) {
            this.loginDetails = loginDetails;
            return this;
        }

        public Builder setInfrastructureDetails(InfrastructureDetails infrastructureDetails) {
            this.infrastructureDetails = infrastructureDetails;
            return this;
        }

        public Builder setNetworkDetails(NetworkDetails networkDetails) {
            this.networkDetails = networkDetails;
            return this;
        }

        public Builder setCollectionDetails(CollectionDetails collectionDetails) {
            this.collectionDetails = collectionDetails;
            return this;
        }

        public Builder setAvailableEnvConfigurations(List<AwsEnvConfiguration> availableEnvConfigurations) {
            this.availableEnvConfigurations = availableEnvConfigurations;
            return this;
        }

        /**
         * Creates a new HostingInformation on each call. Instances built from the same Builder
         * share one list object, because neither the builder nor the constructor copies it.
         */
        public HostingInformation build() {
            return new HostingInformation(domainDetails, loginDetails, infrastructureDetails, networkDetails, collectionDetails, availableEnvConfigurations);
        }
    }
}
