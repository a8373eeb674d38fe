/*
 * Carries the result of the createOrUpdateCollibraIntegration mutation: a single
 * CollibraIntegration value, set by constructor, setter or the nested Builder. The class is
 * serializable with a fixed version id.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Mutation response
 */
@SuppressWarnings("unused")
public class CreateOrUpdateCollibraIntegration implements Serializable {

    private static final long serialVersionUID = 1L;

    private CollibraIntegration collibraIntegration;

    public CreateOrUpdateCollibraIntegration() {
    }

    public CreateOrUpdateCollibraIntegration(CollibraIntegration collibraIntegration) {
        this.collibraIntegration = collibraIntegration;
    }

    public CollibraIntegration getCollibraIntegration() {
        return collibraIntegration;
    }

    public void setCollibraIntegration(CollibraIntegration collibraIntegration) {
        this.collibraIntegration = collibraIntegration;
    }

    @Override
    public String toString() {
        // Only non-null fields are added, so with no integration the text is just the empty braces
        // "{  }". Otherwise the value is formatted by the library serializer's getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (collibraIntegration != null) {
            joiner.add("collibraIntegration: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(collibraIntegration));
        }
        return joiner.toString();
    }

    //Builder

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private CollibraIntegration collibraIntegration;

        public Builder setCollibraIntegration(CollibraIntegration collibraIntegration) {
            this.collibraIntegration = collibraIntegration;
            return this;
        }

        public CreateOrUpdateCollibraIntegration build() {
            return new CreateOrUpdateCollibraIntegration(collibraIntegration);
        }
    }

}
