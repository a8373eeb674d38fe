/*
 * Builds the field selection for a dataset connection result, where __typename is the only field
 * it can select. Methods change and return the same instance to allow chaining, and deepCopy$
 * returns a new instance made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DatasetConnectionResponseProjection extends GraphQLResponseProjection {
    public DatasetConnectionResponseProjection() {
    }

    public DatasetConnectionResponseProjection(DatasetConnectionResponseProjection projection) {
        super(projection);
    }

    public DatasetConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * all$() reaches this method with 3, but the value is ignored because the single field has no
     * children.
     */
    public DatasetConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DatasetConnectionResponseProjection typename() {
        return typename(null);
    }

    public DatasetConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatasetConnectionResponseProjection deepCopy$() {
        return new DatasetConnectionResponseProjection(this);
    }
}
