/*
 * The two warehouse relation kinds, each carrying its GraphQL name, which toString returns instead
 * of the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum WarehouseRelationType {

    CONSUMER("CONSUMER")
    ,
    PRODUCER("PRODUCER")
    ;

    private final String graphqlName;

    WarehouseRelationType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
