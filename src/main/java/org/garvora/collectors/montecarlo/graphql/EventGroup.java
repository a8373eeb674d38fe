/*
 * Holds one group of events as a serializable value: the key that groups them, metadata about the
 * group, and the events themselves. Callers can fill it through the all-arguments constructor, the
 * setters or the nested builder. toString lists only non-null fields, each one rendered by
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Group of events sharing a common key
 */
public class EventGroup implements Serializable {
	/**
	 * Fixed serial version so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@NonNull private EventGroupKey groupKey;

	@NonNull private EventGroupMetadata groupMetadata;

	@NonNull private List<Event> groupEvents;

	/**
	 * Leaves all three fields null; toString on such an instance returns just the braces, "{  }".
	 */
	public EventGroup() {
	}

	/**
	 * Stores the given references as they are: the list is not copied, so later changes to the
	 * caller's list show up in this group.
	 */
	public EventGroup(EventGroupKey groupKey, EventGroupMetadata groupMetadata,
			List<Event> groupEvents) {
		this.groupKey = groupKey;
		this.groupMetadata = groupMetadata;
		this.groupEvents = groupEvents;
	}

	public EventGroupKey getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(EventGroupKey groupKey) {
		this.groupKey = groupKey;
	}

	public EventGroupMetadata getGroupMetadata() {
		return groupMetadata;
	}

	public void setGroupMetadata(EventGroupMetadata groupMetadata) {
		this.groupMetadata = groupMetadata;
	}

	public List<Event> getGroupEvents() {
		return groupEvents;
	}

	public void setGroupEvents(List<Event> groupEvents) {
		this.groupEvents = groupEvents;
	}

	/**
	 * Fields appear in declaration order and null ones are left out; with only groupKey and
	 * groupEvents set, the result has the form "{ groupKey: ..., groupEvents: ... }".
	 */
	public String toString() {
		final StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (groupKey != null) {
			joiner.add("groupKey: " + GraphQLRequestSerializer.getEntry(groupKey));
		}
		if (groupMetadata != null) {
			joiner.add("groupMetadata: " + GraphQLRequestSerializer.getEntry(groupMetadata));
		}
		if (groupEvents != null) {
			joiner.add("groupEvents: " + GraphQLRequestSerializer.getEntry(groupEvents));
		}
		return joiner.toString();
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builder implementation
	 */
	public static class Builder {

		/**
		 * Builder fields that are never set stay null and are passed to the constructor as null.
		 */
		private EventGroupKey groupKey;

		private EventGroupMetadata groupMetadata;

		private List<Event> groupEvents;

		public Builder setGroupKey(EventGroupKey groupKey) {
			this.groupKey = groupKey;
			return this;
		}

		public Builder setGroupMetadata(EventGroupMetadata groupMetadata) {
			this.groupMetadata = groupMetadata;
			return this;
		}

		public Builder setGroupEvents(List<Event> groupEvents) {
			this.groupEvents = groupEvents;
			return this;
		}

		/**
		 * Each call makes a new EventGroup, but groups built from the same builder share the same
		 * events list reference.
		 */
		public EventGroup build() {
			return new EventGroup(groupKey, groupMetadata, groupEvents);
		}

	}

}
