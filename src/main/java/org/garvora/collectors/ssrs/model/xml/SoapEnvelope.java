/*
 * Root type for reading a SOAP reply with Jackson XML. The Envelope element and its Body are
 * declared in the SOAP 1.1 envelope namespace, and the Body's content is bound to a SoapBody.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import lombok.Data;

/**
 * SOAP Envelope element - holds the Body; the Header, if any, is skipped.
 */
@Data
@JacksonXmlRootElement(localName = "Envelope", namespace = "http://schemas.xmlsoap.org/soap/envelope/")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoapEnvelope {

    @JacksonXmlProperty(localName = "Body", namespace = "http://schemas.xmlsoap.org/soap/envelope/")
    private SoapBody body;
}
