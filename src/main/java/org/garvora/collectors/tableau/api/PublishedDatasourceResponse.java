/*
 * Jackson target wrapping a single datasource; unknown JSON properties are ignored rather than
 * causing failure.
 */
package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import org.garvora.collectors.tableau.model.PublishedDatasource;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishedDatasourceResponse {
    private PublishedDatasource datasource;
}
