/*
 * Maps a server's endpoint list. The outer class has no naming strategy, so the list is read from
 * the key "endpointList" as written. The nested Endpoint uses snake case, for example
 * "is_licensed".
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The endpoints of one Replicate server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public class EndpointsResponse {
    /**
     * Starts empty, so an answer without the key yields an empty list rather than null.
     */
    private List<Endpoint> endpointList = new ArrayList<>();

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    @Getter
    public static class Endpoint {
        private String name;
        private String description;
        private String role;
        private String type;
        private Boolean isLicensed;
    }
}
