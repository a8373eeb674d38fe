/*
 * Builds a field selection for a relink result. restored() and typename() each append one field to
 * the inherited projection and return this instance for chaining, and all$ appends both fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Projection for {@link RelinkOpsgenieIncident}
 * that additionally provides pre-defined groups of fields, for easy of use.
 */
public class RelinkOpsgenieIncidentResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public RelinkOpsgenieIncidentResponseProjection() {
    }

    public RelinkOpsgenieIncidentResponseProjection(RelinkOpsgenieIncidentResponseProjection projection) {
        super(projection);
    }

    public RelinkOpsgenieIncidentResponseProjection(List<RelinkOpsgenieIncidentResponseProjection> fragments) {
        super(fragments);
    }

    public RelinkOpsgenieIncidentResponseProjection all$() {
        return all$(3);
    }

    /**
     * The object has only plain fields, so maxDepth does not change what is selected: all$() and
     * all$(5) add the same two fields.
     */
    public RelinkOpsgenieIncidentResponseProjection all$(int maxDepth) {
        restored();
        typename();
        return this;
    }

    public RelinkOpsgenieIncidentResponseProjection restored() {
        return restored(null);
    }

    public RelinkOpsgenieIncidentResponseProjection restored(String alias) {
        add$(new GraphQLResponseField("restored")
                .alias(alias));
        return this;
    }

    public RelinkOpsgenieIncidentResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the standard GraphQL field that returns the concrete type name of the object.
     */
    public RelinkOpsgenieIncidentResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    /**
     * Returns a new projection made by the copy constructor, which hands this one to the base
     * class, and keeps the return type narrow so chaining still works.
     */
    @Override
    public RelinkOpsgenieIncidentResponseProjection deepCopy$() {
        return new RelinkOpsgenieIncidentResponseProjection(this);
    }

}
