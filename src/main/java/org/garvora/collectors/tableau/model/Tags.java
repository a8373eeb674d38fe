package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The tags of a workbook or view, as the REST API nests them.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tags {

    private Tag[] tag = new Tag[0];
}
