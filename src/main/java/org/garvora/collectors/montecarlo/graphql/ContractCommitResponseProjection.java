/*
 * Builds the GraphQL selection set for a contract commit. Each field method registers one field,
 * optionally aliased, through the inherited add$ and returns this so calls can be chained. Every
 * field here is scalar, so all$ simply selects all of them plus __typename. deepCopy$ clones the
 * projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ContractCommitResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ContractCommitResponseProjection() {
    }

    public ContractCommitResponseProjection(ContractCommitResponseProjection projection) {
        super(projection);
    }

    public ContractCommitResponseProjection(List<ContractCommitResponseProjection> projections) {
        super(projections);
    }

    public ContractCommitResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the six fields in schema order followed by __typename; with no object-typed fields
     * there is nothing to nest, so every maxDepth, including a negative one, yields the same
     * selection.
     */
    public ContractCommitResponseProjection all$(int maxDepth) {
        id();
        name();
        start();
        expiration();
        amountPaid();
        amountRemaining();
        typename();
        return this;
    }
    
    public ContractCommitResponseProjection id() {
        return id(null);
    }
    
    /**
     * With the null alias passed by id(), the field is requested under its schema name; a non-null
     * alias renames it in the response, as GraphQL aliases do.
     */
    public ContractCommitResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection name() {
        return name(null);
    }
    
    public ContractCommitResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection start() {
        return start(null);
    }
    
    public ContractCommitResponseProjection start(String alias) {
        add$(new GraphQLResponseField("start").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection expiration() {
        return expiration(null);
    }
    
    public ContractCommitResponseProjection expiration(String alias) {
        add$(new GraphQLResponseField("expiration").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection amountPaid() {
        return amountPaid(null);
    }
    
    public ContractCommitResponseProjection amountPaid(String alias) {
        add$(new GraphQLResponseField("amountPaid").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection amountRemaining() {
        return amountRemaining(null);
    }
    
    public ContractCommitResponseProjection amountRemaining(String alias) {
        add$(new GraphQLResponseField("amountRemaining").alias(alias));
        return this;
    }
    
    public ContractCommitResponseProjection typename() {
        return typename(null);
    }
    
    /**
     * Selects the __typename meta-field, which reports the object's concrete GraphQL type name.
     */
    public ContractCommitResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
    
    /**
     * Returns this class's own type rather than the superclass type, so a caller can keep chaining
     * field methods on the copy.
     */
    @Override
    public ContractCommitResponseProjection deepCopy$() {
        return new ContractCommitResponseProjection(this);
    }
}
