/*
 * Wraps a query state; Lombok generates accessors and Jackson ignores unknown properties.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirVisualQuery {
    private PbirQueryState queryState;
}
