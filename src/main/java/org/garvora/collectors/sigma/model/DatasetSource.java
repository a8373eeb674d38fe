package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * A source of a dataset: a table or another dataset, named by its inode id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DatasetSource {
    private String type;
    private String inodeId;
}
