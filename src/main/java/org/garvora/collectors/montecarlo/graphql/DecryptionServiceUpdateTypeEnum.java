/*
 * Enum with a single KMS constant; toString yields the GraphQL name held in graphqlName, here
 * "KMS".
 */
package org.garvora.collectors.montecarlo.graphql;

public enum DecryptionServiceUpdateTypeEnum {

    KMS("KMS"),

    ;

    private final String graphqlName;

    DecryptionServiceUpdateTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
