/*
 * Activity that runs a notebook; its type properties hold the notebook, the workspace and the
 * parameters passed to it.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class NotebookActivity extends DataTransformationActivity {

    private NotebookTypeProperties typeProperties;
}
