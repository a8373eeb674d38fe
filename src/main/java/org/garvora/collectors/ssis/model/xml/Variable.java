/*
 * Binds a DTS:Variable element, adding its namespace, expression and value to the common DTS
 * attributes it inherits.
 */
package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A DTS:Variable of a package or executable, with its namespace (User, System), expression and value.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Variable extends SsisExecutableResource {

    /**
     * Holds the raw Namespace attribute, so a qualified name must be built by combining it with
     * objectName.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "Namespace", namespace = "www.microsoft.com/SqlServer/Dts")
    private String namespace;

    /**
     * Kept as the raw expression text; nothing here evaluates it.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "Expression", namespace = "www.microsoft.com/SqlServer/Dts")
    private String expression;

    /**
     * Null when the variable has no VariableValue child element.
     */
    @JacksonXmlProperty(localName = "VariableValue", namespace = "www.microsoft.com/SqlServer/Dts")
    private VariableValue variableValue;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VariableValue {
        /**
         * The numeric type code, which VariableDatatype.getStringValue turns into a type name.
         */
        @JacksonXmlProperty(isAttribute = true, localName = "DataType", namespace = "www.microsoft.com/SqlServer/Dts")
        private String dataType;

        /**
         * The element's text content, kept as a string whatever the type code says.
         */
        @JacksonXmlText
        private String value;
    }
}
