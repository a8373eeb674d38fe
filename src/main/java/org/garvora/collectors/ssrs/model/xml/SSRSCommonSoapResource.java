/*
 * Binds one catalog item element of an SSRS SOAP reply onto the shared resource model with Jackson
 * XML. Each child element is matched by its local name, and elements not declared here are
 * dropped. Equality and hash codes cover only the fields declared here, not those of the parent
 * class.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.collectors.ssrs.model.AbstractSsrsCommonResource;
import org.garvora.collectors.ssrs.model.CatalogItemType;

/**
 * A CatalogItem element of a ListChildren reply.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SSRSCommonSoapResource extends AbstractSsrsCommonResource {
    @JacksonXmlProperty(localName = "ID")
    private String id;
    @JacksonXmlProperty(localName = "Name")
    private String name;
    @JacksonXmlProperty(localName = "Description")
    private String description;
    @JacksonXmlProperty(localName = "Path")
    private String path;
    @JacksonXmlProperty(localName = "TypeName")
    private CatalogItemType type;
    /**
     * Primitive, so a reply without a Size element leaves 0.
     */
    @JacksonXmlProperty(localName = "Size")
    private int size;
    @JacksonXmlProperty(localName = "ModifiedBy")
    private String modifiedBy;
    /**
     * Kept as the reply's raw text; no date parsing happens here.
     */
    @JacksonXmlProperty(localName = "ModifiedDate")
    private String modifiedDate;
    @JacksonXmlProperty(localName = "CreatedBy")
    private String createdBy;
    @JacksonXmlProperty(localName = "CreationDate")
    private String createdDate;
    /**
     * Primitive, so a missing Hidden element reads as false.
     */
    @JacksonXmlProperty(localName = "Hidden")
    private boolean hidden;
    @JacksonXmlProperty(localName = "MimeType")
    private String contentType;
}
