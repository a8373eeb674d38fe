package org.garvora.collectors.sdc.servicenow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * The discovery answer: an error, or whether patterns matched and the findings per channel.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VaultDiscoveryResponse {

    private Result result;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String error;
        private boolean hasMatches;
        private List<VaultChannelFinding> channelFindings;
    }
}
