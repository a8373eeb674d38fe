/*
 * Selects which fields of a VolumeChangeExplicitAlertConditionOutput a GraphQL query asks for,
 * built on the codegen library's GraphQLResponseProjection. Each named method adds one response
 * field through add$, optionally under an alias, and returns this so selections chain. all$
 * selects all eight scalar fields and __typename in declaration order. deepCopy$ builds a copy
 * through the base-class copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeChangeExplicitAlertConditionOutputResponseProjection extends GraphQLResponseProjection {
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

	public VolumeChangeExplicitAlertConditionOutputResponseProjection() {
		super();
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection(
			VolumeChangeExplicitAlertConditionOutputResponseProjection projection) {
		super(projection);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection(
			List<VolumeChangeExplicitAlertConditionOutputResponseProjection> projections) {
		super(projections);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection all$() {
		return all$(3);
	}

	/**
	 * maxDepth does not change the result. Every field here is a scalar with no nested projection,
	 * so all$(0) and all$(3) select the same nine fields.
	 */
	public VolumeChangeExplicitAlertConditionOutputResponseProjection all$(int maxDepth) {
		startTime();
		intervalMinutes();
		intervalCrontab();
		intervalCrontabDayOr();
		timezone();
		upperThreshold();
		lowerThreshold();
		thresholdLookbackMinutes();
		// __typename is the standard GraphQL field that gives the name of the returned object's
		// type.
		typename();
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection startTime() {
		// Passing null as the alias requests the field under its schema name. The one-argument
		// forms let a caller rename it in the response.
		return startTime(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection startTime(String alias) {
		add$(new GraphQLResponseField("startTime").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalMinutes() {
		return intervalMinutes(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalMinutes(String alias) {
		add$(new GraphQLResponseField("intervalMinutes").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalCrontab() {
		return intervalCrontab(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalCrontab(String alias) {
		add$(new GraphQLResponseField("intervalCrontab").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr() {
		return intervalCrontabDayOr(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr(String alias) {
		add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection timezone() {
		return timezone(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection timezone(String alias) {
		add$(new GraphQLResponseField("timezone").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection upperThreshold() {
		return upperThreshold(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection upperThreshold(String alias) {
		add$(new GraphQLResponseField("upperThreshold").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection lowerThreshold() {
		return lowerThreshold(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection lowerThreshold(String alias) {
		add$(new GraphQLResponseField("lowerThreshold").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection thresholdLookbackMinutes() {
		return thresholdLookbackMinutes(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection thresholdLookbackMinutes(String alias) {
		add$(new GraphQLResponseField("thresholdLookbackMinutes").alias(alias));
		return this;
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection typename() {
		return typename(null);
	}

	public VolumeChangeExplicitAlertConditionOutputResponseProjection typename(String alias) {
		add$(new GraphQLResponseField("__typename").alias(alias));
		return this;
	}

	@Override
	public VolumeChangeExplicitAlertConditionOutputResponseProjection deepCopy$() {
		// Returns a new projection made from this one by the copy constructor. It is typed as this
		// subclass so selection calls can keep chaining on the copy.
		return new VolumeChangeExplicitAlertConditionOutputResponseProjection(this);
	}
}
