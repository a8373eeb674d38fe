package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A logical table, worksheet or view from metadata/search (type LOGICAL_TABLE).
 */
@Getter
@Setter
public class LogicalTable {
    @JsonProperty("metadata_id")
    private String metadataId;
    @JsonProperty("metadata_name")
    private String metadataName;
    @JsonProperty("metadata_header")
    private MetadataHeader metadataHeader;
    @JsonProperty("metadata_detail")
    private Content content;

    /**
     * True when the table names a data source and the warehouse table it maps to.
     */
    public boolean hasDatabaseSourceInfo() {
        return content != null && content.getDataSourceId() != null && content.getLogicalTableContent() != null
                && content.getLogicalTableContent().getTableMappingInfo() != null;
    }

    @Getter
    @Setter
    public static class Content {
        private List<ContainedLogicalColumn> columns = new ArrayList<>();
        private LogicalTableContent logicalTableContent;
        private String dataSourceId;
    }

    @Getter
    @Setter
    public static class LogicalTableContent {
        private TableMappingInfo tableMappingInfo;
    }
}
