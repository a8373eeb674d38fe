/*
 * Builds the top of a GraphQL selection for invoice results, whose only data field is invoices
 * with a nested BillingContractInvoiceResponseProjection, plus __typename. Calling all$ cascades
 * from results to invoice to invoice item, each level built with its own all$ and a smaller depth.
 * deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingContractInvoiceResultsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingContractInvoiceResultsResponseProjection() {
    }

    public BillingContractInvoiceResultsResponseProjection(BillingContractInvoiceResultsResponseProjection projection) {
        super(projection);
    }    

    public BillingContractInvoiceResultsResponseProjection(List<BillingContractInvoiceResultsResponseProjection> projections) {
        super(projections);
    }

    
    public  BillingContractInvoiceResultsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Trace of all$(): invoices' counter passes 0 <= 3 and becomes 1, and the invoice projection
     * is built with all$(2). That projection expands items with all$(1), and the item projection
     * selects only its scalars, so the whole tree is selected three levels deep.
     */
    public  BillingContractInvoiceResultsResponseProjection all$(int maxDepth) {
        // Only this instance's counter is checked. Nested projections are new objects with their
        // own empty maps.
        if (projectionDepthOnFields.getOrDefault("BillingContractInvoiceResultsResponseProjection.BillingContractInvoiceResponseProjection.invoices", 0) <= maxDepth) {
            projectionDepthOnFields.put("BillingContractInvoiceResultsResponseProjection.BillingContractInvoiceResponseProjection.invoices", projectionDepthOnFields.getOrDefault("BillingContractInvoiceResultsResponseProjection.BillingContractInvoiceResponseProjection.invoices", 0) + 1);
            invoices(new BillingContractInvoiceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BillingContractInvoiceResultsResponseProjection.BillingContractInvoiceResponseProjection.invoices", 0)));
        }
        typename();
        return this;
    }

    
    public  BillingContractInvoiceResultsResponseProjection invoices(BillingContractInvoiceResponseProjection subProjection) {
        return invoices(null, subProjection);
    }

    public  BillingContractInvoiceResultsResponseProjection invoices(String alias, BillingContractInvoiceResponseProjection subProjection) {
        add$(new GraphQLResponseField("invoices").alias(alias).projection(subProjection));
        return this;
    }


    public BillingContractInvoiceResultsResponseProjection typename() {
        return typename(null);
    }

    public BillingContractInvoiceResultsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public BillingContractInvoiceResultsResponseProjection deepCopy$() {
        return new BillingContractInvoiceResultsResponseProjection(this);
    }
}
