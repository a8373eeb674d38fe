/*
 * Holds the result of the Opsgenie webhook-secret update as one OpsgenieIntegrationOutput value.
 * The value can be set through the constructor, through the setter, or through the nested Builder.
 * toString renders the value in a brace-wrapped form using the codegen serializer's entry format.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class UpdateOpsgenieIntegrationWebhookSecret implements Serializable {

    private static final long serialVersionUID = 1L;

    private OpsgenieIntegrationOutput opsgenieIntegration;

    public UpdateOpsgenieIntegrationWebhookSecret() {

    }

    public UpdateOpsgenieIntegrationWebhookSecret(OpsgenieIntegrationOutput opsgenieIntegration) {

        this.opsgenieIntegration = opsgenieIntegration;
    }

    public OpsgenieIntegrationOutput getOpsgenieIntegration() {

        return this.opsgenieIntegration;
    }

    public void setOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {

        this.opsgenieIntegration = opsgenieIntegration;
    }

    @Override
    public String toString() {

        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // A null integration is skipped, so an empty object prints as "{  }", which is the prefix
        // and suffix joined with nothing between them.
        if (opsgenieIntegration != null) {
            joiner.add("opsgenieIntegration: " + GraphQLRequestSerializer.getEntry(opsgenieIntegration));
        }
        return joiner.toString();
    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        private OpsgenieIntegrationOutput opsgenieIntegration;

        public Builder setOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {

            this.opsgenieIntegration = opsgenieIntegration;
            return this;
        }

        /**
         * Passes the one collected value to the all-args constructor, so a builder that was never
         * set yields an object with a null integration.
         */
        public UpdateOpsgenieIntegrationWebhookSecret build() {

            return new UpdateOpsgenieIntegrationWebhookSecret(opsgenieIntegration);
        }
    }
}
