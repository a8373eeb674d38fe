package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * A tag from metadata/search (type TAG); inside a header's tags only its id is read.
 */
@Getter
@Setter
public class ThoughtspotTag {
    @JsonProperty("metadata_id")
    @JsonAlias("id")
    private String metadataId;
    @JsonProperty("metadata_name")
    private String metadataName;
    @JsonProperty("metadata_header")
    private MetadataHeader metadataHeader;
    @JsonProperty("metadata_detail")
    private Content content;

    @Getter
    @Setter
    public static class Content {
        private int taggedCount;
    }
}
