/*
 * Holds one invoice line as a credit count and a rate, both nullable boxed numbers, in a mutable
 * serializable object. It is built through setters, the two-arg constructor or the nested Builder,
 * and toString lists only the non-null fields, formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public  class BillingContractInvoiceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    
    private  Integer credits;

    
    private  Double rate;

    

    public BillingContractInvoiceItem() {
    }

    public BillingContractInvoiceItem(Integer credits, Double rate) {
        this.credits = credits;
        this.rate = rate;
    }


    
    public  Integer getCredits() {
        return credits;
    }

    
    public  void setCredits(Integer credits) {
        this.credits = credits;
    }


    
    public  Double getRate() {
        return rate;
    }

    
    public  void setRate(Double rate) {
        this.rate = rate;
    }


    @Override
    public String toString() {
        // If credits and rate are both null, the joiner returns just "{  }". With only rate set,
        // the output holds a single "rate: " entry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.credits != null) joiner.add("credits: " + GraphQLRequestSerializer.getEntry(this.credits));
        if (this.rate != null) joiner.add("rate: " + GraphQLRequestSerializer.getEntry(this.rate));

        return joiner.toString();
    }



    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private  Integer credits;
        private  Double rate;

        public Builder setCredits(Integer credits) {
            this.credits = credits;
            return this;
        }

        public Builder setRate(Double rate) {
            this.rate = rate;
            return this;
        }


        /**
         * Builds a new item from whatever values were set. Unset ones stay null.
         */
        public BillingContractInvoiceItem build() {
            return new BillingContractInvoiceItem(credits, rate);
        }

    }
}
