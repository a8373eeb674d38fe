package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The id and name every Alteryx Server API object carries.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AlteryxObject {
    private String id;
    private String name;
}
