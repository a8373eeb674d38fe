/*
 * Builds the selection for a response type whose only selectable field is __typename. Selectors
 * return this so calls chain, and deepCopy$ goes through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class VariableDefinitionResponseProjection extends GraphQLResponseProjection {
    public VariableDefinitionResponseProjection() {
    }

    public VariableDefinitionResponseProjection(VariableDefinitionResponseProjection projection) {
        super(projection);
    }

    /**
     * Defaults the depth limit to 3.
     */
    public VariableDefinitionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The whole selection at any depth is __typename, since no nested fields exist.
     */
    public VariableDefinitionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * A null alias selects __typename under its own name.
     */
    public VariableDefinitionResponseProjection typename() {
        return typename(null);
    }

    public VariableDefinitionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy comes from passing this to the superclass copy constructor.
     */
    @Override
    public VariableDefinitionResponseProjection deepCopy$() {
        return new VariableDefinitionResponseProjection(this);
    }
}
