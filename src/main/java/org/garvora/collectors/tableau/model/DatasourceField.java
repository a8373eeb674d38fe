/*
 * Model of a datasource field. It reports its own IRI prefix and vocabulary type, keeps the tables
 * upstream of it, and is built from its GraphQL DTO through the shared Field.from conversion.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.jena.rdf.model.Resource;
import org.garvora.TableauKosTerms;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DatasourceField extends Field {

    private List<Table> upstreamTables = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.DatasourceField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauDatasourceField;
    }

    /**
     * The cast relies on Field.from returning a DatasourceField for this DTO. Any other Field
     * subtype makes it throw ClassCastException.
     */
    public static DatasourceField from(org.garvora.collectors.tableau.graphql.DatasourceField dto) {
        return (DatasourceField) Field.from(dto);
    }
}
