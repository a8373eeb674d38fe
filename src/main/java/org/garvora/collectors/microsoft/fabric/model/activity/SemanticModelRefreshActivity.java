/*
 * Jackson picks this class for activities of type PBISemanticModelRefresh; the Lombok getter of
 * typeProperties returns the nested Properties and so implements the abstract getTypeProperties.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Refreshes a semantic model (datasetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SemanticModelRefreshActivity extends AbstractActivity {
    private Properties typeProperties;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties implements TypeProperties {
        private String datasetId;
    }
}
