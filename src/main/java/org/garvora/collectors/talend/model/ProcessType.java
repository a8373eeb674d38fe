/*
 * Binds the root of a job's .item file to three lists built from repeated child elements: context
 * groups, component nodes and the connections that link those nodes.
 */
package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

import lombok.Data;

/**
 * A job's .item file (talendfile:ProcessType): its contexts, component nodes and the connections
 * between them.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProcessType {

    /**
     * Unwrapped, so each context child of the root is one group. The field stays null when there
     * are none.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "context")
    private List<ContextGroup> contextGroups;

    /**
     * One entry per node child element, in document order.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "node")
    private List<ComponentNode> nodes;

    /**
     * Connections name nodes by their unique names, so they are resolved against nodes.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "connection")
    private List<ComponentConnection> connections;
}
