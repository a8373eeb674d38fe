/*
 * Selection builder for daily incident counts on notifications, offering only __typename. Each
 * call adds to the base class's field list and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class NotificationIncidentDailyCountResponseProjection extends GraphQLResponseProjection {
    public NotificationIncidentDailyCountResponseProjection() {
    }

    public NotificationIncidentDailyCountResponseProjection(NotificationIncidentDailyCountResponseProjection projection) {
        super(projection);
    }

    public NotificationIncidentDailyCountResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth makes no difference because no field here has a sub-projection, so the result is
     * __typename only.
     */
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

    /**
     * The copy constructor carries this projection's selection into the new instance.
     */
    @Override
    public NotificationIncidentDailyCountResponseProjection deepCopy$() {
        return new NotificationIncidentDailyCountResponseProjection(this);
    }
}
