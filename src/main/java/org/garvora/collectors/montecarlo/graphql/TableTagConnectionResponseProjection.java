package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Builds the selection for a table tag connection; __typename, which names the object's concrete
 * type, is the one field offered, and each method mutates and returns this projection.
 */
public class TableTagConnectionResponseProjection extends GraphQLResponseProjection {
    public TableTagConnectionResponseProjection() {
    }

    public TableTagConnectionResponseProjection(TableTagConnectionResponseProjection projection) {
        super(projection);
    }

    public TableTagConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * With only __typename declared, a full selection adds just that field.
     */
    public TableTagConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableTagConnectionResponseProjection typename() {
        return typename(null);
    }

    public TableTagConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableTagConnectionResponseProjection deepCopy$() {
        return new TableTagConnectionResponseProjection(this);
    }
}
