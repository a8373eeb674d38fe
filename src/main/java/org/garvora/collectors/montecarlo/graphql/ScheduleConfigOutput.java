/*
 * Holds the fields of a schedule configuration result, with the same accessor and Builder pattern
 * as ScheduleConfigInput plus a primitive isAutomatic flag. Values come in through the no-argument
 * constructor and setters, through the nine-argument constructor, or through the Builder, whose
 * build() passes its values to that constructor in one call. toString() writes the object as a
 * GraphQL-style literal via GraphQLRequestSerializer; it skips null fields but always writes
 * isAutomatic. Unlike the input type, timezone has no default, and dynamicScheduleMcons comes last
 * in both the constructor and the output.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ScheduleConfigOutput implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * The setter and constructor store null as given; toString() then omits the entry.
     */
    @NonNull
    private ScheduleType scheduleType;

    private Integer intervalMinutes;

    private List<String> intervalCrontab;

    private Boolean intervalCrontabDayOr;

    private String startTime;

    private Integer minIntervalMinutes;

    /**
     * There is no default value here, so a fresh object, or a Builder that never sets it, leaves
     * timezone null. toString() then omits it, and the setter and constructor also accept null.
     */
    @NonNull
    private String timezone;

    /**
     * Because this is a primitive, it starts false and can never be null, which is why toString()
     * writes it without a check.
     */
    private boolean isAutomatic;

    private List<String> dynamicScheduleMcons;

    public ScheduleConfigOutput() {

    }

    /**
     * The parameter order differs from ScheduleConfigInput: dynamicScheduleMcons is last here.
     * intervalMinutes and minIntervalMinutes are both Integer, and intervalCrontab and
     * dynamicScheduleMcons are both List<String>, so swapping either pair compiles without error.
     */
    public ScheduleConfigOutput(ScheduleType scheduleType_, Integer intervalMinutes_, List<String> intervalCrontab_, Boolean intervalCrontabDayOr_, String startTime_, Integer minIntervalMinutes_, String timezone_, boolean isAutomatic_, List<String> dynamicScheduleMcons_) {
        this.scheduleType = scheduleType_;
        this.intervalMinutes = intervalMinutes_;
        this.intervalCrontab = intervalCrontab_;
        this.intervalCrontabDayOr = intervalCrontabDayOr_;
        this.startTime = startTime_;
        this.minIntervalMinutes = minIntervalMinutes_;
        this.timezone = timezone_;
        this.isAutomatic = isAutomatic_;
        this.dynamicScheduleMcons = dynamicScheduleMcons_;
    }

    public ScheduleType getScheduleType() {
        return this.scheduleType;
    }

    public void setScheduleType(ScheduleType scheduleType_) {
        this.scheduleType = scheduleType_;
    }

    public Integer getIntervalMinutes() {
        return this.intervalMinutes;
    }

    public void setIntervalMinutes(Integer intervalMinutes_) {
        this.intervalMinutes = intervalMinutes_;
    }

    public  List<String> getIntervalCrontab() {
        return this.intervalCrontab;
    }

    public void setIntervalCrontab( List<String> intervalCrontab_) {
        this.intervalCrontab = intervalCrontab_;
    }

    public Boolean getIntervalCrontabDayOr() {
        return this.intervalCrontabDayOr;
    }

    public void setIntervalCrontabDayOr(Boolean intervalCrontabDayOr_) {
        this.intervalCrontabDayOr = intervalCrontabDayOr_;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime_) {
        this.startTime = startTime_;
    }

    public Integer getMinIntervalMinutes() {
        return this.minIntervalMinutes;
    }

    public void setMinIntervalMinutes(Integer minIntervalMinutes_) {
        this.minIntervalMinutes = minIntervalMinutes_;
    }
    
    public String getTimezone() {
        return this.timezone;
    }

    public void setTimezone(String timezone_) {
        this.timezone = timezone_;
    }

    /**
     * Returns the primitive flag; the value is false when nothing has set it.
     */
    public boolean getIsAutomatic() {
        return this.isAutomatic;
    }

    public void setIsAutomatic(boolean isAutomatic_) {
        this.isAutomatic = isAutomatic_;
    }

    public  List<String> getDynamicScheduleMcons() {
        return this.dynamicScheduleMcons;
    }

    public void setDynamicScheduleMcons( List<String> dynamicScheduleMcons_) {
        this.dynamicScheduleMcons = dynamicScheduleMcons_;
    }

    /**
     * Entries follow field declaration order, and each field appears only when non-null, except
     * isAutomatic. For example, a Builder given only setTimezone("UTC") produces timezone followed
     * by isAutomatic with false. A default-constructed object still yields the single isAutomatic
     * entry, never the empty "{  }".
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (scheduleType != null) {
            joiner.add("scheduleType: " + GraphQLRequestSerializer.getEntry(scheduleType));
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
        if (startTime != null) {
            joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
        }
        if (minIntervalMinutes != null) {
            joiner.add("minIntervalMinutes: " + GraphQLRequestSerializer.getEntry(minIntervalMinutes));
        }
        if (timezone != null) {
            joiner.add("timezone: " + GraphQLRequestSerializer.getEntry(timezone));
        }
        // There is no null check here: the primitive always has a value, so this entry is present
        // in every result.
        joiner.add("isAutomatic: " + GraphQLRequestSerializer.getEntry(isAutomatic));
        if (dynamicScheduleMcons != null) {
            joiner.add("dynamicScheduleMcons: " + GraphQLRequestSerializer.getEntry(dynamicScheduleMcons));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Builder's fields start as null, or false for isAutomatic. build() can be called
     * repeatedly, and each call makes a new object from the current values; list fields are shared
     * by reference.
     */
    public static class Builder {
        private ScheduleType scheduleType;
        private Integer intervalMinutes;
        private List<String> intervalCrontab;
        private Boolean intervalCrontabDayOr;
        private String startTime;
        private Integer minIntervalMinutes;
        /**
         * There is no "UTC" default here, unlike ScheduleConfigInput.Builder, so timezone stays
         * null unless it is set.
         */
        private String timezone;
        private boolean isAutomatic;
        private List<String> dynamicScheduleMcons;

        public Builder setScheduleType(ScheduleType scheduleType_) {
            this.scheduleType = scheduleType_;
            return this;
        }

        public Builder setIntervalMinutes(Integer intervalMinutes_) {
            this.intervalMinutes = intervalMinutes_;
            return this;
        }

        public Builder setIntervalCrontab( List<String> intervalCrontab_) {
            this.intervalCrontab = intervalCrontab_;
            return this;
        }

        public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr_) {
            this.intervalCrontabDayOr = intervalCrontabDayOr_;
            return this;
        }

        public Builder setStartTime(String startTime_) {
            this.startTime = startTime_;
            return this;
        }

        public Builder setMinIntervalMinutes(Integer minIntervalMinutes_) {
            this.minIntervalMinutes = minIntervalMinutes_;
            return this;
        }

        public Builder setTimezone(String timezone_) {
            this.timezone = timezone_;
            return this;
        }

        public Builder setIsAutomatic(boolean isAutomatic_) {
            this.isAutomatic = isAutomatic_;
            return this;
        }

        public Builder setDynamicScheduleMcons( List<String> dynamicScheduleMcons_) {
            this.dynamicScheduleMcons = dynamicScheduleMcons_;
            return this;
        }

        /**
         * The arguments must follow the nine-argument constructor exactly, with isAutomatic and
         * then dynamicScheduleMcons last.
         */
        public ScheduleConfigOutput build() {
            return new ScheduleConfigOutput(this.scheduleType, this.intervalMinutes, this.intervalCrontab, this.intervalCrontabDayOr, this.startTime, this.minIntervalMinutes, this.timezone, this.isAutomatic, this.dynamicScheduleMcons);
        }
    }
}
