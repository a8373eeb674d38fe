package org.garvora.collectors.microsoft.fabric.model;

import lombok.Builder;
import lombok.Getter;

/**
 * A field a report visual shows: the table (alias and entity) and column or measure it reads.
 */
@Builder
@Getter
public class ReportFieldInfo {
    private final String queryRef;
    private final String projectionRole;
    private final String sourceTableAlias;
    private final String sourceTableEntity;
    private final String tableName;
    private final String columnName;
    private final boolean isAggregation;
    private final boolean isMeasure;
    private final boolean isHierarchy;
}
