/*
 * Holds the linkDetails result of linking an alert to an Opsgenie incident as a serializable
 * value. It offers a getter, a setter, and a Builder whose build() passes its single field to the
 * one-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Type of GraphQL object
 */
public class LinkOpsgenieIncident implements Serializable {

    private static final long serialVersionUID = 1L;
    private OpsgenieLinkOutput linkDetails;

    public LinkOpsgenieIncident() {
    }

    public LinkOpsgenieIncident(OpsgenieLinkOutput linkDetails) {
        this.linkDetails = linkDetails;
    }

    public OpsgenieLinkOutput getLinkDetails() {
        return linkDetails;
    }

    public void setLinkDetails(OpsgenieLinkOutput linkDetails) {
        this.linkDetails = linkDetails;
    }

    @Override
    public String toString() {
        // A null linkDetails is left out, so an empty object prints as "{  }". Otherwise the value
        // is formatted by GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (linkDetails != null) {
            joiner.add("linkDetails: " + GraphQLRequestSerializer.getEntry(linkDetails));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder class for LinkOpsgenieIncident response type
     */
    public static class Builder {

        private OpsgenieLinkOutput linkDetails;

        public Builder setLinkDetails(OpsgenieLinkOutput linkDetails) {
            this.linkDetails = linkDetails;
            return this;
        }

        public LinkOpsgenieIncident build() {
            return new LinkOpsgenieIncident(linkDetails);
        }

    }

}
