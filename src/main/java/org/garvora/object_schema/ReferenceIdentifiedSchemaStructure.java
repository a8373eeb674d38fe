/*
 * Gives fluent setters for structures identified by a reference. stringReference stores literal
 * values through setLiteral. refersTo stores links to other resources through setReference. Its
 * target can be given as another reference structure, a Jena Resource, an IRI string, an Iterable
 * or a Supplier. Each overload returns the same object so calls can be chained.
 */
package org.garvora.object_schema;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Abstract KOS extension of object schemas for structures that are identified by a reference
 */
public interface ReferenceIdentifiedSchemaStructure extends KosStatefulResourceGenerator {

  default ReferenceIdentifiedSchemaStructure stringReference(String literal) {
    return (ReferenceIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.stringReference, literal);
  }

  default ReferenceIdentifiedSchemaStructure stringReference(Literal literal) {
    return (ReferenceIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.stringReference, literal);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default ReferenceIdentifiedSchemaStructure stringReference(Iterable iterableLiteral) {
    // Each element is written as a separate stringReference literal.
    iterableLiteral.forEach(lit -> setLiteral(ObjectSchemaKosTerms.stringReference, lit));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default ReferenceIdentifiedSchemaStructure stringReference(Supplier supplier) {
    try {
      // All throwables here are swallowed, so a failing supplier simply leaves the property unset.
      setLiteral(ObjectSchemaKosTerms.stringReference, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable th) {
    }
    return this;
  }

  default ReferenceIdentifiedSchemaStructure refersTo(ReferenceIdentifiedSchemaStructure reference) {
    return (ReferenceIdentifiedSchemaStructure) setReference(ObjectSchemaKosTerms.refersTo, reference);
  }

  default ReferenceIdentifiedSchemaStructure refersTo(Resource iri) {
    return (ReferenceIdentifiedSchemaStructure) setReference(ObjectSchemaKosTerms.refersTo, iri);
  }

  default ReferenceIdentifiedSchemaStructure refersTo(String iri) {
    return (ReferenceIdentifiedSchemaStructure) setReference(ObjectSchemaKosTerms.refersTo, iri);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default ReferenceIdentifiedSchemaStructure refersTo(Iterable iterableRef) {
    // Each element is passed to setReference in turn, adding one refersTo link per element.
    iterableRef.forEach(ref -> setReference(ObjectSchemaKosTerms.refersTo, ref));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default ReferenceIdentifiedSchemaStructure refersTo(Supplier supplier) {
    try {
      // Only NullPointerException is caught here, unlike the literal setters. Any other exception
      // from the supplier or setReference reaches the caller.
      setReference(ObjectSchemaKosTerms.refersTo, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

}
