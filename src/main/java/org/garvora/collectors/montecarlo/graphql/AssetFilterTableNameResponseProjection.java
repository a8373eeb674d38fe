package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses which AssetFilterTableName fields a query requests. Every selector returns this, so
 * calls chain.
 */
public class AssetFilterTableNameResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterTableNameResponseProjection() {
    }

    /**
     * Starts from the selections of an existing projection. deepCopy$ relies on this constructor.
     */
    public AssetFilterTableNameResponseProjection(AssetFilterTableNameResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines several projections of this type into one.
     */
    public AssetFilterTableNameResponseProjection(List<AssetFilterTableNameResponseProjection> projections) {
        super(projections);
    }

    
    /**
     * Defaults to three levels. Every field here is a scalar or enum, so any depth selects the
     * same set.
     */
    public AssetFilterTableNameResponseProjection all$() {
        return all$(3);
    }

    /*
     * Include all fields of type AssetFilterTableName to the request of the response object (i.e. request all fields)
     *
     * @param levels how many object levels to select.
     */
    public AssetFilterTableNameResponseProjection all$(int levels) {
        
        // Adds type, negated, tableName, tableNameOperator and then __typename. No field is an
        // object, so nothing nested is selected.
        type();
        
        
        negated();
        
        
        tableName();
        
        
        tableNameOperator();
        
        
        // __typename lets a returned object be matched to its concrete AssetFilterInterface
        // implementation.
        typename();
        
        
        return this;
    }

    /**
     * Request the field type
     */
    public AssetFilterTableNameResponseProjection type() {
        // A null alias keeps the field name as the response key. The other no-argument selectors
        // below follow the same rule.
        return type(null);
    }

    /**
     * Request the field type.
     * The difference between this method and {@link AssetFilterTableNameResponseProjection#type()} is that it can have an alias.
     *
     * @param alias response key for the field type
     */
    public AssetFilterTableNameResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }
    
    /**
     * Request the field negated
     */
    public AssetFilterTableNameResponseProjection negated() {
        return negated(null);
    }

    /**
     * Request the field negated.
     * The difference between this method and {@link AssetFilterTableNameResponseProjection#negated()} is that it can have an alias.
     *
     * @param alias response key for the field negated
     */
    public AssetFilterTableNameResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
        return this;
    }
    
    /**
     * Request the field tableName
     */
    public AssetFilterTableNameResponseProjection tableName() {
        return tableName(null);
    }

    /**
     * Request the field tableName.
     * The difference between this method and {@link AssetFilterTableNameResponseProjection#tableName()} is that it can have an alias.
     *
     * @param alias response key for the field tableName
     */
    public AssetFilterTableNameResponseProjection tableName(String alias) {
        add$(new GraphQLResponseField("tableName").alias(alias));
        return this;
    }
    
    /**
     * Request the field tableNameOperator
     */
    public AssetFilterTableNameResponseProjection tableNameOperator() {
        return tableNameOperator(null);
    }

    /**
     * Request the field tableNameOperator.
     * The difference between this method and {@link AssetFilterTableNameResponseProjection#tableNameOperator()} is that it can have an alias.
     *
     * @param alias response key for the field tableNameOperator
     */
    public AssetFilterTableNameResponseProjection tableNameOperator(String alias) {
        add$(new GraphQLResponseField("tableNameOperator").alias(alias));
        return this;
    }

    
    /**
     * Request field __typename that returns the name of the GraphQL type
     */
    public AssetFilterTableNameResponseProjection typename() {
        return typename(null);
    }

    /**
     * Request field __typename that returns the name of the GraphQL type.
     * The difference between this method and {@link AssetFilterTableNameResponseProjection#typename()} is that it can have an alias.
     *
     * @param alias response key for the field __typename
     */
    public AssetFilterTableNameResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AssetFilterTableNameResponseProjection deepCopy$() {
        // Returns the concrete type, so callers keep these typed selector methods after copying.
        return new AssetFilterTableNameResponseProjection(this);
    }
}
