/*
 * Carries a compact schedule description as a mutable, serializable value: three identifiers, an
 * internal job type, a limits string and an interval. It is filled through setters, the
 * all-arguments constructor or the nested Builder, whose build call hands its six values to that
 * constructor in order. toString renders a GraphQL-style { name: value } list through
 * GraphQLRequestSerializer.getEntry and skips null reference fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class DataCollectorScheduleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String uuid;

    @NonNull
    private String resourceId;

    @NonNull
    private String connectionId;

    @NonNull
    private InternalJobType internalJobType;

    private String limits;

    /**
     * A primitive int, unlike the Integer in DataCollectorSchedule: it cannot be null and defaults
     * to 0, and toString always prints it, so an explicit 0 looks the same as a value that was
     * never set.
     */
    private int intervalInSeconds;

    public DataCollectorScheduleInfo() {
    }

    /**
     * The parameter order is uuid, resourceId, connectionId, internalJobType, limits,
     * intervalInSeconds, and build relies on it. The three leading Strings can be swapped without
     * any compile error.
     */
    public DataCollectorScheduleInfo(String uuid,
                                     String resourceId,
                                     String connectionId,
                                     InternalJobType internalJobType,
                                     String limits,
                                     int intervalInSeconds) {
        this.uuid = uuid;
        this.resourceId = resourceId;
        this.connectionId = connectionId;
        this.internalJobType = internalJobType;
        this.limits = limits;
        this.intervalInSeconds = intervalInSeconds;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public InternalJobType getInternalJobType() {
        return internalJobType;
    }

    public void setInternalJobType(InternalJobType internalJobType) {
        this.internalJobType = internalJobType;
    }

    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public int getIntervalInSeconds() {
        return intervalInSeconds;
    }

    public void setIntervalInSeconds(int intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
    }

    /**
     * Only intervalInSeconds is added unconditionally, so a default-constructed instance renders
     * as { intervalInSeconds: 0 }.
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (resourceId != null) {
            joiner.add("resourceId: " + GraphQLRequestSerializer.getEntry(resourceId));
        }
        if (connectionId != null) {
            joiner.add("connectionId: " + GraphQLRequestSerializer.getEntry(connectionId));
        }
        if (internalJobType != null) {
            joiner.add("internalJobType: " + GraphQLRequestSerializer.getEntry(internalJobType));
        }
        if (limits != null) {
            joiner.add("limits: " + GraphQLRequestSerializer.getEntry(limits));
        }
        joiner.add("intervalInSeconds: " + GraphQLRequestSerializer.getEntry(intervalInSeconds));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder: each setter stores one value and returns this. Unset fields stay null or 0,
     * and build runs no checks.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static class Builder {

        private String uuid;
        private String resourceId;
        private String connectionId;
        private InternalJobType internalJobType;
        private String limits;
        private int intervalInSeconds;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder setInternalJobType(InternalJobType internalJobType) {
            this.internalJobType = internalJobType;
            return this;
        }

        public Builder setLimits(String limits) {
            this.limits = limits;
            return this;
        }

        public Builder setIntervalInSeconds(int intervalInSeconds) {
            this.intervalInSeconds = intervalInSeconds;
            return this;
        }

        public DataCollectorScheduleInfo build() {
            return new DataCollectorScheduleInfo(uuid, resourceId, connectionId, internalJobType, limits, intervalInSeconds);
        }

    }

}
