package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses which AssetFilterTableTag fields a query requests. Every selector returns this, so calls
 * chain.
 */
public class AssetFilterTableTagResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterTableTagResponseProjection() {
    }

    /**
     * Starts from the selections of an existing projection. deepCopy$ relies on this constructor.
     */
    public AssetFilterTableTagResponseProjection(AssetFilterTableTagResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines several projections of this type into one.
     */
    public AssetFilterTableTagResponseProjection(List<AssetFilterTableTagResponseProjection> projections) {
        super(projections);
    }

    
    /**
     * Defaults to three levels. tableTags is a list of strings, not an object, so any depth
     * selects the same set.
     */
    public AssetFilterTableTagResponseProjection all$() {
        return all$(3);
    }

    /*
     * Include all fields of type AssetFilterTableTag to the request of the response object (i.e. request all fields)
     *
     * @param levels how many object levels to select.
     */
    public AssetFilterTableTagResponseProjection all$(int levels) {
        
        // Adds type, negated, tableTags, tableTagsOperator and then __typename. No field is
        // nested.
        type();
        
        
        negated();
        
        
        tableTags();
        
        
        tableTagsOperator();
        
        
        // __typename lets a returned object be matched to its concrete AssetFilterInterface
        // implementation.
        typename();
        
        
        return this;
    }

    /**
     * Request the field type
     */
    public AssetFilterTableTagResponseProjection type() {
        // A null alias keeps the field name as the response key. The other no-argument selectors
        // below follow the same rule.
        return type(null);
    }

    /**
     * Request the field type.
     * The difference between this method and {@link AssetFilterTableTagResponseProjection#type()} is that it can have an alias.
     *
     * @param alias response key for the field type
     */
    public AssetFilterTableTagResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }
    
    /**
     * Request the field negated
     */
    public AssetFilterTableTagResponseProjection negated() {
        return negated(null);
    }

    /**
     * Request the field negated.
     * The difference between this method and {@link AssetFilterTableTagResponseProjection#negated()} is that it can have an alias.
     *
     * @param alias response key for the field negated
     */
    public AssetFilterTableTagResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
        return this;
    }
    
    /**
     * Request the field tableTags
     */
    public AssetFilterTableTagResponseProjection tableTags() {
        return tableTags(null);
    }

    /**
     * Request the field tableTags.
     * The difference between this method and {@link AssetFilterTableTagResponseProjection#tableTags()} is that it can have an alias.
     *
     * @param alias response key for the field tableTags
     */
    public AssetFilterTableTagResponseProjection tableTags(String alias) {
        add$(new GraphQLResponseField("tableTags").alias(alias));
        return this;
    }
    
    /**
     * Request the field tableTagsOperator
     */
    public AssetFilterTableTagResponseProjection tableTagsOperator() {
        return tableTagsOperator(null);
    }

    /**
     * Request the field tableTagsOperator.
     * The difference between this method and {@link AssetFilterTableTagResponseProjection#tableTagsOperator()} is that it can have an alias.
     *
     * @param alias response key for the field tableTagsOperator
     */
    public AssetFilterTableTagResponseProjection tableTagsOperator(String alias) {
        add$(new GraphQLResponseField("tableTagsOperator").alias(alias));
        return this;
    }

    
    /**
     * Request field __typename that returns the name of the GraphQL type
     */
    public AssetFilterTableTagResponseProjection typename() {
        return typename(null);
    }

    /**
     * Request field __typename that returns the name of the GraphQL type.
     * The difference between this method and {@link AssetFilterTableTagResponseProjection#typename()} is that it can have an alias.
     *
     * @param alias response key for the field __typename
     */
    public AssetFilterTableTagResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AssetFilterTableTagResponseProjection deepCopy$() {
        // Returns the concrete type, so callers keep these typed selector methods after copying.
        return new AssetFilterTableTagResponseProjection(this);
    }
}
