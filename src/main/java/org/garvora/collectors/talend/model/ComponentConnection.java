package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * A link between two components, named by their unique names, e.g. FLOW from tDBInput_1 to
 * tMap_1.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComponentConnection {

    @JacksonXmlProperty(isAttribute = true)
    private String connectorName;

    @JacksonXmlProperty(isAttribute = true)
    private String source;

    @JacksonXmlProperty(isAttribute = true)
    private String target;
}
