/*
 * Fluent interface for building a database schema resource and linking it to synonyms, functions,
 * stored procedures, triggers and user-defined types. Each of the five properties has the same
 * five overloads: typed resource, Jena resource and String references are passed to setReference
 * and its result is cast back to DatabaseSchema, while the Iterable and Supplier overloads return
 * this so calls chain. All writes go through setReference, inherited from
 * KosStatefulResourceGenerator.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseSchema extends KosStatefulResourceGenerator, TabularDataSource, DataResource, Resource {
	
	/**
	 * The result of setReference is cast to DatabaseSchema, so it must return an object
	 * implementing this interface or a ClassCastException follows.
	 */
	default DatabaseSchema containsSynonym(final DatabaseSynonym reference) {
		return (DatabaseSchema) setReference(KosTerms.containsSynonym, reference);
	}
	
	default DatabaseSchema containsSynonym(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseSchema) setReference(KosTerms.containsSynonym, reference);
	}
	
	/**
	 * A String reference is handed over as is; setReference decides how it becomes a node.
	 */
	default DatabaseSchema containsSynonym(final String reference) {
		return (DatabaseSchema) setReference(KosTerms.containsSynonym, reference);
	}
	
	/**
	 * The raw Iterable lets elements of any accepted reference type be mixed, and each is added
	 * separately; a null Iterable throws NullPointerException before anything is added.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseSchema containsSynonym(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.containsSynonym, ref));
		return this;
	}
	
	/**
	 * Only NullPointerException is caught; a supplier that throws anything else still propagates
	 * out of this call.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseSchema containsSynonym(final Supplier supplier) {
		try {
			setReference(KosTerms.containsSynonym, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	
	/**
	 * Functions, stored procedures, triggers and user-defined types below follow the same pattern,
	 * each with its own property term.
	 */
	default DatabaseSchema hasFunction(final DatabaseFunction reference) {
		return (DatabaseSchema) setReference(KosTerms.hasFunction, reference);
	}
	
	default DatabaseSchema hasFunction(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseSchema) setReference(KosTerms.hasFunction, reference);
	}
	
	default DatabaseSchema hasFunction(final String reference) {
		return (DatabaseSchema) setReference(KosTerms.hasFunction, reference);
	}
	
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasFunction(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.hasFunction, ref));
		return this;
	}
	
	/**
	 * When supplier.get() throws NullPointerException, setReference is never called and no
	 * hasFunction link is attempted.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasFunction(final Supplier supplier) {
		try {
			setReference(KosTerms.hasFunction, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	
	/**
	 * Stored procedures are recorded under hasStoredProcedure, separate from hasFunction.
	 */
	default DatabaseSchema hasStoredProcedure(final DatabaseStoredProcedure reference) {
		return (DatabaseSchema) setReference(KosTerms.hasStoredProcedure, reference);
	}
	
	default DatabaseSchema hasStoredProcedure(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseSchema) setReference(KosTerms.hasStoredProcedure, reference);
	}
	
	default DatabaseSchema hasStoredProcedure(final String reference) {
		return (DatabaseSchema) setReference(KosTerms.hasStoredProcedure, reference);
	}
	
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasStoredProcedure(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.hasStoredProcedure, ref));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasStoredProcedure(final Supplier supplier) {
		try {
			setReference(KosTerms.hasStoredProcedure, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	
	default DatabaseSchema hasTrigger(final DatabaseTrigger reference) {
		return (DatabaseSchema) setReference(KosTerms.hasTrigger, reference);
	}
	
	default DatabaseSchema hasTrigger(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseSchema) setReference(KosTerms.hasTrigger, reference);
	}
	
	default DatabaseSchema hasTrigger(final String reference) {
		return (DatabaseSchema) setReference(KosTerms.hasTrigger, reference);
	}
	
	/**
	 * Duplicates in the Iterable are each passed to setReference; whether they collapse is up to
	 * its implementation.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasTrigger(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.hasTrigger, ref));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasTrigger(final Supplier supplier) {
		try {
			setReference(KosTerms.hasTrigger, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	
	/**
	 * User-defined types close the list of schema members and use the same five overload shapes.
	 */
	default DatabaseSchema hasUserDefinedType(final UserDefinedType reference) {
		return (DatabaseSchema) setReference(KosTerms.hasUserDefinedType, reference);
	}
	
	default DatabaseSchema hasUserDefinedType(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseSchema) setReference(KosTerms.hasUserDefinedType, reference);
	}
	
	default DatabaseSchema hasUserDefinedType(final String reference) {
		return (DatabaseSchema) setReference(KosTerms.hasUserDefinedType, reference);
	}
	
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasUserDefinedType(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.hasUserDefinedType, ref));
		return this;
	}
	
	/**
	 * As in the other supplier overloads, a null supplier itself raises the NullPointerException,
	 * which is silently ignored.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseSchema hasUserDefinedType(final Supplier supplier) {
		try {
			setReference(KosTerms.hasUserDefinedType, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	

}
