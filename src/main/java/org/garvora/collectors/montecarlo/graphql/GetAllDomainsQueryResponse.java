/*
 * Typed result of the getAllDomains query. getAllDomains returns the domain list stored in the
 * data map under the operation name, or null when the data or that entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetAllDomainsQueryResponse extends GraphQLResult<Map<String, List<DomainOutput>>> {

    private final static String OPERATION_NAME = "getAllDomains";

    public List<DomainOutput> getAllDomains() {
        Map<String, List<DomainOutput>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
