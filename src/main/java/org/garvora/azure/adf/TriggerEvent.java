/*
 * Fluent builder for a trigger event, linking it by setReference to pipelines through
 * triggersPipeline and to parameters through withParameter. Each property has overloads for a
 * typed ADF object, a Jena Resource, a String, an Iterable and a Supplier, and each returns the
 * event for chaining.
 */
package org.garvora.azure.adf;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A trigger event
 *
 */
public interface TriggerEvent extends KosStatefulResourceGenerator {

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#triggersPipeline}.
	 *
	 * @param reference Candidate/value to be added
	 * @return The current resource
	 */
	public default TriggerEvent triggersPipeline(
			final AdfPipeline reference) {
		// The setReference result is cast back to TriggerEvent so chained calls keep this
		// interface's methods.
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.triggersPipeline, reference);
	}

	public default TriggerEvent triggersPipeline(
			final Resource reference) {
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.triggersPipeline, reference);
	}

	public default TriggerEvent triggersPipeline(
			final String reference) {
		// The String goes to setReference unchanged; how it becomes a reference is left to
		// setReference.
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.triggersPipeline, reference);
	}

	public default TriggerEvent triggersPipeline(
			final Iterable references) {
		// Makes one setReference call per element, in iteration order; an empty Iterable links
		// nothing.
		references.forEach(ref -> this.setReference(
				AzureAdfKosTerms.triggersPipeline, ref));
		return this;
	}

	public default TriggerEvent triggersPipeline(
			final Supplier supplier) {
		// Only NullPointerException is caught here, unlike the SsisResource supplier overloads, so
		// other exceptions from the supplier or setReference reach the caller.
		try {
			this.setReference(AzureAdfKosTerms.triggersPipeline, supplier
					.get());
		} catch (NullPointerException e) {

		}

		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#withParameter}.
	 *
	 * @param reference Candidate/value to be added
	 * @return The current resource
	 */
	public default TriggerEvent withParameter(
			final Parameter reference) {
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.withParameter, reference);
	}

	public default TriggerEvent withParameter(
			final Resource reference) {
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.withParameter, reference);
	}

	public default TriggerEvent withParameter(
			final String reference) {
		return (TriggerEvent) this.setReference(
				AzureAdfKosTerms.withParameter, reference);
	}

	public default TriggerEvent withParameter(
			final Iterable references) {
		references.forEach(ref -> this.setReference(
				AzureAdfKosTerms.withParameter, ref));
		return this;
	}

	public default TriggerEvent withParameter(
			final Supplier supplier) {
		try {
			// A null supplier, or a NullPointerException thrown by get(), means setReference is
			// not called and the event is returned as is.
			this.setReference(AzureAdfKosTerms.withParameter, supplier
					.get());
		} catch (NullPointerException e) {

		}

		return this;
	}

}
