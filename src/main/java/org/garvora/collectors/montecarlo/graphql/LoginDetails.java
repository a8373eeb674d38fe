/*
 * Holds the sso details of a login as a serializable value, with a getter, a setter, a
 * one-argument constructor and a Builder that passes its sso to that constructor. The no-arg
 * constructor leaves sso null, and the hand-written constructor and setter assign whatever they
 * are given without checking it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Login details
 */
public class LoginDetails implements Serializable {

    private static final long serialVersionUID = 1L;
    @NonNull
    private SsoDetails sso;

    public LoginDetails() {
    }

    public LoginDetails(SsoDetails sso) {
        this.sso = sso;
    }

    public SsoDetails getSso() {
        return sso;
    }

    public void setSso(SsoDetails sso) {
        this.sso = sso;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // A null sso prints as "{  }". Otherwise sso is formatted through
        // GraphQLRequestSerializer.getEntry.
        if (sso != null) {
            joiner.add("sso: " + GraphQLRequestSerializer.getEntry(sso));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder class for LoginDetails response type
     */
    public static class Builder {

        private SsoDetails sso;

        public Builder setSso(SsoDetails sso) {
            this.sso = sso;
            return this;
        }

        public LoginDetails build() {
            return new LoginDetails(sso);
        }

    }

}
