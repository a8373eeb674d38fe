package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * The query of a legacy report visual: its tables (From, by alias) and fields (Select).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrototypeQuery {
    @JsonProperty("From")
    private List<From> from = new ArrayList<>();
    @JsonProperty("Select")
    private List<SelectItem> select = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class From {
        @JsonProperty("Name")
        private String name;
        @JsonProperty("Entity")
        private String entity;
    }
}
