package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response object projection for {@link UpdateDailyUsageAlertConfig}.
 */
@SuppressWarnings("unused")
public class UpdateDailyUsageAlertConfigResponseProjection extends GraphQLResponseProjection {
    /**
     * Unused by all$, since this type has only scalar fields.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateDailyUsageAlertConfigResponseProjection() {

    }

    public UpdateDailyUsageAlertConfigResponseProjection(UpdateDailyUsageAlertConfigResponseProjection projection) {
        super(projection);
    }

    public UpdateDailyUsageAlertConfigResponseProjection(List<UpdateDailyUsageAlertConfigResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all the fields in this object.
     * It is equivalent to: all$(3)
     */
    public UpdateDailyUsageAlertConfigResponseProjection all$() { return all$(3); }

    /**
     * Include all the fields in this object (even nested ones).
     *
     * @param maxDepth max depth to which to run in nested fields
     */
    public UpdateDailyUsageAlertConfigResponseProjection all$(int maxDepth) {
        // maxDepth is ignored because neither field has a nested selection.
        success();
        typename();
        return this;
    }

    public UpdateDailyUsageAlertConfigResponseProjection success() { return success(null); }

    /**
     * A null alias requests the field under its own name.
     */
    public UpdateDailyUsageAlertConfigResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public UpdateDailyUsageAlertConfigResponseProjection typename() { return typename(null); }

    public UpdateDailyUsageAlertConfigResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateDailyUsageAlertConfigResponseProjection deepCopy$() {
        // Copies go through the copy constructor, which passes field selections to the superclass.
        return new UpdateDailyUsageAlertConfigResponseProjection(this);
    }
}
