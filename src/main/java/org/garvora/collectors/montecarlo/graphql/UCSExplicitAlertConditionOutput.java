/*
 * Holds an explicit alert condition as returned in a GraphQL response, with the same schedule and
 * threshold fields as the matching input type. It implements UCSAlertConditionOutput, so code
 * holding that type may receive this class. Instances are filled by the setters, the all-arguments
 * constructor, or the nested Builder. toString renders the set fields in GraphQL object syntax.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class UCSExplicitAlertConditionOutput implements Serializable, UCSAlertConditionOutput {
    
    private static final long serialVersionUID = 1L;

    /**
     * Wrapper-typed fields may be null when absent and are then skipped by toString.
     * isAutoScheduleConfig and threshold are primitives that default to false and 0, so an absent
     * value cannot be told apart from a real false or 0.
     */
    private String startTime;
    private Integer intervalMinutes;
    private java.util.List<String> intervalCrontab;
    private Boolean intervalCrontabDayOr;
    private String timezone;
    /**
     * Unlike the input class, this is a primitive boolean, so it can never be null and the setter
     * cannot clear it.
     */
    private boolean isAutoScheduleConfig;
    private int threshold;

    public UCSExplicitAlertConditionOutput() {
    }

    /**
     * Arguments are stored as given, and the crontab list is kept by reference.
     */
    public UCSExplicitAlertConditionOutput(String startTime, Integer intervalMinutes, java.util.List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone, boolean isAutoScheduleConfig, int threshold) {
        this.startTime = startTime;
        this.intervalMinutes = intervalMinutes;
        this.intervalCrontab = intervalCrontab;
        this.intervalCrontabDayOr = intervalCrontabDayOr;
        this.timezone = timezone;
        this.isAutoScheduleConfig = isAutoScheduleConfig;
        this.threshold = threshold;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getIntervalMinutes() {
        return intervalMinutes;
    }

    public void setIntervalMinutes(Integer intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public java.util.List<String> getIntervalCrontab() {
        return intervalCrontab;
    }

    public void setIntervalCrontab(java.util.List<String> intervalCrontab) {
        this.intervalCrontab = intervalCrontab;
    }

    public Boolean getIntervalCrontabDayOr() {
        return intervalCrontabDayOr;
    }

    public void setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
        this.intervalCrontabDayOr = intervalCrontabDayOr;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public boolean getIsAutoScheduleConfig() {
        return isAutoScheduleConfig;
    }

    public void setIsAutoScheduleConfig(boolean isAutoScheduleConfig) {
        this.isAutoScheduleConfig = isAutoScheduleConfig;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        // Entries follow field declaration order, and the optional ones appear only when non-null.
        // The last two always appear, so an empty instance still prints isAutoScheduleConfig and
        // threshold, with false and 0 formatted by GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (startTime != null) {
            joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
        }
        if (intervalMinutes != null) {
            joiner.add("intervalMinutes: " + GraphQLRequestSerializer.getEntry(intervalMinutes));
        }
        if (intervalCrontab != null) {
            joiner.add("intervalCrontab: " + GraphQLRequestSerializer.getEntry(intervalCrontab));
        }
        if (intervalCrontabDayOr != null) {
            joiner.add("intervalCrontabDayOr: " + GraphQLRequestSerializer.getEntry(intervalCrontabDayOr));
        }
        if (timezone != null) {
            joiner.add("timezone: " + GraphQLRequestSerializer.getEntry(timezone));
        }
        // Emitted unconditionally because a primitive boolean has no unset state.
        joiner.add("isAutoScheduleConfig: " + GraphQLRequestSerializer.getEntry(isAutoScheduleConfig));
        joiner.add("threshold: " + GraphQLRequestSerializer.getEntry(threshold));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values through chained setters and passes them to the all-arguments constructor in
     * build(). Unset fields keep Java defaults: null for wrappers, and false or 0 for primitives.
     */
    public static class Builder {

        private String startTime;
        private Integer intervalMinutes;
        private java.util.List<String> intervalCrontab;
        private Boolean intervalCrontabDayOr;
        private String timezone;
        private boolean isAutoScheduleConfig;
        private int threshold;

        public Builder setStartTime(String startTime)  { this.startTime  = startTime; return this; }
        
        public Builder setIntervalMinutes(Integer intervalMinutes)  { this.intervalMinutes  = intervalMinutes; return this; }
        
        public Builder setIntervalCrontab(java.util.List<String> intervalCrontab)  { this.intervalCrontab  = intervalCrontab; return this; }
        
        public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr)  { this.intervalCrontabDayOr  = intervalCrontabDayOr; return this; }
        
        public Builder setTimezone(String timezone)  { this.timezone  = timezone; return this; }
        
        public Builder setIsAutoScheduleConfig(boolean isAutoScheduleConfig)  { this.isAutoScheduleConfig  = isAutoScheduleConfig; return this; }
        
        public Builder setThreshold(int threshold)  { this.threshold  = threshold; return this; }

        /**
         * Repeated build() calls give separate objects that share any crontab list set on the
         * Builder.
         */
        public UCSExplicitAlertConditionOutput build() {
            return new UCSExplicitAlertConditionOutput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, isAutoScheduleConfig, threshold);
        }
    }

}
