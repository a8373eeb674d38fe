package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationIncidentDailyCountResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NotificationIncidentDailyCountResponseProjection() {
    }

    public NotificationIncidentDailyCountResponseProjection(NotificationIncidentDailyCountResponseProjection projection) {
        super(projection);
    }

    public NotificationIncidentDailyCountResponseProjection(List<NotificationIncidentDailyCountResponseProjection> projections) {
        super(projections);
    }

    public NotificationIncidentDailyCountResponseProjection all$() {
        return all$(3);
    }

    public NotificationIncidentDailyCountResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public NotificationIncidentDailyCountResponseProjection typename() {
        return typename(null);
    }

    public NotificationIncidentDailyCountResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NotificationIncidentDailyCountResponseProjection deepCopy$() {
        return new NotificationIncidentDailyCountResponseProjection(this);
    }
}
