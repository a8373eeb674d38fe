/*
 * Carries descriptive data about an event group: when its newest event was generated, its title,
 * the warehouse table and warehouse involved, and its total event count. It is a serializable
 * value object with getters, setters, an all-arguments constructor and a builder. toString
 * includes only non-null fields, each rendered through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class EventGroupMetadata implements Serializable {
	
	/**
	 * Fixed serial version so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Held as an unparsed String; no date format is checked or enforced in this class.
	 */
	private String newestEventGeneratedTime;

	private String groupTitle;

	private WarehouseTable table;

	private Warehouse warehouse;

	/**
	 * Uses Integer rather than int, so the count can be absent (null). An absent count is left out
	 * of toString, while an actual count of 0 is printed.
	 */
	private Integer totalEvents;

	/**
	 * Leaves every field null; toString then returns "{  }".
	 */
	public EventGroupMetadata() {
	}

	/**
	 * Stores the table and warehouse objects by reference without copying them, so changes made to
	 * them elsewhere show through this metadata.
	 */
	public EventGroupMetadata(String newestEventGeneratedTime, String groupTitle, WarehouseTable table, Warehouse warehouse, Integer totalEvents) {
		this.newestEventGeneratedTime = newestEventGeneratedTime;
		this.groupTitle = groupTitle;
		this.table = table;
		this.warehouse = warehouse;
		this.totalEvents = totalEvents;
	}

	public String getNewestEventGeneratedTime() {
		return newestEventGeneratedTime;
	}

	public void setNewestEventGeneratedTime(String newestEventGeneratedTime) {
		this.newestEventGeneratedTime = newestEventGeneratedTime;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public WarehouseTable getTable() {
		return table;
	}

	public void setTable(WarehouseTable table) {
		this.table = table;
	}

	public Warehouse getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(Warehouse warehouse) {
		this.warehouse = warehouse;
	}

	public Integer getTotalEvents() {
		return totalEvents;
	}

	public void setTotalEvents(Integer totalEvents) {
		this.totalEvents = totalEvents;
	}

	/**
	 * Fields are listed in declaration order and null ones are skipped. For example, metadata with
	 * only groupTitle and totalEvents set renders as "{ groupTitle: ..., totalEvents: ... }".
	 */
	public String toString() {
		final StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (newestEventGeneratedTime != null) {
			joiner.add("newestEventGeneratedTime: " + GraphQLRequestSerializer.getEntry(newestEventGeneratedTime));
		}
		if (groupTitle != null) {
			joiner.add("groupTitle: " + GraphQLRequestSerializer.getEntry(groupTitle));
		}
		if (table != null) {
			joiner.add("table: " + GraphQLRequestSerializer.getEntry(table));
		}
		if (warehouse != null) {
			joiner.add("warehouse: " + GraphQLRequestSerializer.getEntry(warehouse));
		}
		if (totalEvents != null) {
			joiner.add("totalEvents: " + GraphQLRequestSerializer.getEntry(totalEvents));
		}
		return joiner.toString();
	}

	/**
	 * Returns a new builder whose fields all start null.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builder implementation
	 */
	public static class Builder {

		/**
		 * Builder fields mirror the metadata fields and stay null unless their setter is called.
		 */
		private String newestEventGeneratedTime;

		private String groupTitle;

		private WarehouseTable table;

		private Warehouse warehouse;

		private Integer totalEvents;

		public Builder setNewestEventGeneratedTime(String newestEventGeneratedTime) {
			this.newestEventGeneratedTime = newestEventGeneratedTime;
			return this;
		}

		public Builder setGroupTitle(String groupTitle) {
			this.groupTitle = groupTitle;
			return this;
		}

		public Builder setTable(WarehouseTable table) {
			this.table = table;
			return this;
		}

		public Builder setWarehouse(Warehouse warehouse) {
			this.warehouse = warehouse;
			return this;
		}

		public Builder setTotalEvents(Integer totalEvents) {
			this.totalEvents = totalEvents;
			return this;
		}

		/**
		 * Each call makes a new metadata object, but objects built from the same builder share the
		 * same table and warehouse references.
		 */
		public EventGroupMetadata build() {
			return new EventGroupMetadata(newestEventGeneratedTime, groupTitle, table, warehouse, totalEvents);
		}

	}
}
