/*
 * Builds the selection set for the updateLogsIntegration result, that is, which fields the server
 * returns and under which aliases. Each field method appends a field through the inherited add$
 * and returns this for chaining. all$ selects the nested integration output, filled by its own
 * all$ at a reduced depth, plus __typename, and a per-instance counter limits how often the nested
 * field is added.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLogsIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateLogsIntegrationResponseProjection() {
    }

    public UpdateLogsIntegrationResponseProjection(UpdateLogsIntegrationResponseProjection projection) {
        super(projection);
    }

    public UpdateLogsIntegrationResponseProjection(List<UpdateLogsIntegrationResponseProjection> projections) {
        super(projections);
    }

    public UpdateLogsIntegrationResponseProjection all$() {
        // Uses a default depth budget of 3.
        return all$(3);
    }

    public UpdateLogsIntegrationResponseProjection all$(int maxDepth) {
        // The counter starts at 0, so all$(3) passes, sets the counter to 1 and asks the nested
        // projection for all$(2). A second call on the same instance sets 2 and passes 1, and this
        // continues until the counter exceeds maxDepth. A negative maxDepth skips the nested field
        // and selects only __typename.
        if (projectionDepthOnFields.getOrDefault("UpdateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", projectionDepthOnFields.getOrDefault("UpdateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0) + 1);
            logsIntegration(new LogsIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0)));
        }
        typename();
        return this;
    }

    public UpdateLogsIntegrationResponseProjection logsIntegration(LogsIntegrationOutputResponseProjection subProjection) {
        return logsIntegration(null, subProjection);
    }

    public UpdateLogsIntegrationResponseProjection logsIntegration(String alias, LogsIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("logsIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateLogsIntegrationResponseProjection typename() {
        return typename(null);
    }

    public UpdateLogsIntegrationResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that returns the object's concrete type
        // name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateLogsIntegrationResponseProjection deepCopy$() {
        // Copies through the superclass copy constructor; the copy's depth counter starts empty.
        return new UpdateLogsIntegrationResponseProjection(this);
    }
}
