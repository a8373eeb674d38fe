package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlackMessageDetailsConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SlackMessageDetailsConnectionResponseProjection() {
    }

    public SlackMessageDetailsConnectionResponseProjection(SlackMessageDetailsConnectionResponseProjection projection) {
        super(projection);
    }

    public SlackMessageDetailsConnectionResponseProjection(List<SlackMessageDetailsConnectionResponseProjection> projections) {
        super(projections);
    }

    public SlackMessageDetailsConnectionResponseProjection all$() {
        return all$(3);
    }

    public SlackMessageDetailsConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SlackMessageDetailsConnectionResponseProjection typename() {
        return typename(null);
    }

    public SlackMessageDetailsConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SlackMessageDetailsConnectionResponseProjection deepCopy$() {
        return new SlackMessageDetailsConnectionResponseProjection(this);
    }
}
