/*
 * Response projection for TableauAccount objects whose only selectable field is __typename; calls
 * chain because each returns this same instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TableauAccountResponseProjection extends GraphQLResponseProjection {
    public TableauAccountResponseProjection() {
    }

    public TableauAccountResponseProjection(TableauAccountResponseProjection projection) {
        super(projection);
    }

    public TableauAccountResponseProjection all$() {
        return all$(3);
    }

    public TableauAccountResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableauAccountResponseProjection typename() {
        return typename(null);
    }

    /**
     * Builds the field with the given alias and passes it to the inherited add$; null means no
     * alias.
     */
    public TableauAccountResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableauAccountResponseProjection deepCopy$() {
        return new TableauAccountResponseProjection(this);
    }
}
