/*
 * Binds one FieldDefinition row and its EntityDefinition, with JsonProperty mapping the
 * capitalized column names. invert regroups a flat list of rows by the qualified API name of their
 * object, so fields can be looked up per object.
 */
package org.garvora.collectors.salesforce.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

/**
 * A FieldDefinition row of the Tooling query, with the columns of its object (EntityDefinition).
 */
@Getter
@Setter
public class SalesforceFieldQueryMetadata {
    @JsonProperty("QualifiedApiName")
    private String qualifiedApiName;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("ComplianceGroup")
    private String complianceGroup;
    @JsonProperty("SecurityClassification")
    private String securityClassification;
    @JsonProperty("EntityDefinition")
    private EntityDefinition object;

    @Getter
    @Setter
    public static class EntityDefinition {
        @JsonProperty("QualifiedApiName")
        private String qualifiedApiName;
        @JsonProperty("Description")
        private String description;
    }

    /**
     * Groups the rows by the name of their object.
     */
    public static Map<String, List<SalesforceFieldQueryMetadata>> invert(List<SalesforceFieldQueryMetadata> rows) {
        // groupingBy keeps row order within each list: rows for Account.Name, Contact.Email and
        // Account.Phone give Account with two rows and Contact with one. A row without an
        // EntityDefinition, or one with a null object name, throws NullPointerException.
        return rows.stream().collect(Collectors.groupingBy(row -> row.getObject().getQualifiedApiName()));
    }
}
