/*
 * Gives read access to a performance summary for one asset: its identity, integration type, run
 * count, last-run details, average duration, duration trend, failure rate and runs. Getters
 * without @NonNull, such as getLastRunEndTime, can return null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface IEtlAssetPerformanceSummary {

    @NonNull String getMcon();

    
    @NonNull String getDisplayName();

    
    @NonNull EtlType getIntegrationType();

    
    int getRunCount();

    
    @NonNull String getLastRunUuid();

    
    @NonNull String getLastRunStartTime();

    
    String getLastRunEndTime();

    
    @NonNull EtlRunStatus getLastRunStatus();

    
    Integer getAvgRunDuration();

    
    Double getRunDurationTrend7d();

    
    EtlDurationTrendIssue getRunDurationTrend7dIssue();

    
    double getFailureRate();

    
    @NonNull List<List<String>> getRuns();
}
