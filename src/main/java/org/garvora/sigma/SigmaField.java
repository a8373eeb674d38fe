/*
 * Fluent builder for a field resource that records a fieldType literal plus hasFormat and
 * hasFormula links to other resources. Each setter passes its value, under the matching
 * SigmaKosTerms property, to the inherited setLiteral or setReference and returns this same
 * object, so calls chain. Every property has single-value, Iterable and Supplier overloads.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SigmaField
  extends
    KosStatefulResourceGenerator,
    SigmaResource,
    Resource
{

  default SigmaField fieldType(String literal) {
    return (SigmaField) setLiteral(SigmaKosTerms.fieldType, literal);
  }

  default SigmaField fieldType(Literal literal) {
    return (SigmaField) setLiteral(SigmaKosTerms.fieldType, literal);
  }

  /**
   * Each element goes to setLiteral in iteration order; an empty Iterable records nothing.
   */
  default SigmaField fieldType(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.fieldType, lit);
    return this;
  }

  default SigmaField fieldType(
    Supplier supplier
  ) {
    // Any Throwable from the supplier or from setLiteral is swallowed, not only a
    // NullPointerException, so fieldType stays unrecorded and the chain continues.
    try {
      setLiteral(SigmaKosTerms.fieldType, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  default SigmaField hasFormat(
    SigmaFieldFormat reference
  ) {
    // Links to a format whose own pattern and type literals are set on the SigmaFieldFormat
    // generator.
    return (SigmaField) setReference(SigmaKosTerms.hasFormat, reference);
  }

  default SigmaField hasFormat(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaField) setReference(SigmaKosTerms.hasFormat, reference);
  }

  default SigmaField hasFormat(String reference) {
    return (SigmaField) setReference(SigmaKosTerms.hasFormat, reference);
  }

  default SigmaField hasFormat(Iterable references) {
    for (Object ref : references) setReference(SigmaKosTerms.hasFormat, ref);
    return this;
  }

  default SigmaField hasFormat(
    Supplier supplier
  ) {
    // Only a NullPointerException is swallowed here; other exceptions from the supplier or
    // setReference reach the caller.
    try {
      setReference(SigmaKosTerms.hasFormat, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

  default SigmaField hasFormula(
    SigmaFieldFormula reference
  ) {
    return (SigmaField) setReference(SigmaKosTerms.hasFormula, reference);
  }

  default SigmaField hasFormula(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaField) setReference(SigmaKosTerms.hasFormula, reference);
  }

  default SigmaField hasFormula(String reference) {
    return (SigmaField) setReference(SigmaKosTerms.hasFormula, reference);
  }

  default SigmaField hasFormula(Iterable references) {
    for (Object ref : references) setReference(SigmaKosTerms.hasFormula, ref);
    return this;
  }

  default SigmaField hasFormula(
    Supplier supplier
  ) {
    try {
      setReference(SigmaKosTerms.hasFormula, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


}
