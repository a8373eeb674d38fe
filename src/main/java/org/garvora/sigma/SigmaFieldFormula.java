/*
 * Fluent builder for a field formula that records four literals, formulaOp, formulaPath,
 * formulaType and formulaValue, plus hasArgs links to other resources. Literals go to the
 * inherited setLiteral and links go to setReference, each under its SigmaKosTerms property. Every
 * overload returns this generator so calls chain. Because hasArgs accepts another
 * SigmaFieldFormula, formulas can nest as arguments of one another.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaFieldFormula
  extends
    KosStatefulResourceGenerator
{

  default SigmaFieldFormula formulaOp(String literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaOp, literal);
  }

  default SigmaFieldFormula formulaOp(Literal literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaOp, literal);
  }

  /**
   * Passes each element to setLiteral in iteration order; an empty Iterable adds nothing and this
   * is returned either way.
   */
  default SigmaFieldFormula formulaOp(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formulaOp, lit);
    return this;
  }

  default SigmaFieldFormula formulaOp(
    Supplier supplier
  ) {
    // Any Throwable from the supplier or from setLiteral is swallowed, so a failing supplier
    // leaves formulaOp unrecorded; the other literal supplier overloads below behave the same.
    try {
      setLiteral(SigmaKosTerms.formulaOp, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  default SigmaFieldFormula formulaPath(String literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaPath, literal);
  }

  default SigmaFieldFormula formulaPath(Literal literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaPath, literal);
  }

  default SigmaFieldFormula formulaPath(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formulaPath, lit);
    return this;
  }

  default SigmaFieldFormula formulaPath(
    Supplier supplier
  ) {
    try {
      setLiteral(SigmaKosTerms.formulaPath, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  default SigmaFieldFormula formulaType(String literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaType, literal);
  }

  default SigmaFieldFormula formulaType(Literal literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaType, literal);
  }

  default SigmaFieldFormula formulaType(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formulaType, lit);
    return this;
  }

  default SigmaFieldFormula formulaType(
    Supplier supplier
  ) {
    try {
      setLiteral(SigmaKosTerms.formulaType, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  default SigmaFieldFormula formulaValue(String literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaValue, literal);
  }

  default SigmaFieldFormula formulaValue(Literal literal) {
    return (SigmaFieldFormula) setLiteral(SigmaKosTerms.formulaValue, literal);
  }

  default SigmaFieldFormula formulaValue(Iterable literals) {
    for (Object lit: literals) setLiteral(SigmaKosTerms.formulaValue, lit);
    return this;
  }

  default SigmaFieldFormula formulaValue(
    Supplier supplier
  ) {
    try {
      setLiteral(SigmaKosTerms.formulaValue, supplier.get());
    } catch (NullPointerException e) {
    } catch (Throwable e) {}
    return this;
  }

  /**
   * Links this formula to another formula as an argument, so formulas can be nested by chaining
   * SigmaFieldFormula generators.
   */
  default SigmaFieldFormula hasArgs(
    SigmaFieldFormula reference
  ) {
    return (SigmaFieldFormula) setReference(SigmaKosTerms.hasArgs, reference);
  }

  default SigmaFieldFormula hasArgs(
    Resource reference
  ) {
    return (SigmaFieldFormula) setReference(SigmaKosTerms.hasArgs, reference);
  }

  default SigmaFieldFormula hasArgs(String reference) {
    return (SigmaFieldFormula) setReference(SigmaKosTerms.hasArgs, reference);
  }

  /**
   * Elements are passed as plain Objects, so their type is checked only by setReference.
   */
  default SigmaFieldFormula hasArgs(Iterable references) {
    for (Object ref : references) setReference(SigmaKosTerms.hasArgs, ref);
    return this;
  }

  default SigmaFieldFormula hasArgs(
    Supplier supplier
  ) {
    // Unlike the literal supplier overloads, only a NullPointerException is swallowed; other
    // exceptions from the supplier or setReference reach the caller.
    try {
      setReference(SigmaKosTerms.hasArgs, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


}
