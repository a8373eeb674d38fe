/*
 * Selects the fields of a Collibra ping response: the ping value and __typename. all$ adds both,
 * and the per-field methods let a caller add either one, optionally under an alias. Every method
 * appends to the base-class field list and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollibraPingResponseResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollibraPingResponseResponseProjection() {
    }

    /**
     * Builds a new projection from an existing one through the base class; deepCopy$ relies on
     * this constructor.
     */
    public CollibraPingResponseResponseProjection(CollibraPingResponseResponseProjection projection) {
        super(projection);
    }

    public CollibraPingResponseResponseProjection(List<CollibraPingResponseResponseProjection> projections) {
        super(projections);
    }

    public CollibraPingResponseResponseProjection all$() {
        return all$(3);
    }

    public CollibraPingResponseResponseProjection all$(final int depth) {
        ping();
        typename();
        return this;
    }

    /**
     * The no-argument form delegates with a null alias.
     */
    public CollibraPingResponseResponseProjection ping() {
        return ping(null);
    }

    public CollibraPingResponseResponseProjection ping(String alias) {
        add$(new GraphQLResponseField("ping").alias(alias));
        return this;
    }

    public CollibraPingResponseResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field naming the concrete object type.
     */
    public CollibraPingResponseResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CollibraPingResponseResponseProjection deepCopy$() {
        return new CollibraPingResponseResponseProjection(this);
    }
}
