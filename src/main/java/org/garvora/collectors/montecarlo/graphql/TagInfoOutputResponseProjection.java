/*
 * Builds the GraphQL selection for a tag's info: name, value, id and __typename, each appended by
 * its own chainable method with an optional alias.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagInfoOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TagInfoOutputResponseProjection() {}

    public TagInfoOutputResponseProjection(TagInfoOutputResponseProjection projection) {
        super(projection);
    }

    public TagInfoOutputResponseProjection(List<TagInfoOutputResponseProjection> projections) {
        super(projections);
    }

    public TagInfoOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Only leaf fields exist here, so all four are added and the result is the same for any
     * maxDepth.
     */
    public TagInfoOutputResponseProjection all$(int maxDepth) {
        name();
        value();
        id();
        typename();
        return this;
    }

    public TagInfoOutputResponseProjection name() {
        return name(null);
    }

    /**
     * A non-null alias asks the server to return this field under that key instead of "name".
     */
    public TagInfoOutputResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public TagInfoOutputResponseProjection value() {
        return value(null);
    }

    public TagInfoOutputResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }

    public TagInfoOutputResponseProjection id() {
        return id(null);
    }

    public TagInfoOutputResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public TagInfoOutputResponseProjection typename() {
        return typename(null);
    }

    public TagInfoOutputResponseProjection typename(String alias) {
        // __typename lets the client read which GraphQL type produced the object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TagInfoOutputResponseProjection deepCopy$() {
        // The copy is built through the copy constructor, which passes this instance to the base
        // class.
        return new TagInfoOutputResponseProjection(this);
    }
}
