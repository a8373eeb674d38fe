/*
 * Declares read accessors for a monitor: identity, creator and updater, target entities,
 * scheduling, notification settings, paused and snooze flags, incident, error and timeout
 * statistics, and tags. It has getters only, with no setters or behaviour.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface IMonitor {

    @NonNull
    String getUuid();

    @NonNull
    UserDefinedMonitors getMonitorType();

    @NonNull
    String getCreatedTime();

    String getLastUpdateTime();

    String getCreatorId();

    String getUpdaterId();

    User getCreator();

    User getUpdater();

    @NonNull
    String getResourceId();

    List<String> getEntities();

    List<String> getEntityMcons();

    Integer getEntityCount();

    String getScheduleType();

    @NonNull
    String getName();

    @NonNull
    String getRuleName();

    String getDescription();

    String getNotes();

    List<String> getLabels();

    List<String> getFailureAudiences();

    @Deprecated
    String getSeverity();

    String getPriority();

    @NonNull
    List<CustomRuleComparison> getComparisons();

    MonitorDataSource getDataSource();

    List<AccountNotificationSetting> getNotificationSettings();

    Boolean getNotifyRuleRunFailure();

    /**
     * This getter and getIsPaused and getIsTemplateManaged return primitive boolean, so unlike the
     * Boolean getters they cannot express an unknown value with null.
     */
    boolean getIsSnoozeable();

    boolean getIsPaused();

    String getMigratedToUuid();

    boolean getIsTemplateManaged();

    @NonNull
    String getNamespace();

    String getNextExecutionTime();

    String getPrevExecutionTime();

    Boolean getIsTransitioningDataProvider();

    ScheduleConfigOutput getScheduleConfig();

    Integer getThirtyDaysIncidentCount();

    Integer getSevenDaysIncidentCount();

    List<IncidentDailyCount> getIncidentCountHistory();

    Integer getWeeklyIncidentCountChangeRate();

    Integer getSevenDaysErrorCount();

    List<RunDailyCount> getThirtyDaysErrorHistory();

    Integer getSevenDaysTimeoutCount();

    List<RunDailyCount> getThirtyDaysTimeoutHistory();

    String getConnectionId();

    String getVersion();

    Boolean getIsOotbMonitor();

    OotbTableMonitorTypeEnum getOotbMonitorType();

    Boolean getIsAutoThresholdAvailable();

    List<TagKeyValuePairOutput> getTags();

    String getDataQualityDimension();

    Boolean getIsOotbReplacement();

    Integer getTimeout();

}
