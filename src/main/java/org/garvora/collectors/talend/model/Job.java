package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A job's .properties file: an XMI document holding the job's Property (id, label and additional
 * properties) and its ProcessItem, which points at the .item file with the job design.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {

    @JacksonXmlProperty(localName = "Property")
    private Property property;

    @JacksonXmlProperty(localName = "ProcessItem")
    private ProcessItem processItem;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Property {

        /**
         * Both xmi:id and id arrive under the local name "id"; the later attribute, id, wins.
         */
        @JacksonXmlProperty(isAttribute = true)
        private String id;

        @JacksonXmlProperty(localName = "label", isAttribute = true)
        private String name;

        @JacksonXmlElementWrapper(useWrapping = false)
        @JacksonXmlProperty(localName = "additionalProperties")
        private List<AdditionalProperty> additionalProperties = new ArrayList<>();
    }
}
