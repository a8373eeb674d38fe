package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The header of a ThoughtSpot metadata object (metadata_header, or header inside a table's columns).
 * Times are epoch milliseconds; 0 means absent.
 */
@Getter
@Setter
public class MetadataHeader {
    private String id;
    private String name;
    private String type;
    private String description;
    private String author;
    private String authorDisplayName;
    private long created;
    private long modified;
    private String modifiedBy;
    private List<ThoughtspotTag> tags = new ArrayList<>();
    @JsonProperty("isHidden")
    private boolean hidden;

    public boolean isVisible() {
        return !hidden;
    }
}
