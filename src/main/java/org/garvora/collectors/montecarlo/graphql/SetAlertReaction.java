/*
 * A serializable result object for setting an alert reaction. It holds a single AlertReaction,
 * which can be set through the constructor, the setter or the builder.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class SetAlertReaction implements Serializable {

    private static final long serialVersionUID = 1L;

    private AlertReaction reaction;

    public SetAlertReaction() {
    }

    public SetAlertReaction(AlertReaction reaction) {
        this.reaction = reaction;
    }

    public AlertReaction getReaction() {
        return reaction;
    }

    public void setReaction(AlertReaction reaction) {
        this.reaction = reaction;
    }

    @Override
    public String toString() {
        // Renders as a GraphQL-style literal. When reaction is null it is omitted and the output
        // is "{  }"; otherwise the output holds one reaction entry, formatted by the library's
        // getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.reaction != null) {
            joiner.add("reaction: " + GraphQLRequestSerializer.getEntry(this.reaction));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder whose reaction is never set yields an instance with a null reaction.
     */
    public static class Builder {
        private AlertReaction reaction;

        public Builder setReaction(AlertReaction reaction) {
            this.reaction = reaction;
            return this;
        }

        public SetAlertReaction build() {
            return new SetAlertReaction(reaction);
        }
    }
}
