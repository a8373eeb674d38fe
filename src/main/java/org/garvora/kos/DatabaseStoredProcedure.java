/*
 * Adds fluent setters for stored-procedure properties to a stateful resource generator. Each
 * literal property has overloads for a plain string, a Jena Literal, an Iterable of values and a
 * Supplier. Each reference property takes a typed value, a Jena Resource, a string, an Iterable or
 * a Supplier. All of them delegate to setLiteral or setReference and return the same object, so
 * calls can be chained.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseStoredProcedure extends KosStatefulResourceGenerator, TabularQueryResource, Resource, DataResource {
  
  // properties
  default DatabaseStoredProcedure procedureArgumentSignature(String literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureArgumentSignature, literal);}
  /**
   * The cast relies on setLiteral returning the generator itself, which here is this
   * DatabaseStoredProcedure.
   */
  default DatabaseStoredProcedure procedureArgumentSignature(Literal literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureArgumentSignature, literal);}
  /**
   * Calls setLiteral once per element with the same property, in iteration order; an empty
   * Iterable sets nothing and still returns this.
   */
  default DatabaseStoredProcedure procedureArgumentSignature(Iterable literals) {literals.forEach(lit -> setLiteral(KosTerms.procedureArgumentSignature, lit)); return this;}
  /**
   * Catching Throwable swallows any failure from the supplier or from setLiteral, including the
   * NullPointerException caught first, so nothing is written and the chain continues.
   */
  default DatabaseStoredProcedure procedureArgumentSignature(Supplier supplier) {try {setLiteral(KosTerms.procedureArgumentSignature, supplier.get()); return this;} catch (NullPointerException e) { return this; } catch (Throwable e) { return this; }}
  default DatabaseStoredProcedure procedureDefinition(String literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureDefinition, literal);}
  default DatabaseStoredProcedure procedureDefinition(Literal literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureDefinition, literal);}
  default DatabaseStoredProcedure procedureDefinition(Iterable literals) {literals.forEach(lit -> setLiteral(KosTerms.procedureDefinition, lit)); return this;}
  default DatabaseStoredProcedure procedureDefinition(Supplier supplier) {try {setLiteral(KosTerms.procedureDefinition, supplier.get()); return this;} catch (NullPointerException e) { return this; } catch (Throwable e) { return this; }}
  default DatabaseStoredProcedure procedureLanguage(String literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureLanguage, literal);}
  default DatabaseStoredProcedure procedureLanguage(Literal literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureLanguage, literal);}
  default DatabaseStoredProcedure procedureLanguage(Iterable literals) {literals.forEach(lit -> setLiteral(KosTerms.procedureLanguage, lit)); return this;}
  default DatabaseStoredProcedure procedureLanguage(Supplier supplier) {try {setLiteral(KosTerms.procedureLanguage, supplier.get()); return this;} catch (NullPointerException e) { return this; } catch (Throwable e) { return this; }}
  default DatabaseStoredProcedure procedureReturnType(String literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureReturnType, literal);}
  default DatabaseStoredProcedure procedureReturnType(Literal literal) {return (DatabaseStoredProcedure) setLiteral(KosTerms.procedureReturnType, literal);}
  default DatabaseStoredProcedure procedureReturnType(Iterable literals) {literals.forEach(lit -> setLiteral(KosTerms.procedureReturnType, lit)); return this;}
  default DatabaseStoredProcedure procedureReturnType(Supplier supplier) {try {setLiteral(KosTerms.procedureReturnType, supplier.get()); return this;} catch (NullPointerException e) { return this; } catch (Throwable e) { return this; }}
  /**
   * The reference overloads mirror the literal ones but go through setReference, accepting the
   * enum, a Jena Resource or a string.
   */
  default DatabaseStoredProcedure hasStoredProcedureType(KosTerms.DatabaseStoredProcedureTypeEnum reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasStoredProcedureType, reference);}
  default DatabaseStoredProcedure hasStoredProcedureType(org.apache.jena.rdf.model.Resource reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasStoredProcedureType, reference);}
  default DatabaseStoredProcedure hasStoredProcedureType(String reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasStoredProcedureType, reference);}
  /**
   * Each element is passed to setReference separately; a null Iterable throws a
   * NullPointerException here rather than being ignored.
   */
  default DatabaseStoredProcedure hasStoredProcedureType(Iterable references) { references.forEach(ref -> setReference(KosTerms.hasStoredProcedureType, ref)); return this;}
  /**
   * Unlike the literal Supplier variants, this catches only NullPointerException, so any other
   * exception from the supplier or from setReference reaches the caller.
   */
  default DatabaseStoredProcedure hasStoredProcedureType(Supplier supplier) { try { setReference(KosTerms.hasStoredProcedureType, supplier.get());} catch (NullPointerException e) {} return this;}
  /**
   * hasSynonym takes a DatabaseSynonym generator, a Jena Resource or a string, with the same
   * Iterable and Supplier handling as hasStoredProcedureType.
   */
  default DatabaseStoredProcedure hasSynonym(DatabaseSynonym reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasSynonym, reference);}
  default DatabaseStoredProcedure hasSynonym(org.apache.jena.rdf.model.Resource reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasSynonym, reference);}
  default DatabaseStoredProcedure hasSynonym(String reference) { return (DatabaseStoredProcedure) setReference(KosTerms.hasSynonym, reference);}
  default DatabaseStoredProcedure hasSynonym(Iterable references) { references.forEach(ref -> setReference(KosTerms.hasSynonym, ref)); return this;}
  default DatabaseStoredProcedure hasSynonym(Supplier supplier) { try { setReference(KosTerms.hasSynonym, supplier.get());} catch (NullPointerException e) {} return this;}
  

}
