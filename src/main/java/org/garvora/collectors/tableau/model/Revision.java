package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One revision of a workbook or datasource; the current one is flagged.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Revision {

    private String revisionNumber;

    private String publishedAt;

    private boolean current;

    private User publisher;
}
