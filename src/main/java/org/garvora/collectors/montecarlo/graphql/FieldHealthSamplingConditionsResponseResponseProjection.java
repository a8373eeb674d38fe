/*
 * Builds a GraphQL response selection for a type with a conditions field. Each selector wraps a
 * field name in a GraphQLResponseField, applies an optional alias, hands it to the inherited add$
 * and returns this, so calls chain. all$ selects conditions and __typename together.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldHealthSamplingConditionsResponseResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FieldHealthSamplingConditionsResponseResponseProjection() {
        super();
    }

    public FieldHealthSamplingConditionsResponseResponseProjection(FieldHealthSamplingConditionsResponseResponseProjection fromProjection) {
        super(fromProjection);
    }

    /**
     * Starts from the selections of several projections, merged by the superclass list
     * constructor.
     */
    public FieldHealthSamplingConditionsResponseResponseProjection(List<FieldHealthSamplingConditionsResponseResponseProjection> fromProjectionList) {
        super(fromProjectionList);
    }

    /**
     * Uses a default depth of 3.
     */
    public FieldHealthSamplingConditionsResponseResponseProjection all$() {
        return all$(3);
    }

    public FieldHealthSamplingConditionsResponseResponseProjection all$(int maxDepthPerField) {
        this.conditions();
        this.typename();
        return this;
    }

    public FieldHealthSamplingConditionsResponseResponseProjection conditions() {
        return conditions(null);
    }

    /**
     * The no-argument form passes null here, which requests the field without an alias.
     */
    public FieldHealthSamplingConditionsResponseResponseProjection conditions(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("conditions").alias(alias);
        add$(field);
        return this;
    }

    public FieldHealthSamplingConditionsResponseResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta field that returns the concrete type name of the object.
     */
    public FieldHealthSamplingConditionsResponseResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public FieldHealthSamplingConditionsResponseResponseProjection deepCopy$() {
        // Goes through the copy constructor, which passes this to the superclass copy constructor,
        // so the copy starts with the same selections.
        return new FieldHealthSamplingConditionsResponseResponseProjection(this);
    }

}
