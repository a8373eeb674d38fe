package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Tabular Data Source
 * 
 * A data resource whose instances are tables of values comprising horizontal rows and vertical columns, where each
 * cell in the table contains a single value. As a simple example, if a tabular data source has data about customers
 * and orders, each row of the source would have information about a single order as well as about the customer who made
 * that order.
 * 
 * @displayname Tabular Data Source
 */
public interface TabularDataSource extends
    KosStatefulResourceGenerator,
    DataResource,
    org.garvora.kos.Resource
{
	/**
	 * The cast throws ClassCastException if setReference returns something other than a
	 * TabularDataSource.
	 */
	default TabularDataSource hasTable(org.garvora.kos.Table reference) {
		return (TabularDataSource)setReference(KosTerms.hasTable, reference);
	}
	default TabularDataSource hasTable(org.apache.jena.rdf.model.Resource reference) {
		return (TabularDataSource)setReference(KosTerms.hasTable, reference);
	}
	default TabularDataSource hasTable(String reference) {
		return (TabularDataSource)setReference(KosTerms.hasTable, reference);
	}

	/**
	 * Each element is referenced in iteration order. An empty Iterable adds nothing, and a null
	 * one throws NullPointerException.
	 */
	default TabularDataSource hasTable(Iterable incomming) {
		incomming.forEach(ref -> setReference(KosTerms.hasTable, ref));
		return this;
	}
	/**
	 * If the provided {@link Supplier} returns an identifier instead of null the identifier shall be referenced
	 * by this instance.
	 * 
	 * @param supplier supplier of the referenced identifier
	 */
	default TabularDataSource hasTable(Supplier supplier) {
		// A NullPointerException from a null supplier, from its get or from setReference is
		// swallowed, so this is returned either way.
		try {
			setReference(KosTerms.hasTable, supplier.get());
		} catch (NullPointerException npe) {
			// NOP
		}
		return this;
	}
}
