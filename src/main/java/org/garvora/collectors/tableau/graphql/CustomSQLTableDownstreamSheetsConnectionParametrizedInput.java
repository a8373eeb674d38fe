/*
 * Stores the first and after arguments for a custom SQL table's downstreamSheetsConnection field
 * and formats them as a GraphQL argument list. Each fluent setter returns this for chaining.
 * deepCopy makes a separate instance with the same two values, so either can be changed without
 * affecting the other.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class CustomSQLTableDownstreamSheetsConnectionParametrizedInput implements GraphQLParametrizedInput {

    private Integer first;
    private String after;

    public CustomSQLTableDownstreamSheetsConnectionParametrizedInput() {
    }

    public CustomSQLTableDownstreamSheetsConnectionParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public CustomSQLTableDownstreamSheetsConnectionParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    @Override
    public CustomSQLTableDownstreamSheetsConnectionParametrizedInput deepCopy() {
        CustomSQLTableDownstreamSheetsConnectionParametrizedInput parametrizedInput = new CustomSQLTableDownstreamSheetsConnectionParametrizedInput();
        parametrizedInput.first(this.first);
        parametrizedInput.after(this.after);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        // Arguments left null are omitted. first 10 with after "p2" yields (first: 10, after:
        // "p2"), and with none set the result is "()".
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        return joiner.toString();
    }
}
