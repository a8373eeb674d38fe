/*
 * Holds one schema change as a serializable bean: an mcon string, a start time kept as a string,
 * lists of added and removed field names, and a list of FieldTypeChange entries. Values come in
 * through the five-argument constructor, through the per-field setters, or through the nested
 * Builder, which collects values and hands them to that constructor in one step. toString prints
 * only the fields that are not null, each formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class SchemaChange implements Serializable {
	private static final long serialVersionUID = 1L;
	@NonNull private String mcon;
	@NonNull private String startTime;
	@NonNull private List<String> fieldsAdded;
	@NonNull private List<String> fieldsRemoved;
	@NonNull private List<FieldTypeChange> fieldTypeChanges;

	/**
	 * Leaves every field null, so toString on a fresh instance prints only the braces.
	 */
	public SchemaChange() {
	}

	/**
	 * Stores the given references as they are; lists are not copied, so later changes the caller
	 * makes to them show through the getters.
	 */
	public SchemaChange(String mcon, String startTime, List<String> fieldsAdded, List<String> fieldsRemoved,
			List<FieldTypeChange> fieldTypeChanges) {
		this.mcon = mcon;
		this.startTime = startTime;
		this.fieldsAdded = fieldsAdded;
		this.fieldsRemoved = fieldsRemoved;
		this.fieldTypeChanges = fieldTypeChanges;
	}

	public String getMcon() {
		return mcon;
	}

	public void setMcon(String mcon) {
		this.mcon = mcon;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public List<String> getFieldsAdded() {
		return fieldsAdded;
	}

	public void setFieldsAdded(List<String> fieldsAdded) {
		this.fieldsAdded = fieldsAdded;
	}

	public List<String> getFieldsRemoved() {
		return fieldsRemoved;
	}

	public void setFieldsRemoved(List<String> fieldsRemoved) {
		this.fieldsRemoved = fieldsRemoved;
	}

	public List<FieldTypeChange> getFieldTypeChanges() {
		return fieldTypeChanges;
	}

	public void setFieldTypeChanges(List<FieldTypeChange> fieldTypeChanges) {
		this.fieldTypeChanges = fieldTypeChanges;
	}
	
	@Override
	public String toString() {
		// The separator and braces give output like { mcon: ..., startTime: ... }. A null field is
		// left out entirely rather than printed as null. With every field null the result is just
		// the prefix and suffix.
		StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
	    if (mcon != null) {
	        joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
	    }
	    if (startTime != null) {
	        joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
	    }
	    if (fieldsAdded != null) {
	        joiner.add("fieldsAdded: " + GraphQLRequestSerializer.getEntry(fieldsAdded));
	    }
	    if (fieldsRemoved != null) {
	        joiner.add("fieldsRemoved: " + GraphQLRequestSerializer.getEntry(fieldsRemoved));
	    }
	    if (fieldTypeChanges != null) {
	        joiner.add("fieldTypeChanges: " + GraphQLRequestSerializer.getEntry(fieldTypeChanges));
	    }
	    return joiner.toString();
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builder fields start null, so any setter that is not called leaves the matching SchemaChange
	 * field null. Each setter returns the builder for chaining. build can be called again to make
	 * more instances that share the same list references.
	 */
	public static class Builder {
		private String mcon;
		private String startTime;
		private List<String> fieldsAdded;
		private List<String> fieldsRemoved;
		private List<FieldTypeChange> fieldTypeChanges;

		public Builder setMcon(String mcon) {
			this.mcon = mcon;
			return this;
		}

		public Builder setStartTime(String startTime) {
			this.startTime = startTime;
			return this;
		}

		public Builder setFieldsAdded(List<String> fieldsAdded) {
			this.fieldsAdded = fieldsAdded;
			return this;
		}

		public Builder setFieldsRemoved(List<String> fieldsRemoved) {
			this.fieldsRemoved = fieldsRemoved;
			return this;
		}

		public Builder setFieldTypeChanges(List<FieldTypeChange> fieldTypeChanges) {
			this.fieldTypeChanges = fieldTypeChanges;
			return this;
		}

		public SchemaChange build() {
			return new SchemaChange(mcon, startTime, fieldsAdded, fieldsRemoved, fieldTypeChanges);
		}
	}
		
}
