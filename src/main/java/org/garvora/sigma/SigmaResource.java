/*
 * Fluent setters for properties common to Sigma resources: archived flag, latest version number,
 * organization id, path and URL id. Each is written as a literal through setLiteral with a
 * SigmaKosTerms property. SigmaMember, SigmaSecureResource and SigmaTag extend this interface and
 * inherit these methods. Because the return type is SigmaResource, a chain must cast back to reach
 * subtype setters. Each property offers a typed value, a Jena Literal, an Iterable passed element
 * by element, and a Supplier called once.
 */
package org.garvora.sigma;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaResource extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
	
	/**
	 * SigmaResourceImpl.validate expects this property's values to be typed xsd:boolean.
	 */
	default SigmaResource isArchived(Boolean literal) { return (SigmaResource) setLiteral(SigmaKosTerms.isArchived, literal); }
	
	default SigmaResource isArchived(Literal literal) { return (SigmaResource) setLiteral(SigmaKosTerms.isArchived, literal); }
	
	default SigmaResource isArchived(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.isArchived, lit));
		return this;
	}

	default SigmaResource isArchived(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.isArchived, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	/**
	 * BigInteger and Integer overloads let callers skip conversion; SigmaResourceImpl.validate
	 * expects xsd:integer for this property.
	 */
	default SigmaResource latestVersion(BigInteger literal) { return (SigmaResource) setLiteral(SigmaKosTerms.latestVersion, literal); }
	
	default SigmaResource latestVersion(Integer literal) { return (SigmaResource) setLiteral(SigmaKosTerms.latestVersion, literal); }
	
	default SigmaResource latestVersion(Literal literal) { return (SigmaResource) setLiteral(SigmaKosTerms.latestVersion, literal); }
	
	/**
	 * Each element goes to setLiteral on its own; an empty Iterable writes nothing, and this is
	 * returned either way.
	 */
	default SigmaResource latestVersion(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.latestVersion, lit));
		return this;
	}

	/**
	 * Any exception from the supplier or setLiteral is caught, so this call has no further effect
	 * and the chain continues.
	 */
	default SigmaResource latestVersion(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.latestVersion, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	default SigmaResource organizationId(String literal) { return (SigmaResource) setLiteral(SigmaKosTerms.organizationId, literal); }
	
	default SigmaResource organizationId(Literal literal) { return (SigmaResource) setLiteral(SigmaKosTerms.organizationId, literal); }
	
	default SigmaResource organizationId(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.organizationId, lit));
		return this;
	}

	default SigmaResource organizationId(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.organizationId, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	default SigmaResource path(String literal) { return (SigmaResource) setLiteral(SigmaKosTerms.path, literal); }
	
	default SigmaResource path(Literal literal) { return (SigmaResource) setLiteral(SigmaKosTerms.path, literal); }
	
	default SigmaResource path(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.path, lit));
		return this;
	}

	default SigmaResource path(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.path, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	default SigmaResource urlId(String literal) { return (SigmaResource) setLiteral(SigmaKosTerms.urlId, literal); }
	
	default SigmaResource urlId(Literal literal) { return (SigmaResource) setLiteral(SigmaKosTerms.urlId, literal); }
	
	default SigmaResource urlId(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.urlId, lit));
		return this;
	}

	default SigmaResource urlId(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.urlId, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

}
