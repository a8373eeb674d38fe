/*
 * Holds the reaction submitted for an incident: a reaction type marked @NonNull, an optional list
 * of reasons and free-text notes. Objects are built either with setters after the no-arg
 * constructor, or through the nested Builder, which forwards its collected values to the
 * three-argument constructor. toString prints the non-null fields in GraphQL input style using the
 * codegen library's entry formatter. The class is Serializable with a fixed serialVersionUID.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public class IncidentReactionInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Reaction type
     */
    @NonNull()
    private org.garvora.collectors.montecarlo.graphql.IncidentReactionType type;
    /**
     * Incident reaction reasons
     */
    private java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> reasons;
    /**
     * Any notes explaining the reaction
     */
    private java.lang.String notes;

    public IncidentReactionInput() {
    }

    /**
     * Assigns arguments directly; the reasons list is stored by reference, not copied.
     */
    public IncidentReactionInput(org.garvora.collectors.montecarlo.graphql.IncidentReactionType type, java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> reasons, java.lang.String notes) {
        this.type = type;
        this.reasons = reasons;
        this.notes = notes;
    }

    public org.garvora.collectors.montecarlo.graphql.IncidentReactionType getType() {
        return this.type;
    }

    public void setType(org.garvora.collectors.montecarlo.graphql.IncidentReactionType type) {
        this.type = type;
    }

    public java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> getReasons() {
        return this.reasons;
    }

    public void setReasons(java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> reasons) {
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
        // Joins present fields with ", " inside "{ " and " }"; for example, type plus notes gives
        // "{ type: ..., notes: ... }" because a null reasons is skipped.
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

    public static org.garvora.collectors.montecarlo.graphql.IncidentReactionInput.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.IncidentReactionInput.Builder();
    }

    /**
     * Fluent collector whose setters each return this Builder; any value never set stays null in
     * the result.
     */
    public static class Builder {

        private org.garvora.collectors.montecarlo.graphql.IncidentReactionType type;
        private java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> reasons;
        private java.lang.String notes;

        public Builder setType(org.garvora.collectors.montecarlo.graphql.IncidentReactionType type) {
            this.type = type;
            return this;
        }

        public Builder setReasons(java.util.List<org.garvora.collectors.montecarlo.graphql.IncidentReactionReason> reasons) {
            this.reasons = reasons;
            return this;
        }

        public Builder setNotes(java.lang.String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * Produces a fresh instance per call, so reusing one Builder yields separate objects that
         * share any list passed to setReasons.
         */
        public org.garvora.collectors.montecarlo.graphql.IncidentReactionInput build() {
            return new org.garvora.collectors.montecarlo.graphql.IncidentReactionInput(type, reasons, notes);
        }
    }
}
