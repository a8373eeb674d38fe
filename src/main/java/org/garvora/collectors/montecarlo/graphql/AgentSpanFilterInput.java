/*
 * Carries the agent-span filter as a GraphQL input value, with four optional
 * AgentSpanFieldFilterInput entries for agent, workflow, task and span name. The entries are set
 * through the constructor, the setters or the nested Builder. It matches AgentSpanFilter field for
 * field but uses the input types. toString writes the non-null entries as an input-object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class AgentSpanFilterInput implements Serializable {
    /**
     * An explicit serialVersionUID, so Java serialization does not compute one from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;
    private AgentSpanFieldFilterInput agent;
    private AgentSpanFieldFilterInput workflow;
    private AgentSpanFieldFilterInput task;
    private AgentSpanFieldFilterInput spanName;

    public AgentSpanFilterInput() {
    }

    /**
     * The argument order is agent, workflow, task, spanName; nulls are stored as given.
     */
    public AgentSpanFilterInput(AgentSpanFieldFilterInput agent, AgentSpanFieldFilterInput workflow, AgentSpanFieldFilterInput task, AgentSpanFieldFilterInput spanName) {
        this.agent = agent;
        this.workflow = workflow;
        this.task = task;
        this.spanName = spanName;
    }

    public AgentSpanFieldFilterInput getAgent() {
        return this.agent;
    }

    public void setAgent(AgentSpanFieldFilterInput agent) {
        this.agent = agent;
    }

    public AgentSpanFieldFilterInput getWorkflow() {
        return this.workflow;
    }

    public void setWorkflow(AgentSpanFieldFilterInput workflow) {
        this.workflow = workflow;
    }

    public AgentSpanFieldFilterInput getTask() {
        return this.task;
    }

    public void setTask(AgentSpanFieldFilterInput task) {
        this.task = task;
    }

    public AgentSpanFieldFilterInput getSpanName() {
        return this.spanName;
    }

    public void setSpanName(AgentSpanFieldFilterInput spanName) {
        this.spanName = spanName;
    }

    /**
     * The order is fixed as agent, workflow, task, spanName, and null entries are skipped. An
     * input with only task set renders as { task: T }, where T is getEntry's form of the task
     * filter. With nothing set the result is "{  }", StringJoiner's prefix plus suffix.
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
     * build() copies the builder's current four references into a new object. Reassigning a
     * builder field later does not change an object already built, though both share the same
     * filter objects.
     */
    public static class Builder {
        private AgentSpanFieldFilterInput agent;
        private AgentSpanFieldFilterInput workflow;
        private AgentSpanFieldFilterInput task;
        private AgentSpanFieldFilterInput spanName;

        public Builder setAgent(AgentSpanFieldFilterInput agent) {
            this.agent = agent;
            return this;
        }

        public Builder setWorkflow(AgentSpanFieldFilterInput workflow) {
            this.workflow = workflow;
            return this;
        }

        public Builder setTask(AgentSpanFieldFilterInput task) {
            this.task = task;
            return this;
        }

        public Builder setSpanName(AgentSpanFieldFilterInput spanName) {
            this.spanName = spanName;
            return this;
        }

        public AgentSpanFilterInput build() {
            return new AgentSpanFilterInput(this.agent, this.workflow, this.task, this.spanName);
        }
    }
}
