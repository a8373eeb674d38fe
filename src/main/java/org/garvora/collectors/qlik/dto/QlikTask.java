/*
 * Maps one entry of a server's task list. Snake-case naming reads stopReason from "stop_reason"
 * and assignedTags from "assigned_tags"; the tag list starts empty when absent.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * A task as listed by Enterprise Manager.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class QlikTask {
    private String name;
    private String state;
    private String stopReason;
    private String message;
    private List<String> assignedTags = new ArrayList<>();
}
