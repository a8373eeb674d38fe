/*
 * Maps a LOGICAL_COLUMN entry from metadata/search to its header, its detail and the objects that
 * use it.
 */
package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A logical column from metadata/search (type LOGICAL_COLUMN).
 */
@Getter
@Setter
public class LogicalColumn {
    @JsonProperty("metadata_id")
    private String metadataId;
    @JsonProperty("metadata_name")
    private String metadataName;
    @JsonProperty("metadata_header")
    private MetadataHeader metadataHeader;
    /**
     * The detail's dataType key is read into the field datatype.
     */
    @JsonProperty("metadata_detail")
    private Detail logicalColumnDetail;
    /**
     * Lists the answers and liveboards that use this column, by id.
     */
    @JsonProperty("dependent_objects")
    private DependentObjectByType dependentObjects;

    @Getter
    @Setter
    public static class Detail {
        @JsonProperty("isPrimaryKey")
        private boolean primaryKey;
        private int position;
        @JsonProperty("dataType")
        private String datatype;
        /**
         * Stays -1 when the reply has no precision.
         */
        private int precision = -1;
        private List<Source> sources;
    }
}
