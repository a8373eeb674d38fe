package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncidentDailyCountResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentDailyCountResponseProjection() {
    }

    public IncidentDailyCountResponseProjection(IncidentDailyCountResponseProjection projection) {
        super(projection);
    }

    public IncidentDailyCountResponseProjection(List<IncidentDailyCountResponseProjection> projections) {
        super(projections);
    }

    public IncidentDailyCountResponseProjection all$() {
        return all$(3);
    }

    public IncidentDailyCountResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public IncidentDailyCountResponseProjection typename() {
        return typename(null);
    }

    public IncidentDailyCountResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public IncidentDailyCountResponseProjection deepCopy$() {
        return new IncidentDailyCountResponseProjection(this);
    }
}
