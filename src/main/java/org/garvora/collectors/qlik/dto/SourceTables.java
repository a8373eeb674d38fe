/*
 * Maps the tables listed by name, read from "explicit_included_tables"; the list starts empty when
 * the key is absent.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The tables selected by name (patterns are not read).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class SourceTables {
    private List<TableDefinition> explicitIncludedTables = new ArrayList<>();
}
