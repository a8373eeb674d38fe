/*
 * Holds one user record as a mutable data object. It can be filled three ways: through the
 * no-argument constructor and setters, through the all-arguments constructor, or through the
 * nested Builder, whose build passes its staged values to that constructor in a fixed positional
 * order. toString renders the populated fields as a brace-wrapped, comma-separated list of name:
 * value entries, formatting each value with GraphQLRequestSerializer.getEntry and skipping null
 * references. No method here copies or validates its input, so lists, nested objects and strings
 * are stored and handed back by reference. The @NonNull markers on fields are not backed by any
 * check in this class's constructors or setters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Implementing Node means getId is part of an interface contract and must keep its signature.
 * Being Serializable means every non-transient field below takes part in default Java
 * serialization.
 */
public class AuthUser implements Serializable, Node {

    /**
     * Java serialization compares this value against the one recorded in a stream, so changing it
     * makes instances written under 1L fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private @NonNull String id;

    private @NonNull String cognitoUserId;

    private @NonNull String email;

    /**
     * firstName, lastName and displayName are independent strings, and nothing here derives
     * displayName from the other two or keeps them consistent.
     */
    private String firstName;

    private String lastName;

    private String displayName;

    /**
     * An enum-typed state. toString hands it to getEntry as-is, so the rendering depends on that
     * serializer's treatment of enums.
     */
    private @NonNull UserModelState state;

    /**
     * Kept as a raw String, and nothing in this class parses, normalises or validates it as a
     * timestamp. The same holds for ssoGroupsUpdatedAt, deletedAt and invalidatedAt.
     */
    private @NonNull String createdOn;

    /**
     * As a primitive it cannot be absent: it defaults to false and toString always emits it,
     * unlike the nullable fields.
     */
    private boolean isSso;

    /**
     * Stored by reference, so a caller that keeps the list it passed in can still change this
     * object's groups afterwards.
     */
    private List<String> ssoGroups;

    private String ssoGroupsUpdatedAt;

    private String tokenId;

    /**
     * Nothing here ties isDeleted to deletedAt, deletedBy or deleteReason. Setting one leaves the
     * others untouched, so a record can hold isDeleted false with a non-null deletedAt.
     */
    private boolean isDeleted;

    private String deletedAt;

    /**
     * A nested User object rather than an id. toString passes the whole object to getEntry, so its
     * contents appear inside this object's string.
     */
    private User deletedBy;

    private UserModelDeleteReason deleteReason;

    private String invalidatedAt;

    private UserModelPersona persona;

    private @NonNull List<MonitorLabelObject> monitorLabelsCreated;

    /**
     * The CreatedBy/UpdatedBy fields come in pairs of the same element type, so the two members of
     * a pair are easy to swap by mistake in positional calls.
     */
    private @NonNull List<NotificationRoutingRule> routingRulesCreatedBy;

    private @NonNull List<NotificationRoutingRule> routingRulesUpdatedBy;

    private @NonNull List<NotificationSetting> notificationSettingsAdded;

    private @NonNull List<NotificationSetting> notificationSettingsModified;

    private @NonNull List<Warehouse> warehouseDeletedBy;

    private @NonNull List<Warehouse> createdWarehouses;

    /**
     * Same element type as datasourcemodelUpdatedBy below; only the field name distinguishes the
     * two lists.
     */
    private @NonNull List<MonitorDataSource> datasourcemodelCreatedBy;

    private @NonNull List<MonitorDataSource> datasourcemodelUpdatedBy;

    /**
     * Holds only the list reference it is given, and toString prints its entries like any other
     * non-null list.
     */
    private @NonNull List<SlackCredentialsV2> slackCredentialsV2;

    private @NonNull List<UserTutorial> tutorialUser;

    private @NonNull List<OpsgenieIntegrationOutput> opsgenieintegrationmodelCreatedBy;

    private @NonNull List<OpsgenieIntegrationOutput> opsgenieintegrationmodelUpdatedBy;

    private @NonNull List<MonitoredTableRuleObject> monitoredtablerulemodelCreatedBy;

    private @NonNull List<MonitoredTableRuleObject> monitoredtablerulemodelUpdatedBy;

    /**
     * lineageBlockPatterns, lineageReplRules and the two collapsing-rule lists each have their own
     * element type. Only the collapsing-rule pair shares a type.
     */
    private @NonNull List<LineageNodeBlockPattern> lineageBlockPatterns;

    private @NonNull List<LineageNodeReplacementRule> lineageReplRules;

    private @NonNull List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelCreatedBy;

    private @NonNull List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelUpdatedBy;

    public AuthUser() {}

