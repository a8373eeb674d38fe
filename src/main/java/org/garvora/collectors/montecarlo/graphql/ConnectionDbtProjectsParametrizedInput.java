/*
 * Input holder with no arguments for a GraphQL field; deepCopy returns a new empty instance as
 * nothing needs copying.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class ConnectionDbtProjectsParametrizedInput implements GraphQLParametrizedInput {

    public ConnectionDbtProjectsParametrizedInput() {
    }

    @Override
    public ConnectionDbtProjectsParametrizedInput deepCopy() {
        return new ConnectionDbtProjectsParametrizedInput();
    }
}
