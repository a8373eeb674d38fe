/*
 * Lists the facet kinds, each holding the exact string that toString returns, so a constant is
 * rendered by that spelling wherever it becomes text.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum FacetType {

    DATASETS("DATASETS"),
    TAGS("TAGS"),
    TAG_NAMES("TAG_NAMES"),
    TAG_VALUES("TAG_VALUES"),
    DATA_PRODUCTS("DATA_PRODUCTS"),
    RESOURCE_TYPES("RESOURCE_TYPES"),
    WAREHOUSE_TYPES("WAREHOUSE_TYPES"),
    ETL_TYPES("ETL_TYPES"),
    BI_TYPES("BI_TYPES");

    private final String graphqlName;

    FacetType(String value) {
        graphqlName = value;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
