/*
 * Holds an alert reaction as a serializable value: its type, its list of reasons and optional
 * notes. Values are set through getters and setters or a fluent Builder. toString renders the
 * fields that are set in GraphQL argument form through GraphQLRequestSerializer.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AlertReaction implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private @NonNull AlertReactionType type;
	private @NonNull List<AlertReactionReason> reasons;
	
	private String notes;

	public AlertReaction() {
	}

	public AlertReaction(AlertReactionType type, List<AlertReactionReason> reasons, String notes) {
		this.type = type;
		this.reasons = reasons;
		this.notes = notes;
	}

	public AlertReactionType getType() {
		return type;
	}

	public void setType(AlertReactionType type) {
		this.type = type;
	}

	public List<AlertReactionReason> getReasons() {
		return reasons;
	}

	public void setReasons(List<AlertReactionReason> reasons) {
		this.reasons = reasons;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Only non-null fields are joined, each value rendered by GraphQLRequestSerializer.getEntry.
	 * With all three fields null, the result is just the prefix and suffix, "{  }". With only type
	 * set, it is "{ type: ... }" with no trailing separator.
	 */
	@Override
	public String toString() {
		StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (this.type != null) {
			joiner.add("type: " + GraphQLRequestSerializer.getEntry(this.type));
		}
		if (this.reasons != null) {
			joiner.add("reasons: " + GraphQLRequestSerializer.getEntry(this.reasons));
		}
		if (this.notes != null) {
			joiner.add("notes: " + GraphQLRequestSerializer.getEntry(this.notes));
		}
		return joiner.toString();
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each setter records its value and returns the builder. build passes whatever was set to the
	 * three-argument constructor, so unset fields stay null.
	 */
	public static class Builder {

		private AlertReactionType type;
		private List<AlertReactionReason> reasons;
		private String notes;

		public Builder setType(AlertReactionType type) {
			this.type = type;
			return this;
		}

		public Builder setReasons(List<AlertReactionReason> reasons) {
			this.reasons = reasons;
			return this;
		}

		public Builder setNotes(String notes) {
			this.notes = notes;
			return this;
		}

		public AlertReaction build() {
			return new AlertReaction(type, reasons, notes);
		}
	}
}
