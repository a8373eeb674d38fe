/*
 * Declares the members every field node shares and lets Jackson pick the concrete class from the
 * __typename property of each JSON object. A list typed as Field can therefore hold mixed
 * subtypes, each chosen per item while the response is read.
 */
package org.garvora.collectors.tableau.graphql;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Field interface; the concrete type is read from __typename.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "__typename")
@JsonSubTypes({
        // Each name must equal the __typename string the server sends for that type; a node whose
        // __typename is not listed here has no class to map to.
        @JsonSubTypes.Type(value = ColumnField.class, name = "ColumnField"),
        @JsonSubTypes.Type(value = CalculatedField.class, name = "CalculatedField"),
        @JsonSubTypes.Type(value = BinField.class, name = "BinField"),
        @JsonSubTypes.Type(value = GroupField.class, name = "GroupField"),
        @JsonSubTypes.Type(value = DatasourceField.class, name = "DatasourceField"),
        @JsonSubTypes.Type(value = HierarchyField.class, name = "HierarchyField"),
        @JsonSubTypes.Type(value = SetField.class, name = "SetField"),
        @JsonSubTypes.Type(value = CombinedField.class, name = "CombinedField")
})
public interface Field {

    String getId();

    String getName();

    String getDescription();

    // Boxed Boolean, so an absent isHidden stays null rather than turning into false.
    Boolean getIsHidden();
}
