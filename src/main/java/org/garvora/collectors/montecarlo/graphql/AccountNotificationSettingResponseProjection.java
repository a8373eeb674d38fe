package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountNotificationSettingResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AccountNotificationSettingResponseProjection() {
    }

    public AccountNotificationSettingResponseProjection(AccountNotificationSettingResponseProjection projection) {
        super(projection);
    }

    public AccountNotificationSettingResponseProjection(List<AccountNotificationSettingResponseProjection> projections) {
        super(projections);
    }

    public AccountNotificationSettingResponseProjection all$() {
        return all$(3);
    }

    public AccountNotificationSettingResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public AccountNotificationSettingResponseProjection typename() {
        return typename(null);
    }

    public AccountNotificationSettingResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AccountNotificationSettingResponseProjection deepCopy$() {
        return new AccountNotificationSettingResponseProjection(this);
    }
}
