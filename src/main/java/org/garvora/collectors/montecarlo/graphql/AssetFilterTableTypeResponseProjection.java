package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses which AssetFilterTableType fields a query requests. Every selector returns this, so
 * calls chain.
 */
public class AssetFilterTableTypeResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterTableTypeResponseProjection() {
    }

    /**
     * Starts from the selections of an existing projection. deepCopy$ relies on this constructor.
     */
    public AssetFilterTableTypeResponseProjection(AssetFilterTableTypeResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines several projections of this type into one.
     */
    public AssetFilterTableTypeResponseProjection(List<AssetFilterTableTypeResponseProjection> projections) {
        super(projections);
    }

    
    /**
     * Defaults to three levels. All fields here are leaves, so any depth selects the same set.
     */
    public AssetFilterTableTypeResponseProjection all$() {
        return all$(3);
    }

    /*
     * Include all fields of type AssetFilterTableType to the request of the response object (i.e. request all fields)
     *
     * @param levels how many object levels to select.
     */
    public AssetFilterTableTypeResponseProjection all$(int levels) {
        
        // Adds type, negated, tableType and then __typename. No field is nested.
        type();
        
        
        negated();
        
        
        tableType();
        
        
        // __typename lets a returned object be matched to its concrete AssetFilterInterface
        // implementation.
        typename();
        
        
        return this;
    }

    /**
     * Request the field type
     */
    public AssetFilterTableTypeResponseProjection type() {
        // A null alias keeps the field name as the response key. The other no-argument selectors
        // below follow the same rule.
        return type(null);
    }

    /**
     * Request the field type.
     * The difference between this method and {@link AssetFilterTableTypeResponseProjection#type()} is that it can have an alias.
     *
     * @param alias response key for the field type
     */
    public AssetFilterTableTypeResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }
    
    /**
     * Request the field negated
     */
    public AssetFilterTableTypeResponseProjection negated() {
        return negated(null);
    }

    /**
     * Request the field negated.
     * The difference between this method and {@link AssetFilterTableTypeResponseProjection#negated()} is that it can have an alias.
     *
     * @param alias response key for the field negated
     */
    public AssetFilterTableTypeResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
        return this;
    }
    
    /**
     * Request the field tableType
     */
    public AssetFilterTableTypeResponseProjection tableType() {
        return tableType(null);
    }

    /**
     * Request the field tableType.
     * The difference between this method and {@link AssetFilterTableTypeResponseProjection#tableType()} is that it can have an alias.
     *
     * @param alias response key for the field tableType
     */
    public AssetFilterTableTypeResponseProjection tableType(String alias) {
        add$(new GraphQLResponseField("tableType").alias(alias));
        return this;
    }

    
    /**
     * Request field __typename that returns the name of the GraphQL type
     */
    public AssetFilterTableTypeResponseProjection typename() {
        return typename(null);
    }

    /**
     * Request field __typename that returns the name of the GraphQL type.
     * The difference between this method and {@link AssetFilterTableTypeResponseProjection#typename()} is that it can have an alias.
     *
     * @param alias response key for the field __typename
     */
    public AssetFilterTableTypeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AssetFilterTableTypeResponseProjection deepCopy$() {
        // Returns the concrete type, so callers keep these typed selector methods after copying.
        return new AssetFilterTableTypeResponseProjection(this);
    }
}
