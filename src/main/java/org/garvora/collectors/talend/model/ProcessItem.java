package org.garvora.collectors.talend.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;

/**
 * The ProcessItem of a job's .properties file; its process href names the .item file, e.g.
 * "load_orders_0.1.item#/".
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProcessItem {

    private JobProcess process;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobProcess {

        @JacksonXmlProperty(isAttribute = true)
        private String href;
    }
}
