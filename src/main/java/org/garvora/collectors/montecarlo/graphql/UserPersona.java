/*
 * Lists user persona values, with toString giving each constant's schema spelling. It matches
 * UserModelPersona member for member but is a separate type, so the two are not interchangeable.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserPersona {
    DATA_ENGINEER("DATA_ENGINEER"),
    DATA_ANALYST("DATA_ANALYST"),
    BI_ANALYST_ENGINEER("BI_ANALYST_ENGINEER"),
    TEAM_LEAD("TEAM_LEAD"),
    EXECUTIVE("EXECUTIVE"),
    SOFTWARE_ENGINEER("SOFTWARE_ENGINEER"),
    PRODUCT_MANAGER_OWNER("PRODUCT_MANAGER_OWNER"),
    EARLY_USER("EARLY_USER"),
    OTHER("OTHER");

    private final String graphqlName;

    UserPersona(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
