/*
 * Adds the two references a dataset reference can carry: the dataset it uses and the parameter
 * passed with it. Each property has overloads for a typed resource, a Jena Resource, a String, an
 * Iterable and a Supplier. All of them go through setReference and return this type, so calls can
 * be chained.
 */
package org.garvora.azure.adf;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatasetReference extends KosStatefulResourceGenerator {
	default DatasetReference usesDataset(AdfDataset reference) {
		// The value returned by setReference is cast back to DatasetReference so that the chain
		// keeps this interface's methods.
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDataset, reference);
	}

	default DatasetReference usesDataset(org.apache.jena.rdf.model.Resource reference) {
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDataset, reference);
	}

	default DatasetReference usesDataset(String reference) {
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDataset, reference);
	}

	/**
	 * Each element is passed to setReference in iteration order. An empty Iterable makes no calls
	 * and still returns this.
	 */
	default DatasetReference usesDataset(Iterable<org.apache.jena.rdf.model.Resource> references) {
		references.forEach(ref -> this.setReference(AzureAdfKosTerms.usesDataset, ref));
		return this;
	}

	/**
	 * Only NullPointerException is caught, whether it is thrown by the supplier or inside
	 * setReference. Any other exception from supplier.get() propagates to the caller.
	 */
	default DatasetReference usesDataset(Supplier<org.apache.jena.rdf.model.Resource> supplier) {
		try {
			this.setReference(AzureAdfKosTerms.usesDataset, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		}
		return this;
	}

	default DatasetReference usesDatasetWithParameter(Parameter reference) {
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDatasetWithParameter, reference);
	}

	default DatasetReference usesDatasetWithParameter(org.apache.jena.rdf.model.Resource reference) {
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDatasetWithParameter, reference);
	}

	default DatasetReference usesDatasetWithParameter(String reference) {
		return (DatasetReference) this.setReference(AzureAdfKosTerms.usesDatasetWithParameter, reference);
	}

	default DatasetReference usesDatasetWithParameter(Iterable<org.apache.jena.rdf.model.Resource> references) {
		references.forEach(ref -> this.setReference(AzureAdfKosTerms.usesDatasetWithParameter, ref));
		return this;
	}

	/**
	 * This follows the same rule as the usesDataset supplier overload: a NullPointerException is
	 * swallowed and other exceptions escape.
	 */
	default DatasetReference usesDatasetWithParameter(Supplier<org.apache.jena.rdf.model.Resource> supplier) {
		try {
			this.setReference(AzureAdfKosTerms.usesDatasetWithParameter, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		}
		return this;
	}
}
