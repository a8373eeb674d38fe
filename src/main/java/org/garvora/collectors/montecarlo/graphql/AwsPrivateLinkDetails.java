/*
 * Holds an account id, a principal string and a list of AwsPrivateLinkRegionDetails, filled
 * through the constructors, the setters or the nested Builder. toString renders the fields that
 * are set in the brace-and-colon form of a GraphQL input object, with each value formatted by
 * GraphQLRequestSerializer.getEntry. The regions list is stored by reference at every entry point,
 * so later changes to the caller's list show through getRegions and toString.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AwsPrivateLinkDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String accountId;
    @NonNull
    private String mcdPrincipal;
    @NonNull
    private List<AwsPrivateLinkRegionDetails> regions;

    /**
     * Leaves all three fields null, so toString prints only the braces until values are set.
     */
    public AwsPrivateLinkDetails() {
        super();
    }

    /**
     * This constructor initializes values in all of the fields.
     */
    public AwsPrivateLinkDetails(String accountId, String mcdPrincipal, List<AwsPrivateLinkRegionDetails> regions) {
        this.accountId = accountId;
        this.mcdPrincipal = mcdPrincipal;
        this.regions = regions;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMcdPrincipal() {
        return mcdPrincipal;
    }

    public void setMcdPrincipal(String mcdPrincipal) {
        this.mcdPrincipal = mcdPrincipal;
    }

    /**
     * Entry point for the fluent Builder, an alternative to the three-argument constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    public List<AwsPrivateLinkRegionDetails> getRegions() {
        return regions;
    }

    public void setRegions(List<AwsPrivateLinkRegionDetails> regions) {
        this.regions = regions;
    }

    @Override
    public String toString() {
        // Null fields are left out, so with only accountId set the result is "{ accountId: ... }",
        // and with nothing set it is just the prefix and suffix joined.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (this.accountId != null) {
            sj.add("accountId: " + GraphQLRequestSerializer.getEntry(this.accountId));
        }
        if (this.mcdPrincipal != null) {
            sj.add("mcdPrincipal: " + GraphQLRequestSerializer.getEntry(this.mcdPrincipal));
        }
        if (this.regions != null) {
            sj.add("regions: " + GraphQLRequestSerializer.getEntry(this.regions));
        }
        return sj.toString();
    }

    /**
     * Mutable collector of the three values. build may be called repeatedly, and each call creates
     * a new AwsPrivateLinkDetails from the current values, with every result sharing the same
     * regions list.
     */
    public static class Builder {

        private String accountId;
        private String mcdPrincipal;
        private List<AwsPrivateLinkRegionDetails> regions;

        public Builder() {
        }

        /**
         * Sets the new accountId of this AwsPrivateLinkDetails.
         *
         * @param accountId The new accountId of this AwsPrivateLinkDetails
         * @return this
         */
        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets the new mcdPrincipal of this AwsPrivateLinkDetails.
         *
         * @param mcdPrincipal The new mcdPrincipal of this AwsPrivateLinkDetails
         * @return this
         */
        public Builder setMcdPrincipal(String mcdPrincipal) {
            this.mcdPrincipal = mcdPrincipal;
            return this;
        }

        public Builder setRegions(List<AwsPrivateLinkRegionDetails> regions) {
            this.regions = regions;
            return this;
        }

        /**
         * Builds new instance of AwsPrivateLinkDetails with values initialized from this builder
         *
         * @return new AwsPrivateLinkDetails
         */
        public AwsPrivateLinkDetails build() {
            return new AwsPrivateLinkDetails(accountId, mcdPrincipal, regions);
        }

    }
}
