/*
 * Carries the result of the comparison-monitor create-or-update mutation: the monitor, its YAML
 * text and the source and target query lists. Values come in through the all-field constructor,
 * the setters or the nested Builder, whose build() passes all four fields to that constructor.
 * toString lists only the fields that are set.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * Mutation response
 */
@SuppressWarnings("unused")
public class CreateOrUpdateComparisonMonitor implements Serializable {

    private static final long serialVersionUID = 1L;

    private ComparisonMonitorResponse comparisonMonitor;

    private String yaml;

    /**
     * Stored by reference as given, not copied, so changes to the caller's list show through the
     * getter. The same holds for targetQueries.
     */
    private List<String> sourceQueries;

    private List<String> targetQueries;

    public CreateOrUpdateComparisonMonitor() {
    }

    /**
     * Each argument may be null; a null field is simply omitted from toString.
     */
    public CreateOrUpdateComparisonMonitor(ComparisonMonitorResponse comparisonMonitor, String yaml, List<String> sourceQueries, List<String> targetQueries) {
        this.comparisonMonitor = comparisonMonitor;
        this.yaml = yaml;
        this.sourceQueries = sourceQueries;
        this.targetQueries = targetQueries;
    }

    public ComparisonMonitorResponse getComparisonMonitor() {
        return comparisonMonitor;
    }

    public void setComparisonMonitor(ComparisonMonitorResponse comparisonMonitor) {
        this.comparisonMonitor = comparisonMonitor;
    }

    public String getYaml() {
        return yaml;
    }

    public void setYaml(String yaml) {
        this.yaml = yaml;
    }

    public List<String> getSourceQueries() {
        return sourceQueries;
    }

    public void setSourceQueries(List<String> sourceQueries) {
        this.sourceQueries = sourceQueries;
    }

    public List<String> getTargetQueries() {
        return targetQueries;
    }

    public void setTargetQueries(List<String> targetQueries) {
        this.targetQueries = targetQueries;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each formatted by the serializer's getEntry. For
        // example, with only yaml set the braces hold one entry, yaml followed by its getEntry
        // form. With nothing set the text is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (comparisonMonitor != null) {
            joiner.add("comparisonMonitor: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(comparisonMonitor));
        }
        if (yaml != null) {
            joiner.add("yaml: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(yaml));
        }
        if (sourceQueries != null) {
            joiner.add("sourceQueries: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(sourceQueries));
        }
        if (targetQueries != null) {
            joiner.add("targetQueries: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(targetQueries));
        }
        return joiner.toString();
    }

    //Builder

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ComparisonMonitorResponse comparisonMonitor;
        private String yaml;
        private List<String> sourceQueries;
        private List<String> targetQueries;

        public Builder setComparisonMonitor(ComparisonMonitorResponse comparisonMonitor) {
            this.comparisonMonitor = comparisonMonitor;
            return this;
        }

        public Builder setYaml(String yaml) {
            this.yaml = yaml;
            return this;
        }

        public Builder setSourceQueries(List<String> sourceQueries) {
            this.sourceQueries = sourceQueries;
            return this;
        }

        public Builder setTargetQueries(List<String> targetQueries) {
            this.targetQueries = targetQueries;
            return this;
        }

        public CreateOrUpdateComparisonMonitor build() {
            // Unset Builder fields pass null, giving the same state as the no-argument
            // constructor.
            return new CreateOrUpdateComparisonMonitor(comparisonMonitor, yaml, sourceQueries, targetQueries);
        }
    }

}
