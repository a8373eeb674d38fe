/*
 * Holds the result of converting UI monitors into a config template: the monitor list, the
 * template as YAML text and as a dict rendered to a String, and lists of error and warning
 * messages. An instance can be filled through the no-arg constructor and setters, the all-fields
 * constructor, or the nested Builder, whose build() passes its five fields to that constructor.
 * toString lists only the fields that are non-null. Lists are stored as the given references, so
 * later changes to a caller's list show through the getters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ConvertUiMonitorsToConfigTemplateOutput implements Serializable {
    /**
     * Fixed serialization version for this Serializable result type.
     */
    private static final long serialVersionUID = 1L;
    private List<UserDefinedMonitor> monitors;
    private String configTemplateAsYaml;
    /**
     * Kept as a String, not a map, so a caller must parse it to read its entries.
     */
    private String configTemplateAsDict;
    /**
     * Null and empty are different here: toString leaves out a null list but prints an empty one.
     */
    private List<String> errors;
    private List<String> warnings;

    @SuppressWarnings("unused")
    public ConvertUiMonitorsToConfigTemplateOutput() {
    }

    /**
     * Argument order must match Builder.build(); the two adjacent String parameters would still
     * compile if swapped, silently exchanging YAML and dict.
     */
    public ConvertUiMonitorsToConfigTemplateOutput(List<UserDefinedMonitor> monitors, String configTemplateAsYaml, String configTemplateAsDict, List<String> errors, List<String> warnings) {
        super();
        this.monitors = monitors;
        this.configTemplateAsYaml = configTemplateAsYaml;
        this.configTemplateAsDict = configTemplateAsDict;
        this.errors = errors;
        this.warnings = warnings;
    }

    public List<UserDefinedMonitor> getMonitors() {
        return monitors;
    }

    public void setMonitors(List<UserDefinedMonitor> monitors) {
        this.monitors = monitors;
    }

    public String getConfigTemplateAsYaml() {
        return configTemplateAsYaml;
    }

    public void setConfigTemplateAsYaml(String configTemplateAsYaml) {
        this.configTemplateAsYaml = configTemplateAsYaml;
    }

    public String getConfigTemplateAsDict() {
        return configTemplateAsDict;
    }

    public void setConfigTemplateAsDict(String configTemplateAsDict) {
        this.configTemplateAsDict = configTemplateAsDict;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        // Joins entries with ", " inside "{ " and " }"; with every field null the result is "{
        // }", and with only errors set to one message it is "{ errors: ... }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");

        // Each field is appended only when non-null, so unset fields never appear as "null"
        // entries.
        if (monitors != null) {
            joiner.add("monitors: " + GraphQLRequestSerializer.getEntry(monitors));
        }

        if (configTemplateAsYaml != null) {
            joiner.add("configTemplateAsYaml: " + GraphQLRequestSerializer.getEntry(configTemplateAsYaml));
        }

        if (configTemplateAsDict != null) {
            joiner.add("configTemplateAsDict: " + GraphQLRequestSerializer.getEntry(configTemplateAsDict));
        }

        if (errors != null) {
            joiner.add("errors: " + GraphQLRequestSerializer.getEntry(errors));
        }

        if (warnings != null) {
            joiner.add("warnings: " + GraphQLRequestSerializer.getEntry(warnings));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields left unset stay null; build() may be called more than once, and each result shares
     * the same list references.
     */
    public static class Builder {
        private List<UserDefinedMonitor> monitors;
        private String configTemplateAsYaml;
        private String configTemplateAsDict;
        private List<String> errors;
        private List<String> warnings;

        public Builder setMonitors(List<UserDefinedMonitor> monitors) {
            this.monitors = monitors;
            return this;
        }

        public Builder setConfigTemplateAsYaml(String configTemplateAsYaml) {
            this.configTemplateAsYaml = configTemplateAsYaml;
            return this;
        }

        public Builder setConfigTemplateAsDict(String configTemplateAsDict) {
            this.configTemplateAsDict = configTemplateAsDict;
            return this;
        }

        public Builder setErrors(List<String> errors) {
            this.errors = errors;
            return this;
        }

        public Builder setWarnings(List<String> warnings) {
            this.warnings = warnings;
            return this;
        }

        /**
         * Hands the fields over in constructor order: monitors, YAML, dict, errors, warnings.
         */
        public ConvertUiMonitorsToConfigTemplateOutput build() {
            return new ConvertUiMonitorsToConfigTemplateOutput(monitors, configTemplateAsYaml, configTemplateAsDict, errors, warnings);
        }
    }
}
