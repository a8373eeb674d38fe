/*
 * Builds the selection set for a datasource: its id, the __typename meta field, and a nested
 * fields connection that may carry first and after arguments. Calls append fields and return this,
 * so a query shape is assembled by chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Datasource
 */
public class DatasourceResponseProjection extends GraphQLResponseProjection {

    public DatasourceResponseProjection() {
    }

    public DatasourceResponseProjection(DatasourceResponseProjection projection) {
        super(projection);
    }

    public DatasourceResponseProjection fieldsConnection(FieldsConnectionResponseProjection subProjection) {
        // A bare null would match both two-argument overloads, the alias one and the input one.
        // The cast selects the alias overload.
        return fieldsConnection((String) null, subProjection);
    }

    public DatasourceResponseProjection fieldsConnection(String alias, FieldsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).projection(subProjection));
        return this;
    }

    public DatasourceResponseProjection fieldsConnection(DatasourceFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        return fieldsConnection((String) null, input, subProjection);
    }

    public DatasourceResponseProjection fieldsConnection(String alias, DatasourceFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        // The input's toString supplies the argument list. With first set to 50, the field is
        // requested as fieldsConnection(first: 50).
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public DatasourceResponseProjection id() {
        return id(null);
    }

    public DatasourceResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatasourceResponseProjection typename() {
        return typename(null);
    }

    public DatasourceResponseProjection typename(String alias) {
        // __typename is the GraphQL meta field that names the returned object's type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatasourceResponseProjection deepCopy$() {
        return new DatasourceResponseProjection(this);
    }
}
