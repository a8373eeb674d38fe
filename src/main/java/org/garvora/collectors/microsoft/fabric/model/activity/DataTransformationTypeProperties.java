/*
 * Type properties for data transformation activities; each subclass decides how to pull the
 * triggered resource's ID out of an activity run.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class DataTransformationTypeProperties implements TypeProperties{
    public abstract String getTriggeredResourceId(ActivityRunsResponse.ActivityRun activityRun);
}
