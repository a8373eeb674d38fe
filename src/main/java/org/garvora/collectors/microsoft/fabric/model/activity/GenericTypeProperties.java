/*
 * Holds a generic activity's properties and flattens its plain activities and both conditional
 * branches into one list.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.Dataset;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenericTypeProperties implements TypeProperties {

    private Dataset.DatasetSettings datasetSettings;
    private List<AbstractActivity> activities = new ArrayList<>();

    // True / false branches
    private List<AbstractActivity> ifTrueActivities = new ArrayList<>();
    private List<AbstractActivity> ifFalseActivities = new ArrayList<>();

    public List<AbstractActivity> getInnerActivities() {
        // Copies into a new list on each call, in the order activities, ifTrueActivities,
        // ifFalseActivities; all three must be non-null, since the copy and addAll throw on null.
        List<AbstractActivity> allActivities = new ArrayList<>(activities);
        allActivities.addAll(ifTrueActivities);
        allActivities.addAll(ifFalseActivities);
        return allActivities;
    }

}
