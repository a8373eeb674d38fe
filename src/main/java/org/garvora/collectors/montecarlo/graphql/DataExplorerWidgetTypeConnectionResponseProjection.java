/*
 * Selects response fields for this widget connection type, and the only field it offers is
 * __typename. The no-argument all$ passes depth 3 to all$(int), which adds that field through
 * typename(). Every call returns the receiver, so selections can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataExplorerWidgetTypeConnectionResponseProjection extends GraphQLResponseProjection {
    public DataExplorerWidgetTypeConnectionResponseProjection() {
    }

    public DataExplorerWidgetTypeConnectionResponseProjection(DataExplorerWidgetTypeConnectionResponseProjection projection) {
        super(projection);
    }

    public DataExplorerWidgetTypeConnectionResponseProjection all$() {
        return all$(3);
    }

    public DataExplorerWidgetTypeConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataExplorerWidgetTypeConnectionResponseProjection typename() {
        return typename(null);
    }

    public DataExplorerWidgetTypeConnectionResponseProjection typename(String alias) {
        // typename() calls this with a null alias, while a non-null alias renames the field in the
        // response. For example, typename("t") requests __typename aliased as t.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataExplorerWidgetTypeConnectionResponseProjection deepCopy$() {
        return new DataExplorerWidgetTypeConnectionResponseProjection(this);
    }
}
