/*
 * Parameter object for the tables field of a custom SQL table, which takes no arguments. It holds
 * no state, deepCopy returns a fresh empty instance, and toString always yields "()".
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class CustomSQLTableTablesParametrizedInput implements GraphQLParametrizedInput {


    public CustomSQLTableTablesParametrizedInput() {
    }

    @Override
    public CustomSQLTableTablesParametrizedInput deepCopy() {
        CustomSQLTableTablesParametrizedInput parametrizedInput = new CustomSQLTableTablesParametrizedInput();
        return parametrizedInput;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        return joiner.toString();
    }
}
