/*
 * Read by getTaskDetails from the v2 dsstask resource for DSS tasks. It gives the shared v2
 * fields, source and target connection ids, a custom source id, target object, operation, pre- and
 * post-processing commands and parameter file name. sourceFields and fieldMaps start empty when
 * absent, and unknown keys are skipped.
 */
package org.garvora.collectors.informatica.cdi.api.model.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A synchronization task with its details.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynchronizationTaskDetails extends ApiV2Entity {
    private String sourceConnectionId;
    private String targetConnectionId;
    private String customSourceId;
    private String targetObject;
    private String operation;
    private String preProcessingCmd;
    private String postProcessingCmd;
    private String parameterFileName;
    private List<Field> sourceFields = new ArrayList<>();
    private List<FieldMap> fieldMaps = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Field {
        private String name;
        private String parentObject;
        private List<String> linkedFields = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FieldMap {
        /**
         * Reuses Field, so a field map pairs a target field, with its parent object and linked
         * fields, with an expression string.
         */
        private Field targetField;
        private String expression;
    }
}
