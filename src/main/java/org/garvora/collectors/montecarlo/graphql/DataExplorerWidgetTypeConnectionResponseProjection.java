package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataExplorerWidgetTypeConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataExplorerWidgetTypeConnectionResponseProjection() {
    }

    public DataExplorerWidgetTypeConnectionResponseProjection(DataExplorerWidgetTypeConnectionResponseProjection projection) {
        super(projection);
    }

    public DataExplorerWidgetTypeConnectionResponseProjection(List<DataExplorerWidgetTypeConnectionResponseProjection> projections) {
        super(projections);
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
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataExplorerWidgetTypeConnectionResponseProjection deepCopy$() {
        return new DataExplorerWidgetTypeConnectionResponseProjection(this);
    }
}
