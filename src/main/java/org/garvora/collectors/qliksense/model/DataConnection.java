/*
 * Jackson binding for one data connection. The reply's qName and qConnectStatement keys land in
 * name and connectStatement; dates stay raw strings, and connectionProperties holds the database,
 * host and port when present.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DataConnection {
    @JsonProperty("id")
    private String id;
    @JsonProperty("qName")
    private String name;
    @JsonProperty("qConnectStatement")
    private String connectStatement;
    @JsonProperty("created")
    private String created;
    @JsonProperty("updated")
    private String updated;
    @JsonProperty("links")
    private Links links;
    @JsonProperty("qri")
    private String qri;
    @JsonProperty("datasourceID")
    private String datasourceID;
    @JsonProperty("connectionProperties")
    private ConnectionProperties connectionProperties;
}
