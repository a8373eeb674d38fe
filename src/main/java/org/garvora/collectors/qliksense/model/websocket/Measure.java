/*
 * Describes one measure by binding its q-prefixed JSON keys, and ignores unknown keys; Lombok
 * generates the accessors.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class Measure {
    @JsonProperty("qLabel")
    private String label;
    @JsonProperty("qDef")
    private String definition;
    @JsonProperty("qGrouping")
    private String grouping;
    /**
     * A reply without qExpressions leaves this as an empty, unmodifiable list instead of null.
     */
    @JsonProperty("qExpressions")
    private List<String> expressions = Collections.emptyList();
    /**
     * A primitive int, so it stays 0 when qActiveExpression is absent.
     */
    @JsonProperty("qActiveExpression")
    private int activeExpression;
    @JsonProperty("qLabelExpression")
    private String labelExpression;
}
