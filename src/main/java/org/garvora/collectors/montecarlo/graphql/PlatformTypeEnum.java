/*
 * Fixed set of platform types, each printing through toString() the GraphQL spelling passed to its
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum PlatformTypeEnum {

    
    AWS("AWS"),
    
    AZURE("AZURE"),
    
    GCP("GCP"),
    
    SNOWFLAKE("SNOWFLAKE"),
    
    AWS_GENERIC("AWS_GENERIC");

    private final String graphqlName;

    PlatformTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
