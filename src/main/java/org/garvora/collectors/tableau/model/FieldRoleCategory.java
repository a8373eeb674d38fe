/*
 * Model copy of the GraphQL field category enum, converted constant by constant of the same name.
 */
package org.garvora.collectors.tableau.model;

public enum FieldRoleCategory {

    NOMINAL,
    ORDINAL,
    QUANTITATIVE,
    UNKNOWN;

    /**
     * Same-name mapping. A null input gives null.
     */
    public static FieldRoleCategory forGraphqlValue(org.garvora.collectors.tableau.graphql.FieldRoleCategory graphqlValue) {
        // It starts null, so a null input returns null. A GraphQL constant with no case below also
        // leaves it null.
        FieldRoleCategory ret = null;
        if (graphqlValue != null) {
            switch (graphqlValue) {
                case NOMINAL -> ret = NOMINAL;
                case ORDINAL -> ret = ORDINAL;
                case QUANTITATIVE -> ret = QUANTITATIVE;
                case UNKNOWN -> ret = UNKNOWN;
            }
        }
        return ret;
    }

}
