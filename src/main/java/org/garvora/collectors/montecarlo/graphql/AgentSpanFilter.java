/*
 * Holds up to four optional filters, one each for agent, workflow, task and span name, and renders
 * them through toString as a GraphQL object literal. Values arrive through the constructor, the
 * setters or the nested Builder. Nothing is validated, and every field may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class AgentSpanFilter implements Serializable {
    /**
     * A fixed serialVersionUID, so Java serialization does not derive one from the class's shape.
     */
    private static final long serialVersionUID = 1L;
    private AgentSpanFieldFilter agent;
    private AgentSpanFieldFilter workflow;
    private AgentSpanFieldFilter task;
    private AgentSpanFieldFilter spanName;

    public AgentSpanFilter() {
    }

    /**
     * Takes the filters in the order agent, workflow, task, spanName; any of them may be null.
     */
    public AgentSpanFilter(AgentSpanFieldFilter agent, AgentSpanFieldFilter workflow, AgentSpanFieldFilter task, AgentSpanFieldFilter spanName) {
        this.agent = agent;
        this.workflow = workflow;
        this.task = task;
        this.spanName = spanName;
    }

    public AgentSpanFieldFilter getAgent() {
        return this.agent;
    }

    public void setAgent(AgentSpanFieldFilter agent) {
        this.agent = agent;
    }

    public AgentSpanFieldFilter getWorkflow() {
        return this.workflow;
    }

    public void setWorkflow(AgentSpanFieldFilter workflow) {
        this.workflow = workflow;
    }

    public AgentSpanFieldFilter getTask() {
        return this.task;
    }

    public void setTask(AgentSpanFieldFilter task) {
        this.task = task;
    }

    public AgentSpanFieldFilter getSpanName() {
        return this.spanName;
    }

    public void setSpanName(AgentSpanFieldFilter spanName) {
        this.spanName = spanName;
    }

    /**
     * Null fields are left out rather than written as null, and each value is formatted by
     * GraphQLRequestSerializer.getEntry in the fixed order agent, workflow, task, spanName. With
     * only agent set the result is { agent: X }, where X is the serializer's form of the agent
     * filter. With all four null, StringJoiner returns just its prefix and suffix, "{  }".
     */
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.agent != null) {
            joiner.add("agent: " + GraphQLRequestSerializer.getEntry(this.agent));
        }

        if (this.workflow != null) {
            joiner.add("workflow: " + GraphQLRequestSerializer.getEntry(this.workflow));
        }

        if (this.task != null) {
            joiner.add("task: " + GraphQLRequestSerializer.getEntry(this.task));
        }

        if (this.spanName != null) {
            joiner.add("spanName: " + GraphQLRequestSerializer.getEntry(this.spanName));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable builder. Each build() creates a new AgentSpanFilter from the current values, so
     * one builder can produce several objects, and unset fields stay null.
     */
    public static class Builder {
        private AgentSpanFieldFilter agent;
        private AgentSpanFieldFilter workflow;
        private AgentSpanFieldFilter task;
        private AgentSpanFieldFilter spanName;

        public Builder setAgent(AgentSpanFieldFilter agent) {
            this.agent = agent;
            return this;
        }

        public Builder setWorkflow(AgentSpanFieldFilter workflow) {
            this.workflow = workflow;
            return this;
        }

        public Builder setTask(AgentSpanFieldFilter task) {
            this.task = task;
            return this;
        }

        public Builder setSpanName(AgentSpanFieldFilter spanName) {
            this.spanName = spanName;
            return this;
        }

        public AgentSpanFilter build() {
            return new AgentSpanFilter(this.agent, this.workflow, this.task, this.spanName);
        }
    }
}
