/*
 * Carries one sensitivity level as an output value and implements UCSAlertConditionOutput, so it
 * can stand for that type. The level is filled through the constructor, the setter or the nested
 * Builder. toString lists sensitivityLevel only when it is non-null, formatting it with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class UCSAutomatedAlertConditionOutput implements Serializable, UCSAlertConditionOutput {
    private static final long serialVersionUID = 1L;

    @NonNull
    private SensitivityLevels sensitivityLevel;

    public UCSAutomatedAlertConditionOutput() {
    }

    public UCSAutomatedAlertConditionOutput(SensitivityLevels sensitivityLevel) {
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
        // With a level set, the result is "{ sensitivityLevel: " plus getEntry(level) plus " }";
        // with no level set, StringJoiner returns "{  }".
        StringJoiner that = new StringJoiner(", ", "{ ", " }");
        if (this.sensitivityLevel != null) {
            that.add("sensitivityLevel: " + GraphQLRequestSerializer.getEntry(sensitivityLevel));
        }
        return that.toString();
    }

    public static UCSAutomatedAlertConditionOutput.Builder builder() {
        return new UCSAutomatedAlertConditionOutput.Builder();
    }

    /**
     * Holds one level through a chaining setter; build() hands it to the one-argument constructor
     * and returns a fresh instance on each call.
     */
    public static class Builder {
        private SensitivityLevels sensitivityLevel;

        public UCSAutomatedAlertConditionOutput.Builder setSensitivityLevel(SensitivityLevels sensitivityLevel) {
            this.sensitivityLevel = sensitivityLevel;
            return this;
        }

        public UCSAutomatedAlertConditionOutput build() {
            return new UCSAutomatedAlertConditionOutput(sensitivityLevel);
        }
    }
}
