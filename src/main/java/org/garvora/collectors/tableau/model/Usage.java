/*
 * View usage from the REST API. The boxed count is null when the response omits it.
 */
package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Usage {

    private Integer totalViewCount;
}
