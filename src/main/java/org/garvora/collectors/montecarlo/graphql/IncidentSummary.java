/*
 * Summary attached to an incident, holding the tables list as strings. It is a serializable bean
 * whose setter keeps the list reference it is given.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;

public class IncidentSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> tables;

    public IncidentSummary() {
    }

    public List<String> getTables() {
        return this.tables;
    }
    public void setTables(List<String> tables_) {
        this.tables = tables_;
    }
}
