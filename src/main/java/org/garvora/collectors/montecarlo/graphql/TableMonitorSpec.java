/*
 * Holds the input fields for a table monitor as a serializable bean, filled through the
 * constructors and setters or through the nested Builder. toString renders the fields that are set
 * in the shape of a GraphQL input object, formatting each value with
 * GraphQLRequestSerializer.getEntry. No method here validates or copies its arguments: nulls and
 * list references are stored as given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class TableMonitorSpec implements Serializable {

	/**
	 * Fixed serial version, so the declared stream version stays the same across recompiles as
	 * long as this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@NonNull
	private String warehouseUuid;
	
	@NonNull
	private AssetSelection assetSelection;
	
	@NonNull
	private List<Audience> audiences;
			
	@NonNull
	private String description;
	
	@NonNull
	private String monitorName;
	
	private List<String> domainRestrictions;
	
	@NonNull
	private List<RoutingRuleData> sourceNotificationRules;
	
	@NonNull
	private List<MonitoringRuleData> sourceMonitoredTableRules;
	
	/**
	 * createdById and distinctMconsCount are boxed Integers, so null is allowed and is omitted by
	 * toString.
	 */
	private Integer createdById;
	
	private Integer distinctMconsCount;
	
	private String notes;

	/**
	 * Leaves every field null; setters fill them in later.
	 */
	public TableMonitorSpec() {
		super();
	}

	/**
	 * Argument order must match the call in Builder.build; several neighbours share a type
	 * (Strings, Lists, Integers), so swapping two of them still compiles but stores values in the
	 * wrong fields.
	 */
	public TableMonitorSpec(String warehouseUuid, AssetSelection assetSelection, List<Audience> audiences,
			String description, String monitorName, List<String> domainRestrictions,
			List<RoutingRuleData> sourceNotificationRules, List<MonitoringRuleData> sourceMonitoredTableRules,
			Integer createdById, Integer distinctMconsCount, String notes) {
		super();
		this.warehouseUuid = warehouseUuid;
		this.assetSelection = assetSelection;
		this.audiences = audiences;
		this.description = description;
		this.monitorName = monitorName;
		this.domainRestrictions = domainRestrictions;
		this.sourceNotificationRules = sourceNotificationRules;
		this.sourceMonitoredTableRules = sourceMonitoredTableRules;
		this.createdById = createdById;
		this.distinctMconsCount = distinctMconsCount;
		this.notes = notes;
	}

	public String getWarehouseUuid() {
		return warehouseUuid;
	}

	public void setWarehouseUuid(String warehouseUuid) {
		this.warehouseUuid = warehouseUuid;
	}

	public AssetSelection getAssetSelection() {
		return assetSelection;
	}

	public void setAssetSelection(AssetSelection assetSelection) {
		this.assetSelection = assetSelection;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this spec, and the same
	 * list may be shared with a Builder or caller.
	 */
	public List<Audience> getAudiences() {
		return audiences;
	}

	/**
	 * Stores the caller's list reference; later changes to that list show up here.
	 */
	public void setAudiences(List<Audience> audiences) {
		this.audiences = audiences;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public List<String> getDomainRestrictions() {
		return domainRestrictions;
	}

	public void setDomainRestrictions(List<String> domainRestrictions) {
		this.domainRestrictions = domainRestrictions;
	}

	public List<RoutingRuleData> getSourceNotificationRules() {
		return sourceNotificationRules;
	}

	public void setSourceNotificationRules(List<RoutingRuleData> sourceNotificationRules) {
		this.sourceNotificationRules = sourceNotificationRules;
	}

	public List<MonitoringRuleData> getSourceMonitoredTableRules() {
		return sourceMonitoredTableRules;
	}

	public void setSourceMonitoredTableRules(List<MonitoringRuleData> sourceMonitoredTableRules) {
		this.sourceMonitoredTableRules = sourceMonitoredTableRules;
	}

	public Integer getCreatedById() {
		return createdById;
	}

	public void setCreatedById(Integer createdById) {
		this.createdById = createdById;
	}

	public Integer getDistinctMconsCount() {
		return distinctMconsCount;
	}

	public void setDistinctMconsCount(Integer distinctMconsCount) {
		this.distinctMconsCount = distinctMconsCount;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	@Override
	public String toString() {
        // Separator ", " with braces "{ " and " }"; with every field null the result is "{  }",
        // the prefix and suffix with nothing between.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Null fields are skipped rather than printed, so the output lists only set fields, in
        // declaration order.
        if (warehouseUuid != null)
        	joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
        if (assetSelection != null)
        	joiner.add("assetSelection: " + GraphQLRequestSerializer.getEntry(assetSelection));
        if (audiences != null)
        	joiner.add("audiences: " + GraphQLRequestSerializer.getEntry(audiences));
        if (description != null)
        	joiner.add("description: " + GraphQLRequestSerializer.getEntry(description));
        if (monitorName != null)
        	joiner.add("monitorName: " + GraphQLRequestSerializer.getEntry(monitorName));
        if (domainRestrictions != null)
        	joiner.add("domainRestrictions: " + GraphQLRequestSerializer.getEntry(domainRestrictions));
        if (sourceNotificationRules != null)
        	joiner.add("sourceNotificationRules: " + GraphQLRequestSerializer.getEntry(sourceNotificationRules));
        if (sourceMonitoredTableRules != null)
        	joiner.add("sourceMonitoredTableRules: " + GraphQLRequestSerializer.getEntry(sourceMonitoredTableRules));
        if (createdById != null)
        	joiner.add("createdById: " + GraphQLRequestSerializer.getEntry(createdById));
        if (distinctMconsCount != null)
        	joiner.add("distinctMconsCount: " + GraphQLRequestSerializer.getEntry(distinctMconsCount));
        if (notes != null)
        	joiner.add("notes: " + GraphQLRequestSerializer.getEntry(notes));
        return joiner.toString();
    }

	/**
	 * Starts a fresh Builder whose eleven fields are all null.
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private String warehouseUuid;
		private AssetSelection assetSelection;
		private List<Audience> audiences;
		private String description;
		private String monitorName;
		private List<String> domainRestrictions;
		private List<RoutingRuleData> sourceNotificationRules;
		private List<MonitoringRuleData> sourceMonitoredTableRules;
		private Integer createdById;
		private Integer distinctMconsCount;
		private String notes;

		/**
		 * Each setter returns this for chaining, e.g.
		 * TableMonitorSpec.builder().setMonitorName(name).setWarehouseUuid(id).build(); calling
		 * one twice keeps the last value.
		 */
		public Builder setWarehouseUuid(String warehouseUuid) {
			this.warehouseUuid = warehouseUuid;
			return this;
		}

		public Builder setAssetSelection(AssetSelection assetSelection) {
			this.assetSelection = assetSelection;
			return this;
		}

		public Builder setAudiences(List<Audience> audiences) {
			this.audiences = audiences;
			return this;
		}

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setMonitorName(String monitorName) {
			this.monitorName = monitorName;
			return this;
		}

		public Builder setDomainRestrictions(List<String> domainRestrictions) {
			this.domainRestrictions = domainRestrictions;
			return this;
		}

		public Builder setSourceNotificationRules(List<RoutingRuleData> sourceNotificationRules) {
			this.sourceNotificationRules = sourceNotificationRules;
			return this;
		}

		public Builder setSourceMonitoredTableRules(List<MonitoringRuleData> sourceMonitoredTableRules) {
			this.sourceMonitoredTableRules = sourceMonitoredTableRules;
			return this;
		}

		public Builder setCreatedById(Integer createdById) {
			this.createdById = createdById;
			return this;
		}

		public Builder setDistinctMconsCount(Integer distinctMconsCount) {
			this.distinctMconsCount = distinctMconsCount;
			return this;
		}

		public Builder setNotes(String notes) {
			this.notes = notes;
			return this;
		}

		/**
		 * Each call creates a new spec from the current values; specs built from one builder share
		 * the same list objects, since lists are passed by reference.
		 */
		public TableMonitorSpec build() {
			return new TableMonitorSpec(warehouseUuid, assetSelection, audiences, description, monitorName,
					domainRestrictions, sourceNotificationRules, sourceMonitoredTableRules, createdById,
					distinctMconsCount, notes);
		}
	}
}
