/*
 * Fluent setters for policy-tag resources: each default method records a reference through
 * setReference, inherited from KosStatefulResourceGenerator, under either the belongsToTaxonomy or
 * the parentPolicyTag term, and then returns the tag so that calls can be chained. The overloads
 * for each term take a typed resource, a Jena resource, a string, an iterable or a supplier. Every
 * overload for a term passes that same term to setReference.
 */
package org.garvora.bigquery;

import java.util.function.Supplier;

import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface BigqueryPolicyTag extends KosStatefulResourceGenerator, Resource {

	public default BigqueryPolicyTag belongsToTaxonomy(org.garvora.bigquery.BigqueryPolicyTaxonomy reference) {
		// Whatever setReference returns is cast back to BigqueryPolicyTag, so it must be an object
		// of that type or a ClassCastException is thrown.
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.belongsToTaxonomy, reference);
	}

	public default BigqueryPolicyTag belongsToTaxonomy(org.apache.jena.rdf.model.Resource reference) {
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.belongsToTaxonomy, reference);
	}

	public default BigqueryPolicyTag belongsToTaxonomy(java.lang.String reference) {
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.belongsToTaxonomy, reference);
	}

	public default BigqueryPolicyTag belongsToTaxonomy(
			Iterable<org.garvora.bigquery.BigqueryPolicyTaxonomy> references) {
		// setReference is called once for each element, and its results are ignored; an empty
		// iterable adds nothing and still returns this tag.
		references.forEach(ref -> setReference(BigQueryKosTerms.belongsToTaxonomy, ref));
		return this;
	}

	public default BigqueryPolicyTag belongsToTaxonomy(
			Supplier<org.garvora.bigquery.BigqueryPolicyTaxonomy> supplier) {
		// A NullPointerException from supplier.get() or from setReference is caught and dropped,
		// so no reference is set and the tag is still returned.
		try {
			setReference(BigQueryKosTerms.belongsToTaxonomy, supplier.get());
		} catch (NullPointerException e) {
		}
		return this;
	}

	public default BigqueryPolicyTag parentPolicyTag(org.garvora.bigquery.BigqueryPolicyTag reference) {
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.parentPolicyTag, reference);
	}

	public default BigqueryPolicyTag parentPolicyTag(org.apache.jena.rdf.model.Resource reference) {
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.parentPolicyTag, reference);
	}

	public default BigqueryPolicyTag parentPolicyTag(java.lang.String reference) {
		return (BigqueryPolicyTag) setReference(BigQueryKosTerms.parentPolicyTag, reference);
	}

	public default BigqueryPolicyTag parentPolicyTag(Iterable<org.garvora.bigquery.BigqueryPolicyTag> references) {
		// Like the taxonomy overload, this adds one parentPolicyTag reference for each element,
		// even though validation allows only one parent.
		references.forEach(ref -> setReference(BigQueryKosTerms.parentPolicyTag, ref));
		return this;
	}

	public default BigqueryPolicyTag parentPolicyTag(Supplier<org.garvora.bigquery.BigqueryPolicyTag> supplier) {
		try {
			// A NullPointerException here is swallowed in the same way, leaving the parent unset.
			setReference(BigQueryKosTerms.parentPolicyTag, supplier.get());
		} catch (NullPointerException e) {
		}
		return this;
	}
	
}
