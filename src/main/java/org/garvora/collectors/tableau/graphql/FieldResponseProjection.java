/*
 * Builds the selection set for a Field in a GraphQL query. Each method appends one
 * GraphQLResponseField and returns this, so calls chain. The no-argument forms pass a null alias,
 * which keeps the field under its own name. The on... methods add inline fragments so subtype-only
 * properties can be selected. typename adds __typename, which Field's Jackson mapping needs in
 * order to pick a concrete class.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Field
 */
public class FieldResponseProjection extends GraphQLResponseProjection {

    public FieldResponseProjection() {
    }

    /**
     * Used by deepCopy$ to build a new projection from this one through the base-class
     * constructor.
     */
    public FieldResponseProjection(FieldResponseProjection projection) {
        super(projection);
    }

    public FieldResponseProjection description() {
        return description(null);
    }

    public FieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public FieldResponseProjection id() {
        return id(null);
    }

    public FieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public FieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public FieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public FieldResponseProjection name() {
        return name(null);
    }

    public FieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public FieldResponseProjection onBinField(BinFieldResponseProjection subProjection) {
        // The literal "...on BinField" is used as the field name, which makes the entry an inline
        // fragment whose contents come from subProjection.
        add$(new GraphQLResponseField("...on BinField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection onCalculatedField(CalculatedFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on CalculatedField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection onColumnField(ColumnFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on ColumnField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection onCombinedField(CombinedFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on CombinedField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection onDatasourceField(DatasourceFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on DatasourceField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection onGroupField(GroupFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on GroupField").projection(subProjection));
        return this;
    }

    public FieldResponseProjection typename() {
        return typename(null);
    }

    public FieldResponseProjection typename(String alias) {
        // Without __typename in the selection, a node cannot be mapped to a Field subtype, because
        // Field resolves its class from that property.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FieldResponseProjection deepCopy$() {
        return new FieldResponseProjection(this);
    }
}
