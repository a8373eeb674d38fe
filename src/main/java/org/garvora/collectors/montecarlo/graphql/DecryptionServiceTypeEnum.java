/*
 * Enum with one constant, KMS, whose toString returns its stored GraphQL name "KMS".
 */
package org.garvora.collectors.montecarlo.graphql;

public enum DecryptionServiceTypeEnum {

    KMS("KMS"),

    ;

    private final String graphqlName;

    DecryptionServiceTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
