/*
 * Binds a query reference and active flag, null when the JSON omits it.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectionQueryRef {
    private String queryRef;
    private Boolean active;
}
