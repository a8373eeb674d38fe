/*
 * Holds the arguments of an explicit freshness alert condition for sending as GraphQL input. The
 * timing is given as a start time, a minute interval or crontab entries, and a timezone, along
 * with an auto-schedule flag and an integer threshold. Values arrive through the setters, the
 * all-arguments constructor or the nested Builder, whose build passes its fields to that
 * constructor. toString writes the object as a GraphQL input-object literal and leaves out any
 * field that is null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class FreshnessExplicitAlertConditionInput implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startTime;
    private Integer intervalMinutes;
    private List<String> intervalCrontab;
    private Boolean intervalCrontabDayOr;
    private String timezone;
    /**
     * Defaults to false only for the no-argument constructor. The all-arguments constructor
     * overwrites it with whatever it is given, including null.
     */
    private Boolean isAutoScheduleConfig =  false;
    /**
     * Primitive, so it is 0 unless set and always appears in toString.
     */
    private int threshold;

    public FreshnessExplicitAlertConditionInput() {
    }

    public FreshnessExplicitAlertConditionInput(String startTime, Integer intervalMinutes, List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone, Boolean isAutoScheduleConfig, int threshold) {
        this.startTime = startTime;
        this.intervalMinutes = intervalMinutes;
        // Stores the caller's list itself, so later changes to that list show in this object and
        // in its toString.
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

    public List<String> getIntervalCrontab() {
        return intervalCrontab;
    }

    public void setIntervalCrontab(List<String> intervalCrontab) {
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
        // Entries are joined with ", " between "{ " and " }", and each value is formatted by
        // GraphQLRequestSerializer.getEntry.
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
        // Left out only after an explicit null. With the default false it is always written.
        if (isAutoScheduleConfig != null) {
            joiner.add("isAutoScheduleConfig: " + GraphQLRequestSerializer.getEntry(isAutoScheduleConfig));
        }
        // threshold is written unconditionally. For example, a Builder with only setThreshold(5)
        // gives entries for isAutoScheduleConfig (false) and threshold (5), in field order,
        // because those are the only non-null values.
        joiner.add("threshold: " + GraphQLRequestSerializer.getEntry(threshold));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String startTime;
        private Integer intervalMinutes;
        private List<String> intervalCrontab;
        private Boolean intervalCrontabDayOr;
        private String timezone;
        /**
         * Same false default as the outer class, so build passes false unless
         * setIsAutoScheduleConfig was called.
         */
        private Boolean isAutoScheduleConfig = false;
        private int threshold;

        public Builder() {
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setIntervalMinutes(Integer intervalMinutes) {
            this.intervalMinutes = intervalMinutes;
            return this;
        }

        public Builder setIntervalCrontab(List<String> intervalCrontab) {
            this.intervalCrontab = intervalCrontab;
            return this;
        }

        public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
            this.intervalCrontabDayOr = intervalCrontabDayOr;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setIsAutoScheduleConfig(Boolean isAutoScheduleConfig) {
            this.isAutoScheduleConfig = isAutoScheduleConfig;
            return this;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public FreshnessExplicitAlertConditionInput build () {
            // Each call creates a new object from the Builder's current values. The Builder can be
            // reused, and any crontab list is shared by reference with every object built from it.
            return new  FreshnessExplicitAlertConditionInput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, isAutoScheduleConfig, threshold);
        }

    }
}
