/*
 * Binds the GetItemDataSourcesResponse XML, where a DataSources wrapper holds DataSource entries,
 * each with a name and a nested DataSourceReference element. The accessor flattens that nesting,
 * so callers see the reference path as a plain string.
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
@JacksonXmlRootElement(localName = "GetItemDataSourcesResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetItemDataSourcesResponse {

    /**
     * The list starts empty, so it stays a usable empty list when the DataSources element is
     * absent.
     */
    @JacksonXmlElementWrapper(localName = "DataSources")
    @JacksonXmlProperty(localName = "DataSource")
    private List<DataSourceObj> dataSources = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataSourceObj {
        @JacksonXmlProperty(localName = "Name")
        private String name;

        @JacksonXmlProperty(localName = "DataSourceReference")
        private DataSourceReference dataSourceReference;

        // Exposes only the referenced path, not the wrapper object
        public String getDataSourceReference() {
            // Because this getter is written by hand, Lombok generates none for this field, and
            // callers get a String path rather than the wrapper object. They get null when the
            // entry has no DataSourceReference element.
            return dataSourceReference != null ? dataSourceReference.getReference() : null;
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataSourceReference {
        @JacksonXmlProperty(localName = "Reference")
        private String reference;
    }
}
