/*
 * Common view of a table in the GraphQL schema. Jackson reads the __typename property to decide
 * whether to build a DatabaseTable or a CustomSQLTable, and both types expose the id, the name and
 * the downstream and upstream connections.
 */
package org.garvora.collectors.tableau.graphql;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Table interface; the concrete type is read from __typename.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "__typename")
@JsonSubTypes({
        @JsonSubTypes.Type(value = DatabaseTable.class, name = "DatabaseTable"),
        @JsonSubTypes.Type(value = CustomSQLTable.class, name = "CustomSQLTable")
})
public interface Table {

    String getId();

    String getName();

    DashboardsConnection getDownstreamDashboardsConnection();

    SheetsConnection getDownstreamSheetsConnection();

    DatabasesConnection getUpstreamDatabasesConnection();
}
