/*
 * Declares one query returning field metric definitions for a comparison monitor and mcon, both
 * @NonNull, optionally narrowed by field names and field type.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getComparisonMonitorFieldMetricDefinitions
 */
public interface GetComparisonMonitorFieldMetricDefinitionsQueryResolver {
    List<FieldMetricDefinition> getComparisonMonitorFieldMetricDefinitions(@NonNull String monitorId, @NonNull String mcon,
                                                                     List<String> fieldNames, FieldType fieldType) throws Exception;
}
