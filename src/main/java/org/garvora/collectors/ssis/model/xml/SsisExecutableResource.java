package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * The attributes that every element of a .dtsx or .conmgr file in the DTS namespace carries.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SsisExecutableResource {

    @JacksonXmlProperty(isAttribute = true, localName = "refId", namespace = "www.microsoft.com/SqlServer/Dts")
    private String refId;

    @JacksonXmlProperty(isAttribute = true, localName = "DTSID", namespace = "www.microsoft.com/SqlServer/Dts")
    private String dtsId;

    @JacksonXmlProperty(isAttribute = true, localName = "ObjectName", namespace = "www.microsoft.com/SqlServer/Dts")
    private String objectName;

    @JacksonXmlProperty(isAttribute = true, localName = "CreationName", namespace = "www.microsoft.com/SqlServer/Dts")
    private String creationName;

    @JacksonXmlProperty(isAttribute = true, localName = "Description", namespace = "www.microsoft.com/SqlServer/Dts")
    private String description;

    /** The DTSID without its curly braces, as the SSIS catalog views store GUIDs. */
    public String getDtsId() {
        return removeEnclosingCurlyBraces(dtsId);
    }

    /** "{ABC}" gives "ABC"; a value not enclosed in braces, or null, is returned as it is. */
    public static String removeEnclosingCurlyBraces(String value) {
        return value != null && value.startsWith("{") && value.endsWith("}") ? value.substring(1, value.length() - 1) : value;
    }
}
