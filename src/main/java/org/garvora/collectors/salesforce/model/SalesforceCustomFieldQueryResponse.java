package org.garvora.collectors.salesforce.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of the Tooling query of CustomField; nextRecordsUrl is null on the last page.
 */
@Getter
@Setter
public class SalesforceCustomFieldQueryResponse {
    private int totalSize;
    private String nextRecordsUrl;
    private List<SalesforceCustomFieldQueryMetadata> records = List.of();
}
