/*
 * Carries the arguments of a volume-change explicit alert condition as a GraphQL input object.
 * These are start time, interval minutes, crontab entries with a day-or flag, timezone, a lookback
 * in minutes, and upper and lower thresholds. Values arrive through the all-arguments constructor,
 * the setters, or the fluent Builder, which collects them and passes them in one call to that
 * constructor. toString writes the object as field: value pairs, formatting each value with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class VolumeChangeExplicitAlertConditionInput implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The five reference-typed fields may be null, meaning not given. The three primitive fields
	 * cannot be null and default to 0 or 0.0.
	 */
	private String startTime;
	private Integer intervalMinutes;
	private List<String> intervalCrontab;
	private Boolean intervalCrontabDayOr;
	private String timezone;
	private int thresholdLookbackMinutes;
	private double upperThreshold;
	private double lowerThreshold;

	public VolumeChangeExplicitAlertConditionInput() {
		super();
	}


	/**
	 * The parameter order puts thresholdLookbackMinutes before the two thresholds, unlike
	 * VolumeChangeExplicitAlertConditionOutput, so positional calls must follow this order.
	 */
	public VolumeChangeExplicitAlertConditionInput(String startTime, Integer intervalMinutes,
			List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone,
			int thresholdLookbackMinutes, double upperThreshold, double lowerThreshold) {
		super();
		this.startTime = startTime;
		this.intervalMinutes = intervalMinutes;
		// The caller's list is stored as is, not copied, so later changes to it are visible here.
		this.intervalCrontab = intervalCrontab;
		this.intervalCrontabDayOr = intervalCrontabDayOr;
		this.timezone = timezone;
		this.thresholdLookbackMinutes = thresholdLookbackMinutes;
		this.upperThreshold = upperThreshold;
		this.lowerThreshold = lowerThreshold;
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


	public int getThresholdLookbackMinutes() {
		return thresholdLookbackMinutes;
	}


	public void setThresholdLookbackMinutes(int thresholdLookbackMinutes) {
		this.thresholdLookbackMinutes = thresholdLookbackMinutes;
	}


	public double getUpperThreshold() {
		return upperThreshold;
	}


	public void setUpperThreshold(double upperThreshold) {
		this.upperThreshold = upperThreshold;
	}


	public double getLowerThreshold() {
		return lowerThreshold;
	}


	public void setLowerThreshold(double lowerThreshold) {
		this.lowerThreshold = lowerThreshold;
	}

	@Override
	public String toString() {
		// Null reference fields are skipped and do not appear at all, while the primitives after
		// them are always written.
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
		// Example: a builder that only sets upperThreshold to 2.5 still yields entries for
		// thresholdLookbackMinutes 0 and lowerThreshold 0.0, so an unset number cannot be told
		// apart from an explicit zero.
		joiner.add("thresholdLookbackMinutes: " + GraphQLRequestSerializer.getEntry(thresholdLookbackMinutes));
		joiner.add("upperThreshold: " + GraphQLRequestSerializer.getEntry(upperThreshold));
		joiner.add("lowerThreshold: " + GraphQLRequestSerializer.getEntry(lowerThreshold));
		return joiner.toString();
	}

	/**
	 * Builder for {@link VolumeChangeExplicitAlertConditionInput}
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Mirrors every field of the outer class. build() can be called more than once, and each call
	 * gives a new object that shares the same list reference.
	 */
	public static class Builder {

		private String startTime;

		private Integer intervalMinutes;

		private List<String> intervalCrontab;

		private Boolean intervalCrontabDayOr;

		private String timezone;

		private int thresholdLookbackMinutes;

		private double upperThreshold;

		private double lowerThreshold;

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

		public Builder setThresholdLookbackMinutes(int thresholdLookbackMinutes) {
			this.thresholdLookbackMinutes = thresholdLookbackMinutes;
			return this;
		}

		public Builder setUpperThreshold(double upperThreshold) {
			this.upperThreshold = upperThreshold;
			return this;
		}

		public Builder setLowerThreshold(double lowerThreshold) {
			this.lowerThreshold = lowerThreshold;
			return this;
		}

		public VolumeChangeExplicitAlertConditionInput build() {
			return new VolumeChangeExplicitAlertConditionInput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, thresholdLookbackMinutes, upperThreshold, lowerThreshold);
		}
	}
}
