/*
 * Builds the field selection for a VolumeChangeDetectorThresholdOutput query result on top of the
 * codegen library's GraphQLResponseProjection. Each field method adds one response field to the
 * base class through add$ and returns this, so calls chain. upper and lower each take a
 * ThresholdLMHTypeResponseProjection for their nested fields. all$ selects both nested fields plus
 * __typename, using a per-instance count map to shrink the depth passed into the nested
 * projections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeChangeDetectorThresholdOutputResponseProjection extends GraphQLResponseProjection {
	/**
	 * Counts how often all$ has expanded each nested field on this instance. The copy constructors
	 * start it empty, since it is a field of this class and is not carried over by the base class.
	 */
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

	public VolumeChangeDetectorThresholdOutputResponseProjection() {
		super();
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection(
			VolumeChangeDetectorThresholdOutputResponseProjection projection) {
		super(projection);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection(
			List<VolumeChangeDetectorThresholdOutputResponseProjection> projections) {
		super(projections);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection all$() {
		return all$(3);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection all$(int maxDepth) {
		// Worked case for all$(3) on a new projection: the count 0 is at most 3, so it becomes 1
		// and the nested projection gets all$(3 - 1), that is all$(2). A second all$(3) on the
		// same instance raises it to 2 and passes all$(1). A negative maxDepth fails the test and
		// leaves the field out.
		if (projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.upper", 0) <= maxDepth) {
			projectionDepthOnFields.put("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.upper", projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.upper", 0) + 1);
			upper(new ThresholdLMHTypeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.upper", 0)));
		}
		if (projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.lower", 0) <= maxDepth) {
			projectionDepthOnFields.put("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.lower", projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.lower", 0) + 1);
			lower(new ThresholdLMHTypeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.lower", 0)));
		}
		typename();
		return this;
	}

	
	public VolumeChangeDetectorThresholdOutputResponseProjection upper(
			ThresholdLMHTypeResponseProjection subProjection) {
		// A null alias selects the field under its own schema name.
		return upper(null, subProjection);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection upper(String alias,
			ThresholdLMHTypeResponseProjection subProjection) {
		add$(new GraphQLResponseField("upper").alias(alias).projection(subProjection));
		return this;
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection lower(
			ThresholdLMHTypeResponseProjection subProjection) {
		return lower(null, subProjection);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection lower(String alias,
			ThresholdLMHTypeResponseProjection subProjection) {
		add$(new GraphQLResponseField("lower").alias(alias).projection(subProjection));
		return this;
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection typename() {
		return typename(null);
	}

	public VolumeChangeDetectorThresholdOutputResponseProjection typename(String alias) {
		add$(new GraphQLResponseField("__typename").alias(alias));
		return this;
	}

	@Override
	public VolumeChangeDetectorThresholdOutputResponseProjection deepCopy$() {
		// Copies through the base-class copy constructor, and the new instance has its own empty
		// depth map.
		return new VolumeChangeDetectorThresholdOutputResponseProjection(this);
	}
}
