/*
 * Fluent setters for a QuickSight folder node. They write the folderPath literal through
 * setLiteral and the categorizedAs, containsQuicksightResource and isInSharingScopeOf references
 * through setReference. Each property takes a single value, an Iterable applied once per element,
 * and a Supplier called right away. categorizedAs and isInSharingScopeOf also take their own enum
 * type, while containsQuicksightResource takes only a Jena Resource or a String. Every overload
 * returns this object for chaining.
 */
package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface QuickSightFolder extends KosStatefulResourceGenerator, AwsResource, Resource {

	public default QuickSightFolder folderPath(String literal) {
		return (QuickSightFolder) setLiteral(org.garvora.AWSQuickSightKosTerms.folderPath, literal);
}

	public default QuickSightFolder folderPath(Literal literal) {
		return (QuickSightFolder) setLiteral(org.garvora.AWSQuickSightKosTerms.folderPath, literal);
}

	/**
	 * Each Literal gets its own setLiteral call, in order. An empty Iterable makes no call.
	 */
	public default QuickSightFolder folderPath(Iterable<Literal> literals) {
		literals.forEach(lit -> setLiteral(org.garvora.AWSQuickSightKosTerms.folderPath, lit));
		return this;
}
	/**
	 * The two catches make this overload drop any exception from get or setLiteral, so this call
	 * leaves folderPath unset.
	 */
	public default QuickSightFolder folderPath(Supplier initializer) {
		try {
			setLiteral(org.garvora.AWSQuickSightKosTerms.folderPath, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{
		} catch(java.lang.Throwable e) 
		{};
		return this;
	}
	/**
	 * The enum overload lets the value be picked from FolderTypeEnum instead of being written as a
	 * String.
	 */
	public default QuickSightFolder categorizedAs(org.garvora.AWSQuickSightKosTerms.FolderTypeEnum reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.categorizedAs, reference);
}

	public default QuickSightFolder categorizedAs(org.apache.jena.rdf.model.Resource reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.categorizedAs, reference);
}

	public default QuickSightFolder categorizedAs(String reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.categorizedAs, reference);
}


	/**
	 * The raw Iterable is untyped, so enum, Resource and String elements all go to setReference as
	 * they are.
	 */
	public default QuickSightFolder categorizedAs(Iterable references) {
			references.forEach(ref -> setReference(org.garvora.AWSQuickSightKosTerms.categorizedAs, ref));
		return this;
}
	/**
	 * Only NullPointerException is caught here, so other failures from the supplier or
	 * setReference propagate, unlike in folderPath(Supplier).
	 */
	public default QuickSightFolder categorizedAs(Supplier initializer) {
		try {
			setReference(org.garvora.AWSQuickSightKosTerms.categorizedAs, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{};
		return this;
	}
	/**
	 * This property has no typed overload, so a folder member is given as a Jena Resource or a
	 * String.
	 */
	public default QuickSightFolder containsQuicksightResource(org.apache.jena.rdf.model.Resource reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.containsQuicksightResource, reference);
}

	public default QuickSightFolder containsQuicksightResource(String reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.containsQuicksightResource, reference);
}


	public default QuickSightFolder containsQuicksightResource(Iterable references) {
			references.forEach(ref -> setReference(org.garvora.AWSQuickSightKosTerms.containsQuicksightResource, ref));
		return this;
}
	public default QuickSightFolder containsQuicksightResource(Supplier initializer) {
		try {
			setReference(org.garvora.AWSQuickSightKosTerms.containsQuicksightResource, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{};
		return this;
	}
	public default QuickSightFolder isInSharingScopeOf(org.garvora.AWSQuickSightKosTerms.FolderSharingModelEnum reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.isInSharingScopeOf, reference);
}
	public default QuickSightFolder isInSharingScopeOf(org.apache.jena.rdf.model.Resource reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.isInSharingScopeOf, reference);
}

	public default QuickSightFolder isInSharingScopeOf(String reference) {
		return (QuickSightFolder) setReference(org.garvora.AWSQuickSightKosTerms.isInSharingScopeOf, reference);
}


	public default QuickSightFolder isInSharingScopeOf(Iterable references) {
			references.forEach(ref -> setReference(org.garvora.AWSQuickSightKosTerms.isInSharingScopeOf, ref));
		return this;
}
	public default QuickSightFolder isInSharingScopeOf(Supplier initializer) {
		try {
			setReference(org.garvora.AWSQuickSightKosTerms.isInSharingScopeOf, initializer.get());
		} catch(java.lang.NullPointerException e) 
		{};
		return this;
	}
}
