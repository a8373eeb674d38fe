/*
 * Fluent setters for a QuickSight dataset node, each passing a term from AWSQuickSightKosTerms to
 * setLiteral or setReference. The literal is consumedSpiceCapacityInBytes; the references are
 * importedUsing and incorporatesInVisualization. Each property takes a typed value, a raw Jena
 * node, an Iterable applied element by element, and a Supplier that is called right away. Only the
 * two reference properties also take a String. Every overload returns this object, so calls can be
 * chained.
 */
package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface QuickSightDataset extends KosStatefulResourceGenerator, AwsResource, Resource {

	public default QuickSightDataset consumedSpiceCapacityInBytes(Long literal) {
		return (QuickSightDataset) setLiteral(org.garvora.AWSQuickSightKosTerms.consumedSpiceCapacityInBytes, literal);
}

	public default QuickSightDataset consumedSpiceCapacityInBytes(Literal literal) {
		return (QuickSightDataset) setLiteral(org.garvora.AWSQuickSightKosTerms.consumedSpiceCapacityInBytes, literal);
}

	/**
	 * Calls setLiteral once per element, in iteration order. An empty Iterable makes no call and
	 * still returns this.
	 */
	public default QuickSightDataset consumedSpiceCapacityInBytes(Iterable<Literal> literals) {
		literals.forEach(lit -> setLiteral(org.garvora.AWSQuickSightKosTerms.consumedSpiceCapacityInBytes, lit));
		return this;
}
	/**
	 * The supplier runs at once, not lazily. The Throwable catch drops any failure from get or
	 * setLiteral, so the property is just skipped and this is returned.
	 */
	public default QuickSightDataset consumedSpiceCapacityInBytes(Supplier initializer) {
		try {
			setLiteral(org.garvora.AWSQuickSightKosTerms.consumedSpiceCapacityInBytes, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{
		} catch(java.lang.Throwable e) 
		{};
		return this;
	}
	public default QuickSightDataset importedUsing(org.garvora.AWSQuickSightKosTerms.DatasetImportModeEnum reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.importedUsing, reference);
}
	public default QuickSightDataset importedUsing(org.apache.jena.rdf.model.Resource reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.importedUsing, reference);
}

	public default QuickSightDataset importedUsing(String reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.importedUsing, reference);
}


	public default QuickSightDataset importedUsing(Iterable references) {
			references.forEach(ref -> setReference(org.garvora.AWSQuickSightKosTerms.importedUsing, ref));
		return this;
}
	/**
	 * Only NullPointerException is swallowed here, unlike the literal Supplier form. Any other
	 * exception from the supplier or setReference reaches the caller.
	 */
	public default QuickSightDataset importedUsing(Supplier initializer) {
		try {
			setReference(org.garvora.AWSQuickSightKosTerms.importedUsing, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{};
		return this;
	}
	public default QuickSightDataset incorporatesInVisualization(DatasetOutputColumn reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.incorporatesInVisualization, reference);
}
	public default QuickSightDataset incorporatesInVisualization(org.apache.jena.rdf.model.Resource reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.incorporatesInVisualization, reference);
}

	public default QuickSightDataset incorporatesInVisualization(String reference) {
		return (QuickSightDataset) setReference(org.garvora.AWSQuickSightKosTerms.incorporatesInVisualization, reference);
}


	/**
	 * The raw Iterable is untyped, so elements of any type go straight to setReference one at a
	 * time.
	 */
	public default QuickSightDataset incorporatesInVisualization(Iterable references) {
			references.forEach(ref -> setReference(org.garvora.AWSQuickSightKosTerms.incorporatesInVisualization, ref));
		return this;
}
	public default QuickSightDataset incorporatesInVisualization(Supplier initializer) {
		try {
			setReference(org.garvora.AWSQuickSightKosTerms.incorporatesInVisualization, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{};
		return this;
	}
}
