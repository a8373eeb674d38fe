/*
 * Returns the event groups held under the getEventGroups key of the response data; a missing data
 * map or key gives null rather than an empty list.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetEventGroupsQueryResponse extends GraphQLResult<Map<String, List<EventGroup>>> {

    private final static String OPERATION_NAME = "getEventGroups";

    public List<EventGroup> getEventGroups() {
        Map<String, List<EventGroup>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
