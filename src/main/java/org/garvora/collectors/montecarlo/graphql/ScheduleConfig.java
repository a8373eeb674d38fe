/*
 * Carries a schedule as a serializable value object: a schedule type and timezone, optional
 * interval, crontab, lag, start-time and override settings, and an automatic flag. Instances come
 * from the full constructor, from setters after the empty constructor, or from the nested Builder.
 * The Builder collects values and hands them positionally to that constructor in build(). toString
 * writes only the fields that are set as a GraphQL-style object literal, so a partly filled config
 * prints just what was given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ScheduleConfig implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Marked non-null, but the empty constructor and the builder both leave it null until it is set,
   * so toString guards it like the optional fields.
   */
  @NonNull
  private String scheduleType;

  private List<String> dynamicScheduleMcons;

  /**
   * Boxed numeric and Boolean fields use null to mean not set; each null one is left out of
   * toString output, whereas a zero value would be printed.
   */
  private Integer intervalMinutes;

  private List<String> intervalCrontab;

  private Integer intervalCrontabLagMinutes;

  private Boolean intervalCrontabDayOr;

  private String startTime;

  /**
   * Like scheduleType, this stays null unless a caller supplies it.
   */
  @NonNull
  private String timezone;

  private Integer minIntervalMinutes;

  private String nextExecutionTimeOverride;

  /**
   * Primitive, so it defaults to false when never set and is always present in toString output.
   */
  private boolean isAutomatic;

  public ScheduleConfig() {

  }

  /**
   * Parameters are positional and several share a type: scheduleType, startTime, timezone and
   * nextExecutionTimeOverride are all Strings, and intervalMinutes, intervalCrontabLagMinutes and
   * minIntervalMinutes are all Integers. A swapped argument therefore still compiles and lands in
   * the wrong field.
   */
  public ScheduleConfig(String scheduleType, List<String> dynamicScheduleMcons,
      Integer intervalMinutes, List<String> intervalCrontab,
      Integer intervalCrontabLagMinutes, Boolean intervalCrontabDayOr, String startTime,
      String timezone, Integer minIntervalMinutes, String nextExecutionTimeOverride,
      boolean isAutomatic) {
    this.scheduleType = scheduleType;
    // Lists are stored by reference, so later changes to the caller's list show up in this object.
    this.dynamicScheduleMcons = dynamicScheduleMcons;
    this.intervalMinutes = intervalMinutes;
    this.intervalCrontab = intervalCrontab;
    this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
    this.intervalCrontabDayOr = intervalCrontabDayOr;
    this.startTime = startTime;
    this.timezone = timezone;
    this.minIntervalMinutes = minIntervalMinutes;
    this.nextExecutionTimeOverride = nextExecutionTimeOverride;
    this.isAutomatic = isAutomatic;
  }

  public String getScheduleType() {
    return scheduleType;
  }

  public void setScheduleType(String scheduleType) {
    this.scheduleType = scheduleType;
  }

  public List<String> getDynamicScheduleMcons() {
    return dynamicScheduleMcons;
  }

  public void setDynamicScheduleMcons(List<String> dynamicScheduleMcons) {
    this.dynamicScheduleMcons = dynamicScheduleMcons;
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

  public Integer getIntervalCrontabLagMinutes() {
    return intervalCrontabLagMinutes;
  }

  public void setIntervalCrontabLagMinutes(Integer intervalCrontabLagMinutes) {
    this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
  }

  public Boolean getIntervalCrontabDayOr() {
    return intervalCrontabDayOr;
  }

  public void setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
    this.intervalCrontabDayOr = intervalCrontabDayOr;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public Integer getMinIntervalMinutes() {
    return minIntervalMinutes;
  }

  public void setMinIntervalMinutes(Integer minIntervalMinutes) {
    this.minIntervalMinutes = minIntervalMinutes;
  }

  public String getNextExecutionTimeOverride() {
    return nextExecutionTimeOverride;
  }

  public void setNextExecutionTimeOverride(String nextExecutionTimeOverride) {
    this.nextExecutionTimeOverride = nextExecutionTimeOverride;
  }

  public boolean getIsAutomatic() {
    return isAutomatic;
  }

  public void setIsAutomatic(boolean isAutomatic) {
    this.isAutomatic = isAutomatic;
  }

  @Override
  public String toString() {
    // Example: with only intervalMinutes set to 60, this returns "{ intervalMinutes: 60,
    // isAutomatic: false }"; each null field is skipped before joining, so no stray delimiters
    // appear.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (this.scheduleType != null) {
    joiner.add("scheduleType: " + GraphQLRequestSerializer.getEntry(scheduleType));
    }

    if (this.dynamicScheduleMcons != null) {
    joiner.add("dynamicScheduleMcons: " + GraphQLRequestSerializer.getEntry(dynamicScheduleMcons));
    }

    if (this.intervalMinutes != null) {
    joiner.add("intervalMinutes: " + GraphQLRequestSerializer.getEntry(intervalMinutes));
    }

    if (this.intervalCrontab != null) {
    joiner.add("intervalCrontab: " + GraphQLRequestSerializer.getEntry(intervalCrontab));
    }

    if (this.intervalCrontabLagMinutes != null) {
    joiner.add("intervalCrontabLagMinutes: " + GraphQLRequestSerializer.getEntry(intervalCrontabLagMinutes));
    }

    if (this.intervalCrontabDayOr != null) {
    joiner.add("intervalCrontabDayOr: " + GraphQLRequestSerializer.getEntry(intervalCrontabDayOr));
    }

    if (this.startTime != null) {
    joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
    }

    if (this.timezone != null) {
    joiner.add("timezone: " + GraphQLRequestSerializer.getEntry(timezone));
    }

    if (this.minIntervalMinutes != null) {
    joiner.add("minIntervalMinutes: " + GraphQLRequestSerializer.getEntry(minIntervalMinutes));
    }

    if (this.nextExecutionTimeOverride != null) {
    joiner.add("nextExecutionTimeOverride: " + GraphQLRequestSerializer.getEntry(nextExecutionTimeOverride));
    }

    // Added unconditionally because a primitive boolean has no unset state.
    joiner.add("isAutomatic: " + GraphQLRequestSerializer.getEntry(isAutomatic));

    return joiner.toString();
  }

  /**
   * Returns a fresh builder on each call, so builders are never shared between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent builder mirroring every field; its setters return this so calls chain. Nothing is
   * validated, so build() on a fresh builder yields a config with every reference field null and
   * isAutomatic false.
   */
  public static class Builder {
    private String scheduleType;
    private List<String> dynamicScheduleMcons;
    private Integer intervalMinutes;
    private List<String> intervalCrontab;
    private Integer intervalCrontabLagMinutes;
    private Boolean intervalCrontabDayOr;
    private String startTime;
    private String timezone;
    private Integer minIntervalMinutes;
    private String nextExecutionTimeOverride;
    /**
     * Defaults to false, matching the object's own default when setIsAutomatic is never called.
     */
    private boolean isAutomatic;

    public Builder setScheduleType(String scheduleType) {
      this.scheduleType = scheduleType;
      return this;
    }

    public Builder setDynamicScheduleMcons(List<String> dynamicScheduleMcons) {
      this.dynamicScheduleMcons = dynamicScheduleMcons;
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

    public Builder setIntervalCrontabLagMinutes(Integer intervalCrontabLagMinutes) {
      this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
      return this;
    }

    public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
      this.intervalCrontabDayOr = intervalCrontabDayOr;
      return this;
    }

    public Builder setStartTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder setTimezone(String timezone) {
      this.timezone = timezone;
      return this;
    }

    public Builder setMinIntervalMinutes(Integer minIntervalMinutes) {
      this.minIntervalMinutes = minIntervalMinutes;
      return this;
    }

    public Builder setNextExecutionTimeOverride(String nextExecutionTimeOverride) {
      this.nextExecutionTimeOverride = nextExecutionTimeOverride;
      return this;
    }

    public Builder setIsAutomatic(boolean isAutomatic) {
      this.isAutomatic = isAutomatic;
      return this;
    }

    /**
     * Arguments follow the constructor's parameter order exactly; adding or reordering a field
     * means changing both together, since same-typed neighbours would otherwise be swapped without
     * a compile error.
     */
    public ScheduleConfig build() {
      return new ScheduleConfig(scheduleType, dynamicScheduleMcons, intervalMinutes, intervalCrontab, intervalCrontabLagMinutes, intervalCrontabDayOr, startTime, timezone, minIntervalMinutes, nextExecutionTimeOverride, isAutomatic);
    }
  }
}
