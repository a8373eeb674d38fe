package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * A key/value pair of a job's Property, such as created_date.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionalProperty {

    @JacksonXmlProperty(isAttribute = true)
    private String key;

    @JacksonXmlProperty(isAttribute = true)
    private String value;
}
