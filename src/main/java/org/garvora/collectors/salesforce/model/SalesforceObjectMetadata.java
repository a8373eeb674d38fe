/*
 * Binds the describe answer for one object: its label and flags and, for each field, its type,
 * constraints, formula, picklist values and referenced objects. The fields and referenced object
 * names default to empty lists. picklistValues has no default and stays null when absent.
 */
package org.garvora.collectors.salesforce.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of sobjects/{name}/describe: the object's label, flags and fields.
 */
@Getter
@Setter
public class SalesforceObjectMetadata {
    private String label;
    private boolean mergeable;
    private boolean queryable;
    private List<SalesforceFieldMetadata> fields = List.of();

    @Getter
    @Setter
    public static class SalesforceFieldMetadata {
        private String name;
        private String label;
        private String type;
        private Integer length;
        /**
         * Declared as Object so that a JSON default value of any type binds.
         */
        private Object defaultValue;
        private boolean calculated;
        private String calculatedFormula;
        private boolean nillable;
        private boolean unique;
        private boolean caseSensitive;
        private boolean sortable;
        private boolean custom;
        private List<PicklistValue> picklistValues;
        /**
         * The objects a reference field points at.
         */
        @JsonProperty("referenceTo")
        private List<String> referencedObjectNames = List.of();
    }

    @Getter
    @Setter
    public static class PicklistValue {
        private boolean active;
        private String value;
        private String label;
    }
}
