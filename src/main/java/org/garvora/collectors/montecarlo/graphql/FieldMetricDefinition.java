/*
 * Describes one field metric: its name, display name and description, its category and unit, the
 * field types it applies to, and eight boolean capability flags. Instances are built through the
 * no-arg constructor plus setters, through the fourteen-argument constructor, or through the
 * nested Builder, whose build passes its fields to that constructor in order. The boolean flags
 * are primitives that default to false and always appear in toString. The reference fields appear
 * in toString only when non-null. Values are stored as given without checks.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class FieldMetricDefinition implements Serializable {

    /**
     * Fixed so Java serialization compares against this value rather than a computed hash;
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Lombok adds null checks only to methods it generates, so the handwritten constructors,
     * setters and Builder below still accept null for these fields; toString therefore still
     * guards against null.
     */
    @NonNull
    private String name;

    @NonNull
    private String displayName;

    @NonNull
    private String description;

    @NonNull
    private FieldMetricCategory category;

    @NonNull
    private MetricUnit unit;

    /**
     * A primitive, so it can never be null and defaults to false; its getter keeps the "is" prefix
     * as getIsPercentage.
     */
    private boolean isPercentage;

    /**
     * Stored by reference, so later changes to the caller's list show through getFieldTypes.
     */
    @NonNull
    private List<FieldType> fieldTypes;

    /**
     * This and the flags below are primitives too, so "unset" is indistinguishable from false.
     */
    private boolean deprecated;

    private boolean supportsManualThreshold;

    private boolean supportsAutoThreshold;

    private boolean supportsAutoHighThreshold;

    private boolean supportsAutoLowThreshold;

    private boolean isGrouped;

    private boolean isFieldLevel;

    public FieldMetricDefinition() {
    }

    /**
     * Fourteen positional arguments, eight of them booleans and three adjacent Strings; swapping
     * any two of the same type still compiles, so the Builder's build call is the reference for
     * the order.
     */
    public FieldMetricDefinition(
        String name,
        String displayName,
        String description,
        FieldMetricCategory category,
        MetricUnit unit,
        boolean isPercentage,
        List<FieldType> fieldTypes,
        boolean deprecated,
        boolean supportsManualThreshold,
        boolean supportsAutoThreshold,
        boolean supportsAutoHighThreshold,
        boolean supportsAutoLowThreshold,
        boolean isGrouped,
        boolean isFieldLevel
    ) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.category = category;
        this.unit = unit;
        this.isPercentage = isPercentage;
        this.fieldTypes = fieldTypes;
        this.deprecated = deprecated;
        this.supportsManualThreshold = supportsManualThreshold;
        this.supportsAutoThreshold = supportsAutoThreshold;
        this.supportsAutoHighThreshold = supportsAutoHighThreshold;
        this.supportsAutoLowThreshold = supportsAutoLowThreshold;
        this.isGrouped = isGrouped;
        this.isFieldLevel = isFieldLevel;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FieldMetricCategory getCategory() {
        return this.category;
    }

    public void setCategory(FieldMetricCategory category) {
        this.category = category;
    }

    public MetricUnit getUnit() {
        return this.unit;
    }

    public void setUnit(MetricUnit unit) {
        this.unit = unit;
    }

    /**
     * Returns the primitive, so callers never need a null check for this or the other flag
     * getters.
     */
    public boolean getIsPercentage() {
        return this.isPercentage;
    }

    public void setIsPercentage(boolean isPercentage) {
        this.isPercentage = isPercentage;
    }

    public List<FieldType> getFieldTypes() {
        return this.fieldTypes;
    }

    public void setFieldTypes(List<FieldType> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public boolean getDeprecated() {
        return this.deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public boolean getSupportsManualThreshold() {
        return this.supportsManualThreshold;
    }

    public void setSupportsManualThreshold(boolean supportsManualThreshold) {
        this.supportsManualThreshold = supportsManualThreshold;
    }

    public boolean getSupportsAutoThreshold() {
        return this.supportsAutoThreshold;
    }

    public void setSupportsAutoThreshold(boolean supportsAutoThreshold) {
        this.supportsAutoThreshold = supportsAutoThreshold;
    }

    public boolean getSupportsAutoHighThreshold() {
        return this.supportsAutoHighThreshold;
    }

    public void setSupportsAutoHighThreshold(boolean supportsAutoHighThreshold) {
        this.supportsAutoHighThreshold = supportsAutoHighThreshold;
    }

    public boolean getSupportsAutoLowThreshold() {
        return this.supportsAutoLowThreshold;
    }

    public void setSupportsAutoLowThreshold(boolean supportsAutoLowThreshold) {
        this.supportsAutoLowThreshold = supportsAutoLowThreshold;
    }

    public boolean getIsGrouped() {
        return this.isGrouped;
    }

    public void setIsGrouped(boolean isGrouped) {
        this.isGrouped = isGrouped;
    }

    public boolean getIsFieldLevel() {
        return this.isFieldLevel;
    }

    public void setIsFieldLevel(boolean isFieldLevel) {
        this.isFieldLevel = isFieldLevel;
    }

    /**
     * A fresh no-arg instance prints only the eight boolean entries, all false, because each
     * reference field is skipped while null.
     */
    @Override
    public String toString() {
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (name != null) {
            sj.add("name: " + GraphQLRequestSerializer.getEntry(name));
        }
        if (displayName != null) {
            sj.add("displayName: " + GraphQLRequestSerializer.getEntry(displayName));
        }
        if (description != null) {
            sj.add("description: " + GraphQLRequestSerializer.getEntry(description));
        }
        // Enum-typed values are formatted by getEntry, like the others.
        if (category != null) {
            sj.add("category: " + GraphQLRequestSerializer.getEntry(category));
        }
        if (unit != null) {
            sj.add("unit: " + GraphQLRequestSerializer.getEntry(unit));
        }
        // No null check here: primitive flags are always added, in declaration order, between the
        // unit and fieldTypes entries and after them.
        sj.add("isPercentage: " + GraphQLRequestSerializer.getEntry(isPercentage));
        if (fieldTypes != null) {
            sj.add("fieldTypes: " + GraphQLRequestSerializer.getEntry(fieldTypes));
        }
        sj.add("deprecated: " + GraphQLRequestSerializer.getEntry(deprecated));
        sj.add("supportsManualThreshold: " + GraphQLRequestSerializer.getEntry(supportsManualThreshold));
        sj.add("supportsAutoThreshold: " + GraphQLRequestSerializer.getEntry(supportsAutoThreshold));
        sj.add("supportsAutoHighThreshold: " + GraphQLRequestSerializer.getEntry(supportsAutoHighThreshold));
        sj.add("supportsAutoLowThreshold: " + GraphQLRequestSerializer.getEntry(supportsAutoLowThreshold));
        sj.add("isGrouped: " + GraphQLRequestSerializer.getEntry(isGrouped));
        sj.add("isFieldLevel: " + GraphQLRequestSerializer.getEntry(isFieldLevel));
        return sj.toString();
    }

    /**
     * Returns a new Builder on each call, so separate builds never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Mirrors the outer fields with the same defaults: reference fields null and booleans false
     * unless set; every setter returns this for chaining.
     */
    public static class Builder {

        private String name;

        private String displayName;

        private String description;

        private FieldMetricCategory category;

        private MetricUnit unit;

        private boolean isPercentage;

        private List<FieldType> fieldTypes;

        private boolean deprecated;

        private boolean supportsManualThreshold;

        private boolean supportsAutoThreshold;

        private boolean supportsAutoHighThreshold;

        private boolean supportsAutoLowThreshold;

        private boolean isGrouped;

        private boolean isFieldLevel;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCategory(FieldMetricCategory category) {
            this.category = category;
            return this;
        }

        public Builder setUnit(MetricUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder setIsPercentage(boolean isPercentage) {
            this.isPercentage = isPercentage;
            return this;
        }

        /**
         * The list is kept by reference and handed unchanged to every object this builder builds.
         */
        public Builder setFieldTypes(List<FieldType> fieldTypes) {
            this.fieldTypes = fieldTypes;
            return this;
        }

        public Builder setDeprecated(boolean deprecated) {
            this.deprecated = deprecated;
            return this;
        }

        public Builder setSupportsManualThreshold(boolean supportsManualThreshold) {
            this.supportsManualThreshold = supportsManualThreshold;
            return this;
        }

        public Builder setSupportsAutoThreshold(boolean supportsAutoThreshold) {
            this.supportsAutoThreshold = supportsAutoThreshold;
            return this;
        }

        public Builder setSupportsAutoHighThreshold(boolean supportsAutoHighThreshold) {
            this.supportsAutoHighThreshold = supportsAutoHighThreshold;
            return this;
        }

        public Builder setSupportsAutoLowThreshold(boolean supportsAutoLowThreshold) {
            this.supportsAutoLowThreshold = supportsAutoLowThreshold;
            return this;
        }

        public Builder setIsGrouped(boolean isGrouped) {
            this.isGrouped = isGrouped;
            return this;
        }

        public Builder setIsFieldLevel(boolean isFieldLevel) {
            this.isFieldLevel = isFieldLevel;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder values, so one builder can
         * produce several objects that share the same fieldTypes list.
         */
        public FieldMetricDefinition build() {
            return new FieldMetricDefinition(
                name,
                displayName,
                description,
                category,
                unit,
                isPercentage,
                fieldTypes,
                deprecated,
                supportsManualThreshold,
                supportsAutoThreshold,
                supportsAutoHighThreshold,
                supportsAutoLowThreshold,
                isGrouped,
                isFieldLevel
            );
        }

    }

}
