/*
 * Holds the result of the createOrUpdateAgentMonitor mutation: the monitor as a MetricMonitoring
 * object and a list of query strings. Values go in through the two-argument constructor, the
 * setters or the Builder, whose build() passes both fields to that constructor. toString lists
 * only the fields that are non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class CreateOrUpdateAgentMonitor implements Serializable {

    private static final long serialVersionUID = 1L;

    private MetricMonitoring agentMonitor;
    private List<String> queries;

    public CreateOrUpdateAgentMonitor() {
    }

    public CreateOrUpdateAgentMonitor(MetricMonitoring agentMonitor, List<String> queries) {
        this.agentMonitor = agentMonitor;
        // The list reference is stored as given, so later changes to the caller's list show
        // through this object and getQueries().
        this.queries = queries;
    }

    public MetricMonitoring getAgentMonitor() {
        return agentMonitor;
    }

    public void setAgentMonitor(MetricMonitoring agentMonitor) {
        this.agentMonitor = agentMonitor;
    }

    public List<String> getQueries() {
        return queries;
    }

    public void setQueries(List<String> queries) {
        this.queries = queries;
    }
    @Override
    public String toString() {
        // With only queries set the output reads "{ queries: ... }"; with neither set it is "{
        // }"; with both, agentMonitor comes first, separated by ", ".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.agentMonitor != null) {
            joiner.add("agentMonitor: " + GraphQLRequestSerializer.getEntry(agentMonitor));
        }
        if (this.queries != null) {
            joiner.add("queries: " + GraphQLRequestSerializer.getEntry(queries));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private MetricMonitoring agentMonitor;
        private List<String> queries;

        public Builder() {
        }

        public Builder setAgentMonitor(MetricMonitoring agentMonitor) {
            this.agentMonitor = agentMonitor;
            return this;
        }

        public Builder setQueries(List<String> queries) {
            this.queries = queries;
            return this;
        }

        public CreateOrUpdateAgentMonitor build() {
            return new CreateOrUpdateAgentMonitor(agentMonitor, queries);
        }
    }
}
