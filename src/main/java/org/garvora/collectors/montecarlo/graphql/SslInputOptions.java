/*
 * Carries SSL connection options as a serializable input object: certificate material as strings,
 * a mechanism, and a flag to skip verification. Values arrive through setters, the Lombok
 * all-arguments constructor or the Builder, and toString renders only the fields that are set, in
 * a GraphQL-like form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok generates a no-argument constructor and one that takes all six fields in declaration
 * order.
 */
@NoArgsConstructor
@AllArgsConstructor
public class SslInputOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ca;

    private String caData;

    private String cert;

    private String key;

    private String mechanism;

    /**
     * Boxed, so it may be null, in which case toString leaves it out.
     */
    private Boolean skipVerification;


    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getCaData() {
        return caData;
    }

    public void setCaData(String caData) {
        this.caData = caData;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public Boolean getSkipVerification() {
        return skipVerification;
    }

    public void setSkipVerification(Boolean skipVerification) {
        this.skipVerification = skipVerification;
    }

    @Override
    public String toString() {
        // Each field is added only when it is non-null, in declaration order; with nothing set the
        // result is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.ca != null) {
            joiner.add("ca: " + GraphQLRequestSerializer.getEntry(ca));
        }
        if (this.caData != null) {
            joiner.add("caData: " + GraphQLRequestSerializer.getEntry(caData));
        }
        if (this.cert != null) {
            joiner.add("cert: " + GraphQLRequestSerializer.getEntry(cert));
        }
        if (this.key != null) {
            joiner.add("key: " + GraphQLRequestSerializer.getEntry(key));
        }
        if (this.mechanism != null) {
            joiner.add("mechanism: " + GraphQLRequestSerializer.getEntry(mechanism));
        }
        if (this.skipVerification != null) {
            joiner.add("skipVerification: " + GraphQLRequestSerializer.getEntry(skipVerification));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors the six fields; any that are not set stay null and pass through build unchanged.
     */
    public static class Builder {

        private String ca;

        private String caData;

        private String cert;

        private String key;

        private String mechanism;

        private Boolean skipVerification;

        public Builder setCa(String ca) {
            this.ca = ca;
            return this;
        }

        public Builder setCaData(String caData) {
            this.caData = caData;
            return this;
        }

        public Builder setCert(String cert) {
            this.cert = cert;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setMechanism(String mechanism) {
            this.mechanism = mechanism;
            return this;
        }

        public Builder setSkipVerification(Boolean skipVerification) {
            this.skipVerification = skipVerification;
            return this;
        }

        public SslInputOptions build() {
            // Arguments reach the generated constructor by position, so reordering the class's
            // fields would silently swap the String values passed here.
            return new SslInputOptions(ca, caData, cert, key, mechanism, skipVerification);
        }

    }

}
