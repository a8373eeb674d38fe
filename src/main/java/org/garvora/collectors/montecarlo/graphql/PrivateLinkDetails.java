/*
 * Serializable holder for a single AwsPrivateLinkDetails, built through the no-arg constructor
 * plus setter, the all-args constructor, or a Builder that calls that constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

import lombok.NonNull;

@SuppressWarnings("all")
public class PrivateLinkDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The field starts null after the no-arg constructor until setAws or the Builder supplies a
     * value.
     */
    @NonNull
    private AwsPrivateLinkDetails aws;

    public PrivateLinkDetails() {
    }

    public PrivateLinkDetails(AwsPrivateLinkDetails aws) {
        this.aws = aws;
    }

    public AwsPrivateLinkDetails getAws() {
        return aws;
    }

    public void setAws(AwsPrivateLinkDetails aws) {
        this.aws = aws;
    }

    @Override
    public String toString() {
        // A null aws is left out, so a default-built object prints as "{  }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        if (this.aws != null) {
            joiner.add("aws: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.aws));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AwsPrivateLinkDetails aws;

        public Builder setAws(AwsPrivateLinkDetails aws) {
            this.aws = aws;
            return this;
        }

        public PrivateLinkDetails build() {
            return new PrivateLinkDetails(aws);
        }
    }
}
