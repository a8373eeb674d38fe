/*
 * Input value that holds a single sensitivity level for an automated alert condition, set through
 * the constructor, the setter or the nested Builder. toString emits "{ sensitivityLevel: X }",
 * where X is the GraphQLRequestSerializer.getEntry form of the level, and emits "{  }" when the
 * level is null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class UCSAutomatedAlertConditionInput implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private SensitivityLevels sensitivityLevel;

    public UCSAutomatedAlertConditionInput() {
    }

    public UCSAutomatedAlertConditionInput(SensitivityLevels sensitivityLevel) {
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
        StringJoiner that = new StringJoiner(", ", "{ ", " }");
        if (this.sensitivityLevel != null) {
            that.add("sensitivityLevel: " + GraphQLRequestSerializer.getEntry(sensitivityLevel));
        }
        return that.toString();
    }

    public static UCSAutomatedAlertConditionInput.Builder builder() {
        return new UCSAutomatedAlertConditionInput.Builder();
    }

    /**
     * build() passes the builder's current level to the one-argument constructor, and the same
     * builder can go on to produce more instances.
     */
    public static class Builder {
        private SensitivityLevels sensitivityLevel;

        public UCSAutomatedAlertConditionInput.Builder setSensitivityLevel(SensitivityLevels sensitivityLevel) {
            this.sensitivityLevel = sensitivityLevel;
            return this;
        }

        public UCSAutomatedAlertConditionInput build() {
            return new UCSAutomatedAlertConditionInput(sensitivityLevel);
        }
    }
}
