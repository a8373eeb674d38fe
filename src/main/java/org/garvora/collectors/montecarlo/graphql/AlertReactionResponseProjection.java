/*
 * Selects the fields of an alert reaction for a GraphQL query: type, reasons, notes and
 * __typename. Each selector builds a GraphQLResponseField with an optional alias, passes it to
 * add$ and returns this for chaining. all$ calls all four.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertReactionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlertReactionResponseProjection() {
    }

    public AlertReactionResponseProjection(AlertReactionResponseProjection projection) {
        super(projection);
    }

    public AlertReactionResponseProjection(List<AlertReactionResponseProjection> projections) {
        super(projections);
    }

    public AlertReactionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is not read, so the all$(2) call made from AlertResponseProjection selects the same
     * four fields as any other depth.
     */
    public AlertReactionResponseProjection all$(int maxDepth) {
        type();
        reasons();
        notes();
        typename();
        return this;
    }

    public AlertReactionResponseProjection type() {
        return type(null);
    }

    /**
     * The no-argument overload passes null as the alias. Aliasing lets one query request the same
     * field more than once under different response keys.
     */
    public AlertReactionResponseProjection type(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
        add$(field);
        return this;
    }

    public AlertReactionResponseProjection reasons() {
        return reasons(null);
    }

    public AlertReactionResponseProjection reasons(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("reasons").alias(alias);
        add$(field);
        return this;
    }

    public AlertReactionResponseProjection notes() {
        return notes(null);
    }

    public AlertReactionResponseProjection notes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("notes").alias(alias);
        add$(field);
        return this;
    }

    public AlertReactionResponseProjection typename() {
        return typename(null);
    }

    public AlertReactionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * The copy is built by the copy constructor and gets a fresh depth map of its own.
     */
    @Override
    public AlertReactionResponseProjection deepCopy$() {
        return new AlertReactionResponseProjection(this);
    }
}
