/*
 * Binds the Metadata column of a CustomField detail query: the foreign key and the field that a
 * summary field rolls up, and its filter items. JsonIgnore keeps customFieldQueryMetadata out of
 * binding, so the query row it belongs to is set separately. Filter items default to an empty
 * list.
 */
package org.garvora.collectors.salesforce.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The Metadata column of one CustomField (a summary field), and the query row it belongs to.
 */
@Getter
@Setter
public class SalesforceCustomFieldDetailMetadata {
    @JsonProperty("Metadata")
    private Metadata metadata;
    @JsonIgnore
    private SalesforceCustomFieldQueryMetadata customFieldQueryMetadata;

    @Getter
    @Setter
    public static class Metadata {
        private String summaryForeignKey;
        private String summarizedField;
        private List<SummaryFilterItem> summaryFilterItems = List.of();
    }

    @Getter
    @Setter
    public static class SummaryFilterItem {
        @JsonProperty("field")
        private String filterField;
        @JsonProperty("operation")
        private String filterOperation;
        @JsonProperty("value")
        private String filterValue;
    }
}
