/*
 * Maps a server's task list, read from the key "taskList" as written; it starts empty.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The tasks of one Replicate server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public class TasksResponse {
    private List<QlikTask> taskList = new ArrayList<>();
}
