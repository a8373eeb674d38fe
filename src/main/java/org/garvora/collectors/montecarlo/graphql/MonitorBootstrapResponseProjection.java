/*
 * Selection builder for monitor bootstrap data, where __typename is the only field. Each method
 * appends through the base class and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class MonitorBootstrapResponseProjection extends GraphQLResponseProjection {
    public MonitorBootstrapResponseProjection() {
    }

    public MonitorBootstrapResponseProjection(MonitorBootstrapResponseProjection projection) {
        super(projection);
    }

    public MonitorBootstrapResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is never read; all$ always yields just __typename.
     */
    public MonitorBootstrapResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public MonitorBootstrapResponseProjection typename() {
        return typename(null);
    }

    public MonitorBootstrapResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy constructor passes this selection to the base class to make the copy.
     */
    @Override
    public MonitorBootstrapResponseProjection deepCopy$() {
        return new MonitorBootstrapResponseProjection(this);
    }
}
