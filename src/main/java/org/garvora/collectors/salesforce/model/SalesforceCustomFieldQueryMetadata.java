package org.garvora.collectors.salesforce.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

/**
 * A CustomField row of the Tooling query, with the columns of its object (EntityDefinition). The
 * user columns (LastModifiedBy.Name, ...) are read as the user's name.
 */
@Getter
@Setter
public class SalesforceCustomFieldQueryMetadata {
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @JsonProperty("Id")
    private String id;
    @JsonProperty("DeveloperName")
    private String developerName;
    @JsonProperty("SummaryOperation")
    private String summaryOperation;
    @JsonProperty("InlineHelpText")
    private String inlineHelpText;
    private String createdBy;
    @JsonProperty("CreatedDate")
    @JsonFormat(pattern = DATE_FORMAT)
    private ZonedDateTime createdDate;
    private String lastModifiedBy;
    @JsonProperty("LastModifiedDate")
    @JsonFormat(pattern = DATE_FORMAT)
    private ZonedDateTime lastModifiedDate;
    @JsonProperty("EntityDefinition")
    private EntityDefinition object;

    @JsonProperty("CreatedBy")
    void readCreatedBy(Map<String, Object> user) {
        createdBy = user == null ? null : (String) user.get("Name");
    }

    @JsonProperty("LastModifiedBy")
    void readLastModifiedBy(Map<String, Object> user) {
        lastModifiedBy = user == null ? null : (String) user.get("Name");
    }

    /**
     * The API name of the field as the describe call gives it: the developer name with __c.
     */
    public String constructQualifiedApiName() {
        return developerName + "__c";
    }

    @Getter
    @Setter
    public static class EntityDefinition {
        @JsonProperty("QualifiedApiName")
        private String qualifiedApiName;
        private String lastModifiedBy;
        @JsonProperty("LastModifiedDate")
        @JsonFormat(pattern = DATE_FORMAT)
        private ZonedDateTime lastModifiedDate;

        @JsonProperty("LastModifiedBy")
        void readLastModifiedBy(Map<String, Object> user) {
            lastModifiedBy = user == null ? null : (String) user.get("Name");
        }
    }

    /**
     * Groups the rows by the name of their object.
     */
    public static Map<String, List<SalesforceCustomFieldQueryMetadata>> invert(List<SalesforceCustomFieldQueryMetadata> rows) {
        return rows.stream().collect(Collectors.groupingBy(row -> row.getObject().getQualifiedApiName()));
    }
}
