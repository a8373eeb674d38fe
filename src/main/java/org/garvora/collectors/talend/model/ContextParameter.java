/*
 * Binds one contextParameter element of a context group to its name and value attributes and
 * ignores any others.
 */
package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * A context variable, referenced from component parameters as context.&lt;name&gt;.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContextParameter {

    @JacksonXmlProperty(isAttribute = true)
    private String name;

    /**
     * The attribute text as written; nothing here converts it to a type.
     */
    @JacksonXmlProperty(isAttribute = true)
    private String value;
}
