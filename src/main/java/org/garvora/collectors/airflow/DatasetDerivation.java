package org.garvora.collectors.airflow;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * What one DAG run derives: the datasets its DAG consumes (sources) and those its tasks produce
 * (outgoing), by dataset id.
 */
@Getter
@Setter
public class DatasetDerivation {
    private String dagId;
    private final Set<Integer> sourceDatasets = new LinkedHashSet<>();
    private final Set<Integer> outgoingDatasets = new LinkedHashSet<>();
}
