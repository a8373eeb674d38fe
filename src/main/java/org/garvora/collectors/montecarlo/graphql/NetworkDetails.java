/*
 * Holds four lists of public IP address strings, grouped by purpose, as a serializable value
 * object. Instances come from the no-argument constructor plus setters, or from Builder, whose
 * build call hands the collected lists to the four-argument constructor. Lists are stored by
 * reference, so a caller that later changes a list it passed in also changes what this object
 * returns and prints. toString renders only the lists that are non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class NetworkDetails implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private List<String> collectionPublicIpAddresses;
    @NonNull
    private List<String> saasPublicIpAddresses;
    @NonNull
    private List<String> externalWebhookPublicIpAddresses;
    @NonNull
    private List<String> dataPlatformPublicIpAddresses;

    /**
     * Leaves all four lists null, so toString yields "{  }" until setters fill them.
     */
    public NetworkDetails() {
    }

    /**
     * Assigns each argument directly without copying, so the object shares the caller's list
     * instances.
     */
    public NetworkDetails(List<String> collectionPublicIpAddresses, List<String> saasPublicIpAddresses, List<String> externalWebhookPublicIpAddresses, List<String> dataPlatformPublicIpAddresses) {
        this.collectionPublicIpAddresses = collectionPublicIpAddresses;
        this.saasPublicIpAddresses = saasPublicIpAddresses;
        this.externalWebhookPublicIpAddresses = externalWebhookPublicIpAddresses;
        this.dataPlatformPublicIpAddresses = dataPlatformPublicIpAddresses;
    }


    public List<String> getCollectionPublicIpAddresses() {
        return collectionPublicIpAddresses;
    }

    public void setCollectionPublicIpAddresses(List<String> collectionPublicIpAddresses) {
        this.collectionPublicIpAddresses = collectionPublicIpAddresses;
    }

    public List<String> getSaasPublicIpAddresses() {
        return saasPublicIpAddresses;
    }

    public void setSaasPublicIpAddresses(List<String> saasPublicIpAddresses) {
        this.saasPublicIpAddresses = saasPublicIpAddresses;
    }

    public List<String> getExternalWebhookPublicIpAddresses() {
        return externalWebhookPublicIpAddresses;
    }

    public void setExternalWebhookPublicIpAddresses(List<String> externalWebhookPublicIpAddresses) {
        this.externalWebhookPublicIpAddresses = externalWebhookPublicIpAddresses;
    }

    public List<String> getDataPlatformPublicIpAddresses() {
        return dataPlatformPublicIpAddresses;
    }

    public void setDataPlatformPublicIpAddresses(List<String> dataPlatformPublicIpAddresses) {
        this.dataPlatformPublicIpAddresses = dataPlatformPublicIpAddresses;
    }

    @Override
    public String toString() {
        // The prefix "{ " and suffix " }" are written even when no entry is added, which is why an
        // object with every list null prints "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // A null list is left out rather than printed as null, and each present list is formatted
        // by GraphQLRequestSerializer.getEntry. With only saasPublicIpAddresses set, the joiner
        // gets one entry and no ", " separator appears.
        if (collectionPublicIpAddresses != null) {
            joiner.add("collectionPublicIpAddresses: " + GraphQLRequestSerializer.getEntry(collectionPublicIpAddresses));
        }
        if (saasPublicIpAddresses != null) {
            joiner.add("saasPublicIpAddresses: " + GraphQLRequestSerializer.getEntry(saasPublicIpAddresses));
        }
        if (externalWebhookPublicIpAddresses != null) {
            joiner.add("externalWebhookPublicIpAddresses: " + GraphQLRequestSerializer.getEntry(externalWebhookPublicIpAddresses));
        }
        if (dataPlatformPublicIpAddresses != null) {
            joiner.add("dataPlatformPublicIpAddresses: " + GraphQLRequestSerializer.getEntry(dataPlatformPublicIpAddresses));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the four lists through chained setters that each return this same builder; any list
     * never set stays null in the built object.
     */
    public static class Builder {

        private List<String> collectionPublicIpAddresses;
        private List<String> saasPublicIpAddresses;
        private List<String> externalWebhookPublicIpAddresses;
        private List<String> dataPlatformPublicIpAddresses;

        public Builder setCollectionPublicIpAddresses(List<String> collectionPublicIpAddresses) {
            this.collectionPublicIpAddresses = collectionPublicIpAddresses;
            return this;
        }

        public Builder setSaasPublicIpAddresses(List<String> saasPublicIpAddresses) {
            this.saasPublicIpAddresses = saasPublicIpAddresses;
            return this;
        }

        public Builder setExternalWebhookPublicIpAddresses(List<String> externalWebhookPublicIpAddresses) {
            this.externalWebhookPublicIpAddresses = externalWebhookPublicIpAddresses;
            return this;
        }

        public Builder setDataPlatformPublicIpAddresses(List<String> dataPlatformPublicIpAddresses) {
            this.dataPlatformPublicIpAddresses = dataPlatformPublicIpAddresses;
            return this;
        }

        /**
         * Creates a new NetworkDetails on every call from the builder's current lists, so two
         * builds from one builder share the same list objects.
         */
        public NetworkDetails build() {
            return new NetworkDetails(collectionPublicIpAddresses, saasPublicIpAddresses, externalWebhookPublicIpAddresses, dataPlatformPublicIpAddresses);
        }
    }
}
