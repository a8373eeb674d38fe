/*
 * Builds the response selection for a project connection whose only selectable field is
 * __typename, the GraphQL meta-field that returns the object's concrete type name; methods add to
 * this instance and return it for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ProjectConnectionResponseProjection extends GraphQLResponseProjection {
    public ProjectConnectionResponseProjection() {
    }

    public ProjectConnectionResponseProjection(ProjectConnectionResponseProjection projection) {
        super(projection);
    }

    public ProjectConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selecting everything here means selecting just __typename, so the resulting selection set
     * holds that one field.
     */
    public ProjectConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ProjectConnectionResponseProjection typename() {
        return typename(null);
    }

    public ProjectConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ProjectConnectionResponseProjection deepCopy$() {
        return new ProjectConnectionResponseProjection(this);
    }
}
