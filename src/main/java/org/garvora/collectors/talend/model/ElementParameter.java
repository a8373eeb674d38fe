/*
 * Binds one elementParameter element of a component node to its name and value attributes and
 * ignores any others.
 */
package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * A component setting, e.g. name="HOST" value="context.db_host".
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElementParameter {

    @JacksonXmlProperty(isAttribute = true)
    private String name;

    /**
     * The raw text, which may be a context reference rather than a literal, as in the example
     * above.
     */
    @JacksonXmlProperty(isAttribute = true)
    private String value;
}
