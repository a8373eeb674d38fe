/*
 * Models one blob entry of a List Blobs XML page and exposes its size, times, type, tier, lease
 * state and permission fields through getters that read the nested Properties block. Times stay as
 * raw text until read and are then parsed by the container model's RFC 1123 helper. The access
 * control list is split into entries only when asked for. Callers map the type, lease and tier
 * strings to vocabulary resources through the static lookups of the three enums, each of which
 * returns null when nothing matches.
 */
package org.garvora.collectors.azure.adls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureAdlsKosTerms;

/**
 * A blob as listed by the Blob service (List Blobs); Owner, Group and Acl come only from accounts with a
 * hierarchical namespace, when permissions are requested.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageAccountContainerBlob {

    @JacksonXmlProperty(localName = "Name")
    private String name;

    /**
     * Preset so each delegating getter returns null, rather than throwing, when the Properties
     * element is absent.
     */
    @JacksonXmlProperty(localName = "Properties")
    private Properties properties = new Properties();

    @JacksonXmlProperty(localName = "Metadata")
    private Map<String, String> metadataProperties;

    /**
     * Builds account/container/blob. A blob named dir/a.csv in container c1 of account acct gives
     * acct/c1/dir/a.csv, keeping the slashes of the name.
     */
    public String getId(String storageAccountName, String containerName) {
        return storageAccountName + "/" + containerName + "/" + name;
    }

    /**
     * The value is boxed, so a missing Content-Length element reads as null rather than zero.
     */
    public Long getContentLength() {
        return properties.getContentLength();
    }

    public String getEtag() {
        return properties.getEtag();
    }

    /**
     * Null or empty Creation-Time text gives null; malformed text makes the parse throw.
     */
    public ZonedDateTime getCreationTime() {
        return StorageAccountContainer.parseRfc1123(properties.getCreationTime());
    }

    public ZonedDateTime getLastModified() {
        return StorageAccountContainer.parseRfc1123(properties.getLastModified());
    }

    public String getBlobType() {
        return properties.getBlobType();
    }

    public String getAccessTier() {
        return properties.getAccessTier();
    }

    public String getLeaseState() {
        return properties.getLeaseState();
    }

    /**
     * Stays null unless the listing carried an Owner element; the same holds for Group below.
     */
    public String getOwner() {
        return properties.getOwner();
    }

    public String getGroup() {
        return properties.getGroup();
    }

    /**
     * The entries of the access control list ("user::rwx,group::r-x,other::---"), or null when the
     * listing carried none.
     */
    public List<String> getAcl() {
        // Splits on commas into an immutable list. user::rwx,group::r-x,other::--- gives three
        // entries, and an empty Acl element gives one empty entry.
        return properties.getAcl() == null ? null : List.of(properties.getAcl().split(","));
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        /**
         * Creation-Time and Last-Modified are kept as text because the getters above do the
         * parsing.
         */
        @JacksonXmlProperty(localName = "Creation-Time")
        private String creationTime;
        @JacksonXmlProperty(localName = "Last-Modified")
        private String lastModified;
        @JacksonXmlProperty(localName = "Etag")
        private String etag;
        /**
         * Boxed so that an absent length stays distinguishable from a zero-byte blob.
         */
        @JacksonXmlProperty(localName = "Content-Length")
        private Long contentLength;
        @JacksonXmlProperty(localName = "BlobType")
        private String blobType;
        @JacksonXmlProperty(localName = "AccessTier")
        private String accessTier;
        @JacksonXmlProperty(localName = "LeaseState")
        private String leaseState;
        @JacksonXmlProperty(localName = "Owner")
        private String owner;
        @JacksonXmlProperty(localName = "Group")
        private String group;
        @JacksonXmlProperty(localName = "Acl")
        private String acl;
    }

    public enum BlobType {
        BLOCK_BLOB("BlockBlob", AzureAdlsKosTerms.BLOCK_BLOB_TYPE),
        PAGE_BLOB("PageBlob", AzureAdlsKosTerms.PAGE_BLOB_TYPE),
        APPEND_BLOB("AppendBlob", AzureAdlsKosTerms.APPEND_BLOB_TYPE);

        private final String value;
        private final Resource resourceType;

        BlobType(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Matches ignoring case, so BlockBlob and blockblob both give BLOCK_BLOB_TYPE; an unknown
         * or null type gives null.
         */
        public static Resource getResourceType(String blobType) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(blobType))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }

    public enum BlobLeaseStatus {
        AVAILABLE("available", AzureAdlsKosTerms.AVAILABLE_LEASE_STATUS),
        LEASED("leased", AzureAdlsKosTerms.LEASED_LEASE_STATUS),
        EXPIRED("expired", AzureAdlsKosTerms.EXPIRED_LEASE_STATUS),
        BREAKING("breaking", AzureAdlsKosTerms.BREAKING_LEASE_STATUS),
        BROKEN("broken", AzureAdlsKosTerms.BROKEN_LEASE_STATUS);

        private final String value;
        private final Resource resourceType;

        BlobLeaseStatus(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Takes the LeaseState text: leased gives LEASED_LEASE_STATUS, and any value outside the
         * five constants gives null.
         */
        public static Resource getResourceType(String leaseState) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(leaseState))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }

    /**
     * Unlike the account-level tiers, this list also knows Archive.
     */
    public enum BlobAccessTier {
        HOT("Hot", AzureAdlsKosTerms.HOT_ACCESS),
        COOL("Cool", AzureAdlsKosTerms.COOL_ACCESS),
        ARCHIVE("Archive", AzureAdlsKosTerms.ARCHIVE_ACCESS),
        PREMIUM("Premium", AzureAdlsKosTerms.PREMIUM_ACCESS);

        private final String value;
        private final Resource resourceType;

        BlobAccessTier(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Returns null for any tier other than the four, and for null.
         */
        public static Resource getResourceType(String accessTier) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(accessTier))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }
}
