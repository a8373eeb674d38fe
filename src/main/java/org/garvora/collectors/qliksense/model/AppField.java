package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * A field of the app data model metadata; the accessors keep the snake_case names of the reply.
 */
@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppField {
    @JsonProperty("name")
    private String name;
    @JsonProperty("is_system")
    private boolean isSystem;
    @JsonProperty("src_tables")
    private List<String> srcTables = Collections.emptyList();

    public String getName() {
        return name;
    }

    public boolean is_system() {
        return isSystem;
    }

    public List<String> getSrc_tables() {
        return srcTables;
    }
}
