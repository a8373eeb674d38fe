/*
 * Gives fluent setters for the anchor and path literals of a schema structure identified by path.
 * ObjectSchemaFieldType extends this interface. Each property has four overloads: String, Jena
 * Literal, Iterable and Supplier. All of them write through setLiteral on the inherited generator
 * and return the same object.
 */
package org.garvora.object_schema;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Abstract K+OS object schema structure type that is identified and referenced by path
 */
public interface PathIdentifiedSchemaStructure extends
    KosStatefulResourceGenerator
{

  /**
   * The cast is needed because setLiteral's return type is the generator base, not this interface.
   */
  default PathIdentifiedSchemaStructure anchor(String literal) {
    return (PathIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.anchor, literal);
  }

  default PathIdentifiedSchemaStructure anchor(Literal literal) {
    return (PathIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.anchor, literal);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default PathIdentifiedSchemaStructure anchor(Iterable iterableLiteral) {
    // One anchor literal is written for each element, so repeated calls add values on top of
    // earlier ones and an empty Iterable writes nothing.
    iterableLiteral.forEach(lit -> setLiteral(ObjectSchemaKosTerms.anchor, lit));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default PathIdentifiedSchemaStructure anchor(Supplier supplier) {
    // Anything thrown by the supplier or by the write is caught and dropped, and the object is
    // returned unchanged.
    try {
      setLiteral(ObjectSchemaKosTerms.anchor, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable th) {
    }
    return this;
  }

  default PathIdentifiedSchemaStructure path(String literal) {
    return (PathIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.path, literal);
  }

  default PathIdentifiedSchemaStructure path(Literal literal) {
    return (PathIdentifiedSchemaStructure) setLiteral(ObjectSchemaKosTerms.path, literal);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default PathIdentifiedSchemaStructure path(Iterable iterableLiteral) {
    // As with anchor, each element becomes its own path literal.
    iterableLiteral.forEach(lit -> setLiteral(ObjectSchemaKosTerms.path, lit));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default PathIdentifiedSchemaStructure path(Supplier supplier) {
    try {
      setLiteral(ObjectSchemaKosTerms.path, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable th) {
    }
    return this;
  }


}
