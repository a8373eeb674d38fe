/*
 * Holds the result object of the createOpsgenieIntegration mutation: one
 * OpsgenieIntegrationOutput, filled through the constructor, the setter or the nested Builder, and
 * read back with the getter. The Builder keeps its own field until build() passes it to the
 * one-argument constructor. toString renders only the fields that are set, through
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class CreateOpsgenieIntegration implements Serializable {

    private static final long serialVersionUID = 1L;

    private OpsgenieIntegrationOutput opsgenieIntegration;

    public CreateOpsgenieIntegration() {
    }

    public CreateOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {
        this.opsgenieIntegration = opsgenieIntegration;
    }

    public OpsgenieIntegrationOutput getOpsgenieIntegration() {
        return opsgenieIntegration;
    }

    public void setOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {
        this.opsgenieIntegration = opsgenieIntegration;
    }
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // A null field is left out, so an empty result prints as "{  }", the joiner's prefix and
        // suffix with nothing between them.
        if (this.opsgenieIntegration != null) {
            joiner.add("opsgenieIntegration: " + GraphQLRequestSerializer.getEntry(opsgenieIntegration));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private OpsgenieIntegrationOutput opsgenieIntegration;

        public Builder() {
        }

        public Builder setOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {
            this.opsgenieIntegration = opsgenieIntegration;
            return this;
        }

        public CreateOpsgenieIntegration build() {
            return new CreateOpsgenieIntegration(opsgenieIntegration);
        }
    }
}
