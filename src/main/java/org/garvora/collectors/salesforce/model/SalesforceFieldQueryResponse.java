package org.garvora.collectors.salesforce.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of the Tooling query of FieldDefinition; nextRecordsUrl is null on the last page.
 */
@Getter
@Setter
public class SalesforceFieldQueryResponse {
    private int totalSize;
    private String nextRecordsUrl;
    private List<SalesforceFieldQueryMetadata> records = List.of();
}
