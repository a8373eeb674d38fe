/*
 * Fluent builder for a field format that records formatPattern and formatType literals through the
 * inherited setLiteral. Each property has String, Literal, Iterable and Supplier overloads, and
 * every one returns this generator so calls chain.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaFieldFormat
  extends
    KosStatefulResourceGenerator
{

  default SigmaFieldFormat formatPattern(String literal) {
    return (SigmaFieldFormat) setLiteral(SigmaKosTerms.formatPattern, literal);
  }

  default SigmaFieldFormat formatPattern(Literal literal) {
    return (SigmaFieldFormat) setLiteral(SigmaKosTerms.formatPattern, literal);
  }

  /**
   * Elements are passed one by one in iteration order; an empty Iterable records nothing.
   */
  default SigmaFieldFormat formatPattern(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formatPattern, lit);
    return this;
  }

  default SigmaFieldFormat formatPattern(
    Supplier supplier
  ) {
    // Any Throwable from the supplier or setLiteral is dropped, not only a NullPointerException,
    // so formatPattern stays unrecorded while the chain goes on.
    try {
      setLiteral(SigmaKosTerms.formatPattern, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  default SigmaFieldFormat formatType(String literal) {
    return (SigmaFieldFormat) setLiteral(SigmaKosTerms.formatType, literal);
  }

  default SigmaFieldFormat formatType(Literal literal) {
    return (SigmaFieldFormat) setLiteral(SigmaKosTerms.formatType, literal);
  }

  default SigmaFieldFormat formatType(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formatType, lit);
    return this;
  }

  default SigmaFieldFormat formatType(
    Supplier supplier
  ) {
    try {
      setLiteral(SigmaKosTerms.formatType, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }


}
