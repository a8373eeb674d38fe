/*
 * Binds one channel's entry in a discovery reply: the channel name and the patterns matched in it.
 */
package org.garvora.collectors.sdc.servicenow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * The findings of one channel.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VaultChannelFinding {
    private String channel;
    private List<VaultFinding> finding;
}
