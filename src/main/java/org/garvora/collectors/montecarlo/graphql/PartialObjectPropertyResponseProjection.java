package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects the scalar fields of a partial object property: its name, its value and its type name.
 */
public class PartialObjectPropertyResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public PartialObjectPropertyResponseProjection() {
    }

    public PartialObjectPropertyResponseProjection(PartialObjectPropertyResponseProjection projection) {
        super(projection);
    }

    public PartialObjectPropertyResponseProjection(List<PartialObjectPropertyResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth
     *
     * @param maxDepth how deep in the graph to traverse when adding fields
     * @return this
     */
    public PartialObjectPropertyResponseProjection all$(int maxDepth) {
        // maxDepth is not used because no field here is an object, so all$() and all$(n) select
        // the same three fields.
        propertyName();
        propertyValue();
        typename();
        return this;
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth (default = 3)
     *
     * @return this
     */
    public PartialObjectPropertyResponseProjection all$() {
        return all$(3);
    }

    public PartialObjectPropertyResponseProjection propertyName() {
        return propertyName((String) null);
    }

    /**
     * A null alias is passed through unchanged to the response field.
     */
    public PartialObjectPropertyResponseProjection propertyName(String alias) {
        add$(new GraphQLResponseField("propertyName").alias(alias));
        return this;
    }

    public PartialObjectPropertyResponseProjection propertyValue() {
        return propertyValue((String) null);
    }

    public PartialObjectPropertyResponseProjection propertyValue(String alias) {
        add$(new GraphQLResponseField("propertyValue").alias(alias));
        return this;
    }

    public PartialObjectPropertyResponseProjection typename() {
        return typename(null);
    }

    public PartialObjectPropertyResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public PartialObjectPropertyResponseProjection deepCopy$() {
        // The copy is built through the superclass copy constructor with the fields selected so
        // far.
        return new PartialObjectPropertyResponseProjection(this);
    }
}
