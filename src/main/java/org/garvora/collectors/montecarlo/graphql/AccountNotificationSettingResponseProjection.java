/*
 * Response projection for AccountNotificationSetting queries: it collects the fields to request,
 * and the only one offered is __typename, added through add$.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class AccountNotificationSettingResponseProjection extends GraphQLResponseProjection {
    public AccountNotificationSettingResponseProjection() {
    }

    public AccountNotificationSettingResponseProjection(AccountNotificationSettingResponseProjection projection) {
        super(projection);
    }

    /**
     * Shortcut that calls all$ with a depth of 3.
     */
    public AccountNotificationSettingResponseProjection all$() {
        return all$(3);
    }

    /**
     * Everything this type exposes is __typename, so only that field is added.
     */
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

    /**
     * A new projection built from this one via the copy constructor.
     */
    @Override
    public AccountNotificationSettingResponseProjection deepCopy$() {
        return new AccountNotificationSettingResponseProjection(this);
    }
}
