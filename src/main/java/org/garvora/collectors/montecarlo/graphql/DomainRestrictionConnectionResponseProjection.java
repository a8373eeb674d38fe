package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomainRestrictionConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DomainRestrictionConnectionResponseProjection() {
    }

    public DomainRestrictionConnectionResponseProjection(DomainRestrictionConnectionResponseProjection projection) {
        super(projection);
    }

    public DomainRestrictionConnectionResponseProjection(List<DomainRestrictionConnectionResponseProjection> projections) {
        super(projections);
    }

    public DomainRestrictionConnectionResponseProjection all$() {
        return all$(3);
    }

    public DomainRestrictionConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DomainRestrictionConnectionResponseProjection typename() {
        return typename(null);
    }

    public DomainRestrictionConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DomainRestrictionConnectionResponseProjection deepCopy$() {
        return new DomainRestrictionConnectionResponseProjection(this);
    }
}
