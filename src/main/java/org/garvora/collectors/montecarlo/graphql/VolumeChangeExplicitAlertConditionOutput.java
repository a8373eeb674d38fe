/*
 * Holds a volume-change explicit alert condition as read from a GraphQL response and exposes it as
 * a VolumeChangeAlertConditionOutput. It has the same eight fields as
 * VolumeChangeExplicitAlertConditionInput, with matching getters, setters, fluent Builder and
 * null-skipping toString. It declares the two thresholds before thresholdLookbackMinutes in its
 * fields, constructor and string form. The Builder gathers values and hands them to the
 * all-arguments constructor in build().
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * The serialVersionUID is fixed at 1. Java serialization succeeds only if the list stored in
 * intervalCrontab is itself serializable.
 */
public class VolumeChangeExplicitAlertConditionOutput implements Serializable, VolumeChangeAlertConditionOutput {
	private static final long serialVersionUID = 1L;
	/**
	 * Reference-typed fields stay null until set, while the three primitives start at 0 or 0.0, so
	 * getters return zero for an unset threshold or lookback.
	 */
	private String startTime;
	private Integer intervalMinutes;
	private List<String> intervalCrontab;
	private Boolean intervalCrontabDayOr;
	private String timezone;
	private double upperThreshold;
	private double lowerThreshold;
	private int thresholdLookbackMinutes;

	public VolumeChangeExplicitAlertConditionOutput() {
		super();
	}


	/**
	 * The argument order is upperThreshold, lowerThreshold, thresholdLookbackMinutes. The input
	 * class's order still compiles here when all three arguments are ints: (60, 2, 1) would set
	 * upperThreshold to 60.0 and the lookback to 1.
	 */
	public VolumeChangeExplicitAlertConditionOutput(String startTime, Integer intervalMinutes,
			List<String> intervalCrontab, Boolean intervalCrontabDayOr, String timezone, double upperThreshold,
			double lowerThreshold, int thresholdLookbackMinutes) {
		super();
		this.startTime = startTime;
		this.intervalMinutes = intervalMinutes;
		// Stores the given list itself, so the caller and this object share it.
		this.intervalCrontab = intervalCrontab;
		this.intervalCrontabDayOr = intervalCrontabDayOr;
		this.timezone = timezone;
		this.upperThreshold = upperThreshold;
		this.lowerThreshold = lowerThreshold;
		this.thresholdLookbackMinutes = thresholdLookbackMinutes;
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


	public int getThresholdLookbackMinutes() {
		return thresholdLookbackMinutes;
	}


	public void setThresholdLookbackMinutes(int thresholdLookbackMinutes) {
		this.thresholdLookbackMinutes = thresholdLookbackMinutes;
	}

	@Override
	public String toString() {
		// Example: with only timezone set, the result lists timezone followed by upperThreshold,
		// lowerThreshold and thresholdLookbackMinutes. The last three are always present whatever
		// their values.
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
		joiner.add("upperThreshold: " + GraphQLRequestSerializer.getEntry(upperThreshold));
		joiner.add("lowerThreshold: " + GraphQLRequestSerializer.getEntry(lowerThreshold));
		joiner.add("thresholdLookbackMinutes: " + GraphQLRequestSerializer.getEntry(thresholdLookbackMinutes));
		return joiner.toString();
	}

	/**
	 * Builder for {@link VolumeChangeExplicitAlertConditionOutput}
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Starts with nulls and zeros like the outer class. Each setter returns the same builder so
	 * calls chain, and build() reads the current values each time it is called.
	 */
	public static class Builder {

		private String startTime;

		private Integer intervalMinutes;

		private List<String> intervalCrontab;

		private Boolean intervalCrontabDayOr;

		private String timezone;

		private double upperThreshold;

		private double lowerThreshold;

		private int thresholdLookbackMinutes;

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

		public Builder setUpperThreshold(double upperThreshold) {
			this.upperThreshold = upperThreshold;
			return this;
		}

		public Builder setLowerThreshold(double lowerThreshold) {
			this.lowerThreshold = lowerThreshold;
			return this;
		}

		public Builder setThresholdLookbackMinutes(int thresholdLookbackMinutes) {
			this.thresholdLookbackMinutes = thresholdLookbackMinutes;
			return this;
		}

		public VolumeChangeExplicitAlertConditionOutput build() {
			return new VolumeChangeExplicitAlertConditionOutput(startTime, intervalMinutes, intervalCrontab, intervalCrontabDayOr, timezone, upperThreshold, lowerThreshold, thresholdLookbackMinutes);
		}
	}
}
