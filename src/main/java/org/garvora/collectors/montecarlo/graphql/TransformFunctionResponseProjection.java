/*
 * Builds the field selection for a transform-function object in a GraphQL response. Each pair of
 * selector methods appends one named field, optionally aliased, through add$ from the
 * GraphQLResponseProjection superclass, and returns this so calls chain. all$ selects every field
 * at once, and deepCopy$ copies through the copy constructor. The list constructor passes several
 * projections to the superclass constructor. Every field selected here is a leaf, so no nested
 * projections are created.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformFunctionResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TransformFunctionResponseProjection() {
    }

    public TransformFunctionResponseProjection(TransformFunctionResponseProjection projections) {
        super(projections);
    }

    public TransformFunctionResponseProjection(List<TransformFunctionResponseProjection> projections) {
        super(projections);
    }

    /**
     * Convenience form that uses a default depth of 3.
     */
    public TransformFunctionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Appends all eleven fields, ending with __typename. None of them nests another projection, so
     * the same fields are selected for any depth passed. Calling it again on the same instance
     * calls add$ again for every field.
     */
    public TransformFunctionResponseProjection all$(int depth) {
        name();
        description();
        sql();
        supportedTypes();
        requiredType();
        supportedConnections();
        responseFormat();
        category();
        prompt();
        scoreField();
        typename();
        return this;
    }

    /**
     * Each no-argument selector delegates to its aliased overload with a null alias, so one method
     * per field builds the GraphQLResponseField.
     */
    public TransformFunctionResponseProjection name() {
        return name(null);
    }

    /**
     * The alias is attached before add$ records the field. When an alias is used, GraphQL returns
     * the value under the alias key, and whatever reads the response has to expect that key.
     */
    public TransformFunctionResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection description() {
        return description(null);
    }

    public TransformFunctionResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection sql() {
        return sql(null);
    }

    public TransformFunctionResponseProjection sql(String alias) {
        add$(new GraphQLResponseField("sql").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection supportedTypes() {
        return supportedTypes(null);
    }

    public TransformFunctionResponseProjection supportedTypes(String alias) {
        add$(new GraphQLResponseField("supportedTypes").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection requiredType() {
        return requiredType(null);
    }

    public TransformFunctionResponseProjection requiredType(String alias) {
        add$(new GraphQLResponseField("requiredType").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection supportedConnections() {
        return supportedConnections(null);
    }

    public TransformFunctionResponseProjection supportedConnections(String alias) {
        add$(new GraphQLResponseField("supportedConnections").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection responseFormat() {
        return responseFormat(null);
    }

    public TransformFunctionResponseProjection responseFormat(String alias) {
        add$(new GraphQLResponseField("responseFormat").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection category() {
        return category(null);
    }

    public TransformFunctionResponseProjection category(String alias) {
        add$(new GraphQLResponseField("category").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection prompt() {
        return prompt(null);
    }

    public TransformFunctionResponseProjection prompt(String alias) {
        add$(new GraphQLResponseField("prompt").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection scoreField() {
        return scoreField(null);
    }

    public TransformFunctionResponseProjection scoreField(String alias) {
        add$(new GraphQLResponseField("scoreField").alias(alias));
        return this;
    }

    public TransformFunctionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the GraphQL meta-field __typename, which reports the concrete type name of the
     * returned object.
     */
    public TransformFunctionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance of this subclass, built by the copy constructor, so callers keep the
     * specific projection type when they copy.
     */
    @Override
    public TransformFunctionResponseProjection deepCopy$() {
        return new TransformFunctionResponseProjection(this);
    }
}
