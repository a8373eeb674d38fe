/*
 * Abstract base for fields with a data category, data type and role. Each getter turns the enum
 * value into the matching vocabulary resource through an exhaustive switch.
 */
package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.TableauKosTerms;

/**
 * A field with a data category, data type and role. Each maps to the vocabulary individual of the
 * same name; a null value, or a role with no individual (UNKNOWN), gives null.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public abstract class TableauTypedField extends Field {

    /**
     * Typed as FieldRoleCategory, because the category enum shares that model type.
     */
    private FieldRoleCategory dataCategory;

    private FieldDataType dataType;

    private FieldRole role;

    /**
     * Returns null when no role is set or the role is UNKNOWN, so callers must skip a null result.
     */
    public Resource getRoleResource() {
        if (role == null) {
            return null;
        }
        // A switch expression over an enum with no default must list every constant, so adding one
        // to FieldRole fails to compile until it is mapped here.
        return switch (role) {
            case DIMENSION -> TableauKosTerms.TABLEAU_FIELD_ROLE_DIMENSION;
            case MEASURE -> TableauKosTerms.TABLEAU_FIELD_ROLE_MEASURE;
            case UNKNOWN -> null;
        };
    }

    public Resource getDataCategoryResource() {
        if (dataCategory == null) {
            return null;
        }
        // Unlike role, UNKNOWN has its own category individual, so only a missing category gives
        // null.
        return switch (dataCategory) {
            case NOMINAL -> TableauKosTerms.TABLEAU_FIELD_CATEGORY_NOMINAL;
            case ORDINAL -> TableauKosTerms.TABLEAU_FIELD_CATEGORY_ORDINAL;
            case QUANTITATIVE -> TableauKosTerms.TABLEAU_FIELD_CATEGORY_QUANTITATIVE;
            case UNKNOWN -> TableauKosTerms.TABLEAU_FIELD_CATEGORY_UNKNOWN;
        };
    }

    public Resource getDataTypeResource() {
        if (dataType == null) {
            return null;
        }
        // Every data type, UNKNOWN included, has its own individual. A new FieldDataType constant
        // must be added here before the code compiles.
        return switch (dataType) {
            case INTEGER -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_INTEGER;
            case REAL -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_REAL;
            case STRING -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_STRING;
            case DATETIME -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_DATETIME;
            case DATE -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_DATE;
            case TUPLE -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_TUPLE;
            case SPATIAL -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_SPATIAL;
            case BOOLEAN -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_BOOLEAN;
            case TABLE -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_TABLE;
            case UNKNOWN -> TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_UNKNOWN;
        };
    }
}
