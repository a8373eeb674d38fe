/*
 * Identifies an event group by up to seven string attributes: monitor, event type, table, metric,
 * query group hash, job and job run. It is a serializable value object with getters and setters,
 * an all-arguments constructor and a builder. toString renders only the attributes that are set.
 * equals and hashCode are not overridden, so two keys holding the same values are still different
 * objects to collections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class EventGroupKey implements Serializable {

	/**
	 * Fixed serial version so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String monitorUuid;

	@NonNull
	private String eventType;

	private String tableMcon;

	private String metric;

	private String queryGroupHash;

	private String jobMcon;

	private String jobRunId;

	/**
	 * Leaves every attribute null; they can be filled later through the setters.
	 */
	public EventGroupKey() {
	}

	/**
	 * All seven parameters are Strings, so arguments passed in the wrong order still compile. The
	 * builder's named setters avoid that mix-up.
	 */
	public EventGroupKey(String monitorUuid, String eventType, String tableMcon, String metric, String queryGroupHash, String jobMcon, String jobRunId) {
		this.monitorUuid = monitorUuid;
		this.eventType = eventType;
		this.tableMcon = tableMcon;
		this.metric = metric;
		this.queryGroupHash = queryGroupHash;
		this.jobMcon = jobMcon;
		this.jobRunId = jobRunId;
	}

	public String getMonitorUuid() {
		return monitorUuid;
	}

	public void setMonitorUuid(String monitorUuid) {
		this.monitorUuid = monitorUuid;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getTableMcon() {
		return tableMcon;
	}

	public void setTableMcon(String tableMcon) {
		this.tableMcon = tableMcon;
	}

	public String getMetric() {
		return metric;
	}

	public void setMetric(String metric) {
		this.metric = metric;
	}

	public String getQueryGroupHash() {
		return queryGroupHash;
	}

	public void setQueryGroupHash(String queryGroupHash) {
		this.queryGroupHash = queryGroupHash;
	}

	public String getJobMcon() {
		return jobMcon;
	}

	public void setJobMcon(String jobMcon) {
		this.jobMcon = jobMcon;
	}

	public String getJobRunId() {
		return jobRunId;
	}

	public void setJobRunId(String jobRunId) {
		this.jobRunId = jobRunId;
	}

	/**
	 * Attributes are listed in declaration order, and null ones are skipped. For example, a key
	 * with only eventType and metric set renders as "{ eventType: ..., metric: ... }", and a key
	 * with nothing set renders as "{  }".
	 */
	public String toString() {
		final StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (monitorUuid != null) {
			joiner.add("monitorUuid: " + GraphQLRequestSerializer.getEntry(monitorUuid));
		}
		if (eventType != null) {
			joiner.add("eventType: " + GraphQLRequestSerializer.getEntry(eventType));
		}
		if (tableMcon != null) {
			joiner.add("tableMcon: " + GraphQLRequestSerializer.getEntry(tableMcon));
		}
		if (metric != null) {
			joiner.add("metric: " + GraphQLRequestSerializer.getEntry(metric));
		}
		if (queryGroupHash != null) {
			joiner.add("queryGroupHash: " + GraphQLRequestSerializer.getEntry(queryGroupHash));
		}
		if (jobMcon != null) {
			joiner.add("jobMcon: " + GraphQLRequestSerializer.getEntry(jobMcon));
		}
		if (jobRunId != null) {
			joiner.add("jobRunId: " + GraphQLRequestSerializer.getEntry(jobRunId));
		}
		return joiner.toString();
	}

	/**
	 * Returns a new builder with every attribute unset.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builder implementation
	 */
	public static class Builder {

		/**
		 * Each builder field mirrors a key attribute and stays null unless its setter is called.
		 */
		private String monitorUuid;

		private String eventType;

		private String tableMcon;

		private String metric;

		private String queryGroupHash;

		private String jobMcon;

		private String jobRunId;

		public Builder setMonitorUuid(String monitorUuid) {
			this.monitorUuid = monitorUuid;
			return this;
		}

		/**
		 * The builder does not check eventType, so build() can still produce a key whose eventType
		 * is null.
		 */
		public Builder setEventType(String eventType) {
			this.eventType = eventType;
			return this;
		}

		public Builder setTableMcon(String tableMcon) {
			this.tableMcon = tableMcon;
			return this;
		}

		public Builder setMetric(String metric) {
			this.metric = metric;
			return this;
		}

		public Builder setQueryGroupHash(String queryGroupHash) {
			this.queryGroupHash = queryGroupHash;
			return this;
		}

		public Builder setJobMcon(String jobMcon) {
			this.jobMcon = jobMcon;
			return this;
		}

		public Builder setJobRunId(String jobRunId) {
			this.jobRunId = jobRunId;
			return this;
		}

		/**
		 * Passes the attributes in the constructor's parameter order. Each call makes a new,
		 * independent key from the builder's current values.
		 */
		public EventGroupKey build() {
			return new EventGroupKey(monitorUuid, eventType, tableMcon, metric, queryGroupHash, jobMcon, jobRunId);
		}

	}

}
