/*
 * Names the pipeline activity another activity depends on, together with the conditions attached
 * to that dependency, read from JSON.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Data
@Slf4j
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityDependency {
    private String activity;
    /**
     * Empty by default, so a dependency without conditions gives an empty list.
     */
    private List<String> dependencyConditions = new ArrayList<>();
}
