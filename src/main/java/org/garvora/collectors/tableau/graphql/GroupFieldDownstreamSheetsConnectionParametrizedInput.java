/*
 * Holds the arguments for a group field's downstreamSheetsConnection: an optional Sheet_Filter
 * plus the paging values first and after. toString renders the set arguments as a GraphQL argument
 * list, and GroupFieldResponseProjection attaches the object to that field as its parameters.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class GroupFieldDownstreamSheetsConnectionParametrizedInput implements GraphQLParametrizedInput {

    private Sheet_Filter filter;
    private Integer first;
    private String after;

    public GroupFieldDownstreamSheetsConnectionParametrizedInput() {
    }

    public GroupFieldDownstreamSheetsConnectionParametrizedInput filter(Sheet_Filter filter) {
        this.filter = filter;
        return this;
    }

    public GroupFieldDownstreamSheetsConnectionParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public GroupFieldDownstreamSheetsConnectionParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    @Override
    public GroupFieldDownstreamSheetsConnectionParametrizedInput deepCopy() {
        GroupFieldDownstreamSheetsConnectionParametrizedInput parametrizedInput = new GroupFieldDownstreamSheetsConnectionParametrizedInput();
        // The copy shares the same Sheet_Filter object instead of getting a new one; first and
        // after are immutable values.
        parametrizedInput.filter(this.filter);
        parametrizedInput.first(this.first);
        parametrizedInput.after(this.after);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        // Arguments appear in the order filter, first, after, each only when non-null; with a
        // filter and first=5 set, the output is (filter: ..., first: 5), and with nothing set it
        // is ().
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        if (filter != null) joiner.add("filter: " + GraphQLRequestSerializer.getEntry(filter));
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        return joiner.toString();
    }
}
