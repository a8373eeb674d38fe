/*
 * Holds an explicit freshness alert condition as read back from a GraphQL result, as one
 * FreshnessAlertConditionOutput implementation. It has the same schedule fields as the input form,
 * plus an auto-schedule flag and an integer threshold. It is filled through the setters, the
 * all-arguments constructor or the nested Builder, and toString writes it in GraphQL literal form.
 * Unlike the input form, the auto-schedule flag here is a primitive boolean, so it starts false
 * and can never be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class FreshnessExplicitAlertConditionOutput implements Serializable, FreshnessAlertConditionOutput {

    private static final long serialVersionUID = 1L;

    private String startTime;
    private Integer intervalMinutes;
    private List<String> intervalCrontab;
    private Boolean intervalCrontabDayOr;
    private String timezone;
    /**
     * Primitive, so it is false unless set and can never be left out of toString.
     */
    private boolean isAutoScheduleConfig;
    private int threshold;

    public FreshnessExplicitAlertConditionOutput() {
    }

    public FreshnessExplicitAlertConditionOutput(String startTime, Integer intervalMinutes, List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone, boolean isAutoScheduleConfig, int threshold) {
        this.startTime = startTime;
        this.intervalMinutes = intervalMinutes;
        // Keeps the caller's list reference, so changes made to it later are visible here.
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
        // Reference fields are skipped when null, so startTime, intervalMinutes, intervalCrontab,
        // intervalCrontabDayOr and timezone appear only when set.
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
        // Both primitives are always written, so even a default instance prints two entries:
        // isAutoScheduleConfig false and threshold 0.
        joiner.add("isAutoScheduleConfig: " + GraphQLRequestSerializer.getEntry(isAutoScheduleConfig));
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
         * Primitive like the outer field, so the Builder needs no explicit default.
         */
        private boolean isAutoScheduleConfig;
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

        public Builder setIsAutoScheduleConfig(boolean isAutoScheduleConfig) {
            this.isAutoScheduleConfig = isAutoScheduleConfig;
            return this;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public FreshnessExplicitAlertConditionOutput build () {
            // Puts the Builder's current values into a new object. The list reference is passed
            // along unchanged.
            return new  FreshnessExplicitAlertConditionOutput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, isAutoScheduleConfig, threshold);
        }

    }
}
