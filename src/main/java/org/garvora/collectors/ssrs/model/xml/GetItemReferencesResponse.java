/*
 * Binds the item-references XML reply as a list of entries, each holding a name, a reference and a
 * reference type kept as raw strings.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetItemReferencesResponse {

    /**
     * The list starts empty, so it remains an iterable empty list when the ItemReferences element
     * is missing.
     */
    @JacksonXmlElementWrapper(localName = "ItemReferences")
    @JacksonXmlProperty(localName = "ItemReferenceData")
    private List<ItemReferenceData> itemReferences = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemReferenceData {
        @JacksonXmlProperty(localName = "Name")
        private String name;

        @JacksonXmlProperty(localName = "Reference")
        private String reference;

        @JacksonXmlProperty(localName = "ReferenceType")
        private String referenceType;
    }
}
