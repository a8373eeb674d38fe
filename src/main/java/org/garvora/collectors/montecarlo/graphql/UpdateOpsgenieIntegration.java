/*
 * Holds the result of the updateOpsgenieIntegration mutation, which is one nested integration
 * output object. It has a getter, a setter, a fluent builder and a GraphQL-style toString. It is a
 * plain mutable holder with no validation, so the field may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class UpdateOpsgenieIntegration implements Serializable {

    private static final long serialVersionUID = 1L;

    private OpsgenieIntegrationOutput opsgenieIntegration;

    public UpdateOpsgenieIntegration() {
    }

    public UpdateOpsgenieIntegration(OpsgenieIntegrationOutput opsgenieIntegration) {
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
        // Only a non-null field is joined. With nothing set the result is "{  }", the prefix and
        // suffix alone, and otherwise it is "{ opsgenieIntegration: ... }" in the library's
        // GraphQL value format.
        StringJoiner sj = new StringJoiner(", ","{ "," }");

        if (opsgenieIntegration != null) {
            sj.add("opsgenieIntegration: " + GraphQLRequestSerializer.getEntry(opsgenieIntegration));
        }

        return sj.toString();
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

        public UpdateOpsgenieIntegration build() {
            return new UpdateOpsgenieIntegration(opsgenieIntegration);
        }
    }
}
