/*
 * A dataflow activity whose JSON typeProperties bind to DataflowTypeProperties, returned through
 * the getter that Lombok generates.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.extern.slf4j.Slf4j;

@Data
@EqualsAndHashCode(callSuper = true)
@Slf4j
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowActivity extends DataTransformationActivity {
    private DataflowTypeProperties typeProperties;

}
