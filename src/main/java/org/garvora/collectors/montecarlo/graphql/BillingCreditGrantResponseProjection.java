/*
 * Builds the selection set for a billing credit grant object in a GraphQL query. Each field method
 * appends one named response field, optionally aliased, to the selection held by the
 * GraphQLResponseProjection base class and returns this, so calls chain. all$ chains every such
 * method at once. The copy and list constructors pass their arguments to the base class, and
 * deepCopy$ goes through the copy constructor to yield a new instance of this type.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingCreditGrantResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingCreditGrantResponseProjection() {
    }

    public BillingCreditGrantResponseProjection(BillingCreditGrantResponseProjection projection) {
        super(projection);
    }

    public BillingCreditGrantResponseProjection(List<BillingCreditGrantResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3. The depth leaves this selection unchanged, because every field
     * here is added without a sub-projection.
     */
    public BillingCreditGrantResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the eight data fields plus __typename, in declaration order. None of them takes a
     * sub-projection, so no depth bookkeeping is done and the argument is not passed on.
     */
    public BillingCreditGrantResponseProjection all$(int maxDepth) {
        id();
        name();
        startTime();
        endTime();
        amountPaid();
        amountRemaining();
        quantityRemaining();
        currency();
        typename();
        return this;
    }

    /**
     * The no-argument form passes a null alias, selecting the field under its schema name. Every
     * other no-argument field method here follows the same pattern.
     */
    public BillingCreditGrantResponseProjection id() {
        return id(null);
    }

    /**
     * A given alias makes the query return the field under that key. A new GraphQLResponseField is
     * built on each call and handed to add$.
     */
    public BillingCreditGrantResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection name() {
        return name(null);
    }

    public BillingCreditGrantResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection startTime() {
        return startTime(null);
    }

    public BillingCreditGrantResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection endTime() {
        return endTime(null);
    }

    public BillingCreditGrantResponseProjection endTime(String alias) {
        add$(new GraphQLResponseField("endTime").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection amountPaid() {
        return amountPaid(null);
    }

    public BillingCreditGrantResponseProjection amountPaid(String alias) {
        add$(new GraphQLResponseField("amountPaid").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection amountRemaining() {
        return amountRemaining(null);
    }

    public BillingCreditGrantResponseProjection amountRemaining(String alias) {
        add$(new GraphQLResponseField("amountRemaining").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection quantityRemaining() {
        return quantityRemaining(null);
    }

    public BillingCreditGrantResponseProjection quantityRemaining(String alias) {
        add$(new GraphQLResponseField("quantityRemaining").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection currency() {
        return currency(null);
    }

    public BillingCreditGrantResponseProjection currency(String alias) {
        add$(new GraphQLResponseField("currency").alias(alias));
        return this;
    }

    public BillingCreditGrantResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta field that returns the concrete type name of the object in
     * the response.
     */
    public BillingCreditGrantResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Overrides the base copy hook with a covariant return type, so callers get this projection
     * type back without a cast. The copying itself is left to the base-class copy constructor.
     */
    @Override
    public BillingCreditGrantResponseProjection deepCopy$() {
        return new BillingCreditGrantResponseProjection(this);
    }
}
