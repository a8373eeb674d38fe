/*
 * Carries the optional filter and paging arguments for a bin field's downstreamSheetsConnection
 * and renders them in GraphQL argument syntax.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class BinFieldDownstreamSheetsConnectionParametrizedInput implements GraphQLParametrizedInput {

    private Sheet_Filter filter;
    private Integer first;
    private String after;

    public BinFieldDownstreamSheetsConnectionParametrizedInput() {
    }

    public BinFieldDownstreamSheetsConnectionParametrizedInput filter(Sheet_Filter filter) {
        this.filter = filter;
        return this;
    }

    public BinFieldDownstreamSheetsConnectionParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public BinFieldDownstreamSheetsConnectionParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    /**
     * Copies the filter reference, not the filter itself, so both inputs share one Sheet_Filter.
     * first and after are immutable values.
     */
    @Override
    public BinFieldDownstreamSheetsConnectionParametrizedInput deepCopy() {
        BinFieldDownstreamSheetsConnectionParametrizedInput parametrizedInput = new BinFieldDownstreamSheetsConnectionParametrizedInput();
        parametrizedInput.filter(this.filter);
        parametrizedInput.first(this.first);
        parametrizedInput.after(this.after);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        // Arguments appear in the order filter, first, after, and only when non-null; with none
        // set, the result is "()". The filter's own text comes from
        // GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        if (filter != null) joiner.add("filter: " + GraphQLRequestSerializer.getEntry(filter));
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        return joiner.toString();
    }
}
