/*
 * Maps the Enterprise Manager server list. The outer list is read from the key "serverList"
 * unchanged, while each Server uses snake case, so lastConnection comes from "last_connection".
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The Enterprise Manager server list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public class ServersResponse {
    /**
     * Starts empty, so a response without the key yields an empty list rather than null.
     */
    private List<Server> serverList = new ArrayList<>();

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    @Getter
    public static class Server {
        private String name;
        private String host;
        private Integer port;
        private String state;
        private String message;
        private String platform;
        private String version;
        private String lastConnection;
        private String type;
    }
}
