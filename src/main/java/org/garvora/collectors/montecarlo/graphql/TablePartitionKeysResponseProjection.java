/*
 * Builds the response selection for a TablePartitionKeys object; only __typename is selectable,
 * added through the inherited add$ by methods that return this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TablePartitionKeysResponseProjection extends GraphQLResponseProjection {
    public TablePartitionKeysResponseProjection() {
    }

    public TablePartitionKeysResponseProjection(TablePartitionKeysResponseProjection projection) {
        super(projection);
    }

    public TablePartitionKeysResponseProjection all$() {
        return all$(3);
    }

    public TablePartitionKeysResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * Uses a null alias, so the value comes back under the key __typename.
     */
    public TablePartitionKeysResponseProjection typename() {
        return typename(null);
    }

    public TablePartitionKeysResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TablePartitionKeysResponseProjection deepCopy$() {
        return new TablePartitionKeysResponseProjection(this);
    }
}
