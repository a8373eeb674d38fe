/*
 * Maps the GraphQL field data type onto a model enum whose constants carry the same names.
 */
package org.garvora.collectors.tableau.model;

public enum FieldDataType {

    INTEGER,
    REAL,
    STRING,
    DATETIME,
    DATE,
    TUPLE,
    SPATIAL,
    BOOLEAN,
    TABLE,
    UNKNOWN;

    /**
     * Each GraphQL constant maps to the model constant of the same name. A null input returns
     * null, and any value without a case also leaves the result null.
     */
    public static FieldDataType forGraphqlValue(org.garvora.collectors.tableau.graphql.FieldDataType graphqlValue) {
        FieldDataType ret = null;
        if (graphqlValue != null) {
            switch (graphqlValue) {
                case INTEGER -> ret = INTEGER;
                case REAL -> ret = REAL;
                case STRING -> ret = STRING;
                case DATETIME -> ret = DATETIME;
                case DATE -> ret = DATE;
                case TUPLE -> ret = TUPLE;
                case SPATIAL -> ret = SPATIAL;
                case BOOLEAN -> ret = BOOLEAN;
                case TABLE -> ret = TABLE;
                case UNKNOWN -> ret = UNKNOWN;
            }
        }
        return ret;
    }

}
