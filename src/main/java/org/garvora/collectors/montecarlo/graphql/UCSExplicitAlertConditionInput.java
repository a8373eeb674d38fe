/*
 * Holds the arguments of an explicit alert condition sent as GraphQL input and renders them in
 * inline object syntax for a query string. Values arrive through the all-arguments constructor,
 * the setters, or the nested Builder, which hands its collected values to that constructor in
 * build(). toString walks the fields in declaration order and emits only those that are set. Unset
 * optional fields are therefore left out of the request rather than sent as null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class UCSExplicitAlertConditionInput implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * Every field except threshold is a wrapper type, where null means not set and the field is
     * dropped from toString. threshold is a primitive, so it defaults to 0.
     */
    private String startTime;
    private Integer intervalMinutes;
    private java.util.List<String> intervalCrontab;
    private Boolean intervalCrontabDayOr;
    private String timezone;
    /**
     * Starts as false, so a fresh instance sends isAutoScheduleConfig: false unless a caller
     * explicitly sets it to null.
     */
    private Boolean isAutoScheduleConfig = false;
    private int threshold;

    public UCSExplicitAlertConditionInput() {
    }

    /**
     * Stores each argument as given. The list is kept by reference, so later changes to the
     * caller's list show up here and in toString.
     */
    public UCSExplicitAlertConditionInput(String startTime, Integer intervalMinutes, java.util.List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone, Boolean isAutoScheduleConfig, int threshold) {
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

    public Boolean getIsAutoScheduleConfig() {
        return isAutoScheduleConfig;
    }

    public void setIsAutoScheduleConfig(Boolean isAutoScheduleConfig) {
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
        // Joins entries with a comma and space inside "{ " and " }", with each value formatted by
        // GraphQLRequestSerializer.getEntry. Worked example: a Builder given only setThreshold(5)
        // yields exactly two entries, isAutoScheduleConfig then threshold, because those are the
        // only non-null values.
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
        if (isAutoScheduleConfig != null) {
            joiner.add("isAutoScheduleConfig: " + GraphQLRequestSerializer.getEntry(isAutoScheduleConfig));
        }
        // Has no null check because threshold is an int, so it is emitted even at its default of
        // 0.
        joiner.add("threshold: " + GraphQLRequestSerializer.getEntry(threshold));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors the class defaults of isAutoScheduleConfig false and threshold 0. build() with no
     * setters therefore gives the same state as the no-argument constructor.
     */
    public static class Builder {

        private String startTime;
        private Integer intervalMinutes;
        private java.util.List<String> intervalCrontab;
        private Boolean intervalCrontabDayOr;
        private String timezone;
        private Boolean isAutoScheduleConfig = false;
        private int threshold;

        public Builder setStartTime(String startTime)  { this.startTime  = startTime; return this; }
        
        public Builder setIntervalMinutes(Integer intervalMinutes)  { this.intervalMinutes  = intervalMinutes; return this; }
        
        public Builder setIntervalCrontab(java.util.List<String> intervalCrontab)  { this.intervalCrontab  = intervalCrontab; return this; }
        
        public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr)  { this.intervalCrontabDayOr  = intervalCrontabDayOr; return this; }
        
        public Builder setTimezone(String timezone)  { this.timezone  = timezone; return this; }
        
        public Builder setIsAutoScheduleConfig(Boolean isAutoScheduleConfig)  { this.isAutoScheduleConfig  = isAutoScheduleConfig; return this; }
        
        public Builder setThreshold(int threshold)  { this.threshold  = threshold; return this; }

        /**
         * Each build() makes a new instance but passes the same list reference, so two objects
         * built from one Builder share one crontab list.
         */
        public UCSExplicitAlertConditionInput build() {
            return new UCSExplicitAlertConditionInput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, isAutoScheduleConfig, threshold);
        }
    }

}
