/*
 * Names the incident categories; each constant's stored string equals its identifier, and toString
 * returns that string so values print exactly as spelled.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public enum IncidentCategory {
    sql_rule("sql_rule"), freshness("freshness"), volume("volume"), field_health("field_health"), schema("schema"), dbt_errors("dbt_errors"), validation("validation"), field_quality_rule("field_quality_rule"), dimension("dimension");

    private final String graphqlName;

    IncidentCategory(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }


}
