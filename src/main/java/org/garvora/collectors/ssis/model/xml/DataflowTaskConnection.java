package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * A connection of a data flow component to a connection manager, given both by DTSID and by refId.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowTaskConnection {
    private String refId;
    private String name;
    private String connectionManagerID;
    private String connectionManagerRefId;
}
