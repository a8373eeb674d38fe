/*
 * Type properties of a copy activity: the source and sink datasets, each read by Jackson as a
 * Dataset.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.Dataset;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CopyTypeProperties implements TypeProperties {
    private Dataset source;
    private Dataset sink;
}
