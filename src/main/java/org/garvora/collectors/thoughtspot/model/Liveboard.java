package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A liveboard from metadata/search; its SQL queries are set from a separate request.
 */
@Getter
@Setter
public class Liveboard {
    @JsonProperty("metadata_id")
    private String metadataId;
    @JsonProperty("metadata_name")
    private String metadataName;
    @JsonProperty("metadata_header")
    private MetadataHeader metadataHeader;
    private List<SqlQuery> sqlQueries = new ArrayList<>();
}
