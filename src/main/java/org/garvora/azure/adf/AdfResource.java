package org.garvora.azure.adf;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;
import org.garvora.kos.Tag;

/**
 * Java interface for the Resource "Resource".
<p>Instances of this class hold abstract representations of resources, including an generated IRI, a type, and a functional state.
 * 
 */
public interface AdfResource extends 
				KosStatefulResourceGenerator,

				AzureResource,
				Resource

 {

	// etag
	
	/**
	 * Set the value of the "etag" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfResource etag(String literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.etag, literal); } 
	/**
	 * Set the value of the "etag" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfResource etag(Literal literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.etag, literal); } 
	/**
	 * Add one or more values of the "etag" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfResource etag(Iterable literals) {
		// The etag elements are set one by one. An empty iterable is a no-op, and a null one
		// throws NullPointerException.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.etag, lit));
		return this;
	}
	/**
	 * Set the value of the "etag" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource etag(Supplier supplier) {

		// Any Throwable from the supplier or setLiteral is swallowed, and etag is left as it was.
		try {
			this.setLiteral(AzureAdfKosTerms.etag, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// folder
	
	/**
	 * Set the value of the "folder" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfResource folder(String literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.folder, literal); } 
	/**
	 * Set the value of the "folder" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfResource folder(Literal literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.folder, literal); } 
	/**
	 * Add one or more values of the "folder" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfResource folder(Iterable literals) {
		// Each element gets its own setLiteral call in iteration order; a null iterable throws
		// before any is set.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.folder, lit));
		return this;
	}
	/**
	 * Set the value of the "folder" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource folder(Supplier supplier) {

		// A null or failing supplier is ignored, and this is still returned.
		try {
			this.setLiteral(AzureAdfKosTerms.folder, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// state
	
	/**
	 * Set the value of the "state" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfResource state(String literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.state, literal); } 
	/**
	 * Set the value of the "state" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfResource state(Literal literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.state, literal); } 
	/**
	 * Add one or more values of the "state" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfResource state(Iterable literals) {
		// Elements are passed untyped to setLiteral. An empty iterable leaves state unchanged.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.state, lit));
		return this;
	}
	/**
	 * Set the value of the "state" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource state(Supplier supplier) {

		// Both catch clauses swallow, so no failure from the supplier reaches the caller.
		try {
			this.setLiteral(AzureAdfKosTerms.state, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// type
	
	/**
	 * Set the value of the "type" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfResource type(String literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.type, literal); } 
	/**
	 * Set the value of the "type" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfResource type(Literal literal) { return (AdfResource) this.setLiteral(AzureAdfKosTerms.type, literal); } 
	/**
	 * Add one or more values of the "type" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfResource type(Iterable literals) {
		// This sets the type literal, not the class term given to the Impl constructors. A null
		// iterable throws NullPointerException.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.type, lit));
		return this;
	}
	/**
	 * Set the value of the "type" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource type(Supplier supplier) {

		// Any Throwable here is swallowed, and type keeps its previous state.
		try {
			this.setLiteral(AzureAdfKosTerms.type, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// hasAnnotation
	
	/**
	 * Set the value of the "hasAnnotation" property
	 * on the owning resource
	 * from an instance of {@link Tag}.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasAnnotation(Tag reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasAnnotation, reference); } 
	/**
	 * Set the value of the "hasAnnotation" property
	 * on the owning resource
	 * from an RDF {@link org.apache.jena.rdf.model.Resource}.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasAnnotation(org.apache.jena.rdf.model.Resource reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasAnnotation, reference); } 
	
	/**
	 * Set the value of the "hasAnnotation" property
	 * on the owning resource
	 * from an IRI.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasAnnotation(String reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasAnnotation, reference); } 	
	/**
	 * Add one or more values for the "hasAnnotation" property
	 * from an iterable of instances of {@link Tag}.
	 * @param references the references.
	 * @return this instance.
	 */
	default AdfResource hasAnnotation(Iterable references) {
		// The raw Iterable accepts any element type, not only Tag, and each element goes to
		// setReference as is. A null iterable throws NullPointerException.
		references.forEach(ref -> this.setReference(AzureAdfKosTerms.hasAnnotation, ref));
		return this;
	}
	
	
	/**
	 * Set the value of the "hasAnnotation" property
	 * on the owning resource
	 * by calling a specified {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource hasAnnotation(Supplier supplier) {
		// Only NullPointerException is caught, so a null supplier is ignored. Any other exception
		// from the supplier or setReference reaches the caller, unlike the literal setters above.
		try {
			this.setReference(AzureAdfKosTerms.hasAnnotation, supplier.get());
		} catch (NullPointerException e) {
			// Ignore 
		}

		return this;
	}
	// hasParameter
	
	/**
	 * Set the value of the "hasParameter" property
	 * on the owning resource
	 * from an instance of {@link Parameter}.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasParameter(Parameter reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasParameter, reference); } 
	/**
	 * Set the value of the "hasParameter" property
	 * on the owning resource
	 * from an RDF {@link org.apache.jena.rdf.model.Resource}.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasParameter(org.apache.jena.rdf.model.Resource reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasParameter, reference); } 
	
	/**
	 * Set the value of the "hasParameter" property
	 * on the owning resource
	 * from an IRI.
	 * @param reference the reference.
	 * @return this instance.
	 */
	default AdfResource hasParameter(String reference) { return (AdfResource) this.setReference(AzureAdfKosTerms.hasParameter, reference); } 	
	/**
	 * Add one or more values for the "hasParameter" property
	 * from an iterable of instances of {@link Parameter}.
	 * @param references the references.
	 * @return this instance.
	 */
	default AdfResource hasParameter(Iterable references) {
		// Accepts elements of any type, not only Parameter, and hands each to setReference. An
		// empty iterable sets nothing.
		references.forEach(ref -> this.setReference(AzureAdfKosTerms.hasParameter, ref));
		return this;
	}
	
	
	/**
	 * Set the value of the "hasParameter" property
	 * on the owning resource
	 * by calling a specified {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfResource hasParameter(Supplier supplier) {
		// Only NullPointerException is swallowed here; other exceptions from the supplier or
		// setReference propagate.
		try {
			this.setReference(AzureAdfKosTerms.hasParameter, supplier.get());
		} catch (NullPointerException e) {
			// Ignore 
		}

		return this;
	}

}
