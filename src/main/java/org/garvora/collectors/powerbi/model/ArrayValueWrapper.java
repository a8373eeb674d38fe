/*
 * Generic holder that lets Jackson read a list answer into a typed subclass such as Apps.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI REST list answer: {"value": [...]}.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArrayValueWrapper<T> {

    /**
     * Null when the answer has no "value" key.
     */
    private List<T> value;
}
