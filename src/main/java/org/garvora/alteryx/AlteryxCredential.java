/*
 * Adds credential properties, the password expiry date and the username, as fluent setters on top
 * of the shared Alteryx resource setters. Each property has four overloads: a typed value, a ready
 * Literal, an Iterable, or a Supplier.
 */
package org.garvora.alteryx;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AlteryxCredential extends KosStatefulResourceGenerator, AlteryxResource, Resource {

  /**
   * The cast relies on setLiteral returning this generator, which here is the credential itself.
   */
  default AlteryxCredential passwordExpiresOn(XSDDateTime value) {
    return (AlteryxCredential) setLiteral(AlteryxKosTerms.passwordExpiresOn, value);
  }

  default AlteryxCredential passwordExpiresOn(Literal value) {
    return (AlteryxCredential) setLiteral(AlteryxKosTerms.passwordExpiresOn, value);
  }

  /**
   * setLiteral is called once per element in iteration order; an empty Iterable sets nothing and
   * still returns this.
   */
  default AlteryxCredential passwordExpiresOn(Iterable values) {
    values.forEach(v -> setLiteral(AlteryxKosTerms.passwordExpiresOn, v));
    return this;
  }

  /**
   * Only a NullPointerException from the supplier or from setLiteral is swallowed. It then sets
   * nothing, and the chain continues. Any other failure reaches the caller.
   */
  default AlteryxCredential passwordExpiresOn(Supplier supplier) {
    try {
      setLiteral(AlteryxKosTerms.passwordExpiresOn, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


  default AlteryxCredential username(String value) {
    return (AlteryxCredential) setLiteral(AlteryxKosTerms.username, value);
  }

  default AlteryxCredential username(Literal value) {
    return (AlteryxCredential) setLiteral(AlteryxKosTerms.username, value);
  }

  default AlteryxCredential username(Iterable values) {
    values.forEach(v -> setLiteral(AlteryxKosTerms.username, v));
    return this;
  }

  /**
   * Same rule as the passwordExpiresOn supplier overload: only a NullPointerException is
   * swallowed, and the chain then continues with username unset.
   */
  default AlteryxCredential username(Supplier supplier) {
    try {
      setLiteral(AlteryxKosTerms.username, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

}
