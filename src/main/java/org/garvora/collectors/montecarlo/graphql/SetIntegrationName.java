/*
 * Holds the setIntegrationName mutation's result, a single integration update result, with a
 * builder and a toString that renders it in GraphQL-like form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class SetIntegrationName implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private IntegrationUpdateResult integration;

    public SetIntegrationName() {
    }

    public SetIntegrationName(IntegrationUpdateResult integration) {
        this.integration = integration;
    }

    public IntegrationUpdateResult getIntegration() {
        return integration;
    }

    public void setIntegration(IntegrationUpdateResult integration) {
        this.integration = integration;
    }

    @Override
    public String toString() {
        // With integration null nothing is added, so the output is the joiner's prefix and suffix
        // alone, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.integration != null) {
            joiner.add("integration: " + GraphQLRequestSerializer.getEntry(integration));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the value first, and build passes it to the one-argument constructor, so a builder
     * with nothing set yields an object whose integration is null.
     */
    public static class Builder {

        private IntegrationUpdateResult integration;

        public Builder setIntegration(IntegrationUpdateResult integration) {
            this.integration = integration;
            return this;
        }

        public SetIntegrationName build() {
            return new SetIntegrationName(integration);
        }

    }

}
