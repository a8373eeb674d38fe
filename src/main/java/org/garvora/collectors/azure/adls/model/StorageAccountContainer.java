/*
 * Models one container entry of a List Containers XML page and derives its id, etag, access level
 * and modification time from it. Element names are bound explicitly. The raw Last-Modified text is
 * kept and parsed only when getLastModifiedTime is called. The package-level parseRfc1123 helper
 * is also used by the blob model.
 */
package org.garvora.collectors.azure.adls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureAdlsKosTerms;

/**
 * A container as listed by the Blob service (List Containers).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageAccountContainer {

    @JacksonXmlProperty(localName = "Name")
    private String name;

    @JacksonXmlProperty(localName = "Properties")
    private Properties properties = new Properties();

    @JacksonXmlProperty(localName = "Metadata")
    private Map<String, String> metadataProperties;

    /**
     * Joins the account and container names with a slash; for example, acct and logs give
     * acct/logs.
     */
    public String getId(String storageAccountName) {
        return storageAccountName + "/" + name;
    }

    public String getEtag() {
        return properties.getEtag();
    }

    public String getPublicAccess() {
        return properties.getPublicAccess();
    }

    public ZonedDateTime getLastModifiedTime() {
        return parseRfc1123(properties.getLastModified());
    }

    /**
     * Null or empty text gives null. Any other text must be in RFC 1123 form, or
     * ZonedDateTime.parse throws DateTimeParseException.
     */
    static ZonedDateTime parseRfc1123(String value) {
        return value == null || value.isEmpty() ? null : ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME);
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        @JacksonXmlProperty(localName = "Last-Modified")
        private String lastModified;
        @JacksonXmlProperty(localName = "Etag")
        private String etag;
        @JacksonXmlProperty(localName = "PublicAccess")
        private String publicAccess;
    }

    /**
     * The public access level; a container without one is private.
     */
    public enum PublicAccessType {
        CONTAINER("container", AzureAdlsKosTerms.CONTAINER_ACCESS),
        BLOB("blob", AzureAdlsKosTerms.BLOB_ACCESS);

        private final String value;
        private final Resource resourceType;

        PublicAccessType(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Matches container or blob, ignoring case. Anything else falls through to PRIVATE_ACCESS,
         * including null when the listing has no PublicAccess element, so this lookup never
         * returns null.
         */
        public static Resource getResourceType(String publicAccess) {
            for (PublicAccessType type : values()) {
                if (type.value.equalsIgnoreCase(publicAccess)) {
                    return type.resourceType;
                }
            }
            return AzureAdlsKosTerms.PRIVATE_ACCESS;
        }
    }
}
