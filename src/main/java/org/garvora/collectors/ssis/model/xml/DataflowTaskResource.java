/*
 * Serves as the Jackson XML binding for data flow elements and as the place to look up their named
 * properties. Every lookup goes through getNonEmptyProperty, which matches names
 * case-insensitively and skips blank values. The table lookup falls back in order from OpenRowset
 * to TableOrViewName to a resolved variable. The lookup lookups parse the ReferenceMetadataXml
 * property into ExternalMetadataColumn objects, which also serve as SsisGenericColumn values.
 * Failures are reported to the supplied EventReporter, and the method returns null or an empty
 * list instead of throwing.
 */
package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.ssis.SsisUtil;
import org.garvora.collectors.ssis.SsisVariableResolver;
import org.garvora.events.EventReporter;

/**
 * An element of a data flow (pipeline) in a .dtsx package: a component, input, output or column,
 * with its refId, name, description and named properties.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowTaskResource {

    protected String refId;
    protected String name;
    protected String description;
    /**
     * Starts as an empty list, but getNonEmptyProperty still guards against null in case binding
     * sets it to null.
     */
    protected List<ComponentProperty> properties = new ArrayList<>();

    /** The XMLData property of an XML source, whose value names the file read. */
    public ComponentProperty getPropertyXMLData() {
        return getNonEmptyProperty("XMLData");
    }

    /**
     * The property naming the table read or written: OpenRowset (OLE DB), else TableOrViewName
     * (ADO.NET), else the value of the variable named in OpenRowsetVariable.
     */
    public ComponentProperty getPropertyContainingTableDetails(EventReporter eventReporter, SsisVariableResolver variableResolver) {
        // OpenRowset wins over TableOrViewName whenever both are present and non-blank.
        ComponentProperty property = getNonEmptyProperty("OpenRowset");
        if (property == null) {
            property = getNonEmptyProperty("TableOrViewName");
        }
        // The variable property is consulted only when neither direct property was found and a
        // resolver was supplied. Otherwise the method returns whatever direct property it found,
        // or null.
        ComponentProperty variableProperty = getNonEmptyProperty("OpenRowsetVariable");
        if (property == null && variableProperty != null && variableResolver != null) {
            String value = variableResolver.resolve(variableProperty.getValue());
            // An unresolvable variable is warned about and yields null, so eventReporter must be
            // non-null on this path.
            if (value == null) {
                eventReporter.reportWarning("Cannot resolve the table variable " + variableProperty.getValue() + " of component " + name);
                return null;
            }
            // A synthetic property is built that keeps the variable property's name but carries
            // the resolved value. For example, if the variable resolves to "dbo.Sales", the result
            // is named OpenRowsetVariable with the value dbo.Sales.
            property = new ComponentProperty();
            property.setName(variableProperty.getName());
            property.setValue(value);
        }
        return property;
    }

    /** The columns of the ReferenceMetadataXml property of a lookup, or none. */
    public List<ExternalMetadataColumn> getPropertyReferenceMetadataColumns(EventReporter eventReporter) {
        ComponentProperty property = getNonEmptyProperty("ReferenceMetadataXml");
        if (property == null) {
            return Collections.emptyList();
        }
        try {
            // A new XmlMapper parses the property's text on every call, so each call also
            // re-parses the columns.
            ReferenceMetadata metadata = new XmlMapper().readValue(property.getValue(), ReferenceMetadata.class);
            // A missing referenceColumns element can leave the list null, and this turns it into
            // an empty list.
            return metadata.getReferenceColumns() != null ? metadata.getReferenceColumns() : Collections.emptyList();
        } catch (JsonProcessingException e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Failed to parse the reference metadata of component " + name, null, e);
            return Collections.emptyList();
        }
    }

    /**
     * Re-parses the metadata on every call and returns the first column whose name equals
     * columnName exactly, case-sensitively. A null columnName, no match, or a parse failure all
     * give null.
     */
    public ExternalMetadataColumn getExternalReferenceMetadataColumnByName(String columnName, EventReporter eventReporter) {
        return getPropertyReferenceMetadataColumns(eventReporter).stream()
                .filter(column -> columnName != null && columnName.equals(column.getName())).findFirst().orElse(null);
    }

    /**
     * Returns the first property whose name matches ignoring case and whose value is not blank, so
     * a blank earlier entry does not hide a filled later one with the same name.
     */
    private ComponentProperty getNonEmptyProperty(String propertyName) {
        return properties == null ? null : properties.stream()
                .filter(p -> propertyName.equalsIgnoreCase(p.getName()) && StringUtils.isNotBlank(p.getValue()))
                .findFirst().orElse(null);
    }

    /**
     * Binds an XML element with a name attribute and its text content as the value.
     */
    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ComponentProperty {

        @JacksonXmlProperty(isAttribute = true)
        private String name;

        @JacksonXmlText
        private String value;
    }

    /**
     * Inherits refId, name, description and properties, and adds the dataType and length
     * attributes needed to act as an SsisGenericColumn.
     */
    @Data
    @ToString(callSuper = true)
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExternalMetadataColumn extends DataflowTaskResource implements SsisGenericColumn {

        private String dataType;
        /**
         * Kept as the raw string and converted to an Integer only in getLength.
         */
        private String length;

        @Override
        public Integer getMaximumLength() {
            // The maximum length is the same value as the length.
            return getLength();
        }

        @Override
        public Integer getLength() {
            // A missing length gives null, and any other string goes through
            // SsisUtil.safeParseInt.
            return length != null ? SsisUtil.safeParseInt(length) : null;
        }

        @Override
        public String getCanonicalDatatype() {
            // Maps the SSIS type code through ColumnDatatype, so "wstr" gives "nvarchar", an
            // unknown code comes back unchanged, and null stays null.
            return ColumnDatatype.getCanonicalDatatype(dataType);
        }
    }

    /**
     * Used only to parse ReferenceMetadataXml: it binds the referenceColumns element into a list
     * of ExternalMetadataColumn.
     */
    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class ReferenceMetadata {
        private List<ExternalMetadataColumn> referenceColumns = new ArrayList<>();
    }
}
