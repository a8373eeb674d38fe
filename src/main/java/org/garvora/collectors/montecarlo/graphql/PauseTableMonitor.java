/*
 * Serializable holder for the TableMonitor returned by the pauseTableMonitor mutation, with a
 * no-arg constructor plus setter, an all-args constructor, and a Builder that calls that
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class PauseTableMonitor implements Serializable {
    private static final long serialVersionUID = 1L;

    private TableMonitor tableMonitor;

    public PauseTableMonitor() {
    }

    public PauseTableMonitor(TableMonitor tableMonitor) {
        this.tableMonitor = tableMonitor;
    }

    public TableMonitor getTableMonitor() {
        return tableMonitor;
    }

    public void setTableMonitor(TableMonitor tableMonitor) {
        this.tableMonitor = tableMonitor;
    }

    @Override
    public String toString() {
        // Only a non-null tableMonitor is printed, so an empty holder renders as the prefix and
        // suffix alone, "{  }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        if (this.tableMonitor != null) {
            joiner.add("tableMonitor: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.tableMonitor));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private TableMonitor tableMonitor;

        public Builder setTableMonitor(TableMonitor tableMonitor) {
            this.tableMonitor = tableMonitor;
            return this;
        }

        public PauseTableMonitor build() {
            return new PauseTableMonitor(tableMonitor);
        }
    }
}
