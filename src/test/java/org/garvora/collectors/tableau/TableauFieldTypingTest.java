/*
 * Parses a Metadata API fields connection with Jackson and turns each node into a Field with
 * Field.from, which picks the subclass from __typename. Children under a node's fieldsConnection
 * are converted the same way, so a calculated field's inputs and a hierarchy's members come back
 * as ColumnField objects. The test also checks that role, dataType and dataCategory strings map to
 * TableauKosTerms constants, and that values the mapping does not know map to null.
 */
package org.garvora.collectors.tableau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.garvora.TableauKosTerms;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.ColumnField;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.HierarchyField;
import org.junit.jupiter.api.Test;

/**
 * Field conversion from Metadata API nodes (chosen by __typename) and the role/category/type mapping.
 */
class TableauFieldTypingTest {

    /**
     * The first node is a calculated field with one nested column field, which in turn lists one
     * upstream column. The second node is a hidden hierarchy field with one child column. The
     * description " " is whitespace only, and the nested role "UNKNOWN" is not one of the mapped
     * roles.
     */
    private static final String NODES = """
            {"nodes": [
              {"__typename": "CalculatedField", "id": "f1", "name": "Profit ratio", "description": " ", "formula": "SUM([Profit])/SUM([Sales])",
               "role": "MEASURE", "dataType": "REAL", "dataCategory": "QUANTITATIVE",
               "fieldsConnection": {"nodes": [{"__typename": "ColumnField", "id": "f2", "name": "Profit", "role": "UNKNOWN", "dataType": "INTEGER",
                 "upstreamColumnsConnection": {"nodes": [{"id": "c1", "name": "profit"}]}}]}},
              {"__typename": "HierarchyField", "id": "f3", "name": "Geo", "isHidden": true,
               "fieldsConnection": {"nodes": [{"__typename": "ColumnField", "id": "f4", "name": "Country", "role": "DIMENSION"}]}}
            ]}""";

    @Test
    void convertsNodesByTypenameAndMapsTyping() throws Exception {
        FieldsConnection connection = new ObjectMapper().readValue(NODES, FieldsConnection.class);
        Field calculated = Field.from(connection.getNodes().get(0));
        CalculatedField calc = assertInstanceOf(CalculatedField.class, calculated);
        assertEquals("SUM([Profit])/SUM([Sales])", calc.getFormula());
        // A description that holds only a space is expected to come back as null, not as blank
        // text.
        assertNull(calc.getDescription());
        assertEquals(TableauKosTerms.TABLEAU_FIELD_ROLE_MEASURE, calc.getRoleResource());
        assertEquals(TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_REAL, calc.getDataTypeResource());
        assertEquals(TableauKosTerms.TABLEAU_FIELD_CATEGORY_QUANTITATIVE, calc.getDataCategoryResource());

        ColumnField column = assertInstanceOf(ColumnField.class, calc.getFields().get(0));
        // Role "UNKNOWN" maps to no resource, and the absent dataCategory also gives null rather
        // than a default.
        assertNull(column.getRoleResource());
        assertNull(column.getDataCategoryResource());
        assertEquals("profit", column.getUpstreamColumns().get(0).getName());

        HierarchyField hierarchy = assertInstanceOf(HierarchyField.class, Field.from(connection.getNodes().get(1)));
        assertEquals(Boolean.TRUE, hierarchy.getIsHidden());
        // The child's DIMENSION role is mapped even though its parent hierarchy node has no role
        // of its own.
        assertEquals(TableauKosTerms.TABLEAU_FIELD_ROLE_DIMENSION, ((ColumnField) hierarchy.getFields().get(0)).getRoleResource());
        // A null node gives null instead of throwing.
        assertNull(Field.from(null));
    }
}
