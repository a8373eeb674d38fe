package org.garvora.collectors.sdc.privateai.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The answer for one text entry: the entities found, each with its labels and their scores.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivateAiResponse {

    private List<Entity> entities = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Entity {
        private Map<String, Double> labels = new HashMap<>();
    }
}
