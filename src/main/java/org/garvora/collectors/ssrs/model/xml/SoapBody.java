/*
 * Maps the Body of a ReportServer SOAP reply onto typed response objects through Jackson XML
 * binding. Each field is bound to one response element by its local name and the ReportServer
 * namespace. An element missing from the reply leaves its field null, and unrecognized elements
 * are skipped because unknown properties are ignored. Lombok's @Data supplies the getters and
 * setters callers use to read whichever response was filled.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.collectors.ssrs.model.Policy;

/**
 * SOAP Body element - contains the ReportServer operation responses.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoapBody {

    /**
     * Binding matches on both the local name and this exact namespace URI, so a response element
     * that carries a different namespace will not populate the field.
     */
    @JacksonXmlProperty(localName = "ListChildrenResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private ListChildrenResponse listChildrenResponse;

    @JacksonXmlProperty(localName = "GetPropertiesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetPropertiesResponse getPropertiesResponse;

    @JacksonXmlProperty(localName = "GetItemDefinitionResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetItemDefinitionResponse getItemDefinitionResponse;

    @JacksonXmlProperty(localName = "GetItemReferencesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetItemReferencesResponse getItemReferencesResponse;

    @JacksonXmlProperty(localName = "GetItemLinkResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetItemLinkResponse getItemLinkResponse;

    @JacksonXmlProperty(localName = "GetDataSourceContentsResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetDataSourceContentsResponse getDataSourceContentsResponse;

    @JacksonXmlProperty(localName = "GetItemDataSourcesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetItemDataSourcesResponse getItemDataSourcesResponse;

    @JacksonXmlProperty(localName = "GetPoliciesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
    private GetPoliciesResponse getPoliciesResponse;

    /**
     * Response for GetItemDefinition operation.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetItemDefinitionResponse {
        /**
         * The text of the Definition element is kept as a single String and is not parsed further
         * here.
         */
        @JacksonXmlProperty(localName = "Definition")
        private String definition;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetItemLinkResponse {
        /**
         * The text of the Link element is stored as a plain String.
         */
        @JacksonXmlProperty(localName = "Link")
        private String link;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetPoliciesResponse {
        /**
         * Each Policy element is read from inside a Policies wrapper element. The list starts
         * empty, so a reply without Policies yields an empty list rather than null.
         */
        @JacksonXmlElementWrapper(localName = "Policies")
        @JacksonXmlProperty(localName = "Policy")
        private List<Policy> policies = new ArrayList<>();
    }
}
