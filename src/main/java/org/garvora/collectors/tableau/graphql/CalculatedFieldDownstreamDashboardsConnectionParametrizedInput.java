/*
 * Holds the first and after arguments for a calculated field's downstreamDashboardsConnection and
 * renders them as a GraphQL argument list. CalculatedFieldResponseProjection attaches it to that
 * field. The setters are fluent and return this so calls chain. deepCopy builds a new instance
 * with the same two values.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class CalculatedFieldDownstreamDashboardsConnectionParametrizedInput implements GraphQLParametrizedInput {

    private Integer first;
    private String after;

    public CalculatedFieldDownstreamDashboardsConnectionParametrizedInput() {
    }

    public CalculatedFieldDownstreamDashboardsConnectionParametrizedInput first(Integer first) {
        this.first = first;
        return this;
    }

    public CalculatedFieldDownstreamDashboardsConnectionParametrizedInput after(String after) {
        this.after = after;
        return this;
    }

    @Override
    public CalculatedFieldDownstreamDashboardsConnectionParametrizedInput deepCopy() {
        CalculatedFieldDownstreamDashboardsConnectionParametrizedInput parametrizedInput = new CalculatedFieldDownstreamDashboardsConnectionParametrizedInput();
        // Both values are immutable, so copying the references gives a fully independent copy.
        parametrizedInput.first(this.first);
        parametrizedInput.after(this.after);
        return parametrizedInput;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        // Null arguments are left out: first set to 10 with no after gives (first: 10), and with
        // neither set the result is ().
        if (first != null) joiner.add("first: " + GraphQLRequestSerializer.getEntry(first));
        if (after != null) joiner.add("after: " + GraphQLRequestSerializer.getEntry(after));
        return joiner.toString();
    }
}
