/*
 * Arguments filter, first and after for a data source field's downstreamSheetsConnection. They are
 * set by chained calls and rendered as a GraphQL argument list in the order filter, first, after.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class DatasourceFieldDownstreamSheetsConnectionParametrizedInput implements GraphQLParametrizedInput {

    /**
     * Only the reference is kept, so changes made later to the Sheet_Filter object show up in this
     * input.
     */
    private Sheet_Filter filter;
    private Integer first;
    private String after;

    public DatasourceFieldDownstreamSheetsConnectionParametrizedInput() {
    }

    public DatasourceFieldDownstreamSheetsConnectionParametrizedInput filter(Sheet_Filter filter) {
        this.filter = filter;
        return this;
    }

    public DatasourceFieldDownstreamSheetsConnectionParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public DatasourceFieldDownstreamSheetsConnectionParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    @Override
    public DatasourceFieldDownstreamSheetsConnectionParametrizedInput deepCopy() {
        DatasourceFieldDownstreamSheetsConnectionParametrizedInput parametrizedInput = new DatasourceFieldDownstreamSheetsConnectionParametrizedInput();
        parametrizedInput.filter(this.filter);
        parametrizedInput.first(this.first);
        parametrizedInput.after(this.after);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        // Null arguments are skipped. With only first 10 set the output is (first: 10), and with
        // nothing set it is ().
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        if (filter != null) joiner.add("filter: " + GraphQLRequestSerializer.getEntry(filter));
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        return joiner.toString();
    }
}
