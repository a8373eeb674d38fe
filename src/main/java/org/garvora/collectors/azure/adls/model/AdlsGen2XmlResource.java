package org.garvora.collectors.azure.adls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The EnumerationResults document of the Blob service: a page of containers or of blobs, with the
 * marker of the next page.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdlsGen2XmlResource {

    @JacksonXmlElementWrapper(localName = "Containers")
    @JacksonXmlProperty(localName = "Container")
    private List<StorageAccountContainer> containerList = new ArrayList<>();

    @JacksonXmlElementWrapper(localName = "Blobs")
    @JacksonXmlProperty(localName = "Blob")
    private List<StorageAccountContainerBlob> blobList = new ArrayList<>();

    @JacksonXmlProperty(localName = "NextMarker")
    private String nextMarker;
}
