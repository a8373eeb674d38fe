/*
 * Describes what a query fetches from a partition-keys connection; the single selectable field is
 * __typename, the meta-field giving the object's concrete type, and each method returns this
 * projection for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TablePartitionKeysConnectionResponseProjection extends GraphQLResponseProjection {
    public TablePartitionKeysConnectionResponseProjection() {
    }

    public TablePartitionKeysConnectionResponseProjection(TablePartitionKeysConnectionResponseProjection projection) {
        super(projection);
    }

    public TablePartitionKeysConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the one field this type exposes, __typename, and returns this so more calls can follow.
     */
    public TablePartitionKeysConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TablePartitionKeysConnectionResponseProjection typename() {
        return typename(null);
    }

    public TablePartitionKeysConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TablePartitionKeysConnectionResponseProjection deepCopy$() {
        return new TablePartitionKeysConnectionResponseProjection(this);
    }
}
