/*
 * Activity that invokes a pipeline; its type properties hold the target pipeline, workspace,
 * parameters and wait flag.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class InvokePipelineActivity extends DataTransformationActivity {

    private InvokePipelineTypeProperties typeProperties;

}
