/*
 * Binds one JSON reference entry, keeping its two identifiers and document type.
 */
package org.garvora.collectors.informatica.cdi.api.model.asset;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetReference {
    @JsonProperty("id")
    private String idv3;
    /**
     * The appContextId key fills idv2, while id fills idv3.
     */
    @JsonProperty("appContextId")
    private String idv2;
    private String documentType;
}
