/*
 * Models a factory from the subscription-wide listing, reading its nested properties through
 * getters that return null when properties is absent. Subscription and resource group are not
 * separate fields but are cut from the factory's ARM id by idSegmentAfter, giving, together with
 * the name, the three values AzureDataFactoryInfo holds.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.util.JsonUtil;

/**
 * A data factory as listed by GET /subscriptions/{s}/providers/Microsoft.DataFactory/factories.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Factory extends AbstractFactoryResource {

    private String location;

    private Map<String, String> tags = new HashMap<>();

    private FactoryProperties properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.FACTORY;
    }

    /**
     * Null both when properties is absent and when createTime is.
     */
    public ZonedDateTime getCreateTime() {
        return properties != null ? properties.createTime : null;
    }

    public String getProvisioningState() {
        return properties != null ? properties.provisioningState : null;
    }

    public String getVersion() {
        return properties != null ? properties.version : null;
    }

    public String getPublicNetworkAccess() {
        return properties != null ? properties.publicNetworkAccess : null;
    }

    public FactoryRepoConfiguration getRepoConfiguration() {
        return properties != null ? properties.repoConfiguration : null;
    }

    /**
     * The segment after "subscriptions" in the factory's id.
     */
    public String getSubscriptionId() {
        return idSegmentAfter("subscriptions");
    }

    /**
     * The segment after "resourceGroups" in the factory's id.
     */
    public String getResourceGroupName() {
        return idSegmentAfter("resourceGroups");
    }

    private String idSegmentAfter(String key) {
        // A missing id gives no segments and so null; the leading slash yields an empty first
        // segment that never matches.
        String[] segments = getId() != null ? getId().split("/") : new String[0];
        // Stops before the last segment so segments[i + 1] always exists; a key in last place
        // gives null.
        for (int i = 0; i < segments.length - 1; i++) {
            // Case-insensitive and first match wins: for
            // /subscriptions/s1/resourceGroups/rg1/providers/Microsoft.DataFactory/factories/f1,
            // subscriptions gives s1 and resourcegroups would also give rg1.
            if (segments[i].equalsIgnoreCase(key)) {
                return segments[i + 1];
            }
        }
        return null;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FactoryProperties {
        private String provisioningState;
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime createTime;
        private String version;
        private String publicNetworkAccess;
        /**
         * Null when the JSON has no repoConfiguration.
         */
        private FactoryRepoConfiguration repoConfiguration;
    }

    /**
     * The Git repository of the factory (FactoryVSTSConfiguration or FactoryGitHubConfiguration).
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FactoryRepoConfiguration {
        private String type;
        private String accountName;
        private String repositoryName;
        private String collaborationBranch;
        private String rootFolder;
        private String lastCommitId;
        /**
         * Primitive, so an absent disablePublish reads as false.
         */
        private boolean disablePublish;
        private String hostName;
        private String clientId;
        private String projectName;
        private String tenantId;
    }
}
