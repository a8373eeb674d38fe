package org.garvora.collectors.sdc.servicenow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * One pattern that matched and the text it matched.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VaultFinding {
    private String patternName;
    private List<String> matches;
}
