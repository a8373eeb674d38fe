/*
 * Binds one node element of a job design to its component name, its settings and the columns each
 * connector carries. Because wrapping is off, Jackson fills each list straight from repeated child
 * elements, and any attribute not mapped here is ignored.
 */
package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

import lombok.Data;

/**
 * A component of a job design (e.g. tDBInput): its element parameters and the column metadata of
 * its connectors.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComponentNode {

    /**
     * Read from the node's componentName attribute, the component kind such as tDBInput.
     */
    @JacksonXmlProperty(isAttribute = true)
    private String componentName;

    /**
     * Each elementParameter child becomes one entry, in document order. With no such child the
     * field stays null, not empty.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "elementParameter")
    private List<ElementParameter> elementParameters;

    /**
     * One entry per metadata child element. It stays null when the node has none.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "metadata")
    private List<Metadata> metadataList;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Metadata {

        /**
         * Groups the columns below under the connector named by this attribute.
         */
        @JacksonXmlProperty(isAttribute = true)
        private String connector;

        /**
         * Each column child of this metadata element becomes one entry, in document order.
         */
        @JacksonXmlElementWrapper(useWrapping = false)
        @JacksonXmlProperty(localName = "column")
        private List<Column> columns;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Column {

        @JacksonXmlProperty(isAttribute = true)
        private String name;

        /**
         * The Talend type, e.g. id_Integer.
         */
        @JacksonXmlProperty(isAttribute = true)
        private String type;

        /**
         * Kept beside name, so the job's column name and the database's can both be read.
         */
        @JacksonXmlProperty(isAttribute = true)
        private String originalDbColumnName;

        /**
         * The database type, e.g. INT4.
         */
        @JacksonXmlProperty(isAttribute = true)
        private String sourceType;
    }
}
