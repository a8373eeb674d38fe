package org.garvora.collectors.marquez.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * A run of a Marquez job: its id (a UUID), state (NEW, RUNNING, COMPLETED, FAILED, ABORTED) and times.
 */
@Getter
@Setter
public class JobRun {

    private String id;
    private String state;
    private ZonedDateTime startedAt;
    private ZonedDateTime endedAt;

    @JsonIgnore
    public String getRunId() {
        return id;
    }
}
