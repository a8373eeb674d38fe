/*
 * Fluent setters for project resources, which can also be labelled through BigqueryLabelable. Each
 * hasDataset overload records a dataset reference under BigQueryKosTerms.hasDataset through
 * setReference and returns the project for chaining.
 */
package org.garvora.bigquery;

import java.util.function.Supplier;

import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface BigqueryProject extends KosStatefulResourceGenerator, Resource, BigqueryLabelable {

	public default BigqueryProject hasDataset(org.garvora.bigquery.BigqueryDataset reference) {
		// The result of setReference is cast to BigqueryProject and fails with ClassCastException
		// if it is another type.
		return (BigqueryProject) setReference(BigQueryKosTerms.hasDataset, reference);
	}

	public default BigqueryProject hasDataset(org.apache.jena.rdf.model.Resource reference) {
		return (BigqueryProject) setReference(BigQueryKosTerms.hasDataset, reference);
	}

	public default BigqueryProject hasDataset(java.lang.String reference) {
		return (BigqueryProject) setReference(BigQueryKosTerms.hasDataset, reference);
	}

	public default BigqueryProject hasDataset(Iterable<org.garvora.bigquery.BigqueryDataset> references) {
		// Adds one hasDataset reference for each element; an empty iterable leaves the project
		// unchanged.
		references.forEach(ref -> setReference(BigQueryKosTerms.hasDataset, ref));
		return this;
	}

	public default BigqueryProject hasDataset(Supplier<org.garvora.bigquery.BigqueryDataset> supplier) {
		try {
			// A NullPointerException from the supplier or from setReference is swallowed, and the
			// project is returned with no reference added.
			setReference(BigQueryKosTerms.hasDataset, supplier.get());
		} catch (NullPointerException e) {
		}
		return this;
	}
}
