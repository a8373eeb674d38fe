/*
 * Enumerates the source kinds of an object property as GraphQL enum values; each constant stores
 * its GraphQL name, identical to its Java name, and toString returns it.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ObjectPropertyModelPropertySourceType {
    DASHBOARD("DASHBOARD"),
    COLLECTION("COLLECTION"),
    TAGS_COLLECTION("TAGS_COLLECTION"),
    LINEAGE_API("LINEAGE_API"),
    DBT("DBT"),
    DATA_PRODUCT("DATA_PRODUCT"),
    DOMAIN("DOMAIN")
    ;

    private final String graphqlName;

    ObjectPropertyModelPropertySourceType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() { return graphqlName; }
}
