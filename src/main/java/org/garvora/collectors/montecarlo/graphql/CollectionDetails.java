/*
 * Serializable data holder for private link details and a list of active node details. The values
 * can be set through the constructor, through the setters or through the nested Builder. toString
 * renders only the fields that are non-null, formatting each value with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class CollectionDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private PrivateLinkDetails privateLinkDetails;

    private List<ActiveNodeDetails> activeNodeDetails;

    public CollectionDetails() {
    }

    /**
     * Stores both arguments as given. The list reference itself is kept without copying, and
     * either argument may be null.
     */
    public CollectionDetails(PrivateLinkDetails privateLinkDetails, List<ActiveNodeDetails> activeNodeDetails) {
        this.privateLinkDetails = privateLinkDetails;
        this.activeNodeDetails = activeNodeDetails;
    }

    public PrivateLinkDetails getPrivateLinkDetails() {
        return privateLinkDetails;
    }

    public void setPrivateLinkDetails(PrivateLinkDetails privateLinkDetails) {
        this.privateLinkDetails = privateLinkDetails;
    }

    public List<ActiveNodeDetails> getActiveNodeDetails() {
        return activeNodeDetails;
    }

    public void setActiveNodeDetails(List<ActiveNodeDetails> activeNodeDetails) {
        this.activeNodeDetails = activeNodeDetails;
    }

    @Override
    public String toString() {
        // Joins the parts with ", " between "{ " and " }". When both fields are null nothing is
        // added and the result is "{  }". When only the list is set, the result has the form "{
        // activeNodeDetails: ... }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (privateLinkDetails != null) {
            sj.add("privateLinkDetails: " + GraphQLRequestSerializer.getEntry(privateLinkDetails));
        }
        if (activeNodeDetails != null) {
            sj.add("activeNodeDetails: " + GraphQLRequestSerializer.getEntry(activeNodeDetails));
        }
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values through chained setters. build passes whatever is set at that moment to the
     * constructor, so unset fields stay null, and one builder can produce several instances.
     */
    public static class Builder {
        private PrivateLinkDetails privateLinkDetails;
        private List<ActiveNodeDetails> activeNodeDetails;

        public Builder setPrivateLinkDetails(PrivateLinkDetails privateLinkDetails) {
            this.privateLinkDetails = privateLinkDetails;
            return this;
        }

        public Builder setActiveNodeDetails(List<ActiveNodeDetails> activeNodeDetails) {
            this.activeNodeDetails = activeNodeDetails;
            return this;
        }

        public CollectionDetails build() {
            return new CollectionDetails(privateLinkDetails, activeNodeDetails);
        }
    }
}
