/*
 * Fluent setters for a member resource's email, member type and profile image URL literals, and
 * for its file-access and home-folder references. These sit on top of the shared properties
 * inherited from SigmaResource. Each property offers the same overloads: a single value, a Jena
 * Literal or Resource, an Iterable whose elements are passed in turn, and a Supplier that is
 * called once. Every setter goes through setLiteral or setReference with a SigmaKosTerms property
 * and returns a SigmaMember so calls can chain.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaMember extends KosStatefulResourceGenerator, SigmaResource, org.garvora.kos.Resource {
	
	/**
	 * The cast succeeds only when setLiteral's return value implements SigmaMember; otherwise a
	 * ClassCastException reaches the caller.
	 */
	default SigmaMember email(String literal) { return (SigmaMember) setLiteral(SigmaKosTerms.email, literal); }
	
	default SigmaMember email(Literal literal) { return (SigmaMember) setLiteral(SigmaKosTerms.email, literal); }
	
	/**
	 * Unlike the single-value forms, this ignores setLiteral's return value and returns this
	 * directly; an empty Iterable makes no call at all.
	 */
	default SigmaMember email(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.email, lit));
		return this;
	}

	/**
	 * The supplier is called once. If it throws, setLiteral is never reached; if setLiteral
	 * throws, the exception is caught too. Either way this is still returned and the chain goes
	 * on.
	 */
	default SigmaMember email(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.email, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	default SigmaMember memberType(String literal) { return (SigmaMember) setLiteral(SigmaKosTerms.memberType, literal); }
	
	default SigmaMember memberType(Literal literal) { return (SigmaMember) setLiteral(SigmaKosTerms.memberType, literal); }
	
	default SigmaMember memberType(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.memberType, lit));
		return this;
	}

	default SigmaMember memberType(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.memberType, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	default SigmaMember profileImageUrl(String literal) { return (SigmaMember) setLiteral(SigmaKosTerms.profileImageUrl, literal); }
	
	default SigmaMember profileImageUrl(Literal literal) { return (SigmaMember) setLiteral(SigmaKosTerms.profileImageUrl, literal); }
	
	default SigmaMember profileImageUrl(Iterable literals) {
		literals.forEach(lit -> setLiteral(SigmaKosTerms.profileImageUrl, lit));
		return this;
	}

	default SigmaMember profileImageUrl(Supplier supplier) {
		try { setLiteral(SigmaKosTerms.profileImageUrl, supplier.get()); return this; }
		catch(NullPointerException e) { }
		catch(Throwable e) { }
		return this;
	}

	/**
	 * Reference overloads accept a SigmaFile builder, a Jena Resource or an IRI string, all handed
	 * to setReference under the same property.
	 */
	default SigmaMember hasAccessToFiles(org.garvora.sigma.SigmaFile reference) { return (SigmaMember) setReference(SigmaKosTerms.hasAccessToFiles, reference); }
	
	default SigmaMember hasAccessToFiles(org.apache.jena.rdf.model.Resource reference) { return (SigmaMember) setReference(SigmaKosTerms.hasAccessToFiles, reference); }
	
	default SigmaMember hasAccessToFiles(String reference) { return (SigmaMember) setReference(SigmaKosTerms.hasAccessToFiles, reference); }
	
	default SigmaMember hasAccessToFiles(Iterable references) {
		references.forEach(ref -> setReference(SigmaKosTerms.hasAccessToFiles, ref));
		return this;
	}

	/**
	 * Unlike the literal Supplier setters, only a NullPointerException is caught here; any other
	 * exception from the supplier or setReference propagates to the caller.
	 */
	default SigmaMember hasAccessToFiles(Supplier supplier) {
		try { setReference(SigmaKosTerms.hasAccessToFiles, supplier.get()); }
		catch(NullPointerException e) { }
		return this;
	}

	default SigmaMember hasHomeFolder(org.garvora.sigma.SigmaFile reference) { return (SigmaMember) setReference(SigmaKosTerms.hasHomeFolder, reference); }
	
	default SigmaMember hasHomeFolder(org.apache.jena.rdf.model.Resource reference) { return (SigmaMember) setReference(SigmaKosTerms.hasHomeFolder, reference); }
	
	default SigmaMember hasHomeFolder(String reference) { return (SigmaMember) setReference(SigmaKosTerms.hasHomeFolder, reference); }
	
	default SigmaMember hasHomeFolder(Iterable references) {
		references.forEach(ref -> setReference(SigmaKosTerms.hasHomeFolder, ref));
		return this;
	}

	default SigmaMember hasHomeFolder(Supplier supplier) {
		try { setReference(SigmaKosTerms.hasHomeFolder, supplier.get()); }
		catch(NullPointerException e) { }
		return this;
	}

}
