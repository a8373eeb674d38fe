/*
 * Collects JSON keys as role names, each mapped to its projections, and serves those projections
 * by role.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirQueryState {

    @JsonIgnore
    private final Map<String, PbirRoleProjections> roleMap = new HashMap<>();

    /**
     * Jackson calls this for each key it does not otherwise bind; a repeated role replaces the
     * earlier entry.
     */
    @JsonAnySetter
    public void add(String role, PbirRoleProjections value) {
        roleMap.put(role, value);
    }

    /**
     * Returns the map's live key view, so removing a key through it also removes that role from
     * roleMap.
     */
    public Set<String> getRoles() {
        return roleMap.keySet();
    }

    /**
     * An unknown role or null projections yields a fresh empty list; otherwise the stored list
     * itself is returned, so edits to it change this state.
     */
    public List<PbirProjection> getByRole(String role) {
        PbirRoleProjections roleProjections = roleMap.get(role);
        return roleProjections != null && roleProjections.getProjections() != null
                ? roleProjections.getProjections()
                : new ArrayList<>();
    }
}
