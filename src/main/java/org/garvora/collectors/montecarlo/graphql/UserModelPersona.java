/*
 * Lists the persona values of the user model. Each constant's toString returns its schema
 * spelling. UserPersona has the same constants, but it is a distinct type, so values must be
 * mapped by name between them.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserModelPersona {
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

    UserModelPersona(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
