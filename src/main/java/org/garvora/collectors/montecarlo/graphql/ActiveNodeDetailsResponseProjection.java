/*
 * Builds the set of fields to request for the node-details type when a GraphQL query is assembled.
 * Each field method creates a response field under its schema name, applies the optional alias,
 * hands it to the inherited add$ and returns this. Calls therefore chain, as in
 * projection.name().uuid(). all$ selects every field in one call. deepCopy$ yields a new
 * projection built from this one through the copy constructor. The order of calls decides the
 * order in which fields are added, and no call has to come before another.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveNodeDetailsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public ActiveNodeDetailsResponseProjection() {
    }

    public ActiveNodeDetailsResponseProjection(org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines a list of projections into one through the superclass constructor that accepts a
     * list.
     */
    public ActiveNodeDetailsResponseProjection(java.util.List<org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a depth of 3 when no depth is given.
     */
    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the seven data fields and then __typename, each a leaf field with no sub-selection, and
     * returns this for further chaining.
     */
    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection all$(int maxDepth) {
        name();
        stackArn();
        uuid();
        codeVersion();
        templateVersion();
        privateCidr();
        privateIpAddresses();
        typename();
        return this;
    }

    /**
     * The no-argument form delegates with a null alias, and every field pair below follows the
     * same pattern.
     */
    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection name() {
        return name(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection name(String alias) {
        // The field is created under its schema name and then given the alias. A non-null alias
        // such as "n" asks the server to return this value under the key "n" instead of "name".
        GraphQLResponseField field = new GraphQLResponseField("name").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection stackArn() {
        return stackArn(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection stackArn(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("stackArn").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection uuid() {
        return uuid(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection codeVersion() {
        return codeVersion(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection codeVersion(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("codeVersion").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection templateVersion() {
        return templateVersion(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection templateVersion(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("templateVersion").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection privateCidr() {
        return privateCidr(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection privateCidr(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("privateCidr").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection privateIpAddresses() {
        return privateIpAddresses(null);
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection privateIpAddresses(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("privateIpAddresses").alias(alias);
        add$(field);
        return this;
    }

    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the GraphQL meta-field __typename, which the server answers with the object's type
     * name.
     */
    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Returns a new projection made by passing this one to the copy constructor, typed as this
     * subclass so chained field calls keep working.
     */
    @Override
    public org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection deepCopy$() {
        return new org.garvora.collectors.montecarlo.graphql.ActiveNodeDetailsResponseProjection(this);
    }

}