    /**
     * Takes all 37 fields positionally in declaration order. Many neighbouring parameters share a
     * type (String, List of the same element, boolean), so a reordered argument compiles silently
     * and lands in the wrong field.
     */
    public AuthUser(String id, String cognitoUserId, String email, String firstName, String lastName,
            String displayName, UserModelState state, String createdOn, boolean isSso, List<String> ssoGroups,
            String ssoGroupsUpdatedAt, String tokenId, boolean isDeleted, String deletedAt, User deletedBy,
            UserModelDeleteReason deleteReason, String invalidatedAt, UserModelPersona persona,
            List<MonitorLabelObject> monitorLabelsCreated, List<NotificationRoutingRule> routingRulesCreatedBy,
            List<NotificationRoutingRule> routingRulesUpdatedBy, List<NotificationSetting> notificationSettingsAdded,
            List<NotificationSetting> notificationSettingsModified, List<Warehouse> warehouseDeletedBy,
            List<Warehouse> createdWarehouses, List<MonitorDataSource> datasourcemodelCreatedBy,
            List<MonitorDataSource> datasourcemodelUpdatedBy, List<SlackCredentialsV2> slackCredentialsV2,
            List<UserTutorial> tutorialUser, List<OpsgenieIntegrationOutput> opsgenieintegrationmodelCreatedBy,
            List<OpsgenieIntegrationOutput> opsgenieintegrationmodelUpdatedBy,
            List<MonitoredTableRuleObject> monitoredtablerulemodelCreatedBy,
            List<MonitoredTableRuleObject> monitoredtablerulemodelUpdatedBy,
            List<LineageNodeBlockPattern> lineageBlockPatterns, List<LineageNodeReplacementRule> lineageReplRules,
            List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelCreatedBy,
            List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelUpdatedBy) {
        // Runs only Object's constructor. Node is implemented as an interface, so there is no
        // other superclass state to set up.
        super();
        // Each assignment stores the caller's reference directly, with no null check and no
        // defensive copy. Lists passed in here stay shared with whoever created them.
        this.id = id;
        this.cognitoUserId = cognitoUserId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.state = state;
        this.createdOn = createdOn;
        // The two booleans are copied by value, so only they are isolated from later changes by
        // the caller.
        this.isSso = isSso;
        // After this line the caller's ssoGroups list and this object's field are the same list
        // object.
        this.ssoGroups = ssoGroups;
        this.ssoGroupsUpdatedAt = ssoGroupsUpdatedAt;
        this.tokenId = tokenId;
        this.isDeleted = isDeleted;
        this.deletedAt = deletedAt;
        this.deletedBy = deletedBy;
        this.deleteReason = deleteReason;
        this.invalidatedAt = invalidatedAt;
        this.persona = persona;
        // From here on every List argument is shared in the same way. Clearing a list at the call
        // site empties it in this object too.
        this.monitorLabelsCreated = monitorLabelsCreated;
        this.routingRulesCreatedBy = routingRulesCreatedBy;
        this.routingRulesUpdatedBy = routingRulesUpdatedBy;
        this.notificationSettingsAdded = notificationSettingsAdded;
        this.notificationSettingsModified = notificationSettingsModified;
        this.warehouseDeletedBy = warehouseDeletedBy;
        this.createdWarehouses = createdWarehouses;
        this.datasourcemodelCreatedBy = datasourcemodelCreatedBy;
        this.datasourcemodelUpdatedBy = datasourcemodelUpdatedBy;
        this.slackCredentialsV2 = slackCredentialsV2;
        this.tutorialUser = tutorialUser;
        this.opsgenieintegrationmodelCreatedBy = opsgenieintegrationmodelCreatedBy;
        this.opsgenieintegrationmodelUpdatedBy = opsgenieintegrationmodelUpdatedBy;
        this.monitoredtablerulemodelCreatedBy = monitoredtablerulemodelCreatedBy;
        this.monitoredtablerulemodelUpdatedBy = monitoredtablerulemodelUpdatedBy;
        this.lineageBlockPatterns = lineageBlockPatterns;
        this.lineageReplRules = lineageReplRules;
        this.lineagenodecollapsingpatternmodelCreatedBy = lineagenodecollapsingpatternmodelCreatedBy;
        this.lineagenodecollapsingpatternmodelUpdatedBy = lineagenodecollapsingpatternmodelUpdatedBy;
    }

