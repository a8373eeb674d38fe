/*
 * Models an activity with no dedicated class and exposes the activities nested in its type
 * properties.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.extern.slf4j.Slf4j;

@Data
@Slf4j
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class GenericActivity extends AbstractActivity {

    private GenericTypeProperties typeProperties;

    @Override
    public List<AbstractActivity> getInnerActivities() {
        // Missing typeProperties yields an immutable empty list, so callers may iterate over the
        // result but not add to it.
        return typeProperties != null
                ? typeProperties.getInnerActivities()
                : List.of();
    }
}
