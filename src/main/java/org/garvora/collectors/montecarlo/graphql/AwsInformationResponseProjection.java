/*
 * Builds the field selection for an AWS information result: each field method appends one
 * GraphQLResponseField to the base-class selection and returns this for chaining. All fields are
 * leaves, so all$ selects each of them plus __typename, with no nested projections or depth
 * bookkeeping.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a graphQL query response selection builder
 */
public class AwsInformationResponseProjection extends GraphQLResponseProjection {

    public AwsInformationResponseProjection() {
        super();
    }

    /**
     * Copy constructor behind deepCopy$; the base class receives the source, and
     * projectionDepthOnFields starts as a new empty map.
     */
    public AwsInformationResponseProjection(AwsInformationResponseProjection projection) {
        super(projection);
    }

    public AwsInformationResponseProjection(List<AwsInformationResponseProjection> projections) {
        super(projections);
    }

    /**
     * Delegates with the same default limit of 3 that the other projections use.
     */
    public AwsInformationResponseProjection all$() {
        return all$(3);
    }

    /**
     * No field here nests another projection, so maxDepth bounds nothing and every call adds the
     * same six fields.
     */
    public AwsInformationResponseProjection all$(int maxDepth) {
        accountId();
        region();
        secondaryRegion();
        isSecondary();
        envConfiguration();
        typename();
        return this;
    }

    /**
     * No-argument field methods pass a null alias, so the field is selected under its own name.
     */
    public AwsInformationResponseProjection accountId() {
        return accountId(null);
    }

    public AwsInformationResponseProjection accountId(String alias) {
        add$(new GraphQLResponseField("accountId").alias(alias));
        return this;
    }

    public AwsInformationResponseProjection region() {
        return region(null);
    }

    public AwsInformationResponseProjection region(String alias) {
        add$(new GraphQLResponseField("region").alias(alias));
        return this;
    }

    public AwsInformationResponseProjection secondaryRegion() {
        return secondaryRegion(null);
    }

    public AwsInformationResponseProjection secondaryRegion(String alias) {
        add$(new GraphQLResponseField("secondaryRegion").alias(alias));
        return this;
    }

    public AwsInformationResponseProjection isSecondary() {
        return isSecondary(null);
    }

    public AwsInformationResponseProjection isSecondary(String alias) {
        add$(new GraphQLResponseField("isSecondary").alias(alias));
        return this;
    }

    public AwsInformationResponseProjection envConfiguration() {
        return envConfiguration(null);
    }

    public AwsInformationResponseProjection envConfiguration(String alias) {
        add$(new GraphQLResponseField("envConfiguration").alias(alias));
        return this;
    }

    /**
     * Adds __typename, the GraphQL meta-field that names the object's concrete type.
     */
    public AwsInformationResponseProjection typename() {
        return typename(null);
    }

    public AwsInformationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AwsInformationResponseProjection deepCopy$() {
        return new AwsInformationResponseProjection(this);
    }

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
}
