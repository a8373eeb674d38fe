/*
 * Holds one storage account from a Resource Manager listing and maps its status strings to
 * vocabulary resources. Jackson fills the top-level fields and the nested Properties block, and
 * the flat getters read through that block. Callers pass the returned strings to the static
 * lookups of the three enums, which give a Resource or null. The resource group is cut out of the
 * id path, not read from a field.
 */
package org.garvora.collectors.azure.adls.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureAdlsKosTerms;

/**
 * A storage account as listed by Azure Resource Manager (Microsoft.Storage/storageAccounts).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageAccount {

    private String id;
    private String name;
    private String location;
    private String kind;
    private Map<String, String> tags;
    /**
     * Initialized so the delegating getters below do not throw when the response omits properties.
     */
    private Properties properties = new Properties();

    /**
     * The field is a primitive, so an account whose JSON lacks the flag reads as false.
     */
    public boolean isHnsEnabled() {
        return properties.isHnsEnabled();
    }

    public ZonedDateTime getCreationTime() {
        return properties.getCreationTime();
    }

    public String getPrimaryAccountStatus() {
        return properties.getStatusOfPrimary();
    }

    public String getProvisioningState() {
        return properties.getProvisioningState();
    }

    public String getAccessTier() {
        return properties.getAccessTier();
    }

    /**
     * The resource group named in the id "/subscriptions/{s}/resourceGroups/{group}/providers/...";
     * null when the id names none.
     */
    public String getResourceGroupName() {
        // Splits the id on slashes and finds the exact, case-sensitive token resourceGroups. For
        // /subscriptions/s1/resourceGroups/rg1/providers/x the segments are empty, subscriptions,
        // s1, resourceGroups, rg1 and so on, so index 3 is found and rg1 is returned.
        List<String> segments = id == null ? List.of() : Arrays.asList(id.split("/"));
        int index = segments.indexOf("resourceGroups");
        // The bound check covers an id that ends in resourceGroups: split drops the trailing empty
        // segment, so no element follows and the result is null.
        return index >= 0 && index + 1 < segments.size() ? segments.get(index + 1) : null;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        /**
         * Binds the JSON key isHnsEnabled. Without it, the Lombok getter isHnsEnabled would make
         * Jackson expect the key hnsEnabled.
         */
        @JsonProperty("isHnsEnabled")
        private boolean hnsEnabled;
        private ZonedDateTime creationTime;
        private String statusOfPrimary;
        private String provisioningState;
        private String accessTier;
    }

    public enum AccountStatus {
        AVAILABLE("available", AzureAdlsKosTerms.ACCOUNT_AVAILABLE),
        UNAVAILABLE("unavailable", AzureAdlsKosTerms.ACCOUNT_UNAVAILABLE);

        private final String value;
        private final Resource resourceType;

        AccountStatus(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Matches ignoring case, so AVAILABLE and available both give ACCOUNT_AVAILABLE; a null or
         * unknown status gives null.
         */
        public static Resource getResourceType(String status) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(status))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }

    public enum ProvisioningState {
        CREATING("Creating", AzureAdlsKosTerms.CREATING_PROVISIONING_STATE),
        RESOLVING_DNS("ResolvingDNS", AzureAdlsKosTerms.RESOLVING_DNS_PROVISIONING_STATE),
        SUCCEEDED("Succeeded", AzureAdlsKosTerms.SUCCEEDED_PROVISIONING_STATE);

        private final String value;
        private final Resource resourceType;

        ProvisioningState(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * The lookup matches only the three spellings, apart from case; any other state, or null,
         * maps to null.
         */
        public static Resource getResourceType(String state) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(state))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }

    public enum AccessTier {
        HOT("Hot", AzureAdlsKosTerms.HOT_ACCESS),
        COOL("Cool", AzureAdlsKosTerms.COOL_ACCESS),
        PREMIUM("Premium", AzureAdlsKosTerms.PREMIUM_ACCESS);

        private final String value;
        private final Resource resourceType;

        AccessTier(String value, Resource resourceType) {
            this.value = value;
            this.resourceType = resourceType;
        }

        /**
         * Only Hot, Cool and Premium are known here; any other tier string, or null, returns null.
         */
        public static Resource getResourceType(String accessTier) {
            return Arrays.stream(values()).filter(t -> t.value.equalsIgnoreCase(accessTier))
                    .map(t -> t.resourceType).findFirst().orElse(null);
        }
    }
}
