/*
 * Binds a JSON page of asset references and their count.
 */
package org.garvora.collectors.informatica.cdi.api.model.asset;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetReferenceList {
    private int count = 0;
    /**
     * Starts empty, so it stays non-null when JSON omits the key.
     */
    private List<AssetReference> references = new ArrayList<>();
}
