/*
 * Declares methods that resolve fields of a WarehouseTable. Each receives the parent table as root
 * plus that field's GraphQL arguments. Most take the paging arguments first, after, before, last
 * and offset and return a connection type, while a few add filters or return plain values. Every
 * method may throw any Exception, which leaves error handling to whatever invokes the resolver.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface WarehouseTableResolver {
    /**
     * anomalies takes the widest set of filters. Every argument besides root is a String, List,
     * Integer or Boolean, so any of them may be null.
     */
    public TableAnomalyConnection anomalies(WarehouseTable root, List<String> anomalyType,
            Integer first, String after, String before, Integer last, Integer offset, String warehouseId,
            String metricId, String tableId, String fullTableId, String anomalyCategory, String anomalyFeedbackState,
            String mcon, String tag, String anomalyFeedbackType, String eventCategory, String eventTypeAlias,
            String monitorId, Boolean includeFeedback, Boolean isMetric, String startTime,
            String endTime) throws Exception;
    
    public  @NonNull TableTagConnection tags(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;
    
    public TableSchemaVersionConnection versions(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset, String tableId, String fullTableId, String mcon, String warehouseId) throws Exception;
    
    public @NonNull EventConnection events(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;
  
    public @NonNull EventConnection eventsThoughEventAssets(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    public @NonNull ComparisonMonitorResponseConnection monitors(WarehouseTable root,
            Integer first, String after, String before, Integer last, Integer offset, String searchTerm) throws Exception;
    
    public @NonNull DomainRestrictionConnection domains(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;
    
    public @NonNull DbtNodeConnection dbtNodes(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    public @NonNull DbtRunStepConnection dbtRunSteps(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    public @NonNull FivetranConnectorConnection fivetranconnectormodelSet(WarehouseTable root, Integer first, String after, String before, Integer last, Integer offset) throws Exception;

    /**
     * Returns Boolean rather than boolean, so an implementation may answer null as well as true or
     * false.
     */
    public Boolean isPartialDateRange(WarehouseTable root, String startTime, String endTime) throws Exception;

    public @Deprecated List<TableFreshness> freshness(WarehouseTable root, @NonNull String tableMcon, String timeframe) throws Exception;

}
