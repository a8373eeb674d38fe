/*
 * Returns the data maintenance entries found under getDataMaintenanceEntriesByMcon in the response
 * data. The result is null, not an empty list, when data or the key is absent, so check for null
 * before iterating.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetDataMaintenanceEntriesByMconQueryResponse extends GraphQLResult<Map<String, List<DataMaintenanceEntry>>> {

    private final static String OPERATION_NAME = "getDataMaintenanceEntriesByMcon";

    public List<DataMaintenanceEntry> getDataMaintenanceEntriesByMcon() {
        Map<String, List<DataMaintenanceEntry>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
