/*
 * Maps the GraphQL field role onto a model enum with matching names.
 */
package org.garvora.collectors.tableau.model;

public enum FieldRole {

    DIMENSION,
    MEASURE,
    UNKNOWN;

    /**
     * A null input, or a value with no case, returns null.
     */
    public static FieldRole forGraphqlValue(org.garvora.collectors.tableau.graphql.FieldRole graphqlValue) {
        FieldRole ret = null;
        if (graphqlValue != null) {
            switch (graphqlValue) {
                case MEASURE -> ret = MEASURE;
                case DIMENSION -> ret = DIMENSION;
                case UNKNOWN -> ret = UNKNOWN;
            }
        }
        return ret;
    }

}
