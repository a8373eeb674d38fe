/*
 * Builds the field selection for the createDatadogIncidentForAlert result. Callers add
 * datadogIncident, with a nested DatadogIncidentResponseProjection, and __typename one at a time,
 * or call all$ to add both at once. Each adder returns this, so calls chain, and deepCopy$ returns
 * a new instance built through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CreateDatadogIncidentForAlert}
 */
public class CreateDatadogIncidentForAlertResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, for this instance only, how many times all$ has expanded datadogIncident, under a
     * fixed path key. Repeated all$ calls therefore nest less deeply each time.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateDatadogIncidentForAlertResponseProjection() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param projection Parent projection object
     */
    public CreateDatadogIncidentForAlertResponseProjection(CreateDatadogIncidentForAlertResponseProjection projection) {
        super(projection);
    }

    public CreateDatadogIncidentForAlertResponseProjection(List<CreateDatadogIncidentForAlertResponseProjection> projections) {
        super(projections);
    }

    public CreateDatadogIncidentForAlertResponseProjection all$() {
        // The depth limit is 3 unless the caller gives one.
        return all$(3);
    }

    public CreateDatadogIncidentForAlertResponseProjection all$(int maxDepth) {
        // Example: on a fresh instance the count is 0 and 0 <= 3, so the count becomes 1 and the
        // nested projection gets all$(3 - 1) = all$(2). A negative maxDepth fails the check, so
        // datadogIncident is not added.
        if (projectionDepthOnFields.getOrDefault("CreateDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", projectionDepthOnFields.getOrDefault("CreateDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0) + 1);
            this.datadogIncident(new DatadogIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0)));
        }

        // __typename is added whatever the depth check decided.
        typename();
        return this;
    }

    public CreateDatadogIncidentForAlertResponseProjection datadogIncident(DatadogIncidentResponseProjection subProjection) {
        // Passes a null alias.
        return datadogIncident(null, subProjection);
    }

    public CreateDatadogIncidentForAlertResponseProjection datadogIncident(String alias, DatadogIncidentResponseProjection subProjection) {
        // The subprojection decides which fields of the incident are requested.
        add$(new GraphQLResponseField("datadogIncident").alias(alias).projection(subProjection));
        return this;
    }

    public CreateDatadogIncidentForAlertResponseProjection typename() {
        return typename(null);
    }

    public CreateDatadogIncidentForAlertResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateDatadogIncidentForAlertResponseProjection deepCopy$() {
        // The copy constructor does not carry the depth counts, so the copy starts with an empty
        // map.
        return new CreateDatadogIncidentForAlertResponseProjection(this);
    }
}
