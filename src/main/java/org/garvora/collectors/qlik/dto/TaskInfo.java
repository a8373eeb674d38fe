/*
 * Maps an exported task's endpoint names from "source_name" and "target_names". The target list
 * starts empty when absent, so a task without targets gives an empty list.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The source endpoint and target endpoints of an exported task.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class TaskInfo {
    private String sourceName;
    private List<String> targetNames = new ArrayList<>();
}
