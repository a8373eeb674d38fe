/*
 * Holds the upper and lower ThresholdLMHType values of a GraphQL output object. The values come in
 * through the two-argument constructor, the setters, or the fluent Builder, whose build() passes
 * both fields to that constructor. toString writes only the non-null fields, each formatted by
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class VolumeChangeDetectorThresholdOutput implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This annotation adds no check to the handwritten constructor or setters below, so either
	 * field can still be null, and toString allows for that.
	 */
	@NonNull
	private ThresholdLMHType upper;
	@NonNull
	private ThresholdLMHType lower;

	public VolumeChangeDetectorThresholdOutput() {
		super();
	}


	public VolumeChangeDetectorThresholdOutput(ThresholdLMHType upper, ThresholdLMHType lower) {
		super();
		this.upper = upper;
		this.lower = lower;
	}


	public ThresholdLMHType getUpper() {
		return upper;
	}


	public void setUpper(ThresholdLMHType upper) {
		this.upper = upper;
	}


	public ThresholdLMHType getLower() {
		return lower;
	}


	public void setLower(ThresholdLMHType lower) {
		this.lower = lower;
	}

	@Override
	public String toString() {
		// Example: upper set and lower null gives "{ upper: ... }" with no lower entry, while both
		// null gives just the prefix and suffix, "{  }".
		StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
		if (upper != null) {
			joiner.add("upper: " + GraphQLRequestSerializer.getEntry(upper));
		}
		if (lower != null) {
			joiner.add("lower: " + GraphQLRequestSerializer.getEntry(lower));
		}
		return joiner.toString();
	}

	/**
	 * Builder for {@link VolumeChangeDetectorThresholdOutput}
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private ThresholdLMHType upper;

		private ThresholdLMHType lower;

		public Builder setUpper(ThresholdLMHType upper) {
			this.upper = upper;
			return this;
		}

		public Builder setLower(ThresholdLMHType lower) {
			this.lower = lower;
			return this;
		}

		public VolumeChangeDetectorThresholdOutput build() {
			return new VolumeChangeDetectorThresholdOutput(upper, lower);
		}
	}
}
