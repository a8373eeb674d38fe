/*
 * Defines fluent setters for the status, type and workerTag properties that are shared by every
 * Alteryx resource, including credentials. Each setter writes through setLiteral on the generator
 * and returns the same object for chaining.
 */
package org.garvora.alteryx;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AlteryxResource extends KosStatefulResourceGenerator, Resource {

  default AlteryxResource status(String value) {
    // The cast relies on setLiteral returning this generator; subtypes such as AlteryxCredential
    // inherit these setters, but they return the AlteryxResource type.
    return (AlteryxResource) setLiteral(AlteryxKosTerms.status, value);
  }

  default AlteryxResource status(Literal value) {
    return (AlteryxResource) setLiteral(AlteryxKosTerms.status, value);
  }

  /**
   * Each element goes to setLiteral in iteration order, so an empty Iterable writes nothing and
   * still returns this.
   */
  default AlteryxResource status(Iterable values) {
    values.forEach(v -> setLiteral(AlteryxKosTerms.status, v));
    return this;
  }

  /**
   * Only a NullPointerException from the supplier or from setLiteral is swallowed. The call then
   * sets nothing and still returns this. Any other failure reaches the caller.
   */
  default AlteryxResource status(Supplier supplier) {
    try {
      setLiteral(AlteryxKosTerms.status, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


  /**
   * This type setter writes the Alteryx type property through setLiteral, and validate checks it
   * as an XSD string.
   */
  default AlteryxResource type(String value) {
    return (AlteryxResource) setLiteral(AlteryxKosTerms.type, value);
  }

  default AlteryxResource type(Literal value) {
    return (AlteryxResource) setLiteral(AlteryxKosTerms.type, value);
  }

  default AlteryxResource type(Iterable values) {
    values.forEach(v -> setLiteral(AlteryxKosTerms.type, v));
    return this;
  }

  /**
   * As with the status supplier, only a NullPointerException is swallowed, and type is then left
   * unset.
   */
  default AlteryxResource type(Supplier supplier) {
    try {
      setLiteral(AlteryxKosTerms.type, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


  default AlteryxResource workerTag(String value) {
    return (AlteryxResource) setLiteral(AlteryxKosTerms.workerTag, value);
  }

  default AlteryxResource workerTag(Literal value) {
    return (AlteryxResource) setLiteral(AlteryxKosTerms.workerTag, value);
  }

  default AlteryxResource workerTag(Iterable values) {
    values.forEach(v -> setLiteral(AlteryxKosTerms.workerTag, v));
    return this;
  }

  /**
   * The supplier is evaluated here, at call time, so a lazily computed tag is read once; a
   * NullPointerException leaves workerTag unset.
   */
  default AlteryxResource workerTag(Supplier supplier) {
    try {
      setLiteral(AlteryxKosTerms.workerTag, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

}
