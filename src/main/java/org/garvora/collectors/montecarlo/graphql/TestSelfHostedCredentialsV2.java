/*
 * Holds the result of the testSelfHostedCredentialsV2 mutation, which is a key string plus a
 * nested TestCredentialsV2Response. It can be filled through the setters, through the two-argument
 * constructor, or through Builder, whose build passes both of its fields straight to that
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

@SuppressWarnings("unused")
public class TestSelfHostedCredentialsV2 implements Serializable {
    /**
     * The version is fixed at 1, so Java serialization does not compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String key;
    private TestCredentialsV2Response validationResult;

    public TestSelfHostedCredentialsV2() {
    }

    public TestSelfHostedCredentialsV2(String key, TestCredentialsV2Response validationResult) {
        this.key = key;
        this.validationResult = validationResult;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public TestCredentialsV2Response getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(TestCredentialsV2Response validationResult) {
        this.validationResult = validationResult;
    }

    @Override
    public String toString() {
        // A null field is left out entirely. With neither field set the result is just the prefix
        // and suffix, "{  }". With only key set it is "{ key: " followed by the getEntry rendering
        // of the key and " }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (key != null) { sj.add("key: " + GraphQLRequestSerializer.getEntry(key)); }
        if (validationResult != null) { sj.add("validationResult: " + GraphQLRequestSerializer.getEntry(validationResult)); }
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields start as null. Each build call makes a new object from the values held at
     * that moment, so one Builder can produce several independent results.
     */
    public static class Builder {
        private String key;
        private TestCredentialsV2Response validationResult;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValidationResult(TestCredentialsV2Response validationResult) {
            this.validationResult = validationResult;
            return this;
        }

        public TestSelfHostedCredentialsV2 build() {
            return new TestSelfHostedCredentialsV2(key, validationResult);
        }
    }

}
