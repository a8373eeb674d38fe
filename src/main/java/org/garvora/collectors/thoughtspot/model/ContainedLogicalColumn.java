package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A column inside a logical table's or worksheet's detail; a FORMULA column carries its expression.
 */
@Getter
@Setter
public class ContainedLogicalColumn {
    @JsonProperty("header")
    private MetadataHeader metadataHeader;
    private String optionalType;
    private Expression derivationExpr;
    @JsonProperty("isPrimaryKey")
    private boolean primaryKey;
    private int position;
    private String dataType;
    private int precision = -1;
    private ColumnMappingInfo columnMappingInfo;
    private List<Source> sources;

    @Getter
    @Setter
    public static class ColumnMappingInfo {
        private String columnName;
    }
}
