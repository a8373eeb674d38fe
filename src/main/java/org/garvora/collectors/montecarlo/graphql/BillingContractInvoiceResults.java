/*
 * Wraps the list of billing contract invoices in a mutable, serializable holder with a setter, a
 * one-arg constructor and a nested Builder. toString shows the invoices entry only when the list
 * is non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public  class BillingContractInvoiceResults implements Serializable {

    private static final long serialVersionUID = 1L;

    
    private  List<BillingContractInvoice> invoices;

    

    public BillingContractInvoiceResults() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are visible
     * through getInvoices.
     */
    public BillingContractInvoiceResults(List<BillingContractInvoice> invoices) {
        this.invoices = invoices;
    }


    
    public  List<BillingContractInvoice> getInvoices() {
        return invoices;
    }

    
    public  void setInvoices(List<BillingContractInvoice> invoices) {
        this.invoices = invoices;
    }


    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.invoices != null) joiner.add("invoices: " + GraphQLRequestSerializer.getEntry(this.invoices));

        return joiner.toString();
    }



    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private  List<BillingContractInvoice> invoices;

        public Builder setInvoices(List<BillingContractInvoice> invoices) {
            this.invoices = invoices;
            return this;
        }


        /**
         * Each call wraps the builder's current list in a new holder.
         */
        public BillingContractInvoiceResults build() {
            return new BillingContractInvoiceResults(invoices);
        }

    }
}