    /**
     * Fulfils Node's getId. Removing or renaming it breaks the interface implementation at compile
     * time.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Accepts null without complaint, and a null id then also drops out of toString.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCognitoUserId() {
        return this.cognitoUserId;
    }

    public void setCognitoUserId(String cognitoUserId) {
        this.cognitoUserId = cognitoUserId;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Stores the string as given. No format check is done on the address.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public UserModelState getState() {
        return this.state;
    }

    public void setState(UserModelState state) {
        this.state = state;
    }

    public String getCreatedOn() {
        return this.createdOn;
    }

    /**
     * Any string is accepted, including one that is not a timestamp, since nothing here interprets
     * it.
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Uses the get prefix for a boolean, so the matching bean property name follows getIsSso and
     * setIsSso rather than an is-style accessor.
     */
    public boolean getIsSso() {
        return this.isSso;
    }

    public void setIsSso(boolean isSso) {
        this.isSso = isSso;
    }

    /**
     * Returns the live list, not a copy. Adding or removing groups through it changes this
     * object's state directly.
     */
    public List<String> getSsoGroups() {
        return this.ssoGroups;
    }

    public void setSsoGroups(List<String> ssoGroups) {
        this.ssoGroups = ssoGroups;
    }

    public String getSsoGroupsUpdatedAt() {
        return this.ssoGroupsUpdatedAt;
    }

