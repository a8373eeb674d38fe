package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Projections {

    /**
     * Skipped in binding; filled only by add, so a repeated role name keeps the last list.
     */
    @JsonIgnore
    private final java.util.Map<String, List<ProjectionQueryRef>> projectionMap = new java.util.HashMap<>();

    // Collects every role entry of the JSON object into the map
    @JsonAnySetter
    public void add(String name, List<ProjectionQueryRef> values) {
        projectionMap.put(name, values);
    }

    // Returns the projections for a role, or an empty list if the role is absent
    public List<ProjectionQueryRef> getByRole(String role) {
        // The fallback list is fresh per call; adding to it never registers the role.
        return projectionMap.getOrDefault(role, new ArrayList<>());
    }

    public java.util.Set<String> getRoles() {
        return projectionMap.keySet();
    }
}
