/*
 * Binds a report server ListChildren XML reply to a list of catalog items for the collector to
 * walk.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JacksonXmlRootElement(localName = "ListChildrenResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListChildrenResponse {

    /**
     * Each CatalogItem inside the CatalogItems wrapper maps to one SSRSCommonSoapResource; an
     * absent wrapper leaves the empty default list.
     */
    @JacksonXmlElementWrapper(localName = "CatalogItems")
    @JacksonXmlProperty(localName = "CatalogItem")
    private List<SSRSCommonSoapResource> catalogItems = new ArrayList<>();
}