    /**
     * Does not touch ssoGroups, so updating the groups and this timestamp are separate steps the
     * caller has to keep in step.
     */
    public void setSsoGroupsUpdatedAt(String ssoGroupsUpdatedAt) {
        this.ssoGroupsUpdatedAt = ssoGroupsUpdatedAt;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public boolean getIsDeleted() {
        return this.isDeleted;
    }

    /**
     * Flips only the flag. deletedAt, deletedBy and deleteReason keep their old values unless they
     * are set separately.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDeletedAt() {
        return this.deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Returns the nested User reference itself, so changes made through it are visible through
     * this object.
     */
    public User getDeletedBy() {
        return this.deletedBy;
    }

    public void setDeletedBy(User deletedBy) {
        this.deletedBy = deletedBy;
    }

    public UserModelDeleteReason getDeleteReason() {
        return this.deleteReason;
    }

    public void setDeleteReason(UserModelDeleteReason deleteReason) {
        this.deleteReason = deleteReason;
    }

    /**
     * Returns whatever string was last stored, or null if none was. There is no derived or
     * computed value.
     */
    public String getInvalidatedAt() {
        return this.invalidatedAt;
    }

    public void setInvalidatedAt(String invalidatedAt) {
        this.invalidatedAt = invalidatedAt;
    }

    public UserModelPersona getPersona() {
        return this.persona;
    }

    public void setPersona(UserModelPersona persona) {
        this.persona = persona;
    }

    public List<MonitorLabelObject> getMonitorLabelsCreated() {
        return this.monitorLabelsCreated;
    }

    public void setMonitorLabelsCreated(List<MonitorLabelObject> monitorLabelsCreated) {
        this.monitorLabelsCreated = monitorLabelsCreated;
    }

    public List<NotificationRoutingRule> getRoutingRulesCreatedBy() {
        return this.routingRulesCreatedBy;
    }

    public void setRoutingRulesCreatedBy(List<NotificationRoutingRule> routingRulesCreatedBy) {
        this.routingRulesCreatedBy = routingRulesCreatedBy;
    }

    public List<NotificationRoutingRule> getRoutingRulesUpdatedBy() {
        return this.routingRulesUpdatedBy;
    }

    public void setRoutingRulesUpdatedBy(List<NotificationRoutingRule> routingRulesUpdatedBy) {
        this.routingRulesUpdatedBy = routingRulesUpdatedBy;
    }

    /**
     * notificationSettingsAdded and notificationSettingsModified share the type List of
     * NotificationSetting. Their setters accept each other's lists without any compile error.
     */
    public List<NotificationSetting> getNotificationSettingsAdded() {
        return this.notificationSettingsAdded;
    }

    public void setNotificationSettingsAdded(List<NotificationSetting> notificationSettingsAdded) {
        this.notificationSettingsAdded = notificationSettingsAdded;
    }

    public List<NotificationSetting> getNotificationSettingsModified() {
        return this.notificationSettingsModified;
    }

    public void setNotificationSettingsModified(List<NotificationSetting> notificationSettingsModified) {
        this.notificationSettingsModified = notificationSettingsModified;
    }

    public List<Warehouse> getWarehouseDeletedBy() {
        return this.warehouseDeletedBy;
    }

    public void setWarehouseDeletedBy(List<Warehouse> warehouseDeletedBy) {
        this.warehouseDeletedBy = warehouseDeletedBy;
    }

    /**
     * Returns the shared list reference, as every list getter in this class does.
     */
    public List<Warehouse> getCreatedWarehouses() {
        return this.createdWarehouses;
    }

    public void setCreatedWarehouses(List<Warehouse> createdWarehouses) {
        this.createdWarehouses = createdWarehouses;
    }

    public List<MonitorDataSource> getDatasourcemodelCreatedBy() {
        return this.datasourcemodelCreatedBy;
    }

    public void setDatasourcemodelCreatedBy(List<MonitorDataSource> datasourcemodelCreatedBy) {
        this.datasourcemodelCreatedBy = datasourcemodelCreatedBy;
    }

    public List<MonitorDataSource> getDatasourcemodelUpdatedBy() {
        return this.datasourcemodelUpdatedBy;
    }

    public void setDatasourcemodelUpdatedBy(List<MonitorDataSource> datasourcemodelUpdatedBy) {
        this.datasourcemodelUpdatedBy = datasourcemodelUpdatedBy;
    }

    /**
     * Hands back the list reference it holds, so a caller can modify the list in place through it.
     */
    public List<SlackCredentialsV2> getSlackCredentialsV2() {
        return this.slackCredentialsV2;
    }

    public void setSlackCredentialsV2(List<SlackCredentialsV2> slackCredentialsV2) {
        this.slackCredentialsV2 = slackCredentialsV2;
    }

    public List<UserTutorial> getTutorialUser() {
        return this.tutorialUser;
    }

    public void setTutorialUser(List<UserTutorial> tutorialUser) {
        this.tutorialUser = tutorialUser;
    }

    /**
     * The CreatedBy and UpdatedBy getters return two separate fields. The same list object may
     * back both only if a caller passed it to both setters.
     */
    public List<OpsgenieIntegrationOutput> getOpsgenieintegrationmodelCreatedBy() {
        return this.opsgenieintegrationmodelCreatedBy;
    }

    public void setOpsgenieintegrationmodelCreatedBy(List<OpsgenieIntegrationOutput> opsgenieintegrationmodelCreatedBy) {
        this.opsgenieintegrationmodelCreatedBy = opsgenieintegrationmodelCreatedBy;
    }

    public List<OpsgenieIntegrationOutput> getOpsgenieintegrationmodelUpdatedBy() {
        return this.opsgenieintegrationmodelUpdatedBy;
    }

    public void setOpsgenieintegrationmodelUpdatedBy(List<OpsgenieIntegrationOutput> opsgenieintegrationmodelUpdatedBy) {
        this.opsgenieintegrationmodelUpdatedBy = opsgenieintegrationmodelUpdatedBy;
    }

    public List<MonitoredTableRuleObject> getMonitoredtablerulemodelCreatedBy() {
        return this.monitoredtablerulemodelCreatedBy;
    }

    public void setMonitoredtablerulemodelCreatedBy(List<MonitoredTableRuleObject> monitoredtablerulemodelCreatedBy) {
        this.monitoredtablerulemodelCreatedBy = monitoredtablerulemodelCreatedBy;
    }

    public List<MonitoredTableRuleObject> getMonitoredtablerulemodelUpdatedBy() {
        return this.monitoredtablerulemodelUpdatedBy;
    }

    public void setMonitoredtablerulemodelUpdatedBy(List<MonitoredTableRuleObject> monitoredtablerulemodelUpdatedBy) {
        this.monitoredtablerulemodelUpdatedBy = monitoredtablerulemodelUpdatedBy;
    }

    /**
     * Returns null until a list is supplied by the constructor, the Builder or
     * setLineageBlockPatterns.
     */
    public List<LineageNodeBlockPattern> getLineageBlockPatterns() {
        return this.lineageBlockPatterns;
    }

    public void setLineageBlockPatterns(List<LineageNodeBlockPattern> lineageBlockPatterns) {
        this.lineageBlockPatterns = lineageBlockPatterns;
    }

    public List<LineageNodeReplacementRule> getLineageReplRules() {
        return this.lineageReplRules;
    }

    public void setLineageReplRules(List<LineageNodeReplacementRule> lineageReplRules) {
        this.lineageReplRules = lineageReplRules;
    }

    public List<LineageNodeCollapsingRule> getLineagenodecollapsingpatternmodelCreatedBy() {
        return this.lineagenodecollapsingpatternmodelCreatedBy;
    }

    /**
     * Like every setter here it overwrites the previous reference outright rather than merging
     * into the existing list.
     */
    public void setLineagenodecollapsingpatternmodelCreatedBy(
            List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelCreatedBy) {
        this.lineagenodecollapsingpatternmodelCreatedBy = lineagenodecollapsingpatternmodelCreatedBy;
    }

    public List<LineageNodeCollapsingRule> getLineagenodecollapsingpatternmodelUpdatedBy() {
        return this.lineagenodecollapsingpatternmodelUpdatedBy;
    }

    /**
     * The last field setter. Any field added to the class also needs a pair here, a constructor
     * parameter, a Builder field and setter, and a toString entry, or it will be silently left
     * out.
     */
    public void setLineagenodecollapsingpatternmodelUpdatedBy(
            List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelUpdatedBy) {
        this.lineagenodecollapsingpatternmodelUpdatedBy = lineagenodecollapsingpatternmodelUpdatedBy;
    }

    @Override
    public String toString() {
		// The joiner separates entries with ", " and wraps them in "{ " and " }". For example, an
		// object made by the no-argument constructor yields "{ isSso: …, isDeleted: … }" with only
		// the two primitive entries inside.
		java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        
        // Entries are appended in field-declaration order, so the output order is fixed and
        // independent of which setters were called when.
        if (id != null) { // skip null fields
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (cognitoUserId != null) { // skip null fields
            joiner.add("cognitoUserId: " + GraphQLRequestSerializer.getEntry(cognitoUserId));
        }
        if (email != null) { // skip null fields
            joiner.add("email: " + GraphQLRequestSerializer.getEntry(email));
        }
        if (firstName != null) { // skip null fields
            joiner.add("firstName: " + GraphQLRequestSerializer.getEntry(firstName));
        }
        if (lastName != null) { // skip null fields
            joiner.add("lastName: " + GraphQLRequestSerializer.getEntry(lastName));
        }
        if (displayName != null) { // skip null fields
            joiner.add("displayName: " + GraphQLRequestSerializer.getEntry(displayName));
        }
        if (state != null) { // skip null fields
            // state goes through getEntry just like the strings do. The enum constant is not
            // quoted or named separately here.
            joiner.add("state: " + GraphQLRequestSerializer.getEntry(state));
        }
        if (createdOn != null) { // skip null fields
            joiner.add("createdOn: " + GraphQLRequestSerializer.getEntry(createdOn));
        }
        // Always added because a primitive has no null state. Together with isDeleted this means
        // the joiner never produces an empty "{  }".
        joiner.add("isSso: " + GraphQLRequestSerializer.getEntry(isSso)); // handle primitive type
        if (ssoGroups != null) { // skip null fields
            // The whole list is passed to getEntry in one call. An empty non-null list is still
            // included, while a null list is skipped.
            joiner.add("ssoGroups: " + GraphQLRequestSerializer.getEntry(ssoGroups));
        }
        if (ssoGroupsUpdatedAt != null) { // skip null fields
            joiner.add("ssoGroupsUpdatedAt: " + GraphQLRequestSerializer.getEntry(ssoGroupsUpdatedAt));
        }
        if (tokenId != null) { // skip null fields
            joiner.add("tokenId: " + GraphQLRequestSerializer.getEntry(tokenId));
        }
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(isDeleted)); // handle primitive type
        if (deletedAt != null) { // skip null fields
            joiner.add("deletedAt: " + GraphQLRequestSerializer.getEntry(deletedAt));
        }
        if (deletedBy != null) { // skip null fields
            // deletedBy is a nested object, so its rendering depends on what getEntry does with
            // it.
            joiner.add("deletedBy: " + GraphQLRequestSerializer.getEntry(deletedBy));
        }
        if (deleteReason != null) { // skip null fields
            joiner.add("deleteReason: " + GraphQLRequestSerializer.getEntry(deleteReason));
        }
        if (invalidatedAt != null) { // skip null fields
            joiner.add("invalidatedAt: " + GraphQLRequestSerializer.getEntry(invalidatedAt));
        }
        if (persona != null) { // skip null fields
            joiner.add("persona: " + GraphQLRequestSerializer.getEntry(persona));
        }
        if (monitorLabelsCreated != null) { // skip null fields
            // The list entries from here on follow the same null rule: present if the reference is
            // non-null, even when the list is empty.
            joiner.add("monitorLabelsCreated: " + GraphQLRequestSerializer.getEntry(monitorLabelsCreated));
        }
        if (routingRulesCreatedBy != null) { // skip null fields
            joiner.add("routingRulesCreatedBy: " + GraphQLRequestSerializer.getEntry(routingRulesCreatedBy));
        }
        if (routingRulesUpdatedBy != null) { // skip null fields
            joiner.add("routingRulesUpdatedBy: " + GraphQLRequestSerializer.getEntry(routingRulesUpdatedBy));
        }
        if (notificationSettingsAdded != null) { // skip null fields
            joiner.add("notificationSettingsAdded: " + GraphQLRequestSerializer.getEntry(notificationSettingsAdded));
        }
        if (notificationSettingsModified != null) { // skip null fields
            joiner.add("notificationSettingsModified: " + GraphQLRequestSerializer.getEntry(notificationSettingsModified));
        }
        if (warehouseDeletedBy != null) { // skip null fields
            joiner.add("warehouseDeletedBy: " + GraphQLRequestSerializer.getEntry(warehouseDeletedBy));
        }
        if (createdWarehouses != null) { // skip null fields
            joiner.add("createdWarehouses: " + GraphQLRequestSerializer.getEntry(createdWarehouses));
        }
        if (datasourcemodelCreatedBy != null) { // skip null fields
            joiner.add("datasourcemodelCreatedBy: " + GraphQLRequestSerializer.getEntry(datasourcemodelCreatedBy));
        }
        if (datasourcemodelUpdatedBy != null) { // skip null fields
            joiner.add("datasourcemodelUpdatedBy: " + GraphQLRequestSerializer.getEntry(datasourcemodelUpdatedBy));
        }
        if (slackCredentialsV2 != null) { // skip null fields
            joiner.add("slackCredentialsV2: " + GraphQLRequestSerializer.getEntry(slackCredentialsV2));
        }
        if (tutorialUser != null) { // skip null fields
            joiner.add("tutorialUser: " + GraphQLRequestSerializer.getEntry(tutorialUser));
        }
        if (opsgenieintegrationmodelCreatedBy != null) { // skip null fields
            joiner.add("opsgenieintegrationmodelCreatedBy: " + GraphQLRequestSerializer.getEntry(opsgenieintegrationmodelCreatedBy));
        }
        if (opsgenieintegrationmodelUpdatedBy != null) { // skip null fields
            joiner.add("opsgenieintegrationmodelUpdatedBy: " + GraphQLRequestSerializer.getEntry(opsgenieintegrationmodelUpdatedBy));
        }
        if (monitoredtablerulemodelCreatedBy != null) { // skip null fields
            joiner.add("monitoredtablerulemodelCreatedBy: " + GraphQLRequestSerializer.getEntry(monitoredtablerulemodelCreatedBy));
        }
        if (monitoredtablerulemodelUpdatedBy != null) { // skip null fields
            joiner.add("monitoredtablerulemodelUpdatedBy: " + GraphQLRequestSerializer.getEntry(monitoredtablerulemodelUpdatedBy));
        }
        if (lineageBlockPatterns != null) { // skip null fields
            joiner.add("lineageBlockPatterns: " + GraphQLRequestSerializer.getEntry(lineageBlockPatterns));
        }
        if (lineageReplRules != null) { // skip null fields
            joiner.add("lineageReplRules: " + GraphQLRequestSerializer.getEntry(lineageReplRules));
        }
        if (lineagenodecollapsingpatternmodelCreatedBy != null) { // skip null fields
            joiner.add("lineagenodecollapsingpatternmodelCreatedBy: " + GraphQLRequestSerializer.getEntry(lineagenodecollapsingpatternmodelCreatedBy));
        }
        if (lineagenodecollapsingpatternmodelUpdatedBy != null) { // skip null fields
            joiner.add("lineagenodecollapsingpatternmodelUpdatedBy: " + GraphQLRequestSerializer.getEntry(lineagenodecollapsingpatternmodelUpdatedBy));
        }
        
        // With id and email set and everything else null, the result holds four entries in order:
        // id, email, isSso, isDeleted.
        return joiner.toString();
    }

    /**
     * Returns a new Builder on each call, so separate builders never share staged values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stages values in its own fields and creates an AuthUser only in build. Nothing is validated
     * on the way, so a build with no setters called gives the same state as the no-argument
     * constructor.
     */
    public static class Builder {
        /**
         * Unset reference fields stay null and the two booleans stay false, and build passes those
         * defaults straight to the constructor.
         */
        private String id;
        private String cognitoUserId;
        private String email;
        private String firstName;
        private String lastName;
        private String displayName;
        private UserModelState state;
        private String createdOn;
        private boolean isSso;
        private List<String> ssoGroups;
        private String ssoGroupsUpdatedAt;
        private String tokenId;
        private boolean isDeleted;
        private String deletedAt;
        private User deletedBy;
        private UserModelDeleteReason deleteReason;
        private String invalidatedAt;
        private UserModelPersona persona;
        private List<MonitorLabelObject> monitorLabelsCreated;
        private List<NotificationRoutingRule> routingRulesCreatedBy;
        private List<NotificationRoutingRule> routingRulesUpdatedBy;
        private List<NotificationSetting> notificationSettingsAdded;
        private List<NotificationSetting> notificationSettingsModified;
        private List<Warehouse> warehouseDeletedBy;
        private List<Warehouse> createdWarehouses;
        private List<MonitorDataSource> datasourcemodelCreatedBy;
        private List<MonitorDataSource> datasourcemodelUpdatedBy;
        private List<SlackCredentialsV2> slackCredentialsV2;
        private List<UserTutorial> tutorialUser;
        private List<OpsgenieIntegrationOutput> opsgenieintegrationmodelCreatedBy;
        private List<OpsgenieIntegrationOutput> opsgenieintegrationmodelUpdatedBy;
        private List<MonitoredTableRuleObject> monitoredtablerulemodelCreatedBy;
        private List<MonitoredTableRuleObject> monitoredtablerulemodelUpdatedBy;
        private List<LineageNodeBlockPattern> lineageBlockPatterns;
        private List<LineageNodeReplacementRule> lineageReplRules;
        private List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelCreatedBy;
        private List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelUpdatedBy;

        /**
         * Each setter returns this so calls can be chained. A repeated call to the same setter
         * keeps only the last value.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setCognitoUserId(String cognitoUserId) {
            this.cognitoUserId = cognitoUserId;
            return this;
        }

        /**
         * Stores the string without any check. An empty or malformed email passes through to build
         * unchanged.
         */
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setState(UserModelState state) {
            this.state = state;
            return this;
        }

        public Builder setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        /**
         * Returning this lets a primitive flag sit in the middle of a chain. Calling it is the
         * only way to make the built isSso true.
         */
        public Builder setIsSso(boolean isSso) {
            this.isSso = isSso;
            return this;
        }

        /**
         * The list reference is kept, not copied, so changing the list after this call but before
         * build still affects the built object.
         */
        public Builder setSsoGroups(List<String> ssoGroups) {
            this.ssoGroups = ssoGroups;
            return this;
        }

        public Builder setSsoGroupsUpdatedAt(String ssoGroupsUpdatedAt) {
            this.ssoGroupsUpdatedAt = ssoGroupsUpdatedAt;
            return this;
        }

        public Builder setTokenId(String tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Sets only the flag. deletedAt and the related fields have to be staged separately if
         * they should match.
         */
        public Builder setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
            return this;
        }

        public Builder setDeletedBy(User deletedBy) {
            this.deletedBy = deletedBy;
            return this;
        }

        public Builder setDeleteReason(UserModelDeleteReason deleteReason) {
            this.deleteReason = deleteReason;
            return this;
        }

        public Builder setInvalidatedAt(String invalidatedAt) {
            this.invalidatedAt = invalidatedAt;
            return this;
        }

        public Builder setPersona(UserModelPersona persona) {
            this.persona = persona;
            return this;
        }

        /**
         * The list setters from here on store references. Two objects built from one Builder share
         * every list staged in it.
         */
        public Builder setMonitorLabelsCreated(List<MonitorLabelObject> monitorLabelsCreated) {
            this.monitorLabelsCreated = monitorLabelsCreated;
            return this;
        }

        public Builder setRoutingRulesCreatedBy(List<NotificationRoutingRule> routingRulesCreatedBy) {
            this.routingRulesCreatedBy = routingRulesCreatedBy;
            return this;
        }

        public Builder setRoutingRulesUpdatedBy(List<NotificationRoutingRule> routingRulesUpdatedBy) {
            this.routingRulesUpdatedBy = routingRulesUpdatedBy;
            return this;
        }

        public Builder setNotificationSettingsAdded(List<NotificationSetting> notificationSettingsAdded) {
            this.notificationSettingsAdded = notificationSettingsAdded;
            return this;
        }

        public Builder setNotificationSettingsModified(List<NotificationSetting> notificationSettingsModified) {
            this.notificationSettingsModified = notificationSettingsModified;
            return this;
        }

        /**
         * warehouseDeletedBy and createdWarehouses both take List of Warehouse, so swapping these
         * two calls compiles but stores each list in the other field.
         */
        public Builder setWarehouseDeletedBy(List<Warehouse> warehouseDeletedBy) {
            this.warehouseDeletedBy = warehouseDeletedBy;
            return this;
        }

        public Builder setCreatedWarehouses(List<Warehouse> createdWarehouses) {
            this.createdWarehouses = createdWarehouses;
            return this;
        }

        public Builder setDatasourcemodelCreatedBy(List<MonitorDataSource> datasourcemodelCreatedBy) {
            this.datasourcemodelCreatedBy = datasourcemodelCreatedBy;
            return this;
        }

        public Builder setDatasourcemodelUpdatedBy(List<MonitorDataSource> datasourcemodelUpdatedBy) {
            this.datasourcemodelUpdatedBy = datasourcemodelUpdatedBy;
            return this;
        }

        public Builder setSlackCredentialsV2(List<SlackCredentialsV2> slackCredentialsV2) {
            this.slackCredentialsV2 = slackCredentialsV2;
            return this;
        }

        public Builder setTutorialUser(List<UserTutorial> tutorialUser) {
            this.tutorialUser = tutorialUser;
            return this;
        }

        /**
         * The created and updated variants accept the same element type, so each list's meaning
         * comes only from which setter receives it.
         */
        public Builder setOpsgenieintegrationmodelCreatedBy(List<OpsgenieIntegrationOutput> opsgenieintegrationmodelCreatedBy) {
            this.opsgenieintegrationmodelCreatedBy = opsgenieintegrationmodelCreatedBy;
            return this;
        }

        public Builder setOpsgenieintegrationmodelUpdatedBy(List<OpsgenieIntegrationOutput> opsgenieintegrationmodelUpdatedBy) {
            this.opsgenieintegrationmodelUpdatedBy = opsgenieintegrationmodelUpdatedBy;
            return this;
        }

        public Builder setMonitoredtablerulemodelCreatedBy(List<MonitoredTableRuleObject> monitoredtablerulemodelCreatedBy) {
            this.monitoredtablerulemodelCreatedBy = monitoredtablerulemodelCreatedBy;
            return this;
        }

        public Builder setMonitoredtablerulemodelUpdatedBy(List<MonitoredTableRuleObject> monitoredtablerulemodelUpdatedBy) {
            this.monitoredtablerulemodelUpdatedBy = monitoredtablerulemodelUpdatedBy;
            return this;
        }

        /**
         * The staged list is handed to build as-is, with no null substitution, so an unset list
         * yields a null field.
         */
        public Builder setLineageBlockPatterns(List<LineageNodeBlockPattern> lineageBlockPatterns) {
            this.lineageBlockPatterns = lineageBlockPatterns;
            return this;
        }

        public Builder setLineageReplRules(List<LineageNodeReplacementRule> lineageReplRules) {
            this.lineageReplRules = lineageReplRules;
            return this;
        }

        public Builder setLineagenodecollapsingpatternmodelCreatedBy(List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelCreatedBy) {
            this.lineagenodecollapsingpatternmodelCreatedBy = lineagenodecollapsingpatternmodelCreatedBy;
            return this;
        }

        /**
         * The last staged field. It corresponds to the final constructor parameter in the argument
         * list of build.
         */
        public Builder setLineagenodecollapsingpatternmodelUpdatedBy(List<LineageNodeCollapsingRule> lineagenodecollapsingpatternmodelUpdatedBy) {
            this.lineagenodecollapsingpatternmodelUpdatedBy = lineagenodecollapsingpatternmodelUpdatedBy;
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new AuthUser, but all of them share
         * the same staged list and object references.
         */
        public AuthUser build() {
            // Arguments must stay in exactly the constructor's parameter order. Because many are
            // same-typed Strings or Lists, a misplaced argument still compiles and silently stores
            // a value in the wrong field.
            return new AuthUser(
                    id,
                    cognitoUserId,
                    email,
                    firstName,
                    lastName,
                    displayName,
                    state,
                    createdOn,
                    isSso,
                    ssoGroups,
                    ssoGroupsUpdatedAt,
                    tokenId,
                    isDeleted,
                    deletedAt,
                    deletedBy,
                    deleteReason,
                    invalidatedAt,
                    persona,
                    monitorLabelsCreated,
                    routingRulesCreatedBy,
                    routingRulesUpdatedBy,
                    notificationSettingsAdded,
                    notificationSettingsModified,
                    warehouseDeletedBy,
                    createdWarehouses,
                    datasourcemodelCreatedBy,
                    datasourcemodelUpdatedBy,
                    slackCredentialsV2,
                    tutorialUser,
                    opsgenieintegrationmodelCreatedBy,
                    opsgenieintegrationmodelUpdatedBy,
                    monitoredtablerulemodelCreatedBy,
                    monitoredtablerulemodelUpdatedBy,
                    lineageBlockPatterns,
                    lineageReplRules,
                    lineagenodecollapsingpatternmodelCreatedBy,
                    lineagenodecollapsingpatternmodelUpdatedBy
            );
        }
    }
}
