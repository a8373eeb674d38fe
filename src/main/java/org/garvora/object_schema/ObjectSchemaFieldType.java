/*
 * Adds fluent setters for a field type's logical type and namespace literals on top of the anchor
 * and path setters it inherits. Each property has four overloads: a String, a Jena Literal, an
 * Iterable and a Supplier. Every overload forwards to setLiteral and returns the same object for
 * chaining.
 */
package org.garvora.object_schema;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface ObjectSchemaFieldType extends
    KosStatefulResourceGenerator,
    PathIdentifiedSchemaStructure
{

  /**
   * The result of setLiteral is cast back to this interface so callers keep field-type methods in
   * the chain.
   */
  default ObjectSchemaFieldType logicalType(String literal) {
    return (ObjectSchemaFieldType) setLiteral(ObjectSchemaKosTerms.logicalType, literal);
  }

  default ObjectSchemaFieldType logicalType(Literal literal) {
    return (ObjectSchemaFieldType) setLiteral(ObjectSchemaKosTerms.logicalType, literal);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default ObjectSchemaFieldType logicalType(Iterable iterableLiteral) {
    // Each element is written as its own logicalType value, so an Iterable of three strings adds
    // three literals, and an empty one adds nothing.
    iterableLiteral.forEach(lit -> setLiteral(ObjectSchemaKosTerms.logicalType, lit));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default ObjectSchemaFieldType logicalType(Supplier supplier) {
    // Any exception or error from the supplier or from the write is swallowed, so the chain goes
    // on without the value.
    try {
      setLiteral(ObjectSchemaKosTerms.logicalType, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable th) {
    }
    return this;
  }

  default ObjectSchemaFieldType namespace(String literal) {
    return (ObjectSchemaFieldType) setLiteral(ObjectSchemaKosTerms.namespace, literal);
  }

  default ObjectSchemaFieldType namespace(Literal literal) {
    return (ObjectSchemaFieldType) setLiteral(ObjectSchemaKosTerms.namespace, literal);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  default ObjectSchemaFieldType namespace(Iterable iterableLiteral) {
    iterableLiteral.forEach(lit -> setLiteral(ObjectSchemaKosTerms.namespace, lit));
    return this;
  }

  @SuppressWarnings("rawtypes")
  default ObjectSchemaFieldType namespace(Supplier supplier) {
    try {
      setLiteral(ObjectSchemaKosTerms.namespace, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable th) {
    }
    return this;
  }


}
