/*
 * A serializable value object pairing a warehouse relation type with a target warehouse UUID. It
 * can be filled through the constructors and setters or through the fluent Builder. Its toString
 * renders only the fields that are set, each value formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class WarehouseRelation implements Serializable {

    private static final long serialVersionUID = 1L;
    private WarehouseRelationType relationType;
    private String targetWarehouseUuid;

    public WarehouseRelation() {
    }

    public WarehouseRelation(WarehouseRelationType relationType, String targetWarehouseUuid) {
        this.relationType = relationType;
        this.targetWarehouseUuid = targetWarehouseUuid;
    }

    public WarehouseRelationType getRelationType() {
        return relationType;
    }

    public void setRelationType(WarehouseRelationType relationType) {
        this.relationType = relationType;
    }

    public String getTargetWarehouseUuid() {
        return targetWarehouseUuid;
    }

    public void setTargetWarehouseUuid(String targetWarehouseUuid) {
        this.targetWarehouseUuid = targetWarehouseUuid;
    }

    @Override
    public String toString() {
        // Fields that are null are skipped and the rest are joined with ", " inside "{ " and " }",
        // so an object with both fields null prints as "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (relationType != null)
            joiner.add("relationType: " + GraphQLRequestSerializer.getEntry(relationType));
        if (targetWarehouseUuid != null)
            joiner.add("targetWarehouseUuid: " + GraphQLRequestSerializer.getEntry(targetWarehouseUuid));
        return joiner.toString();
    }

    /**
     * A builder to create an instance of WarehouseRelation.
     */
    public static class Builder {

        /**
         * Both fields start as null, so calling build without any setter yields a relation whose
         * fields are both null.
         */
        private WarehouseRelationType relationType;
        private String targetWarehouseUuid;

        public Builder setRelationType(WarehouseRelationType relationType) {
            this.relationType = relationType;
            return this;
        }

        public Builder setTargetWarehouseUuid(String targetWarehouseUuid) {
            this.targetWarehouseUuid = targetWarehouseUuid;
            return this;
        }

        /**
         * Build a new instance of WarehouseRelation object.
         * @return The instance of WarehouseRelation built
         */
        public WarehouseRelation build() {
            // Each call creates a fresh instance from the builder's current values, so one builder
            // can produce several objects.
            return new WarehouseRelation(relationType, targetWarehouseUuid);
        }

    }

    /**
     * Get a new builder to create an instance of WarehouseRelation.
     * @return an instance of WarehouseRelation.Builder
     */
    public static Builder builder() {
        return new Builder();
    }

}
