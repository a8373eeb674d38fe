package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * One page of the sources of a data model: {entries: [...], nextPageToken}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DataModelSourceCatalog {
    private List<DataModelSource> entries;
    private String nextPageToken;
}
