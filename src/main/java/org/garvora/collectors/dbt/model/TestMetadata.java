package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * The test_metadata of a generic test node: the test name and its arguments.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestMetadata {
    private String name;
    private Map<String, Object> kwargs = new LinkedHashMap<>();
}
