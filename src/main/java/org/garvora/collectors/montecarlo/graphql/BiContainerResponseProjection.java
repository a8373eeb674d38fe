/*
 * Builds the GraphQL selection set for a BI container. Scalar selectors add plain fields, while
 * account, dataCollector and connections take a nested projection that becomes that field's
 * sub-selection. all$ selects every field and builds each nested projection through its own all$
 * with a reduced depth, tracking in projectionDepthOnFields how many times this instance has
 * expanded each nested field. Selectors return this so they chain, and every selected field
 * accumulates in the GraphQLResponseProjection base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiContainerResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance counter keyed by an owner, child and field string. It starts empty, and because
     * each new instance gets a fresh map, the copy constructor does not carry it over.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BiContainerResponseProjection() {
    }

    public BiContainerResponseProjection(BiContainerResponseProjection projection) {
        super(projection);
    }    

    public BiContainerResponseProjection(List<BiContainerResponseProjection> projections) {
        super(projections);
    }

    
    public  BiContainerResponseProjection all$() {
        return all$(3);
    }

    /**
     * Example with the default depth: account's counter is 0, and 0 <= 3, so it becomes 1 and the
     * nested AccountResponseProjection is filled with all$(3 - 1 = 2). A second all$(3) on the
     * same instance finds 1 <= 3, raises the counter to 2 and passes 1. With a negative maxDepth
     * such as -1, the test 0 <= -1 fails and the three nested fields are skipped, while the
     * scalars and __typename are still selected.
     */
    public  BiContainerResponseProjection all$(int maxDepth) {
        id();
        deletedAt();
        if (projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.AccountResponseProjection.account", 0) <= maxDepth) {
            // The counter must be raised before the nested call, because the depth passed down is
            // computed from the updated value.
            projectionDepthOnFields.put("BiContainerResponseProjection.AccountResponseProjection.account", projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.AccountResponseProjection.account", 0) + 1);
            account(new AccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.AccountResponseProjection.account", 0)));
        }
        uuid();
        if (projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.DataCollectorResponseProjection.dataCollector", 0) <= maxDepth) {
            projectionDepthOnFields.put("BiContainerResponseProjection.DataCollectorResponseProjection.dataCollector", projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.DataCollectorResponseProjection.dataCollector", 0) + 1);
            dataCollector(new DataCollectorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.DataCollectorResponseProjection.dataCollector", 0)));
        }
        type();
        name();
        if (projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.ConnectionResponseProjection.connections", 0) <= maxDepth) {
            projectionDepthOnFields.put("BiContainerResponseProjection.ConnectionResponseProjection.connections", projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.ConnectionResponseProjection.connections", 0) + 1);
            connections(new ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BiContainerResponseProjection.ConnectionResponseProjection.connections", 0)));
        }
        typename();
        return this;
    }

    
    /**
     * Delegates with a null alias. The alias overload adds the field via add$, and with a non-null
     * alias GraphQL returns the value under that alias instead of the field name.
     */
    public  BiContainerResponseProjection id() {
        return id(null);
    }

    public  BiContainerResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }


    
    public  BiContainerResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public  BiContainerResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }


    
    /**
     * Nested-field selectors need a sub-projection naming which child fields to fetch. It is
     * attached with projection() on the field added here.
     */
    public  BiContainerResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }

    public  BiContainerResponseProjection account(String alias, AccountResponseProjection subProjection) {
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }


    
    public  BiContainerResponseProjection uuid() {
        return uuid(null);
    }

    public  BiContainerResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }


    
    public  BiContainerResponseProjection dataCollector(DataCollectorResponseProjection subProjection) {
        return dataCollector(null, subProjection);
    }

    public  BiContainerResponseProjection dataCollector(String alias, DataCollectorResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataCollector").alias(alias).projection(subProjection));
        return this;
    }


    
    public  BiContainerResponseProjection type() {
        return type(null);
    }

    public  BiContainerResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }


    
    public  BiContainerResponseProjection name() {
        return name(null);
    }

    public  BiContainerResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }


    
    public  BiContainerResponseProjection connections(ConnectionResponseProjection subProjection) {
        return connections(null, subProjection);
    }

    public  BiContainerResponseProjection connections(String alias, ConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("connections").alias(alias).projection(subProjection));
        return this;
    }


    public BiContainerResponseProjection typename() {
        return typename(null);
    }

    public BiContainerResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies the selected fields through the base copy constructor. The returned copy starts with
     * an empty depth map.
     */
    @Override
    public BiContainerResponseProjection deepCopy$() {
        return new BiContainerResponseProjection(this);
    }
}
