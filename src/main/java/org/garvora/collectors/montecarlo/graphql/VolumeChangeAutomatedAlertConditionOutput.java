/*
 * Holds the sensitivity level returned for an automated volume-change alert condition and
 * implements VolumeChangeAlertConditionOutput, so it can stand wherever that output type is
 * expected. It can be built through the constructors, the setter or the Builder, and toString
 * writes the same brace-wrapped form as the matching input class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class VolumeChangeAutomatedAlertConditionOutput implements Serializable, VolumeChangeAlertConditionOutput {
    private static final long serialVersionUID = 1L;

    @NonNull
    private SensitivityLevels sensitivityLevel;

    public VolumeChangeAutomatedAlertConditionOutput() {
    }

    public VolumeChangeAutomatedAlertConditionOutput(SensitivityLevels sensitivityLevel) {
        this.sensitivityLevel = sensitivityLevel;
    }

    public SensitivityLevels getSensitivityLevel() {
        return sensitivityLevel;
    }

    public void setSensitivityLevel(SensitivityLevels sensitivityLevel) {
        this.sensitivityLevel = sensitivityLevel;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // With no level set the joiner stays empty and the result is "{  }".
        if (sensitivityLevel != null) {
            joiner.add("sensitivityLevel: " + GraphQLRequestSerializer.getEntry(sensitivityLevel));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private SensitivityLevels sensitivityLevel;

        public Builder setSensitivityLevel(SensitivityLevels sensitivityLevel) {
            this.sensitivityLevel = sensitivityLevel;
            return this;
        }

        /**
         * No check runs here, so an unset level yields an object whose level is null.
         */
        public VolumeChangeAutomatedAlertConditionOutput build() {
            return new VolumeChangeAutomatedAlertConditionOutput(sensitivityLevel);
        }
    }
}
