package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A DTS:PrecedenceConstraint: the control flow runs the To executable after the From executable
 * (both given by refId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrecedenceConstraint extends SsisExecutableResource {

    @JacksonXmlProperty(isAttribute = true, localName = "From", namespace = "www.microsoft.com/SqlServer/Dts")
    private String fromExecutable;

    @JacksonXmlProperty(isAttribute = true, localName = "To", namespace = "www.microsoft.com/SqlServer/Dts")
    private String toExecutable;
}
