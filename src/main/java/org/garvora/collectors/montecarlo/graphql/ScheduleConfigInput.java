/*
 * Holds the schedule settings for a GraphQL input object. The fields can be filled through the
 * no-argument constructor and setters, through the all-arguments constructor, or through the
 * nested Builder. The Builder keeps its own copies of the fields until build() passes them to the
 * all-arguments constructor in one call. toString() uses GraphQLRequestSerializer to write the
 * non-null fields as an input-object literal, in field declaration order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ScheduleConfigInput implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * The constructor and setter below store whatever value they receive, null included;
     * toString() then leaves the scheduleType entry out.
     */
    @NonNull
    private ScheduleType scheduleType;

    private Integer intervalMinutes;

    /**
     * Both list fields keep the caller's list object itself, as do the setters and the Builder, so
     * later changes to that list show up here and in toString().
     */
    private List<String> dynamicScheduleMcons;

    private List<String> intervalCrontab;

    private Boolean intervalCrontabDayOr;

    private String startTime;

    private Integer minIntervalMinutes;

    /**
     * This "UTC" default holds only for objects made with the no-argument constructor; the
     * all-arguments constructor overwrites it, so passing null there leaves timezone null and
     * drops it from toString().
     */
    private String timezone = "UTC";

    public ScheduleConfigInput() {

    }

    /**
     * Arguments are positional and some share a type: intervalMinutes and minIntervalMinutes are
     * both Integer, and the two list parameters are both List<String>. A swapped pair still
     * compiles, and Builder.build() depends on exactly this order.
     */
    public ScheduleConfigInput(ScheduleType scheduleType_, Integer intervalMinutes_, List<String> dynamicScheduleMcons_, List<String> intervalCrontab_, Boolean intervalCrontabDayOr_, String startTime_, Integer minIntervalMinutes_, String timezone_) {
        this.scheduleType = scheduleType_;
        this.intervalMinutes = intervalMinutes_;
        this.dynamicScheduleMcons = dynamicScheduleMcons_;
        this.intervalCrontab = intervalCrontab_;
        this.intervalCrontabDayOr = intervalCrontabDayOr_;
        this.startTime = startTime_;
        this.minIntervalMinutes = minIntervalMinutes_;
        this.timezone = timezone_;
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

    public  List<String> getDynamicScheduleMcons() {
        return this.dynamicScheduleMcons;
    }

    public void setDynamicScheduleMcons( List<String> dynamicScheduleMcons_) {
        this.dynamicScheduleMcons = dynamicScheduleMcons_;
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
     * Each non-null field becomes a "name: value" entry, joined by ", " inside "{ " and " }". For
     * example, builder().setIntervalMinutes(60).build() gives two entries: intervalMinutes, then
     * the default timezone. With every field null the result is "{  }", with two spaces, because
     * StringJoiner still adds the prefix and suffix.
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each null check means an unset field produces no entry at all, rather than an entry with
        // a null value.
        if (scheduleType != null) {
            joiner.add("scheduleType: " + GraphQLRequestSerializer.getEntry(scheduleType));
        }
        if (intervalMinutes != null) {
            joiner.add("intervalMinutes: " + GraphQLRequestSerializer.getEntry(intervalMinutes));
        }
        if (dynamicScheduleMcons != null) {
            joiner.add("dynamicScheduleMcons: " + GraphQLRequestSerializer.getEntry(dynamicScheduleMcons));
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
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns this for chaining. build() can be called more than once, and each call
     * creates a new ScheduleConfigInput from the current values.
     */
    public static class Builder {
        private ScheduleType scheduleType;
        private Integer intervalMinutes;
        private List<String> dynamicScheduleMcons;
        private List<String> intervalCrontab;
        private Boolean intervalCrontabDayOr;
        private String startTime;
        private Integer minIntervalMinutes;
        /**
         * This matches the outer class default, so a Builder that never calls setTimezone still
         * yields "UTC"; setTimezone(null) clears it.
         */
        private String timezone = "UTC";

        public Builder setScheduleType(ScheduleType scheduleType_) {
            this.scheduleType = scheduleType_;
            return this;
        }

        public Builder setIntervalMinutes(Integer intervalMinutes_) {
            this.intervalMinutes = intervalMinutes_;
            return this;
        }

        public Builder setDynamicScheduleMcons( List<String> dynamicScheduleMcons_) {
            this.dynamicScheduleMcons = dynamicScheduleMcons_;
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

        /**
         * The fields are passed in the constructor's parameter order. The list fields are handed
         * over as the same objects, so two builds from one Builder share them.
         */
        public ScheduleConfigInput build() {
            return new ScheduleConfigInput(this.scheduleType, this.intervalMinutes, this.dynamicScheduleMcons, this.intervalCrontab, this.intervalCrontabDayOr, this.startTime, this.minIntervalMinutes, this.timezone);
        }
    }
}
