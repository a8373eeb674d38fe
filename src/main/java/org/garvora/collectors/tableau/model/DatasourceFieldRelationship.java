/*
 * Links a datasource to one of its fields by their Metadata API ids, built from the two GraphQL
 * DTOs.
 */
package org.garvora.collectors.tableau.model;

import lombok.Data;

/**
 * A field of a datasource, by their Metadata API ids.
 */
@Data
public class DatasourceFieldRelationship {

    private String datasourceId;

    private String fieldId;

    public static DatasourceFieldRelationship from(org.garvora.collectors.tableau.graphql.Datasource datasource,
            org.garvora.collectors.tableau.graphql.Field field) {
        // Both arguments must be non-null, and only their ids are kept.
        DatasourceFieldRelationship ret = new DatasourceFieldRelationship();
        ret.setDatasourceId(datasource.getId());
        ret.setFieldId(field.getId());
        return ret;
    }
}
