/*
 * Holds the reaction a caller submits for an alert: a reaction type, an optional list of reasons
 * and free-text notes. Instances are filled either through the no-arg constructor and setters, or
 * through the nested Builder, whose build passes its three fields straight to the all-args
 * constructor. toString renders only the non-null fields in a brace-wrapped form, using the
 * GraphQL codegen library's entry formatter, so the object can be printed as an input value. It is
 * Serializable with a fixed serialVersionUID, so the stream version does not depend on a computed
 * hash.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public class AlertReactionInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Reaction type
     */
    @NonNull()
    private org.garvora.collectors.montecarlo.graphql.AlertReactionType type;
    /**
     * Alert reaction reasons
     */
    private java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> reasons;
    /**
     * Any notes explaining the reaction
     */
    private java.lang.String notes;

    public AlertReactionInput() {
    }

    /**
     * Stores the arguments as given; the reasons list is kept by reference, so later changes to
     * the caller's list show through this object.
     */
    public AlertReactionInput(org.garvora.collectors.montecarlo.graphql.AlertReactionType type, java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> reasons, java.lang.String notes) {
        this.type = type;
        this.reasons = reasons;
        this.notes = notes;
    }

    public org.garvora.collectors.montecarlo.graphql.AlertReactionType getType() {
        return this.type;
    }

    public void setType(org.garvora.collectors.montecarlo.graphql.AlertReactionType type) {
        this.type = type;
    }

    public java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> getReasons() {
        return this.reasons;
    }

    public void setReasons(java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> reasons) {
        this.reasons = reasons;
    }

    public java.lang.String getNotes() {
        return this.notes;
    }

    public void setNotes(java.lang.String notes) {
        this.notes = notes;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        // Each present field is joined with ", " between "{ " and " }". With only type set the
        // result is "{ type: ... }", and with nothing set it is "{  }".
        java.util.StringJoiner sj = new java.util.StringJoiner(", ", "{ ", " }");
        if (type != null) {
            sj.add("type: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(type));
        }
        if (reasons != null) {
            sj.add("reasons: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(reasons));
        }
        if (notes != null) {
            sj.add("notes: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(notes));
        }
        return sj.toString();
    }

    public static org.garvora.collectors.montecarlo.graphql.AlertReactionInput.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.AlertReactionInput.Builder();
    }

    /**
     * Collects values fluently; every setter returns the same Builder, and fields left unset reach
     * the built object as null.
     */
    public static class Builder {

        private org.garvora.collectors.montecarlo.graphql.AlertReactionType type;
        private java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> reasons;
        private java.lang.String notes;

        public Builder setType(org.garvora.collectors.montecarlo.graphql.AlertReactionType type) {
            this.type = type;
            return this;
        }

        public Builder setReasons(java.util.List<org.garvora.collectors.montecarlo.graphql.AlertReactionReason> reasons) {
            this.reasons = reasons;
            return this;
        }

        public Builder setNotes(java.lang.String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * Each call creates a new instance, so one Builder can produce several objects that share
         * the same reasons list reference.
         */
        public org.garvora.collectors.montecarlo.graphql.AlertReactionInput build() {
            return new org.garvora.collectors.montecarlo.graphql.AlertReactionInput(type, reasons, notes);
        }
    }
}
