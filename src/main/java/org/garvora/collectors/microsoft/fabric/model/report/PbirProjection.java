/*
 * One projected field, bound by field names: the selected item plus its two query reference
 * strings.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirProjection {

    private SelectItem field;
    private String queryRef;
    private String nativeQueryRef;
}
