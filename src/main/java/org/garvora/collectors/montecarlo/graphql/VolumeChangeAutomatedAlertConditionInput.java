/*
 * Carries the one sensitivity level of an automated volume-change alert condition as a GraphQL
 * input object, settable through the constructor, the setter or the nested Builder. toString
 * renders it in input-literal form, with the value written by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class VolumeChangeAutomatedAlertConditionInput implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The no-argument constructor leaves this null, and nothing shown here rejects a null.
     */
    @NonNull
    private SensitivityLevels sensitivityLevel;

    public VolumeChangeAutomatedAlertConditionInput() {
    }

    public VolumeChangeAutomatedAlertConditionInput(SensitivityLevels sensitivityLevel) {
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
        // A null level is left out, so an empty object renders as "{  }", the prefix and suffix
        // with nothing between them.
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
         * Builds with whatever level was set, or null if none was.
         */
        public VolumeChangeAutomatedAlertConditionInput build() {
            return new VolumeChangeAutomatedAlertConditionInput(sensitivityLevel);
        }
    }
}
