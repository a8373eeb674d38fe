package org.garvora.dbt;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent setters for dbt test result properties. Every setter returns this for chaining.
 */
public interface DbtTestResult extends KosStatefulResourceGenerator {

  /**
   * Sets property value
   * object: testResultFailureCount
   */
  default DbtTestResult testResultFailureCount(BigInteger literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultFailureCount, literal);
  }

  /**
   * Sets property value
   * object: testResultFailureCount
   */
  default DbtTestResult testResultFailureCount(Integer literal) {
    // Integer and BigInteger both feed the failure count, which validation expects as xsd:integer
    // with at most one value.
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultFailureCount, literal);
  }

  /**
   * Sets property value
   * object: testResultFailureCount
   */
  default DbtTestResult testResultFailureCount(Literal literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultFailureCount, literal);
  }

  /**
   * Sets property values
   * object: testResultFailureCount
   */
  default DbtTestResult testResultFailureCount(Iterable literals) {
    // Each element is passed to setLiteral in order. An empty iterable sets nothing, and a null
    // one throws NullPointerException.
    literals.forEach(lit -> setLiteral(DbtKosTerms.testResultFailureCount, lit));
    return this;
  }

  /**
   * Sets property value
   * object: testResultFailureCount
   */
  default DbtTestResult testResultFailureCount(Supplier supplier) {
    // Any Throwable from the supplier or setLiteral is swallowed, so a failing supplier leaves the
    // count unset without notice.
    try {
      setLiteral(DbtKosTerms.testResultFailureCount, supplier.get());
      return this;
    } catch (NullPointerException ex) {
      return this;
    } catch (Throwable ex) {
      return this;
    }
  }

  /**
   * Sets property value
   * object: testResultMessage
   */
  default DbtTestResult testResultMessage(String literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultMessage, literal);
  }

  /**
   * Sets property value
   * object: testResultMessage
   */
  default DbtTestResult testResultMessage(Literal literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultMessage, literal);
  }

  /**
   * Sets property values
   * object: testResultMessage
   */
  default DbtTestResult testResultMessage(Iterable literals) {
    literals.forEach(lit -> setLiteral(DbtKosTerms.testResultMessage, lit));
    return this;
  }

  /**
   * Sets property value
   * object: testResultMessage
   */
  default DbtTestResult testResultMessage(Supplier supplier) {
    try {
      // Supplier failures of any kind are swallowed, and the message stays unset.
      setLiteral(DbtKosTerms.testResultMessage, supplier.get());
      return this;
    } catch (NullPointerException ex) {
      return this;
    } catch (Throwable ex) {
      return this;
    }
  }

  /**
   * Sets property value
   * object: testResultStatus
   */
  default DbtTestResult testResultStatus(String literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultStatus, literal);
  }

  /**
   * Sets property value
   * object: testResultStatus
   */
  default DbtTestResult testResultStatus(Literal literal) {
    return (DbtTestResult) setLiteral(DbtKosTerms.testResultStatus, literal);
  }

  /**
   * Sets property values
   * object: testResultStatus
   */
  default DbtTestResult testResultStatus(Iterable literals) {
    // Status has no cardinality limit in validation, so every element here can remain as a value.
    literals.forEach(lit -> setLiteral(DbtKosTerms.testResultStatus, lit));
    return this;
  }

  /**
   * Sets property value
   * object: testResultStatus
   */
  default DbtTestResult testResultStatus(Supplier supplier) {
    try {
      // Every Throwable is swallowed here too, so an exception never reaches the caller.
      setLiteral(DbtKosTerms.testResultStatus, supplier.get());
      return this;
    } catch (NullPointerException ex) {
      return this;
    } catch (Throwable ex) {
      return this;
    }
  }

}
