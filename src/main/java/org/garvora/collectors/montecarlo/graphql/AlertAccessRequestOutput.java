package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * AlertAccessRequestOutput - Alert Access Request Output
 */
public class AlertAccessRequestOutput implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * As a primitive it defaults to false and is never null.
     */
    private boolean success; // True if operation is succeeded
    private AlertAccessRequest accessRequest;

    public AlertAccessRequestOutput() {
    }

    public AlertAccessRequestOutput(boolean success, AlertAccessRequest accessRequest) {
        this.success = success;
        this.accessRequest = accessRequest;
    }

    /**
     * Returns True if operation is succeeded
     *
     */
    public boolean getSuccess() {
        return success;
    }
    /**
     * Sets whether the operation succeeded
     *
     * @param success {@link Boolean}
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AlertAccessRequest getAccessRequest() {
        return accessRequest;
    }
    public void setAccessRequest(AlertAccessRequest accessRequest) {
        this.accessRequest = accessRequest;
    }

    @Override
    public String toString() {
        // success is always printed because it cannot be null. accessRequest is left out entirely
        // when it is null.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        joiner.add("success: " + GraphQLRequestSerializer.getEntry(success));
        if (accessRequest != null) {
            joiner.add("accessRequest: " + GraphQLRequestSerializer.getEntry(accessRequest));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This is a Builder for {@link AlertAccessRequestOutput}
     */
    public static class Builder {
        /**
         * If setSuccess is never called, build() passes false.
         */
        private boolean success;
        private AlertAccessRequest accessRequest;

        /**
         * Set value for <code>success</code> field
         * @param success True if operation is succeeded
         * @return builder instance
         */
        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * Set value for <code>accessRequest</code> field
         * @return builder instance
         */
        public Builder setAccessRequest(AlertAccessRequest accessRequest) {
            this.accessRequest = accessRequest;
            return this;
        }

        /**
         * Each call creates a new output from the builder's current values, so one builder can
         * produce several instances.
         */
        public AlertAccessRequestOutput build() {
            return new AlertAccessRequestOutput(success, accessRequest);
        }
    }
}
