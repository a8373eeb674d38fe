/*
 * One page of data connections with its links; a missing data key leaves an empty list, never null
 * unless JSON sends null.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DataConnections {
    @JsonProperty("data")
    private List<DataConnection> data = Collections.emptyList();
    @JsonProperty("links")
    private Links links;
}
