/*
 * Builds the GraphQL selection set for an invoice item by adding field entries to the
 * GraphQLResponseProjection base class. Selectors for credits, rate and __typename each add one
 * field, optionally under an alias, and return this for chaining. all$ selects all three, and
 * deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingContractInvoiceItemResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingContractInvoiceItemResponseProjection() {
    }

    public BillingContractInvoiceItemResponseProjection(BillingContractInvoiceItemResponseProjection projection) {
        super(projection);
    }    

    public BillingContractInvoiceItemResponseProjection(List<BillingContractInvoiceItemResponseProjection> projections) {
        super(projections);
    }

    
    public  BillingContractInvoiceItemResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects credits, rate and __typename with no nested fields, so this is the leaf of the
     * invoice projection chain. BillingContractInvoiceResponseProjection passes it a depth, but
     * nothing below it is expanded.
     */
    public  BillingContractInvoiceItemResponseProjection all$(int maxDepth) {
        credits();
        rate();
        typename();
        return this;
    }

    
    public  BillingContractInvoiceItemResponseProjection credits() {
        return credits(null);
    }

    /**
     * Wraps the name in a GraphQLResponseField, applies the alias and appends it via add$.
     */
    public  BillingContractInvoiceItemResponseProjection credits(String alias) {
        add$(new GraphQLResponseField("credits").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceItemResponseProjection rate() {
        return rate(null);
    }

    public  BillingContractInvoiceItemResponseProjection rate(String alias) {
        add$(new GraphQLResponseField("rate").alias(alias));
        return this;
    }


    public BillingContractInvoiceItemResponseProjection typename() {
        return typename(null);
    }

    public BillingContractInvoiceItemResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public BillingContractInvoiceItemResponseProjection deepCopy$() {
        return new BillingContractInvoiceItemResponseProjection(this);
    }
}
