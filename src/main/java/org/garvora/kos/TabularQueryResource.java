package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Tabular Query Resource
 * 
 * A data resource constructed from the query of a tabular data source, generally for the results to contain a specific
 * subset of the data in the data source.
 * 
 * @displayname Tabular Query Resource
 */
public interface TabularQueryResource extends
    KosStatefulResourceGenerator,
    DataResource,
    org.garvora.kos.Resource
{

	/**
	 * The cast throws ClassCastException if setReference returns something other than a
	 * TabularQueryResource.
	 */
	default TabularQueryResource hasRowsAggregatedBy(org.garvora.kos.DatabaseColumn reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsAggregatedBy, reference);
	}
	default TabularQueryResource hasRowsAggregatedBy(org.apache.jena.rdf.model.Resource reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsAggregatedBy, reference);
	}
	default TabularQueryResource hasRowsAggregatedBy(String reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsAggregatedBy, reference);
	}

	/**
	 * Each element is referenced in iteration order. An empty Iterable adds nothing, and a null
	 * one throws NullPointerException.
	 */
	default TabularQueryResource hasRowsAggregatedBy(Iterable incomming) {
		incomming.forEach(ref -> setReference(KosTerms.hasRowsAggregatedBy, ref));
		return this;
	}
	/**
	 * If the provided {@link Supplier} returns an identifier instead of null the identifier shall be referenced
	 * by this instance.
	 * 
	 * @param supplier supplier of the referenced identifier
	 */
	default TabularQueryResource hasRowsAggregatedBy(Supplier supplier) {
		// A NullPointerException from a null supplier, from its get or from setReference is
		// swallowed, so this is returned either way.
		try {
			setReference(KosTerms.hasRowsAggregatedBy, supplier.get());
		} catch (NullPointerException npe) {
			// NOP
		}
		return this;
	}

	/**
	 * Same overload pattern as hasRowsAggregatedBy, writing KosTerms.hasRowsFilteredBy instead.
	 */
	default TabularQueryResource hasRowsFilteredBy(org.garvora.kos.DatabaseColumn reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsFilteredBy, reference);
	}
	default TabularQueryResource hasRowsFilteredBy(org.apache.jena.rdf.model.Resource reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsFilteredBy, reference);
	}
	default TabularQueryResource hasRowsFilteredBy(String reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsFilteredBy, reference);
	}

	default TabularQueryResource hasRowsFilteredBy(Iterable incomming) {
		incomming.forEach(ref -> setReference(KosTerms.hasRowsFilteredBy, ref));
		return this;
	}
	/**
	 * If the provided {@link Supplier} returns an identifier instead of null the identifier shall be referenced
	 * by this instance.
	 * 
	 * @param supplier supplier of the referenced identifier
	 */
	default TabularQueryResource hasRowsFilteredBy(Supplier supplier) {
		// A NullPointerException here is swallowed as well.
		try {
			setReference(KosTerms.hasRowsFilteredBy, supplier.get());
		} catch (NullPointerException npe) {
			// NOP
		}
		return this;
	}

	/**
	 * Same overload pattern again, writing KosTerms.hasRowsOrderedBy.
	 */
	default TabularQueryResource hasRowsOrderedBy(org.garvora.kos.DatabaseColumn reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsOrderedBy, reference);
	}
	default TabularQueryResource hasRowsOrderedBy(org.apache.jena.rdf.model.Resource reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsOrderedBy, reference);
	}
	default TabularQueryResource hasRowsOrderedBy(String reference) {
		return (TabularQueryResource)setReference(KosTerms.hasRowsOrderedBy, reference);
	}

	default TabularQueryResource hasRowsOrderedBy(Iterable incomming) {
		incomming.forEach(ref -> setReference(KosTerms.hasRowsOrderedBy, ref));
		return this;
	}
	/**
	 * If the provided {@link Supplier} returns an identifier instead of null the identifier shall be referenced
	 * by this instance.
	 * 
	 * @param supplier supplier of the referenced identifier
	 */
	default TabularQueryResource hasRowsOrderedBy(Supplier supplier) {
		// A NullPointerException here is swallowed as well, and this is returned.
		try {
			setReference(KosTerms.hasRowsOrderedBy, supplier.get());
		} catch (NullPointerException npe) {
			// NOP
		}
		return this;
	}
}
