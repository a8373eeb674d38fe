/*
 * Builds the GraphQL selection set for a billing contract invoice. Seven scalar selectors add
 * plain fields, and items attaches a nested BillingContractInvoiceItemResponseProjection as the
 * sub-selection of the items field. all$ selects everything and guards the nested items expansion
 * with a per-instance counter in projectionDepthOnFields. Selectors return this for chaining, and
 * the selected fields live in the GraphQLResponseProjection base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingContractInvoiceResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how many times this instance has expanded items. New instances, including copies made
     * by deepCopy$, start with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingContractInvoiceResponseProjection() {
    }

    public BillingContractInvoiceResponseProjection(BillingContractInvoiceResponseProjection projection) {
        super(projection);
    }    

    public BillingContractInvoiceResponseProjection(List<BillingContractInvoiceResponseProjection> projections) {
        super(projections);
    }

    
    public  BillingContractInvoiceResponseProjection all$() {
        return all$(3);
    }

    /**
     * Example: when BillingContractInvoiceResultsResponseProjection calls this with 2, items'
     * counter goes from 0 to 1 since 0 <= 2, and the item projection receives all$(2 - 1 = 1).
     * Repeated calls on one instance keep raising the counter. Once it exceeds maxDepth, for
     * example counter 3 against maxDepth 2, items is no longer added.
     */
    public  BillingContractInvoiceResponseProjection all$(int maxDepth) {
        id();
        startTime();
        endTime();
        tierName();
        total();
        status();
        commitConsumed();
        if (projectionDepthOnFields.getOrDefault("BillingContractInvoiceResponseProjection.BillingContractInvoiceItemResponseProjection.items", 0) <= maxDepth) {
            // The counter is raised first so that the depth handed to the item projection already
            // reflects this expansion.
            projectionDepthOnFields.put("BillingContractInvoiceResponseProjection.BillingContractInvoiceItemResponseProjection.items", projectionDepthOnFields.getOrDefault("BillingContractInvoiceResponseProjection.BillingContractInvoiceItemResponseProjection.items", 0) + 1);
            items(new BillingContractInvoiceItemResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BillingContractInvoiceResponseProjection.BillingContractInvoiceItemResponseProjection.items", 0)));
        }
        typename();
        return this;
    }

    
    /**
     * Delegates with a null alias. The alias overload adds the field via add$, and GraphQL then
     * returns it under the alias instead of the field name.
     */
    public  BillingContractInvoiceResponseProjection id() {
        return id(null);
    }

    public  BillingContractInvoiceResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection startTime() {
        return startTime(null);
    }

    public  BillingContractInvoiceResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection endTime() {
        return endTime(null);
    }

    public  BillingContractInvoiceResponseProjection endTime(String alias) {
        add$(new GraphQLResponseField("endTime").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection tierName() {
        return tierName(null);
    }

    public  BillingContractInvoiceResponseProjection tierName(String alias) {
        add$(new GraphQLResponseField("tierName").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection total() {
        return total(null);
    }

    public  BillingContractInvoiceResponseProjection total(String alias) {
        add$(new GraphQLResponseField("total").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection status() {
        return status(null);
    }

    public  BillingContractInvoiceResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }


    
    public  BillingContractInvoiceResponseProjection commitConsumed() {
        return commitConsumed(null);
    }

    public  BillingContractInvoiceResponseProjection commitConsumed(String alias) {
        add$(new GraphQLResponseField("commitConsumed").alias(alias));
        return this;
    }


    
    /**
     * The sub-projection picks which item fields are fetched. For example, passing new
     * BillingContractInvoiceItemResponseProjection().credits() fetches only credits.
     */
    public  BillingContractInvoiceResponseProjection items(BillingContractInvoiceItemResponseProjection subProjection) {
        return items(null, subProjection);
    }

    public  BillingContractInvoiceResponseProjection items(String alias, BillingContractInvoiceItemResponseProjection subProjection) {
        add$(new GraphQLResponseField("items").alias(alias).projection(subProjection));
        return this;
    }


    /**
     * __typename asks the server for the object's concrete type name.
     */
    public BillingContractInvoiceResponseProjection typename() {
        return typename(null);
    }

    public BillingContractInvoiceResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public BillingContractInvoiceResponseProjection deepCopy$() {
        return new BillingContractInvoiceResponseProjection(this);
    }
}
