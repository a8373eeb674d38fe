/*
 * A Copy activity whose type properties carry the source and sink datasets, which the two getters
 * expose directly.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.collectors.microsoft.fabric.model.Dataset;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CopyActivity extends AbstractActivity {
    /**
     * Null when the JSON has no typeProperties; the getters below then return null and do not
     * throw.
     */
    private CopyTypeProperties typeProperties;


    public Dataset getSource() {
        return typeProperties != null ? typeProperties.getSource() : null;
    }

    public Dataset getSink() {
        return typeProperties != null ? typeProperties.getSink() : null;
    }


}
