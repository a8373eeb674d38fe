/*
 * Page metadata bound by Java field names, since no JsonProperty renames are used.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirPagesMetadata {

    /**
     * Starts empty, so a JSON object without a pageOrder key gives an empty list rather than null.
     */
    private List<String> pageOrder = new ArrayList<>();
    private String activePageName;
}
