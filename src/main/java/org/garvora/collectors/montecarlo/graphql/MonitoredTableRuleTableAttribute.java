/*
 * Enumerates six table attributes that a table monitoring rule can constrain. toString returns the
 * stored name, which for every constant matches the constant's own identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

/** 
* An enumeration of table attributes for table monitoring rules.
*/
public enum MonitoredTableRuleTableAttribute {
    table_id("table_id"),
    table_type("table_type"),
    table_tag("table_tag"),
    last_activity("last_activity"),
    read_activity("read_activity"),
    write_activity("write_activity");

    private final String graphqlName;

    MonitoredTableRuleTableAttribute(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
