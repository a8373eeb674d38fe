package org.garvora.dbt;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.KeyValuePair;
import org.garvora.kos.Resource;

/**
 * Fluent setters for dbt test properties. Every setter returns this, so calls can be chained.
 */
public interface DbtTest extends KosStatefulResourceGenerator,DbtCompiledResource,DbtResource,Resource {

  /**
   * Sets property value
   * object: testName
   */
  default DbtTest testName(String literal) {
    return (DbtTest) setLiteral(DbtKosTerms.testName, literal);
  }

  /**
   * Sets property value
   * object: testName
   */
  default DbtTest testName(Literal literal) {
    return (DbtTest) setLiteral(DbtKosTerms.testName, literal);
  }

  /**
   * Sets property values
   * object: testName
   */
  default DbtTest testName(Iterable literals) {
    // Each element goes to setLiteral in iteration order. An empty iterable sets nothing, and a
    // null iterable throws NullPointerException.
    literals.forEach(lit -> setLiteral(DbtKosTerms.testName, lit));
    return this;
  }

  /**
   * Sets property value
   * object: testName
   */
  default DbtTest testName(Supplier supplier) {
    // Only NullPointerException is swallowed here. Any other Throwable from the supplier or
    // setLiteral reaches the caller.
    try {
      setLiteral(DbtKosTerms.testName, supplier.get());
      return this;
    } catch (NullPointerException ex) {
      return this;
    }
  }

  /**
   * Sets property value
   * object: hasArgument
   */
  default DbtTest hasArgument(KeyValuePair reference) {
    return (DbtTest) setReference(DbtKosTerms.hasArgument, reference);
  }

  /**
   * Sets property value
   * object: hasArgument
   */
  default DbtTest hasArgument(org.apache.jena.rdf.model.Resource reference) {
    return (DbtTest) setReference(DbtKosTerms.hasArgument, reference);
  }

  /**
   * Sets property reference
   * object: hasArgument
   */
  default DbtTest hasArgument(String reference) {
    return (DbtTest) setReference(DbtKosTerms.hasArgument, reference);
  }

  /**
   * Sets property values
   * object: hasArgument
   */
  default DbtTest hasArgument(Iterable references) {
    // References are added in iteration order, and a null iterable throws NullPointerException.
    references.forEach(ref -> setReference(DbtKosTerms.hasArgument, ref));
    return this;
  }

  /**
   * Sets property value
   * object: hasArgument
   */
  default DbtTest hasArgument(Supplier supplier) {
    // Only NullPointerException is swallowed here. Any other exception from the supplier or
    // setReference reaches the caller.
    try {
      setReference(DbtKosTerms.hasArgument, supplier.get());
    } catch (NullPointerException npe) {
    }
    return this;
  }

  /**
   * Sets property value
   * object: testsIntegrityOf
   */
  default DbtTest testsIntegrityOf(DbtCompiledResource reference) {
    return (DbtTest) setReference(DbtKosTerms.testsIntegrityOf, reference);
  }

  /**
   * Sets property value
   * object: testsIntegrityOf
   */
  default DbtTest testsIntegrityOf(org.apache.jena.rdf.model.Resource reference) {
    return (DbtTest) setReference(DbtKosTerms.testsIntegrityOf, reference);
  }

  /**
   * Sets property reference
   * object: testsIntegrityOf
   */
  default DbtTest testsIntegrityOf(String reference) {
    return (DbtTest) setReference(DbtKosTerms.testsIntegrityOf, reference);
  }

  /**
   * Sets property values
   * object: testsIntegrityOf
   */
  default DbtTest testsIntegrityOf(Iterable references) {
    references.forEach(ref -> setReference(DbtKosTerms.testsIntegrityOf, ref));
    return this;
  }

  /**
   * Sets property value
   * object: testsIntegrityOf
   */
  default DbtTest testsIntegrityOf(Supplier supplier) {
    // As with hasArgument, only NullPointerException is swallowed. Other failures propagate,
    // as in the testName supplier overload.
    try {
      setReference(DbtKosTerms.testsIntegrityOf, supplier.get());
    } catch (NullPointerException npe) {
    }
    return this;
  }

}
