/*
 * Gives read access to a monitor's configuration: the fields and time axis it watches, filters and
 * where condition, segmentation, history and collection lag, selected metrics and aggregation
 * interval, bootstrap, sensitivity, SQL blocks and sampling. Only getUsePartitionClause returns a
 * primitive; every other getter returns an object type, so null is a possible result.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface IMetricsMonitor {
    
    List<String> getMonitorFields();

    
    String getMonitorTimeAxisFieldName();

    
    String getMonitorTimeAxisFieldType();

    
    String getWhereCondition();

    
    boolean getUsePartitionClause();

    
    List<String> getSegmentedExpressions();

    
    SegmentationType getSegmentationType();

    
    Integer getHistoryDays();

    
    Integer getCollectionLagHours();

    
    List<MetricMonitorSelectExpression> getSelectExpressions();

    
    List<FieldHealthMetrics> getSelectedMetrics();

    
    MonitorAggTimeInterval getAggTimeInterval();

    
    Boolean getHighSegmentCount();

    
    Integer getMinSegmentSize();

    
    Integer getSegmentCount();

    
    MonitorBootstrap getBootstrap();

    
    SensitivityLevels getSensitivity();

    
    MonitorSqlBlocks getMonitorSqlBlocks();

    
    List<AgentSpanFilter> getAgentSpanFilters();

    
    MonitorSamplingConfig getSamplingConfig();

    
    FilterGroup getFilters();
}
