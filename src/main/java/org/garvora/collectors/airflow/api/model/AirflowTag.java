package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * A tag of a DAG.
 */
@Getter
@Setter
public class AirflowTag {
    @JsonProperty("name")
    private String name;
}
