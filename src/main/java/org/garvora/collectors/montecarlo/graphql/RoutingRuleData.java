/*
 * Holds one routing rule as exchanged with the GraphQL API: ids of the rule and its audience,
 * lists of anomaly types, incident subtypes and domain rules, several rule fields kept as plain
 * strings, and creator, updater and message details. Values come in through the fifteen-argument
 * constructor, through the setters, or through the nested Builder, whose build() passes its fields
 * to that constructor in declaration order. toString lists only the non-null fields inside braces,
 * and each value is formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class RoutingRuleData implements Serializable {

    /**
     * Fixed version id for Java serialization. Every List stored in this object must also be a
     * Serializable list at runtime for serialization to succeed.
     */
    private static final long serialVersionUID = 1L;

    private @NonNull String uuid;
    private @NonNull String audienceUuid;
    private @NonNull String audienceLabel;
    /**
     * The list fields hold the caller's list reference exactly as given: the constructor, setters
     * and builder assign it without copying. Later changes to that list therefore show up in this
     * object and in its toString output.
     */
    private List<String> anomalyTypes;
    private List<String> incidentSubTypes;
    /**
     * These five rule fields are single strings, not lists; this class stores them as given,
     * without parsing them.
     */
    private String tableRules;
    private String tableIdRules;
    private String tagRules;
    private String tableStatsRules;
    private String assetRules;
    /**
     * Unlike the string rule fields above it, domainRules is a list.
     */
    private List<String> domainRules;
    private String digestSettingsId;
    /**
     * These are boxed Integers, so an absent id stays null and toString omits it instead of
     * showing 0.
     */
    private Integer createdById;
    private Integer lastUpdateUserId;
    private String customMessage;

    public RoutingRuleData() {
    }

    /**
     * Parameters follow field declaration order: ten are String, three are List<String> and two
     * are Integer. Two same-typed arguments swapped at a call site still compile and silently land
     * in the wrong fields.
     */
    public RoutingRuleData(String uuid, String audienceUuid, String audienceLabel, List<String> anomalyTypes, List<String> incidentSubTypes, String tableRules, String tableIdRules, String tagRules, String tableStatsRules, String assetRules, List<String> domainRules, String digestSettingsId, Integer createdById, Integer lastUpdateUserId, String customMessage) {
        super();
        this.uuid = uuid;
        this.audienceUuid = audienceUuid;
        this.audienceLabel = audienceLabel;
        this.anomalyTypes = anomalyTypes;
        this.incidentSubTypes = incidentSubTypes;
        this.tableRules = tableRules;
        this.tableIdRules = tableIdRules;
        this.tagRules = tagRules;
        this.tableStatsRules = tableStatsRules;
        this.assetRules = assetRules;
        this.domainRules = domainRules;
        this.digestSettingsId = digestSettingsId;
        this.createdById = createdById;
        this.lastUpdateUserId = lastUpdateUserId;
        this.customMessage = customMessage;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAudienceUuid() {
        return audienceUuid;
    }

    public void setAudienceUuid(String audienceUuid) {
        this.audienceUuid = audienceUuid;
    }

    public String getAudienceLabel() {
        return audienceLabel;
    }

    public void setAudienceLabel(String audienceLabel) {
        this.audienceLabel = audienceLabel;
    }

    public List<String> getAnomalyTypes() {
        return anomalyTypes;
    }

    /**
     * Stores the given reference. Passing null clears the field and removes it from the toString
     * output.
     */
    public void setAnomalyTypes(List<String> anomalyTypes) {
        this.anomalyTypes = anomalyTypes;
    }

    public List<String> getIncidentSubTypes() {
        return incidentSubTypes;
    }

    public void setIncidentSubTypes(List<String> incidentSubTypes) {
        this.incidentSubTypes = incidentSubTypes;
    }

    public String getTableRules() {
        return tableRules;
    }

    public void setTableRules(String tableRules) {
        this.tableRules = tableRules;
    }

    public String getTableIdRules() {
        return tableIdRules;
    }

    public void setTableIdRules(String tableIdRules) {
        this.tableIdRules = tableIdRules;
    }

    public String getTagRules() {
        return tagRules;
    }

    public void setTagRules(String tagRules) {
        this.tagRules = tagRules;
    }

    public String getTableStatsRules() {
        return tableStatsRules;
    }

    public void setTableStatsRules(String tableStatsRules) {
        this.tableStatsRules = tableStatsRules;
    }

    public String getAssetRules() {
        return assetRules;
    }

    public void setAssetRules(String assetRules) {
        this.assetRules = assetRules;
    }

    public List<String> getDomainRules() {
        return domainRules;
    }

    public void setDomainRules(List<String> domainRules) {
        this.domainRules = domainRules;
    }

    public String getDigestSettingsId() {
        return digestSettingsId;
    }

    public void setDigestSettingsId(String digestSettingsId) {
        this.digestSettingsId = digestSettingsId;
    }

    public Integer getCreatedById() {
        return createdById;
    }

    /**
     * Accepts null, which marks the id as absent and drops it from toString.
     */
    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public Integer getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(Integer lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    @Override
    public String toString() {
        // Fields are added in declaration order, and each only when it is non-null. Example: with
        // uuid and createdById set and everything else null, the result reads "{ uuid: A,
        // createdById: B }", where A and B are the getEntry forms. An empty list is non-null, so
        // it still appears. With nothing set, the output is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (audienceUuid != null) {
            joiner.add("audienceUuid: " + GraphQLRequestSerializer.getEntry(audienceUuid));
        }
        if (audienceLabel != null) {
            joiner.add("audienceLabel: " + GraphQLRequestSerializer.getEntry(audienceLabel));
        }
        if (anomalyTypes != null) {
            joiner.add("anomalyTypes: " + GraphQLRequestSerializer.getEntry(anomalyTypes));
        }
        if (incidentSubTypes != null) {
            joiner.add("incidentSubTypes: " + GraphQLRequestSerializer.getEntry(incidentSubTypes));
        }
        if (tableRules != null) {
            joiner.add("tableRules: " + GraphQLRequestSerializer.getEntry(tableRules));
        }
        if (tableIdRules != null) {
            joiner.add("tableIdRules: " + GraphQLRequestSerializer.getEntry(tableIdRules));
        }
        if (tagRules != null) {
            joiner.add("tagRules: " + GraphQLRequestSerializer.getEntry(tagRules));
        }
        if (tableStatsRules != null) {
            joiner.add("tableStatsRules: " + GraphQLRequestSerializer.getEntry(tableStatsRules));
        }
        if (assetRules != null) {
            joiner.add("assetRules: " + GraphQLRequestSerializer.getEntry(assetRules));
        }
        if (domainRules != null) {
            joiner.add("domainRules: " + GraphQLRequestSerializer.getEntry(domainRules));
        }
        if (digestSettingsId != null) {
            joiner.add("digestSettingsId: " + GraphQLRequestSerializer.getEntry(digestSettingsId));
        }
        if (createdById != null) {
            joiner.add("createdById: " + GraphQLRequestSerializer.getEntry(createdById));
        }
        if (lastUpdateUserId != null) {
            joiner.add("lastUpdateUserId: " + GraphQLRequestSerializer.getEntry(lastUpdateUserId));
        }
        if (customMessage != null) {
            joiner.add("customMessage: " + GraphQLRequestSerializer.getEntry(customMessage));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the same fifteen values as RoutingRuleData, all starting null. Each setter returns
     * this for chaining and checks nothing, so a rule built without uuid, audienceUuid or
     * audienceLabel keeps those fields null.
     */
    public static class Builder {

        private String uuid;
        private String audienceUuid;
        private String audienceLabel;
        private List<String> anomalyTypes;
        private List<String> incidentSubTypes;
        private String tableRules;
        private String tableIdRules;
        private String tagRules;
        private String tableStatsRules;
        private String assetRules;
        private List<String> domainRules;
        private String digestSettingsId;
        private Integer createdById;
        private Integer lastUpdateUserId;
        private String customMessage;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setAudienceUuid(String audienceUuid) {
            this.audienceUuid = audienceUuid;
            return this;
        }

        public Builder setAudienceLabel(String audienceLabel) {
            this.audienceLabel = audienceLabel;
            return this;
        }

        /**
         * Keeps the list reference, so the built object and every later build() result share the
         * same list.
         */
        public Builder setAnomalyTypes(List<String> anomalyTypes) {
            this.anomalyTypes = anomalyTypes;
            return this;
        }

        public Builder setIncidentSubTypes(List<String> incidentSubTypes) {
            this.incidentSubTypes = incidentSubTypes;
            return this;
        }

        public Builder setTableRules(String tableRules) {
            this.tableRules = tableRules;
            return this;
        }

        public Builder setTableIdRules(String tableIdRules) {
            this.tableIdRules = tableIdRules;
            return this;
        }

        public Builder setTagRules(String tagRules) {
            this.tagRules = tagRules;
            return this;
        }

        public Builder setTableStatsRules(String tableStatsRules) {
            this.tableStatsRules = tableStatsRules;
            return this;
        }

        public Builder setAssetRules(String assetRules) {
            this.assetRules = assetRules;
            return this;
        }

        public Builder setDomainRules(List<String> domainRules) {
            this.domainRules = domainRules;
            return this;
        }

        public Builder setDigestSettingsId(String digestSettingsId) {
            this.digestSettingsId = digestSettingsId;
            return this;
        }

        public Builder setCreatedById(Integer createdById) {
            this.createdById = createdById;
            return this;
        }

        public Builder setLastUpdateUserId(Integer lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
            return this;
        }

        public Builder setCustomMessage(String customMessage) {
            this.customMessage = customMessage;
            return this;
        }

        public RoutingRuleData build() {
            // Each call creates a new RoutingRuleData from the builder's current values, so one
            // builder can produce several rules that differ only in what was changed between
            // calls.
            return new RoutingRuleData(uuid, audienceUuid, audienceLabel, anomalyTypes, incidentSubTypes, tableRules, tableIdRules, tagRules, tableStatsRules, assetRules, domainRules, digestSettingsId, createdById, lastUpdateUserId, customMessage);
        }

    }

}
