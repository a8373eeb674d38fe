/*
 * Lists the data types a field can report; each constant's toString returns its GraphQL enum name,
 * so printing a constant into a request gives the server's spelling.
 */
package org.garvora.collectors.tableau.graphql;

public enum FieldDataType {
    INTEGER("INTEGER"),
    REAL("REAL"),
    STRING("STRING"),
    DATETIME("DATETIME"),
    DATE("DATE"),
    TUPLE("TUPLE"),
    SPATIAL("SPATIAL"),
    BOOLEAN("BOOLEAN"),
    TABLE("TABLE"),
    UNKNOWN("UNKNOWN");

    private final String graphqlName;

    FieldDataType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        return this.graphqlName;
    }
}
