package org.garvora.collectors.sdc.privateai.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * Body of POST /process/text: one text entry per data sample, linked as one batch.
 */
@Value
@Builder
public class PrivateAiRequest {
    List<String> text;
    @JsonProperty("link_batch")
    boolean linkBatch;
}
