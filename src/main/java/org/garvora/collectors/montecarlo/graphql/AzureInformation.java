/*
 * Holds an Azure subscription id plus a primary and a secondary region as a mutable, serializable
 * value object. Instances come from the no-arg constructor with setters, from the all-args
 * constructor, or from the nested Builder, whose build passes its three values straight to that
 * constructor. toString renders only the non-null fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public  class AzureInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    
    @NonNull
    private  String subscriptionId;

    
    private  String primaryRegion;

    
    private  String secondaryRegion;

    

    public AzureInformation() {
    }

    public AzureInformation(String subscriptionId, String primaryRegion, String secondaryRegion) {
        this.subscriptionId = subscriptionId;
        this.primaryRegion = primaryRegion;
        this.secondaryRegion = secondaryRegion;
    }


    
    public  String getSubscriptionId() {
        return subscriptionId;
    }

    
    public  void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }


    
    public  String getPrimaryRegion() {
        return primaryRegion;
    }

    
    public  void setPrimaryRegion(String primaryRegion) {
        this.primaryRegion = primaryRegion;
    }


    
    public  String getSecondaryRegion() {
        return secondaryRegion;
    }

    
    public  void setSecondaryRegion(String secondaryRegion) {
        this.secondaryRegion = secondaryRegion;
    }


    @Override
    public String toString() {
        // The joiner yields "{ a, b }". When every field is null, nothing is added and the result
        // is just prefix plus suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each field is added only when non-null, and its value is formatted by
        // GraphQLRequestSerializer.getEntry. For example, a set subscriptionId with both regions
        // null gives "{ subscriptionId: " followed by that entry and " }".
        if (this.subscriptionId != null) joiner.add("subscriptionId: " + GraphQLRequestSerializer.getEntry(this.subscriptionId));
        if (this.primaryRegion != null) joiner.add("primaryRegion: " + GraphQLRequestSerializer.getEntry(this.primaryRegion));
        if (this.secondaryRegion != null) joiner.add("secondaryRegion: " + GraphQLRequestSerializer.getEntry(this.secondaryRegion));

        return joiner.toString();
    }



    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder: each setter records one value and returns the same builder, so calls chain
     * in any order. Fields never set stay null.
     */
    public static class Builder {

        private  String subscriptionId;
        private  String primaryRegion;
        private  String secondaryRegion;

        public Builder setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        public Builder setPrimaryRegion(String primaryRegion) {
            this.primaryRegion = primaryRegion;
            return this;
        }

        public Builder setSecondaryRegion(String secondaryRegion) {
            this.secondaryRegion = secondaryRegion;
            return this;
        }


        /**
         * Creates a fresh instance from the current values on every call, so one builder can
         * produce several objects.
         */
        public AzureInformation build() {
            return new AzureInformation(subscriptionId, primaryRegion, secondaryRegion);
        }

    }
}
